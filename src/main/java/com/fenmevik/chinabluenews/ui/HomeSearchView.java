/*
 * Search bar for a news home screen that either rotates configured search words through a
 * ViewFlipper or shows one fixed text, and opens the search route when tapped. Two boolean styled
 * attributes, read once in setup, choose the mode: mIsFake picks fixed text over rotation, and
 * mIsNewsFragment adds a search icon, themed card colors and white word text. initView inflates
 * the layout and loadView fills the flipper. searchWords keeps the words in the same order as the
 * flipper's children, so a tap can map the shown child back to its word. applySkin rebuilds the
 * view when the skin changes.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.zenbefen.android.chinablue.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatSupportable;

/**
 * <p>
 * Describe:新闻首页，其它 搜索框，文字轮播
 */
public class HomeSearchView extends FrameLayout implements SkinCompatSupportable {
    ViewFlipper mViewFlipper;
    TextView mFakeView;

    /**
     * Holds the configured words in flipper-child order. It stays empty in fake mode or when the
     * configuration has no words, which makes getDisplayedChildStr fall back to an empty string.
     */
    List<String> searchWords = new ArrayList<>();
    boolean mIsFake;
    boolean mIsNewsFragment;

    public HomeSearchView(Context context) {
        this(context, null);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(context, attrs, defStyleAttr, 0);
        // With mIsNewsFragment set, the constructor builds nothing, so the view stays empty until
        // a caller invokes initView. applySkin also does nothing until then, because mViewFlipper
        // is still null.
        if (!mIsNewsFragment) {
            initView();
        }
    }

