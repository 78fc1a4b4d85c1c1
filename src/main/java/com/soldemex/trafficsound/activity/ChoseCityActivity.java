/*
 * Shows a fixed list of twelve labels in a three-column grid and returns the tapped one to the
 * calling activity. initCities must run before initList, because the adapter's bind code and its
 * click handler both read cities and selectedPositions. A tap stores its position and repaints the
 * grid, and getSelectedCities then turns the stored positions into names for the result.
 * Separately, location events posted on the EventBus fill in tvCity.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoseCityActivity extends BaseActivity {

    @BindView(R.id.title)
    HeaderBar title;

    @BindView(R.id.city_list)
    RecyclerView cityRecyclyeView;

    @BindView(R.id.tv_city)
    TextView tvCity;

    List<String> cities;

    com.zhy.adapter.recyclerview.CommonAdapter<String> cityAdapter;

    // selected positions in cities; -1 marks an empty slot
    private int[] selectedPositions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chosecity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without this registration onLocationChanged never receives the AMapLocation events
        // posted to the default bus.
        EventBus.getDefault().register(this);
        initTitle();
        initCities();
        initList();
    }

    void initTitle(){
        title.setTitle(getString(R.string.city_title));
    }

    private void initCities() {
        cities = new ArrayList<>();
        cities.add("头条");
        cities.add("杭州市");
        cities.add("宁波市");
        cities.add("温州市");
        cities.add("绍兴市");
        cities.add("湖州市");
        cities.add("嘉兴市");
        cities.add("金华市");
        cities.add("台州市");
        cities.add("丽水市");
        cities.add("舟山市");
        cities.add("衢州市");
        // With one slot, at most one city can be selected at a time; a longer array would allow
        // several, and getSelectedCities would return them in slot order.
        selectedPositions = new int[1];
        for (int i = 0; i < selectedPositions.length; i++) {
            selectedPositions[i] = -1;
        }
    }

    private void initList() {
        // Three columns, scrolling vertically, not reversed.
        final GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3,LinearLayoutManager.VERTICAL,false);
        cityAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<String>(context, R.layout.item_select_city, cities) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String o, int position) {
                // Each bind first resets the cell to the unselected look, because a recycled
                // holder would otherwise keep the selected styling of an earlier position.
                holder.setText(R.id.tv_hobby_tag,o);
                holder.setTextColor(R.id.tv_hobby_tag,getResources().getColor(R.color.base_black));
                holder.setBackgroundRes(R.id.tv_hobby_tag,R.drawable.shape_select_city);
                // Only a position stored in a slot gets the white-on-selected styling; the -1
                // marker never matches a real adapter position.
                for (int i = 0; i < selectedPositions.length; i++) {
                    if (selectedPositions[i] == position) {
                        holder.setTextColor(R.id.tv_hobby_tag, getResources().getColor(R.color.white));
                        holder.setBackgroundRes(R.id.tv_hobby_tag, R.drawable.shape_hobby_select);
                    }
                }
            }
        };

        cityAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the position that is already stored clears its slot first.
                for (int i = 0; i < selectedPositions.length; i++) {
                    if (selectedPositions[i] == position) {
                        selectedPositions[i] = -1;
                        cityAdapter.notifyDataSetChanged();
                    }
                }


                // Every slot is then set to the tapped position, so a tap always ends with that
                // cell selected; for example, tapping index 2 leaves selectedPositions as {2}
                // whatever was stored before.
                for (int i = 0; i < selectedPositions.length; i++) {
                    selectedPositions[i] = position;
                    cityAdapter.notifyDataSetChanged();
                }

                List<String> selectCities = getSelectedCities();
                if (selectCities.size() != 0) {

                    Intent intent = new Intent();
                    intent.putExtra("data", selectCities.get(0));
                    // Result code 2 carries the name under "data", so the caller must test for 2
                    // rather than RESULT_OK.
                    setResult(2, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        cityRecyclyeView.setAdapter(cityAdapter);
        cityRecyclyeView.setLayoutManager(gridLayoutManager);
    }

    public List<String> getSelectedCities() {
        List<String> selectCities = new ArrayList<>();
        // Slots holding -1 are skipped, so an untouched selection gives an empty list; each stored
        // index must lie within cities, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < selectedPositions.length; i++) {
            if (selectedPositions[i] == -1) {
                continue;
            }
            selectCities.add(cities.get(selectedPositions[i]));
        }
        return selectCities;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            // Only a successful fix with a non-null city name updates the label; a null location
            // or any other error code is ignored.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                aMapLocation.getLatitude();
                aMapLocation.getLongitude();
                aMapLocation.getAddress();
                String city = aMapLocation.getCity();
                aMapLocation.getProvince();


                    if (city == null) {
                        return;
                    }
                    if (tvCity != null) {
                        tvCity.setText(city);
                    }

            }

        }

    }

}
