/*
 * Puts the parameters into the URL query. The built JSON is encrypted with ProcessConfig.apiKey
 * and URL-encoded as req, with traceID as randomId, after the base URL plus the action name.
 */
package com.velralio.framework.netmid.process;

import com.velralio.framework.netmid.request.RequestOption;

import java.net.URLEncoder;

public class ProcessDelete extends BaseProcess {

    public ProcessDelete(int method) {
        super(method);
    }

    @Override
    public void process(RequestOption requestOption) {
        // Must run first, since it sets traceID and may switch the base URL to https before both
        // are read below.
        super.process(requestOption);
        // parameter data
        String json = requestOption.build();
        // action name
        String action = requestOption.getHusky().getName();
        String reqJson = ProcessUtils.encryptByKey(json, ProcessConfig.apiKey);
        String reqURL = new StringBuilder(String.valueOf(requestOption.getHusky().getUrl())).append(action)
                .append(String.format(JAVA_PREFIX, URLEncoder.encode(reqJson), traceID)).toString();
        requestOption.setUrl(reqURL);
    }

}
