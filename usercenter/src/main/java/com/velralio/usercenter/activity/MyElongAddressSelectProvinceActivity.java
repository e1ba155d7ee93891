/*
 * Lets the user pick a province and then a city from an area list fetched from the server, and
 * returns the pair to the caller. onCreate reads the caller's previous choice and sends the
 * request. onTaskPost parses the JSON into provinces, and refreshView fills both lists and
 * highlights the earlier choice. Tapping a province swaps in its cities and clears the city
 * choice. Tapping a city calls backToLastPage. The click handlers and refreshView share the
 * province list, the current city list and the two selected positions.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.MyElongSelectCityAdapter;
import com.velralio.usercenter.adapter.MyElongSelectProvinceAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.AreaListResp;
import com.velralio.usercenter.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a province and then a city; the choice is returned
 * to the caller as the "province" and "city" extras.
 */
public class MyElongAddressSelectProvinceActivity extends BaseVolleyActivity<IResponse<?>> {
    private ListView provinceListView, cityListView;
    private MyElongSelectProvinceAdapter provinceAdapter;
    private MyElongSelectCityAdapter cityAdapter;
    private List<Province> provinces;
    private ArrayList<String> citys;

    /**
     * Previous choice from the caller's "city" and "province" extras; only refreshView reads them,
     * to preselect rows.
     */
    private String oldcity, oldprovince;
    /**
     * Indexes into provinces and citys; a cityPosition of -1 means no city is chosen yet.
     */
    private int provincePosition, cityPosition;

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.myelong_address_select_province);
        setHeader("选择省市");

        provinceListView = (ListView) findViewById(R.id.lv_select_province);
        provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provincePosition = position;
                provinceAdapter.setSelected(position);

                // The new province has a different city list, so any old city index would point at
                // the wrong city.
                cityPosition = -1;
                cityAdapter.setSelected(-1);
                citys = provinces.get(position).city;
                cityAdapter.setData(citys);
            }
        });
        // The adapters may be built while provinces and citys are still null; refreshView fills
        // them later through setData.
        if (provinceAdapter == null) {
            provinceAdapter = new MyElongSelectProvinceAdapter(this, provinces);
        }
        provinceListView.setAdapter(provinceAdapter);

        cityListView = (ListView) findViewById(R.id.lv_select_city);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityPosition = position;
                cityAdapter.setSelected(position);
                backToLastPage();
            }
        });
        if (cityAdapter == null) {
            cityAdapter = new MyElongSelectCityAdapter(this, citys);
        }
        cityListView.setAdapter(cityAdapter);

    }

    protected void backToLastPage() {
        Intent intent = new Intent();
        // A cityPosition of -1 falls back to the first city of the current province.
        intent.putExtra("city", citys.get(cityPosition == -1 ? 0 : cityPosition));
        intent.putExtra("province", provinces.get(provincePosition).provinceName);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        oldcity = intent.getStringExtra("city");
        oldprovince = intent.getStringExtra("province");
        // The response is handled asynchronously in onTaskPost, which fills the lists.
        getAreaListRequest();

    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void getAreaListRequest() {
        try {
            RequestOption request = new RequestOption();
            requestHttp(request, MyElongAPI.areaList, StringResponse.class, true);
        } catch (Exception e) {
            LogWriter.logException("PluginBaseActivity", "", e);
        }
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse<?> t) {
        super.onTaskPost(request, t);
        if (t == null) {
            return;
        }
        JSONObject result =null;
        try {
            // Malformed JSON is logged and the response dropped, so the lists stay empty.
            result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
        } catch (JSONException e) {
            LogWriter.logException("PluginBaseActivity", "", e);
            return ;
        }
        // The enum stored on the request's option says which API this response answers.
        MyElongAPI api = (MyElongAPI) request.getRequestOption().getHusky();
        // Responses that fail checkJSONResponse are dropped before any parsing into entities.
        if (!checkJSONResponse(result)) {
            return;
        }
        switch (api) {
        case areaList:
            AreaListResp areaListResp = (AreaListResp) JSON.toJavaObject(result, AreaListResp.class);
            if (areaListResp != null) {
                provinces = areaListResp.provinces;
                refreshView();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Shows the loaded provinces and preselects the province and city
     * passed in by the caller, scrolling them into view.
     */
    private void refreshView() {
        provinceAdapter.setData(provinces);

        if (!TextUtils.isEmpty(oldprovince)) {
            // The loop does not break, so if two provinces share a name, the last match ends up
            // selected.
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).provinceName.equals(oldprovince)) {
                    // Rows past index 8 are scrolled to four rows above the match, so it shows
                    // mid-list; for i = 12 the list starts at row 8. Earlier rows keep the list at
                    // the top.
                    provinceListView.setSelection(i > 8 ? i - 4 : 0);
                    provinceAdapter.setSelected(i);
                    provincePosition = i;
                    citys = provinces.get(i).city;
                    cityAdapter.setData(citys);

                    if (!TextUtils.isEmpty(oldcity)) {
                        // indexOf returns -1 for an unknown city, which leaves no city
                        // highlighted; backToLastPage then falls back to index 0.
                        cityPosition = provinces.get(i).city.indexOf(oldcity);
                        if (cityPosition != -1) {
                            cityListView.setSelection(cityPosition > 8 ? cityPosition - 4 : 0);
                            cityAdapter.setSelected(cityPosition);
                        }
                    }
                }
            }
        } else {
            // With no previous province, the first province's cities are shown but no row is
            // highlighted.
            provincePosition = 0;
            citys = provinces.get(0).city;
            cityAdapter.setData(citys);
        }
    }
}
