package com.soldemex.trafficsound;

import android.os.Bundle;

import com.soldemex.common.base.BaseActivity;

/**
 * Base of the newer screens: onCreate reads the intent into fields (initVariables), builds the
 * views (initView, where subclasses set their content view) and then starts the first requests
 * (loadData).
 */
public abstract class MutualBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
        initView(savedInstanceState);
        loadData();
    }

    protected void initVariables() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void loadData() {
    }
}
