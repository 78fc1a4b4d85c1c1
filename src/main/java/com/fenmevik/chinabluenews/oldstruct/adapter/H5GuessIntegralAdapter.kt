/*
 * Shows point amounts as selectable chips, highlighting the one at selectedPos, and lets callers
 * select by amount and read back the chosen amount.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil
import com.soldemex.trafficsound.R

class H5GuessIntegralAdapter(context: Context, list: List<String>) :
    BaseRecycleQuickAdapter<String>(context, list) {
    /**
     * -1 means nothing selected; setSelectedPos does not rebind rows, so the highlight changes
     * only when rows are bound again.
     */
    private var selectedPos = -1

    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: String?) {
        val selected = position == selectedPos

        holder!!.run {
            getTextView(R.id.item_h5_guess_integral_text)?.run {
                text = "${item}积分"
                setBackgroundResource(
                    if (selected) R.drawable.bg_h5_guess_integral_selected
                    else R.drawable.bg_h5_guess_integral_unselected
                )
                setTextColor(if (selected) Color.parseColor("#1E63FF") else Color.WHITE)
                // The sample "99999积分" is seven characters, so labels of up to seven share one
                // width and longer ones are sized to their own text; for "100积分" the sample is
                // measured, then 6dp is added.
                paint.measureText(if (text.length > 7) "${text}" else "99999积分").let {
                    layoutParams.width = (it + DisplayUtil.dp2px(mContext, 6f)).toInt()
                }

            }
        }
    }


    override fun getItemViewType(position: Int, t: String?): Int {
        return R.layout.item_h5_guess_integral
    }

    /**
     * 传入的是积分数额
     */
    fun setSelectedId(optionId: String) {
        try {
            getmData()?.let { d ->
                for (i in d.indices) {
                    // Compared as numbers, so "100" matches "100.0"; the first match wins, and a
                    // non-numeric value throws, ends the search and leaves the selection
                    // unchanged.
                    if (optionId.toDouble() == d[i].toDouble()) {
                        setSelectedPos(i)
                        return
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun getSelectedPos(): Int {
        return selectedPos
    }

    fun setSelectedPos(pos: Int) {
        selectedPos = pos
    }

    fun getSelectedIntegral(): String? {
        return try {
            // With no selection the index -1 throws, so this returns null.
            getmData()[selectedPos]
        } catch (e: Exception) {
            null
        }
    }

}
