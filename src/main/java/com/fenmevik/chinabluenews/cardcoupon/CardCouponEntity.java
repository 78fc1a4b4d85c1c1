/*
 * Data holder for a coupon-list response: a status, a message and a data object whose list has one
 * entry per coupon, with prize, validity and write-off fields. Every value is a String, and
 * nothing here parses or checks it. Each nested class is Serializable too, because Java
 * serialization of the whole object needs every reachable field type to be.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import java.io.Serializable;
import java.util.List;

/**
 * A page of my card coupons (getMyCouponList).
 */
public class CardCouponEntity implements Serializable {
    private String status;
    private String msg;
    /**
     * Any of these stays null when a response omits it; the getters return what is stored, with no
     * default.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given reference; the object is not copied.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null rather than empty when the list is absent, so check it before iterating.
         */
        private List<ActivityUserCouponVoListBean> activityUserCouponVoList;

        public List<ActivityUserCouponVoListBean> getActivityUserCouponVoList() {
            return activityUserCouponVoList;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through this bean.
         */
        public void setActivityUserCouponVoList(List<ActivityUserCouponVoListBean> activityUserCouponVoList) {
            this.activityUserCouponVoList = activityUserCouponVoList;
        }

        /**
         * One coupon in the list; the class is static, so it can be created without a
         * CardCouponEntity instance.
         */
        public static class ActivityUserCouponVoListBean implements Serializable {
            private String id;
            private String prizeName;
            private String prizeUrl;
            private String prizeDesc;
            private String prizeSource;
            /**
             * The receive and validity times are unparsed strings; this class neither parses nor
             * compares them.
             */
            private String receiveTime;
            private String exStartTime;
            private String endTime;
            /**
             * The write-off fields are strings, not numbers or booleans: "1".equals(1) is false,
             * so compare them against string values.
             */
            private String allowWriteOff;
            private String writeOffStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public String getPrizeUrl() {
                return prizeUrl;
            }

            public void setPrizeUrl(String prizeUrl) {
                this.prizeUrl = prizeUrl;
            }

            public String getPrizeDesc() {
                return prizeDesc;
            }

            public void setPrizeDesc(String prizeDesc) {
                this.prizeDesc = prizeDesc;
            }

            public String getPrizeSource() {
                return prizeSource;
            }

            public void setPrizeSource(String prizeSource) {
                this.prizeSource = prizeSource;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public String getExStartTime() {
                return exStartTime;
            }

            public void setExStartTime(String exStartTime) {
                this.exStartTime = exStartTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getAllowWriteOff() {
                return allowWriteOff;
            }

            public void setAllowWriteOff(String allowWriteOff) {
                this.allowWriteOff = allowWriteOff;
            }

            public String getWriteOffStatus() {
                return writeOffStatus;
            }

            public void setWriteOffStatus(String writeOffStatus) {
                this.writeOffStatus = writeOffStatus;
            }
        }
    }
}
