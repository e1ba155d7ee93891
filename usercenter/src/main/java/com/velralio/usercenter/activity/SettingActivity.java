/*
 * Runs the settings screen: help, about, update check, logout and a WeChat authorization switch.
 * The switch always mirrors whether a "weixin_openid" entry exists in this activity's preferences,
 * and it is re-synced in onCreate, onStart and after the WeChat screen returns. Turning it on
 * opens WXEntryActivity for a result, and turning it off deletes the stored WeChat keys. The
 * update check builds one Upgrader on first use, and its prompt adapter calls back into that same
 * instance to start the download. Logout asks for confirmation, clears the session and then opens
 * the home tab screen.
 */
package com.velralio.usercenter.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.process.HttpHeader;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.framework.usercenter.widget.Switch;
import com.velralio.go.wxapi.WXEntryActivity;
import com.velralio.go.wxapi.WXUtil;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.entity.VersionBean;
import com.velralio.usercenter.entity.request.UnBindUserPushReq;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.myelong.upgrade.UpgradeConfiguration;
import com.velralio.myelong.upgrade.Upgrader;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.myelong.utils.WXSharedPreferencesTools;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.MemberCard;
import com.velralio.usercenter.utils.HongbaoUtils;

import java.util.List;

/**
 * Network results for requests sent through requestHttp come back in onTaskPost, typed by the
 * IResponse parameter of the base activity.
 */
public class SettingActivity extends BaseVolleyActivity<IResponse<?>> implements IValueSelectorListener
{
	private final String TAG = "SettingActivity";

	public static final int VALUE_SELECTOR_HOTELLISTNUM = 0;
	public static final int VALUE_SELECTOR_FLIGHTLISTNUM = 1;
	public static final int VALUE_SELECTOR_SEATTYPE = 2;

	public static final int ACTIVITY_SELECT_DEFAULTCITY = 0;

	/**
	 * Built in onCreate from the seat_types array and set to null in preFinish.
	 */
	private ArrayAdapter m_seatsAdapter;

	/**
	 * Set to false in onResume and to true in onDestroy.
	 */
	private boolean isDestroy = false;

	private static final String FIELD_MEMBER_CARDS = "memberCardList";

	private List<MemberCard> memberCardList;
	private boolean isDisplayMyMemeberCardsBtn = false;

	/**
	 * Created lazily by checkUpdate and then reused, so the prompt adapter's download call reaches
	 * the instance that raised the dialog.
	 */
	private Upgrader<VersionBean> upgrader;

	private Switch switchWx;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setHeader(R.string.setting_header);
		
		// These clicks are routed to onClick(View) below.
		findViewById(R.id.rl_help_setting).setOnClickListener(this);
		findViewById(R.id.rl_about_seting).setOnClickListener(this);
		findViewById(R.id.setting_checkupdate).setOnClickListener(this);
		findViewById(R.id.myelong_setting_logout).setOnClickListener(this);
		// Shows the logout row only while logged in, and onResume checks again because the login
		// state can change while this screen is in the background.
		changeLogoutStatus();
		
		switchWx =(Switch) findViewById(R.id.switchwx);
		// The null default means "not authorized", so the switch starts checked only when an
		// openid is stored.
		String openIdString = getPrefrences().getString("weixin_openid", null);

