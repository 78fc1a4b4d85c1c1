/*
 * Shows place-search results for a keyword as a list over an AMap map. The keyword arrives in the
 * content extra, is shown in tv_address and is sent as an asynchronous PoiSearch bounded by the
 * city field. onPoiSearched rebuilds the shared results list that the adapter displays. Tapping a
 * row opens MapResultActivity for that place, and tapping the address text opens MapSearchActivity
 * to choose a new keyword, which reruns the search. Location fixes over EventBus mark the device
 * on the map once and keep city current for later searches.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.MapResultListAdapter;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.ResultListBean;
import com.soldemex.trafficsound.utils.LocationHelper;
import com.soldemex.trafficsound.view.slid.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapListResultActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    private MapResultListAdapter adapter;
    AMap aMap;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.listViewMap)
    RecyclerView listViewMap;
    @BindView(R.id.mapview)
    TextureMapView mapview;
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;
    @BindView(R.id.tv_address)
    TextView tv_address;

    Marker locationMarker;//位置标记
    Circle accuracyCircle;
    LocationHelper tracker;
    boolean located;
    /**
     * City that bounds every search. It starts with this default and is overwritten by each
     * successful fix, so only searches sent after a fix use the device's city.
     */
    private String city = "杭州";
    /**
     * Passed to the adapter at construction and refilled in place by onPoiSearched rather than
     * replaced.
     */
    private List<ResultListBean> results = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_list_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        String content = null;
        // A missing extra becomes an empty keyword.
        if (getIntent().getStringExtra("content") == null) {
            content = "";
        } else {
            content = getIntent().getStringExtra("content");
        }
        tv_address.setText(content);
        searchPois(content);
        initResultList();
    }

    private void initResultList() {
        adapter = new MapResultListAdapter(context, results);
        listViewMap.setLayoutManager(new LinearLayoutManager(context));
        listViewMap.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, View v) {
                // The row position indexes results directly, which relies on the adapter showing
                // this same list in the same order. The new screen is told type 2.
                startActivity(new Intent(context, MapResultActivity.class)
                        .putExtra("content", results.get(pos).getTitle())
                        .putExtra("lat", results.get(pos).getLat())
                        .putExtra("lng", results.get(pos).getLng())
                        .putExtra("detail", results.get(pos).getDetail())
                        .putExtra("type", 2));
            }
        });
    }

    /**
     * The parameter is the search keyword despite its name. this.city supplies the city bound, and
     * the empty string leaves the category open.
     */
    protected void searchPois(String city) {
        PoiSearch.Query query = new PoiSearch.Query(city, "", this.city);
        this.poiQuery = query;
        // Only the first page, of up to 25 places, is requested, and no further pages are fetched.
        query.setPageSize(25);
        PoiSearch poiSearch = null; try { poiSearch = new PoiSearch(this, this.poiQuery); } catch (Exception e) { e.printStackTrace(); }
        this.poiSearch = poiSearch;
        // If constructing PoiSearch threw, the exception is printed, no search is sent and the
        // list keeps its previous contents.
        if (poiSearch == null) {
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets onCreate with the saved state before getMap. The other lifecycle
        // methods below forward to it as well.
        mapview.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (aMap == null) {
            aMap = mapview.getMap();
        }
    }

    /**
     * One handler serves both bound views, told apart by id.
     */
    @OnClick({R.id.image_back, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                return;
            case R.id.tv_address:
                Intent intent = new Intent(context, MapSearchActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("searchName", this.tv_address.getText().toString().trim());
                // Request code 1. onActivityResult acts only when the search screen also returns
                // result code 1.
                startActivityForResult(intent, 1);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: MapSearchActivity returns code 1 with content set, so the text replaces
        // tv_address and a new search runs with the current city. Any other code, such as from a
        // back press, changes nothing.
        if (requestCode == 1 && resultCode == 1) {
            String content = data.getStringExtra("content");
            this.tv_address.setText(content);
            searchPois(content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
        if (tracker != null) {
            tracker.startLocation();
        } else {
            // A tracker created here is started at once.
            tracker = new LocationHelper(context);
            tracker.startLocation();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tracker != null) {
            tracker.destroy();
        }
        mapview.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A non-success code leaves everything as it is. On success the old rows are replaced only
     * when the page holds at least one place. An empty page leaves the previous results on screen,
     * though the adapter is told to refresh in both cases. Each place becomes a row of its title,
     * its administrative area name as detail, and its coordinates.
     */
    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                ArrayList<PoiItem> poiItem = result.getPois();
                if (poiItem.size() > 0) {
                    results.clear();
                    for (PoiItem item : poiItem) {
                        String title = item.getTitle();
                        LatLonPoint point = item.getLatLonPoint();
                        String detail = item.getAdName();
                        results.add(new ResultListBean(title, detail, point.getLatitude(), point.getLongitude()));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Single-place lookups are never requested, so nothing is handled here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }

    /**
     * Called once, on the first fix. The circle is not moved afterwards.
     */
    private void addAccuracyCircle(LatLng latLng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(COLOR_NAVY);
        options.strokeColor(COLOR_BLUE);
        options.center(latLng);
        options.radius(radius);
        accuracyCircle = aMap.addCircle(options);
    }

    private void addLocationMarker(LatLng latLng) {
        if (locationMarker == null) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.navi_map_gps_locked));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(bitmapDescriptor);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(latLng);
            markerOptions.draggable(true);
            locationMarker = aMap.addMarker(markerOptions);
        }
    }

    /**
     * Only successful fixes count. Every one updates city. The first also draws the 2000-radius
     * circle and the marker, hands the marker to tracker and zooms to level 12. Later fixes leave
     * both overlays where they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation aMapLocation) {
        //取到返回的定位信息
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

            LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMapLocation.getAddress();
            aMapLocation.getDistrict();
            city = aMapLocation.getCity();
            if (!located) {
                located = true;
                addAccuracyCircle(location, 2000.0d);
                addLocationMarker(location);
                tracker.setMarker(locationMarker);
                tracker.setMarker(locationMarker);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12f));
            }
        }
    }

}
