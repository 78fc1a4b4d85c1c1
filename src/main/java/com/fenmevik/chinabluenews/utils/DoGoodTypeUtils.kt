/*
 * Lists like-button styles as enum entries, each pairing an integer type code with two drawable
 * resource ids, unActivity for the unset state and activity for the set state, plus a third id in
 * notANum that most entries leave as 0. Callers read the ids straight from an entry, and the class
 * holds no other code.
 */
package com.fenmevik.chinabluenews.utils

import com.soldemex.trafficsound.R

class DoGoodTypeUtils {
    /**
     * type is not unique across entries: 4 is shared by NEWS_DETAIL0, LIVEROOM_DETAIL,
     * LIVEROOM_DETAILX_v and LIST_GOODX, so any code that matches entries on type alone cannot
     * tell these apart.
     */
    enum class DoGoodType(val type: Int, val unActivity: Int, val activity: Int, val notANum: Int) {
        SHORT_VIDEO0(0, R.mipmap.ic_shortvideo_unlike, R.mipmap.ic_shortvideo_like, 0),
        SHORT_VIDEO1(1, R.mipmap.short_video_1_n, R.mipmap.short_video_1_g, 0),
        SHORT_VIDEO2(2, R.mipmap.theme_short_video_2_n, R.mipmap.short_video_2_g, 0),
        SHORT_VIDEO3(3, R.mipmap.short_video_3_n, R.mipmap.short_video_3_g, 0),

        /**
         * One of only four entries with a nonzero notANum; the others use 0 there.
         */
        NEWS_DETAIL0(4, R.mipmap.theme_icon_unliken, R.mipmap.icon_like, R.mipmap.theme_icon_unlike),
        NEWS_DETAIL1(5, R.mipmap.theme_news_detail_1_n, R.mipmap.news_detail_1_g, 0),
        NEWS_DETAIL2(6, R.mipmap.theme_news_detail_2_n, R.mipmap.news_detail_2_g, 0),
        NEWS_DETAIL3(7, R.mipmap.theme_news_detail_3_n, R.mipmap.news_detail_3_g, 0),

        LIVEROOM_DETAIL(4, R.mipmap.theme_icon_unliken, R.mipmap.icon_like, R.mipmap.theme_icon_unlike),
        LIVEROOM_DETAIL1(9, R.mipmap.theme_news_detail_1_n, R.mipmap.news_detail_1_g, 0),
        LIVEROOM_DETAIL2(10, R.mipmap.theme_news_detail_2_n, R.mipmap.news_detail_2_g, 0),
        LIVEROOM_DETAIL3(11, R.mipmap.theme_news_detail_3_n, R.mipmap.news_detail_3_g, 0),
        LIVEROOM_DETAILX_v(4, R.mipmap.item_hot_play_rank_liked_w, R.mipmap.icon_like, R.mipmap.item_hot_play_rank_unlike_w),
        LIVEROOM_DETAILH_v(9, R.mipmap.liveroom_v_h, R.mipmap.news_detail_1_g, 0),
        LIVEROOM_DETAILJ_v(10, R.mipmap.liveroom_v_j, R.mipmap.news_detail_2_g, 0),
        LIVEROOM_DETAILZ_v(11, R.mipmap.liveroom_v_z, R.mipmap.news_detail_3_g, 0),

        LIST_GOODX(4, R.mipmap.item_hot_play_rank_liked, R.mipmap.icon_like, R.mipmap.item_hot_play_rank_unlike),
        LIST_GOODH(12, R.mipmap.list_praise4, R.mipmap.list_praise4_1, 0),
        LIST_GOODJ(13, R.mipmap.list_praise2, R.mipmap.list_praise2_1, 0),
        LIST_GOODZ(14, R.mipmap.list_praise3, R.mipmap.list_praise3_1, 0),
        /**
         * Reuses type 5, the same code as NEWS_DETAIL1, while the other audio entries take 15 to
         * 17.
         */
        SHORT_AUDIO0(5, R.mipmap.ic_audio_zan, R.mipmap.ic_audio_zaned, 0),
        SHORT_AUDIO1(15, R.mipmap.short_video_1_n, R.mipmap.short_video_1_g, 0),
        SHORT_AUDIO2(16, R.mipmap.theme_short_video_2_n, R.mipmap.short_video_2_g, 0),
        SHORT_AUDIO3(17, R.mipmap.short_video_3_n, R.mipmap.short_video_3_g, 0)
    }
}
