/*
 * Gson target for a claim response; callers treat the string code "200" with non-null data as
 * success and show data.points.
 */
package com.tencent.liteav.demo.superplayer.interal;

/**
 * 领取积分的返回：code 200 成功，35003 今日次数已达上限；data.points 为本次获得的积分
 */
public class PlayerIntegralNumBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int points;

        public int getPoints() {
            return points;
        }
    }
}
