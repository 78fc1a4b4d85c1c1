/*
 * Holds one AI answer as a plain bean marked with kotlinx's Serializable annotation. Type and code
 * start at 0 and answersEnd at false, while message, service data, service ids and channel info
 * start null until their setters are called.
 */
package com.fenmevik.chinabluenews.ai;

import java.util.List;

import kotlinx.serialization.Serializable;

@Serializable
public class CommAIAnswerData {


    private Integer type = 0;
    private String message;
    private List<AiListData> serviceData;
    private String serviceIds;
    private AiChannelInfo channelInfo;

    public Integer getType() {
        return type;
    }

    public List<AiListData> getServiceData() {
        return serviceData;
    }

    public void setServiceData(List<AiListData> serviceData) {
        this.serviceData = serviceData;
    }

    public String getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
    }

    public AiChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(AiChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    private Integer code = 0;


    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stays false unless a caller sets it, so an answer built without it reads as not finished.
     */
    private boolean answersEnd = false;

    public boolean isAnswersEnd() {
        return answersEnd;
    }

    public void setAnswersEnd(boolean answersEnd) {
        this.answersEnd = answersEnd;
    }
}
