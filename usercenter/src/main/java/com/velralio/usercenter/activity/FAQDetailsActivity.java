/*
 * Builds an expandable FAQ list from a string array of alternating questions and answers: each
 * question becomes a group and its answer that group's single child. The intent supplies the
 * header title and an index into CONTENTS_ARRAYS.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.velralio.framework.netmid.response.IResponse;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FAQDetailsActivity extends BaseVolleyActivity<IResponse<?>> {

	private final String TAG = "FAQDetailsActivity";

	/**
	 * Holds one entry, so only an idx of 0 is in range; any other value throws when the array is
	 * indexed.
	 */
	private static final int[] CONTENTS_ARRAYS = { R.array.faq_train };

	protected ExpandableListView m_baseListView;
	protected SimpleExpandableListAdapter m_baseAdapter;

	ArrayList<HashMap<String, Object>> m_groupData;
	ArrayList<ArrayList<HashMap<String, Object>>> m_listData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		int index = intent.getIntExtra("idx", 0);
		String title = intent.getStringExtra("title");
		setHeader(title);
		// contents alternate question, answer
		String[] contents = getResources().getStringArray(CONTENTS_ARRAYS[index]);
		int len = contents.length;
		HashMap<String, Object> groupItem;
		ArrayList<HashMap<String, Object>> list;
		HashMap<String, Object> listItem;
		ArrayList<HashMap<String, Object>> groupData = new ArrayList<HashMap<String, Object>>();
		ArrayList<ArrayList<HashMap<String, Object>>> listData = new ArrayList<ArrayList<HashMap<String, Object>>>();
		// Steps by two and reads contents[i + 1], so the array needs an even length; for four
		// strings, i takes 0 and 2, giving two groups with one answer each.
		for (int i = 0; i < len; i += 2) {
			groupItem = new HashMap<String, Object>();
			groupItem.put("text", contents[i]);
			groupData.add(groupItem);
			list = new ArrayList<HashMap<String, Object>>();
			listItem = new HashMap<String, Object>();
			listItem.put("text", contents[i + 1]);
			list.add(listItem);
			listData.add(list);
		}
		// Groups and children both map their "text" key onto the matching text view in the
		// question or answer layout.
		m_baseAdapter = new SimpleExpandableListAdapter(this, groupData,
				R.layout.faq_question, new String[] { "text" },
				new int[] { R.id.faq_question_text }, listData,
				R.layout.faq_answer,
				new String[] { "text" },
				new int[] { R.id.faq_answer_text });
		m_baseListView = (ExpandableListView) findViewById(R.id.faqdetails_list);
		m_baseListView.setAdapter(m_baseAdapter);
	}

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.faq_details);
	}

}
