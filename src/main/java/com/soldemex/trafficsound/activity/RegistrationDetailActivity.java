/*
 * Shows a registration-detail screen whose only setup is setting the header title from a string
 * resource.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class RegistrationDetailActivity extends BaseActivity {

    @BindView(R.id.hb_registration_detail)
    HeaderBar headerBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
    }

    /**
     * The header is bound from the layout before initView runs.
     */
    private void initTitle() {
        headerBar.setTitle(getString(R.string.registration_detail));
    }
}
