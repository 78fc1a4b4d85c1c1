/*
 * Starts cycling navigation between two points passed as intent extras. onCreate reads the start
 * and end coordinates (each 0 if absent), attaches the navigation view as mapView and keeps the
 * screen awake. When the inherited naviEngine is ready, onInitNaviSuccess requests a ride route,
 * and onCalculateRouteSuccess starts navigation on it. Cancelling navigation finishes the
 * activity, and onDestroy releases the wake lock and restores the keyguard.
 */
package com.soldemex.trafficsound.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.map.BaseMapActivity;

public class RideRouteCalculateActivity extends BaseMapActivity implements
        AMapNaviViewListener {
    @BindView(R.id.navi_view)
    AMapNaviView navi_view;
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * 屏幕常亮相关
     */
    @SuppressWarnings("deprecation")
    private void setScreenWakeLock(boolean on) {
        if (on) {
            powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wakeLock.acquire();
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("unLock");
            keyguardLock.disableKeyguard();

        } else {
            keyguardLock.reenableKeyguard();
            wakeLock.release();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        ButterKnife.bind(this);
        startLat = getIntent().getDoubleExtra("lat", 0);
        startLng = getIntent().getDoubleExtra("lng", 0);
        endLat = getIntent().getDoubleExtra("endlat", 0);
        endLng = getIntent().getDoubleExtra("endlng", 0);

        // The same view as the navi_view field bound by ButterKnife; it is assigned to the
        // inherited mapView and given the saved state.
        mapView = (AMapNaviView) findViewById(R.id.navi_view);
        mapView.onCreate(savedInstanceState);
        mapView.setAMapNaviViewListener(this);

        setScreenWakeLock(true);
    }

    @Override
    protected void onDestroy() {
        setScreenWakeLock(false);
        super.onDestroy();
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        /**
         * 计算路线的起点坐标点
         */
        NaviLatLng mStartLatlng = new NaviLatLng(startLat, startLng);
        /**
         * 计算路线的终点坐标点
         * 地图上的精度单位是度（（纬度,经度））
         */
        NaviLatLng mEndLatlng = new NaviLatLng(endLat, endLng);
        naviEngine.calculateRideRoute(mStartLatlng, mEndLatlng);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Navigation starts only after a route has been calculated, never directly from onCreate.
        naviEngine.startNavi(1);
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {
        // Closing here runs onDestroy, which releases the wake lock and re-enables the keyguard.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    /**
     * 导航View监听回调
     */
    @Override
    public void onLockMap(boolean locked) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    // AMapNaviViewListener callbacks added by the served AMap navi SDK (10.0.800); not used here.
    @Override public void onMapTypeChanged(int mapType) {}
    @Override public void onNaviViewShowMode(int showMode) {}
}
