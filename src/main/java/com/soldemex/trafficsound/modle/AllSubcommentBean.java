package com.soldemex.trafficsound.modle;

public class AllSubcommentBean {
    private com.soldemex.trafficsound.modle.AllSubcommentBean.DataBean data;

    public com.soldemex.trafficsound.modle.AllSubcommentBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.AllSubcommentBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int allPages;
        private java.util.List<com.soldemex.trafficsound.modle.AllSubcommentBean.DataBean.CommentsBean> comments;

        public int getAllPages() {
            return allPages;
        }

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public java.util.List<com.soldemex.trafficsound.modle.AllSubcommentBean.DataBean.CommentsBean> getComments() {
            return comments;
        }

        public void setComments(java.util.List<com.soldemex.trafficsound.modle.AllSubcommentBean.DataBean.CommentsBean> comments) {
            this.comments = comments;
        }

        public static class CommentsBean {
            private java.lang.String userImg;
            private java.lang.String content;
            private java.lang.String nickName;
            private int praiseCount;
            private boolean isPraise;
            private java.lang.String toUserName;
            private java.lang.String time;
            private int id;

            public java.lang.String getUserImg() {
                return userImg;
            }

            public void setUserImg(java.lang.String userImg) {
                this.userImg = userImg;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.lang.String getNickName() {
                return nickName;
            }

            public void setNickName(java.lang.String nickName) {
                this.nickName = nickName;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public boolean getIsPraise() {
                return isPraise;
            }

            public boolean isIsPraise() {
                return isPraise;
            }

            public void setIsPraise(boolean isPraise) {
                this.isPraise = isPraise;
            }

            public java.lang.String getToUserName() {
                return toUserName;
            }

            public void setToUserName(java.lang.String toUserName) {
                this.toUserName = toUserName;
            }

            public java.lang.String getTime() {
                return time;
            }

            public void setTime(java.lang.String time) {
                this.time = time;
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
