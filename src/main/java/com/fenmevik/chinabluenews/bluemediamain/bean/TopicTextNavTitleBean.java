package com.fenmevik.chinabluenews.bluemediamain.bean;

/**
 * The (up to three) headline titles fetched for one topic tab, kept so a tab shown again need not
 * wait for its request.
 */
public class TopicTextNavTitleBean {

    private String customFirst;
    private String customSecond;
    private String customThird;

    public String getCustomFirst() {
        return customFirst;
    }

    public void setCustomFirst(String customFirst) {
        this.customFirst = customFirst;
    }

    public String getCustomSecond() {
        return customSecond;
    }

    public void setCustomSecond(String customSecond) {
        this.customSecond = customSecond;
    }

    public String getCustomThird() {
        return customThird;
    }

    public void setCustomThird(String customThird) {
        this.customThird = customThird;
    }
}
