package com.fenmevik.chinabluenews.user_center.bean;

import java.io.Serializable;

/**
 * How many growth badges a user has lit, of all there are.
 */
public class AchievementCountBean implements Serializable {
    private int count;
    private int total;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
