/*
 * Mutable carrier that ProgramAndUrlPresenter fills on a background thread with channel ids, a
 * path-rewrite pair, program lists, play-URL JSON and ref.
 */
package com.fenmevik.chinabluenews.looktv.Entity

class ProgramListAndUrlBean {
    var blueCoreChannelId: String? = null
    var formerPath: String? = null
    var currentPath: String? = null
    var todayProgramVo: List<TVLiveChannelListItem.LivePragramListBean>? = null
    var yesterdayLiveProgramItem: TVLiveChannelListItem.LivePragramListBean? = null
    var playUrlResult: String? = null
    var ref: String? = null

}
