/*
 * Hosts the live-preview list screen. It switches the status bar to dark mode and styles the top
 * bar with a white back icon and skin colour resources. It titles the screen and places
 * LivePreListFragment into fragment_lay.
 */
package com.fenmevik.chinabluenews.newslive;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatRelativeLayout;

/**
 * @Name: LivePreListActivity
 * @Description: (直播预告列表)
 */
public class LivePreListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_pre_list);

        //修改状态栏风格
        FinalStatusBarUtil.setDarkMode(this);
        ImageView goBackBtn = (ImageView) findViewById(R.id.go_back_btn);
        goBackBtn.setImageResource(R.mipmap.back_white);
        ((CustomSkinTextView) findViewById(com.tencent.tmfmini.sdk.R.id.tv_title)).setSkinTextColorResource(R.color.theme_ffffff_with_c9cacc);
        ((SkinCompatRelativeLayout) findViewById(R.id.top_layout)).setBackgroundResource(R.color.theme_default_with_deep);

        // The back button just finishes the activity.
        goBackBtn.setOnClickListener(v -> finish());
        ((TextView) findViewById(com.tencent.tmfmini.sdk.R.id.tv_title)).setText("直播预告");

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the one already added, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            LivePreListFragment fragment = LivePreListFragment.newInstance();
            // commitAllowingStateLoss lets the commit go through even if state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing when the skin changes.
     */
    @Override
    public void applySkin() {

    }
}
