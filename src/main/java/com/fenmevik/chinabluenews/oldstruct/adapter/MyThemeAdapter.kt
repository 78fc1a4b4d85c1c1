/*
 * Shows the user's skins in a list with a check mark on one row, tracked by position in
 * selectedIndex. setSelectId maps a skin id to that position and calls setSelectedIndex, which
 * refreshes only the old and new rows. When no id matches in a non-empty list, the selection is
 * cleared.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean
import com.fenmevik.loadimage.image.GlideUtil
import com.soldemex.trafficsound.R

class MyThemeAdapter(data: ArrayList<SkinDataBean.DataDTO.AppSkinsDTO>) :
    BaseQuickAdapter<SkinDataBean.DataDTO.AppSkinsDTO, BaseViewHolder>(
        R.layout.item_theme_mine, data
    ) {

    /**
     * -1 means nothing is selected; any out-of-range value simply matches no row.
     */
    private var selectedIndex: Int = -1

    override fun convert(helper: BaseViewHolder, item: SkinDataBean.DataDTO.AppSkinsDTO?) {
        val avatar = helper.getView<ImageView>(R.id.item_theme_mine_img)
        val ivChecked = helper.getView<ImageView>(R.id.item_theme_mine_check)
        // Custom-default skins use a bundled drawable; all other skins load their cover image.
        if (item?.isCustomDef == 1) {
            avatar.setImageResource(R.drawable.my_theme_default )

        } else {
            // customPreLoadImageUrl remembers the cover last loaded for this item. An unchanged
            // cover takes the refreshImage path, while a new one is recorded and loaded with
            // loadImage.
            if (TextUtils.equals(item!!.cover, item.customPreLoadImageUrl)) {
                GlideUtil.refreshImage(mContext, item.cover, avatar)
            } else {
                item.customPreLoadImageUrl = item.cover
                GlideUtil.loadImage(mContext, item.cover, avatar)
            }
        }
        helper.setText(R.id.item_theme_mine_name, item?.name)
        ivChecked.setImageResource(
            if (selectedIndex == helper.layoutPosition) R.mipmap.checked_register_icon else R.mipmap.unchecked_register_icon
        )
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(index: Int, isRefresh: Boolean) {
        val preIndex = selectedIndex
        selectedIndex = index
        if (isRefresh) {
            // Only in-range positions are notified, so -1, or an old index beyond a shrunk list,
            // is skipped.
            if (preIndex > -1 && preIndex < mData.size) {
                notifyItemChanged(preIndex)
            }
            if (index > -1 && index < mData.size) {
                notifyItemChanged(index)
            }
        }
    }

    fun setSelectId(skinId: String?) {
        var isNull = false
        for (i in mData.indices) {
            if (TextUtils.equals(skinId, mData[i].id)) {
                setSelectedIndex(i, true)
                break
            }
            // isNull is set only when the last index is reached without a match; with an empty
            // list the loop never runs and the selection is left as it was.
            if (i == mData.size - 1) {
                isNull = true
            }
        }
        if (isNull) {
            val old = selectedIndex
            selectedIndex = -1
            if (old > -1 && old < mData.size) {
                notifyItemChanged(old)
            }
        }

    }
}
