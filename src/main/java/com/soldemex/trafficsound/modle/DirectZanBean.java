package com.soldemex.trafficsound.modle;

public class DirectZanBean {
    private com.soldemex.trafficsound.modle.DirectZanBean.DataBean data;

    public com.soldemex.trafficsound.modle.DirectZanBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.DirectZanBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isPraise;
        private java.lang.String praiseUsers;
        private java.util.List<com.soldemex.trafficsound.modle.DirectZanBean.DataBean.ChildCommentBean> childComment;
        private int praiseCount;

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public java.lang.String getPraiseUsers() {
            return praiseUsers;
        }

        public void setPraiseUsers(java.lang.String praiseUsers) {
            this.praiseUsers = praiseUsers;
        }

        public java.util.List<com.soldemex.trafficsound.modle.DirectZanBean.DataBean.ChildCommentBean> getChildComment() {
            return childComment;
        }

        public void setChildComment(java.util.List<com.soldemex.trafficsound.modle.DirectZanBean.DataBean.ChildCommentBean> childComment) {
            this.childComment = childComment;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public static class ChildCommentBean {
            private java.lang.String content;
            private int id;
            private java.lang.String userName;

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.lang.String getUserName() {
                return userName;
            }

            public void setUserName(java.lang.String userName) {
                this.userName = userName;
            }
        }
    }
}
