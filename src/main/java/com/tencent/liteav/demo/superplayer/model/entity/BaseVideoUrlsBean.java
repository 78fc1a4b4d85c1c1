/*
 * One play address paired with its quality code type; it is Serializable, so instances can be
 * stored or passed with Java serialization.
 */
package com.tencent.liteav.demo.superplayer.model.entity;

import java.io.Serializable;

/**
 * 一路播放地址：码流类型（标清/高清/超清/蓝光）与地址
 */
public class BaseVideoUrlsBean implements Serializable {

    /**
     * Compared against the saved quality choice when VideoPopupRateType picks its default entry.
     */
    protected String codeType;
    protected String playUrl;
    /**
     * Defaults to 0 until set.
     */
    private int rateIndex;
    private String isVR;
    private String mediaType;

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getRateIndex() {
        return rateIndex;
    }

    public void setRateIndex(int rateIndex) {
        this.rateIndex = rateIndex;
    }

    public void setIsVR(String isVR) {
        this.isVR = isVR;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
