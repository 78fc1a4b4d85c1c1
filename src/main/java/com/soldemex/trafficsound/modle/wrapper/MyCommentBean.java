package com.soldemex.trafficsound.modle.wrapper;

public class MyCommentBean {
    private com.soldemex.trafficsound.modle.wrapper.MyCommentBean.DataBean data;

    public com.soldemex.trafficsound.modle.wrapper.MyCommentBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.wrapper.MyCommentBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
