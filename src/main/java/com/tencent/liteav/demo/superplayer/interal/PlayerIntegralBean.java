/*
 * Gson target for the limit-status response; a missing data object reads as not limited.
 */
package com.tencent.liteav.demo.superplayer.interal;

/**
 * 积分行为今日是否已达上限的返回
 */
public class PlayerIntegralBean {

    private DataBean data;

    public boolean isLimitPoints() {
        return data != null && data.isLimitPoints();
    }

    public static class DataBean {
        private boolean limitPoints;

        public boolean isLimitPoints() {
            return limitPoints;
        }
    }
}
