package com.soldemex.trafficsound.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.CouponCenterActivity;
import com.soldemex.trafficsound.activity.FindThingActivity;
import com.soldemex.trafficsound.activity.RoadCaseActivity;

/**
 * The service tab of the main screen: a list of the service screens, each opened by a tap.
 * Lost-and-found opens in its two kinds, people and things (FindThingActivity "type" 1 and 2).
 */
public class ServicesFrag extends BaseFragment {

    private static final String[] NAMES = {"寻人寻物", "失物招领", "路况", "优惠券"};

    @Override
    protected int getLayoutId() {
        return R.layout.frag_services;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // The root view is only handed out after this call, so the list is set up in onViewCreated.
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = (ListView) view.findViewById(R.id.lv_services);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 2) {
                    Intent intent = new Intent();
                    intent.putExtra("type", position + 1);
                    openActivity(FindThingActivity.class, intent);
                } else {
                    openActivity(position == 2 ? RoadCaseActivity.class : CouponCenterActivity.class);
                }
            }
        });
    }
}
