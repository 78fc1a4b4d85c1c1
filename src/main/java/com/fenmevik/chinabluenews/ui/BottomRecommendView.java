/*
 * Shows a bottom banner that rotates through promotion texts. loadView keeps only posts of
 * material type "homePageRecommend" that are inside their start/end window, not yet closed and
 * have guide text, then inflates a flipper with one marquee item per post. A single runnable
 * posted on this view advances the flipper only when the current text has finished scrolling or
 * fits without scrolling, and reschedules itself every 5 seconds; a marquee's end callback
 * shortens that wait to 2 seconds. The close button records every listed post id so later loads
 * skip them, and setOnTabSelected keeps the banner visible only on the "bgf_information" tab.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionRecordBean;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.AppUpdateUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class BottomRecommendView extends FrameLayout {


    /**
     * Re-created by every successful loadView and null before the first one; the runnable reaches
     * showNext only after isCurrentViewScrollEnd has confirmed it is non-null.
     */
    MyViewFlipper viewFlipper;
    /**
     * Set by setOnTabSelected; while it is null, isHomeFragment is false and loaded content stays
     * hidden.
     */
    String mRouterKey;

    public BottomRecommendView(Context context) {
        this(context, null);
    }

    public BottomRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A missing flipper, a missing current child or a child of another type all give false, so the
     * rotation keeps waiting; text that is not over width counts as finished.
     */
    private boolean isCurrentViewScrollEnd() {
        boolean isTxtScrollEnd = false;
        if (viewFlipper != null) {
            if (viewFlipper.getCurrentView() != null) {
                if (viewFlipper.getCurrentView() instanceof CustomMarqueeTextView) {
                    CustomMarqueeTextView view = (CustomMarqueeTextView) viewFlipper.getCurrentView();
                    if (!view.isOverWidth() || view.isScrollEnd()) {
                        isTxtScrollEnd = true;
                    }
                }
            }
        }
        return isTxtScrollEnd;
    }

    /**
     * The flipper reference is kept after dismiss, so the next loadView clears its children before
     * inflating again.
     */
    private void dismiss() {
        if (viewFlipper != null && viewFlipper.isFlipping()) {
            viewFlipper.stopFlipping();
        }
        AppUpdateUtils.isShowingBottomRecommendView = false;
        setVisibility(GONE);
        removeAllViews();
        if (runnable != null) {
            removeCallbacks(runnable);
        }
    }

    /**
     * Posts that passed the latest filter; the close handler reads this list to decide which ids
     * to mark closed.
     */
    List<PromotionPostsBean.DataDTO> list = new ArrayList<>();

    /**
     * Null or empty input, or no eligible post, dismisses the banner; otherwise the content is
     * rebuilt, with listeners and items attached inside a post() block that runs on a later
     * message-loop pass.
     */
    public void loadView(PromotionPostsBean homeTopConfig) {
        if (homeTopConfig == null || homeTopConfig.getData() == null || homeTopConfig.getData().size() == 0) {
            dismiss();
            return;
        }

        final PromotionRecordBean recordBean = OverallConfig.getInstance().getmPromotionRecordBean();

        list.clear();

        for (int i = 0; i < homeTopConfig.getData().size(); i++) {
            final PromotionPostsBean.DataDTO item = homeTopConfig.getData().get(i);
            if (item.getExtra() != null) {
                long currentTime = System.currentTimeMillis();
                // Both bounds are strict: with start=1000 and end=2000, now=1500 passes, while
                // now=1000 or now=2000 fails.
                boolean isInTime = currentTime > item.getStartDatetime() && currentTime < item.getEndDatetime();
                // Any id already present in the record map counts as closed, whatever value it
                // holds.
                boolean isClosed = recordBean.getMap().containsKey(item.getId());

                if (TextUtils.equals("homePageRecommend", item.getExtra().getMaterialType())
                        && !isClosed && isInTime) {
                    if (StringUtil.isNotEmpty(item.getExtra().getDetailGuideDoc())) {
                        list.add(item);
                    }
                }
            }
        }

        if (list.size() == 0) {
            dismiss();
            return;
        }

        if (viewFlipper != null) {
            viewFlipper.removeAllViews();
        }
        removeAllViews();
        // Because attachToRoot is true, the call returns this view, so the lookups below search
        // the freshly inflated children.
        View containView = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_recommend, this, true);
        viewFlipper = containView.findViewById(R.id.item_bottom_recommend_flipper);
        viewFlipper.post(() -> {
            containView.findViewById(R.id.item_bottom_recommend_close).setOnClickListener(v -> {
                PromotionRecordBean recordBean1 = OverallConfig.getInstance().getmPromotionRecordBean();
                if (recordBean1 != null) {
                    for (PromotionPostsBean.DataDTO item1 : list) {
                        // Every listed post is marked, not just the visible one, so one close
                        // hides the whole rotation on later loads.
                        recordBean1.getMap().put(item1.getId(), "1");
                    }
                    OverallConfig.getInstance().setmPromotionRecordBean(recordBean1);
                }
                dismiss();
            });

            for (int i = 0; i < list.size(); i++) {
                final PromotionPostsBean.DataDTO item1 = list.get(i);

                View marqueeView = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_recommend_marquee_item, null);
                marqueeView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlUtil.decodeUrl(getContext(), item1.getExtra().getLink_url());
                    }
                });
                CustomMarqueeTextView textView = marqueeView.findViewById(R.id.item_viewflipper_textviewId);
                textView.setText(item1.getExtra().getDetailGuideDoc());
                textView.setOnCallBack(view -> {
                    if (viewFlipper != null && viewFlipper.getCurrentView() == view) {
                        if (isCurrentViewScrollEnd()) {
                            sendMessage(2000);
                        }
                    }
                });

                // When the item has no width yet, the fallback is the screen width minus 86dp; for
                // example, a 1080px screen at density 3 gives 1080 - 258 = 822px.
                float nameLength = textView.getWidth() > 0 ? textView.getWidth() : (ScreenNewUtils.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(), 86));
                // Text narrower than this is marked not over width, which isCurrentViewScrollEnd
                // treats as already finished, so short texts rotate without waiting.
                textView.setOverWidth(textView.getPaint().measureText(item1.getExtra().getDetailGuideDoc()) > nameLength);

                viewFlipper.addView(marqueeView);
            }

            viewFlipper.setInAnimation(getContext(), R.anim.anim_alpha_in);
            viewFlipper.setOutAnimation(getContext(), R.anim.anim_alpha_out);
            // Stops the outgoing marquee and starts the incoming one, but only when both views are
            // CustomMarqueeTextView.
            viewFlipper.addOnPageChangeListener(new MyViewFlipper.OnPageChangeListener() {
                @Override
                public void onPageSelected(View view, View currentView) {
                    if (view instanceof CustomMarqueeTextView
                            && currentView instanceof CustomMarqueeTextView) {

                        CustomMarqueeTextView firstView = (CustomMarqueeTextView) view;
                        CustomMarqueeTextView secondView = (CustomMarqueeTextView) currentView;

                        firstView.stopCustomMarquee();
                        secondView.startCustomCMarquee();

                    }
                }
            });

            // Set only after the items are built; dismiss resets it.
            AppUpdateUtils.isShowingBottomRecommendView = true;

        });

        // This runs before the posted block, so the banner can be visible while still empty for
        // one pass.
        setVisibility(isHomeFragment() ? VISIBLE : GONE);
    }

    private boolean isHomeFragment() {
        return TextUtils.equals(mRouterKey, "bgf_information");
    }

    /**
     * Self-rescheduling loop that keeps running until dismiss or a window visibility change
     * removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isCurrentViewScrollEnd()) {
                viewFlipper.showNext();
            }
            sendMessage(5000);
        }
    };

    /**
     * Removing first leaves at most one pending run, so repeated calls replace the delay instead
     * of stacking.
     */
    private void sendMessage(long delayed) {
        removeCallbacks(runnable);
        postDelayed(runnable, delayed);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Every visibility change cancels the loop, and only VISIBLE restarts it, so rotation
        // pauses while the window is hidden.
        removeCallbacks(runnable);
        if (visibility == VISIBLE) {
            sendMessage(5000);
        }
    }

    /**
     * Changes visibility only; it does not reload content.
     */
    public void setOnTabSelected(String name) {
        mRouterKey = name;
        setVisibility(isHomeFragment() ? VISIBLE : GONE);
    }
}
