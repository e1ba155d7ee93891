package com.velralio.android.base.network;

import com.alibaba.fastjson.JSONObject;
import com.velralio.android.base.model.BaseModel;
import com.velralio.framework.net.request.IRequest;

/**
 * The request RequestFactory makes for every action: its params are a fastjson JSONObject.
 */
public class BaseCommonRequest<T extends BaseModel> extends BaseProgectRequestOption<T> {

	public BaseCommonRequest(String action, Class<?> responserModel, IBaseResponse<T> IBaseRes) {
		super(action, responserModel, IBaseRes);
	}

	@Override
	public IRequest execute(Object params) {
		return startRequest((JSONObject) params);
	}
}
