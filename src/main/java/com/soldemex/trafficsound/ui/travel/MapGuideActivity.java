/*
 * Hosts the navigation SDK's route guide. initView asks the guide manager for its view and shows
 * it, and the lifecycle callbacks are forwarded to the same manager. Resume is forwarded after the
 * activity's own step, and pause and destroy before it, so the guide starts after the activity and
 * stops first.
 */
package com.soldemex.trafficsound.ui.travel;

import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.soldemex.trafficsound.MutualBaseActivity;

/**
 * Turn-by-turn guidance of the route TravelActivity has just planned: shows the navigation SDK's
 * guide view and hands it the activity's lifecycle.
 */
public class MapGuideActivity extends MutualBaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View view = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(this, null);
        // A null view leaves no content set here, so no guide is shown.
        if (view != null) {
            setContentView(view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaiduNaviManagerFactory.getRouteGuideManager().onResume();
    }

    @Override
    protected void onPause() {
        BaiduNaviManagerFactory.getRouteGuideManager().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The SDK hears of the back press first; then the default handling finishes the activity.
        BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false);
        super.onBackPressed();
    }
}
