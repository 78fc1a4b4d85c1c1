/*
 * Shows the bus route options for one trip: the selected route is drawn on an AMap map and its
 * transfer steps are listed, and a cover-flow pager switches between options. The options, the
 * trip's start and end, and the starting index come from the intent. Each pager selection redraws
 * the route, replaces the step adapter and moves the dot indicator. Location fixes arrive as
 * AMapLocation events on the main thread. The first fix draws a circle and a position marker and
 * zooms the camera to it, and later fixes only move the marker. drawRoute clears the map and
 * re-adds the circle and marker at the last known position.
 */
package com.soldemex.trafficsound.activity.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.adapter.IndicatorAdapter;
import com.soldemex.trafficsound.adapter.myadapter.BusSegmentListAdapter;
import com.soldemex.trafficsound.helper.BusRouteDrawer;
import com.soldemex.trafficsound.utils.BusPathUtils;
import com.soldemex.trafficsound.utils.DensityUtils;
import com.soldemex.trafficsound.utils.LocationHelper;
import com.soldemex.trafficsound.view.BusViewPager;
import com.soldemex.trafficsound.view.slid.SlidingUpPanelLayout;
import com.soldemex.trafficsound.widget.CoverFlowBusPager;
import com.soldemex.trafficsound.widget.CoverFlowViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 功能：公交出行路线，显示所有公交结果、每个公交结果详细的公交换乘信息（根据起止位置）
 */
public class BybusActivity extends BaseActivity implements AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {

