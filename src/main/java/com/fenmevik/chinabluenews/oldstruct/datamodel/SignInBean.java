/*
 * Holds a status string and one data block of sign-in counters, stored as given and null or zero
 * until set.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class SignInBean implements Serializable {
    private String status;
    /**
     * Null until setData runs, so callers must check it before reading the counters.
     */
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The counters mix types. totalNum and isClockIn are strings, so they need parsing or a
     * comparison with equals. yearTotalNum and handledContinuousDay are ints, which read 0 when
     * never set.
     */
    public static class DataDTO implements Serializable {
        private String totalNum;
        private int yearTotalNum;
        private String isClockIn;
        private int handledContinuousDay;

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public int getYearTotalNum() {
            return yearTotalNum;
        }

        public void setYearTotalNum(int yearTotalNum) {
            this.yearTotalNum = yearTotalNum;
        }

        public String getIsClockIn() {
            return isClockIn;
        }

        public void setIsClockIn(String isClockIn) {
            this.isClockIn = isClockIn;
        }

        public int getHandledContinuousDay() {
            return handledContinuousDay;
        }

        public void setHandledContinuousDay(int handledContinuousDay) {
            this.handledContinuousDay = handledContinuousDay;
        }
    }
}
