package com.velralio.framework.netmid.api;

/**
 * One server interface: its action name, base url, how the request is built (ReqType) and the
 * queue level it runs on.
 */
public interface IHusky {

    String getName();

    String getUrl();

    /**
     * BaseProcess switches the url to https through this when the request asks for it.
     */
    void setUrl(String url);

    ReqType getType();

    int getQueneLev();
}
