package com.soldemex.trafficsound.modle;

public class MyCommentBean {
    private com.soldemex.trafficsound.modle.MyCommentBean.DataBean data;

    public com.soldemex.trafficsound.modle.MyCommentBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.MyCommentBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totaPage;
        private java.util.List<com.soldemex.trafficsound.modle.MyCommentBean.DataBean.CommentBean> comment;

        public int getTotaPage() {
            return totaPage;
        }

        public void setTotaPage(int totaPage) {
            this.totaPage = totaPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.MyCommentBean.DataBean.CommentBean> getComment() {
            return comment;
        }

        public void setComment(java.util.List<com.soldemex.trafficsound.modle.MyCommentBean.DataBean.CommentBean> comment) {
            this.comment = comment;
        }

        public static class CommentBean {
            private java.lang.String myImg;
            private java.lang.String myName;
            private java.lang.String createTime;
            private java.lang.String parentName;
            private java.lang.String myConnent;
            private java.lang.String parentConnent;
            private java.lang.String author;
            private java.lang.String title;
            private int objectId;
            private int isMy;
            private java.lang.String videoUrl;
            private int objectType;
            private int commentId;

            public java.lang.String getMyImg() {
                return myImg;
            }

            public void setMyImg(java.lang.String myImg) {
                this.myImg = myImg;
            }

            public java.lang.String getMyName() {
                return myName;
            }

            public void setMyName(java.lang.String myName) {
                this.myName = myName;
            }

            public java.lang.String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(java.lang.String createTime) {
                this.createTime = createTime;
            }

            public java.lang.String getParentName() {
                return parentName;
            }

            public void setParentName(java.lang.String parentName) {
                this.parentName = parentName;
            }

            public java.lang.String getMyConnent() {
                return myConnent;
            }

            public void setMyConnent(java.lang.String myConnent) {
                this.myConnent = myConnent;
            }

            public java.lang.String getParentConnent() {
                return parentConnent;
            }

            public void setParentConnent(java.lang.String parentConnent) {
                this.parentConnent = parentConnent;
            }

            public java.lang.String getAuthor() {
                return author;
            }

            public void setAuthor(java.lang.String author) {
                this.author = author;
            }

            public java.lang.String getTitle() {
                return title;
            }

            public void setTitle(java.lang.String title) {
                this.title = title;
            }

            public int getObjectId() {
                return objectId;
            }

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }

            public int getIsMy() {
                return isMy;
            }

            public void setIsMy(int isMy) {
                this.isMy = isMy;
            }

            public java.lang.String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(java.lang.String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getObjectType() {
                return objectType;
            }

            public void setObjectType(int objectType) {
                this.objectType = objectType;
            }

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }
        }
    }
}
