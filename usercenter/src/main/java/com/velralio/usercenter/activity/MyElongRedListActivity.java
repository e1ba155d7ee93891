/*
 * Shows the signed-in user's red-packet bonuses in two tabs, usable and not usable, narrowed by a
 * business line picked from the top menu. onCreate builds both tabs with empty lists, then
 * loadData(0) requests every bonus. onTaskPost parses the JSON reply, splits the items by
 * effectiveStatus, posts the two lists as a sticky RedDataEvent and refreshes the tab counts.
 * Picking a menu item changes the bar title and reloads with that menu index. initTabView and
 * setItem use the views looked up in initContentView, so those lookups must have run first.
 */
package com.velralio.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.activity.other.WebViewActivity;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.widget.navigationbar.NavigationBarView;
import com.velralio.myelong.usermanager.User;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.request.BonusListReq;
import com.velralio.usercenter.entity.response.BonusListJson;
import com.velralio.usercenter.event.RedDataEvent;
import com.velralio.usercenter.fragment.UserRedListFragment;
import com.velralio.usercenter.widget.TopMenuBarLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyElongRedListActivity extends BaseVolleyActivity<IResponse<?>> implements
		TopMenuBarLayout.OnTopMenuBarClickListener, TopMenuBarLayout.OnTopMenuItemClickListener {
	TopMenuBarLayout topMenuBarLayout;

	/**
	 * Passed to each tab fragment as its "name" argument so the fragment knows which of the two
	 * lists it shows.
	 */
	public static final String Name_Can = "可使用";
	public static final String Name_NotCan = "不可使用";

	NavigationBarView barView;
	ImageView line1, line2;
	TextView sub1, sub2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTabView();
		loadData(0);
	}

	@Override
	protected void initContentView() {
		removeTopBar();
		setContentLayout(R.layout.myelong_red_list);
		topMenuBarLayout =(TopMenuBarLayout)findViewById(R.id.top_bar);
		topMenuBarLayout.setCenterText(getResources().getString(R.string.user_red_list_head_title_all));
		topMenuBarLayout.setOnTopMenuBarClickListener(this);
		ArrayList<String> mTopMenu = new ArrayList<String>();
		mTopMenu.add(getResources().getString(R.string.user_red_list_head_menu_all));
		mTopMenu.add(getResources().getString(R.string.user_red_list_head_menu_railway));
		mTopMenu.add(getResources().getString(R.string.user_red_list_head_menu_bus));
		topMenuBarLayout.setMenuInfo(this, mTopMenu, this);
		topMenuBarLayout.setRightIcon(getResources().getDrawable(R.drawable.icon_notice));
		barView = (NavigationBarView) findViewById(R.id.tabHost);
		line1 = (ImageView) findViewById(R.id.line1);
		line2 = (ImageView) findViewById(R.id.line2);
		sub1 = (TextView) findViewById(R.id.sub1);
		sub2 = (TextView) findViewById(R.id.sub2);
		
		// The bar stays hidden until initTabView has added its tabs and makes it visible.
		barView.setVisibility(View.GONE);
		barView.setOnTabChangedListener(new NavigationBarView.OnTabChangeListener() {

			@Override
			public void onTabChanged(int index, String tabName) {
				// Keeps the underline images in step with the selected tab; index 0 is the usable
				// tab and any other index shows the second line.
				if (index == 0) {
					line1.setVisibility(View.VISIBLE);
					line2.setVisibility(View.INVISIBLE);
				} else {
					line2.setVisibility(View.VISIBLE);
					line1.setVisibility(View.INVISIBLE);
				}
			}

		});
	}

	private void initTabView() {
		  // Both tabs start with empty lists, so the first counts shown are 0; the real items
		  // reach the fragments later through RedDataEvent.
		  ArrayList<BonusListJson.BonusJson> mCanUseList = new ArrayList<BonusListJson.BonusJson>();
		  ArrayList<BonusListJson.BonusJson> mOutDateList = new ArrayList<BonusListJson.BonusJson>();
		barView.reset();
		Bundle args1 = new Bundle();
		args1.putString("name", Name_Can);
		args1.putSerializable("content", mCanUseList);
		barView.addTab(getResources().getString(R.string.user_red_list_tab_title_canuse),
				UserRedListFragment.class, args1);
		Bundle args2 = new Bundle();
		args2.putSerializable("content", mOutDateList);
		args2.putString("name", Name_NotCan);
		barView.addTab(getResources().getString(R.string.user_red_list_tab_title_outdate), UserRedListFragment.class,
				args2);
		// setup is called only after both tabs have been added, and the bar is shown only after
		// setup.
		barView.setup(getSupportFragmentManager());
		barView.setVisibility(View.VISIBLE);

		setItem(0, mCanUseList.size(), mOutDateList.size());
	}

	/**
	 * Selects the tab and fills the two count labels through format strings; for example, 3 usable
	 * and 2 unusable items give counts 3 and 2.
	 */
	private void setItem(int index, int count1, int count2) {
		barView.setCurrentTab(index);
		if (index == 0) {
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.INVISIBLE);
		} else {
			line2.setVisibility(View.VISIBLE);
			line1.setVisibility(View.INVISIBLE);
		}

		sub1.setText(getString(R.string.user_red_list_tab_title_canuse, count1));
		sub2.setText(getString(R.string.user_red_list_tab_title_outdate, count2));
	}

	/**
	 * businessLine follows the top menu order: 0 is all, 1 is railway ("1022") and 2 is bus
	 * ("1014"); any other index leaves the request's businessLine unchanged.
	 */
	private void loadData(int businessLine) {
		BonusListReq option = new BonusListReq();
		option.isLogin = User.getInstance().isLogin();
		// uid holds the same card number as CardNo, turned into a string.
		option.uid = User.getInstance().getCardNo() + "";
		option.CardNo = User.getInstance().getCardNo();
		option.wrapperId = "oms0000000";
		option.incomeType = "102";
		/**
		 * 收入来源 (businessline)：1014 汽车票，1022 火车票，null 全部
		 */
		switch (businessLine) {
		case 0:
			option.businessLine = null;
			break;
		case 1:
			option.businessLine = "1022";
			break;
		case 2:
			option.businessLine = "1014";
			break;
		default:
			break;
		}
		// Each call sends a new request, and its reply is handled in onTaskPost.
		requestHttp(option, MyElongAPI.getBonusList, StringResponse.class, true);
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		super.onTaskPost(request, t);
		// A null response is ignored, and if the content fails to parse, the error is logged and
		// the lists and counts stay as they were.
		if (t != null) {
			JSONObject result = null;
			try {
				result = (JSONObject) JSONObject.parse(((StringResponse) t)
						.getContent());
			} catch (JSONException e) {
				LogWriter.logException("PluginBaseActivity", "", e);
				return;
			}
			// Stops here whenever checkNetworkResponse rejects the parsed reply.
			if (!checkNetworkResponse(result))
				return;
			// The API constant the request was sent with decides how the reply is handled; only
			// getBonusList is processed.
			switch ((MyElongAPI) request.getRequestOption().getHusky()) {
			case getBonusList:
				BonusListJson listJson = JSON.toJavaObject(result, BonusListJson.class);
				 ArrayList<BonusListJson.BonusJson> mCanUseList = new ArrayList<BonusListJson.BonusJson>();
				 ArrayList<BonusListJson.BonusJson> mOutDateList = new ArrayList<BonusListJson.BonusJson>();
				if (listJson != null && listJson.list != null) {
					for (BonusListJson.BonusJson item : listJson.list) {
						if (item == null)
							continue;
						// Items whose businessLine is "1002" are dropped from both lists.
						if (!TextUtils.isEmpty(item.businessLine)
								&& item.businessLine.equals("1002"))
							continue;
						// effectiveStatus 0 counts as usable and any other value as unusable;
						// statuses 0, 1, 0 give 2 usable items and 1 unusable item.
						if (item.effectiveStatus == 0) {
							mCanUseList.add(item);
						} else {
							mOutDateList.add(item);
						}
					}
				}
				RedDataEvent data = new RedDataEvent();
				data.mCanUseList = mCanUseList;
				data.mOutDateList = mOutDateList;
				// Posted as sticky, so a fragment that subscribes later still receives the latest
				// lists.
				EventBus.getDefault().postSticky(data);
				// After every load the view goes back to the usable tab with the new counts.
				setItem(0, mCanUseList.size(), mOutDateList.size());
				break;
			default:
				break;
			}
		}
	}
	
	
	public static void startActivity(Activity activity){
		Intent intent = new Intent(activity,MyElongRedListActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onTopBarClick(int type) {
		// Type 1 opens the usage help page in a web view, type 0 goes back, and other types do
		// nothing.
		if(type ==1){
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", "红包领取使用说明");
			intent.putExtra("url", "http://d.example/train_packet");
			startActivity(intent);
		}else if(type == 0){
			MyElongRedListActivity.this.back();
		}
	}

	@Override
	public void onTopMenuPopOn() {
		
	}

	@Override
	public void onTopMenuPopClose() {
		
	}

	@Override
	public void onTopMenuItemClick(ArrayList<String> menus, int postion) {
		ArrayList<String> mTopMenuHeads = new ArrayList<String>();
		mTopMenuHeads.add(getResources().getString(R.string.user_red_list_head_title_all));
		mTopMenuHeads.add(getResources().getString(R.string.user_red_list_head_title_railway));
		mTopMenuHeads.add(getResources().getString(R.string.user_red_list_head_title_bus));
		topMenuBarLayout.setCenterText(mTopMenuHeads.get(postion));
		loadData(postion);
	}

}
