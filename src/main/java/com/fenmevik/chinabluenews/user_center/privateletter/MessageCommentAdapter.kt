/*
 * Binds each comment-notification record to an item_message_comment row showing the name, an
 * action line with time, the skin avatar and a thumbnail. The text and the avatar source depend on
 * accountStatus and commentType.
 */
package com.fenmevik.chinabluenews.user_center.privateletter

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.ui.SkinAvatarView
import com.fenmevik.chinabluenews.user_center.privateletter.bean.BehaviorListBean
import com.fenmevik.loadimage.image.GlideUtil
import com.soldemex.trafficsound.R

class MessageCommentAdapter(data: List<BehaviorListBean.DataDTO>) :
    BaseQuickAdapter<BehaviorListBean.DataDTO, BaseViewHolder>(R.layout.item_message_comment, data) {

    override fun convert(helper: BaseViewHolder, item: BehaviorListBean.DataDTO?) {
        // An accountStatus of "0" marks a deregistered user. The name is replaced with a
        // placeholder and the avatar is loaded from userId alone, with no URLs. The item is
        // assumed non-null.
        val isCancel = TextUtils.equals("0", item!!.accountStatus)
        helper
            .setText(R.id.item_message_comment_nameId, if (isCancel) "此用户已注销" else item.name)
            .setText(
                R.id.item_message_comment_contentId,
                "${if ((item.commentType
                        ?: 0) == 1
                ) "评论了你的作品" else "回复了你的评论"}·${item.time}"
            )
        val skinAvatarView = helper.getView<View>(R.id.item_message_comment_skinavatarId) as SkinAvatarView
        if (isCancel) {
            skinAvatarView.loadImage(item.userId,null,null,true)
        }else{
            skinAvatarView.loadImage(item.userId,item.avatar,item.customSkinAvatarUrl,true)
        }
        GlideUtil.loadImage(mContext, item.thumbnail, helper.getView(R.id.item_message_comment_imgId))
    }
}
