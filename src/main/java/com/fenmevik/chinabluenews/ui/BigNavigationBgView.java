package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.loadimage.image.GlideUtil;

import skin.support.widget.SkinCompatSupportable;

/**
 * The large background behind the navigation and the first banner of a tab in the "big top
 * banner" style: the festival top banner when the festival style is on, else the navigation
 * background drawable. NavigationTopBgManager shows it instead of the NavigationBgView on such
 * tabs and sets its height. Its type (navigationBgType, 0 home / 1 news) selects the navigation
 * height it starts from.
 */
public class BigNavigationBgView extends FrameLayout implements SkinCompatSupportable {

    public static final int BGF_HOME = 0;
    public static final int BGF_ZIXUN = 1;

    private final ImageView mImageView;
    private int mType = BGF_HOME;
    private String mCurrentNavigationId;
    private NewsNavigation.DataBean mData;

    public BigNavigationBgView(@NonNull Context context) {
        this(context, null);
    }

    public BigNavigationBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigNavigationBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.soldemex.trafficsound.R.styleable.NavigationView);
            mType = typedArray.getInt(com.soldemex.trafficsound.R.styleable.NavigationView_navigationBgType, BGF_HOME);
            typedArray.recycle();
        }
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundResource(getNavigationResourceId());
    }

    /**
     * 0 (home tab) or 1 (news tab).
     */
    public int getType() {
        return mType;
    }

    public void setNavigationId(String navigationId) {
        mCurrentNavigationId = navigationId;
    }

    public String getNavigationId() {
        return mCurrentNavigationId;
    }

    /**
     * Shows the festival top banner of the navigation data when the festival style is on,
     * else the plain navigation background.
     */
    public void loadView(NewsNavigation.DataBean data) {
        mData = data;
        setBackgroundResource(getNavigationResourceId());
        String banner = data != null && data.getTopTheme() != null ? data.getTopTheme().getTopBanner() : null;
        if (NavigationTopBgManager.getInstance().isOpenFestivalStyle() && !TextUtils.isEmpty(banner)) {
            mImageView.setVisibility(VISIBLE);
            GlideUtil.loadImageNoFade(getContext(), banner, mImageView, 0);
        } else {
            mImageView.setImageDrawable(null);
            mImageView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void applySkin() {
        loadView(mData);
    }

    private int getNavigationResourceId() {
        return com.soldemex.trafficsound.R.drawable.navigation_bg;
    }
}
