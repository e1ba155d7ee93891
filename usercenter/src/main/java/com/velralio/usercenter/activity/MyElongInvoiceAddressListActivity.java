/*
 * Shows the signed-in user's invoice addresses and lets the user add, edit, delete or set a
 * default one, or pick one to return to the caller. onCreate reads the launch extras, requests the
 * list and builds the adapter that shows it. Every server reply comes back through onTaskPost,
 * which routes it by the MyElongAPI constant the request was sent with. A set-default reply and a
 * successful add or edit each trigger a fresh list request. mInvoiceAddressList is shared by the
 * activity and the adapter, and the field entity holds the address whose delete is in flight until
 * its reply arrives.
 */
package com.velralio.usercenter.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.usercenter.entity.request.DeleteAddressReq;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.MyElongInvoiceAddressAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.MyElongInvoiceAddressEntity;
import com.velralio.usercenter.entity.MyElongInvoiceAddressListEntity;
import com.velralio.usercenter.entity.request.GetAddressListReq;
import com.velralio.usercenter.entity.request.SetDefaultGuestHistoryReq;

import java.util.ArrayList;

/**
 * 发票地址列表页
 */
public class MyElongInvoiceAddressListActivity extends BaseVolleyActivity<IResponse<?>> {
    /**
     * 类名
     */
    private static final String TAG = "MyElongInvoiceAddressListActivity";
    /**
     * 发票地址信息列表视图
     */
    private ListView mInvoiceAddressListView;

    /**
     * 新增发票地址请求码
     */
    public static final int ACTIVITY_ADDINVOICEADDRESS = 1;

    /**
     * 编辑发票地址请求码
     */
    public static final int ACTIVITY_EDITINVOICEADDRESS = 2;
    /**
     * 从发票填写页面跳转标识
     */
    public static final int LABEL_INVOICEFILLINACTIVITY = 1;

    /**
     * Read from the "isFromMyElong" extra, false by default; when true, tapping an address does
     * not return it to the caller.
     */
    private boolean isFromMyElong;
    /**
     * 设置默认地址类型参数（发票地址）
     */
    public static final int TYPE_DEFINVOICEADDRESS = 1;
    /**
     * 判断可不可以返回
     */
    private static boolean needBack;
    /**
     * 发票地址列表实体对象
     */
    private MyElongInvoiceAddressListEntity mInvoiceAddressListEntity;
    /**
     * 发票地址列表
     */
    private ArrayList<MyElongInvoiceAddressEntity> mInvoiceAddressList;
    /**
     * 发票地址信息项实体对象
     */
    private MyElongInvoiceAddressEntity addressEntity;

