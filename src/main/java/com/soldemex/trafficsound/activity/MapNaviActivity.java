/*
 * Plans and shows routes from the device's position to a destination given in the launching
 * intent, or in detail mode shows one server-reported road marker at that destination. Location
 * fixes arrive through EventBus, keep a circle and marker on the map, update currentLat/currentLng
 * and, while needRoute is set, start a driving calculation in AMapNavi. Driving results are drawn
 * as RouteOverLay objects keyed by route id for selectRoute to highlight; bus and walk searches go
 * through RouteSearch and come back in their own callbacks. Each place that clears the map also
 * nulls the location overlays so the next fix redraws them.
 */
package com.soldemex.trafficsound.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.map.RouteNaviActivity;
import com.soldemex.trafficsound.activity.map.WalkRouteCalculateActivity;
import com.soldemex.trafficsound.adapter.BusRouteAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.route.WalkRouteHelper;
import com.soldemex.trafficsound.modle.SearchGaosuBean;
import com.soldemex.trafficsound.utils.LocationHelper;
import com.soldemex.trafficsound.utils.DensityUtils;
import com.soldemex.trafficsound.utils.LogUtil;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * The activity registers itself in onCreate as the map's click, marker, info-window and adapter
 * listener, as the AMapNavi listener and as the RouteSearch listener; of the navigation callbacks
 * only onCalculateRouteSuccess(int[]) does any work.
 */
