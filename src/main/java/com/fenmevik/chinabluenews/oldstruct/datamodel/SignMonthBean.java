/*
 * Carries one month of calendar data with per-day statuses, plus one derived method that counts
 * signed days. Callers can only read the fields, since the class declares getters and no setters.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

/**
 * One month of the sign-in calendar. A day's status: 1 not yet due, 2 signed, 3 missed,
 * 4 signed afterwards (make-up). startWeek is the weekday of the month's first day (1 = Sunday).
 */
public class SignMonthBean implements Serializable {
    private String status;
    private String msg;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private int month;
        private int currentMonth;
        private int startWeek;
        private int replenishNum;
        private int remainingReplenishNum;
        private String replenishExplain;
        private List<MonthlyCalendarInfoDTO> monthlyCalendarInfo;

        public int getMonth() {
            return month;
        }

        public int getCurrentMonth() {
            return currentMonth;
        }

        public int getStartWeek() {
            return startWeek;
        }

        public int getReplenishNum() {
            return replenishNum;
        }

        public int getRemainingReplenishNum() {
            return remainingReplenishNum;
        }

        public String getReplenishExplain() {
            return replenishExplain;
        }

        public List<MonthlyCalendarInfoDTO> getMonthlyCalendarInfo() {
            return monthlyCalendarInfo;
        }

        /**
         * Days signed this month, on the day or afterwards.
         */
        public int getCustomSignedTotalDay() {
            int count = 0;
            // A null list counts as zero signed days instead of failing.
            if (monthlyCalendarInfo != null) {
                for (MonthlyCalendarInfoDTO info : monthlyCalendarInfo) {
                    // Status is a boxed Integer, so the null check must come first; comparing null
                    // with 2 would unbox it and throw NullPointerException. Comparing with an int
                    // literal unboxes, so values are compared, not references. Example: statuses
                    // 2, 3, 4, null, 1 give a count of 2.
                    if (info.status != null && (info.status == 2 || info.status == 4)) {
                        // Entries are counted, not distinct days, so two entries for the same day
                        // both count.
                        count++;
                    }
                }
            }
            return count;
        }

        public static class MonthlyCalendarInfoDTO implements Serializable {
            /**
             * Both fields are boxed, so a missing day or status stays null instead of 0.
             */
            private Integer day;
            private Integer status;

            public Integer getDay() {
                return day;
            }

            public Integer getStatus() {
                return status;
            }
        }
    }
}
