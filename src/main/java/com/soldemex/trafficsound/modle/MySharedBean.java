package com.soldemex.trafficsound.modle;

public class MySharedBean {
    private com.soldemex.trafficsound.modle.MySharedBean.DataBean data;

    public com.soldemex.trafficsound.modle.MySharedBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.MySharedBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.MySharedBean.DataBean.SharesBean> shares;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.MySharedBean.DataBean.SharesBean> getShares() {
            return shares;
        }

        public void setShares(java.util.List<com.soldemex.trafficsound.modle.MySharedBean.DataBean.SharesBean> shares) {
            this.shares = shares;
        }

        public static class SharesBean {
            private java.lang.String title;
            private java.lang.String createTime;
            private int id;
            private int delStatus;
            private java.lang.String videoUrl;
            private int activityType;

            public java.lang.String getTitle() {
                return title;
            }

            public void setTitle(java.lang.String title) {
                this.title = title;
            }

            public java.lang.String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(java.lang.String createTime) {
                this.createTime = createTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDelStatus() {
                return delStatus;
            }

            public void setDelStatus(int delStatus) {
                this.delStatus = delStatus;
            }

            public java.lang.String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(java.lang.String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getActivityType() {
                return activityType;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }
        }
    }
}
