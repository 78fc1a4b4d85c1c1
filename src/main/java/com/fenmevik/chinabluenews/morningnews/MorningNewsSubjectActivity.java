/*
 * Shows one morning-news topic as a scrolling list, with a collapsing date header, floating AI
 * buttons and a date picker for other issues. loadData fetches the topic by mSubjectId, and
 * showViewWithData turns it into the flat listData: a head item, then for each node a section
 * header followed by that node's contents. That list goes to CategoryAdapter, wrapped in a
 * WrapAdapter that has a share footer. The scroll listener collapses or expands the header and
 * slides the AI button away while the list moves. Picking a date in the calendar runs
 * requestNewData, which either reloads this screen under a new subject id or opens a single
 * article.
 */
package com.fenmevik.chinabluenews.morningnews;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.morningnews.holder.MorningTopHolder;
import com.fenmevik.chinabluenews.morningnews.single.CalendarDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsSpecial;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.subject.SubjectDetailBean;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.ScrollSpeedLinearLayoutManger;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.LunarCalendar;
import com.zenbefen.android.chinablue.databinding.ActivityMorningNewsBinding;
import com.zenbefen.android.chinablue.databinding.MorningItemContentTopBinding;
import com.lzy.okgo.model.Response;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.OnBindItemClickListener;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * <p>描述：早报专题详情</p>
 */
@Route(path = "/news/morningNews_activity")
public class MorningNewsSubjectActivity extends BaseActivity implements CommomListContract.View<NewsSpecial> {

    /**
     * Tags written into each item's displayType so the adapter can pick a layout: HEAD marks
     * section titles, which ignore clicks; TOP marks the topic head item; ITEM and JUST_TEXT_ITEM
     * are chosen in buildNewType.
     */
    public static final String DISPLAY_TYPE_HEAD = "morning_news_head_tip";//栏目标题
    public static final String DISPLAY_TYPE_TOP = "morning_news_top";//头部-->>顶部信息
    public static final String DISPLAY_TYPE_ITEM = "morning_news_item";//内容
    public static final String DISPLAY_TYPE_BOTTOM = "morning_news_bottom";//底部-->>分享
    public static final String DISPLAY_TYPE_JUST_TEXT_ITEM = "morning_0";//纯文字新闻
    /**
     * Pub id of the last loaded topic, read when the delayed integral action runs eight seconds
     * after a load.
     */
    private String TopicId;
    ActivityMorningNewsBinding mMorningNewsBinding;
    BlueNewsListController blueNewsListController;
    /**
     * Filled by ARouter from the "nextPage" extra, which StartSubjectActivity sets. requestNewData
     * replaces it when the user picks another issue. It also forms the nav id that audio playback
     * is keyed on.
     */
    @Autowired(name = "nextPage")
    String mSubjectId;
    /**
     * Flat adapter data, cleared and rebuilt on each load: the head item first (when the topic has
     * one), then a header and contents for each node.
     */
    private List<ViewTypeItem> listData = new ArrayList<>();
    private ArrayList<String> nodeNames;
    @Autowired
    boolean isEn;//是否是英文版
    /**
     * True from onCreate or onResume until onPause; showViewWithData drops results while it is
     * false, and the delayed integral call checks it again.
     */
    private boolean isFront = false;
    private WrapAdapter<RecyclerView.Adapter> mWrapAdapter;
    private CategoryAdapter sectionedAdapter;//外层的适配器
    /**
     * Topic from the most recent successful load; null until then, which is why the click handlers
     * check it before use.
     */
    private SubjectDetailBean.DataBean list;//数据保存
    private ArrayList<Integer> sectionIndexs = new ArrayList<>();
    /**
     * Created again on each load for the current pub id; the share panel's collect button and
     * collect state read it.
     */
    private DoCollectUtil mDoCollectUtils;
    /**
     * Reset on every load and set only when the head item carries an audio URL; the second float
     * button does nothing while it is false.
     */
    private boolean mHaveAudioUrl = false;
    public String getSubjectId() {
        return mSubjectId;
    }

    /**
     * Inflated once, the first time the wrap adapter has no footer; later loads only toggle its
     * share bar.
     */
    private View mFootView;
    /**
     * Poster data, built only when the topic allows sharing and has a head item, and null
     * otherwise. It decides the top-right icon and whether the poster or third-party share options
     * appear.
     */
    private CommonNewsDetail.DataBean mBillShareData;
    /**
     * Header text while expanded (month-day on the left, weekday on the right); mTopTitle2 is the
     * full year-month-day used once the header collapses on scroll.
     */
    private String mTopTitle1_left;
    private String mTopTitle1_right;
    private String mTopTitle2;

    /**
     * Empty presenter registered with PlayAudioUtils under this screen's nav id; it exists so
     * setupAudioData can attach audio data to the head and content items.
     */
    private BasePresenter mBasePresenter;

