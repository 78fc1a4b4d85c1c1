package com.soldemex.trafficsound.modle;

public class HDListBean {
    private com.soldemex.trafficsound.modle.HDListBean.DataBean data;

    public com.soldemex.trafficsound.modle.HDListBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.HDListBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.HDListBean.DataBean.ActivitysBean> activitys;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.HDListBean.DataBean.ActivitysBean> getActivitys() {
            return activitys;
        }

        public void setActivitys(java.util.List<com.soldemex.trafficsound.modle.HDListBean.DataBean.ActivitysBean> activitys) {
            this.activitys = activitys;
        }

        public static class ActivitysBean {
            private sxq.Q655 image;
            private int statues;
            private java.lang.String title;
            private java.lang.String shelfTime;
            private int id;

            public sxq.Q655 getImage() {
                return image;
            }

            public void setImage(sxq.Q655 image) {
                this.image = image;
            }

            public int getStatues() {
                return statues;
            }

            public void setStatues(int statues) {
                this.statues = statues;
            }

            public java.lang.String getTitle() {
                return title;
            }

            public void setTitle(java.lang.String title) {
                this.title = title;
            }

            public java.lang.String getShelfTime() {
                return shelfTime;
            }

            public void setShelfTime(java.lang.String shelfTime) {
                this.shelfTime = shelfTime;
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
