/*
 * Auto-scrolling banner built on a ViewPager, with a dot row or a row of numbered progress
 * indicators under it. setPages copies the data into MZPagerAdapter, which repeats the items 500
 * times when looping and maps each virtual page back to a real index by modulo. Paging runs from
 * mLoopRunnable, which re-posts itself every mDelayedTime ms. updateRunning is the one place that
 * posts or removes it, and it does so only while the window is visible, the banner is started and
 * the user is present. Touch handling, window visibility and screen broadcasts each flip one of
 * these flags and then call updateRunning.
 */
package com.zhouwei.mzbanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhouwei.mzbanner.transformer.CoverModeTransformer;
import com.zhouwei.mzbanner.transformer.ScaleYTransformer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the item type handed to setPages. The XML attributes are read before init inflates
 * the layout, so the mode attributes decide which layout is used.
 */
public class MzBannerView2<T> extends RelativeLayout {

    private static final String TAG = "MzBannerView2";
    private List<T> mDatas;
    private CustomViewPager mViewPager;
    private MZPagerAdapter mAdapter;

    //配置
    //是否允许转动
    private boolean mAutoStart = false;
    /**
     * When false, touches no longer pause and resume auto play in dispatchTouchEvent.
     */
    private boolean mOnTouchHandler = true;
    //循环是否能滑动
    private boolean mIsCanLoop = true;
    //是否正在翻页
    private boolean mRunning = false;
    //是否正在启动、手动暂停、手动启动会触发
    private boolean mStarted = false;
    //窗口是否可见
    private boolean mVisible = false;

    //用户存在
    private boolean mUserPresent = true;
    /**
     * Virtual ViewPager index, not a data index; readers reduce it modulo the item or indicator
     * count.
     */
    private int mCurrentItem = 0;
    /**
     * 记录上一方法触发时的页面
     */
    private int mLastItem = 0;

    //定时器循环时间
    private int mDelayedTime = 5000;
    /**
     * Read before init, so it chooses between the two inflated layouts and whether side views,
     * margins and page transformers are applied.
     */
    private boolean mIsOpenMZEffect = true;

    /**
     * Enables the numbered progress indicator row; it must be set before setPages for that row to
     * be built.
     */
    private boolean mIsNewsColumnListIndicator = false;
    /**
     * One dot per data item, rebuilt by initIndicator; onPageSelected and getCurrentRealPosition
     * use its size as the modulus.
     */
    private ArrayList<ImageView> mIndicators = new ArrayList<ImageView>();
    /**
     * One progress view per data item, filled only in news-column mode; indexed modulo its size by
     * the loop and running logic.
     */
    private ArrayList<NumberWithProgressBarsView> mProgressIndicators = new ArrayList<NumberWithProgressBarsView>();
    private LinearLayout mIndicatorContainer;
    private LinearLayout mNewsColumnIndicatorContainer; //头条列表的指示器容器
    private ImageView bottomTitleBg;
    /**
     * Index 0 is the unselected drawable and index 1 the selected one; setIndicatorRes overwrites
     * them in place.
     */
    private int[] mIndicatorRes = new int[]{R.drawable.indicator_rect_normal, R.drawable.indicator_rect_selected};

    private ViewGroup mIndicatorContainerItem;
    private int mIndicatorPaddingLeft = 0;
    private int mIndicatorPaddingRight = 0;
    private int mIndicatorPaddingTop = 0;
    private int mIndicatorPaddingBottom = 0;

    /**
     * Installed into the ViewPager by reflection in init; the duration getters and setters assume
     * that succeeded.
     */
    private ViewPagerScroller mViewPagerScroller;
    private BannerPageClickListener mBannerPageClickListener;
    private OnCustomPageChangeListener mOnPageChangeListener;

    /**
     * Extra left or right padding, 30dp, added to the outer dot in MZ mode so the dots clear the
     * side margins.
     */
    private int mMZModePadding = 0;
    private int mIndicatorAlign = 1;

    /**
     * Width of each side view and of the ViewPager's left and right margins in MZ mode; defaults
     * to 80dp.
     */
    private int mzModeHorizontal = 0;//屏幕两侧两张图片之间需要露出多少，单位px
    private int mNewsColumnIndicatorContainerHorizontal = 0; //新闻列表圆点容器 左右间距

    /**
     * Passed to CoverModeTransformer when the middle page is drawn on top.
     */
    private int mzCoverWidth = 0;
    private boolean mIsMiddlePageCover = true;


    public MZPagerAdapter getAdapter(){
        return mAdapter;
    }

    /**
     * Only clears the flag; a loop that is already running is not stopped.
     */
    public void noAutoPlay(){
            mAutoStart=false;
    }
    /**
     * start() also calls this, so starting once makes touches and window attachment restart paging
     * later.
     */
    public void setAutoPlay(boolean autoPlay){
            mAutoStart=autoPlay;
    }

    public void setOnTouchHandler(boolean onTouchHandler) {
        mOnTouchHandler = onTouchHandler;
    }

    /**
     * Receives every touch event first, before the pause and resume handling.
     */
    OnCustomTouchListener touchListener;

    public void setOnCustomTouchListener(OnCustomTouchListener listener){
        touchListener = listener;
    }



