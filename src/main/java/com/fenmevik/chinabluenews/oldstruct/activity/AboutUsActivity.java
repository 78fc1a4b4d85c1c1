/*
 * onCreate builds the screen: back closes it, the version label shows "V" before the app version,
 * the update row starts a check, and the privacy row routes by path to the history page.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.utils.AppUpdateUtils;
import com.soldemex.trafficsound.R;

/**
 * About the app: its version, a check for a newer version and the history of the privacy policy.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.go_back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.about_us_versionId)).setText("V" + NewsApplication.getAppVersion());
        findViewById(R.id.about_us_updateId).setOnClickListener(v -> AppUpdateUtils.checkUpdate(this, true, true));
        // This path must match the one registered for the privacy history page; SettingActivity
        // routes to the same path.
        findViewById(R.id.about_us_privacyId).setOnClickListener(v ->
                ARouter.getInstance().build("/mine/privacy_history_version_activity").navigation(this));
    }
}
