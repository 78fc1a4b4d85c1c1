/*
 * Holds the object of a reported user event in five string fields, each read and written through
 * its own plain getter and setter. The class has no logic or checks, so any value, null included,
 * is stored and returned exactly as given.
 */
package com.fenmevik.chinabluenews.push.gs;

/**
 * The object of a reported user event (share, collect): its id, name, link and channel.
 */
public class ReportBean {

    /**
     * Every field starts null and stays null until its setter runs, so readers of a partly filled
     * bean must handle null for any of the five.
     */
    private String selfObjectId;
    private String eventObjectName;
    private String eventLinkUrl;
    private String eventChannelClassId;
    private String eventChannelClassName;

    public String getSelfObjectId() {
        return selfObjectId;
    }

    public void setSelfObjectId(String selfObjectId) {
        this.selfObjectId = selfObjectId;
    }

    public String getEventObjectName() {
        return eventObjectName;
    }

    public void setEventObjectName(String eventObjectName) {
        this.eventObjectName = eventObjectName;
    }

    public String getEventLinkUrl() {
        return eventLinkUrl;
    }

    public void setEventLinkUrl(String eventLinkUrl) {
        this.eventLinkUrl = eventLinkUrl;
    }

    public String getEventChannelClassId() {
        return eventChannelClassId;
    }

    public void setEventChannelClassId(String eventChannelClassId) {
        this.eventChannelClassId = eventChannelClassId;
    }

    public String getEventChannelClassName() {
        return eventChannelClassName;
    }

    public void setEventChannelClassName(String eventChannelClassName) {
        this.eventChannelClassName = eventChannelClassName;
    }
}
