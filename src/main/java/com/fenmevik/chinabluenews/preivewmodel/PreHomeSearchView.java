/*
 * A rounded home-screen search bar that cycles through configured search hint words in a
 * ViewFlipper. When tapped, it opens the search screen routed at /news/pre_search_activity,
 * passing the word and index currently shown. Construction reads a styled boolean first and only
 * then inflates the layout, so an optional fixed text view can be revealed; setFakeText changes
 * that text only in this mode. The words come from the app config held by ConfigBeanManager at
 * construction time. The searchWords list and the flipper children are filled in the same order,
 * so a flipper index doubles as a list index.
 */
package com.fenmevik.chinabluenews.preivewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.zenbefen.android.chinablue.R;

import java.util.ArrayList;
import java.util.List;

public class PreHomeSearchView extends FrameLayout {

    ViewFlipper mViewFlipper;
    TextView mFakeView;
    /**
     * Set from the styled attribute in setup before initView runs, and read by initView and
     * setFakeText.
     */
    boolean mIsFake = false;
    /**
     * Holds the words in the same order as the flipper's children, so getDisplayedChildStr can
     * look up a word by the flipper's displayed index.
     */
    List<String> searchWords = new ArrayList<>();


    public PreHomeSearchView(@NonNull Context context) {
        this(context, null);
    }

    public PreHomeSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PreHomeSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setup has to run before initView, because initView decides from mIsFake whether to show
        // the fake text view.
        setup(context, attrs, defStyleAttr, 0);
        initView();
    }


    private void setup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeSearchView, defStyleAttr, defStyleRes);
        // Reads the boolean at index 1 of the HomeSearchView styleable and defaults to false when
        // it is absent; the TypedArray is recycled straight after.
        mIsFake = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }


    public ImageView getSearchImageView() {
        return findViewById(com.soldemex.trafficsound.R.id.searchId);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(com.soldemex.trafficsound.R.layout.item_home_search, this, true);
        view.setBackgroundResource(com.soldemex.trafficsound.R.drawable.blue_yuanjiao13_alpha25);
        ImageView searchView = view.findViewById(com.soldemex.trafficsound.R.id.searchId);
        searchView.setImageResource(com.soldemex.trafficsound.R.drawable.youke_blue_seach);
        // The cast holds only when the icon's parent in the layout is a FrameLayout; any
        // exception, such as a failed cast, is swallowed and the icon keeps its layout gravity.
        try {
            LayoutParams lps = (LayoutParams) searchView.getLayoutParams();
            lps.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } catch (Exception e) {
        }

        mViewFlipper = view.findViewById(com.soldemex.trafficsound.R.id.item_home_search_viewflipperId);
        mFakeView = view.findViewById(com.soldemex.trafficsound.R.id.item_home_search_fake_textId);
        if (mIsFake) {
            mFakeView.setVisibility(View.VISIBLE);
        }

        // The word and index are read at click time, so the search screen receives whichever hint
        // was showing when the bar was tapped.
        setOnClickListener(v -> ARouter.getInstance().build("/news/pre_search_activity")
                .withString("name", getDisplayedChildStr())
                .withInt("position", getDisplayedChild())
                .navigation(getContext()));

        loadView();
    }

    private void loadView() {
        // Only the list is cleared here, while a new flipper view is added for each word below.
        searchWords.clear();
        if (ConfigBeanManager.getInstance().getAppConfig() != null
                && ConfigBeanManager.getInstance().getAppConfig().getData() != null
                && ConfigBeanManager.getInstance().getAppConfig().getData().getSearchWord() != null) {
            searchWords.addAll(ConfigBeanManager.getInstance().getAppConfig().getData().getSearchWord());
            for (String s : searchWords) {
                View flipperView = LayoutInflater.from(getContext()).inflate(com.soldemex.trafficsound.R.layout.item_flipper_home_search, null);
                TextView contentView = flipperView.findViewById(com.soldemex.trafficsound.R.id.item_flipper_hone_search_textId);
                contentView.setTextColor(Color.parseColor("#527DD2"));
                contentView.setText(s);
                mViewFlipper.addView(flipperView);
            }
            // With exactly one word the flipper is kept from auto-starting and is stopped, so the
            // single hint stays still; with two or more words it keeps its own flipping settings.
            if (searchWords.size() > 0) {
                //noinspection ConstantConditions
                if (searchWords.size() == 1) {
                    mViewFlipper.setAutoStart(false);
                    mViewFlipper.stopFlipping();
                }
            }
        }
    }

    /**
     * Any exception thrown by the flipper is swallowed silently.
     */
    public void setDisplayedChild(int whichChild) {
        try {
            mViewFlipper.setDisplayedChild(whichChild);
        } catch (Exception e) {
        }
    }

    /**
     * return current position String
     *
     * @return str
     */
    private String getDisplayedChildStr() {
        // If the displayed index has no matching word, for example when no words were loaded, get
        // throws and an empty string is returned instead.
        try {
            int position = mViewFlipper.getDisplayedChild();
            return searchWords.get(position);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * mViewFlipper.getDisplayedChild()
     */
    private int getDisplayedChild() {
        // Falls back to 0 on any exception, which matches the empty-string fallback of
        // getDisplayedChildStr.
        try {
            return mViewFlipper.getDisplayedChild();
        } catch (Exception e) {
            return 0;
        }
    }

    public void setFakeText(String s) {
        // Ignored unless the view was created in fake mode; the null check covers a layout without
        // the fake text view.
        if (mIsFake && mFakeView != null) {
            mFakeView.setText(s);
        }
    }

}
