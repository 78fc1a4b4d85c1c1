package com.soldemex.trafficsound.modle;

public class TitleRollBean {
    private com.soldemex.trafficsound.modle.TitleRollBean.DataBean data;

    public com.soldemex.trafficsound.modle.TitleRollBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.TitleRollBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<com.soldemex.trafficsound.modle.TitleRollBean.DataBean.MessagesBean> messages;
        private int time;

        public java.util.List<com.soldemex.trafficsound.modle.TitleRollBean.DataBean.MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(java.util.List<com.soldemex.trafficsound.modle.TitleRollBean.DataBean.MessagesBean> messages) {
            this.messages = messages;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public static class MessagesBean {
            private java.lang.String content;
            private java.lang.String newId;

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.lang.String getNewId() {
                return newId;
            }

            public void setNewId(java.lang.String newId) {
                this.newId = newId;
            }
        }
    }
}
