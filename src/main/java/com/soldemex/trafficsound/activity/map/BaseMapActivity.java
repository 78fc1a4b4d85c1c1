/*
 * Base for navigation screens: onCreate sets up the shared NaviHelper, gets the AMapNavi engine
 * and registers both the activity and the helper as navigation listeners. The listener callbacks
 * are mostly empty, for subclasses to override. The few that are not log a route failure, toast an
 * init failure, or toast and log which parallel road the vehicle is on. Lifecycle calls are
 * forwarded to mapView, and onDestroy stops and destroys the engine and then the helper.
 */
package com.soldemex.trafficsound.activity.map;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.soldemex.trafficsound.helper.NaviHelper;

public class BaseMapActivity extends Activity implements AMapNaviListener {

    protected NaviHelper naviHelper;
    protected AMapNavi naviEngine;
    /**
     * Never assigned here; onResume, onPause and onDestroy all call it, so a subclass must set it
     * before the first onResume.
     */
    protected AMapNaviView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The helper is obtained with the application context and initialised before the engine is
        // created.
        naviHelper = NaviHelper.getInstance(getApplicationContext());
        naviHelper.init();
        // A failure to create the engine is rethrown as IllegalStateException with the cause
        // attached, so the activity cannot go on without an engine.
        try { naviEngine = AMapNavi.getInstance(getApplicationContext()); } catch (Exception e) { throw new IllegalStateException("Navigation engine could not be created", e); }
        naviEngine.addAMapNaviListener(this);
        // Both listeners get the same engine events; the helper's handling runs alongside any
        // subclass overrides.
        naviEngine.addAMapNaviListener(naviHelper);

        // Sets the speed of simulated navigation runs to 75.
        naviEngine.setEmulatorNaviSpeed(75);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Navigation is stopped before the engine is destroyed, and the helper is torn down last.
        naviEngine.stopNavi();
        naviEngine.destroy();
        naviHelper.destroy();
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int arg0) {
    }

    /**
     * Logs only a separator and a pointer to the error-code list; the error code itself is not
     * logged.
     */
    @Override
    public void onCalculateRouteFailure(int arg0) {
        Log.e("dm", "--------------------------------------------");
        Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");
    }

    @Override
    public void onCalculateRouteSuccess(int[] arg0) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onGetNavigationText(int arg0, String arg1) {
    }

    @Override
    public void onGetNavigationText(String arg0) {
    }

    @Override
    public void onGpsOpenStatus(boolean arg0) {
    }

    /**
     * The only feedback when the navigation engine fails to start.
     */
    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int arg0) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation arg0) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo arg0) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] naviTrafficFacilityInfo) {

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


    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
        // Type 0 toasts and returns at once; 1 and 2 are tested separately, and any other value
        // shows nothing.
        if (parallelRoadType == 0) {
            Toast.makeText(BaseMapActivity.this, "当前在主辅路过渡", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主辅路过渡");
            return;
        }
        if (parallelRoadType == 1) {
            Toast.makeText(BaseMapActivity.this, "当前在主路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主路");
        }
        if (parallelRoadType == 2) {
            Toast.makeText(BaseMapActivity.this, "当前在辅路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在辅路");
        }
    }

    // AMapNaviListener callbacks added by the served AMap navi SDK (10.0.800); not used here.
    @Override public void updateIntervalCameraInfo(AMapNaviCameraInfo startCamera, AMapNaviCameraInfo endCamera, int status) {}
    @Override public void showModeCross(com.amap.api.navi.model.AMapModelCross modelCross) {}
    @Override public void hideModeCross() {}
    @Override public void showLaneInfo(AMapLaneInfo laneInfo) {}
    /**
     * The result-object overloads are empty, unlike onCalculateRouteFailure(int), which logs.
     */
    @Override public void onCalculateRouteSuccess(com.amap.api.navi.model.AMapCalcRouteResult result) {}
    @Override public void onCalculateRouteFailure(com.amap.api.navi.model.AMapCalcRouteResult result) {}
    @Override public void onNaviRouteNotify(com.amap.api.navi.model.AMapNaviRouteNotifyData data) {}
    @Override public void onGpsSignalWeak(boolean weak) {}
}
