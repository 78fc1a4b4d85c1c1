/*
 * Pairs each list or detail view variant with two Android mipmap resource ids, one for the
 * selected state and one for the unselected state, read through getSelected and getUnSelected.
 */
package com.fenmevik.chinabluenews.bluemediamain.map;

import com.soldemex.trafficsound.R;

public enum OrderTypeIcon {

    /**
     * Each constant passes the selected-state icon first and the unselected one second, so
     * swapping the arguments swaps the images.
     */
    BLUE_MEDIA(R.mipmap.blue_ic_subscribed,R.mipmap.blue_ic_subscribe),
    BLUE_PLUS_MEDIA(R.mipmap.img_government_unconcern,R.mipmap.img_government_concern),
    VIDEO_NEWS(R.mipmap.video_news_ic_subscribed,R.mipmap.video_news_ic_subscribe),
    VIDEO_NEWS_EN(R.mipmap.video_news_ic_subscribed_en,R.mipmap.video_news_ic_subscribe_en),

    SHORT_VIDEO(R.mipmap.subscribe_selected,R.mipmap.subscribe_unselect),

    BLUE_MEDIA_PLUS_LIST(R.mipmap.blue_media_plus_subscribe_select,R.mipmap.blue_media_plus_subscribe_unselect),
    BLUE_MEDIA_PLUS_DETAIL(R.mipmap.goverment_subscribe,R.mipmap.goverment_unsubscribe),
    MY_SUBSCRIBE2(R.mipmap.my_subscribe_right_cancel,R.mipmap.my_subscribe_right_add),
    TV_CHANNEL(R.mipmap.ic_tv_channel_sub,R.mipmap.ic_tv_channel_unsub),
    TV_CHANNEL_SUBSCRIBLE(R.mipmap.tv_subscrible_list_sub,R.mipmap.tv_subscrible_list_unsub),
    MORNING_LIST_SUBSCRIBLE(R.mipmap.ic_morning_list_sub,R.mipmap.ic_morning_list_unsub),
    TV_CHANNEL_ZAN(R.mipmap.ic_tv_channel_zan,R.mipmap.theme_ic_tv_channel_unzan),

    ;

    private int selected,unSelected;

    public int getSelected() {
        return selected;
    }

    public int getUnSelected() {
        return unSelected;
    }

    /**
     * Runs once per constant when the enum class initialises, and with private fields and no
     * setters nothing outside the enum can change these ids.
     */
    OrderTypeIcon(int selected, int unSelected) {
        this.selected = selected;
        this.unSelected = unSelected;
    }
}
