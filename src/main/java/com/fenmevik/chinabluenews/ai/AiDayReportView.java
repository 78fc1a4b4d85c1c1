/*
 * A FrameLayout that shows a daily report card: a paused GIF avatar, today's date, and three
 * scrolling text lines inside a view flipper. initView inflates the layout, keeps the three lines
 * in viewList and links them to the flipper. loadData then fills the lines, marks which ones are
 * too wide to fit, and makes each line open its news item when clicked. The marquee callbacks and
 * the page-change listener both use isCurrentViewAllScrollEnd, so the flipper only advances once
 * every line has finished scrolling or never needed to scroll.
 */
package com.fenmevik.chinabluenews.ai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.ui.CustomMarqueeTextView;
import com.fenmevik.chinabluenews.ui.MyViewFlipper;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.TimeUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AiDayReportView extends FrameLayout {

    GifImageView humanGifImageView;

    View aiDayReportTiTleView;

    /**
     * Holds text1, text2 and text3 in that order; initView fills it and loadData reads it by the
     * same index as the content list.
     */
    List<CustomMarqueeTextView>viewList=new ArrayList<>(3);

    TextView time;

    MyViewFlipper viewFlipper;
    CustomMarqueeTextView firstTextView;

    CustomMarqueeTextView secondTextView;

    CustomMarqueeTextView thirdTextView;

    public AiDayReportView(Context context) {
        this(context, null);
    }

    public AiDayReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiDayReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each line gets the content at the same index. With five items only the first three are
     * shown; with two items the third line keeps whatever text it had before. The constructors run
     * initView first, so viewList and viewFlipper are already set.
     */
    public void loadData(List<AIDayReportBean.DataDTO.ContentDTO> contentDTOS) {
        if (contentDTOS == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (viewFlipper == null) {
            return;
        }

        try {
            // 设置时间
            time.setText(TimeUtil.TimeFormat13(System.currentTimeMillis(),"yyyy.MM.dd"));
            //设置数据
            for (int i = 0; i < Math.min(viewList.size(), contentDTOS.size()); i++) {
                CustomMarqueeTextView viewFlipperTextView = viewList.get(i);
                AIDayReportBean.DataDTO.ContentDTO data = contentDTOS.get(i);
                String content = data.getContent();
                viewList.get(i).setText(content);
                // Before layout the width is guessed as screen width minus 55dp; once the view has
                // been measured, its real width is used instead.
                float textWidth =
                        ScreenNewUtils.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(), 55);
                if (viewFlipperTextView.getWidth() > 0) {
                    textWidth = viewFlipperTextView.getWidth();
                }
                // The overflow flag decides whether this line must finish scrolling before the
                // flipper may move on. Null content is measured as an empty string, so it never
                // counts as overflowing.
                viewFlipperTextView.setOverWidth(textWidth < viewFlipperTextView.getPaint().measureText(content == null ? "" : content));
                viewFlipperTextView.setOnClickListener(v -> {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                    contentsBean.setNewsType(data.getNewsType());
                    // Both the detail URL and the pub id get the pub id, and both channel fields
                    // get the TV channel id.
                    contentsBean.setNewsDetailUrl(data.getPubId());
                    contentsBean.setPubId(data.getPubId());
                    contentsBean.setTvChannelId(data.getTvChannelId());
                    contentsBean.setChannelId(data.getTvChannelId());
                    StartNewsActivityUtils.StartNewsActivity(getContext(), contentsBean);
                });
                viewFlipperTextView.startCustomCMarquee();
            }
            viewFlipper.stopFlipping();
            viewFlipper.startFlipping();
        } catch (Exception e) {

        }

    }

    private void initView() {
        viewList.clear();
        // attachToRoot is true, so the inflated children are added to this FrameLayout and the
        // following lookups search them.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_day_report, this, true);
        humanGifImageView = inflate.findViewById(R.id.humanGif);
        aiDayReportTiTleView = inflate.findViewById(R.id.aiDayReport);
        time = inflate.findViewById(R.id.aiDayReportTime);
        viewFlipper = inflate.findViewById(R.id.fakeViewFlipperId);
        firstTextView = inflate.findViewById(R.id.text1);
        secondTextView = inflate.findViewById(R.id.text2);
        thirdTextView = inflate.findViewById(R.id.text3);
        try {
            // The avatar starts paused. If the drawable is not a GifDrawable, the exception is
            // caught and gifDrawable stays null.
            gifDrawable = (GifDrawable) humanGifImageView.getDrawable();
            gifDrawable.pause();
        } catch (Exception e) {

        }

        aiDayReportTiTleView.setOnClickListener(v -> {
            //点击文字的时候将头像弹出来
            humanGifImageView.performClick();
        });

        viewList.add(firstTextView);
        viewList.add(secondTextView);
        viewList.add(thirdTextView);
        // The interval is in milliseconds, so 5000 means five seconds per page.
        viewFlipper.setFlipInterval(5000);
        //当文字滚动完成的时候，继续滚动viewFlipper

        for (CustomMarqueeTextView cMarqueeTextView : viewList) {
            // When a line's marquee reports back, flipping resumes only if all three lines are
            // done; otherwise it stays stopped so the longer text can finish.
            cMarqueeTextView.setOnCallBack(v -> {
                if (getContext() == null) {
                    return;
                }
                if (viewFlipper == null) {
                    return;
                }
                try {
                    //判断当前是否停止
                    if (isCurrentViewAllScrollEnd()) {
                        viewFlipper.startFlipping();
                    } else {
                        viewFlipper.stopFlipping();
                    }

                } catch (Exception e) {

                }
            });
        }

        // On every page change flipping stops. If all lines are done, the three marquees restart
        // for the new page and flipping resumes; if not, flipping waits for a marquee callback to
        // start it again.
        viewFlipper.addOnPageChangeListener((v, position1) -> {
            if (getContext() == null) {
                return;
            }

            if (viewFlipper == null) {
                return;
            }

            try {
                //这里就是头像切换，必须全部停止
                viewFlipper.stopFlipping();
                //判断当前是否有没有播放完毕的文字
                if (isCurrentViewAllScrollEnd()) {
                    //全部文字停止，则需要触发头像切换，和紧接着的文字继续进行滑动
                    for (CustomMarqueeTextView customMarqueeTextView : viewList) {
                        customMarqueeTextView.startCustomCMarquee();
                    }
                    viewFlipper.startFlipping();

                } else {
                    //说明都需要继续滚动
                    viewFlipper.stopFlipping();
                }

            } catch (Exception e) {

            }

        });

    }
    /**
     * 判断三行文字是否都已滚动完毕（或无需滚动）
     *
     * @return
     */
    private boolean isCurrentViewAllScrollEnd() {
        if (getContext() == null) {
            return false;
        }

        if (viewFlipper == null) {
            return false;
        }
        // A line counts as done if it doesn't overflow or its scroll has ended. For example, fits,
        // fits, still scrolling gives a count of 2, so the result is false.
        int childCount = 0;
        for (CustomMarqueeTextView cMarqueeTextView : viewList) {
            if (cMarqueeTextView != null && !cMarqueeTextView.isOverWidth() || cMarqueeTextView.isScrollEnd()) {
                childCount++;
            }
        }
        if (childCount == 3) {
            //说明3个数据都已经滚动完毕
            return true;
        }
        return false;

    }

    GifDrawable gifDrawable;

    /**
     * Returns the avatar GIF that was paused in initView, or null if the cast failed, so callers
     * can control playback.
     */
    public GifDrawable getGifDrawable(){
        return gifDrawable;
    }

    /**
     * Returns the avatar view; clicking the report title triggers this view's click.
     */
    public GifImageView getHumanGifImageView(){
        return humanGifImageView;
    }
}
