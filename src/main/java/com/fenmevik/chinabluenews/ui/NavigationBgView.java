/*
 * Draws the background behind a navigation bar and animates the bar collapsing and expanding. The
 * background comes from one of three layers: a festival image, a skin image or a plain colour.
 * loadView(), applySkin() and handlerViewForH5Type() choose among them from the navigation data
 * and the global theme, skin and festival settings. mData holds the data last passed to loadView,
 * and mCurrentNavigationId holds the id set by setNavigationId; lookups find the current node by
 * matching this id against node ids. shrink() and expand() each cancel the other's running
 * animation. They move the caller's bar item vertically and fade its top row, and shrink only
 * starts while the current node's category is "11".
 */
package com.fenmevik.chinabluenews.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatSupportable;

public class NavigationBgView extends FrameLayout implements SkinCompatSupportable {

    /**
     * Values of the navigationBgType attribute. They choose the bar height resource and the
     * sibling view whose height is matched after layout.
     */
    public static final int BGF_HOME = 0;
    public static final int BGF_ZIXUN = 1;

    View rootView;

    ImageView imageView; //节日风格
    SkinCompatImageView skinImageView; //皮肤
    SkinCompatImageView colorImageView; //底色

    String mCurrentNavigationId;
    /**
     * Kept so that applySkin() can rebuild the layers and the node lookups can search the last
     * navigation data.
     */
    NewsNavigation.DataBean mData;

    /**
     * Stays BGF_HOME when the view is built in code without attributes.
     */
    private int type = BGF_HOME;

    public NavigationBgView(@NonNull Context context) {
        super(context);
        initView(null);
    }

