/*
 * Lets the signed-in user add a new frequent traveller or edit an existing one, then saves the
 * result to the server. The launching intent picks the mode, and edit mode fills the form from a
 * passed Customer. The certificate list is shared with CertificateListAdapter, while
 * certificateHasChoose tracks the type names already in use so the picker offers only unused
 * types, up to eight. Saving runs vertifyIsNotNull, an ID card number check, then addCustomer,
 * which may also run vertifyBirthday before posting. onTaskPost closes the screen with RESULT_OK
 * once the server accepts the request.
 */
package com.velralio.usercenter.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.CertificateListAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.Customer;
import com.velralio.usercenter.entity.CustomerCertificate;
import com.velralio.usercenter.entity.IElongCountryInfo;
import com.velralio.usercenter.entity.request.CustomerRequest;
import com.velralio.auth.ui.AndroidLWavesTextView;
import com.velralio.usercenter.ui.CommonTravellerChooseView;
import com.velralio.usercenter.utils.IDCardValidator;
import com.velralio.usercenter.widget.FlatternListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The nationality, sex and birthday block (isShowOtherView) is needed only when the certificates
 * are more than a lone ID card; showMoreInfo keeps the isShowing flag in step with it, and that
 * flag gates both validation and request fields.
 */
public class MyElongCommonTravellerInformationControlActivity extends
		BaseVolleyActivity<IResponse<?>> {
	/**
	 * Shared by popupDateSeclete, which makes it non-lenient and sets it to GMT+08:00 before each
	 * parse.
	 */
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	//添加和编辑
	public static final String TYPE_ADD = "add";
	/**
	 * Values of the "Type" intent extra; any other value leaves the header unset and
	 * customerCertificates null.
	 */
	public static final String TYPE_EDIT = "edit";
	//随行旅客信息
	private EditText chineseNameView;
	private EditText lastNameView;
	private EditText firstNameView;
	private FlatternListView certificateListView;
	private FrameLayout addCertificateView;
	private LinearLayout isShowOtherView;

	private CertificateListAdapter certificateAdapter;

	//点击证件/旅客类型弹出的选择内容
	private List<String> sexData = new ArrayList<String>();
	private List<String> certificateIdType = new ArrayList<String>();
	private List<String> certificateDataAll = new ArrayList<String>();
	private List<String> certificateHasChoose = new ArrayList<String>();


	//选择国籍
	private CommonTravellerChooseView countryView;
	//选择性别
	private CommonTravellerChooseView sexView;
	/**
	 * Index into sexData, or -1 while no sex has been chosen; saving with the extra block visible
	 * requires it to be set.
	 */
	private int currentSexIndex = -1;

	//生日
	private CommonTravellerChooseView birthdayView;
	/**
	 * Null until a date is picked or loaded; vertifyBirthday compares it to the date encoded in
	 * the ID card number.
	 */
	private Date birthDay;
	/**
	 * Seeds the date picker's initial year, month and day.
	 */
	private Calendar birthCalendar = CalendarUtils.getCalendarInstance();

	private AndroidLWavesTextView saveView;

	private String operateType;

	/**
	 * The list the adapter shows; each entry's mark is its index in certificateDataAll.
	 */
	private List<CustomerCertificate> customerCertificates;

	private Customer editCustomer;

	private String chineseName;
	private String lastName;
	private String firstName;
	/**
	 * Mirrors the visibility of isShowOtherView as set by showMoreInfo.
	 */
	private boolean isShowing;

	/**
	 * Null until a country comes back from the picker or is loaded in edit mode.
	 */
	private IElongCountryInfo county;

	/**
	 * Captured by vertifyIsNotNull and sent by addCustomer, so addCustomer relies on a successful
	 * check just before it.
	 */
	private List<CustomerCertificate> vertifyList;

	//身份证号校验
	private static final String REGEX_IDCARD_18 = "";
	private static final String REGEX_IDCARD_15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
	//中文姓名校验
	private static final String REGEX_NAME_CHINESE = "^[\u4e00-\u9fa5 ]+$";
	//英文姓名校验
	private static final String REGEX_NAME_ENGLISH = "^[a-zA-Z ]+$";

	/**
	 * Request code for the country picker, matched in onActivityResult.
	 */
	private static final int ACTIVITY_SELECT_COUNTY = 0;

	@Override
	protected void initContentView() {
		// getDateFromIntent writes into these views, so they must be bound before onCreate runs
		// it.
		setContentLayout(R.layout.myelong_control_traveller);
		chineseNameView = (EditText) findViewById(R.id.chinese_name);
		lastNameView = (EditText) findViewById(R.id.last_name);
		firstNameView = (EditText) findViewById(R.id.first_name);
		certificateListView = (FlatternListView) findViewById(R.id.customer_certificate_list);
		addCertificateView = (FrameLayout) findViewById(R.id.add_certificate);
		isShowOtherView = (LinearLayout) findViewById(R.id.show_other_info);
		countryView = (CommonTravellerChooseView) findViewById(R.id.county);
		sexView = (CommonTravellerChooseView) findViewById(R.id.sex);
		birthdayView = (CommonTravellerChooseView) findViewById(R.id.birthday);
		saveView = (AndroidLWavesTextView) findViewById(R.id.customer_save);

	}

	/**
	 * Copies three string arrays into lists; certificateDataAll holds display names and
	 * certificateIdType is searched by the same names to get the numeric type sent to the server.
	 */
	private void initData() {
		//初始化性别
		String[] sex = getResources().getStringArray(R.array.traveller_sex);
		for (int i = 0; i < sex.length; i++) {
			sexData.add(sex[i]);
		}

		//初始化证件类型
		String[] certificate = getResources().getStringArray(
				R.array.traveller_certificate);
		for (int i = 0; i < certificate.length; i++) {
			certificateDataAll.add(certificate[i]);
		}

		String[] idType = getResources().getStringArray(
				R.array.traveller_idtype);
		for (int i = 0; i < idType.length; i++) {
			certificateIdType.add(idType[i]);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initData must come first because initCustomer looks names up in these lists, and
		// getDateFromIntent must precede the adapter because it creates customerCertificates.
		initData();
		getDateFromIntent();
		setListenerAndAdapter();
	}

	private void setListenerAndAdapter() {
		addCertificateView.setOnClickListener(this);
		countryView.setOnClickListener(this);
		sexView.setOnClickListener(this);
		// Keeps currentSexIndex in step with the shown text; text that matches no entry leaves the
		// index unchanged.
		sexView.setTextChangeListener(new onContentChangeListener() {

			@Override
			public void onContentChange(Editable s) {
				for (int i = 0; i < sexData.size(); i++) {
					if (sexData.get(i).equals(s.toString())) {
						currentSexIndex = i;
					}
				}
			}
		});
		birthdayView.setOnClickListener(this);

		saveView.setOnClickListener(this);
		
		// The adapter reports delete and type-change taps by row position, which index directly
		// into customerCertificates.
		certificateAdapter = new CertificateListAdapter(
				MyElongCommonTravellerInformationControlActivity.this, customerCertificates, 
				new CertificateDeleteListener() {

					@Override
					public void onDeleteClick(int position) {
						deleteCertificate(position);
					}
				}, new CertificateChooseListener() {

					@Override
					public void onChooseClick(int position) {
						chooseCertificate(position);
					}
				});
		certificateListView.setAdapter(certificateAdapter);

		// Sets the initial visibility of the extra block from the certificates loaded so far.
		showMoreInfo();

	}

	/**
	 * Changing a type means removing the old row and appending a new one of the chosen type that
	 * keeps the old number, so the row moves to the end of the list.
	 */
	protected void chooseCertificate(final int position) {
		selectCertificate(new ChangeSuccessListener() {

			@Override
			public void onChangeSuccess() {
				// Saves the number in the listener's own field, which getIdNumber returns when
				// selectCertificate builds the replacement.
				idNumber = customerCertificates.get(position).IdNumber;
				certificateHasChoose.remove(customerCertificates.get(position).idTypeName);
				customerCertificates.remove(position);
			}

			@Override
			public String getCurrent() {
				return customerCertificates.get(position).idTypeName;
			}
		});
	}

	/**
	 * Frees the type name so the picker offers it again, and shows the add button once the list
	 * drops below eight.
	 */
	protected void deleteCertificate(int position) {
		certificateHasChoose.remove(customerCertificates.get(position).idTypeName);
		customerCertificates.remove(position);
		certificateAdapter.setData(customerCertificates);
		if (customerCertificates.size() < 8) {
			addCertificateView.setVisibility(View.VISIBLE);
		}
		showMoreInfo();
	}

	private void getDateFromIntent(){
		Bundle bundle = getIntent().getExtras();
		// Only "add" and "edit" are handled.
		operateType = bundle.getString("Type");
		if (TYPE_ADD.equals(operateType)) {
			initNewCustomer();
		}else if (TYPE_EDIT.equals(operateType)) {
			setHeader("编辑常用旅客");
			editCustomer = (Customer)bundle.getSerializable("customer");
			if (editCustomer != null) {
				initCustomer();
			}
		}
	}

	/**
	 * A new traveller starts with one ID card row, already marked as used.
	 */
	private void initNewCustomer(){
		setHeader("新增常用旅客");
		//默认添加一个身份证
		CustomerCertificate c = new CustomerCertificate();
		c.idTypeName = "身份证";
		c.mark = 0;
		customerCertificates = new ArrayList<CustomerCertificate>();
		customerCertificates.add(c);
		certificateHasChoose.add("身份证");
	}

	/**
	 * Copies each non-empty field into the form, falling back to an empty list when the customer
	 * has no certificates.
	 */
	private void initCustomer(){
		//中文名
		String name = editCustomer.name;
		if (!TextUtils.isEmpty(name)) {
			chineseNameView.setText(name);
		}
		//First name
		String firstName = editCustomer.FirstName;
		if (!TextUtils.isEmpty(firstName)) {
			firstNameView.setText(firstName);
		}
		//last name
		String lastName = editCustomer.LastName;
		if (!TextUtils.isEmpty(lastName)) {
			lastNameView.setText(lastName);
		}
		//证件
		customerCertificates = editCustomer.CustomerCertificate;
		if (customerCertificates == null) {
			customerCertificates = new ArrayList<CustomerCertificate>();
		} 
		// At eight certificates the add button is hidden, the same limit selectCertificate and
		// deleteCertificate use.
		if (customerCertificates.size() >=8 ) {
			addCertificateView.setVisibility(View.GONE);
		}

		for (int i = 0; i < customerCertificates.size(); i++) {
			// A type name missing from certificateDataAll gives a mark of -1.
			customerCertificates.get(i).mark = certificateDataAll.indexOf(customerCertificates.get(i).idTypeName);
			certificateHasChoose.add(customerCertificates.get(i).idTypeName);
		}
		//国籍
		if (!TextUtils.isEmpty(editCustomer.CountryName)) {
			county = new IElongCountryInfo();
			county.setCountryCode(editCustomer.Country);
			county.setCountryName(editCustomer.CountryName);
			countryView.setCustomerOptionContent(editCustomer.CountryName);
		}
		//性别
		if (!TextUtils.isEmpty(editCustomer.Sex)) {
			// Server codes map to display text, F to 女 and M to 男; any other code leaves sex
			// unset.
			if ("F".equals(editCustomer.Sex)) {
				sexView.setCustomerOptionContent("女");
				currentSexIndex = sexData.indexOf("女");
			}else if ("M".equals(editCustomer.Sex)) {
				sexView.setCustomerOptionContent("男");
				currentSexIndex = sexData.indexOf("男");
			}
		}
		//生日
		try {
			if (editCustomer.BirthDay != null){
				String date = Utils.formatJSONDate("yyyy-MM-dd", editCustomer.BirthDay);
				birthdayView.setCustomerOptionContent(date);
				// A failed format or parse is logged, and the birthday is left empty.
				birthDay = Utils.parseDate(this, date, "GMT+08:00").getTime();
				birthCalendar.setTime(birthDay);	
			}
		} catch (Exception e) {
			LogWriter.logException("PluginBaseActivity", "parse date failed!" , e);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		//添加证件
		case R.id.add_certificate:
			// Pulls the adapter's current list first, because the new row is appended to
			// customerCertificates.
			customerCertificates = certificateAdapter.getCertificateList();
			selectCertificate(null);
			break;
			//选择国籍
		case R.id.county:
			selectCounty();
			break;
			//选择性别
		case R.id.sex:
			popupValueSelected("请选择性别", currentSexIndex, sexData, new ValueSelectedListener() {

				@Override
				public void OnValueSelected(int position) {
					currentSexIndex = position;
					sexView.setCustomerOptionContent(sexData.get(position));
				}
			});
			break;
			//生日
		case R.id.birthday:
			popupDateSeclete();
			break;
		case R.id.customer_save:
			// If the list holds an ID card, its number, after Utils.decodingAndDecrypt, must pass
			// IDCardValidator before saving; otherwise saving goes ahead directly.
			if (vertifyIsNotNull()) {
				// The number of the ID card certificate is checked, wherever it is in the list.
				if (certificateHasChoose.contains("身份证")) {
					IDCardValidator identityAuthority = new IDCardValidator();
					String idNumber = Utils.decodingAndDecrypt(getIdCardCertificate().IdNumber);
					boolean isvalidatedAllIdcard = identityAuthority.isValidatedAllIdcard(idNumber);
					if (isvalidatedAllIdcard) {
						addCustomer();
					}else {
						ToastUtils.showToast(this, "您输入的身份证号码有误");
					}
				}else {
					addCustomer();
				}

			}
			break;
		default:
			break;
		}
	}

	//保存前检验输入项
	private boolean vertifyIsNotNull() {
		//中文姓名
		chineseName = chineseNameView.getText().toString().trim();
		lastName = lastNameView.getText().toString().trim();
		firstName = firstNameView.getText().toString().trim();
		// Only the first failing check shows a toast. English names are optional, but the XOR
		// rejects exactly one of them being filled, so both or neither must be given.
		if (TextUtils.isEmpty(chineseName)) {
			ToastUtils.showToast(this, "请填写中文姓名");
		} else if (!chineseName.matches(REGEX_NAME_CHINESE)) {
			ToastUtils.showToast(this, "您输入的中文姓名格式有误");
		} else if (TextUtils.isEmpty(lastName) ^ TextUtils.isEmpty(firstName)) {
			ToastUtils.showToast(this, "请将英文姓名填写完整");
		} else  if (!TextUtils.isEmpty(lastName) && !lastName.matches(REGEX_NAME_ENGLISH)) {
			ToastUtils.showToast(this, "您输入的英文姓名格式有误");
		} else if (!TextUtils.isEmpty(firstName) && !firstName.matches(REGEX_NAME_ENGLISH)) {
			ToastUtils.showToast(this, "您输入的英文姓名格式有误");
		} else {
			//验证证件号
			vertifyList = certificateAdapter.getCertificateList();
			// Stops at the first certificate with an empty number, and for each one sets idType to
			// its name's index in certificateIdType.
			for (int i = 0; i < vertifyList.size(); i++) {
				CustomerCertificate certificate = vertifyList.get(i);
				if (TextUtils.isEmpty(Utils.decodingAndDecrypt(certificate.IdNumber))) {
					ToastUtils.showToast(this, "请填写" +certificate.idTypeName + "号码");
					return false;
				} 
				certificate.idType = certificateIdType.indexOf(certificate.idTypeName);
			}
			// Nationality, sex and birthday are required only while the extra block is visible.
			if (isShowing) {
				//验证国籍
				if (county == null) {
					ToastUtils.showToast(this, "请选择国籍");
					return false;
				} 
				//验证性别
				if (currentSexIndex == -1) {
					ToastUtils.showToast(this, "请选择性别");
					return false;
				} 
				//验证生日
				if (birthDay == null) {
					ToastUtils.showToast(this, "请选择出生日期");
					return false;
				} 
			}
			return true;
		}
		// Reached when any name check fails.
		return false;
	}

	/**
	 * Builds the request from the fields that vertifyIsNotNull stored, adding the user's card
	 * number, password and session token.
	 */
	@SuppressLint("SimpleDateFormat")
	private void addCustomer(){
		CustomerRequest request = new CustomerRequest();
		request.CardNo = User.getInstance().getCardNo();
		request.Pwd = User.getInstance().getPassword();
		request.AccessToken = User.getInstance().getSessionToken();
		// In edit mode the server-side fields the form does not show are copied back, so the
		// update keeps them.
		if (TYPE_EDIT.equals(operateType) && editCustomer != null) {
			request.OperatorName = editCustomer.OperatorName;
			request.OperatorIP = editCustomer.OperatorIP;
			request.Id = editCustomer.Id;
			request.PhoneNo = editCustomer.PhoneNo;
			request.CertificatePeriod = editCustomer.CertificatePeriod;
			request.Email = editCustomer.Email;
		}

		request.name = chineseName;
		request.LastName = lastName;
		request.FirstName = firstName;
		if (isShowing) {
			request.Country = county.getCountryCode();
			request.CountryName = county.getCountryName();
			// Any choice other than 男 is sent as F.
			if("男".equals(sexData.get(currentSexIndex))){
				request.Sex = "M";
			}else {
				request.Sex = "F";
			}

			// Runs only with the extra block visible, since birthDay may be null otherwise; a
			// mismatch aborts the save with nothing sent.
			if (!vertifyBirthday()) {
				return;
			}
			request.BirthDay = birthDay;


		}
		request.CustomerCertificate = vertifyList;
		// The first certificate is repeated in the top-level IdType fields; an empty list sends
		// type 0 and empty strings.
		if (vertifyList.size() <= 0) {
			request.IdType = 0;
			request.IdNumber = "";
			request.IdTypeName = "";
		}else {
			request.IdType = vertifyList.get(0).idType;
			request.IdNumber = vertifyList.get(0).IdNumber;
			request.IdTypeName = vertifyList.get(0).idTypeName;
		}
		request.isDeleteFirst = true;

		// Edit posts to customerRefresh and add posts to customer, and onTaskPost tells the two
		// replies apart by the same enum.
		if (TYPE_EDIT.equals(operateType)) {
			//更新
			requestHttp(request, MyElongAPI.customerRefresh, StringResponse.class, true);
		}else {
			//保存
			requestHttp(request, MyElongAPI.customer, StringResponse.class, true);
		}

	}

	//校验出生日期和身份证
	private boolean vertifyBirthday() {

		// Takes the birth date from the ID card number: an 18-digit number holds yyyyMMdd at
		// indexes 6 to 13, and a 15-digit one holds yyMMdd at indexes 6 to 11, prefixed with 19.
		// Any other length is rejected.
		if (certificateHasChoose.contains("身份证")) {
			String idNumber = Utils.decodingAndDecrypt(getIdCardCertificate().IdNumber);
			int length = idNumber.length();
			String birthStr = "";
			if (length == 18) {
				birthStr = idNumber.substring(6, 14);
			} else if (length == 15) {
				birthStr = "19" + idNumber.substring(6, 12);
			}else {
				ToastUtils.showToast(this, "您输入的身份证号码有误");
				return false;
			}

			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
				// Parsing in GMT+08:00, as popupDateSeclete does, makes the same calendar day give
				// equal milliseconds; if the digits fail to parse, the method returns true.
				dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
				Date birth = dateFormat.parse(birthStr);
				long time = birth.getTime();
				long time_ = birthDay.getTime();
				if (time != time_) {
					ToastUtils.showToast(this, "出生日期与身份证号码不符");
					return false;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Returns the first row named 身份证, or else the first row of any type.
	 */
	private CustomerCertificate getIdCardCertificate() {
		for (CustomerCertificate c : customerCertificates) {
			if ("身份证".equals(c.idTypeName)) {
				return c;
			}
		}
		return customerCertificates.get(0);
	}

	//选择证件
	private void selectCertificate(final ChangeSuccessListener changeListener){
		final List<String> show = new ArrayList<String>();
		// The row's own type is removed for a moment so it stays in the offered list, then added
		// back, and select points at it so it shows as checked.
		if (null != changeListener) {
			certificateHasChoose.remove(changeListener.getCurrent());
		}
		for (int i = 0; i < certificateDataAll.size(); i++) {
			if (!certificateHasChoose.contains(certificateDataAll.get(i))) {
				show.add(certificateDataAll.get(i));
			}

		}
		if (null != changeListener) {
			certificateHasChoose.add(changeListener.getCurrent());
		}
		// -1 means adding a new row, so nothing is pre-checked.
		int select = -1;
		if (null != changeListener) {
			select = show.indexOf(changeListener.getCurrent());
		}
		popupValueSelected("选择证件", select, show,
				new ValueSelectedListener() {

					@Override
					public void OnValueSelected(int position) {
						// Runs before the new name is recorded, so the old row and its type are
						// gone first.
						if (null != changeListener) {
							changeListener.onChangeSuccess();
						}
						certificateHasChoose.add(show.get(position));
						CustomerCertificate c = new CustomerCertificate();
						c.idTypeName = show.get(position);
						if (null != changeListener) {
							c.IdNumber = changeListener.getIdNumber();
						}
						// mark is the position in the full list of types, not in the filtered list
						// the user chose from.
						c.mark = certificateDataAll.indexOf(show.get(position));
						customerCertificates.add(c);
						certificateAdapter.setData(customerCertificates);
						if (customerCertificates.size() >= 8) {
							addCertificateView.setVisibility(View.GONE);
						}

						showMoreInfo();

					}
				});
	}

	/**
	 * The block stays hidden with no certificates, or with exactly one whose name contains 身份证;
	 * any other case shows it.
	 */
	private void showMoreInfo() {
		int size = customerCertificates.size();
		if (size > 0) {
			if (size == 1) {
				if (customerCertificates.get(0).idTypeName.contains("身份证")) {
					isShowOtherView.setVisibility(View.GONE);
					isShowing = false;
				}else {
					isShowOtherView.setVisibility(View.VISIBLE);
					isShowing = true;
				}
			}else {
				isShowOtherView.setVisibility(View.VISIBLE);
				isShowing = true;
			}
		}else {
			isShowOtherView.setVisibility(View.GONE);
			isShowing = false;
		}
	}

	//选择国籍
	private void selectCounty() {
		// The result comes back in onActivityResult under ACTIVITY_SELECT_COUNTY.
		Intent countryIntent = new Intent(this, IElongChooseCountryActivity.class);
		startActivityForResult(countryIntent, ACTIVITY_SELECT_COUNTY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 选择国籍成功返回
			if (requestCode == ACTIVITY_SELECT_COUNTY) {
				// The picker returns the country as a serializable "country" extra; a null one
				// leaves the current choice unchanged.
				county = (IElongCountryInfo) data.getSerializableExtra("country");
				if (county != null) {
					countryView.setCustomerOptionContent(county.getCountryName());
				}
			}
		}
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		super.onTaskPost(request, t);
		// A null reply, empty content or bad JSON ends handling with no message.
		if (t == null) {
			return;
		}
		JSONObject obj = null;
		try {
			if (StringUtils.isEmpty(((StringResponse) t).getContent())) {
				return;
			}
			obj = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			return;
		}
		// The API enum stored on the request decides which success message to show.
		MyElongAPI myElongAPI = (MyElongAPI) request.getRequestOption()
				.getHusky();
		if (obj != null) {

			//检查全局错误
			if (!checkNetworkResponse(obj)) {
				return;
			}

			// Both success branches set RESULT_OK so the caller can reload, then leave.
			switch (myElongAPI) {
			//新增
			case customer:
				setResult(RESULT_OK);
				ToastUtils.showToast(this, "新增成功");
				back();
				break;
				//编辑
			case customerRefresh:
				setResult(RESULT_OK);
				ToastUtils.showToast(this, "编辑成功");
				back();
				break;
			default:
				break;
			}
		}
	}

	private void popupDateSeclete() {
		// The current time, taken when the dialog opens, is the upper limit for the chosen date.
		final Calendar calendar = CalendarUtils.getCalendarInstance();
		DatePickerDialog dpd = new DatePickerDialog(
				this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker,
							int year, int month, int day) {

						// DatePicker months start at 0, so one is added and single digits padded;
						// year 1990, month 0, day 5 gives "1990-01-05".
						String m = month + 1 > 9 ? month + 1 + "" : "0"
								+ (month + 1);
						String d = day > 9 ? day + "" : "0" + day;
						String date = year + "-" + m + "-" + d;
						dateFormat.setLenient(false);
						try {
							dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
							Date de = dateFormat.parse(date);
							Calendar birth = CalendarUtils.getCalendarInstance();
							birth.setTime(de);
							// A future date is refused with a toast and the previous birthday is
							// kept.
							if (birth.after(calendar)) {
								ToastUtils.showToast(MyElongCommonTravellerInformationControlActivity.this, "出生日期不能晚于当前日期");
							}else {
								birthDay = de;
								birthCalendar = birth;
								birthdayView.setCustomerOptionContent(date);
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}

					}
				}, birthCalendar.get(Calendar.YEAR), birthCalendar.get(Calendar.MONTH), birthCalendar.get(Calendar.DAY_OF_MONTH));

		dpd.show();

	}

	/**
	 * Callback for popupValueSelected, given the position in the list that was shown.
	 */
	public abstract class ValueSelectedListener {
		public abstract void OnValueSelected(int position);
	}

	/**
	 * Shows a single-choice list in a full-screen, focusable popup; picking a row calls the
	 * listener and closes it.
	 */
	private void popupValueSelected(String title,
			int selected, List<String> data, final ValueSelectedListener listener) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this, R.layout.checklist_item, R.id.checklist_item_text, data);

		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.myelong_customer_popwindow, null);
		final PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);

		// A transparent background lets the popup be dismissed by outside touches.
		window.setBackgroundDrawable(new ColorDrawable(0));
		TextView titleView = (TextView) v.findViewById(R.id.myelong_popwindow_title);
		titleView.setText(title);
		ListView list = (ListView) v.findViewById(R.id.popup_multicheck_list);

		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		list.setAdapter(adapter);
		// 超过5项时列表高度限制为5项
		if (adapter.getCount() > 5) {
			// Beyond five rows the list height is five times the first row's measured height; rows
			// 96 px tall give 480 px, and the rest scroll.
			View item = adapter.getView(0, null, list);
			item.measure(0, 0);
			ViewGroup.LayoutParams params = list.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = item.getMeasuredHeight() * 5;
			list.setLayoutParams(params);
		}

		// -1 leaves the list unchecked.
		if (selected != -1) {
			list.setItemChecked(selected, true);
			list.setSelection(selected);
		}

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (listener != null) {
					listener.OnValueSelected(position);
				}
				window.dismiss();
			}
		});
		v.findViewById(R.id.popup_multicheck_close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						window.dismiss();
					}
				});
		// Tapping the popup's outer container also closes it without a choice.
		v.findViewById(R.id.popup_multicheck_list_window).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						window.dismiss();
					}
				});
		window.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	/**
	 * getCurrent names the row's present type, and idNumber carries that row's number into its
	 * replacement.
	 */
	abstract public class ChangeSuccessListener {
		public String idNumber;
		public abstract void onChangeSuccess();
		public abstract String getCurrent();
		public String getIdNumber(){
			return idNumber;
		}
	}

	/**
	 * Called with the sex view's text on every change.
	 */
	abstract public class onContentChangeListener{
		public abstract void onContentChange(Editable s);
	}

	/**
	 * Used by the certificate adapter to report a delete tap at a row position.
	 */
	abstract public class CertificateDeleteListener{
		public abstract void onDeleteClick(int position);
	}

	/**
	 * Used by the certificate adapter to report a request to change a row's type.
	 */
	abstract public class CertificateChooseListener{
		public abstract void onChooseClick(int position);
	}

}
