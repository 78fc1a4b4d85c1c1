/*
 * Holds one DataBean whose only field, count, is a String, so it needs parsing before use as a
 * number.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class RewardResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count;

        public String getCount() {
            return count;
        }
    }
}