		if (openIdString != null)	{
			switchWx.setChecked(true);
		}
		else	{
			switchWx.setChecked(false);
		}
		switchWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Turning the switch on only starts the authorization screen. The switch's
					// final state is decided in onActivityResult under ACTIVITY_WEIXIN.
					if(isChecked){
						Intent intentwx = new Intent(SettingActivity.this, WXEntryActivity.class);
						intentwx.putExtra("isSetting", true);
						WXUtil.isComeFromeHongBaoShare = true;
						startActivityForResult(intentwx, ACTIVITY_WEIXIN);
					}else {
						// Turning it off clears openid, unionid and session token together, but
						// only when an openid exists, so no toast appears if nothing was stored.
						// The commit writes synchronously, so the next read sees the removal.
						String restaropenIdStr = getPrefrences().getString("weixin_openid", null);
						if (restaropenIdStr != null) {
							SharedPreferences.Editor editor = getPrefrences().edit();
							editor.remove("weixin_openid");
							editor.remove("weixin_unionid");
							editor.remove("weixin_sessiontoken");
							editor.commit();
							ToastUtils.showToast(SettingActivity.this, "已关闭微信授权");
						}
					}
				}
			});

		String[] s_seatTypes = getResources().getStringArray(R.array.seat_types);
		m_seatsAdapter = new ArrayAdapter<String>(this, R.layout.checklist_item, R.id.checklist_item_text, s_seatTypes);

		
	}

	@Override
	protected void initContentView()
	{
		setContentLayout(R.layout.setting_old);
	}
	
	/**
	 * Re-syncs the switch every time the screen becomes visible, so changes made by other screens
	 * are reflected.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		String openIdStr = getPrefrences().getString("weixin_openid", null);
		if (openIdStr != null)	{
			switchWx.setChecked(true);
		}
		else	{
			switchWx.setChecked(false);
		}
	}
	
	private void changeLogoutStatus()
	{
		if (User.getInstance().isLogin())
		{
			findViewById(R.id.myelong_setting_logout).setVisibility(View.VISIBLE);
		}
		else
		{
			findViewById(R.id.myelong_setting_logout).setVisibility(View.GONE);
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		isDestroy = false;
		changeLogoutStatus();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		isDestroy = true;
	}

	/**
	 * Supplies the dialogs used by the upgrade library. The new-version dialog shows the version
	 * name and description. Its positive button hands the same VersionBean to
	 * upgrader.notifyDownload, and its negative button only dismisses.
	 */
	private UpgradeConfiguration.PromptAdapter<VersionBean> mUpgradeAdapter = new UpgradeConfiguration.PromptAdapter<VersionBean>()
	{
		@Override
		public ProgressDialog getDownloadProgressDialog(VersionBean updateVersionBean)
		{
			return null;
		}

		@Override
		public Dialog getNewVersionDialog(final VersionBean versionBean)
		{
			String versionName = versionBean.getVersionName();
			String appDescription = versionBean.getAppDescription();

			Dialog dlg = DialogUtils.showConfirmDialog(SettingActivity.this, "版本更新", "发现新版本：" + versionName + "\n更新信息:\n" + appDescription
					+ "\n", "现在更新", "暂不更新", false, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					switch (which)
					{
					case DialogInterface.BUTTON_NEGATIVE:
						dialog.dismiss();
						break;
					case DialogInterface.BUTTON_POSITIVE:
						upgrader.notifyDownload(versionBean);
						dialog.dismiss();
						break;
					}
				}
			});
			return dlg;
		}
	};

	/**
	 * The base class handles the click first, then this switch dispatches by view id.
	 */
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.rl_help_setting:
		{
			Intent faqIntent = new Intent(this, FAQActivity.class);
			startActivityForResult(faqIntent, ACTIVITY_FAQ);
		}
			break;
		case R.id.setting_checkupdate:
			checkUpdate();
			break;
		case R.id.rl_about_seting:
		{
			Intent aboutIntent = new Intent(this, AboutElongActivity.class);
			startActivityForResult(aboutIntent, ABOUTELONGACTIVITY);
		}
			break;
		case R.id.myelong_setting_logout:
			logoutClick();
			break;
		default:
			break;
		}
	}

	/**
	 * The configuration (APK storage path, mode 1, version URL, prompt adapter and bean class) is
	 * built once. Every later click only calls checkUpdateVersion on the existing upgrader.
	 */
	private void checkUpdate()
	{
		if (upgrader == null)
		{
			UpgradeConfiguration<VersionBean> configuration = new UpgradeConfiguration<VersionBean>()
					.setApkStoragePath(AppConstants.UPGRADE_APK_PATH).setContext(this).setMode(1)
					.setVersionUrl(AppConstants.SERVER_URL_UPGRADE).setPromptAdapter(mUpgradeAdapter)
					.setClass(VersionBean.class);
			upgrader = new Upgrader<VersionBean>().init(configuration);
		}

		upgrader.checkUpdateVersion();

	}

	/**
	 * Does nothing when no user is logged in. On the positive button the session is cleared first,
	 * and then the home tab activity is resolved by class name at run time. If that class isn't
	 * found, only the stack trace is printed and the user stays logged out.
	 */
	private void logoutClick()
	{
		if (User.getInstance().isLogin())
		{
			String info = "确定退出？";
			DialogUtils.showConfirmDialog(this, null, info, R.string.taxi_history_clear_queding,
					R.string.taxi_history_clear_quxiao, true, new android.content.DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							if (which == DialogInterface.BUTTON_POSITIVE)
							{
								clearLoginState();
								try
								{
									startActivity(new Intent(SettingActivity.this, Class
											.forName("com.velralio.go.activity.HomeTabActivity")));
								}
								catch (ClassNotFoundException e)
								{
									e.printStackTrace();
								}
							}

						}
					});
		}

	}
	
	/**
	 * Logs out and resets the red-packet selection and auto-login. Password, WeChat tokens, the
	 * comment count and the verified flag are cleared only if isLogin now reports false. The
	 * method then shows a toast and goes back.
	 */
	private void clearLoginState()
	{
		User.getInstance().logout();

		// 退出登录清除红包承兑的选中状态
		HongbaoUtils.saveHongBaoActivedAmtChange(this, false);
		
		User.getInstance().setAutoLogin(false);
		if (!User.getInstance().isLogin())
		{
			User.getInstance().setAccountPwd(null);
			WXSharedPreferencesTools.getInstance().saveToken(this, null);
			WXSharedPreferencesTools.getInstance().saveRefreshToken(this, null);
			saveCommentCountToPreference(0);
			com.velralio.usercenter.AppConstants.HONGBAO_ISVERIFIED = false;
		}

		ToastUtils.showToast(SettingActivity.this, getString(R.string.logout_success));
		super.back();
	}
	
	/**
	 * Request codes passed to startActivityForResult. ACTIVITY_WEIXIN is the one checked in
	 * onActivityResult.
	 */
	private static final int ACTIVITY_FAQ = 5;

	private static final int ACTIVITY_FEEDBACK = 4;
	private static final int ABOUTELONGACTIVITY = 6;
	private static final int SHARESETTINGACTIVITY = 7;
	private static final int ACTIVITY_WEIXIN = 9;

	/**
	 * The WeChat branch runs whatever the result code is, because success is judged only by a
	 * stored openid. For example, a cancelled authorization leaves no openid, so the switch is
	 * unchecked and the failure toast is shown.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{

			// 默认城市设定
			case ACTIVITY_SELECT_DEFAULTCITY:
				if (data != null)
				{

					String cityName = data.getStringExtra("city_name");

				}
				break;
			default:
				break;
			}

		}
		
		if (requestCode == ACTIVITY_WEIXIN) {
			String openIdStr = getPrefrences().getString("weixin_openid", null);
			if (openIdStr != null)	{
				switchWx.setChecked(true);
			}
			else	{
				switchWx.setChecked(false);
				ToastUtils.showToast(SettingActivity.this, "微信授权失败");
			}
			
		}
	}

	@Override
	public void onValueSelected(int id, Object... values)
	{
	}

	public void onSelected(String displayedText, String bindValue)
	{

	}

	/**
	 * Writes the count to the default shared preferences under "canCommentHotelInfos". Logout
	 * passes 0.
	 */
	private void saveCommentCountToPreference(int count)
	{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(SettingActivity.this);
		SharedPreferences.Editor spe = sp.edit();
		spe.putInt("canCommentHotelInfos", count);
		spe.commit();
	}

	/**
	 * Releases the adapter reference before the base class finishes the activity.
	 */
	@Override
	public void preFinish()
	{
		m_seatsAdapter = null;
		super.preFinish();
	}

	/**
	 * Without a locally stored push id, it goes back and sends nothing. Otherwise it builds the
	 * request from the card number as a string, the client type cast to byte, the device id and
	 * app type 3. The reply arrives in onTaskPost, and a JSONException while building is only
	 * logged.
	 */
	@SuppressWarnings("unused")
	private void UnBindUserPush()
	{
		String pushIdstr = Utils.getPushIDFromLocal();
		if(TextUtils.isEmpty(pushIdstr)){
			back();
			return;
		}
		
		try
		{
			UnBindUserPushReq req = new UnBindUserPushReq();
			req.UserId = User.getInstance().getCardNo() + "";
			req.PushId = pushIdstr;
			req.ClientType = ( byte ) HttpHeader.getClientType();
			req.DeviceId = HttpHeader.getDeviceId();
			req.AppType = 3;

			requestHttp(req, MyElongAPI.unBindUserPush, StringResponse.class, false);
		}
		catch (JSONException e)
		{
			LogWriter.logException(TAG, "", e);
		}
	}

	/**
	 * Lets the base class process the response first, then parses the StringResponse content as
	 * JSON. A parse failure is logged and ends handling before the API enum is read from the
	 * request options.
	 */
	@Override
	public void onTaskPost(ElongRequest request, IResponse t)
	{
		super.onTaskPost(request,t);
		JSONObject object = null;
		if (t != null) { 
			try{
				object = (JSONObject) JSONObject.parse(((StringResponse )t).getContent());
			
			}catch(JSONException e){
				LogWriter.logException(TAG, "", e);
				return;
			}
			
			MyElongAPI myElongAPI = (MyElongAPI) request.getRequestOption().getHusky();
			switch(myElongAPI) {
			}
		}
	}

}
