/*
 * Lets the user type a place name, runs an AMap POI search on every edit and lists the hits in a
 * RecyclerView, with a "my location" row first when a location fix is known. Tapping a row returns
 * the place to the caller through setResult, and the "type" extra decides the result code and the
 * target intent. The text watcher calls searchPoi, which sends an async query. onPoiSearched
 * rebuilds the shared searchResults list that the adapter reads. The city starts as a fixed
 * default and is replaced by location events from EventBus; it is set to "" for one nationwide
 * retry when a response first comes back empty.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.SearchHistoryAdapter;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.SearchHotHisBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.btn_top_back)
    ImageButton btnTopBack;
    @BindView(R.id.iv_search_hint)
    ImageView ivSearchHint;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.recycler_result)
    RecyclerView searchResultList;

    String keyword = "";
    /**
     * Allows exactly one nationwide retry: it is set true in initView and set false when that
     * retry starts, and nothing sets it back, so later empty results on the same screen are not
     * retried.
     */
    boolean searching = false;
    /**
     * This same list instance is handed to the adapter, so it must be cleared and refilled in
     * place and never reassigned, or the adapter would keep showing the old list.
     */
    List<SearchHotHisBean.DataBean.SearchBean> searchResults ;
    SearchHistoryAdapter adapter;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private AMapLocation location;
    /**
     * Region for the next query; each successful location event overwrites it, and it becomes ""
     * (nationwide, per the comment in searchPoi) after the first empty result.
     */
    private String city = "杭州";
    /**
     * From the "type" extra: 1 and 2 return a NaviMapActivity intent, 3 returns a
     * MapResultActivity intent, 4 makes the cancel button return the typed text; for any other
     * value a row tap finishes without a result.
     */
    private int searchType = 0;
    private String searchName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered first so location events reach onLocationChanged; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        searching = true;
        searchType = getIntent().getIntExtra("type",0);
        // A missing extra becomes "" because setupSearchInput calls length() on it.
        searchName = getIntent().getStringExtra("searchName")==null ? "" : getIntent().getStringExtra("searchName");
        // The list and adapter must exist before any search can call back into onPoiSearched.
        setupResultList();
        setupSearchInput();
    }

    private void setupSearchInput() {
        // The text is set before the watcher is attached, so a preset search name does not start a
        // search by itself.
        editSearch.setText(searchName);
        editSearch.setSelection(searchName.length());
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The character class also removes '|' besides both parentheses, e.g. " Park
                // (East) " becomes "Park East"; an empty result still runs a search.
                String text = s.toString().trim().replaceAll("[\\(|\\)]","");
                searchPoi(text);
                if(text.isEmpty()){
                    tvClear.setVisibility(View.GONE);
                } else {
                    tvClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setupResultList() {
        searchResults = new ArrayList<>();
        adapter = new SearchHistoryAdapter(context,searchResults);
        searchResultList.setLayoutManager(new LinearLayoutManager(context));
        searchResultList.setAdapter(adapter);
        // 每个位置的点击事件
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes searchResults directly, where the "my location" row, when
                // present, sits at index 0.
                String content = searchResults.get(position).getContent();
                String longitude = searchResults.get(position).getLongitude();
                String latitude = searchResults.get(position).getLatitude();
                String address = searchResults.get(position).getAddress();
                // Type 3 returns the coordinates as strings and the address under "district";
                // other types parse them to Double. The values parse because they were built with
                // String.valueOf from doubles.
                if(searchType == 3){
                    Intent intent = new Intent(context, MapResultActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("district", address);
                    setResult(3, intent);
                    finish();
                } else {
                    Intent intent = new Intent(context, NaviMapActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("lat", Double.valueOf(latitude));
                    intent.putExtra("lng", Double.valueOf(longitude));
                    // For a type other than 1 or 2 the intent is built but not returned, and the
                    // screen just closes.
                    if(searchType == 1){
                        setResult(1,intent);
                    } else if(searchType == 2){
                        setResult(2,intent);
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Each call replaces query and poiSearch and uses the current city; every response clears and
     * refills the list, so whichever response arrives last is what the list shows.
     */
    protected void searchPoi(String keywords) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(keywords, "", city);
        //分页，每页显示15条结果
        query.setPageSize(15);
        // If construction throws, poiSearch keeps its previous value, so the null check stops the
        // call only when no search object has been built yet.
        try { poiSearch = new PoiSearch(this, query); } catch (Exception e) { e.printStackTrace(); }
        if (poiSearch == null) {
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation event) {
        // Failed fixes are ignored, keeping the previous location and city.
        if (event != null && event.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            location = event;
            city = event.getCity();
        }
    }

    @OnClick({R.id.btn_top_back,R.id.search_cancel,R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.search_cancel:
                // With type 4, Cancel returns the typed text under code 1. Otherwise it reruns the
                // search on the trimmed text, and here parentheses are not stripped as the watcher
                // does.
                if(searchType == 4){
                    Intent intent1 = new Intent(context, MapListResultActivity.class);
                    intent1.putExtra("content", editSearch.getText().toString().trim());
                    setResult(1,intent1);
                    finish();
                } else {
                    searchPoi(editSearch.getText().toString().trim());
                }
                break;
            case R.id.tv_clear:
                // Clearing the text fires afterTextChanged, which hides this button and runs an
                // empty search.
                editSearch.setText("");
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A non-success code leaves the list and adapter untouched.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                ArrayList<PoiItem> list = result.getPois();
                // The list is cleared before the size check, so an empty response empties the
                // shown list.
                searchResults.clear();
                if(list.size()>0){
                    //添加我的位置
                    if (location != null) {
                        SearchHotHisBean.DataBean.SearchBean mySchBean = new SearchHotHisBean.DataBean.SearchBean("我的位置","",
                                String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()),
                                "",1,"","",location.getDistrict());
                        searchResults.add(mySchBean);
                    }

                    for (PoiItem poiItem: list){
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        String title = poiItem.getTitle()==null ? "" : poiItem.getTitle();
                        // POIs without coordinates are skipped, since a row tap needs latitude and
                        // longitude.
                        if(latLonPoint != null){
                            SearchHotHisBean.DataBean.SearchBean searchBean = new SearchHotHisBean.DataBean.SearchBean(title,"",
                                    String.valueOf(latLonPoint.getLatitude()),String.valueOf(latLonPoint.getLongitude()),
                                    "",1,"","",poiItem.getSnippet());
                            searchResults.add(searchBean);
                        }
                    }
                } else if (searching) {
                    // no result in the city: search once more nationwide
                    searching = false;
                    // The retry reads the editor's current text rather than the keyword of the
                    // query that came back empty.
                    String text = editSearch.getText().toString().trim();
                    city = "";
                    searchPoi(text);
                }
            }
            // This also runs in the retry branch, so the list shows empty until the nationwide
            // response arrives.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
