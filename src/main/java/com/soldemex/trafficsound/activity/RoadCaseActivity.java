/*
 * Shows the activity_roadcase layout and sets the header title from the lk_title string.
 * setupContent runs after the title and leaves lkDetail as the layout defines it.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class RoadCaseActivity extends BaseActivity {

    @BindView(R.id.title)
    HeaderBar title;
    @BindView(R.id.lk_detail)
    TextView lkDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roadcase;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupTitle();
        setupContent();
    }

    void setupTitle(){
        title.setTitle(getString(R.string.lk_title));
    }

    void setupContent(){

    }
}
