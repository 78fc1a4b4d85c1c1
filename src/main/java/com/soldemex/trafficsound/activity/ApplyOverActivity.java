/*
 * Shows the last screen of the apply flow: it supplies its layout to BaseActivity and, once the
 * views are bound, titles the header "application status".
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

/**
 * 申请结束页面
 */
public class ApplyOverActivity extends BaseActivity {

    @BindView(R.id.hb_apply_over)
    HeaderBar headerBar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_over;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerBar.setTitle("申请状态");

    }

}
