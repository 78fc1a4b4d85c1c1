/*
 * A plain holder of the target the AI routed to. Each field is a string with a getter and setter,
 * and the underscore names function_url and site_id are repeated in their accessor names.
 */
package com.fenmevik.chinabluenews.ai;

/**
 * The channel / function the AI routed a question to (labels answer): shown as a link.
 */
public class AiChannelInfo {
    /**
     * None of the six fields is checked or defaulted here, so any of them may be null when the
     * answer leaves it out.
     */
    private String channelId;
    private String channelType;
    private String keyword;
    private String function_url;
    private String site_id;
    private String desc;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getFunction_url() {
        return function_url;
    }

    public void setFunction_url(String function_url) {
        this.function_url = function_url;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
