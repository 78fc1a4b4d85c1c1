/*
 * Binds search-result vote cards in a staggered grid. Each bind sizes and loads a thumbnail, then
 * shows a vote button with its count or a selection check, depending on the mode set through
 * setData. Unlike VoteCardAdapter, the selected-id map starts as null and is treated as empty, the
 * default thumbnail ratio is portrait, and the count colour follows the vote type.
 * refreshCurrentWindow re-binds the visible rows plus one above and one below after the selection
 * or counts change.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.CustomMathUtil;
import com.fenmevik.chinabluenews.votesubject.bean.VoteSubjectProjectParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicSearchBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class VoteSearchCardAdapter extends BaseQuickAdapter<VoteTopicSearchBean.DataDTO, BaseViewHolder> {

    /**
     * param supplies the thumb-up icon URL that is loaded while voting is shown.
     */
    public VoteSearchCardAdapter(int layoutResId, List<VoteTopicSearchBean.DataDTO> data,VoteSubjectProjectParam param) {
        super(layoutResId, data);
        mParam = param;
    }

    /**
     * convert reads this map directly. Passing null makes every card show the unselected icon.
     */
    public void setMultipleSelectedMap(HashMap<String, Integer> multipleSelectedMap) {
        this.multipleSelectedMap = multipleSelectedMap;
    }

    /**
     * A null field yields a fresh empty map that is not stored. Entries added to it reach convert
     * only after the map is passed to setMultipleSelectedMap.
     */
    public HashMap<String, Integer> getMultipleSelectedMap() {
        if (multipleSelectedMap==null){
            return new  HashMap<String, Integer>();
        }
        return multipleSelectedMap;
    }

    //多选选择过的id
    HashMap<String, Integer> multipleSelectedMap =  null;

    @Override
    protected void convert(BaseViewHolder helper,VoteTopicSearchBean.DataDTO item) {

        ImageView imageView = helper.getView(R.id.item_vote_subject_imgId);
        // Width over height, defaulting to 9:16. A null or non-numeric dimension keeps the
        // default, and a width of 0 yields 0, which is reset to the default. A height of 0 yields
        // Infinity, or NaN for 0/0, and both cast to a height of 0.
        float ratio =0.5625f;
        try {
            ratio= Float.valueOf(item.getThumbnailWidth())/Float.valueOf(item.getThumbnailHeight());
        } catch (Exception e) {
        }
        if (ratio == 0f) {
            ratio = 0.5625f;
        }


                // Cached on first bind from the screen width rather than the view. Example: 1080px
                // at density 3 gives 492px, and the 0.5625 default gives (int) 874.67 = 874px.
                if (imgWidth==0)
                    imgWidth= (ViewUtil.getScreenWidth(mContext)-ViewUtil.dip2px(mContext,32))/2f;

                int targetImgHeight= (int) (imgWidth/ratio);

                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The width is forced to MATCH_PARENT so the image fills the column at the computed
        // height.
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height=targetImgHeight;
                imageView.setLayoutParams(layoutParams);


        GlideUtil.loadImage(mContext,item.getThumbnail(),imageView);


        // setGone takes the visible flag, so the number and bottom bar show unless
        // mOnlyShowVoteStatus is "1".
        helper.setGone(R.id.item_vote_subject_numberId,!TextUtils.equals("1",mOnlyShowVoteStatus));
        helper.setGone(R.id.bottomId,!TextUtils.equals("1",mOnlyShowVoteStatus));

        // In results-only mode the container is disabled and the thumb-up icon is not loaded.
        if(!TextUtils.equals("1",mOnlyShowVoteStatus)){
            GlideUtil.loadImageForError(mContext,mParam.getListThumbUp(), (ImageView) helper.getView(R.id.item_vote_subject_praise_iconId),R.drawable.blue_pic);
            helper.setEnabled(R.id.item_vote_subject_praise_text_containerId,true);
        }else{
            helper.setEnabled(R.id.item_vote_subject_praise_text_containerId,false);
        }
        helper.setText(R.id.item_vote_subject_numberId,item.getCustomShowSort());

        helper.setText(R.id.item_vote_subject_nameId,item.getTitle());

        helper.setGone(R.id.item_vote_subject_nameId, StringUtil.isNotEmpty(item.getTitle()));

        helper.setText(R.id.item_vote_subject_introId,item.getSubTitle());


        helper.setGone(R.id.item_vote_subject_introId, StringUtil.isNotEmpty(item.getSubTitle()));

        helper.setText(R.id.item_vote_subject_praise_textId,mToolUrlSecond);
        // The tap arrives through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_vote_subject_praise_text_containerId);


        TextView textView = helper.getView(R.id.item_vote_subject_praise_numberId);
        // In results-only mode the count text is left as it was on the recycled view.
        if (!TextUtils.equals("1", mOnlyShowVoteStatus)) {
            setNumberText(textView, String.valueOf(item.getCustomVoteTotalNumber()));
        }


        // Non-zero type means selection mode: the vote button hides, the check icon shows with
        // child clicks, and the count gets a fixed colour. Type 0 restores the button and the
        // themed colour. Both branches set the colour, so a recycled view never keeps the other
        // mode's colour.
        if (mVoteType!=0){
            helper.setGone(R.id.item_vote_subject_praise_text_containerId,false);
            helper.setGone(R.id.item_vote_subject_select_check,true);

            helper.setImageResource(R.id.item_vote_subject_select_check, (multipleSelectedMap!=null && multipleSelectedMap.containsKey(item.getId()))?R.drawable.vote_selected:R.drawable.vote_unselected);
            helper.addOnClickListener(R.id.item_vote_subject_select_check);
            helper.setTextColor(R.id.item_vote_subject_praise_numberId, Color.parseColor("#365FA9"));
        }else{
            helper.setGone(R.id.item_vote_subject_praise_text_containerId,true);
            helper.setGone(R.id.item_vote_subject_select_check,false);
            helper.setTextColor(R.id.item_vote_subject_praise_numberId, ContextCompat.getColor(mContext,R.color.theme_353b40_with_c9cacc));
        }


    }

    /**
     * Trims with maxEightLength, measures with the view's paint, and applies holdOneFigure only
     * when the text is wider than getTextMaxWidth. A null count is treated as empty.
     */
    private void setNumberText(final TextView tv, String num) {
        if (tv == null) {
            return;
        }
        String resultStr = CustomMathUtil.maxEightLength(num == null ? "" : num);
        float textWidth = tv.getPaint().measureText(resultStr);
        if (((int) (textWidth)) > getTextMaxWidth(tv.getContext())) {
            resultStr = CustomMathUtil.holdOneFigure(resultStr);
        }
        tv.setText(resultStr);
    }



    VoteSubjectProjectParam mParam;
    String mToolUrlSecond;
    String mOnlyShowVoteStatus;
    /** 是否选中 0 单选 1 多选*/
    int mVoteType;
    float imgWidth = 0f;




    /**
     * Stores what convert reads. Cards that are already bound update only after the adapter is
     * notified.
     */
    public void setData(String btnTxt, String isOnlyShowCheckResult,int type) {
        this.mToolUrlSecond = btnTxt;
        this.mOnlyShowVoteStatus = isOnlyShowCheckResult;
        this.mVoteType = type;
    }

    /**获取一行两个视图时, 单个text最大宽度*/
    private int getTextMaxWidth(Context context) {
        // Example: at 1080px and density 3, (1080 - 96) / 2 - 201 = 291px.
        int dp16_2 = DisplayUtil.dp2px(context, 32f);
        int voteBtnWidth = DisplayUtil.dp2px(context, 67f);
        return (int) ((ScreenUtils.getScreenWidth(context) - dp16_2) / 2f - voteBtnWidth);
    }

    public String getmToolUrlSecond(){
        return mToolUrlSecond;
    }


    /**刷新当前屏幕可视区域*/
    public void refreshCurrentWindow(RecyclerView mRecyclerView) {
        // Only StaggeredGridLayoutManager is handled, and other managers return unchanged.
        // Exceptions are swallowed. With 10 items or fewer the whole list is notified.
        try {
            if (!(mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)){
                return;
            }
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
            int itemCount = getData().size();
            if (itemCount > 10) {
                int[] outRange = getOutRange(staggeredGridLayoutManager);
                int start = outRange[0];
                int end = outRange[1];

                //上下多刷新一条
                start = Math.max(start - 1, 0);
                end = end + 1;
                // The second argument is an item count. Example: with 40 items and 12..19 visible,
                // 10 items from 11 are notified.
                if (end >= itemCount) {
                    end = itemCount - start;
                } else {
                    end = end - start + 1;
                }
                notifyItemRangeChanged(start, end);
            } else {
                notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Start comes from span 0's first visible item. End is the maximum last-visible position
     * across spans, placed last by the sort.
     */
    private int[] getOutRange(StaggeredGridLayoutManager mStaggeredGridLayoutManager) {

        int[] a = new int[2];

        int[] mFirstPositions = new int[mStaggeredGridLayoutManager.getSpanCount()];

        mStaggeredGridLayoutManager.findFirstVisibleItemPositions(mFirstPositions);
        int count = mStaggeredGridLayoutManager.getSpanCount();
        int[] mLastPositions = new int[count];
        mStaggeredGridLayoutManager.findLastVisibleItemPositions(mLastPositions);
        a[0] = mFirstPositions[0];
        Arrays.sort(mLastPositions);
        a[1] = mLastPositions[count - 1];
        return a;
    }

}
