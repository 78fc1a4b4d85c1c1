/*
 * Full-screen playback page that only supplies its layout; `initView` does nothing further.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;

import com.soldemex.trafficsound.R;

/**
 * 全屏播放页面
 */

public class FullPlayActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