    public NavigationBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public NavigationBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NavigationView);
            // Reads navigationBgType from the NavigationView styleable, falling back to BGF_HOME.
            type = typedArray.getInt(com.soldemex.trafficsound.R.styleable.NavigationView_navigationBgType, BGF_HOME);
            typedArray.recycle();
        }

        removeAllViews();

        // The layout is inflated unattached and then added with explicit params, so its height
        // comes from code and not from the layout file.
        rootView = LayoutInflater.from(getContext()).inflate(com.soldemex.trafficsound.R.layout.bgf_item_navigationbg, this, false);
        imageView = rootView.findViewById(com.soldemex.trafficsound.R.id.item_navigationbg_imgId);
        skinImageView = rootView.findViewById(com.soldemex.trafficsound.R.id.item_navigationbg_skinId);
        colorImageView = rootView.findViewById(com.soldemex.trafficsound.R.id.item_navigationbg_color_bg);

        int height = (int) getContext().getResources().getDimension(com.soldemex.trafficsound.R.dimen.bgf_home_navigation_bg_height);
        if (type == BGF_ZIXUN) {
            height = (int) getContext().getResources().getDimension(com.soldemex.trafficsound.R.dimen.navigation_bg_height);
        }
        // The status bar height is added to the bar height. For example, a 72 px status bar plus a
        // 150 px bar gives 222 px.
        int totalHeight = StatusBarUtil.getStatusBarHeightForBigScreen(getContext()) + height;

        Log.i("王明", "width=" + ScreenNewUtils.getScreenWidth(getContext()) + ",height=" + totalHeight);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        addView(rootView, params);

        // Runs after layout, once the sibling bar has a measured height. The root is resized to
        // that height unless the sibling is missing, has height 0 or already matches. Any
        // exception, such as a parent that is not a ViewGroup, is ignored and the computed height
        // stays.
        post(() -> {
            try {
                ViewGroup viewGroup = (ViewGroup) getParent();
                View view = viewGroup.findViewById(com.soldemex.trafficsound.R.id.navigation_really_itemId);
                if (type == BGF_ZIXUN) {
                    view = viewGroup.findViewById(com.soldemex.trafficsound.R.id.bgf_navigation_really_itemId);
                }
                if (view == null || view.getHeight() == 0 || view.getHeight() == totalHeight) {
                    return;
                }
                LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
                layoutParams.height = view.getHeight();
                rootView.setLayoutParams(layoutParams);
            } catch (Exception e) {

            }
        });
    }

    public void setNavigationId(String navigationId) {
        mCurrentNavigationId = navigationId;
        // The background is re-evaluated at once for the newly selected node.
        handlerViewForH5Type();
    }

    public String getNavigationId() {
        return mCurrentNavigationId;
    }

    public void handlerViewForH5Type() {
        NewsNavigation.DataBean.NewsNodesBean currentData = getCurrentData();
        // This special handling applies only when the current node has category "15" and the
        // full-screen flag. Every other case, including no data, takes the default bar below.
        if (currentData != null && TextUtils.equals(currentData.getCategoryType(), "15")
                && currentData.isCustomH5FullScreen()) {
            // The root drawable is cleared first, so the skin and festival early return leaves
            // those image layers uncovered.
            rootView.setBackground(null);
            //如果是皮肤，不需要设置底色
            boolean showSkin = ThemeManager.getInstance().isShowingLightMode()
                    && SkinDownloadManager.getInstance().isSkinDataComplete();
            boolean openFestival = NavigationTopBgManager.getInstance().isOpenFestivalStyle();
            if (showSkin || openFestival) {
                return;
            }
            if (TextUtils.isEmpty(currentData.getNavColor())) {
                // No nav colour from the server: the default bar, as the other nodes have.
                rootView.setBackgroundResource(getNavigationResourceId());
                colorImageView.setVisibility(INVISIBLE);
                return;
            }
            rootView.setBackground(null);
            // Only the colour layer is shown here; the festival and skin images are hidden so they
            // do not cover it.
            colorImageView.setVisibility(VISIBLE);
            imageView.setVisibility(INVISIBLE);
            skinImageView.setVisibility(INVISIBLE);
            // Color.parseColor throws on a malformed nav colour, and the exception leaves this
            // method.
            colorImageView.setBackgroundColor(Color.parseColor(currentData.getNavColor()));
        } else {
            rootView.setBackgroundResource(getNavigationResourceId());
            colorImageView.setVisibility(INVISIBLE);
            // The alpha is also reset to fully opaque on this path.
            setAlpha(1f);
        }
    }

    public void loadView(NewsNavigation.DataBean data) {
        mData = data;
        // The festival style wins over the skin. When festival is on but the data or its top theme
        // is null, the method returns with the layers unchanged.
        if (NavigationTopBgManager.getInstance().isOpenFestivalStyle()) {
            if (data != null && data.getTopTheme() != null) {
                loadFestivalStyle(data.getTopTheme().getTopBanner());
            }
            return;
        }
        if (ThemeManager.getInstance().isShowingLightMode()
                && SkinDownloadManager.getInstance().isSkinDataComplete()) {
            loadSkinView();
            return;
        }
        // With neither style active, both images are cleared. This leaves only the root drawable
        // and colour layer that handlerViewForH5Type set.
        imageView.setImageDrawable(null);
        skinImageView.setImageDrawable(null);
    }

    private void loadFestivalStyle(String url) {
        rootView.setBackgroundResource(getNavigationResourceId());
        imageView.setVisibility(VISIBLE);
        skinImageView.setVisibility(INVISIBLE);
        colorImageView.setVisibility(INVISIBLE);
        // The default bar drawable is shown as a placeholder until Glide replaces it with the
        // banner image from the URL.
        imageView.setImageResource(getNavigationResourceId());
        GlideUtil.loadImageNoFade(getContext(), url, imageView, 0);
    }

    private void loadSkinView() {
        try {
            rootView.setBackgroundResource(getNavigationResourceId());
            skinImageView.setVisibility(VISIBLE);
            imageView.setVisibility(INVISIBLE);
            colorImageView.setVisibility(INVISIBLE);
            // The skin image is a skin-support view, so the skin library can swap navigation_bg
            // for the active skin's version.
            skinImageView.setImageResource(getNavigationResourceId());
        } catch (Exception e) {

        }
    }

    @Override
    public void applySkin() {
        // Called by the skin library when the skin changes. It reruns the style choice with the
        // stored data.
        loadView(mData);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * 收缩导航栏背景图
     */
    AnimatorSet shrinkAnimation;
    /**
     * Both animators are kept in fields so that each direction can stop the other mid-run.
     */
    AnimatorSet expandAnimation;

    public void shrink(ViewGroup reallyItem, ViewGroup topNavigationItem, long duration, OnAnimationCallBack callBack) {
        if (expandAnimation != null && expandAnimation.isRunning()) {
            // Listeners are removed before cancel, so the cancelled expand does not run its end
            // callback and make the top row visible again.
            expandAnimation.removeAllListeners();
            expandAnimation.cancel();
        }
        // Returns early when the item already sits at the collapsed offset, the negated value of
        // getTranslateY.
        if (reallyItem != null && reallyItem.getTranslationY() == getTranslateY(topNavigationItem) * -1) {
            return;
        }
        // This background is hidden at the start of the collapse, not at its end.
        setVisibility(INVISIBLE);
        shrinkAnimation = new AnimatorSet();
        shrinkAnimation.setDuration(duration);
        //收缩动画
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(reallyItem, View.TRANSLATION_Y,
                reallyItem.getTranslationY(), getTranslateY(topNavigationItem) * (-1));
        // The top row fades to 0.1 rather than 0 and is set INVISIBLE only when the animation
        // ends.
        ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(topNavigationItem, View.ALPHA, topNavigationItem.getAlpha(), 0.1f);
        shrinkAnimation.playTogether(objectAnimator, iconAnimator);
        shrinkAnimation.setInterpolator(new LinearInterpolator());
        // The start is posted and happens only if the current node's category is "11"; otherwise
        // the set is built but never runs. The listener added below is already attached when the
        // posted start executes.
        post(() -> {
            if (isCurrentCategoryType("11")) {
                shrinkAnimation.start();
            }
        });
        shrinkAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (getContext() == null) {
                    return;
                }
                // The category is checked again at the end, because the selected node may have
                // changed during the animation.
                if (isCurrentCategoryType("11")) {
                    topNavigationItem.setVisibility(INVISIBLE);
                    if (callBack != null) {
                        callBack.onAnimationEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 展开导航栏背景图
     */
    public void expand(ViewGroup reallyItem, ViewGroup topNavigationItem) {
        if (shrinkAnimation != null && shrinkAnimation.isRunning()) {
            shrinkAnimation.removeAllListeners();
            shrinkAnimation.cancel();
        }
        if (reallyItem != null && reallyItem.getTranslationY() == 0) {
            return;
        }
        // Visibility is restored from the per-navigation-id setting kept by NavigationTopBgManager
        // rather than forced visible.
        setVisibility(NavigationTopBgManager.getInstance().getmImageBgVisible(mCurrentNavigationId));
        expandAnimation = new AnimatorSet();
        expandAnimation.setDuration(500);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(reallyItem, View.TRANSLATION_Y, reallyItem.getTranslationY(), 0f);
        ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(topNavigationItem, View.ALPHA, topNavigationItem.getAlpha(), 1f);
        expandAnimation.playTogether(objectAnimator, iconAnimator);
        expandAnimation.setInterpolator(new LinearInterpolator());
        // The top row is made visible before the fade-in, so the alpha change from its current
        // value to 1 can be seen.
        topNavigationItem.setVisibility(VISIBLE);
        expandAnimation.start();
        // Added after start, but the end callback for the 500 ms run arrives later, so it is still
        // delivered.
        expandAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (getContext() == null) {
                    return;
                }
                topNavigationItem.setVisibility(VISIBLE);
                Log.i("王明", "y=" + reallyItem.getTranslationY() + ",aaa=" + topNavigationItem.getAlpha());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    private boolean isCurrentCategoryType(String categoryType) {
        try {
            // A null mData or node list throws inside the try and gives false. If several nodes
            // share the id, any of them with the requested category gives true.
            for (NewsNavigation.DataBean.NewsNodesBean data : mData.getNewsNodes()) {
                if (TextUtils.equals(mCurrentNavigationId, data.getNavId())) {
                    if (TextUtils.equals(categoryType, data.getCategoryType())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    private NewsNavigation.DataBean.NewsNodesBean getCurrentData() {
        try {
            // Returns the first node whose id matches, or null when there is no match or no data.
            for (NewsNavigation.DataBean.NewsNodesBean data : mData.getNewsNodes()) {
                if (TextUtils.equals(mCurrentNavigationId, data.getNavId())) {
                    return data;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public NewsNavigation.DataBean.NewsNodesBean getDataForNavigationId(String navigationId) {
        try {
            for (NewsNavigation.DataBean.NewsNodesBean data : mData.getNewsNodes()) {
                if (TextUtils.equals(navigationId, data.getNavId())) {
                    return data;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    private int getTranslateY(View view) {
        // For example, a 1080 px wide screen with the 28 dp margin at 84 px gives h = (int)(996 ×
        // 0.06916427) = 68. A 300 px view with a 72 px status bar then gives 300 − 72 − 68 = 160.
        int h = (int) ((ScreenNewUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 28.0f)) * 0.06916427f);
        int translateY = view.getHeight() - StatusBarUtil.getStatusBarHeightForBigScreen(getContext()) - h;
        // The offset is clamped so that it is never negative, which keeps shrink from moving the
        // item downward.
        if (translateY <= 0) {
            translateY = 0;
        }
        return translateY;
    }

    private int getNavigationResourceId() {
        return com.soldemex.trafficsound.R.drawable.navigation_bg;
    }

    /**
     * Called only when a shrink ends while the current node is still category "11".
     */
    public interface OnAnimationCallBack {
        void onAnimationEnd();
    }
}
