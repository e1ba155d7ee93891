/*
 * Lists help topics from a string-array resource and opens the tapped one in a web view screen,
 * passing its title and a URL. initContentView finds the list view and onCreate fills it
 * afterwards, so the list must already be found when super.onCreate returns. The home icon in the
 * top bar jumps to a home activity looked up by class name.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velralio.auth.activity.other.WebViewActivity;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;

public class FAQActivity extends BaseVolleyActivity<IResponse<?>> implements
		AdapterView.OnItemClickListener{

	private static final String TAG = "FAQActivity";
	protected ListView m_baseListView;
	protected ArrayAdapter m_baseAdapter;
	protected String[] m_baseData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeader(R.string.setting_help);
		setRightIcon(getResources().getDrawable(R.drawable.home));

		m_baseData = getResources().getStringArray(R.array.faq_titles);
		m_baseAdapter = new ArrayAdapter<String>(this,R.layout.blocklist_item,R.id.blocklist_item_text,m_baseData);
		// m_baseListView is only assigned in initContentView; if that has not run yet, this call
		// throws.
		m_baseListView.setAdapter(m_baseAdapter);
		m_baseListView.setOnItemClickListener(this);

	}
	
	@Override
	protected void initContentView() {
		setContentLayout(R.layout.common_blocklist);
		m_baseListView = (ListView) findViewById(R.id.blocklist_list);
	}

	public void onClick(View v) {
		super.onClick(v);
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Position 1 gets one URL and every other position, including 0, gets the second; either
		// way the title is the tapped entry of m_baseData.
		if (parent == m_baseListView) {
			if (position == 1) {
				Intent intentOne = new Intent(FAQActivity.this, WebViewActivity.class);
				intentOne.putExtra("url", "http://d.travel.example/busOrder");
				intentOne.putExtra("title", m_baseData[position]);
				startActivity(intentOne);
			}else{
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("url", "http://promotion.travel.example/wireless/H5/html/huoche/huoche.html");
				intent.putExtra("title", m_baseData[position]);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onTopBarClick(int type) {
		super.onTopBarClick(type);
		// right icon (home)
		if (type == 1) {
			try {
				// Looking the class up by name means a missing class only prints a stack trace and
				// nothing opens.
				Intent intent = new Intent(this, Class.forName("com.velralio.go.activity.HomeTabActivity"));
				this.startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void preFinish() {
		// The list, adapter and titles are cleared before the superclass finish step runs.
		m_baseListView = null;
		m_baseAdapter = null;
		m_baseData = null;
		super.preFinish();
	}
}
