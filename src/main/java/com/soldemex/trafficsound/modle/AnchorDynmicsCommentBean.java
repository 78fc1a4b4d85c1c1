package com.soldemex.trafficsound.modle;

public class AnchorDynmicsCommentBean {
    private com.soldemex.trafficsound.modle.AnchorDynmicsCommentBean.DataBean data;

    public com.soldemex.trafficsound.modle.AnchorDynmicsCommentBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.AnchorDynmicsCommentBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isPraise;
        private java.lang.String praise;

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public java.lang.String getPraise() {
            return praise;
        }

        public void setPraise(java.lang.String praise) {
            this.praise = praise;
        }
    }
}
