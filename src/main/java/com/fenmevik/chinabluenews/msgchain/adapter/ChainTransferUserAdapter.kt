/*
 * Binds each fans or followers record to one list row: the name goes into the nickname text and
 * the user id, avatar and custom avatar skin URL go to the row's SkinAvatarView.
 */
package com.fenmevik.chinabluenews.msgchain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.ui.SkinAvatarView
import com.fenmevik.chinabluenews.user_center.bean.FansFollowers
import com.soldemex.trafficsound.R

class ChainTransferUserAdapter(data: List<FansFollowers.DataDTO>) :
    BaseQuickAdapter<FansFollowers.DataDTO, BaseViewHolder>(
        R.layout.item_chain_transfer_user, data
    ) {
    override fun convert(helper: BaseViewHolder, item: FansFollowers.DataDTO?) {
        // The item!! assertion throws if the adapter passes a null entry.
        helper.setText(R.id.item_chain_transfer_user_nickname, item!!.name)
        val avatar = helper.getView<SkinAvatarView>(R.id.item_chain_transfer_user_avatar)
        avatar.loadImage(item.userId, item.avatar, item.customAvatarSkinUrl,true)
    }
}
