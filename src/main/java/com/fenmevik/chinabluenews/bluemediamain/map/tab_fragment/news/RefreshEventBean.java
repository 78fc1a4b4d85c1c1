package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

/**
 * Posted on "CHANGE_HEAD_ALPHA" while a column's header is pulled: the navigation bar of that column
 * (navigationId) fades to alpha.
 */
public class RefreshEventBean {

    private String navigationId;
    private float alpha;

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
