package com.soldemex.trafficsound.activity;

import android.os.Bundle;

import com.soldemex.trafficsound.config.ApiConfig;

/**
 * The user agreement shown from the register form, a page of the app's site next to the about
 * page.
 */
public class UserAgreementActivity extends WebActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        getIntent().putExtra("name", "用户协议");
        getIntent().putExtra("webUrl", ApiConfig.BASE_WEB_URL + "traffic/set/userAgreement.html");
        super.initView(savedInstanceState);
    }
}
