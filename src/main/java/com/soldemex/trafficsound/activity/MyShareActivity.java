/*
 * Hosts two MyShareFragment tabs, created with arguments 1 and 2, in one container and switches
 * between them from the tab clicks. currentFragment tracks the shown tab, so clicking it again
 * does nothing. switchTab resets every tab label's color, shows only the chosen indicator and
 * replaces the fragment in the container.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.frag.MyShareFragment;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyShareActivity extends BaseActivity {
    @BindView(R.id.tittle)
    HeaderBar headerBar;
    @BindView(R.id.tv_news)
    TextView tv_review;
    @BindView(R.id.tv_road)
    TextView tv_pass;
    @BindView(R.id.v_news)
    View v_review;
    @BindView(R.id.v_road)
    View v_pass;

    /**
     * Starts as fragments[0] and is compared by identity with the array elements to tell which tab
     * is active.
     */
    private MyShareFragment currentFragment;
    private TextView[] tabTexts;
    private View[] tabIndicators;
    private MyShareFragment[] fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        initFragments();
    }

    /**
     * Both fragments are created once and reused. The first is shown at start, but the tab colors
     * and indicators keep whatever the layout sets until switchTab first runs.
     */
    private void initFragments() {
        tabTexts = new TextView[]{tv_review, tv_pass};
        tabIndicators = new View[]{v_review, v_pass};
        fragments = new MyShareFragment[]{MyShareFragment.newInstance((byte) 1),
                MyShareFragment.newInstance((byte) 2)};
        currentFragment = fragments[0];
        replaceFragment(R.id.fl_replace_share, currentFragment);
    }

    private void initTitle() {
        headerBar.setTitle(getString(R.string.my_share));
    }

    @OnClick(R.id.ll_news)
    public void onReviewClick() {
        // Clicking the tab that is already active is a no-op, so its fragment is not replaced
        // again.
        if (currentFragment != fragments[0]) {
            currentFragment = fragments[0];
            switchTab(0);
        }
    }

    @OnClick(R.id.ll_road)
    public void onPassClick() {
        if (currentFragment != fragments[1]) {
            currentFragment = fragments[1];
            switchTab(1);
        }
    }

    private void switchTab(int selectPos) {
        // All tabs are reset before one is highlighted, so tabTexts and tabIndicators must keep
        // the same length and order as fragments.
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(getResources().getColor(R.color.base_white));
            tabIndicators[i].setVisibility(View.INVISIBLE);
        }
        tabTexts[selectPos].setTextColor(getResources().getColor(R.color.white));
        tabIndicators[selectPos].setVisibility(View.VISIBLE);
        replaceFragment(R.id.fl_replace_share, fragments[selectPos]);
    }
}
