/*
 * Runs the search screen. Each text change sends a keyword search to the app's own API over xUtils
 * HTTP and, for the destination or no-category cases, also runs an asynchronous AMap POI search.
 * Both asynchronous replies merge into resultList, with POI rows first, and the rows show in
 * searchResultList. History and hot lists are fetched from the server during setup. Tapping a row
 * in any list opens a page chosen by its numeric type code and records it through addHistory.
 * suppressSearch, clearCount and query together let a clear or back action discard replies that
 * are still in flight.
 */
package com.soldemex.trafficsound.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.SearchHistoryAdapter;
import com.soldemex.trafficsound.adapter.SearchItemAdapter;
import com.soldemex.trafficsound.adapter.SimpleTextWatcher;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.SearchHotHisBean;
import com.soldemex.trafficsound.modle.SearchInterfaceBean;
import com.soldemex.trafficsound.modle.SearchItem;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.DividerTop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnPoiSearchListener so that searchPoi can pass this activity to PoiSearch, and POI
 * replies arrive in onPoiSearched.
 */
public class SearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.bottom_advert)
    FrameLayout bottomAdvert;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_search_hint)
    ImageView ivSearchHint;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_history)
    RecyclerView searchHistory;
    @BindView(R.id.search_hot)
    RecyclerView searchHot;
    @BindView(R.id.search_item_list)
    RecyclerView searchItemList;
    @BindView(R.id.search_panel)
    FrameLayout searchPanel;
    @BindView(R.id.search_result_list)
    RecyclerView searchResultList;
    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.unsearch_panel)
    ScrollView unsearchPanel;
    /**
     * All three lists use the same adapter class. Each adapter is built around one of the list
     * fields below, so the code changes the list in place and then calls notifyDataSetChanged.
     */
    SearchHistoryAdapter historyAdapter;
    /**
     * Filled from fetchHistory type 1. A non-empty reply replaces its whole content and an empty
     * reply clears it.
     */
    List<SearchHotHisBean.DataBean.SearchBean> historyList;
    SearchHistoryAdapter hotAdapter;
    /**
     * Filled from fetchHistory type 2. It is replaced only when the reply holds at least one
     * entry.
     */
    List<SearchHotHisBean.DataBean.SearchBean> hotList;
    SearchHistoryAdapter resultAdapter;
    /**
     * The rows on screen. Each merge rebuilds it as poiList followed by the converted
     * interfaceResults.
     */
    List<SearchHotHisBean.DataBean.SearchBean> resultList;
    /**
     * The latest POI query. onPoiSearched drops any reply whose query does not equal it. Setting
     * it to null makes every pending POI reply fail that check.
     */
    private PoiSearch.Query query;
    /**
     * 这一部分是高德搜索
     */
    List<SearchHotHisBean.DataBean.SearchBean> poiList = new ArrayList(); // 高德搜索结果列表
    /**
     * Holds the PoiSearch built by the latest searchPoi call that did not throw.
     */
    private PoiSearch poiSearch;
    private String logTag = SearchActivity.class.getSimpleName();
    /**
     * Refilled with a copy of historyList's current rows each time a non-empty hot list arrives.
     */
    List<SearchHotHisBean.DataBean.SearchBean> historyCopy = new ArrayList<>();
    /**
     * Holds the remote rows from the latest accepted searchRemote reply. onPoiSearched appends
     * these rows when no category is chosen.
     */
    private List<SearchInterfaceBean.DataBean> interfaceResults = new ArrayList(); // 接口搜索结果列表
    /**
     * The city limit for the POI query. onLocationChanged overwrites it, and onPoiSearched sets it
     * to "" for a retry with no city limit.
     */
    private String city = "杭州"; // 默认城市
    /**
     * Counts the valid POI rows added while one reply is processed, and is set back to 0 right
     * after the loop.
     */
    int poiCount = 0; // 已加入列表的高德结果数
    /**
     * Set to false while the city-less POI retry runs, so a location fix cannot restore a city in
     * the middle of it. A non-empty POI reply sets it back to true.
     */
    boolean locationReady = false; // 为 true 时用定位结果更新城市
    /**
     * Read once when the activity object is built. The methods read the token again into local
     * variables.
     */
    String userToken = SharedPrefs.getString("token");
    /**
     * Set before a programmatic setText("") so that the watcher's next call skips searching,
     * clears this flag and bumps clearCount. Both reply handlers also check it and return early
     * while it is still set.
     */
    boolean suppressSearch = false; // 一次性阻止另一个搜索
    /**
     * A generation counter. searchRemote captures it when a request starts, and the reply is
     * ignored if the counter changed in the meantime. Example: start a search at 4, clear so it
     * becomes 5, and the late reply is dropped.
     */
    int clearCount = 0; // 每次清空搜索时加一

    /**
     * Layout used by BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Registers with EventBus before any search starts, so location fixes can update city. The
     * watcher is attached before the list setups. setupHistoryList and setupHotList each create
     * their list before starting the fetch whose reply fills it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts as true, so a successful location fix may replace the default city.
        locationReady = true;
        EventBus.getDefault().register(this);
        setupTextWatcher();
        setupSearchItems();
        setupHistoryList();
        setupHotList();
        setupResultList();
        setupSearchInput();
    }
    /**
     * Focuses the input and keeps the soft keyboard visible, so typing can start right away.
     */
    private void setupSearchInput() {
        editSearch.setFocusable(true);
        editSearch.setFocusableInTouchMode(true);
        editSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    /**
     * The watcher runs after every change, including programmatic setText calls. Each run chooses
     * which searches to start from the category label shown in tvSearchType.
     */
    void setupTextWatcher() {
        editSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                //搜索接口
                poiList.clear();
                // The keyword is not trimmed here, so an empty string or spaces are sent to the
                // searches as they are.
                String keyword = s.toString();
                String type = tvSearchType.getText().toString().trim();
                // A suppressed change starts no request. Bumping clearCount and nulling query
                // makes any remote or POI reply still in flight return early when it arrives.
                if (suppressSearch) {
                    suppressSearch = false;
                    clearCount++;
                    query = null;
                    return;
                }
                // Each category label maps to a remote type code. The destination label also runs
                // a POI search. A label that matches none of these branches starts no search.
                if (type.equals("目的地")) {
                    searchRemote("4",keyword,"5");
                    searchPoi(keyword);
                }else if (type.equals("高速路况")) {
                    searchRemote("2",keyword,"5");
                }else if (type.equals("新闻资讯")) {
                    searchRemote("3",keyword,"5");
                }else if (type.equals("节目")) {
                    searchRemote("5",keyword,"5");
                }else if (type.equals("主播")) {
                    searchRemote("6",keyword,"5");
                }else if (type.equals("活动")) {
                    searchRemote("7",keyword,"5");
                }else if (type.equals("")) {
                    searchPoi(keyword);
                    searchRemote("1",keyword,"5");
                }
            }
        });
    }

    /**
     * Builds a query with the keyword, an empty category and the current city, then starts the
     * asynchronous search. The reply arrives in onPoiSearched.
     */
    protected void searchPoi(String keyWord) {
        // Replacing query first means onPoiSearched matches only replies whose query equals this
        // new one.
        query = new PoiSearch.Query(keyWord, "", city);
        // Requests 15 POIs per page. The loop in onPoiSearched also stops after more than 15 rows.
        query.setPageSize(15);
        try { poiSearch = new PoiSearch(this, query); } catch (Exception e) { e.printStackTrace(); }
        // Stops when no PoiSearch instance exists to start the search.
        if (poiSearch == null) {
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Shows the category grid in three columns. Tapping one makes its title the label that the
     * text watcher dispatches on, so the entries of R.array.searchitem_list have to match the
     * labels tested in setupTextWatcher and onSearchCancel.
     */
    void setupSearchItems() {
        SearchItemAdapter adapter = new SearchItemAdapter(context);
        // A GridLayoutManager with span count 3 lays out the categories in three columns.
        searchItemList.setLayoutManager(new GridLayoutManager(context, 3));
        searchItemList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, View v) {
                SearchItem item = new SearchItem();
                // The title is taken from the string array by the same position. Example: tapping
                // the third cell uses array index 2.
                item.setTitle(getResources().getStringArray(R.array.searchitem_list)[pos]);
                tvSearchType.setTag(item);
                tvSearchType.setText(item.getTitle());
                tvSearchType.setVisibility(View.VISIBLE);
                ivSearchHint.setVisibility(View.GONE);
                tvClear.setVisibility(View.VISIBLE);
                // Clearing the text goes through the watcher with the new label in place.
                // suppressSearch is not set here, so the category's remote search runs with an
                // empty keyword.
                editSearch.setText("");
                editSearch.setHint("可输入" + item.getTitle());
            }
        });
    }

    /**
     * Builds the history list and its click routing, then starts the type 1 fetch that fills it.
     */
    void setupHistoryList() {
        historyList = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(context, historyList);
        searchHistory.setLayoutManager(new LinearLayoutManager(context));
        searchHistory.setAdapter(historyAdapter);

        // Draws a dark gray divider along the top of each history row.
        DividerTop dividerTop = new DividerTop(this,R.color.colorDarkGray);
        searchHistory.addItemDecoration(dividerTop);

        // Before dispatching, the handler turns every nullable field into "" and missing
        // coordinates into "0.0". After navigating, each branch records the tap through
        // addHistory.
        historyAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, View v) {
                // The type code chooses the target page: 1 is a destination, 2 and 4 are roads, 3
                // is news, 5 is a program, 6 is a host, 7 is sign-up, 8 is voting and 9 is a
                // questionnaire.
                int type = historyList.get(pos).getType();
                String content;
                if (historyList.get(pos).getContent() == null){
                    content = "";
                }else {
                    content = historyList.get(pos).getContent();
                }
                String lng;
                // Both null and empty coordinates become "0.0". fetchHistory stores "" as the
                // coordinates of type 3 rows, so this keeps Double.valueOf from being given an
                // empty string.
                if (historyList.get(pos).getLongitude() == null || historyList.get(pos).getLongitude().isEmpty()){
                    lng= "0.0";
                }else {
                    lng = historyList.get(pos).getLongitude();
                }
                String lat;
                if (historyList.get(pos).getLatitude() == null || historyList.get(pos).getLatitude().isEmpty()){
                    lat= "0.0";
                }else {
                    lat = historyList.get(pos).getLatitude();
                }
                String start;
                if (historyList.get(pos).getRoadType() == null){
                    start = "";
                }else {
                    start = historyList.get(pos).getRoadType();
                }
                String id;
                if (historyList.get(pos).getId() == null){
                    id = "";
                }else {
                    id = historyList.get(pos).getId();
                }
                String address;
                if (historyList.get(pos).getAddress() == null){
                    address = "";
                }else {
                    address = historyList.get(pos).getAddress();
                }
                // Opens MapResultActivity with the name, address and coordinates. Type 1 entries
                // are then recorded again as destinations.
                if (type == 1){ //目的地跳转到目的地
                    // Type 1 and type 2/4 entries parse the defaulted lat/lng above, so missing
                    // coordinates become 0.0.
                    Double lat2 = Double.valueOf(lat);
                    // Double.valueOf needs a numeric string here. Example: "30.27" becomes 30.27,
                    // and the default "0.0" becomes 0.0.
                    Double lng2 = Double.valueOf(lng);
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    intent.putExtra("type", 1);// 类型：1:目的地
                    intent.putExtra("district", address);
                    intent.putExtra("lat", lat2);
                    intent.putExtra("lng", lng2);
                    intent.setClass(SearchActivity.this, MapResultActivity.class);
                    startActivity(intent);
                    addHistory(content,lat2,lng2,1,id,address);
                }else if (type == 2 || type == 4){ //高速路和服务高速路
                    // Road entries open MapNaviActivity with the coordinates, the id, the type and
                    // a "jude" extra of "2".
                    Double lat2 = Double.valueOf(lat);
                    Double lng2 = Double.valueOf(lng);
                    Intent intent = new Intent();
                    intent.putExtra("lat", lat2);
                    intent.putExtra("lng", lng2);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("jude", "2");
                    intent.setClass(SearchActivity.this, MapNaviActivity.class);
                    startActivity(intent);
                    // History is recorded with the defaulted coordinates, "0.0" when missing. The
                    // navigation extras above use the same values.
                    addHistory(content,Double.valueOf(lat),Double.valueOf(lng),type,id,address);
                }else if (type == 3){ //跳转新闻资讯
                    // The news branch and the branches after it need id to be a decimal integer
                    // string, because Integer.valueOf throws on anything else.
                    int otherId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    // An empty id skips the page but not the history record. A history tap still
                    // calls addHistory in every branch.
                    if (id != null && id.length() > 0) {
                        intent.putExtra("id",Integer.valueOf(id).intValue());
                        intent.putExtra("userid", otherId);
                        intent.putExtra("province", "浙江省");
                        intent.putExtra("city", "浙江省");
                        navigateTo(NewsDetailsActivity.class, intent);
                    }
                    // Entries without a location are recorded with 0.0 for both coordinates.
                    addHistory(content,0.0,0.0,3,id,address);
                }else if (type == 5){ //跳转节目详情
                    int otherId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("id",Integer.valueOf(id).intValue());
                        navigateTo(PMDetailActivity.class, intent);
                    }
                    addHistory(content,0.0,0.0,5,id,address);
                }else if (type == 6){ //跳转主播详情
                    int otherId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        // Host pages get the id as a String under "hostid". The other detail pages
                        // get an int.
                        intent.putExtra("hostid", id);
                        navigateTo(AnchorDetailActivity.class, intent);
                    }
                    addHistory(content,0.0,0.0,6,id,address);
                }else if (type == 7){ //活动报名
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("activityId", Integer.valueOf(id).intValue());
                        intent.putExtra("userid", userId);
                        navigateTo(HDBMDetailActivity.class, intent);
                    }
                    addHistory(content,0.0,0.0,7,id,address);
                }else if (type == 8){ //活动投票
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("activityId", Integer.valueOf(id).intValue());
                        intent.putExtra("userid", userId);
                        navigateTo(HDVoteDetailActivity.class, intent);
                    }
                    addHistory(content,0.0,0.0,8,id,address);
                }else if (type == 9){ //问卷调查
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("activityId", Integer.valueOf(id).intValue());
                        intent.putExtra("userid", userId);
                        navigateTo(HDWJDCommitActivity.class, intent);
                    }
                    addHistory(content,0.0,0.0,9,id,address);
                }

            }
        });
        // A missing token becomes "". The user id is whatever SharedPrefs.getInt returns, turned
        // into text.
        String userToken = SharedPrefs.getString("token") == null ? "" : SharedPrefs.getString("token");
        String userId = String.valueOf(SharedPrefs.getInt("userid"))==null?"":String.valueOf(SharedPrefs.getInt("userid"));
        // Type 1 requests the search history. setupHotList uses type 2 for the hot list.
        fetchHistory(userToken, userId, 1);
    }

    /**
     * 获取搜索历史（1）或热门搜索（2）
     */
    private void fetchHistory(String userToken, String userId, int i) {
        // fetchHistory posts {userId, userToken, type} to v1/map/history, with type 1 for history
        // and type 2 for hot searches. Only a reply whose code reads "200" is applied. Other
        // codes, errors and cancellations leave the lists as they were, apart from a log line.
        String url = ApiConfig.BASE_URL + "v1/map/history";
        RequestParams request = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("userToken", userToken);
            params.put("type", i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) request).setBodyContent(params.toString());
        // The connect timeout is 10000 milliseconds, so a server that does not accept the
        // connection fails into onError after ten seconds.
        request.setConnectTimeout(10000); // 超时时间
        // 请求发起
        x.http().post(request, new Callback.CommonCallback<String>() {
            /**
             * 请求成功
             *
             * @param result 回调字符串
             */
            @Override
            public void onSuccess(String result) {
                // Any JSONException from parsing is caught and printed, and the lists stay
                // unchanged.
                try {
                    JSONObject object = new JSONObject(result);
                    // getString also turns a numeric code into text, so both "200" and 200 in the
                    // JSON match the check below.
                    String code = object.getString("code");
                    if (code.equals("200")) {
                        SearchHotHisBean bean = new Gson().fromJson(result,SearchHotHisBean.class);
                        Log.e("history",result);
                        // The captured parameter i chooses which list this reply fills.
                        if (i == 1){//历史记录
                            // An empty history reply still clears the list, so deleted entries
                            // disappear after clearHistory refetches.
                            if (bean.getData().getSearch().size() > 0 ){
                                historyList.clear();
                                for (int j = 0; j < bean.getData().getSearch().size(); j++) {
                                    int type = bean.getData().getSearch().get(j).getType();
                                    String id = bean.getData().getSearch().get(j).getId() == null ? "" : bean.getData().getSearch().get(j).getId();
                                    String roadType = bean.getData().getSearch().get(j).getSearchType() == null ? "" : bean.getData().getSearch().get(j).getSearchType();
                                    String latitude = "";
                                    String longitude = "";
                                    String address = "";
                                    // News entries (type 3) carry no location. Their coordinates
                                    // and address stay "", and the click handler later turns those
                                    // coordinates into "0.0".
                                    if (type != 3){
                                        latitude = bean.getData().getSearch().get(j).getLatitude();
                                        longitude = bean.getData().getSearch().get(j).getLongitude();
                                        address = bean.getData().getSearch().get(j).getAddress();
                                    }
                                    String content= bean.getData().getSearch().get(j).getContent();
                                    // The reply's searchType field goes into the roadType slot of
                                    // SearchBean. Later code reads it back through getRoadType.
                                    historyList.add(new SearchHotHisBean.DataBean.SearchBean(content,id,latitude,longitude,roadType,type,"","",address));
                                }
                            }else {
                                historyList.clear();
                            }
                            historyAdapter.notifyDataSetChanged();
                        }else { // 热搜
                            // Any i other than 1 lands in this branch. Only a non-empty type 2
                            // reply replaces hotList, so an empty reply keeps the previous hot
                            // rows.
                            if (bean.getData().getSearch().size() > 0 && i == 2){
                                hotList.clear();
                                // historyCopy is cleared together with hotList, so each non-empty
                                // hot reply rebuilds the copy from scratch.
                                historyCopy.clear();
                                for (int j = 0; j < bean.getData().getSearch().size(); j++) {
                                    int type = bean.getData().getSearch().get(j).getType();
                                    String id = bean.getData().getSearch().get(j).getId() == null ? "" : bean.getData().getSearch().get(j).getId();
                                    String roadType = bean.getData().getSearch().get(j).getSearchType() == null ? "" : bean.getData().getSearch().get(j).getSearchType();
                                    String latitude = "";
                                    String longitude = "";
                                    String address = "";
                                    if (type != 3) {
                                        latitude = bean.getData().getSearch().get(j).getLatitude();
                                        longitude = bean.getData().getSearch().get(j).getLongitude();
                                        address = bean.getData().getSearch().get(j).getAddress();
                                    }
                                    String content= bean.getData().getSearch().get(j).getContent();
                                    hotList.add(new SearchHotHisBean.DataBean.SearchBean(content,id,latitude,longitude,roadType,type,"","",address));
                                }
                                // The copy is taken when the hot reply arrives. If the history
                                // reply has not come back yet, historyList may still be empty at
                                // that moment.
                                historyCopy.addAll(historyList);
                                hotAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            /**
             * 请求异常后的回调方法
             *
             * @param e Throwable
             * @param b boolean
             */
            @Override
            public void onError(Throwable e, boolean b) {
                // A failed request leaves both lists as they were and only writes a log line.
                Log.d(logTag, "onError: " + e.getMessage());

            }

            /**
             * 主动调用取消请求的回调方法 取消回调
             *
             * @param cex Callback.CancelledException
             */
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());

            }

            /**
             * 无论成功或失败都回调的方法
             */
            @Override
            public void onFinished() {
                Log.d(logTag, "onCancelled: ");

            }
        });
    }

    /**
     * 刷新界面重新调历史接口
     */
    @Override
    protected void onRestart() {
        // Reloads history when the user comes back from a page opened from this screen, so entries
        // just added by addHistory appear. The hot list is not fetched again.
        super.onRestart();
        String userToken = SharedPrefs.getString("token") == null ? "" : SharedPrefs.getString("token");
        String userId = String.valueOf(SharedPrefs.getInt("userid"))==null?"":String.valueOf(SharedPrefs.getInt("userid"));
        fetchHistory(userToken, userId, 1);
    }

    /**
     * Builds the hot list, its divider and its click routing, then starts the type 2 fetch.
     */
    void setupHotList() {
        hotList = new ArrayList<>();
        hotAdapter = new SearchHistoryAdapter(context, hotList);
        searchHot.setLayoutManager(new LinearLayoutManager(context));
        searchHot.setAdapter(hotAdapter);

        DividerTop dividerTop = new DividerTop(this,R.color.colorDarkGray);
        searchHot.addItemDecoration(dividerTop);
        hotAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, View v) {
                // content and id are used as they come, without the "" fallback the history
                // handler applies.
                String content = hotList.get(pos).getContent();
                String id = hotList.get(pos).getId();
                int type = hotList.get(pos).getType();
                String start;
                if (hotList.get(pos).getRoadType() == null){
                    start = "";
                }else {
                    start = hotList.get(pos).getRoadType();
                }
                String address;
                if (hotList.get(pos).getAddress() == null){
                    address = "";
                }else {
                    address = hotList.get(pos).getAddress();
                }
                //目的地
                if (type == 1){
                    // In this handler only a null coordinate falls back to "0.0". A non-null value
                    // has to be a numeric string for Double.valueOf.
                    String lat;
                    if (hotList.get(pos).getLatitude() == null){
                        lat= "0.0";
                    }else {
                        lat = hotList.get(pos).getLatitude();
                    }
                    String lng;
                    if (hotList.get(pos).getLongitude() == null){
                        lng= "0.0";
                    }else {
                        lng = hotList.get(pos).getLongitude();
                    }
                    // A parsed coordinate goes into both the map extras and the history record.
                    // Example: the default "0.0" becomes 0.0.
                    Double lat2 = Double.valueOf(lat);
                    Double lng2 = Double.valueOf(lng);
                    String content2 = hotList.get(pos).getContent();
                    Intent intent = new Intent();
                    intent.putExtra("content", content2);
                    intent.putExtra("type", 1);
                    intent.putExtra("district", address);
                    intent.putExtra("lat", lat2);
                    intent.putExtra("lng", lng2);
                    intent.setClass(SearchActivity.this, MapResultActivity.class);
                    startActivity(intent);
                    addHistory(content,lat2,lng2,1,id,address);
                }else if (type == 2 || type == 4){ //高速路况
                    String lat;
                    if (hotList.get(pos).getLatitude() == null){
                        lat= "0.0";
                    }else {
                        lat = hotList.get(pos).getLatitude();
                    }
                    String lng;
                    if (hotList.get(pos).getLongitude() == null){
                        lng= "0.0";
                    }else {
                        lng = hotList.get(pos).getLongitude();
                    }
                    Double lat2 = Double.valueOf(lat);
                    Double lng2 = Double.valueOf(lng);
                    Intent intent = new Intent();
                    intent.putExtra("lat", lat2);
                    intent.putExtra("lng", lng2);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("jude", "2");
                    intent.setClass(SearchActivity.this, MapNaviActivity.class);
                    startActivity(intent);
                    addHistory(content,lat2,lng2,type,id,address);
                }else if (type == 3){ //新闻资讯
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    // Unlike the history handler, the hot-list branches call addHistory only when
                    // a non-empty id was found.
                    if (id != null && id.length() > 0) {
                        intent.putExtra("id",Integer.valueOf(id).intValue());
                        intent.putExtra("userid", userId);
                        navigateTo(NewsDetailsActivity.class, intent);
                        // Records the news item with 0.0 coordinates after opening the detail
                        // page.
                        addHistory(content,0.0,0.0,3,id,address);
                    }
                }else if (type == 5){ //节目
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("id",Integer.valueOf(id).intValue());
                        navigateTo(PMDetailActivity.class, intent);
                        addHistory(content,0.0,0.0,5,id,address);
                    }
                }else if (type == 6){ //主播
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("hostid",id);
                        navigateTo(AnchorDetailActivity.class, intent);
                        addHistory(content,0.0,0.0,6,id,address);
                    }
                }else if (type == 7){ //活动报名
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("activityId", Integer.valueOf(id));
                        intent.putExtra("userid", userId);
                        navigateTo(HDBMDetailActivity.class, intent);
                        addHistory(content,0.0,0.0,7,id,address);
                    }
                }else if (type == 8){ //活动投票
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("activityId", Integer.valueOf(id));
                        intent.putExtra("userid", userId);
                        navigateTo(HDVoteDetailActivity.class, intent);
                        addHistory(content,0.0,0.0,8,id,address);
                    }
                }else if (type == 9){ //问卷调查
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("activityId", Integer.valueOf(id));
                        intent.putExtra("userid", userId);
                        navigateTo(HDWJDCommitActivity.class, intent);
                        addHistory(content,0.0,0.0,9,id,address);
                    }
                }
            }
        });
        String userToken = SharedPrefs.getString("token") == null ? "" : SharedPrefs.getString("token");
        String userId = String.valueOf(SharedPrefs.getInt("userid"))==null?"":String.valueOf(SharedPrefs.getInt("userid"));
        // Type 2 requests hot searches. The reply fills hotList and refreshes historyCopy.
        fetchHistory(userToken, userId, 2);
    }

    /**
     * 添加搜索历史
     */
    private void addHistory(String content,Double lat, Double lng, int type,String id,String address) {
        // addHistory posts one tapped entry to v1/map/addHistory as JSON, with userId but no
        // token. The reply is only logged, so taps still navigate even if this call fails.
        String userId = String.valueOf(SharedPrefs.getInt("userid"))==null?"":String.valueOf(SharedPrefs.getInt("userid"));
        String url = ApiConfig.BASE_URL + "v1/map/addHistory";
        RequestParams request = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("type", type);
            params.put("objectId", id);
            // org.json's put with a null value removes the key, so a null content or address
            // leaves that field out of the body instead of sending null.
            params.put("content", content);
            // Coordinates go in as JSON numbers. Entries without a location are sent as 0.0.
            params.put("longitude", lng);
            params.put("latitude", lat);
            params.put("address",address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Writes the full request body to the log.
        Log.e("params",params.toString());
        ((BaseParams) request).setBodyContent(params.toString());
        request.setConnectTimeout(10000); // 超时时间
        // 请求发起
        x.http().post(request, new Callback.CommonCallback<String>() {
            /**
             * 请求成功
             *
             * @param result 回调字符串
             */
            @Override
            public void onSuccess(String result) {
                // The reply text is only logged, and nothing on screen changes.
                Log.d(logTag, "onError: " + result.toString());
            }

            /**
             * 请求异常后的回调方法
             *
             * @param e Throwable
             * @param b boolean
             */
            @Override
            public void onError(Throwable e, boolean b) {
                Log.d(logTag, "onError: " + e.getMessage());

            }

            /**
             * 主动调用取消请求的回调方法 取消回调
             *
             * @param cex Callback.CancelledException
             */
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());

            }

            /**
             * 无论成功或失败都回调的方法
             */
            @Override
            public void onFinished() {
                Log.d(logTag, "onCancelled: ");

            }
        });
    }

    /**
     * Builds the list of live search results. Its click handler parses coordinates, using "0.0"
     * for null or empty values, before choosing the target by type code.
     */
    void setupResultList() {
        resultList = new ArrayList<>();
        resultAdapter = new SearchHistoryAdapter(context, resultList);
        searchResultList.setLayoutManager(new LinearLayoutManager(context));
        searchResultList.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, View v) {
                // POI rows and remote rows carry text coordinates. POI rows are written from
                // LatLonPoint values in onPoiSearched.
                String lat = resultList.get(pos).getLatitude();
                String start = resultList.get(pos).getRoadType() == null ? "" : resultList.get(pos).getRoadType();
                // An empty or null latitude becomes "0.0". Example: "" gives 0.0, while "30.25"
                // gives 30.25.
                String latitude = lat == null || lat.equals("") ? "0.0" : lat;
                String lng = resultList.get(pos).getLongitude();
                String longitude = lng == null || lng.equals("") ? "0.0" : lng;
                Double lat2 = Double.valueOf(latitude);
                Double lng2 = Double.valueOf(longitude);
                String content = resultList.get(pos).getContent();
                // POI rows carry an empty id, so they go through the type 1 branch with id "".
                String id = resultList.get(pos).getId() == null ? "" : resultList.get(pos).getId();
                String address = resultList.get(pos).getAddress() == null ? "" : resultList.get(pos).getAddress();
                int type = resultList.get(pos).getType();
                //目的地
                if (type == 1){
                    Intent intent = new Intent();
                    intent.putExtra("content",content);
                    intent.putExtra("type",1);// 类型：1:目的地
                    intent.putExtra("district",address);
                    intent.putExtra("lat",lat2);
                    intent.putExtra("lng",lng2);
                    intent.setClass(SearchActivity.this, MapResultActivity.class);
                    startActivity(intent);
                    addHistory(content,lat2,lng2,1,id,address);
                }else if (type == 2 || type == 4){ //高速路、服务高速
                    Intent intent = new Intent();
                    intent.putExtra("lat",lat2);
                    intent.putExtra("lng",lng2);
                    intent.putExtra("id",id);
                    intent.putExtra("type",type);
                    intent.putExtra("jude","2");
                    // Only result-list taps pass "roadtype". The value comes from the row's
                    // roadType, which is "0" for every remote row built by searchRemote.
                    intent.putExtra("roadtype",start);
                    intent.setClass(SearchActivity.this, MapNaviActivity.class);
                    startActivity(intent);
                    addHistory(content,lat2,lng2,type,id,address);
                }else if (type == 3){ //新闻资讯
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    // The extra "null" check covers remote rows: searchRemote builds ids with
                    // String.valueOf, which turns a null id into the four letters "null".
                    if (id != null && id.length() > 0 && !id.equals("null")) {
                        intent.putExtra("id",Integer.valueOf(id).intValue());
                        intent.putExtra("userid", userId);
                        intent.putExtra("province", "浙江省");
                        intent.putExtra("city", "浙江省");
                        navigateTo(NewsDetailsActivity.class, intent);
                    }
                    // The news branch records history even when the id check skipped the page.
                    addHistory(content,0.0,0.0,3,id,address);
                }else if (type == 5){ //跳转节目详情
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    // Program, host and activity rows open a page and record history only when
                    // they have a non-empty id.
                    if (id != null && id.length() > 0) {
                        intent.putExtra("id",Integer.valueOf(id).intValue());
                        navigateTo(PMDetailActivity.class, intent);
                        addHistory(content,0.0,0.0,5,id,address);
                    }
                }else if (type == 6){ //主播
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("hostid",id);
                        navigateTo(AnchorDetailActivity.class, intent);
                        addHistory(content,0.0,0.0,6,id,address);
                    }
                }else if (type == 7){ //活动报名
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("activityId", Integer.valueOf(id).intValue());
                        intent.putExtra("userid", userId);
                        navigateTo(HDBMDetailActivity.class, intent);
                        addHistory(content,0.0,0.0,7,id,address);
                    }
                }else if (type == 8){ //活动投票
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("activityId", Integer.valueOf(id));
                        intent.putExtra("userid", userId);
                        navigateTo(HDVoteDetailActivity.class, intent);
                        addHistory(content,0.0,0.0,8,id,address);
                    }
                }else if (type == 9){ //问卷调查
                    int userId = SharedPrefs.getInt("userid");
                    Intent intent = new Intent();
                    if (id != null && id.length() > 0) {
                        intent.putExtra("activityId", Integer.valueOf(id));
                        intent.putExtra("userid", userId);
                        navigateTo(HDWJDCommitActivity.class, intent);
                        addHistory(content,0.0,0.0,9,id,address);
                    }
                }
            }
        });
    }

    /**
     * Asks for confirmation before clearing the server-side history.
     */
    @OnClick(R.id.delete)
    public void onClearHistorySearch(View view) {
        // The positive button calls clearHistory, and the negative button only dismisses the
        // dialog.
        new AlertDialog.Builder(this).setMessage("是否删除历史搜索?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearHistory();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Despite its name, this handler submits the typed keyword. It opens the map list for
     * destinations and runs the category's remote search otherwise.
     */
    @OnClick(R.id.search_cancel)
    public void onSearchCancel(TextView view) {
        // Clears poiList first, so a remote reply that arrives before a new POI reply merges no
        // older POI rows.
        poiList.clear();
        String type = tvSearchType.getText().toString().trim();
        String keyword = editSearch.getText().toString().trim();
        // Runs when there is a keyword or when no category is chosen. With no category, an empty
        // keyword still starts both searches.
        if (!keyword.equals("") || type.equals("")){
            // Destination submissions do not search here. MapListResultActivity gets the trimmed
            // keyword instead.
            if (type.equals("目的地")) {
                Intent intent = new Intent(context,MapListResultActivity.class);
                intent.putExtra("content",keyword);
                startActivity(intent);
            }else if (type.equals("高速路况")) {
                searchRemote("2",keyword,"5");
            }else if (type.equals("新闻资讯")) {
                searchRemote("3",keyword,"5");
            }else if (type.equals("节目")) {
                searchRemote("5",keyword,"5");
            }else if (type.equals("主播")) {
                searchRemote("6",keyword,"5");
            }else if (type.equals("活动")) {
                searchRemote("7",keyword,"5");
            }else if (type.equals("")) {
                // Same pair of searches as the watcher's no-category branch, but with the trimmed
                // keyword.
                searchPoi(keyword);
                searchRemote("1",keyword,"5");
            }
        }
    }

    /**
     * Drops the chosen category and returns the screen to the idle panel without starting a new
     * search.
     */
    @OnClick(R.id.tv_clear)
    public void onClearSearch() {
        // Must be set before setText(""). The watcher then skips the empty-text search and bumps
        // clearCount, so results still in flight are discarded.
        suppressSearch = true;
        editSearch.setText("");
        editSearch.setHint(getString(R.string.search_hint));
        tvSearchType.setText("");
        tvSearchType.setVisibility(View.GONE);
        tvSearchType.setTag(null);
        ivSearchHint.setVisibility(View.VISIBLE);
        searchPanel.setVisibility(View.GONE);
        unsearchPanel.setVisibility(View.VISIBLE);
        tvClear.setVisibility(View.GONE);
    }

    /**
     * Back steps down one level at a time: visible results are cleared first, then a typed keyword
     * or a chosen category, and only then does the activity close.
     */
    @OnClick(R.id.back)
    public void onPressBack() {
        // The flag is set before any branch, so the setText calls below do not start a search.
        suppressSearch = true;
        String keyword = editSearch.getText().toString().trim();
        String type = tvSearchType.getText().toString().trim();
        // While results are shown, the screen is reset the same way onClearSearch resets it.
        if (searchPanel.getVisibility() == View.VISIBLE) {
            suppressSearch = true;
            editSearch.setText("");
            editSearch.setHint(getString(R.string.search_hint));
            tvSearchType.setText("");
            tvSearchType.setVisibility(View.GONE);
            tvSearchType.setTag(null);
            ivSearchHint.setVisibility(View.VISIBLE);
            searchPanel.setVisibility(View.GONE);
            unsearchPanel.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.GONE);
        } else if (!keyword.isEmpty() || !type.isEmpty()) {
            // With no results shown but text or a category present, the input and panels are
            // reset. This branch leaves the tag on tvSearchType as it was.
            editSearch.setText("");
            editSearch.setHint(getString(R.string.search_hint));
            tvSearchType.setText("");
            searchPanel.setVisibility(View.GONE);
            unsearchPanel.setVisibility(View.VISIBLE);
            tvSearchType.setVisibility(View.GONE);
            ivSearchHint.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.GONE);
        } else {
            // Nothing left to clear, so normal back handling runs.
            super.onBackPressed();
        }


    }

    /**
     * Hides the bottom banner for the rest of this screen's life. Nothing in this class shows it
     * again.
     */
    @OnClick(R.id.close_bottomadvert)
    public void onCloseBottomadvert() {
        bottomAdvert.setVisibility(View.GONE);
    }

    /**
     * 清除历史记录接口
     */
    private void clearHistory() {
        // clearHistory posts {userId, id "", userToken} to v1/map/history/delete. On success it
        // refetches history, which then comes back empty and clears the list.
        String userToken = SharedPrefs.getString("token") == null ? "" : SharedPrefs.getString("token");
        String userId = String.valueOf(SharedPrefs.getInt("userid"))==null?"":String.valueOf(SharedPrefs.getInt("userid"));
        String url = ApiConfig.BASE_URL + "v1/map/history/delete";
        RequestParams request = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            // The id is sent as an empty string.
            params.put("id", "");
            params.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) request).setBodyContent(params.toString());
        request.setConnectTimeout(10000); // 超时时间
        // 请求发起
        x.http().post(request, new Callback.CommonCallback<String>() {
            /**
             * 请求成功
             *
             * @param result 回调字符串
             */
            @Override
            public void onSuccess(String result) {
                // Any exception from parsing the reply or from the follow-up calls is caught and
                // printed.
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    // After a successful delete, history is fetched again and a success toast is
                    // shown.
                    if (code.equals("200")) {
                        String userToken = SharedPrefs.getString("token") == null ? "" : SharedPrefs.getString("token");
                        String userId = String.valueOf(SharedPrefs.getInt("userid"))==null?"":String.valueOf(SharedPrefs.getInt("userid"));
                        fetchHistory(userToken, userId, 1);
                        ToastUtils.show(context,"删除成功");
                    } else if (code.equals("600") || code.equals("800")) {
                        // Codes 600 and 800 show the server's message, clear the stored session
                        // and open the login screen. Other codes are ignored.
                        ToastHelper.show(context, object.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 请求异常后的回调方法
             *
             * @param e Throwable
             * @param b boolean
             */
            @Override
            public void onError(Throwable e, boolean b) {
                Log.d(logTag, "onError: " + e.getMessage());

            }

            /**
             * 主动调用取消请求的回调方法 取消回调
             *
             * @param cex Callback.CancelledException
             */
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());

            }

            /**
             * 无论成功或失败都回调的方法
             */
            @Override
            public void onFinished() {
                Log.d(logTag, "onCancelled: ");

            }
        });
    }

    /**
     * 接口搜索
     */
    private void searchRemote(String type, String keyword, String degree) {
        // searchRemote posts {userId, userToken, type, content, trip 0} to v1/map/search. A
        // successful reply rebuilds resultList as the current poiList followed by the remote rows,
        // then updates which panel is visible.
        String url = ApiConfig.BASE_URL + "v1/map/search";
        RequestParams request = new RequestParams(url);
        // Captures the clear generation at request time, so the reply can tell whether a clear or
        // back happened while it was pending.
        final int startCount = clearCount;
        String userToken = SharedPrefs.getString("token") == null ? "" : SharedPrefs.getString("token");
        String userId = String.valueOf(SharedPrefs.getInt("userid"))==null?"":String.valueOf(SharedPrefs.getInt("userid"));
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("userToken", userToken);
            params.put("type", type);
            params.put("content", keyword);
            // trip is always sent as 0 from this screen.
            params.put("trip", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) request).setBodyContent(params.toString());
        request.setConnectTimeout(10000); // 超时时间
        // 请求发起
        x.http().post(request, new Callback.CommonCallback<String>() {
            /**
             * 请求成功
             *
             * @param result 回调字符串
             */
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The reply is dropped if a suppressed change is still pending or if
                    // clearCount moved on since the request started.
                    if (suppressSearch || startCount != clearCount){
                        return;
                    }
                    String code = object.getString("code");
                    if (code.equals("200")) {
                        SearchInterfaceBean bean = new Gson().fromJson(result,SearchInterfaceBean.class);
                        // interfaceResults is rebuilt on every accepted reply, so onPoiSearched
                        // appends only the latest remote rows.
                        interfaceResults.clear();
                        resultList.clear();
                        // POI rows come first. Example: 3 POI rows plus 2 remote rows give 5 rows,
                        // with the POI rows at indexes 0 to 2.
                        resultList.addAll(poiList);
                        if (bean.getData().size() > 0) {
                            // The first pass copies each reply item into interfaceResults, using
                            // "0.0" for a missing latitude or longitude.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                String content = bean.getData().get(i).getName();
                                int type = bean.getData().get(i).getType();
                                String id = bean.getData().get(i).getId();
                                String lat = bean.getData().get(i).getLat() == null ? "0.0" : bean.getData().get(i).getLat();
                                String log = bean.getData().get(i).getLog() == null ? "0.0" : bean.getData().get(i).getLog();
                                String address = bean.getData().get(i).getAddress();
                                interfaceResults.add(new SearchInterfaceBean.DataBean(id,content,type,lat,log,address));
                            }
                            // The second pass turns each remote row into a SearchBean with
                            // roadType "0". onPoiSearched does the same conversion.
                            for (int i = 0; i < interfaceResults.size(); i++) {
                                // String.valueOf turns a null id into "null". The news branch of
                                // the result-list click handler tests for that string.
                                String id = String.valueOf(interfaceResults.get(i).getId());
                                int type = interfaceResults.get(i).getType();
                                String content = interfaceResults.get(i).getName();
                                String latitude = interfaceResults.get(i).getLat() == null ? "0.0" : interfaceResults.get(i).getLat();
                                String longitude = interfaceResults.get(i).getLog() == null ? "0.0" : interfaceResults.get(i).getLog();
                                String address = interfaceResults.get(i).getAddress();
                                resultList.add(new SearchHotHisBean.DataBean.SearchBean(content, id, latitude, longitude, "0", type, "0", "", address));
                            }
                        }
                        // Any rows show the results panel. No rows while a category is chosen
                        // hides both panels but keeps the clear icon. No rows and no category
                        // returns to the idle panel.
                        if ((resultList != null && resultList.size() > 0) || tvSearchType.getVisibility() == View.VISIBLE) {
                            tvClear.setVisibility(View.VISIBLE);
                            unsearchPanel.setVisibility(View.GONE);
                            if (resultList != null && resultList.size() > 0) { // 有搜索结果就显示加载结果，没结果就不显示
                                searchPanel.setVisibility(View.VISIBLE);
                            } else {
                                searchPanel.setVisibility(View.GONE);
                            }
                        } else {
                            tvClear.setVisibility(View.GONE);
                            unsearchPanel.setVisibility(View.VISIBLE);
                            searchPanel.setVisibility(View.GONE);
                        }
                    } else if (code.equals("600") || code.equals("800")) {
                        // A reply with code 600 or 800 ends the session the same way clearHistory
                        // does.
                        ToastHelper.show(context, object.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                    if (editSearch.getText().length() == 0 && type == "2"){
                        resultList.clear();
                    }
                    // Runs after every parsed reply, including session-expired codes, so the list
                    // always shows resultList as it now stands.
                    resultAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 请求异常后的回调方法
             *
             * @param e Throwable
             * @param b boolean
             */
            @Override
            public void onError(Throwable e, boolean b) {
                Log.d(logTag, "onError: " + e.getMessage());

            }

            /**
             * 主动调用取消请求的回调方法 取消回调
             *
             * @param cex Callback.CancelledException
             */
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());

            }

            /**
             * 无论成功或失败都回调的方法
             */
            @Override
            public void onFinished() {
                Log.d(logTag, "onCancelled: ");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no location events reach this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives location events on the main thread, so the city field is only written there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation event) {
        // Failed fixes are ignored. A successful fix changes city only while locationReady is
        // true.
        if (event != null && event.getErrorCode() == AMapLocation.LOCATION_SUCCESS ) {
            if (locationReady) {
                city = event.getCity();
            }
        }
    }
    /**
     * POI replies for the current query rebuild poiList. When no category is chosen they are
     * merged with the latest remote rows. An empty page for a city-limited search triggers one
     * retry with no city limit.
     */
    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Replies with a non-success code change nothing.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // A success reply with no result or no query skips the merge. It only resets the
            // panels from the existing resultList.
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                ArrayList<PoiItem> poiItems = result.getPois();
                // Drops replies while a clear is pending and replies for a query that is no longer
                // the current one.
                if (suppressSearch || !result.getQuery().equals(query)) {
                    return;
                }
                // An empty page is not shown. Instead the branch below clears city and searches
                // again without a city limit, once only.
                if (poiItems.size() > 0) {
                    // Both lists are rebuilt, so rows from an earlier keyword do not remain.
                    poiList.clear();
                    resultList.clear();
                    locationReady = true;
                    for (int i = 0; i < poiItems.size(); i++) {
                        String address = poiItems.get(i).getSnippet();
                        LatLonPoint point = poiItems.get(i).getLatLonPoint();
                        String content = poiItems.get(i).getTitle();
                        // POIs without a location or a title are skipped and not counted.
                        if (point != null && content != null) {
                            poiCount++;
                            poiList.add(new SearchHotHisBean.DataBean.SearchBean(content, "", String.valueOf(point.getLatitude()), String.valueOf(point.getLongitude()), "", 1, "", "", address));
                        }
                        // Stops after more than 15 counted rows. With a page size of 15, a full
                        // page reaches a count of 15 and ends without breaking.
                        if (poiCount > 15){ //超过15条就停止
                            break;
                        }
                    }
                    // Resets the counter so the next reply starts counting from 0.
                    poiCount = 0;
                    resultList.addAll(poiList);
                    // Remote rows are appended only when no category is chosen. For the
                    // destination category, searchRemote merges them when its reply arrives.
                    if (tvSearchType.getText().toString().trim().equals("")) {
                        for (int i = 0; i < interfaceResults.size(); i++) {
                            String id = String.valueOf(interfaceResults.get(i).getId());
                            int type = interfaceResults.get(i).getType();
                            String content = interfaceResults.get(i).getName();
                            String latitude = interfaceResults.get(i).getLat() == null ? "0.0" : interfaceResults.get(i).getLat();
                            String longitude = interfaceResults.get(i).getLog() == null ? "0.0" : interfaceResults.get(i).getLog();
                            String address = interfaceResults.get(i).getAddress();
                            resultList.add(new SearchHotHisBean.DataBean.SearchBean(content, id, latitude, longitude, "0", type, "0", "", address));
                        }
                    }
                    // Uses the same panel rules as searchRemote.
                    if ((resultList != null && resultList.size() > 0) || tvSearchType.getVisibility() == View.VISIBLE) {
                        tvClear.setVisibility(View.VISIBLE);
                        unsearchPanel.setVisibility(View.GONE);
                        if (resultList != null && resultList.size() > 0) { // 有搜索结果就显示加载结果，没结果就不显示
                            searchPanel.setVisibility(View.VISIBLE);
                        } else {
                            searchPanel.setVisibility(View.GONE);
                        }
                    } else {
                        tvClear.setVisibility(View.GONE);
                        unsearchPanel.setVisibility(View.VISIBLE);
                        searchPanel.setVisibility(View.GONE);
                    }
                    resultAdapter.notifyDataSetChanged();
                } else if (!"".equals(city)) {
                    // 没有结果时不限城市重新搜索
                    locationReady = false;
                    // Retries with the keyword now in the input, trimmed. The retry's empty reply
                    // finds city == "" and does not search again. city stays "" until a non-empty
                    // reply sets locationReady and a later fix sets the city.
                    String keyword = editSearch.getText().toString().trim();
                    city = "";
                    searchPoi(keyword);
                }
            } else {
                // A success reply without result data shows the results panel whenever rows
                // already exist or a category is chosen.
                if ((resultList != null && resultList.size() > 0) || tvSearchType.getVisibility() == View.VISIBLE) {
                    tvClear.setVisibility(View.VISIBLE);
                    unsearchPanel.setVisibility(View.GONE);
                    searchPanel.setVisibility(View.VISIBLE);
                } else {
                    tvClear.setVisibility(View.GONE);
                    unsearchPanel.setVisibility(View.VISIBLE);
                    searchPanel.setVisibility(View.GONE);
                }
                resultAdapter.notifyDataSetChanged();
            }
        }

    }
    /**
     * Required by OnPoiSearchListener. This screen does not look up single POIs, so the method is
     * empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
