/*
 * Models a response whose data holds one int, isHaveSetOrNo. It reads 0 when absent, the same as
 * when 0 is sent.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HaveSetPreferResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isHaveSetOrNo;

        public int getIsHaveSetOrNo() {
            return isHaveSetOrNo;
        }
    }
}
