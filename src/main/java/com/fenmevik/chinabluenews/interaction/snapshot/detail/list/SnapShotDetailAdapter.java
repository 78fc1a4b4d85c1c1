/*
 * Supplies a RecyclerView adapter for a snapshot detail list that mixes content rows and comment
 * rows. The constructor's selector turns each entity's type into a layout id, and createHolder
 * uses that id as the view type to build the matching holder. Callbacks and the title are stored
 * through setters and handed to each holder only when it is constructed.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.list;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailListEntity;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.list.holder.SnapShotDetailCommentHolder;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.list.holder.SnapShotDetailContentHolder;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommentListAdapter;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class SnapShotDetailAdapter extends CommonBindRecyclerAdapter<SnapShotDetailListEntity> {

    //评论点赞
    private CommentListAdapter.AddPraise addPraise;
    private CommentListAdapter.LongClickComment mLongClickComment;
    private OnUserPullBlack mOnUserPullBlack;
    //内容项点击事件
    protected IBindingItemClickListener mIBindingItemClickListener;
    private String title;

    /**
     * Type 1 maps to the content layout and type 2 to the comment layout; any other type yields 0,
     * which matches neither case in createHolder.
     */
    public SnapShotDetailAdapter(Context context) {
        super(context, (entity, position) -> {
            switch (entity.getType()) {
                case 1:
                    return R.layout.snap_shot_detail_content;
                case 2:
                    return R.layout.snap_shot_detail_comment;
                default:
                    return 0;
            }
        });
    }

    /**
     * The id is the adapter position, so an item's id changes whenever rows before it are inserted
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int position) {
        switch (viewType) {
            case R.layout.snap_shot_detail_content: {
                return new SnapShotDetailContentHolder(parent, viewType, mOnUserPullBlack, mIBindingItemClickListener, title);
            }
            case R.layout.snap_shot_detail_comment: {
                return new SnapShotDetailCommentHolder(parent, viewType, mLongClickComment, addPraise);
            }
            default: {
                return null;
            }
        }

    }

    public void setIBindingItemClickListener(IBindingItemClickListener mIBindingItemClickListener) {
        this.mIBindingItemClickListener = mIBindingItemClickListener;
    }

    public void setLongClick(CommentListAdapter.LongClickComment mLongClickComment) {
        this.mLongClickComment = mLongClickComment;
    }

    public void setOnUserPullBlack(OnUserPullBlack mOnUserPullBlack) {
        this.mOnUserPullBlack = mOnUserPullBlack;
    }

    public void setAddPraise(CommentListAdapter.AddPraise addPraise) {
        this.addPraise = addPraise;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
