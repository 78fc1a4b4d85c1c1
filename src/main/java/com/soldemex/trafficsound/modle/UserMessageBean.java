package com.soldemex.trafficsound.modle;

public class UserMessageBean {
    private com.soldemex.trafficsound.modle.UserMessageBean.DataBean data;

    public com.soldemex.trafficsound.modle.UserMessageBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.UserMessageBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.UserMessageBean.DataBean.MessageBean> message;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.UserMessageBean.DataBean.MessageBean> getMessage() {
            return message;
        }

        public void setMessage(java.util.List<com.soldemex.trafficsound.modle.UserMessageBean.DataBean.MessageBean> message) {
            this.message = message;
        }

        public static class MessageBean {
            private java.lang.String content;
            private java.lang.String createTime;
            private int status;
            private boolean flag;
            private int id;

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.lang.String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(java.lang.String createTime) {
                this.createTime = createTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean getFlag() {
                return flag;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