    /**
     * 是否处于删除发票地址模式
     */
    private boolean mIsDeleteMode = false;
    /**
     * 发票地址输入页传过来的id信息
     */
    private long selectedId;
    /**
     * 适配器
     */
    private MyElongInvoiceAddressAdapter mInvoiceAddressAdapter;
    /**
     * 发票地址信息无结果
     */
    private FrameLayout mInvoiceAddressNoResult;
    /**
     * 删除项实体对象
     */
    private MyElongInvoiceAddressEntity entity;
    /**
     * 删除默认地址后自动设置默认地址时为true，此时不提示设置成功
     */
    private boolean isFromDelete = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to 0 when the caller sends no "Id"; initAdapter passes it to the adapter's
        // setUsed.
        selectedId = intent.getLongExtra("Id", 0);
        isFromMyElong = intent.getBooleanExtra("isFromMyElong", false);
        // Same -1 value that checkEmptyResults uses for an empty list, set here before any data
        // arrives.
        setConfirmButton(-1);
        requestAddressData();
        initAdapter();
    }

    /**
     * 请求发票地址数据
     */
    private void requestAddressData() {
        try {
            GetAddressListReq req = new GetAddressListReq();
            req.CardNo = User.getInstance().getCardNo();
            // Fetches a single page of up to 300 addresses, and no further pages are ever
            // requested.
            req.PageSize = 300;
            req.PageIndex = 0;
            // The addressList constant travels with the request and is read back through getHusky
            // in onTaskPost to pick the branch.
            requestHttp(req, MyElongAPI.addressList, StringResponse.class, true);
        } catch (JSONException e) {
            LogWriter.sendCrashLogToServer(e, 0);
        }
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse<?> entity) {
        super.onTaskPost(request, entity);
        // A null reply is dropped, and nothing on screen changes.
        if (entity == null) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            // Each request here asks for StringResponse, so the cast holds; content that fails to
            // parse is logged and ignored.
            jsonObject = (JSONObject) JSONObject.parse(((StringResponse) entity).getContent());
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
            return;
        }
        MyElongAPI api = (MyElongAPI) request.getRequestOption().getHusky();
        // Replies that checkJSONResponse rejects reach no branch, so lists, flags and toasts stay
        // as they were.
        if (checkJSONResponse(jsonObject)) {
            switch (api) {
                case addressList:
                    mInvoiceAddressListEntity = JSON.parseObject(jsonObject.toString(),
                            MyElongInvoiceAddressListEntity.class);
                    if (mInvoiceAddressListEntity == null) {
                        return;
                    }
                    showAddressList(mInvoiceAddressListEntity);
                    break;
                // The list is reloaded so each item's default flag comes from the server; the
                // toast is skipped only for the automatic default set after a delete, and the flag
                // is cleared either way.
                case defInvoiceTitleAddress:
                    if (!isFromDelete) {
                        ToastUtils.showToast(this, "设置成功");
                    }
                    isFromDelete = false;
                    requestAddressData();
                    break;
                case deleteAddress:
                    ToastUtils.showToast(this, "删除成功");
                    // ArrayList.remove(Object) matches by equals, and this.entity was stored by
                    // the confirm dialog before the delete request.
                    mInvoiceAddressList.remove(this.entity);
                    checkEmptyResults();
                    mInvoiceAddressAdapter.setData(mInvoiceAddressList);
                    // checkEmptyResults has already turned delete mode off if the list became
                    // empty, so deleting the last address, even a default one, never calls get(0)
                    // on an empty list; otherwise the first remaining address becomes the default.
                    if (this.entity.isDefault() && mIsDeleteMode) {
                        isFromDelete = true;
                        setDefInvoiceAddress(0);
                    }
                    break;
            }
        }
    }

    /**
     * 设置默认发票地址
     *
     * @param position
     */
    private void setDefInvoiceAddress(int position) {
        // position must be a valid index in the current list.
        addressEntity = mInvoiceAddressList.get(position);
        SetDefaultGuestHistoryReq req = new SetDefaultGuestHistoryReq();
        req.CardNo = User.getInstance().getCardNo();
        // Type 1 tells the shared set-default request that the id is an invoice address.
        req.type = TYPE_DEFINVOICEADDRESS;
        req.id = addressEntity.getId();
        requestHttp(req, MyElongAPI.defInvoiceTitleAddress, StringResponse.class, true);
    }

    /**
     * 判断发票地址是否为空
     */
    private void checkEmptyResults() {
        boolean isEmpty = mInvoiceAddressList == null || mInvoiceAddressList.size() == 0;
        // Empty list gives -1, delete mode gives the finish label, and otherwise the label is
        // delete.
        setConfirmButton(isEmpty ? -1 : (mIsDeleteMode ? R.string.finish_invocie_title : R.string.delete));
        mInvoiceAddressListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mInvoiceAddressNoResult.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // Leaving delete mode here means the next non-empty list starts out in normal mode.
        if (isEmpty) {
            mIsDeleteMode = false;
        }
    }

    /**
     * 展示发票地址列表
     *
     * @param mInvoiceAddressListEntity
     */
    private void showAddressList(MyElongInvoiceAddressListEntity mInvoiceAddressListEntity) {
        // Replaces the list reference, so later removals and lookups act on the newly loaded list.
        mInvoiceAddressList = mInvoiceAddressListEntity.getAddresses();
        checkEmptyResults();
        // Keeps the adapter's mode in step with the activity after a reload.
        mInvoiceAddressAdapter.setDeleteModel(mIsDeleteMode);
        mInvoiceAddressAdapter.setData(mInvoiceAddressList);
    }

    @Override
    protected void initViewByLocalData() {
        super.initViewByLocalData();
        mInvoiceAddressListView = (ListView) findViewById(R.id.invoice_address_list_info);
        mInvoiceAddressNoResult = (FrameLayout) findViewById(R.id.invoice_address_noresults);
        findViewById(R.id.ok_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ok_button:
                // Ignored while in delete mode; mode 1 asks the add page for a new address, and
                // the current list is sent along as JSON.
                if (!mIsDeleteMode) {
                    Intent intent = new Intent(this, MyElongInvoiceAddressAddActivity.class);
                    intent.putExtra("invoiceAddressMode", 1);
                    intent.putExtra("addressList", JSONObject.toJSONString(mInvoiceAddressList));
                    startActivityForResult(intent, ACTIVITY_ADDINVOICEADDRESS);
                }
                break;
        }
    }

    @Override
    public void onTopBarClick(int identity) {
        super.onTopBarClick(identity);
        // Top-bar identity 1 toggles delete mode, and other identities only go to the base class.
        if (identity == 1) {
            deleteMode();
        }
    }

    /**
     * 删除发票地址模式,设置按钮文字
     */
    private void deleteMode() {
        // The label is picked from the mode before it flips: entering delete mode shows finish,
        // and leaving shows delete.
        this.setConfirmButton(mIsDeleteMode ? R.string.delete : R.string.finish_invocie_title);
        mIsDeleteMode = !mIsDeleteMode;
        mInvoiceAddressAdapter.setDeleteModel(mIsDeleteMode);
    }

    /**
     * 编辑发票地址
     *
     * @param position
     */
    private void editAddress(int position) {
        MyElongInvoiceAddressEntity addressEntity = mInvoiceAddressList.get(position);
        Intent intent = new Intent(this, MyElongInvoiceAddressAddActivity.class);
        // Mode 2 opens the same page as the add flow, but for the given address.
        intent.putExtra("invoiceAddressMode", 2);
        intent.putExtra("addressInfo", addressEntity);
        startActivityForResult(intent, ACTIVITY_EDITINVOICEADDRESS);
    }

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.activity_invoice_address_list);
        setHeader(R.string.invoice_address_list_title);
    }

    /**
     * 显示确认对话框
     *
     * @param position
     */
    protected void showConfimDialog(final int position) {
        DialogUtils.showConfirmDialog(this, null, "确认删除？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Kept in the field so the delete reply can remove this item and check whether
                    // it was the default.
                    entity = mInvoiceAddressList.get(position);
                    deleteInvoiceAddressNetData(entity);
                }
            }
        });
    }

    /**
     * 删除发票地址
     *
     * @param entity
     */
    protected void deleteInvoiceAddressNetData(MyElongInvoiceAddressEntity entity) {
        try {
            DeleteAddressReq req = new DeleteAddressReq();
            // Only the address id is sent; any exception while sending is logged instead of
            // thrown.
            req.AddressId = entity.getId();
            requestHttp(req, MyElongAPI.deleteAddress, StringResponse.class, true);
        } catch (Exception e) {
            LogWriter.sendCrashLogToServer(e, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the add or edit page reloads the list, and a cancelled page leaves
        // it unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_EDITINVOICEADDRESS || requestCode == ACTIVITY_ADDINVOICEADDRESS) {
                requestAddressData();
            }
        }
    }

    /**
     * 初始化adapter
     */
    protected void initAdapter() {
        // The null checks make repeat calls do nothing, and the adapter is built over the same
        // list object the activity holds.
        if (mInvoiceAddressList == null) {
            mInvoiceAddressList = new ArrayList<>();
        }
        if (mInvoiceAddressAdapter == null) {
            mInvoiceAddressAdapter = new MyElongInvoiceAddressAdapter(this, mInvoiceAddressList);
            mInvoiceAddressAdapter.setListener(new MyElongInvoiceAddressAdapter.IMyElongInvoiceAddressClickListener() {
                @Override
                public void editClick(int position) {
                    // Edit taps are ignored while the list is empty.
                    if (mInvoiceAddressList != null && mInvoiceAddressList.size() > 0) {
                        editAddress(position);
                    }
                }

                @Override
                public void deleteClick(int position) {
                    showConfimDialog(position);
                }

                @Override
                public void setDefault(int position) {
                    setDefInvoiceAddress(position);
                }

                @Override
                public void onItemClick(int mPosition) {
                    // The whole list goes back as JSON together with the tapped position, so the
                    // caller reads the chosen address from both.
                    if (!isFromMyElong) {
                        Intent intent = new Intent();
                        intent.putExtra("invoiceAddresses", JSON.toJSONString(mInvoiceAddressList));
                        intent.putExtra("position", mPosition);
                        MyElongInvoiceAddressListActivity.this.setResult(RESULT_OK, intent);
                        MyElongInvoiceAddressListActivity.this.back();
                    }
                }
            });
            // Gives the adapter the id from the caller's "Id" extra, 0 when none was sent.
            mInvoiceAddressAdapter.setUsed(selectedId);
            mInvoiceAddressListView.setAdapter(mInvoiceAddressAdapter);
        }
    }

    /**
     * 启动发票地址列表页
     *
     * @param obj
     */
    public static void startActivityForResult(Object... obj) {
        // obj[0] must be an Activity and obj[1], if given, is the request code (0 otherwise); other
        // arguments are ignored. A tapped address comes back to the caller's onActivityResult.
        Intent intent = new Intent((Activity) obj[0], MyElongInvoiceAddressListActivity.class);
        ((Activity) obj[0]).startActivityForResult(intent, obj.length > 1 ? (Integer) obj[1] : 0);
    }
}
