/*
 * Shows a header view followed by one comment-style row per host dynamic. Position 0 is the header
 * supplied by the caller, and position n shows dynamics.get(n - 1), so the count is the list size
 * plus one. On every bind, each CommentViewHolder rebuilds image and comment lists from its
 * dynamic and hands them to a BaseCommentView. That view reports taps back through
 * CommentActionListener. The holder forwards each tap to one of six adapter listener fields, whose
 * interface names often differ from the tap that triggers them.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound._interface.CommentActionListener;
import com.soldemex.trafficsound.activity.AnchorDynmicsActivity;
import com.soldemex.trafficsound.modle.AnchorDynamicsBean;
import com.soldemex.trafficsound.widget.BaseCommentView;

import java.util.ArrayList;
import java.util.List;

public class AnchorDynmicsAdapter extends BaseRecycleViewAdapter {

    final int viewTypeHeader = 0x11;//17
    final int viewTypeComment = 0x22;//34
    List<AnchorDynamicsBean.DataBean.HostDymaicsBean> dynamics;
    /**
     * Created by the caller and reused as the only header row; the adapter never inflates it.
     */
    private View headerView;

    public AnchorDynmicsAdapter(Context context, View headerView, List<AnchorDynamicsBean.DataBean.HostDymaicsBean> dynamics) {
        super(context);
        this.headerView = headerView;
        this.dynamics = dynamics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types from getItemViewType occur; any other type yields null.
        return viewType == viewTypeHeader ? new HeaderViewHolder(headerView)
                : viewType == viewTypeComment ? new CommentViewHolder(inflateItemView(parent, R.layout.basecommentview), this)
                : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).bind();
            } else if (holder instanceof CommentViewHolder) {
                ((CommentViewHolder) holder).bind();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeHeader : viewTypeComment;
    }

    @Override
    public int getItemCount() {
        // For example, three dynamics give four rows: the header at 0, and dynamics 0 to 2 at
        // positions 1 to 3.
        return dynamics.size() + 1;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {


        int position;

        public HeaderViewHolder(View view) {
            super(view);

        }

        /**
         * Header content is left to the caller; bind only records the position.
         */
        public void bind() {
            position = getLayoutPosition();

        }
    }


    class CommentViewHolder extends RecyclerView.ViewHolder implements CommentActionListener {


        int position;

        List<AnchorDynamicsBean.DataBean.HostDymaicsBean> hostDynamics;
        List<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> comments;
        Context context;
        @BindView(R.id.base_comments)
        BaseCommentView baseComment;


        List<LocalMedia> images;
        AnchorDynmicsAdapter adapter;

        AnchorDynamicsBean.DataBean.HostDymaicsBean dynamic;

        public CommentViewHolder(View view, AnchorDynmicsAdapter adapter) {
            super(view);
            context = adapter.context;
            this.adapter = adapter;
            ButterKnife.bind(this, view);

        }

        public void bind() {
            position = getLayoutPosition();
            // Subtracts one for the header row.
            dynamic = dynamics.get(position - 1);
            bindClickListener(position, itemView);


            // Must run before the setters below, which take the lists it builds from dynamic.
            prepareData();
            baseComment.setPosition(position);
            baseComment.setImageUrls(images);
            baseComment.setCommentBean(comments);
            baseComment.setDataBean(dynamic);
            baseComment.setListener(this);

            // Reads a static flag of AnchorDynmicsActivity, so every row follows whatever value
            // that flag holds at bind time.
            baseComment.setDeleteHide(AnchorDynmicsActivity.isMy);


        }

        /**
         * Makes fresh lists on every bind, so a recycled holder carries nothing over from its
         * previous dynamic.
         */
        private void prepareData() {
            hostDynamics = new ArrayList<>();

            images = new ArrayList<>();

            comments = new ArrayList<>();

            List<String> imageUrls = dynamic.getDynamicImg();

            List<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> commentBeen = dynamic.getComments();
            int size4 = commentBeen.size();
            if (size4 > 0) {
                // Copies the comments in reverse order, so [a, b, c] becomes [c, b, a].
                for (int i = size4 - 1; i >= 0; i--) {
                    comments.add(commentBeen.get(i));
                }

            }
            // Wraps each image URL string as a LocalMedia path for BaseCommentView.
            for (String s : imageUrls) {
                LocalMedia l = new LocalMedia();
                l.setPath(s);
                images.add(l);
            }

        }

        @Override
        public void onShareClick(View view, int position) {

            // A share tap goes to the HeaderClickListener set through setOnItemClickListener, as
            // onHeaderClick.
            shareClickListener.onHeaderClick(position);
        }

        @Override
        public void onPraiseClick(View view, int position) {

            // A praise tap goes to the HeaderLongClickListener set through
            // setHeaderLongClickListener.
            praiseClickListener.onHeaderLongClick(position);
        }

        /**
         * Delete taps are not forwarded.
         */
        @Override
        public void onDeleteClick(View view, int position) {

        }

        @Override
        public void onCommentLongClick(View view, int dPosition, int cPosition) {
            // Reaches the CommentLongClickListener set through setCommentLongClickListener.
            commentDoubleClickListener.onCommentLongClick(dPosition, cPosition);

        }

        @Override
        public void onCommentClick(View view, int position) {

        }

        @Override
        public void onHeaderClick(View view, int position) {

            // A header tap goes to the ShareClickListener set through setHeaderClickListener, as
            // onShareClick.
            headerClickListener.onShareClick(position);
        }

        @Override
        public void onHeaderLongClick(View view, int position) {

            // A header long press goes to the PraiseClickListener set through
            // setPraiseClickListener.
            headerLongClickListener.onPraiseClick(position);
        }

        @Override
        public void onCommentDoubleClick(View view, int dPosition, int cPosition) {
            // Reaches the CommentDoubleClickListener set through setCommentDoubleClickListener.
            commentLongClickListener.onCommentDoubleClick(dPosition, cPosition);
        }
    }

    public interface ShareClickListener {
        void onShareClick(int position);
    }

    public interface PraiseClickListener {
        void onPraiseClick(int position);
    }

    public interface CommentLongClickListener {
        void onCommentLongClick(int position, int cPosition);
    }

    public interface CommentDoubleClickListener {
        void onCommentDoubleClick(int position, int cPosition);
    }
    public interface HeaderLongClickListener {
        void onHeaderLongClick(int position);
    }
    public interface HeaderClickListener {
        void onHeaderClick(int position);
    }

    /**
     * Each field is named for a different event than its type. The setters pair them as
     * CommentViewHolder uses them, and all stay null until set, so each must be set before its tap
     * arrives.
     */
    private ShareClickListener headerClickListener;
    private PraiseClickListener headerLongClickListener;

    private CommentLongClickListener commentDoubleClickListener;
    private CommentDoubleClickListener commentLongClickListener;


    private HeaderLongClickListener praiseClickListener;
    private HeaderClickListener shareClickListener;
    public void setHeaderClickListener(ShareClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public void setPraiseClickListener(PraiseClickListener headerLongClickListener) {
        this.headerLongClickListener = headerLongClickListener;
    }
    public void setCommentLongClickListener(CommentLongClickListener commentDoubleClickListener) {
        this.commentDoubleClickListener = commentDoubleClickListener;
    }
    public void setCommentDoubleClickListener(CommentDoubleClickListener commentLongClickListener) {
        this.commentLongClickListener = commentLongClickListener;
    }

    public void setHeaderLongClickListener(HeaderLongClickListener praiseClickListener) {
        this.praiseClickListener = praiseClickListener;
    }
    public void setOnItemClickListener(HeaderClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }



}
