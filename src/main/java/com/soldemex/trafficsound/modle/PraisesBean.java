package com.soldemex.trafficsound.modle;

public class PraisesBean {
    private com.soldemex.trafficsound.modle.PraisesBean.DataBean data;

    public com.soldemex.trafficsound.modle.PraisesBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.PraisesBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
