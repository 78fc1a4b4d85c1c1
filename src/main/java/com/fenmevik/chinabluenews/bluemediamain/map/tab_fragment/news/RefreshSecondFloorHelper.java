/*
 * Puts a news column's pull-to-refresh header inside a two-level ("second floor") header and plays
 * a guide animation that fakes a pull-down to reveal that floor. The constructor moves the
 * column's own header into a MyTwoLevelHeader and listens to the refresh layout. Header movement
 * becomes an alpha event, and state changes become bottom-bar events and open or close callbacks.
 * loadTwoLevel registers this column's navigation id and layout with the activity's
 * SecondFloorView, which later calls back into startGuideAnimation. The guide plays only while the
 * visible flag is set and this column is the selected tab; setUserVisibleHint keeps that flag up
 * to date.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * 二层楼
 */
public class RefreshSecondFloorHelper {
    /**
     * A weak reference does not keep the activity reachable, so every lookup through it checks for
     * null before finding the second floor view.
     */
    WeakReference<Activity> weakReference;
    private String mNavigationId;
    /**
     * Starts as true, so the guide and current-id updates work before setUserVisibleHint is first
     * called.
     */
    private boolean isUserVisibleHint = true;
    OnTwoLevelListenner mListenner;
    /**
     * The three guide stages are down (0 to 1 over 800 ms), a 3000 ms hold, and up (1 to 0 over
     * 800 ms); each stage starts the next when it ends.
     */
    ValueAnimator downAnimator, freeAnimator, upAnimator;
    public RefreshSecondFloorHelper(Activity activity, View inflate,  String navId, SmartRefreshLayout smartRefreshLayout) {
        weakReference = new WeakReference<>(activity);
        mNavigationId = navId;
        // The column's pull-down header (fresh_header) goes inside the two-level header, which the
        // refresh layout then drives; a long pull opens the second floor.
        MyTwoLevelHeader myTwoLevelHeader = new MyTwoLevelHeader(activity);
        View freshHeader = inflate.findViewById(R.id.fresh_header);
        smartRefreshLayout.setRefreshHeader(myTwoLevelHeader);
        // Only a view that implements RefreshHeader is moved; otherwise no inner header is set on
        // the two-level header here.
        if (freshHeader instanceof RefreshHeader) {
            // A view can have only one parent, so it is removed from its inflated parent before
            // the two-level header takes it.
            if (freshHeader.getParent() != null) {
                ((ViewGroup) freshHeader.getParent()).removeView(freshHeader);
            }
            myTwoLevelHeader.setRefreshHeader((RefreshHeader) freshHeader);
        }
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The navigation bar fades out as the header comes down (NewsFragment observes this).
                RefreshEventBean refreshEventBean = new RefreshEventBean();
                refreshEventBean.setNavigationId(mNavigationId);
                // A percent of 0 gives alpha 1 and 0.4 gives 0.6; an overdrag of 1.5 would give
                // -0.5, so the value is clamped to 0.
                refreshEventBean.setAlpha(Math.max(0, 1 - percent));
                LiveEventBus.get("CHANGE_HEAD_ALPHA").post(refreshEventBean);
                if (mListenner != null) {
                    mListenner.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                }
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // If the activity has been collected, the view update is skipped but the
                // bottom-bar event still posts.
                Activity current = weakReference.get();
                SecondFloorView secondFloorView = current == null ? null : current.findViewById(R.id.secondfloorviewId);
                if (secondFloorView != null) {
                    secondFloorView.changeRefreshState(oldState, newState);
                }
                //父页面多嵌套一层控制bottombar出现或者消失
                LiveEventBus.get("SHOW_HIDE_BOTTOMBAR").post(newState);
                if (mListenner != null) {
                    // Only the TwoLevelFinish to None transition reports a close, so intermediate
                    // states such as refreshing never fire closeTwoLevel.
                    if (newState == RefreshState.TwoLevel) {
                        mListenner.openTwoLevel();
                    } else if (oldState == RefreshState.TwoLevelFinish && newState == RefreshState.None) {
                        mListenner.closeTwoLevel();
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the activity is MainActivity, the news fragment has adapter data, and
     * the ViewPager's selected tab carries this helper's navigation id.
     */
    private boolean isCurrentPageShowing(Activity activity) {
        //当前的页面是否是新闻页面
        NewsFragment newsFragment = getNewsFragment(activity);
        if (newsFragment != null && newsFragment.getVpAdapter() != null && newsFragment.getVpAdapter().getData() != null) {
            ViewPager vpNewsMain = newsFragment.getView().findViewById(R.id.vp_news_main);
            //当前主页ViewPager选中的页面的是不是 新闻Fragment
            if (vpNewsMain != null && newsFragment.getVpAdapter().getData().size() > vpNewsMain.getCurrentItem() && TextUtils.equals(mNavigationId, newsFragment.getVpAdapter().getData().get(vpNewsMain.getCurrentItem()).getNavId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns without doing anything while hidden or while any stage is still running, so repeated
     * triggers never overlap or restart a guide midway.
     */
    private void startGuideAnimation(SecondFloorView secondFloorView, ImageView gifImageView, MyTwoLevelHeader myTwoLevelHeader) {
        if (!isUserVisibleHint) {
            return;
        }
        if (secondFloorView != null && myTwoLevelHeader!= null) {
            Context context = secondFloorView.getContext();
            // The pull depth is 2.5 header heights in pixels: a 60 px dimension gives 150 px.
            final float headerHeight = context.getResources().getDimension(R.dimen.custome_fresh_header_height) * 2.5f;
            if (downAnimator != null && downAnimator.isRunning()) {
                return;
            }
            if (freeAnimator != null && freeAnimator.isRunning()) {
                return;
            }
            if (upAnimator != null && upAnimator.isRunning()) {
                return;
            }
             // New animators are built on each run; the running checks above mean the previous set
             // has finished.
             downAnimator = ValueAnimator.ofFloat(0, 1).setDuration(800);
             // freeAnimator has no update listener; it only serves as a pause while the image is
             // shown.
             freeAnimator = ValueAnimator.ofFloat(1, 0).setDuration(3000);
             upAnimator = ValueAnimator.ofFloat(1, 0).setDuration(800);

            downAnimator.addUpdateListener(animation -> {
                if (myTwoLevelHeader != null) {
                    float value = (float) animation.getAnimatedValue();
                    // The header is moved without a real drag: a value of 0.5 with a depth of 150
                    // px moves it 75 px.
                    myTwoLevelHeader.fakeMove((int) (value * headerHeight));
                }
            });
            downAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Touch on the activity is blocked from the start of the down stage and
                    // released when the hold ends, so the up stage runs with touch enabled.
                    LiveEventBus.get("NO_TOUCH_ACTIVITY").post(true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (gifImageView != null) {
                        gifImageView.setVisibility(View.VISIBLE);
                    }
                    if (freeAnimator != null) {
                        freeAnimator.start();
                    }
                }
            });

            freeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (gifImageView != null) {
                        gifImageView.setVisibility(View.INVISIBLE);
                    }
                    if (upAnimator != null) {
                        upAnimator.start();
                    }
                    LiveEventBus.get("NO_TOUCH_ACTIVITY").post(false);
                }
            });

            upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (myTwoLevelHeader != null) {
                        float value = (float) animation.getAnimatedValue();
                        myTwoLevelHeader.fakeMove((int) (value * headerHeight));
                    }

                }
            });
            upAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Saves the current negative-screen URL under the guide key, then ends the
                    // guide. If any step of the config lookup throws, both the save and
                    // endGuideAnimation are skipped silently.
                    try {
                        final String negativeUrl = NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegativeUrl();
                        //本地缓存的H5
                        SharePreferencesUtils.setString(secondFloorView.getContext(), "SHOW_DOWN_H5_GUIDEVIEW", negativeUrl);
                        secondFloorView.endGuideAnimation();
                    } catch (Exception e) {
                    }
                }
            });

            // The second floor view is told the guide is starting before the first fake move is
            // driven.
            secondFloorView.reallyStartGuideAnimation();
            downAnimator.start();
        }
    }

    //获取新闻Fragment
    private NewsFragment getNewsFragment(Activity activity) {
        // Any other activity yields null, which makes isCurrentPageShowing false.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            return (NewsFragment) mainActivity.getFragmentByKeyRouter("bgf_information");
        }
        return null;
    }

    /**
     * Replaces any previous listener; passing null turns the callbacks off, because each call site
     * checks for null.
     */
    public void setOnTwoLevelListenner(OnTwoLevelListenner listenner) {
        mListenner = listenner;
    }

    public interface OnTwoLevelListenner {
        void openTwoLevel();

        void closeTwoLevel();

        /**
         * Has an empty default body, so implementers need only the open and close methods.
         */
        default void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

        }
    }

    /**
     * Does nothing when the activity is null or has no second floor view.
     */
    public void loadTwoLevel(Activity activity, SmartRefreshLayout refreshLayout) {
        SecondFloorView secondFloorView = activity == null ? null : activity.findViewById(R.id.secondfloorviewId);
        if (secondFloorView == null) {
            return;
        }
        // The second floor finds this column's header through its navigation id, and plays the guide on it.
        secondFloorView.setRefreshLayout(mNavigationId, refreshLayout);
        // The current page is checked again when the guide is triggered, because the selected tab
        // may have changed since registration.
        secondFloorView.setOnGuideAnimationListener((imageview, refreshHeader, navigationId) -> {
            if (isCurrentPageShowing(activity)) {
                startGuideAnimation(secondFloorView, imageview, refreshHeader);
            }
        }, mNavigationId);
        // This column becomes the current one only while visible and selected; otherwise another
        // column keeps it.
        if (isUserVisibleHint && isCurrentPageShowing(activity)) {
            secondFloorView.setCurrentNavigationId(mNavigationId);
        }
        // The URL is loaded whenever the view exists, whatever the visibility.
        secondFloorView.loadUrl();
     }

    /**
     * Hiding only clears the flag and leaves the current navigation id as it was; showing claims
     * the id only if this column is the selected tab.
     */
    public void setUserVisibleHint(Activity activity, boolean b) {
        isUserVisibleHint = b;
        SecondFloorView secondFloorView = activity == null ? null : activity.findViewById(R.id.secondfloorviewId);
        if (b && secondFloorView != null && isCurrentPageShowing(activity)) {
            secondFloorView.setCurrentNavigationId(mNavigationId);
        }
    }
}
