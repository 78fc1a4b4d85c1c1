/*
 * Hosts the interaction module's tabbed pager: onCreateView binds the layout's pager and tab
 * strip, then setTabLayout wires the adapter, tab styling and a selection listener that animates
 * the selected tab's text and corner badge. The start page comes from the app config's interactive
 * type and falls back to page 0. The host activity, captured in onAttach, is used to release video
 * playback when the fragment is hidden, and onDestroyView drops the view bindings.
 */
package com.fenmevik.chinabluenews.interaction.main;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmevik.chinabluenews.base.AppBaseFragment;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.interaction.snapshot.list.SnapShotListFragment;
import com.fenmevik.chinabluenews.ui.slidingtablayout.SlidingTabLayout;
import com.soldemex.trafficsound.R;

/**
 * 互动模块
 */
public class InteractionFragment extends AppBaseFragment {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout interactionTabLayout;
    private InteractionAdapter mInteractionAdapter;
    private Unbinder mUnbinder;
    protected BaseActivity mBaseActivity;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_interaction, container, false);
        // Binding has to come before setTabLayout, which dereferences vp and interactionTabLayout
        // straight away.
        mUnbinder = ButterKnife.bind(this, view);

        setTabLayout();
        return view;
    }

    /**
     * Static, so a value parsed from the config stays in place for later instances of this
     * fragment.
     */
    private static int DEFAULT_PAGE_INDEX = 0; //默认为第一页

    private void setTabLayout() {
        // 设置模型
        vp.setAdapter(mInteractionAdapter = new InteractionAdapter(getChildFragmentManager()));
        // 设置 TabLayout 颜色，指定字体颜色
        interactionTabLayout.setCustomTabView(R.layout.item_news_nav_tab_old, R.id.tv_tab_item, R.id.iv_tab);
        interactionTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // A transparent indicator hides the underline; getActivity() must be non-null
                // here, so this only works while attached.
                return getActivity().getResources().getColor(com.fenmevik.loadimage.R.color.transparent);
            }

            @Override
            public int getDividerColor(int position) {
                return Color.TRANSPARENT;
            }
        });
        SlidingTabLayout.OnTabSelectedListener tabSelectedListener =  new SlidingTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TextView tv, int position) {
                // The corner badge is found through the tab text view's parent, so the tab layout
                // needs an iv_corner view beside the text.
                ImageView ivCorner = ((ViewGroup) tv.getParent()).findViewById(R.id.iv_corner);
                ivCorner.setVisibility(View.VISIBLE);
                ValueAnimator anim;
                // Scale overshoots to 1.2 and settles at 1.1; unselect starts from 1.1, so the two
                // animations meet at the same size.
                anim = ValueAnimator.ofFloat(1f, 1.2f, 1.1f).setDuration(400);
                anim.start();
                ValueAnimator animAlpha = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
                anim.start();
                animAlpha.start();

                anim.addUpdateListener(ani -> {
                    float val = (float) ani.getAnimatedValue();
                    tv.setScaleX(val);
                    tv.setScaleY(val);
                    ivCorner.setScaleX(val);
                    ivCorner.setScaleY(val);
                });
                animAlpha.addUpdateListener(ani -> {
                    float alpha = (float) ani.getAnimatedValue();
                    ivCorner.setAlpha(alpha);
                });
                tv.setTextAppearance(R.style.SkinCompatTextTabAppearance_blue);
            }

            @Override
            public void onTabUnselected(TextView tv, int position) {
                tv.setTextAppearance(R.style.SkinCompatTextAppearance);
                ImageView ivCorner = ((ViewGroup) tv.getParent()).findViewById(R.id.iv_corner);
                ivCorner.setVisibility(View.GONE);
                // Shrinks text and badge from the selected 1.1 scale back to normal.
                ValueAnimator anim = ValueAnimator.ofFloat(1.1f, 1f).setDuration(300);
                anim.start();
                anim.addUpdateListener(ani -> {
                    float alpha = (float) ani.getAnimatedValue();
                    // Maps scale to alpha: 1.1 gives 1.0, 1.05 gives 0.5 and 1.0 gives 0, so the
                    // badge fades in step with the shrink.
                    ivCorner.setAlpha((alpha - 1) / 0.1f);
                    ivCorner.setScaleX(alpha);
                    ivCorner.setScaleY(alpha);

                    tv.setScaleX(alpha);
                    tv.setScaleY(alpha);
                });
            }

        };
        interactionTabLayout.setOnTabSelectedListener(tabSelectedListener);

        //绑定ViewPager
        interactionTabLayout.setViewPager(vp);
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null && NewsApplication.getAppConfig().getData().getInteractiveType() != null) {
            try {
                // A non-numeric config value is swallowed, and the index keeps whatever value it
                // already had.
                DEFAULT_PAGE_INDEX = Integer.parseInt(NewsApplication.getAppConfig().getData().getInteractiveType());
            } catch (Exception e) {
            }
        }
        int defaultSelect = DEFAULT_PAGE_INDEX;
        // Picks one other tab to show unselected: index 1 gives 0, and any other index (0, 2, …)
        // gives 1.
        int defaultUnSelect = DEFAULT_PAGE_INDEX == 1 ? 0 : 1;
        // The listener is called by hand only when a tab view exists at that index, so the start
        // tab gets its selected style and the other its plain style.
        if (interactionTabLayout.getTabTextView(defaultSelect) != null) {
            tabSelectedListener.onTabSelected(interactionTabLayout.getTabTextView(DEFAULT_PAGE_INDEX), DEFAULT_PAGE_INDEX);
            tabSelectedListener.onTabUnselected(interactionTabLayout.getTabTextView(defaultUnSelect), defaultUnSelect);
        }
        vp.setCurrentItem(DEFAULT_PAGE_INDEX);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the host activity is not a BaseActivity.
        mBaseActivity = (BaseActivity) getActivity();
    }

    @Override
    protected void onUserVisibleHint(boolean visible) {
        // When hidden, the activity's video player is released; any exception on this path is
        // ignored.
        try {//不可见时停止播放
            if (!visible) {
                if (mBaseActivity.getVideoStatusListen() != null) {//一定要判断是否为空，否则空指针
                    mBaseActivity.getVideoStatusListen().releasePlayer();
                }
            }
        } catch (Exception ex) {
        }
        if (vp != null) {
            // Only page 1 receives the visibility hint, and it is cast to SnapShotListFragment.
            if (vp.getCurrentItem() == 1) {
                ((SnapShotListFragment) mInteractionAdapter.getFragment(vp.getCurrentItem())).setUserVisibleHint(visible);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mUnbinder keeps unbind from running twice, since the binding throws
        // IllegalStateException on a second call.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

}
