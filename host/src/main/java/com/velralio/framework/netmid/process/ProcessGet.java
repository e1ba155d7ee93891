/*
 * Builds the GET URL by appending the action name and a query that carries the encrypted,
 * URL-encoded parameters as req and traceID as randomId.
 */
package com.velralio.framework.netmid.process;

import com.velralio.framework.netmid.request.RequestOption;

import java.net.URLEncoder;

public class ProcessGet extends BaseProcess {

    public ProcessGet(int method) {
        super(method);
    }

    @Override
    public void process(RequestOption requestOption) {

        super.process(requestOption);
        // parameter data
        String json = requestOption.build();
        // action name
        String action = requestOption.getHusky().getName();
        // encrypt data
        String reqJson = ProcessUtils.encryptByKey(json, ProcessConfig.apiKey);
        // url encode data
        String reqURL = new StringBuilder(String.valueOf(requestOption.getHusky().getUrl())).append(action)
                .append(String.format(JAVA_PREFIX, URLEncoder.encode(reqJson), traceID)).toString();
        // 设置请求url
        requestOption.setUrl(reqURL);
    }
}
