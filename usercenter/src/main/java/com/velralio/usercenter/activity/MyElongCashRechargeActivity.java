/*
 * Screen that lists the signed-in member's bonus records and drives account activation and
 * gift-card recharge. initLocalData reads amounts and the starting tab from the launching intent.
 * initContentView then builds the tabs, filter labels and list, requests the bonus records, and
 * asks the server whether the member is verified unless AppConstants.HONGBAO_ISVERIFIED is already
 * true. Every network reply comes back through onTaskPost, which parses the JSON and dispatches on
 * the request's MyElongAPI value to update the list, the code image, the recharge result or the
 * verification state. Two completion flags plus that static flag decide what the floating guide
 * button shows, and two stored preferences decide when the activation screen opens by itself.
 */
package com.velralio.usercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.myelong.usermanager.User;
import com.velralio.usercenter.AppConstants;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.MyElongHongBaoAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.ActiveBonusRecord;
import com.velralio.usercenter.entity.BonusRecord;
import com.velralio.usercenter.entity.BonusRecordsEntity;
import com.velralio.usercenter.entity.HongbaoEntity;
import com.velralio.usercenter.entity.request.GetBonusRecordsReq;
import com.velralio.usercenter.entity.request.GetMemeberVerifyStatReq;
import com.velralio.usercenter.entity.request.GetRechargeVCodeReq;
import com.velralio.usercenter.entity.request.GiftCardRechargeReq;
import com.velralio.usercenter.ui.SuperListView;
import com.velralio.usercenter.ui.TabView;
import com.velralio.usercenter.utils.HongbaoUtils;
import com.velralio.usercenter.utils.MyElongUtils;
import com.velralio.usercenter.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyElongCashRechargeActivity extends
		BaseVolleyActivity<IResponse<?>> implements TabView.OnTabFocusChangedListener {
	private static final int TASK_ID_GetRechargeVCode = 1;
	private static final int TASK_ID_GiftCardRecharge = 2;
	private static final int TASK_ID_GetBonusRecords = 3;
	private static final int TASK_ID_GETHONGBAONUMBER = 4;
	private static final int TASK_ID_ISMEMBERVERIFIED = 5;
	private static final int[] BOTTOM_TAB_TEXT = { R.string.hongbao,
			R.string.gift_card };
	/**
	 * Header labels added to tabView; their positions 0 and 1 are the newFocus values that
	 * onTabFoucsChanged receives, 0 selecting effective records and 1 the others.
	 */
	private static final int[] BOTTOM_TAB_HRADER = { R.string.hongbao_iseffective,
			R.string.hongbao_not_iseffective };
	/**
	 * Request code for MyElongHongBaoActiveActivity; onActivityResult reacts only to this code
	 * together with RESULT_OK.
	 */
	private static final int ACTIVITY_RESULT_ACTIVE = 1;
	private TabView tabView;

	/**
	 * The five filter labels; tapping one copies its own text into the adapter's rechargeType, so
	 * the label text doubles as the filter value.
	 */
	public TextView tvfull, tvhotel, tvairport, tvtrain, tvbus,
			tvhongbaocount, tvhongbaotitleno;
	public TextView  imhongbaoflag;
	public TextView tvhongbaoguide;
	private SuperListView hongbaoListView;
	private View noHongBaoAlter;
	private String mobileNo;
	private MyElongHongBaoAdapter hongBaoAdapter;
	/**
	 * Starts from the intent extras; handleHongbaoNum resets these three amounts to zero and
	 * refills them whenever it receives a parsed bonus entity.
	 */
	private double activatedCommonBonusAmt;
	private double activatedHotelBonusAmt;
	private double activatedTrainBonusAmt;
	/**
	 * Set only from the intent; handleBonusRecords shows it truncated by an int cast, so 58.7 is
	 * shown as 58.
	 */
	private double hongbaoAmount;
	private int hongbaoCount;
	private ImageView authorCodeImage;
	/**
	 * Hint shown in tvhongbaotitleno when the effective tab has nothing to show; the next field is
	 * its counterpart for the other tab.
	 */
	private String isEffectivehint = "亲，暂时没有可用的红包~";
	private String isnoEffectivehint = "亲，没有过期的红包~";
	private ArrayList bonusRecordList;
	private Button activeAccountBtn;
	private TextView alterRefresh;
	private RelativeLayout activeAccountLayout;
	private View tips, hongBaoIcon;
	/**
	 * Becomes true once a non-empty page of records arrives; GetHongbaoData then skips the initial
	 * request.
	 */
	private boolean hasCache;
	/**
	 * Set in onSaveInstanceState and onDestroy and cleared in onResume; while it is true
	 * onTaskPost drops every reply without touching the views.
	 */
	private boolean isDestroy;
	/**
	 * 0 means the effective tab and 1 the other; the filter-label cases in onClick read it to
	 * choose isEffective and the hint text.
	 */
	private int tabtype = 0;
	/**
	 * Whether the activation screen should open on its own after verification fails; it is backed
	 * by the "is_first_time" preference.
	 */
	private boolean isFirstIn = true;
	private boolean isVerifiedMember = false;
    /**
     * Both completion flags are written from network callbacks and onActivityResult;
     * showHongBaoTotalPrice reads only isAccountValidateFinished.
     */
    private volatile boolean isQuestHongbaoFinished = false;
    private volatile boolean isAccountValidateFinished = false;
	/**
	 * One-based page requested next; handleBonusRecords advances it only after a full page
	 * arrives.
	 */
	private int pageIndex = 1;
	/**
	 * Asks for every record in a single page, so any real reply has fewer items than this and the
	 * first non-empty page is marked as the last.
	 */
	private int PAGESIZE = Integer.MAX_VALUE;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLocalData(Bundle savedInstanceState) {
		super.initLocalData(savedInstanceState);
		// Each missing extra defaults to zero, and the tab extra to 0.
		this.activatedCommonBonusAmt = getIntent().getDoubleExtra(
				"activatedCommonBonusAmt", 0d);
		this.hongbaoAmount = getIntent()
				.getDoubleExtra("hongbaoAmount", 0d);
		this.activatedHotelBonusAmt = getIntent().getDoubleExtra(
				"activatedHotelBonusAmt", 0d);
		this.activatedTrainBonusAmt = getIntent().getDoubleExtra(
				"activatedTrainBonusAmt", 0d);
		// Only a starting value; onTabFoucsChanged overwrites it on every tab change, including
		// the one handleBonusRecords triggers.
		this.tabtype = getIntent()
				.getIntExtra("tabtype", 0);
	}

	@Override
	protected void initContentView() {
		
		setContentLayout(R.layout.myelong_cash_recharge);
		setHeader(R.string.personal_center_my_cash_recharge);
		setConfirmButton(R.string.hongbao_detail_header);
		tabView = (TabView) this.findViewById(R.id.not_traval_orders_tab);
		tabView.setViewLayouts(R.layout.hongbao_order_not_traval_item, 0,
				R.layout.hongbao_order_all_item);
		// Two header items give the tab view exactly the two positions that onTabFoucsChanged
		// tells apart.
		tabView.addItems(BOTTOM_TAB_HRADER);
		tabView.setSelection(0);
		tabView.setOnTabFocusChangedListener(this);
		tvfull = (TextView) findViewById(R.id.tv_tab_all);
		tvhotel = (TextView) findViewById(R.id.tv_tab_hotel);
		tvairport = (TextView) findViewById(R.id.tv_tab_airport);
		tvtrain = (TextView) findViewById(R.id.tv_tab_train);
		tvbus = (TextView) findViewById(R.id.tv_tab_bus);
		tvfull.setOnClickListener(this);
		tvhotel.setOnClickListener(this);
		tvairport.setOnClickListener(this);
		tvtrain.setOnClickListener(this);
		tvbus.setOnClickListener(this);

		// The "all" label starts highlighted and the other four muted, matching the adapter's
		// default filter.
		tvfull.setTextColor(getResources().getColor(R.color.sea_red));
		tvhotel.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
		tvairport.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
		tvtrain.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
		tvbus.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));

		tvhongbaocount = (TextView) findViewById(R.id.tv_hongbaocount);
		tvhongbaoguide = (TextView) findViewById(R.id.hotel_hongbaolist_bottom_guideid);
		tvhongbaoguide.setOnClickListener(this);
		tvhongbaotitleno = (TextView) findViewById(R.id.tv_hongbaocount_no);
		hongbaoListView = (SuperListView) findViewById(R.id.hongbao_list);
		hongbaoListView.setDivider(null);
		// Load-more requests the current pageIndex again without a loading indicator;
		// handleBonusRecords decides whether that page was the last.
		hongbaoListView.setOnLoadMoreListener(new SuperListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				getBonusRecords(false);
				hongbaoListView.cancelLastPage();
			}
		});

		noHongBaoAlter = findViewById(R.id.no_hongbao_alter);
		// Must run after hongbaoListView is found, because GetHongbaoData attaches the adapter to
		// it before sending the first request.
		GetHongbaoData();
        refreshHongbaoAmt();
		activeAccountLayout = (RelativeLayout) findViewById(R.id.rl_hongbao_active);
		activeAccountBtn = (Button) findViewById(R.id.btn_hongbao_active);
		activeAccountBtn.setOnClickListener(this);
        
		// Reconciles the stored phone number with the current user's. If they differ, or either
		// one is empty, the current number is stored and the first-in flag is re-armed. Example:
		// stored A and current B both non-empty, so B is saved and is_first_time is set back to
		// true. Only when both match does the earlier saved flag survive.
		mobileNo = getMobileNo();
		String currMobileNo = User.getInstance().getPhoneNo();
		if (!Utils.isEmptyString(mobileNo)) {
			if (!Utils.isEmptyString(currMobileNo)) {
				if(!mobileNo.equals(currMobileNo)){
					mobileNo = currMobileNo;
					isFirstIn = true;
					setFirstIn();
					setMobileNo();
				}
			}else{
				mobileNo = currMobileNo;
				setMobileNo();
				isFirstIn = true;
				setFirstIn();
			}
		}else{
			mobileNo = currMobileNo;
			isFirstIn = true;
			setFirstIn();
			setMobileNo();
		}
		// Reloads the flag from preferences, so it is true after a re-arm and otherwise whatever
		// onTaskPost last saved.
		isFirstIn = getFirstIn();
		// A verified result from an earlier visit is kept in the static AppConstants field; in
		// that case the activation row is hidden and validation counts as finished without a
		// request.
		if(!AppConstants.HONGBAO_ISVERIFIED){
			whetherNeedActive();
		}else{
		    activeAccountLayout.setVisibility(View.GONE);
            isAccountValidateFinished = true;
		}
	}

    /**
     * Delegates the bonus-amount request to HongbaoUtils with this activity as the receiver.
     */
    private void refreshHongbaoAmt() {
        HongbaoUtils.requestBonus(MyElongCashRechargeActivity.this, 2, false);
    }

	/**
	 * Builds the code request from the member's stored card number and password and sends it with
	 * a loading indicator; onTaskPost handles the reply in its getRechargeVCode case.
	 */
	private void getRechargeVCode() {
		GetRechargeVCodeReq getRechargeVCodeReq = getRechargeVCodeRequest();
		if (getRechargeVCodeReq != null) {
			requestHttp(getRechargeVCodeReq,
					MyElongAPI.getRechargeVCode,
					StringResponse.class, true);
		}
	}

	@Override
	public void onClick(View v) {
		// Ignores taps while the window is locked, so a double tap cannot start a second request
		// or screen.
		if (isWindowLocked()) {
			return;
		}
		switch (v.getId()) {
		case R.id.myelong_cash_recharge_authImg:
		case R.id.myelong_cash_recharge_authImg_alter:
			getRechargeVCode();
			break;
		case R.id.myelong_cash_recharge_submit:
			giftCardRecharge();
			break;
		// All five filter cases follow the same steps: pick isEffective and the hint from tabtype,
		// reset isVisibleItedm to 0, highlight the tapped label, copy its text into rechargeType,
		// refresh the adapter and scroll to the top.
		case R.id.tv_tab_all:
			if (tabtype == 0) {
				hongBaoAdapter.isEffective = true;
				tvhongbaotitleno.setText(isEffectivehint);
			} else {
				tvhongbaotitleno.setText(isnoEffectivehint);
				hongBaoAdapter.isEffective = false;
			}
			hongBaoAdapter.isVisibleItedm = 0;

			tvfull.setTextColor(getResources().getColor(R.color.sea_red));
			tvhotel.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvairport.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvtrain.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvbus.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			hongBaoAdapter.rechargeType = tvfull.getText().toString();
			hongBaoAdapter.notifyDataSetChanged();
			hongbaoListView.setSelection(0);
			break;
		case R.id.tv_tab_hotel:
			if (tabtype == 0) {
				hongBaoAdapter.isEffective = true;
				tvhongbaotitleno.setText(isEffectivehint);
			} else {
				tvhongbaotitleno.setText(isnoEffectivehint);
				hongBaoAdapter.isEffective = false;
			}
			hongBaoAdapter.isVisibleItedm = 0;
			tvhotel.setTextColor(getResources().getColor(R.color.sea_red));
			tvfull.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvairport.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvtrain.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvbus.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			hongBaoAdapter.rechargeType = tvhotel.getText().toString();
			hongBaoAdapter.notifyDataSetChanged();
			hongbaoListView.setSelection(0);
			break;
		case R.id.tv_tab_airport:
			if (tabtype == 0) {
				hongBaoAdapter.isEffective = true;
				tvhongbaotitleno.setText(isEffectivehint);
			} else {
				tvhongbaotitleno.setText(isnoEffectivehint);
				hongBaoAdapter.isEffective = false;
			}
			hongBaoAdapter.isVisibleItedm = 0;
			tvairport.setTextColor(getResources().getColor(R.color.sea_red));
			tvfull.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvhotel.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvtrain.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvbus.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			hongBaoAdapter.rechargeType = tvairport.getText().toString();
			hongBaoAdapter.notifyDataSetChanged();
			hongbaoListView.setSelection(0);
			break;
		case R.id.tv_tab_train:
			if (tabtype == 0) {
				hongBaoAdapter.isEffective = true;
				tvhongbaotitleno.setText(isEffectivehint);
			} else {
				tvhongbaotitleno.setText(isnoEffectivehint);
				hongBaoAdapter.isEffective = false;
			}
			hongBaoAdapter.isVisibleItedm = 0;
			tvtrain.setTextColor(getResources().getColor(R.color.sea_red));
			tvfull.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvhotel.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvairport.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvbus.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			hongBaoAdapter.rechargeType = tvtrain.getText().toString();
			hongBaoAdapter.notifyDataSetChanged();
			hongbaoListView.setSelection(0);
			break;
		case R.id.tv_tab_bus:
			if (tabtype == 0) {
				hongBaoAdapter.isEffective = true;
				tvhongbaotitleno.setText(isEffectivehint);
			} else {
				tvhongbaotitleno.setText(isnoEffectivehint);
				hongBaoAdapter.isEffective = false;
			}
			hongBaoAdapter.isVisibleItedm = 0;
			tvbus.setTextColor(getResources().getColor(R.color.sea_red));
			tvfull.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvhotel.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvairport.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			tvtrain.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
			hongBaoAdapter.rechargeType = tvbus.getText().toString();
			hongBaoAdapter.notifyDataSetChanged();
			hongbaoListView.setSelection(0);
			break;
		// Opens the activation screen, or the phone prompt when no phone number is bound.
		case R.id.btn_hongbao_active:
			active();
			break;
		// The guide button doubles as a verify button: unverified members go to activation,
		// verified members to the strategy web page.
		case R.id.hotel_hongbaolist_bottom_guideid:
			if (!AppConstants.HONGBAO_ISVERIFIED) {
				active();
			} else {
				MyElongUtils
						.gotoWebViewMessage(
								MyElongCashRechargeActivity.this,
								"http://promotion.example/app/2015/hongbao/hongbao.html",
								"红包攻略");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTopBarClick(int index) {
		super.onTopBarClick(index);
		// Top-bar index 1 opens the bonus detail screen; other indices get only the base class
		// handling.
		if (1 == index) {
			Intent intent = new Intent(MyElongCashRechargeActivity.this,
					MyElongHongBaoDetailActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Checks the card number, then the password, then the graph code. The first empty field shows
	 * a prompt and nothing is sent. Example: a card number with an empty password produces only
	 * the password prompt.
	 */
	private void giftCardRecharge() {
		EditText card = (EditText) findViewById(R.id.myelong_cash_recharge_cardNum);
		EditText pwd = (EditText) findViewById(R.id.myelong_cash_recharge_pwd);
		EditText graphCodeTextView = (EditText) findViewById(R.id.myelong_cash_recharge_authCode);
		String cardStr = card.getText().toString();
		String pwdStr = pwd.getText().toString();
		String graphCode = graphCodeTextView.getText().toString();
		if (Utils.isEmptyString(cardStr)) {
			DialogUtils.showInfo(MyElongCashRechargeActivity.this, null,
					"请填写礼品卡");
		} else if (Utils.isEmptyString(pwdStr)) {
			DialogUtils.showInfo(MyElongCashRechargeActivity.this, null,
					"请填写密码");
		} else if (Utils.isEmptyString(graphCode)) {
			DialogUtils.showInfo(MyElongCashRechargeActivity.this, null,
					"请填写图形验证码");
		} else {
			// The reply comes back through onTaskPost under newGiftCardRecharge.
			GiftCardRechargeReq giftCardRechargeReq = getGiftCardRechargeRequest(
					cardStr, pwdStr, graphCode);
			if (giftCardRechargeReq != null) {
				requestHttp(giftCardRechargeReq,
						MyElongAPI.newGiftCardRecharge,
						StringResponse.class, true);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving state marks the screen as gone, so replies that arrive afterwards are ignored
		// until onResume clears the flag.
		isDestroy = true;
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroy = true;
	};

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		// Dropped replies never reach super.onTaskPost either.
		if (isDestroy) {
			return;
		}
		super.onTaskPost(request, t);
		// A null response is ignored entirely.
		if (t != null) {
			JSONObject result;
			try {
				// Content that fails to parse is logged and ends handling, leaving the screen
				// unchanged.
				result = (JSONObject) JSONObject
						.parse(((StringResponse) t).getContent());
			} catch (JSONException e) {
				LogWriter.logException("PluginBaseActivity", "", e);
				return;
			}
			// A failed response only gets extra handling for the recharge request; every other
			// request just returns.
			if (!checkNetworkResponse(result)) {
				// a failed recharge invalidates the graph code, so clear it and fetch a new one
				if ((MyElongAPI) request.getRequestOption()
						.getHusky() == MyElongAPI.newGiftCardRecharge) {
					EditText codeEdTxt = (EditText) findViewById(R.id.myelong_cash_recharge_authCode);
					codeEdTxt.setText("");
					getRechargeVCode();
				}
				return;
			} else {
				switch ((MyElongAPI) request.getRequestOption()
						.getHusky()) {
				case getRechargeVCode:
					// An empty Url shows the refresh prompt in place of the code image; otherwise
					// ImageLoader loads the image into the view.
					String url = result.getString("Url");
					if (Utils.isEmptyString(url)) {
						alterRefresh.setVisibility(View.VISIBLE);
						authorCodeImage.setVisibility(View.GONE);
					} else {
						alterRefresh.setVisibility(View.GONE);
						authorCodeImage.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(url,
								authorCodeImage);
					}
					break;
				case newGiftCardRecharge:
					// Result 1 shows the success dialog, and confirming it finishes the screen.
					// Any other value shows a failure message, and dismissing it requests a fresh
					// code.
					int resultEnum = result.getIntValue("Result");
					if (resultEnum == 1) {
						DialogUtils.showInfo(this,
								getString(R.string.cash_recharge_success),
								getString(R.string.cash_recharge_success_info),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										finish();
									}
								});
					} else {
						DialogUtils.showInfo(
								MyElongCashRechargeActivity.this,
								null,
								"没有充值成功",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										getRechargeVCode();
									}
								});

					}
					break;
				case getBonusRecords:
					handleBonusRecords(result);
					break;
				case isMemberVerified:
					// Also stored in the static AppConstants field, so later visits skip the
					// verification request.
					isVerifiedMember = result
							.getBooleanValue("IsVerifiedMember");
					AppConstants.HONGBAO_ISVERIFIED = isVerifiedMember;
					if (!isVerifiedMember) {
					    activeAccountLayout.setVisibility(View.VISIBLE);
					    // Opens activation automatically only while the first-in flag is set, then
					    // saves false so this happens only once until initContentView re-arms the
					    // flag.
					    if(isFirstIn){
			                active();
			                isFirstIn = false;
			                setFirstIn();
			            }
                    } else {
                        activeAccountLayout.setVisibility(View.GONE);
                    }
                    
                    // Marks validation finished before refreshing the guide button, which stays
                    // hidden until this flag is true.
                    isAccountValidateFinished = true;
					showHongBaoTotalPrice();
					break;
				// Bonus-amount replies are handed to handleHongbaoNum.
				case checkEligibleForBonus:
					handleHongbaoNum(result);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Does nothing until validation has finished. After that, the static verified flag chooses
	 * between the guide style and text and the verify-account style and text.
	 */
	private void showHongBaoTotalPrice() {
		if (AppConstants.HONGBAO_ISVERIFIED
				&& isAccountValidateFinished) {
			tvhongbaoguide.setVisibility(View.VISIBLE);
			tvhongbaoguide
					.setBackgroundResource(R.drawable.hotel_hongbaolist_bottom_guide);
			tvhongbaoguide.setText("红包\n攻略");
		} else if (!AppConstants.HONGBAO_ISVERIFIED
				&& isAccountValidateFinished) {
			tvhongbaoguide.setVisibility(View.VISIBLE);
			tvhongbaoguide
					.setBackgroundResource(R.drawable.hotel_hongbaolist_bottom_bang);
			tvhongbaoguide.setText("验证\n账户");
		}
	}

	/**
	 * Converts the reply through HongbaoUtils; a null entity leaves all three amounts unchanged.
	 */
	private void handleHongbaoNum(Object obj) {
		HongbaoEntity hongbaoEntity = HongbaoUtils.handleBonus(obj);
		if (hongbaoEntity != null) {
			activatedCommonBonusAmt = 0d;
			activatedHotelBonusAmt = 0d;
			activatedTrainBonusAmt = 0d;
			List<ActiveBonusRecord> activeBonusRecords =  hongbaoEntity.getActiveBonusRecords();
            // Each matching record overwrites the amount for its type, so with duplicate types the
            // last one wins. Null items are skipped.
            if (!Utils.isEmptyString(activeBonusRecords) && activeBonusRecords.size() > 0) {
                int len = activeBonusRecords.size();
                ActiveBonusRecord item = null;
                for(int i = 0; i < len; i++){
                    item = activeBonusRecords.get(i);
                    if(item == null){
                        continue;
                    }
                    String rechargeType = item.getRechargeType();
                    // "103098" sets both the common and the hotel amount; "103094", "103093" and
                    // "103092" set only the hotel amount; "103095" sets the train amount.
                    if ("103098".equals(rechargeType)) {
                        activatedCommonBonusAmt = item
                                .getAmountFee();
                    }
                    if ("103098".equals(rechargeType)
                            || "103094".equals(rechargeType)
                            || "103093".equals(rechargeType)
                            || "103092".equals(rechargeType)) {
                        activatedHotelBonusAmt = item
                                .getAmountFee();
                    }
                    if ("103095".equals(rechargeType)) {
                        activatedTrainBonusAmt = item
                                .getAmountFee();
                    }
                }
            }
		}

	}

	/**
	 * Uses the member's own stored card number and password, not anything typed on screen.
	 */
	private GetRechargeVCodeReq getRechargeVCodeRequest() {
		GetRechargeVCodeReq getRechargeVCodeReq = new GetRechargeVCodeReq();
		User user = User.getInstance();
		getRechargeVCodeReq.CardNo = user.getCardNo();
		getRechargeVCodeReq.Pwd = user.getPassword();
		return getRechargeVCodeReq;
	}

	/**
	 * Only the gift card number and password go through Utils.encryptAndEncoding; the member
	 * credentials are sent as stored and the graph code as typed.
	 */
	private GiftCardRechargeReq getGiftCardRechargeRequest(String giftCardNo,
			String giftCardPwd, String graphCode) {
		String encryptedCardNo = Utils
				.encryptAndEncoding(giftCardNo);
		String encryptedPwd = Utils
				.encryptAndEncoding(giftCardPwd);

		GiftCardRechargeReq giftCardRechargeReq = new GiftCardRechargeReq();
		User user = User.getInstance();
		giftCardRechargeReq.Pwd = user.getPassword();
		giftCardRechargeReq.CardNo = user.getCardNo();
		giftCardRechargeReq.MemberCardNo = user.getCardNo();
		giftCardRechargeReq.GiftCardNo = encryptedCardNo;
		giftCardRechargeReq.GiftCardPwd = encryptedPwd;
		giftCardRechargeReq.GraphCode = graphCode;
		return giftCardRechargeReq;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables reply handling after onSaveInstanceState or onDestroy set the flag.
		isDestroy = false;
	}

	/**
	 * The adapter is created once and wraps bonusRecordList, so clearing that list in
	 * handleBonusRecords clears the adapter's data as well.
	 */
	private void GetHongbaoData() {
        if (bonusRecordList == null) {
            bonusRecordList = new ArrayList();
			hongBaoAdapter = new MyElongHongBaoAdapter(
					MyElongCashRechargeActivity.this, bonusRecordList);
			hongBaoAdapter.isEffective = true;
			hongbaoListView.setAdapter(hongBaoAdapter);
		}

		// Fetches with a loading indicator only while no non-empty page has been received.
		if (!hasCache) {
			getBonusRecords(true);
		}

	}

	/**
	 * Sends the member's card number with the current pageIndex and PAGESIZE; a JSONException
	 * while building or sending is logged and the request is dropped.
	 */
	private void getBonusRecords(boolean isShowLoading) {
		try {
			GetBonusRecordsReq getBonusRecordsReq = new GetBonusRecordsReq();
			getBonusRecordsReq.CardNo = User.getInstance()
					.getCardNo();
			getBonusRecordsReq.PageIndex = pageIndex;
			getBonusRecordsReq.PageSize = PAGESIZE;
			requestHttp(getBonusRecordsReq,
					MyElongAPI.getBonusRecords, StringResponse.class,
					isShowLoading);
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", -2, e);
		}

	}

	/**
	 * Same phone check as active(). With no bound phone it shows a dialog whose negative button
	 * calls the service line, and any error from the call is logged. Otherwise it opens activation
	 * for this record's id, but only while the window is not locked.
	 */
	public void active(final BonusRecord item) {
		if (Utils.isEmptyString(User.getInstance().getPhoneNo())) {
			DialogUtils.showConfirmDialog(
					MyElongCashRechargeActivity.this,
					getString(R.string.card_nobind_phone_title),
					getString(R.string.card_nobind_phone_info),
					R.string.i_known, R.string.tel_service_phone,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							if (which == DialogInterface.BUTTON_NEGATIVE) {
								try {
									Utils.callServerPhone(
											MyElongCashRechargeActivity.this,
											"4000-000-000");
								} catch (Exception e) {
									LogWriter.logException(
											"PluginBaseActivity", -2, e);
								}
							}
						}
					});
		} else {
			if (isWindowLocked()) {
				return;
			}
			Intent intent = new Intent();
			intent.setClass(MyElongCashRechargeActivity.this,
					MyElongHongBaoActiveActivity.class);
			intent.putExtra("bounsRecordId", item.getBounsRecordId());
			startActivityForResult(intent, ACTIVITY_RESULT_ACTIVE);
		}

	}

	/**
	 * Same as active(BonusRecord) but passes no record id and does not check the window lock.
	 */
	public void active() {
		if (Utils.isEmptyString(User.getInstance().getPhoneNo())) {
			DialogUtils.showConfirmDialog(
					MyElongCashRechargeActivity.this,
					getString(R.string.card_nobind_phone_title),
					getString(R.string.card_nobind_phone_info),
					R.string.i_known, R.string.tel_service_phone,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							if (which == DialogInterface.BUTTON_NEGATIVE) {
								try {
									Utils.callServerPhone(
											MyElongCashRechargeActivity.this,
											"4000-000-000");
								} catch (Exception e) {
									LogWriter.logException(
											"PluginBaseActivity", -2, e);
								}
							}
						}
					});
		} else {
			Intent intent = new Intent();
			intent.setClass(MyElongCashRechargeActivity.this,
					MyElongHongBaoActiveActivity.class);
			startActivityForResult(intent, ACTIVITY_RESULT_ACTIVE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from activation counts. It hides the activation row, marks both
		// flags finished and refreshes the guide button; any other result is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case ACTIVITY_RESULT_ACTIVE:
				activeAccountLayout.setVisibility(View.GONE);
                isAccountValidateFinished = true;
				isQuestHongbaoFinished = true;
				showHongBaoTotalPrice();
				break;
			}
		}
	}

	/**
	 * Parses the already-parsed JSON again, via toString, into BonusRecordsEntity.
	 */
	private void handleBonusRecords(Object obj) {
		BonusRecordsEntity entity = JSON.parseObject(obj.toString(),
				BonusRecordsEntity.class);
		List<BonusRecord> comments = entity.getBonusRecords();
		// The first page finishes the refresh and clears the old list. Later pages finish
		// load-more, and setData appends because pageIndex is not 1.
		if (comments != null && comments.size() != 0) {
			hasCache = true;
			hongbaoListView.setVisibility(View.VISIBLE);
			noHongBaoAlter.setVisibility(View.GONE);
			hongbaoCount = comments.size();
			if (pageIndex == 1) {
				hongbaoListView.onRefreshComplete();
				bonusRecordList.clear();
			} else {
				hongbaoListView.onLoadMoreComplete();
			}
			hongBaoAdapter.setData(comments, pageIndex != 1);
			// Fewer records than PAGESIZE marks the end of the list; only a full page advances
			// pageIndex.
			if (hongbaoCount < PAGESIZE) {
				hongbaoListView.setLastPage();
			}else{
				pageIndex++;
			}
			// Example: 3 records and an amount of 58.7 give "共3个红包，可用总金额￥58". The first span
			// covers the digits from index 1 to 1 plus the length of "3", and the second covers
			// from ￥ to the end.
			String showStr = "共" + hongbaoCount + "个红包，可用总金额￥"
					+ (int) hongbaoAmount;
			SpannableString spanstr = new SpannableString(showStr);
			spanstr.setSpan(new RelativeSizeSpan(1.2f), 1, String.valueOf(
					hongbaoCount).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 大小
			spanstr.setSpan(new RelativeSizeSpan(1.2f),
					showStr.indexOf("￥"), showStr.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 大小
			tvhongbaocount.setText(spanstr);
			isQuestHongbaoFinished = true;
			showHongBaoTotalPrice();
			tvhongbaotitleno.setVisibility(View.GONE);
			// Switching to tab 1 and then back to 0 leaves the adapter in effective mode with
			// tabtype 0 and the hint recalculated for the new data.
			onTabFoucsChanged(tabView, null, 1, 0);
			onTabFoucsChanged(tabView, null, 0, 1);
		} else {
			// An empty first page shows the no-record alert and a zero summary; an empty later
			// page leaves the list as it is.
			if(pageIndex == 1){
				hongbaoListView.setVisibility(View.GONE);
				noHongBaoAlter.setVisibility(View.VISIBLE);
				tvhongbaotitleno.setVisibility(View.VISIBLE);
				String showStr = "共0个红包，金额￥0";
				SpannableString spanstr = new SpannableString(showStr);
				SpannableStringBuilder stylebuilder = new SpannableStringBuilder();
				spanstr.setSpan(new RelativeSizeSpan(1.2f), 1, 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 大小
				spanstr.setSpan(new RelativeSizeSpan(1.2f),
						showStr.indexOf("￥"), showStr.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 大小
				tvhongbaocount.setText(spanstr);
			}
			
		}
	}

	/**
	 * Asks whether the member is verified, using the card number and bound phone; the reply sets
	 * the static flag in onTaskPost.
	 */
	private void whetherNeedActive() {
		try {
			GetMemeberVerifyStatReq getMemeberVerifyStatReq = new GetMemeberVerifyStatReq();
			getMemeberVerifyStatReq.CardNo = String.valueOf(User
					.getInstance().getCardNo());
			getMemeberVerifyStatReq.PhoneNumber = User.getInstance()
					.getPhoneNo();
			requestHttp(getMemeberVerifyStatReq,
					MyElongAPI.isMemberVerified,
					StringResponse.class);
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
		}

	}
	
	/**
	 * Returns true when the preference has never been written, so a fresh install counts as a
	 * first visit.
	 */
	private boolean getFirstIn(){
		SharedPreferences perferences = getPreferences(MODE_PRIVATE);
		boolean isFirst = perferences.getBoolean("is_first_time", true);
		return isFirst;
	}
	
	/**
	 * Writes the current isFirstIn synchronously with commit, so the value is saved before the
	 * next read.
	 */
	private void setFirstIn(){
		SharedPreferences perferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putBoolean("is_first_time", isFirstIn);
		editor.commit();
	}
	
	/**
	 * Returns an empty string when no number has been saved, which initContentView treats as a
	 * changed number.
	 */
	private String getMobileNo(){
		SharedPreferences perferences = getPreferences(MODE_PRIVATE);
		String mobileNo = perferences.getString("mobileNo", "");
		return mobileNo;
	}
	
	private void setMobileNo(){
		SharedPreferences perferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putString("mobileNo", mobileNo);
		editor.commit();
	}

	/**
	 * Position 0 shows effective records and any other position the rest. Both branches reset the
	 * filter to the all label, refresh the adapter and show the hint when it has no items or
	 * isVisibleItedm is still 0.
	 */
	@Override
	public void onTabFoucsChanged(TabView parent, View v, int newFocus,
			int oldFocus) {
		if (0 == newFocus) {
			hongBaoAdapter.isVisibleItedm = 0;
			hongBaoAdapter.isEffective = true;
			hongBaoAdapter.rechargeType = "全部";
			hongBaoAdapter.notifyDataSetChanged();
			if (hongBaoAdapter.getCount() == 0
					|| hongBaoAdapter.isVisibleItedm == 0) {
				tvhongbaotitleno.setText(isEffectivehint);
				tvhongbaotitleno.setVisibility(View.VISIBLE);
			} else {
				tvhongbaotitleno.setVisibility(View.GONE);
			}

		} else {
			hongBaoAdapter.isVisibleItedm = 0;
			hongBaoAdapter.isEffective = false;
			hongBaoAdapter.rechargeType = "全部";
			hongBaoAdapter.notifyDataSetChanged();
			if (hongBaoAdapter.getCount() == 0
					|| hongBaoAdapter.isVisibleItedm == 0) {
				tvhongbaotitleno.setText(isnoEffectivehint);
				tvhongbaotitleno.setVisibility(View.VISIBLE);
			} else {
				tvhongbaotitleno.setVisibility(View.GONE);
			}

		}
		// Stored for the filter-label clicks, which read it to pick isEffective; the all label is
		// highlighted again to match the reset filter.
		tabtype = newFocus;
		tvfull.setTextColor(getResources().getColor(R.color.sea_red));
		tvhotel.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
		tvairport.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
		tvtrain.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
		tvbus.setTextColor(getResources().getColor(R.color.global_hotel_orders_name_tips));
		hongbaoListView.setSelection(0);
	}
}
