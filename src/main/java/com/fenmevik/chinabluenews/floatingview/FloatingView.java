/*
 * Holds one app-wide floating player view and controls where it lives and how it slides. add()
 * builds the EnFloatingView once and places it in the recorded container. attach and detach move
 * it between activity content frames, and updateViewInfo fills it with track data and expands it.
 * The view switches between expanded at x 0 and docked, shifted left until only 52dp stay on
 * screen; expandFloatView and toEdge animate between these, and the toEdge flag records which
 * state is shown. After an expand, a tap or a drag, mRunnable is posted to dock the view 5 seconds
 * later, unless needShowing holds it open.
 */
package com.fenmevik.chinabluenews.floatingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.floatingview.utils.EnContext;
import com.fenmevik.chinabluenews.personid.PersonalPlayAudioUtils;
import com.fenmevik.chinabluenews.ui.animation.XHAnim;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;

/**
 * 使用单例模式，保证全局唯一
 */
public class FloatingView implements IFloatingView {

    /**
     * Layout used when ensureFloatingView builds the view; customView(int) changes it, which only
     * affects a view built later.
     */
    private int mLayoutId = R.layout.player_floating_view;  //显示的布局
    private int mIconRes = com.binioter.guideview.R.mipmap.ic_launcher;  //默认显示的icon

    /**
     * Applied to each view that ensureFloatingView builds, and replaced by layoutParams().
     */
    private ViewGroup.LayoutParams mLayoutParams;         //默认显示的位置

    /**
     * volatile so the double-checked locking in get() never hands another thread a partly
     * constructed instance.
     */
    private static volatile FloatingView mInstance = null;

