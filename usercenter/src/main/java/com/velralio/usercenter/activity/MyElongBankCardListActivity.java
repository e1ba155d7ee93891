package com.velralio.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.MyElongBankCardAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.BankCardInfo1;
import com.velralio.usercenter.entity.request.DeleteCreditCardForSafeReq;
import com.velralio.usercenter.entity.request.GetCreditCardListReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的艺龙 - 我的信用卡列表
 * <p>
 * Lists the member's saved cards (creditCardHistoryForSafe, reloaded each time the screen shows,
 * so cards added or edited meanwhile appear). A tap opens the card's details; the right top-bar
 * button switches delete mode, in which a row's delete icon removes the card
 * (deleteCreditCardForSafe) after a confirmation; the add button opens the add-card screen.
 */
public class MyElongBankCardListActivity extends BaseVolleyActivity<IResponse<?>> {
	private static final String TAG = "MyElongBankCardListActivity";
	/** Cards asked for at once; the list has no paging. */
	private static final int PAGE_SIZE = 100;

	private List<BankCardInfo1> mCards = new ArrayList<BankCardInfo1>();
	private MyElongBankCardAdapter mAdapter;
	private ListView mListView;
	private View mEmptyView;
	private boolean mIsEditMode = false;
	/** The card whose delete request is on its way. */
	private BankCardInfo1 mDeletingCard;

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.activity_myelong_bankcard_list);
		setHeader(R.string.myelong_my_back_card_header_info);
		mListView = (ListView) findViewById(R.id.myelong_bank_card_list_listview);
		mEmptyView = findViewById(R.id.myelong_bank_card_list_tv_empty);
		findViewById(R.id.myelong_bank_card_list_tv_add).setOnClickListener(this);
		mAdapter = new MyElongBankCardAdapter(this, mCards, mIsEditMode);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!mIsEditMode) {
					MyElongBankCardInfoActivity.actionStart(MyElongBankCardListActivity.this, mCards.get(position));
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestCards();
	}

	private void requestCards() {
		GetCreditCardListReq req = new GetCreditCardListReq();
		req.CardNo = User.getInstance().getCardNo();
		req.Pwd = User.getInstance().getPassword();
		req.AccessToken = User.getInstance().getSessionToken();
		req.PageIndex = 0;
		req.PageSize = PAGE_SIZE;
		requestHttp(req, MyElongAPI.creditCardHistoryForSafe, StringResponse.class, true);
	}

	/**
	 * Deletes card, which has the history type cardHistoryType; called by the adapter's delete
	 * icon once the user has confirmed.
	 */
	public void delete(BankCardInfo1 card, int cardHistoryType) {
		mDeletingCard = card;
		DeleteCreditCardForSafeReq req = new DeleteCreditCardForSafeReq();
		req.cardNo = User.getInstance().getCardNo();
		req.creditCardHistoryId = card.getId();
		req.cardHistoryType = cardHistoryType;
		requestHttp(req, MyElongAPI.deleteCreditCardForSafe, StringResponse.class, true);
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		super.onTaskPost(request, t);
		if (t == null) {
			return;
		}
		JSONObject result;
		try {
			result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
			return;
		}
		if (!checkJSONResponse(result)) {
			return;
		}
		switch ((MyElongAPI) request.getRequestOption().getHusky()) {
		case creditCardHistoryForSafe:
			mCards.clear();
			List<BankCardInfo1> cards = JSON.parseArray(result.getString("CreditCards"), BankCardInfo1.class);
			if (cards != null) {
				mCards.addAll(cards);
			}
			showCards();
			break;
		case deleteCreditCardForSafe:
			mCards.remove(mDeletingCard);
			showCards();
			break;
		default:
			break;
		}
	}

	private void showCards() {
		boolean empty = mCards.isEmpty();
		// An empty list leaves delete mode and has nothing to switch.
		if (empty) {
			mIsEditMode = false;
		}
		mAdapter.setEditMode(mIsEditMode);
		setConfirmButton(empty ? -1 : mIsEditMode ? R.string.finish : R.string.delete);
		mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
		mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onTopBarClick(int type) {
		super.onTopBarClick(type);
		if (type == 1 && !mCards.isEmpty()) {
			mIsEditMode = !mIsEditMode;
			showCards();
		}
	}

	@Override
	public void onClick(View v) {
		if (isWindowLocked()) {
			return;
		}
		super.onClick(v);
		if (v.getId() == R.id.myelong_bank_card_list_tv_add) {
			MyElongBankCardAddActivity.actionStart(this);
		}
	}

	public static void startActivity(Activity activity) {
		activity.startActivity(new Intent(activity, MyElongBankCardListActivity.class));
	}
}
