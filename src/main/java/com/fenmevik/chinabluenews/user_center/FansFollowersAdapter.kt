/*
 * Binds rows of a user list in which each row shows an avatar, a name and a follow-state button,
 * and tapping the title area opens that user's user center page. When type is "message", the row
 * also shows a time, a name and a divider line, and the follow button is hidden. Follow states 0
 * to 3 each map to an icon. A tap sends either a cancel or an add request, and on success the
 * item's status and icon are changed in place, without any adapter notify call.
 */
package com.fenmevik.chinabluenews.user_center

import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.ui.SkinAvatarView
import com.fenmevik.chinabluenews.user_center.bean.FansFollowers
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

/**
 * type is fixed for the adapter's lifetime. It decides which optional views show and how a
 * successful unfollow changes status.
 */
class FansFollowersAdapter(
    val type: String,
    data: MutableList<out FansFollowers.DataDTO>
) : BaseQuickAdapter<FansFollowers.DataDTO, BaseViewHolder>(R.layout.item_fans_follower, data) {

    override fun convert(helper: BaseViewHolder, item: FansFollowers.DataDTO?) {
        // Because type never changes per adapter, recycled rows never need these views hidden
        // again.
        if ("message" == type) {
            helper.setVisible(R.id.item_message_time_nameId, true)
            helper.setVisible(R.id.item_message_nameId, true)
            helper.setVisible(com.fenmevik.loadimage.R.id.line, true)
            helper.setText(R.id.item_message_time_nameId, item?.time)
        }

        // The cast throws if the layout's view with this id is not a SkinAvatarView.
        val avatarView = helper.getView<View>(R.id.item_message_comment_skinavatarId) as SkinAvatarView
        item?.let {
            val userId = item.userId
            val avatar = item.avatar
            val customAvatarSkinUrl = item.customAvatarSkinUrl
            val listItem = true
            avatarView.loadImage(userId, avatar, customAvatarSkinUrl, listItem)
        }

        helper.setText(R.id.item_message_comment_nameId, item?.name)

        val imageView = helper.getView<ImageView>(R.id.item_message_status_imgId)
        // The button is hidden on the current user's own row and in every message list.
        if (item?.userId == NewsApplication.getmUserID() || "message" == type) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            // A status outside 0 to 3 sets no new icon, so a recycled row keeps whatever image it
            // had before.
            when (item?.status) {
                0 -> imageView.setImageResource(R.mipmap.list_guanzhu3)
                1 -> imageView.setImageResource(R.mipmap.list_yiguang)
                2 -> imageView.setImageResource(R.mipmap.list_huiguang)
                3 -> imageView.setImageResource(R.mipmap.list_huxiang)
            }

            imageView.setOnClickListener {
                // Only items whose accountStatus is 1 react to taps; all other items ignore the
                // click.
                if (item?.accountStatus != 1) return@setOnClickListener
                val followedState = item?.status == 1
                val areFollowState = item?.status == 3
                // States 1 and 3 send a cancel request. Any other state sends an add request.
                if (followedState || areFollowState) {
                    // Only onSuccess is handled, so a failed request leaves both the status and
                    // the icon unchanged.
                    CztvHttpRequest.cancelConcern(item?.userId,object : JsonCallback<CztvHttpRequest.SimpleResponse>() {
                        override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                            ToastUtils.show(response?.body()?.msg)
                            // In followers and message lists, a successful cancel moves state 1 to
                            // 0 and state 3 to 2. In any other list it always sets state 2.
                            if (("followers" == type || "message" == type)) {
                                if (item?.status == 1) {
                                    item.status = 0
                                    imageView.setImageResource(R.mipmap.list_guanzhu3)
                                } else if (item?.status == 3) {
                                    item.status = 2
                                    imageView.setImageResource(R.mipmap.list_huiguang)
                                }
                            } else {
                                item?.status = 2
                                imageView.setImageResource(R.mipmap.list_huiguang)
                            }
                        }
                    })
                } else {
                    CztvHttpRequest.addUserConcern(item?.userId, object : JsonCallback<CztvHttpRequest.SimpleResponse>() {
                        override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                            ToastUtils.show(response?.body()?.msg)
                            // A successful add moves state 0 to 1 and state 2 to 3. From any other
                            // state, status and icon stay as they were.
                            if (item?.status == 0) {
                                item.status = 1
                                imageView.setImageResource(R.mipmap.list_yiguang)
                            } else if (item?.status == 2) {
                                item.status = 3
                                imageView.setImageResource(R.mipmap.list_huxiang)
                            }
                        }
                    })

                }
            }
        }
        val titleRoot = helper.itemView.findViewById<View>(R.id.tv_title_root)
        // The click navigates with the item's userId as user_id. mContext is the context held by
        // BaseQuickAdapter.
        titleRoot.setOnClickListener {
            ARouter.getInstance().build("/mine/cztv/user_center_activity")
                .withString("user_id", item?.userId)
                .navigation(mContext)
        }
    }
}
