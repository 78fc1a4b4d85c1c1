/*
 * Holds what the background play notification displays and opens, as a plain mutable holder with
 * no validation. Each getter returns exactly what its setter stored, and fields never set keep the
 * Java defaults (0 for type, false for isProvince, null for the strings).
 */
package com.fenmevik.chinabluenews.service;

/**
 * What the background play notification shows and opens: the item (pubId, title, channel, logo),
 * its kind (ControlManager.TYPE_BROADCAST/TYPE_AUDIO/TYPE_IM), and for live rooms their mode and
 * VIP flag.
 */
public class PlayServiceInformation {

    private int type;
    private String pubId;
    private String title;
    private String channelName;
    private String logo;
    private boolean isProvince;
    /**
     * customMode and vip only matter for live rooms; for other types they can stay null.
     */
    private String customMode;
    private String vip;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean getIsProvince() {
        return isProvince;
    }

    public void setIsProvince(boolean isProvince) {
        this.isProvince = isProvince;
    }

    public String getCustomMode() {
        return customMode;
    }

    public void setCustomMode(String customMode) {
        this.customMode = customMode;
    }

    /**
     * Returns the stored String, not a boolean, despite the is-prefix, so its text has to be
     * compared to decide VIP status.
     */
    public String isVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
