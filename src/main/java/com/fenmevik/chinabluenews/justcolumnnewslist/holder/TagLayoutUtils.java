/*
 * Hides optional metadata labels (source, comment count, read count and time) under a news list
 * item when their measured text would not fit on one row, while the tag label always stays. Each
 * routine measures the visible labels with their TextPaint and adds a fixed gap per label. It then
 * drops labels in a fixed order (source, comment count, read count, time) until the rest fits. The
 * two handlers that take a parent view cache the row width on the ContentsBean, so an item can be
 * sized before layout gives the row a real width. They then run the pass again after layout
 * through post or postDelayed.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.zenbefen.android.chinablue.databinding.ItemHorizontalTwoPicBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class TagLayoutUtils {


    //tag布局处理
    public static void handlerTwoPicTagLayout(ItemHorizontalTwoPicBinding binding, ContentsBean node) {
        // The row is sized from the screen width and resources rather than from a measured view,
        // so this works before layout. The width is the screen width, minus 8dp, minus
        // list_padding on both sides, minus this 20dp reserve.
        float leftBookning = DisplayUtil.dp2px(binding.getRoot().getContext(), 20);//tag的左右预留阅读间隔

        float dp10 = ScreenUtils.getScreenWidth(binding.getRoot().getContext()) -
                DisplayUtil.dp2px(binding.getRoot().getContext(), 8)
                - binding.getRoot().getContext().getResources().getDimension(R.dimen.list_padding) * 2;
        // dp20 is the width the labels may use; the (0) term adds nothing.
        float dp20 = dp10 - (leftBookning + (0));
        // Each label is shown only when its bean field is non-empty. This also undoes a GONE set
        // by an earlier call on the same binding, before the fit test below runs.
        binding.tagSourceId.setVisibility(StringUtil.isNotEmpty(node.getSource()) ? View.VISIBLE : View.GONE);//Source
        binding.tagPvId.setVisibility(StringUtil.isNotEmpty(node.getPv()) ? View.VISIBLE : View.GONE);//PV
        binding.tvItemTag.setVisibility(StringUtil.isNotEmpty(node.getTags()) ? View.VISIBLE : View.GONE);//标签
        binding.tagListshowtimeId.setVisibility(StringUtil.isNotEmpty(node.getListShowTime()) ? View.VISIBLE : View.GONE);//time

        boolean showComment = node.isShowCommentCount();
        binding.tagCommentCountId.setVisibility(showComment ? View.VISIBLE : View.GONE);//评论数

        float block = 0;
        float tabWidth = 0;
        // A hidden label keeps width 0; the tag adds a 5dp gap to its measured text.
        if (binding.tvItemTag.getVisibility() == View.VISIBLE) {
            tabWidth = DisplayUtil.dp2px(binding.getRoot().getContext(), 5);
            // The + "" turns a null into the text "null", but the visibility check above only lets
            // non-empty values reach here.
            block = binding.tvItemTag.getPaint().measureText(node.getTags() + "") + tabWidth;
        }
        float source = 0;
        float dpData = 0;
        float clicked = 0;
        float time = 0;
        float comment = 0;

        // Source, time and read count each add a 10dp gap; the comment count adds none.
        if (binding.tagSourceId.getVisibility() == View.VISIBLE) {
            dpData = DisplayUtil.dp2px(binding.getRoot().getContext(), 10);
            source = binding.tagSourceId.getPaint().measureText(node.getSource() + "") + dpData;
        }
        if (binding.tagListshowtimeId.getVisibility() == View.VISIBLE) {
            dpData = DisplayUtil.dp2px(binding.getRoot().getContext(), 10);
            time = binding.tagListshowtimeId.getPaint().measureText(node.getListShowTime() + "") + dpData;
        }
        if (binding.tagPvId.getVisibility() == View.VISIBLE) {
            dpData = DisplayUtil.dp2px(binding.getRoot().getContext(), 10);
            clicked = binding.tagPvId.getPaint().measureText(node.getPv() + "") + dpData;
        }

        if (binding.tagCommentCountId.getVisibility() == View.VISIBLE) {
            // Visibility here comes from isShowCommentCount, not from the string, so a null
            // getCommentCountStr is measured as the text "null".
            comment = binding.tagCommentCountId.getPaint().measureText(node.getCommentCountStr() + "");
        }


        // Labels are dropped one at a time, and each test re-sums what remains; the tag is never
        // dropped. Example: with dp20 = 300px, source 80, comment 40, read count 60, time 90 and
        // tag 50, the total of 320 exceeds 300, so source goes; 240 then fits and the rest stay.
        // The test is a strict <, so an exact fit keeps everything.
        if (dp20 < source + comment + clicked + time + block) {
            binding.tagSourceId.setVisibility(View.GONE);
            if (dp20 < comment + clicked + time + block) {
                binding.tagCommentCountId.setVisibility(View.GONE);
                if (dp20 < clicked + time + block) {
                    binding.tagPvId.setVisibility(View.GONE);
                    if (dp20 < time + block) {
                        binding.tagListshowtimeId.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public static final String SOURCE = "来源";
    public static final String READ_COUNT = "阅读量";
    public static final String TAG = "标签";
    public static final String COMMENT_COUNT = "评论数";
    public static final String TIME = "时间";


    /**
     * Runs dynamic up to twice. It runs at once if a width is known from the bean cache or the
     * source_pv_time row, and always again after the current layout pass, when the row has its
     * real width. leftInterval is in dp and becomes the gap added to each label.
     */
    public static void handlerTagLayout(View parentView, ContentsBean mData, int leftInterval) {
        int layoutWidth = mData.getCustomTagLayoutWidth();//先从缓存中取一次
        // A zero cache means dynamic has not yet stored a measured width for this bean.
        if (layoutWidth == 0) {
            LinearLayout layout = parentView.findViewById(R.id.source_pv_time);
            if (layout != null)
                layoutWidth = layout.getWidth();
        }
        if (layoutWidth > 0) {//需要先计算一次
            dynamic(parentView, mData, leftInterval);
        }
        // This is posted every time, so the late pass sees the measured width and writes it to the
        // bean for later binds.
        parentView.post(() -> dynamic(parentView, mData, leftInterval));
    }

    /**
     * Same two-step scheme for rows whose container is ll_tag; here the late pass runs 100ms after
     * posting.
     */
    public static void handlerJustTagLayout(View parentView, ContentsBean mData) {
        int layoutWidth = mData.getCustomTagLayoutWidth();//先从缓存中取一次
        if (layoutWidth == 0) {
            ViewGroup layout = parentView.findViewById(R.id.ll_tag);
            if (layout != null)
                layoutWidth = layout.getWidth();
        }
        if (layoutWidth > 0) {//需要先计算一次
            dynamicJustView(parentView, mData);
        }
        parentView.postDelayed(() -> dynamicJustView(parentView, mData), 100);
    }

    private static void dynamic(View parentView, ContentsBean mData, int leftInterval) {
        try {
            // Item layouts name these labels differently, so each lookup falls back to other ids.
            // A label that matches no id stays null and is skipped when measuring and hiding.
            TextView timeTv = parentView.findViewById(R.id.tv_item_time);
            if (timeTv == null) timeTv = parentView.findViewById(R.id.tv_time);

            TextView sourceTv = parentView.findViewById(R.id.tv_item_source);
            if (sourceTv == null) sourceTv = parentView.findViewById(R.id.tv_source);

            TextView tagTv = parentView.findViewById(R.id.tv_item_tags);
            if (tagTv == null) tagTv = parentView.findViewById(R.id.tv_item_tag);
            if (tagTv == null) tagTv = parentView.findViewById(R.id.tv_tag);

            TextView clickedTv = parentView.findViewById(R.id.tv_item_clicked);
            if (clickedTv == null) clickedTv = parentView.findViewById(R.id.tv_click_num);

            TextView commentCountTv = parentView.findViewById(R.id.tv_item_comment_count);
            LinearLayout layout = parentView.findViewById(R.id.ll_tag);
            if (layout == null) layout = parentView.findViewById(R.id.source_pv_time);

            boolean sourceIsNull = false;
            // Source counts as absent only when it has no view or empty text; its visibility is
            // not checked. A source hidden by an earlier pass is therefore measured again and can
            // be shown by the else branch below.
            sourceIsNull = sourceTv == null ||
                    StringUtil.isEmpty(sourceTv.getText().toString());
            if (sourceIsNull && sourceTv != null) {
                sourceTv.setVisibility(View.GONE);
            }
            // The row is forced visible. Without either container id there is nothing to fit, so
            // the method returns.
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            } else {
                return;
            }

            int layoutWidth;
            int leftInterval48 = DisplayUtil.dp2px(parentView.getContext(), leftInterval);
            // The live width is preferred and stored on the bean. Before layout getWidth is 0, so
            // the cached width is used. If both are 0, every >= test below passes and all four
            // optional labels are hidden.
            layoutWidth = layout.getWidth();
            if (layoutWidth > 0)
                mData.setCustomTagLayoutWidth(layoutWidth);
            if (layoutWidth == 0) {
                layoutWidth = mData.getCustomTagLayoutWidth();
            }

            int timeViewWidth = 0;
            // Only labels that are currently VISIBLE are measured, so a label hidden by an earlier
            // pass stays hidden; source is the only label this method restores.
            if (timeTv != null && timeTv.getVisibility() == View.VISIBLE) {
                String timeText = timeTv.getText().toString();
                timeViewWidth = (int) (timeTv.getPaint().measureText(timeText) + leftInterval48);
            }
            int sourceViewWidth = 0;
            if (!sourceIsNull) {
                String sourceText = sourceTv.getText().toString();
                sourceViewWidth = (int) (sourceTv.getPaint().measureText(sourceText) + leftInterval48);
            }
            int tagViewWidth = 0;
            if (tagTv != null && tagTv.getVisibility() == View.VISIBLE) {
                String ragText = tagTv.getText().toString();
                tagViewWidth = (int) (tagTv.getPaint().measureText(ragText) + leftInterval48);
            }
            int clickedViewWidth = 0;
            if (clickedTv != null && clickedTv.getVisibility() == View.VISIBLE) {
                String clickedText = clickedTv.getText().toString();
                clickedViewWidth = (int) (clickedTv.getPaint().measureText(clickedText) + leftInterval48);
            }
            int commentCountViewWidth = 0;
            if (commentCountTv != null && commentCountTv.getVisibility() == View.VISIBLE) {
                String commentCountText = commentCountTv.getText().toString();
                commentCountViewWidth = (int) (commentCountTv.getPaint().measureText(commentCountText) + leftInterval48);
            }

            int tagsContentTotal = timeViewWidth + sourceViewWidth + tagViewWidth + clickedViewWidth + commentCountViewWidth;
            // Same drop order as handlerTwoPicTagLayout, but with >=, so a total exactly equal to
            // the width also drops a label. Example: width 400 with time 100, source 120, tag 80,
            // clicked 70 and comment 60 gives 430; source goes, leaving 310, which fits.
            if (tagsContentTotal >= layoutWidth) {//开始 缩放tag treeView长度
                if (sourceTv != null) sourceTv.setVisibility(View.GONE);
                tagsContentTotal -= sourceViewWidth;
                if (tagsContentTotal >= layoutWidth) {//开始 缩放tag treeView长度
                    if (commentCountTv != null) commentCountTv.setVisibility(View.GONE);
                    tagsContentTotal -= commentCountViewWidth;
                    if (tagsContentTotal >= layoutWidth) {//开始 缩放tag treeView长度
                        if (clickedTv != null) clickedTv.setVisibility(View.GONE);
                        tagsContentTotal -= clickedViewWidth;
                        if (tagsContentTotal >= layoutWidth) {//开始 缩放tag treeView长度
                            if (timeTv != null) timeTv.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Everything fits, so source is shown again if it has text, undoing a hide from an
                // earlier pass on this view.
                if (sourceTv != null)
                    sourceTv.setVisibility(sourceIsNull ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Variant for ll_tag rows: it uses fixed ids with no fallbacks, a fixed 8dp gap per label (5dp
     * for the tag), and leaves the row's visibility as it is.
     */
    private static void dynamicJustView(View parentView, ContentsBean mData) {
        try {
            TextView clicked = parentView.findViewById(R.id.tv_item_clicked);

            TextView timeTv = parentView.findViewById(R.id.tv_item_time);

            TextView sourceTv = parentView.findViewById(R.id.tv_item_source);
            TextView tagTv = parentView.findViewById(R.id.tv_item_tag);
            TextView commentCountTv = parentView.findViewById(R.id.tv_item_comment_count);

            ViewGroup layout = parentView.findViewById(R.id.ll_tag);
            if (layout == null) {
                return;
            }

            boolean sourceIsNull = false;
            // Unlike dynamic, a source that is not VISIBLE also counts as absent. Once hidden, it
            // is neither measured nor restored by the else branch.
            sourceIsNull = sourceTv == null ||
                    StringUtil.isEmpty(sourceTv.getText().toString()) ||
                    sourceTv.getVisibility() != View.VISIBLE;
            if (sourceIsNull && sourceTv != null) {
                sourceTv.setVisibility(View.GONE);
            }

            int layoutWidth;
            int leftInterval = DisplayUtil.dp2px(parentView.getContext(), 8);
            int leftTabInterval = DisplayUtil.dp2px(parentView.getContext(), 5);
            layoutWidth = layout.getWidth();
            // Same live-width-then-cache fallback as dynamic, including the all-hidden result when
            // both widths are 0.
            if (layoutWidth > 0)
                mData.setCustomTagLayoutWidth(layoutWidth);
            if (layoutWidth == 0) {
                layoutWidth = mData.getCustomTagLayoutWidth();
            }

            int timeViewWidth = 0;
            if (timeTv != null && timeTv.getVisibility() == View.VISIBLE) {
                String timeText = timeTv.getText().toString();
                timeViewWidth = (int) (timeTv.getPaint().measureText(timeText) + leftInterval);
            }
            int sourceViewWidth = 0;
            if (!sourceIsNull) {
                String sourceText = sourceTv.getText().toString();
                sourceViewWidth = (int) (sourceTv.getPaint().measureText(sourceText) + leftInterval);
            }
            int tagViewWidth = 0;
            if (tagTv != null && tagTv.getVisibility() == View.VISIBLE) {
                String ragText = tagTv.getText().toString();
                tagViewWidth = (int) (tagTv.getPaint().measureText(ragText) + leftTabInterval);
            }
            int clickedViewWidth = 0;
            if (clicked != null && clicked.getVisibility() == View.VISIBLE) {
                String clickedText = clicked.getText().toString();
                clickedViewWidth = (int) (clicked.getPaint().measureText(clickedText) + leftInterval);
            }
            int commentCountViewWidth = 0;
            if (commentCountTv != null && commentCountTv.getVisibility() == View.VISIBLE) {
                String commentCountText = commentCountTv.getText().toString();
                commentCountViewWidth = (int) (commentCountTv.getPaint().measureText(commentCountText) + leftInterval);
            }

            int tagsContentTotal = timeViewWidth + sourceViewWidth + tagViewWidth + clickedViewWidth + commentCountViewWidth;
            // Same drop order and >= test as dynamic; the tag label is never hidden.
            if (tagsContentTotal >= layoutWidth) {//开始 缩放tag treeView长度
                if (sourceTv != null) sourceTv.setVisibility(View.GONE);
                tagsContentTotal -= sourceViewWidth;
                if (tagsContentTotal >= layoutWidth) {//开始 缩放tag treeView长度
                    if (commentCountTv != null) commentCountTv.setVisibility(View.GONE);
                    tagsContentTotal -= commentCountViewWidth;
                    if (tagsContentTotal >= layoutWidth) {//开始 缩放tag treeView长度
                        if (clicked != null) clicked.setVisibility(View.GONE);
                        tagsContentTotal -= clickedViewWidth;
                        if (tagsContentTotal >= layoutWidth) {//开始 缩放tag treeView长度
                            if (timeTv != null) timeTv.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (sourceTv != null)
                    sourceTv.setVisibility(sourceIsNull ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }
}
