/*
 * Wraps an AMap location client that is built on the first start and asks for high-accuracy fixes
 * every 5 seconds. Each successful fix moves the marker held in the field. setMarker can be called
 * before or after starting, because the listener reads the field on every fix. destroy stops and
 * releases the client and forgets the marker, so a later start builds a new client.
 */
package com.soldemex.trafficsound.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Keeps a map marker on the device's position: once started, each location fix moves the
 * marker (when one is set).
 */
public class LocationHelper {

    private final Context context;
    private AMapLocationClient client;
    private Marker marker;

    public LocationHelper(Context context) {
        // Only the application context is kept, not the screen that was passed in.
        this.context = context.getApplicationContext();
    }

    public void startLocation() {
        // The client and its listener are set up once; later calls only restart it.
        if (client == null) {
            try {
                client = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
                // If creation fails, nothing starts and client stays null, so the next call tries
                // again.
                return;
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The interval is in milliseconds, giving a fix every 5 seconds.
            option.setInterval(5000);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                // Failed fixes and fixes that arrive while no marker is set are ignored.
                if (marker != null && location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    marker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            });
        }
        client.startLocation();
    }

    public void start() {
        startLocation();
    }

    public void destroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            // Nulled so a later start builds a fresh client instead of reusing a destroyed one.
            client = null;
        }
        marker = null;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setLocationMarker(Marker marker) {
        setMarker(marker);
    }

    public Marker getMarker() {
        return marker;
    }

    /**
     * Returns the marker, not a location.
     */
    public Marker getLocation() {
        return marker;
    }
}
