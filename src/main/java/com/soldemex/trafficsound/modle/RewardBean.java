package com.soldemex.trafficsound.modle;

public class RewardBean {
    private com.soldemex.trafficsound.modle.RewardBean.DataBean data;

    public com.soldemex.trafficsound.modle.RewardBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.RewardBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private int count;
        private java.util.List<com.soldemex.trafficsound.modle.RewardBean.DataBean.DetailBean> detail;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public java.util.List<com.soldemex.trafficsound.modle.RewardBean.DataBean.DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(java.util.List<com.soldemex.trafficsound.modle.RewardBean.DataBean.DetailBean> detail) {
            this.detail = detail;
        }

        public static class DetailBean {
            private java.lang.String type;
            private java.lang.String createTime;
            private sxq.Q649 scord;

            public java.lang.String getType() {
                return type;
            }

            public void setType(java.lang.String type) {
                this.type = type;
            }

            public java.lang.String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(java.lang.String createTime) {
                this.createTime = createTime;
            }

            public sxq.Q649 getScord() {
                return scord;
            }

            public void setScord(sxq.Q649 scord) {
                this.scord = scord;
            }
        }
    }
}
