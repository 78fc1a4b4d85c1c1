package com.soldemex.trafficsound.modle;

public class OurInfoBean {
    private com.soldemex.trafficsound.modle.OurInfoBean.DataBean data;

    public com.soldemex.trafficsound.modle.OurInfoBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.OurInfoBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int attentionCount;

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }
    }
}
