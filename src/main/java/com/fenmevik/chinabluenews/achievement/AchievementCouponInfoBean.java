/*
 * Carries the achievement gift response as a status string plus one DataDTO of boxed values, which
 * plain getters and setters read and write.
 */
package com.fenmevik.chinabluenews.achievement;

import java.io.Serializable;

/**
 * The gift for my achievements (getAchievementCouponInfo): my medal count, the coupon it buys, whether I
 * may claim it (exchangeStatus) or already did (hasExchange), and the claims left this year.
 */
public class AchievementCouponInfoBean implements Serializable {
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
         * Boxed Integer, so a field that was never set stays null, and unboxing it into an int
         * throws a NullPointerException; check before doing arithmetic.
         */
        private Integer activityId;
        private Integer couponActivityId;
        private Integer couponId;
        private Integer medalCount;
        /**
         * The claims left this year; null rather than 0 when it was never set.
         */
        private Integer exchangeSurplusNum;
        /**
         * Boxed like the counts: null is distinct from false, and a null value makes if
         * (getHasExchange()) throw a NullPointerException on unboxing.
         */
        private Boolean hasExchange;
        /**
         * The same null rule applies to the claim flag, so test it for null before using it as a
         * condition.
         */
        private Boolean exchangeStatus;

        public Integer getActivityId() {
            return activityId;
        }

        public void setActivityId(Integer activityId) {
            this.activityId = activityId;
        }

        public Integer getCouponActivityId() {
            return couponActivityId;
        }

        public void setCouponActivityId(Integer couponActivityId) {
            this.couponActivityId = couponActivityId;
        }

        public Integer getCouponId() {
            return couponId;
        }

        public void setCouponId(Integer couponId) {
            this.couponId = couponId;
        }

        public Integer getMedalCount() {
            return medalCount;
        }

        public void setMedalCount(Integer medalCount) {
            this.medalCount = medalCount;
        }

        public Integer getExchangeSurplusNum() {
            return exchangeSurplusNum;
        }

        public void setExchangeSurplusNum(Integer exchangeSurplusNum) {
            this.exchangeSurplusNum = exchangeSurplusNum;
        }

        public Boolean getHasExchange() {
            return hasExchange;
        }

        public void setHasExchange(Boolean hasExchange) {
            this.hasExchange = hasExchange;
        }

        public Boolean getExchangeStatus() {
            return exchangeStatus;
        }

        public void setExchangeStatus(Boolean exchangeStatus) {
            this.exchangeStatus = exchangeStatus;
        }
    }
}
