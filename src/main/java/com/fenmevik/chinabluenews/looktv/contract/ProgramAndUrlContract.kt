/*
 * Pairs a view and a presenter for loading one TV channel's program schedule and stream URLs. The
 * presenter takes a channel bean and answers through the view's single callback. On failure, that
 * callback receives null for every argument.
 */
package com.fenmevik.chinabluenews.looktv.contract

import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem
import com.fenmevik.chinabluenews.looktv.presenter.ProgramAndUrlPresenter
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean

interface ProgramAndUrlContract {
    interface View{
        fun setProgramAndUrlSuccess(todayProgramVo: List<TVLiveChannelListItem.LivePragramListBean>?, yesterdayLiveProgramItem: TVLiveChannelListItem.LivePragramListBean?, streams: ArrayList<ProgramAndUrlPresenter.M3u8Bean>?, blueCoreChannelId: String?, ref: String?)
    }

    interface Presenter{
        fun getProgramAndUrlData(bean: TvRadioChannelBean.DataBean.TvRadioChannelListBean?)
    }
}
