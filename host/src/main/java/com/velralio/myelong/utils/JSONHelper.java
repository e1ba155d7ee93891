/*
 * Sends JSON requests over HTTP with Apache HttpClient, parses the response bodies into fastjson
 * objects, and converts fastjson trees into plain HashMap and ArrayList structures. Response text
 * always passes through validateJsonString before parsing. Request and parse failures that the
 * code catches are turned into one of three cached error objects from obtainErrorObject, so
 * callers check for KEY_JSONHELPER_ERROR instead of catching exceptions. The main post method
 * clones the request, strips its control keys, encrypts the rest into one form field and picks a
 * direct or proxied route. The conversion helpers call each other recursively, so nested arrays
 * become lists of maps.
 */
package com.velralio.myelong.utils;

import android.content.Context;
import android.net.Proxy;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.net.io.LZSSInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * A stateless utility apart from the three lazily built error objects and the shared download
 * buffer; all members are static.
 */
public class JSONHelper
{
  public static final String TAG = "JSONHelper";

  /**
   * Same text as the literal that convertArray2List(JSONArray, ArrayList) writes by hand, so
   * changing one without the other splits the two.
   */
  public static final String DEFAULT_KEY = "default_key";

  /**
   * 通用异常时的标示
   */
  public static final String KEY_JSONHELPER_ERROR = "jsonHelperError";

  /**
   * 通用异常时codeId
   */
  public static final String KEY_JSONHELPER_ERRORCODE = "jsonHelperErrorCode";

  /**
   * Cached error objects, one per EVENT_* type, built on first request by obtainErrorObject and
   * then handed out as the same instance each time.
   */
  private static JSONObject s_objNetworError;
  private static JSONObject s_objServerError;
  private static JSONObject s_objJsonError;

  /**
   * Selectors for obtainErrorObject; any other value makes it return null.
   */
  public final static int EVENT_NETWORK_ERROR = 0;
  public final static int EVENT_SERVER_ERROR = 1;
  public final static int EVENT_JSON_ERROR = 2;

  /**
   * One 1024-byte buffer reused by every uncompressed read in responseProcesser instead of
   * allocating per call.
   */
  private static final byte[] DOWNLOAD_BUFFER = new byte[1024];
  /**
   * Works out to 5120 bytes.
   */
  public static final int COMPRESS_THRESHHOLD = 5 * 1024;

  /**
   * Installs a TLS context as the process-wide default socket factory for HttpsURLConnection;
   * passing null key and trust managers to init makes the platform defaults apply. If getInstance
   * or init throws, sc stays null and the existing default is left as it was.
   */
  private static void CreatehttpsURLCon() {
    SSLContext sc = null;
    try {
      sc = SSLContext.getInstance("TLS");

      // 使用系统默认的证书校验
      sc.init(null, null, new SecureRandom());
    }
    catch (Exception gse) {
      gse.printStackTrace();
    }

    if (sc != null) {
      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }
  }

