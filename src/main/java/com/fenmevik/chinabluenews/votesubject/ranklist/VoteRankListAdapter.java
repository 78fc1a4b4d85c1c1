/*
 * Binds vote ranking entries to two row layouts: view type 0 uses the top-three layout with a
 * background picked by rank, and type 1 uses the regular row, whose rank label inset shrinks as
 * the number grows. Both branches load a circular avatar, join the display sort and title, and
 * hide an empty subtitle. They also measure the vote count text and switch to the holdOneFigure
 * form when it is wider than the space left beside the row's fixed content. The ranks and last-top
 * flag read here are computed beforehand by the ranking activity's getHandlerData.
 */
package com.fenmevik.chinabluenews.votesubject.ranklist;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.binioter.guideview.DimenUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.CustomMathUtil;
import com.fenmevik.chinabluenews.votesubject.bean.VoteRankBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class VoteRankListAdapter extends BaseMultiItemQuickAdapter<VoteRankBean.DataDTO.DatasDTO, BaseViewHolder> {
    /**
     * Keys 0 and 1 are the same values convert switches on, so a new row style needs both a layout
     * registered here and a matching case there.
     */
    public VoteRankListAdapter(List<VoteRankBean.DataDTO.DatasDTO> data) {
        super(data);
        addItemType(0, R.layout.item_vote_subject_rank_list_top_three);
        addItemType(1, R.layout.item_vote_subject_rank_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteRankBean.DataDTO.DatasDTO item) {
        // Only view types 0 and 1 are handled; a row of any other type is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                GlideUtil.loadCircleImage(mContext, item.getThumbnail(), (ImageView) helper.getView(R.id.item_vote_subject_rank_list_top_avatorId));
                helper.setText(R.id.item_vote_subject_rank_list_top_nameId, item.getCustomShowSort() + " " + item.getTitle());
                helper.setText(R.id.item_vote_subject_rank_list_top_introId, item.getSubTttle());
                // setGone shows the view when its flag is true, so the subtitle line collapses
                // when the subtitle is empty instead of leaving a blank line.
                helper.setGone(R.id.item_vote_subject_rank_list_top_introId, StringUtil.isNotEmpty(item.getSubTttle()));
                TextView tvSupport = helper.getView(R.id.item_vote_subject_rank_list_top_voteId);
                String textSuport = CustomMathUtil.maxEightLength(String.valueOf(item.getShowNumber()));
                // The text is measured with the TextView's own paint so the comparison uses the
                // real font size. For example, on a 1080px-wide screen at density 3 the limit is
                // 1080 − 852 = 228px, and a count measuring 240px is replaced by its holdOneFigure
                // form.
                float suportWidth = tvSupport.getPaint().measureText(textSuport);
                helper.setText(R.id.item_vote_subject_rank_list_top_voteId, (int) suportWidth > getTopMaxWidth(mContext) ? CustomMathUtil.holdOneFigure(textSuport) : textSuport);
                TextView tvRank = helper.getView(R.id.item_vote_subject_rank_list_top_numberId);
                // The rank is turned into a String because setText needs text here, not a bare
                // number.
                tvRank.setText("" + item.getCustomShowRanking());

                // Only ranks 1 to 3 choose a background, and tied entries share an image: two
                // entries both ranked 1 both get the first-place background.
                if (item.getCustomShowRanking() == 1) {
                    helper.setImageResource(R.id.item_vote_subject_rank_list_top_bgId, R.drawable.vote_subject_rank_bg_first);
                } else if (item.getCustomShowRanking() == 2) {
                    helper.setImageResource(R.id.item_vote_subject_rank_list_top_bgId, R.drawable.vote_subject_rank_bg_second);
                } else if (item.getCustomShowRanking() == 3) {
                    helper.setImageResource(R.id.item_vote_subject_rank_list_top_bgId, R.drawable.vote_subject_rank_bg_third);
                }
                // The last row of the top block gets a 7dp bottom inset before the regular rows
                // start; the other top rows keep 0 so the block stays continuous.
                if (item.isCustomLastTop()) {
                    helper.itemView.setPadding(DimenUtil.dp2px(mContext, 14), DimenUtil.dp2px(mContext, 7), DimenUtil.dp2px(mContext, 16), DimenUtil.dp2px(mContext, 7));
                } else {
                    helper.itemView.setPadding(DimenUtil.dp2px(mContext, 14), DimenUtil.dp2px(mContext, 7), DimenUtil.dp2px(mContext, 16), DimenUtil.dp2px(mContext, 0));
                }
                break;
            case 1:
                GlideUtil.loadCircleImage(mContext, item.getThumbnail(), (ImageView) helper.getView(R.id.item_vote_subject_rank_list_avatorId));
                helper.setText(R.id.item_vote_subject_rank_list_nameId, item.getCustomShowSort() + " " + item.getTitle());
                helper.setText(R.id.item_vote_subject_rank_list_introId, item.getSubTttle());
                helper.setGone(R.id.item_vote_subject_rank_list_introId, StringUtil.isNotEmpty(item.getSubTttle()));
                TextView tvSupport2 = helper.getView(R.id.item_vote_subject_rank_list_voteId);
                String textSuport2 = CustomMathUtil.maxEightLength("" + item.getShowNumber());
                // Same width check as the top row, using getNormalMaxWidth as the limit.
                float suportWidth2 = tvSupport2.getPaint().measureText(textSuport2);
                helper.setText(R.id.item_vote_subject_rank_list_voteId, (int) suportWidth2 > getNormalMaxWidth(mContext) ? CustomMathUtil.holdOneFigure(textSuport2) : textSuport2);
                TextView tvRank2 = helper.getView(R.id.item_vote_subject_rank_list_numberId);
                long rankNum2 = item.getCustomShowRanking();
                // The left inset narrows as the digit count grows: 12dp below 10, 6dp below 100
                // and 1dp from 100 up. For example, rank 45 gets 6dp.
                if (rankNum2 < 10)
                    tvRank2.setPadding(DimenUtil.dp2px(mContext, 12), DimenUtil.dp2px(mContext, 8), 0, 0);
                else if (rankNum2 < 100)
                    tvRank2.setPadding(DimenUtil.dp2px(mContext, 6), DimenUtil.dp2px(mContext, 8), 0, 0);
                else
                    tvRank2.setPadding(DimenUtil.dp2px(mContext, 1), DimenUtil.dp2px(mContext, 8), 0, 0);
                tvRank2.setText("" + rankNum2);
                break;
        }
    }

    /**
     * Screen width in pixels minus 284dp converted to pixels; a vote count text wider than this is
     * shortened.
     */
    private int getTopMaxWidth(Context context) {
        int play = DisplayUtil.dp2px(context, 284);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        return screenWidth - play;
    }

    /**
     * Uses the same 284dp allowance as getTopMaxWidth, so both row types shorten counts at the
     * same width.
     */
    private int getNormalMaxWidth(Context context) {
        int play = DisplayUtil.dp2px(context, 284);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        return screenWidth - play;
    }
}
