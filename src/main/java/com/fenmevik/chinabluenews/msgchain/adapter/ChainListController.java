/*
 * Controls the scale of each row's iv_item image in a list with a LinearLayoutManager whose rows
 * are bound at 1.5x. After the first layout, setRecyclerView resets the visible images to 1. When
 * scrolling stops, it animates the fully visible image nearest the middle from its current scale
 * back to 1. When a row detaches mid-scroll, it puts that image back to 1.5. All three paths share
 * the valueAnimator field, so starting or cancelling one animation stops whichever one was
 * running.
 */
package com.fenmevik.chinabluenews.msgchain.adapter;

import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nineoldandroids.animation.ValueAnimator;
import com.soldemex.trafficsound.R;

public class ChainListController {


    private RecyclerView mRecyclerView;

    /**
     * 图片缓变放大比例
     */
    public static final float percentage = 0.5f;

    /**
     * Duration in milliseconds for shrinking by the full percentage, that is from 1.5 to 1.
     */
    private static final int DURATION = 1000;

    ValueAnimator valueAnimator;

    /**
     * 设置RecyclerView
     *
     * @param recyclerView
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;


        // Posted so it runs after the first layout. Before that, the visible positions are -1 and
        // the loop is skipped. The cast below is unchecked, so the list must use a
        // LinearLayoutManager.
        recyclerView.post(() -> {
            LinearLayoutManager manager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());


            int a = manager.findFirstVisibleItemPosition();
            int b = manager.findLastVisibleItemPosition();


            if (a >= 0 && b >= 0)
                for (int i = 0; i < b + 1 - a; i++) {
                    View minPic1 = manager.findViewByPosition(i + a);
                    if (minPic1 != null) {
                        View img = minPic1.findViewById(R.id.iv_item);
                        img.setScaleX(1);
                        img.setScaleY(1);
                    }
                }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        LinearLayoutManager manager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        int a = manager.findFirstVisibleItemPosition();
                        int b = manager.findLastVisibleItemPosition();


                        // When no row qualifies this is -1, so findViewByPosition returns null.
                        // The resulting exception is caught below and nothing animates.
                        int jj = getDistanceMiddleMiniPicPos(a, b);

                        View minPic1 = manager.findViewByPosition(jj);

                        View img = minPic1.findViewById(R.id.iv_item);
                        // An image already at scale 1 starts no new animation.
                        if (img.getScaleX() > 1) {

                            if (valueAnimator != null) {
                                valueAnimator.cancel();
                                valueAnimator.removeAllUpdateListeners();
                            }

                            valueAnimator = ValueAnimator.ofFloat(img.getScaleX(), 1f);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float value = (float) animation.getAnimatedValue();

                                    if (img != null) {
                                        img.setScaleX(value);
                                        img.setScaleY(value);
                                    }
                                }
                            });
                            valueAnimator.setInterpolator(new DecelerateInterpolator());
                            // The duration scales with how far the image must shrink: from 1.5 it
                            // is (0.5 / 0.5) * 1000 = 1000 ms, and from 1.25 it is 500 ms.
                            valueAnimator.setDuration((long) ((img.getScaleX() - 1) / percentage * DURATION));
                            valueAnimator.start();

                        }


                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                /**
                 * 滑动中item移出时，取消缓变动画并把图片还原为1.5倍
                 */
                try {
                    // Applies only while the list is scrolling. An image at any scale other than
                    // 1.5 cancels the shared animator, even if it was animating another row, and
                    // snaps back to 1.5.
                    if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        View img = view.findViewById(R.id.iv_item);
                        if (img.getScaleX() != 1.5f) {
                            if (valueAnimator != null) {
                                valueAnimator.cancel();
                                valueAnimator.removeAllUpdateListeners();
                            }

                            img.setScaleX(1.5f);
                            img.setScaleY(1.5f);
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }


    /**
     * 获得完整可见的item中，图片中心距离列表中心点垂直距离最近的位置pos
     *
     * @param startPos
     * @param lastPos
     * @return
     */
    private int getDistanceMiddleMiniPicPos(int startPos, int lastPos) {

        // Walks from startPos to lastPos. It keeps rows whose top is at or below 0 and whose top
        // plus image height fits within the list height, then picks the one whose image centre is
        // nearest half the vertical scroll extent. For example, with ss at 500, centres at 300 and
        // 620 give distances 200 and 120, so the second wins. A tie keeps the earlier row because
        // the comparison is strict. Returns -1 when no row qualifies.
        try {
            LinearLayoutManager manager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
            int jj = startPos;
            int mStopPos = -1;
            int mStopMin = -1;

            int size = lastPos - startPos + 1;
            int ss = (int) (mRecyclerView.computeVerticalScrollExtent() / 2f);
            for (int i = 0; i < size; i++) {
                View convertView = manager.findViewByPosition(jj);
                View minPic1 = convertView.findViewById(R.id.iv_item);


                if (convertView.getY() >= 0 && convertView.getY() + minPic1.getHeight() <= mRecyclerView.getHeight()) {
                    float minPic1Y = convertView.getY() + minPic1.getY() + minPic1.getHeight() / 2f;

                    if (mStopMin == -1) {
                        mStopPos = jj;
                        mStopMin = (int) Math.abs(minPic1Y - ss);
                    } else if ((int) Math.abs(minPic1Y - ss) < mStopMin) {
                        mStopPos = jj;
                        mStopMin = (int) Math.abs(minPic1Y - ss);
                    }
                }
                jj++;
            }
            return mStopPos;
        } catch (Exception ignored) {
            Log.i("开发者", "1111");
            // On any exception, falls back to the middle position; for example, 3 and 7 give 5.
            return (startPos + lastPos) / 2;
        }

    }
}
