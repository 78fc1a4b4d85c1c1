/*
 * Binds broadcast channel entries into rows showing a logo and a name, and makes the list repeat
 * without end. getItemCount reports Int.MAX_VALUE, while getItem and getItemViewType fold any
 * position back onto the real list with a modulo. A row is highlighted when its adapter position
 * equals the stored selection. Callers set the selection through setCurrentSelectPosition and must
 * refresh the rows themselves before the change shows.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter

import android.graphics.Color
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.bluemediamain.bean.VideoAreaBean
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView
import com.fenmevik.loadimage.image.GlideUtil
import com.soldemex.trafficsound.R

class VideoSubjectAdapter(data: List<VideoAreaBean.DataDTO.BroadcastChannelListDTO>, val navigationId:String) : BaseQuickAdapter<VideoAreaBean.DataDTO.BroadcastChannelListDTO, BaseViewHolder>(R.layout.item_video_subject_adapter, data) {
    private  var currentSelectPosition = 0
    override fun convert(helper: BaseViewHolder, item: VideoAreaBean.DataDTO.BroadcastChannelListDTO?) {
        val imageView = helper.getView<ImageView>(R.id.img)
        val textView = helper.getView<CustomSkinTextView>(R.id.text)
        val cardView = helper.getView<CardView>(R.id.cardView)

        GlideUtil.loadImage(mContext,item?.channelLogo,imageView)
        textView.setText(item?.channelName)

        // The comparison uses the raw, unwrapped position. With 5 channels, position 7 shows
        // data[2], but it is highlighted only when the selection is 7, not 2.
        if (currentSelectPosition==helper.adapterPosition){
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.color_3c78d7))
            textView.setSkinTextColorResource(R.color.color_3c78d7)
        }else{
            cardView.setCardBackgroundColor(Color.TRANSPARENT)
            textView.setSkinTextColorResource(R.color.theme_000000_with_c9cacc)
        }
        // Applies night-mode styling to the row, based on navigationId.
        NewsListNightUtils.setNavigationIdForNight(
            R.layout.item_video_subject_adapter,
            NewsListNightUtils.isCustomIsProhibit(false, navigationId),
            helper.itemView
        )
    }

    // Reports an effectively endless list; positions wrap around the real data
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    fun setCurrentSelectPosition(selectedPosition: Int) {
        currentSelectPosition = selectedPosition
    }

    override fun getItem(position: Int): VideoAreaBean.DataDTO.BroadcastChannelListDTO? {
        // The list must not be empty, because the modulo divides by data.size. For example,
        // position 12 over 5 items gives data[2].
        val pos = position % data.size
        if (data.size > pos) {
            return data[pos]
        }
        return null
    }

    override fun getItemViewType(position: Int): Int {
        try {
            // Wraps over the header rows plus the data. With 1 header and 4 items, position 12
            // becomes 12 % 5 = 2. The size is clamped to 1 so the modulo never divides by zero,
            // and any exception falls back to the unwrapped position.
            var size = headerLayoutCount + data.size
            if (size <= 0) {
                size = 1
            }
            return super.getItemViewType(position % size)
        } catch (e: Exception) {
        }

        return super.getItemViewType(position)
    }

}