    /**
     * Both flags default to false when the attribute is absent. The TypedArray is recycled right
     * after the reads, as the framework requires.
     */
    private void setup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeSearchView,
                defStyleAttr, defStyleRes);

        // Attributes read by their index in the HomeSearchView styleable
        mIsFake = a.getBoolean(1, false);
        mIsNewsFragment = a.getBoolean(0, false);
        a.recycle();
    }


    /**
     * Can be called repeatedly, because removeAllViews first drops the previous inflation, so
     * rebuilds from applySkin don't stack copies. Any exception is swallowed, which leaves
     * whatever was built up to that point.
     */
    public void initView() {
        try {
            //设置数据
            removeAllViews();

            View itemView = LayoutInflater.from(getContext())
                    .inflate(com.soldemex.trafficsound.R.layout.item_home_search, this, true);
            this.mViewFlipper = itemView.findViewById(com.soldemex.trafficsound.R.id.item_home_search_viewflipperId);
            this.mFakeView = itemView.findViewById(com.soldemex.trafficsound.R.id.item_home_search_fake_textId);
            itemView.findViewById(com.soldemex.trafficsound.R.id.ai_robot).setVisibility(View.GONE);

            // In rotation mode the flipper animates its first child and auto-starts. Fake mode
            // only reveals the fixed text view and never fills searchWords.
            if (!mIsFake) {
                mViewFlipper.setAutoStart(true);
                mViewFlipper.setAnimateFirstView(true);
                loadView();

            } else {
                mFakeView.setVisibility(View.VISIBLE);
            }

            if (mIsNewsFragment) {
                SkinCompatImageView ib_news_fragment_search = itemView.findViewById(com.soldemex.trafficsound.R.id.news_fragment_searchId);
                boolean isFestival = NavigationTopBgManager.getInstance().isOpenFestivalStyle();
                CardView rootId = itemView.findViewById(com.soldemex.trafficsound.R.id.rootId);
                if (isFestival) {
                    ib_news_fragment_search.setColorFilter(Color.WHITE);
                    ib_news_fragment_search.setImageResource(com.soldemex.trafficsound.R.mipmap.news_fragment_search_fest);

                    rootId.setCardBackgroundColor(Color.parseColor("#40ffffff"));
                } else {
                    ib_news_fragment_search.setColorFilter(0);
                    ib_news_fragment_search.setImageResource(com.soldemex.trafficsound.R.mipmap.news_fragment_search_fest);

                    rootId.setCardBackgroundColor(Color.parseColor("#73ffffff"));
                }
                // Runs after the festival branch, so night mode overrides either card color.
                if (ThemeManager.getInstance().isShowingNightMode()) {
                    rootId.setCardBackgroundColor(Color.parseColor("#1Affffff"));
                }
                ib_news_fragment_search.setVisibility(View.VISIBLE);
                // The icon is shown in place of the layout's searchId view, which is hidden just
                // below, and the flipper gains 6dp of left padding.
                mViewFlipper.setPadding(DisplayUtil.dip2px(getContext(), 6), 0, 0, 0);
                itemView.findViewById(com.soldemex.trafficsound.R.id.searchId).setVisibility(View.GONE);
            }

            // A tap anywhere on the view opens the search route, passing the word shown at that
            // moment (or an empty string) as name and 0 as position.
            setOnClickListener(v -> {
                ARouter.getInstance().build("/news/new_search_activity")
                        .withString("name", getDisplayedChildStr())
                        .withInt("position", 0)
                        .navigation(getContext());
            });
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the flipper with one inflated item per configured word. If the configuration, its
     * data or its word list is null, it returns after clearing searchWords and leaves the
     * flipper's existing children in place.
     */
    private void loadView() {

        searchWords.clear();

        if (ConfigBeanManager.getInstance().getAppConfig() == null || ConfigBeanManager.getInstance().getAppConfig().getData() == null ||
                ConfigBeanManager.getInstance().getAppConfig().getData().getSearchWord() == null) {
            return;
        }
        searchWords.addAll(ConfigBeanManager.getInstance().getAppConfig().getData().getSearchWord());
        mViewFlipper.removeAllViews();
        for (String str : searchWords) {
            View view = LayoutInflater.from(getContext())
                    .inflate(com.soldemex.trafficsound.R.layout.item_flipper_home_search, null);
            CustomSkinTextView textview =
                    view.findViewById(com.soldemex.trafficsound.R.id.item_flipper_hone_search_textId);
            // In mIsNewsFragment mode each word uses the white skin color, dimmed to 0.7 alpha
            // when festival style is on.
            if (mIsNewsFragment) {
                boolean isFestivalStyle = NavigationTopBgManager.getInstance().isOpenFestivalStyle();
                textview.setSkinTextColorResource(com.rich.oauth.R.color.white);
                textview.setAlpha(isFestivalStyle ? 0.7f : 1.0f);
            }
            textview.setText(str);
            mViewFlipper.addView(view);
        }
        // A single word turns off auto-start and stops flipping, since there is nothing to rotate
        // to, while two or more words start flipping. With zero words nothing changes here.
        if (searchWords.size() > 0) {
            if (searchWords.size() == 1) {
                mViewFlipper.setAutoStart(false);
                mViewFlipper.stopFlipping();
            } else {
                mViewFlipper.setAutoStart(true);
                mViewFlipper.startFlipping();
            }
        }
    }

    /**
     * Jumps the flipper to a child index. Failures, such as a flipper that hasn't been inflated
     * yet, are ignored.
     */
    public void setDisplayedChild(int index) {
        try{
            mViewFlipper.setDisplayedChild(index);
        }catch (Exception e){}
    }

    /**
     * Maps the shown child to its word by index. For example, with words [a, b, c] and child 2
     * shown, it returns c. An empty list, a null flipper or any other failure gives an empty
     * string.
     */
    private String getDisplayedChildStr() {
        try {
            return searchWords.get(mViewFlipper.getDisplayedChild());
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Returns the flipper's current child index, or 0 if reading it throws.
     */
    private int getDisplayedChild() {
        try {
            return mViewFlipper.getDisplayedChild();
        } catch (Exception e) {
        }
        return 0;
    }


    /**
     * Takes effect only in fake mode, and only after initView has found the text view. Otherwise
     * the call is dropped.
     */
    public void setFakeText(String text) {
        if (!mIsFake || mFakeView == null) {
            return;
        }
        mFakeView.setText(text);
    }

    /**
     * On a skin change, only the mIsNewsFragment variant is rebuilt, and only once initView has
     * run. Flipping is stopped first, so the old flipper is halted before initView discards it.
     */
    @Override
    public void applySkin() {
        try {
            if (mIsNewsFragment && getContext() != null && mViewFlipper != null) {
                if (mViewFlipper.isFlipping()) {
                    mViewFlipper.stopFlipping();
                }
                initView();
            }
        } catch (Exception e) {
        }

    }
}
