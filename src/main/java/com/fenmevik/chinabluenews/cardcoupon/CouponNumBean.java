/*
 * Data holder for a coupon-count response: a status string and a DataDTO with three counts, all
 * held as strings.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import java.io.Serializable;

/**
 * How many card coupons I have (getCouponNum): all, not used, used.
 */
public class CouponNumBean implements Serializable {
    private String status;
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

    public static class DataDTO implements Serializable {
        /**
         * Counts arrive as text; Integer.parseInt throws NumberFormatException on null or
         * non-digit values, so guard before doing arithmetic. Nothing here checks that the total
         * equals not-used plus used.
         */
        private String allNum;
        private String notUsedNum;
        private String usedNum;

        public String getAllNum() {
            return allNum;
        }

        public void setAllNum(String allNum) {
            this.allNum = allNum;
        }

        public String getNotUsedNum() {
            return notUsedNum;
        }

        public void setNotUsedNum(String notUsedNum) {
            this.notUsedNum = notUsedNum;
        }

        public String getUsedNum() {
            return usedNum;
        }

        public void setUsedNum(String usedNum) {
            this.usedNum = usedNum;
        }
    }
}
