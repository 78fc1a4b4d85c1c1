/*
 * Shows one destination on an AMap map with live traffic, the user's position and the
 * straight-line distance between them, and lets the user pick a new destination or start
 * navigation. The first destination comes from intent extras. Later ones arrive through
 * onActivityResult from MapSearchActivity or through onPoiSearched, and each path updates endLat,
 * endLng, address and the texts and resets the drawing flags. Location fixes reach
 * onLocationChanged through EventBus, and hasCentered, isCityPending and distanceShown decide what
 * each fix still has to do. LocationHelper is started in onResume and destroyed in onDestroy,
 * where the EventBus registration made in initView is also removed.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.MapgoHereBean;
import com.soldemex.trafficsound.services.GPSUpLoadService;
import com.soldemex.trafficsound.utils.DistanceFormatter;
import com.soldemex.trafficsound.utils.LocationHelper;
import com.soldemex.trafficsound.utils.MapPointHelper;
import com.soldemex.trafficsound.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapResultActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener{
    private double endLat;
    private double endLng;
    private String searchKeyword;
    private String district;
    private String address;
    /**
     * True until the first successful fix replaces the default in city.
     */
    boolean isCityPending = true;
    private String city = "杭州";
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.result_mapview)
    MapView mapView;
    @BindView(R.id.tv_result_address)
    TextView tvResultAddress;
    @BindView(R.id.tv_result_explain)
    TextView tvResultExplain;
    @BindView(R.id.tv_point_distance)
    TextView tv_point_distance;
    @BindView(R.id.rela_road)
    RelativeLayout relaRoad;
    @BindView(R.id.rela_location)
    RelativeLayout relaLocation;
    @BindView(R.id.image_go_here)
    ImageView imageGoHere;
    @BindView(R.id.iv_lukuang)
    ImageView ivLukuang;

    /**
     * Zero means no fix yet; the distance check treats a zero coordinate as missing.
     */
    private double currentLat=0;
    private double currentLng=0;
    /**
     * Set once a fix has drawn the marker; the location button reads it to decide whether to force
     * a redraw.
     */
    boolean hasLocated;
    /**
     * When true, the first fix for a destination draws the marker but leaves the camera on the
     * destination.
     */
    boolean fromSearch;
    /**
     * When true, the next fix writes the current address and district into the texts, then clears
     * itself.
     */
    boolean showAddressOnLocate;

    /**
     * Rebuilt from each successful POI search result.
     */
    List<MapgoHereBean> nearbyPois = new ArrayList<>();

    LocationHelper locationHelper;
    MapPointHelper mapPointHelper;
    /**
     * False means the next fix must add the accuracy circle and marker; each change of destination
     * resets it.
     */
    boolean hasCentered;
    AMap aMap;
    Circle accuracyCircle;
    Marker locationMarker;
    /**
     * Reset on each new destination so the next fix recomputes the distance.
     */
    boolean distanceShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onLocationChanged receive fixes; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mapPointHelper = new MapPointHelper(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get each lifecycle call from the activity; here it receives the saved
        // state, and later calls follow in onResume, onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyTrafficStyle myTrafficStyle = new MyTrafficStyle();
        myTrafficStyle.setSeriousCongestedColor(0xff92000a); // 设置严重拥堵区域颜色
        myTrafficStyle.setCongestedColor(0xffea0312); // 设置拥堵区域颜色
        myTrafficStyle.setSlowColor(0xffff7508); // 设置缓行区域颜色
        myTrafficStyle.setSmoothColor(0xff00a209); // 设置畅通区域颜色

        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setMyTrafficStyle(myTrafficStyle);

        aMap.setTrafficEnabled(true);

        // getExtras returns null when the intent has no extras, and getInt then throws; a type
        // other than 1 or 2 leaves the screen without a destination.
        Bundle bundle = getIntent().getExtras();
        int type = bundle.getInt("type", 0);
        // Type 1 also plots the destination and sets fromSearch so the first fix does not move the
        // camera away; type 2 only fills the texts. Missing coordinates default to 0, which the
        // distance check treats as unset.
        if (type == 1) {
            address = bundle.getString("content");
            endLat = bundle.getDouble("lat", 0);
            endLng = bundle.getDouble("lng", 0);
            district = bundle.getString("district");
            tvAddress.setText(address);
            tvResultAddress.setText(address);
            tvResultExplain.setText(district);
            hasCentered = false;
            locationMarker=null;
            fromSearch = true;
            mapPointHelper.showPoint(aMap, new LatLng(endLat, endLng), true);
        } else if (type == 2) {
            address = bundle.getString("content");
            endLat = bundle.getDouble("lat", 0);
            endLng = bundle.getDouble("lng", 0);
            String detail = bundle.getString("detail");
            tvAddress.setText(address);
            tvResultAddress.setText(address);
            tvResultExplain.setText(detail);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the one used by the tv_address click; data is read without a null
        // check for this pair.
        if (requestCode == 3 && resultCode == 3) {
            searchKeyword = data.getStringExtra("content");
            // The character class removes each '(', ')' and '|', so "Mall(North)" becomes
            // "MallNorth"; searchKeyword keeps the unstripped text, which onPoiSearched compares
            // against.
            String tempStr = searchKeyword.replaceAll("[\\(|\\)]", "");
            distanceShown = false;
            hasCentered =false;
            address = tempStr;
            // parseDouble throws NumberFormatException for non-numeric text and
            // NullPointerException for a missing extra.
            endLat = Double.parseDouble(data.getStringExtra("latitude"));
            endLng = Double.parseDouble(data.getStringExtra("longitude"));
            district = data.getStringExtra("district");
            // Picking the fixed current-location label keeps the existing overlays and defers the
            // texts to the next fix. That fix adds another accuracy circle, keeps the existing
            // marker because locationMarker is not nulled, and moves the camera because fromSearch
            // is false.
            if (tempStr.equals("我的位置")) {
                fromSearch=false;
                showAddressOnLocate=true;
            } else {
                tvAddress.setText(address);

                tvResultAddress.setText(address);
                tvResultExplain.setText(district);
                // clear removes every overlay, the marker included, so locationMarker is nulled to
                // let the next fix create a new one.
                aMap.clear();
                hasCentered = false;
                locationMarker = null;
                fromSearch = true;
                mapPointHelper.showPoint(aMap, new LatLng(endLat, endLng), true);

            }
        }
    }

    /**
     * The generated binding calls this for all five clickable views; the switch tells them apart
     * by id.
     */
    @OnClick({R.id.image_back, R.id.tv_address, R.id.rela_road, R.id.rela_location, R.id.image_go_here})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_address:
                Intent intent9 = new Intent(context, MapSearchActivity.class);
                intent9.putExtra("type", 3);
                intent9.putExtra("searchName", tvAddress.getText().toString().trim());
                // The result returns through onActivityResult with request code 3.
                startActivityForResult(intent9, 3);
                break;
            case R.id.rela_road:
                // Flips the traffic layer and swaps the icon to match its new state.
                if (aMap.isTrafficEnabled()) {
                    aMap.setTrafficEnabled(false);
                    ToastUtils.show(context, "关闭实时路况");
                    ivLukuang.setImageResource(R.drawable.lukuang_g);
                } else {
                    aMap.setTrafficEnabled(true);
                    ToastUtils.show(context, "开启并更新实时路况");
                    ivLukuang.setImageResource(R.drawable.navi_load);
                }
                break;
            case R.id.rela_location:
                // Without a fix yet, resetting hasCentered lets the first fix draw the marker. The
                // camera moves to the coordinates held in GPSUpLoadService at zoom 12, not to
                // currentLat and currentLng.
                if (!hasLocated) {
                    hasCentered = false;
                }

                LatLng latLng = new LatLng(GPSUpLoadService.latitude, GPSUpLoadService.longitude);
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 12);
                aMap.moveCamera(update);

                break;
            case R.id.image_go_here:
                // Passes the current destination; before one is set these are 0 and address may be
                // null.
                Intent intent4 = new Intent(context, NaviMapActivity.class);
                intent4.putExtra("endLat", endLat);
                intent4.putExtra("endLng", endLng);
                intent4.putExtra("endAddress", address);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Creates the marker only when none exists, so later calls with another position do nothing.
     * Anchor 0.5, 0.5 centres the icon on the point.
     */
    private void addCurrentMarker(LatLng latLng) {
        if (locationMarker == null) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.navi_map_gps_locked));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(bitmapDescriptor);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(latLng);
            markerOptions.draggable(true);
            this.locationMarker = aMap.addMarker(markerOptions);
        }
    }

    /**
     * Adds a new circle on every call; accuracyCircle keeps only the latest one, and older circles
     * remain until aMap.clear runs.
     */
    private void addAccuracyCircle(LatLng latLng, double accuracy) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(COLOR_NAVY);
        options.strokeColor(COLOR_BLUE);
        options.center(latLng);
        options.radius(accuracy);
        accuracyCircle = aMap.addCircle(options);
    }


    /**
     * Runs on the main thread for each AMapLocation posted to EventBus; a null location or a
     * non-success error code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            String currentaddress = location.getAddress();
            String currentdistrict = location.getDistrict();
            currentLat=currentLatLng.latitude;
            currentLng=currentLatLng.longitude;
            if (!hasCentered) {
                hasCentered = true;
                // The radius is a fixed 2000 metres and does not depend on the fix.
                addAccuracyCircle(currentLatLng, 2000);
                addCurrentMarker(currentLatLng);
                // addCurrentMarker must run first so the helper receives the current marker.
                locationHelper.setMarker(locationMarker);
                locationHelper.setMarker(locationMarker);
                if (!fromSearch) {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(currentLatLng, 12);
                    aMap.moveCamera(update);
                }
                hasLocated = true;
            }
            // city is taken from the first successful fix only.
            if (isCityPending) {
                city = location.getCity();
                isCityPending = false;
            }
            if (showAddressOnLocate) {
                tvAddress.setText(currentaddress);
                tvResultAddress.setText(currentaddress);
                tvResultExplain.setText(currentdistrict);
                showAddressOnLocate=false;
            }

            if (distanceShown == false) {
                // All four coordinates must be non-zero. The float distance is truncated to whole
                // metres, so 1469.8 becomes 1469 before formatting.
                if (endLat != 0 && endLng != 0 && currentLng != 0 && currentLat != 0) {
                    int distance = (int) AMapUtils.calculateLineDistance(new LatLng(endLat, endLng), new LatLng(currentLat, currentLng));
                    String shortPointDistance = DistanceFormatter.format(distance);
                    tv_point_distance.setText("距离" + shortPointDistance);
                    distanceShown = true;
                }
            }
        }
    }


    /**
     * Starts location updates on every resume and creates the helper on first use.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (locationHelper != null) {
            locationHelper.start();
        } else {
            locationHelper = new LocationHelper(context);
            locationHelper.start();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * The helper and the map view are torn down before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (locationHelper != null) {
            locationHelper.destroy();
        }
        mapView.onDestroy();
        super.onDestroy();


        //注销此页面
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adopts as the new destination the first POI whose address equals searchKeyword exactly, with
     * the same reset steps as onActivityResult; with no match the destination is unchanged.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                // Cleared before filling, even when the new result is empty, so entries from an
                // earlier search never mix in.
                nearbyPois.clear();
                if (poiItems.size() > 0) {
                    for (int j = 0; j < poiItems.size(); ++j) {
                        String title = poiItems.get(j).getTitle();
                        LatLonPoint poiLatLng = poiItems.get(j).getLatLonPoint();
                        String snippet = poiItems.get(j).getSnippet();
                        nearbyPois.add(new MapgoHereBean(poiLatLng.getLatitude(), poiLatLng.getLongitude(), title, snippet));

                    }
                }
                for (int i1 = 0; i1 < nearbyPois.size(); i1++) {
                    String poiAddress = nearbyPois.get(i1).getAddress();
                    // This local shadows the district field, which keeps its old value.
                    String district = nearbyPois.get(i1).getDistrict();
                    if(poiAddress.equals(searchKeyword)){
                        address = poiAddress;
                        endLat = nearbyPois.get(i1).getLat();
                        endLng = nearbyPois.get(i1).getLng();
                        tvAddress.setText(address);
                        tvResultAddress.setText(address);
                        tvResultExplain.setText(district);
                        aMap.clear();
                        hasCentered = false;
                        locationMarker = null;
                        fromSearch = true;
                        mapPointHelper.showPoint(aMap, new LatLng(endLat, endLng), true);
                        // Returning on the first match means later POIs with the same address are
                        // ignored.
                        return;
                    }

                }
            }
        }
    }

    /**
     * Single POI lookups get no handling; the callback is empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
