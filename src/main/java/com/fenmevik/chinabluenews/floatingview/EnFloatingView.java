/*
 * A draggable floating mini-player view. It inflates a layout into itself, caches its child views,
 * and exposes setters and getters that a controller uses to change the icon, title, status images
 * and listeners. Touches on the content area go through a GestureDetector. A down event passes
 * through the inherited changeOriginalTouchParams and updateSize and stops mMoveAnimator,
 * scrolling feeds the vertical distance to updateViewPosition, and a single tap forwards to the
 * content click listener. The play status image is one view that setPlayIconToLeft and
 * setPlayIconToRight move between two containers.
 */
package com.fenmevik.chinabluenews.floatingview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

public class EnFloatingView extends FloatingMagnetView {
    private final FrameLayout mPlayLogoRoot;
    private final FrameLayout mPlayStatusRoot;
    private final FrameLayout mPlayerRoot;
    private final ImageView mPlayNext;
    private final LinearLayout mFloatviewBg;
    private final TextView mPlayProgress;
    private final LinearLayout mPlayinfor;
    private final TextView mTitle;
    private final FrameLayout mPlayCloseRoot;
    private final ImageView mPlayVisibleStatus;
    private final RelativeLayout mFloatingContent;
    private final ImageView mPlayStatus;
    private final ImageView mXIcon;
    private final ImageView mIcon;
    /**
     * Set by setPlayContentListener and called on a single tap, with the info row view as the
     * click source; when it is null, taps do nothing.
     */
    View.OnClickListener mContentListener;
    private int mFloatingViewWidth;

    public int getFloatingViewWidth() {
        return mFloatingViewWidth;
    }

    public EnFloatingView(Context context) {
        this(context, R.layout.player_floating_view);
    }

    public EnFloatingView(Context context, int layoutId) {
        super(context, null);
        // Inflates the chosen layout into this view; every findViewById below depends on this
        // having run first.
        inflate(context, layoutId, this);
        mIcon = findViewById(butterknife.R.id.icon);
        mXIcon = findViewById(R.id.play_logo);
        mPlayStatus = findViewById(R.id.play_status);
        mFloatingContent = findViewById(R.id.floating_content);
        mPlayVisibleStatus = findViewById(R.id.play_close);
        mPlayCloseRoot = findViewById(R.id.play_close_root);
        mTitle = findViewById(R.id.play_title);
        mPlayinfor = findViewById(R.id.playinfor);
        mPlayProgress = findViewById(R.id.play_progress);
        mFloatviewBg = findViewById(R.id.floatviewBg);
        mPlayerRoot = findViewById(R.id.small_player_root);
        mPlayNext = findViewById(R.id.play_next);
        mPlayStatusRoot = findViewById(R.id.icon_root);
        mPlayLogoRoot = findViewById(R.id.play_logo_root);

        Utils.setGrayModel(mFloatviewBg);

        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(final MotionEvent motionEvent) {
                // Each gesture starts here, and returning true lets the detector keep tracking the
                // scroll or tap that follows. The move animator is stopped so an unfinished
                // animation does not keep moving the view during the drag.
                changeOriginalTouchParams(motionEvent);
                updateSize();
                mMoveAnimator.stop();
                return true;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                if (mContentListener != null) {
                    mContentListener.onClick(getPlayinforView());
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
                // Uses raw screen Y from the gesture's first down event to the current event, so
                // the value is the total vertical drag, not the last step. A down at 800 and a
                // current event at 650 give -150, which is passed to updateViewPosition.
                float y = motionEvent.getRawY();
                float y2 = motionEvent2.getRawY();
                final int movedX = (int) (y2 - y);
                updateViewPosition(movedX);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
                // Returns true so flings are consumed with no further effect.
                return true;
            }
        });
        // Only the content area is wired to the detector; an event the detector does not report as
        // handled falls through and is left unconsumed.
        mFloatingContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (gestureDetector.onTouchEvent(motionEvent)) {
                    return true;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
    }

    public void setIconImage(int resId) {
    }

    public void setIconImage(String imgUrl) {
        // Loads the same image URL into both the main icon and the logo icon.
        GlideUtil.loadImage(getContext(), imgUrl, mIcon);
        GlideUtil.loadImage(getContext(), imgUrl, mXIcon);
    }

    public ImageView getXIconImag() {
        return mXIcon;
    }


    public void setTitle(String title) {
        mTitle.setText(title);
    }


    public TextView getProgressView() {
        return mPlayProgress;
    }

    public LinearLayout getPlayinforView() {
        return mPlayinfor;
    }

    public FrameLayout getPlayerRoot() {
        return mPlayerRoot;
    }

    public void setPlayStatus(int resId) {
        mPlayStatus.setImageResource(resId);
    }

    public ImageView getPlayStatusView() {
        return mPlayStatus;
    }

    public ImageView getPlayNextView() {
        return mPlayNext;
    }

    public void setPlayVisibleStatus(int resId) {
        mPlayVisibleStatus.setImageResource(resId);
    }

    public void setPlayVisibleStatusListener(View.OnClickListener listener) {
        // The same listener serves the close button area and the logo icon, so both act as one
        // toggle.
        mPlayCloseRoot.setOnClickListener(listener);
        mXIcon.setOnClickListener(listener);
    }

    public void setPlayContentListener(View.OnClickListener listener) {
        mContentListener = listener;
    }

    public void setWidth(int width) {

        // Both containers take the given width, and the player area keeps a 16:9 ratio with
        // integer division: a width of 630 gives a height of 354.
        mFloatviewBg.getLayoutParams().width = width;
        mPlayerRoot.getLayoutParams().width = width;
        mPlayerRoot.getLayoutParams().height = (width * 9 / 16);
    }

    public void setPlayIconToLeft() {
        // mPlayStatus is one view moved between two containers. A child count of 3 means it sits
        // in this container beside two other children, and 2 means it does not. It must be removed
        // from one parent before it is added to the other, since a view can have only one parent.
        // The count checks make repeated calls do nothing.
        if (mPlayLogoRoot.getChildCount() == 3) {
            mPlayLogoRoot.removeView(mPlayStatus);
            // The logo container is hidden once it no longer holds the status icon.
            mPlayLogoRoot.setVisibility(GONE);
        }
        if (mPlayStatusRoot.getChildCount() == 2) {
            mPlayStatusRoot.addView(mPlayStatus);
        }

    }

    public void setPlayIconToRight() {
        // Mirrors setPlayIconToLeft: the icon leaves the left container first, then goes back into
        // the logo container, and that container is shown again.
        if (mPlayStatusRoot.getChildCount() == 3) {
            mPlayStatusRoot.removeView(mPlayStatus);
        }
        if (mPlayLogoRoot.getChildCount() == 2) {
            mPlayLogoRoot.addView(mPlayStatus);
            mPlayLogoRoot.setVisibility(VISIBLE);
        }
    }

}
