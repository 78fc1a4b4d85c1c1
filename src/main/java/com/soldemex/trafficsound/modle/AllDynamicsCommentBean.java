package com.soldemex.trafficsound.modle;

public class AllDynamicsCommentBean {
    private com.soldemex.trafficsound.modle.AllDynamicsCommentBean.DataBean data;

    public com.soldemex.trafficsound.modle.AllDynamicsCommentBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.AllDynamicsCommentBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.AllDynamicsCommentBean.DataBean.CommentBean> comment;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.AllDynamicsCommentBean.DataBean.CommentBean> getComment() {
            return comment;
        }

        public void setComment(java.util.List<com.soldemex.trafficsound.modle.AllDynamicsCommentBean.DataBean.CommentBean> comment) {
            this.comment = comment;
        }

        public static class CommentBean {
            private java.lang.String content;
            private java.lang.String time;
            private java.lang.String userName;
            private int userId;
            private int id;
            private sxq.Q719 img;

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

            public java.lang.String getUserName() {
                return userName;
            }

            public void setUserName(java.lang.String userName) {
                this.userName = userName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public sxq.Q719 getImg() {
                return img;
            }

            public void setImg(sxq.Q719 img) {
                this.img = img;
            }
        }
    }
}