  /**
   * Post请求，新通讯协议
   * 
   * @param isWap 为true时通过代理发送请求
   * @param paramJson 通讯参数，包括请求头
   */
  public static final JSONObject JSONPostV2ForPackingList(Context mContext, String url, JSONObject paramJson, boolean isWap)
  {
    // The key removals below act on this clone, not on the object the caller passed in.
    JSONObject jsonrequest = (JSONObject) paramJson.clone();

    JSONObject obtainErrorObject = null;

    JSONObject headerObject = null;
    HttpPost request = null;
    HttpResponse response = null;
    DefaultHttpClient httpClient = null;

    URL obj = null;

    OutputStream wr = null;
    InputStream is = null;

    try
    {
      try {
          obj = new URL(url);

    	  // The request must carry a Header object; its entries become HTTP headers through
    	  // copyProperties, which reads keySet before its own try block.
    	  headerObject = jsonrequest.getJSONObject("Header");
          String key = jsonrequest.getString("Key");
          // An empty or missing Key falls back to the fixed key string so encryptByKey always
          // receives one.
          if (TextUtils.isEmpty(key)) {
              key = "ENCRYPTION_KEY_PLACEHOLDER";
          }

          // These control entries steer the call and are removed so they are not encrypted into
          // the body.
          jsonrequest.remove("Header");
          jsonrequest.remove("isNewJavaApi");
          jsonrequest.remove("isGetRequest");
          jsonrequest.remove("Key");
          // Three routes: not isWap sends directly; isWap with a system proxy host uses that
          // proxy; isWap without one uses the wap proxy IP for the context on port 80.
          if(isWap)
          {
        	  // The whole remaining object is serialised and encrypted, then sent as the single
        	  // form field req, UTF-8 encoded.
        	  String reqParams = jsonrequest.toString();
              reqParams = Utils.encryptByKey(reqParams, key);
              request = new HttpPost(url);
              List<NameValuePair> params= new ArrayList<NameValuePair>();
              params.add(new BasicNameValuePair("req", reqParams));
              request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
              request.setHeader("Content-Type", "application/x-www-form-urlencoded");

        	  // Headers are copied after Content-Type is set, so a Content-Type entry in Header
        	  // overrides the form type.
        	  copyProperties(request, headerObject);
   	          httpClient = new DefaultHttpClient();

              // Proxy.getDefaultHost returns null when no system proxy is configured, which
              // selects the fallback branch below.
              if (Proxy.getDefaultHost() != null)
              {
                HttpHost proxyHost = new HttpHost(Proxy.getDefaultHost(), Proxy.getDefaultPort(), "http");//$NON-NLS-1$
                // URL.getPort gives -1 when the URL has no explicit port, so the target keeps
                // whatever port the URL itself names.
                HttpHost targetHost = new HttpHost(obj.getHost(), obj.getPort(), obj.getProtocol());

                httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);

                response = httpClient.execute(targetHost, request);

                // Only status 200 is parsed; any other status is reported with the header for
                // monitoring and mapped to the server error object.
                if (response.getStatusLine().getStatusCode() == 200)
                {
                  String result = EntityUtils.toString(response.getEntity(), "UTF-8");
                  String validStr = validateJsonString(result);
                  obtainErrorObject = JSONObject.parseObject(validStr);
                }
                else
                {
                  LogWriter.sendHttpStatus2Server(headerObject, url, response.getStatusLine().getStatusCode());
                  obtainErrorObject = obtainErrorObject(EVENT_SERVER_ERROR);
                }
              }
              else
              {
            	// No system proxy is configured, so the proxy address comes from the context-based
            	// lookup, always on port 80.
            	HttpHost proxyHost = new HttpHost(ElongNetUtils.getWapProxyIP(mContext), 80, "http");//$NON-NLS-1$
                int targetPort = "https".equalsIgnoreCase(obj.getProtocol()) ? obj.getPort() : 80;
                HttpHost targetHost = new HttpHost(obj.getHost(), targetPort, obj.getProtocol());

                httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);

                response = httpClient.execute(targetHost, request);

                if (response.getStatusLine().getStatusCode() == 200)
                {
                  String result = EntityUtils.toString(response.getEntity(), "UTF-8");
                  String validStr = validateJsonString(result);
                  obtainErrorObject = JSONObject.parseObject(validStr);
                }
                else
                {
                  LogWriter.sendHttpStatus2Server(headerObject, url, response.getStatusLine().getStatusCode());
                  obtainErrorObject = obtainErrorObject(EVENT_SERVER_ERROR);
                }
              }
              
          }else{
        	  	// Direct route: same encryption and req form field as above, but the client
        	  	// executes the request with no proxy parameters.
        	  	String reqParams = jsonrequest.toString();
        	  	reqParams = Utils.encryptByKey(reqParams, key);
        	  	
        	  	request = new HttpPost(url);
        	  	request.setHeader("Content-Type", "application/x-www-form-urlencoded");//$NON-NLS-1$
             
        	  	copyProperties(request, headerObject);
   	      	  
   	      	    List<NameValuePair> params= new ArrayList<NameValuePair>();
      	        params.add(new BasicNameValuePair("req", reqParams));
      	        request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
   	      
   	      	    httpClient = new DefaultHttpClient();
      	        response = httpClient.execute(request);
       	      
       	        if (response.getStatusLine().getStatusCode() == 200)
       	        {
       	          String result = EntityUtils.toString(response.getEntity(), "UTF-8");
       	          String validStr = validateJsonString(result);
       	          obtainErrorObject = JSONObject.parseObject(validStr);
       	        }
       	        else
       	        {
       	          LogWriter.sendHttpStatus2Server(headerObject, url, response.getStatusLine().getStatusCode());
       	          obtainErrorObject = obtainErrorObject(EVENT_SERVER_ERROR);
       	        }
          }
      } catch (UnknownHostException e) {
          // UnknownHostException, ProtocolException and MalformedURLException are all IOException
          // subtypes and get the same handling; the order only matters because the subtypes must
          // come first.
          LogWriter.sendHttpException2MonitorServer(headerObject, url, e);
          obtainErrorObject = obtainErrorObject(EVENT_NETWORK_ERROR);
      } catch (ProtocolException e) {
          LogWriter.sendHttpException2MonitorServer(headerObject, url, e);
          obtainErrorObject = obtainErrorObject(EVENT_NETWORK_ERROR);
      } catch (MalformedURLException e) {
          LogWriter.sendHttpException2MonitorServer(headerObject, url, e);
          obtainErrorObject = obtainErrorObject(EVENT_NETWORK_ERROR);
      } catch (IOException e) {
          LogWriter.sendHttpException2MonitorServer(headerObject, url, e);
          obtainErrorObject = obtainErrorObject(EVENT_NETWORK_ERROR);
      } catch (JSONException e) {
          com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
          obtainErrorObject = obtainErrorObject(EVENT_JSON_ERROR);
      }
    }
    finally
    {
      try
      {
        if (wr != null)
        {
          wr.close();
        }
      }
      catch (IOException e)
      {
        com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
      }

      try
      {
        if (is != null)
        {
          is.close();
        }
      }
      catch (IOException e)
      {
        com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
      }

      // Each call builds its own DefaultHttpClient, so shutting its connection manager here
      // releases the connections it opened.
      if (httpClient != null && httpClient.getConnectionManager() != null)
      {
    	  httpClient.getConnectionManager().shutdown();
      }
    }

    // Holds either the parsed 200 body or a shared error object; despite the name it is not only
    // used for errors.
    return obtainErrorObject;
  }

  /**
   * 返回请求参数的副本
   */
  public static final JSONObject JSONPostV2(String url, JSONObject paramJson, boolean isWap)
  {
    // Returns paramJson.clone() without sending anything.
    JSONObject jsonrequest = (JSONObject) paramJson.clone();
    return jsonrequest;
  }

  /**
   * 返回请求参数的副本
   */
  public static final JSONObject JSONPostV3(String url, JSONObject paramJson, boolean isWap) {
    JSONObject jsonrequest = (JSONObject) paramJson.clone();
    return jsonrequest;
  }

  /**
   * Builds a client with HTTP/1.1, ISO-8859-1 as the default content charset, Expect:
   * 100-continue, and 30000 ms for the pool wait, the connect and the socket read. It returns null
   * if any setup step throws, so callers must check the result.
   */
  public final static HttpClient CreateHttpsClient()
  {
    HttpClient customerHttpClient = null;
    try {
      SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
      // The browser-compatible verifier accepts a certificate whose wildcard matches a host name
      // across subdomain levels.
      sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
      HttpParams params = new BasicHttpParams();
      HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(params, "ISO-8859-1");//$NON-NLS-1$
      HttpProtocolParams.setUseExpectContinue(params, true);

      ConnManagerParams.setTimeout(params, 30000);
      HttpConnectionParams.setConnectionTimeout(params, 30000);
      HttpConnectionParams.setSoTimeout(params, 30000);

      SchemeRegistry schReg = new SchemeRegistry();
      schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));//$NON-NLS-1$
      schReg.register(new Scheme("https", sf, 443));//$NON-NLS-1$

      // A thread-safe connection manager lets one returned client be used from several threads
      // with both http on 80 and https on 443 registered.
      ClientConnectionManager conManager = new ThreadSafeClientConnManager(params, schReg);

      customerHttpClient = new DefaultHttpClient(conManager, params);
    }
    catch (Exception e) {
      com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
    }

    return customerHttpClient;

  }

  /**
   * Plain GET with a fresh default client; a 200 body is cleaned and parsed, anything else yields
   * the server error object.
   */
  public static final JSONObject JSONGet(String url) {
    HttpGet request = new HttpGet(url);
    HttpClient client = null;

    HttpResponse response = null;

    JSONObject obj = null;

    try {
      client = new DefaultHttpClient();

      response = client.execute(request);
      if (response.getStatusLine().getStatusCode() == 200) {
        String result = EntityUtils.toString(response.getEntity(), "UTF-8");
        String validString = validateJsonString(result);
        // Logs the whole cleaned body at debug level before parsing.
        Log.d("-- JSONObject", validString);
        obj = JSONObject.parseObject(validString);
      }
      else {
        com.dp.android.elong.crash.LogWriter.sendHttpStatus2Server(url, response.getStatusLine().getStatusCode());
        obj = obtainErrorObject(EVENT_SERVER_ERROR);
      }
    }
    catch (Exception e) {
      // Any exception, including a JSON parse failure, is reported and mapped to the server error
      // type here, not the network or JSON types.
      com.dp.android.elong.crash.LogWriter.sendHttpException2MonitorServer(url, e);
      obj = obtainErrorObject(EVENT_SERVER_ERROR);
    }
    finally {
      if (client != null && client.getConnectionManager() != null) {
        client.getConnectionManager().shutdown();
      }
    }
    return obj;
  }

  /**
   * 返回请求参数的副本
   */
  public static final JSONObject JSONGetV2(String url, JSONObject paramsGet)
  {
    // Returns paramsGet.clone() without sending a request.
    JSONObject getParams = (JSONObject) paramsGet.clone();
    return getParams;
  }

  /**
   * 返回请求参数的副本
   */
  public static final JSONObject JSONPutV2(String url, JSONObject paramJson)
  {
    // Returns paramJson.clone() without sending a request.
    JSONObject getParams = (JSONObject) paramJson.clone();
    return getParams;
  }

  /**
   * 返回请求参数的副本
   */
  public static final JSONObject JSONDelete(String url, JSONObject paramsJson)
  {
    // Returns paramsJson.clone() without sending a request.
    JSONObject getParams = (JSONObject) paramsJson.clone();
    return getParams;
  }

  /**
   * Reads a stream to its end, decodes it as UTF-8, replaces control characters and parses the
   * result. IO and encoding failures become the network error object and parse failures become the
   * JSON error object.
   */
  private static JSONObject responseProcesser(InputStream inputStream, boolean isCompress)
  {
    JSONObject result = null;
    LZSSInputStream lzStream = null;
    ByteArrayOutputStream bytes = null;
    try
    {
      String retSrc;
      if (isCompress) {
        // When isCompress is set, bytes are read through LZSSInputStream, which wraps the raw
        // stream, and its output is collected before decoding.
        lzStream = new LZSSInputStream(inputStream);
        bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = 0;
        while ((length = lzStream.read(buffer)) != -1) {
          bytes.write(buffer, 0, length);
        }
        // Decoding only after all bytes are collected keeps a multi-byte UTF-8 character that is
        // split across two reads intact.
        retSrc = new String(bytes.toByteArray(), "utf-8");
        result = JSONObject.parseObject(validateJsonString(retSrc));
      }
      else {
        bytes = new ByteArrayOutputStream();
        int length = 0;
        // The uncompressed path uses the shared static buffer; read returns -1 at end of stream,
        // which ends the loop.
        while ((length = inputStream.read(DOWNLOAD_BUFFER)) != -1) {
          bytes.write(DOWNLOAD_BUFFER, 0, length);
        }
        retSrc = new String(bytes.toByteArray(), "utf-8");
        result = JSONObject.parseObject(validateJsonString(retSrc));
      }
    }
    catch (UnsupportedEncodingException e)
    {
      com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
      result = obtainErrorObject(EVENT_NETWORK_ERROR);
    }
    catch (IOException e)
    {
      com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
      result = obtainErrorObject(EVENT_NETWORK_ERROR);
    }
    catch (JSONException e)
    {
      com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
      result = obtainErrorObject(EVENT_JSON_ERROR);
    }
    finally
    {
      // Only the streams created here are closed; the inputStream passed in is closed only to the
      // extent that closing lzStream reaches it.
      if (lzStream != null)
      {
        try {
          lzStream.close();
        } catch (IOException e) {
          com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
        }
      }
      if (bytes != null)
      {
        try {
          bytes.close();
        } catch (IOException e) {
          com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
        }
      }
    }
    return result;
  }

  /**
   * 通用失败(网络失败、数据错误)时用到，Exactlly,它是一个相对懒访问单例
   */
  public static final JSONObject obtainErrorObject(int errorType)
  {
    // Network and server errors both carry error code 0, so callers can tell them apart only by
    // which object they receive; JSON errors carry code 2. The returned instances are shared, so a
    // caller that edits one changes what every later caller gets.
    switch (errorType)
    {
      case EVENT_NETWORK_ERROR: {
        try
        {
          // The instance is built on first use and then cached in the static field.
          if (s_objNetworError == null)
          {
            s_objNetworError = new JSONObject();
            s_objNetworError.put(KEY_JSONHELPER_ERROR, Boolean.valueOf(true));
            s_objNetworError.put(KEY_JSONHELPER_ERRORCODE, Integer.valueOf(0));
          }

          return s_objNetworError;
        }
        catch (Exception e)
        {
          return null;
        }
      }
      case EVENT_SERVER_ERROR: {
        try
        {
          if (s_objServerError == null)
          {
            s_objServerError = new JSONObject();
            s_objServerError.put(KEY_JSONHELPER_ERROR, Boolean.valueOf(true));
            s_objServerError.put(KEY_JSONHELPER_ERRORCODE, Integer.valueOf(0));
          }

          return s_objServerError;
        }
        catch (Exception e)
        {
          return null;
        }
      }
      case EVENT_JSON_ERROR: {
        try
        {
          if (s_objJsonError == null)
          {
            s_objJsonError = new JSONObject();
            s_objJsonError.put(KEY_JSONHELPER_ERROR, Boolean.valueOf(true));
            s_objJsonError.put(KEY_JSONHELPER_ERRORCODE, Integer.valueOf(2));
          }

          return s_objJsonError;
        }
        catch (Exception e)
        {
          return null;
        }
      }
    }
    // Reached for any errorType other than 0, 1 or 2.
    return null;
  }

  /**
   * Copies every header entry onto a request: setHeader for HttpGet, HttpPut, HttpPost and
   * HttpDelete, setRequestProperty for HttpURLConnection. Any other object type is silently
   * skipped.
   */
  public static void copyProperties(Object http, JSONObject header)
  {
    String key = null;
    Iterator<String> iterator = header.keySet().iterator();
    try {
      while (iterator.hasNext())
      {
        key = iterator.next();
        // The type test sits inside the loop, so it runs once per header key.
        if ((http instanceof HttpGet))
        {
          ((HttpGet) http).setHeader(key, header.getString(key));
        }
        else if ((http instanceof HttpPut))
        {
          ((HttpPut) http).setHeader(key, header.getString(key));
        }
        else if ((http instanceof HttpPost))
        {
          ((HttpPost) http).setHeader(key, header.getString(key));
        }
        else if ((http instanceof HttpDelete))
        {
          ((HttpDelete) http).setHeader(key, header.getString(key));
        }
        else if ((http instanceof HttpURLConnection))
        {
          ((HttpURLConnection) http).setRequestProperty(key, header.getString(key));
        }
      }
    }
    catch (JSONException e)
    {
      // A failure on one key stops the loop; headers already set stay on the request.
      com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
    }
  }

  /**
   * Debug dump: type 0 logs the connection's request properties, type 1 logs its response header
   * fields, and any other type logs nothing.
   */
  private static void printProperties(int type, HttpURLConnection httpURLConnection)
  {
    switch (type)
    {
      case 0:
        Set<String> keySet = httpURLConnection.getRequestProperties().keySet();
        for (String k : keySet) {
          Log.v("httpRequestProperties", String.format(" %20s : %s\n", k, httpURLConnection.getRequestProperty(k)));
        }
        break;
      // getHeaderFields can include a null key for the status line, which then prints as the text
      // null.
      case 1:
        Set<String> keySet1 = httpURLConnection.getHeaderFields().keySet();
        for (String k : keySet1)
          Log.v("httpResponseProperties", String.format(" %20s : %s\n", k, httpURLConnection.getHeaderField(k)));
        break;
    }
  }

  /**
   * Escapes slashes as \/ for the whole string, but only the first slash decides whether to do it.
   * For example, "a/b" becomes "a\/b", "/x" becomes "\/x", and "a\/b" stays unchanged because the
   * character before the first slash is a backslash.
   */
  public static final String validateString(String src)
  {
    int offset = src.indexOf("/");
    int len2 = -1;

    if (offset != len2) {
      if (offset == 0) {
        return src.replace("/", "\\/");
      }
      // offset is at least 1 here, so offset - 1 is a valid index.
      if (src.charAt(offset - 1) != '\\')
      {
        return src.replace("/", "\\/");
      }
    }
    return src;
  }

  /**
   * Copies a JSONObject into a HashMap. A non-null keysFilter keeps only the listed keys whose
   * values are non-null; a null filter copies every key. JSONArray values are turned into lists of
   * maps with no filter. If an exception is thrown, the map built so far is returned.
   */
  public static final HashMap<String, Object> convert2HashMap(JSONObject obj, ArrayList<String> keysFilter)
  {
    HashMap result = new HashMap();
    Iterator iter;
    String key;
    Object tempData;
    try
    {
      // With a filter, a key absent from obj is skipped rather than stored as null.
      if (keysFilter != null)
      {
        int len = keysFilter.size();
        for (int j = 0; j < len; j++)
        {
          key = (String) keysFilter.get(j);
          tempData = obj.get(key);
          if (tempData != null)
          {
            // Nested arrays recurse with a null filter, so keysFilter applies only at this level.
            if ((Boolean.valueOf(tempData instanceof JSONArray)).booleanValue())
            {
              tempData = convertArray2List((JSONArray) tempData, null);
            }

            result.put(key, tempData);
          }
        }
      }
      else
      {
        // Without a filter, null values are copied as well.
        iter = obj.keySet().iterator();
        while (iter.hasNext())
        {
          key = (String) iter.next();
          tempData = obj.get(key);
          if (obj != null)
          {
            if ((Boolean.valueOf(tempData instanceof JSONArray)).booleanValue())
            {
              tempData = convertArray2List((JSONArray) tempData, null);
            }
            result.put(key, tempData);
          }
        }
      }
    } catch (Exception e) {
      // obj must be non-null; a null obj throws inside the try and yields an empty map.
      Log.e("JSONHelper", "convert to hashtable failed!", e);
    }
    return result;
  }

  /**
   * Casts every element to JSONObject. A non-object element throws, and the exception is
   * swallowed, so the list holds only the elements before it; for example [obj, 5, obj] gives a
   * one-element list. A null array gives an empty list.
   */
  public static final ArrayList<JSONObject> convertArray2List(JSONArray data)
  {
    ArrayList result = new ArrayList();
    try
    {
      int len = data.size();
      for (int i = 0; i < len; i++)
      {
        result.add((JSONObject) data.get(i));
      }
    }
    catch (Exception e)
    {
    }
    return result;
  }

  /**
   * Maps each element: a JSONObject goes through convert2HashMap with the filter, and any other
   * value is wrapped in a single-entry map under "default_key". A null array returns null rather
   * than an empty list.
   */
  public static final ArrayList<HashMap<String, Object>> convertArray2List(JSONArray data, ArrayList<String> keysFilter)
  {
    if (data == null) {
      return null;
    }
    ArrayList result = new ArrayList();
    try
    {
      int len = data.size();
      for (int i = 0; i < len; i++)
      {
        Object o = data.get(i);
        if ((Boolean.valueOf(o instanceof JSONObject)).booleanValue())
        {
          result.add(convert2HashMap((JSONObject) o, keysFilter));
          continue;
        }

        HashMap temp = new HashMap();
        // For example, the element 7 becomes {default_key=7}.
        temp.put("default_key", o);
        result.add(temp);
      }
    }
    catch (Exception e)
    {
      com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
    }
    return result;
  }

  /**
   * Same mapping as the two-argument overload, but the caller chooses the wrapping key; for
   * example, keyName "city" turns "Paris" into {city=Paris}.
   */
  public static final ArrayList<HashMap<String, Object>> convertArray2List(JSONArray data, ArrayList<String> keysFilter, String keyName)
  {
    ArrayList result = new ArrayList();
    try
    {
      // A null data throws here, is logged, and an empty list is returned, unlike the null
      // returned by the two-argument overload.
      int len = data.size();
      for (int i = 0; i < len; i++)
      {
        Object o = data.get(i);
        if ((Boolean.valueOf(o instanceof JSONObject)).booleanValue())
        {
          result.add(convert2HashMap((JSONObject) o, keysFilter));
          continue;
        }

        HashMap temp = new HashMap();
        temp.put(keyName, o);
        result.add(temp);
      }
    }
    catch (Exception e)
    {
      com.dp.android.elong.crash.LogWriter.logException(TAG, "", e);//$NON-NLS-1$
    }
    return result;
  }

  /**
   * Replaces every character below space (U+0000 to U+001F, including tab, CR and LF) with a
   * space, keeping the length and all indices the same. For example, "a\nb" becomes "a b". Raw
   * newlines that sit inside JSON string values would otherwise break the parse.
   */
  public static final String validateJsonString(String src)
  {
    StringBuffer temp = new StringBuffer(src);

    int len = src.length();
    for (int i = 0; i < len; i++)
    {
      char currentChar = src.charAt(i);
      // Comparing with ' ' selects exactly the control range, since space is U+0020.
      if (currentChar < ' ')
      {
        temp.setCharAt(i, ' ');
      }
    }

    return temp.toString();
  }
}
