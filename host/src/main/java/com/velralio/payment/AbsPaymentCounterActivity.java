/*
 * Runs the checkout screen for one order. It takes the order figures from intent extras and
 * fetches the pay products the server offers for the order. It turns them into a pay-method list,
 * merged with the user's saved bank cards, and then either hands off to a third-party pay screen
 * or builds a card form sized by the server's card-verification flags. Every network reply returns
 * through onTaskPost into processTask, which dispatches on the PaymentApi value of the request.
 * The handlers share state fields such as payFlag, payMethod, bankcardType, the need flags and the
 * CA amounts that the two facades push in through update. initLocalData must run before
 * initContentView, because it creates the facades that initContentView uses.
 */
package com.velralio.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.R;
import com.velralio.auth.entity.CreditCardType;
import com.velralio.auth.ui.AndroidLWavesTextView;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.utils.MathUtils;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.dialogutil.IHttpErrorConfirmListener;
import com.velralio.payment.base.BaseNetActivity;
import com.velralio.payment.base.PaymentConstants;
import com.velralio.payment.entity.Bankcard;
import com.velralio.payment.entity.BankcardHistory;
import com.velralio.payment.entity.BankcardHistoryResponse;
import com.velralio.payment.entity.CashAccount;
import com.velralio.payment.entity.CreditCardInfo;
import com.velralio.payment.entity.DebitCard;
import com.velralio.payment.entity.PaymentEntity;
import com.velralio.payment.entity.PaymentProduct;
import com.velralio.payment.entity.PaymentProductAttribute;
import com.velralio.payment.entity.PaymentTag;
import com.velralio.payment.entity.PaymentType;
import com.velralio.payment.entity.ValidCreditCardEntity;
import com.velralio.payment.entity.VerifyCreditCardForNewResponse;
import com.velralio.payment.entity.request.GetPayProdsRequest;
import com.velralio.payment.entity.request.PayRequest;
import com.velralio.payment.extraction.facade.BusinessViewFacade;
import com.velralio.payment.extraction.facade.CashViewFacade;
import com.velralio.payment.paymethod.alipay.AlipayActivity;
import com.velralio.payment.paymethod.creditcard.CreditCardPayDefaultActivity;
import com.velralio.payment.paymethod.creditcard.CreditCardPayUtil;
import com.velralio.payment.paymethod.newbankcard.AddNewBankCardActivity;
import com.velralio.payment.paymethod.pay.BankCardUtil;
import com.velralio.payment.paymethod.pay.PayMethodAdapter;
import com.velralio.payment.paymethod.pay.PayMethodBean;
import com.velralio.payment.paymethod.pay.PayMethodType;
import com.velralio.payment.paymethod.pay.PayMethodUtil;
import com.velralio.payment.paymethod.quickpay.QuickPayRequstUtil;
import com.velralio.payment.paymethod.wxapi.WeiXinPayUtil;
import com.velralio.payment.paymethod.wxapi.WeiXinSharePayReceiver;
import com.velralio.payment.utils.CustomCalendarDialog;
import com.velralio.payment.utils.PaymentCountlyUtils;
import com.velralio.payment.utils.PaymentLogWriter;
import com.velralio.payment.utils.PaymentUtil;
import com.velralio.payment.utils.UserClientUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AbsPaymentCounterActivity extends BaseNetActivity<IResponse<?>> implements
		PaymentUtil.IValueSelectorListener, Observer {

	/**
	 * Tick length for the SMS resend countdown. Together with MILLIS_INFUTURE (60000) it gives 60
	 * one-second ticks before the button is re-enabled.
	 */
	private static final int COUNTDOWN_INTERVAL = 1000;
	private static final int MILLIS_INFUTURE = 60000;
	/**
	 * Selector id passed to onValueSelected for the certificate-type list. onClick passes the
	 * literal 1 to popupValueSingleCheckList, and this constant has the same value, so the
	 * callback is recognised.
	 */
	private static final int VALUE_SELECTOR_TYPE = 1;

	/**
	 * Request codes for startActivityForResult, matched again in onActivityResult. ACTIVITY_WX is
	 * also the payMethod value 0 that card payments set, so processPayResullt treats their
	 * payment_pay reply as a plain success check.
	 */
	public static final int ACTIVITY_WX = 0;
	public static final int ACTIVITY_ALIPAY_APP = 2;
	public static final int ACTIVITY_CASH_PAY = 9;
	public static final int ACTIVITY_ADD_NEW_CARD = 10;
	public static final int ACTIVITY_QQ_CLIENT_PAY = 12;

	/**
	 * Certificate type codes indexed by idType (0, 1 or 2, the selector positions).
	 * getCreditCardInfo and gotoQuickPay send IDTYPE_INDEX4CREDITCARD[idType] rather than the raw
	 * index.
	 */
	public static final int[] IDTYPE_INDEX4CREDITCARD = { 0, 4, 6 };// 新版信用卡选择的固定证件类型

	/**
	 * Read from the intent in initLocalData. When false, back() asks for confirmation instead of
	 * leaving at once.
	 */
	protected boolean isCanback = true;

	/* 从API获得的当前账户支持的支付方式 */
	private Map<PayMethodType, PayMethodBean> APIPayMethodMap = new HashMap<PayMethodType, PayMethodBean>();
	/* 排序后的支付方式（含有效的历史卡） */
	private SparseArray<PayMethodBean> orderlyPayMenthods = new SparseArray<PayMethodBean>();
	/* 从API获取的借贷记发行行名称信息 */
	private Map<Integer, String> bankNamesCredit = new HashMap<Integer, String>();
	/**
	 * Issuer names keyed by card category id, filled with the first name seen per category in
	 * parserAPIPayMethod. getBankName reads this map for card type 2 and the credit map for every
	 * other type.
	 */
	private Map<Integer, String> bankNamesDebit = new HashMap<Integer, String>();

	/**
	 * Raw getPayProds reply body. parserAPIPayMethod parses it, and gotoAddNewCard forwards it
	 * unchanged to the new-card screen.
	 */
	private String paymentJsonStr;
	private ListView paymethod_container;
	private PayMethodAdapter paymethodAdapter;

	// 从接口返回的需要的数据
	private String paymentUrl;

	/**
	 * The views below are not looked up here. update() receives them from BusinessViewFacade under
	 * string keys.
	 */
	protected TextView title;
	protected TextView foot1, foot2;
	protected TextView emergencyView;
	protected ImageView emergencySwitch;
	protected View emergencyContaniner;
	protected TextView payment_order_totalprice, payment_order_totalprice_tag;

	private static final String TAG = "BaseActivity";
	protected String orderId;

	protected String tradeToken;
	protected String notifyUrl;
	protected String weiXinProductName;
	/**
	 * Order total from the intent extra "totalPrice", defaulting to 0. requestServerData treats 0
	 * as an order that cannot be paid here.
	 */
	protected double totalPrice;
	/**
	 * Starts equal to totalPrice and is later replaced by the value CashViewFacade pushes through
	 * update. pay() sends it, rounded by doubleFormatReturnDouble, as the direct amount dc_amt.
	 */
	private double caProCash; // CA 抵扣后的应付
	protected String hotelName;

	/**
	 * Stays -1 until the subclass's setBizType assigns it. While it is -1, requestPayProds shows
	 * an error and sends nothing.
	 */
	protected int bizType = -1;

	protected AndroidLWavesTextView confirmPay;

	public WeiXinSharePayReceiver receiver;

	// 现金账户相关
	private boolean isOpenCA;// 是否是CA支付
	private CashViewFacade cashViewFacade;
	/**
	 * First read from the intent, then recomputed in parserAPIPayMethod as totalPrice minus the
	 * server's payAmount. A value above zero blocks third-party methods that cannot be mixed with
	 * CA, and it stops pay() from attaching a new CA part.
	 */
	private double caPayAmount; // 已经用CA支付的金额
	/**
	 * Pushed by CashViewFacade through update. It is the amount pay() caps the CA part against,
	 * and it is passed to both card pay requests.
	 */
	private double remainingAmount; // 页面剩余支付金额

	/**
	 * Taken from the card-verification response in parseVerifyCardInfoFromAPI and sent with
	 * credit-card and quick-pay requests.
	 */
	private int paymentProductId;

	private static int PAYFLAG_HISTORYCARD = 1;
	private static int PAYFLAG_NEWCARD = 2;
	/**
	 * Tells which card form is on screen. PAYFLAG_HISTORYCARD selects validHistoryCardLocalData
	 * and lets getHistoryId return the saved card's id; PAYFLAG_NEWCARD selects the new-card
	 * validators.
	 */
	private int payFlag = PAYFLAG_HISTORYCARD;

	private Button bt_payment_get_msgCode;// 获取验证码

	private ScrollView payment_newcardinfo_container, payment_bankcardhistory_container;
	// 公共
	private int bankcardType;// 信用卡1 储蓄卡2
	/**
	 * Set from a successful quickpay_getmsgcode reply. gotoQuickPay refuses to pay while it is
	 * empty, and the history form resets it to "" whenever the phone section is rebuilt.
	 */
	private String fastTradeNo;// 快捷请求

	// 银行卡信息
	private ImageView iv_bankcard_icon;
	/**
	 * Card category id from the verification response. It picks the bank icon, the bank name and
	 * the CreditCardType.Id sent with a new card.
	 */
	private int cardCategoryId;// 银行ID
	private TextView tv_bankcard_name, tv_bankcard_number, tv_bankcard_holdername, tv_bankcard_type;
	private View payment_change_paymethod;
	private String productCode, productSubCode;// 产品速码
	/**
	 * Each flag is true only when the verification response holds exactly 1. The flags decide
	 * which form sections are inflated and which checks the validators run.
	 */
	private boolean needCvv, needCertificateNo, needCardHolders, needCardHoldersPhone, needExpireDate;
	private boolean supportCa;

	// 持卡人信息
	private CustomRelativeLayout cr_holder_name;
	/**
	 * Copied from the holder-name field only after validCreditCardNeedData accepts it. It stays
	 * null for history cards.
	 */
	private String cardHolder;

	// 证件信息
	private CustomRelativeLayout certificate_number;
	private TextView tv_idtype_tip;
	/**
	 * Plain certificate number as entered. It is passed through PaymentUtil.encryptAndEncoding
	 * only when a request is built.
	 */
	private String idNo;
	/**
	 * Selected certificate index, 0 to 2. It is set by onValueSelected, where 0 also limits the
	 * field to 18 characters and turns on ID-card checks.
	 */
	private int idType;// 当前所选证件
	private String types[];
	private ArrayAdapter<?> typeAdapter;

	// 有效期
	private TextView common_newcreditcard_expire_time;// 有效期
	private View creditcard_expiretime_select;
	private View payment_iv_expire_detail;
	/**
	 * Zero means not chosen. Both are filled by the date dialog, or from a saved card's valid date
	 * when the history form is built. Request builders then send yearStr null and monthStr "0".
	 */
	private int expireYear, expireMonth;
	private String expireDate;

	// 尾号
	private String last4NumberStr;
	private CustomRelativeLayout last4NumberView;

	// cvv
	private CustomRelativeLayout cvvEdit;
	/**
	 * CVV accepted by a validator. It must be exactly 3 characters to be stored.
	 */
	private String verifyCode;

	// 手机
	private String historypHoneNumber;
	/**
	 * Starts as "" so the length() check in validHistoryCardLocalData can run before anything has
	 * been typed.
	 */
	private String phoneNumber = "";
	private CustomRelativeLayout phoneView;

	// 短信
	private CustomRelativeLayout et_payment_show_msgcode;

	// 快捷支付协议
	private TextView quickPayProtocol;
	private CheckBox checkBox;

	// 历史卡
	private List<Bankcard> historyCards = new ArrayList<Bankcard>();
	// 有效的历史支付卡
	private BankcardHistory historyPayCard;
	// 当前选中的历史卡
	private Bankcard payBankCard;
	// 临时存储，供标题中信息显示用
	private Bankcard tempPayBankCard;

	/**
	 * hasGetMsgCode is set when an SMS request is sent, and getMsgCodeCAState records whether CA
	 * was on at that moment. gotoQuickPay demands a fresh code if the CA switch has changed since.
	 */
	private boolean hasGetMsgCode = false;
	private boolean getMsgCodeCAState;

	/**
	 * Routes payment replies and the product id: 0 is card pay, 2 is ALIPAY, 4 is WEIXIN and 6 is
	 * QQPAY. processPayResullt, goToThirdPay and getPaymentProductId all switch on it.
	 */
	private int payMethod;
	/**
	 * Product and bank ids captured in parserAPIPayMethod, even when the matching method is
	 * switched off by config. onPayMethodItemClick and getPaymentProductId pass them to pay().
	 */
	private int productIdWeiXin;
	private int weiXinBankId;
	private int productIdAliClient;
	private int aliClientBankId;
	private int productIdQQClient;
	private int qqClientBankId;
	private View payment_iv_cvv_detail;

	/**
	 * Popup holding the saved-card list. It is kept so it can be closed once the picked card
	 * passes verification.
	 */
	private PopupWindow mWindow;

	@Override
	public void initLocalData(Bundle savedInstanceState) {
		// Every extra has a default, so a bare intent gives null strings, 0 amounts and isCanback
		// true.
		Intent intent = getIntent();

		orderId = intent.getStringExtra("orderId");
		hotelName = intent.getStringExtra("hotelName");
		weiXinProductName = intent.getStringExtra("weiXinProductName");
		totalPrice = intent.getDoubleExtra("totalPrice", 0);
		// Until CashViewFacade reports otherwise, the direct-pay amount is the whole order.
		caProCash = totalPrice;
		notifyUrl = intent.getStringExtra("notifyUrl");
		tradeToken = intent.getStringExtra("tradeToken");
		caPayAmount = intent.getDoubleExtra("caPayAmount", 0);
		isCanback = intent.getBooleanExtra("isCanback", true);

		// bizType is assigned before the facades are built and before any request, because
		// requestPayProds refuses while it is still -1.
		setBizType();
		businessFacade = new BusinessViewFacade(AbsPaymentCounterActivity.this);
		cashViewFacade = new CashViewFacade(AbsPaymentCounterActivity.this);

	}

	protected abstract void setBizType();

	private BusinessViewFacade businessFacade;

	@Override
	public void initContentView() {
		// The layout has to be set before initHeader and initConfirmButton look up their views.
		// The facades then fill in the description and price parts.
		setContentView(R.layout.payment_counter);
		PaymentCountlyUtils.sendPageOpen("paymentConfirmedPage", getClass().getSimpleName());
		initHeader();
		businessFacade.initDescriptionView();
		cashViewFacade.initPayPriceData();
		initConfirmButton();
		refreshBusinessViewStyle();
	}

	@Override
	public void requestServerData() {

		// An order total of 0 shows the already-paid dialog, which closes the screen with
		// RESULT_CANCELED.
		if (totalPrice == 0) {
			processHadSharePayResult();
		} else {
			// Without notifyUrl or tradeToken, tryRequestBefundToken is called. This class leaves
			// it empty and overridable; resolveGetTokenData is the path that later calls
			// requestPayProds.
			if (PaymentUtil.isEmptyString(notifyUrl) || PaymentUtil.isEmptyString(tradeToken)) {
				tryRequestBefundToken();
			} else {
				requestPayProds();
			}
			// Enabled here but left hidden. It only becomes visible when a card form is shown.
			confirmPay.setEnabled(true);
		}
	}

	private void initHeader() {
		title = (TextView) findViewById(R.id.payment_head_title);
		if (title != null) {
			title.setText(getString(R.string.payment_order_pay));
		}
	}

	private void initConfirmButton() {
		confirmPay = (AndroidLWavesTextView) findViewById(R.id.payment_counter_next);
		confirmPay.setOnClickListener(this);
		// The pay button starts disabled and gone, so nothing can be submitted before the pay
		// products and the card data have loaded.
		confirmPay.setEnabled(false);
		confirmPay.setVisibility(View.GONE);
	}

	/**
	 * Shows the form for a saved card that passed verification. It hides the method list and the
	 * new-card form, and finds the history container only once. The verification flags must be
	 * parsed before the sections are inflated. The container's first child is cleared so that
	 * picking another card rebuilds the form instead of stacking sections.
	 */
	private void initHistoryPayCardView(VerifyCreditCardForNewResponse resp) {
		if (payment_newcardinfo_container != null) {
			payment_newcardinfo_container.setVisibility(View.GONE);
		}

		if (paymethod_container != null) {
			paymethod_container.setVisibility(View.GONE);
		}

		if (payment_bankcardhistory_container == null) {
			payment_bankcardhistory_container = (ScrollView) findViewById(R.id.payment_bankcardhistory_container);
		}
		payment_bankcardhistory_container.setVisibility(View.VISIBLE);

		payFlag = PAYFLAG_HISTORYCARD;

		confirmPay.setVisibility(View.VISIBLE);

		parseVerifyCardInfoFromAPI(resp);

		LinearLayout historyPayCardContainer = (LinearLayout) payment_bankcardhistory_container.getChildAt(0);
		historyPayCardContainer.removeAllViews();

		// 银行卡基本信息
		View.inflate(this, R.layout.payment_counter_newcard_bankinfo_container, historyPayCardContainer);
		// initBankCardInfo fills the card number from the bankCardNumber field, so callers set
		// that field before calling this method. The lines below then overwrite the holder and
		// number from payBankCard.
		initBankCardInfo(payment_bankcardhistory_container);
		// 持卡人及卡号从历史卡信息中取出
		if (!PaymentUtil.isEmptyString(payBankCard)) {
			tv_bankcard_holdername.setText(payBankCard.getBankcardHolder());
			String numberShow = BankCardUtil.showMarkStr(PaymentUtil.decodingAndDecrypt(payBankCard.getBankcardNo()));
			tv_bankcard_number.setText(numberShow);
		}

		// 证件号码
		if (needCertificateNo && PaymentUtil.isEmptyString(payBankCard.getCertificateNo())) {
			View.inflate(this, R.layout.payment_counter_newcard_idinfo_container, historyPayCardContainer);
			initCertificateView(payment_bankcardhistory_container);
		}

		// 最后四位号
		if (bankcardType == 0 && !needCvv) {
			View.inflate(this, R.layout.payment_counter_last4number_container, historyPayCardContainer);
			initLast4NumberView(payment_bankcardhistory_container);
		}
		// cvv
		if ((bankcardType == 0 || bankcardType == 1) && needCvv) {
			View.inflate(this, R.layout.payment_counter_newcard_cvv_container, historyPayCardContainer);
			initCvvView(payment_bankcardhistory_container);
		}

		// 快捷支付/手机
		if ((bankcardType == 1 || bankcardType == 2) && needCardHoldersPhone) {
			View.inflate(this, R.layout.payment_counter_newcard_phone_container, historyPayCardContainer);
			initPhoneNumberView(payment_bankcardhistory_container);
			bindHistoryCardPhoneNumber();

			// 快捷支付/验证码
			View.inflate(this, R.layout.payment_counter_newcard_msgcode_container, historyPayCardContainer);
			initMsgCodeView(payment_bankcardhistory_container);
			fastTradeNo = "";
		}

		// 有效期的数据默认加载
		String expiriesDate = payBankCard.getBankcardValidDate();
		if (!PaymentUtil.isEmptyString(expiriesDate)) {
			String[] expiries = expiriesDate.split("-");
			expireYear = Integer.valueOf(expiries[0]);
			expireMonth = Integer.valueOf(expiries[1]);
		}
	}

	/**
	 * Sets the phone hint to the saved card's mobile number with characters 3 to 6 hidden. For
	 * example "12345678901" becomes "123****8901" followed by the leave-blank note. Numbers of 7
	 * characters or fewer leave the hint unchanged.
	 */
	private void bindHistoryCardPhoneNumber() {
		if (!PaymentUtil.isEmptyString(payBankCard)) {
			historypHoneNumber = payBankCard.getMobile();
		}

		if (PaymentUtil.isEmptyString(historypHoneNumber) || historypHoneNumber.length() <= 7) {
			return;
		}

		StringBuilder sb = new StringBuilder();
		char[] arr = historypHoneNumber.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			if (i > 2 && i < 7) {
				sb.append('*');
			} else {
				sb.append(arr[i]);
			}
		}
		if (needCardHoldersPhone) {
			phoneView.setHint(new StringBuilder(sb.toString()).append("(未更换可不填)").toString());
		}
	}

	@Override
	public void onClick(View v) {

		// Clicks are dropped while the window is locked, so a second tap cannot start another
		// request.
		if (isWindowLocked() || v == null) {
			return;
		}

		super.onClick(v);

		int id = v.getId();
		if (id == R.id.payment_counter_next) {

			confirmToPay();
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "confirmpay");

		} else if (id == R.id.payment_change_paymethod) {
			PayMethodUtil.popupPayMethodExchangeWindow(AbsPaymentCounterActivity.this, "选择支付方式", paymethodAdapter);
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "changemethod");

		} else if (id == R.id.certificate_type_select) {// 选择证件类型
			PaymentUtil.popupValueSingleCheckList(this, 1, getString(R.string.payment_select_paper_type), typeAdapter,
					idType, this);

		} else if (id == R.id.creditcard_expiretime_select) {// 选择有效期
			selectDate();

		} else if (id == R.id.payment_iv_expire_detail) { // detail
			PaymentUtil.showPopupDetailGuidance(this, 101);

		} else if (id == R.id.payment_iv_cvv_detail) {
			PaymentUtil.showPopupDetailGuidance(this, 100);

		} else if (id == R.id.quick_pay_instruction) {// 快捷支付协议
			// Tapping the agreement text flips the checkbox, so the text acts like part of the
			// box.
			checkBox.setChecked(!checkBox.isChecked());

		} else if (id == R.id.bt_payment_get_msgCode) { // 获取验证码
			reGetMsgCodeRequest();
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "getcode");

		}

	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		// The payment handling runs before the base class handles the same response.
		processTask(request, t);
		super.onTaskPost(request, t);
	}

	/**
	 * Central reply handler. It ignores replies whose request option is not a PaymentApi, parses
	 * the body as JSON once, and branches on the API. Any exception is logged and swallowed, so a
	 * malformed reply leaves the screen in whatever state it was in.
	 */
	public void processTask(ElongRequest request, IResponse<?> t) {

		try {
			if (request == null || t == null) {
				return;
			}
			if (!request.getRequestOption().getHusky().getClass().equals(PaymentApi.class)) {
				return;
			}

			JSONObject jsonObj = JSON.parseObject(t.toString());

			if (((PaymentApi) request.getRequestOption().getHusky()) == PaymentApi.myelong_getPayProdsByOrderId) {

				// The raw body is kept because gotoAddNewCard forwards the same string to the
				// new-card screen.
				paymentJsonStr = t.toString();
				parserAPIPayMethod();

			} else if (((PaymentApi) request.getRequestOption().getHusky()) == PaymentApi.quickpay_getmsgcode) {

				// 快捷短信验证
				boolean result = processQuickPayResult(jsonObj);
				// The countdown only starts after the server accepts the SMS request. The returned
				// fastTradeNo is what gotoQuickPay later checks for.
				if (result) {
					fastTradeNo = jsonObj.getString("fastTradeNo");
					regetMsgCodeButtonTimer(bt_payment_get_msgCode);
				}

			} else if (((PaymentApi) request.getRequestOption().getHusky()) == PaymentApi.quickpay_pay) {

				// 快捷支付
				boolean result = processQuickPayResult(jsonObj);
				if (result) {
					paySuccess();
				}

			} else if (((PaymentApi) request.getRequestOption().getHusky()) == PaymentApi.payment_VerifyCreditCardForNew) {
				processHistoryCardValidResult(jsonObj);

			} else if (((PaymentApi) request.getRequestOption().getHusky()) == PaymentApi.payment_ValidCreditCard) {
				processLastFourNumCheckResult(jsonObj);

			} else if (((PaymentApi) request.getRequestOption().getHusky()) == PaymentApi.payment_get_bankcard_history) {
				processCardhistoryFromAPI(t);

			} else if (((PaymentApi) request.getRequestOption().getHusky()) == PaymentApi.myelong_cashAmountByBizType) {
				cashViewFacade.processCAInfoFromCashAccount(t);

			} else if (((PaymentApi) request.getRequestOption().getHusky()) == PaymentApi.payment_pay) {

				// checkResponseIsError returns true for an error reply, and only a reply without
				// an error goes on to the per-method handling.
				boolean result = checkResponseIsError(t.toString());
				if (!result) {
					processPayResullt(t);
				}

			}

		} catch (Exception e) {
			PaymentLogWriter.logException(TAG, "", e);
		}

	}

	/**
	 * Handles the last-four check for a saved credit card. Error "1055" shows the mismatch
	 * message. Error "1056" offers a dialog whose confirm opens the add-card screen, in debit
	 * style for type 2 and credit style otherwise. Any other error goes to checkResponseIsError.
	 * On success the server's card number is decrypted and its last four characters are compared
	 * with what was typed; only a match starts payment.
	 */
	private void processLastFourNumCheckResult(JSONObject obj) {
		boolean IsError = obj.getBooleanValue("IsError");

		if (IsError) {
			String errorCode = obj.getString("ErrorCode");
			if ("1055".equals(errorCode)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_creditcardlastnumberfail));
			} else if ("1056".equals(errorCode)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this, "为了保障您的账户安全，请在新增客史中输入完整卡信息",
						new IHttpErrorConfirmListener() {
							@Override
							public void onHttpErrorConfirm(ElongRequest request) {
								if (bankcardType == 2) {
									gotoAddNewCard(NEW_CARD_STYLE_DEBIT);
								} else {
									gotoAddNewCard(NEW_CARD_STYLE_CREDIT);
								}
							}

							@Override
							public void onHttpContinue(ElongRequest request) {
							}
						});
			} else {
				checkResponseIsError(obj.toString());
			}
		} else {
			ValidCreditCardEntity validCreditCardEntity = JSON.toJavaObject(obj,
					ValidCreditCardEntity.class);
			CreditCardInfo realCreditCardForPay = validCreditCardEntity.getCreditCardInfo();
			if (PaymentUtil.isEmptyString(realCreditCardForPay)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_creditcardlastnumberfail));
			} else {
				// 解密
				String creditCardNo = PaymentUtil
						.decodingAndDecrypt(realCreditCardForPay.CreditCardNumber);

				if (PaymentUtil.isEmptyString(creditCardNo)) {
					PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_creditcardlastnumberfail));
				} else {

					// The CVV typed on this screen is put into the server's card record so it
					// travels with that card.
					if (needCvv) {
						realCreditCardForPay.VerifyCode = verifyCode;
					}
					// For example, a decrypted number ending in "4321" gives "4321", and payment
					// goes ahead only if the user typed exactly "4321". A decrypted string shorter
					// than 4 characters throws, and processTask catches it.
					String realLast4Num = creditCardNo.substring(creditCardNo.length() - 4);

					if (!PaymentUtil.isEmptyString(realLast4Num)
							&& !PaymentUtil.isEmptyString(last4NumberStr)
							&& last4NumberStr.length() > 0
							&& last4NumberStr.length() < 5
							&& realLast4Num.equals(last4NumberStr)) {
						historyCardPay(realCreditCardForPay);
					} else {
						PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_creditcardlastnumberfail));
					}

				}
			}
		}
	}

	private void historyCardPay(CreditCardInfo creditCardInfo) {
		// payMethod 0 makes the payment_pay reply go to the plain success check in
		// processPayResullt.
		payMethod = ACTIVITY_WX;

		CreditCardPayUtil.requestPay(this, orderId, remainingAmount, notifyUrl, tradeToken, bizType,
				creditCardInfo, totalPrice, isOpenCA, caPayAmount, paymentProductId);

	}

	private void processPayResullt(IResponse<?> t) {
		// 根据对应的支付方式，做相应的处理
		switch (payMethod) {
		case 0:
			boolean result = checkResponseIsError(t.toString());
			if (!result) {
				paySuccess();
			}
			break;
		case 2:
		case 4:
		case 6:
			JSONObject obj = JSON.parseObject(t.toString());
			paymentUrl = obj.getString("pay_url");
			goToThirdPay();
			break;
		}

	}

	private boolean processQuickPayResult(JSONObject jsonObj) {
		// getBooleanValue yields false when "IsError" is absent, so a reply without the key counts
		// as success. An error shows the server message, or a generic text when that message is
		// empty.
		boolean IsError = jsonObj.getBooleanValue("IsError");
		if (IsError) {
			String msg = jsonObj.getString("ErrorMessage");
			msg = PaymentUtil.isEmptyString(msg) ? "未知错误" : msg;
			PaymentUtil.showInfo(AbsPaymentCounterActivity.this, msg);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Handles verification of a saved card picked from the list. validResult 0 shows the server's
	 * reason. An international card shows a notice but continues. A valid card closes the popup,
	 * becomes payBankCard, and gets its form built. A JSON error falls back to showing the full
	 * method list.
	 */
	private void processHistoryCardValidResult(JSONObject obj) {
		boolean IsError = true;
		try {
			IsError = obj.getBooleanValue("IsError");
			String errorMessage = obj.getString("ErrorMessage");
			String validDescMessage = obj.getString("validDescMessage");
			int validResult = obj.getIntValue("validResult");

			if (IsError) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						PaymentUtil.isEmptyString(errorMessage) ? getString(R.string.payment_unknown_error)
								: errorMessage);
			} else {
				if (validResult == 0) {
					// 卡无效
					PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
							PaymentUtil.isEmptyString(validDescMessage) ? "未知错误" : validDescMessage);
				} else {
					// 解析VerifyCreditCardForNewResponse数据，然后按照此逻辑进行
					VerifyCreditCardForNewResponse resp = JSON.parseObject(obj.toString(),
							VerifyCreditCardForNewResponse.class);
					if (resp.getInternationalCard() == 1) {
						PaymentUtil.showInfo(this,
								getResources()
										.getString(R.string.payemnt_add_new_bankcard_internationalCard));
					}
					// 有效卡跳转
					dismissWindow(mWindow);
					businessFacade.setFootViewAtt(false);// 选择银行卡支付时fot1不显示
					// The picked card only replaces payBankCard after verification succeeds, so a
					// rejected pick leaves the earlier selection in place.
					payBankCard = tempPayBankCard;
					bankCardNumber = payBankCard.getBankcardNo();
					initHistoryPayCardView(resp);
				}
			}
		} catch (JSONException e) {

			if (PaymentConfig.DEBUG) {
				PaymentLogWriter.logException(TAG, "", e);
			}

			// 出现异常时默认卡信息验证出错，继续进行
			processPayMethodWithCardHistory(true);
		}
	}

	private void processCardhistoryFromAPI(IResponse<?> t) {
		// A failed history request, including an expired login, still shows the API methods
		// without saved cards.
		boolean result = checkResponseIsError(t.toString());
		if (result) {

			// 网络请求失败的情况(可能网络故障或者登录session失效)
			processPayMethodWithCardHistory(true);

		} else {

			// 网络请求成功的情况，可能有卡或者无卡
			BankcardHistoryResponse cardhistory = JSON.parseObject(t.toString(),
					BankcardHistoryResponse.class);

			if (PaymentUtil.isEmptyString(cardhistory)) {
				// 处理返回空的状况
				historyCards.clear();
				processPayMethodWithCardHistory(true);

			} else {

				// 有卡的情况
				if (!PaymentUtil.isEmptyString(cardhistory.getBankcardHistoryHistoryList())
						&& cardhistory.getBankcardHistoryHistoryList().size() > 0) {

					List<BankcardHistory> bankcardHistoryList = cardhistory
							.getBankcardHistoryHistoryList();

					historyCards.clear();

					// Only cards with validResult 1 enter the list. A later card with a product
					// attribute replaces an earlier one as historyPayCard, so the last such card
					// in the reply wins.
					for (BankcardHistory historyCard : bankcardHistoryList) {
						// 检查是否有可自动支付的历史卡
						if (!PaymentUtil.isEmptyString(historyCard.getPaymentProductAttribute())) {
							historyPayCard = historyCard;
						}

						Bankcard card = historyCard.getBankcard();
						if (card.getValidResult() == 1) {
							historyCards.add(card);
						}
					}
				}

				// 筛选出可以直接展示的最匹配的卡
				if (!PaymentUtil.isEmptyString(historyPayCard)
						&& cardhistory.getShowAllPayProducts() == 1) {

					// When the server marks a card as directly payable (showAllPayProducts 1), the
					// method list is built but hidden, and that card's form opens with its product
					// attribute converted into a verification response.
					PaymentProductAttribute cardAtt = historyPayCard.getPaymentProductAttribute();
					payBankCard = historyPayCard.getBankcard();
					bankCardNumber = payBankCard.getBankcardNo();

					processPayMethodWithCardHistory(false);
					businessFacade.setFootViewAtt(true);
					initHistoryPayCardView(BankCardUtil.convertProductAttribute2ValidResponse(
							cardAtt, payBankCard));

				} else {// 展示所有的卡
					processPayMethodWithCardHistory(true);
				}
			}
		}
	}

	/**
	 * 处理历史卡和默认支付卡的显示情况
	 * 
	 * @param showPayMethodList
	 *            是否显示支付方式列表
	 */
	public void processPayMethodWithCardHistory(boolean showPayMethodList) {
		// Rebuilds the shared SparseArray that the adapter renders. API methods go under their
		// tagIndex, which parserAPIPayMethod assigns as 0, 1, 2 and so on in the order they first
		// appear. Saved cards follow from size() onward. For example, three API methods fill keys
		// 0 to 2 and two cards take keys 3 and 4.
		orderlyPayMenthods.clear();

		// 添加API接口内容
		if (APIPayMethodMap.size() > 0) {
			for (PayMethodBean pmb : APIPayMethodMap.values()) {
				orderlyPayMenthods.put(pmb.getTagIndex(), pmb);
			}
		}

		// 添加历史卡内容
		if (historyCards.size() > 0) {
			int countIndex = orderlyPayMenthods.size();

			for (Bankcard card : historyCards) {
				PayMethodBean methodBean = new PayMethodBean();
				methodBean.setMethodType(PayMethodType.BANKCARD);
				methodBean.setHistoryCard(card);
				orderlyPayMenthods.put(countIndex, methodBean);
				countIndex++;
			}
		}

		// The adapter holds this same SparseArray, so after the first setup a notifyDataSetChanged
		// is enough. The adapter is only created while the ListView has none.
		if (paymethod_container != null && paymethod_container.getAdapter() != null) {
			paymethodAdapter.notifyDataSetChanged();
		} else {
			if (paymethod_container == null) {
				paymethod_container = (ListView) findViewById(R.id.payment_counter_method_container);
			}
			if (paymethod_container.getAdapter() == null) {
				paymethodAdapter = new PayMethodAdapter(AbsPaymentCounterActivity.this,
						orderlyPayMenthods);
			}
			paymethod_container.setAdapter(paymethodAdapter);
		}

		PaymentUtil.setListViewHeightBasedOnChildren(paymethod_container);

		// Showing the list hides both card forms. Otherwise the list is hidden and the caller
		// shows a card form.
		if (showPayMethodList) {

			if (payment_newcardinfo_container != null) {
				payment_newcardinfo_container.setVisibility(View.GONE);
			}
			if (payment_bankcardhistory_container != null) {
				payment_bankcardhistory_container.setVisibility(View.GONE);
			}
			paymethod_container.setVisibility(View.VISIBLE);
			businessFacade.setFootViewAtt(true);
		} else {
			paymethod_container.setVisibility(View.GONE);
		}

	}

	private void goToThirdPay() {
		// Without a pay URL from the reply, an error message is shown and nothing is opened.
		if (PaymentUtil.isEmptyString(paymentUrl)) {
			PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_cant_get_paymentpage));
			return;
		}

		switch (payMethod) {
		case 4:
			// The WEIXIN screen is started with request code 0, which equals ACTIVITY_WX, so
			// onActivityResult maps its result to success or a reload.
			Intent intent = new Intent(this, PaymentConfig.getWxPayActivity());
			intent.putExtra("wxPaymentUrl", paymentUrl);
			startActivityForResult(intent, 0);
			break;
		case 2:
			gotoAliPay();
			break;

		}
	}

	private void gotoAliPay() {
		Intent intent = new Intent(this, AlipayActivity.class);
		intent.putExtra("OrderID", orderId);
		intent.putExtra("PaymentUrl", paymentUrl);
		startActivityForResult(intent, ACTIVITY_ALIPAY_APP);
	}

	/**
	 * Sends a payment_pay request for a third-party method. The reply is handled by processTask
	 * and then processPayResullt according to payMethod. Any exception while building the request
	 * is only logged, so no request is sent.
	 */
	private void pay(String productBody, int payment_method, int payment_provider_id, int external_bank_id) {
		try {
			PayRequest payRequest = new PayRequest();

			// A CA part is attached only when CA is switched on and nothing has been paid by CA
			// yet. Its amount is the smaller of remainingAmount and totalPrice: with a total of
			// 300, a remaining amount of 120 gives 120 and one of 500 gives 300.
			if (isOpenCA && caPayAmount == 0) {
				CashAccount ca = new CashAccount();
				if (remainingAmount > totalPrice) {
					ca.setCaAmt(totalPrice);
				} else {
					ca.setCaAmt(remainingAmount);
				}
				ca.setMemberCardNo(UserClientUtil.getCardNo() + "");
				ca.setCaCurrency(4601);
				payRequest.ca = ca;
			}

			DebitCard dc = new DebitCard();
			String body = "";
			String subject = "";
			// The hotel name is the body and subject when present; otherwise weiXinProductName is
			// used.
			if (!StringUtils.isEmpty(hotelName)) {
				body = hotelName;
				subject = body;
			} else {
				body = weiXinProductName;
				subject = body;
			}
			dc.body = body;
			dc.dc_amt = PaymentUtil.doubleFormatReturnDouble(caProCash);
			dc.dc_currency = 4601;
			dc.dc_customer_service_amt = 0.00;
			dc.external_bank_id = external_bank_id;
			dc.payment_method = payment_method;
			dc.payment_provider_id = payment_provider_id;
			dc.return_url = "alipay:back";
			dc.cancel_url = "";
			dc.subject = subject;
			payRequest.dc = dc;

			payRequest.cardNo = UserClientUtil.getCardNo();
			payRequest.order_id = orderId;

			// The product id comes from payMethod, so payMethod has to be set before pay() is
			// called.
			payRequest.payment_product_id = getPaymentProductId();
			payRequest.total_amt = totalPrice;
			payRequest.business_type = String.valueOf(bizType);
			payRequest.notify_url = notifyUrl;
			payRequest.trade_no = tradeToken;

			requestHttp(payRequest, PaymentApi.payment_pay, StringResponse.class, true);
		} catch (Exception e) {
			PaymentLogWriter.logException(TAG, "", e);
		}

	}

	/**
	 * Maps payMethod to the product id captured in parserAPIPayMethod. Any value other than 4, 2
	 * or 6 gives 0.
	 */
	private int getPaymentProductId() {
		int id = 0;
		switch (payMethod) {
		case 4:
			id = productIdWeiXin;
			break;
		case 2:
			id = productIdAliClient;
			break;
		case 6:
			id = productIdQQClient;
			break;
		}
		return id;
	}

	protected void setPriceInfo() {
		// For example, a totalPrice of 128.5 is handed to the facade as "￥ " followed by
		// MathUtils.doubleFormat's rendering of 128.5.
		setPriceData("￥ " + MathUtils.doubleFormat(totalPrice), "订单总价");
	}

	protected void setPriceData(String totalPrice, String priceTag) {
		businessFacade.setPriceData(totalPrice, priceTag);
	}

	protected void tryRequestBefundTokenPopDialog() {
		// Confirming the dialog retries tryRequestBefundToken; the other choice does nothing.
		PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_try_get_trade_token),
				new IHttpErrorConfirmListener() {

					@Override
					public void onHttpErrorConfirm(ElongRequest request) {
						tryRequestBefundToken();
					}

					@Override
					public void onHttpContinue(ElongRequest request) {
					}
				}, true);
	}

	/**
	 * Asks the server for the order's pay products. Card number and session token are added only
	 * when logged in. The reply comes back through processTask as myelong_getPayProdsByOrderId.
	 */
	protected void requestPayProds() {
		if (bizType == -1) {
			PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_get_paytype_error));
			return;
		}
		try {
			GetPayProdsRequest getPayProdsRequest = new GetPayProdsRequest();
			getPayProdsRequest.bizType = bizType;
			getPayProdsRequest.language = 7801;
			getPayProdsRequest.orderId = orderId;
			getPayProdsRequest.orderAmount = totalPrice;
			getPayProdsRequest.tradeToken = tradeToken;
			getPayProdsRequest.channelType = PaymentConstants.CHANNEL_TYPE;

			if (UserClientUtil.isLogin()) {
				getPayProdsRequest.cardNo = UserClientUtil.getCardNo();
				getPayProdsRequest.accessToken = UserClientUtil.getSessionToken();
			}

			requestHttp(getPayProdsRequest, PaymentApi.myelong_getPayProdsByOrderId, StringResponse.class, true);
		} catch (Exception e) {
			PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_get_payprod_error));
		}
	}

	/**
	 * Turns the pay-products reply into APIPayMethodMap and the bank-name maps. A missing body, an
	 * unparsable body or an empty tag list shows the retry dialog, and any exception does the
	 * same. Each supported product kind adds one PayMethodBean the first time it appears, taking
	 * the next methodIndex, while its CA support is merged in for every product of that kind.
	 * processPayMethodData runs once the whole tree has been read.
	 */
	private void parserAPIPayMethod() {
		if (PaymentUtil.isEmptyString(paymentJsonStr)) {
			tryGetPayMethod();
		} else {
			try {
				PaymentEntity paymentEntity = JSON.parseObject(paymentJsonStr, PaymentEntity.class);

				if (PaymentUtil.isEmptyString(paymentEntity)) {
					tryGetPayMethod();
				} else {

					List<PaymentTag> tags = paymentEntity.getPaymentTags();

					if (PaymentUtil.isEmptyString(tags) || tags.size() < 1) {
						tryGetPayMethod();
					} else {
						// A non-zero order amount with nothing left to pay means the order has
						// already been settled, so the already-paid dialog is shown and nothing is
						// parsed.
						if (paymentEntity.getOrderAmount() != 0 && paymentEntity.getPayAmount() == 0) {
							processHadSharePayResult();
							return;
						}
						// The gap between the local total and the server's pay amount counts as
						// already paid by CA. For example, 500 minus 380 gives 120.
						caPayAmount = totalPrice - paymentEntity.getPayAmount();
						// 处理数据
						APIPayMethodMap.clear();
						bankNamesCredit.clear();
						bankNamesDebit.clear();
						// methodIndex counts distinct method kinds, not products, so the tagIndex
						// values stay contiguous. processPayMethodWithCardHistory relies on this
						// when it appends saved cards after size().
						int methodIndex = 0;

						for (int i = 0, len = tags.size(); i < len; i++) {
							PaymentTag tag = tags.get(i);
							List<PaymentType> types = tag.getPaymentTypes();

							if (PaymentUtil.isEmptyString(types) || types.size() < 1) {
								continue;
							}
							for (int j = 0, typeLen = types.size(); j < typeLen; j++) {
								PaymentType type = types.get(j);
								List<PaymentProduct> products = type.getPaymentProducts();
								if (PaymentUtil.isEmptyString(products) || products.size() < 1) {
									continue;
								}
								for (int k = 0, productsLen = products.size(); k < productsLen; k++) {
									PaymentProduct p = products.get(k);
									String productCode = p.getProductCode();
									String productSubCode = p.getProductSubCode();
									int productId = p.getProductId();
									boolean supportCA = p.getSupportCA();
									int bankId = p.getBankId();

									PayMethodBean pmb;

									if ("0000".equals(productCode) || "1000".equals(productCode)) {
										// 信用卡
										if (!APIPayMethodMap.containsKey(PayMethodType.CREDIT)) {
											// Both code "0000" and code "1000" map to the single
											// CREDIT entry. The bank name is kept only for the
											// first product seen per category.
											pmb = getPayMethodBean(productCode, methodIndex,
													p.getPromtionText(), supportCA, PayMethodType.CREDIT);// 人为的进行排序
											methodIndex++;
											APIPayMethodMap.put(PayMethodType.CREDIT, pmb);
										}
										PayMethodUtil.updateSupportCAInfo(APIPayMethodMap,
												PayMethodType.CREDIT, supportCA);

										if (!bankNamesCredit.containsKey(p.getCategoryId())) {
											bankNamesCredit.put(p.getCategoryId(),
													p.getProductNameCN());
										}
									} else if (String.valueOf(4201).equals(productCode)
											&& String.valueOf(4307).equals(productSubCode)) {
										// 支付宝
										productIdAliClient = productId;
										// The product and bank ids are recorded for every matching
										// product, so the last one in the reply is what pay()
										// uses.
										aliClientBankId = bankId;
										if (!APIPayMethodMap.containsKey(PayMethodType.ALIPAY)) {
											pmb = getPayMethodBean(productCode, methodIndex,
													p.getPromtionText(), supportCA,
													PayMethodType.ALIPAY);// 人为的进行排序
											methodIndex++;
											APIPayMethodMap.put(PayMethodType.ALIPAY, pmb);
										}
										PayMethodUtil.updateSupportCAInfo(APIPayMethodMap,
												PayMethodType.ALIPAY, supportCA);

									} else if (String.valueOf(4222).equals(productCode)
											&& String.valueOf(4311).equals(productSubCode)) {
										// 微信
										productIdWeiXin = productId;
										weiXinBankId = bankId;

										// The WEIXIN entry is listed only when
										// PaymentConfig.WEIXIN_USABLE is on; its ids are captured
										// either way.
										if (PaymentConfig.WEIXIN_USABLE) {
											if (!APIPayMethodMap.containsKey(PayMethodType.WEIXIN)) {
												pmb = getPayMethodBean(productCode,
														methodIndex, p.getPromtionText(),
														supportCA, PayMethodType.WEIXIN);// 人为的进行排序
												methodIndex++;
												APIPayMethodMap.put(PayMethodType.WEIXIN, pmb);
											}
											PayMethodUtil.updateSupportCAInfo(APIPayMethodMap,
													PayMethodType.WEIXIN, supportCA);
										}

									} else if ("1001".equals(productCode)) {
										// 借记卡
										if (!APIPayMethodMap.containsKey(PayMethodType.DEBIT)) {
											pmb = getPayMethodBean(productCode, methodIndex,
													p.getPromtionText(), supportCA,
													PayMethodType.DEBIT);// 人为的进行排序
											methodIndex++;
											APIPayMethodMap.put(PayMethodType.DEBIT, pmb);
										}
										PayMethodUtil.updateSupportCAInfo(APIPayMethodMap,
												PayMethodType.DEBIT, supportCA);
										if (!bankNamesDebit.containsKey(p.getCategoryId())) {
											bankNamesDebit.put(p.getCategoryId(),
													p.getProductNameCN());
										}
									} else if (String.valueOf(4222).equals(productCode)
											&& String.valueOf(4316).equals(productSubCode)) {
										// 朋友代付
										if (UserClientUtil.isLogin()) {
											if (!APIPayMethodMap.containsKey(PayMethodType.WXSHAREPAY)) {
												pmb = getPayMethodBean(productCode,
														methodIndex, p.getPromtionText(),
														supportCA, PayMethodType.WXSHAREPAY);// 人为的进行排序
												methodIndex++;
												APIPayMethodMap.put(PayMethodType.WXSHAREPAY, pmb);
											}
											PayMethodUtil.updateSupportCAInfo(APIPayMethodMap,
													PayMethodType.WXSHAREPAY, supportCA);
										}
									} else if (String.valueOf(4224).equals(productCode)
											&& String.valueOf(4314).equals(productSubCode)) {
										productIdQQClient = productId;
										qqClientBankId = bankId;

										// The QQPAY entry depends on PaymentConfig.QQ_PAY_USABLE,
										// just as WEIXIN depends on its own flag.
										if (PaymentConfig.QQ_PAY_USABLE) {
											// QQ钱包
											if (!APIPayMethodMap.containsKey(PayMethodType.QQPAY)) {
												pmb = getPayMethodBean(productCode, methodIndex,
														p.getPromtionText(), supportCA,
														PayMethodType.QQPAY);// 人为的进行排序
												methodIndex++;
												APIPayMethodMap.put(PayMethodType.QQPAY, pmb);
											}
											PayMethodUtil.updateSupportCAInfo(APIPayMethodMap,
													PayMethodType.QQPAY, supportCA);
										}
									}
								}
							}
						}
						processPayMethodData();

					}
				}

			} catch (Exception e) {
				tryGetPayMethod();
				e.printStackTrace();
			}
		}
	}

	private void processPayMethodData() {
		// Hides the card forms and the pay button and clears hasGetMsgCode before the list is
		// rebuilt.
		setContainersGONE();
		hasGetMsgCode = false;
		// Logged-in users get CA data and a card-history request, whose reply in
		// processCardhistoryFromAPI builds the list. Guests get the API methods at once.
		if (UserClientUtil.isLogin()) {
			cashViewFacade.setCaPayAmount(caPayAmount);
			cashViewFacade.processCAInfoFromAPI();
			BankCardUtil.getBankcardHistory(this, bizType);
		} else {
			processPayMethodWithCardHistory(true);
		}
	}

	private void setContainersGONE() {
		if (payment_newcardinfo_container != null) {
			payment_newcardinfo_container.setVisibility(View.GONE);
		}
		if (payment_bankcardhistory_container != null) {
			payment_bankcardhistory_container.setVisibility(View.GONE);
		}

		cashViewFacade.setCAContainerGone(false, false);
		confirmPay.setVisibility(View.GONE);
	}

	/**
	 * 点击不同支付方式的响应
	 * 
	 */
	public void onPayMethodItemClick(PayMethodBean methodBean) {
		// Handles a tap on a pay-method row. ALIPAY, WEIXIN, WXSHAREPAY and QQPAY are refused when
		// the method cannot be mixed with CA while CA is on or something is already paid by CA.
		// BANKCARD rows do nothing here; saved cards are handled in onBankCardItemClick.
		if (PaymentUtil.isEmptyString(methodBean)) {
			return;
		}

		switch (methodBean.getMethodType()) {
		case ALIPAY:
			if (!methodBean.isSupportPayWithCA() && (isOpenCA || caPayAmount > 0)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_cannot_mix_ca_and_alipay));
				return;
			}
			// payMethod is set before pay() so that the product id and the reply routing match
			// ALIPAY.
			payMethod = 2;
			pay("", 4307, 4201, aliClientBankId);
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "alipay");
			break;
		case WEIXIN:
			if (!methodBean.isSupportPayWithCA() && (isOpenCA || caPayAmount > 0)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_cannot_mix_ca_and_weixin));
				return;
			}
			payMethod = 4;
			// The app must be installed and usable before a WEIXIN request is sent. Otherwise only
			// a warning is shown.
			if (!WeiXinPayUtil.weixinisInstall(this)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_weixin_install_warning));
			} else if (!WeiXinPayUtil.weixinUsable(this)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_weixin_version_warning));
			} else {
				pay("", 4311, 4222, weiXinBankId);
				PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "wechat");
			}
			break;
		case WXSHAREPAY:// 微信朋友代付
			if (!methodBean.isSupportPayWithCA() && (isOpenCA || caPayAmount > 0)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_cannot_mix_ca_and_wxsharepay));
				return;
			}
			// Shared payment sends no payment_pay request. It builds a JSON body with the order,
			// bizType, the card number (0 for guests) and the pay type list, and WeiXinPayUtil
			// turns it into a URL to share.
			JSONObject JsonStr = new JSONObject();
			JsonStr.put("orderId", orderId);
			JsonStr.put("bizType", bizType);
			if (UserClientUtil.isLogin()) {
				JsonStr.put("cardNo", UserClientUtil.getCardNo());
			} else {
				JsonStr.put("cardNo", 0L);
			}
			List<String> payTypes = new ArrayList<String>();
			payTypes.add(String.valueOf(4316));
			JsonStr.put("payTypes", payTypes);
			String sharePayUrl = WeiXinPayUtil.getSharePayUrl(JsonStr.toString());
			WeiXinPayUtil.sendFriendToPay(this, sharePayUrl);
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "friendspay");
			break;
		case DEBIT:
			// DEBIT and CREDIT rows open the add-card screen, whose result comes back under
			// ACTIVITY_ADD_NEW_CARD.
			gotoAddNewCard(NEW_CARD_STYLE_DEBIT);
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "depositcard");
			break;
		case CREDIT:
			gotoAddNewCard(NEW_CARD_STYLE_CREDIT);
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "creditcard");
			break;
		case BANKCARD:
			break;
		case QQPAY:
			if (!methodBean.isSupportPayWithCA() && (isOpenCA || caPayAmount > 0)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_cannot_mix_ca_and_qqpay));
				return;
			}
			payMethod = 6;
			pay("", 4314, 4224, qqClientBankId);
			break;
		}

	}

	/**
	 * Values passed as the "card_type" extra to AddNewBankCardActivity.
	 */
	private final static String NEW_CARD_STYLE_CREDIT = "payment_creditcard";
	private final static String NEW_CARD_STYLE_DEBIT = "payment_debitcard";

	private void gotoAddNewCard(String flag) {
		Intent addIntent = new Intent(this, AddNewBankCardActivity.class);
		addIntent.putExtra("bizType", bizType);
		addIntent.putExtra("card_type", flag);
		addIntent.putExtra("paymentJsonStr", paymentJsonStr);
		// The result is read in onActivityResult, which needs a "resp" extra to build the new-card
		// form.
		startActivityForResult(addIntent, ACTIVITY_ADD_NEW_CARD);
	}

	// 历史卡Item点击处理
	public void onBankCardItemClick(PayMethodBean methodBean, PopupWindow window) {
		// Only BANKCARD rows carrying a saved card are accepted. The card is held in
		// tempPayBankCard while requestVerifyBankCardNum runs; the reply arrives as
		// payment_VerifyCreditCardForNew.
		if (PaymentUtil.isEmptyString(methodBean) || methodBean.getMethodType() != PayMethodType.BANKCARD
				|| PaymentUtil.isEmptyString(methodBean.getHistoryCard())) {
			return;
		}

		// An older popup that is still showing is closed before the new one is kept.
		setWindow(window);
		tempPayBankCard = methodBean.getHistoryCard();

		BankCardUtil.requestVerifyBankCardNum(this, bizType, PaymentConstants.CHANNEL_TYPE, 7801,
				tempPayBankCard.getBankcardNo(), String.valueOf(UserClientUtil.getCardNo()),
				tempPayBankCard.getCardHistoryId(), tempPayBankCard.getBankcardType());
		PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "cardlistpay");

	}

	private PayMethodBean getPayMethodBean(String methodCode, int methodIndex, String promotionText, boolean isSupportCA,
			PayMethodType methodType) {
		PayMethodBean pmb = new PayMethodBean();
		pmb.setProductCode(methodCode);
		// tagIndex becomes this method's key in orderlyPayMenthods, which sets its row position in
		// the list.
		pmb.setTagIndex(methodIndex);
		pmb.setPromotionText(promotionText);
		pmb.setSupportPayWithCA(isSupportCA);
		pmb.setMethodType(methodType);
		return pmb;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// A third-party screen returning OK finishes the payment. A cancel reloads the pay
		// products, which rebuilds the list and CA state. Other result codes are ignored.
		switch (requestCode) {
		case ACTIVITY_WX:
		case ACTIVITY_ALIPAY_APP:
		case ACTIVITY_QQ_CLIENT_PAY:
			if (resultCode == RESULT_OK) {
				paySuccess();
			} else if (resultCode == RESULT_CANCELED) {
				requestPayProds();
			}
			break;
		case ACTIVITY_CASH_PAY:
			if (resultCode == RESULT_OK) {
				paySuccess();
			} else if (resultCode == 10) {
				cashViewFacade.processCAInfoFromCashPage();
			}
			break;
		case ACTIVITY_ADD_NEW_CARD:
			if (resultCode == RESULT_OK && data != null
					&& !PaymentUtil.isEmptyString(data.getStringExtra("resp"))) {
				// The card number has to be stored before the form is built, because
				// initBankCardInfo reads it from this field.
				bankCardNumber = data.getStringExtra("bankCardNumber");
				// 需要解析数据，然后展示新卡支付信息
				VerifyCreditCardForNewResponse newCardResponse = JSON.parseObject(
						data.getStringExtra("resp"), VerifyCreditCardForNewResponse.class);

				processNewCardViewWithValidResponse(newCardResponse);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Card number kept in its stored, encoded form. Display code runs it through
	 * decodingAndDecrypt, while request builders send it as it is.
	 */
	private String bankCardNumber;

	private void processNewCardViewWithValidResponse(VerifyCreditCardForNewResponse newCardResponse) {
		// Switching to the new-card form drops the saved-card selection, so getHistoryId gives 0
		// and the new-card validators are used.
		payFlag = PAYFLAG_NEWCARD;

		if (!PaymentUtil.isEmptyString(payBankCard)) {
			payBankCard = null;
		}

		if (paymethod_container != null) {
			paymethod_container.setVisibility(View.GONE);
		}

		if (payment_bankcardhistory_container != null) {
			payment_bankcardhistory_container.setVisibility(View.GONE);
		}

		confirmPay.setVisibility(View.VISIBLE);

		businessFacade.setFootViewAtt(false);// 选择银行卡支付时fot1不显示

		parseVerifyCardInfoFromAPI(newCardResponse);

		initNewCardView();

	}

	private void parseVerifyCardInfoFromAPI(VerifyCreditCardForNewResponse result) {

		// Every need flag is true only for the value 1. Any other value, including a missing 0,
		// hides the matching section and skips its check.
		bankcardType = result.getBankcardType();// 信用卡1 储蓄卡2
		cardCategoryId = result.getCardCategoryId();
		paymentProductId = result.getPaymentProductId();
		productCode = result.getProductCode();
		productSubCode = result.getProductSubCode();
		needCvv = result.getNeedCvv() == 1;
		needCertificateNo = result.getNeedCertificateNo() == 1;
		needCardHolders = result.getNeedCardHolders() == 1;
		needExpireDate = result.getNeedExpireDate() == 1;
		needCardHoldersPhone = result.getNeedCardHoldersPhone() == 1;
		supportCa = result.getSupportCa() == 1;

	}

	private void initNewCardView() {
		payment_newcardinfo_container = (ScrollView) findViewById(R.id.payment_newcardinfo_container);

		LinearLayout childContainer = (LinearLayout) payment_newcardinfo_container.getChildAt(0);
		// The child container is cleared first so a second new card does not add sections to the
		// previous form.
		childContainer.removeAllViews();

		// 银行卡基本信息
		View.inflate(this, R.layout.payment_counter_newcard_bankinfo_container, childContainer);
		initBankCardInfo(payment_newcardinfo_container);

		// 持卡人姓名
		if (needCardHolders) {
			View.inflate(this, R.layout.payment_counter_newcard_holdername_container, childContainer);
			initHolderName(payment_newcardinfo_container);
		}

		// 证件信息
		if (needCertificateNo) {
			View.inflate(this, R.layout.payment_counter_newcard_idinfo_container, childContainer);
			initCertificateView(payment_newcardinfo_container);
		}

		// Expiry and CVV apply only to types 0 and 1. Phone, SMS and the agreement apply only to
		// types 1 and 2.
		if (bankcardType == 0 || bankcardType == 1) {
			// 有效期
			if (needExpireDate) {
				View.inflate(this, R.layout.payment_counter_newcard_expiretime_container, childContainer);
				initExpiretimeView(payment_newcardinfo_container);
			}
			// cvv
			if (needCvv) {
				View.inflate(this, R.layout.payment_counter_newcard_cvv_container, childContainer);
				initCvvView(payment_newcardinfo_container);
			}
		}

		if (bankcardType == 1 || bankcardType == 2) {
			if (needCardHoldersPhone) {
				// 手机
				View.inflate(this, R.layout.payment_counter_newcard_phone_container, childContainer);
				initPhoneNumberView(payment_newcardinfo_container);

				// 短信
				View.inflate(this, R.layout.payment_counter_newcard_msgcode_container, childContainer);
				initMsgCodeView(payment_newcardinfo_container);
			}
			// 快捷支付协议
			View.inflate(this, R.layout.payment_counter_newcard_protocol_container, childContainer);
			// The agreement section is added for every quick-pay card, even when no phone field is
			// needed, and validQuickPayNeedData requires its box to be ticked.
			initPayProtocol(payment_newcardinfo_container);
		}

		payment_newcardinfo_container.setVisibility(View.VISIBLE);
		PaymentCountlyUtils.sendPageOpen("paymentNewcardpayPage", getClass()
				.getSimpleName());
	}

	private void initBankCardInfo(View parentView) {
		// iconImg
		iv_bankcard_icon = (ImageView) parentView.findViewById(R.id.iv_bankcard_icon);
		// The bank icon is looked up by the category id as a string.
		iv_bankcard_icon.setBackgroundResource(CreditCardPayUtil.getBankIconById(cardCategoryId
				+ ""));
		// bankName
		tv_bankcard_name = (TextView) parentView.findViewById(R.id.tv_bankcard_name);
		// The name comes from the maps filled in parserAPIPayMethod. A category missing from the
		// map gives null.
		tv_bankcard_name.setText(getBankName((int) cardCategoryId, bankcardType));
		// bankCardType
		tv_bankcard_type = (TextView) parentView.findViewById(R.id.tv_bankcard_type);
		tv_bankcard_type.setText(bankcardType == 2 ? getString(R.string.payment_debit_card) : getString(R.string.payment_credit_card));

		String bankCardNumShow = bankCardNumber;

		String cardNoShow = BankCardUtil.showMarkStr(PaymentUtil.decodingAndDecrypt(bankCardNumShow));

		// bankCardNumber
		tv_bankcard_number = (TextView) parentView.findViewById(R.id.tv_bankcard_number);
		tv_bankcard_number.setText(cardNoShow);

		payment_change_paymethod = parentView.findViewById(R.id.payment_change_paymethod);
		// This link opens the pay-method popup with the same adapter as the main list, so the user
		// can switch methods from inside a card form.
		payment_change_paymethod.setOnClickListener(this);

		// bankCardHolder
		tv_bankcard_holdername = (TextView) parentView.findViewById(R.id.tv_bankcard_holdername);

	}

	private void initHolderName(View parentView) {
		cr_holder_name = (CustomRelativeLayout) parentView.findViewById(R.id.payment_holder_name);
		// The focus listener also restyles the field background. Losing focus with a name outside
		// 2 to 20 characters only warns; validCreditCardNeedData does the blocking check.
		cr_holder_name.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(final View v, boolean hasFocus) {

				cr_holder_name.onEditTextFocusChange(v, hasFocus);// 处理背景

				String holdername = ((EditText) v).getText().toString();

				if (!hasFocus && !TextUtils.isEmpty(holdername)) {

					int namemin = 2;
					int namemax = 20;
					int namecur = holdername.length();

					boolean nameconditioncur = (namecur >= namemin && namecur <= namemax);// 0是否符合要求

					if (!nameconditioncur) {
						PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
								getString(R.string.payment_holdername_format));
					}

				}
			}
		});
	}

	private void initCertificateView(View parentView) {
		findViewById(R.id.certificate_type_select).setOnClickListener(this);
		certificate_number = (CustomRelativeLayout) parentView
				.findViewById(R.id.certificate_number);
		tv_idtype_tip = (TextView) parentView.findViewById(R.id.tv_idtype_tip);
		// 证件选择
		types = getResources().getStringArray(R.array.payment_papers_type_forcreditcard);
		typeAdapter = new ArrayAdapter<Object>(this, R.layout.payment_checklist_item,
				R.id.checklist_item_text, types);
		// Selecting index 0 sets the 18-character limit and the ID-card label. It has to run after
		// certificate_number and tv_idtype_tip are assigned, since onValueSelected writes to both.
		onValueSelected(VALUE_SELECTOR_TYPE, 0);

		// 证件号码
		certificate_number.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(final View v, boolean hasFocus) {

				certificate_number.onEditTextFocusChange(v, hasFocus);// 处理背景

				String ficateNumber = ((EditText) v).getText().toString();

				if (!hasFocus && !TextUtils.isEmpty(ficateNumber)) {

					// 身份证
					if (idType == 0) {
						// Only ID cards (idType 0) are checked when focus leaves the field; other
						// certificate types are not checked here.
						boolean idResult = ElongValidator.personIdValidation(ficateNumber);

						if (!idResult) {
							PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
									getString(R.string.payment_idcard_format_error));
						}
					}

				}
			}
		});
	}

	@Override
	public void onValueSelected(int id, Object... values) {

		if (id == VALUE_SELECTOR_TYPE) {
			// A value that cannot be converted becomes 0. Switching from 0 to 1 or 2 removes the
			// 18-character limit and moves focus to the number field.
			idType = PaymentUtil.convertToInt(values[0], 0);

			switch (idType) {
			case 0:
				certificate_number.getEditText().setFilters(
						new InputFilter[] { new InputFilter.LengthFilter(18) });
				tv_idtype_tip.setText(getString(R.string.payment_idcard));
				break;
			case 1:
				certificate_number.requestFocus();
				tv_idtype_tip.setText(getString(R.string.payment_passport));
				certificate_number.getEditText().setFilters(new InputFilter[] {});
				break;
			case 2:
				certificate_number.requestFocus();
				tv_idtype_tip.setText(getString(R.string.payment_other_id));
				certificate_number.getEditText().setFilters(new InputFilter[] {});
				break;
			}
		}
	}

	private void initExpiretimeView(View parentView) {
		creditcard_expiretime_select = parentView.findViewById(R.id.creditcard_expiretime_select);
		creditcard_expiretime_select.setOnClickListener(this);
		common_newcreditcard_expire_time = (TextView) parentView
				.findViewById(R.id.common_newcreditcard_expire_time);
		payment_iv_expire_detail = parentView.findViewById(R.id.payment_iv_expire_detail);
		payment_iv_expire_detail.setOnClickListener(this);
	}

	/**
	 * Opens a month picker limited to next month through December twenty years ahead. For example,
	 * in March of year Y the range runs from April Y to December Y+20. A stored expiry earlier
	 * than the start is raised to the start. Picking a month stores year and month and shows them
	 * in black.
	 */
	private void selectDate() {
		CustomCalendarDialog calendar = new CustomCalendarDialog(this,
				CustomCalendarDialog.CALENDAR_MONTHMODE_RESIDS,
				R.array.payment_calendar_text,
				0,
				new CustomCalendarDialog.OnCalendarSelectedListener() {
					public void onCalendarSelected(Calendar c) {
						boolean isEn = false;
						String currentLanguage = Locale.getDefault()
								.getLanguage();
						if (currentLanguage.indexOf("en") != -1) {
							isEn = true;
						} else {
							isEn = false;
						}
						String[] calendarText = getResources().getStringArray(
								R.array.payment_calendar_text);
						if (!isEn) {
							String.format("yyyy%1$sMM%2$s", calendarText[7],
									calendarText[8]);
						}

						expireYear = c.get(Calendar.YEAR);
						// Calendar.MONTH counts from 0, so 1 is added. January is then stored as
						// 1, and 0 can keep meaning unset.
						expireMonth = c.get(Calendar.MONTH) + 1;

						expireDate = String.valueOf(expireYear) + "年"
								+ String.valueOf(expireMonth) + "月";
						common_newcreditcard_expire_time.setText(expireDate);
						common_newcreditcard_expire_time
								.setTextColor(Color.BLACK);

					}
				}, 1);

		Calendar today = PaymentUtil.getCalendarInstance();
		Calendar startDay = (Calendar) today.clone();
		startDay.add(Calendar.MONTH, 1);
		calendar.setStartDay(startDay);

		Calendar endDay = (Calendar) today.clone();
		endDay.add(Calendar.YEAR, 20);
		endDay.set(Calendar.MONTH, 11);

		calendar.setEndDay(endDay);
		if (expireYear != 0 && expireMonth != 0) {
			Calendar c = (Calendar) today.clone();
			c.set(Calendar.YEAR, expireYear);
			c.set(Calendar.MONTH, expireMonth - 1);
			c.set(Calendar.DATE, 1);
			// setSelectedDay gets startDay for an expiry before the allowed range, so the dialog
			// never opens on a disabled month.
			calendar.setSelectedDay(c.before(startDay) ? startDay : c);
		} else {
			calendar.setSelectedDay(startDay);
		}

		calendar.show();
	}

	private void initLast4NumberView(View parentView) {
		last4NumberView = (CustomRelativeLayout) parentView
				.findViewById(R.id.payemnt_card_last_four_number);

		// Numeric, single-line and at most 4 characters, which matches the exact-length check in
		// validHistoryCardLocalData.
		last4NumberView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		last4NumberView.getEditText().setSingleLine();
		last4NumberView.getEditText().setMaxLines(1);

		last4NumberView.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(4) });
	}

	private void initCvvView(View parentView) {
		cvvEdit = (CustomRelativeLayout) parentView.findViewById(R.id.verify_code);
		// A 3-character limit, matching the exact-length CVV checks in both validators.
		cvvEdit.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(3) });
		payment_iv_cvv_detail = parentView.findViewById(R.id.payment_iv_cvv_detail);
		payment_iv_cvv_detail.setOnClickListener(this);
	}

	private void initPhoneNumberView(View parentView) {
		phoneView = (CustomRelativeLayout) parentView.findViewById(R.id.phone_number);

		// At most 11 numeric characters. Losing focus with text that PaymentUtil.isPhoneNo rejects
		// shows a warning, and the validators repeat the check.
		phoneView.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(11) });

		phoneView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

		phoneView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(final View v, boolean hasFocus) {

				phoneView.onEditTextFocusChange(v, hasFocus);// 处理背景

				String phoneStr = ((EditText) v).getText().toString();

				if (!hasFocus && !TextUtils.isEmpty(phoneStr)) {

					if (!PaymentUtil.isPhoneNo(phoneStr)) {
						PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
								getString(R.string.payment_tel_warning));
					}

				}

			}
		});

	}

	private void initMsgCodeView(View parentView) {
		et_payment_show_msgcode = (CustomRelativeLayout) parentView
				.findViewById(R.id.et_payment_show_msgcode);
		bt_payment_get_msgCode = (Button) parentView.findViewById(R.id.bt_payment_get_msgCode);
		// The button sends clicks to onClick, which calls reGetMsgCodeRequest.
		bt_payment_get_msgCode.setOnClickListener(this);
	}

	/**
	 * Validates with the routine for the visible form and, if it passes, sends the SMS request.
	 * The CA state is recorded when the request is sent, not when the reply arrives; fastTradeNo
	 * is only set by a successful reply.
	 */
	private void reGetMsgCodeRequest() {
		boolean validLocalResult = false;
		// 两种方式的获取短信验证码

		if (payFlag == PAYFLAG_HISTORYCARD) {
			validLocalResult = validHistoryCardLocalData();
		} else if (payFlag == PAYFLAG_NEWCARD) {
			validLocalResult = validGetMsgData();
		}

		if (validLocalResult) {
			getMsgCodeRequest();
			hasGetMsgCode = true;
			getMsgCodeCAState = isOpenCA;
		}

	}

	public void regetMsgCodeButtonTimer(final Button resendBtn) {

		// Each call starts a fresh timer and keeps no reference to it. On every tick the button
		// shows the whole seconds left, so 59400 ms reads 59, and the button stays disabled until
		// onFinish.
		CountDownTimer ct = new CountDownTimer(MILLIS_INFUTURE, COUNTDOWN_INTERVAL) {
			@Override
			public void onTick(long millisUntilFinished) {

				resendBtn.setText(getString(R.string.regetcodeaftertips, millisUntilFinished / 1000));
				resendBtn.setEnabled(false);
			}

			@Override
			public void onFinish() {
				resendBtn.setText(getString(R.string.payment_reget_identifying_code));
				resendBtn.setEnabled(true);
			}
		};
		ct.start();

	}

	private void initPayProtocol(View parentView) {
		// 快捷支付协议
		quickPayProtocol = (TextView) parentView.findViewById(R.id.quick_pay_instruction);

		SpannableString msp = new SpannableString("我已阅读《快捷支付用户协议》并同意开通快捷支付");
		// The span covers characters 4 up to 14 of the sentence, which is the bracketed agreement
		// title. Tapping it opens the app's web view with a URL and a title.
		msp.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);// 去掉下划线
			}

			@Override
			public void onClick(View widget) {
				Intent intentEmergency = new Intent(AbsPaymentCounterActivity.this,
						PaymentConfig.getWebViewActivity());
				intentEmergency.putExtra("url", "http://d.payment.example/FastPay");
				intentEmergency.putExtra("title", "快捷支付用户协议");
				startActivity(intentEmergency);
			}
		}, 4, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// The highlight color is set to 0 so a tap leaves no colored background.
		// LinkMovementMethod is needed for the ClickableSpan to receive taps.
		quickPayProtocol.setHighlightColor(0);
		quickPayProtocol.append(msp);
		quickPayProtocol.setMovementMethod(LinkMovementMethod.getInstance());

		quickPayProtocol.setOnClickListener(this);
		// The checkbox is looked up on the whole activity, not on parentView.
		checkBox = (CheckBox) findViewById(R.id.check_box);
		checkBox.setOnClickListener(this);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkBox.setChecked(isChecked);
			}
		});

	}

	// 信用卡获取短信验证码时的所有有效信息(验证码获取前的信息)
	private boolean validCreditCardNeedData() {

		// 持卡人姓名
		if (needCardHolders) {
			// Checks the fields shared by new cards in order: holder name, certificate, then
			// expiry and CVV for types 0 and 1. The first failure shows a message and returns
			// false. Accepted values are copied into cardHolder, idNo and verifyCode for the
			// request builders.
			String holdername = cr_holder_name.getText().toString();

			if (PaymentUtil.isEmptyString(holdername)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_pl_input_holder_name));
				return false;
			}
			int namemin = 2;
			int namemax = 20;
			int namecur = holdername.length();

			boolean nameconditioncur = (namecur >= namemin && namecur <= namemax);// 0是否符合要求

			if (!nameconditioncur) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_holdername_format));
				return false;
			}

			// Names containing characters or words from the limit lists are rejected before the
			// character-class test below.
			if (ElongValidator.checkStringWithLimitCharacter(holdername, ElongValidator.CHARACTER_LIMITSTRING_WITHOUT_XINGHAO)
					|| ElongValidator.checkStringWithLimitWords(holdername, getString(R.string.payment_limitwords))) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_holdername_illegal));
				return false;
			}
			
			String regex = "^[*/a-zA-Z\u4e00-\u9fa5]+$" ;
			if(!ElongValidator.checkStringWithRegex(holdername, regex)) {
				PaymentUtil.showInfo(this,
						getString(R.string.payment_name_warning_addcreditcard));
				return false;
			}

			cardHolder = holdername;

		}

		// 证件信息
		if (needCertificateNo) {
			// 证件类型SPINNER 此处无需获取，然后证件号码一定需要，如果为空则提示错误
			String ficatenumber = certificate_number.getText().toString();

			if (PaymentUtil.isEmptyString(ficatenumber)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_idnum_error));
				return false;
			} else {
				// 进行证件类型的校验
				if (idType == 0 && !CreditCardPayUtil.validIDInfomation(this, ficatenumber)) {
					return false;
				}
			}

			idNo = ficatenumber;
		}

		if (bankcardType == 0 || bankcardType == 1) {
			// 有效期
			if (needExpireDate) {// 有效期是否必填
				// The expiry check reads the displayed text, not expireYear and expireMonth.
				String expiretime = common_newcreditcard_expire_time.getText().toString();

				if (PaymentUtil.isEmptyString(expiretime)) {
					PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
							getString(R.string.payment_choose_validity));
					return false;
				}
			}
			// cvv
			if (needCvv) {
				String verifycodeStr = cvvEdit.getText().toString();

				if (PaymentUtil.isEmptyString(verifycodeStr)) {
					PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
							getString(R.string.payment_pls_input_idcode));
					return false;
				}

				if (verifycodeStr.length() != 3) {
					PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
							getString(R.string.payment_identifying_code_liiegal));
					return false;
				}

				verifyCode = verifycodeStr;

			}

		}

		return true;
	}

	// 获取短信验证码时的必要信息
	private boolean validGetMsgData() {

		// Type 0 cards use no SMS code, so the request is refused without a message. For other
		// types the shared card checks run first, then the phone when one is needed.
		if (bankcardType == 0) {
			return false;
		} else {

			if (!validCreditCardNeedData()) {
				return false;
			}

			if (needCardHoldersPhone) {
				// 手机号码
				String phoneStr = phoneView.getText();

				if (PaymentUtil.isEmptyString(phoneStr)) {
					PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
							getString(R.string.payment_tel_null));
					return false;
				}

				if (!PaymentUtil.isPhoneNo(phoneStr)) {
					PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
							getString(R.string.payment_tel_warning));
					return false;
				}

				phoneNumber = phoneStr;
			}
		}

		return true;
	}

	// 历史快捷短信验证的所有检查
	private boolean validHistoryQuickPayLocalData() {

		// The saved-card quick-pay check adds a non-empty SMS code to the saved-card checks.
		if (!validHistoryCardLocalData()) {
			return false;
		}

		// 短信验证码
		String msgCode = et_payment_show_msgcode.getText().toString();
		if (PaymentUtil.isEmptyString(msgCode)) {

			PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
					getString(R.string.payment_msg_code_empty));
			return false;
		}

		return true;
	}

	// 新卡快捷支付所有检查
	private boolean validQuickPayNeedData() {

		// The new-card quick-pay check runs the shared checks, then the phone if needed, then a
		// non-empty SMS code, and finally requires the agreement box to be ticked.
		if (!validCreditCardNeedData()) {
			return false;
		}

		if (needCardHoldersPhone) {
			// 手机号码
			String phoneStr = phoneView.getText();

			if (PaymentUtil.isEmptyString(phoneStr)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_tel_null));
				return false;
			}

			if (!PaymentUtil.isPhoneNo(phoneStr)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_tel_warning));
				return false;
			}

			phoneNumber = phoneStr;
		}

		// 短信验证码
		String msgCode = et_payment_show_msgcode.getText().toString();
		if (PaymentUtil.isEmptyString(msgCode)) {

			PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
					getString(R.string.payment_msg_code_empty));
			return false;
		}

		if (!checkBox.isChecked()) {
			PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
					getString(R.string.payment_check_quick_pay_Agreement));
			return false;
		}

		return true;
	}

	private void getMsgCodeRequest() {

		// 有效期
		String yearStr = null;
		// Without a needed and chosen expiry, the year is sent as null and the month as "0".
		String monthStr = "0";
		if (needExpireDate) {
			if (expireYear != 0) {
				yearStr = String.valueOf(expireYear);
			}
			if (expireMonth != 0) {
				monthStr = String.valueOf(expireMonth);
			}
		}

		// 发送短信验证码请求
		QuickPayRequstUtil.getQuickPayGetMsgRequest(this, String.valueOf(bizType), tradeToken, orderId,
				totalPrice, productCode, productSubCode, UserClientUtil.getCardNo(),
				getHistoryId(), bankcardType, bankCardNumber, cardHolder, yearStr, monthStr,
				phoneNumber, verifyCode, PaymentUtil.IDTYPE_INDEX4CREDITCARD[idType],
				PaymentUtil.encryptAndEncoding(idNo), isOpenCA, remainingAmount, caPayAmount);

	}

	private void confirmToPay() {

		// A card that cannot be combined with CA is refused while CA is on. The message names a
		// debit card for type 2 and a credit card otherwise.
		if (isOpenCA && !supportCa) {
			String tips = "";
			if (bankcardType == 2) {
				// 该储蓄卡不支持用现金账户支付
				tips = getString(R.string.payment_nosupport_ca_with_debit);
			} else {
				// 该信用卡不支持用现金账户支付
				tips = getString(R.string.payment_nosupport_ca_with_credit);
			}
			PaymentUtil.showInfo(this, tips);
			return;
		}

		// Type 0 goes to credit-card pay and types 1 and 2 to quick pay. Other values do nothing.
		switch (bankcardType) {
		case 0:
			gotoCreditCardPay();
			break;
		case 1:
		case 2:
			gotoQuickPay();
			break;
		}

	}

	private void gotoQuickPay() {

		boolean validLocalResullt = false;

		if (payFlag == PAYFLAG_HISTORYCARD) {
			validLocalResullt = validHistoryQuickPayLocalData();
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "historycardconfirmpay");
		} else if (payFlag == PAYFLAG_NEWCARD) {
			validLocalResullt = validQuickPayNeedData();
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "newcardconfirmpay");
		}

		if (validLocalResullt) {

			// Payment needs a code from a successful SMS request. It also needs a new code if the
			// CA switch changed after that request, since the request carried the CA amounts.
			if (PaymentUtil.isEmptyString(fastTradeNo)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_pls_get_msgcode_first));
			} else if (hasGetMsgCode && getMsgCodeCAState != isOpenCA) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_pls_get_msgcode_again));
			} else {
				String yearStr = null;
				String monthStr = "0";
				if (needExpireDate) {
					if (expireYear != 0) {
						yearStr = String.valueOf(expireYear);
					}
					if (expireMonth != 0) {
						monthStr = String.valueOf(expireMonth);
					}
				}
				String smsVerify = et_payment_show_msgcode.getText().toString();
				// payMethod is reset to 0 as for the other card payments, and the quickpay_pay
				// reply finishes the screen through processQuickPayResult.
				payMethod = ACTIVITY_WX;
				QuickPayRequstUtil.getQuickPayRequest(this, orderId, remainingAmount, notifyUrl, tradeToken,
						bizType, totalPrice, isOpenCA, caPayAmount, paymentProductId, cardHolder,
						yearStr, monthStr, fastTradeNo, bankCardNumber, verifyCode,
						IDTYPE_INDEX4CREDITCARD[idType], PaymentUtil.encryptAndEncoding(idNo),
						productCode, productSubCode, phoneNumber, smsVerify, getHistoryId(),
						cardCategoryId, bankcardType);
			}

		}

	}

	private void gotoCreditCardPay() {

		// A saved card is not charged directly. Its last four digits, or stored last four, are
		// first checked with the server, and processLastFourNumCheckResult starts payment on a
		// match. A new card is charged right after local validation.
		if (payFlag == PAYFLAG_HISTORYCARD) {
			if (validHistoryCardLocalData()) {
				// 请求尾号验证
				BankCardUtil.requestVerifyLastFourNum(this, bizType,
						getHistoryCardInfo(payBankCard), last4NumberStr);
			}
			PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "historycardconfirmpay");
		} else if (payFlag == PAYFLAG_NEWCARD) {
			if (validCreditCardNeedData()) {
				payMethod = ACTIVITY_WX;
				CreditCardPayUtil.requestPay(this, orderId, remainingAmount, notifyUrl, tradeToken,
						bizType, getCreditCardInfo(), totalPrice, isOpenCA, caPayAmount,
						paymentProductId);
			}
		}

		// The newcardconfirmpay click spot is sent on every call, including the saved-card branch.
		PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "newcardconfirmpay");
	}

	/**
	 * Validates the saved-card form: the certificate only when the card has none stored, the last
	 * four digits for type 0, the CVV for types 0 and 1 when needed, and a phone for types 1 and
	 * 2. Each failure shows a message or toast and returns false.
	 */
	private boolean validHistoryCardLocalData() {
		// 证件类型
		if (needCertificateNo && PaymentUtil.isEmptyString(payBankCard.getCertificateNo())) {
			// 如果是需要提交证件类型的话，那么需要验证是不是进行了证件类型的相关操作
			String ficatenumber = certificate_number.getText().toString();

			if (PaymentUtil.isEmptyString(ficatenumber)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_idnum_error));
				return false;
			} else {
				// 进行证件类型的校验
				if (idType == 0 && !CreditCardPayUtil.validIDInfomation(this, ficatenumber)) {
					return false;
				}
			}

			idNo = ficatenumber;

		}

		// 后四位或者CVV
		if (bankcardType == 0) {
			String last4Str = "";
			// With a CVV required, the card's stored last four digits are used instead of asking
			// the user.
			if (needCvv && payBankCard != null) {// 取第三方给的后四位或第三方给的cvv提交给第三方验证
				last4Str = payBankCard.getBankcardListFourNum();
			} else if (last4NumberView != null) {
				last4Str = last4NumberView.getText().toString().trim();
				if (PaymentUtil.isEmptyString(last4Str) || last4Str.length() != 4) {
					Toast.makeText(AbsPaymentCounterActivity.this, getString(R.string.payment_pls_enter_last_fournum),
							Toast.LENGTH_SHORT).show();
					return false;
				}
			}
			last4NumberStr = last4Str;
		}

		// 安全码
		if (bankcardType == 0 || bankcardType == 1) {

			if (needCvv) {

				String verifycodeStr = cvvEdit.getText().toString();

				if (PaymentUtil.isEmptyString(verifycodeStr)) {
					Toast.makeText(AbsPaymentCounterActivity.this,
							getString(R.string.payment_pls_enter_safe_verify_code),
							Toast.LENGTH_SHORT).show();
					return false;
				}

				if (verifycodeStr.length() != 3) {
					PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
							getString(R.string.payment_identifying_code_liiegal));
					return false;
				}

				verifyCode = verifycodeStr;
			}
		}

		// 手机号码
		if (bankcardType == 1 || bankcardType == 2) {
			if (needCardHoldersPhone) {
				phoneNumber = phoneView.getText().toString();
			}
			// 如果没有发生更换的情况，那么签约的手机号码也作为合法的手机号码进行提交
			if (historypHoneNumber != null && historypHoneNumber.length() > 0
					&& phoneNumber.length() == 0) {
				// A blank phone field falls back to the number bound to the saved card, which is
				// what the masked hint invited. That number still has to pass isPhoneNo.
				phoneNumber = historypHoneNumber;
			}

			if (PaymentUtil.isEmptyString(phoneNumber)) {
				PaymentUtil
						.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_tel_null));
				return false;
			}

			if (!PaymentUtil.isPhoneNo(phoneNumber)) {
				PaymentUtil.showInfo(AbsPaymentCounterActivity.this,
						getString(R.string.payment_tel_warning));
				return false;
			}

		}

		return true;
	}

	/**
	 * Builds the small card record the last-four check needs: history id, stored card number and
	 * category id.
	 */
	private CreditCardInfo getHistoryCardInfo(Bankcard payBankCard) {
		CreditCardType creditCardTyp = new CreditCardType();
		creditCardTyp.Id = String.valueOf(payBankCard.getCardCategoryId());

		CreditCardInfo creditCardInfo = new CreditCardInfo();
		creditCardInfo.Id = payBankCard.getCardHistoryId();
		creditCardInfo.CreditCardNumber = payBankCard.getBankcardNo();// 这里不需要加密的
		creditCardInfo.CreditCardType = creditCardTyp;

		return creditCardInfo;
	}

	/**
	 * Builds the full new-card record from the validated fields. Only the certificate number is
	 * encrypted here; the card number is sent in its stored form.
	 */
	private CreditCardInfo getCreditCardInfo() {
		CreditCardType creditCardTyp = new CreditCardType();
		creditCardTyp.Id = cardCategoryId + "";
		creditCardTyp.Name = getBankName(cardCategoryId, bankcardType);

		creditCardTyp.Cvv = needCvv ? 1 : 0;
		creditCardTyp.IdentityCard = needCertificateNo ? 1 : 0;
		creditCardTyp.ProductCode = productCode;
		creditCardTyp.ProductSubCode = productSubCode;

		CreditCardInfo creditCardInfo = new CreditCardInfo();

		creditCardInfo.CreditCardType = creditCardTyp;
		creditCardInfo.ElongCardNo = UserClientUtil.getCardNo();
		creditCardInfo.HolderName = cardHolder;

		creditCardInfo.CreditCardNumber = bankCardNumber;// 不用加密
		creditCardInfo.CertificateType = IDTYPE_INDEX4CREDITCARD[idType];
		creditCardInfo.CertificateNumber = PaymentUtil.encryptAndEncoding(idNo);// 加密
		creditCardInfo.VerifyCode = verifyCode;

		creditCardInfo.ExpireYear = expireYear;
		creditCardInfo.ExpireMonth = expireMonth;

		return creditCardInfo;
	}

	/**
	 * Gives the saved card's history id in saved-card mode, and 0 otherwise or when no card is
	 * selected.
	 */
	private long getHistoryId() {
		long historyId = 0;
		if (payFlag == PAYFLAG_HISTORYCARD && !PaymentUtil.isEmptyString(payBankCard)) {
			historyId = payBankCard.getCardHistoryId();
		}
		return historyId;
	}

	private void tryGetPayMethod() {
		// Confirming the dialog sends the pay-products request again.
		PaymentUtil.showInfo(AbsPaymentCounterActivity.this, getString(R.string.payment_try_get_paymethod),
				new IHttpErrorConfirmListener() {

					@Override
					public void onHttpErrorConfirm(ElongRequest request) {
						requestPayProds();
					}

					@Override
					public void onHttpContinue(ElongRequest request) {
					}
				}, true);
	}

	public void tryRequestBefundToken() {
	}

	/**
	 * Takes notifyUrl and tradeNo from the JSON when the keys are present. Both must then be
	 * non-empty before pay products are requested; otherwise, or when the JSON is null or empty,
	 * the retry dialog is shown.
	 */
	protected void resolveGetTokenData(JSONObject jsonTradeToken) {
		if (PaymentUtil.isEmptyString(jsonTradeToken)) {
			tryRequestBefundTokenPopDialog();
		} else {
			if (jsonTradeToken.containsKey("notifyUrl")) {
				notifyUrl = jsonTradeToken.getString("notifyUrl");
			}

			if (jsonTradeToken.containsKey("tradeNo")) {
				tradeToken = jsonTradeToken.getString("tradeNo");
			}

			if (PaymentUtil.isEmptyString(notifyUrl) || PaymentUtil.isEmptyString(tradeToken)) {
				tryRequestBefundTokenPopDialog();
			} else {
				requestPayProds();
			}
		}
	}

	@Deprecated
	protected Intent getCAPasswordResetActivityIntent(Context context) {
		return null;
	}

	/**
	 * Overridable defaults, reported to other code through useHongbaoFormCA and supportCA below.
	 */
	protected boolean isUseHongbaoFormCA() {
		return false;
	}

	protected boolean isSupportCA() {
		return true;
	}

	private void paySuccess() {
		// OK with no data tells the caller the payment went through.
		setResult(RESULT_OK, null);
		this.finish();
	}

	private void setWindow(PopupWindow window) {
		// A popup that is still showing is closed before a new one replaces it, so two list popups
		// are never held at once.
		if (mWindow != null) {
			if (mWindow.isShowing()) {
				mWindow.dismiss();
			}
			mWindow = null;
		}
		this.mWindow = window;
	}

	private void dismissWindow(PopupWindow window) {
		// Closes the held popup if it is showing and forgets it.
		if (mWindow != null && mWindow.isShowing()) {
			mWindow.dismiss();
			mWindow = null;
		}
	}

	public String getBankName(int bankCategoryId, int bankCardType) {
		String result = "";
		// Type 2 reads the debit map and every other type the credit map. A category that was not
		// in the pay products gives null.
		if (bankCardType == 2) {
			result = bankNamesDebit.get(bankCategoryId);
		} else {
			result = bankNamesCredit.get(bankCategoryId);
		}

		return result;
	}
	
	public Class<?> getCreditCardPayActivity() {
		return CreditCardPayDefaultActivity.class; 
	}
	
	private void processHadSharePayResult() {
		// Confirming the dialog closes the screen with RESULT_CANCELED.
		PaymentUtil.showInfo(this, "该订单信息获取有误或已操作过支付，请关注订单状态",
				new IHttpErrorConfirmListener() {
					@Override
					public void onHttpErrorConfirm(ElongRequest request) {
						setResult(RESULT_CANCELED, null);
						finish();
					}
					@Override
					public void onHttpContinue(ElongRequest request) {
					}
				});
	}

	@Override
	protected void onDestroy() {
		// The share-pay receiver is unregistered before the activity is torn down.
		WeiXinPayUtil.unRegistWeiXinSharePayReceiver(this);// unregister
		super.onDestroy();
	}

	private void refreshBusinessViewStyle() {
		// Style hooks that are empty here, called once the content view is set.
		setTitleStyle();
		setButtonStyle();
		setFootViewStyle();
	}

	protected void setFootViewStyle() {

	}

	protected void setButtonStyle() {

	}

	protected void setTitleStyle() {

	}

	public int getBizType() {
		return bizType;
	}

	public String getCASupportTips() {
		// Builds the CA support tips from the current API method map, so it reflects the last
		// parsed reply.
		return PayMethodUtil.getPayMethodSupportTips(APIPayMethodMap);
	}

	public boolean supportCA() {
		return isSupportCA();
	}

	public double getcaPayAmount() {
		return caPayAmount;
	}

	public boolean useHongbaoFormCA() {
		return isUseHongbaoFormCA();
	}

	@Override
	public void update(Observable observable, Object data) {

		if (observable instanceof BusinessViewFacade && data instanceof Map) {
			Map<String, View> tipsMap = (HashMap<String, View>) data;
			if (tipsMap.containsKey("addview_flag_foot1")) {
				foot1 = (TextView) tipsMap.get("addview_flag_foot1");
			}
			if (tipsMap.containsKey("addview_flag_foot2")) {
				foot2 = (TextView) tipsMap.get("addview_flag_foot2");
			}
			if (tipsMap.containsKey("addview_flag_emergency_view")) {
				emergencyView = (TextView) tipsMap.get("addview_flag_emergency_view");
			}
			if (tipsMap.containsKey("addview_flag_emergency_switch")) {
				emergencySwitch = (ImageView) tipsMap.get("addview_flag_emergency_switch");
			}
			if (tipsMap.containsKey("addview_flag_emergency_contaniner")) {
				emergencyContaniner = tipsMap.get("addview_flag_emergency_contaniner");
			}
			if (tipsMap.containsKey("addview_flag_order_totalprice")) {
				payment_order_totalprice = (TextView) tipsMap.get("addview_flag_order_totalprice");
			}
			if (tipsMap.containsKey("addview_flag_order_totalprice_tag")) {
				payment_order_totalprice_tag = (TextView) tipsMap.get("addview_flag_order_totalprice_tag");
			}
			setPriceInfo();
		} else if (observable instanceof CashViewFacade && data instanceof Map) { // 此处和CA账户部分界面有紧密的联系
			Map<String, Object> priceDataMap = (Map<String, Object>) data;
			if (priceDataMap.containsKey("cash_page_isopenca_tag")) {
				isOpenCA = (Boolean) priceDataMap.get("cash_page_isopenca_tag");
			}
			if (priceDataMap.containsKey("cash_page_remainingamount_tag")) {
				remainingAmount = (Double) priceDataMap.get("cash_page_remainingamount_tag");
			}
			if (priceDataMap.containsKey("cash_page_caprocash_tag")) {
				caProCash = (Double) priceDataMap.get("cash_page_caprocash_tag");
			}
		}

	}

	@Override
	public void back() {
		PaymentCountlyUtils.sendPageBack("paymentConfirmedPage");
		// When leaving is not allowed, a dialog offers to view the order, which closes the screen
		// with RESULT_CANCELED, or to continue paying, which stays.
		if (!isCanback) {
			PaymentUtil.showInfo(this, getString(R.string.payment_pay_fillin_order_back), getString(R.string.payment_view_order),
					getString(R.string.payment_goon_pay), new IHttpErrorConfirmListener() {

						@Override
						public void onHttpErrorConfirm(ElongRequest request) {
							PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "back_checkorder");
							setResult(RESULT_CANCELED, null);
							finish();
						}

						@Override
						public void onHttpContinue(ElongRequest request) {
							PaymentCountlyUtils.sendClickSpot("paymentConfirmedPage", "back_continuepay");
						}
					});
		} else {
			super.back();
		}
	}
}
