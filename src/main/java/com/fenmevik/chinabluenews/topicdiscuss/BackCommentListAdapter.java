/*
 * Binds comment list items into item_back_comment_list rows. Each row gets an avatar with its skin
 * URL, a source label, the nickname, emoji-rendered content and a marker on the signed-in user's
 * own comments. The base adapter calls bindData for each position with its item, and
 * getItemViewType gives every item one row type.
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

public class BackCommentListAdapter extends BaseRecycleQuickAdapter<ListCommentBean.DataBean.ListBean> {

    private OnUserPullBlack onUserPullBlack;

    public BackCommentListAdapter(Context context, List<ListCommentBean.DataBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ListCommentBean.DataBean.ListBean item) {
        SkinAvatarView avatarview = ((SkinAvatarView)holder.getView(R.id.item_back_comment_list_avatorId));
        avatarview.loadImage(item.getUserId(), item.getAvatar(), item.getCustomAvatarSkinUrl(),true);
        // The source label is the part of creatTimeFormat from 来自 onward, so "10:20 来自网页" shows
        // "来自网页". An empty value, or one without 来自, gives -1 and hides the label, so substring is
        // never called with -1.
        int commentFromIndex = StringUtil.isEmpty(item.getCreatTimeFormat()) ? -1 : item.getCreatTimeFormat().indexOf("来自");
        TextView commentFromTextView = holder.getTextView(R.id.item_back_comment_list_sourceId);
        if(StringUtil.isEmpty(item.getCreatTimeFormat()) || commentFromIndex < 0 ){
            commentFromTextView.setVisibility(View.GONE);
        }else{
            commentFromTextView.setVisibility(View.VISIBLE);
            commentFromTextView.setText(item.getCreatTimeFormat().substring(commentFromIndex));
        }
        holder.getTextView(R.id.item_back_comment_list_nikenameId).setText(item.getNickname());
        holder.getTextView(R.id.item_back_comment_list_contentId).setText(PandaEmoTranslator.getInstance().makeEmojiSpannable(item.getContent()));
        // The marker shows only when someone is logged in and the item's user id equals the
        // current user id; when logged out it is always hidden.
        holder.setVisible(R.id.item_back_comment_list_mineId, NewsApplication.isLogin() ? (TextUtils.equals(item.getUserId(), NewsApplication.getmUserID()) ? true :false) : false);
    }


    @Override
    protected int getItemViewType(int position, ListCommentBean.DataBean.ListBean item) {
        // Every item returns the same layout id, so all rows share one layout.
        return R.layout.item_back_comment_list;
    }

    public void setOnUserPullBlack(OnUserPullBlack onUserPullBlack) {
        this.onUserPullBlack = onUserPullBlack;
    }

}
