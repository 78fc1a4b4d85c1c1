/*
 * Lets the user type a place name and pick a point of interest from a Baidu city search, then
 * returns the choice to the caller. The intent extras build a marked first entry from the caller's
 * location, and getDataFromIntent puts it at the head of the shared list. Every text change fires
 * searchInCity. The result listener rebuilds that list as the first entry followed by each result
 * that has coordinates, and hands it to the adapter. Tapping a row ends the screen with that bean
 * as the result, and onDestroy releases the search object.
 */
package com.soldemex.trafficsound.ui.travel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.travel.adapter.PoiSearchAdapter;
import com.soldemex.trafficsound.ui.travel.model.PoiSearchBean;

import java.util.ArrayList;
import java.util.List;

public class PointSearchActivity extends MutualBaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Type read from the intent, defaulting to 1, and set on the first entry and on every search
     * result bean.
     */
    private int type;
    private PoiSearchBean firstBean;
    private PoiSearchAdapter poiSearchAdapter;
    private PoiSearch poiSearch;
    /**
     * One list is shared by the adapter, the row click handler and the search callback; once
     * results arrive, index 0 always holds firstBean.
     */
    private final List<PoiSearchBean> poiSearchBeanList = new ArrayList<>();
    private String mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_search);
        ButterKnife.bind(this);
        poiSearch = PoiSearch.newInstance();
        // The listener has to be attached before anything is typed, because afterTextChanged
        // starts a search at once.
        poiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
        initRecyclerView();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new search with the whole current text rather than just the
                // changed part, and this includes clearing the box to empty.
                String input = etSearch.getText().toString();
                setPoiSearch(input);
            }
        });
        findViewById(R.id.tv_cancel_search).setOnClickListener(v -> finish());
    }

    private void initRecyclerView() {
        poiSearchAdapter = new PoiSearchAdapter(poiSearchBeanList);
        recyclerView.setAdapter(poiSearchAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        poiSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes the same list the adapter shows, so row 0 returns the caller's own
            // location entry; the bean goes back under key info with result code 3, which the
            // caller has to match.
            bundle.putSerializable("info", poiSearchBeanList.get(position));
            setResult(3, new Intent().putExtras(bundle));
            finish();
        });
    }

    /**
     * 兴趣点搜索的方法
     */
    private void setPoiSearch(String keyWord) {
        // Only page 0 is requested, with at most 100 results, in mCity, and cityLimit is passed as
        // false.
        PoiCitySearchOption nearbySearchOption = new PoiCitySearchOption()
                .city(mCity)
                .pageNum(0)
                .cityLimit(false)
                .pageCapacity(100)
                .keyword(keyWord);
        poiSearch.searchInCity(nearbySearchOption);
    }

    /**
     * 查询的回调
     */
    final OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {

            //获取POI检索结果
            poiSearchBeanList.clear();
            // Adding firstBean back right after the clear keeps the caller's location as row 0 on
            // every refresh, even when the search finds nothing.
            poiSearchBeanList.add(firstBean);
            if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                for (int i = 0; i < result.getAllPoi().size(); i++) {
                    // Results without a location are skipped, because each bean needs lat and lon;
                    // for example, 5 results with 2 lacking a location give 1 + 3 = 4 rows.
                    if (result.getAllPoi().get(i).getLocation() == null) continue;
                    PoiSearchBean bean = new PoiSearchBean();
                    bean.setFirst(false);
                    bean.setName(result.getAllPoi().get(i).name);
                    bean.setAddress(result.getAllPoi().get(i).address);
                    bean.setLat(result.getAllPoi().get(i).getLocation().latitude);
                    bean.setLon(result.getAllPoi().get(i).getLocation().longitude);
                    bean.setType(type);
                    poiSearchBeanList.add(bean);
                }
            }
            // The rebuilt list goes to the adapter so the rows redraw with the new results.
            poiSearchAdapter.setList(poiSearchBeanList);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            //获取Place详情页检索结果

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    @Override
    protected void initVariables() {
        super.initVariables();
        getDataFromIntent();
    }

    /**
     * Builds the marked first entry from the extras; a missing lat or lon reads as 0, and a
     * missing type reads as 1.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        mCity = intent.getStringExtra("city");
        double lat = intent.getDoubleExtra("lat", 0);
        double lon = intent.getDoubleExtra("lon", 0);
        String location = intent.getStringExtra("location");
        String detailAddress = intent.getStringExtra("detail_address");
        type = intent.getIntExtra("type", 1);
        firstBean = new PoiSearchBean();
        firstBean.setAddress(detailAddress);
        firstBean.setLat(lat);
        firstBean.setLon(lon);
        firstBean.setName(location);
        firstBean.setFirst(true);
        firstBean.setType(type);
        // Adding it here lets the list show the caller's location before any search has run.
        poiSearchBeanList.add(firstBean);
    }

    @Override
    protected void onDestroy() {
        // Frees the search instance created in onCreate before the base class teardown runs.
        poiSearch.destroy();
        super.onDestroy();
    }
}
