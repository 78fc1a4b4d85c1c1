/*
 * Shows a comment page inside one row of the detail list. The constructor creates a vertical
 * RecyclerView in code and appends it to the row's root view. Each bind then builds a fresh
 * CommentListAdapter from the entity: the comments come from getData, the publication and site ids
 * from getExtra, and the long-click and praise callbacks are the ones kept from the constructor.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.list.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailListEntity;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommentListAdapter;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.zenbefen.android.chinablue.databinding.SnapShotDetailCommentBinding;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

/**
 * The comments row of the snapshot detail: the loaded comment pages in a list, with reply (long
 * click) and praise handed to the page.
 */
public class SnapShotDetailCommentHolder extends CommonBindViewHolder<SnapShotDetailListEntity, SnapShotDetailCommentBinding> {
    /**
     * Created once per holder and reused; only its adapter changes between binds.
     */
    private final RecyclerView mCommentList;
    private final CommentListAdapter.LongClickComment mLongClickComment;
    private final CommentListAdapter.AddPraise mAddPraise;

    public SnapShotDetailCommentHolder(ViewGroup parent, int layoutId, CommentListAdapter.LongClickComment longClickComment, CommentListAdapter.AddPraise addPraise) {
        super(parent, layoutId);
        mLongClickComment = longClickComment;
        mAddPraise = addPraise;
        mCommentList = new RecyclerView(parent.getContext());
        mCommentList.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // The inner list takes no part in nested scrolling. The cast on the next line needs the
        // row's root view to be a ViewGroup, or the constructor throws ClassCastException.
        mCommentList.setNestedScrollingEnabled(false);
        ((ViewGroup) itemView).addView(mCommentList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onBindViewHolder(SnapShotDetailListEntity data, int position) {
        // data must hold a ListCommentBean or null. A null at any level leaves the empty list, so
        // the adapter always gets a non-null list.
        ListCommentBean comments = (ListCommentBean) data.getData();
        List<ListCommentBean.DataBean.ListBean> list = new ArrayList<>();
        if (comments != null && comments.getData() != null && comments.getData().getList() != null) {
            list = comments.getData().getList();
        }
        // A new adapter is made on each bind, so the callbacks and ids must be set again each
        // time.
        CommentListAdapter adapter = new CommentListAdapter(itemView.getContext(), list);
        adapter.setLongClickComment(mLongClickComment);
        adapter.setAddPraise(mAddPraise);
        SnapShotDetailBean detail = (SnapShotDetailBean) data.getExtra();
        // Without detail data the ids are not set on this adapter.
        if (detail != null && detail.getData() != null) {
            adapter.setmPubId(detail.getData().getPubId());
            adapter.setmSiteId(detail.getData().getSiteId());
        }
        mCommentList.setAdapter(adapter);
    }
}
