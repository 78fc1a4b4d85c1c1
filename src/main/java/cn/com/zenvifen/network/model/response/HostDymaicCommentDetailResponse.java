package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HostDymaicCommentDetailResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse.DataBean.CommentBean> comment;
        private int totalPage;

        public java.util.List<cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse.DataBean.CommentBean> getComment() {
            return comment;
        }

        public void setComment(java.util.List<cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse.DataBean.CommentBean> comment) {
            this.comment = comment;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class CommentBean {
            private java.lang.String img;
            private java.lang.String userName;
            private java.lang.String toUserName;
            private sxq.Q863 content;
            private java.lang.String time;
            private int id;
            private int userId;

            public java.lang.String getImg() {
                return img;
            }

            public void setImg(java.lang.String img) {
                this.img = img;
            }

            public java.lang.String getUserName() {
                return userName;
            }

            public void setUserName(java.lang.String userName) {
                this.userName = userName;
            }

            public java.lang.String getToUserName() {
                return toUserName;
            }

            public void setToUserName(java.lang.String toUserName) {
                this.toUserName = toUserName;
            }

            public sxq.Q863 getContent() {
                return content;
            }

            public void setContent(sxq.Q863 content) {
                this.content = content;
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

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
