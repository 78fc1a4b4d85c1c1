/*
 * Binds each letter row: the name is prefixed by direction, then the content, the formatted time
 * and the reply button. mType decides the prefix and whether the button shows. The activity sets
 * it right after construction, before any data arrives.
 */
package com.fenmevik.chinabluenews.user_center.privateletter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.user_center.privateletter.bean.MessagePrivateLetterBean
import com.fenmevik.chinabluenews.utils.TimeUtil
import com.soldemex.trafficsound.R

/**
 * 描述 : 私信列表
 */

class PrivateLetterAdapter(data: List<MessagePrivateLetterBean.DataDTO>) : BaseQuickAdapter<MessagePrivateLetterBean.DataDTO, BaseViewHolder>(R.layout.item_private_letter, data) {
    /**
     * 0 means received letters, and any other value means sent.
     */
    var mType = 0

    override fun convert(helper: BaseViewHolder, item: MessagePrivateLetterBean.DataDTO?) {
        helper.setText(R.id.item_private_letter_nameId, "${if (mType == 0) "来自 " else "发给 "}${item!!.name}")
        helper.setText(R.id.item_private_letter_contentId, item.content)
        item.time?.let{
            // The time string must parse as "yyyy-MM-dd HH:mm:ss"; it is shown as "yyyy/MM/dd
            // HH:mm". A null time clears the view.
            helper.setText(R.id.item_private_letter_timeId, TimeUtil.TimeFormat13(TimeUtil.dateToStamp(it, "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm"))
        } ?: helper.setText(R.id.item_private_letter_timeId, "")
        // The reply button is hidden on received rows and shown otherwise. Registering it routes
        // its taps to the activity's child-click listener.
        helper.setGone(R.id.item_private_letter_replyId, mType == 0)
        helper.addOnClickListener(R.id.item_private_letter_replyId)
    }

    fun setType(type: Int) {
        mType = type
    }
}
