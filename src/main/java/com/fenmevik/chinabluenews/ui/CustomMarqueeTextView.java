/*
 * Single-line text view that runs its own horizontal marquee, scrolling only when its first line
 * is wider than the space between the compound paddings. The nested CustomMarquee holds the scroll
 * offset and a stopped, starting, running or paused state, and moves the offset once per display
 * frame through Choreographer callbacks. onDraw reads that offset and draws the layout shifted
 * left by it. Attaching to a window starts the marquee and detaching stops it. A pass that reaches
 * its end pauses the marquee and fires the OnCallBack listener, and the next onDraw restarts a
 * paused marquee from the beginning.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;

import java.lang.ref.WeakReference;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class CustomMarqueeTextView extends CustomSkinTextView {
  /**
   * Copied into the marquee only when start() first creates it, so later calls to scrollOnce do
   * not reach an existing marquee.
   */
  private boolean mScrollOnce = false;

  public CustomMarqueeTextView(Context context) {
    super(context);
    initView();
  }

  public CustomMarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public CustomMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // Single-line mode is needed because start() scrolls only when getLineCount() is 1.
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
  }

  public void scrollOnce(boolean mScrollOnce) {
    this.mScrollOnce = mScrollOnce;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // With no layout yet, or right after applySkin set the flag, the normal TextView draw runs
    // once and the flag is cleared.
    if (getLayout() == null || isApplySkinning) { // 判断是否切换皮肤
      isApplySkinning = false;
      super.onDraw(canvas);
    } else {
      // While running, the layout is drawn directly with the canvas shifted left by the scroll and
      // by the padding and vertical offset the TextView itself would use. save and restore keep
      // the shift from affecting later drawing.
      if (mMarquee != null && mMarquee.isRunning()) {
        final float dx = -mMarquee.getScroll();
        canvas.save();
        canvas.translate(dx + getCompoundPaddingLeft(), getExtendedPaddingTop() + getMarqueeVerticalOffset());
        getLayout().draw(canvas);
        canvas.restore();
      } else if (mMarquee != null && mMarquee.isPausing()) {
        super.onDraw(canvas);
        startCustomCMarquee();
      } else {
        super.onDraw(canvas);
      }
    }
  }

  /**
   * Returns how far down the text sits in the padded box for the vertical gravity. For a 100 px
   * box and 40 px of text, TOP gives 0, BOTTOM gives 60, and center gives 60 >> 1 = 30. Text 120
   * px tall in that box gives 0.
   */
  private int getMarqueeVerticalOffset() {
    int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
    int boxht = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
    int textht = getLayout().getHeight();
    if (gravity == Gravity.TOP || textht >= boxht) {
      return 0;
    }
    return gravity == Gravity.BOTTOM ? boxht - textht : (boxht - textht) >> 1;
  }

  public boolean isApplySkinning;

  @Override
  public void applySkin() {
    super.applySkin();
    isApplySkinning = true;
  }

  CustomMarquee mMarquee;

  /**
   * Starts at once when the view has a width and overflowing text. Otherwise it waits for the next
   * global layout and removes the listener so it fires only once. It then calls start(), which
   * checks the conditions again.
   */
  public void startCustomCMarquee() {
    if (canCustomMarquee() && getWidth() != 0) {
      start();
    } else {
      getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          getViewTreeObserver().removeOnGlobalLayoutListener(this);
          start();
        }
      });
    }
  }

  public void start() {
    // Acts only when there is no marquee or it is stopped or paused, so a call during the start
    // delay or a run is ignored. The marquee is created on first use.
    if (mMarquee == null || mMarquee.isStopped() || mMarquee.isPausing()) {
      if (getLineCount() == 1 && canCustomMarquee()) {
        setHorizontalFadingEdgeEnabled(false);
        requestLayout();
        invalidate();
        if (mMarquee == null) {
          mMarquee = new CustomMarquee(this);
          mMarquee.scrollOnce(mScrollOnce);

        }
        isScrollEnd = false;
        mMarquee.start();

      }
    }
  }

  public void pauseCustomMarquee() {
    if (mMarquee != null) {
      mMarquee.pause();
    }
  }

  public void resetCustomScroll() {
    if (mMarquee != null) {
      mMarquee.resetScroll();
    }
  }

  public void stopCustomMarquee() {
    if (mMarquee != null) {
      isScrollEnd = false;
      mMarquee.stop();
    }
  }

  boolean isScrollEnd;

  /**
   * Space for text is the view width minus both compound paddings, or getWidth() when that is 0. A
   * 300 px width with 20 px paddings gives 260, so a 400 px first line returns true and a 200 px
   * one returns false. Without a layout the result is false.
   */
  public boolean canCustomMarquee() {
    int padding = getRight() - getLeft() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    if (padding==0){
      padding=getWidth();
    }
    return padding > 0 && ((getLayout() != null && getLayout().getLineWidth(0) > padding) || (getLayout() != null && getLayout().getLineWidth(0) > padding));
  }

  OnCallBack mListener;

  public interface OnCallBack {
    void onEnd(CustomMarqueeTextView marqueeTV);
  }

  public void setOnCallBack(OnCallBack mListener) {
    this.mListener = mListener;
  }

  boolean isOverWidth;

  public boolean isOverWidth() {
    return isOverWidth;
  }

  public void setOverWidth(boolean overWidth) {
    isOverWidth = overWidth;
  }

  public boolean isScrollEnd() {
    return isScrollEnd;
  }

  public void setScrollEnd(boolean scrollEnd) {
    isScrollEnd = scrollEnd;
  }

  /**
   * Called from tick() when the scroll passes its maximum, just before the marquee pauses.
   */
  private void onEnd() {
    isScrollEnd = true;
    if (mListener != null) {
      mListener.onEnd(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    startCustomCMarquee();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stopping removes both pending frame callbacks for this view.
    stopCustomMarquee();
  }

  /**
   * Holds the scroll state for one view and keeps only a weak reference to it, so the view can be
   * collected while callbacks are queued.
   */
  private static final class CustomMarquee {
    private static final int MARQUEE_DP_PER_SECOND = 30;

    private static final byte MARQUEE_STOPPED = 0x0;
    private static final byte MARQUEE_STARTING = 0x1;
    private static final byte MARQUEE_RUNNING = 0x2;
    private static final byte MARQUEE_PAUSE = 0x3;

    private static final int MARQUEE_DELAY = 1200;

    private final float mPixelsPerMs;
    private float mMaxScroll;
    private float mScroll;

    private byte mStatus = MARQUEE_STOPPED;

    private final Choreographer mChoreographer;

    private final WeakReference<CustomMarqueeTextView> mView;

    CustomMarquee(CustomMarqueeTextView v) {
      final float density = v.getContext().getResources().getDisplayMetrics().density;
      mPixelsPerMs = MARQUEE_DP_PER_SECOND * density / 1000;
      mView = new WeakReference<CustomMarqueeTextView>(v);
      mChoreographer = Choreographer.getInstance();
      // Pixels added per frame are 60 divided by the refresh rate, so 1 px at 60 Hz and 0.5 px at
      // 120 Hz, which gives about 60 px per second either way. This replaces the 1f initializer
      // below, because field initializers run before the constructor body.
      if (mView.get() != null)
        mDeltaPx = 60f / ViewUtils.findActivity(mView.get().getContext()).getWindowManager().getDefaultDisplay().getRefreshRate();
    }

    private float mDeltaPx = 1f;

    private Choreographer.FrameCallback mTickCallback = new Choreographer.FrameCallback() {
      @Override
      public void doFrame(long frameTimeNanos) {
        tick();
      }
    };

    /**
     * Any queued tick is removed first so that only one stays pending. Once the offset passes
     * mMaxScroll, it is clamped, the view is told, and the marquee pauses. With scrollOnce set, 2
     * seconds later the offset returns to 0 and the marquee stops. Otherwise the next tick is
     * queued and the view is redrawn.
     */
    void tick() {
      if (mStatus != MARQUEE_RUNNING) {
        return;
      }
      mChoreographer.removeFrameCallback(mTickCallback);
      final CustomMarqueeTextView view = mView.get();
      if (view != null) {
        mScroll += mDeltaPx;
        if (mScroll > mMaxScroll) {
          mScroll = mMaxScroll;
          final CustomMarqueeTextView finalView = view;
          view.onEnd();
          pause();
          if (mScrollOnce && finalView != null) {
            finalView.postDelayed(new Runnable() {
              @Override
              public void run() {
                mScroll = 0;
                finalView.invalidate();
                stop();
              }
            }, 2000);
          }
        } else {
          mChoreographer.postFrameCallback(mTickCallback);
          view.invalidate();
        }
      }
    }

    private Choreographer.FrameCallback mStartCallback = new Choreographer.FrameCallback() {
      @Override
      public void doFrame(long frameTimeNanos) {
        // Switching to RUNNING here is what lets tick() proceed.
        mStatus = MARQUEE_RUNNING;
        tick();
      }
    };
    private boolean mScrollOnce = false;

    public void scrollOnce(boolean mScrollOnce) {
      this.mScrollOnce = mScrollOnce;
    }

    /**
     * Unlike pause(), stop() also redraws, so onDraw falls back to the default draw.
     */
    void stop() {
      mStatus = MARQUEE_STOPPED;
      mChoreographer.removeFrameCallback(mStartCallback);
      mChoreographer.removeFrameCallback(mTickCallback);
      final TextView view = mView.get();
      if (view != null) {
        view.invalidate();
      }
    }

    void pause() {
      mStatus = MARQUEE_PAUSE;
      mChoreographer.removeFrameCallback(mStartCallback);
      mChoreographer.removeFrameCallback(mTickCallback);
    }

    public void resetScroll() {
      mScroll = 0;
      final TextView view = mView.get();
      if (view != null) {
        view.invalidate();
      }
      // Queues the start callback for the next frame with no delay, and it sets RUNNING whatever
      // the current state is.
      mChoreographer.postFrameCallback(mStartCallback);
    }


    /**
     * Without a layout nothing changes. The maximum scroll is the overflow plus a 10 px gap: a 400
     * px line in a 300 px view with 20 px paddings gives 400 - 260 + 10 = 150.
     */
    void start() {
      final TextView textView = mView.get();
      if (textView != null && textView.getLayout() != null) {
        mStatus = MARQUEE_STARTING;
        mScroll = 0;
        final int textWidth =
                textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        final float lineWidth = textView.getLayout().getLineWidth(0);
        final float gap = 10;
        mMaxScroll = lineWidth - textWidth + gap;
        textView.invalidate();
        mChoreographer.postFrameCallbackDelayed(mStartCallback, MARQUEE_DELAY);
      }
    }

    float getScroll() {
      return mScroll;
    }

    boolean isRunning() {
      return mStatus == MARQUEE_RUNNING;
    }

    boolean isStarting() {
      return mStatus == MARQUEE_STARTING;
    }

    boolean isPausing() {
      return mStatus == MARQUEE_PAUSE;
    }

    boolean isStopped() {
      return mStatus == MARQUEE_STOPPED;
    }
  }
}
