/*
 * Holds a watch record that Gson reads back from shared preferences: a user id, a yyyy-MM-dd date,
 * and either a remaining progress or a retry flag.
 */
package com.tencent.liteav.demo.superplayer.interal;

/**
 * 本地保存的积分观看记录：用户、日期（yyyy-MM-dd）、剩余进度 0~1、是否需要重试领取
 */
public class IntegralRecordBean {

    private String userId;
    private String time;
    private float progress;
    private boolean requestRetry;

    /**
     * Leaves requestRetry false.
     */
    public IntegralRecordBean(String userId, String time, float progress) {
        this.userId = userId;
        this.time = time;
        this.progress = progress;
    }

    /**
     * Leaves progress at 0.
     */
    public IntegralRecordBean(String userId, String time, boolean requestRetry) {
        this.userId = userId;
        this.time = time;
        this.requestRetry = requestRetry;
    }

    public String getUserId() {
        return userId;
    }

    public String getTime() {
        return time;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isRequestRetry() {
        return requestRetry;
    }
}
