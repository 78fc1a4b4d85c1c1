/*
 * Holds one user's step record for a date as plain getters and setters over five fields, with an
 * all-arguments constructor and an empty one. Nothing here computes or checks values, so callers
 * must keep the date string and both counts consistent.
 */
package com.fenmevik.chinabluenews.oldstruct.view.manager.soprts;

public class MyStepEntity {

    /**
     * Boxed Long, so unlike the int counts it can be null; the no-argument constructor leaves it
     * null.
     */
    private Long id;

    private String userId;

    /**
     * 预分析的计步器步数
     */
    private int preShuntStepCount;

    /**
     * 当前日期
     */
    private String stepDate;

    /**
     * 今日已分析的步数
     */
    private int todayStepCount;

    /**
     * Stores all five values as given; no count is checked for negatives.
     */
    public MyStepEntity(Long id, String userId, int preShuntStepCount,
            String stepDate, int todayStepCount) {
        this.id = id;
        this.userId = userId;
        this.preShuntStepCount = preShuntStepCount;
        this.stepDate = stepDate;
        this.todayStepCount = todayStepCount;
    }

    public MyStepEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPreShuntStepCount() {
        return this.preShuntStepCount;
    }

    public void setPreShuntStepCount(int preShuntStepCount) {
        this.preShuntStepCount = preShuntStepCount;
    }

    public String getStepDate() {
        return this.stepDate;
    }

    public void setStepDate(String stepDate) {
        this.stepDate = stepDate;
    }

    public int getTodayStepCount() {
        return this.todayStepCount;
    }

    public void setTodayStepCount(int todayStepCount) {
        this.todayStepCount = todayStepCount;
    }
}
