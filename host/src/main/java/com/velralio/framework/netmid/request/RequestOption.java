/*
 * Carries one network call's settings and turns them into a JSON request body. The interface
 * descriptor (husky), the response class, the tag and the extra JSON parameters are kept out of
 * fastjson serialization, so build() emits only the inherited option properties, then adds
 * jsonParam and the app version on top. process() hands the option to the processor that
 * ProcessManager picks by husky type, so setHusky must be called before process().
 */
package com.velralio.framework.netmid.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.framework.net.request.BaseRequestOption;
import com.velralio.framework.netmid.NetConfig;
import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.process.ProcessManager;
import com.velralio.framework.netmid.response.IResponse;

import java.io.Serializable;
import java.util.Map;

public class RequestOption extends BaseRequestOption implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The serialize=false markers keep these fields out of the JSON that build() produces; they
	 * only steer how the call is processed and parsed.
	 */
	@JSONField(serialize=false)
	private IHusky husky;
	
	@JSONField(serialize=false)
	private Class<? extends IResponse<?>> beanClass;
	
	@JSONField(serialize=false)
	private Object tag;
	
	@JSONField(serialize=false)
	private JSONObject jsonParam;
	
	
	/**
	 * 获取接口类型
     * @return the husky
     */
	@JSONField(serialize=false)
    public IHusky getHusky() {
        return husky;
    }

    /**
     * 设置接口类型
     * @param husky the husky to set
     */
    public void setHusky(IHusky husky) {
        this.husky = husky;
    }

    //设置Class
	public void setBeanClass(Class<? extends IResponse<?>> beanClass){
		this.beanClass=beanClass;
	}
		
	//获得Class
	public Class<? extends IResponse<?>> getBeanClass(){
		return beanClass;
	}

    /**
     * 编译RequestOption和jsonParam为String
     */
    public String build(){
        // Serializing and re-parsing gives a mutable JSONObject of this option's serializable
        // properties, without the fields marked serialize=false.
        JSONObject requestStr = JSONObject.parseObject(JSONObject.toJSONString(this));
        if(jsonParam != null) {
            // Extra parameters are copied after the option's own properties, so a jsonParam key
            // that has the same name as an option property overwrites it.
            for (Map.Entry<String, Object> entry : jsonParam.entrySet()) {
                requestStr.put(entry.getKey(), entry.getValue());
            }
        }

        // The version goes in last, so it replaces any same-named key from jsonParam; it is an
        // empty string when the package lookup fails.
        requestStr.put("elongGoAppVersion", getAppVersion());
        return requestStr.toJSONString();
    }

    /**
     * 根据接口类型进行对应的处理
     */
    public RequestOption process(){
        // husky must be set first; a null husky makes getType() throw NullPointerException.
        ProcessManager.getProcess(husky.getType()).process(this);
        return this;
    }

	public JSONObject getJsonParam() {
		return jsonParam;
	}

	public void setJsonParam(JSONObject jsonParam) {
		this.jsonParam = jsonParam;
	}
	/**
	 * Converts through the string form; a null argument leaves the current jsonParam as it is,
	 * while the fastjson overload sets it to null.
	 */
	public void setJsonParam(org.json.JSONObject jsonParam){
		if(jsonParam != null){
			this.jsonParam = JSONObject.parseObject(jsonParam.toString());
		}
	}
	/**
	 * The getter carries the same marker because fastjson finds properties through getters as well
	 * as fields.
	 */
	@JSONField(serialize=false)
	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
	
	/**
	 * Needs NetConfig to hold a Context; reads versionName of the running package and falls back
	 * to an empty string when the package is not found.
	 */
	public static final String getAppVersion() {
		Context ctx = NetConfig.getContext();
		String version = "";
		try {
			PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			
		}
		return version;
	}
}
