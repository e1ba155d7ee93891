/*
 * Lets the user pick a country from an alphabetically sorted list with a letter side bar, and
 * returns the chosen entry to the caller under the extra "country". The list comes from the first
 * source that has data: a static in-memory list shared by every instance, then a serialized file
 * in the cache directory named with the app version name, then a network request. A good network
 * reply fills the static list, shows it, and writes it to the cache file on a background task, so
 * later openings skip the request.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.IElongChooseCountryAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.IElongCountryInfo;
import com.velralio.usercenter.utils.Utils;
import com.velralio.usercenter.widget.SideBar;

import java.util.Collections;
import java.util.List;

/**
 * 选择国家
 * */
public class IElongChooseCountryActivity extends
		BaseVolleyActivity<IResponse<?>> implements AdapterView.OnItemClickListener {

	private ListView mLvCountry;
	private SideBar mSideBarCountryLetter;
	private TextView mTvLetter;
	/**
	 * Static, so it outlives a single activity and lets later openings show the list without
	 * reading the disk or the network.
	 */
	public static List<IElongCountryInfo> iFlightCountries;// 缓存国家信息
	// 字母表
	private static final String[] LETTER_LIST = new String[] { "A", "B", "C", "D",
			"E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	@Override
	protected void initContentView() {

		setContentLayout(R.layout.ielong_choose_country);
		mLvCountry = (ListView) findViewById(R.id.lv_country_list);
		mLvCountry.setOnItemClickListener(this);
		mSideBarCountryLetter = (SideBar) findViewById(R.id.sidebar_country_letter);
		// The side bar gets its letters here, but it is tied to the list and adapter only in
		// fillData, once data exists.
		mSideBarCountryLetter.setLetterList(LETTER_LIST);
		mTvLetter = (TextView) findViewById(R.id.tv_letter);
		setHeader("选择国籍");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-empty in-memory list is shown at once, with no disk read and no request.
		if (iFlightCountries != null && iFlightCountries.size() > 0) {
			fillData(iFlightCountries);
		} else {
			String versionName = "";

			try {
				versionName = getPackageManager().getPackageInfo(getPackageName(),
						0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// The version name is part of the file name, so after an app update the file written
			// by the old version is not read.
			final String path = getCacheDir() + "/IFlightCountriesData"
					+ versionName;

			// 先读取本地缓存，没有缓存时再请求网络
			new AsyncTask<Void, Void, List<IElongCountryInfo>>() {
				@SuppressWarnings("unchecked")
				@Override
				protected List<IElongCountryInfo> doInBackground(Void... params) {

					return (List<IElongCountryInfo>) Utils.restoreObject(path);
				}

				@Override
				protected void onPostExecute(List<IElongCountryInfo> result) {
					// A missing or empty cache file falls through to the network request, whose
					// reply arrives in onTaskPost.
					if (result == null || result.size() <= 0) {
						requestHttp(new RequestOption(),
								MyElongAPI.globalcountry, StringResponse.class,
								true);
					} else {
						iFlightCountries = result;
						fillData(iFlightCountries);
					}
				}

			}.execute();
		}
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		super.onTaskPost(request, t);
		// A null response is ignored, and the list stays empty.
		if (t == null) {
			return;
		}
		JSONObject responseObj = null;
		try {
			// The cast relies on the request having been made with StringResponse; unparsable
			// content is logged and the reply dropped.
			responseObj = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "",
					e);
			return;
		}
		if (!checkNetworkResponse(responseObj)) {
			return;
		}

		// The request option carries the API tag that sent it; only the country request is handled
		// here.
		MyElongAPI api = (MyElongAPI) request.getRequestOption().getHusky();
		switch (api) {
		case globalcountry:
			try {
				String countries = responseObj.getString("Countries");
				// The shared list is replaced even when parsing gives nothing, in which case only
				// a toast is shown.
				iFlightCountries = JSON.parseArray(countries,
						IElongCountryInfo.class);
				if (iFlightCountries == null || iFlightCountries.size() == 0) {
					ToastUtils.showToast(IElongChooseCountryActivity.this,
							"没有获取到国籍信息");
				} else {
					fillData(iFlightCountries);
					// 将国家信息缓存到本地
					new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {

							String versionName = "";

							try {
								versionName = getPackageManager()
										.getPackageInfo(
												getPackageName(),
												0).versionName;
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
							// Built the same way as the path in onCreate, so the file written here
							// is the one read on the next opening.
							String path = getCacheDir() + "/IFlightCountriesData"
									+ versionName;

							// By now fillData has sorted the list in place, so the saved copy is
							// already sorted.
							com.velralio.usercenter.utils.Utils.saveObject(path, iFlightCountries);
							return null;
						}
					}.execute();

				}
			} catch (JSONException e) {
				LogWriter.logException("PluginBaseActivity", "", e);

			}
			break;

		default:
			break;
		}

	}

	private void fillData(List<IElongCountryInfo> countryInfos) {
		if (countryInfos != null) {
			// Sorts in place by IElongCountryInfo's natural order, which changes the shared static
			// list itself.
			Collections.sort(countryInfos);
			IElongChooseCountryAdapter adapter = new IElongChooseCountryAdapter(
					this, countryInfos);
			mLvCountry.setAdapter(adapter);
			mSideBarCountryLetter.setListView(mLvCountry, adapter);
			mSideBarCountryLetter.setTextView(mTvLetter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.putExtra("country",
				((IElongCountryInfo) parent.getAdapter().getItem(position)));
		this.setResult(RESULT_OK, intent);
		// The result is set before going back, so the caller receives it when this screen closes.
		super.back();
	}

}
