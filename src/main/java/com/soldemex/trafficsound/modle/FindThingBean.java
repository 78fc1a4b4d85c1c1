package com.soldemex.trafficsound.modle;

public class FindThingBean {
    private com.soldemex.trafficsound.modle.FindThingBean.DataBean data;

    public com.soldemex.trafficsound.modle.FindThingBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.FindThingBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.FindThingBean.DataBean.LostsBean> losts;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.FindThingBean.DataBean.LostsBean> getLosts() {
            return losts;
        }

        public void setLosts(java.util.List<com.soldemex.trafficsound.modle.FindThingBean.DataBean.LostsBean> losts) {
            this.losts = losts;
        }

        public static class LostsBean {
            private int id;
            private sxq.Q631 type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public sxq.Q631 getType() {
                return type;
            }

            public void setType(sxq.Q631 type) {
                this.type = type;
            }
        }
    }
}
