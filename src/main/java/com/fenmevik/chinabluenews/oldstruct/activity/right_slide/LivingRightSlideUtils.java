/*
 * Manages one shared right-side panel that lists other live broadcasts. init inflates and binds
 * the panel layout, sets up its list adapter and fetches the broadcast list. The response is
 * filtered into mDataList and pushed to the adapter, and the caller's entry view is shown only
 * when at least one item remains. open attaches the panel to a FrameLayout the caller supplies,
 * slides it in and then fades in a dimmed background. A tap on that container or on a list item
 * closes it, and mIsOpen tracks the state across these paths. init must run before open, because
 * open and both close paths use the binding that init creates.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.right_slide;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.livecolumnlist.LiveColumnListEntity;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.ActivityNewslivingRightSlideRootBinding;
import com.lzy.okgo.model.Response;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class LivingRightSlideUtils {

    /**
     * Holds the filtered live items from the latest fetch; getData clears and refills it, and the
     * adapter receives a copy, so later changes here do not alter the rows on screen.
     */
    List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> mDataList = new ArrayList<>();

    /**
     * A null argument empties the list, while a non-null one is appended to the existing entries
     * rather than replacing them, so a caller wanting a fresh list passes null first.
     */
    public void setDataList(List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> dataList) {
        if (dataList == null) {
            mDataList.clear();
        } else {
            mDataList.addAll(dataList);
        }
    }

    public List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> getDataList() {
        return mDataList;
    }

    /**
     * Inflated panel layout with no parent; its binding root is what gets attached to the host
     * container.
     */
    View mRightMenu;
    BaseActivity mBaseActivity;
    BaseQuickAdapter mSecondAdapter;
    /**
     * Entry view passed to init, made visible once a fetch yields at least one item.
     */
    private View mShowMoreLiving;
    /**
     * Host container given to open; the fade animation, the item click and the outside tap all use
     * it, so they assume open has already run.
     */
    private FrameLayout mShowMoreLivingRoot;

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and only once, when getInstance first touches
     * this class.
     */
    private static class RightSlideUtilsHolder {
        private final static LivingRightSlideUtils INSTANCE = new LivingRightSlideUtils();
    }

    /**
     * Panel width in pixels and also the slide distance; it is static, so the most recent init
     * sets it.
     */
    private static int mSlideSize;
    /**
     * Read by the hide animation's end callback to tell whether the panel was reopened in the
     * meantime.
     */
    private boolean mIsOpen;

    public static final LivingRightSlideUtils getInstance() {
        return RightSlideUtilsHolder.INSTANCE;
    }

    public void init(BaseActivity presentActivity, View llMenuRoot, String pubId) {
        mBaseActivity = presentActivity;
        mShowMoreLiving = llMenuRoot;
        mPubId = pubId;
        mRightMenu = LayoutInflater.from(presentActivity).inflate(R.layout.activity_newsliving_right_slide_root, null);
        // Half the screen width plus 24 dp as converted by DisplayUtil; it serves both as the
        // panel width in open and as the translation distance of both animations.
        mSlideSize = NewsApplication.getScreenWidth() / 2 + DisplayUtil.dip2px(mBaseActivity, 24);
        // The binding and adapter have to exist before bindData starts the request, because the
        // response callback writes into that adapter.
        initRightSlide(mRightMenu, mBaseActivity);
        bindData();
    }

    private ActivityNewslivingRightSlideRootBinding _binding;

    public boolean isOpen() {
        return mIsOpen;
    }

    public void open(FrameLayout rootView) {

        mShowMoreLivingRoot = rootView;
        // The dim starts fully transparent and only appears after the slide-in finishes.
        mShowMoreLivingRoot.findViewById(R.id.bg_living_root).setBackgroundColor(Color.parseColor("#00000000"));
        mShowMoreLivingRoot.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mSlideSize, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.END;
        // A View can have only one parent, so a panel still attached to an earlier container must
        // be detached, or addView throws.
        if (_binding.getRoot().getParent() != null) {
            ((ViewGroup) _binding.getRoot().getParent()).removeView(_binding.getRoot());
        }
        rootView.addView(_binding.getRoot(), params);
        // Tapping the container outside the panel clears the dim at once and slides everything
        // out; the panel is detached only when that animation ends.
        rootView.setOnClickListener(v -> {
            mShowMoreLivingRoot.findViewById(R.id.bg_living_root).setBackgroundColor(Color.parseColor("#00000000"));
            hideLeftItem(mShowMoreLivingRoot);
            mIsOpen = false;
        });
        showLeftItem(mShowMoreLivingRoot);
        mIsOpen = true;
    }
    private String mPubId;
    private void showLeftItem(View pView) {
        AnimatorSet animatorSet;
        // Moves the whole container from mSlideSize pixels right of its place back to 0; the set's
        // 300 ms duration overrides the 100 ms given here.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(pView, "translationX", mSlideSize, 0).setDuration(100);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs from 10 to 88, so the first frame builds the color string "#10000000" and
                // the last builds "#88000000".
                ValueAnimator anim = ValueAnimator.ofInt(0x0A, 0x58);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (int) animation.getAnimatedValue();

                        // fade in the dimmed background; the value's decimal digits form the alpha part of the color
                        mShowMoreLivingRoot.findViewById(R.id.bg_living_root).setBackgroundColor(Color.parseColor("#"+currentValue+"000000"));
                    }
                });
                anim.setDuration(300);
                anim.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    private void hideLeftItem(FrameLayout pView) {

        AnimatorSet animatorSet;
        // Reverse of the slide-in; the set's 300 ms duration applies instead of the 200 ms given
        // here.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(pView, "translationX", 0, mSlideSize).setDuration(200);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If open ran again while this animation was playing, the panel is left in place
                // instead of being hidden and detached.
                if (mIsOpen) return;
                pView.setVisibility(View.GONE);
                pView.removeView(_binding.getRoot());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    public void bindData() {
        getData();
    }

    private LoadingLayout loadingLayout;

    /**
     * init right slide menu
     *
     * @param leftMenu
     */

    public void initRightSlide(View leftMenu, BaseActivity mBaseActivity) {
        Utils.setGrayModel(leftMenu);

        // Binds the view that init inflated; _binding stays null until this runs.
        _binding = DataBindingUtil.bind(leftMenu);

        this.mBaseActivity = mBaseActivity;
        loadingLayout = _binding.baseLoadingView;
        // Alpha byte is zero, so the loading layer stays see-through over the panel.
        loadingLayout.setBackgroundColor(0x00FFFFFF);
        loadingLayout.setEmptyImage(R.mipmap.no_network);
        // Retry shows the loading state and requests the list again.
        loadingLayout.setOnRetryClickListener(v -> refresh());
        loadingLayout.setErrorImage(R.mipmap.theme_error_default);
        setUpRightMenu(leftMenu);
    }

    /**
     * init live list menu
     */
    private void setUpRightMenu(View leftMenu) {
        _binding.secondChannelContentLv.setLayoutManager(new LinearLayoutManager(leftMenu.getContext()));
        (mSecondAdapter = new BaseQuickAdapter<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean, BaseViewHolder>(R.layout.right_slide_newliving_item, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean item) {
                ImageView leftImage = helper.getView(R.id.iv_left_image);
                TextView serviceName = helper.getView(R.id.tv_service_name);
                TextView liveTime = helper.getView(R.id.tv_live_time);
                if (item.getNewsImage() != null && item.getNewsImage().size() > 0) {
                    // Only the first image is used, requested at screen width by width*375/211;
                    // for example, a 1080 px wide screen gives 1080 by 1919.
                    GlideUtil.loadImage(serviceName.getContext(), item.getNewsImage().get(0).getUrl(), leftImage, com.cjt2325.cameralibrary.util.ScreenUtils.getScreenWidth(serviceName.getContext()), (int) (ScreenUtils.getScreenWidth(serviceName.getContext()) * 375D / 211D));
                }


                serviceName.setText(item.getNewsTitle());
                liveTime.setText(item.getShowTime());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Closes at once, without the slide-out animation, before the target
                        // screen is launched.
                        mShowMoreLivingRoot.setVisibility(View.GONE);
                        mShowMoreLivingRoot.removeView(_binding.getRoot());
                        mIsOpen = false;
                        // Copies the fields the launcher needs from the list item into the column
                        // entity type it accepts, then opens it from the activity that
                        // NewsApplication reports as on top.
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean newsColumnSecondItem = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                        newsColumnSecondItem.setNewsType(item.getNewsType());
                        newsColumnSecondItem.setPubId(item.getPubId());
                        newsColumnSecondItem.setIsVip(item.getIsVip());
                        newsColumnSecondItem.setSubType(item.getSubType());
                        newsColumnSecondItem.setNewsChannelId(item.getChannelId());
                        newsColumnSecondItem.setChannelName(item.getChannelName());
                        newsColumnSecondItem.setTitle(item.getNewsTitle());
                        StartNewsActivityUtils.StartNewsActivity(NewsApplication.getUseLastTopActivity(), newsColumnSecondItem, "0");

                    }
                });
            }
        }).setEnableLoadMore(false);
        _binding.secondChannelContentLv.setAdapter(mSecondAdapter);
    }

    public void getData() {
        CztvHttpRequest.getNewBroadcast(1, 20, null, new JsonCallback<LiveColumnListEntity>() {
            @Override
            public void onSuccess(Response<LiveColumnListEntity> response) {
                // Only a body whose status is "0" is used; any other response leaves the list and
                // adapter unchanged.
                if (response == null || response.body() == null || !response.body().getStatus().equals("0")) return;
                if (response.body().getData() != null && response.body().getData().getModuleList() != null) {

                    List<LiveColumnListEntity.DataBean.ModuleListBean> moduleList = response.body().getData().getModuleList();
                    // Clears the singleton's list, which is this object's mDataList when the panel
                    // was set up through getInstance.
                    LivingRightSlideUtils.getInstance().setDataList(null);
                    if (moduleList.size() == 0) return;
                    for (int i = 0; i < response.body().getData().getModuleList().size(); i++) {
                        // Only the first module whose viewType is "live" is read; the loop breaks
                        // after handling it.
                        if ("live".equals(response.body().getData().getModuleList().get(i).getViewType())) {
                            for (LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean nodeListBean : response.body().getData().getModuleList().get(i).getNodeList()) {
                                // Skips the broadcast whose pubId matches the one passed to init.
                                if(nodeListBean.getPubId().equals(mPubId)){}else {
                                    mDataList.add(nodeListBean);
                                }

                            }
                            // Leaves the adapter and entry view untouched when the activity is
                            // finishing or nothing is left after filtering; this return also ends
                            // the search of any further modules.
                            if (mBaseActivity.isFinishing() || mDataList.size() <= 0)
                                return;
                            mSecondAdapter.setNewData(new ArrayList<>(mDataList));
                            mShowMoreLiving.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LiveColumnListEntity> response) {
                // Errors go only to the base callback, and the list stays as it was.
                super.onError(response);
            }

        }, true);
    }

    public void refresh() {
        loadingLayout.showLoading();
        getData();
    }

    /**
     * Same as bindData: a new fetch, with no loading state shown.
     */
    public void checkData() {
        bindData();
    }
}
