/*
 * Binds each wallpaper entry to one grid cell by loading its cover through GlideUtil into the
 * cell's image and writing its name.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.msgchain.bean.WallpaperListBean
import com.fenmevik.loadimage.image.GlideUtil
import com.soldemex.trafficsound.R

class MyWallPagerAdapter(data: List<WallpaperListBean.DataDTO>) :
    BaseQuickAdapter<WallpaperListBean.DataDTO, BaseViewHolder>(
        R.layout.item_my_wall_pager,
        data
    ) {

    /**
     * A null item passes a null cover and a null name to the loader and the text setter.
     */
    override fun convert(helper: BaseViewHolder, item: WallpaperListBean.DataDTO?) {
        GlideUtil.loadImage(
            mContext, item?.cover, helper.getView<ImageView>(
                R.id.item_my_wall_pager_img
            )
        )
        helper.setText(R.id.item_my_wall_pager_name, item?.name)
    }
}
