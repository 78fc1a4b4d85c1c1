/*
 * Binds leaderboard rows, using a separate layout for items flagged isNoMoreData as a footer. Each
 * ranked row shows: a position image for adapter positions 0 to 2 and the rank text otherwise; the
 * nickname; the count with the win accuracy in smaller text; a points column only when
 * mIsIntegralGuess is true; and the avatar. The logged-in user's own row gets a highlighted
 * background.
 */
package com.fenmevik.chinabluenews.guess

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder
import com.fenmevik.chinabluenews.ui.SkinAvatarView
import com.soldemex.trafficsound.R

class SortGuessAdapter(
    context: Context?, data: MutableList<SortGuessBean.DataDTO>?,
    val mIsIntegralGuess: Boolean
) : BaseRecycleQuickAdapter<SortGuessBean.DataDTO>(context, data) {
    override fun getItemViewType(position: Int, item: SortGuessBean.DataDTO?): Int =
        if (item?.isNoMoreData == true)
            R.layout.item_my_sort_guess_no_more else R.layout.item_my_sort_guess

    override fun bindData(
        holder: RecyclerViewHolder?,
        position: Int,
        item: SortGuessBean.DataDTO?
    ) {
        // Footer items use their own layout and are not bound.
        if (item == null || item?.isNoMoreData == true) return
        // Text and background are reset first, because a recycled holder may still carry a
        // previous row's image or number.
        holder?.setText(R.id.sort, "")
        holder?.setBackgroundRes(R.id.sort, 0)
        // Images follow the adapter position, not item.rank, so the first three rows get them
        // whatever their rank values.
        when (position) {
            0 -> {
                holder?.setBackground(R.id.sort, R.mipmap.ic_sort_guess_1)
            }
            1 -> {
                holder?.setBackground(R.id.sort, R.mipmap.ic_sort_guess_2)
            }
            2 -> {
                holder?.setBackground(R.id.sort, R.mipmap.ic_sort_guess_3)
            }
            else -> {
                holder?.setText(R.id.sort, item.rank)
            }
        }

        holder?.setText(R.id.sort_user_name, item.nickName)

        //改变字体大小
        val ss = SpannableStringBuilder("${item.count}(${item.winAccuracy})")
        // Only the part after count is set to 10 dp. For example, with count "12" the text is
        // "12(x)" and the span covers "(x)", from index 2 to the end.
        ss.setSpan(
            AbsoluteSizeSpan(10, true),
            item.count.length,
            ss.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder?.setText(R.id.sort_user_number, ss)
        if (mIsIntegralGuess) {
            holder?.setVisible(R.id.sort_user_integral, true)
            holder?.setText(R.id.sort_user_integral, item.integral)
        } else {
            holder?.setVisible(R.id.sort_user_integral, false)
        }

        val header: SkinAvatarView = holder?.findViewById(R.id.sort_user_header) as SkinAvatarView
        header.setAvatarDefaultResourceId(R.mipmap.default_user_icon)
        header.loadImage(item.userId, item.avatar, item.customAvatarSkinUrl,true)

        // The user's own row is highlighted, and every other row is set back to white so a
        // recycled view does not keep the highlight.
        if (item.userId == NewsApplication.getmUserID()) {
            holder?.setBackgroundRes(R.id.sort_list_top, R.drawable.bg_guess_me)
        } else {
            holder?.setBackgroundRes(R.id.sort_list_top, com.rich.oauth.R.color.white)
        }
    }
}
