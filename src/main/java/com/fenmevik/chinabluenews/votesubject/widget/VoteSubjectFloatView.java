/*
 * Floating bar for vote pages with two tabs (index and rank), candidate and praise counters, and a
 * background image. The constructor inflates the layout, highlights the tab named by styleable
 * attribute 0 (INDEX by default) and disables clicks. setBackImg later loads the background,
 * enables clicks and attaches tab listeners that forward to the OnClickListener set by
 * addOnSelectListener. Child views are looked up by id on every call instead of being cached.
 */
package com.fenmevik.chinabluenews.votesubject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmevik.chinabluenews.utils.CustomMathUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.R;

public class VoteSubjectFloatView extends FrameLayout {

    /**
     * Last URL given to setBackImg; it is stored even when the background view is missing.
     */
    private String mBackImgUrl;

    /**
     * Values accepted by selectType; any other value leaves both tabs as they were.
     */
    public final static int NONE = 16;
    public final static int RANK = 1;
    public final static int INDEX = 4369;


    /**
     * Inside this class this interface hides View.OnClickListener, so the tab listeners below name
     * the View one explicitly.
     */
    public interface OnClickListener {
        void onIndexClick();

        void onRankClick();
    }

    /**
     * Only one listener is held: addOnSelectListener replaces it, and null is tolerated because
     * each click checks for it.
     */
    OnClickListener mListener;

    /**
     * Stored for callers through the getters only; nothing in this view reads them.
     */
    int mVoteType;
    int mVoteMaxNum;

    public VoteSubjectFloatView(@NonNull Context context) {
        this(context,null);

    }

