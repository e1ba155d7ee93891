/*
 * Builds and shows a share chooser for an Activity. Each static share overload creates a new
 * instance. Its getShareList fills listMap with WeChat friend and timeline rows when WeChat is
 * installed, plus at most one SMS row picked from the plain-text ACTION_SEND handlers, and shows
 * the rows in a full-screen popup list. Tapping a row hands its position to OnShareClickListener,
 * which reads the same listMap to either send through WeiXinShareUtil or start the chosen app with
 * an ACTION_SEND intent. listMap is instance state shared by the builder, the listener and the
 * intent step, so row positions are valid only against the list the popup showed.
 */
package com.velralio.framework.trip.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.velralio.framework.trip.R;
import com.velralio.framework.trip.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ElongShare
{

    public static String TAG = "ElongShareUtils";

    ArrayList<ResolveInfo> shareList = new ArrayList<ResolveInfo>();

    private Context context;

    private Activity mActivity;

    /**
     * Each row maps "icon" to a drawable id and "name" to a label, and SMS rows also carry
     * "componentName". The keys must match the SimpleAdapter from-array and the lookups in the
     * listener and createShareSmsAndMail.
     */
    List<HashMap<String, Object>> listMap = new ArrayList<HashMap<String, Object>>();// 分享列表数据，通用

    /**
     * mActivity is set only when the context is an Activity. The share paths use mActivity, so
     * they need an Activity, which every static share method supplies.
     */
    public ElongShare(Context mContext) {
        context = mContext;
        if (mContext instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * 过滤出安装的分享应用
     * @param isSupplyPre 是否需要补充前缀，配一张截图类型的图片
     */
    private void getShareList(String sharetitle, String wxcontent, String wxtitle, Bitmap wxbitmap,
            String wxshareUrl, boolean isSupplyPre, boolean isOnlyWeixin) {

        // If no app handles plain-text ACTION_SEND, the WeChat rows are skipped as well, because
        // they sit inside this check, so the empty-list toast appears even when WeChat is
        // installed.
        List<ResolveInfo> appList = getShareTargets(mActivity);

        if (appList.size() > 0) {
            if (WeiXinShareUtil.isInstallWeiXinApp(mActivity)) {
                //如果安装了微信客户端
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Friends goes in at index 0 and timeline at index 1, ahead of any SMS row. The
                // listener later passes this index as the WeChat scene type.
                map.put("icon", R.drawable.framework_elongshare_icon_weixin);
                map.put("name", "微信好友");

                // 整理到需要使用的list里
                listMap.add(0, map);

                map = new HashMap<String, Object>();
                map.put("icon", R.drawable.framework_elongshare_icon_weixinfriendzone);
                map.put("name", "微信朋友圈");

                // 整理到需要使用的list里
                listMap.add(1, map);
            }

            // With isOnlyWeixin the handler scan is skipped, so the chooser holds only the two
            // WeChat rows, or nothing.
            if (!isOnlyWeixin) {
                String appName = "";
                for (int i = 0; i < appList.size(); i++) {
                    ResolveInfo resolveInfo = appList.get(i);
                    ApplicationInfo appInfo = resolveInfo.activityInfo.applicationInfo;
                    appName = appInfo.loadLabel(mActivity.getPackageManager()).toString();
                    // Handlers are matched by label substring, in Chinese or lower-cased English.
                    // Each match first removes any earlier SMS row and then appends its own, so
                    // only the last matching handler survives; for example, messaging apps A then
                    // B leave a single row pointing at B.
                    if (appName.contains("信息") || appName.contains("通讯录") || appName.contains("短信")
                            || appName.toLowerCase(Locale.getDefault()).contains("messaging")
                            || appName.toLowerCase(Locale.getDefault()).contains("messenger")) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("icon", R.drawable.framework_elongshare_icon_sms);
                        map.put("name", "短信");
                        map.put("componentName", new ComponentName(resolveInfo.activityInfo.packageName,
                                resolveInfo.activityInfo.name));
                        for (int j = 0; j < listMap.size(); j++) {
                            HashMap<String, Object> listItem = listMap.get(j);
                            String shareName = (String) listItem.get("name");
                            if ("短信".equals(shareName)) { // 移除短信分享，在下方重新添加
                                listMap.remove(listItem);
                                break;
                            }
                        }
                        listMap.add(map);
                    }
                }
            }
        }

        // listMap is created at construction, so this is the empty case: no WeChat rows and no
        // messaging handler.
        if (listMap == null || listMap.isEmpty()) {
            ToastUtils.showToast(mActivity, "暂无分享应用");
            return;
        }

        // Row 0 is preselected, and the adapter binds "icon" to each row's image view and "name"
        // to its text view.
        popupValueSingleCheckListAutoSelect(mActivity, VALUE_SELECTOR_SHARE, "分享", new SimpleAdapter(mActivity,
                listMap, R.layout.framework_elongshare_share_list_item, new String[] { "icon", "name" }, new int[] {
                        R.id.share_list_item_icon, R.id.share_list_item_textview }), 0, new OnShareClickListener(
                sharetitle, wxcontent, wxtitle, wxbitmap, wxshareUrl, isSupplyPre));

    }

    public static final int VALUE_SELECTOR_SHARE = 0x001;

    /**
     * 分享弹框
     */
    private static void popupValueSingleCheckListAutoSelect(Activity context, final int mode, CharSequence title,
            BaseAdapter adapter, int selected, final DialogInterface.OnClickListener listener) {

        // Inflates the chooser into a focusable, full-screen PopupWindow centred on the activity's
        // decor view. Tapping a row, the close icon or the root view dismisses it.
        View view = LayoutInflater.from(context).inflate(
                R.layout.framework_elongshare_popup_multicheck_list_auto_select, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Colour 0 is fully transparent, so only the inflated layout is visible behind the list.
        window.setBackgroundDrawable(new ColorDrawable(0));
        if (title != null) {
            ((TextView) view.findViewById(R.id.bottom_popup_title)).setText(title);
        }
        final ListView list = (ListView) view.findViewById(R.id.popup_multicheck_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        // A negative selected value falls back to checking row 0, and both branches scroll the
        // list to the checked row.
        if (selected > -1) {
            list.setItemChecked(selected, true);
            list.setSelection(selected);
        } else {
            list.setItemChecked(0, true);
            list.setSelection(0);
        }
        window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                window.dismiss();
                if (listener != null) {
                    // In single-choice mode the tap has already checked the row, so
                    // getCheckedItemPosition equals the tapped position. The dialog argument is
                    // null, so listeners must not use it.
                    listener.onClick(null, list.getCheckedItemPosition());
                }
            }
        });
        ImageView iv = (ImageView) view.findViewById(R.id.bottom_popup_auto_select_close);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //点击空白处取消
                window.dismiss();
            }
        });

    }

    /**
     * A non-static inner class, so it reads the enclosing instance's listMap, context and
     * mActivity. item must index the listMap that the popup was built from.
     */
    private class OnShareClickListener implements DialogInterface.OnClickListener {

        private static final String msg_content_prefix = "[示例]我预订了";

        private static final String wx_content_prefix = "我在示例出行预订了";

        private static final String wx_content_suffix = "【示例出行，预见行程，遇见你】";

        String sharetitle;

        String wxcontent;

        String wxtitle;

        Bitmap wxbitmap;

        String wxshareUrl;

        boolean isSupplyPre; // 是否需要补充前缀，配一张截图类型的图片

        public OnShareClickListener(String sharetitle, String wxcontent, String wxtitle, Bitmap wxbitmap,
                String wxshareUrl, boolean isSupplyPre) {
            super();
            this.sharetitle = sharetitle;
            this.wxcontent = wxcontent;
            this.wxtitle = wxtitle;
            this.wxbitmap = wxbitmap;
            this.wxshareUrl = wxshareUrl;
            this.isSupplyPre = isSupplyPre;
        }

        @Override
        public void onClick(DialogInterface dialog, int item) {

            String signature = wxcontent; // 分享到微信的字
            int shareItem = item;
            String shareItemName = (String) listMap.get(shareItem).get("name");

            // 微信朋友圈或者微信好友
            if ("微信好友".equals(shareItemName) || "微信朋友圈".equals(shareItemName)) {
                // With isSupplyPre, wxcontent "X" becomes wx_content_prefix + "X" +
                // wx_content_suffix. Text that already contains the suffix is left unchanged, so
                // it is never wrapped twice, and null is sent as null.
                if (isSupplyPre && wxcontent != null && !wxcontent.contains(wx_content_suffix)) {
                    signature = wx_content_prefix + wxcontent + wx_content_suffix;
                }

                // shareItem is the row index, 0 for friends and 1 for timeline, passed on as
                // shareType and compared with the SDK's timeline scene value.
                WeiXinShareUtil.shareTextToWeiXin(context, signature, wxtitle, wxbitmap, wxshareUrl, shareItem);
                return;
            }
            signature = wxcontent; // 分享到短信邮件的字

            // SMS text gets only the prefix, and only once: "X" becomes msg_content_prefix + "X".
            if (isSupplyPre && wxcontent != null && !wxcontent.contains(msg_content_prefix)) {
                signature = msg_content_prefix + wxcontent;
            }
            createShareSmsAndMail(sharetitle, signature, mActivity, shareItem);
        }
    }


    // 创建邮件以及短信分享
    private void createShareSmsAndMail(String title, String content, Activity mActivity, int item) {
        // Any failure, such as the chosen app no longer being present, is reported to the user
        // with a toast.
        try {
            // The explicit component taken from the chosen row sends the intent straight to that
            // app, with no system chooser, and NEW_TASK lets it start from any context.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);

            shareIntent.setComponent((ComponentName) listMap.get(item).get("componentName"));

            shareIntent.setType("text/plain");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(shareIntent);
        } catch (Exception e) {
            ToastUtils.showToast(mActivity, "分享失败");
        }
    }

    /**
     * Returns every activity declaring a default-category handler for plain-text ACTION_SEND. An
     * empty result means no app can receive shared text.
     */
    private List<ResolveInfo> getShareTargets(Activity mActivity) {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");

        return mActivity.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * @param activity 发起分享的Activity
     * @param content 分享文字
     */
    public static void share(Activity activity, String content, boolean isSupplyPre) {
        // Uses a fixed subject and passes no WeChat title, bitmap or URL, so WeChat receives a
        // plain text message.
        ElongShare shareUtils = new ElongShare(activity);
        shareUtils.getShareList("分享标题", content, "", null, null, isSupplyPre, false);
    }

    public static void share(Activity activity, String content) {
        ElongShare shareUtils = new ElongShare(activity);
        // Same as above, with the prefix and suffix decoration always on.
        shareUtils.getShareList("分享标题", content, "", null, null, true, false);
    }

    public static void share(Activity activity, String wxcontent, String wxtitle, Bitmap wxbitmap, String wxshareUrl,
            boolean isSupplyPre) {
        ElongShare shareUtils = new ElongShare(activity);
        shareUtils.getShareList("分享标题", wxcontent, wxtitle, wxbitmap, wxshareUrl, isSupplyPre, false);
    }

    public static void share(Activity activity, String wxcontent, String wxtitle, Bitmap wxbitmap, String wxshareUrl,
            boolean isSupplyPre, boolean isOnlyWeixin) {
        ElongShare shareUtils = new ElongShare(activity);
        // Full form; isOnlyWeixin limits the chooser to the WeChat rows. Each call builds a fresh
        // instance, so listMap starts empty every time.
        shareUtils.getShareList("分享标题", wxcontent, wxtitle, wxbitmap, wxshareUrl, isSupplyPre, isOnlyWeixin);
    }

}
