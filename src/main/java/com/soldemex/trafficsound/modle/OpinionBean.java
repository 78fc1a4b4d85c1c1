package com.soldemex.trafficsound.modle;

public class OpinionBean {
    private com.soldemex.trafficsound.modle.OpinionBean.DataBean data;

    public com.soldemex.trafficsound.modle.OpinionBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.OpinionBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.OpinionBean.DataBean.CommentBean> comment;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.OpinionBean.DataBean.CommentBean> getComment() {
            return comment;
        }

        public void setComment(java.util.List<com.soldemex.trafficsound.modle.OpinionBean.DataBean.CommentBean> comment) {
            this.comment = comment;
        }

        public static class CommentBean {
            private int id;
            private java.lang.String praiseUsers;
            private int isPraise;
            private java.lang.String[] pictures;
            private java.util.List<com.soldemex.trafficsound.modle.OpinionBean.DataBean.CommentBean.ChildCommentBean> childComment;
            private java.lang.String video;
            private java.lang.String userImg;
            private java.lang.String userName;
            private java.lang.String content;
            private java.lang.String createTime;
            private java.lang.String voice;
            private java.lang.String videoPic;
            private int praiseCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.lang.String getPraiseUsers() {
                return praiseUsers;
            }

            public void setPraiseUsers(java.lang.String praiseUsers) {
                this.praiseUsers = praiseUsers;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public java.lang.String[] getPictures() {
                return pictures;
            }

            public void setPictures(java.lang.String[] pictures) {
                this.pictures = pictures;
            }

            public java.util.List<com.soldemex.trafficsound.modle.OpinionBean.DataBean.CommentBean.ChildCommentBean> getChildComment() {
                return childComment;
            }

            public void setChildComment(java.util.List<com.soldemex.trafficsound.modle.OpinionBean.DataBean.CommentBean.ChildCommentBean> childComment) {
                this.childComment = childComment;
            }

            public java.lang.String getVideo() {
                return video;
            }

            public void setVideo(java.lang.String video) {
                this.video = video;
            }

            public java.lang.String getUserImg() {
                return userImg;
            }

            public void setUserImg(java.lang.String userImg) {
                this.userImg = userImg;
            }

            public java.lang.String getUserName() {
                return userName;
            }

            public void setUserName(java.lang.String userName) {
                this.userName = userName;
            }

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

            public java.lang.String getVoice() {
                return voice;
            }

            public void setVoice(java.lang.String voice) {
                this.voice = voice;
            }

            public java.lang.String getVideoPic() {
                return videoPic;
            }

            public void setVideoPic(java.lang.String videoPic) {
                this.videoPic = videoPic;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public static class ChildCommentBean {
                private java.lang.String userName;
                private java.lang.String content;
                private int id;

                public ChildCommentBean() {
                }

                public ChildCommentBean(java.lang.String content, int id, java.lang.String userName) {
                    this.content = content;
                    this.id = id;
                    this.userName = userName;
                }

                public java.lang.String getUserName() {
                    return userName;
                }

                public void setUserName(java.lang.String userName) {
                    this.userName = userName;
                }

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
            }
        }
    }
}
