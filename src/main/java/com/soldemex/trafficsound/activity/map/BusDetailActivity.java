/*
 * Shows the transfer steps of one bus route. initView reads the BusPath passed under "bus_path",
 * sets the header title and fills the list with a BusSegmentListAdapter built from the path's
 * steps.
 */
package com.soldemex.trafficsound.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.amap.api.services.route.BusPath;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.adapter.myadapter.BusSegmentListAdapter;
import com.soldemex.trafficsound.widget.HeaderBar;

/**
 * 公交路线详情页
 */
public class BusDetailActivity extends BaseActivity {

    private HeaderBar headerBar;
    private ListView segmentList;
    private BusSegmentListAdapter segmentAdapter;

    private BusPath busPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // busPath stays null when there is no intent; the adapter below calls getSteps on it
            // without a check, so callers must always pass "bus_path".
            busPath = intent.getParcelableExtra("bus_path");
        }

        segmentList = (ListView) findViewById(R.id.bus_segment_list);
        headerBar = (HeaderBar) findViewById(R.id.head_bybus_deatil);
        headerBar.setTitle("线路详情");
        // The application context is passed to the adapter, not the activity.
        segmentAdapter = new BusSegmentListAdapter(getApplicationContext(), busPath.getSteps());
        segmentList.setAdapter(segmentAdapter);
    }

}
