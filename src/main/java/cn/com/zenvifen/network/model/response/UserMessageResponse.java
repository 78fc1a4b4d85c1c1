/*
 * Response whose data carries one link URL string; getData() and getLinkUrl() may each return
 * null.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class UserMessageResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String linkUrl;

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
