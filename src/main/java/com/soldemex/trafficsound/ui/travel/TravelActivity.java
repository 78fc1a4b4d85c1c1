/*
 * Hosts a Baidu map screen that tracks the device location, polls road-condition reports every 10
 * seconds and draws them as tappable markers, and lets the user pick a place, then preview or
 * start a driving route to it. Once the permission requests finish, initMap starts the location
 * client; its first fix centers the map and starts the polling interval, whose ticks pass the
 * enableRoadInfoUpdate gate before calling the presenter, and the presenter's success callbacks
 * redraw the markers. Tapping a map POI reverse-geocodes it and opens the bottom panel;
 * rl_to_navigation then draws a driving preview and, on a second tap, hands start and end to the
 * navigation SDK. A push-to-talk button records speech with the recognizer and sends the text to
 * SearchActivity. The start and destination fields (fromLat/fromLon, targetLat/targetLon,
 * checkMapName) are shared by the POI, search-result, picker and route code.
 */
package com.soldemex.trafficsound.ui.travel;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GetRoadConditionRequest;
import cn.com.zenvifen.network.model.response.GetRoadConditionResponse;
import cn.com.zenvifen.network.model.response.MapNewsResponse;
import cn.com.zenvifen.network.model.response.SearchTravelResponse;
import cn.com.zenvifen.network.model.response.ThirdPartRoadConditionBean;
import cn.com.zenvifen.util.ImageLoader;
import cn.jzvd.JzvdStd;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.SimpleMF;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.search.SearchActivity;
import com.soldemex.trafficsound.ui.search.SearchResultBean;
import com.soldemex.trafficsound.ui.share.ShareNewsInfo;
import com.soldemex.trafficsound.ui.share.ShareReviewersDialog;
import com.soldemex.trafficsound.ui.travel.adapter.RoadInfoPicAdapter;
import com.soldemex.trafficsound.ui.travel.adapter.TripModeAdapter;
import com.soldemex.trafficsound.ui.travel.listener.MapNewsListener;
import com.soldemex.trafficsound.ui.travel.listener.RouteConditionListener;
import com.soldemex.trafficsound.ui.travel.model.PoiSearchBean;
import com.soldemex.trafficsound.ui.travel.presenter.MapNewsPresenter;
import com.soldemex.trafficsound.ui.travel.presenter.RouteConditionPresenter;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also receives the presenters' callbacks, since both presenters are built with this activity as
 * their listener: news for the marquee, road conditions for the markers, and third-party
 * conditions that are kept and drawn on each marker redraw.
 */
public class TravelActivity extends MutualBaseActivity implements RouteConditionListener, MapNewsListener {

