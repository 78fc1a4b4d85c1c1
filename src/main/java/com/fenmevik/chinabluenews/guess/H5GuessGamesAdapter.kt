/*
 * Binds one guess option per cell and highlights the single option at selectedPosition.
 * setSelectedId turns an option id into that index, and getSelectedId reads the id back. Neither
 * setter refreshes the list, so the caller must notify it afterwards. When guessStatus is 2, the
 * option whose id equals result is also marked.
 */
package com.fenmevik.chinabluenews.guess

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder
import com.fenmevik.chinabluenews.oldstruct.datamodel.GuessInfoBean
import com.soldemex.trafficsound.R

class H5GuessGamesAdapter(
    context: Context,
    list: List<GuessInfoBean.GamesInfoDTO>,
    var result:Int,
    var guessStatus:Int
    ) :
    BaseRecycleQuickAdapter<GuessInfoBean.GamesInfoDTO>(context, list) {


    /**
     * A value of -1 means no selection: no position matches it, so every cell draws as unselected.
     */
    private var selectedPosition = -1
    override fun bindData(
        holder: RecyclerViewHolder?, position: Int, item: GuessInfoBean.GamesInfoDTO?
    ) {
        // Selection is tracked by position, not by option id.
        val isItemSelected = position == selectedPosition


        holder?.getView<View>(R.id.item_h5_guess_games_text_root)?.setBackgroundResource(
            if(isItemSelected) {
                R.drawable.h5_guess_games_selected
            } else {
                R.drawable.h5_guess_games_unselected
            }
        )

        /**
         * 文字
         */
        holder?.getTextView(R.id.item_h5_guess_games_text)?.apply {

            text = item?.name
            val color = if (isItemSelected) "#FE2B12" else "#3B434E"
            setTextColor(Color.parseColor(color))

            val edit = this
            // The text size is reset to 15 before measuring, so a recycled cell does not keep a
            // shrunken size.
            textSize = 15f
            // lineCount is only known after layout, hence the delay. A name that wraps onto more
            // than one line drops to size 10 and is left-aligned.
            postDelayed({
                println("${edit.text}***********line count:${edit.lineCount}")
                if (edit.lineCount > 1) {
                    edit.textSize = 10f
                    edit.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                } else {
                    edit.textSize = 15f
                    edit.gravity = Gravity.CENTER
                }
            }, 200)
        }

        //选中项右下角的标示
        holder?.getImageView(R.id.guess_right_label)?.visibility =
            if (isItemSelected) View.VISIBLE else View.GONE
        // At status 2, an option id is parsed as an Int and compared with result to decide whether
        // it is the correct answer.
        if (guessStatus == 2) {
            val isFinallyRight = item?.id != null && item.id.toInt() == result
            //是否是最终正确选项
            holder?.getImageView(R.id.guess_right)?.visibility =
                if (isFinallyRight) View.VISIBLE else View.GONE
        }


        /**
         * 投票人数百分比
         */
        holder?.getTextView(R.id.item_h5_guess_games_percentage)?.apply {
            text = "${item!!.customPercentage}%"
            // INVISIBLE keeps the space taken, so cells line up whether or not a percentage shows.
            visibility = if (item.isCustomShowPercentage) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * 设置选中的位置
     */
    fun setSelectedPos(pos:Int) {
        selectedPosition = pos
    }

    /**
     * 设置选中的内容
     */
    fun setSelectedId(optionId:String) {
        try {
            getmData()?.apply {

                for (i in indices) {
                    // Ids are compared as numbers, so "3" and "3.0" match, and the first match
                    // wins. With no match, or an id that does not parse, the selection stays
                    // unchanged.
                    if (optionId.toDouble() == this[i].id.toDouble()) {
                        setSelectedPos(i)
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * 获得选中的位置
     */
    fun getSelectedPos() = selectedPosition

    /**
     * 获得选中的选项下标
     */
    fun getSelectedId():String? {
        return try {
             // An unset (-1) or out-of-range position throws, and the exception makes this return
             // null.
             getmData()[selectedPosition].id
        } catch (e:Exception) {
            null
        }
    }


    /**
     * Every row uses the same layout id as its view type.
     */
    override fun getItemViewType(position: Int, t : GuessInfoBean.GamesInfoDTO?) = R.layout.item_h5_guess_games
}
