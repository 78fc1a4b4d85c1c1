/*
 * Supplies the pull-to-refresh header for SmartRefreshLayout, with a frame-animated loading image
 * and a tip view in place of the library's plain header. The constructor inflates
 * custom_srl_classics_header, reads the library's ClassicsHeader attributes and takes each status
 * label from that attribute, else from a non-null static REFRESH_HEADER_* field, else from a
 * string resource. The layout calls onStateChanged as the user drags, which swaps the title and
 * starts the animation, then onFinish, which stops it, shows the tip view and returns how long the
 * finished state is held. setTipTextContent fills the tip text and can shorten that duration. The
 * last-update time is formatted with the update label and stored in SharedPreferences under a key
 * per host activity class.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevik.chinabluenews.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.soldemex.trafficsound.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import skin.support.widget.SkinCompatSupportable;

public class CustomClassicsHeader extends InternalClassics<CustomClassicsHeader> implements RefreshHeader , SkinCompatSupportable {

    public static final int ID_TEXT_UPDATE = R.id.srl_classics_update;

    /**
     * These static labels are read only in the constructor, so setting one changes every header
     * built afterwards; null means the string resource is used.
     */
    public static  String REFRESH_HEADER_PULLING = null;
    public static  String REFRESH_HEADER_RELEASE = null;
    public static  String REFRESH_HEADER_LOADING = null;
    public static  String REFRESH_HEADER_REFRESHING = null;
    public static  String REFRESH_HEADER_SECONDARY = null;
    public static  String REFRESH_HEADER_FINISH = null;
    public static  String REFRESH_HEADER_FAILED = null;
    public static  String REFRESH_HEADER_UPDATE = null;

    /**
     * The constructor appends the host class name, for example LAST_UPDATE_TIME plus
     * com.example.MainActivity, so each activity keeps its own stored time.
     */
    protected String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";

    protected boolean mEnableLastTime = true;
    protected TextView mLastUpdateText;

    protected DateFormat mLastUpdateFormat;
    protected Date mLastTime;
    protected SharedPreferences mShared;

    protected String mTextPulling;
    protected String mTextLoading;
    protected String mTextRelease;
    protected String mTextFinish;
    protected String mTextFailed;
    protected String mTextSecondary;
    protected String mTextRefreshing;
    protected String mTextUpdate;

    /**
     * When true, setTipTextContent ignores the given content and shows fixed English text instead.
     */
    public boolean isEn;

    private View tipView;
    private TextView mTipViewContent;

    private ImageView mFreshLoadingView;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Kept so applySkin can reapply the same loading background and tip colour.
     */
    boolean mTopBannerBigStyle = false;

    public CustomClassicsHeader(Context context) {
        this(context, null);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.custom_srl_classics_header, this);
        ImageView arrowView = findViewById(R.id.srl_classics_arrow);
        TextView title = findViewById(R.id.srl_classics_title);
        mArrowView = arrowView;
        mLastUpdateText = findViewById(R.id.srl_classics_update);
        mProgressView = findViewById(R.id.srl_classics_progress);
        mTitleText =  title;
        mFreshLoadingView = findViewById(R.id.srl_fresh_loading);
        tipView = findViewById(R.id.tip_content_root);
        mTipViewContent = tipView.findViewById(R.id.tip_content);
        Utils.setGrayModel(tipView);
        Utils.setGrayModel(mFreshLoadingView);
        // The layout must give this view an AnimationDrawable background or the cast throws; the
        // reference is taken again whenever the background is replaced.
        mAnimationDrawable = (AnimationDrawable) mFreshLoadingView.getBackground();//fresh_loading

        // Attributes are read by their index in the library's ClassicsHeader styleable
        TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        ViewGroup.MarginLayoutParams lpHeader = (ViewGroup.MarginLayoutParams) mLastUpdateText.getLayoutParams();

        lpHeader.topMargin = ta.getDimensionPixelSize(20, lpHeader.topMargin);
        lpProgress.rightMargin = lpArrow.rightMargin = ta.getDimensionPixelSize(4, SmartUtil.dp2px(20));

        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);

        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);

        // Index 7 is read after index 3, so when both are set its size wins for the arrow; the
        // progress view is treated the same way with index 6 then 7.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);

        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);

        mFinishDuration = ta.getInt(9, mFinishDuration);
        mEnableLastTime = ta.getBoolean(8, mEnableLastTime);
        // The stored integer is used as an ordinal into SpinnerStyle.values; the current style's
        // ordinal is the default.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(1, mSpinnerStyle.ordinal)];

        if (ta.hasValue(2)) {
            mArrowView.setImageDrawable(ta.getDrawable(2));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        if (ta.hasValue(5)) {
            mProgressView.setImageDrawable(ta.getDrawable(5));
        } else if (mProgressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        if (ta.hasValue(19)) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(19, SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(18)) {
            mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(18, SmartUtil.dp2px(12)));
        }

        // Each label follows the same three-step order: XML attribute, then static field, then
        // resource.
        if (ta.hasValue(14)) {
            mTextPulling = ta.getString(14);
        } else {
            if(REFRESH_HEADER_PULLING != null){
                mTextPulling = REFRESH_HEADER_PULLING;
            }else {
                mTextPulling = context.getString(R.string.srl_header_pulling);
            }
        }
        if (ta.hasValue(13)) {
            mTextLoading = ta.getString(13);
        } else {
            if(REFRESH_HEADER_LOADING != null){
                mTextLoading = REFRESH_HEADER_LOADING;
            }else {
                mTextLoading = context.getString(R.string.srl_header_loading);
            }
        }
        if (ta.hasValue(16)) {
            mTextRelease = ta.getString(16);
        } else {
            if(REFRESH_HEADER_RELEASE != null){
                mTextRelease = REFRESH_HEADER_RELEASE;
            }else {
                mTextRelease = context.getString(R.string.srl_header_release);
            }
        }
        if (ta.hasValue(12)) {
            mTextFinish = ta.getString(12);
        } else {
            if(REFRESH_HEADER_FINISH != null){
                mTextFinish = REFRESH_HEADER_FINISH;
            }else {
                mTextFinish = context.getString(R.string.srl_header_finish);
            }
        }
        if (ta.hasValue(11)) {
            mTextFailed = ta.getString(11);
        } else {

            if(REFRESH_HEADER_FAILED != null){
                mTextFailed = REFRESH_HEADER_FAILED;
            }else {
                mTextFailed = context.getString(R.string.srl_header_failed);
            }
        }


        if (ta.hasValue(17)) {
            mTextSecondary = ta.getString(17);
        } else {
            if(REFRESH_HEADER_SECONDARY != null){
                mTextSecondary = REFRESH_HEADER_SECONDARY;
            }else {
                mTextSecondary = context.getString(R.string.srl_header_secondary);
            }
        }


        if (ta.hasValue(15)) {
            mTextRefreshing = ta.getString(15);
        } else {
            if(REFRESH_HEADER_REFRESHING != null){
                mTextRefreshing = REFRESH_HEADER_REFRESHING;
            }else {
                mTextRefreshing = context.getString(R.string.srl_header_refreshing);
            }
        }

        if (ta.hasValue(21)) {
            mTextUpdate = ta.getString(21);
        } else {
            if(REFRESH_HEADER_UPDATE != null){
                mTextUpdate = REFRESH_HEADER_UPDATE;
            }else {
                mTextUpdate = context.getString(R.string.srl_header_update);
            }
        }
        // The update label is a SimpleDateFormat pattern, so any literal words in it must be
        // quoted or the constructor throws IllegalArgumentException.
        mLastUpdateFormat = new SimpleDateFormat(mTextUpdate, Locale.getDefault());

        // Recycled only after the last attribute read; the TypedArray cannot be used after this.
        ta.recycle();
        mProgressView.animate().setInterpolator(null);

        mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
        // In the layout editor the header previews the refreshing text with the progress view; at
        // runtime it starts with the pulling text and the arrow.
        mTitleText.setText(isInEditMode() ? mTextRefreshing : mTextPulling);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }

        try {
            // Hosts that already hold fragments show the current time instead of the stored one
            if(context instanceof FragmentActivity){
                FragmentActivity activity = (FragmentActivity) context;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if(fragmentManager != null && fragmentManager.getFragments().size()>0){
                    setLastUpdateTime(new Date());
                    // Returning here leaves mShared null, so setLastUpdateTime never writes to
                    // preferences for this header and the time resets on each creation.
                    return;
                }
            }
        }catch (Throwable t){
            t.printStackTrace();
        }

        KEY_LAST_UPDATE_TIME += context.getClass().getName();
        mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        // With no stored value the current time is used, and setLastUpdateTime immediately writes
        // the value back under the per-class key.
        setLastUpdateTime(new Date(mShared.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base class's padding fields are forced to 1 before its measure runs; afterwards the
        // view keeps only that top padding and zero on the other sides.
        mPaddingTop = 1;
        mPaddingBottom = 1;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setPadding(0, mPaddingTop, 0, 0);
    }

    @Override//RefreshHeader
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            mFreshLoadingView.setVisibility(View.GONE);
            mAnimationDrawable.stop();
            tipView.setVisibility(View.VISIBLE);

            mTitleText.setText(mTextFinish);
            if (mLastTime != null) {
                setLastUpdateTime(new Date());
            }
        } else {
            mTitleText.setText(mTextFailed);
        }
        return mFinishDuration;
    }

    @Override//RefreshHeader
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override//RefreshHeader
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Arrow, progress and time views are hidden for every state; only None and Loading bring
        // the time view back.
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(GONE);
        mLastUpdateText.setVisibility(GONE);
        switch (newState) {
            // None has no break and continues into PullDownToRefresh, so both states hide the tip
            // view, restart the animation and show the pulling text.
            case None:
                mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
            case PullDownToRefresh:
                tipView.setVisibility(View.GONE);

                mFreshLoadingView.setVisibility(View.VISIBLE);
                mAnimationDrawable.start();

                mTitleText.setText(mTextPulling);
                break;
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(mTextRefreshing);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(mTextRelease);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(mTextSecondary);
                break;
            case TwoLevel:
                // During the two-level state the whole header is hidden and TwoLevelFinish shows
                // it again.
                setVisibility(GONE);
                break;
            case TwoLevelFinish:
                setVisibility(VISIBLE);
                break;
            case Loading:
                // INVISIBLE rather than GONE keeps the time view's space, so the header height
                // does not change while loading.
                mLastUpdateText.setVisibility(mEnableLastTime ? INVISIBLE : GONE);
                mTitleText.setText(mTextLoading);
                break;
            default:
                break;
        }
    }

    /**
     * Formats with mLastUpdateFormat and persists only when the constructor set mShared and not in
     * edit mode.
     */
    public CustomClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        mLastUpdateText.setText(mLastUpdateFormat.format(time));
        if (mShared != null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply();
        }
        return this;
    }

    public CustomClassicsHeader setTimeFormat(DateFormat format) {
        mLastUpdateFormat = format;
        // A null mLastTime means a custom text is showing, which is left untouched.
        if (mLastTime != null) {
            mLastUpdateText.setText(mLastUpdateFormat.format(mLastTime));
        }
        return this;
    }

    public CustomClassicsHeader setLastUpdateText(CharSequence text) {
        // Clearing mLastTime stops onFinish and setTimeFormat from overwriting this text with a
        // time.
        mLastTime = null;
        mLastUpdateText.setText(text);
        return this;
    }

    @Override
    public CustomClassicsHeader setAccentColor(@ColorInt int accentColor) {
        // Keeps the accent's RGB but sets alpha to 0xcc, so 0xff3366ff becomes 0xcc3366ff.
        mLastUpdateText.setTextColor(0xcc000000 | (accentColor & 0x00ffffff));
        return super.setAccentColor(accentColor);
    }

    public CustomClassicsHeader setEnableLastTime(boolean enable) {
        // The field is assigned inside the expression; a remeasure is requested because showing or
        // hiding the time view changes the header height.
        mLastUpdateText.setVisibility((mEnableLastTime = enable) ? VISIBLE : GONE);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
        return this;
    }


    public CustomClassicsHeader setTextSizeTime(float textSize) {
        // TextView.setTextSize(float) takes the size in sp.
        mLastUpdateText.setTextSize(textSize);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
        return this;
    }

    public CustomClassicsHeader setTipTextContent(String content,int size) {
        // With content, size feeds the English text, so size 5 shows 5 news updated, and the
        // finish duration becomes 1000; with empty or null content, the duration is left at its
        // current value.
        if(!TextUtils.isEmpty(content)){
            mTipViewContent.setText(isEn ? (size +" news updated") : content);
            setFinishDuration(1000);
        }else{
            mTipViewContent.setText(isEn ? "Updated to the latest" : "已更新至最新");
            setFinishDuration(mFinishDuration);
        }
        return this;
    }


    public CustomClassicsHeader setTextTimeMarginTop(float dpValue) {
        ViewGroup.MarginLayoutParams lpUpdateText = (ViewGroup.MarginLayoutParams) mLastUpdateText.getLayoutParams();
        // The value is in dp and converted to pixels before being applied.
        lpUpdateText.topMargin = SmartUtil.dp2px(dpValue);
        mLastUpdateText.setLayoutParams(lpUpdateText);
        return this;
    }

    public void setLoadingBackgroundForTopBannerBigStyle(boolean topBannerBigStyle)
    {
        // The old animation is stopped before its background is replaced, because the reference is
        // then swapped for the new drawable, which is not started until the next None or
        // PullDownToRefresh state.
        if(mFreshLoadingView != null){
            this.mTopBannerBigStyle = topBannerBigStyle;
            if(mAnimationDrawable != null && mAnimationDrawable.isRunning()){
                mAnimationDrawable.stop();
            }
            if(topBannerBigStyle){
                mFreshLoadingView.setBackgroundResource(R.drawable.fresh_loading_white);
                if(mTipViewContent != null){
                    mTipViewContent.setTextColor(ContextCompat.getColor(getContext(),com.rich.oauth.R.color.white));
                }

            }else {
                mFreshLoadingView.setBackgroundResource(R.drawable.fresh_loading);
                if(mTipViewContent != null){
                    mTipViewContent.setTextColor(ContextCompat.getColor(getContext(),R.color.bgf_app_default_color));
                }

            }
            mAnimationDrawable = (AnimationDrawable) mFreshLoadingView.getBackground();//fresh_loading
        }
    }

    public boolean isEn() {
        return isEn;
    }

    public void setEn(boolean en) {
        isEn = en;
    }

    @Override
    public void applySkin() {
        setLoadingBackgroundForTopBannerBigStyle(mTopBannerBigStyle);
    }
}
