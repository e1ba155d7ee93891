/*
 * Recharges a gift card into the account of the current User and shows an image captcha that the
 * user must type. The captcha is requested when the layout is set up and again whenever it must be
 * replaced. Both the captcha request and the recharge request go through requestHttp, and their
 * replies arrive in onTaskPost. That method parses the string body as JSON and branches on the
 * MyElongAPI value stored in the request's options. A recharge the server rejects, or a
 * non-success Result, leads to a new captcha. A success closes the screen once its dialog is
 * dismissed.
 */
package com.velralio.usercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.usercenter.entity.request.GetRechargeVCodeReq;
import com.velralio.usercenter.entity.request.NewGiftCardRechargeReq;
import com.velralio.myelong.usermanager.User;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyElongGiftCardActivity extends BaseVolleyActivity<IResponse<?>> {
	/**
	 * 图形验证码图片
	 */
	private ImageView authorCodeImage;
	/**
	 * 验证码刷新
	 */
	private TextView alterRefresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentView() {
		// The click listeners are wired before the first captcha request, so the image and the
		// refresh text respond as soon as the reply arrives.
		setContentLayout(R.layout.myelong_cash_giftcard);
		setHeader(R.string.personal_center_my_cash_giftcard);
		setRightText(getResources().getString(
				R.string.personal_center_my_cash_mingxi_title));
		authorCodeImage = (ImageView) findViewById(R.id.myelong_cash_recharge_authImg);
		authorCodeImage.setOnClickListener(this);
		alterRefresh = (TextView) findViewById(R.id.myelong_cash_recharge_authImg_alter);
		alterRefresh.setOnClickListener(this);
		findViewById(R.id.myelong_cash_recharge_submit)
				.setOnClickListener(this);
		getRechargeVCode();
	}

	/**
	 * 获取图形验证码
	 */
	private void getRechargeVCode() {
		GetRechargeVCodeReq req = getRechargeVCodeRequest();
		if (null != req) {
			requestHttp(req, MyElongAPI.getRechargeVCode, StringResponse.class,
					true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The image and the fallback refresh text fall through to the same case, so tapping either
		// one reloads the captcha.
		case R.id.myelong_cash_recharge_authImg:// 当前授权码
		case R.id.myelong_cash_recharge_authImg_alter:// 重新获取授权码
			getRechargeVCode();
			break;
		case R.id.myelong_cash_recharge_submit:// 提交
			giftCardRecharge();
			break;
		default:
			break;
		}
	}

	@Override
	public void onTopBarClick(int clickType) {
		super.onTopBarClick(clickType);
		// A clickType of 1 is the right-hand header button, whose text was set in initContentView;
		// it opens the details screen.
		if (1 == clickType) {// 右按钮
			Intent intent = new Intent(MyElongGiftCardActivity.this,
					MyElongGiftCardDetailsActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 礼品卡充值
	 */
	private void giftCardRecharge() {
		EditText card = (EditText) findViewById(R.id.myelong_cash_recharge_cardNum);
		EditText pwd = (EditText) findViewById(R.id.myelong_cash_recharge_pwd);
		EditText graphCodeTextView = (EditText) findViewById(R.id.myelong_cash_recharge_authCode);

		String cardStr = card.getText().toString();
		String pwdStr = pwd.getText().toString();
		String graphCode = graphCodeTextView.getText().toString();

		// The fields are checked in the order card, password, captcha. Only the first empty one is
		// reported, and no request is sent until all three have text.
		if (Utils.isEmptyString(cardStr)) {
			DialogUtils.showInfo(this, null, "请填写礼品卡");
		} else if (Utils.isEmptyString(pwdStr)) {
			DialogUtils.showInfo(this, null, "请填写密码");
		} else if (Utils.isEmptyString(graphCode)) {
			DialogUtils.showInfo(this, null, "请填写图形验证码");
		} else {
			// A null request, which happens when building it throws, silently sends nothing.
			NewGiftCardRechargeReq req = getGiftCardRechargeRequest(cardStr,
					pwdStr, graphCode);
			if (null != req) {
				requestHttp(req, MyElongAPI.newGiftCardRecharge,
						StringResponse.class, true);
			}
		}
	}

	private boolean isDestroy;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The flag is cleared again in onResume.
		isDestroy = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroy = true;
	}

	/**
	 * 请求返回数据后.
	 * <p>
	 * </p>
	 * 
	 * @param request
	 *            请求参数
	 * @param responseEntity
	 *            返回网络框架封装的实体类, 数据体具体是啥类型, 需要调用者自己判断处理.
	 */
	@Override
	public void onTaskPost(ElongRequest request, IResponse responseEntity) {
		super.onTaskPost(request, responseEntity);
		if (null != responseEntity) {
			JSONObject mJsonObjResponse = null;
			try {
				// The cast assumes that every request here was made with StringResponse.class,
				// which both request helpers do. If parsing fails, the error is logged and the
				// reply is dropped.
				mJsonObjResponse = (JSONObject) JSONObject
						.parse(((StringResponse) responseEntity)
								.getContent());
			} catch (JSONException e) {
				LogWriter.logException("PluginBaseActivity", "", e);
				return;
			}
			if (!checkJSONResponse(mJsonObjResponse)) {
				// When a recharge reply fails checkJSONResponse, the typed captcha is cleared and
				// a new image is fetched, so the user retries against a fresh code. A failed
				// captcha reply just returns.
				if ((MyElongAPI) request.getRequestOption().getHusky() == MyElongAPI.newGiftCardRecharge) {
					EditText graphCodeTextView = (EditText) findViewById(R.id.myelong_cash_recharge_authCode);
					graphCodeTextView.setText("");
					getRechargeVCode();
				}
				return;
			}
			if (!checkNetworkResponse(mJsonObjResponse)) {
				return;
			}
			switch ((MyElongAPI) request.getRequestOption().getHusky()) {
			case getRechargeVCode:
				String url = mJsonObjResponse.getString("Url");
				// An empty Url hides the image and shows the refresh text instead, so the user
				// still has something to tap to retry.
				if (Utils.isEmptyString(url)) {
					alterRefresh.setVisibility(View.VISIBLE);
					authorCodeImage.setVisibility(View.GONE);
				} else {
					alterRefresh.setVisibility(View.GONE);
					authorCodeImage.setVisibility(View.VISIBLE);
					// 显示图形验证码
					ImageLoader.getInstance().displayImage(url, authorCodeImage);
				}
				break;
			case newGiftCardRecharge:
				int Result = mJsonObjResponse.getIntValue("Result");
				// Only a Result of exactly 1 counts as success. For example, 0 or a missing key,
				// which getIntValue reads as 0, takes the failure branch.
				if (1 == Result) {
					DialogUtils.showInfo(MyElongGiftCardActivity.this,
							getString(R.string.cash_recharge_success),
							getString(R.string.cash_recharge_success_info),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The success dialog's button is the only place where the
									// screen closes itself.
									finish();
								}
							});
				} else {
					DialogUtils.showInfo(MyElongGiftCardActivity.this, null,
							"没有充值成功", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// After a failed recharge, the captcha is renewed only once
									// the dialog is dismissed.
									getRechargeVCode();
								}
							});
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The request is filled from the User singleton. A JSONException yields null, and
	 * getRechargeVCode then skips the call.
	 */
	private GetRechargeVCodeReq getRechargeVCodeRequest() {
		GetRechargeVCodeReq req = new GetRechargeVCodeReq();
		try {
			User user = User.getInstance();
			req.CardNo = user.getCardNo();
			req.Pwd = user.getPassword();
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			req = null;
		}
		return req;
	}

	private NewGiftCardRechargeReq getGiftCardRechargeRequest(String giftCardNo,
			String giftCardPwd, String graphCode) {
		// Only the gift card number and password go through Utils.encryptAndEncoding; the captcha
		// is sent as typed. This runs outside the try, so any exception thrown here is not caught
		// by the catch below.
		String encryptedCardNo = Utils.encryptAndEncoding(giftCardNo);
		String encryptedPwd = Utils.encryptAndEncoding(giftCardPwd);
		NewGiftCardRechargeReq req = new NewGiftCardRechargeReq();
		try {
			User user = User.getInstance();
			req.Pwd = user.getPassword();
			// CardNo and MemberCardNo both carry the user's card number, while GiftCardNo carries
			// the encrypted card being redeemed.
			req.CardNo = user.getCardNo();
			req.MemberCardNo = user.getCardNo();
			req.GiftCardNo = encryptedCardNo;
			req.GiftCardPwd = encryptedPwd;
			req.GraphCode = graphCode;
		} catch (Exception e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			req = null;
		}
		return req;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the foreground resets the flag that onSaveInstanceState and onDestroy set
		// to true.
		isDestroy = false;
	}
}
