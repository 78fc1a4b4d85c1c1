package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

/**
 * One programme on the live channel's time line: start time and title.
 */
public class NewLivingCategoryInfo {

    private String time;
    private String title;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