    @BindView(R.id.navi_mapview)
    MapView mapView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.listView_detail)
    ListView listViewDetail;
    @BindView(R.id.pm_corver)
    CoverFlowBusPager pm_corver;//公交方案选择的CoverFlow viewpager
    @BindView(R.id.recycler_indicator)
    RecyclerView recyclerIndicator;
    @BindView(R.id.im_back_bybus)
    ImageView im_back_bybus;//返回按钮

    private ArrayList<BusPath> busPaths;//传过来的BusPath，封装了出行方案中的换乘信息
    private BusSegmentListAdapter segmentAdapter;//换乘信息的列表Adapter
    private BusRouteResult routeResult;//起止位置信息等
    private IndicatorAdapter indicatorAdapter;

    //地图相关
    AMap aMap;
    private BusRouteDrawer routeDrawer;//绘制公交路线

    /**
     * Alpha 0 makes the circle's outline fully transparent.
     */
    int strokeColor = Color.argb(0, 3, 145, 255);
    /**
     * Alpha is 0 here too, so the circle's fill is invisible despite its blue component.
     */
    static final int transparentColor = Color.argb(0, 0, 0, 180);
    LocationHelper locator; // 每次打开页面都获取一次位置
    /**
     * false until the first location event; it decides whether a fix sets up the circle and camera
     * or only moves the marker.
     */
    boolean locationReady;
    private Marker locationMarker;

    /**
     * Each BusPath gets one view in pagerViews and, when there is more than one path, one flag in
     * indicatorStates.
     */
    List<View> pagerViews = new ArrayList<>();
    private List<Boolean> indicatorStates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so the view must already be bound by then.
        mapView.onCreate(savedInstanceState);

        locator = new LocationHelper(context);
        if (locator != null) {
            locator.startLocation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bus_pager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Registers for AMapLocation events handled in onLocationChanged; onDestroy unregisters
        // them.
        EventBus.getDefault().register(this);

        //地图初始化
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //地图设置
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        // 地图logo下移14dp
        uiSettings.setLogoBottomMargin(-DensityUtils.dpToPx(14.0F));
        //绑定地图监听器
        bindMapListeners();

        //公交结果列表、起止位置等
        Intent intent = getIntent();
        if (intent != null) {
            // busPaths must be non-empty and contain index choicePosi, which defaults to 0; get
            // would throw otherwise.
            busPaths = intent.getParcelableArrayListExtra("bus_path");
            routeResult = intent.getParcelableExtra("bus_result");
            int choicePosi = intent.getIntExtra("position", 0);
            BusPath busPath = busPaths.get(choicePosi);

            drawRoute(busPath);
            showSegments(busPath);//展开某个方案路线的详情信息
            //展开公交方案选择
            for (BusPath b : busPaths) {
                String startName = BusPathUtils.getStartName(b);
                String endName = BusPathUtils.getEndName(b);

                BusViewPager pager = new BusViewPager(context);
                pager.setData(startName,endName);
                pagerViews.add(pager);
            }
            pm_corver.setViewList(pagerViews);
            pm_corver.setCurrentItem(choicePosi);

            // Flags are only added when there are two or more paths. With a single path the list
            // stays empty and no dots appear. Example: 3 paths, choicePosi 1 gives [false, true,
            // false].
            if(busPaths.size()>1){
                for (int i = 0; i < busPaths.size(); i++) {
                    indicatorStates.add(false);
                }
                indicatorStates.set(choicePosi,true);
            }
        }

        //底下指示器
        indicatorAdapter = new IndicatorAdapter(context, indicatorStates);
        recyclerIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerIndicator.setAdapter(indicatorAdapter);
        //设置选择监听
        pm_corver.setOnPageSelectListener(new CoverFlowViewPager.OnPageSelectListener() {
            @Override
            public void onPageSelected2(int position) {
                BusPath busPath = busPaths.get(position);
                drawRoute(busPath);
                showSegments(busPath);

                for (int i=0; i<indicatorStates.size(); i++) {
                    indicatorStates.set(i,false);
                }
                indicatorStates.set(position,true);
                indicatorAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showSegments(BusPath busPath) {
        // A new adapter is built on each call rather than updating the old one's data.
        segmentAdapter = new BusSegmentListAdapter(getApplicationContext(), busPath.getSteps());
        listViewDetail.setAdapter(segmentAdapter);
    }

    private void drawRoute(BusPath busPath) {
        // aMap.clear removes every overlay, including the position marker and circle. Their
        // position is saved first, and the marker field is nulled so showLocationMarker creates a
        // new one. The locator is then handed the new marker.
        LatLng lastPos = locationMarker != null ? locationMarker.getPosition() : null;
        aMap.clear();
        if (lastPos != null) {
            locationMarker = null;
            drawCircle(lastPos, 2000);
            showLocationMarker(lastPos);
            locator.setMarker(locationMarker);
        }
        // The drawer uses the start and end positions of the trip from the route result, with the
        // selected path in between.
        routeDrawer = new BusRouteDrawer(this, aMap, busPath, routeResult.getStartPos(),
                routeResult.getTargetPos());
        routeDrawer.removeFromMap();
        if (routeDrawer != null) {
            routeDrawer.addToMap();
            // After the route is added, the camera is fitted to its extent; this replaces the
            // zoom-to-location framing.
            routeDrawer.zoomToSpan();
        }
    }

    private void bindMapListeners() {
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    @OnClick(R.id.im_back_bybus)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mapView.onResume() ，实现地图生命周期管理
        mapView.onResume();
        // Restarts location updates on every resume; a locator is only created here when none
        // exists.
        if (locator != null) {
            locator.startLocation();
        } else {
            locator = new LocationHelper(context);
            if (locator != null) {
                locator.startLocation();
                if (locator.getMarker() == null && locationMarker != null) {
                    locator.setMarker(locationMarker);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // The map is paused before the activity itself.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no location event reaches a map or locator that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (locator != null) {
            locator.destroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the marker click to the map's default handling.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both info-window methods leaves the map's default info window in
        // use.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation loc) {
        LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
        // Creates the marker on the first fix, so the call inside the first-fix branch finds it
        // already present and adds nothing.
        showLocationMarker(latLng);

        if (!locationReady) {
            locationReady = true;
            // A 2000-unit circle around the first fix, then the camera centres there at zoom level
            // 12.
            drawCircle(latLng, 2000);
            showLocationMarker(latLng);
            locator.setMarker(locationMarker);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
        } else {
            // Later fixes only move the existing marker; the circle stays where the first fix drew
            // it.
            locationMarker.setPosition(latLng);
        }
    }

    //绘制定位半径
    private void drawCircle(LatLng latLng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(transparentColor);
        options.strokeColor(strokeColor);
        options.center(latLng);
        options.radius(radius);
        aMap.addCircle(options);
    }

    //显示定位当前位置的marker
    private void showLocationMarker(LatLng position) {
        // Creates the marker only when none exists; an existing marker is not moved, so updates go
        // through setPosition.
        if (locationMarker == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.navi_map_gps_locked);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            MarkerOptions options = new MarkerOptions();
            options.icon(descriptor);
            // Anchor (0.5, 0.5) puts the icon's centre, not its bottom edge, on the location.
            options.anchor(0.5f, 0.5f);
            options.position(position);
            options.draggable(true);
            locationMarker = aMap.addMarker(options);
        }
    }
}