    private FloatingView() {
        mLayoutParams = getParams();
        setStatusViewListener();
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingView remove() {
        // Removal is posted to the main thread so remove() can be called from any thread. Clearing
        // mEnFloatingView lets the next add() build a fresh view.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mEnFloatingView == null) return;
                // Removes from the container only if the view is attached and the weakly held
                // container still exists.
                if (ViewCompat.isAttachedToWindow(mEnFloatingView) && getContainer() != null)
                    getContainer().removeView(mEnFloatingView);
                mEnFloatingView = null;
            }
        });

        return this;
    }

    /**
     * 确保只有一个floatingView被添加到window上
     */
    private void ensureFloatingView() {
        // Locked so two threads calling add() cannot both build a view; an existing view is kept
        // as it is.
        synchronized (this) {
            if (mEnFloatingView != null) {
                return;
            }
            EnFloatingView floatingView = new EnFloatingView(EnContext.get(), mLayoutId);
            this.mEnFloatingView = floatingView;
            requestFloatingViewLayout();
            floatingView.setIconImage(mIconRes);
            // When no container is recorded yet, the view is only built here and is put into a
            // frame later by attach.
            addViewToWindow(floatingView);
            // Starts hidden. A new view is visible by default, so this call does change it and
            // tells the visibility listener false.
            this.setFloatingViewVisible(View.GONE);
            xhAnim = new XHAnim(mEnFloatingView.getContext());
            xhAnim.setView(mEnFloatingView);
            mEnFloatingView.setPlayVisibleStatusListener(v -> {
                // Fast repeated clicks are ignored. When docked, the button expands the view; when
                // expanded, it closes playback through AppPlayerManager and hides the view.
                if (!BtnClickUtils.isFastDoubleClick()) {
                    if (toEdge) {
                        expandFloatView();
                    } else {
                        AppPlayerManager.getInstance().doClose();
                        FloatingView.this.setFloatingViewVisible(View.GONE);
                    }
                }
            });
        }
    }

    private XHAnim xhAnim;

    private int mFloatingViewWidth;

    private void requestFloatingViewLayout() {
        // The width is half the screen plus 30dp: a 1080px screen at density 3 gives 540 + 90 =
        // 630px.
        int params = (ScreenNewUtils.getScreenWidth(mEnFloatingView.getContext()) / 2) + DisplayUtil.dip2px(mEnFloatingView.getContext(), 30);
        if (mFloatingViewWidth == 0 || params != mFloatingViewWidth) {
            mFloatingViewWidth = params;
            mEnFloatingView.setWidth(mFloatingViewWidth);
            mEnFloatingView.setLayoutParams(mLayoutParams);
        }
    }

    private ExpandFloatingViewLister mExpandFloatingViewLister;

    private void expandFloatView() {
        EnFloatingView floatingView = mEnFloatingView;
        // Cancels any pending dock first so a queued mRunnable cannot slide the view back while it
        // expands. floatingView is captured so the animation callbacks act on this view even if
        // the field changes.
        floatingView.removeCallbacks(mRunnable);
        // Set at once, before the 200ms slide to x 0, so a click during the animation is treated
        // as expanded.
        toEdge = false;
        xhAnim.toX(ScreemUtils.dip2px(0), 200, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                floatingView.setPlayVisibleStatus(R.mipmap.floatview_close);
                mExpandingFloatView = true;
                floatingView.setPlayIconToLeft();
                if (null != mExpandFloatingViewLister) {
                    mExpandFloatingViewLister.expaned(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mExpandingFloatView = false;
                // Docks again 5 seconds after the expand finishes, unless something cancels or
                // restarts the timer.
                floatingView.postDelayed(mRunnable, 5000);
            }
        });
    }

    private boolean toEdge = false;

    /**
     * A single Runnable instance, so removeCallbacks finds the exact one that postDelayed queued.
     */
    final Runnable mRunnable = () -> toEdge();

    public void toEdge() {
        // While needShowing is set, the view stays expanded and only the flag is cleared.
        // Otherwise it slides left until 52dp remain on screen: with a width of 630 and density 3,
        // the target x is -630 + 156 = -474.
        if (!needShowing && (xhAnim != null)) {
            xhAnim.toX(-mFloatingViewWidth + DisplayUtil.dip2px(mEnFloatingView.getContext(), 52), 500, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    EnFloatingView floatingView = mEnFloatingView;
                    // Checked again because showing(true) may have been called during the 500ms
                    // slide.
                    if (!needShowing)
                        floatingView.setPlayVisibleStatus(R.mipmap.floatview_open);
                    // The flag turns true only when the slide ends, so clicks during docking still
                    // behave as if the view were expanded.
                    toEdge = true;
                    floatingView.setPlayIconToRight();
                    floatingView.getXIconImag().setVisibility(View.VISIBLE);
                    if (null != mExpandFloatingViewLister) {
                        mExpandFloatingViewLister.expaned(false);
                    }
                }
            });
        } else {
            toEdge = false;
        }
    }

    /**
     * Held weakly so this app-wide singleton does not keep an activity's content frame reachable
     * after the activity goes away.
     */
    private WeakReference<FrameLayout> mContainer;
    private EnFloatingView mEnFloatingView;

    @Override
    public FloatingView add() {
        ensureFloatingView();
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container != null && mEnFloatingView != null) {
            // Attaching to the frame that already holds the view does nothing.
            if (mEnFloatingView.getParent() == container) {
                return this;
            }
            // The view must leave its old parent before addView, since a view can have only one
            // parent.
            if (mEnFloatingView.getParent() != null) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }

            mContainer = new WeakReference<>(container);
            container.addView(mEnFloatingView);
            // Tapping the docked view expands it; tapping the expanded view or ending a drag
            // restarts the 5 second dock timer.
            listener(new MagnetViewListener() {
                @Override
                public void onRemove(FloatingMagnetView magnetView) {
                }

                @Override
                public void onClick(FloatingMagnetView magnetView) {
                    if (toEdge) {
                        expandFloatView();
                    } else {
                        Log.d("mEnFloatingView", "click");
                        mEnFloatingView.removeCallbacks(mRunnable);
                        mEnFloatingView.postDelayed(mRunnable, 5000);
                    }
                }

                @Override
                public void onMoveEnd() {
                    mEnFloatingView.removeCallbacks(mRunnable);
                    mEnFloatingView.postDelayed(mRunnable, 5000);
                }
            });
        } else {
            // With no view built yet, the container is still recorded, so a later add() places the
            // new view into it.
            mContainer = new WeakReference<>(container);
        }
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null) {
            // Removes the view only while it is attached to a window.
            if (ViewCompat.isAttachedToWindow(mEnFloatingView))
                container.removeView(mEnFloatingView);
        }
        // The reference is cleared only when it is this same container, so detaching an older
        // activity after a newer one has attached keeps the newer frame.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView icon(int resId) {
        mIconRes = resId;
        return this;
    }


    @Override
    public FloatingView customView(FloatingMagnetView view) {
        // The given view must be an EnFloatingView, or the cast throws ClassCastException.
        mEnFloatingView = (EnFloatingView) view;
        return this;
    }

    @Override
    public FloatingView customView(int resId) {
        mLayoutId = resId;
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Kept for views built later and applied at once to the current view if one exists.
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        if (mEnFloatingView != null) {
            // Has no effect before a view exists; attach sets its own listener, replacing any set
            // here.
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }


    private void addViewToWindow(final View view) {
        if (getContainer() == null) return;
        getContainer().addView(view);
    }

    public FrameLayout getContainer() {
        if (mContainer == null) return null;
        return mContainer.get();
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        // Margins are in pixels, 13 on the left and 300 from the bottom, with gravity at the
        // bottom start corner.
        params.setMargins(13, params.topMargin, params.rightMargin, 300);

        return params;
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) return null;
        FrameLayout container = null;
        try {
            // Looks up the activity's content frame. If the cast fails, the exception is printed
            // and null is returned, as for a null activity.
            container = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return container;
    }

    public void updateViewInfo(String imgUrl, String title, boolean visible) {
        updateViewInfo(imgUrl, title, visible, false);
    }

    public void updateViewInfo(String imgUrl, String title, boolean visible, boolean isVisibleNext) {
        if (mEnFloatingView == null) return;
        // The logo icon and the next button are reset to hidden before the new image and title are
        // filled in.
        mEnFloatingView.getXIconImag().setVisibility(View.GONE);
        mEnFloatingView.getPlayNextView().setVisibility(View.GONE);
        mEnFloatingView.setIconImage(imgUrl);
        mEnFloatingView.setTitle(title);
        TextView textView = playProgress();
        if (textView != null) {
            // A true visible hides the progress text, and false shows it.
            if (visible) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }
        if (isVisibleNext) {
            mEnFloatingView.getPlayNextView().setVisibility(View.VISIBLE);
            mEnFloatingView.getPlayNextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next button picks the player by the current playing type: the audio type
                    // goes to PersonalPlayAudioUtils, and any other type goes to PlayAudioUtils.
                    if (AppPlayerManager.PLAY_TYPE_AUDIO == AppPlayerManager.getInstance().getPlayingType()) {
                        PersonalPlayAudioUtils.getInstance().playNext();
                    } else {
                        PlayAudioUtils.getInstance().setNextPlay();
                    }
                }
            });
        } else {
            mEnFloatingView.getPlayNextView().setVisibility(View.GONE);
        }
        // Every update ends expanded, which also starts the 5 second dock timer.
        FloatingView.this.expandFloatView();
    }

    public TextView playProgress() {
        if (mEnFloatingView != null) {
            return mEnFloatingView.getProgressView();
        }
        return null;
    }

    public ImageView getPlayNextView() {
        if (mEnFloatingView != null) {
            return mEnFloatingView.getPlayNextView();
        }
        return null;
    }

    public void setStatusView(int resId) {
        if (mEnFloatingView == null) return;
        mEnFloatingView.setPlayStatus(resId);
    }

    public void setStatusViewListener() {
    }

    public ImageView getPlayStatusView() {
        if (mEnFloatingView == null) return null;
        return mEnFloatingView.getPlayStatusView();
    }

    public FrameLayout getPlayerRootView() {
        if (mEnFloatingView == null) return null;
        return mEnFloatingView.getPlayerRoot();
    }

    public LinearLayout getPlayerInforView() {
        return mEnFloatingView.getPlayinforView();
    }


    public void setContentViewListener(View.OnClickListener listener) {
        if (mEnFloatingView == null) return;
        if (mEnFloatingView != null) {
            mEnFloatingView.setPlayContentListener(listener);
        }
    }

    public void setFloatingViewExpandListener(ExpandFloatingViewLister lister) {
        mExpandFloatingViewLister = lister;
    }

    public interface ExpandFloatingViewLister {
        void expaned(boolean isExpand);
    }

    public void setFloatingViewVisible(int visible) {
        // Acts only on a real change, so the listener hears each transition once; GONE and
        // INVISIBLE both report false.
        if (mEnFloatingView != null && mEnFloatingView.getVisibility() != visible) {
            mEnFloatingView.setVisibility(visible);
            if (mFloatingViewVisibleListener != null)
                mFloatingViewVisibleListener.visible(visible == View.VISIBLE);
        }
    }

    AppPlayerManager.FloatingViewVisibleListener mFloatingViewVisibleListener;

    public void addVisibleListener(AppPlayerManager.FloatingViewVisibleListener listener) {
        mFloatingViewVisibleListener = listener;
    }

    private boolean mExpandingFloatView = false;
    private boolean needShowing = false;

    public void showing(boolean showing) {
        // True expands the view and keeps it out, because toEdge will not dock while needShowing
        // holds; the timer posted by the expand still runs but only clears the toEdge flag. False
        // docks the view now.
        needShowing = showing;
        if (needShowing) {
            expandFloatView();
        } else {
            toEdge();
        }
    }

    /**
     * 去确保UI合理
     */
    public void checkFloatingViewUI() {
        if (mEnFloatingView != null) {
            // Puts the close icon back and then docks the view, unless needShowing keeps it
            // expanded.
            mEnFloatingView.setPlayVisibleStatus(R.mipmap.floatview_close);
        }
        toEdge();
    }

    public void checkFloatingViewUI2() {
        if (mEnFloatingView != null) {
            // Moves the status icon into the left container without animating.
            mEnFloatingView.setPlayIconToLeft();
        }
    }
}
