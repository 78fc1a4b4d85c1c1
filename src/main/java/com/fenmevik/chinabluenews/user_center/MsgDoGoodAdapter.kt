/*
 * Binds a list of like notifications to rows. Each row shows the liker's avatar and name, a
 * thumbnail of the liked work, and a caption that joins a fixed phrase with the time. Tapping a
 * row opens that work: a minimal content entity is built from the item's type and pubId and handed
 * to the shared news launcher. Rows are recycled by BaseQuickAdapter, which calls convert once for
 * each bind.
 */
package com.fenmevik.chinabluenews.user_center

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.ui.SkinAvatarView
import com.fenmevik.chinabluenews.user_center.bean.FansFollowers
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils
import com.fenmevik.loadimage.image.GlideUtil
import com.soldemex.trafficsound.R
import android.view.View

class MsgDoGoodAdapter(
    data: List<FansFollowers.DataDTO>,
    userId: String
) :
    BaseQuickAdapter<FansFollowers.DataDTO, BaseViewHolder>(R.layout.item_msg_do_good, data) {
    val userId: String

    init {
        this.userId = userId
    }

    /**
     * The view holder may be recycled, so each call writes every field and replaces the click
     * listener from the previous bind.
     */
    override fun convert(helper: BaseViewHolder, item: FansFollowers.DataDTO?) {
        helper.setVisible(R.id.item_message_nameId, true)
        val viewById = helper.getView<View>(R.id.item_message_comment_skinavatarId)
        // Views are only filled for a non-null item; for a null item the click listener does
        // nothing.
        if (item != null) {
            (viewById as SkinAvatarView).loadImage(
                item.userId,
                item.avatar,
                item.customAvatarSkinUrl,
                true
            )
            helper.setText(R.id.item_message_comment_nameId, item.name)
            // GlideUtil loads the thumbnail URL into the status image using the adapter's
            // mContext.
            GlideUtil.loadImage(
                mContext, item.thumbnail,
                helper.getView<ImageView>(R.id.item_message_status_imgId)
            )
            // The caption is the fixed phrase, a separator dot and the time, for example time
            // "10:30" gives "点赞了你的作品·10:30".
            helper.setText(R.id.item_message_nameId, "点赞了你的作品·" + item.time)
        }
        helper.itemView.setOnClickListener { v: View? ->
            if (item != null) {
                // Only newsType and pubId are set, so StartNewsActivity has just these two fields
                // to choose which screen to open.
                val contentBean = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
                contentBean.newsType = item.type
                contentBean.pubId = item.pubId
                StartNewsActivityUtils.StartNewsActivity(mContext, contentBean)
            }
        }
    }
}
