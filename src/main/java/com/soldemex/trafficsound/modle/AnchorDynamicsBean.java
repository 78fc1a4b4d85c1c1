package com.soldemex.trafficsound.modle;

public class AnchorDynamicsBean {
    private com.soldemex.trafficsound.modle.AnchorDynamicsBean.DataBean data;

    public com.soldemex.trafficsound.modle.AnchorDynamicsBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.AnchorDynamicsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.AnchorDynamicsBean.DataBean.HostDymaicsBean> hostDymaics;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.AnchorDynamicsBean.DataBean.HostDymaicsBean> getHostDymaics() {
            return hostDymaics;
        }

        public void setHostDymaics(java.util.List<com.soldemex.trafficsound.modle.AnchorDynamicsBean.DataBean.HostDymaicsBean> hostDymaics) {
            this.hostDymaics = hostDymaics;
        }

        public static class HostDymaicsBean {
            private int id;
            private java.util.List<com.soldemex.trafficsound.modle.AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> comments;
            private int isPraise;
            private java.lang.String praise;
            private java.util.List<java.lang.String> dynamicImg;
            private java.lang.String hostImg;
            private java.lang.String hostName;
            private java.lang.String content;
            private java.lang.String createDate;
            private java.lang.String location;
            private int commentNum;
            private int praiseCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.util.List<com.soldemex.trafficsound.modle.AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> getComments() {
                return comments;
            }

            public void setComments(java.util.List<com.soldemex.trafficsound.modle.AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> comments) {
                this.comments = comments;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public java.lang.String getPraise() {
                return praise;
            }

            public void setPraise(java.lang.String praise) {
                this.praise = praise;
            }

            public java.util.List<java.lang.String> getDynamicImg() {
                return dynamicImg;
            }

            public void setDynamicImg(java.util.List<java.lang.String> dynamicImg) {
                this.dynamicImg = dynamicImg;
            }

            public java.lang.String getHostImg() {
                return hostImg;
            }

            public void setHostImg(java.lang.String hostImg) {
                this.hostImg = hostImg;
            }

            public java.lang.String getHostName() {
                return hostName;
            }

            public void setHostName(java.lang.String hostName) {
                this.hostName = hostName;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.lang.String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(java.lang.String createDate) {
                this.createDate = createDate;
            }

            public java.lang.String getLocation() {
                return location;
            }

            public void setLocation(java.lang.String location) {
                this.location = location;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public static class CommentsBean {
                private int id;
                private java.lang.String content;
                private java.lang.String userName;
                private sxq.Q1187 userId;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public java.lang.String getContent() {
                    return content;
                }

                public void setContent(java.lang.String content) {
                    this.content = content;
                }

                public java.lang.String getUserName() {
                    return userName;
                }

                public void setUserName(java.lang.String userName) {
                    this.userName = userName;
                }

                public sxq.Q1187 getUserId() {
                    return userId;
                }

                public void setUserId(sxq.Q1187 userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
