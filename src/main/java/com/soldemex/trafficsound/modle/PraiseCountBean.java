package com.soldemex.trafficsound.modle;

public class PraiseCountBean {
    private com.soldemex.trafficsound.modle.PraiseCountBean.DataBean data;

    public com.soldemex.trafficsound.modle.PraiseCountBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.PraiseCountBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String praises;
        private int count;

        public java.lang.String getPraises() {
            return praises;
        }

        public void setPraises(java.lang.String praises) {
            this.praises = praises;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