    /**
     * Injection must come before loadData, because loadData reads mSubjectId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mMorningNewsBinding = DataBindingUtil.setContentView(this, R.layout.activity_morning_news);
        isFront = true;
        initView();
        loadData();
        initListener();
        initNetWorkState();
        setLightNavigationBar(this, true);
        // Swipe-back works only from the left quarter of the screen; on a 1080 px wide screen the
        // edge is 270 px.
        getMSwipeConsumer().setEdgeSize((int) (ScreenNewUtils.getScreenWidth(this) / 4.0f));

        // The load callback shows and animates these views, so they must be assigned before that
        // callback runs.
        mItemFloat1 = findViewById(R.id.item_float_1);
        mItemFloat2 = findViewById(R.id.item_float_2);
        mAiClickTips = findViewById(R.id.item_morning_news_float_ai_tip);
        mAiFloat = findViewById(R.id.item_morning_news_float_ai);

        // An empty click listener still makes the pad clickable, so touches on it are consumed and
        // not passed to the views beneath.
        mMorningNewsBinding.itemMorningNewsFloatAiLeftPad.setOnClickListener(view -> {
        });

        // Opens the AI poster fragment with the current poster data.
        mItemFloat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 没有AI海报封面时不弹出
                if (!listData.isEmpty()
                        && TextUtils.isEmpty(((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) listData.get(0)).getAiPostCoverUrl())) {
                    return;
                }
                ((AiMorningNewsBillFragment) ARouter.getInstance()
                        .build("/news/ai_morning_news_share_bill_activity")
                        .withSerializable("data", mBillShareData)
                        .withBoolean("is_boolead", list.getTopicExtraInfo().getPostCategory().equals("1"))
                        .navigation(MorningNewsSubjectActivity.this))
                        .show(getSupportFragmentManager(), "ai_morning_bill");
            }
        });

        // Starts or toggles audio by clicking the play button inside the head item's holder, so
        // the audio logic stays in one place.
        mItemFloat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHaveAudioUrl) {
                    // findViewByPosition returns null when the head row is scrolled off screen,
                    // and then the tap does nothing.
                    View itemView = scrollSpeedLinearLayoutManger.findViewByPosition(0);
                    if (itemView != null) {
                        MorningTopHolder morningTopHolder = (MorningTopHolder) mMorningNewsBinding.pinnedListView.getChildViewHolder(itemView);
                        MorningItemContentTopBinding binding = morningTopHolder.mHolderBinding;
                        binding.icAudioPlayStatus.performClick();
                    }
                }
            }
        });
    }


    ImageView mItemFloat1;
    ImageView mItemFloat2;
    ImageView mAiClickTips;
    ImageView mAiFloat;


    /**
     * Each tap on the AI icon toggles the two side buttons, using float1's GONE state as the
     * "closed" flag. Opening schedules an automatic close after 3000 ms; closing early first
     * removes that pending close.
     */
    private void setAiAnim() {
        // Spins the AI icon through a full turn every 4000 ms and repeats it without end.
        ObjectAnimator pAnim = ObjectAnimator.ofFloat(
                mAiFloat,
                "rotation",
                0, 359
        ).setDuration(4000);
        pAnim.setInterpolator(new LinearInterpolator());
        pAnim.setRepeatCount(ObjectAnimator.INFINITE);
        pAnim.setRepeatMode(ObjectAnimator.RESTART);
        pAnim.start();
        mAiFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemFloat1.getVisibility() == View.GONE) {
                    mItemFloat1.setVisibility(View.VISIBLE);
                    mItemFloat2.setVisibility(View.VISIBLE);
                    showLeftItem();
                    mItemFloat2.postDelayed(mHideAiIconRun, 3000);
                } else {
                    mItemFloat2.removeCallbacks(mHideAiIconRun);
                    hideLeftItem();
                }
            }
        });
    }

    /**
     * Pulses the tip to half size and back, in 400 ms cycles that run 6 times (the first run plus
     * 5 repeats), about 2400 ms in all. This ends well before loadData hides the tip at 5000 ms.
     */
    private void showTipsScale() {
        ObjectAnimator pX = ObjectAnimator.ofFloat(
                mAiClickTips,
                "scaleX",
                1f, 0.5f, 1f
        ).setDuration(400);
        pX.setRepeatCount(5);
        ObjectAnimator pY = ObjectAnimator.ofFloat(
                mAiClickTips,
                "scaleY",
                1f, 0.5f, 1f
        ).setDuration(400);
        pY.setRepeatCount(5);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(pX, pY);
        set.start();
    }

    /**
     * Fans float1 out to the up-left (-200, -100 px) and float2 to the down-left (-200, +100 px)
     * while they scale and fade in. The set's setDuration(230) overrides each child's own
     * duration, so every part takes 230 ms.
     */
    private void showLeftItem() {
        ObjectAnimator p1x = ObjectAnimator.ofFloat(
                mItemFloat1,
                "translationX",
                0, -200
        ).setDuration(100);

        ObjectAnimator p1y = ObjectAnimator.ofFloat(
                mItemFloat1,
                "translationY",
                0, -100
        ).setDuration(100);

        ObjectAnimator p2x = ObjectAnimator.ofFloat(
                mItemFloat2,
                "translationX",
                0, -200
        ).setDuration(100);

        ObjectAnimator p2y = ObjectAnimator.ofFloat(
                mItemFloat2,
                "translationY",
                0, 100
        ).setDuration(100);

        ObjectAnimator p1scaleX = ObjectAnimator.ofFloat(mItemFloat1, "scaleX", 0, 1).setDuration(100);
        ObjectAnimator p1scaleY = ObjectAnimator.ofFloat(mItemFloat1, "scaleY", 0, 1).setDuration(100);
        ObjectAnimator p2scaleX = ObjectAnimator.ofFloat(mItemFloat2, "scaleX", 0, 1).setDuration(100);
        ObjectAnimator p2scaleY = ObjectAnimator.ofFloat(mItemFloat2, "scaleY", 0, 1).setDuration(100);

        ObjectAnimator p1alpha = ObjectAnimator.ofFloat(
                mItemFloat1,
                "alpha",
                0, 1
        ).setDuration(200);
        ObjectAnimator p2alpha = ObjectAnimator.ofFloat(
                mItemFloat2,
                "alpha",
                0, 1
        ).setDuration(200);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                p1x, p1y,
                p2x, p2y,
                p1scaleX, p1scaleY,
                p2scaleX, p2scaleY,
                p1alpha, p2alpha
        );
        // Applies 230 ms to every child animator, replacing their 100 ms and 200 ms values.
        set.setDuration(230);
        set.start();

    }


    /**
     * Held in a field so removeCallbacks can cancel exactly the runnable that postDelayed queued.
     */
    Runnable mHideAiIconRun = this::hideLeftItem;

    /**
     * Reverses showLeftItem back to the origin. As there, the set's 230 ms replaces the child
     * durations.
     */
    private void hideLeftItem() {
        ObjectAnimator p1x = ObjectAnimator.ofFloat(
                mItemFloat1,
                "translationX",
                -200, 0
        ).setDuration(200);

        ObjectAnimator p1y = ObjectAnimator.ofFloat(
                mItemFloat1,
                "translationY",
                -100, 0
        ).setDuration(200);

        ObjectAnimator p2x = ObjectAnimator.ofFloat(
                mItemFloat2,
                "translationX",
                -200, 0
        ).setDuration(200);

        ObjectAnimator p2y = ObjectAnimator.ofFloat(
                mItemFloat2,
                "translationY",
                100, 0
        ).setDuration(200);

        ObjectAnimator p1scaleX = ObjectAnimator.ofFloat(mItemFloat1, "scaleX", 1, 0).setDuration(100);
        ObjectAnimator p1scaleY = ObjectAnimator.ofFloat(mItemFloat1, "scaleY", 1, 0).setDuration(100);
        ObjectAnimator p2scaleX = ObjectAnimator.ofFloat(mItemFloat2, "scaleX", 1, 0).setDuration(100);
        ObjectAnimator p2scaleY = ObjectAnimator.ofFloat(mItemFloat2, "scaleY", 1, 0).setDuration(100);

        ObjectAnimator p1alpha = ObjectAnimator.ofFloat(
                mItemFloat1,
                "alpha",
                1, 0
        ).setDuration(500);

        ObjectAnimator p2alpha = ObjectAnimator.ofFloat(
                mItemFloat2,
                "alpha",
                1, 0
        ).setDuration(500);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                p1x, p1y,
                p2x, p2y,
                p1scaleX, p1scaleY,
                p2scaleX, p2scaleY,
                p1alpha, p2alpha
        );
        set.setDuration(230);
        set.start();
        // Adding the listener after start still works, because the end event comes 230 ms later.
        // Setting GONE at the end is what tells the AI-icon click handler that the buttons are
        // closed.
        set.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {}
            @Override
            public void onAnimationEnd(Animator animator) {
                mItemFloat1.setVisibility(View.GONE);
                mItemFloat2.setVisibility(View.GONE);
                // Removed so the set does not keep this listener.
                animator.removeListener(this);
            }
            @Override public void onAnimationCancel(Animator animator) {}
            @Override public void onAnimationRepeat(Animator animator) {}
        });
    }


    /**
     * Sets or clears only the light-navigation-bar bit and keeps the other system UI flags.
     */
    public void setLightNavigationBar(Activity activity, boolean isLight) {
        int option = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (isLight) {
            option |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            option &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(option);
    }

    private void initNetWorkState() {
        mMorningNewsBinding.loadingLayout.setEmptyImage(R.mipmap.theme_error_default);
        // Retry reloads only when the network is up. The content view is shown at once while the
        // request is still running; with no network the tap does nothing.
        mMorningNewsBinding.loadingLayout.setOnRetryClickListener(v -> {
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                loadData();
                mMorningNewsBinding.loadingLayout.showContent();
            }
        });

        mMorningNewsBinding.loadingLayout.setOnFinishClickListener(v -> {
            finish();
        });
        mMorningNewsBinding.loadingLayout.showLoading();
    }


    /**
     * Reports the start of a stay (first argument 1) when returning to an already loaded topic;
     * onPause sends the matching report with 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        if (list != null && list.getTopicExtraInfo() != null) {
            SubjectDetailBean.DataBean.TopicExtraInfoBean topicExtraInfo = list.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(1, topicExtraInfo.getPubId(), topicExtraInfo.getNewsChannelId(), null, topicExtraInfo.getTopicName(), topicExtraInfo.getShareUrl(), "");
        }
        // Offline on resume shows a toast and the empty state, even if content was shown before.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {

            ToastUtils.show("网络不可用，请检查网络后再试。", this);
            mMorningNewsBinding.loadingLayout.showEmpty();

        }
    }

    /**
     * Sets up the header collapse and the AI-icon slide, both driven by list scrolling.
     */
    private void initView() {
        FinalStatusBarUtil.setLightMode(this);
        mMorningNewsBinding.itemMorningNewsFloatAiLeftPad.setOnClickListener(v -> {
        });
        mMorningNewsBinding.loadingLayout.showLoading();
        mMorningNewsBinding.pinnedListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Shared across callbacks so a new collapse or expand can cancel the one still
            // running.
            AnimatorSet _animatorSet = new AnimatorSet();
            // Converted from dp once: a 25 dp top margin, a 48 dp header height, and a 48 dp slide
            // distance for the AI icon. At density 3 these are 75, 144 and 144 px.
            int _defaultMarginTop = DisplayUtil.dip2px(mMorningNewsBinding.dayYear.getContext(), 25);
            int _defaultHeight = DisplayUtil.dip2px(mMorningNewsBinding.dayYear.getContext(), 48);
            int translationX = DisplayUtil.dip2px(mMorningNewsBinding.dayYear.getContext(), 48);

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the AI icon and tip slide back in from 48 dp to the right.
                // The tip is animated even if it is already GONE.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ObjectAnimator mAiIcon = ObjectAnimator.ofFloat(
                            mAiFloat,
                            "translationX",
                            translationX, 0
                    ).setDuration(500);


                    ObjectAnimator mAiClickTips = ObjectAnimator.ofFloat(
                            MorningNewsSubjectActivity.this.mAiClickTips,
                            "translationX",
                            translationX, 0
                    ).setDuration(500);


                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(mAiIcon, mAiClickTips);
                    set.start();
                    // 静止
                    scrolling = false;
                } else {
                    // Only the first non-idle state of a gesture acts: it closes open side buttons
                    // and slides the icon out. The scrolling flag keeps a DRAGGING followed by
                    // SETTLING from running it twice.
                    if (!scrolling) {
                        if (mItemFloat2.getVisibility() == View.VISIBLE) {
                            mItemFloat2.removeCallbacks(mHideAiIconRun);
                            hideLeftItem();
                        }

                        ObjectAnimator mAiIcon = ObjectAnimator.ofFloat(
                                mAiFloat,
                                "translationX",
                                0, translationX
                        ).setDuration(500);

                        if (MorningNewsSubjectActivity.this.mAiClickTips.getVisibility() == View.VISIBLE) {
                            ObjectAnimator mAiClickTips = ObjectAnimator.ofFloat(
                                    MorningNewsSubjectActivity.this.mAiClickTips,
                                    "translationX",
                                    0, translationX
                            ).setDuration(500);

                            AnimatorSet set = new AnimatorSet();
                            set.playTogether(mAiIcon, mAiClickTips);
                            set.start();
                        } else {
                            mAiIcon.start();
                        }
                    }
                    scrolling = true;
                }
            }

            private boolean scrolling = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The year row's height is read lazily until it measures non-zero, then cached for
                // the collapse and expand animations.
                if (mTvYearHeight == 0) {
                    mTvYearHeight = mMorningNewsBinding.dayYear.getTvYearHeight();
                }

                // More than 30 px scrolled collapses the header and 30 px or less expands it.
                // mShareBill tracks which state is shown, so each change runs once.
                int top = recyclerView.computeVerticalScrollOffset();
                if (top > 30) {
                    // Collapse: the icon switches to plain share, the text becomes the full date,
                    // the title widens to the screen width and the year row shrinks to 0.
                    if (mShareBill) {
                        mShareBill = false;
                        mMorningNewsBinding.ivRight.setImageResource(R.mipmap.ic_detail_share_down);
                        mMorningNewsBinding.dayYear.setDayTextNoSpace(mTopTitle2);

                        ValueAnimator topicWidth = ValueAnimator.ofInt(mMorningNewsBinding.dayYear.getCustomWidth(), NewsApplication.getScreenWidth()).setDuration(500);
                        topicWidth.addUpdateListener(v -> {
                            mMorningNewsBinding.topicTitle.getLayoutParams().width = (int) v.getAnimatedValue();
                            mMorningNewsBinding.topicTitle.requestLayout();
                        });


                        // As the value v goes from 0 to 25 dp, topMargin goes from 25 dp to 0 and
                        // height from 48 dp to 73 dp. At density 3 that is margin 75 to 0 px and
                        // height 144 to 219 px.
                        ValueAnimator topicMargin = ValueAnimator.ofInt(0, _defaultMarginTop).setDuration(500);
                        topicMargin.addUpdateListener(v -> {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMorningNewsBinding.topicTitle.getLayoutParams();
                            int topMargin = (int) v.getAnimatedValue();
                            layoutParams.topMargin = _defaultMarginTop - topMargin;
                            layoutParams.height = _defaultHeight + topMargin;
                            mMorningNewsBinding.topicTitle.requestLayout();
                        });


                        ValueAnimator yearHeight = ValueAnimator.ofInt(mTvYearHeight, 0).setDuration(500);
                        yearHeight.addUpdateListener(v -> {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMorningNewsBinding.dayYear.getYearView().getLayoutParams();
                            layoutParams.height = (int) v.getAnimatedValue();
                            mMorningNewsBinding.dayYear.getYearView().requestLayout();
                        });
                        // Cancels any running expand so the two sets never write the same layout
                        // params at once.
                        _animatorSet.cancel();
                        _animatorSet = new AnimatorSet();
                        _animatorSet.playTogether(topicWidth, topicMargin, yearHeight);
                        _animatorSet.start();
                    }
                } else {
                    // Expand: the icon reflects whether poster data exists, and the two-part date
                    // returns.
                    if (!mShareBill) {
                        mShareBill = true;
                        if (mBillShareData != null) {
                            mMorningNewsBinding.ivRight.setImageResource(R.mipmap.bg_morning_top_share);
                        } else {
                            mMorningNewsBinding.ivRight.setImageResource(R.mipmap.bg_morning_top_unshare);
                        }

                        mMorningNewsBinding.dayYear.setDayTextHaveSpace(mTopTitle1_left, mTopTitle1_right);

                        ValueAnimator topicWidth = ValueAnimator.ofInt(NewsApplication.getScreenWidth(), mMorningNewsBinding.dayYear.getCustomWidth()).setDuration(500);
                        topicWidth.addUpdateListener(v -> {
                            mMorningNewsBinding.topicTitle.getLayoutParams().width = (int) v.getAnimatedValue();
                            mMorningNewsBinding.topicTitle.requestLayout();
                        });


                        // The mirror of the collapse: as topMargin rises from 0 to 25 dp, height
                        // falls from 73 dp back to 48 dp, because height is 48 dp minus margin
                        // plus 25 dp.
                        ValueAnimator topicMargin = ValueAnimator.ofInt(0, _defaultMarginTop).setDuration(500);
                        topicMargin.addUpdateListener(v -> {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMorningNewsBinding.topicTitle.getLayoutParams();
                            layoutParams.topMargin = (int) v.getAnimatedValue();
                            layoutParams.height = _defaultHeight - layoutParams.topMargin + _defaultMarginTop;
                            mMorningNewsBinding.topicTitle.requestLayout();
                        });


                        ValueAnimator yearHeight = ValueAnimator.ofInt(0, mTvYearHeight).setDuration(500);
                        yearHeight.addUpdateListener(v -> {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMorningNewsBinding.dayYear.getYearView().getLayoutParams();
                            layoutParams.height = (int) v.getAnimatedValue();
                            mMorningNewsBinding.dayYear.getYearView().requestLayout();
                        });
                        _animatorSet.cancel();
                        _animatorSet = new AnimatorSet();
                        _animatorSet.playTogether(topicWidth, topicMargin, yearHeight);
                        _animatorSet.start();


                    }
                }
            }
        });
    }

    /**
     * True while the header is expanded. Then the top-right button opens the poster; when false it
     * opens the share panel.
     */
    private boolean mShareBill = true;
    private int mTvYearHeight;

    /**
     * Back, the date icon, the top-right button and the date header all go through onViewClicked;
     * the footer's history link is wired in getFootView.
     */
    private void initListener() {
        mMorningNewsBinding.goBackBtn.setImageResource(R.mipmap.back_white);
        mMorningNewsBinding.goBackBtn.setOnClickListener(v -> onViewClicked(v));
        mMorningNewsBinding.ivDaytime.setOnClickListener(v -> onViewClicked(v));
        mMorningNewsBinding.ivRight.setOnClickListener(v -> onViewClicked(v));
        mMorningNewsBinding.dayYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });


    }

    /**
     * Routes clicks by view id. The date icon, the footer history link and the date header all
     * open the calendar.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_daytime:
            case R.id.tv_history:
            case R.id.day_year:

                // The calendar starts from the head item's publish time, so it opens only when the
                // loaded topic has a head item.
                if (list != null && list.getTopicExtraInfo() != null && list.getTopicExtraInfo().getContentDetail() != null) {
                    CalendarDialogFragment calendarDialogFragment = CalendarDialogFragment.getInstance(list.getTopicExtraInfo().getContentDetail().getPublishTime());
                    calendarDialogFragment.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                        @Override
                        public void onCalendarOutOfRange(Calendar calendar) {

                        }

                        @Override
                        public void onCalendarSelect(Calendar calendar, boolean isClick) {
                            if (isClick) {
                                // Builds a zero-padded yyyy-MM-dd string, so month 3 becomes "03"
                                // and day 7 becomes "07". Only real taps (isClick) fetch a new
                                // issue.
                                String month = calendar.getMonth() > 9 ? new StringBuilder().append("").append(calendar.getMonth()).toString() : new StringBuilder().append("0").append(calendar.getMonth()).toString();
                                String day = calendar.getDay() < 10 ? new StringBuilder().append("0").append(calendar.getDay()).toString() : new StringBuilder().append(calendar.getDay()).append("").toString();
                                requestNewData(calendar.getYear() + "-" + month + "-" + day, calendarDialogFragment);
                            }
                        }
                    });
                    calendarDialogFragment.show(getSupportFragmentManager(), "morning_calendar");
                }

                break;
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.iv_right:
                // Nothing to share until a topic has loaded.
                if (list == null) {
                    break;
                }

                // In the expanded state the button opens only the poster, and only when poster
                // data was built; otherwise the tap does nothing.
                if (mShareBill) {
                    if (mBillShareData != null) {
                        ((MorningNewsBillFragment) ARouter.getInstance()
                                .build("/news/morning_news_share_bill_activity")
                                .withSerializable("data", mBillShareData)
                                .withBoolean("is_boolead", list.getTopicExtraInfo().getPostCategory().equals("1"))
                                .navigation(this))
                                .show(getSupportFragmentManager(), "morning_bill");
                    }
                } else {
                    // In the collapsed state it opens the share panel. Third-party targets and the
                    // poster entry are offered only when poster data exists.
                    ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager(), false);
                    shareUtils.setReportUseParams(list.getTopicExtraInfo().getPubId(), list.getTopicExtraInfo().getNewsChannelId(), null, list.getTopicExtraInfo().getShareTitle(), list.getTopicExtraInfo().getShareUrl());
                    shareUtils.setNeedThird(mBillShareData != null);

                    shareUtils.addShareStatisParam(list.getTopicExtraInfo().getPubId(), NewsType.MORNING_NEWS.getType() + "",
                            list.getTopicExtraInfo().getNewsChannelId(), list.getTopicExtraInfo().getSiteId());
                    shareUtils.setObjectId(list.getTopicExtraInfo().getPubId());
                    if (mBillShareData != null) {
                        shareUtils.setBillOnClickListener(view1 -> {
                            ((MorningNewsBillFragment) ARouter.getInstance()
                                    .build("/news/morning_news_share_bill_activity")
                                    .withSerializable("data", mBillShareData)
                                    .withBoolean("is_boolead", list.getTopicExtraInfo().getPostCategory().equals("1"))
                                    .navigation(this))
                                    .show(getSupportFragmentManager(), "morning_bill");
                        });
                    }
                    // The share panel's history entry opens the same date picker and also needs a
                    // head item.
                    shareUtils.setIHistoryOnClickListener(new ShareUtils.IHistoryOnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (list.getTopicExtraInfo().getContentDetail() == null) {
                                return;
                            }
                            CalendarDialogFragment calendarDialogFragment = CalendarDialogFragment.getInstance(list.getTopicExtraInfo().getContentDetail().getPublishTime());
                            calendarDialogFragment.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                                @Override
                                public void onCalendarOutOfRange(Calendar calendar) {

                                }

                                @Override
                                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                                    if (isClick) {
                                        String month = calendar.getMonth() > 9 ? new StringBuilder().append("").append(calendar.getMonth()).toString() : new StringBuilder().append("0").append(calendar.getMonth()).toString();
                                        String day = calendar.getDay() < 10 ? new StringBuilder().append("0").append(calendar.getDay()).toString() : new StringBuilder().append(calendar.getDay()).append("").toString();
                                        requestNewData(calendar.getYear() + "-" + month + "-" + day, calendarDialogFragment);
                                    }
                                }
                            });
                            calendarDialogFragment.show(getSupportFragmentManager(), "morning_calendar");
                        }
                    });
                    shareUtils.setCopyOnClickListener(new ShareUtils.UserCopyOnClickListener() {
                        @Override
                        public void onClick(ImageView shareDialogImage) {

                        }
                    });

                    // Collect toggles through the DoCollectUtil made for this topic, then shows a
                    // toast and updates the panel's collect icon.
                    shareUtils.setUserCollectOnClickListener(view1 -> {
                        if (mDoCollectUtils != null) {
                            mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                                @Override
                                public void callback(boolean isCollect) {
                                    CustomViewToastUtils.showCollectResult(MorningNewsSubjectActivity.this, isCollect ? "收藏成功" : "收藏已取消");
                                    shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                                }
                            });
                        }

                    });
                    shareUtils.setUserBrowserOnClickListener(new ShareUtils.UserBrowserOnClickListener() {
                        @Override
                        public void onClick(ImageView imageView) {


                        }
                    });
                    // mDoCollectUtils is created in the same showViewWithData call that sets list,
                    // so it exists whenever this branch is reached.
                    shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());

                    // For shareable topics, the browser and copy entries get fresh empty
                    // listeners, replacing the ones set above.
                    if (list.getTopicExtraInfo().canShare()) {
                        shareUtils.setUserBrowserOnClickListener(view1 -> {
                        });
                        shareUtils.setCopyOnClickListener(view1 -> {
                        });

                    }
                    // The share pretext is passed twice, for both text arguments.
                    shareUtils.showShare(
                            list.getTopicExtraInfo().getShareUrl(),
                            list.getTopicExtraInfo().getSharePretext(),
                            list.getTopicExtraInfo().getSharePretext(),
                            list.getTopicExtraInfo().getShareIconUrl(),
                            list.getTopicExtraInfo().getShareTitle()
                    );
                }
                break;
        }
    }

    /***
     * 切换日期
     */
    private void requestNewData(String date, CalendarDialogFragment calendarDialogFragment) {
        // Looks up the issue for the chosen date in the same post category. Only status "0" is
        // handled; other statuses do nothing, and parse errors are swallowed.
        CztvHttpRequest.getMorPaperTopicNews(list.getTopicExtraInfo().getPostCategory(), date, new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MorningDateNews morningDateNews = JSONObject.parseObject(response.body(), MorningDateNews.class);
                    if ("0".equals(morningDateNews.getStatus())) {
                        if (morningDateNews.getData() != null && !TextUtils.isEmpty(morningDateNews.getData().getNewsType())) {
                            // If the result is another morning-news topic, this screen reloads
                            // under its pub id and the calendar closes. Any other news type opens
                            // that article, and the calendar stays open.
                            if ((NewsType.MORNING_NEWS.getType() + "").equals(morningDateNews.getData().getNewsType())) {
                                //获取当前专题的新闻数据

                                PlayAudioUtils.getInstance().removeListPresenter(getCurNavId());
                                // The old presenter must be removed before this assignment,
                                // because getCurNavId is built from mSubjectId and would point at
                                // the new id afterwards.
                                mSubjectId = morningDateNews.getData().getPubId();
                                loadData();
                                calendarDialogFragment.dismiss();

                            } else {
                                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                                contentsBean.setNewsType(morningDateNews.getData().getNewsType());
                                contentsBean.setPubId(morningDateNews.getData().getPubId());
                                // The detail URL is filled with the pub id, so the article opener
                                // receives the same value in both fields.
                                contentsBean.setNewsDetailUrl(morningDateNews.getData().getPubId());
                                //跳转到具体某一新闻
                                StartNewsActivityUtils.StartNewsActivity(MorningNewsSubjectActivity.this, contentsBean);
                            }
                        } else {
                            // Shown when the response has no data or no news type.
                            ToastUtil.showShort(NewsApplication.getAppContext(), "暂无数据");
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Fetches the topic detail for mSubjectId. A body shows content and starts the AI icon intro;
     * an empty response or an error shows the empty state. Exceptions thrown while showing the
     * data are swallowed, which leaves the loading view in place.
     */
    private void loadData() {
        CztvHttpRequest.getMorPaperTopicDetail(mSubjectId, new JsonCallback<SubjectDetailBean>() {
            @Override
            public void onSuccess(Response<SubjectDetailBean> response) {
                try {
                    if (response != null && response.body() != null) {
                        showViewWithData(response.body().getData());
                        showView();

                        // The tip appears for 5000 ms, then hides. Each successful load shows it
                        // again and restarts both animations.
                        mAiFloat.setVisibility(View.VISIBLE);
                        mAiClickTips.setVisibility(View.VISIBLE);
                        mAiClickTips.postDelayed(
                                () -> MorningNewsSubjectActivity.this.mAiClickTips.setVisibility(View.GONE),
                                5000
                        );
                        setAiAnim();
                        showTipsScale();
                    } else {
                        showNoData();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(Response<SubjectDetailBean> response) {
                super.onError(response);
                showNoData();
            }
        });

    }


    /**
     * 页面刷新
     *
     * @param list
     */
    private void showViewWithData(SubjectDetailBean.DataBean list) {
        // Results that arrive while the screen is paused are dropped without rebuilding the list.
        if (!isFront) {
            return;
        }
        nodeNames = new ArrayList<>();
        this.list = list;
        listData.clear();


        if (this.list != null && this.list.getTopicExtraInfo() != null) {
            SubjectDetailBean.DataBean.TopicExtraInfoBean topicExtraInfo = this.list.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(1, topicExtraInfo.getPubId(), topicExtraInfo.getNewsChannelId(), null, topicExtraInfo.getTopicName(), topicExtraInfo.getShareUrl(), "");
        }
        // From here on the topic info is read without null checks, so a response without it throws
        // into loadData's catch.
        TopicId = this.list.getTopicExtraInfo().getPubId();
        CztvHttpRequest.addClickCount(list.getTopicExtraInfo().getPubId(), NewsType.SUBJECT.getType(),
                list.getTopicExtraInfo().getNewsChannelId(), list.getTopicExtraInfo().getSiteId());
        mDoCollectUtils = new DoCollectUtil(this, null, this.list.getTopicExtraInfo().getPubId(), NewsType.MORNING_NEWS.getType() + "");
        mDoCollectUtils.setReportUseParams(this.list.getTopicExtraInfo().getPubId(), this.list.getTopicExtraInfo().getNewsChannelId(), null, this.list.getTopicExtraInfo().getShareTitle(), this.list.getTopicExtraInfo().getShareUrl());

        // The adapters, item click routing, layout manager and controller hookup are created only
        // on the first load; later loads reuse them and only swap the data.
        if (sectionedAdapter == null) {
            sectionedAdapter = new CategoryAdapter(this);
            mWrapAdapter = new WrapAdapter<RecyclerView.Adapter>(sectionedAdapter);

            blueNewsListController = new BlueNewsListController(this, getVideoStatusListen());
            sectionedAdapter.setIBindingItemClickListener(blueNewsListController);
            blueNewsListController.setRecyclerView(mMorningNewsBinding.pinnedListView);

            sectionedAdapter.setOnItemClickListener(new OnBindItemClickListener<ViewTypeItem>() {
                @Override
                public void onClick(ViewTypeItem viewTypeItem, int position) {
                    // Node items with an empty look type, or with one of the listed look-type
                    // codes, do nothing on click; every other node goes to the controller.
                    if (viewTypeItem == null) {
                        return;
                    }

                    if (viewTypeItem instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean node = (NewBlueNewsColumnListEntity.DataBean.NodeListBean) viewTypeItem;
                        if (StringUtil.isEmpty(node.getOriginLookType())) {
                            return;
                        }
                        switch (node.getOriginLookType()) {
                            case "2":
                            case "4":
                            case "5":
                            case "21":
                            case "24":
                                break;
                            default: {
                                if (blueNewsListController != null) {
                                    blueNewsListController.onItemClicked(position, viewTypeItem, mWrapAdapter);
                                }
                                break;
                            }
                        }
                    } else {
                        if (blueNewsListController != null) {
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) viewTypeItem;
                            // Position 0 is the head item, whose pubId was set to the subject id.
                            // Its own id, saved in pubId2, is put back before the controller opens
                            // it.
                            if (position == 0) {
                                contentsBean.setPubId(contentsBean.getPubId2());
                            }
                            // Section headers are not clickable.
                            if (contentsBean.getDisplayType().equals(DISPLAY_TYPE_HEAD)) {
                                return;
                            }
                            blueNewsListController.onItemClicked(position, viewTypeItem, mWrapAdapter);
                        }

                    }
                }
            });

            // Kept in a field so the second float button can find the head row.
            scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(this);
            mMorningNewsBinding.pinnedListView.setLayoutManager(scrollSpeedLinearLayoutManger);
            mMorningNewsBinding.pinnedListView.setAdapter(mWrapAdapter);
            blueNewsListController.setRecyclerView(mMorningNewsBinding.pinnedListView);
            blueNewsListController.setRefreshView(new SmartRefreshLayout(this));

            // The controller also listens for rows attaching and detaching from the list.
            mMorningNewsBinding.pinnedListView.addOnChildAttachStateChangeListener(blueNewsListController);
        }


        //子栏目个数
        int no = this.list.getNodeList().size();
        // The assignment inside the argument makes mBasePresenter ready before the head and
        // content items call setupAudioData.
        PlayAudioUtils.getInstance().addListPresenter(getCurNavId(),
                mBasePresenter = new BasePresenter() {
                    @Override
                    public void onLoadMore() {
                    }

                    @Override
                    public void onRefresh() {
                    }

                    @Override
                    public void start() {
                    }
                }
        );

        // Cleared first so a topic without audio does not keep the previous topic's flag.
        mHaveAudioUrl = false;
        if (this.list.getTopicExtraInfo().getContentDetail() != null) {

            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mHead = this.list.getTopicExtraInfo().getContentDetail();
            mHead.setNavId(getCurNavId());
            // pubId2 keeps the head's own id, and pubId is set to the subject id; the position-0
            // click handler reverses this.
            mHead.setPubId2(mHead.getPubId());
            mHead.setSubTitle(this.list.getTopicExtraInfo().getTopicName());
            mHead.setPubId(mSubjectId);
            mHead.setDisplayType(DISPLAY_TYPE_TOP);
            mHead.setHaveDisplayUnderline(false);
            mHead.setContentAudioUrl(this.list.getTopicExtraInfo().getContentAudioUrl());
            mHead.setContentAudioDuration(this.list.getTopicExtraInfo().getContentAudioDuration());
            mHead.setAiPostCoverUrl(list.getTopicExtraInfo().getAiPostCoverUrl());
            mBasePresenter.setupAudioData(getCurNavId(), mHead, true);
            listData.add(mHead);

            // With no audio the second float button shows a different image; with audio,
            // mHaveAudioUrl lets it click the head's play button.
            if (TextUtils.isEmpty(mHead.getContentAudioUrl())) {
                mItemFloat2.setImageResource(R.mipmap.ic_morning_ai_2_1);
            } else {
                mHaveAudioUrl = true;
            }

            // Without an AI poster cover, the first float button shows a different image; its
            // click handler also refuses to open.
            if (TextUtils.isEmpty(mHead.getAiPostCoverUrl())) {
                mItemFloat1.setImageResource(R.mipmap.ic_morning_ai_12);
            }

            // getDate keeps the part before the first space, and splitting that on "-" gives year,
            // month and day. Any parse failure is printed, and the header keeps the previous
            // load's texts (null on the first load).
            String date = mHead.getPublishTime();
            try {
                String[] split = getDate(date).split("-");
                Calendar calendar = new Calendar();
                calendar.setYear(Integer.parseInt(split[0]));
                calendar.setMonth(Integer.parseInt(split[1]));
                calendar.setDay(Integer.parseInt(split[2]));
                // The lunar tables are initialised before the lunar date is computed for this
                // calendar.
                LunarCalendar.init(this);
                LunarCalendar.setupLunarCalendar(calendar);
                // Indexed by the calendar's week value, with 0 for Sunday.
                String[] dayOfWeekCnArr = new String[]{
                        "星期日",
                        "星期一",
                        "星期二",
                        "星期三",
                        "星期四",
                        "星期五",
                        "星期六"
                };

                // These titles are not zero-padded: month 3, day 7 gives "3月7日", unlike the padded
                // request date.
                mTopTitle1_left = calendar.getMonth() + "月" + calendar.getDay() + "日";
                mTopTitle1_right = dayOfWeekCnArr[calendar.getWeek()];
                mTopTitle2 = calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日";

                mMorningNewsBinding.dayYear.setText(
                        mTopTitle1_left,
                        mTopTitle1_right,
                        calendar.getYear() + "年",
                        "农历"+LunarCalendar.getLunarText(calendar)
                );

                // The measured header width is applied only when it is non-zero, which keeps a
                // zero width off the title.
                if (mMorningNewsBinding.dayYear.getCustomWidth() != 0) {
                    mMorningNewsBinding.topicTitle.getLayoutParams().width = mMorningNewsBinding.dayYear.getCustomWidth();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each node is marked as coming from a topic, its name is recorded, and it is expanded
        // into a header plus its contents.
        for (int i = 0; i < no; i++) {
            this.list.getNodeList().get(i).setSourceSubject(true);
            nodeNames.add(this.list.getNodeList().get(i).getName());
            buildNewType(this.list.getNodeList().get(i));
        }
        sectionedAdapter.resetAll(listData);

        // The footer is added only once, however many times the topic reloads.
        if (mWrapAdapter.getFootersCount() == 0) {
            mWrapAdapter.addFooterView(getFootView());
        }
        // Poster and footer sharing are enabled only when forbidShare is "0" and a head item
        // exists. Anything else clears the poster data and hides the footer share bar.
        if ("0".equals(this.list.getTopicExtraInfo().getForbidShare()) &&
                this.list.getTopicExtraInfo().getContentDetail() != null) {

            mFootView.findViewById(R.id.bottom_share).setVisibility(View.VISIBLE);
            mBillShareData = new CommonNewsDetail.DataBean();
            CommonNewsDetail.DataBean.ShareInfoBean info = mBillShareData.getShareInfo();
            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentDetailList = this.list.getTopicExtraInfo().getContentDetailList();
            // The first entry of the detail list supplies the poster's picture, text, icon, title
            // and time; the remaining entries become the poster's content list. With a single
            // entry, no content list is set.
            if (contentDetailList != null && contentDetailList.size() > 0) {
                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> item = new ArrayList<>();
                for (int i = 0; i < contentDetailList.size(); i++) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = contentDetailList.get(i);
                    if (i == 0) {
                        info.setSharePic(contentsBean.getThumbnail());
                        info.setSharePretext(contentsBean.getShareInfo().getSharePretext());
                        info.setShareIconUrl(contentsBean.getShareInfo().getShareIconUrl());
                        info.setShareTitle(contentsBean.getTitle());
                        info.setPublishTime(contentsBean.getPublishTime());
                    } else {
                        item.add(contentsBean);
                        mBillShareData.setContentDetailList(item);
                    }
                }
            }

            info.setShareUrl(this.list.getTopicExtraInfo().getShareUrl());

            info.setMorningPostExtField(this.list.getTopicExtraInfo().getMorningPostExtField());

            info.setEn(false);
            info.setAiPostCoverUrl(this.list.getTopicExtraInfo().getAiPostCoverUrl());
            mBillShareData.setShareInfo(info);
            mBillShareData.setIsEn("0");
            mBillShareData.setShareBackgroundUrl(this.list.getTopicExtraInfo().getShareBackgroundUrl());
            mBillShareData.setForbidShare("0");

            // A separate share model for the footer bar, built from the topic's own share fields,
            // not from the first detail entry.
            CommonNewsDetail.DataBean data = new CommonNewsDetail.DataBean();
            CommonNewsDetail.DataBean.ShareInfoBean shareInfoBean = data.getShareInfo();
            shareInfoBean.setSharePic(this.list.getTopicExtraInfo().getSharePic());
            shareInfoBean.setShareUrl(this.list.getTopicExtraInfo().getShareUrl());
            shareInfoBean.setSharePretext(this.list.getTopicExtraInfo().getSharePretext());
            shareInfoBean.setShareIconUrl(this.list.getTopicExtraInfo().getShareIconUrl());
            shareInfoBean.setShareTitle(this.list.getTopicExtraInfo().getShareTitle());
            shareInfoBean.setEn(false);
            data.setShareInfo(shareInfoBean);

            MorningNewsBottomShareUtils bean = new MorningNewsBottomShareUtils();
            bean.init(this, mFootView, data);
        } else {
            mBillShareData = null;

            mMorningNewsBinding.ivRight.setImageResource(R.mipmap.bg_morning_top_unshare);

            mFootView.findViewById(R.id.bottom_share).setVisibility(View.GONE);
        }
        // The list is refreshed and returned to the top, so a date switch starts at the new
        // issue's head.
        mWrapAdapter.notifyDataSetChanged();
        mMorningNewsBinding.pinnedListView.scrollToPosition(0);

        // After 8000 ms, if the screen is still in front and a user is signed in, integral action
        // 2 is reported for the current TopicId, read when the delay ends.
        mMorningNewsBinding.pinnedListView.postDelayed(() -> {
            if (isFront) {
                if (NewsApplication.getUser_info() != null && list != null) {
                    UserUtils.doAction(2, NewsApplication.getUser_info().getSessionId(), TopicId, new IntegralAddCallback(2));
                }
            }
        }, 8000);


    }

    /**
     * Returns the text before the first space, or the whole string when it has none; a null input
     * throws.
     */
    public String getDate(String PublishTime) {
        return PublishTime.split(" ")[0];
    }

    ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger;

    /**
     * Inflated with no parent, so layout params are set by hand to full width. The history link
     * uses the same calendar path as the header.
     */
    private View getFootView() {
        mFootView = LayoutInflater.from(this).inflate(R.layout.morning_item_content_bottom, null);
        mFootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mFootView.findViewById(R.id.tv_history).setOnClickListener(v -> onViewClicked(v));
        return mFootView;
    }

    /**
     * Appends one section header titled with the node name, then every content of the node. Each
     * content keeps its original display type, and "0" maps to the text-only layout while all
     * other values map to the normal item layout.
     */
    private void buildNewType(NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean) {
        //add header
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean headerBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        headerBean.setDisplayType(DISPLAY_TYPE_HEAD);
        headerBean.setTitle(nodeListBean.getName());
        listData.add(headerBean);
        //add contentList
        for (int i = 0; i < nodeListBean.getContents().size(); i++) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean beanContent = nodeListBean.getContents().get(i);
            beanContent.setNavId(getCurNavId());
            beanContent.setOriginDisplayType(beanContent.getDisplayType());
            if (TextUtils.equals(beanContent.getDisplayType(), "0")) {
                beanContent.setDisplayType(DISPLAY_TYPE_JUST_TEXT_ITEM);
            } else {
                beanContent.setDisplayType(DISPLAY_TYPE_ITEM);
            }
            beanContent.setHaveDisplayUnderline(false);
            mBasePresenter.setupAudioData(getCurNavId(), beanContent);
            listData.add(beanContent);
        }
    }

    /**
     * Key for this screen's audio presenter; subject id "123" gives "morningNews:123".
     */
    private String getCurNavId() {
        return "morningNews:" + mSubjectId;
    }

    public static void StartSubjectActivity(Context mContext, String topicId, boolean isEn) {
        ARouter.getInstance()
                .build("/news/morningNews_activity")
                .withString("nextPage", topicId)
                .withBoolean("isEn", isEn)
                .navigation(mContext);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Only switches the loading layout to its content view.
     */
    @Override
    public void showView() {
        mMorningNewsBinding.loadingLayout.showContent();
    }

    @Override
    public void showNoNetwork() {

    }

    /**
     * Runs a full reload of the current subject.
     */
    @Override
    public void retry() {
        loadData();
    }

    @Override
    public void showNoData() {
        mMorningNewsBinding.loadingLayout.showEmpty();
    }

    @Override
    public void addToList(NewsSpecial data) {
    }

    @Override
    public void setList(NewsSpecial data) {
    }

    @Override
    public void setList(List<NewsSpecial> dataList) {
    }

    /**
     * Unregisters the audio presenter under the current nav id, which follows any date switch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayAudioUtils.getInstance().removeListPresenter(getCurNavId());
    }

    /**
     * Stops playback only when the player reports that it is not visible and the audio playing
     * belongs to this screen's nav id.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!AppPlayerManager.getInstance().getVisibilityStatus() && getCurNavId().equals(PlayAudioUtils.getInstance().getNavId())) {
            AppPlayerManager.getInstance().stop();
            PlayAudioUtils.getInstance().onStopView();
        }
    }

    /**
     * Marks the screen as in the background, so late load results and the delayed integral action
     * are skipped, and reports the end of the stay with 0.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;

        if (list != null && list.getTopicExtraInfo() != null) {
            SubjectDetailBean.DataBean.TopicExtraInfoBean topicExtraInfo = list.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(0, topicExtraInfo.getPubId(), topicExtraInfo.getNewsChannelId(), null, topicExtraInfo.getTopicName(), topicExtraInfo.getShareUrl(), "");
        }
    }

    /**
     * fastjson target for the date lookup: status "0" means success, and data holds the pub id and
     * news type of that day's issue.
     */
    private static class MorningDateNews {

        private String status;
        private String msg;
        private DataDTO data;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        /**
         * The news type decides whether requestNewData reloads this screen or opens a single
         * article with the pub id.
         */
        public static class DataDTO {

            private String pubId;
            private String newsType;

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getNewsType() {
                return newsType;
            }

            public void setNewsType(String newsType) {
                this.newsType = newsType;
            }
        }
    }
}
