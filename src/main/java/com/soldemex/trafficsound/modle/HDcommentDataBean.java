package com.soldemex.trafficsound.modle;

public class HDcommentDataBean {
    private com.soldemex.trafficsound.modle.HDcommentDataBean.DataBean data;

    public com.soldemex.trafficsound.modle.HDcommentDataBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.HDcommentDataBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<com.soldemex.trafficsound.modle.HDcommentDataBean.DataBean.CommentsBean> comments;
        private int allPages;

        public java.util.List<com.soldemex.trafficsound.modle.HDcommentDataBean.DataBean.CommentsBean> getComments() {
            return comments;
        }

        public void setComments(java.util.List<com.soldemex.trafficsound.modle.HDcommentDataBean.DataBean.CommentsBean> comments) {
            this.comments = comments;
        }

        public int getAllPages() {
            return allPages;
        }

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public static class CommentsBean {
            private java.lang.String nickName;
            private java.lang.String content;
            private java.lang.String time;
            private int praiseCount;
            private boolean isPraise;
            private java.lang.String userImg;
            private int id;
            private boolean praise;
            private java.lang.String toUserName;
            private sxq.Q829 commentCount;

            public java.lang.String getNickName() {
                return nickName;
            }

            public void setNickName(java.lang.String nickName) {
                this.nickName = nickName;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.lang.String getTime() {
                return time;
            }

            public void setTime(java.lang.String time) {
                this.time = time;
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

            public java.lang.String getUserImg() {
                return userImg;
            }

            public void setUserImg(java.lang.String userImg) {
                this.userImg = userImg;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean getPraise() {
                return praise;
            }

            public void setPraise(boolean praise) {
                this.praise = praise;
            }

            public java.lang.String getToUserName() {
                return toUserName;
            }

            public void setToUserName(java.lang.String toUserName) {
                this.toUserName = toUserName;
            }

            public sxq.Q829 getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(sxq.Q829 commentCount) {
                this.commentCount = commentCount;
            }
        }
    }
}
