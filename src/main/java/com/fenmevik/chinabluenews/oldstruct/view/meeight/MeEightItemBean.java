/*
 * Describes one entry of the list. MeEightAdapter switches on resource to pick the badge style. It
 * shows messageNum in the number badge and compares redPointIds with stored history to decide the
 * red dot. Title and the three URL fields are only stored and returned here.
 */
package com.fenmevik.chinabluenews.oldstruct.view.meeight;

import java.util.List;

public class MeEightItemBean {

    private int resource;
    private String title;

    private String nightImageUrl;
    private String imageUrl;
    private String blankUrl;

    private int messageNum;
    /**
     * May be null; the adapter treats null or empty as no red dot.
     */
    private List<String> redPointIds;
    public List<String> getRedPointIds() {
        return redPointIds;
    }

    public void setRedPointIds(List<String> redPointIds) {
        this.redPointIds = redPointIds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBlankUrl() {
        return blankUrl;
    }

    public void setBlankUrl(String blankUrl) {
        this.blankUrl = blankUrl;
    }

    public String getNightImageUrl() {
        return nightImageUrl;
    }

    public void setNightImageUrl(String nightImageUrl) {
        this.nightImageUrl = nightImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Sets only the resource; the other fields stay null or zero until their setters are called.
     */
    public MeEightItemBean(int resource) {
        this.resource = resource;
    }

    public MeEightItemBean() {

    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }
}
