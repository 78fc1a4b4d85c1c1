/*
 * Response model of the exchange centre, nested three levels. The response wraps the user's data,
 * which holds one entry per exchange rule, and each entry holds its list of prizes. Points, times,
 * prices and statuses are all kept as Strings, so callers parse them. For example,
 * ExchangeTimerPresenter.excute multiplies the start and end times by 1000 and counts down to
 * them. Every nested class is Serializable too, which Java serialization of the outer object
 * requires.
 */
package com.fenmevik.chinabluenews.integral;

import java.io.Serializable;
import java.util.List;

/**
 * The exchange centre (getExchangeList): my points, the time window (epoch seconds) and, per rule,
 * the prizes to buy. hasChanged: this period's exchange was already used (whole activity or the rule);
 * isCouponRedeemable "2" already exchanged, "4" too few points, "5" sold out.
 */
public class ExchangeIntegralDao implements Serializable {
    /**
     * code, status and msg form the response envelope; nothing in this class checks them.
     */
    private String code;
    private String status;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The user's points and time window for the current period, plus one ActivityCouponlistDTO per
     * rule. activityCouponlist is null until set, so check it before iterating.
     */
    public static class DataDTO implements Serializable {
        /**
         * Points as text; parse before comparing with a prize's integral.
         */
        private String points;
        /**
         * ExchangeTimerPresenter hides its countdown when either time is empty. Long.parseLong
         * throws NumberFormatException on any other non-numeric value. Example: "1700000000"
         * becomes 1700000000000 ms.
         */
        private String startTime;
        private String endTime;
        private String lotteryDesc;
        private String lotteryBackGround;
        /**
         * Covers the whole activity, while each rule carries its own flag of the same name. Both
         * are read through hasChanged() and have no setter.
         */
        private boolean hasChanged;
        private List<ActivityCouponlistDTO> activityCouponlist;

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getLotteryDesc() {
            return lotteryDesc;
        }

        public void setLotteryDesc(String lotteryDesc) {
            this.lotteryDesc = lotteryDesc;
        }

        public String getLotteryBackGround() {
            return lotteryBackGround;
        }

        public void setLotteryBackGround(String lotteryBackGround) {
            this.lotteryBackGround = lotteryBackGround;
        }

        public boolean hasChanged() {
            return hasChanged;
        }


        public List<ActivityCouponlistDTO> getActivityCouponlist() {
            return activityCouponlist;
        }

        public void setActivityCouponlist(List<ActivityCouponlistDTO> activityCouponlist) {
            this.activityCouponlist = activityCouponlist;
        }

        /**
         * One exchange rule and the prizes it offers.
         */
        public static class ActivityCouponlistDTO implements Serializable {
            private String ruleId;
            private String ruleName;
            /**
             * Per-rule counterpart of the activity-wide flag. Either being true means this
             * period's exchange is used.
             */
            private boolean hasChanged;
            private List<CouponListDTO> couponList;

            public String getRuleId() {
                return ruleId;
            }

            public void setRuleId(String ruleId) {
                this.ruleId = ruleId;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public boolean hasChanged() {
                return hasChanged;
            }


            public List<CouponListDTO> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<CouponListDTO> couponList) {
                this.couponList = couponList;
            }

            public static class CouponListDTO implements Serializable {
                private String prizeId;
                private String prizeName;
                private String prizeUrl;
                private String actDesc;
                /**
                 * Points needed for this prize, as text.
                 */
                private String integral;
                /**
                 * A status code kept as text, not a boolean. Compare it with equals against codes
                 * such as "2", "4" or "5". == on Strings compares references and can fail even for
                 * equal text.
                 */
                private String isCouponRedeemable;

                public String getPrizeId() {
                    return prizeId;
                }

                public void setPrizeId(String prizeId) {
                    this.prizeId = prizeId;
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

                public String getActDesc() {
                    return actDesc;
                }

                public void setActDesc(String actDesc) {
                    this.actDesc = actDesc;
                }

                public String getIntegral() {
                    return integral;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public String getIsCouponRedeemable() {
                    return isCouponRedeemable;
                }

                public void setIsCouponRedeemable(String isCouponRedeemable) {
                    this.isCouponRedeemable = isCouponRedeemable;
                }
            }
        }
    }
}
