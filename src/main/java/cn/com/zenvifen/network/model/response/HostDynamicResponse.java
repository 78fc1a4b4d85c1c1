package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HostDynamicResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.HostDynamicResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.HostDynamicResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.HostDynamicResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.HostDynamicResponse.DataBean.HostDymaicsBean> hostDymaics;
        private int totalPage;

        public java.util.List<cn.com.zenvifen.network.model.response.HostDynamicResponse.DataBean.HostDymaicsBean> getHostDymaics() {
            return hostDymaics;
        }

        public void setHostDymaics(java.util.List<cn.com.zenvifen.network.model.response.HostDynamicResponse.DataBean.HostDymaicsBean> hostDymaics) {
            this.hostDymaics = hostDymaics;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class HostDymaicsBean {
            private int id;
            private int isPraise;
            private int praiseCount;
            private java.util.List<cn.com.zenvifen.network.model.response.HostDynamicResponse.DataBean.HostDymaicsBean.CommentsBean> comments;
            private int commentNum;
            private java.lang.String headUrl;
            private java.lang.String officialNumberName;
            private java.lang.String createDate;
            private java.lang.String location;
            private int isMy;
            private java.lang.String content;
            private java.util.List<java.lang.String> dynamicImg;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.HostDynamicResponse.DataBean.HostDymaicsBean.CommentsBean> getComments() {
                return comments;
            }

            public void setComments(java.util.List<cn.com.zenvifen.network.model.response.HostDynamicResponse.DataBean.HostDymaicsBean.CommentsBean> comments) {
                this.comments = comments;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public java.lang.String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(java.lang.String headUrl) {
                this.headUrl = headUrl;
            }

            public java.lang.String getOfficialNumberName() {
                return officialNumberName;
            }

            public void setOfficialNumberName(java.lang.String officialNumberName) {
                this.officialNumberName = officialNumberName;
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

            public int getIsMy() {
                return isMy;
            }

            public void setIsMy(int isMy) {
                this.isMy = isMy;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.util.List<java.lang.String> getDynamicImg() {
                return dynamicImg;
            }

            public void setDynamicImg(java.util.List<java.lang.String> dynamicImg) {
                this.dynamicImg = dynamicImg;
            }

            public static class CommentsBean {
                private java.lang.String content;
                private java.lang.String userName;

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
            }
        }
    }
}
