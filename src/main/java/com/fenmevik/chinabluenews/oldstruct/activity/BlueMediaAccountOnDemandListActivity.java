/*
 * Shows a titled list screen. It reads the "title" and "url" extras from the launching intent and
 * puts a list fragment built from the url into the fragment_lay container. The fragment pushes its
 * own title text into the header through a callback, and the back button closes the screen.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.OnDemandListFragment;
import com.tencent.tmfmini.sdk.R;

/** 点播回看列表 */
public class BlueMediaAccountOnDemandListActivity extends BaseActivity {
    private OnDemandListFragment mOnDemandListFragment;
    @BindView(R.id.tv_title) TextView tvTitle;
    private String mTitle;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.soldemex.trafficsound.R.layout.blue_media_ondemand_list_activity);
        Intent intent = getIntent();
        // Binding must happen before initView, because the fragment's title callback and setTitle
        // both write to tvTitle.
        ButterKnife.bind(this);
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        initView();
    }

    private void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mOnDemandListFragment = OnDemandListFragment.newInstance(mUrl);
        // The fragment reports the title it wants through this callback, so the header follows the
        // loaded content.
        mOnDemandListFragment.setSetTitle(title -> tvTitle.setText(title));
        // replace removes any fragment already in fragment_lay, so only one list fragment sits in
        // the container.
        transaction.replace(com.soldemex.trafficsound.R.id.fragment_lay, mOnDemandListFragment);
        transaction.commit();
    }

    @OnClick(com.soldemex.trafficsound.R.id.go_back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * This overload writes straight to the bound header view, so it needs ButterKnife.bind to have
     * run first.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }


}
