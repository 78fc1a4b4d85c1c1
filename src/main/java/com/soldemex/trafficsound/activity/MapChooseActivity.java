/*
 * Lets the user pick a point on an AMap map and returns it, with its address, to the calling
 * screen. A map tap stores the coordinates and starts an asynchronous reverse-geocode.
 * onRegeocodeSearched then puts the queried point's latitude, longitude and formatted address into
 * a result Intent with result code 2 and finishes. Meanwhile LocationHelper is started, and
 * location fixes arriving over EventBus draw a marker and an accuracy circle at the device
 * position, centring the camera on the first fix. The MapView receives the activity's lifecycle
 * calls, as the AMap SDK requires.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.utils.LocationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapChooseActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Taken from mapView once in onCreate and null before that.
     */
    AMap map;
    @BindView(R.id.choose_mapview)
    MapView mapView;
    /**
     * False until the first successful fix. It decides whether onLocationChanged creates the
     * overlays or only moves them.
     */
    boolean located;
    LocationHelper tracker;
    /**
     * Written on each tap, but onRegeocodeSearched does not read them.
     */
    private double latitude, longitude;
    GeocodeSearch geocodeSearch;

    Marker locationMarker;//位置标记
    Circle accuracyCircle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_choose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for the AMapLocation events handled by onLocationChanged. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before getMap is called.
        mapView.onCreate(savedInstanceState);
        if (map == null) {
            map = mapView.getMap();
        }
        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The tap's coordinates are stored as the latest tap. The result returns the point
                // of the query it answers, so each address stays paired with its own tap.
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                searchAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
            }
        });

        try { geocodeSearch = new GeocodeSearch(this); } catch (Exception e) { e.printStackTrace(); }
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Location starts here and again on every onResume. Fixes are handled only by the EventBus
        // subscriber below.
        tracker = new LocationHelper(context);
        //显示位置
        if(tracker!=null){
            tracker.startLocation();
        }
    }

    /**
     * Sends one asynchronous reverse-geocode whose answer comes to onRegeocodeSearched. Rapid taps
     * each send a query, and the first successful answer finishes the screen.
     */
    public void searchAddress(LatLonPoint latLng) {
        /**
         * point 中心点
         * radius 范围
         * latlongtype 坐标系
         */
        RegeocodeQuery query = new RegeocodeQuery(latLng, 500,
                GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if(tracker!=null){
            tracker.startLocation();
        }else{
            tracker = new LocationHelper(context);
            if(tracker!=null){
                tracker.startLocation();
                // A newly created tracker is handed the marker drawn earlier, if one exists and
                // the tracker has none.
                if(tracker.getMarker() == null && locationMarker !=null){
                    tracker.setMarker(locationMarker);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the bundle it later receives in onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tracker != null) {
            // The tracker is destroyed before the MapView, and EventBus is unregistered last.
            tracker.destroy();
        }
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any code but AMap's success code, or a missing address, ignores the tap and keeps the
        // screen open.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null || regeocodeResult.getRegeocodeAddress().getFormatAddress() == null) {
            return;
        }
        String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        Intent intent = new Intent();
        LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
        intent.putExtra("lat", point.getLatitude());
        intent.putExtra("lng", point.getLongitude());
        intent.putExtra("address", addressName);
        // The result code is 2, with extras lat and lng as doubles and address as a String. A
        // caller must check for 2, not RESULT_OK.
        setResult(2, intent);
        finish();
    }

    /**
     * Only successful fixes are used. Example: the first fix at 30.27, 120.15 adds a circle of
     * radius 2000 and the marker there, passes the marker to tracker and moves the camera to zoom
     * 12. Each later fix just moves both overlays to the new point and keeps the 2000 radius.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation aMapLocation) {
        //取到返回的定位信息
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

            LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

            if (!located) {
                located = true;
                addAccuracyCircle(location, 2000.0d);
                addLocationMarker(location);
                tracker.setMarker(locationMarker);
                tracker.setMarker(locationMarker);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12f));
            } else {
                accuracyCircle.setCenter(location);
                accuracyCircle.setRadius(2000.0d);
                locationMarker.setPosition(location);
            }
        }
    }

    private void addLocationMarker(LatLng latLng) {
        // Only the first call adds a marker. Later calls leave the existing one untouched.
        if (locationMarker == null) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.navi_map_gps_locked));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(bitmapDescriptor);
            // Anchor 0.5, 0.5 centres the icon on the point instead of hanging it above it.
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(latLng);
            markerOptions.draggable(true);
            locationMarker = map.addMarker(markerOptions);
        }
    }

    /**
     * Each call adds a new circle and replaces the reference, so it is called only once, on the
     * first fix.
     */
    private void addAccuracyCircle(LatLng latLng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(COLOR_NAVY);
        options.strokeColor(COLOR_BLUE);
        options.center(latLng);
        options.radius(radius);
        accuracyCircle = map.addCircle(options);
    }

}
