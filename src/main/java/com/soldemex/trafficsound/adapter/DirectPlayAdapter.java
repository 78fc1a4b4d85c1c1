/*
 * Shows a header view followed by one row per comment in a RecyclerView, so adapter position 0 is
 * the header and position n is comment n-1. The header holder wraps the view supplied to the
 * constructor and sets its action icons from the PMMessage flags. Each comment row fills a comment
 * view with the comment, its child comments and its pictures, and acts as that view's action
 * listener. Comment, reply and like actions go out through three listeners that the caller
 * registers with the setters.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound._interface.CommentActionListener;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.VideoPlayActivity;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.modle.OpinionBean;
import com.soldemex.trafficsound.modle.PMMessage;
import com.soldemex.trafficsound.widget.BaseCommentHuDongView;

import java.util.ArrayList;
import java.util.List;

public class DirectPlayAdapter extends BaseRecycleViewAdapter {
        /**
         * getItemViewType returns only these two ids, so each position maps to one of the two
         * branches in onCreateViewHolder.
         */
        final int headerViewType = 17;
        final int opinionViewType =18;
        public List<OpinionBean.DataBean.CommentBean> comments;
        private PMMessage message;
        private View headerView;
        private OnCommentClickListener headerListener;
        private OnReplyListener replyListener;
        private OnPraiseListener praiseListener;

    public DirectPlayAdapter(Context context, List<OpinionBean.DataBean.CommentBean> comments, PMMessage message, View headerView) {
        super(context);
        this.message = message;
        this.headerView = headerView;
        this.comments = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == headerViewType) {
            // The header holder wraps the view passed to the constructor rather than inflating a
            // new one.
            holder = new PMHeaderViewHolder(headerView);
        } else if(viewType == opinionViewType) {
            // The adapter is passed in so the holder can take its context.
            holder = new PMOpinionViewHolder(inflateItemView(parent, R.layout.base_comment_view_hudong),this);
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder != null) {
            if(holder instanceof PMOpinionViewHolder) {
                ((PMOpinionViewHolder) holder).bind();
            } else if(holder instanceof PMHeaderViewHolder) {
                ((PMHeaderViewHolder) holder).bind();
            }
        }
    }
    @Override
    public int getItemCount() {
        // Adds one item for the header: an empty comment list still gives 1 row, and 5 comments
        // give 6.
        return comments.size()+1;
    }
    @Override
    public int getItemViewType(int position) {
        return position==0?headerViewType:opinionViewType;
    }
    class PMOpinionViewHolder extends RecyclerView.ViewHolder implements  CommentActionListener{
        @BindView(R.id.base_comment)
        BaseCommentHuDongView baseComment;
        Context context;
        int position;
        OpinionBean.DataBean.CommentBean comment;
        List<OpinionBean.DataBean.CommentBean.ChildCommentBean> childComments;
        List<LocalMedia> pictures;
        List<OpinionBean.DataBean.CommentBean> unusedComments;
        DirectPlayAdapter adapter;

        public PMOpinionViewHolder(View view,DirectPlayAdapter adapter) {
            super(view);
            ButterKnife.bind(this,view);
            context = adapter.context;
            this.adapter = adapter;
        }

        public void bind() {
            position = getLayoutPosition();
            // Layout position 1 maps to comments index 0, because position 0 is the header.
            comment = comments.get(position-1);
            bindClickListener(position,itemView);
            prepareData();
            baseComment.setPosition(position);
            baseComment.setImageUrls(pictures);
            baseComment.setCommentBean(childComments);
            baseComment.setDataBean(comment);
            baseComment.setListener(this);
        }

        /**
         * Rebuilds the holder's child comment and picture lists from scratch on every bind, so a
         * recycled holder keeps nothing from the comment it showed before. Each picture path
         * becomes a LocalMedia with only its path set. A null picture array gives an empty list,
         * and two paths give two entries in the same order.
         */
        private void prepareData(){
            childComments = new ArrayList<>();
            pictures = new ArrayList<>();
            unusedComments = new ArrayList<>();
            String[] picturePaths = comment.getPictures();
            List<OpinionBean.DataBean.CommentBean.ChildCommentBean> childComment = comment.getChildComment();
            // getChildComment() must not return null, since addAll throws on a null collection.
            childComments.addAll(childComment);
            if(picturePaths != null){
                for(int i = 0;i<picturePaths.length;i++){
                    String path = picturePaths[i];
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    pictures.add(media);
                }
            }
        }
        @Override
        public void onCommentClick(View v, int position) {
            // The position from the comment view counts the header, so 1 is subtracted to find the
            // comment. The listener receives the comment id, not the position.
            int id = comments.get(position-1).getId();
            headerListener.onCommentClick(id);
        }

        @Override
        public void onVideoClick(View v, int position) {
            // A comment without a video passes an empty uri. The context must be a BaseActivity,
            // because it is cast to open the player screen.
            String uri = comment.getVideo()==null?"":comment.getVideo();
            Intent intent = new Intent();
            intent.putExtra("uri",uri);
            ((BaseActivity)context).navigateTo(VideoPlayActivity.class,intent);
        }

        @Override
        public void onReplyClick(View v, int position) {
            // Passes the row position from the comment view together with the id of the comment
            // this holder is bound to.
            replyListener.onReply(position,comment.getId());

        }
        @Override
        public void onShareClick(View v, int position) {
        }

        @Override
        public void onLikeClick(View v, int _position) {
            praise(_position);
        }

        private void praise(int position) {
            int isPraise = comment.getIsPraise();
            int id = comment.getId();
            if (SharedPrefs.getObject("token") != null) {
                SharedPrefs.getObject("token");
            }
            SharedPrefs.getString("userid");
            // Toggles the current state: a comment with isPraise 1 sends "2", and any other value
            // sends "1".
            String praiseType =  isPraise == 1 ? "2" : "1";
            // The id goes out as a string, and the position given to praise is forwarded
            // unchanged.
            praiseListener.onPraise(Integer.toString(id),praiseType,position);
        }

        @Override
        public void onReportClick(View v, int position) {
        }


        @Override
        public void onProgressChange(View view, int recordTime, int position) {
        }
        @Override
        public void onSeekChange(View v, int _max, int _position) {
        }
    }
    public void setOnCommentClickListener(OnCommentClickListener listener){
        headerListener = listener;
    }
    public void setOnReplyListener(OnReplyListener listener){
        replyListener = listener;
    }
    public void setOnPraiseListener(OnPraiseListener listener){
        praiseListener = listener;
    }
    public interface OnCommentClickListener{
        void onCommentClick(int commentId);
    }
    public interface OnReplyListener{
        void onReply(int position, int commentId);
    }
    public interface OnPraiseListener{
        void onPraise(String commentId,String praiseType,int position);
    }
        class PMHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dianzan)
        TextView tvDianzan;
        @BindView(R.id.tv_paizhuan)
        TextView tvPaizhuan;
        @BindView(R.id.tv_collection)
        TextView tv_collection;
        @BindView(R.id.tv_share)
        TextView tv_share;
        int position;
        public PMHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        void bind(){
            position = getLayoutPosition();
            // Each icon picks a selected or unselected drawable from its flag in the message,
            // while the share icon is the same in both cases.
            if (message.isZan()){
                setIconDrawable(R.drawable.dzxz,tvDianzan);
            }else{
                setIconDrawable(R.drawable.dz,tvDianzan);
            }
            if (message.isBadAppraise()){
                setIconDrawable(R.drawable.pzxz,tvPaizhuan);
            }else{
                setIconDrawable(R.drawable.pz_off,tvPaizhuan);
            }
            if (message.isAttention()){

                setIconDrawable(R.drawable.xing_b,tv_collection);
            }else{
                setIconDrawable(R.drawable.icon_favor_start_off,tv_collection);
            }
            if (message.isShare()){

            }else {
            }
            setIconDrawable(R.drawable.fx,tv_share);
        }
        @OnClick(R.id.btn_ds)
        public void onDsClick(){
        }
        public void setIconDrawable(int id, TextView tv) {
            // setBounds is needed because setCompoundDrawables draws with the drawable's current
            // bounds, unlike the WithIntrinsicBounds variant. The icon is placed above the text at
            // its minimum size.
            Drawable drawable= context.getResources().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, drawable, null, null);
        }
    }
}
