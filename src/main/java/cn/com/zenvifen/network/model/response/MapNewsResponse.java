package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class MapNewsResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.MapNewsResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.MapNewsResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.MapNewsResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.MapNewsResponse.DataBean.MessagesBean> messages;

        public java.util.List<cn.com.zenvifen.network.model.response.MapNewsResponse.DataBean.MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(java.util.List<cn.com.zenvifen.network.model.response.MapNewsResponse.DataBean.MessagesBean> messages) {
            this.messages = messages;
        }

        public static class MessagesBean {
            private java.lang.String content;
            private sxq.Q1116 linkUrl;

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public sxq.Q1116 getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(sxq.Q1116 linkUrl) {
                this.linkUrl = linkUrl;
            }
        }
    }
}
