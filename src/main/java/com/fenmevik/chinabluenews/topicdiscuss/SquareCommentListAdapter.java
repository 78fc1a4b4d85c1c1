/*
 * Fills item_square_comment_list rows from comment items. Each row gets an avatar drawn by
 * SkinAvatarView with the item's custom skin URL, a source label, the nickname, content with emoji
 * spans and a marker on the viewer's own comments. The base adapter calls bindData once per row,
 * and every item reports the same view type.
 */
package com.fenmevik.chinabluenews.topicdiscuss;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.List;

public class SquareCommentListAdapter extends BaseRecycleQuickAdapter<ListCommentBean.DataBean.ListBean> {

    private OnUserPullBlack onUserPullBlack;

    public SquareCommentListAdapter(Context context, List<ListCommentBean.DataBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ListCommentBean.DataBean.ListBean item) {
        SkinAvatarView avatarview = ((SkinAvatarView) holder.getView(R.id.item_square_comment_list_avatorId));
        avatarview.loadImage(item.getUserId(), item.getAvatar(), item.getCustomAvatarSkinUrl(), true);
        // Index of 来自 in creatTimeFormat, or -1 when the text is empty. The label shows from that
        // index to the end, so "昨天 来自手机" gives "来自手机", while -1 hides the label.
        int commentFromIndex = StringUtil.isEmpty(item.getCreatTimeFormat()) ? -1 : item.getCreatTimeFormat().indexOf("来自");
        TextView commentFromTextView = holder.getTextView(R.id.item_square_comment_list_sourceId);
        if (StringUtil.isEmpty(item.getCreatTimeFormat()) || commentFromIndex < 0) {
            commentFromTextView.setVisibility(View.GONE);
        } else {
            commentFromTextView.setVisibility(View.VISIBLE);
            commentFromTextView.setText(item.getCreatTimeFormat().substring(commentFromIndex));
        }
        holder.getTextView(R.id.item_square_comment_list_nikenameId).setText(item.getNickname());
        holder.getTextView(R.id.item_square_comment_list_contentId).setText(PandaEmoTranslator.getInstance().makeEmojiSpannable(item.getContent()));
        // Visible only for a logged-in user whose id matches the item's userId. TextUtils.equals
        // also counts two null ids as equal.
        holder.setVisible(R.id.item_square_comment_list_mineId, NewsApplication.isLogin() ? (TextUtils.equals(item.getUserId(), NewsApplication.getmUserID()) ? true : false) : false);


    }


    @Override
    protected int getItemViewType(int position, ListCommentBean.DataBean.ListBean item) {
        // The layout id also serves as the only view type.
        return R.layout.item_square_comment_list;
    }

    public void setOnUserPullBlack(OnUserPullBlack onUserPullBlack) {
        this.onUserPullBlack = onUserPullBlack;
    }

}
