package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

/**
 * Posted on "NEW_BLUE_COLUMN_LIST_AUTOSCROLL" when a column list is shown or hidden: the rows of
 * that column (navigationId) start (1) or stop (2) their carousels.
 */
public class AutoScrollStatusBean {

    private String navigationId;
    private boolean visible;
    private int autoScrollStatus;

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getAutoScrollStatus() {
        return autoScrollStatus;
    }

    public void setAutoScrollStatus(int autoScrollStatus) {
        this.autoScrollStatus = autoScrollStatus;
    }
}
