/*
 * Shows a news item's comments through CommentListAdapterSmall, or an empty-state image when there
 * are none, using the same fragment_comment layout. The host creates it with newInstance and
 * supplies the bean, ids and flags through setData and the setters before the view is created.
 * onCreateView binds the views and calls LoadData, which builds the adapter and routes reply,
 * delete and block events to the registered listeners. refreshData, clearData and addAll then act
 * on the stored list or the current adapter.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnDeleteComment;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * @description 评论
 */
public class CommentFragmentSmall extends Fragment {

    /**
     * ButterKnife assigns these three fields in onCreateView from the layout ids, so they are null
     * until then.
     */
    @BindView(R.id.iv_no_comment)
    ImageView tvNoComment;
    @BindView(R.id.hot_comment_list)
    RecyclerView hotCommentList;
    @BindView(R.id.comment_list)
    View commentListView;

    /**
     * Set only by a setData call whose bean and data are non-null. A null value here is displayed
     * the same way as an empty list.
     */
    private List<ListCommentBean.DataBean.ListBean> data;
    private String mNewsId;
    private String mPubId; //pubId
    private String mChannelId; //板块id
    private String mSiteId; //站点id
    private String mCover;
    private String mTitle;

    private int mNewsType; //文章类型

    private boolean mIsEn;

    private String mAllowComment = "1"; //是否允许评论

    private CommentListAdapterSmall recycleAdapter;
    private boolean mShowHeader = true;
    /**
     * Typed as CommentFragment's listener interface, so one edit listener can serve both
     * fragments.
     */
    private CommentFragment.OnEditComment mOnEditComment;
    private String mSource;
    private String mFamousMouthUserId;
    private OnDeleteComment mOnDeleteComment;

    public void setmShowHeader(boolean mShowHeader) {
        this.mShowHeader = mShowHeader;
    }

    public void setIsEn(boolean isEn) {
        mIsEn = isEn;
    }


    public void setSource(String source) {
        mSource = source;
    }

    public void setFamousMouthUserId(String famousMouthUserId) {
        mFamousMouthUserId = famousMouthUserId;
    }

    OnUserPullBlack mOnPullBlackListener;


    public void setOnPullBlackListener(OnUserPullBlack mOnPullBlackListener) {
        this.mOnPullBlackListener = mOnPullBlackListener;
    }

    public void setEditListener(CommentFragment.OnEditComment onEdit) {
        mOnEditComment = onEdit;
    }

    public void setDeleteListener(OnDeleteComment onDeleteComment) {
        mOnDeleteComment = onDeleteComment;
    }

    public interface OnEditComment {
        void onEdit(View view, ListCommentBean.DataBean.ListBean listBean);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView because LoadData changes their visibility. The header
        // flag and language flag are read only here.
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.bind(this, view);

        initView();
        view.findViewById(R.id.tv_header).setVisibility(mShowHeader ? View.VISIBLE : View.GONE);

        // For English, the header text and the empty image are replaced. This relies on the first
        // child of the tv_header LinearLayout being a TextView.
        if (mIsEn){
            LinearLayout rootView = view.findViewById(R.id.tv_header);
            TextView textView = (TextView) rootView.getChildAt(0);
            textView.setText("Comments");
            tvNoComment.setImageResource(R.mipmap.theme_empty_comment_en);
        }

        return view;
    }

    private void initView() {

        LoadData();
    }


