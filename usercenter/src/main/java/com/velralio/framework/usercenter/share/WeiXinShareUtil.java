/*
 * Sends text, link and Hongbao shares through the WeChat SDK. shareTextToWeiXin checks that the
 * WeChat package is installed and, for moments, that the app's supported API level is high enough.
 * It then calls shareTextToWX, which builds a webpage message when a thumbnail is given and a
 * plain text message otherwise. The two Hongbao methods parse a JSON string for title, desc and
 * link and send a webpage message to moments or to a chat. Every send creates a new IWXAPI and
 * stores it in the shared static api field.
 */
package com.velralio.framework.usercenter.share;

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

public class WeiXinShareUtil {
	private static final String TAG = "SDK_Sample.Util";

	public static boolean isComeFromeHongBaoShare = false;
	public static boolean isComeFromSendBounds = false;
	
	/**
	 * Bitmap to ByteArray
	 * 
	 * */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // PNG is lossless, so the quality value 100 has no effect; recycling only after compress
        // keeps the pixels readable while encoding, and the caller must not use bmp afterwards
        // when needRecycle is true.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    private static final int THUMB_SIZE = 150;
    private static final int MAX_DECODE_PICTURE_SIZE = 1920 * 1440;
    /**
     * Overwritten by every send, so it only refers to the most recently created instance.
     */
    private static IWXAPI api;
    private static final String appId = "YOUR_WX_APP_ID";
    
    /**
     * Scans every installed package for the WeChat package name, so the cost grows with the number
     * of installed apps.
     */
    public static boolean isInstallWeiXinApp(Context context) {
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);
		for (PackageInfo info : packages) {
			if ("com.tencent.mm".equals(info.packageName)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Makes a request id from the type followed by the current milliseconds, such as "text" plus
	 * that number; two calls with the same type in the same millisecond get equal ids.
	 */
	private static String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
	
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	
	/**
	 * Passes no title, bitmap or url, so shareTextToWX takes the plain text branch.
	 */
	public static void shareTextToWeiXin(Context context, String wxcontent,
			int wxFlag) {
		shareTextToWeiXin(context, wxcontent, null, null, null, wxFlag);
	}
	
	public static void shareTextToWeiXin(Context context, String wxcontent,
			String wxtitle, Bitmap wxbitmap, String wxshareUrl, int wxFlag) {
		if (WeiXinShareUtil.isInstallWeiXinApp(context)) {
			api = WXAPIFactory.createWXAPI(context, appId);
			int wxSdkVersion = api.getWXAppSupportAPI();
			// Only the timeline flag triggers the version check; any other value, including
			// unknown ones, is sent to a chat (WXSceneSession).
			if (wxFlag == SendMessageToWX.Req.WXSceneTimeline) {
				// 判断微信版本是否支持分享到朋友圈
				if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
					WeiXinShareUtil.shareTextToWX(context, wxcontent, wxtitle,
							wxbitmap, wxshareUrl, SendMessageToWX.Req.WXSceneTimeline);
				} else {
					Toast.makeText(context, "您的微信版本过低，不支持分享到朋友圈!", Toast.LENGTH_LONG).show();
				}
			} else {
				WeiXinShareUtil.shareTextToWX(context, wxcontent, wxtitle,
						wxbitmap, wxshareUrl, SendMessageToWX.Req.WXSceneSession);
			}
		} else {
			Toast.makeText(context, "未安装微信，不能进行分享!", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	private static void shareTextToWX(Context context, String content, String title,
			Bitmap thumb_bitmap, String url, int flag) {
		try {
			api = WXAPIFactory.createWXAPI(context, appId);
			api.registerApp(appId);

			WXMediaMessage msg = null;
			// A thumbnail turns the message into a webpage link with the content as its
			// description; without one the content is sent as text, and url and title are dropped.
			if (thumb_bitmap != null) {
				WXWebpageObject wxWebpageObject = new WXWebpageObject();
				wxWebpageObject.webpageUrl = url;
				msg = new WXMediaMessage(wxWebpageObject);
				msg.description = content;
				msg.setThumbImage(thumb_bitmap);
				if (!TextUtils.isEmpty(title)) {
					msg.title = title;
				}
			} else {
				WXTextObject textObj = new WXTextObject();
				textObj.text = content;
				msg = new WXMediaMessage();
				msg.mediaObject = textObj;
				msg.description = content;
			}

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("text");
			req.message = msg;
			req.scene = flag;
			api.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * 使用微信分享功能 
	 * IWXAPI -- 微信分享功能对外接口类
	 * 分享到微信朋友圈
	 * 
	 * content :需要分享的内容
	 * */
	public static void shareHongbaoToWeiXinFriendCircle(Context context,Bitmap bitmap,String content) {
		try {
			// content must be JSON with the string keys title, desc and link; a missing key throws
			// JSONException, which is caught below, and nothing is sent.
			JSONObject obj = new JSONObject(content);
			String title = obj.getString("title");
			String description = obj.getString("desc");
			String pageurl = obj.getString("link"); 
			api = WXAPIFactory.createWXAPI(context, appId);
			WXWebpageObject webpage = new WXWebpageObject();
	        webpage.webpageUrl = pageurl;
	        WXMediaMessage msg = new WXMediaMessage(webpage);
	        msg.title = title;
	        msg.description = description;
	        if(bitmap != null){
	        	// Scales to a 150x150 thumbnail without keeping the aspect ratio; both the source
	        	// and the scaled copy end up recycled, so the caller's bitmap cannot be used after
	        	// this call.
	        	Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
	        	// createScaledBitmap may return the source itself when no scaling is needed
	        	if (thumbBmp != bitmap) {
	        		bitmap.recycle();
	        	}
	        	msg.thumbData = bmpToByteArray(thumbBmp, true);
	        }
	        SendMessageToWX.Req req = new SendMessageToWX.Req();
	        req.transaction = buildTransaction("webpage");
	        req.message = msg;
	        req.scene = SendMessageToWX.Req.WXSceneTimeline;
	        api.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Does the same as shareHongbaoToWeiXinFriendCircle, including recycling the caller's bitmap,
	 * but sends to a chat instead of moments.
	 */
	public static void shareHongbaoToWeixinFriend(Context context,Bitmap bitmap,String content) {
		try {
			JSONObject obj = new JSONObject(content);
			String title = obj.getString("title");
			String description = obj.getString("desc");
			String pageurl = obj.getString("link"); 
			api = WXAPIFactory.createWXAPI(context, appId);
			WXWebpageObject webpage = new WXWebpageObject();
	        webpage.webpageUrl = pageurl;
	        WXMediaMessage msg = new WXMediaMessage(webpage);
	        msg.title = title;
	        msg.description = description;
	        if(bitmap != null){
	        	Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
	        	// createScaledBitmap may return the source itself when no scaling is needed
	        	if (thumbBmp != bitmap) {
	        		bitmap.recycle();
	        	}
	        	msg.thumbData = bmpToByteArray(thumbBmp, true);
	        }
	        SendMessageToWX.Req req = new SendMessageToWX.Req();
	        req.transaction = buildTransaction("webpage");
	        req.message = msg;
	        req.scene = SendMessageToWX.Req.WXSceneSession;
	        api.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
