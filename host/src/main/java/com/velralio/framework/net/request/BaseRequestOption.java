package com.velralio.framework.net.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

/**
 * What the network layer needs to send one request: url, method, body, headers, the queue level
 * RequestScheduler picks the queue by, and whether https and a compressed reply are asked for.
 * The getters are kept out of fastjson's output, so a subclass serialized as the request body
 * holds only its own fields.
 */
public class BaseRequestOption implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    /**
     * Volley's method numbers: 0 GET, 1 POST, 2 PUT, 3 DELETE.
     */
    private int method;

    private byte[] postData;

    private Map<String, String> httpHeader;

    /**
     * 0 background, 1 default, 2 foreground; see RequestScheduler.schedule.
     */
    private int queneLev;

    private boolean https = false;

    /**
     * Sent as the "compress" header; "true" asks the server for an LZSS-compressed reply.
     */
    private String compress = "false";

    @JSONField(serialize = false)
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @JSONField(serialize = false)
    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    @JSONField(serialize = false)
    public byte[] getPostData() {
        return postData;
    }

    public void setPostData(byte[] postData) {
        this.postData = postData;
    }

    /**
     * Null until setHttpHeader is called.
     */
    @JSONField(serialize = false)
    public Map<String, String> getHttpHeader() {
        return httpHeader;
    }

    public void setHttpHeader(Map<String, String> httpHeader) {
        this.httpHeader = httpHeader;
    }

    @JSONField(serialize = false)
    public int getQueneLev() {
        return queneLev;
    }

    public void setQueneLev(int queneLev) {
        this.queneLev = queneLev;
    }

    @JSONField(serialize = false)
    public boolean isHttps() {
        return https;
    }

    @JSONField(serialize = false)
    public String getCompress() {
        return compress;
    }
}
