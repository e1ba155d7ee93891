package com.velralio.android.base.network;

import com.velralio.framework.net.request.IRequest;

/**
 * Receives every stage of a request made through BaseProgectRequestOption.
 */
public interface IBaseResponse<T> {

	void networkCallback(IRequest request, BaseResponse<T> response);
}
