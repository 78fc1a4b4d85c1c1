/*
 * Shows a full-screen splash, either an image loaded with Glide or a video played in
 * PreviewPlayerView, inside a container that the caller passes in, and hides that container when
 * the splash is done. setData stores the first URL, the type ("1" image, "2" video) and a weak
 * container reference, and onViewCreated sizes the views and starts a 3-second force-close timer;
 * both of them call loadView. An image that loads cancels the timer and schedules START_ANIMATION
 * 3 seconds later, while a video runs the exit animation when playback completes. The exit
 * animation shifts and shrinks rootView over one second and then calls closePage, which hides the
 * container and restores the system UI flags; a failed image load or an empty URL calls closePage
 * right away.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.tencent.liteav.demo.superplayer.PreviewPlayerView;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.StatusBarUtils;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class VoteSubjectSplashFragment extends BaseFragment {

    @BindView(R.id.fragment_vote_subject_splash_rootId)
    ViewGroup rootView;
    @BindView(R.id.fragment_vote_subject_splash_imgId)
    ImageView imageView;
    @BindView(R.id.fragment_vote_subject_splash_playerId)
    PreviewPlayerView superPlayerView;
    @BindView(R.id.loadingId)
    View loadingView;

    String mUrl;
    String mResourceType;
    /**
     * Held weakly so the fragment does not keep the caller's container alive; every use checks
     * get() for null first.
     */
    WeakReference<ViewGroup> mSplashContainer;

    /**
     * setData
     * @param listurl
     * @param resourceType 1 图片  2 视频
     */
    public void setData(List<String> listurl,String resourceType,ViewGroup container) {
        // Only the first URL is used; a null or empty list leaves mUrl null, which makes loadView
        // close the page.
        mUrl = listurl != null && listurl.size() > 0 ? listurl.get(0) : null;
        mResourceType = resourceType;
        mSplashContainer = new WeakReference<ViewGroup>(container);
        // Safe to call before the view exists: loadView returns early without an activity, and
        // onViewCreated calls it again once the view is ready.
        loadView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote_subject_splash;
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * MyHandler switches on the literal values 111 and 222, so changing these constants also means
     * changing its cases.
     */
    public final int FORCE_CLOSE_PAGE_MSG = 111;
    private final int START_ANIMATION = 222;
    private final int SET_IMG_BACKGROUND = 333;

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //先获取布局应有的高度
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // A height of 0 means the view has not been laid out yet, so the screen height plus the
        // status bar height is used to cover the whole screen, e.g. 1920 + 72 = 1992 px.
        layoutParams.height = imageView.getHeight() == 0 ? ScreenNewUtils.getScreenHeight(getActivity()) + StatusBarUtils.getStatusBarHeight(getActivity()) :imageView.getHeight();
        imageView.setLayoutParams(layoutParams);

        //super player 也一样
        ViewGroup.LayoutParams layoutParams1 = superPlayerView.getLayoutParams();
        layoutParams1.height = superPlayerView.getHeight() == 0 ? ScreenNewUtils.getScreenHeight(getActivity()) + StatusBarUtils.getStatusBarHeight(getActivity()) :superPlayerView.getHeight();
        superPlayerView.setLayoutParams(layoutParams1);

        // The Glide callbacks return early while handler is null, so it must be created before
        // loadView runs here.
        handler = new MyHandler(this);
        // If nothing loads or starts playing within 3000 ms, closePage hides the splash.
        handler.sendEmptyMessageDelayed(FORCE_CLOSE_PAGE_MSG, 3000);

        loadView();
    }

    /**
     * The weak reference keeps delayed messages from holding the fragment in memory; once it is
     * cleared, a message does nothing.
     */
    public static class MyHandler extends Handler{
        WeakReference<VoteSubjectSplashFragment> weakReference;
        public MyHandler(VoteSubjectSplashFragment activity){
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111:
                    if (weakReference.get() != null) {
                        weakReference.get().closePage();
                    }
                    break;
                case 222:
                    if (weakReference.get() != null) {
                        weakReference.get().exitVideoAnimation();
                    }

                    break;
            }
        }
    }

    MyHandler handler;

    /**
     * Returns without doing anything while the type is still empty, that is before setData, but an
     * empty URL with a type set closes the page at once.
     */
    private void loadView() {
        if (isDetached()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        final String resourceType = mResourceType;
        if (StringUtil.isEmpty(resourceType)) {
            return;
        }

        if (StringUtil.isEmpty(mUrl)) {
            closePage();
            return;
        }

        switch (resourceType) {
            case "1":
                if (mSplashContainer != null && mSplashContainer.get() != null) {
                    mSplashContainer.get().setVisibility(View.VISIBLE);
                }
                // Both listener methods return false, so Glide still places the drawable into
                // imageView or handles the failure as it normally would.
                Glide.with(getActivity()).load(mUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (isDetached() || imageView == null || handler == null) {
                            return false;
                        }
                        handler.removeMessages(FORCE_CLOSE_PAGE_MSG);
                        closePage();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (isDetached() || imageView == null || handler == null) {
                            return false;
                        }
                        imageView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        handler.removeMessages(FORCE_CLOSE_PAGE_MSG);
                        // The loaded image stays on screen for 3 seconds, after which MyHandler
                        // runs exitVideoAnimation.
                        handler.sendEmptyMessageDelayed(START_ANIMATION,3000);
                        imageView.setBackgroundColor(Color.BLACK);
                        return false;
                    }
                }).into(imageView);
                break;
            case "2":
                if (mSplashContainer != null && mSplashContainer.get() != null) {
                    mSplashContainer.get().setVisibility(View.VISIBLE);
                }
                // Transparent until playback starts; onPlayBegin then switches it to black and
                // picks the final scale type.
                superPlayerView.setBackgroundColor(Color.TRANSPARENT);
                superPlayerView.play(mUrl);
                superPlayerView.setScaleType("SCALETYPE_ADJUST");
                superPlayerView.setOnPlayBeginListenner(new PreviewPlayerView.OnPlayBeginListenner() {
                    @Override
                    public void onPlayBegin(String type) {
                        if(getActivity() != null && !getActivity().isDestroyed() && !isDetached()){
                            superPlayerView.setVisibility(View.VISIBLE);
                            superPlayerView.setBackgroundColor(Color.BLACK);
                            loadingView.setVisibility(View.GONE);
                            handler.removeMessages(FORCE_CLOSE_PAGE_MSG);
                            //设置显示类型
                            int videoHeight = superPlayerView.getVideoHeight();
                            int videoWidth = superPlayerView.getVideoWidth();
                            if(videoHeight != 0 && videoWidth != 0){
                                // A video taller than the screen in proportion fills the screen,
                                // otherwise it is fitted: 1920x1080 gives 0.56, and a 2340 + 80 by
                                // 1080 screen gives 2.24, so ADJUST is chosen.
                                float resourceRatio = videoHeight * 1.0f / videoWidth * 1.0f;

                                int screenHeight = ScreenNewUtils.getScreenHeight(getActivity()) + StatusBarUtils.getStatusBarHeight(getActivity());
                                int screenWidth = ScreenNewUtils.getScreenWidth(getActivity());
                                float screenRatio = screenHeight * 1.0f / screenWidth * 1.0f;
                                if(resourceRatio > screenRatio){
                                    superPlayerView.setScaleType("SCALETYPE_FILL");
                                }else {
                                    superPlayerView.setScaleType("SCALETYPE_ADJUST");
                                }
                            }else{
                                superPlayerView.setScaleType("SCALETYPE_ADJUST");
                            }
                        }
                    }
                });
                superPlayerView.setOnCompleteListenner(new PreviewPlayerView.OnCompleteListenner() {
                    @Override
                    public void onComplete() {
                        // Video goes straight to the exit animation when playback ends, with no
                        // extra delay.
                        exitVideoAnimation();
                    }
                });
                break;
        }
    }

    ValueAnimator animator;
    private void exitVideoAnimation() {

        if(isDetached() || getActivity() == null || getActivity().isDestroyed()){
            return;
        }
        // The end offset is the status bar height plus 45 dp, and the end height is a 16:9 strip
        // as wide as the screen: a 1080 px wide screen gives 607 px, and with a 72 px bar at
        // density 3 the offset is 72 + 135 = 207 px.
        int toHeight = StatusBarUtils.getStatusBarHeight(getActivity()) + ViewUtil.dip2px(getActivity(), 45);
        final int fromHeight = ScreenNewUtils.getScreenHeight(getActivity()) + StatusBarUtils.getStatusBarHeight(getActivity());
        final int toHeight2 = (int) ((ScreenNewUtils.getScreenWidth(getActivity()) * 9.0f) / 16.0f);

        final int fromHeight2 = fromHeight;
        final int toTransY = toHeight;
        final int fromTransY = 0;
        // The animator is reused; old listeners are removed before cancel so that stopping a
        // previous run does not fire its closePage.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(1000);
        }
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
               if(isDetached() || rootView == null){
                   animation.cancel();
                   return;
               }
                float value = (float) animation.getAnimatedValue();
                // Linear interpolation, e.g. at value 0.5 with the numbers above, translationY is
                // 103.5 and the height is 1992 + (607 - 1992) * 0.5 = 1299.
                rootView.setTranslationY(fromTransY + (toTransY - fromTransY) * value);
                // The height is animated only when the start and end heights differ and the end
                // height is nonzero.
                if (fromHeight2 != toHeight2 && toHeight2 != 0) {
                    ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                    layoutParams.height = (int) (fromHeight2 + (toHeight2 - fromHeight2) * value);
                    rootView.requestLayout();
                }
            }
        });
        animator.start();
        // Added after start(); only the end callback does work, closing the page once the
        // animation finishes.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                closePage();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    //显示/隐藏底部虚拟按键
    int oldOptions = -1;// 记录原始状态标识
    public void hideShowBottomUIMenu(Activity activity, boolean show) {
        View decorView = activity.getWindow().getDecorView();
        //记录初始状态值
        if (oldOptions == -1) {
            // The flags are recorded only on the first call, so later calls always restore to that
            // first state instead of to a changed one.
            oldOptions = decorView.getSystemUiVisibility();
        }
        int uiOptions = oldOptions;
        if (!show) {
            //隐藏
            decorView.setSystemUiVisibility(uiOptions | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            //恢复
            decorView.setSystemUiVisibility(uiOptions);
        }

    }

    /**
     * 关闭页面
     */
    private void closePage() {
        if (isDetached()) {
            return;
        }

        // If the container has already been collected, nothing is hidden and the system UI flags
        // are left as they are.
        if (mSplashContainer != null && mSplashContainer.get() != null) {
            mSplashContainer.get().setVisibility(View.GONE);
            hideShowBottomUIMenu(getActivity(), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            // Cancelling a running animator also delivers onAnimationEnd to its listener, so
            // closePage can still run here.
            animator.cancel();
        }
        if (superPlayerView != null) {
            superPlayerView.ondestroy();
        }
        if (handler != null) {
            // Removes the pending force-close and animation messages so the handler does not call
            // into the fragment after it is destroyed.
            handler.removeMessages(FORCE_CLOSE_PAGE_MSG);
            handler.removeMessages(START_ANIMATION);
        }
    }

    @Override
    public void bindData() {

    }
}