    public VoteSubjectFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteSubjectFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs, defStyleAttr, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoteSubjectFloatView, defStyleAttr, defStyleRes);
        int anInt = typedArray.getInt(0, INDEX);
        typedArray.recycle();

        LayoutInflater.from(getContext()).inflate(com.soldemex.trafficsound.R.layout.item_vote_subject_float, this, true);

        selectType(anInt);

        // Clicks stay disabled until setBackImg finds the background view.
        setClickable(false);
    }

    /**
     * Runs on each successful setBackImg and replaces both tab listeners. They read mListener at
     * click time, so a listener added later still receives clicks.
     */
    private void initViewListener() {
        TextView index = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_indexId);
        TextView rank = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_rankId);

        index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onIndexClick();
                }
            }
        });
        rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRankClick();
                }
            }
        });
    }

    /**
     * 设置选中样式
     *
     * @param type NONE(16) 均不选中，RANK(1) 选中排名，INDEX(4369) 选中首页
     */
    public void selectType(int type) {
        // The selected tab gets the rounded white background and dark text, while the other keeps
        // white text with no background.
        TextView index = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_indexId);
        TextView rank = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_rankId);

        if (type == NONE) {
            index.setBackground(null);
            index.setTextColor(Color.WHITE);
            rank.setBackground(null);
            rank.setTextColor(Color.WHITE);
        } else if (type == INDEX) {
            index.setBackgroundResource(com.soldemex.trafficsound.R.drawable.white_yuanjiao24);
            index.setTextColor(Color.parseColor("#3C4146"));
            rank.setBackground(null);
            rank.setTextColor(Color.WHITE);
        } else if (type == RANK) {
            index.setBackground(null);
            index.setTextColor(Color.WHITE);
            rank.setBackgroundResource(com.soldemex.trafficsound.R.drawable.white_yuanjiao24);
            rank.setTextColor(Color.parseColor("#3C4146"));
        }
    }

    /**
     * 设置候选数量与描述
     */
    public void setCandidate(String candidate, String candidateDesc) {
        View item = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_candidate_itemId);
        TextView candidateId = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_candidateId);
        TextView desc = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_candidate_descId);

        // Without the item container nothing is set, not even the description.
        if (item==null) {
            return;
        }

        String newCandidate = CustomMathUtil.maxEightLength(candidate);
        // Posted so the container's width is read after layout rather than now. If the measured
        // text is wider than the whole item, not just the number view, the holdOneFigure form is
        // shown instead.
        item.post(() -> {
            if (candidateId == null || item == null) {
                return;
            }
            int width = item.getWidth();
            int measuredWidth = (int) candidateId.getPaint().measureText(newCandidate);
            candidateId.setText((measuredWidth>width)?CustomMathUtil.holdOneFigure(newCandidate):newCandidate);
        });
        // The description updates at once, but the number updates only when the posted task runs.
        if (desc!=null) {
            desc.setText(candidateDesc);
        }
    }

    /**
     * Right after setCandidate this can still return the previous number, because the new text is
     * set in a posted task.
     */
    public String getCandidateNumber() {
        return ((TextView) findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_candidateId)).getText().toString();
    }

    public String getCandidateDesc() {
        return ((TextView) findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_candidate_descId)).getText().toString();
    }

    /**
     * 设置点赞数量与描述
     */
    public void setPraise(String praise, String praiseDesc) {
        View item = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_praise_itemId);
        TextView praiseId = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_praiseId);
        TextView desc = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_praise_descId);

        if (item==null) {
            return;
        }

        // Follows the same post-and-measure path as setCandidate, using the praise container's
        // width.
        String newPraise = CustomMathUtil.maxEightLength(praise);
        item.post(() -> {
            if (praiseId == null || item == null) {
                return;
            }
            int width = item.getWidth();
            int measuredWidth = (int) praiseId.getPaint().measureText(newPraise);
            praiseId.setText((measuredWidth > width) ? CustomMathUtil.holdOneFigure(newPraise):newPraise);
        });

        if (desc!=null) {
            desc.setText(praiseDesc);
        }
    }

    /**
     * Like getCandidateNumber, this can lag behind a recent setPraise until its posted task has
     * run.
     */
    public String getPraiseNumber() {
        return ((TextView) findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_praiseId)).getText().toString();
    }

    public String getPraiseDesc() {
        return ((TextView) findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_praise_descId)).getText().toString();
    }

    public TextView getIndexView() {
        return findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_indexId);
    }
    public TextView getRankView() {
        return findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_rankId);
    }

    /**
     * 设置背景图片地址，并启用点击
     * @param backImgUrl
     */
    public void setBackImg(String backImgUrl) {
        mBackImgUrl = backImgUrl;

        ImageView backImgId = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_float_bgId);

        // A missing background view keeps the stored URL but leaves alpha, clickability and the
        // listeners unchanged.
        if (backImgId==null) {
            return;
        }

        // Makes the bar fully opaque and interactive only once a background is supplied.
        setAlpha(1.0f);
        setClickable(true);
        initViewListener();

        GlideUtil.loadImageForError(getContext(), mBackImgUrl, backImgId, com.soldemex.trafficsound.R.drawable.blue_pic_alpha);
    }

    public String getmBackImgUrl() {
        return mBackImgUrl;
    }

    public void addOnSelectListener(OnClickListener listener) {
        mListener = listener;
    }

    public String getRankViewText() {
        return ((TextView) findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_rankId)).getText().toString();
    }

    public void setVoteType(int voteType, int voteMaxNum) {
        mVoteType = voteType;
        mVoteMaxNum = voteMaxNum;
    }

    public int getmVoteType() {
        return mVoteType;
    }

    public int getmVoteMaxNum() {
        return mVoteMaxNum;
    }

    /**
     * Hides the rank tab when hasvote is false and doubles the candidate block's layout weight
     * from 1 to 2. The block's parent must be a LinearLayout, or the cast below fails.
     */
    public void setRankViewStyle(boolean hasvote) {
        ((TextView) findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_rankId)).setVisibility(hasvote?VISIBLE:GONE);
        View view = findViewById(com.soldemex.trafficsound.R.id.item_vote_subject_candidate_itemId);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = hasvote?1.0f:2.0f;
        view.setLayoutParams(params);
    }
}
