package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class MessageResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.MessageResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.MessageResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.MessageResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private int id;
            private sxq.Q1003 linkUrl;
            private java.util.List<cn.com.zenvifen.network.model.response.MessageResponse.DataBeanX.DataBean> data;
            private int total;
            private int messageState;
            private java.lang.String messageTitle;
            private java.lang.String pushDate;
            private java.lang.String messageContent;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public sxq.Q1003 getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(sxq.Q1003 linkUrl) {
                this.linkUrl = linkUrl;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.MessageResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.MessageResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getMessageState() {
                return messageState;
            }

            public void setMessageState(int messageState) {
                this.messageState = messageState;
            }

            public java.lang.String getMessageTitle() {
                return messageTitle;
            }

            public void setMessageTitle(java.lang.String messageTitle) {
                this.messageTitle = messageTitle;
            }

            public java.lang.String getPushDate() {
                return pushDate;
            }

            public void setPushDate(java.lang.String pushDate) {
                this.pushDate = pushDate;
            }

            public java.lang.String getMessageContent() {
                return messageContent;
            }

            public void setMessageContent(java.lang.String messageContent) {
                this.messageContent = messageContent;
            }
        }
    }
}
