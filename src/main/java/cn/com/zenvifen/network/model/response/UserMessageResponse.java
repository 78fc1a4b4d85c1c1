package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class UserMessageResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.UserMessageResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.UserMessageResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.UserMessageResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private sxq.Q554 linkUrl;

        public sxq.Q554 getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(sxq.Q554 linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
