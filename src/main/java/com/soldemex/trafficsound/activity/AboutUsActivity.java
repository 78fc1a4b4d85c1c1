package com.soldemex.trafficsound.activity;

import android.os.Bundle;

import com.soldemex.trafficsound.config.ApiConfig;

/**
 * "About us": the about page of the app's site, the same page the other settings list opens in
 * WebActivity.
 */
public class AboutUsActivity extends WebActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        getIntent().putExtra("name", "关于我们");
        getIntent().putExtra("webUrl", ApiConfig.BASE_WEB_URL + "traffic/set/aboutUs.html");
        super.initView(savedInstanceState);
    }
}