    /**
     * The code-only constructor reads no attributes, so the field defaults hold: MZ mode and
     * looping on, auto start off.
     */
    public MzBannerView2(Context context) {
        super(context);
        init();
    }

    public MzBannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
        init();
    }

    public MzBannerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
        init();
    }

    public MzBannerView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttrs(context, attrs);
        init();
    }

    /**
     * Jumps to real item index while keeping the current loop round, so the pager does not scroll
     * back across many virtual pages.
     */
    public void setCurrentItem(int index, boolean smoothScroll, final boolean isSwob){
        if ( getViewPager() != null && mDatas != null && !mDatas.isEmpty()) {
            // Example with 5 items and current page 1003: 1003 % 5 is 3, and 3 minus index 2 is 1,
            // so the target is 1002, whose real index is 2. When isSwob is true, one full round of
            // 5 is added, giving 1007.
            int newIndex = getViewPager().getCurrentItem() - (getViewPager().getCurrentItem() % mDatas.size() - index) + (isSwob ? mDatas.size() : 0);
            // A negative result, possible near page 0 when the pager does not loop, is ignored.
            if(newIndex >= 0)
                getViewPager().setCurrentItem(newIndex, smoothScroll);
        }
    }

    /**
     * Defaults: MZ mode, middle-page cover and looping on, auto start off, centred dots, 80dp side
     * width, 22dp news-column margin and 0 cover width.
     */
    private void readAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MZBannerView);
        mIsOpenMZEffect = a.getBoolean(R.styleable.MZBannerView_open_mz_mode,true);
        mIsMiddlePageCover = a.getBoolean(R.styleable.MZBannerView_middle_page_cover,true);
        mIsCanLoop = a.getBoolean(R.styleable.MZBannerView_canLoop,true);
        mAutoStart = a.getBoolean(R.styleable.MZBannerView_autoStart,false);
        // The stored value is an IndicatorAlign ordinal: 0 is LEFT, 1 is CENTER, 2 is RIGHT.
        mIndicatorAlign = a.getInt(R.styleable.MZBannerView_indicatorAlign, IndicatorAlign.CENTER.ordinal());
        mIndicatorPaddingLeft = a.getDimensionPixelSize(R.styleable.MZBannerView_indicatorPaddingLeft,0);
        mIndicatorPaddingRight = a.getDimensionPixelSize(R.styleable.MZBannerView_indicatorPaddingRight,0);
        mIndicatorPaddingTop = a.getDimensionPixelSize(R.styleable.MZBannerView_indicatorPaddingTop,0);
        mIndicatorPaddingBottom = a.getDimensionPixelSize(R.styleable.MZBannerView_indicatorPaddingBottom,0);
        mzModeHorizontal =a.getDimensionPixelSize(R.styleable.MZBannerView_open_mz_mode_horizontal,dpToPx(80));
        mNewsColumnIndicatorContainerHorizontal =a.getDimensionPixelSize(R.styleable.MZBannerView_newsColumnIndicatorContainerHorizontal, dpToPx(22));
        mzCoverWidth =a.getDimensionPixelSize(R.styleable.MZBannerView_open_mz_mode_cover_width,dpToPx(0));
        a.recycle();
    }

    /**
     * Inflates into this view and looks up the child views. The order matters: the scroller swap
     * needs mViewPager, and sureIndicatorPosition needs mIndicatorContainer.
     */
    private void init() {
        View mbv= null;
        if(mIsOpenMZEffect){
            mbv = LayoutInflater.from(getContext()).inflate(R.layout.mz_banner_effect_layout, this, true);

        }else{
            mbv = LayoutInflater.from(getContext()).inflate(R.layout.custom_banner_normal_layout, this, true);
        }
        // This view may be absent from a layout, so setVisibleBottomTitleBg checks it for null.
        bottomTitleBg = mbv.findViewById(R.id.banner_title_sharderId);

        mIndicatorContainer = (LinearLayout)mbv.findViewById(R.id.banner_indicator_container);
        mNewsColumnIndicatorContainer = (LinearLayout)mbv.findViewById(R.id.banner_newscolumn_indicator_container);
        mIndicatorContainerItem = mbv.findViewById(R.id.banner_indicator_container_item);
        mViewPager = (CustomViewPager)mbv.findViewById(R.id.mzbanner_vp);
        // Keeps four pages on each side alive, so the neighbouring pages shown at the edges in MZ
        // mode stay laid out.
        mViewPager.setOffscreenPageLimit(4);

        mMZModePadding = dpToPx(30);
        // Must follow the ViewPager lookup, because the reflection writes into that instance.
        initViewPagerScroll();
        sureIndicatorPosition();
        initLeftAndRightView(mbv);
    }

    /**
     * Sizes the left and right side views in MZ mode and makes clicks on them page back or forward
     * one step with animation.
     */
    private void initLeftAndRightView(View mbv){
        View leftView = mbv.findViewById(R.id.leftId);
        View rightView = mbv.findViewById(R.id.rightId);
        // A layout without either side view skips all of this, and the ViewPager keeps its layout
        // parameters from XML.
        if(leftView == null || rightView == null){
            return;
        }
        if(mIsOpenMZEffect){
            ViewGroup.LayoutParams leftParams = leftView.getLayoutParams();
            leftParams.width = mzModeHorizontal;
            ViewGroup.LayoutParams rightParams = rightView.getLayoutParams();
            rightParams.width = mzModeHorizontal;
            // The ViewPager's layout params are replaced, not edited, so any XML rules on it are
            // dropped. The equal side margins leave room for the side views.
            RelativeLayout.LayoutParams viewPagerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            viewPagerLayoutParams.leftMargin = mzModeHorizontal;
            viewPagerLayoutParams.rightMargin = mzModeHorizontal;
            mViewPager.setLayoutParams(viewPagerLayoutParams);
            leftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1,true);
                }
            });

            rightView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1,true);
                }
            });
        }
    }

    /**
     * Called from setPages, so it picks the transformer each time pages are set.
     */
    private void setOpenMZEffect() {
        if(mIsOpenMZEffect){
            // The cover transformer uses reverse drawing order (true), while the ScaleY one uses
            // normal order.
            if(mIsMiddlePageCover){
                mViewPager.setPageTransformer(true, new CoverModeTransformer(mViewPager,mzCoverWidth));
            }else{
                mViewPager.setPageTransformer(false, new ScaleYTransformer());
            }
        }
    }

    /**
     * Turns the stored ordinal back into the enum; any value other than 0 or 1 is treated as
     * RIGHT.
     */
    private void sureIndicatorPosition() {
        if (mIndicatorAlign == IndicatorAlign.LEFT.ordinal()) {
            setIndicatorAlign(IndicatorAlign.LEFT);
        } else if (mIndicatorAlign == IndicatorAlign.CENTER.ordinal()) {
            setIndicatorAlign(IndicatorAlign.CENTER);
        } else {
            setIndicatorAlign(IndicatorAlign.RIGHT);
        }
    }

    /**
     * Swaps the ViewPager's private mScroller for a ViewPagerScroller so page animations use its
     * duration.
     */
    private void initViewPagerScroll() {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mViewPagerScroller = new ViewPagerScroller(mViewPager.getContext());
            // If reflection fails, the error is only printed, and mViewPagerScroller may be left
            // null or not installed.
            mField.set(mViewPager, mViewPagerScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds one dot per item. Spacing comes from each dot's padding, not its margins, and the
     * highlighted dot is the one for mCurrentItem modulo the size.
     */
    private void initIndicator() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        ImageView mImageView;
        // Each dot gets 6px on both sides by default.
        for (int i = 0; i < mDatas.size(); i++) {
            mImageView = new ImageView(getContext());
            //左间距
            int leftMargin = 6;
            int topMargin = 0;
            int rightMargin = 6;
            int bottomMargin =  0;

            if (mIndicatorAlign == IndicatorAlign.LEFT.ordinal()) {
                //点的间距
                //依据当前的状态判断是否需要左间距
                if (i == 0) {
                    // Only the first dot is offset. Example: with paddingLeft 10, MZ mode on and
                    // 30dp at 90px, the first dot's left padding is 10 + 90 + 6 = 106px.
                    leftMargin = (mIsOpenMZEffect ? (mIndicatorPaddingLeft + mMZModePadding) : mIndicatorPaddingLeft)+6;
                }

                mImageView.setPadding(leftMargin, topMargin, rightMargin, bottomMargin);

            } else if (mIndicatorAlign == IndicatorAlign.RIGHT.ordinal()) {

                //判断是否处于末尾
                if (i == mDatas.size() - 1) {
                    // Mirror of the LEFT case: only the last dot gets the right inset plus 6px.
                    rightMargin = (mIsOpenMZEffect ? (mMZModePadding + mIndicatorPaddingRight) : mIndicatorPaddingRight)+6;
                }
                mImageView.setPadding(leftMargin, topMargin, rightMargin, bottomMargin);
            } else {
                //底部间距
                bottomMargin = 16;
                // Centred dots get no edge inset, only a fixed 16px bottom padding.
                mImageView.setPadding(leftMargin, topMargin, rightMargin, bottomMargin);
            }

            try {
                // Resource failures are swallowed, so a bad id leaves the dot blank but still adds
                // it.
                if (i == mCurrentItem % mDatas.size()) {
                    mImageView.setImageResource(mIndicatorRes[1]);
                } else {
                    mImageView.setImageResource(mIndicatorRes[0]);
                }
            } catch (Exception e) {
            }
            mIndicators.add(mImageView);

            mIndicatorContainer.addView(mImageView);
        }
    }

    /**
     * Rebuilds the numbered progress row: one inflated item per data entry, sharing the width
     * equally, then the whole row is anchored to the bottom of the banner.
     */
    private void initNewsColumnListIndicator() {
        mNewsColumnIndicatorContainer.setVisibility(View.VISIBLE);
        mNewsColumnIndicatorContainer.removeAllViews();
        mProgressIndicators.clear();

        for (int i = 0; i < mDatas.size(); i++) {
            // Inflated without a parent; the LinearLayout params passed to addView below set its
            // size.
            LinearLayout rootView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.indicate_progress, null);
            // Width 0 with weight 1 gives each item an equal share of the width; the height is
            // fixed at 24dp with 2dp side margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,dpToPx(24),1);
            params.setMargins(dpToPx(2),0,dpToPx(2),dpToPx(0));

            NumberWithProgressBarsView mImageView = rootView.findViewById(R.id.progress);
            // The numbers start at 1, so the first item shows 1.
            mImageView.setTargetNumber(i +1);
            int curIndex = mCurrentItem % mDatas.size();

            if (i == curIndex && mIsNewsColumnListIndicator) {
                mImageView.setVisibility(View.VISIBLE);
            } else {
                mImageView.setVisibility(View.VISIBLE);
            }
            mProgressIndicators.add(mImageView);
            mNewsColumnIndicatorContainer.addView(rootView,params);
        }
        // Replaces any XML layout params on the container, keeping only the side margins and
        // bottom alignment.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);//生成相对布局参数
        layoutParams.leftMargin = mNewsColumnIndicatorContainerHorizontal;
        layoutParams.rightMargin = mNewsColumnIndicatorContainerHorizontal;
        //为相对布局添加规则
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mNewsColumnIndicatorContainer.setLayoutParams(layoutParams);
    }


    /**
     * Pauses auto play while a finger is over the pager area and resumes it on release, then
     * always lets the normal dispatch run.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called for every event, whether or not the auto play handling below applies.
        if(touchListener != null) {
            touchListener.onTouch(ev);
        }
        // Only an auto-playing banner with touch handling enabled reacts; otherwise the event goes
        // straight to the default dispatch.
        if(mAutoStart&&mOnTouchHandler){
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_OUTSIDE:
                    // The band from left to the screen width minus left assumes the pager sits
                    // centred with equal side margins. Example: on a 1080px screen with left 240,
                    // raw X from 240 to 839 pauses.
                    int left = mViewPager.getLeft();
                    float rawX = ev.getRawX();
                    //触摸事件在ViewPager区域内时暂停翻页
                    if(rawX >= left && rawX < (getScreenWidth(getContext())-left)){
                        pause();
                    }
                    break;
                // Release or cancel anywhere resumes, even when the press began outside the band.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if(mAutoStart){
                        start();
                    }
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }else{
            return super.dispatchTouchEvent(ev);
        }
    }
    /**
     * Measured from the context's display metrics, while dpToPx below uses the system metrics.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 开启翻页
     */
    public void start() {
        // Ignored until setPages has created an adapter, and whenever looping is off; single-item
        // banners turn looping off in setPages.
        if (mAdapter == null || mDatas == null || !mIsCanLoop) {
            return;
        }
        mStarted = true;
        // Also sets mAutoStart, so touch release and reattach call start again.
        setAutoPlay(mStarted);
        // Actual posting happens only if the window is also visible and the user present.
        updateRunning();
    }

    /**
     * 暂停翻页
     */
    public void pause() {
        // Clearing mStarted alone is enough: updateRunning then removes the pending loop callback.
        mStarted = false;
        updateRunning();
    }


    /**
     * 设置循环是否开启
     * @param canLoop
     */
    public void setCanLoop(boolean canLoop) {
        // Turning looping off pauses at once; turning it on does not start anything. Adapters
        // already created keep the loop setting they were built with.
        mIsCanLoop = canLoop;
        if(!canLoop){
            pause();
        }
    }

    /**
     * 设置是否使用新闻列表指示器
     * @param newsColumnListIndicator
     */
    public void setNewsColumnListIndicator(boolean newsColumnListIndicator) {
        mIsNewsColumnListIndicator = newsColumnListIndicator;
    }

    /**
     * 设置停留时长间隔
     */
    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    /**
     * Holds only one listener; each call replaces the previous one.
     */
    public void addPageChangeListener(OnCustomPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    /**
     * Read only by setPages, so it must be set before setPages to reach the adapter.
     */
    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }


    /**
     * Affects only the dot container, not the news-column row.
     */
    public void setIndicatorVisible(boolean visible) {
        if (visible) {
            mIndicatorContainer.setVisibility(View.VISIBLE);
        } else {
            mIndicatorContainer.setVisibility(View.GONE);
        }
    }


    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        mIndicatorPaddingLeft = left;
        mIndicatorPaddingTop = top;
        mIndicatorPaddingRight = right;
        mIndicatorPaddingBottom = bottom;
        // Re-applies alignment, which writes the new top and bottom values as margins. The left
        // and right values take effect only when initIndicator next builds the dots.
        sureIndicatorPosition();
    }

    public CustomViewPager getViewPager() {
        return mViewPager;
    }


    /**
     * Not applied to dots that already exist; they change on the next setPages or page selection.
     */
    public void setIndicatorRes(int unSelectedRes, int selectedRes) {
        mIndicatorRes[0] = unSelectedRes;
        mIndicatorRes[1] = selectedRes;
    }

    /**
     * Returns 0 when there are no dots yet, because the modulo by zero throws and is caught.
     */
    public int getCurrentRealPosition(){
        try {
            return mCurrentItem % mIndicators.size();
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Replaces the banner's content. It pauses first, rebuilds the indicators, decides whether to
     * loop, creates a fresh adapter and listener, and restarts if auto start is set. Null data or
     * a null creator leaves everything unchanged.
     */
    public void setPages(List<T> datas, MZHolderCreator creator) {
        if (datas == null || creator == null) {
            return;
        }
        mDatas = datas;
        // Pausing first removes any loop callback that is still pending, so it cannot advance the
        // old adapter during the rebuild.
        pause();
        setOpenMZEffect();
        // The progress row is built only when the flag is already set; otherwise it keeps its old
        // children.
        if(mIsNewsColumnListIndicator){
            initNewsColumnListIndicator();
        }
        // Must run before the page listener is attached, because the listener divides by
        // mIndicators.size().
        initIndicator();
        //只有大于1才需要轮播，否则不需要
        if(mDatas!=null&&mDatas.size()>1){
            // With more than one item both indicator rows are shown, including the news-column row
            // even when that mode is off.
            mIndicatorContainer.setVisibility(VISIBLE);
            mNewsColumnIndicatorContainer.setVisibility(VISIBLE);
        }else{
            // A single item disables looping before the adapter is built, so the adapter then
            // reports exactly one page and start() refuses to run.
            setCanLoop(false);
            mIndicatorContainer.setVisibility(GONE);
            mNewsColumnIndicatorContainer.setVisibility(GONE);
        }
        // The adapter copies the list, so later changes to datas are not seen unless setDatas is
        // called.
        mAdapter = new MZPagerAdapter(datas, creator, mIsCanLoop);
        mAdapter.setUpViewViewPager(mViewPager);
        // Uses the click listener set so far; setting one later does not reach this adapter.
        mAdapter.setPageClickListener(mBannerPageClickListener);
        // Removes listeners from any earlier setPages, and any added from outside, so callbacks do
        // not stack up.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The selected virtual index becomes the base for the next automatic step and for
                // indicator lookups.
                mCurrentItem = position;
                // Example with 4 items: virtual page 1001 gives real index 1.
                int targetPos = mCurrentItem % mIndicators.size();
                // In news-column mode the previous item's progress is stopped and the new one is
                // started for one delay period. The banner is then marked started, so a manual
                // swipe also resumes auto play.
                if (mIsNewsColumnListIndicator && mProgressIndicators.size() > targetPos) {
                    NumberWithProgressBarsView mNewsColumnImageView = mProgressIndicators.get(targetPos);
                    // mLastItem is still the previous selection here, because it is updated only
                    // at the end of this method.
                    NumberWithProgressBarsView lastProgress = mProgressIndicators.get(mLastItem % mProgressIndicators.size());

                    //将上一条设置成不动
                    lastProgress.setStopbyUser(true);

                    //展示动画
                    mNewsColumnImageView.startAnim(mDelayedTime);
                    mStarted = true;
                    //更新变更后的状态
                    updateRunning();
                }
                // Only with RIGHT alignment are the dot images refreshed here; the other
                // alignments keep the images from initIndicator.
                if (mIndicatorAlign == IndicatorAlign.RIGHT.ordinal()) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i == targetPos) {
                            mIndicators.get(i).setImageResource(mIndicatorRes[1]);
                        } else {
                            mIndicators.get(i).setImageResource(mIndicatorRes[0]);
                        }
                        mIndicators.get(i).setVisibility(VISIBLE);
                    }
                }
                // Passes the real index first and the virtual index second.
                if (mOnPageChangeListener != null)
                    mOnPageChangeListener.onPageSelected(targetPos, position);

                // Saved so the next selection can stop this page's progress view.
                mLastItem = mCurrentItem;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reduced to a real index like onPageSelected; the offsets pass through unchanged.
                int targetPos = position % mIndicators.size();
                if (mOnPageChangeListener != null)
                    mOnPageChangeListener.onPageScrolled(targetPos, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null)
                    mOnPageChangeListener.onPageScrollStateChanged(state);
            }
        });
        if (mAutoStart) {
            start();
        }
    }


    /**
     * Each run steps forward one page and then re-posts itself. It is posted only by
     * updateRunning, and it stops when mRunning turns false or the callbacks are removed.
     */
    private Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued after a pause returns without re-posting, so the loop
            // ends.
            if (mRunning) {
                if(mAdapter != null) {
                    // Reads the pager's actual page, so a manual swipe made in between is
                    // honoured.
                    mCurrentItem = mViewPager.getCurrentItem();
                    mCurrentItem++;
                    // Reaching the last virtual page snaps back to 0 without animation. Example
                    // with 4 items looping: 2000 pages, so stepping from 1998 lands on 1999 and
                    // jumps to 0 instead.
                    if (mCurrentItem == mAdapter.getCount() - 1) {
                        mCurrentItem = 0;
                        mViewPager.setCurrentItem(mCurrentItem, false);
                    } else {
                        mViewPager.setCurrentItem(mCurrentItem);
                    }
                    // Stops every progress view except the current one; the new page's progress is
                    // started from onPageSelected.
                    startNewsColumnIndicatoerAnim(true);
                    // Re-posting here, rather than in updateRunning, keeps exactly one pending
                    // callback while running.
                    postDelayed(this, mDelayedTime);
                }
            }
        }
    };

    //触发事件是整体翻页，该事件是为了触发控件动画
    private void startNewsColumnIndicatoerAnim(boolean b) {
        // With the flag b true, every progress view except the current one is stopped; with b
        // false, all of them are stopped, including the current one.
        if (mIsNewsColumnListIndicator && mViewPager != null && (mProgressIndicators.size() > 0)) {
            // mCurrentItem is virtual, so it is reduced modulo the progress count to find the
            // current view.
            int mTargetItem = mCurrentItem % mProgressIndicators.size();
            for (int i = 0; i < mProgressIndicators.size(); i++) {
                //如果存在，将里面的元素,设置为动画不启动,之前设置过动画就是执行别的动画,停止为了不再执行剩余在执行其他的动画
                NumberWithProgressBarsView currentView = mProgressIndicators.get(i);
                if(mTargetItem==i){
                    if(!b) {
                        currentView.setStopbyUser(true);
                    }
                }
                else {
                    currentView.setStopbyUser(true);
                }
            }
        }
    }

    /**
     * 设置指示器的方向
     * @param align
     */
    public void setIndicatorAlign(IndicatorAlign align) {
        // Stores the ordinal so initIndicator and onPageSelected can compare against it later.
        mIndicatorAlign = align.ordinal();
        // Assumes the container's parent is a RelativeLayout, as the cast requires.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIndicatorContainer.getLayoutParams();
        int horizontal = RelativeLayout.CENTER_HORIZONTAL;
        if (align == IndicatorAlign.LEFT) {
            horizontal = RelativeLayout.ALIGN_PARENT_LEFT;
        } else if (align == IndicatorAlign.RIGHT) {
            horizontal = RelativeLayout.ALIGN_PARENT_RIGHT;
        }
        // The rule is added to the existing params, so a rule from an earlier call stays in place.
        params.addRule(horizontal);
        // Only the top and bottom padding values are used here; horizontal inset is done through
        // the dot padding.
        params.setMargins(0,mIndicatorPaddingTop,0,mIndicatorPaddingBottom);
        mIndicatorContainer.setLayoutParams(params);
    }

    public LinearLayout getIndicatorContainer() {
        return mIndicatorContainer;
    }

    /**
     * 设置ViewPager的滑动速度
     *
     */
    public void setDuration(int sd) {
        // Depends on the reflection in initViewPagerScroll having created the scroller; otherwise
        // this throws on null.
        mViewPagerScroller.setDuration(sd);
    }

    /**
     * 如果要达到立即切换的效果（或是滑动速度非常快的效果），建议使用此函数用于关闭系统提供的默认ViewPager滑动速度
     */
    public void setUseDefaultDuration(boolean isUseDefaultDuration) {
        // When true, calls that pass a duration use that duration instead of the custom one.
        mViewPagerScroller.setUseDefaultDuration(isUseDefaultDuration);
    }

    /**
     * 获取ViewPager的滑动速度
     */
    public int getDuration() {
        // Returns the custom duration even while the default-duration flag is set.
        return mViewPagerScroller.getScrollDuration();
    }

    /**
     * Also receives the screen-off and user-present broadcasts as hide and show events.
     */
    public void setOnWindowVisibleListener(OnWindowVisibleListener l) {
        windowVisibleListener = l;
    }

    /**
     * Pauses paging when the screen turns off and resumes it when the user unlocks. Registered on
     * attach and unregistered on detach.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Marking the user absent is enough to stop the loop through updateRunning.
                mUserPresent = false;
                updateRunning();
                if (windowVisibleListener != null) {
                    windowVisibleListener.onHideFromWindow();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // Resumes only if the banner is still started and visible.
                mUserPresent = true;
                updateRunning();
                if (windowVisibleListener != null) {
                    windowVisibleListener.onVisibleToWindow();
                }
            }
        }
    };

    /**
     * Uses the system display metrics. Example: at density 3.0, 30dp becomes 90px; the result is
     * cut toward zero by the int cast.
     */
    public static int dpToPx(int dp) {
        // The float result is truncated by the cast, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Pager adapter that creates one new holder view per page and maps virtual positions to real
     * data indices by modulo. With looping on it reports 500 times the item count.
     */
    public static class MZPagerAdapter<T> extends PagerAdapter {
        /**
         * 当Item内容不足时，采用循环滑动这个Item.
         * 循环时Item总数为真实数量的500倍
         */
        private final int mLooperCountFactor = 500;
        /**
         * Called once per instantiated page; holders are not reused.
         */
        private MZHolderCreator mMZHolderCreator;
        /**
         * Its own copy, made in the constructor; setDatas replaces it with the given list
         * directly.
         */
        private List<T> mDatas;
        //是否循环
        private boolean canLoop;
        /**
         * Keyed by virtual position and holding weak references, so entries do not keep removed
         * views alive; destroyItem removes the entries.
         */
        SparseArray<WeakReference<View>> registeredViews = new SparseArray<>();
        private ViewPager mViewPager;
        public ViewPager getViewPager(){
            return mViewPager;
        }
        private BannerPageClickListener mPageClickListener;
        public void setPageClickListener(BannerPageClickListener pageClickListener) {
            mPageClickListener = pageClickListener;
        }

        /**
         * Copies every element of datas, so a null list throws here; setPages has already checked
         * for null.
         */
        public MZPagerAdapter(List<T> datas, MZHolderCreator holderCreator, boolean isCanLoop) {
            if (mDatas == null) {
                mDatas = new ArrayList<T>();
            }
            for (T data : datas) {
                mDatas.add(data);
            }
            this.mMZHolderCreator = holderCreator;
            this.canLoop = isCanLoop;
        }


        /**
         * Attaches this adapter to the pager and moves to the start page. Without looping it
         * starts at 0; with looping it starts mid-range so paging backwards has room.
         */
        public void setUpViewViewPager(ViewPager viewPager) {
            mViewPager = viewPager;
            mViewPager.setAdapter(this);
            // Posted so the refresh happens after the current layout pass.
            mViewPager.post(() -> mViewPager.getAdapter().notifyDataSetChanged());
            // The same canLoop value also decides getCount, so the start page is always within
            // range.
            int startPos = canLoop?getStartSelectItem():0;
            mViewPager.setCurrentItem(startPos);
        }

        /**
         * 起始位置取循环总数的一半，并保证startPos % getRealCount() == 0
         */
        private int getStartSelectItem() {
            // Empty data returns 0 here, avoiding a modulo by zero.
            if(getRealCount() == 0)
                return 0;
            // Example with 4 items: 4 * 500 / 2 = 1000, and 1000 % 4 is 0, so paging starts at
            // virtual page 1000, which shows real item 0.
            int currentItem = getRealCount() * mLooperCountFactor / 2;
            if (currentItem % getRealCount() == 0) {
                return currentItem;
            }
            while (currentItem % getRealCount() != 0) {
                currentItem++;
            }
            return currentItem;
        }

        /**
         * Does not call notifyDataSetChanged; the caller must refresh the pager afterwards.
         */
        public void setDatas(List<T> mDatas) {
            this.mDatas = mDatas;
        }

        public List<T> getDatas(){return mDatas;}

        /**
         * 获取对应角标的数据
         * @param position
         * @return
         */
        public T getItemData(int position){
            // Divides by getRealCount, so empty data throws ArithmeticException before the size
            // check runs.
            position = position % getRealCount();
            if (mDatas != null && mDatas.size() > position){
                return mDatas.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Example: 3 items give 1500 pages when looping and 3 pages otherwise.
            return canLoop ? getRealCount() * mLooperCountFactor : getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Returns the view itself as the page key, which is why isViewFromObject compares by
         * identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = getView(position, container);
            container.addView(view);
            WeakReference<View> weakReference = new WeakReference<View>(view);
            // Stored under the virtual position, so two pages showing the same item have separate
            // entries.
            registeredViews.put(position, weakReference);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            registeredViews.remove(position);
        }

        /**
         * Runs after every pager update. If looping has reached the last virtual page, it jumps to
         * page 0 without animation.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            if (canLoop) {
                int position = mViewPager.getCurrentItem();
                // Example with 2 items looping: 1000 pages, so landing on page 999 resets to 0.
                if (position == getCount() - 1) {
                    setCurrentItem(0);
                }
            }
        }
        public SparseArray<WeakReference<View>> getRegisteredViews(){
            return registeredViews;
        }
        /**
         * Does not animate; an IllegalStateException from the pager is printed and ignored.
         */
        private void setCurrentItem(int position) {
            try {
                mViewPager.setCurrentItem(position, false);
            }catch (IllegalStateException e){
                e.printStackTrace();
            }

        }

        /**
         * 获取当前的页面数量
         * @return
         */
        public int getRealCount() {
            // A null list counts as 0 items.
            return mDatas == null ? 0 : mDatas.size();
        }

        /**
         * Builds a fresh holder and view for a virtual position. The item is bound and the click
         * handler reports the real index.
         */
        private View getView(final int position, ViewGroup container) {
            // Example with 3 items: virtual 1004 becomes real index 2.
            final int realPosition = position % getRealCount();
            // A creator that returns null fails immediately with a RuntimeException.
            MZViewHolder holder = mMZHolderCreator.createViewHolder();
            if (holder == null) {
                throw new RuntimeException("can not return a null holder");
            }
            View view = holder.createView(container.getContext());
            // With empty data the view is created but not bound.
            if (mDatas != null && mDatas.size() > 0) {
                holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            }
            // The click listener captures the real index, so clicks report data positions, not
            // pager positions.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPageClickListener != null) {
                        mPageClickListener.onPageClick(v, realPosition);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Receives the clicked page view and its real data index.
     */
    public interface BannerPageClickListener {
        /**
         * 点击banner事件
         *
         * @param v
         * @param position
         */
        void onPageClick(View v, int position);
    }

    /**
     * Mirrors ViewPager's listener, but positions are reduced to real data indices first.
     */
    public interface OnCustomPageChangeListener {

        void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels);

        /**
         * position is the real data index and vpIndex the raw pager index.
         */
        void onPageSelected(int position, int vpIndex);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Also told about screen-off and unlock broadcasts, not only about window changes.
     */
    OnWindowVisibleListener windowVisibleListener;

    public interface OnWindowVisibleListener {
        void onVisibleToWindow();

        void onHideFromWindow();
    }

    /**
     * Takes a View visibility constant; a layout without the title background ignores the call.
     */
    public void setVisibleBottomTitleBg(int visible){
        if(bottomTitleBg != null){
            bottomTitleBg.setVisibility(visible);
        }
    }
    /**
     * Acts on the container item around the indicators, not on the dot container that
     * setIndicatorVisible changes.
     */
    public void setVisibleIndicatorContainer(int visible){
        if(mIndicatorContainerItem != null){
            mIndicatorContainerItem.setVisibility(visible);
        }
    }

    /**
     * Registers the screen broadcasts and restarts auto play if auto start is on. Visibility
     * itself arrives through onWindowVisibilityChanged.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (windowVisibleListener != null)
            windowVisibleListener.onVisibleToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered here and unregistered in onDetachedFromWindow, so each attach must be matched
        // by a detach.
        getContext().registerReceiver(mReceiver, filter);
        // start() also needs an adapter, so attaching before setPages starts nothing.
        if(mAutoStart){
            start();
        }
    }

    /**
     * Marks the window invisible, stops listening for screen broadcasts and stops the loop.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (windowVisibleListener != null)
            windowVisibleListener.onHideFromWindow();
        // mStarted is left as it is, so the banner resumes once it is visible again.
        mVisible = false;
        // Unregistering a receiver that was not registered throws, so this relies on the matching
        // attach having run.
        getContext().unregisterReceiver(mReceiver);
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any state other than VISIBLE, including INVISIBLE and GONE, counts as hidden.
        mVisible = visibility == View.VISIBLE;
        if (windowVisibleListener != null) {
            if (mVisible) {
                windowVisibleListener.onVisibleToWindow();
            } else {
                windowVisibleListener.onHideFromWindow();
            }
        }
        // Runs after the flag changes, so the loop starts or stops to match the window.
        updateRunning();
    }

    /**
     * Single place that starts or stops the paging loop, and that updates the news-column
     * progress, based on the three flags.
     */
    private void updateRunning() {
        // Auto play runs only while the window is visible, the banner has been started and the
        // user is present; any one turning false stops it.
        boolean isRunning = mVisible && mStarted && mUserPresent;
        // Acts only when the running state changes, so repeated calls do not post duplicate
        // callbacks.
        if (isRunning != mRunning){
            if(mIsNewsColumnListIndicator)
                startNewsColumnIndicatoerAnim(isRunning);
            if (mIsNewsColumnListIndicator&&mProgressIndicators!=null&&mProgressIndicators.size()>0) {
                // The current item is mCurrentItem modulo the number of progress views.
                NumberWithProgressBarsView currentProgress = mProgressIndicators.get(mCurrentItem%mProgressIndicators.size());
                if(!currentProgress.isStarted()){
                    // Passes the delay while the banner is started, and -1 after a pause.
                    currentProgress.startAnim((mStarted?mDelayedTime:-1));
                }
            }
            // The first step comes one full delay after resuming, not at once.
            if (isRunning) {
                postDelayed(mLoopRunnable, mDelayedTime);
            }else{
                removeCallbacks(mLoopRunnable);
            }
            // Updated last, so a loop run already queued sees the new value when it fires.
            mRunning = isRunning;
        }

    }

    public boolean ismVisible() {
        return mVisible;
    }

    public boolean ismRunning() {
        return mRunning;
    }

    /**
     * setIndicatorAlign and the XML attribute store these as ordinals 0, 1 and 2.
     */
    public enum IndicatorAlign {
        LEFT, CENTER, RIGHT
    }

    /**
     * 设置ViewPager的滑动速度
     */
    public static class ViewPagerScroller extends Scroller {
        /**
         * Used for every page scroll unless the default-duration flag is set; defaults to 800ms.
         */
        private int mDuration = 800;
        /**
         * Off by default, so the 800ms custom duration applies.
         */
        private boolean mIsUseDefaultDuration = false;

        public ViewPagerScroller(Context context) {
            super(context);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * The ViewPager's own 4-argument calls always use mDuration, whatever the flag. They go
         * straight to the parent's 5-argument method, skipping the override below.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Chooses between the caller's duration and the custom one.
            super.startScroll(startX, startY, dx, dy, mIsUseDefaultDuration ? duration : mDuration);
        }

        /**
         * 设置是否使用系统默认的ViewPager滑动速度
         */
        public void setUseDefaultDuration(boolean userDefaultDuration) {
            this.mIsUseDefaultDuration = userDefaultDuration;
        }

        /**
         * 判断是否已使用默认的滑动速度
         */
        public boolean isUseDefaultDuration() {
            return mIsUseDefaultDuration;
        }

        /**
         * 设置ViewPager的滑动速度
         */
        public void setDuration(int duration) {
            mDuration = duration;
        }

        /**
         * 获取ViewPager的滑动速度
         */
        public int getScrollDuration() {
            return mDuration;
        }
    }

    /**
     * Called by dispatchTouchEvent with every touch event before the pause and resume handling.
     */
    public interface OnCustomTouchListener{
        void onTouch(MotionEvent ev);
    }
}