    @BindView(R.id.iv_speek)
    ImageView ivSpeak;
    private RxPermissions rxPermissions;
    private boolean isFirstLocation = true;
    private LocationClient mLocationClient = null;
    private BDAbstractLocationListener myListener;
    /**
     * Fixed coordinates used until the first location fix. Every later fix overwrites them, and
     * toSearch, the road-condition request, moveToMyLocation, the POI distance and routePlan all
     * read them.
     */
    private double currentLat = 30.2509, currentLon = 120.15213;//当前经纬度
    private String currentCity, currentDetailAddress;
    @BindView(R.id.mapView)
    MapView mapView;
    private BaiduMap baiduMap;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_map_traffic_info)
    LinearLayout llMapTrafficInfo;
    @BindView(R.id.rl_top_trip)
    RelativeLayout rlTopTrip;
    @BindView(R.id.rl_bottom_navigation)
    RelativeLayout rlBottomNavigation;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_simple_name)
    TextView tvSimpleName;
    @BindView(R.id.ic_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_to_navigation)
    TextView tvToNavigation;
    @BindView(R.id.rl_above)
    LinearLayout rlAbove;
    @BindView(R.id.tv_destination_location)
    TextView tvDestinationLocation;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.zoomControlsView)
    ZoomControlsView zoomControlsView;
    @BindView(R.id.rl_to_my_location)
    RelativeLayout rlToMyLocation;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rv_trip_mode)
    RecyclerView rvTripMode;
    /**
     * Rebuilt on each news response. Marquee item positions index straight into it, which only
     * works because infoList is filled one entry per item in the same order.
     */
    private List<MapNewsResponse.DataBean.MessagesBean> newsBeanList;
    /**
     * Gate for every road-condition poll. The 10 s interval keeps ticking, but ticks send nothing
     * while this is false. It is false while paused and from the moment a route preview opens;
     * onResume puts back the value it had before the pause, and iv_close sets it back to true.
     */
    private boolean enableRoadInfoUpdate = true;
    private boolean roadInfoUpdateBeforePause = true;
    /**
     * Name shown for the route start. It begins as the same label as tvMyLocation and is replaced
     * by the name of a start picked in PointSearchActivity; iv_change_location puts it into
     * whichever field is the start.
     */
    private String fromPosition = "我的位置";
    private RoutePlanSearch mRoutePlanSearch;
    /**
     * Set by initDirs to the external storage root, or left null when storage is not mounted, in
     * which case initNavi is never called.
     */
    private String mSDCardPath = null;
    private static final String APP_FOLDER_NAME = "FM93";
    /**
     * Tracks whether the traffic layer is on, despite its name. It starts true to match
     * setTrafficEnabled(true) in initMap, and ll_traffic flips it and applies it.
     */
    private boolean isSatellite = true;
    @BindView(R.id.rl_road_info)
    RelativeLayout rlRoadInfo;
    @BindView(R.id.rv_road_info)
    RecyclerView rvRoadInfo;
    @BindView(R.id.tv_road_info_content)
    TextView tvRoadInfoContent;
    @BindView(R.id.tv_road_info_from)
    TextView tvRoadInfoFrom;
    @BindView(R.id.tv_road_info_time)
    TextView tvRoadInfoTime;
    ShareReviewersDialog shareReviewersDialog;
    private RouteConditionPresenter routeConditionPresenter;
    @BindView(R.id.play_road)
    JzvdStd playRoad;
    @BindView(R.id.tv_check_more)
    TextView tvCheckMore;
    /**
     * Link behind tv_check_more, taken from the last tapped marker that had a non-empty link.
     */
    private String seeMoreJumpLink;
    private GeoCoder mGeoCoder;
    private MapNewsPresenter mapNewsPresenter;
    private SearchResultBean searchResultBean;
    /**
     * Read from the launching intent and passed to setResult both when the screen opens and again
     * in onDestroy.
     */
    private int requestCode;
    private SearchTravelResponse.DataBeanX.DataBean roadConditionBean;
    /**
     * Route direction. True routes from the start to the target; false swaps the two ends in
     * addNavigationRoute.
     */
    private boolean isFromHere = true;
    private String currentAddress;
    private String targetAddress;
    private String targetCity;
    private double targetLat, targetLon;//目的经纬度
    /**
     * Overwritten by every location fix and by a start picked in PointSearchActivity, so a picked
     * start lasts only until the next fix.
     */
    private double fromLat, fromLon;//起点经纬度
    private LoadingDialog loadingDialog;
    /**
     * Distance text plus the first reverse-geocoded POI address, shown in the bottom panel and
     * passed to the destination picker.
     */
    private String navigationAddress;
    /**
     * Distance from the current position to the last tapped POI, already formatted with its unit
     * and two trailing spaces, for example "2.4km  " or "850m  ", so it can be prefixed to the
     * address.
     */
    private String checkDistance;
    private String checkMapName;
    // 语音识别对象
    private SpeechRecognizer mIat;
    // 语音识别结果
    private StringBuffer resultText;
    private CountDownTimer timer;
    private long start_time = 0;
    /**
     * isPress is true from finger down until release, timeout or cancel. hasSend marks the
     * session's text as sent or abandoned, and hasCancel marks a session that must not be
     * searched. The recognizer callbacks read all three to decide whether to call toSearch.
     */
    private boolean isPress;
    private boolean hasSend;
    private boolean hasCancel;
    private Dialog voiceDialog;
    /**
     * 1 means the bundle carried a SearchResultBean, 2 a road-condition search item; any other
     * value opens the plain map. initMap acts on it.
     */
    private int fromType = 0;
    /**
     * Filled by each third-party success callback and never cleared, then drawn again after the
     * own markers on every road-condition redraw.
     */
    private final List<ThirdPartRoadConditionBean.DataBean.RoadInfoBean> thirdPartRoadConditions = new ArrayList<>();

    /**
     * Completes a POI tap: onMapPoiClick sets checkName and checkDistance, then getAddress sends
     * the reverse geocode whose answer arrives here.
     */
    private final OnGetGeoCoderResultListener mOnGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // With no POI in the answer nothing changes, so the tap shows no panel.
            if (reverseGeoCodeResult.getPoiList()!=null&&!reverseGeoCodeResult.getPoiList().isEmpty()){
                // For example, a checkDistance of "850m  " and a first POI address of "X Road 5"
                // give "850m  X Road 5". The target then takes the geocoder's location rather than
                // the tapped POI's position.
                navigationAddress = checkDistance.concat(reverseGeoCodeResult.getPoiList().get(0).address);
                targetLat = reverseGeoCodeResult.getLocation().latitude;
                targetLon = reverseGeoCodeResult.getLocation().longitude;
                changeToNavigation();
            }
        }
    };
    /**
     * Receives the answer to addNavigationRoute. Only the driving result is used, because only
     * drivingSearch is ever issued.
     */
    private final OnGetRoutePlanResultListener getRoutePlanListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            // On any error the map is left as it was, including the road-condition markers.
            if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                //清掉之前的地图覆盖物如mark等
                baiduMap.clear();
                //创建DrivingRouteOverlay实例
                DrivingRouteOverlay routeOverlay = new DrivingRouteOverlay(baiduMap);
                // Only the first returned route line is drawn.
                DrivingRouteLine routeLine = drivingRouteResult.getRouteLines().get(0);
                routeOverlay.setData(routeLine);
                //将DrivingRouteLine对象添加到DrivingRouteOverlay中,每条线路为一个Line
                routeOverlay.addToMap();
                // Zooms so the whole route line fits on screen.
                routeOverlay.zoomToSpan();
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the map SDK is ready when the layout inflates the MapView
        // that baiduMap is taken from.
        SDKInitializer.initialize(this);
        setContentView(R.layout.activity_travel);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        mGeoCoder = GeoCoder.newInstance();
        baiduMap = mapView.getMap();

        rxPermissions = new RxPermissions(this);
        // requestEach emits once per permission, granted or not; lastElement lets this handler,
        // and with it initMap and its location client, run once, after the last result.
        addDisposable(rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)
                .lastElement()
                .subscribe(permission -> {
                    //每个权限返回结果时的处理
                    initMap();
                    //初始化路径
                    boolean result = initDirs();
                    // Navigation is only set up when the app folder exists or could be created on
                    // external storage.
                    if (result) {
                        initNavi();
                    }
                }, throwable -> {
                    //返回异常时的处理
                }));
        // The recognizer, the voice dialog and the trip-mode list do not depend on the permission
        // result, so they are set up at once.
        initIat();
        setSpeakVoice();
        initRecyclerView();
    }

    /**
     * Builds the recording dialog once and drives a push-to-talk gesture on ivSpeak. Finger down
     * starts recognition, the dialog and a 60-second counter; lifting ends the session; moving
     * only checks the time limit. Returning true from the listener consumes every event, so the
     * icon gets no normal click.
     */
    private void setSpeakVoice() {
        voiceDialog = new Dialog(this, R.style.Theme_audioDialog);
        voiceDialog.setCanceledOnTouchOutside(false);
        View layout = View.inflate(this, R.layout.toast_record_layout, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_dialog);
        TextView tvSpeekTime = (TextView) layout.findViewById(R.id.tv_speek_time);
        voiceDialog.setContentView(layout);

        ivSpeak.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without the microphone permission nothing starts and isPress stays false, so
                    // the matching up event is ignored.
                    if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                        showToast("请打开麦克风权限");
                        break;
                    }
                    start_time = System.currentTimeMillis();
                    isPress = true;
                    // Reset for the new session; the recognizer callbacks read these to decide
                    // whether its text is searched.
                    hasSend = false;
                    hasCancel = false;
                    startIat();

                    setTimer(tvSpeekTime);
                    tv.setText("上划取消录音");

                    voiceDialog.show();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Guards against an up event for a press that was never started, or one
                    // already ended by the time limit or by onEndOfSpeech.
                    if (!isPress) {
                        break;
                    }
                    long end_time = System.currentTimeMillis();
                    // getY is relative to ivSpeak, so a value below -100 means the finger was
                    // lifted more than 100 pixels above the icon's top edge, which counts as a
                    // swipe-up cancel.
                    if (motionEvent.getY() < -100) {
                        showToast("已取消");
                        hasCancel = true;
                    } else if (end_time - start_time < 500) {
                        showToast(getResources().getString(R.string.bl_voice_short));
                        hasCancel = true;
                    }
                    // Calling onFinish directly only dismisses the loading dialog; it does not
                    // stop the countdown, which is cancelled when the next press builds a new
                    // timer.
                    timer.onFinish();
                    // If the session was not cancelled, the search happens later, when onResult
                    // sees isPress false.
                    voiceOver();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                        break;
                    }
                    long init_time = System.currentTimeMillis();
                    // The limit is checked on move events only, so it takes effect at the first
                    // move after 60 s. Both flags are set so the recognizer callbacks do not
                    // search a second time.
                    if (init_time - start_time >= 60 * 1000 && !hasSend && !hasCancel) {
                        hasCancel = true;
                        hasSend = true;
                        isPress = false;
                        timer.onFinish();
                        showToast("录音已超过最大时长60秒");
                        voiceOver();
                        // Searches with the text collected so far, read from resultText.
                        toSearch(resultText.toString());
                    }
                    motionEvent.getY();
                    break;
            }
            return true;
        });
    }

    /**
     * Opens SearchActivity around the current position with the spoken text; request code 100 is
     * not handled in onActivityResult, which only reacts to result code 3.
     */
    private void toSearch(String content) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("lat", currentLat);
        intent.putExtra("lon", currentLon);
        intent.putExtra("city", currentCity);
        intent.putExtra("position", 6);
        intent.putExtra("type", 2);
        intent.putExtra("content", content);
        intent.putExtra("from_type", 1);

        startActivityForResult(intent, 100);
    }

    /**
     * Ends the press state, closes the recording dialog and stops listening; recognized text can
     * still arrive in onResult afterwards.
     */
    private void voiceOver() {
        isPress = false;
        voiceDialog.cancel();
        if (null == mIat) {
            return;
        }
        mIat.stopListening();
    }

    /**
     * Returns silently when the recognizer was never created, so no text ever reaches toSearch in
     * that case.
     */
    private void startIat() {
        if (null == mIat) {
            return;
        }
        // 设置按住说话结束
        mIat.setParameter("record_force_stop", "true");
        mIat.setParameter("asr_ptt", "0");
        // 设置监听器，开始听写
        mIat.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {

            }

            @Override
            public void onBeginOfSpeech() {
                // A new buffer per utterance, so text from an earlier press is not carried over.
                resultText = new StringBuffer();
            }

            @Override
            public void onEndOfSpeech() {
                // Reached when the recognizer detects the end of speech while the finger is still
                // down and nothing was sent, so the session is dropped.
                if (isPress && !hasSend) {
                    showToast("长时间未录入，已取消");
                    hasCancel = true;
                    voiceOver();
                }
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Text is appended while the finger is down; it is acted on only once the press
                // has ended.
                resultText.append(results.getResultString());
                if (!isPress) {
                    if (hasSend) {
                        return;
                    }
                    // Marked before the cancel check, so a cancelled session's later results are
                    // ignored too.
                    hasSend = true;
                    if (hasCancel) {
                        hasCancel = false;
                        loadingDialog.dismiss();
                        return;
                    }
                    toSearch(resultText.toString());
                }
            }

            @Override
            public void onError(SpeechError error) {
                // Errors of cancelled sessions pass silently; otherwise the session is closed and
                // a no-sound message is shown.
                if (!hasCancel) {
                    hasSend = true;
                    loadingDialog.dismiss();
                    showToast("没有听到任何声音噢");
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTripMode.setLayoutManager(linearLayoutManager);
        // Starts with no data; items, if any, are supplied inside TripModeAdapter.
        TripModeAdapter tripModeAdapter = new TripModeAdapter(null);
        rvTripMode.setAdapter(tripModeAdapter);
    }

    /**
     * loadData uses both presenters, so they must exist before it runs; getDataFromIntent also
     * sets fromType before initMap reads it.
     */
    @Override
    protected void initVariables() {
        super.initVariables();
        routeConditionPresenter = new RouteConditionPresenter(this);

        mapNewsPresenter = new MapNewsPresenter(this);

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        // Set as the result code here, before finish delivers it. When the extra is absent, -1 is
        // returned, which equals RESULT_OK.
        requestCode = intent.getIntExtra("requestCode", -1);
        setResult(requestCode);
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            // When the caller passes false, the first fix neither centers the map nor starts
            // road-condition polling, because both happen only inside the isFirstLocation branch
            // of the location listener.
            isFirstLocation = bundle.getBoolean("isFirstLocation", true);
            fromType = bundle.getInt("from_type");
            if (fromType == 1) {
                searchResultBean = (SearchResultBean) bundle.getSerializable("search_result");
            } else if (fromType == 2) {
                roadConditionBean = (SearchTravelResponse.DataBeanX.DataBean) bundle.getSerializable("search_result");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_to_my_location, R.id.tv_return, R.id.ll_traffic, R.id.tv_my_location, R.id.tv_destination_location,
            R.id.rl_other, R.id.tv_search_result, R.id.iv_close_news, R.id.iv_close, R.id.ll_traffic_hitch, R.id.rl_to_navigation, R.id.iv_change_location, R.id.iv_close_road_info, R.id.tv_check_more,
            2131299213})
    public void onClick(View view) {
        // Most branches toggle the preview and navigation panels; the shifted controls and the
        // polling flag are set and reset here, in changeToNavigation and in setTargetResult.
        switch (view.getId()) {
            case R.id.iv_back:
                rlAbove.setVisibility(View.GONE);
                ivSpeak.setVisibility(View.VISIBLE);
                tvMyLocation.setText("我的位置");
                baiduMap.clear();
                llMapTrafficInfo.setVisibility(View.VISIBLE);
                // Puts the zoom controls and my-location button back from the 110 dp lift that
                // changeToNavigation and setTargetResult apply.
                zoomControlsView.setTranslationY(DimensionUtil.dp2px(0));
                rlToMyLocation.setTranslationY(DimensionUtil.dp2px(0));
                break;
            case R.id.iv_change_location:
                // Swaps which field shows the start and which the destination, then asks for a new
                // driving route in the new direction.
                isFromHere = !isFromHere;
                if (isFromHere) {
                    tvMyLocation.setText(fromPosition);
                    tvDestinationLocation.setText(checkMapName);
                } else {
                    tvMyLocation.setText(checkMapName);
                    tvDestinationLocation.setText(fromPosition);
                }
                addNavigationRoute();
                break;
            case R.id.iv_close:
                baiduMap.clear();
                rlBottomNavigation.setVisibility(View.GONE);
                rlAbove.setVisibility(View.GONE);
                ivSpeak.setVisibility(View.VISIBLE);
                ivSpeak.setVisibility(View.VISIBLE);
                // Leaving the panel turns polling back on, so the next tick redraws road-condition
                // markers over the cleared map.
                enableRoadInfoUpdate = true;
                zoomControlsView.setTranslationY(DimensionUtil.dp2px(0));
                rlToMyLocation.setTranslationY(DimensionUtil.dp2px(0));
                if (mRoutePlanSearch != null) {
                    mRoutePlanSearch.destroy();
                }
                break;
            case R.id.tv_return:
                finish();
                break;
            case R.id.iv_close_news:
                rlNews.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_traffic:
                isSatellite = !isSatellite;
                baiduMap.setTrafficEnabled(isSatellite);
                break;
            case R.id.rl_other:
                // Taps outside the road-info card close it.
                if (rlRoadInfo.getVisibility() == View.VISIBLE) {
                    rlRoadInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_destination_location:
                // Request code 101 with type 2 marks the destination; the picker's answer comes
                // back with result code 3 and is applied in onActivityResult.
                startActivityForResult(new Intent(this, PointSearchActivity.class)
                        .putExtra("location", checkMapName)
                        .putExtra("detail_address", navigationAddress)
                        .putExtra("lat", targetLat)
                        .putExtra("lon", targetLon)
                        .putExtra("type", 2)
                        .putExtra("city", currentCity)
                        , 101);
                break;
            case R.id.tv_my_location:
                // Type 1 marks the start, which is prefilled with the current position and
                // address.
                startActivityForResult(new Intent(this, PointSearchActivity.class)
                        .putExtra("location", "我的位置")
                        .putExtra("detail_address", currentDetailAddress)
                        .putExtra("lat", currentLat)
                        .putExtra("lon", currentLon)
                        .putExtra("type", 1)
                        .putExtra("city", currentCity)
                        , 101);
                break;
            case R.id.tv_search_result:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("lat", currentLat);
                intent.putExtra("lon", currentLon);
                intent.putExtra("city", currentCity);
                intent.putExtra("position", 6);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_to_my_location:
                // Without the location permission the button does nothing.
                if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    moveToMyLocation();
                }
                break;
            case R.id.iv_close_road_info:
                rlRoadInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_traffic_hitch:
                // An empty user id sends the user to log in instead of opening the report screen.
                if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                    LoginActivity.openActivity(this, getClass().getSimpleName());
                    return;
                }
                startActivityForResult(new Intent(this, ReportTrafficActivity.class)
                        .putExtra("lat", currentLat)
                        .putExtra("lon", currentLon)
                        .putExtra("detail_address", currentDetailAddress), 100);
                break;
            case R.id.tv_check_more:
                Bundle bundle = new Bundle();
                bundle.putString("jump_type", "linkurl");
                bundle.putString("LINK_URL", seeMoreJumpLink);
                WebSiteActivity.start(this, bundle);
                break;
            case R.id.rl_to_navigation:
                // MultipleClicksUtil.isShortClick drops repeated taps, so a double tap cannot both
                // open the preview and start navigation.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // Second tap: the trip panel is already showing, so real navigation starts.
                if (rlTopTrip.getVisibility() == View.VISIBLE) {
                    routePlan();
                    break;
                }
                rlTopTrip.setVisibility(View.VISIBLE);
                ivNavigation.setVisibility(View.GONE);
                tvToNavigation.setText("开始导航");
                ivClose.setVisibility(View.GONE);
                tvDestinationLocation.setText(checkMapName);
                llMapTrafficInfo.setVisibility(View.GONE);
                // Stops the polling ticks from clearing the map while the route preview is shown.
                enableRoadInfoUpdate = false;
                addNavigationRoute();
                break;
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Both requests run once per load; road conditions after that come only from the polling
        // started on the first location fix.
        mapNewsPresenter.getMapNews();

        routeConditionPresenter.getRoadConditionFromThirdPart();
    }


    private void initNavi() {
        // The navigation manager is set up once per process; later visits to this screen skip
        // init.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            return;
        }
        // 不需要自己播放 TTS，传 null
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this, mSDCardPath, APP_FOLDER_NAME, null);
    }

    /**
     * Builds a fresh RoutePlanSearch on each call and asks for a driving route in the current city
     * between the two stored ends; isFromHere picks the direction. The answer arrives in
     * getRoutePlanListener, which clears the map and draws the route.
     */
    private void addNavigationRoute() {
        mRoutePlanSearch = RoutePlanSearch.newInstance();
        LatLng from, to;
        if (isFromHere) {
            from = new LatLng(fromLat, fromLon);
            to = new LatLng(targetLat, targetLon);
        } else {
            from = new LatLng(targetLat, targetLon);
            to = new LatLng(fromLat, fromLon);
        }

        PlanNode fromPlanNode = PlanNode.withLocation(from);
        PlanNode toPlanNode = PlanNode.withLocation(to);
        mRoutePlanSearch.setOnGetRoutePlanResultListener(getRoutePlanListener);
        mRoutePlanSearch.drivingSearch((new DrivingRoutePlanOption()).from(fromPlanNode).to(toPlanNode).currentCity(currentCity));
    }

    /**
     * Returns false when external storage is not mounted or mkdir throws. A mkdir that returns
     * false without throwing still yields true.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取SDカードのルート.
     *
     * @return SDカードのルートパス
     */
    private String getSdcardDir() {
        // Only a mounted external storage yields a path; every other state gives null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The existing flag comment covers why; enableRoadInfoUpdate is restored here so a preview
        // open before the pause keeps polling off.
        enableRoadInfoUpdate = roadInfoUpdateBeforePause;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        roadInfoUpdateBeforePause = enableRoadInfoUpdate;
        enableRoadInfoUpdate = false;
    }

    @Override
    protected void onDestroy() {
        // Passes the same code to setResult again before teardown.
        setResult(requestCode);
        baiduMap.setOnMapStatusChangeListener(null);
        mapView.onDestroy();
        // The listener is unregistered before the client stops so no fix arrives at a
        // half-torn-down activity.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        myListener = null;

        super.onDestroy();
    }

    /**
     * 移至初始位置
     */
    private void moveToMyLocation() {
        //获取地图局存状态，使用地图SDK提供的地图状态构造器
        MapStatus.Builder builder = new MapStatus.Builder();
        //定位坐标
        LatLng ll = new LatLng(currentLat, currentLon);
        // First animation goes to zoom 18 at the current position; setPosition2Center below then
        // updates the location dot and requests its own animation to zoom 14.5 at the same point.
        builder.target(ll);
        //像机缩放
        builder.zoom(18.0f);
        //更改地图局存状态
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        BDLocation location = new BDLocation();
        location.setLatitude(currentLat);
        location.setLongitude(currentLon);
        setPosition2Center(baiduMap, location, true);
    }

    /**
     * Runs once, from the permission result. It sets up the normal map with the traffic layer,
     * starts location updates, installs the POI and marker tap handlers, and finally shows the
     * target passed in by the caller.
     */
    private void initMap() {
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true);
        mapView.showZoomControls(false);

        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(this);
        myListener = new MyLocationListener();

        // 注册定位回调
        mLocationClient.registerLocationListener(myListener);

        // 开启定位
        initLocation();
        // Updates arrive in MyLocationListener; the first one centers the map and starts polling.
        mLocationClient.start();
        zoomControlsView.setMapView(mapView);
        baiduMap.getUiSettings().setCompassEnabled(false);

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // A tapped POI becomes the destination name. Its distance from the current
                // position is formatted and stored, then the address is fetched by reverse
                // geocoding.
                checkMapName = mapPoi.getName();
                LatLng currentLatLng = new LatLng(currentLat, currentLon);
                LatLng poiLatLng = new LatLng(mapPoi.getPosition().latitude, mapPoi.getPosition().longitude);
                double distance = DistanceUtil.getDistance(currentLatLng, poiLatLng);
                // Over 1000 m shows kilometres with one decimal, for example 2360 m gives "2.4km
                // "; up to and including 1000 m shows whole metres, for example 850.4 m gives
                // "850m  ".
                if (distance > 1000) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    checkDistance = decimalFormat.format(distance / 1000).concat("km  ");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0");
                    checkDistance = decimalFormat.format(distance).concat("m  ");
                }
                getAddress(mapPoi.getPosition().latitude, mapPoi.getPosition().longitude);
            }
        });

        baiduMap.setOnMarkerClickListener(marker -> {
            // Returning true also for rapid repeat taps stops the map's default marker handling.
            if (MultipleClicksUtil.isShortClick()) {
                return true;
            }
            Bundle bundle = marker.getExtraInfo();
            // Only road-condition markers carry the info bundle; the target markers from
            // setTargetResult and setTargetRoadCondition have none and do nothing on tap.
            if (bundle != null) {
                GetRoadConditionResponse.DataBean.RoadInfoBean roadInfoBean = (GetRoadConditionResponse.DataBean.RoadInfoBean) bundle.getSerializable("info");
                // A link whose type query parameter is "13" opens the share dialog. This is
                // checked before the type-20 branch, so it wins even for third-party entries.
                if (roadInfoBean.getLinkUrl() != null && !roadInfoBean.getLinkUrl().isEmpty() && "13".equals(getStringType(roadInfoBean.getLinkUrl()))) {
                    ShareNewsInfo shareNewsInfo = new ShareNewsInfo();
                    shareNewsInfo.setTitle(roadInfoBean.getTitle());
                    shareNewsInfo.setUrl(roadInfoBean.getLinkUrl());
                    shareNewsInfo.setTime(roadInfoBean.getTime());
                    shareNewsInfo.setContent(roadInfoBean.getContent());
                    if (shareReviewersDialog == null) {
                        shareReviewersDialog = new ShareReviewersDialog(this, shareNewsInfo);
                        shareReviewersDialog.setSeeMoreOnClickListener(view -> RouterManager.go(this, roadInfoBean.getLinkUrl()));
                    } else {
                        // A dialog that is still showing is left alone; otherwise a new one is
                        // built for the tapped item.
                        if (!shareReviewersDialog.dialog.isShowing()) {
                            shareReviewersDialog = null;
                            shareReviewersDialog = new ShareReviewersDialog(this, shareNewsInfo);
                            shareReviewersDialog.setSeeMoreOnClickListener(view -> RouterManager.go(this, roadInfoBean.getLinkUrl()));
                        }
                    }
                } else if(roadInfoBean.getType() == 20){
                    RouterManager.go(this, roadInfoBean.getLinkUrl());
                } else {
                    rlRoadInfo.setVisibility(View.VISIBLE);
                    TextView textView = (TextView) rlRoadInfo.findViewById(R.id.tv_info);
                    textView.setText(roadInfoBean.getTitle());
                    // tv_check_more is shown only when there is a link for it to open.
                    if (roadInfoBean.getLinkUrl() != null && !roadInfoBean.getLinkUrl().isEmpty()) {
                        seeMoreJumpLink = roadInfoBean.getLinkUrl();
                        tvCheckMore.setVisibility(View.VISIBLE);
                    } else {
                        tvCheckMore.setVisibility(View.GONE);
                    }

                    setRoadInfo(roadInfoBean);
                }
            }
            return true;
        });

        // The target is placed only after the map is set up, so it depends on the permission
        // result having arrived.
        if (fromType == 1) {
            setTargetResult(searchResultBean);
        } else if(fromType == 2){
            setTargetRoadCondition(roadConditionBean);
        }

    }

    /**
     * Fills the road-info card. The picture strip and video player are each hidden when the item
     * has none, and a picture tap opens the full-screen viewer at that position with the whole
     * list.
     */
    private void setRoadInfo(GetRoadConditionResponse.DataBean.RoadInfoBean roadInfoBean) {
        tvRoadInfoContent.setText(roadInfoBean.getContent());
        tvRoadInfoFrom.setText(roadInfoBean.getDisplayName());
        tvRoadInfoTime.setText(roadInfoBean.getTime());
        if (roadInfoBean.getPicture() != null && roadInfoBean.getPicture().size() > 0) {
            rvRoadInfo.setVisibility(View.VISIBLE);
            RoadInfoPicAdapter roadInfoPicAdapter = new RoadInfoPicAdapter(roadInfoBean.getPicture());
            rvRoadInfo.setAdapter(roadInfoPicAdapter);
            roadInfoPicAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Repeated fast taps are ignored so the viewer is not opened twice.
                if(MultipleClicksUtil.isShortClick()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("imgPathList", (Serializable) roadInfoBean.getPicture());
                startActivity(new Intent(this, ViewPageImageActivity.class).putExtras(bundle));
            });
        } else {
            rvRoadInfo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(roadInfoBean.getVideo())) {
            playRoad.setVisibility(View.VISIBLE);
            // Empty title; only the video address is given to the player.
            playRoad.setUp(roadInfoBean.getVideo(), "");
        } else {
            playRoad.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a reverse geocode for one point; the answer is handled by
     * mOnGetGeoCoderResultListener. The listener is set again on each call, which has the same
     * effect each time.
     */
    public void getAddress(double lat, double lon) {
        LatLng ptCenter = new LatLng(lat, lon);
        // 反Geo搜索
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption
                .location(ptCenter);
        mGeoCoder.setOnGetGeoCodeResultListener(mOnGetGeoCoderResultListener);
        mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * Shows the bottom panel in its go-here state for a tapped POI and lifts the zoom controls and
     * my-location button by 110 dp; iv_close and iv_back set the lift back to 0.
     */
    private void changeToNavigation() {
        rlAbove.setVisibility(View.VISIBLE);
        rlTopTrip.setVisibility(View.GONE);
        ivSpeak.setVisibility(View.GONE);
        rlBottomNavigation.setVisibility(View.VISIBLE);
        tvDetailAddress.setText(navigationAddress);
        tvSimpleName.setText(checkMapName);
        ivNavigation.setVisibility(View.VISIBLE);
        tvToNavigation.setText("去这里");
        ivClose.setVisibility(View.VISIBLE);
        zoomControlsView.setTranslationY(-DimensionUtil.dp2px(110));
        rlToMyLocation.setTranslationY(-DimensionUtil.dp2px(110));
    }

    /**
     * 路线规划
     */
    private void routePlan() {
        // The start is always the current location fix, not fromLat/fromLon, so a start picked in
        // the point search is used only for the preview route.
        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .latitude(currentLat)
                .longitude(currentLon)
                .name(currentCity)
                .description(currentAddress)
                .coordinateType(3)
                .build();
        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder()
                .latitude(targetLat)
                .longitude(targetLon)
                .name(targetCity)
                .description(targetAddress)
                .coordinateType(3)
                .build();

        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(sNode);
        list.add(eNode);

        // The handler runs on the main looper; only the message whose what is 1002 opens
        // MapGuideActivity, and every other message is ignored.
        BaiduNaviManagerFactory.getRoutePlanManager().routeplan(
                list,
                1,
                null,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1002) {
                            Intent intent = new Intent(TravelActivity.this, MapGuideActivity.class);
                            startActivity(intent);
                        }
                    }
                }
        );


    }

    /**
     * Asks for bd09ll coordinates, the type the map draws in, with address, description and POI
     * list so the listener can read city, province and address.
     */
    private void initLocation() {
        LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
        String tempcoor = "bd09ll";
        // 200000 ms, so a new fix is requested every 200 seconds after the first.
        int span = 200000;

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);//设置定位模式
        option.setCoorType(tempcoor);//设置返回经纬度坐标类型
        option.setScanSpan(span);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);

    }

    /**
     * Parameters are set only when the recognizer reports successful init; after a failure it runs
     * with its defaults, and startIat still sets its own two parameters on each press.
     */
    private void initIat() {
        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(this, code -> {
            if (code == ErrorCode.SUCCESS) {
                mIat.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
                mIat.setParameter(SpeechConstant.SUBJECT, null);
                mIat.setParameter(SpeechConstant.RESULT_TYPE, "plain");
                // 设置听写引擎
                mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
                mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
                mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
                // 设置语音前端点:静音超时时间，单位ms，即用户多长时间不说话则当做超时处理
                mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
                //设置语音后端点:后端点静音检测时间，单位ms，即用户停止说话多长时间内即认为不再输入， 自动停止录音
                mIat.setParameter(SpeechConstant.VAD_EOS, "5000");
                mIat.setParameter(SpeechConstant.ASR_PTT, "1");

                // 设置音频保存格式和路径
                mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
                // Each session's audio is written to the same file in the external cache
                // directory, replacing the last one.
                String path = getExternalCacheDir() + "/tts.wav";
                mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, path);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from the point picker is handled; the search and report screens'
        // results are ignored here.
        if (resultCode == 3) {
            if (data != null) {
                PoiSearchBean searchBean = (PoiSearchBean) data.getSerializableExtra("info");
                // The item's type says which end was picked: 1 updates the start, 2 the
                // destination. The route is then requested again.
                if (searchBean.getType() == 1) {
                    currentAddress = searchBean.getAddress();
                    tvMyLocation.setText(searchBean.getName());
                    fromLat = searchBean.getLat();
                    fromLon = searchBean.getLon();
                    fromPosition = searchBean.getName();
                } else if (searchBean.getType() == 2) {
                    targetAddress = searchBean.getAddress();
                    tvDestinationLocation.setText(searchBean.getName());
                    targetLat = searchBean.getLat();
                    targetLon = searchBean.getLon();
                    checkMapName = searchBean.getName();
                }
                addNavigationRoute();
            }
        }
    }

    @Override
    public void getMapNewsSuccess(MapNewsResponse mapNewsResponse) {
        // Each message is cut to its first 20 characters for the marquee, for example a
        // 35-character message shows characters 0 to 19; shorter or null text is added as is. A
        // missing or empty message list hides the news bar.
        newsBeanList = new ArrayList<>();
        List<String> infoList = new ArrayList<>();
        if (mapNewsResponse.getData() == null || mapNewsResponse.getData().getMessages().size() <= 0) {
            rlNews.setVisibility(View.INVISIBLE);
            return;
        }
        newsBeanList.addAll(mapNewsResponse.getData().getMessages());
        for (int i = 0; i < newsBeanList.size(); i++) {
            if (newsBeanList.get(i).getContent() != null && newsBeanList.get(i).getContent().length() > 20) {
                infoList.add(newsBeanList.get(i).getContent().substring(0, 20));
            } else {
                infoList.add(newsBeanList.get(i).getContent());
            }
        }
        rlNews.setVisibility(View.VISIBLE);
        SimpleMF<String> marqueeFactory = new SimpleMF<>(this);
        marqueeFactory.setData(infoList);
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.startFlipping();
        marqueeView.setOnItemClickListener((itemView, item, position) -> RouterManager.go(this, newsBeanList.get(position).getLinkUrl()));
    }

    /**
     * Called on each 10-second tick. It sends a request with the latest position, the province
     * captured at the first fix and the user's id and token, unless polling is switched off.
     */
    private void getRoadConditionsList(String province) {
        if (enableRoadInfoUpdate) {
            GetRoadConditionRequest getRoadConditionRequest = new GetRoadConditionRequest();
            getRoadConditionRequest.setCity(currentCity);
            getRoadConditionRequest.setLat(String.valueOf(currentLat));
            getRoadConditionRequest.setLog(String.valueOf(currentLon));
            getRoadConditionRequest.setProvice(province);
            getRoadConditionRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
            getRoadConditionRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
            routeConditionPresenter.getRoadConditionList(getRoadConditionRequest);
        }
    }

    /**
     * 将地图中心点设置至某处
     */
    public void setPosition2Center(BaiduMap mapTemp, BDLocation bdLocation, Boolean isMovetoCenter) {
        //定位数据
        MyLocationData locData = new MyLocationData.Builder()
                //定位精度bdLocation.getRadius()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getRadius())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        //设置定位数据
        mapTemp.setMyLocationData(locData);
        //判断是否需要移动地图
        if (isMovetoCenter) {
            //获取地图局存状态，使用地图SDK提供的地图状态构造器
            MapStatus.Builder builder = new MapStatus.Builder();
            //定位坐标
            LatLng ll = new LatLng(bdLocation.getLatitude()
                    , bdLocation.getLongitude());
            builder.target(ll);
            //像机缩放
            builder.zoom(14.5f);
            //更改地图局存状态
            mapTemp.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

    /**
     * An empty list keeps the current markers. Otherwise the map is cleared and redrawn with the
     * own markers followed by the stored third-party ones; icons that load asynchronously appear
     * later.
     */
    @Override
    public void getRoadConditionsListSuccess(GetRoadConditionResponse roadConditionResponse) {
        if (!roadConditionResponse.getData().getRoadInfo().isEmpty()) {
            baiduMap.clear();
            for (GetRoadConditionResponse.DataBean.RoadInfoBean roadInfoBean : roadConditionResponse.getData().getRoadInfo()) {
                addTrafficMarker(roadInfoBean);
            }
            addThirdPartRoadConditions();
        }
    }

    @Override
    public void getRoadConditionFromThirdPartSuccess(List<ThirdPartRoadConditionBean.DataBean.RoadInfoBean> roadInfoBeans) {
        // Appends rather than replaces, so each success adds its entries to the stored list.
        thirdPartRoadConditions.addAll(roadInfoBeans);
    }

    /**
     * Converts each third-party entry that has a position into the same bean type as the own
     * reports, tagged type 20, with its banner as the single picture, so addTrafficMarker and the
     * marker tap handler treat both alike.
     */
    private void addThirdPartRoadConditions() {
        for (ThirdPartRoadConditionBean.DataBean.RoadInfoBean roadInfoBean : thirdPartRoadConditions) {
            if (roadInfoBean.getPoi() != null) {
                GetRoadConditionResponse.DataBean.RoadInfoBean page = new GetRoadConditionResponse.DataBean.RoadInfoBean();
                page.setType(20);
                page.setLat(roadInfoBean.getPoi().getLat() + "");
                page.setLog(roadInfoBean.getPoi().getLng() + "");
                page.setTitle(roadInfoBean.getTitle());
                page.setLinkUrl(roadInfoBean.getUrl());
                page.setIconUrl(roadInfoBean.getIcon());
                page.setContent(roadInfoBean.getSubtitle());
                List<String> imageList = new ArrayList<>(1);
                imageList.add(roadInfoBean.getBanner());
                page.setPicture(imageList);

                addTrafficMarker(page);
            }
        }
    }

    private void addTrafficMarker(GetRoadConditionResponse.DataBean.RoadInfoBean roadInfoBean) {
        // Entries without both coordinates get no marker.
        if (TextUtils.isEmpty(roadInfoBean.getLat()) || TextUtils.isEmpty(roadInfoBean.getLog())) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_marker, null);
        ImageView ivMarker = (ImageView) view.findViewById(R.id.iv_marker);
        // Road types 1 and 2 use bundled icons and are added at once; every other type waits for
        // its icon to load from getIconUrl.
        if (roadInfoBean.getRoadType() == 1 || roadInfoBean.getRoadType() == 2) {
            if (roadInfoBean.getRoadType() == 1) {
                ivMarker.setImageResource(R.drawable.ic_road_user);
            } else if (roadInfoBean.getRoadType() == 2) {
                ivMarker.setImageResource(R.drawable.ic_map_marker);
            }
            addMarker(roadInfoBean, view);
        } else {
            ImageLoader.loadWithListener(ivMarker, roadInfoBean.getIconUrl(), new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // A load that finishes after the screen is closing adds nothing.
                    if (TravelActivity.this.isFinishing() || TravelActivity.this.isDestroyed()) {
                        return;
                    }

                    ivMarker.setImageDrawable(resource);
                    addMarker(roadInfoBean, view);
                }
            });
        }
    }

    private void addMarker(GetRoadConditionResponse.DataBean.RoadInfoBean roadInfoBean, View view) {
        // Coordinates arrive as text; the caller only rules out empty strings, so they must be
        // numeric for parseDouble.
        LatLng latLng = new LatLng(Double.parseDouble(roadInfoBean.getLat()), Double.parseDouble(roadInfoBean.getLog()));
        // Renders the inflated marker layout into a bitmap; when that gives null, no marker is
        // added.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        if (bitmap != null) {
            Bundle bundle = new Bundle();
            // The bean travels with the marker so the tap handler can read it back under the same
            // "info" key.
            bundle.putSerializable("info", roadInfoBean);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .extraInfo(bundle)
                    .icon(bitmap);
            baiduMap.addOverlay(markerOptions);
        }
    }

    /**
     * Each fix updates city, address, current and start coordinates. Only the first fix after
     * start, or none if the caller passed isFirstLocation false, centers the map and starts the
     * 10-second polling.
     */
    private class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            currentCity = location.getCity();
            // Drops the two-character country prefix for display, while currentAddress below keeps
            // the full text.
            if (location.getAddress().address.startsWith("中国")) {
                currentDetailAddress = location.getAddress().address.substring(2);
            } else {
                currentDetailAddress = location.getAddress().address;
            }
            currentAddress = location.getAddress().address;
            //获取当前经纬度
            currentLat = location.getLatitude();
            currentLon = location.getLongitude();
            fromLat = currentLat;
            fromLon = currentLon;
            if (isFirstLocation) {
                isFirstLocation = false;
                setPosition2Center(baiduMap, location, true);
                String currentProvince = location.getProvince();
                // With no province the polling never starts, and no later fix starts it, because
                // isFirstLocation is already false.
                if (!TextUtils.isEmpty(currentProvince)) {

                    // The first tick fires at once, then every 10 seconds; the province is fixed
                    // for the life of the subscription.
                    Disposable disposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                            .subscribe(aLong -> getRoadConditionsList(currentProvince), throwable -> {

                            });
                    addDisposable(disposable);
                }
            }
        }

    }

    /**
     * Puts a target marker at the search result, zooms to 16 and opens the go-here panel, then
     * stores the result as the navigation target. targetCity takes whatever currentCity holds at
     * that moment.
     */
    private void setTargetResult(SearchResultBean searchResultBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_marker, null);
        ImageView ivMarker = (ImageView) view.findViewById(R.id.iv_marker);
        ivMarker.setImageResource(R.drawable.ic_location_target);
        LatLng latLng = new LatLng(searchResultBean.getLat(), searchResultBean.getLon());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(16f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        baiduMap.addOverlay(markerOptions);

        rlAbove.setVisibility(View.VISIBLE);
        llMapTrafficInfo.setVisibility(View.GONE);
        rlTopTrip.setVisibility(View.GONE);
        ivSpeak.setVisibility(View.GONE);
        rlBottomNavigation.setVisibility(View.VISIBLE);
        tvDetailAddress.setText(searchResultBean.getDistance() + " " + searchResultBean.getDetailAddress());
        tvSimpleName.setText(searchResultBean.getName());
        ivNavigation.setVisibility(View.VISIBLE);
        tvToNavigation.setText("去这里");
        ivClose.setVisibility(View.VISIBLE);
        zoomControlsView.setTranslationY(-DimensionUtil.dp2px(110));
        rlToMyLocation.setTranslationY(-DimensionUtil.dp2px(110));
        targetAddress = searchResultBean.getDetailAddress();
        targetLat = searchResultBean.getLat();
        targetCity = currentCity;
        targetLon = searchResultBean.getLon();
        checkMapName = searchResultBean.getName();
    }

    /**
     * Only marks and zooms to the road-condition item; it opens no panel and sets no navigation
     * target.
     */
    private void setTargetRoadCondition(SearchTravelResponse.DataBeanX.DataBean roadConditionBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_marker, null);
        ImageView ivMarker = (ImageView) view.findViewById(R.id.iv_marker);
        ivMarker.setImageResource(R.drawable.ic_location_target);
        LatLng latLng = new LatLng(Double.parseDouble(roadConditionBean.getLat()),
                Double.parseDouble(roadConditionBean.getLog()));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(15f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        baiduMap.addOverlay(markerOptions);
    }

    /**
     * A new press replaces any running countdown. Ticks show the seconds spoken, for example 42500
     * ms left gives 42500/1000 = 42 and shows 18s.
     */
    private void setTimer(TextView tvSpeekTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSpeekTime.setText("正在说话" + (60 - millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }
        }.start();
    }

    /**
     * Reads the type query parameter of a link, for example a link ending in ?type=13 gives "13";
     * a missing or empty parameter gives "-1".
     */
    private String getStringType(String linkUrl) {
        Uri uri = Uri.parse(linkUrl);
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("type"))) {
            return uri.getQueryParameter("type");
        } else {
            return "-1";
        }
    }

    /**
     * Failures from both presenters are ignored, so the screen keeps its last markers and news.
     */
    @Override
    public void basicFailure(String code) {

    }
}
