/*
 * Hosts a BlueMapFragment in a themed screen. onCreate sets the layout, styles the back button,
 * title and backgrounds, and adds the fragment only on a first creation. It then turns on dark
 * status-bar mode.
 */
package com.fenmevik.chinabluenews.bluemediamain.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap.BlueMapFragment;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

public class BlueMediaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blue_activity_get_more);

        SkinCompatImageView goBack =
                findViewById(R.id.go_back_btn);
        goBack.setImageResource(R.mipmap.back_white);
        CustomSkinTextView mCallTextTv =
                findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        mCallTextTv.setSkinTextColorResource(R.color.theme_ffffff_with_c9cacc);

        findViewById(R.id.top_layout).setBackgroundResource(com.crtg.emojikeyboard.R.color.trans);
        findViewById(R.id.rootId).setBackgroundResource(R.color.theme_default_with_deep);

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // again here would stack a second copy in fragment_lay.
        if (savedInstanceState == null) {
            BlueMapFragment columnFragment = BlueMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, columnFragment).commit();
        }
        goBack.setOnClickListener(v -> finish());
        TextView mTitleTextTv = findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        mTitleTextTv.setText("蓝媒号");
        FinalStatusBarUtil.setDarkMode(this);
    }

    @Override
    public void applySkin() {
    }
}
