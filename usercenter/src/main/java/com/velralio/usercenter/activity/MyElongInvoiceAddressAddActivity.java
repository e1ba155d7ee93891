/*
 * Screen for adding or editing one invoice mailing address (name, area code plus phone,
 * province/city, detail address, post code). The launch intent's mode picks add or edit; edit mode
 * also brings the existing address, which pre-fills the form. On create it starts a one-shot
 * location fix, used only as the region picker's default, and requests the area code list, whose
 * reply picks the selected area code index. Saving validates the fields in a fixed order. A
 * logged-in user then gets an add or modify request, answered in onTaskPost; otherwise the address
 * goes back to the caller as a JSON string extra.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.usercenter.entity.request.AreaCodeReq;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ElongValidator;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.AreaCodeListAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.base.PopupWindowUtils;
import com.velralio.myelong.engine.BDLocationManager;
import com.velralio.usercenter.entity.AreaCodeEntity;
import com.velralio.usercenter.entity.AreaCodeListResponse;
import com.velralio.usercenter.entity.MyElongInvoiceAddressEntity;
import com.velralio.usercenter.entity.request.AddAddressReq;
import com.velralio.usercenter.entity.request.ModifyAddressReq;
import com.velralio.usercenter.ui.CommonTravellerChooseView;
import com.velralio.usercenter.ui.CustomRelativeLayout;
import com.velralio.usercenter.ui.CustomerRelativeLayoutNotSingeLine;

import java.io.Serializable;
import java.util.ArrayList;

public class MyElongInvoiceAddressAddActivity extends BaseVolleyActivity<IResponse<?>> implements IValueSelectorListener {

    private static final String TAG = "MyElongInvoiceAddressAddActivity";

    /** 需要过滤的特殊字符 **/
    public static String CHARACTER_LIMITSTRING = "!@#$%^&*()_-+={}[]|\"':;?/>.<,~`～！×（）……＋|＝、〔〕｛｝：“；‘《》？，。、";

    /** 添加发票地址 **/
    private static final int ADD_INVOICE_ADDRESS_TYPE = 0x01;
    /** 修改发票地址 **/
    private static final int UPDATE_INVOICE_ADDRESS_TYPE = 0x02;
    /**
     * Mode read from the "invoiceAddressMode" extra; the extra defaults to 0, which matches
     * neither mode, so that screen gets no header and sends no request.
     */
    private int mType;

    /** 手机区号列表 **/
    private LinearLayout chooseAreaCodeView;
    private TextView areaCodeView;
    private ArrayList<AreaCodeEntity> areaCodeEntities;
    private AreaCodeListAdapter areaCodeAdapter;
    /**
     * Index into areaCodeEntities. It is shared by the popup's preselection, phone validation and
     * the AreaCode sent or returned, and each reader checks it against the list size first.
     */
    private int currentAreaCodePosition = 0;

    /**
     * 顾客姓名
     */
    private CustomRelativeLayout customerNameView;
    /**
     * 联系方式
     */
    private CustomRelativeLayout phoneNumberView;
    /**
     * 地区选择
     */
    private CommonTravellerChooseView localizationView;
    /**
     * Province and city from the location fix. They stay null until the callback fires and are
     * only used when the user has not chosen a region yet.
     */
    private String BDLocationProvince;
    private String BDLocationCity;
    /**
     * Selected province and city, filled from the edited address or from the picker result.
     * Validation needs at least one of the two to be non-empty.
     */
    private String province;
    private String city;
    /**
     * Request code for the province/city picker, matched in onActivityResult.
     */
    public static final int ACTIVITY_SELECT_LOCALITION = 0;

    /**
     * 详细地址
     */
    private CustomerRelativeLayoutNotSingeLine addressView;

    /**
     * 邮政编码
     */
    private CustomRelativeLayout postCodeView;
    /**
     * 地址数据
     */
    private MyElongInvoiceAddressEntity addressInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener stops the location service after its first callback, so only one fix is
        // stored.
        final BDLocationManager locationManager = BDLocationManager.getInstance();
        locationManager.requestLocation(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                BDLocationProvince = location.getProvince();
                BDLocationCity = location.getCity();
                locationManager.stopLocationService();
            }
        });
        // initViewByData reads the view fields and addressInfo, so it needs initViewByLocalData
        // and initLocalData to have run already.
        getAreaCodeRequest();
        initViewByData();
    }

    private void getAreaCodeRequest() {
        try {
            AreaCodeReq areaCodeReq = new AreaCodeReq();
            // The reply arrives in onTaskPost under the getAreaCode branch. Any exception while
            // building or sending the request is only logged, and the area code view then keeps
            // its default until the user taps it, which retries.
            areaCodeReq.language = 1;
            requestHttp(areaCodeReq, MyElongAPI.getAreaCode, StringResponse.class);
        } catch (Exception e) {

            LogWriter.logException(TAG, "", e);
        }
    }

    /**
     * 加载xml
     */
    @Override
    protected void initContentView() {
        setContentLayout(R.layout.activity_invoice_address_add);
        // mType must already be set by initLocalData here, or neither header is chosen.
        if (mType == ADD_INVOICE_ADDRESS_TYPE) {
            setHeader(R.string.invocie_address_add_title);
        } else if (mType == UPDATE_INVOICE_ADDRESS_TYPE) {
            setHeader(R.string.invocie_address_update_title);
        }
    }

    @Override
    protected void initLocalData(Bundle savedInstanceState) {
        super.initLocalData(savedInstanceState);
        Intent intent = getIntent();
        mType = intent.getIntExtra("invoiceAddressMode", 0);
        if (mType == UPDATE_INVOICE_ADDRESS_TYPE) {
            // The address can arrive either as the entity itself or as a JSON string; the string
            // form is what sendAddressBack puts in its result, so both round-trips work. Any other
            // type leaves addressInfo null and the form empty.
            Serializable obj = intent.getSerializableExtra("addressInfo");
            if (obj instanceof MyElongInvoiceAddressEntity) {
                addressInfo = (MyElongInvoiceAddressEntity) obj;
            } else if (obj instanceof String) {
                addressInfo = JSONObject.parseObject((String) obj, MyElongInvoiceAddressEntity.class);
            }
        }

    }

    private void initViewByData() {
        if (addressInfo != null) {
            customerNameView.setText(addressInfo.getName());
            if (!TextUtils.isEmpty(addressInfo.getAreaCode())) {
                // The stored code is saved without the plus sign, so one is added for display.
                areaCodeView.setText("+" + addressInfo.getAreaCode());
            }
            // Numbers shorter than 8 characters are not shown, so the user must type the phone
            // again.
            if (!TextUtils.isEmpty(addressInfo.getPhoneNumber()) && addressInfo.getPhoneNumber().length() >= 8) {
                phoneNumberView.setText(addressInfo.getPhoneNumber());
            }
            if (!TextUtils.isEmpty(addressInfo.getProvince()) || !TextUtils.isEmpty(addressInfo.getCity())) {
                // Province and city are shown joined, with a missing part replaced by an empty
                // string, e.g. "广东省" + "" when the city is empty.
                localizationView.setCustomerOptionContent((TextUtils.isEmpty(addressInfo.getProvince()) ? "" : addressInfo.getProvince())
                        + (TextUtils.isEmpty(addressInfo.getCity()) ? "" : addressInfo.getCity()));
            }
            addressView.setText(addressInfo.getAddressContent());
            postCodeView.setText(addressInfo.getPostCode());
            // Copying the stored region lets an unchanged edit pass the region check in
            // CurrentValidate.
            province = addressInfo.getProvince();
            city = addressInfo.getCity();
        } else {
            // New addresses start at +86 until the area code list arrives and may replace it.
            areaCodeView.setText("+86");
        }
    }

    @Override
    protected void initViewByLocalData() {
        super.initViewByLocalData();
        findViewById(R.id.address_save).setOnClickListener(this);
        customerNameView = (CustomRelativeLayout) findViewById(R.id.customer_name);

        chooseAreaCodeView = (LinearLayout) findViewById(R.id.areacode_choose);
        chooseAreaCodeView.setOnClickListener(this);
        areaCodeView = (TextView) findViewById(R.id.area_code);
        phoneNumberView = (CustomRelativeLayout) findViewById(R.id.phone_number);

        localizationView = (CommonTravellerChooseView) findViewById(R.id.select_localization); // 地区选择
        localizationView.setOnClickListener(this);

        addressView = (CustomerRelativeLayoutNotSingeLine) findViewById(R.id.address);
        postCodeView = (CustomRelativeLayout) findViewById(R.id.postcode);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the lock check, so it closes even when the click is
        // ignored.
        Utils.hidenputKeyboardImmediately(this, v);
        if (isWindowLocked()) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        switch (id) {

        case R.id.areacode_choose:
            // If the list never loaded (empty or failed reply), tapping triggers another request
            // rather than opening an empty popup.
            if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
                showAreaCodeSelectWindow();
            } else {
                getAreaCodeRequest();
            }
            break;
        case R.id.select_localization:
            Intent intent = new Intent(this, MyElongAddressSelectProvinceActivity.class);
            // Picker defaults go in priority order: the current selection when both parts are set,
            // then the location fix, then a fixed Beijing province/city pair. A located province
            // with no city sends no city extra.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                intent.putExtra("province", province);
                intent.putExtra("city", city);
            } else {
                if (TextUtils.isEmpty(BDLocationProvince)) {
                    intent.putExtra("province", "北京市");
                    intent.putExtra("city", "北京市");
                } else {
                    intent.putExtra("province", BDLocationProvince);
                    if (!TextUtils.isEmpty(BDLocationCity)) {
                        intent.putExtra("city", BDLocationCity);
                    }
                }
            }
            startActivityForResult(intent, ACTIVITY_SELECT_LOCALITION);
            break;
        case R.id.address_save:
            CurrentValidate();
            break;

        default:
            break;
        }
    }

    /**
     * 显示区号选择框
     */
    private void showAreaCodeSelectWindow() {
        // The adapter is built and bound to the list only once; later taps reuse it.
        if (areaCodeAdapter == null) {
            areaCodeAdapter = new AreaCodeListAdapter();
            areaCodeAdapter.setData(areaCodeEntities);
        }
        // The selector id 1 passed here is the id onValueSelected checks for.
        PopupWindowUtils.popupValueSingleCheckListAutoSelect(this, 1, getString(R.string.area_from_title),
                areaCodeAdapter, currentAreaCodePosition, this);
    }

    /**
     * 界面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is applied; cancelling keeps the previous province and
        // city.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case ACTIVITY_SELECT_LOCALITION:
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                // A null part would show as the text "null" in the joined label.
                localizationView.setCustomerOptionContent(province + city);
                break;

            default:
                break;
            }
        }
    }

    /**
     * 五种情况判断：不输入姓名、不选所在地区、不输入常住地址，不输入联系方式、邮政编码可为空
     */
    private void CurrentValidate() {
        // 姓名
        String name = customerNameView.getText().toString().trim();
        // Checks run in a fixed order and the first failure shows one toast and stops. Required
        // fields come first, then format rules for name, phone and address; the post code is never
        // checked.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请填写姓名");
            return;
        }
        // 联系方式
        String phonenumber = phoneNumberView.getText().toString().trim();
        if (TextUtils.isEmpty(phonenumber)) {
            ToastUtils.showToast(this, "请填写手机号");
            return;
        }

        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            ToastUtils.showToast(this, "请选择所在地区");
            return;
        }

        // 地址
        String address = addressView.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(this, "请填写详细地址");
            return;
        }

        // 邮政编码
        String postCode = postCodeView.getText().toString().trim();

        // The name may only hold ASCII letters, "/" and CJK ideographs, so digits and spaces fail
        // here.
        if (!ElongValidator.checkStringWithRegex(name, "^[/a-zA-Z\u4e00-\u9fa5]+$")) {
            // 姓名含非法字符
            ToastUtils.showToast(this, getString(R.string.name_warning_addcreditcard));
            return;
        }

        // Names are checked against the character list in ElongValidator and addresses against
        // this class's own list, plus a shared word list from resources.
        if (ElongValidator.checkStringWithLimitCharacter(name, ElongValidator.CHARACTER_LIMITSTRING)
                || ElongValidator.checkStringWithLimitWords(name, getString(R.string.limitwords))) {
            ToastUtils.showToast(this, "姓名包含非法字符");
            return;
        }

        if (name.length() > 50) {
            ToastUtils.showToast(this, "姓名字数超过50字");
            return;
        }

        // When the list holds the selected index, the entity's area code is put before the number
        // and matched against that entity's rule; e.g. code "852" and number "91234567" are tested
        // as "85291234567".
        if (areaCodeEntities != null && areaCodeEntities.size() > currentAreaCodePosition) {
            String areaCode = areaCodeEntities.get(currentAreaCodePosition).getAcCode();
            if (StringUtils.isEmpty(areaCode)) {
                areaCode = "";
            }
            String phone = areaCode + phonenumber;
            String validatorRegex = areaCodeEntities.get(currentAreaCodePosition).getRegRule();
            if (StringUtils.isEmpty(validatorRegex)) {
                // With no rule, the bare number is tested against the mainland pattern: 1, any
                // digit, then nine digits, 11 in all, e.g. "13812345678". The area code is dropped
                // because that pattern has no prefix.
                validatorRegex = "^(1[0-9])\\d{9}";
                phone = phonenumber;
            }
            if (!ElongValidator.checkStringWithRegex(phone, validatorRegex)) {
                ToastUtils.showToast(this, "请输入正确的手机号");
                return;
            }
        } else {
            // 手机号码格式错误
            if (!ElongValidator.checkStringWithRegex(phonenumber, "^(1[0-9])\\d{9}")) {
                ToastUtils.showToast(this, "请输入正确的手机号");
                return;
            }
        }

        if (ElongValidator.checkStringWithLimitCharacter(address, CHARACTER_LIMITSTRING)) {
            // 地址包含非法字符
            ToastUtils.showToast(this, "地址包含非法字符");
            return;
        }
        if (ElongValidator.checkStringWithLimitWords(address, getString(R.string.limitwords))) {
            // 地址包含非法字符
            ToastUtils.showToast(this, "地址包含非法字符");
            return;
        }
        if (address.length() > 200) {
            ToastUtils.showToast(this, "地址字数超过200字");
            return;
        }

        // Guests get the address back in the result intent; logged-in users save it through the
        // server.
        if (!User.getInstance().isLogin()) {
            sendAddressBack(name, phonenumber, address, postCode);
        } else {
            onValidateSucceed(name, phonenumber, address, postCode);
        }
    }

    private void sendAddressBack(String name, String phonenumber, String address, String postCode) {
        MyElongInvoiceAddressEntity entity = new MyElongInvoiceAddressEntity();
        entity.setAddressContent(address);
        // Falls back to "86" when the list is missing, the index is out of range, or the entry has
        // no code; the two server requests use the same fallback.
        if (areaCodeEntities != null && areaCodeEntities.size() > currentAreaCodePosition
                && !TextUtils.isEmpty(areaCodeEntities.get(currentAreaCodePosition).getAcCode())) {
            entity.setAreaCode(areaCodeEntities.get(currentAreaCodePosition).getAcCode());
        } else {
            entity.setAreaCode("86");
        }
        entity.setPhoneNumber(phonenumber);
        entity.setName(name);
        entity.setCity(city);
        entity.setPostCode(postCode);
        entity.setProvince(province);
        // An edit keeps the original id and default flag so the caller can replace the right
        // entry.
        if (mType == UPDATE_INVOICE_ADDRESS_TYPE) {
            entity.setId(addressInfo.getId());
            entity.setDefAddress(addressInfo.isDefault());
        }
        Intent intent = new Intent();
        // The JSON string form is what initLocalData parses when this result is passed back in for
        // editing.
        intent.putExtra("addressInfo", JSONObject.toJSONString(entity));
        setResult(RESULT_OK, intent);
        back();
    }

    /**
     * 验证成功后请求服务
     */
    public void onValidateSucceed(String name, String phonenumber, String address, String postCode) {
        // Request failures are answered in onTaskPost; exceptions thrown while building a request
        // are only logged.
        try {
            switch (mType) {
            case ADD_INVOICE_ADDRESS_TYPE:
                AddAddressReq addReq = new AddAddressReq();
                addReq.CardNo = User.getInstance().getCardNo();
                addReq.Address = address;
                if (areaCodeEntities != null && areaCodeEntities.size() > currentAreaCodePosition
                        && !TextUtils.isEmpty(areaCodeEntities.get(currentAreaCodePosition).getAcCode())) {
                    addReq.AreaCode = areaCodeEntities.get(currentAreaCodePosition).getAcCode();
                } else {
                    addReq.AreaCode = "86";
                }
                addReq.PhoneNo = phonenumber;
                addReq.Name = name;
                addReq.Province = province;
                addReq.City = city;
                addReq.PostCode = postCode;
                requestHttp(addReq, MyElongAPI.addAddress, StringResponse.class, true);
                break;

            case UPDATE_INVOICE_ADDRESS_TYPE:
                ModifyAddressReq modifyReq = new ModifyAddressReq();
                modifyReq.CardNo = User.getInstance().getCardNo();
                modifyReq.Address = address;
                modifyReq.PhoneNo = phonenumber;
                modifyReq.Name = name;
                if (areaCodeEntities != null && areaCodeEntities.size() > currentAreaCodePosition
                        && !TextUtils.isEmpty(areaCodeEntities.get(currentAreaCodePosition).getAcCode())) {
                    modifyReq.AreaCode = areaCodeEntities.get(currentAreaCodePosition).getAcCode();
                } else {
                    modifyReq.AreaCode = "86";
                }
                modifyReq.Province = province;
                modifyReq.City = city;
                modifyReq.PostCode = postCode;
                // Edit mode assumes addressInfo was loaded in initLocalData; the id and default
                // flag come from it unchanged.
                modifyReq.Id = addressInfo.getId();
                modifyReq.DefAddress = addressInfo.isDefault();
                requestHttp(modifyReq, MyElongAPI.modifyAddress, StringResponse.class, true);
                break;

            default:
                break;
            }
        } catch (Exception e) {
            LogWriter.logException(TAG, "", e);
        }
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse<?> t) {
        super.onTaskPost(request, t);
        if (t != null) {
            JSONObject result = null;
            try {
                // The reply body must parse to a JSON object; on a parse error the reply is logged
                // and dropped.
                result = (JSONObject) JSON.parse(((StringResponse) t).getContent());
            } catch (JSONException e) {
                LogWriter.logException(TAG, "", e);
                return;
            }
            // The API tag set when the request was sent tells which of the three calls this reply
            // belongs to.
            MyElongAPI myElongAPI = (MyElongAPI) request.getRequestOption().getHusky();
            // Replies that checkJSONResponse rejects are ignored here, so neither the page nor the
            // area code list changes.
            if (checkJSONResponse(result)) {
                switch (myElongAPI) {
                case addAddress:
                case modifyAddress:
                    // Add and modify succeed the same way: close the page with RESULT_OK.
                    backToLastPage();
                    break;
                case getAreaCode:
                    AreaCodeListResponse areaCodeListResponse = (AreaCodeListResponse) JSON.toJavaObject(result,
                            AreaCodeListResponse.class);
                    if (areaCodeListResponse != null && areaCodeListResponse.getAreaCodeEntities() != null) {
                        areaCodeEntities = (ArrayList<AreaCodeEntity>) areaCodeListResponse.getAreaCodeEntities();
                        if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
                            // A new address selects the first entry and shows its code (or +86
                            // when it is empty).
                            if (addressInfo == null) {
                                if (TextUtils.isEmpty(areaCodeEntities.get(0).getAcCode())) {
                                    areaCodeView.setText("+86");
                                } else {
                                    areaCodeView.setText("+" + areaCodeEntities.get(0).getAcCode());
                                }
                                currentAreaCodePosition = 0;
                            } else {
                                // When editing, the stored area code is looked up in the list,
                                // with empty entry codes read as "86". E.g. stored "852" in [86,
                                // 852, 853] gives position 1; no match gives 0. The label keeps
                                // the text set by initViewByData.
                                int i = 0;
                                boolean isFind = false;
                                for (i = 0; i < areaCodeEntities.size(); i++) {
                                    String areaCode = areaCodeEntities.get(i).getAcCode();
                                    if (TextUtils.isEmpty(areaCode)) {
                                        areaCode = "86";
                                    }
                                    if (areaCode.equals(addressInfo.getAreaCode())) {
                                        currentAreaCodePosition = i;
                                        isFind = true;
                                        break;
                                    }

                                }
                                if (!isFind) {
                                    currentAreaCodePosition = 0;
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        }
    }

    private void backToLastPage() {
        ToastUtils.showToast(this, "编辑成功");
        // No data is attached, unlike the guest path in sendAddressBack.
        setResult(RESULT_OK);
        back();
    }

    @Override
    public void onValueSelected(final int id, Object... values) {
        if (id == 1) {
            // The first value is the picked row index; a value that cannot be converted becomes 0.
            int idx = Utils.convertToInt(values[0], 0);
            // Re-picking the same row changes nothing, so the typed phone number survives.
            if (currentAreaCodePosition != idx) {
                currentAreaCodePosition = idx;
                if (areaCodeEntities != null && areaCodeEntities.size() > currentAreaCodePosition
                        && !TextUtils.isEmpty(areaCodeEntities.get(currentAreaCodePosition).getAcCode())) {
                    // The label falls back to +86 when the entry has no code or the index is out
                    // of range.
                    areaCodeView.setText("+" + areaCodeEntities.get(currentAreaCodePosition).getAcCode());
                } else {
                    areaCodeView.setText("+86");
                }
                // The phone is cleared because its validation rule depends on the chosen area
                // code.
                phoneNumberView.setText("");
            }
        }
    }

}
