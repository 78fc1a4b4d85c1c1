package com.fenmevik.chinabluenews.push.gs;

/**
 * The user events reported to the statistics SDK: event id and event name.
 */
public enum GsEventItem {
    CLICK_APP_START("A0001", "启动APP"),
    CLICK_NAVIGATION("A0002", "点击底部导航"),
    CLICK_SEARCH("A0003", "点击搜索"),
    CLICK_CHANGE_CHANNEL("A0004", "点击切换频道"),
    CLICK_NEWS_LIST("A0005", "点击新闻列表"),
    STAY_TIME_NEWS_LIST("A0006", "频道停留时长"),
    STAY_TIME_PAGE("A0007", "详情页停留时长"),
    CLICK_SERVICE("A0008", "点击服务"),
    STAY_TIME_SERVICE_PAGE("A0009", "服务页停留时长"),
    CLICK_PUSH_MESSAGE("A0010", "点击推送消息"),
    CLICK_CONFIRM_COLLECT("A0024", "收藏"),
    CLICK_CANCEL_COLLECT("A0025", "取消收藏"),
    CLICK_COPY_LINK("A0026", "复制链接"),
    CLICK_COMMENT_DELETE("A0027", "删除评论");

    private final String key;
    private final String value;

    GsEventItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The event name of an event id, "" for an unknown id.
     */
    public static String getValue(String key) {
        for (GsEventItem item : values()) {
            if (item.key.equals(key)) {
                return item.value;
            }
        }
        return "";
    }
}
