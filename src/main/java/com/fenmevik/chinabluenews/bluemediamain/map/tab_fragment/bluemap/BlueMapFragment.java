/*
 * Hosts the clickable province map and a sliding panel that shows the column list of the picked
 * location. A tap on a map pin reaches the listener built in bindData. That listener reuses or
 * creates one BlueLocationColumnListFragment per location name, switches the child container to it
 * and slides the panel up. A tap on empty map, the hide button, or a no-data event from a column
 * fragment slides the panel down and clears the map selection. Locations reported as empty are
 * kept in a list, so later taps on them show a toast instead of opening the panel.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;

import top.onecity.lxh.baselibrary.FragmentManagerHelper;
import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;

public class BlueMapFragment extends BaseFragment {

    private MapView mMapView;
    private IMapLocationClicked mapLocationClicked;
    /**
     * Caches column fragments by location name. It is created on the first tap, so each location
     * keeps its fragment and state between switches.
     */
    private HashMap<String , Fragment> fragmentHashMap;
    /**
     * Names come from type-5 bus events. Once a name is in this list, that location is not opened
     * again while this fragment lives.
     */
    private ArrayList<String> mNoDataLocationList = new ArrayList<>();
    private FragmentManagerHelper mFragmentManagerHelper;

    private LinearLayout mLocationColumnListRoot;
    /**
     * hideLocationColumnList posts this 600 ms after the 500 ms slide starts, so the panel turns
     * GONE only once the slide has ended.
     */
    private final Runnable mHideLocationRootRunnable = () -> mLocationColumnListRoot.setVisibility(View.GONE);

    public static BlueMapFragment newInstance() {
        return new BlueMapFragment();
    }


    @Override
    public void bindData() {
        mMapView = (MapView) findViewById(R.id.blue_mapview);
        mapLocationClicked =  locationName -> {
            // MapView sends an empty name for a tap outside every pin.
            if (TextUtils.isEmpty(locationName)){
                hideLocationColumnList();
                return;
            }

            if(mNoDataLocationList.contains(locationName)){
                if(mLocationColumnListRoot.getVisibility() == View.VISIBLE){
                    hideLocationColumnList();
                }
                CustomViewToastUtils.ToastMessage("暂无数据");
                return;
            }

            if(fragmentHashMap == null){
                fragmentHashMap = new HashMap<>();
            }
            if(fragmentHashMap.keySet().contains(locationName)){
                mFragmentManagerHelper.switchFragment(fragmentHashMap.get(locationName));
            }else{
                BlueLocationColumnListFragment fragment = BlueLocationColumnListFragment.newInstance(locationName);
                fragmentHashMap.put(locationName , fragment);
                mFragmentManagerHelper.switchFragment(fragmentHashMap.get(locationName));
            }

            // translationY is 0 only when the panel is fully shown. A panel that is gone or still
            // sliding out (for example at translationY 250 mid-animation) is brought back.
            if(mLocationColumnListRoot.getVisibility()  == View.GONE || mLocationColumnListRoot.getTranslationY() != 0){
                onShow();
            }
        };
        // The listener is attached before mLocationColumnListRoot and mFragmentManagerHelper are
        // assigned. That works because taps arrive later; the direct call at the end of this
        // method must stay after both assignments.
        mMapView.setLocationSelectListener(mapLocationClicked);
        mLocationColumnListRoot = (LinearLayout) findViewById(R.id.bluemap_location_root);
        mFragmentManagerHelper = new FragmentManagerHelper(getChildFragmentManager() , R.id.bluemap_location);

        findViewById(R.id.hide_bluemap_location_categ).setOnClickListener(v -> {
            hideLocationColumnList();
        });

        // The key and type 5 pair with BlueLocationColumnListFragment.noData, which posts the
        // location name as the message.
        RxBus.getInstanceBus().registerRxBus("LOCATION_NO_DATA_KEY", MsgEvent.class,
                (event) -> {
                    if (event.getType() == 5) {
                        hideLocationColumnList();
                        mNoDataLocationList.add(event.getMsg());
                    }
                });

        //定位跳转
        if (!TextUtils.isEmpty(NewsApplication.getCity())) {
            // Only the first two characters are matched against pin labels, e.g. "杭州市" becomes
            // "杭州". A one-character value would throw StringIndexOutOfBoundsException.
            String city = NewsApplication.getCity().substring(0, 2);
            mMapView.setSelectedCity(city);
            mapLocationClicked.onClick(city);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onShow() {
        // Cancelling the pending hide stops a recent hideLocationColumnList from setting GONE
        // after the panel has been reopened.
        mLocationColumnListRoot.removeCallbacks(mHideLocationRootRunnable);
        mLocationColumnListRoot.setVisibility(View.VISIBLE);
        mLocationColumnListRoot.animate().translationY(0).setDuration(500).start();
    }

    public void hideLocationColumnList() {
        // reset clears the map's selected city, so no pin stays highlighted.
        mMapView.reset();

        // The panel slides down 500 px over 500 ms and stays VISIBLE until the delayed runnable
        // runs.
        mLocationColumnListRoot.animate().translationY(500).setDuration(500).start();
        mLocationColumnListRoot.removeCallbacks(mHideLocationRootRunnable);
        mLocationColumnListRoot.postDelayed(mHideLocationRootRunnable, 600);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blue_map;
    }
}
