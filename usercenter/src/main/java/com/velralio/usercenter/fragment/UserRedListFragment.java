/*
 * Reads its tab and starting list from the arguments in onCreate and registers for sticky
 * RedDataEvents right away, so an event can arrive before any view exists. onEvent only stores the
 * new list until onCreateView has built the adapter and views. showItems then pushes whichever
 * list is current into the adapter.
 */
package com.velralio.usercenter.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.activity.MyElongRedListActivity;
import com.velralio.usercenter.adapter.BonusListPaperAdapter;
import com.velralio.usercenter.entity.response.BonusListJson;
import com.velralio.usercenter.event.RedDataEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the red packet list: the usable packets (argument "name" MyElongRedListActivity.Name_Can)
 * or the others. It starts with the list given as "content" and shows the matching list of every
 * RedDataEvent, the sticky one included; an empty list shows the empty picture instead.
 */
public class UserRedListFragment extends Fragment {

	/**
	 * Chooses which of the two lists in each RedDataEvent this tab takes.
	 */
	private boolean mCanUse;
	private List<BonusListJson.BonusJson> mItems;
	private BonusListPaperAdapter mAdapter;
	private View mListView;
	private View mEmptyView;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be set before the fragment is created; "content" must hold an ArrayList,
		// or the cast throws ClassCastException.
		Bundle args = getArguments();
		mCanUse = MyElongRedListActivity.Name_Can.equals(args.getString("name"));
		mItems = (ArrayList<BonusListJson.BonusJson>) args.getSerializable("content");
		// registerSticky hands over the last posted RedDataEvent at once, before onCreateView.
		EventBus.getDefault().registerSticky(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_user_red_list_content, container, false);
		ListView listView = (ListView) view.findViewById(R.id.lv_red_list);
		mListView = view.findViewById(R.id.content_user_red_list);
		mEmptyView = view.findViewById(R.id.iv_user_red_list_empty);
		mAdapter = new BonusListPaperAdapter(getActivity());
		listView.setAdapter(mAdapter);
		showItems();
		return view;
	}

	public void onEvent(RedDataEvent event) {
		mItems = mCanUse ? event.mCanUseList : event.mOutDateList;
		// Before the view exists, the list is only kept; onCreateView shows it later.
		if (mAdapter != null) {
			showItems();
		}
	}

	/**
	 * Needs the adapter and views from onCreateView. A null list counts as empty.
	 */
	private void showItems() {
		mAdapter.setDataSource(mItems);
		mAdapter.notifyDataSetChanged();
		boolean empty = mItems == null || mItems.isEmpty();
		mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
		mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerSticky in onCreate.
		EventBus.getDefault().unregister(this);
	}
}
