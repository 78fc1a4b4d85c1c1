/*
 * Feeds a RecyclerView with one header row followed by one row per comment. Position 0 always maps
 * to the header type and wraps the headerView passed to the constructor, while every later
 * position p shows comments.get(p - 1), so the item count is the comment count plus one. The
 * header holder paints its action icons from the shared pmMessage flags. Each comment holder
 * rebuilds its picture and reply lists on bind, hands them to a BaseCommentHuDongView, and
 * forwards that view's reply, toggle, praise and video events to listeners the caller registers
 * through the setters at the bottom.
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

public class PMAdapter extends BaseRecycleViewAdapter {


    /**
     * Supplies the like, collection, bad-appraise and share flags that the header reads on every
     * bind; changes to this object show only after position 0 is bound again.
     */
    private PMMessage pmMessage;
    /**
     * Created outside the adapter and wrapped as it is by the header holder, rather than inflated
     * from the parent.
     */
    private View headerView;

    /**
     * The two type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    final int headerViewType = 0X11;
    final int commentViewType = 0X12;

    /**
     * Public and shared with the holders, which index it with the layout position minus one.
     */
    public List<OpinionBean.DataBean.CommentBean> comments;

    private CommentListener commentListener;
    private PraiseListener praiseListener;

    public PMAdapter(Context context, List<OpinionBean.DataBean.CommentBean> comments, PMMessage pmMessage, View headerView) {
        super(context);
        this.pmMessage = pmMessage;
        this.headerView = headerView;
        this.comments = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type wraps the supplied headerView; the comment type inflates
        // base_comment_view_hudong and passes this adapter, so the holder can reach comments and
        // context.
        return viewType == headerViewType ? new PMHeaderViewHolder(headerView) : viewType == commentViewType ? new PMOpinionViewHolder(inflateItemView(parent, R.layout.base_comment_view_hudong), this) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof PMOpinionViewHolder) {
                PMOpinionViewHolder viewHolder = (PMOpinionViewHolder) holder;
                viewHolder.bind();
            } else if (holder instanceof PMHeaderViewHolder) {
                PMHeaderViewHolder viewHolder = (PMHeaderViewHolder) holder;
                viewHolder.bindState();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind, so it falls back to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            PMOpinionViewHolder viewHolder = (PMOpinionViewHolder) holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so four comments give the types 0x11, 0x12, 0x12, 0x12,
        // 0x12.
        if (position == 0) return headerViewType;
        else return commentViewType;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row; with an empty list only the header shows.
        return comments.size() + 1;
    }

    class PMHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dianzan)
        TextView tvDianzan;
        @BindView(R.id.tv_paizhuan)
        TextView tvPaizhuan;
        @BindView(R.id.tv_collection)
        TextView tvCollection;
        @BindView(R.id.tv_share)
        TextView tv_share;
        int position;

        public PMHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each icon is chosen from one pmMessage flag, with true selecting the active drawable;
         * for example, isZan true puts dzxz on tvDianzan and false puts dz.
         */
        void bindState() {
            position = getLayoutPosition();
            if (pmMessage.isShowDS()) {
            }
            boolean dianzan = pmMessage.isZan();           //判断是否已点赞
            int style = dianzan ? R.drawable.dzxz : R.drawable.dz;
            setIcon(style, tvDianzan);

            boolean shouchang = pmMessage.isAttention();           //判断是否已收藏
            int style2 = shouchang ? R.drawable.icon_favor : R.drawable.icon_favor_off;
            setIcon(style2, tvCollection);

            boolean chaping = pmMessage.isBadAppraise();
            int style3 = chaping ? R.drawable.pzxz : R.drawable.pz_off;
            setIcon(style3, tvPaizhuan);

            boolean share = pmMessage.isShare();       //判断是否分享过
            int stype4 = share ? R.drawable.fx : R.drawable.fx;
            setIcon(stype4, tv_share);
        }

        @OnClick(R.id.btn_ds)
        public void onDsClick() {

        }

        /**
         * Bounds are set first because setCompoundDrawables draws a drawable only within its own
         * bounds; the minimum size is used, and the icon goes in the top slot with the other three
         * slots cleared.
         */
        public void setIcon(int resId, TextView view) {
            Drawable drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Shows one comment and acts as the CommentActionListener for its BaseCommentHuDongView,
     * turning that view's events into calls on the adapter's listeners.
     */
    class PMOpinionViewHolder extends RecyclerView.ViewHolder implements CommentActionListener {
        OpinionBean.DataBean.CommentBean comment;
        List<OpinionBean.DataBean.CommentBean> spareList;
        List<OpinionBean.DataBean.CommentBean.ChildCommentBean> childComments;
        List<LocalMedia> medias;
        int position;
        Context context;

        PMAdapter adapter;

        @BindView(R.id.base_comment)
        BaseCommentHuDongView baseComment;

        public PMOpinionViewHolder(View itemView, PMAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = adapter.context;
            this.adapter = adapter;
        }

        public void bind() {
            position = getLayoutPosition();
            // Row 0 is the header, so layout position 3, for example, selects comments.get(2).
            comment = adapter.comments.get(position - 1);
            // Hands the row's position and view to the base adapter's bindClickListener before the
            // comment view is filled.
            adapter.bindClickListener(position, itemView);                                   // 设置点击事件
            // Must run before the setters below, which receive the lists it builds.
            prepareData();
            baseComment.setPosition(position);
            baseComment.setImageUrls(medias);
            baseComment.setCommentBean(childComments);
            baseComment.setDataBean(comment);
            baseComment.setListener(this);
        }

        private void prepareData() {
            // New lists on every bind, so a recycled holder does not carry another comment's
            // pictures or replies into this one.
            childComments = new ArrayList<>();
            medias = new ArrayList<>();
            spareList = new ArrayList<>();
            String[] pictures = comment.getPictures();
            List<OpinionBean.DataBean.CommentBean.ChildCommentBean> childComment = comment.getChildComment();
            childComments.addAll(childComment);
            // A null picture array leaves medias empty; otherwise each URL string becomes one
            // LocalMedia with that path, in array order.
            if (pictures != null) {
                for (int i = 0; i < pictures.length; i++) {
                    String picture = pictures[i];
                    LocalMedia localMedia = new LocalMedia(); //保存图片 合成一个集合
                    localMedia.setPath(picture);
                    medias.add(localMedia);
                }
            }
        }

        @Override
        public void onReplyClick(View view, int position) {
            // The position from the comment view counts the header row, hence the minus one.
            // commentListener must be set before a reply click, because it is called without a
            // null check.
            int id = comments.get(position - 1).getId();
            commentListener.onCommentClick(id);
        }

        @Override
        public void onItemMoved(View view, int formPosition, int toPosition) {

        }

        @Override
        public void onItemChanged(View view, int position, int key) {

        }

        @Override
        public void onPictureClick(View view, int position) {
        }

        @Override
        public void onVideoClick(View view, int position) {
            // A missing video becomes an empty uri extra, and the cast requires the holder's
            // context to be a BaseActivity.
            String video = comment.getVideo() == null ? "" : comment.getVideo();
            Intent intent = new Intent();
            intent.putExtra("uri", video);
            ((BaseActivity) context).navigateTo(VideoPlayActivity.class, intent);
        }

        @Override
        public void onToggleClick(View view, int position) {
            // Always reports the open state as true with the given position; toggleListener must
            // be set through setToggleListener first.
            toggleListener.onToggle(true, position);
        }

        @Override
        public void onPraiseClick(View view, int position) {               //点赞
            sendPraise(position);
        }

        @Override
        public void onShareClick(View view, int position) {

        }

        /**
         * Reports the bound comment's id and the given position to praiseListener, which must be
         * registered through setOnItemClickListener.
         */
        private void sendPraise(final int position) {
            boolean isZan = comment.getIsPraise() == 1;
            int articleId = comment.getId();
            String token = SharedPrefs.getValue("token") == null ? "" : (String) SharedPrefs.getValue("token");
            int userid = SharedPrefs.getInt("userid");
            praiseListener.onPraise(articleId, position);
        }

    }

    private ToggleListener toggleListener;

    public interface ToggleListener {
        void onToggle(boolean isOpen, int position);
    }

    public interface PraiseListener {
        void onPraise(int id, int position);
    }

    public interface CommentListener {
        void onCommentClick(int id);
    }

    public interface HeaderListener {

    }

    private HeaderListener headerListener;

    public void setHeaderListener(HeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Despite its name, this stores the praise listener that sendPraise calls.
     */
    public void setOnItemClickListener(PraiseListener onItemClickListener) {
        this.praiseListener = onItemClickListener;
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }
}
