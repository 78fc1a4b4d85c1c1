/*
 * Binds each of the user's guess records to one row layout. The title and a start-to-end time
 * range come from the record's configJson. A colored result label is chosen from three inputs: the
 * guess status, the user's win flag, and whether the activity scores guesses in points. The
 * hosting screen sets points mode through isIntegralGuess, and bindData reads that flag for every
 * row it binds, so the flag must be set before the rows are notified.
 */
package com.fenmevik.chinabluenews.guess

import android.content.Context
import android.graphics.Color
import android.view.View

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder
import com.fenmevik.chinabluenews.oldstruct.datamodel.MyH5GuessBean
import com.fenmevik.chinabluenews.utils.TimeUtil
import com.soldemex.trafficsound.R

class MyH5GuessAdapter(
    context: Context?,
    data: MutableList<MyH5GuessBean.DataDTO.UserGuessListDTO>?
) : BaseRecycleQuickAdapter<MyH5GuessBean.DataDTO.UserGuessListDTO>(context, data) {

    /**
     * Points mode. When false, a win shows the plain win label with no points amount.
     */
    private var mIsIntegralGuess = false

    fun isIntegralGuess(isIntegralGuess: Boolean) {
        mIsIntegralGuess = isIntegralGuess
    }

    /**
     * Every item uses the same layout, so the layout id serves as the only view type.
     */
    override fun getItemViewType(position: Int, item: MyH5GuessBean.DataDTO.UserGuessListDTO?): Int =
        R.layout.item_my_h5_guess

    override fun bindData(
        holder: RecyclerViewHolder?,
        position: Int,
        item: MyH5GuessBean.DataDTO.UserGuessListDTO?
    ) {
        item?.configJson?.let {
            holder?.setText(R.id.item_my_h5_guess_title, it.title)

            val startS = TimeUtil.dateToStamp(it.startTime, "yyyy-MM-dd HH:mm:ss")
            val startTime =
                TimeUtil.stampToDate(startS.toString(), "yyyy.MM.dd HH:mm")

            val endS = TimeUtil.dateToStamp(it.endTime, "yyyy-MM-dd HH:mm:ss")
            val endTime =
                TimeUtil.stampToDate(endS.toString(), "MM.dd HH:mm")

            holder?.setText(R.id.item_my_h5_guess_start_time, "$startTime-$endTime")
        }

        item?.userJson?.let {
            // The label is handled only for items with userJson. A null holder or text view ends
            // the block through return@let.
            val tv = holder?.getTextView(R.id.item_my_h5_guess_result) ?: return@let
            tv?.visibility = View.VISIBLE
            // Status 2 leads to the win, pending and not-won branches. Any other status is
            // labelled as in progress.
            if (item.configJson.guessStatus == 2) {
                if (it.isCustomWin) {
                    //获胜
                    if (mIsIntegralGuess)
                        // In points mode, a reward of 0 is shown as still being calculated rather
                        // than as a win of zero points.
                        if (item.userJson.reallyRewardsIntegral == 0L)
                            tv?.text = "积分奖励计算中"
                        else
                            tv?.text = "获胜+${item.userJson.reallyRewardsIntegral}积分"
                    else tv?.text = "获胜"
                    tv?.setTextColor(Color.parseColor("#FF441D"))
                } else if (item.configJson!!.result == -1) {
                    //即将公布结果
                    if (mIsIntegralGuess)
                        // Reached when the user has not won and result is -1, meaning the outcome
                        // is not yet published. In points mode the text says the result is being
                        // calculated.
                        tv?.text = "竞猜结果计算中"
                    else
                        tv?.text = "竞猜结果即将公布"
                    tv?.setTextColor(Color.parseColor("#507BD0"))
                } else {
                    //未获胜
                    tv?.text = "未获胜"
                    tv?.setTextColor(Color.parseColor("#3B434E"))
                }
            } else {
                //进行中
                tv?.text = "进行中"

                tv?.setTextColor(Color.parseColor("#507BD0"))
            }
        }
    }
}
