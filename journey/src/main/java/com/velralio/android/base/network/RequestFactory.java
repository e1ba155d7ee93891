/*
 * Lazily created singleton that turns each server action into a BaseCommonRequest. The request is
 * built with the action name, a response model class and the caller's IBaseResponse, then run with
 * the caller's data. The constructor initializes NetFrameworkManager with the application context.
 * A request sent before the first getInstance call would use an uninitialized manager.
 */
package com.velralio.android.base.network;

import android.content.Context;

import com.velralio.android.base.config.BaseSharedPreferences;
import com.velralio.android.base.model.BaseModel;
import com.velralio.android.journey.model.StartDateListModel;
import com.velralio.framework.net.driver.NetFrameworkManager;
import com.velralio.framework.net.request.IRequest;

public class RequestFactory {

    private static RequestFactory mRequestFactory;
    protected BaseSharedPreferences mBaseSharedPreferences;


    private RequestFactory(Context context) {
        NetFrameworkManager.getInstance().init(context.getApplicationContext());
        mBaseSharedPreferences = new BaseSharedPreferences(context);
    }

    /**
     * Only the first call's context is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public static RequestFactory getInstance(Context context) {
        if (mRequestFactory == null) {
            mRequestFactory = new RequestFactory(context);
        }
        return mRequestFactory;
    }

    public IRequest setNofityTime(IBaseResponse<BaseModel> mIBaseResponse, Object data) {
        BaseCommonRequest<BaseModel> request = new BaseCommonRequest<BaseModel>(
                Actions.SUBMIT_ROUTE_REMIND, BaseModel.class, mIBaseResponse);
        return request.execute(data);
    }

    /**
     * The response body is parsed as StartDateListModel, although the callback is typed for
     * BaseModel.
     */
    public IRequest getJourneyList(IBaseResponse<BaseModel> mIBaseResponse, Object data) {
        BaseCommonRequest<BaseModel> request = new BaseCommonRequest<BaseModel>(
                Actions.GET_JOURNEY_LIST, StartDateListModel.class, mIBaseResponse);
        return request.execute(data);
    }
}
