/*
 * Static helpers for the plugin download flow: an HTTP GET that returns the body as UTF-8 text,
 * parsers for the update and server-config replies built on that GET, GB2312 encoding of URL
 * paths, MD5 hashing of a file, connectivity and APN-name checks, and extraction of a file name
 * from a URL. The methods share no mutable state, only the constants, and getMd5ByFile is
 * serialized on the class lock.
 */
package com.velralio.cloud.download.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUtils {

    /**
     * Name of the subdirectory of the app's files directory that receives unzipped plugins.
     */
    public static final String PLUGIN_INIT_PATH = "plugin";
    public static final String PLUGIN_TRAIN_PACKAGE_NAME = "eplugin_train"; // 火车票插件包名
    public static final String TRAIN_PACKAGE_NAME = "com.velralio.mobile.train"; // 火车票插件包名
    public static final Uri uri = Uri.parse("content://com.velralio.download/elongDownload");
    /**
     * When true, getMd5ByFile prints the stack traces of the exceptions it catches.
     */
    public static final boolean DEBUG = true;
    /**
     * Lowercase APN names compared against the result of initNetWorkType; the four wap names send
     * downloads through the system proxy.
     */
    public static final String NETWOTK_TYPE_CMNET = "cmnet";
    public static final String NETWOTK_TYPE_CMWAP = "cmwap";
    public static final String NETWOTK_TYPE_UNINET = "uninet";
    public static final String NETWOTK_TYPE_UNIWAP = "uniwap";
    public static final String NETWOTK_TYPE_CTNET = "ctnet";
    public static final String NETWOTK_TYPE_CTWAP = "ctwap";
    public static final String NETWOTK_TYPE_GNET_3 = "3gnet";
    public static final String NETWOTK_TYPE_GWAP_3 = "3gwap";
    public static final int STATUS_INIT = 0;
    /**
     * 正在下载
     */
    public static final int STATUS_RUNNING = 100;
    /**
     * 下载成功
     */
    public static final int STATUS_SUCCESSFUL = 200;
    /**
     * 下载失败
     */
    public static final int STATUS_FAILED = 300;

    public static final String UTF_8 = "UTF-8";
    private static final int HTTP_OK = 200;

    /**
     * Returns the body decoded as UTF-8 only for status 200. A null or empty URL, any other
     * status, or a protocol or I/O error all yield null, so callers cannot tell these cases apart.
     * Each call creates its own client and shuts down its connection manager in finally.
     */
    public static String httpRequestGetString(String httpUrl) {
        String resultString = null;

        if (null == httpUrl || "".equals(httpUrl)) {
            return resultString;
        }

        HttpClient httpClient = null;
        HttpGet get = null;
        get = new HttpGet(httpUrl);
        HttpResponse resp;
        try {
            httpClient = new DefaultHttpClient();
            resp = httpClient.execute(get);
            if (resp.getStatusLine().getStatusCode() == HTTP_OK) {
                resultString = EntityUtils.toString(resp.getEntity(), UTF_8);
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        return resultString;
    }

    // 对中文和特殊符号进行GB2312编码，其它字符不处理
    public static String encodeGB(String string) {
        String str[] = string.split("/");
        for (int i = 1; i < str.length; i++) {
            try {
                str[i] = URLEncoder.encode(str[i], "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            str[0] = str[0] + "/" + str[i];
        }
        str[0] = str[0].replaceAll("\\+", "%20");
        return str[0];
    }

    /**
     * No reply gives an empty list, and a body of "1" gives just the current version. Any other
     * body is parsed as JSON, adding app_version and then app_url. If parsing fails partway, the
     * list keeps whatever was added before the failure, so it can hold zero, one or two entries.
     */
    public static List<String> getUpdateInfo(String urlString, int currentVersion) {
        List<String> list = new ArrayList<String>();
        String result = DownloadUtils.httpRequestGetString(urlString);

        if (result == null || "".equals(result)) {
            return list;
        }
        if ("1".equals(result.trim())) {// 无需更新
            list.add(String.valueOf(currentVersion));
        } else {// 需要更新
            try {
                JSONObject object = new JSONObject(result);
                list.add(object.getString("app_version"));
                list.add(object.getString("app_url"));
            } catch (JSONException e) {
            }
        }

        return list;
    }

    /**
     * Returns true only when the reply is JSON holding both isDownloadSeniorSearch and
     * searchResultDomain and the former says true. A missing key, bad JSON or no reply all give
     * false.
     */
    public static boolean checkServerConfig(String urlString) {
        List<String> list = new ArrayList<String>();
        boolean temp = false;
        String result = DownloadUtils.httpRequestGetString(urlString);
        if (result == null || "".equals(result)) {
            return temp;
        }
        JSONObject object;
        try {
            object = new JSONObject(result);
            String isDownloadSeniorSearch = object.getString("isDownloadSeniorSearch");
            String searchResultDomain = object.getString("searchResultDomain");
            // The length test admits only four- or five-letter values such as "true" or "false".
            // parseBoolean then accepts "true" in any letter case and maps everything else to
            // false.
            if(isDownloadSeniorSearch!=null && (isDownloadSeniorSearch.length()==4 || isDownloadSeniorSearch.length()==5)){//String的长度为4或5
                temp = Boolean.parseBoolean(isDownloadSeniorSearch);
            }
        } catch (JSONException e) {
        }
        return temp;

    }

    /**
     * True while the mobile interface is connected or still connecting, whether or not another
     * network is also active.
     */
    public static boolean isMobileNetwork(Context context) {
        boolean netWorkOn = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = null;
            networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null) {
                State mobile = networkInfo.getState();
                if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
                    netWorkOn = true;
                }
            }
        }
        return netWorkOn;
    }

    /**
     * The synchronized static method locks on the class, so concurrent tasks hash one file at a
     * time. Opening the file can throw FileNotFoundException to the caller; any later failure is
     * swallowed and null is returned.
     */
    public synchronized static String getMd5ByFile(File file) throws FileNotFoundException {
        String value = null;
        FileInputStream in = new FileInputStream(file);
        try {
            // Maps the whole file read-only and feeds it to the digest in a single update.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 keeps the digest positive. BigInteger drops leading zero bytes and %032x
            // pads them back, so a digest whose first byte is 0x0a still prints as 32 lowercase
            // hex digits starting "0a".
            BigInteger bi = new BigInteger(1, md5.digest());
            value = String.format("%032x", bi);
        } catch (Exception e) {
        	if (DEBUG == true)
        		e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                	if (DEBUG == true)
                		e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Reads versionCode from an APK archive on disk; if the archive cannot be parsed, the result
     * falls back to "1".
     */
    private static String getVersionCode(Context context, String filePath) {
        int versionCode = 1;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
        }
        return String.valueOf(versionCode);
    }

    /**
     * Yields "wifi" for a connected Wi-Fi network. For a connected mobile network it yields the
     * extra info, lowercased when non-empty. Otherwise it yields "", including when nothing is
     * connected. The download task compares this value against the wap names.
     */
    public static String initNetWorkType(Context context) {
        String extraName = "";
        DownloadLog.i("initNetWorkType");
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            String typename = info.getTypeName().toUpperCase();
            if (typename != null && typename.equals("MOBILE")) {
                extraName = info.getExtraInfo();
                if (!TextUtils.isEmpty(extraName)) {
                    extraName = extraName.toLowerCase();
                }
            } else if (typename != null && typename.equals("WIFI")) {
                extraName = "wifi";
            }
        }
        DownloadLog.i("extraName:" + extraName);
        return extraName;
    }

    public static String getDownloadFileName(String url) {
        String tempStrs[] = null;
        String pkgName = null;
        if (!url.contains("/")) {
            return pkgName;
        }
        tempStrs = url.split("/");
        if (null != tempStrs) {
            if (tempStrs.length >= 1) {
                pkgName = tempStrs[tempStrs.length - 1];
            }
        }
        return pkgName;
    }
}
