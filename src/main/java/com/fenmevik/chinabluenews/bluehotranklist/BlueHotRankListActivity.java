/*
 * Hosts a three-page hot-rank screen: a collapsing header above a ViewPager of rank fragments,
 * with a sliding tab strip. initView wires three things. An app-bar offset listener tints the
 * toolbar and fades the title in or out. A page listener swaps the title and attaches swipe-back
 * on page 0. Last, it sets the adapter and opens page 1. The adapter field is shared by those
 * listeners, the player resume hook and the float button, which all look fragments up by page
 * index.
 */
package com.fenmevik.chinabluenews.bluehotranklist;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.VideoActivitySlidingBackConsumer;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.hotheadrank.HotHeadRankFragment;
import com.fenmevik.chinabluenews.bluehotranklist.hotplayrank.HotPlayRankFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.widget.SlidingRankTabLayout;

public class BlueHotRankListActivity extends BaseActivity {

    @BindView(R.id.activity_blue_rank_viewpagerId)
    NoScrollViewPager viewPager;
    @BindView(R.id.activity_blue_rank_tablayoutId)
    SlidingRankTabLayout tabLayout;
    @BindView(R.id.activity_blue_hot_rank_list_toolbarId)
    ViewGroup toolbarView;

    @BindView(R.id.activity_blue_hot_rank_list_appbarId)
    AppBarLayout appBarLayout;

