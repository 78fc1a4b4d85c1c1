/*
 * Hosts ReviewerFragment and MessageFragment as two tabs of a SegmentTabLayout, which shows the
 * selected one in the fl container. The back row finishes the activity. The result code is the
 * caller's requestCode extra, or -1 if it is absent, set at creation and again in onDestroy.
 */
package com.soldemex.trafficsound.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

/**
 * 审核员消息
 */

public class ReviewerMessageActivity extends MutualBaseActivity {

    /**
     * Passed to setResult as the result code.
     */
    private int requestCode;

    @BindView(R.id.tl_2)
    SegmentTabLayout tabLayout;


    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // setViewPager, which uses tabLayout.
        setContentView(R.layout.activity_reviewer_message);
        requestCode = getIntent().getIntExtra("requestCode", -1);
        setResult(requestCode);
        ButterKnife.bind(this);
        setViewPager();

    }

    @Override
    protected void onDestroy() {
        setResult(requestCode);
        super.onDestroy();
    }


    @OnClick({R.id.rl_back})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void setViewPager() {
        fragments.add(new ReviewerFragment());
        fragments.add(new MessageFragment());
        // Titles follow the order of fragments: the reviewer tab first, then messages.
        String[] tabTitle = {getResources().getString(R.string.message_reviewer), getResources().getString(R.string.message_message)};
        tabLayout.setTabData(tabTitle, this, R.id.fl, fragments);
    }
}
