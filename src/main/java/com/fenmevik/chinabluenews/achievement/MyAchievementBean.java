/*
 * Holds the badge-progress response: a status string and a list of DataDTO rows, one per badge,
 * with plain getters and setters.
 */
package com.fenmevik.chinabluenews.achievement;

import java.io.Serializable;
import java.util.List;

/**
 * My progress on each growth badge (queryMyAchievement): status 0 not lit, 1 to claim, 2 claimed.
 */
public class MyAchievementBean implements Serializable {
    private String status;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String medalId;
        /**
         * A primitive int, so a status that is never set stays 0, which reads the same as "not
         * lit".
         */
        private int status;
        private String collectTime;
        /**
         * count and setCount are boxed Integers that stay null when not set; unboxing them without
         * a check throws a NullPointerException.
         */
        private Integer count;
        private Integer setCount;

        public String getMedalId() {
            return medalId;
        }

        public void setMedalId(String medalId) {
            this.medalId = medalId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getSetCount() {
            return setCount;
        }

        public void setSetCount(Integer setCount) {
            this.setCount = setCount;
        }
    }
}
