/*
 * Runs continuous AMap location updates in a started service and publishes each result. Every
 * callback is posted on the default EventBus, and successful fixes also overwrite the public
 * static latitude and longitude. onCreate builds the client with its options and starts it.
 * onDestroy stops and destroys the client and cancels OkHttpUtils requests tagged with this
 * service. startIfNotRunning uses ServiceUtils to check, by name string, whether the service is
 * already running before starting it.
 */
package com.soldemex.trafficsound.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.soldemex.trafficsound.utils.LogUtil;
import com.soldemex.trafficsound.utils.ServiceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

public class GPSUpLoadService extends Service implements AMapLocationListener {

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption clientOption;
    private String tag = "GPSUpLoadService";

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    /**
     * Last successful fix. Both values stay 0.0 until the first success, and a failed fix leaves
     * the previous values in place.
     */
    public static double latitude, longitude;

    /**
     * ServiceUtils checks by the simple class name. Starting an already running service would only
     * call onStartCommand again, because location begins in onCreate.
     */
    public static void startIfNotRunning(Context context){
        if (!ServiceUtils.isRunning(context, "GPSUpLoadService")) {
            final Intent i = new Intent(context, GPSUpLoadService.class);
            context.startService(i);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log("定位服务创建");
        initLocationClient();
        // initLocationClient must run first, because it creates the client that startLocation
        // uses.
        startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log("定位服务启动");
        return super.onStartCommand(intent, flags, startId);
    }

    private void startLocation() {
        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    private void initLocationClient() {
        //初始化client
        try { locationClient = new AMapLocationClient(this.getApplicationContext()); } catch (Exception e) { throw new RuntimeException(e); }
        clientOption = createLocationOption();
        locationClient.setLocationOption(clientOption);
        locationClient.setLocationListener(this);
    }

    /**
     * Repeating mode: a fix about every 1000 ms, each network request times out after 30000 ms,
     * and address data is included.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(1000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // This setter is static, so the HTTP protocol applies to every AMap client in the process,
        // not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        return option;
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }
    private void destroyLocationClient() {
        // The null guard makes a repeated destroy harmless.
        if (null != locationClient) {
            stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocationClient();
        // Cancels any OkHttpUtils requests that used this service instance as their tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();

            } else {
                LogUtil.log("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Posted for every callback, successful or not, so subscribers must check the error code
        // themselves.
        EventBus.getDefault().post(aMapLocation);

    }

}