public class MapNaviActivity extends BaseActivity implements  View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMapNaviListener, RouteSearch.OnRouteSearchListener {
    /**
     * The BindView fields are filled by ButterKnife from the layout, while the plain TextView and
     * LinearLayout fields below are looked up with findViewById in initView.
     */
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tablayout)
    TabLayout mTitles;
    @BindView(R.id.map_navi_back)
    ImageButton mapNaviBack;
    @BindView(R.id.bus_result_list)
    MyListView bus_result_list;
    @BindView(R.id.navi_lukuang)
    TextView naviLukuang;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    /**
     * Titles for the three tabs. setupTabs tags them 0, 1 and 2, and the tab listener treats tag 1
     * as the bus search, tag 2 as the walk search and any other tag as the driving view.
     */
    private String[] tabTitles = {"驾车", "公交", "步行"};

    //路线显示图片，路况城市，路况描述，驾车路线
    TextView lineCar1, lineCar2, lineCar3, carDetail, naviCar, viewCar1, viewCar2, lukuangCity, lukuangDetail;
    //开始导航所在布局，高速所在布局,跳转到步行规划页面所在的布局
    LinearLayout naviCarStart, gaosuLayout, carHead;

    /**
     * False until a location fix is handled, or set by loadDetail from whether the destination is
     * non-zero. onLocationChanged uses it to tell the first fix from later ones, and
     * onCalculateRouteSuccess shows the start-navigation panel only when it is true.
     */
    boolean hasLocated;

    /**
     * Static, so the selected tab index outlives this activity instance and is shared by every
     * instance in the process; onClick reads it to choose driving or walking navigation.
     */
    private static int currentTab = 0;
    AMap aMap;
    /**
     * Location helper started in onCreate and again in onResume, given the current location marker
     * whenever a new one is drawn, and destroyed in onDestroy.
     */
    LocationHelper soundPlayer;
    /**
     * Both overlay references are set to null wherever aMap.clear() runs, because clear removes
     * them from the map; onLocationChanged checks for null to redraw them on the next fix.
     */
    Circle locationCircle;
    Marker locationMarker;
    boolean routeFlag = true;
    /**
     * Created lazily by showProgress and reused for every search; closed by dismissProgress.
     */
    private ProgressDialog progressDialog = null;// 搜索时进度条

    /**
     * 起点列表
     */
    private List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    /**
     * 途径点列表
     */
    private List<NaviLatLng> wayPoints = new ArrayList<NaviLatLng>();
    /**
     * 终点列表
     */
    private List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();

    /**
     * 保存当前算好的路线
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();

    /**
     * Destination read from the intent extras "lat" and "lng", each 0 when absent; loadDetail
     * treats both being 0 as having no destination.
     */
    private double destLat, destLng;
    /**
     * Last accepted device position and the origin of every drive, bus and walk search. Set on the
     * first fix, then replaced only when a new fix lies more than 10 m away.
     */
    double currentLat, currentLng;

    // 路径规划搜索
    private RouteSearch routeSearch;

    /**
     * 是否已经完成路径规划
     */
    private boolean routeDrawn = false;

    /**
     * 公交路线规划结果
     */
    private BusRouteResult busRouteResult;

    /**
     * 步行路线规划结果
     */
    private WalkRouteResult walkRouteResult;
    /**
     * Navigation singleton from AMapNavi.getInstance; it is destroyed before the walking
     * navigation screen starts and again in onDestroy.
     */
    private AMapNavi aMapNavi;
    /**
     * Set true by selectRoute once a route has been made active in AMapNavi.
     */
    private boolean routeSelected = false;
    /**
     * True at start and whenever the driving tab is selected; the next successful location fix
     * outside mode "2" calls calculateRoute and clears it, so each setting produces one driving
     * calculation.
     */
    private boolean needRoute = true;
    /**
     * Value of the intent extra "jude"; "2" switches to detail mode. initView calls equals on it
     * directly, so the launching intent must supply this extra.
     */
    private String mode = "";
    @BindView(R.id.tv_goback)
    TextView tv_goback;
    private String logTag = "MapNaviActivity";
    /**
     * City for bus queries; replaced by the city of each successful location fix.
     */
    private String city = "杭州";

    private LatLng defaultLocation = new LatLng(30.268150, 120.143009);

    /**
     * The back button closes the screen. The swap button reruns the bus search in alternating
     * directions: routeReversed starts true, so the first tap searches from the destination to the
     * current position, the second from the current position to the destination, and so on.
     */
    @OnClick({R.id.map_navi_back, R.id.tv_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_navi_back:
                finish();
                break;
            case R.id.tv_goback:
                if (routeReversed) {
                    searchRoute(1, 0, 1);
                    routeReversed = false;
                } else {
                    searchRoute(1, 0, 0);
                    routeReversed = true;
                }
                break;
        }
    }

    /**
     * Reacts to tab selection by tag. The bus tab hides the driving panel, starts a bus search and
     * shows the result list; the walk tab clears the map and starts a walk search; the driving tab
     * clears the map and sets needRoute so the driving calculation runs on the next location fix
     * rather than here.
     */
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tags are Integers set in setupTabs and this cast unboxes them, so every tab must
            // carry one.
            currentTab = (int) tab.getTag();
            if (currentTab == 1) {
                naviCarStart.setVisibility(View.GONE);
                // The map is not cleared here; onBusRouteSearched clears it when the result
                // arrives.
                searchRoute(1, 0, 0);
                scroll_view.setVisibility(View.VISIBLE);
            } else if (currentTab == 2) {
                scroll_view.setVisibility(View.GONE);
                if (aMap != null) aMap.clear();
                locationCircle = null;
                locationMarker = null;
                searchRoute(3, 0, 0);
                naviCarStart.setVisibility(View.GONE);
            } else {
                scroll_view.setVisibility(View.GONE);
                naviCarStart.setVisibility(View.GONE);
                if (aMap != null) aMap.clear();
                locationCircle = null;
                locationMarker = null;
                needRoute = true;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_navi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered first so onLocationChanged receives location events; the matching unregister
        // is the first step of onDestroy.
        EventBus.getDefault().register(this);
        lineCar1 = (TextView) findViewById(R.id.line_car1);
        lineCar2 = (TextView) findViewById(R.id.line_car2);
        lineCar3 = (TextView) findViewById(R.id.line_car3);
        carDetail = (TextView) findViewById(R.id.car_detail);
        naviCar = (TextView) findViewById(R.id.navi_car);
        viewCar1 = (TextView) findViewById(R.id.view_car1);
        viewCar2 = (TextView) findViewById(R.id.view_car2);
        naviCarStart = (LinearLayout) findViewById(R.id.navi_car_start);
        lukuangCity = (TextView) findViewById(R.id.tv_lukuang_city);
        lukuangDetail = (TextView) findViewById(R.id.tv_lukuang_detail);
        gaosuLayout = (LinearLayout) findViewById(R.id.liear_gaosu);
        carHead = (LinearLayout) findViewById(R.id.car_head);
        lineCar1.setOnClickListener(this);
        lineCar2.setOnClickListener(this);
        lineCar3.setOnClickListener(this);
        carDetail.setOnClickListener(this);
        naviCar.setOnClickListener(this);
        // Destination coordinates, report type and id come from the launching intent; a missing id
        // becomes an empty string.
        destLat = getIntent().getDoubleExtra("lat", 0);
        destLng = getIntent().getDoubleExtra("lng", 0);
        mode = getIntent().getStringExtra("jude");
        int type = getIntent().getIntExtra("type", 0);
        String id = getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id");
        // Detail mode loads the report for id and type, shows the road-condition label and hides
        // the driving panel, the tabs and the bus list. No tabs are added and the tab listener is
        // never set, so no search starts from the tabs; onLocationChanged also skips the driving
        // calculation in this mode.
        if (mode.equals("2")) {
            loadDetail(id, type);//加载详细信息
            naviLukuang.setVisibility(View.VISIBLE);
            naviCarStart.setVisibility(View.GONE);
            mTitles.setVisibility(View.GONE);
            scroll_view.setVisibility(View.GONE);
        } else {
            setupTabs(); //初始标题
        }

    }

    /**
     * Posts id and type as a JSON body to the load-detail endpoint with a 10 s connect timeout. On
     * code "200" the reply is parsed into SearchGaosuBean, the map is cleared, a marker whose icon
     * depends on roadType is placed at the destination and the camera centres on it. On code "700"
     * the server's result text is shown and the screen closes. Network errors and cancellation are
     * only logged.
     */
    private void loadDetail(String id, int type) {
        String url = ApiConfig.BASE_URL + "v1/map/getLoadDetail";
        RequestParams requestParams = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) requestParams).setBodyContent(object.toString());
        requestParams.setConnectTimeout(10000);
        org.xutils.x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    // A reply without "code" or with malformed JSON throws, and the catch below
                    // only prints the stack trace, so the map is left unchanged.
                    if (obj.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        SearchGaosuBean bean = gson.fromJson(s, SearchGaosuBean.class);
                        // Null fields become empty strings so the equals and isEmpty checks below
                        // cannot throw.
                        String concect = bean.getData().getContent() == null ? "" : bean.getData().getContent();
                        String location = bean.getData().getLocation() == null ? "" : bean.getData().getLocation();
                        String roadType = bean.getData().getRoadType() == null ? "" : bean.getData().getRoadType();
                        aMap.clear();
                        locationCircle = null;
                        locationMarker = null;
                        // Icon chosen by roadType: "1" and "2" each pick their own drawable, and
                        // any other value, including an empty one, keeps R.drawable.fm.
                        int resID = R.drawable.fm;
                        if (roadType.equals("1")) {
                            resID = R.drawable.yonghu;
                        } else if (roadType.equals("2")) {
                            resID = R.drawable.jiaojing;
                        }
                        // A non-zero destination marks the screen as located, so the next location
                        // fix takes the later-fix branch of onLocationChanged: it redraws the
                        // nulled circle and marker but skips the first-fix camera move, leaving
                        // the camera on the report marker.
                        if (destLat == 0 && destLng == 0) {
                            hasLocated = false;
                        } else {
                            hasLocated = true;
                        }
                        aMap.addMarker(new MarkerOptions().position(new LatLng(destLat, destLng)).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapNaviActivity.this.getResources(), resID))));
                        // Target at the destination, zoom 15, tilt 30 degrees and bearing 30
                        // degrees.
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(destLat, destLng), 15, 30, 30)));
                        // The text panel appears only when at least one of location and content is
                        // non-empty.
                        if (!location.isEmpty() || !concect.isEmpty()) {
                            gaosuLayout.setVisibility(View.VISIBLE);
                            lukuangCity.setText(location + "");
                            lukuangDetail.setText(concect + "");
                        }
                    }
                    // Checked separately from "200"; a code matching neither changes nothing.
                    if (obj.getString("code").equals("700")) {
                        ToastUtils.show(context, obj.getString("result"));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are only logged; the user sees no message and the screen stays open.
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(logTag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                Log.d(logTag, "onCancelled: " + e.getMessage());
            }

            @Override
            public void onFinished() {
                Log.d(logTag, "onCancelled: ");
            }
        });
    }

    /**
     * The listener is attached before the tabs are added; adding the first tab to an empty
     * TabLayout selects it, which runs the driving-tab branch of the listener once during setup
     * and sets needRoute.
     */
    private void setupTabs() {
        mTitles.setOnTabSelectedListener(tabListener);
        mTitles.setTabMode(TabLayout.MODE_FIXED);
        mTitles.addTab(mTitles.newTab().setText(tabTitles[0].toUpperCase()).setTag(0));
        mTitles.addTab(mTitles.newTab().setText(tabTitles[1]).setTag(1));
        mTitles.addTab(mTitles.newTab().setText(tabTitles[2]).setTag(2));
    }


    /**
     * mapView.onCreate receives the saved state before getMap is called, and the map, navigation
     * and route-search listeners are all attached here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(true);
        // A negative bottom margin of 14 dp moves the map logo lower, toward the bottom edge.
        uiSettings.setLogoBottomMargin(-DensityUtils.dp2px(14));

        // Start at zoom 12, the same level the first location fix uses.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        soundPlayer = new LocationHelper(context);
        if (soundPlayer != null){
            soundPlayer.startLocation();
        }

        try { aMapNavi = AMapNavi.getInstance(this.getApplicationContext()); } catch (Exception e) { e.printStackTrace(); }
        aMapNavi.addAMapNaviListener(MapNaviActivity.this);
        try { routeSearch = new RouteSearch(this); } catch (Exception e) { e.printStackTrace(); }
        routeSearch.setRouteSearchListener(this);
        aMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
        aMap.setOnMarkerClickListener(this);// 对amap添加单击marker事件监听器
        aMap.setOnInfoWindowClickListener(this);// 对amap添加单击InfoWindow事件监听器
        aMap.setInfoWindowAdapter(this);
    }


    /**
     * Starts an asynchronous driving calculation from the stored current position to the
     * destination; results return in onCalculateRouteSuccess, which dismisses the progress dialog
     * shown here. If AMapNavi reports no current path, the singleton is fetched again and this
     * activity re-added as its listener. If strategyConvert throws, strategy 0 is used.
     */
    private void calculateRoute() {
        int strategy;
        showProgress();
        try {
            if (aMapNavi.getNaviPath() == null) {
                aMapNavi = AMapNavi.getInstance(this.getApplicationContext());
                aMapNavi.addAMapNaviListener(MapNaviActivity.this);
            }
            // Only the last of the five strategy flags is set; the result may hold several routes,
            // which selectRoute lets the user switch between.
            strategy = aMapNavi.strategyConvert(false, false, false, false, true);
        } catch (Exception e) {
            strategy = 0;
            e.printStackTrace();
        }
        // Both lists are emptied first so each calculation has exactly one start and one end;
        // wayPoints is not filled anywhere in this class, so no via points are sent.
        startPoints.clear();
        endPoints.clear();
        startPoints.add(new NaviLatLng(currentLat, currentLng));
        endPoints.add(new NaviLatLng(destLat, destLng));
        aMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
    }


    /**
     * 在地图上画定位圆
     */
    private void drawCircle(LatLng tmpLocation, double radius) {
        // Adds a filled circle with a 1-pixel outline and keeps the returned Circle so later fixes
        // can move it instead of adding another. The radius is in metres.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.strokeWidth(1f);
        circleOptions.fillColor(COLOR_NAVY);
        circleOptions.strokeColor(COLOR_BLUE);
        circleOptions.center(tmpLocation);
        circleOptions.radius(radius);
        this.locationCircle = aMap.addCircle(circleOptions);
    }

    /**
     * 在地图上添加marker
     */
    private void drawLocationMarker(LatLng tmpLocation) {
        // Adds the marker only when none exists, so repeated calls never stack markers; the
        // 0.5/0.5 anchor centres the icon on the position.
        if (locationMarker == null) {
            BitmapDescriptor locationBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.navi_map_gps_locked));
            MarkerOptions markerLocationOption = new MarkerOptions();
            markerLocationOption.icon(locationBitmapDescriptor);
            markerLocationOption.anchor(0.5f, 0.5f);
            markerLocationOption.position(tmpLocation);
            this.locationMarker = aMap.addMarker(markerLocationOption);
        }
    }

    //定位监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation amapLocation) {
        // Runs on the main thread for each AMapLocation posted to EventBus. Successful fixes
        // update city and the location overlays and may start a driving calculation; failed fixes
        // are only logged.
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            //可在其中解析amapLocation获取相应内容。
            city = amapLocation.getCity();
            LatLng tmpLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            // The first fix draws a 2000 m circle and the marker, hands the marker to the
            // LocationHelper and centres the camera at zoom 12. Later fixes move the existing
            // overlays, redrawing them if the map was cleared.
            if (!hasLocated) {
                hasLocated = true;
                drawCircle(tmpLocation, 2000);
                drawLocationMarker(tmpLocation);
                //开始定位，将leacationMarker传到提醒帮助类中
                soundPlayer.setLocationMarker(locationMarker);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tmpLocation, 12));
                //获取到最新的当前的经纬度
                currentLat = amapLocation.getLatitude();
                currentLng = amapLocation.getLongitude();
            } else {
                // After a tab change or search result has cleared the map, both overlays are
                // rebuilt here and the new marker is handed to the helper in place of the removed
                // one.
                if (locationCircle == null) {
                    drawCircle(tmpLocation, 2000);
                }
                if (locationMarker == null) {
                    drawLocationMarker(tmpLocation);
                    soundPlayer.setLocationMarker(locationMarker);
                }
                locationCircle.setCenter(tmpLocation);
                locationCircle.setRadius(2000);
                locationMarker.setPosition(tmpLocation);
                // The stored position follows the fix only when it has moved more than 10 m: a fix
                // 8 m away leaves currentLat/currentLng unchanged while the marker still moves,
                // and one 15 m away replaces them.
                float distance = AMapUtils.calculateLineDistance(new LatLng(currentLat, currentLng), tmpLocation);
                if (distance > 10f) {
                    //获取到最新的当前的经纬度
                    currentLat = amapLocation.getLatitude();
                    currentLng = amapLocation.getLongitude();
                }
            }
            // Detail mode never plans a driving route. Otherwise the calculation starts from the
            // position just stored, and needRoute is cleared so later fixes do not recalculate
            // until the driving tab is chosen again.
            if (!mode.equals("2")) {
                if (needRoute) {
                    calculateRoute();
                    needRoute = false;
                }
            }
        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
            LogUtil.log("定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            if (amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_CONNECTION) {
            }
        }
    }

    /**
     * Forwards the resume to MapView and restarts location; if no helper exists one is created
     * here but not started until the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (soundPlayer != null) {
            soundPlayer.startLocation();
        } else {
            soundPlayer = new LocationHelper(context);
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Unregisters from EventBus first so no location event reaches a destroyed map, then releases
     * the helper, the MapView and finally the navigation singleton.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (soundPlayer != null) {
            soundPlayer.destroy();
        }
        mapView.onDestroy();
        super.onDestroy();
        if (aMapNavi != null) {
            aMapNavi.destroy();
        }
    }

    /**
     * 显示进度条
     */
    private void showProgress() {
        // The dialog is built once and its settings are reapplied on each call; the user can
        // cancel it with back or an outside touch.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRoute(int searcheType, int routeMode, int switchAddress) {
        // searcheType 3 runs a walk search and 1 a bus search; any other value shows the dialog
        // but starts nothing. routeMode is passed through as the query mode, and switchAddress 1
        // swaps origin and destination. Results return asynchronously to onWalkRouteSearched or
        // onBusRouteSearched, both of which dismiss the dialog.
        showProgress();
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(currentLat, currentLng), new LatLonPoint(destLat, destLng));
        // 起点终点互换
        if (switchAddress == 1)
            fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(destLat, destLng), new LatLonPoint(currentLat, currentLng));
        // 步行路线规划
        if (searcheType == 3) {
            final RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, routeMode);
            routeSearch.calculateWalkRouteAsyn(query);
        }
        // 公交路径规划
        else if (searcheType == 1) {
            final RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, routeMode, city, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公共交通查询模式，第三个参数表示公共交通查询城市，第四个参数表示是否计算夜班车，0表示不计算
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        }
    }

    /**
     * 绘制路线及其起点终点
     *
     * @param routeId
     * @param path
     */
    private void drawRoute(int routeId, AMapNaviPath path) {
        // Draws one calculated route flat (tilt 0) with the start and end icons and no traffic
        // colouring, zooms to it and stores the overlay under its route id. Each call zooms, so
        // after several routes the camera fits the last one drawn.
        routeDrawn = true;
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverlay = new RouteOverLay(aMap, path, this);
        Bitmap startBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.qidian);
        Bitmap endBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.zhongdian);
        routeOverlay.setStartPointBitmap(startBitmap);
        routeOverlay.setEndPointBitmap(endBitmap);
        routeOverlay.setTrafficLine(false);
        routeOverlay.addToMap();
        routeOverlay.zoomToSpan();
        routeOverlays.put(routeId, routeOverlay);
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Empties the id-to-overlay map, draws every returned route id that has a path, and selects
     * the first. SparseArray keeps keys in ascending order, so for ids {12, 13, 14} keyAt(0) is 12
     * and that route is tied to the first route button.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        routeOverlays.clear();
        HashMap<Integer, AMapNaviPath> paths = aMapNavi.getNaviPaths();
        for (int i = 0; i < ints.length; i++) {
            AMapNaviPath path = paths.get(ints[i]);
            if (path != null) {
                drawRoute(ints[i], path);
            }
        }
        // The panel is shown before selectRoute fills the route text, then kept only when a
        // location fix exists, in which case the route buttons and detail line are shown too.
        naviCarStart.setVisibility(View.VISIBLE);
        selectRoute(routeOverlays.size(), 0); //默认选择第一条
        if (!hasLocated) {
            naviCarStart.setVisibility(View.GONE);
        } else {
            naviCarStart.setVisibility(View.VISIBLE);
            carHead.setVisibility(View.VISIBLE);
            carDetail.setVisibility(View.VISIBLE);
            carDetail.setBackgroundResource(R.color.selector_bg);
        }
        dismissProgress();
    }

    /**
     * allTime is in seconds and allLong in metres, as read from the path. Example: 5400 s and 2500
     * m give hour 1, minute 30 and "2.5" shown as kilometres; 1500 s and 800 m give 25 minutes and
     * "800" metres. Leftover seconds are dropped by integer division.
     */
    private void showRouteInfo(Integer allTime, Integer allLong, Integer lightsNum, int routesSize, int closeIndex) {
        int minute, hour;
        if (allTime < 3600) {
            minute = allTime / 60;
            hour = 0;
        } else {
            minute = allTime % 3600 / 60;
            hour = allTime / 3600;
        }
        String lengthStr = String.valueOf(allLong);
        // Only lengths above 1000 m are converted, so 1000 itself stays "1000" in metres.
        // DecimalFormat "0.0" keeps one decimal place, so 12345 m becomes "12.3".
        if (allLong > 1000) {
            String dd = "0.0";
            DecimalFormat df = new DecimalFormat(dd);
            lengthStr = String.valueOf(df.format(allLong / 1000.0));
        }
        lineCar2.setVisibility(View.VISIBLE);
        lineCar3.setVisibility(View.VISIBLE);
        viewCar1.setVisibility(View.VISIBLE);
        viewCar2.setVisibility(View.VISIBLE);
        // One route hides the second and third buttons and both separators with INVISIBLE, keeping
        // their space; two routes remove only the third button and second separator with GONE.
        if (routesSize == 1) {
            lineCar2.setVisibility(View.INVISIBLE);
            lineCar3.setVisibility(View.INVISIBLE);
            viewCar1.setVisibility(View.INVISIBLE);
            viewCar2.setVisibility(View.INVISIBLE);
        } else if (routesSize == 2) {
            lineCar3.setVisibility(View.GONE);
            viewCar2.setVisibility(View.GONE);
        }
        //设置路线详情
        if (allTime < 3600 && allLong <= 1000) {
            carDetail.setText("距离" + lengthStr + "米, 共" + lightsNum + "个红绿灯, 大约需要" + minute + "分钟");
        } else if (allTime < 3600 && allLong > 1000) {
            carDetail.setText("距离" + lengthStr + "公里, 共" + lightsNum + "个红绿灯, 大约需要" + minute + "分钟");
        } else if (allTime >= 3600 && allLong <= 1000) {
            carDetail.setText("距离" + lengthStr + "米, 共" + lightsNum + "个红绿灯, 大约需要" + hour + "小时" + minute + "分钟");
        } else {
            carDetail.setText("距离" + lengthStr + "公里, 共" + lightsNum + "个红绿灯, 大约需要" + hour + "小时" + minute + "分钟");
        }
    }

    /**
     * 转换导航路线指定的点数据
     *
     * @param path
     */
    private void convertPathCoords(AMapNaviPath path) {
        if (path == null) {
            return;
        }
        //导航线GPS点串
        List<NaviLatLng> coords = path.getCoordList();
        List<LatLng> latlngList = new ArrayList<LatLng>();
        for (int i = 0; i < coords.size(); i++) {
            double longitude = coords.get(i).getLongitude();
            double latitude = coords.get(i).getLatitude();
            latlngList.add(new LatLng(latitude, longitude));
        }
        List<Double> recordLatArray = new ArrayList<Double>();
        List<Double> recordLonArray = new ArrayList<Double>();
        for (LatLng my : latlngList) {
            recordLatArray.add(my.latitude);
            recordLonArray.add(my.longitude);
        }
    }

    /**
     * 处理HashMap<Integer, AMapNaviPath>路线中的指定点的两个接口方法
     * 选择路线指定的点数据
     *
     * @param showCount       hashMap总长度
     * @param selectRouteItem 选择条路线
     */
    private void selectRoute(int showCount, int selectRouteItem) {
        if (showCount == 1) { //如果只有一条路线可以选择时，选择这条路线的意义就是把多条路线绘制变成一条路线
            routeSelected = true;
            // The route must be selected before getNaviPath so the totals below come from the
            // chosen route.
            aMapNavi.selectRouteId(routeOverlays.keyAt(0));
            AMapNaviPath path = aMapNavi.getNaviPath();
            convertPathCoords(path);
            int time = path.getAllTime();//总时间 秒
            int distance = path.getAllLength();//总路程 米
            List<AMapNaviStep> steps = path.getSteps();
            path.getTollCost();//总的收费，单位元
            int tmpTrafficLightCount = 0;
            // The route's traffic-light count is the sum over its steps.
            for (AMapNaviStep step : steps) {
                tmpTrafficLightCount += step.getTrafficLightNumber();
            }
            /* 设置路线信息 */
            showRouteInfo(time, distance, tmpTrafficLightCount, 1, 1);
        } else {
            //默认都让显示第一条，然后根据点击情况显示需要显示那一条路径
            int routeId = routeOverlays.keyAt(0);
            // Any index other than 0, 1 or 2 keeps routeId at the first key and leaves the button
            // styles as they were.
            if (selectRouteItem == 0) {
                lineCar2.setBackgroundResource(R.drawable.navi_background);
                lineCar2.setTextColor(Color.BLACK);
                lineCar3.setBackgroundResource(R.drawable.navi_background);
                lineCar3.setTextColor(Color.BLACK);
                lineCar1.setBackgroundResource(R.drawable.road_backround);
                lineCar1.setTextColor(Color.WHITE);
            } else if (selectRouteItem == 1) {
                routeId = routeOverlays.keyAt(1);
                lineCar1.setBackgroundResource(R.drawable.navi_background);
                lineCar1.setTextColor(Color.BLACK);
                lineCar3.setBackgroundResource(R.drawable.navi_background);
                lineCar3.setTextColor(Color.BLACK);
                lineCar2.setBackgroundResource(R.drawable.road_backround);
                lineCar2.setTextColor(Color.WHITE);
            } else if (selectRouteItem == 2) {
                routeId = routeOverlays.keyAt(2);
                lineCar1.setBackgroundResource(R.drawable.navi_background);
                lineCar1.setTextColor(Color.BLACK);
                lineCar2.setBackgroundResource(R.drawable.navi_background);
                lineCar2.setTextColor(Color.BLACK);
                lineCar3.setBackgroundResource(R.drawable.road_backround);
                lineCar3.setTextColor(Color.WHITE);
            }
            //先去除所有的选中效果
            for (int i = 0; i < routeOverlays.size(); i++) {
                int key = routeOverlays.keyAt(i);
                routeOverlays.get(key).setTransparency(0.4f);
            }
            //把选中的路线设为不透明
            routeOverlays.get(routeId).setTransparency(1);
            aMapNavi.selectRouteId(routeId);//选中路线
            //获取导航路线数据
            AMapNaviPath path = aMapNavi.getNaviPath();
            convertPathCoords(path);
            int time = path.getAllTime();//总时间 秒
            int distance = path.getAllLength();//总路程 米
            List<AMapNaviStep> steps = path.getSteps();
            path.getTollCost();//总的收费，单位元
            int tmpTrafficLightCount = 0;
            for (AMapNaviStep step : steps) {
                tmpTrafficLightCount += step.getTrafficLightNumber();
            }
            /* 设置选择路线信息 */
            showRouteInfo(time, distance, tmpTrafficLightCount, routeOverlays.size(), selectRouteItem + 1);
            /* 设置选择的路线 */
            routeSelected = true;
            //导航线GPS点串
            List<NaviLatLng> allcoords = path.getCoordList();
            Double[] latitudes = new Double[allcoords.size()];
            Double[] longitudes = new Double[allcoords.size()];
            List<Double> recordLatArray = new ArrayList<Double>(), recordLonArray = new ArrayList<Double>();
            for (int i = 0; i < allcoords.size(); i++) {
                latitudes[i] = allcoords.get(i).getLatitude();
                longitudes[i] = allcoords.get(i).getLongitude();
                recordLatArray.add(allcoords.get(i).getLatitude());
                recordLonArray.add(allcoords.get(i).getLongitude());
            }
            //导航过程中的限行处理模型
            if (!TextUtils.isEmpty(aMapNavi.getNaviPath().getRestrictionInfo().getRestrictionTitle())) {
            }
        }
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * Route buttons select by position. The navigate button starts walking navigation on the walk
     * tab and driving navigation on the driving tab; on the bus tab it does nothing. The detail
     * line is registered as well but matches no case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_car1:
                selectRoute(routeOverlays.size(), 0);
                break;
            case R.id.line_car2:
                selectRoute(routeOverlays.size(), 1);
                break;
            case R.id.line_car3:
                selectRoute(routeOverlays.size(), 2);
                break;
            case R.id.navi_car:
                if (currentTab == 2) {
                    checkGpsAndNavigate(2);
                } else if (currentTab == 0) {
                    checkGpsAndNavigate(1);
                }
                break;
        }
    }

    /**
     * Checks whether the GPS provider is on. If it is, navigation starts at once; if not, a
     * non-cancelable dialog offers the location settings or going on anyway. Type 1 opens
     * RouteNaviActivity with "gps" true; type 2 destroys the AMapNavi singleton and opens
     * WalkRouteCalculateActivity with the destination as "lat"/"lng" and the current position as
     * "endlat"/"endlng".
     */
    private void checkGpsAndNavigate(final int type) {
        // 获取定位管理器
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        if (!ok) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("当前定位模式未使用GPS，定位精度低，请您设置GPS定位模式");
            dialog.setCancelable(false);
            dialog.setNeutralButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The settings screen is opened for a result with request code 0; this button
                    // does not start navigation.
                    startActivityForResult(i, 0);
                }
            });
            dialog.setPositiveButton("忽略", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (type == 1) {
                        Intent i = new Intent(getApplicationContext(), RouteNaviActivity.class);
                        i.putExtra("gps", true);
                        startActivity(i);
                    } else if (type == 2) {
                        if (aMapNavi != null) {
                            aMapNavi.destroy();
                        }
                        Intent intent = new Intent(getApplicationContext(), WalkRouteCalculateActivity.class);
                        intent.putExtra("lat", destLat);
                        intent.putExtra("lng", destLng);
                        intent.putExtra("endlat", currentLat);
                        intent.putExtra("endlng", currentLng);
                        startActivity(intent);
                    }
                }
            });
            dialog.show();
        } else {
            if (type == 1) {
                Intent i = new Intent(getApplicationContext(), RouteNaviActivity.class);
                i.putExtra("gps", true);
                startActivity(i);
            } else if (type == 2) {
                if (aMapNavi != null) {
                    aMapNavi.destroy();
                }
                Intent intent = new Intent(getApplicationContext(), WalkRouteCalculateActivity.class);
                intent.putExtra("lat", destLat);
                intent.putExtra("lng", destLng);
                intent.putExtra("endlat", currentLat);
                intent.putExtra("endlng", currentLng);
                startActivity(intent);
            }

        }
    }

    /**
     * Dismisses the dialog and clears everything from the map, including driving routes and the
     * location overlays, which the next fix redraws. On success the adapter is built from the
     * whole result and the list and swap button are shown.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        dismissProgress();
        aMap.clear();// 清理地图上的所有覆盖物
        locationCircle = null;
        locationMarker = null;
        // Only the success code is handled. An empty path list changes nothing but the cleared
        // map.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (busRouteResult != null && busRouteResult.getPaths() != null) {
                if (busRouteResult.getPaths().size() > 0) {
                    this.busRouteResult = busRouteResult;
                    BusRouteAdapter busRouteAdapter = new BusRouteAdapter(this, this.busRouteResult);
                    bus_result_list.setAdapter(busRouteAdapter);
                    bus_result_list.setVisibility(View.VISIBLE);
                    tv_goback.setVisibility(View.VISIBLE);
                } else if (busRouteResult != null && busRouteResult.getPaths() == null) {
                    ToastUtils.show(this, "没有合适的方案");
                }
            }
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    private void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Direction flag for the bus swap button, read and flipped in onViewClicked.
     */
    boolean routeReversed = true;

    /**
     * 步行路线规划方案回调
     *
     * @param result
     * @param i
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int i) {
        dismissProgress();
        aMap.clear();// 清理地图上的所有覆盖物
        locationCircle = null;
        locationMarker = null;
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    walkRouteResult = result;
                    WalkPath walkPath = walkRouteResult.getPaths()
                            .get(0);
                    WalkRouteHelper walkHelper = new WalkRouteHelper(this, aMap, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                    walkHelper.removeFromMap();
                    walkHelper.addToMap();
                    walkHelper.zoomToSpan();

                    int allTime, minute, hour, distance;
                    // Distance and duration are truncated to whole metres and seconds. Example:
                    // 4000 s and 3200 m give 1 hour 6 minutes and "3.2" kilometres.
                    distance = (int) walkPath.getDistance();
                    allTime = (int) walkPath.getDuration();
                    if (allTime < 3600) {
                        minute = allTime / 60;
                        hour = 0;
                    } else {
                        minute = allTime % 3600 / 60;
                        hour = allTime / 3600;
                    }
                    String lengthStr = String.valueOf(distance);
                    if (distance > 1000) {
                        String dd = "0.0";
                        DecimalFormat df = new DecimalFormat(dd);
                        lengthStr = String.valueOf(df.format(distance / 1000.0));
                    }
                    if (allTime < 3600 && distance < 1000) {
                        carDetail.setText("距离" + lengthStr + "米 , 大约需要" + minute + "分钟");
                    } else if (allTime < 3600 && distance > 1000) {
                        carDetail.setText("距离" + lengthStr + "公里 , 大约需要" + minute + "分钟");
                    } else if (allTime > 3600 && distance < 1000) {
                        carDetail.setText("距离" + lengthStr + "米 , 大约需要" + hour + "小时" + minute + "分钟");
                    } else {
                        carDetail.setText("距离" + lengthStr + "公里, 大约需要" + hour + "小时" + minute + "分钟");
                    }
                    // Walking hides the route buttons and shows the navigate button on a white
                    // detail line, unlike the selector background used for driving.
                    carHead.setVisibility(View.GONE);
                    naviCarStart.setVisibility(View.VISIBLE);
                    carDetail.setBackgroundResource(R.color.white);
                } else if (result != null && result.getPaths() == null) {
                }
            }
        } else if (i == AMapException.CODE_AMAP_OVER_DIRECTION_RANGE || i == AMapException.CODE_AMAP_ROUTE_FAIL) {
            ToastUtils.show(this, "步行线路过长，建议采用其他出行方式");
        }
    }

    /**
     * 骑车路线规划方案回调
     *
     * @param rideRouteResult
     * @param i
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returning false keeps the map's default marker-click behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    // AMapNaviListener callbacks added by the served AMap navi SDK (10.0.800); not used here.
    @Override public void updateIntervalCameraInfo(AMapNaviCameraInfo startCamera, AMapNaviCameraInfo endCamera, int status) {}
    @Override public void showModeCross(com.amap.api.navi.model.AMapModelCross modelCross) {}
    @Override public void hideModeCross() {}
    @Override public void showLaneInfo(AMapLaneInfo laneInfo) {}
    /**
     * The result-object forms of the route callbacks are left empty; driving routes are drawn only
     * in the int-array overload.
     */
    @Override public void onCalculateRouteSuccess(com.amap.api.navi.model.AMapCalcRouteResult result) {}
    @Override public void onCalculateRouteFailure(com.amap.api.navi.model.AMapCalcRouteResult result) {}
    @Override public void onNaviRouteNotify(com.amap.api.navi.model.AMapNaviRouteNotifyData data) {}
    @Override public void onGpsSignalWeak(boolean weak) {}
}
