/*
 * Shows a floating overlay that splits a list of floating items into one circular "0"-type icon
 * and a carousel of the other items, with an optional horizontal list that expands out of the
 * carousel. loadView fills the shared state (mZeroItem, bannerList, oneList) and then builds the
 * icon, then the carousel, then the list, in that order. Timed events go through a Handler that
 * holds only a weak reference to the view, and each event is forwarded to the OnSelectedListener.
 * Whether the list is expanded is never stored; it is read from the expand button container, where
 * hidden means expanded. release drops every pending message and the delayed translation.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.FloatingBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeadNewsFloatView extends FrameLayout {
    /**
     * Posted 3 s after the list expands or after a touch on it ends; the handler only forwards it
     * to onListCancel.
     */
    private static final int MSG_AUTO_SHRINK_LIST = 111;
    /**
     * MSG_FIRST_EXPAND is posted with zero delay once the list is built, and MSG_ZERO_CANCEL 15 s
     * after the icon is shown.
     */
    private static final int MSG_FIRST_EXPAND = 222, MSG_ZERO_CANCEL = 333;

    public LeadNewsFloatView(Context context) {
        super(context);
        initView();
    }

    public LeadNewsFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LeadNewsFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with attachToRoot true places the layout inside this view, so every later
     * findViewById resolves within it. The handler is created here, before any method that posts
     * to it can run.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_lead_news_float, this, true);
        myHandler = new MyHandler(this);

        mZeroContainerView = findViewById(R.id.item_lead_news_float_zero_itemId);
        mOneContainerView = findViewById(R.id.item_lead_news_float_one_itemId);
    }

    //加载数据
    public void loadView(FloatingBean bean) {
        // A missing level anywhere in the data chain, or an empty list, hides the whole overlay
        // and leaves the existing state as it is.
        if (bean == null || bean.getData() == null
                || bean.getData().getFloatings() == null || bean.getData().getFloatings().size() == 0) {//没有悬浮数据
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Items typed "0" become the single icon item, so the last one wins if there are several.
        // Every other item goes into both lists in the order the server sent them.
        for (FloatingBean.DataBean.FloatingsBean floatingsBean : bean.getData().getFloatings()) {
            if (TextUtils.equals("0", floatingsBean.getFloatingType())) {
                mZeroItem = floatingsBean;
            } else {
                bannerList.add(floatingsBean);
                oneList.add(floatingsBean);
            }
        }

        // The icon must load first, because loadOneView reads the icon container's visibility to
        // decide whether to hide the whole overlay.
        loadZeroView();

        loadOneView();
    }

    View mZeroContainerView, mOneContainerView;
    FloatingBean.DataBean.FloatingsBean mZeroItem;
    /**
     * bannerList keeps the non-zero items in server order for the carousel. oneList starts with
     * the same items, but loadOneListView drops its first item and reverses it.
     */
    List<FloatingBean.DataBean.FloatingsBean> bannerList = new ArrayList<>();
    List<FloatingBean.DataBean.FloatingsBean> oneList = new ArrayList<>();

    private void loadZeroView() {
        // Only the first poster URL is used, and only when posterType is non-null. Otherwise the
        // URL is null and the icon is hidden.
        String imgUrl = (mZeroItem != null && mZeroItem.getPosterType() != null && mZeroItem.getPoster() != null && mZeroItem.getPoster().size() > 0) ? mZeroItem.getPoster().get(0) : null;
        if (StringUtil.isEmpty(imgUrl)) {
            // INVISIBLE counts as not visible in the checks that decide whether to hide the whole
            // overlay.
            mZeroContainerView.setVisibility(INVISIBLE);
            return;
        }
        mZeroContainerView.setVisibility(VISIBLE);
        ImageView imgView = findViewById(R.id.item_lead_news_float_zero_img);
        GlideUtil.loadCircleImageNoHolder(getContext(), imgUrl, imgView);
        imgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedListener != null)
                    selectedListener.onClick(mZeroItem);
            }
        });
        // Fires once, 15 s after the icon appears, and hands both containers to onZeroCancel. It
        // is not posted when there is no icon.
        myHandler.sendEmptyMessageDelayed(MSG_ZERO_CANCEL, 15000);
    }

    private void loadOneView() {
        // With no carousel items, the carousel is hidden. If the icon is hidden too, nothing is
        // left to show, so the whole overlay goes.
        if (bannerList.size() == 0) {
            mOneContainerView.setVisibility(INVISIBLE);
            if (mZeroContainerView.getVisibility() != VISIBLE)
                setVisibility(GONE);
            return;
        }
        mOneContainerView.setVisibility(VISIBLE);

        View expand_containerView = findViewById(R.id.item_lead_news_float_expand_containerId);
        // The expand button appears only with two or more items. Its visibility is also the
        // expanded or collapsed flag read by every other method.
        expand_containerView.setVisibility(bannerList.size() > 1 ? VISIBLE : GONE);
        expand_containerView.setOnClickListener((view) -> expandList(true));
        // Close hides only the carousel group; the icon stays unless it is already hidden.
        findViewById(R.id.item_lead_news_float_close_containerId).setOnClickListener((view) -> {
            mOneContainerView.setVisibility(INVISIBLE);
            if (mZeroContainerView.getVisibility() != VISIBLE)
                setVisibility(GONE);
        });

        MzBannerView2 mzBannerView2 = findViewById(R.id.item_lead_news_float_bannerId);
        mzBannerView2.setBannerPageClickListener(new MzBannerView2.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // The size check keeps a page index from the banner from reading past the list.
                if (selectedListener != null && bannerList.size() > i)
                    selectedListener.onClick(bannerList.get(i));
            }
        });
        // The supplier creates a new holder for each page. Pages switch every 3200 ms, with the
        // indicators and title background turned off.
        mzBannerView2.setPages(bannerList, () -> new BannerPaddingViewHolder());
        mzBannerView2.setDelayedTime(3200);
        mzBannerView2.setNewsColumnListIndicator(false);
        mzBannerView2.setIndicatorVisible(false);
        mzBannerView2.setVisibleIndicatorContainer(View.GONE);
        mzBannerView2.setVisibleBottomTitleBg(View.GONE);
        mzBannerView2.start();

        loadOneListView();
    }

    // 加载列表数据
    private void loadOneListView() {
        try{
            // With one item or none there is no list, and MSG_FIRST_EXPAND is never posted.
            if (oneList.size() <= 1)
                return;
            // The first item already shows in the carousel, so it is dropped and the rest
            // reversed. For example, A,B,C in bannerList becomes C,B here.
            oneList.remove(0);
            Collections.reverse(oneList);
            LeadNewsFloatRecyclerView recyclerView = findViewById(R.id.item_lead_news_float_recyclerviewId);
            recyclerView.setOnDispatchTouchEvent(new LeadNewsFloatRecyclerView.OnDispatchTouchEvent() {
                @Override
                public void onDispatchTouchEvent(MotionEvent event) {
                    // A finger down cancels the auto-shrink timer so the list stays open while the
                    // user scrolls. Lifting or cancelling restarts the full 3 s countdown.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (myHandler != null) myHandler.removeMessages(MSG_AUTO_SHRINK_LIST);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (myHandler != null) {
                                myHandler.removeMessages(MSG_AUTO_SHRINK_LIST);
                                myHandler.sendEmptyMessageDelayed(MSG_AUTO_SHRINK_LIST, 3000);
                            }
                            break;
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new LeadNewsFloatAdapter(getContext(), oneList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener<FloatingBean.DataBean.FloatingsBean>() {
                @Override
                public void onItemClick(View v, int position, FloatingBean.DataBean.FloatingsBean floatingsBean) {
                    if (selectedListener != null)
                        selectedListener.onClick(floatingsBean);
                }
            });

            // 自动展开
            myHandler.sendEmptyMessageDelayed(MSG_FIRST_EXPAND, 0);
        }catch (Exception e){

        }

    }

    //展开列表
    public void expandList(boolean isAnim) {
        // Any pending first-expand or auto-shrink is cleared so that an older timer cannot fire
        // against the new state.
        myHandler.removeMessages(MSG_FIRST_EXPAND);
        myHandler.removeMessages(MSG_AUTO_SHRINK_LIST);
        View expand_container = findViewById(R.id.item_lead_news_float_expand_containerId);
        // True when the expand button is hidden, which means the list is already open, so the
        // method returns.
        boolean isShrink = expand_container.getVisibility() != VISIBLE;
        RecyclerView recyclerView = findViewById(R.id.item_lead_news_float_recyclerviewId);
        if (isShrink || recyclerView == null
                || bannerList.size() <= 1)
            return;
        expand_container.setVisibility(GONE);
        // The carousel is frozen on page 0 while the list is open.
        bannerPauseOrStart(0, true);
        recyclerView.setVisibility(VISIBLE);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Targets the last list position. With oneList C,B that is B, the second server item.
        layoutManager.scrollToPositionWithOffset(oneList.size() - 1, Integer.MIN_VALUE);
        if (isAnim) {
            // Grows from zero to full size around the right edge and the vertical centre, over 400
            // ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            recyclerView.startAnimation(scaleAnimation);
        }
        // Starts the 3 s countdown after which onListCancel is sent unless a touch resets it.
        myHandler.sendEmptyMessageDelayed(MSG_AUTO_SHRINK_LIST, 3000);
    }

    //收起列表
    public void shrinkList(boolean isAnim) {
        myHandler.removeMessages(MSG_FIRST_EXPAND);
        myHandler.removeMessages(MSG_AUTO_SHRINK_LIST);
        View expand_container = findViewById(R.id.item_lead_news_float_expand_containerId);
        boolean isShrink = expand_container.getVisibility() != VISIBLE;
        RecyclerView recyclerView = findViewById(R.id.item_lead_news_float_recyclerviewId);
        // Returns unless the list is open, it exists, and there are at least two items.
        if (!isShrink || recyclerView == null || bannerList.size() <= 1)
            return;
        // The carousel resumes from page 0 before the list is hidden.
        bannerPauseOrStart(0, false);
        if (!isAnim) {
            recyclerView.setVisibility(GONE);
            expand_container.setVisibility(VISIBLE);
            return;
        }
        // The reverse of the expand animation: shrinks toward the right edge over 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0f, 1, 0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        recyclerView.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list stays visible until the end so the shrink can be seen. The expand
                // button comes back only afterwards, which flips the state flag to collapsed.
                recyclerView.setVisibility(GONE);
                View expand_container = findViewById(R.id.item_lead_news_float_expand_containerId);
                if (expand_container != null)
                    expand_container.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Holds the most recently posted translation, so that a later xhAnim call or release can
     * cancel it.
     */
    private Runnable maxOffsetRunnable;

    // 延时平移悬浮窗，列表展开时先收起列表再平移
    public void xhAnim(int offsetX, int duration) {
        // Skipped while the overlay is hidden. Otherwise the previous pending translation and both
        // list timers are cancelled, so only the newest offset applies.
        if (getVisibility() != View.VISIBLE) return;
        removeCallbacks(maxOffsetRunnable);
        myHandler.removeMessages(MSG_FIRST_EXPAND);
        myHandler.removeMessages(MSG_AUTO_SHRINK_LIST);
        // A positive offset waits 100 ms and any other offset waits 350 ms before the animation
        // starts.
        int delayTime = (offsetX > 0 ? 100 : 350);
        postDelayed(maxOffsetRunnable = () -> {
            RecyclerView recyclerView = findViewById(R.id.item_lead_news_float_recyclerviewId);
            View expand_container = findViewById(R.id.item_lead_news_float_expand_containerId);
            if (expand_container == null || recyclerView == null)
                return;
            boolean isShrink = expand_container.getVisibility() != VISIBLE;
            AnimatorSet set = new AnimatorSet();
            if (set.isRunning())
                return;
            // translationX animates from its current value to the absolute offsetX over the given
            // duration, moving the whole overlay.
            ObjectAnimator oa = ObjectAnimator.ofFloat(LeadNewsFloatView.this, "translationX", offsetX).setDuration(duration);
            // If the list is open and there are at least two items, it is first collapsed in 100
            // ms, and only then does the overlay move.
            if (isShrink && bannerList.size() > 1) {
                ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(100);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        if (recyclerView != null) {
                            // Turns the animator's 0→1 progress into a 1→0 scale.
                            value = 1 - value;
                            recyclerView.setScaleX(value);
                            recyclerView.setScaleY(value);
                        }

                    }
                });
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Restores the collapsed state: the expand button is shown, the carousel
                        // restarts, and the list is hidden with its scale reset to 1 so it appears
                        // at full size when expanded again.
                        View expand_container = findViewById(R.id.item_lead_news_float_expand_containerId);
                        if (expand_container != null) {
                            expand_container.setVisibility(View.VISIBLE);
                        }
                        final RecyclerView recyclerView = findViewById(R.id.item_lead_news_float_recyclerviewId);
                        //恢复
                        bannerPauseOrStart(0, false);
                        if (recyclerView != null) {
                            recyclerView.setVisibility(GONE);
                            recyclerView.setScaleX(1.0f);
                            recyclerView.setScaleY(1.0f);
                        }
                    }
                });
                // The collapse and the translation run one after the other.
                set.play(anim).before(oa);

            } else
                set.play(oa);

            set.start();
        }, delayTime);
    }

    //暂停或开始轮播图
    public void bannerPauseOrStart(int position, boolean pause) {
        MzBannerView2 mzBannerView2 = findViewById(R.id.item_lead_news_float_bannerId);
        // Starting re-enables paging and touch on the carousel, and pausing disables both. Either
        // way the carousel jumps to the given page.
        if (!pause) {
            mzBannerView2.start();
            mzBannerView2.getViewPager().setScroll(true);
            mzBannerView2.setOnTouchHandler(true);
            mzBannerView2.setCurrentItem(position, false, false);
        } else {
            mzBannerView2.pause();
            mzBannerView2.setOnTouchHandler(false);
            mzBannerView2.getViewPager().setScroll(false);
            mzBannerView2.setCurrentItem(position, false, false);
        }
    }

    //可见性变化时重新计时自动收起列表
    public void setLeadNewsFloatVisibleChange(boolean isShrink) {
        // Returns at once while the overlay is hidden. Otherwise it always clears the auto-shrink
        // timer first.
        if (getVisibility() != View.VISIBLE) return;
        View expand_container = findViewById(R.id.item_lead_news_float_expand_containerId);
        if (myHandler == null || expand_container == null)
            return;
        myHandler.removeMessages(MSG_AUTO_SHRINK_LIST);
        // True when the expand button is hidden, which means the list is open.
        boolean isFull = expand_container.getVisibility() != VISIBLE;
        // The 3 s timer is re-armed only when isShrink is true, the list is open and there are at
        // least two items.
        if (!isShrink || !isFull || bannerList.size() <= 1)
            return;
        myHandler.sendEmptyMessageDelayed(MSG_AUTO_SHRINK_LIST, 3000);
    }


    /**
     * onClick is used for taps on the icon, on carousel pages and on list items. The other three
     * methods are called only from handler messages.
     */
    public interface OnSelectedListener {
        void onClick(FloatingBean.DataBean.FloatingsBean floatingsBean);

        void onListCancel();

        void onZeroCancel(View mZeroContainerView, View mOneContainerView);

        void onFirstExpand();
    }

    OnSelectedListener selectedListener;

    public void setOnSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }


    /**
     * createView keeps the page's ImageView for onBind. onBind loads the first poster only when
     * posterType is set; otherwise it passes a null URL.
     */
    public class BannerPaddingViewHolder implements MZViewHolder<FloatingBean.DataBean.FloatingsBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_lead_news_float, null);
            mImageView = view.findViewById(R.id.item_banner_lead_news_float_imgId);
            return view;
        }

        @Override
        public void onBind(Context context, int position, FloatingBean.DataBean.FloatingsBean bean) {
            String imgUrl = (bean.getPosterType() != null && bean.getPoster() != null && bean.getPoster().size() > 0) ? bean.getPoster().get(0) : null;
            GlideUtil.loadImageNoHolder(context, imgUrl, mImageView);
        }
    }

    LeadNewsFloatAdapter adapter;

    /**
     * Height 0 hides the overlay from layout without changing its visibility, and WRAP_CONTENT
     * restores it. The view must already have layout params from its parent.
     */
    public void onPageSelected(boolean isShirnk) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = isShirnk ? LayoutParams.WRAP_CONTENT : 0;
        setLayoutParams(params);
        setLeadNewsFloatVisibleChange(isShirnk);
    }

    /**
     * Binds oneList, so its positions follow the reversed order without the first server item.
     */
    public class LeadNewsFloatAdapter extends BaseRecycleQuickAdapter<FloatingBean.DataBean.FloatingsBean> {


        public LeadNewsFloatAdapter(Context r, List<FloatingBean.DataBean.FloatingsBean> datas) {
            super(r, datas);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, FloatingBean.DataBean.FloatingsBean item) {
            // Items with no poster are skipped and get no image loaded.
            if (item.getPoster() == null || item.getPoster().size() == 0)
                return;
            String url = item.getPoster().get(0);
            GlideUtil.loadImage(mContext, url, holder.getImageView(R.id.item_lead_news_float_recyclerview_imgId));
        }

        @Override
        protected int getItemViewType(int position, FloatingBean.DataBean.FloatingsBean item) {
            // The layout id doubles as the view type, so there is a single type.
            return R.layout.item_lead_news_float_recyclerview;
        }
    }

    /**
     * Being static with a weak reference, it does not keep the view alive through queued messages.
     * Each message is ignored once the view is gone and is otherwise only forwarded to the
     * listener.
     */
    private static class MyHandler extends Handler {
        WeakReference<LeadNewsFloatView> weakReference;

        /**
         * The no-argument Handler constructor binds it to the looper of the thread that constructs
         * the view.
         */
        public MyHandler(LeadNewsFloatView activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference == null || weakReference.get() == null)
                return;
            switch (msg.what) {
                case MSG_AUTO_SHRINK_LIST:
                    if (weakReference.get().selectedListener != null)
                        weakReference.get().selectedListener.onListCancel();
                    break;
                case MSG_ZERO_CANCEL:
                    if (weakReference.get().selectedListener != null)
                        weakReference.get().selectedListener.onZeroCancel(weakReference.get().mZeroContainerView, weakReference.get().mOneContainerView);
                    break;
                case MSG_FIRST_EXPAND:
                    if (weakReference.get().selectedListener != null)
                        weakReference.get().selectedListener.onFirstExpand();
                    break;
            }
        }
    }

    private MyHandler myHandler;

    /**
     * Cancels the three message types and the pending translation, so no callback reaches the
     * listener after this.
     */
    public void release() {
        if (myHandler != null) {
            myHandler.removeMessages(MSG_AUTO_SHRINK_LIST);
            myHandler.removeMessages(MSG_ZERO_CANCEL);
            myHandler.removeMessages(MSG_FIRST_EXPAND);
        }
        if (maxOffsetRunnable != null) {
            removeCallbacks(maxOffsetRunnable);
        }
    }
}
