/*
 * Sends text and webpage messages to WeChat through the Tencent SDK. shareTextToWeiXin checks that
 * the WeChat package is installed. For the timeline scene it also checks that the app's supported
 * API level reaches TIMELINE_SUPPORTED_VERSION. shareTextToWX then builds a webpage message when a
 * bitmap is given, or a text message otherwise. The two shareHongbao methods build a webpage
 * message from a JSON string and attach a thumbnail scaled to THUMB_SIZE. Every send creates a
 * fresh IWXAPI and stores it in the static api field, which therefore holds only the latest
 * instance. Send failures inside the try blocks are printed, not rethrown.
 */
package com.velralio.framework.trip.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONObject;

/**
 * 微信工具类
 */
public class WeiXinShareUtil {

    private static final String TAG = "SDK_Sample.Util";

    private static IWXAPI api;

    private static final String appId = "YOUR_WX_APP_ID";

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    private static final int THUMB_SIZE = 150;

    private static final int MAX_DECODE_PICTURE_SIZE = 1920 * 1440;
    //用来指定是从哪个入口进入微信分享的
    public static boolean isComeFromeHongBaoShare = false;
    public static boolean isComeFromSendBounds = false;


    /**
     * Encodes bmp as PNG into memory; the quality value has no effect on lossless PNG. Recycling
     * happens only after compress has read the pixels, and with needRecycle the caller must not
     * use bmp afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // close has no effect on a ByteArrayOutputStream; toByteArray has already copied the
            // bytes.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Scans every installed package for the WeChat package name and returns at the first match, so
     * the cost grows with the number of installed apps.
     */
    public static boolean isInstallWeiXinApp(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if ("com.tencent.mm".equals(packageInfo.packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds a request id from the type plus the current time in milliseconds: "text" at 1234
     * gives "text1234", and a null type gives only the digits. Two calls with the same type in the
     * same millisecond get the same id.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享文字到微信
     * @param context 上下文
     * @param content 内容
     */
    public static void shareTextToWeiXin(final Context context, final String content, final int shareType) {
        // Passes no title, bitmap or URL, so shareTextToWX takes the plain-text branch.
        shareTextToWeiXin(context, content, null, null, null, shareType);
    }

    /**
     * 分享到微信好友或朋友圈
     * @param context 上下文
     * @param content 内容
     */
    public static void shareTextToWeiXin(final Context context, final String content, final String wxTitle,
            final Bitmap b, final String wxShareUrl, final int shareType) {
        if (isInstallWeiXinApp(context)) {
            api = WXAPIFactory.createWXAPI(context, appId);
            int wxSdkVersion = api.getWXAppSupportAPI();

            // Any shareType other than the timeline scene, including unknown values, is sent to a
            // chat session.
            if (shareType == SendMessageToWX.Req.WXSceneTimeline) {
                // getWXAppSupportAPI reports the API level of the installed WeChat. Below the
                // threshold the timeline share is refused with a toast and nothing is sent.
                if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
                    //当发现微信支持时候，完成正常分享
                    shareTextToWX(context, content, wxTitle, b, wxShareUrl, SendMessageToWX.Req.WXSceneTimeline);
                } else {
                    Toast.makeText(context, "您的微信版本过低，不支持分享到朋友圈!", Toast.LENGTH_LONG).show();
                }
            } else {
                shareTextToWX(context, content, wxTitle, b, wxShareUrl, SendMessageToWX.Req.WXSceneSession);
            }
        } else {
            Toast.makeText(context, "未安装微信，不能进行分享!", Toast.LENGTH_SHORT).show();
        }
    }

    private static void shareTextToWX(final Context context, final String content, final String wxTitle,
            final Bitmap b, final String wxShareUrl, final int shareType) {
        try {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(context, appId);

            // 将该app注册到微信
            api.registerApp(appId);
            // registerApp is called on this same instance before sendReq, so the request goes out
            // under appId.
            WXMediaMessage msg;
            // A bitmap switches to a webpage message: the URL becomes the link, content becomes
            // the description and the bitmap the thumbnail, and the title is set only when
            // non-empty. Without a bitmap, wxShareUrl and wxTitle are ignored, and content is sent
            // as both the text and the description.
            if (b != null) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = wxShareUrl;
                msg = new WXMediaMessage(webpage);

                msg.description = content;
                msg.setThumbImage(b);
                if (!TextUtils.isEmpty(wxTitle)) {
                    msg.title = wxTitle;
                }
            } else {
                WXTextObject textObj = new WXTextObject();
                textObj.text = content;
                msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = content;
            }

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
            req.message = msg;
            req.scene = shareType; // WXSceneSession 分享给朋友 ； WXSceneTimeline 分享到朋友圈

            // 调用api接口发送数据到微信
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareHongbaoToWeiXinFriendCircle(Context context, Bitmap bmp, String msg) {
        try {
            // getString throws when msg is not JSON or lacks title, desc or link. The catch below
            // then prints the error and nothing is sent.
            JSONObject jsonObject = new JSONObject(msg);
            String title = jsonObject.getString("title");
            String description = jsonObject.getString("desc");
            String pageurl = jsonObject.getString("link");

            api = WXAPIFactory.createWXAPI(context, appId);

            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = pageurl;
            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.title = title;
            message.description = description;
            if (bmp != null) {
                // The scaled copy is recycled inside bmpToByteArray and, if it is another bitmap,
                // the caller's bitmap here, so the caller must not use bmp afterwards.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                if (thumbBmp != bmp) bmp.recycle();
                message.thumbData = bmpToByteArray(thumbBmp, true); // 设置缩略图
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
            req.message = message;
            req.scene = SendMessageToWX.Req.WXSceneTimeline; // WXSceneSession 分享给朋友 ； WXSceneTimeline 分享到朋友圈

            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as shareHongbaoToWeiXinFriendCircle, except the message goes to a chat session
     * instead of the timeline.
     */
    public static void shareHongbaoToWeixinFriend(Context context, Bitmap bmp, String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String title = jsonObject.getString("title");
            String description = jsonObject.getString("desc");
            String pageurl = jsonObject.getString("link");

            api = WXAPIFactory.createWXAPI(context, appId);

            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = pageurl;
            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.title = title;
            message.description = description;
            if (bmp != null) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                if (thumbBmp != bmp) bmp.recycle();
                message.thumbData = bmpToByteArray(thumbBmp, true); // 设置缩略图
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
            req.message = message;
            req.scene = SendMessageToWX.Req.WXSceneSession; // WXSceneSession 分享给朋友 ； WXSceneTimeline 分享到朋友圈

            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
