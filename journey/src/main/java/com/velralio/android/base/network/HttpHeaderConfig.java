/*
 * Builds the HTTP headers for an action by running a netmid RequestOption. Its IHusky gives the
 * action as the name and JAVA_POST_BODY as the type, and it has no URL. getKey exposes
 * ProcessConfig.apiKey, which BaseProgectRequestOption uses to encrypt request bodies.
 */
package com.velralio.android.base.network;

import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.api.ReqType;
import com.velralio.framework.netmid.process.ProcessConfig;
import com.velralio.framework.netmid.request.RequestOption;

import java.util.Map;

public class HttpHeaderConfig {

	public static Map<String, String> getHeaders(final String action) {
		RequestOption requestOption = new RequestOption();
		requestOption.setHusky(new IHusky() {
			@Override
			public String getName() {
				return action;
			}
			
			@Override
			public ReqType getType() {
				return ReqType.JAVA_POST_BODY;
			}
			
			@Override
			public String getUrl() {
				return null;
			}
			
			@Override
			public int getQueneLev() {
				return 0;
			}

			@Override
			public void setUrl(String mUrl) {

			}
		});
		// process must run before getHttpHeader, because the headers are read from the option
		// after processing.
		requestOption.process();
		return requestOption.getHttpHeader();
	}

	public static String getKey() {
		return ProcessConfig.apiKey;
	}

}
