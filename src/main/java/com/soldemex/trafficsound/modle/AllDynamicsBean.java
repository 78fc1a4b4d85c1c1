package com.soldemex.trafficsound.modle;

public class AllDynamicsBean {
    private com.soldemex.trafficsound.modle.AllDynamicsBean.DataBean data;

    public com.soldemex.trafficsound.modle.AllDynamicsBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.AllDynamicsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isPraise;
        private java.lang.String praises;

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public java.lang.String getPraises() {
            return praises;
        }

        public void setPraises(java.lang.String praises) {
            this.praises = praises;
        }
    }
}
