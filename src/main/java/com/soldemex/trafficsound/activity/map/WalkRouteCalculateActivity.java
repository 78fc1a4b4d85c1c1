/*
 * Runs walking navigation between two points passed in the launching intent. onCreate reads the
 * coordinates and sets up the navigation view. It records the saved playState preference, stops
 * any playback through DirectPlayService, and keeps the screen lit with the keyguard off.
 * naviEngine then drives the flow: a successful init starts route calculation, a found route
 * starts guidance, and cancelling the view finishes the activity. onDestroy undoes onCreate: it
 * releases the voice helper, resumes playback only if it was on, and drops the wake and keyguard
 * locks.
 */
package com.soldemex.trafficsound.activity.map;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.services.DirectPlayService;

public class WalkRouteCalculateActivity extends BaseMapActivity implements AMapNaviViewListener {

    double startLat, startLng, endLat, endLng;


    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    private PowerManager.WakeLock wakeLock;
    private PowerManager powerManager;
    boolean playStateOn;

    /**
     * true acquires a bright wake lock that also turns the screen on, and disables the keyguard.
     * false re-enables the keyguard and releases that lock using the objects the true call stored,
     * so false must come after a true call.
     */
    private void setScreenAwake(boolean fag) {
        if (fag) {
            powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock
                    (PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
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
        // Each missing extra falls back to 0, so an absent end point sends the route to latitude
        // 0, longitude 0.
        startLat = getIntent().getDoubleExtra("lat", 0f);
        startLng = getIntent().getDoubleExtra("lng", 0f);
        endLat = getIntent().getDoubleExtra("endlat", 0f);
        endLng = getIntent().getDoubleExtra("endlng", 0f);
        mapView = (AMapNaviView) findViewById(R.id.navi_view);
        mapView.onCreate(savedInstanceState);
        mapView.setAMapNaviViewListener(this);
        mapView.setNaviMode(1);
        // Read before playback is stopped, so onDestroy knows whether to restart it.
        playStateOn = SharedPrefs.getBoolean("playState");
        DirectPlayService.stopIfPlaying();
        setScreenAwake(true);
    }


    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Route calculation waits until the engine has started; its result arrives in
        // onCalculateRouteSuccess.
        naviEngine.calculateWalkRoute(new NaviLatLng(startLat, startLng), new NaviLatLng(endLat, endLng));
    }

    /***
     * 计算路线成功，开始导航
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        naviEngine.startNavi(1);
    }


    @Override
    public void onNaviSetting() {

    }


    @Override
    public void onNaviCancel() {
        // Finishing the activity runs onDestroy, which restores playback and the screen locks.
        finish();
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

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }


    @Override
    public void onDestroy() {
        VoicePlayHelper.release();
        if (playStateOn) {
            DirectPlayService.playIfStopped();
        }
        setScreenAwake(false);

        super.onDestroy();
    }

    // AMapNaviViewListener callbacks added by the served AMap navi SDK (10.0.800); not used here.
    @Override public void onMapTypeChanged(int mapType) {}
    @Override public void onNaviViewShowMode(int showMode) {}
}