    /**
     * If data is null or empty, the empty image shows and comment_list is hidden. Otherwise, for
     * example with five comments, the image is hidden and a new CommentListAdapterSmall is created
     * over the list. The adapter receives pub id, language, source, the user id and reply display,
     * and is then attached with a vertical layout manager. A new adapter is made on every
     * non-empty call, so it must run only after the views are bound.
     */
    public void LoadData() {

        if (data != null) {
            if (data.size() == 0) {
                tvNoComment.setVisibility(View.VISIBLE);
                commentListView.setVisibility(View.GONE);
            } else {
                tvNoComment.setVisibility(View.GONE);
                commentListView.setVisibility(View.VISIBLE);
                recycleAdapter = new CommentListAdapterSmall(getActivity(), data);
                recycleAdapter.setmPubId(mPubId);
                recycleAdapter.setEn(mIsEn);
                recycleAdapter.setmSource(mSource);
                recycleAdapter.setFamousMouthUserId(mFamousMouthUserId);
                recycleAdapter.setIsShowReply(true);


                // Reply requests are sent to the edit listener. Show-more does nothing in this
                // fragment.
                recycleAdapter.setLongClickComment(new CommentListAdapterSmall.LongClickComment() {
                    @Override
                    public void onReplayComment(View view, ListCommentBean.DataBean.ListBean listBean) {
                        mOnEditComment.onEdit(view, listBean);
                    }

                    @Override
                    public void onShowMoreComment(ListCommentBean.DataBean.ListBean listBean) {

                    }

                    @Override
                    public void onUserPullBlackSuccess() {
                        if (mOnPullBlackListener != null) {
                            mOnPullBlackListener.onPullBlack();
                        }
                    }
                });

                // Delete events reach the host only when a delete listener is set.
                recycleAdapter.setDeleteComment(bean -> {
                    if (mOnDeleteComment != null) {
                        mOnDeleteComment.onDelete(bean);
                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                hotCommentList.setLayoutManager(linearLayoutManager);
                hotCommentList.setAdapter(recycleAdapter);
                // Keeps the list out of nested scrolling with any scrolling parent.
                hotCommentList.setNestedScrollingEnabled(false);

            }
        } else {
            tvNoComment.setVisibility(View.VISIBLE);
            commentListView.setVisibility(View.GONE);
        }

    }

    public static CommentFragmentSmall newInstance() {
        return new CommentFragmentSmall();
    }

    /**
     * Each overload keeps the previous list when the bean or its data is null, but always
     * overwrites the ids it takes. The screen only changes once LoadData runs.
     */
    public void setData(ListCommentBean data, String newsId, String pubId) {
        if (data != null && data.getData() != null) {
            this.data = data.getData().getList();
        }
        this.mNewsId = newsId;
        this.mPubId = pubId;
    }

    public void setData(ListCommentBean data, String newsId, String pubId, String channelId, String siteId, String allowComment) {
        if (data != null && data.getData() != null) {
            this.data = data.getData().getList();
        }
        this.mNewsId = newsId;
        this.mPubId = pubId;
        this.mChannelId = channelId;
        this.mSiteId = siteId;
        this.mAllowComment = allowComment;
    }

    public void setData(ListCommentBean data, String newsId, String pubId, String channelId, String siteId, String allowComment, int newsType, String cover, String title) {
        if (data != null && data.getData() != null) {
            this.data = data.getData().getList();
        }
        this.mNewsId = newsId;
        this.mPubId = pubId;
        this.mChannelId = channelId;
        this.mSiteId = siteId;
        this.mAllowComment = allowComment;
        this.mNewsType = newsType;
        this.mCover = cover;
        this.mTitle = title;
    }


    public void refreshData() {
        LoadData();
    }

    /**
     * A null list returns false, because no data has been supplied. Only a present list of size 0
     * returns true.
     */
    public boolean isEmpty() {
        if (data != null && data.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Empties the adapter's current list and redraws it. It is skipped when no adapter exists yet
     * or the list already has no items.
     */
    public void clearData() {
        if (recycleAdapter != null) {
            if (recycleAdapter.getmData() != null && recycleAdapter.getmData().size() > 0) {
                recycleAdapter.getmData().clear();
                recycleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds the bean's list to the existing adapter. Before LoadData has built an adapter, the call
     * has no effect.
     */
    public void addAll(ListCommentBean data) {
        if (recycleAdapter != null) {
            recycleAdapter.addAll(data.getData().getList());
            recycleAdapter.notifyDataSetChanged();
        }
    }
}
