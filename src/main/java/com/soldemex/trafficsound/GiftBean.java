package com.soldemex.trafficsound;

/**
 * A gift being sent in a live room: how many times in a row, and when last.
 */
public class GiftBean {

    private int times;
    private long lastSendTime;

    public GiftBean(int times, long lastSendTime) {
        this.times = times;
        this.lastSendTime = lastSendTime;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public long getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
    }
}
