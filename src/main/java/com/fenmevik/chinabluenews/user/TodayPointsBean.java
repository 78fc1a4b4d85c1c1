/*
 * Holds the response code and the user's total and today's points as strings, with a helper that
 * writes today's change with its sign.
 */
package com.fenmevik.chinabluenews.user;

import java.io.Serializable;

/**
 * My points in total and today's change (getTodayPointsInfo).
 */
public class TodayPointsBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String points;
        private String todayPoints;

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getTodayPoints() {
            return todayPoints;
        }

        public void setTodayPoints(String todayPoints) {
            this.todayPoints = todayPoints;
        }

        /**
         * Today's change as shown, with its sign: "+12", "-5", "0".
         */
        public String getCustomTodayChange() {
            // Null or empty counts as no change.
            if (todayPoints == null || todayPoints.isEmpty()) return "0";
            // A leading minus or the exact text "0" is returned as it is; anything else gets a
            // plus sign, so "12" becomes "+12".
            return todayPoints.startsWith("-") || "0".equals(todayPoints) ? todayPoints : "+" + todayPoints;
        }
    }
}
