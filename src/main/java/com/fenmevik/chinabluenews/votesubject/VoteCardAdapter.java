/*
 * Binds vote-option cards in a two-column staggered grid. Each bind sizes the thumbnail from its
 * stored width and height, loads it, and then shows either a vote button with a count or a
 * selection check, depending on the mode given to setData. convert reads the setData fields on
 * every bind, so setData must come before binding. The selected-id map decides which check icon
 * appears. refreshCurrentWindow re-binds only the visible rows plus one on each side, so map or
 * count changes show without a full redraw.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.CustomMathUtil;
import com.fenmevik.chinabluenews.votesubject.bean.VoteSubjectProjectParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicDetailBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class VoteCardAdapter extends BaseQuickAdapter<VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO , BaseViewHolder> {

    /**
     * param is kept for its thumb-up icon URL, which is loaded on each bind unless only results
     * are shown.
     */
    public VoteCardAdapter(int layoutResId, List<VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO > data,VoteSubjectProjectParam param) {
        super(layoutResId, data);
        mParam = param;
    }

    public HashMap<String, Integer> getMultipleSelectedMap() {
        return multipleSelectedMap;
    }

    public void setMultipleSelectedMap(HashMap<String, Integer> multipleSelectedMap) {
        this.multipleSelectedMap = multipleSelectedMap;
    }

    /**
     * Keys are item ids, and only the presence of a key is read, to pick the selected or
     * unselected check icon. The setter replaces the whole map, so a caller holding the old map
     * must fetch the new one.
     */
    HashMap<String, Integer> multipleSelectedMap =  new HashMap<>();

    @Override
    protected void convert(BaseViewHolder helper, VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO  item) {

        ImageView imageView = helper.getView(R.id.item_vote_subject_imgId);
        // Width over height, defaulting to 16:9. It stays at the default when either dimension is
        // null or not a number, or when the width is 0. A height of "0" gives Infinity and "0/0"
        // gives NaN, and both end as an image height of 0.
        float ratio =1.7777778f;
        try {
            ratio= Float.parseFloat(item.getThumbnailWidth())/Float.parseFloat(item.getThumbnailHeight());
        } catch (Exception e) {
        }
        if (ratio == 0f) {
            ratio = 1.7777778f;
        }


                // The column width is computed once and cached: screen width minus 32dp of
                // margins, halved for two columns. Example: a 1080px screen at density 3 gives
                // (1080 - 96) / 2 = 492px, and the 16:9 default gives a height of (int) 276.75 =
                // 276px.
                if (imgWidth==0)
                    imgWidth= (ViewUtil.getScreenWidth(mContext)-ViewUtil.dip2px(mContext,32))/2f;

                int targetImgHeight= (int) (imgWidth/ratio);

                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height=targetImgHeight;

                imageView.setLayoutParams(layoutParams);


        GlideUtil.LoadPicFitHeight(mContext,item.getThumbnail(),imageView);
        // setGone's second argument is the visible flag, so the order number and bottom bar show
        // unless mOnlyShowVoteStatus is "1". A null status counts as not "1".
        helper.setGone(R.id.item_vote_subject_numberId,!TextUtils.equals("1",mOnlyShowVoteStatus));
        helper.setGone(R.id.bottomId,!TextUtils.equals("1",mOnlyShowVoteStatus));

        // In results-only mode the vote container is disabled, so its child click does not fire,
        // and the thumb-up icon is not loaded.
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
        // Registered as a child click, so a tap on the container reaches the adapter's item-child
        // click listener instead of the item click.
        helper.addOnClickListener(R.id.item_vote_subject_praise_text_containerId);


        TextView textView = helper.getView(R.id.item_vote_subject_praise_numberId);
        // The count is written only when voting is shown. In results-only mode a recycled view
        // keeps whatever text it last had.
        if (!TextUtils.equals("1", mOnlyShowVoteStatus)) {
            setNumberText(textView, String.valueOf(item.getCustomVoteTotalNumber()));
        }


        // Any non-zero vote type switches the card to selection mode: the vote container hides,
        // the check icon shows, and taps on it become child clicks. Type 0 does the reverse.
        if (mVoteType!=0){
            helper.setGone(R.id.item_vote_subject_praise_text_containerId,false);
            helper.setGone(R.id.item_vote_subject_select_check,true);

            helper.setImageResource(R.id.item_vote_subject_select_check,multipleSelectedMap.containsKey(item.getId())?R.drawable.vote_selected:R.drawable.vote_unselected);
            helper.addOnClickListener(R.id.item_vote_subject_select_check);
        }else{
            helper.setGone(R.id.item_vote_subject_praise_text_containerId,true);
            helper.setGone(R.id.item_vote_subject_select_check,false);
        }


    }

    /**
     * Trims the count with maxEightLength and measures it with the view's own paint. holdOneFigure
     * is applied only when the measured text is wider than getTextMaxWidth. A null count becomes
     * an empty string.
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
    private String mToolUrlSecond;
    private String mOnlyShowVoteStatus;
    /** 是否选中 0 单选 1 多选*/
    private int mVoteType;
    float imgWidth = 0f;




    /**
     * Only stores the values that convert reads. Cards that are already bound change only after
     * the adapter is notified.
     */
    public void setData(String btnTxt, String isOnlyShowCheckResult,int type) {
        this.mToolUrlSecond = btnTxt;
        this.mOnlyShowVoteStatus = isOnlyShowCheckResult;
        this.mVoteType = type;
    }

    /**获取一行两个视图时, 单个text最大宽度*/
    private int getTextMaxWidth(Context context) {
        int dp16_2 = DisplayUtil.dp2px(context, 32f);
        int voteBtnWidth = DisplayUtil.dp2px(context, 67f);
        return (int) ((ScreenUtils.getScreenWidth(context) - dp16_2) / 2f - voteBtnWidth);
    }

    public String getmToolUrlSecond(){
        return mToolUrlSecond;
    }
    boolean isWindowRefresh;

    /**刷新当前屏幕可视区域*/
    public void refreshCurrentWindow(RecyclerView mRecyclerView) {
        // Returns without refreshing for any layout manager other than StaggeredGridLayoutManager,
        // and any exception during the refresh is swallowed. Lists of 10 items or fewer are
        // refreshed in full.
        try {
            if (!(mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)){
                return;
            }
            isWindowRefresh = true;
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
            int itemCount = getData().size();
            if (itemCount > 10) {
                int[] outRange = getOutRange(staggeredGridLayoutManager);
                int start = outRange[0];
                int end = outRange[1];

                //上下多刷新一条
                start = Math.max(start - 1, 0);
                end = end + 1;
                // The second argument of notifyItemRangeChanged is a count, not an end index.
                // Example: with 40 items and 12..19 visible, 10 items from 11 are notified. If the
                // last visible item is 39, everything from start to the end of the list is
                // notified.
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
     * Start is the first visible position of span 0 only. End is the largest last-visible position
     * over all spans, which the sort moves to the last slot. Example: spans ending at 19 and 18
     * give an end of 19.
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
