/*
 * Shows a news item's comments in a RecyclerView, or an empty-state image when there are none. A
 * host creates the fragment with newInstance and passes in the comment bean, ids and flags through
 * setData and the setters. onCreateView reads those values, binds the views and calls LoadData.
 * Adapter events for reply, delete and blocking a user go on to the listeners the host registered.
 * Once the view exists, refreshData rebuilds the list from the stored data, while clearData and
 * addAll change the current adapter's list in place.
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

import com.fenmevik.chinabluenews.oldstruct.adapter.CommentListAdapter;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnDeleteComment;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * @description 评论
 */
public class CommentFragment extends Fragment {

    /**
     * ButterKnife fills these three fields from the fragment_comment layout inside onCreateView,
     * so they stay null until then.
     */
    @BindView(R.id.iv_no_comment)
    ImageView tvNoComment;
    @BindView(R.id.hot_comment_list)
    RecyclerView hotCommentList;
    @BindView(R.id.comment_list)
    View commentListView;

    /**
     * Comes from the last setData call whose bean had non-null data. Null means no list was ever
     * supplied, and LoadData then shows the empty state just as it does for an empty list.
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

    private CommentListAdapter recycleAdapter;
    private boolean mShowHeader = true;
    private OnEditComment mOnEditComment;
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

    public void setEditListener(OnEditComment onEdit) {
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
        // Binding must happen before initView because LoadData writes to the bound views.
        // mShowHeader and mIsEn are read only here, so their setters and setData have to run
        // before the view is created.
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.bind(this, view);

        initView();
        view.findViewById(R.id.tv_header).setVisibility(mShowHeader ? View.VISIBLE : View.GONE);

        // English mode swaps the header title and the empty image. The cast assumes the first
        // child of the tv_header LinearLayout is the title TextView.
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
     * Picks the visible state from data. Null or size 0 shows iv_no_comment and hides
     * comment_list. Three comments, for example, hide the image and build a new CommentListAdapter
     * over that list. Each non-empty call replaces the previous adapter and applies the current
     * ids, flags and listeners again. It needs bound views, so it may only run from onCreateView
     * onward.
     */
    public void LoadData() {

        if (data != null) {
            if (data.size() == 0) {
                tvNoComment.setVisibility(View.VISIBLE);
                commentListView.setVisibility(View.GONE);
            } else {
                tvNoComment.setVisibility(View.GONE);
                commentListView.setVisibility(View.VISIBLE);
                recycleAdapter = new CommentListAdapter(getActivity(), data);
                recycleAdapter.setmPubId(mPubId);
                recycleAdapter.setmSiteId(mSiteId);
                recycleAdapter.setEn(mIsEn);
                recycleAdapter.setmSource(mSource);
                recycleAdapter.setFamousMouthUserId(mFamousMouthUserId);
                recycleAdapter.setIsShowReply(true);


                // A reply request goes to the listener given to setEditListener. The show-more
                // event is given no action here.
                recycleAdapter.setLongClickComment(new CommentListAdapter.LongClickComment() {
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

                // A delete is forwarded only if a delete listener was registered.
                recycleAdapter.setDeleteComment(new CommentListAdapter.DeleteComment() {
                    @Override
                    public void onDeleteComment(ListCommentBean.DataBean.ListBean bean) {
                        if (mOnDeleteComment != null) {
                            mOnDeleteComment.onDelete(bean);
                        }
                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                hotCommentList.setLayoutManager(linearLayoutManager);
                hotCommentList.setAdapter(recycleAdapter);
                // Turning off nested scrolling keeps the list out of nested scrolling with a
                // scrolling parent.
                hotCommentList.setNestedScrollingEnabled(false);

            }
        } else {
            tvNoComment.setVisibility(View.VISIBLE);
            commentListView.setVisibility(View.GONE);
        }

    }

    public static CommentFragment newInstance() {
        return new CommentFragment();
    }

    /**
     * Every overload replaces the stored list only when the bean and its data are non-null. For
     * example, setData(null, id, pub) keeps the earlier list but updates the ids. Nothing is
     * redrawn until LoadData runs, either from onCreateView or from refreshData.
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
     * Returns true only for a list that is known to be empty. A null list, meaning no data has
     * been given yet, returns false, as does a list with one or more comments.
     */
    public boolean isEmpty() {
        if (data != null && data.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Works on the adapter's own list. It does nothing before LoadData has created an adapter, or
     * when that list is already empty.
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
     * Appends another batch to the existing adapter and redraws it. If no adapter has been built
     * yet, the new comments are not added anywhere.
     */
    public void addAll(ListCommentBean data) {
        if (recycleAdapter != null) {
            recycleAdapter.addAll(data.getData().getList());
            recycleAdapter.notifyDataSetChanged();
        }
    }
}
