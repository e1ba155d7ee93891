/*
 * Lets a user add a new invoice title or edit an existing one, with the mode taken from the
 * "invoiceTitleMode" extra in initLocalData. Tapping the button validates the text in order: it
 * must be non-empty, pass the limit-words check and be at most 200 characters. A logged-out user
 * then gets the text handed straight back as the result. A logged-in user has it checked for
 * case-insensitive duplicates against the caller's JSON list and sent as an add or update request.
 * onTaskPost parses the string reply and, if checkJSONResponse accepts it, returns the new value
 * with RESULT_OK.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ElongValidator;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.MyElongInvoiceTitleEntity;
import com.velralio.usercenter.entity.request.AddInvoiceTitleReq;
import com.velralio.usercenter.entity.request.UpdateInvoiceTitleReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票抬头新增
 * 
 */
public class MyElongInvoiceTitleAddActivity extends
		BaseVolleyActivity<IResponse<?>> {
	/**
	 * Tag used for every LogWriter exception entry in this screen.
	 */
	private static final String TAG = "MyElongInvoiceTitleAdd";
	
	// 添加发票抬头类型
	private static final int ADD_INVOICE_TITLE_TYPE = 1;
	// 更新发票抬头类型
	private static final int UPDATE_INVOICE_TITLE_TYPE = 2;
	// 发票抬头填写框
	private EditText invoiceTitleName;
	// 类型
	private int mType;
	// 修改时候的原始id
	private String mInvoiceTitleId;
	// 修改时候的原始值
	private String mInvoiceTitleValue;

	/**
	 * The header depends on mType, so a mode other than 1 or 2 (for example 0 from a missing
	 * extra) leaves the header unset.
	 */
	@Override
	protected void initContentView() {
		setContentLayout(R.layout.activity_invoice_title_add);
		if (mType == ADD_INVOICE_TITLE_TYPE) {
			setHeader(R.string.invocie_title_add_title);
		} else if (mType == UPDATE_INVOICE_TITLE_TYPE) {
			setHeader(R.string.invocie_title_update_title);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLocalData(Bundle savedInstanceState) {
		super.initLocalData(savedInstanceState);
		Intent intent = getIntent();
		// 获取传递的类型
		mType = intent.getIntExtra("invoiceTitleMode", 0);
		// Only update mode keeps the original id and value; in add mode both stay null, so the
		// field starts empty and checkTitle skips no entry.
		if (mType == UPDATE_INVOICE_TITLE_TYPE) {
			mInvoiceTitleId = intent.getStringExtra("titleId");
			mInvoiceTitleValue = intent.getStringExtra("value");
		}
	}

	@Override
	protected void initViewByLocalData() {
		super.initViewByLocalData();
		// 添加
		findViewById(R.id.invoice_button).setOnClickListener(this);
		// 发票抬头填写
		invoiceTitleName = (EditText) findViewById(R.id.invoice_title_add);
		// Puts the cursor after the prefilled text; a value "ABC" gives selection 3.
		if (!StringUtils.isEmpty(mInvoiceTitleValue)) {
			invoiceTitleName.setText(mInvoiceTitleValue);
			invoiceTitleName.setSelection(mInvoiceTitleValue.length());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		// 添加
		case R.id.invoice_button:
			CurrentValidate();
			break;

		default:
			break;
		}
	}

	/**
	 * 添加或更新发票抬头
	 */
	private void CurrentValidate() {
		// The checks run in order and the first failure shows a dialog and stops; length counts
		// chars, so 200 passes and 201 is rejected.
		String checkString = invoiceTitleName.getText().toString();
		if (TextUtils.isEmpty(checkString)) {
			DialogUtils.showInfo(this, null, "请输入个人姓名或公司名称");
		} else if (ElongValidator.checkStringWithLimitWords(checkString,
				getString(R.string.limitwords))) {
			DialogUtils.showInfo(this, null, "发票抬头包含非法字符");
		} else if (checkString.length() > 200) {
			DialogUtils.showInfo(this, null, "发票抬头字数超过200字");
		} else if (!User.getInstance().isLogin()) {
			sendTitleBack();
		} else {
			onValidateSucceed();
		}
	}

	/**
	 * 未登录时将发票抬头直接返回上一页
	 */
	private void sendTitleBack() {
		String name = ((EditText) findViewById(R.id.invoice_title_add))
				.getText().toString();
		Intent intent = new Intent();
		intent.putExtra("InvoiceTitle", name);
		
		setResult(RESULT_OK, intent);
		back();
	}

	public void onValidateSucceed() {

		// The duplicate check runs before any request in both modes.
		if (checkTitle()) {
			DialogUtils.showInfo(this, null, getString(R.string.had_title));
		} else {
			Intent intent = getIntent();
			// 用户输入的文字
			String name = ((EditText) findViewById(R.id.invoice_title_add))
					.getText().toString();

			try {
				switch (mType) {
				case ADD_INVOICE_TITLE_TYPE:// 添加
					AddInvoiceTitleReq addReq = new AddInvoiceTitleReq();
					addReq.CardNo = User.getInstance().getCardNo();
					addReq.value = name;
					// 发送添加请求
					requestHttp(addReq, MyElongAPI.addInvoiceTitle,
							StringResponse.class, true);
					break;
				case UPDATE_INVOICE_TITLE_TYPE: {// 更新
					// 判断修改的内容与原先的内容是否相同
					if (isOldData()) {
						back();
						return;
					}
					UpdateInvoiceTitleReq updateReq = new UpdateInvoiceTitleReq();
					updateReq.CardNo = User.getInstance().getCardNo();
					updateReq.value = name;
					// titleId and defTitle are read from the launching intent; defTitle is false
					// when the extra is absent.
					updateReq.titleId = intent.getStringExtra("titleId");
					// 默认发票抬头
					updateReq.defTitle = intent.getBooleanExtra("defTitle",
							false);
					// 发送更新添加请求
					requestHttp(updateReq, MyElongAPI.updateInvoiceTitle,
							StringResponse.class, true);
				}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				// Exceptions while building or sending the request are only logged; the user sees
				// no message.
				LogWriter.logException(TAG, "", e);
			}
		}

	}

	/**
	 * 判断修改的内容与原先的内容是否相同
	 * 
	 * @return 旧数据判断
	 */
	public boolean isOldData() {

		Intent intent = getIntent();
		// 用户修改后抬头名称
		String name = ((EditText) findViewById(R.id.invoice_title_add))
				.getText().toString();

		// A null "value" extra never equals the text, so this returns false.
		if (name.equals(intent.getStringExtra("value"))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 检查发票抬头是否重复
	 */
	private boolean checkTitle() {

		List<MyElongInvoiceTitleEntity> data = new ArrayList<MyElongInvoiceTitleEntity>();
		Intent intent = getIntent();
		// The list to compare against is the JSON string the caller passed as "invoiceTitleList".
		String jsonData = intent.getStringExtra("invoiceTitleList");
		data = JSONArray.parseArray(jsonData, MyElongInvoiceTitleEntity.class);

		int len = data.size();
		for (int i = 0; i < len; i++) {
			// The match ignores case, so "Abc" and "ABC" count as the same title. In update mode
			// the entry holding the original value is not compared.
			if (mType == UPDATE_INVOICE_TITLE_TYPE
					&& data.get(i).getValue().toString().equals(mInvoiceTitleValue)) {
				continue;
			}
			if (data.get(i).getValue().toString()
					.equalsIgnoreCase(((EditText) findViewById(R.id.invoice_title_add))
							.getText().toString())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		super.onTaskPost(request, t);
		// A null response is ignored and the page stays open.
		if (t == null) {
			return;
		}
		JSONObject object;
		try {
			// The cast matches the StringResponse class given to requestHttp; a JSON parse failure
			// is logged and the page stays open.
			String response = ((StringResponse) t).getContent();
			object = (JSONObject) JSONObject.parse(response);
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
			return;
		}
		// The MyElongAPI constant the request was sent with selects the branch; add and update
		// replies are handled the same way.
		MyElongAPI myElongAPI = (MyElongAPI) request.getRequestOption()
				.getHusky();
		if (checkJSONResponse(object)) {
			switch (myElongAPI) {
			case addInvoiceTitle:
				// 发送成功后返回数据到上一页
				backToLastPage(object);
				break;
			case updateInvoiceTitle:
				// 发送成功后返回数据到上一页
				backToLastPage(object);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 向上一层传值
	 */
	private void backToLastPage(JSONObject obj) {
		// Reuses the launching intent, so the caller's original extras come back together with the
		// new title value.
		Intent intent = getIntent();
		// 新的抬头名称
		intent.putExtra("invoiceTitleValue", ((EditText) findViewById(R.id.invoice_title_add))
						.getText().toString());

		if (mType == UPDATE_INVOICE_TITLE_TYPE) {
			updateInvoiceTitleAttr(intent, obj);
		}
		setResult(RESULT_OK, intent);
		back();
	}

	private void updateInvoiceTitleAttr(Intent intent, JSONObject obj) {
		try {
			// In update mode the caller receives the titleId alongside the new value.
			intent.putExtra("titleId", getIntent().getStringExtra("titleId"));
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
		}
	}
}
