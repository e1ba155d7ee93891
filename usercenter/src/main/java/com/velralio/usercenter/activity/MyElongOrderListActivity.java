/*
 * Shows a user's train or bus orders in four tabs, each hosting an OrderListFragment built with
 * its own "content" code. The transport type read from the launch extras sets the title and
 * decides which plugin detail screen opens. Switching tabs keeps one radio button checked and
 * posts a sticky RefreshEvent carrying the tab's content code. The list callbacks for cancel and
 * pay both just open the order's detail screen.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.usercenter.widget.navigationbar.NavigationBarView;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.OrderListAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.event.RefreshEvent;
import com.velralio.usercenter.fragment.OrderListFragment;

import de.greenrobot.event.EventBus;

/**
 * 火车、汽车订单列表
 */
public class MyElongOrderListActivity extends BaseVolleyActivity<IResponse<?>> implements OrderListAdapter.IOrderListCallback {
    private NavigationBarView barView;
    /**
     * Row of radio buttons whose child order is taken to match the tab indexes; every child is
     * cast to RadioButton.
     */
    private LinearLayout tabs;

    /**
     * type 交通类型 = 1 火车，2 汽车
     */
    public int transporttype = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.order_list);
        barView = (NavigationBarView) findViewById(R.id.tabHost);
        tabs = (LinearLayout) findViewById(android.R.id.tabs);
        barView.setOnTabChangedListener(new NavigationBarView.OnTabChangeListener() {
            @Override
            public void onTabChanged(int index, String tag) {
                // Unchecks every button and re-checks only the one at index, so exactly one stays
                // checked when index is within the row.
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    ((RadioButton) tabs.getChildAt(i)).setChecked(false);
                    if (i == index) {
                        ((RadioButton) tabs.getChildAt(i)).setChecked(true);
                    }
                }
                // Maps tab index to the same content code given to that tab's fragment below: 0→0,
                // 1→2, 2→3, 3→1. A sticky post lets a subscriber that registers after the switch
                // still receive the latest event.
                switch (index) {
                    case 0:// 全部
                        EventBus.getDefault().postSticky(new RefreshEvent(0));
                        break;
                    case 1:
                        EventBus.getDefault().postSticky(new RefreshEvent(2));
                        break;
                    case 2:
                        EventBus.getDefault().postSticky(new RefreshEvent(3));
                        break;
                    case 3:
                        EventBus.getDefault().postSticky(new RefreshEvent(1));
                        break;
                    default:
                        break;
                }
            }
        });

        ((RadioButton)tabs.getChildAt(0)).setChecked(true);

        boolean b1 = getIntent() != null;
        boolean b2 = (getIntent().getExtras() != null);
        if (b1 & b2) {
            Bundle bundle = getIntent().getExtras();
            // Bundle.getInt returns 0 when the key is absent, so the title stays unchanged and
            // gotoOrderDetail opens nothing for that value.
            transporttype = bundle.getInt("transporttype");
        }

        updateTitle(transporttype);

        // Tabs are cleared first, then added in the index order the listener's switch expects, and
        // only then bound to the fragment manager.
        barView.reset();
        Bundle allBundle = new Bundle();
        allBundle.putInt("content", 0);
        barView.addTab("", OrderListFragment.class, allBundle);

        Bundle payBundle = new Bundle();
        payBundle.putInt("content", 2);
        barView.addTab("", OrderListFragment.class, payBundle);


        Bundle notGoBundle = new Bundle();
        notGoBundle.putInt("content", 3);
        barView.addTab("", OrderListFragment.class, notGoBundle);


        Bundle refundBundle = new Bundle();
        refundBundle.putInt("content", 1);
        barView.addTab("", OrderListFragment.class, refundBundle);


        barView.setup(getSupportFragmentManager());
        barView.setVisibility(View.VISIBLE);
    }

    /**
     * 更换标题
     */
    public void updateTitle(int transporttype) {
        // Only 1 (railway) and 2 (bus) set a title; any other value leaves the existing centre
        // text.
        switch (transporttype) {
            case 1:
                //火车
                setCenterText(getString(R.string.order_list_railway));
                break;
            case 2:
                //汽车
                setCenterText(getString(R.string.order_list_bus));
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelOrder(String gorderId, String is12306) {
        gotoOrderDetail(gorderId, is12306);
    }

    /**
     * Only gorderId and is12306 are used; the payment fields are ignored and the user lands on the
     * detail screen.
     */
    @Override
    public void payOrder(String gorderId, String orderId, String leave, String arrive, String startTime, String startStation, String endStation, String is12306, String token) {
        gotoOrderDetail(gorderId, is12306);
    }

    public void gotoOrderDetail(String gorderId, String is12306) {

        // Bus branch: the detail plugin gets a JSON string under "bus_info"; a type other than 1
        // or 2 starts no activity.
        if(transporttype == 2){
        try {
            Intent toOrderDetailIntent = Mantis.getPluginIntent(MyElongOrderListActivity.this, ActivityConfig.BusOrderDetailActivity.getPackageName(), ActivityConfig.BusOrderDetailActivity.getAction());
            JSONObject json = new JSONObject();
            json.put("order_id", gorderId);
            // uid is the card number for a logged-in user, otherwise the device ID, both as
            // strings.
            json.put("uid", User.getInstance().isLogin() ? String.valueOf(User.getInstance().getCardNo()) : String.valueOf(Utils.getDeviceID(MyElongOrderListActivity.this)));
            json.put("pay_state", false);
            json.put("extra_orderlist_enter", 1);
            toOrderDetailIntent.putExtra("bus_info", json.toJSONString());
            startActivity(toOrderDetailIntent);
        } catch (PackageManager.NameNotFoundException e) {
            // If the plugin package cannot be resolved, the trace is printed and the user stays on
            // the list.
            e.printStackTrace();
        }
    }
        if(transporttype == 1){
            try {
                Intent toOrderDetailIntent = Mantis.getPluginIntent(MyElongOrderListActivity.this, ActivityConfig.RailwayOrderDetailsActivity.getPackageName(), ActivityConfig.RailwayOrderDetailsActivity.getAction());
                JSONObject json = new JSONObject();
               json.put("gorderId",gorderId);
                // is12306 must be a decimal integer string, e.g. "1" gives orderDetailType 1;
                // otherwise Integer.valueOf throws NumberFormatException, which the surrounding
                // catch does not handle.
                json.put("orderDetailType",Integer.valueOf(is12306));
                toOrderDetailIntent.putExtra("train_info", json.toJSONString());
                startActivity(toOrderDetailIntent);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
