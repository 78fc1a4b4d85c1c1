/*
 * Lists privacy options and shows a tick on the selected one. setSelectedPrivacy flags the items
 * whose privacy equals the given value and redraws every row.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.oldstruct.model.UserCenterPrivacyBean
import com.soldemex.trafficsound.R

class UserCenterPermissionSettingAdapter(data: List<UserCenterPrivacyBean>) : BaseQuickAdapter<UserCenterPrivacyBean, BaseViewHolder>(
    R.layout.item_user_center_permission_setting, data) {

    override fun convert(helper: BaseViewHolder, item: UserCenterPrivacyBean?) {

        helper.setVisible(R.id.selectedTag, item?.isSelected ?: false)
        helper.setText(R.id.text, item?.privacyStr)
    }

    /**
     * TextUtils.equals treats two nulls as equal, so passing null selects the items whose privacy
     * is null.
     */
    fun setSelectedPrivacy(privacy: String?){
        mData?.forEach {
            it.isSelected = TextUtils.equals(it.privacy, privacy)
        }

        notifyDataSetChanged()
    }


}
