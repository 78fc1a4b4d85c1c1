package com.soldemex.trafficsound.modle;

public class MyRegistrationBean {
    private com.soldemex.trafficsound.modle.MyRegistrationBean.DataBean data;

    public com.soldemex.trafficsound.modle.MyRegistrationBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.MyRegistrationBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.MyRegistrationBean.DataBean.SignsBean> signs;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.MyRegistrationBean.DataBean.SignsBean> getSigns() {
            return signs;
        }

        public void setSigns(java.util.List<com.soldemex.trafficsound.modle.MyRegistrationBean.DataBean.SignsBean> signs) {
            this.signs = signs;
        }

        public static class SignsBean {
            private java.lang.String img;
            private java.lang.String activityTitle;
            private java.lang.String createTime;
            private int activityId;

            public java.lang.String getImg() {
                return img;
            }

            public void setImg(java.lang.String img) {
                this.img = img;
            }

            public java.lang.String getActivityTitle() {
                return activityTitle;
            }

            public void setActivityTitle(java.lang.String activityTitle) {
                this.activityTitle = activityTitle;
            }

            public java.lang.String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(java.lang.String createTime) {
                this.createTime = createTime;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }
        }
    }
}
