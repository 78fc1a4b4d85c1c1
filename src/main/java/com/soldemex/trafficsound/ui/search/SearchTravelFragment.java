/*
 * Shows two kinds of results for the current search keyword behind two tabs: places from the map
 * SDK's PoiSearch in the current city, and road-condition items from the server through
 * GetSearchPresenter. The flag isFirst records the selected tab, true for places. It routes every
 * refresh, whether from resume, an EventBus EventResponse or a tab click, to addPoiSearch or
 * getRoadConditionData. Each result callback rebuilds the list's adapter, and a tap opens
 * TravelActivity with the item and a from_type of 1 for places or 2 for road conditions. The
 * keyword and the user's position are read from the host SearchActivity.
 */
package com.soldemex.trafficsound.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.network.model.request.SearchRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.SearchTravelResponse;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.search.adapter.SearchRoadConditionAdapter;
import com.soldemex.trafficsound.ui.search.adapter.SearchTravelNavigationAdapter;
import com.soldemex.trafficsound.ui.search.listener.GetSearchListener;
import com.soldemex.trafficsound.ui.search.presenter.GetSearchPresenter;
import com.soldemex.trafficsound.ui.travel.TravelActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTravelFragment extends BaseLazyFragment implements GetSearchListener {

    private GetSearchPresenter getSearchPresenter;
    @BindView(R.id.iv_target)
    ImageView ivTarget;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.iv_road_condition)
    ImageView ivRoadCondition;
    @BindView(R.id.tv_road_condition)
    TextView tvRoadCondition;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * These two views are looked up by id in initView rather than bound by annotation.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * True while the places tab is selected and false on the road-condition tab; the screen starts
     * on places.
     */
    private boolean isFirst = true;
    private PoiSearch poiSearch;
    /**
     * Rows for the places list; rebuilt on each non-empty POI result and read by position on
     * click.
     */
    private final List<SearchResultBean> searchResultBeans = new ArrayList<>();
    private String editContent;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        getSearchPresenter = new GetSearchPresenter(this);
        llTop.setVisibility(View.VISIBLE);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // All results come in one page, so load-more is turned off for this screen.
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
        poiSearch = PoiSearch.newInstance();
        // The listener is set before the first search so that the reply reaches onGetPoiResult.
        poiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
        addPoiSearch();
    }

    private void addPoiSearch() {
        // Nothing is searched when the current city or the activity's keyword is empty, and the
        // list then keeps what it showed. The keyword is read from the activity, not from
        // editContent.
        if (!TextUtils.isEmpty(MainApplication.currentCity) && !TextUtils.isEmpty(((SearchActivity) getActivity()).content)) {
            PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption()
                    .city(MainApplication.currentCity)//检索城市
                    .pageNum(0)//分页编号
                    .pageCapacity(100)//一页展示多少条
                    .cityLimit(false)
                    .keyword(((SearchActivity) getActivity()).content);//关键字
            // One request for page 0 with up to 100 places fills the whole list.
            poiSearch.searchInCity(poiCitySearchOption);
        }
    }

    final OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A places reply that arrives after switching to road conditions is dropped, so it
            // cannot replace that list.
            if (!isFirst) {
                return;
            }
            // A missing or empty result hides the list but leaves the old rows in
            // searchResultBeans.
            if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                searchResultBeans.clear();
                for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                    // Places without coordinates are skipped, because no distance can be computed
                    // for them.
                    if (poiResult.getAllPoi().get(i).location == null) {
                        continue;
                    }
                    double lat = poiResult.getAllPoi().get(i).location.latitude;
                    double lon = poiResult.getAllPoi().get(i).location.longitude;
                    SearchResultBean searchResultBean = new SearchResultBean();
                    searchResultBean.setName(poiResult.getAllPoi().get(i).name);
                    searchResultBean.setDetailAddress(poiResult.getAllPoi().get(i).address);
                    searchResultBean.setLat(lat);
                    searchResultBean.setLon(lon);
                    double lats = 0.0;
                    double lons = 0.0;
                    // Without a host activity, the distance is measured from 0,0.
                    if (getActivity() != null) {
                        lats = ((SearchActivity) getActivity()).lat;
                        lons = ((SearchActivity) getActivity()).lon;
                    }
                    double distance = DistanceUtil.getDistance(new LatLng(lat, lon), new LatLng(lats, lons));
                    StringBuilder builder = new StringBuilder();
                    // Above 1000 m the distance shows in kilometers with one decimal, so 1534.7
                    // becomes "1.5km  ". Otherwise it shows whole meters, so 850.4 becomes "850m
                    // " and exactly 1000 stays "1000m  ".
                    if (distance > 1000) {
                        DecimalFormat numberFormat = new DecimalFormat("0.0");
                        String s = numberFormat.format(distance / 1000);
                        builder.append(s).append("km  ");
                    } else {
                        DecimalFormat numberFormat = new DecimalFormat("0");
                        String s = numberFormat.format(distance);
                        builder.append(s).append("m  ");
                    }
                    searchResultBean.setDistance(builder.toString());
                    searchResultBeans.add(searchResultBean);
                }
                recyclerView.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are set on every result instead of updating the
                // old ones.
                SearchTravelNavigationAdapter searchTravelNavigationAdapter = new SearchTravelNavigationAdapter(searchResultBeans);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(searchTravelNavigationAdapter);
                searchTravelNavigationAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    // The cast to Serializable throws unless SearchResultBean implements it.
                    bundle.putSerializable("search_result", (Serializable) searchResultBeans.get(position));
                    // from_type 1 marks the item as a place for TravelActivity; road conditions
                    // send 2.
                    bundle.putInt("from_type", 1);
                    bundle.putBoolean("isFirstLocation", false);
                    Intent intent = new Intent(getActivity(), TravelActivity.class).putExtra("bundle", bundle);
                    startActivity(intent);
                });
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    @OnClick({R.id.rl_target, R.id.rl_road_condition})
    public void onClick(View view) {
        // Tapping the tab that is already selected returns early, so its search is not repeated.
        switch (view.getId()) {
            case R.id.rl_target:
                if (isFirst) {
                    return;
                }
                isFirst = true;
                setView();
                break;
            case R.id.rl_road_condition:
                if (!isFirst) {
                    return;
                }
                isFirst = false;
                setView();
                break;
            default:
                break;
        }
    }

    /**
     * Colors the selected tab's icon and text with the accent color, greys the other tab, then
     * fetches the selected tab's data.
     */
    private void setView() {
        if (isFirst) {
            ivTarget.setImageResource(R.drawable.ic_navigation_selected);
            tvTarget.setTextColor(getResources().getColor(R.color.color_4273FF));
            ivRoadCondition.setImageResource(R.drawable.ic_road_condition_normal);
            tvRoadCondition.setTextColor(getResources().getColor(R.color.color_999999));

            addPoiSearch();
        } else {
            ivTarget.setImageResource(R.drawable.ic_navigation_normal);
            tvTarget.setTextColor(getResources().getColor(R.color.color_999999));
            ivRoadCondition.setImageResource(R.drawable.ic_road_condition_selected);
            tvRoadCondition.setTextColor(getResources().getColor(R.color.color_4273FF));
            getRoadConditionData();
        }
    }

    private void getRoadConditionData() {
        SearchRequest searchRequest = new SearchRequest();
        // Road conditions ask for a single fixed page of 20 items with type 7.
        searchRequest.setPageSize(20);
        searchRequest.setPageNum(1);
        // A null keyword is left unset in the request.
        if (((SearchActivity) getActivity()).content != null) {
            searchRequest.setKeyword(((SearchActivity) getActivity()).content);
        }
        searchRequest.setType(7);
        getSearchPresenter.searchTravel(searchRequest);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // The map SDK is initialized on each resume, before any search can start.
        SDKInitializer.initialize(getActivity());
        editContent = ((SearchActivity) getActivity()).content;
        // With no keyword nothing is fetched; otherwise the source of the selected tab is queried.
        if (editContent != null && isFirst) {
            addPoiSearch();
        } else if (editContent != null) {
            getRoadConditionData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse event) {
        // This event reruns the search of the selected tab.
        editContent = event.getMessage();
        if (isFirst) {
            addPoiSearch();
        } else {
            getRoadConditionData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void basicFailure(String message) {

    }

    /**
     * Rows for the road-condition list, read by position in its click handler.
     */
    private final List<SearchTravelResponse.DataBeanX.DataBean> roadConditions = new ArrayList<>();

    @Override
    public void getTravelSuccess(SearchTravelResponse searchTravelResponse) {
        // A reply without data changes nothing. An empty list clears the rows and hides the list.
        if (searchTravelResponse.getData() != null && searchTravelResponse.getData().getData() != null) {
            roadConditions.clear();
            if (searchTravelResponse.getData().getData().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                roadConditions.addAll(searchTravelResponse.getData().getData());
                // The adapter also receives the user's latitude and longitude from SearchActivity.
                SearchRoadConditionAdapter searchTravelNavigationAdapter = new SearchRoadConditionAdapter(roadConditions, ((SearchActivity) getActivity()).lat, ((SearchActivity) getActivity()).lon);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(searchTravelNavigationAdapter);
                searchTravelNavigationAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("search_result", roadConditions.get(position));
                    bundle.putInt("from_type", 2);
                    bundle.putBoolean("isFirstLocation", false);
                    startActivity(new Intent(getActivity(), TravelActivity.class).putExtra("bundle", bundle));
                });
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
