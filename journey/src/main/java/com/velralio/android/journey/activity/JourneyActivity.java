/*
 * Shows a journey list in a pull-to-refresh expandable list and switches between that list, an
 * empty layout and an error layout based on a server reply. A pull gesture, the retry button, a
 * tab change to index 1, a successful login return and a logout each call getListDataFromServer.
 * The reply comes back through networkCallback, which fills the adapter and then calls
 * changeState. changeState hides the loading window, ends the pull gesture and decides which of
 * the three layouts is visible. The uid sent depends on whether User reports a login, and the add
 * and view buttons post change-tab messages through InteractiveMsger, which this activity also
 * listens to from onCreate until onDestroy.
 */
package com.velralio.android.journey.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velralio.android.base.activity.BaseExpandableListActivity;
import com.velralio.android.base.model.BaseModel;
import com.velralio.android.base.network.BaseResponse;
import com.velralio.android.base.network.IBaseResponse;
import com.velralio.android.base.network.RequestFactory;
import com.velralio.android.journey.R;
import com.velralio.android.journey.adapter.JourneyListAdapter;
import com.velralio.android.journey.model.StartDateListModel;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.framework.net.request.IRequest;
import com.velralio.framework.trip.pulltorefresh.PullToRefreshBase;
import com.velralio.framework.trip.pulltorefresh.PullToRefreshExpandableListView;
import com.velralio.framework.trip.widget.MultiStateView.ViewState;
import com.velralio.myelong.interactive.InteractiveMsger;
import com.velralio.myelong.interactive.InteractiveMsger.IInteractiveMsgerCallBack;
import com.velralio.myelong.interactive.msg.ChangeTabMsg;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.Utils;

public class JourneyActivity extends BaseExpandableListActivity implements IBaseResponse<BaseModel>, IInteractiveMsgerCallBack
{
    PullToRefreshExpandableListView mPullRefreshListView;

    LinearLayout                    mLinearLayoutEmpty, mLinearLayoutError;

    private JourneyListAdapter      mAdapter;

    private TextView                mTextViewAddJourney;

    private TextView                mTextViewViewJourney;

    private TextView                mTextViewRetry;

    private TextView                mTextViewLogin;

    private TextView                mTextViewLogout;

    private InteractiveMsger        mInteractiveMsger;

    /**
     * Request code passed to startActivityForResult in gotoLogin and checked in onActivityResult,
     * so only a result carrying this code and RESULT_OK reloads the list.
     */
    public static final int         ACTIVITY_LOGIN = 1000;

    private StartDateListModel      mStartDateListModel;

    /**
     * Holds the last state passed to changeState; only changeState reads or writes it.
     */
    private ViewState               mCurrentState  = ViewState.EMPTY;

    /**
     * Cleared after the first successful non-empty load, so the first groups are expanded only
     * once and later refreshes do not expand them again.
     */
    private boolean                 mIsFirstLoad   = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Registering here lets onChangeTabCallback receive change-tab messages until onDestroy
        // unregisters this messenger.
        mInteractiveMsger = new InteractiveMsger(this);
        mInteractiveMsger.regist(this);

        mPullRefreshListView = (PullToRefreshExpandableListView) findViewById(R.id.expandableListView);
        mLinearLayoutEmpty = (LinearLayout) findViewById(R.id.emptyLayout);
        mLinearLayoutError = (LinearLayout) findViewById(R.id.errorLayout);
        mTextViewAddJourney = (TextView) findViewById(R.id.textViewAddJourney);
        mTextViewViewJourney = (TextView) findViewById(R.id.textViewViewJourney);
        mTextViewRetry = (TextView) findViewById(R.id.textViewRetry);
        mTextViewLogin = (TextView) findViewById(R.id.textViewLogin);
        mTextViewLogout = (TextView) findViewById(R.id.textViewLogout);
        mTextViewRetry = (TextView) findViewById(R.id.textViewRetry);

        mTextViewLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                clearLoginState();
            }
        });

        mTextViewLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                gotoLogin();
            }
        });

        mTextViewAddJourney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Sends a change-tab message for tab 0 through a new messenger instead of starting
                // another screen.
                new InteractiveMsger(JourneyActivity.this).sendChangeTabMsger(0, 0);
            }
        });

        mTextViewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                getListDataFromServer();
            }
        });

        mTextViewViewJourney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Same as the add button, but the message names tab 2.
                new InteractiveMsger(JourneyActivity.this).sendChangeTabMsger(2, 0);
            }
        });

        // A null indicator removes the default expand and collapse arrow from each group row.
        mPullRefreshListView.getRefreshableView().setGroupIndicator(null);
        mAdapter = new JourneyListAdapter(this);
        // The adapter is handed to the base class, and expandGroup in networkCallback later
        // reaches the same list through getExpandableListView.
        setListAdapter(mAdapter);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView)
            {

                getListDataFromServer();
            }
        });

    }

    @Override
    public void initConnect()
    {
    }

    @Override
    public void emptyViewClick(View v)
    {
    }

    @Override
    public void networkCallback(IRequest paramIRequest, BaseResponse<BaseModel> paramTResponse)
    {
        // Any other type reaches default and changes nothing, so a loading window shown for type 0
        // stays open until a success or failure reply arrives.
        switch (paramTResponse.getType())
        {
            // before the request is sent
            case 0:
                super.showLoadingWindow();
                break;
            // success
            case 3:
                // A success reply for any other action is shown as an error, because the model
                // cast below only fits this action.
                if (paramTResponse.getAction().equals("travelRouteList"))
                {
                    mStartDateListModel = (StartDateListModel) paramTResponse.getResponseData();

                    if (mStartDateListModel != null)
                    {

                        // The flag is compared as text, so any value other than exactly "false"
                        // takes the error branch.
                        if (mStartDateListModel.getIsError().equals("false"))
                        {
                            if (mStartDateListModel.getTravelRouteList().size() > 0)
                            {
                                mAdapter.setDataAndNotify(mStartDateListModel);
                                if (mIsFirstLoad)
                                {
                                    // Expands at most the first three groups; with 5 groups,
                                    // groups 0, 1 and 2 open, and with 2 groups only 0 and 1 open.
                                    for (int i = 0; i < mAdapter.getGroupCount() && i < 3; i++)
                                    {
                                        getExpandableListView().expandGroup(i);
                                    }
                                    mIsFirstLoad = false;
                                }

                                changeState(ViewState.CONTENT);
                            }
                            else
                            {
                                changeState(ViewState.EMPTY);
                            }
                        }
                        else
                        {
                            // A toast appears only when the trimmed message is not blank, but the
                            // error layout is shown in both cases.
                            if (!"".equals(mStartDateListModel.getErrorMessage().trim()))
                            {
                                ToastUtils.showToast(this, mStartDateListModel.getErrorMessage().trim());
                            }
                            changeState(ViewState.ERROR);

                        }
                    }
                    else
                    {
                        changeState(ViewState.ERROR);
                    }

                }
                else
                {
                    changeState(ViewState.ERROR);
                }

                break;
            // failure
            case 4:
                changeState(ViewState.ERROR);
                break;
            default:
                break;
        }

    }

    /**
     * The body carries only the uid from getUid, and passing this activity as the receiver sends
     * the reply to networkCallback.
     */
    private void getListDataFromServer()
    {
        JSONObject jo = new JSONObject();
        jo.put("uid", getUid());
        RequestFactory.getInstance(this).getJourneyList(this, jo);
    }

    private void completePullWidget()
    {
        // changeState calls this for every outcome, so the pull gesture ends whether the load
        // succeeds, is empty or fails; onRefreshComplete runs 100 ms later on the list view's
        // queue, not right away.
        mPullRefreshListView.postDelayed(new Runnable() {

            @Override
            public void run()
            {
                mPullRefreshListView.onRefreshComplete();
            }

        }, 100);

    }

    void changeState(ViewState newState)
    {
        // Closes the loading window opened for type 0 before the new layout is chosen.
        closeLoadingWindow();
        completePullWidget();
        mCurrentState = newState;
        // EMPTY and ERROR hide the list and show their own layout; any other state, CONTENT
        // included, shows only the list.
        if (mCurrentState == ViewState.EMPTY)
        {
            mPullRefreshListView.setVisibility(View.GONE);
            mLinearLayoutError.setVisibility(View.GONE);
            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
        }
        else if (mCurrentState == ViewState.ERROR)
        {
            mPullRefreshListView.setVisibility(View.GONE);
            mLinearLayoutError.setVisibility(View.VISIBLE);
            mLinearLayoutEmpty.setVisibility(View.GONE);
        }
        else
        {
            mPullRefreshListView.setVisibility(View.VISIBLE);
            mLinearLayoutError.setVisibility(View.GONE);
            mLinearLayoutEmpty.setVisibility(View.GONE);

        }
    }

    @Override
    public void onChangeTabCallback(ChangeTabMsg msg)
    {
        // Only a switch to tab 1 reloads; messages for other tabs are ignored.
        if (msg.tabIdex == 1)
        {
            getListDataFromServer();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mInteractiveMsger.unRegist();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // A cancelled or failed login leaves the current list and layout as they are.
        if (requestCode == ACTIVITY_LOGIN && resultCode == RESULT_OK)
        {
            getListDataFromServer();
        }

    }

    private void gotoLogin()
    {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, ACTIVITY_LOGIN);
    }

    private void clearLoginState()
    {
        User.getInstance().logout();
        // Turning off auto login after logout stops the stored account from logging in again on
        // its own.
        User.getInstance().setAutoLogin(false);

        // The saved password is cleared only if logout really took effect.
        if (!User.getInstance().isLogin())
        {
            User.getInstance().setAccountPwd(null);
        }
        ToastUtils.showToast(this, getString(R.string.logout_success));
        // If logout took effect, getUid now returns the device ID, so the reload shows the list
        // for that ID instead of the card number.
        getListDataFromServer();
    }

    public String getUid()
    {
        // A logged-in user is identified by the card number, turned into a string with + "";
        // otherwise the device ID from Utils is used.
        return User.getInstance().isLogin() ? User.getInstance().getCardNo() + "" : Utils.getDeviceID(this);
    }

}