    @BindView(R.id.activity_blue_rank_titleId)
    TextView titleTextView;
    @BindView(R.id.activity_blue_hot_rank_list_CollapsingToolbarLayoutId)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.activity_blue_hot_rankimgId)
    ImageView headerImageView;
    @BindView(R.id.coordinatorId)
    CoordinatorLayout coordinatorLayout;

    /**
     * Starts true. While it is true, crossing the collapse threshold fades the title in and clears
     * the flag. Dropping back below the threshold fades the title out and sets it again, so each
     * animation runs once per crossing.
     */
    private boolean mIsTheTitleContainerVisible = true;
    /**
     * Toolbar height in dp; it is added to the status bar height when the collapse threshold is
     * worked out.
     */
    private int topHeightDp = 40;
    /**
     * Extra dp gap above the pager; it is also added to the threshold.
     */
    private int viewpagerMargintop = 30;

    /**
     * Assigned in initView; getFragment(i) gives the fragment at page i. The float-button casts
     * expect page 0 to be the AI play list, page 1 the headline list and page 2 the play list.
     */
    BlueHotRankListFragmentAdapter adapter;

    /**
     * Page titles indexed by page position; the header title shows topTitles[position].
     */
    private String[] topTitles = {"短视频", "头条", "点播"};

    /**
     * Set once the swipe-back consumer for page 0 has been added, so it is added only once.
     */
    private boolean mSlidingBackConsumerAdded = false;


    @Override
    protected void setTheme() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made translucent before super.onCreate and before the layout is set, so the header can
        // draw under the status bar; the offset maths adds the status bar height for the same
        // reason.
        StatusBarUtil.setTranslucentStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_hot_rank_list);
        ButterKnife.bind(this);

        initView();
        CztvHttpRequest.reportData("rebobang");
    }

    @Override
    public void specialPlayerOnResume(SuperPlayerView superPlayerView) {
        super.specialPlayerOnResume(superPlayerView);
        try {
            // Resumes only on the two play-list pages, so the player stays as it is on the
            // headline page; a failed lookup or cast is swallowed and the player is not resumed.
            if (adapter != null && (adapter.getFragment(viewPager.getCurrentItem()) instanceof HotPlayRankFragment || adapter.getFragment(viewPager.getCurrentItem()) instanceof HotAiPlayRankFragment)) {
                superPlayerView.onResume();
            }
        } catch (Exception e) {

        }

    }

    private void initView() {
        // The configured background URL is loaded only when every link of the config chain is
        // non-null; otherwise no load is started.
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null && NewsApplication.getAppConfig().getData().getHotBgUrl() != null)
            GlideUtil.loadImage(this, NewsApplication.getAppConfig().getData().getHotBgUrl(), headerImageView, R.mipmap.hotrang_bg);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();

                // Collapse fraction: 0 when fully expanded, 1 when fully collapsed. For example,
                // an offset of -300 with a 600 px range gives 0.5.
                float scale = Math.abs(verticalOffset) / (float) totalScrollRange;

                int statusBarHeight = StatusBarUtil.getStatusBarHeight(BlueHotRankListActivity.this);
                int topheight = statusBarHeight + DisplayUtil.dp2px(BlueHotRankListActivity.this, topHeightDp);
                int toptotheight = topheight + DisplayUtil.dp2px(BlueHotRankListActivity.this, viewpagerMargintop);

                // Fraction at which the header left on screen equals status bar plus toolbar plus
                // margin. For example, a 72 px status bar at density 3 gives 72 + 120 + 90 = 282,
                // so with a 600 px range the threshold is (600 - 282) / 600 = 0.53.
                float scaleIsDisplayTitle = (totalScrollRange - toptotheight) * 1f / totalScrollRange;


                // Forwards the fraction to the page-2 fragment only while the bar is not fully
                // collapsed, so that fragment never receives 1.
                if (adapter != null && adapter.getCount() > 2 && adapter.getFragment(2) instanceof HotPlayRankFragment && scale < 1) {
                    ((HotPlayRankFragment) adapter.getFragment(2)).setAppBarLayoutPercentage(scale);
                }

                // Past the threshold the toolbar takes the app colour and the title fades in;
                // below it the toolbar turns transparent and the title fades out.
                if (scale >= scaleIsDisplayTitle) {
                    try {
                        toolbarView.setBackgroundColor(getResources().getColor(R.color.app_default_color));
                    } catch (Exception ex) {

                    }
                    if (mIsTheTitleContainerVisible) {
                        startAlphaAnimation(titleTextView, 200, View.VISIBLE);
                        mIsTheTitleContainerVisible = false;
                    }


                } else {
                    toolbarView.setBackgroundColor(Color.TRANSPARENT);
                    if (!mIsTheTitleContainerVisible) {
                        startAlphaAnimation(titleTextView, 200, View.INVISIBLE);
                        mIsTheTitleContainerVisible = true;
                    }
                }

            }
        });

        // Keeps two pages on each side of the current one, so from the middle page all three pages
        // stay created.
        viewPager.setOffscreenPageLimit(2);
        // Placeholder only; setCurrentItem(1) below fires onPageSelected and replaces it with
        // topTitles[1].
        titleTextView.setText(topTitles[0]);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {


                // Adds the swipe-back consumer the first time page 0 is selected.
                if (position == 0 && !mSlidingBackConsumerAdded && getMSwipeConsumer() != null) {
                    mSlidingBackConsumerAdded = true;
                    getMSwipeConsumer()
                            .addConsumer(new VideoActivitySlidingBackConsumer(BlueHotRankListActivity.this))
                            .setScrimColor(0x7f000000)
                            .enableLeft();
                }

                if (adapter != null) {
                    titleTextView.setText(topTitles[position]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/FZCYSJW.TTF");
        tabLayout.setTypeface(typeFace);


        // The offset and page listeners above are registered before this assignment, which is why
        // they test adapter for null.
        viewPager.setAdapter(adapter = new BlueHotRankListFragmentAdapter(getSupportFragmentManager()));

        tabLayout.setViewPager(viewPager);

        // Opens on the headline page rather than page 0; this is also what sets the first real
        // title.
        viewPager.setCurrentItem(1);
    }

    /**
     * Fades v to fully opaque for VISIBLE and to transparent for any other value. fillAfter keeps
     * the end alpha, while the view's own visibility flag is never changed.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }


    @OnClick({R.id.activity_blue_rank_gobackId, R.id.activity_rank_floatId})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_blue_rank_gobackId:
                finish();
                break;
            case R.id.activity_rank_floatId:
                // If the bindings or the adapter are gone, the click does nothing.
                if (viewPager == null || adapter == null) {
                    return;
                }
                try {
                    // Each page scrolls its own list to the top and re-expands the header. The
                    // cast for each index must match the adapter's page order, and a failed cast
                    // or missing view is swallowed. stopScroll runs first to end any running
                    // fling, which could otherwise carry the list on past the jump.
                    switch (viewPager.getCurrentItem()) {
                        case 0:
                            HotAiPlayRankFragment hotAiPlayRankFragment = (HotAiPlayRankFragment) adapter.getFragment(viewPager.getCurrentItem());
                            hotAiPlayRankFragment.getRoot().recyclerView.stopScroll();
                            hotAiPlayRankFragment.getRoot().recyclerView.scrollToPosition(0);
                            appBarLayout.setExpanded(true, true);
                            break;
                        case 1:
                            HotHeadRankFragment hotHeadRankFragment = (HotHeadRankFragment) adapter.getFragment(viewPager.getCurrentItem());
                            hotHeadRankFragment.recyclerView.stopScroll();
                            hotHeadRankFragment.recyclerView.scrollToPosition(0);
                            appBarLayout.setExpanded(true, true);
                            break;
                        case 2:
                            HotPlayRankFragment hotPlayRankFragment = (HotPlayRankFragment) adapter.getFragment(viewPager.getCurrentItem());
                            hotPlayRankFragment.recyclerView.stopScroll();
                            hotPlayRankFragment.recyclerView.scrollToPosition(0);
                            appBarLayout.setExpanded(true, true);
                            break;
                    }
                } catch (Exception ex) {

                }
                break;
        }
    }

}
