/*
 * Builds a share chooser for plain-text content and hands the picked row to WeChat or to an SMS
 * app. Each static share overload creates a fresh instance from an Activity and calls
 * getShareList. getShareList fills listMap with the WeChat friend and moments rows (when WeChat is
 * installed) and, unless only WeChat is wanted, one SMS row holding the component of the last
 * matching ACTION_SEND text handler. popupValueSingleCheckListAutoSelect shows these rows in a
 * full-screen PopupWindow, and a tap passes the row position to OnShareClickListener. That
 * listener reads the same listMap by index, so the list must stay unchanged while the popup is
 * open.
 */
package com.velralio.framework.usercenter.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.velralio.framework.R;
import com.velralio.framework.usercenter.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElongShare {
	public static String TAG = "ElongShareUtils";

	private Context context;
	private Activity mActivity;
	ArrayList<ResolveInfo> shareList = new ArrayList<ResolveInfo>();
	/**
	 * Rows for the popup adapter: each holds "icon" and "name", and SMS rows also hold
	 * "componentName". Positions here are the positions the click handler receives.
	 */
	List<HashMap<String, Object>> listMap = new ArrayList<HashMap<String, Object>>();
	public static final int VALUE_SELECTOR_SHARE = 1; // 分享

	/**
	 * mActivity stays null unless an Activity is passed; getShareList and the click handler use
	 * mActivity, and every static share method passes an Activity.
	 */
	public ElongShare(Context context) {
		this.context = context;
		if (context instanceof Activity) {
			this.mActivity = (Activity) this.context;
		}
	}

	/**
	 * Appends to listMap rather than clearing it, so it runs once per instance; each static share
	 * method creates a new instance, which keeps rows from doubling.
	 */
	private void getShareList(String sharetitle, String wxcontent,
			String wxtitle, Bitmap wxbitmap, String wxshareUrl,
			boolean isSupplyPre, boolean isOnlyWeixin) {
		List<ResolveInfo> appList = getShareTargets(mActivity);

		// WeChat rows are only added when some app handles ACTION_SEND for text; with no handlers
		// the list stays empty and the toast below appears even if WeChat is installed.
		if (appList.size() > 0) {
			boolean isInstallWeixin = WeiXinShareUtil
					.isInstallWeiXinApp(mActivity);
			HashMap<String, Object> map = null;
			if (isInstallWeixin) {
				// 微信好友
				map = new HashMap<String, Object>();
				map.put("icon", R.drawable.framework_elongshare_icon_weixin);
				map.put("name", "微信好友");
				// Positions 0 and 1 matter: the click handler passes the position on as the WeChat
				// scene flag, and 1 is the value of SendMessageToWX.Req.WXSceneTimeline.
				listMap.add(0, map);
				// 微信朋友圈
				map = new HashMap<String, Object>();
				map.put("icon",
						R.drawable.framework_elongshare_icon_weixinfriendzone);
				map.put("name", "微信朋友圈");
				listMap.add(1, map);
			}

			if (!isOnlyWeixin) {
				for (int i = 0; i < appList.size(); i++) {
					ResolveInfo tmp_ri = appList.get(i);
					ApplicationInfo apinfo = tmp_ri.activityInfo.applicationInfo;
					String tmp_appName = apinfo.loadLabel(
							mActivity.getPackageManager()).toString();
					// Matching uses the app's displayed label, so the result depends on the device
					// language; a messaging app whose label contains none of these words is not
					// offered.
					if (tmp_appName.contains("信息")
							|| tmp_appName.contains("短信")
							|| tmp_appName.contains("通讯录")
							|| tmp_appName.toLowerCase().contains("messaging")
							|| tmp_appName.toLowerCase().contains("messenger")) {
						map = new HashMap<String, Object>();
						map.put("icon",
								R.drawable.framework_elongshare_icon_sms);
						map.put("name", "短信");
						map.put("componentName", new ComponentName(
								tmp_ri.activityInfo.packageName,
								tmp_ri.activityInfo.name));
						// 只保留最后找到的一个短信应用
						for (int j = 0; j < listMap.size(); j++) {
							HashMap<String, Object> m = listMap.get(j);
							String name = (String) m.get("name");
							if ("短信".equals(name)) {
								listMap.remove(m);
								break;
							}
						}
						listMap.add(map);
					}
				}
			}
		}

		// Reached with an empty list when no ACTION_SEND text handler exists, or when isOnlyWeixin
		// is set and WeChat is not installed.
		if (listMap == null || listMap.isEmpty()) {
			ToastUtils.showToast(mActivity, "暂无分享应用");
			return;
		}
		SimpleAdapter listAdapter = new SimpleAdapter(mActivity, listMap,
				R.layout.framework_elongshare_share_list_item, new String[] {
						"icon", "name" }, new int[] {
						R.id.share_list_item_icon,
						R.id.share_list_item_textview });

		// The first row starts out checked.
		popupValueSingleCheckListAutoSelect(mActivity, VALUE_SELECTOR_SHARE,
				"分享", listAdapter, 0, new OnShareClickListener(sharetitle,
						wxcontent, wxtitle, wxbitmap, wxshareUrl, isSupplyPre));
	}

	private static void popupValueSingleCheckListAutoSelect(
			final Activity context, final int id1, CharSequence title,
			BaseAdapter adapter, int selected,
			final DialogInterface.OnClickListener listener) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.framework_elongshare_popup_multicheck_list_auto_select,
				null);
		final PopupWindow window = new PopupWindow(v, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		// A non-null background lets the popup react to back presses and outside touches on older
		// platform versions; the transparent color keeps the layout's own look.
		window.setBackgroundDrawable(new ColorDrawable(0));

		if (title != null) {
			((TextView) v.findViewById(R.id.bottom_popup_title)).setText(title);
		}

		final ListView list = (ListView) v
				.findViewById(R.id.popup_multicheck_list);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(adapter);
		// A negative value falls back to the first row; the only caller passes 0, which takes the
		// first branch.
		if (selected > -1) {
			list.setItemChecked(selected, true);
			list.setSelection(selected);
		} else {
			list.setItemChecked(0, true);
			list.setSelection(0);
		}

		window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER,
				0, 0);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				window.dismiss();
				if (listener != null) {
					// In single-choice mode the list checks the tapped row before calling this
					// listener, so the checked position equals the tapped one; the dialog argument
					// is null because no Dialog exists.
					listener.onClick(null, list.getCheckedItemPosition());
				}
			}
		});

		final ImageView close = (ImageView) v
				.findViewById(R.id.bottom_popup_auto_select_close);
		close.setVisibility(View.VISIBLE);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});

		// A tap on the root view outside the list and title also dismisses the popup without
		// sharing.
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
	}

	/**
	 * index must point at an SMS row of listMap, the only rows carrying a componentName; a missing
	 * activity or any other exception ends in the failure toast.
	 */
	private void createShareSmsAndMail(String title, String content,
			Activity activity, int index) {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
			shareIntent.putExtra(Intent.EXTRA_TEXT, content);
			shareIntent
					.setComponent((ComponentName) listMap.get(index).get(
							"componentName"));
			shareIntent.setType("text/plain");
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(shareIntent);
		} catch (Exception e) {
			ToastUtils.showToast(activity, "分享失败");
		}
	}

	/**
	 * Asks the package manager for every activity accepting ACTION_SEND with text/plain; the
	 * result decides both whether anything is offered and which SMS app is chosen.
	 */
	private List<ResolveInfo> getShareTargets(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("text/plain");
		PackageManager pManager = activity.getPackageManager();
		return pManager.queryIntentActivities(intent, 0);
	}

	/**
	 * 分享内容 （微信好友没有设置图片，参数为null，如果要设置图片，请用另一个分享方法）
	 * 
	 * @param content
	 *            分享内容
	 * */
	public static void share(Activity activity, String content,
			boolean isSupplyPre) {
		ElongShare share = new ElongShare(activity);
		share.getShareList("分享标题", content, "", null, null, isSupplyPre, false);
	}
	
	/**
	 * 分享内容 （微信好友没有设置图片，参数为null，如果要设置图片，请用另一个分享方法）
	 * 
	 * @param content
	 *            分享内容
	 * */
	public static void share(Activity activity, String content) {
		ElongShare share = new ElongShare(activity);
		share.getShareList("分享标题", content, "", null, null, true, false);
	}

	/**
	 * 分享内容到微信
	 * 
	 * @param wxcontent
	 *            分享内容
	 * @param wxtitle
	 *            分享标题
	 * @param wxbitmap
	 *            分享图片
	 * @param wxshareUrl
	 *            分享url
	 * @param isSupplyPre
	 *            是否按分享渠道补充不同的前后缀内容，在点击回调处重新拼接
	 * */
	public static void share(Activity activity, String wxcontent,
			String wxtitle, Bitmap wxbitmap, String wxshareUrl,
			boolean isSupplyPre) {
		ElongShare share = new ElongShare(activity);
		share.getShareList("分享标题", wxcontent, wxtitle, wxbitmap, wxshareUrl,
				isSupplyPre, false);
	}

	/**
	 * 分享内容到微信
	 * 
	 * @param wxcontent
	 *            分享内容
	 * @param wxtitle
	 *            分享标题
	 * @param wxbitmap
	 *            分享图片
	 * @param wxshareUrl
	 *            分享url
	 * @param isSupplyPre
	 *            是否按分享渠道补充不同的前后缀内容，在点击回调处重新拼接
	 * */
	public static void share(Activity activity, String wxcontent,
			String wxtitle, Bitmap wxbitmap, String wxshareUrl,
			boolean isSupplyPre, boolean isOnlyWeixin) {
		ElongShare share = new ElongShare(activity);
		share.getShareList("分享标题", wxcontent, wxtitle, wxbitmap, wxshareUrl,
				isSupplyPre, isOnlyWeixin);
	}

	/**
	 * Holds the share arguments until a row is tapped, then routes by that row's name.
	 */
	private class OnShareClickListener implements DialogInterface.OnClickListener {
		String sharetitle;
		String wxcontent;
		String wxtitle;
		Bitmap wxbitmap;
		String wxshareUrl;
		boolean isSupplyPre;

		public OnShareClickListener(String sharetitle, String wxcontent,
				String wxtitle, Bitmap wxbitmap, String wxshareUrl,
				boolean isSupplyPre) {
			super();
			this.sharetitle = sharetitle;
			this.wxcontent = wxcontent;
			this.wxtitle = wxtitle;
			this.wxbitmap = wxbitmap;
			this.wxshareUrl = wxshareUrl;
			this.isSupplyPre = isSupplyPre;
		}

		private static final String wx_content_prefix = "我在悦途旅行预订了";
		private static final String wx_content_suffix = "【悦途旅行，预见行程，遇见你】";
		private static final String msg_content_prefix = "[悦途]我预订了";

		@Override
		public void onClick(DialogInterface dialog, int which) {
			String newcontent = wxcontent;
			int index = which;
			// which is a popup position, valid as a listMap index because the popup adapter wraps
			// this same list.
			String shareItemName = (String) listMap.get(index).get("name");

			if ("微信好友".equals(shareItemName) || "微信朋友圈".equals(shareItemName)) {
				// For WeChat, content "abc" becomes wx_content_prefix + "abc" + wx_content_suffix;
				// content that already contains the suffix is sent unchanged, so sharing it again
				// does not stack the text.
				if (isSupplyPre && wxcontent != null) {
					if (!wxcontent.contains(wx_content_suffix)) {
						newcontent = wx_content_prefix + wxcontent
								+ wx_content_suffix;
					}
				}
				// index doubles as the scene flag: 1 (moments) selects the timeline, and 0
				// (friends) falls through to a chat.
				WeiXinShareUtil.shareTextToWeiXin(context, newcontent, wxtitle,
						wxbitmap, wxshareUrl, index);
			} else {
				// Other rows get only msg_content_prefix, which is again skipped when the content
				// already contains it.
				if (isSupplyPre && wxcontent != null
						&& !wxcontent.contains(msg_content_prefix)) {
					newcontent = msg_content_prefix + wxcontent;
				}
				createShareSmsAndMail(sharetitle, newcontent, mActivity, index);
			}
		}
	}
}
