package com.soldemex.trafficsound.modle;

public class FocusBean {
    private com.soldemex.trafficsound.modle.FocusBean.DataBean data;

    public com.soldemex.trafficsound.modle.FocusBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.FocusBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isHate;
        private int count;
        private int isPraise;

        public int getIsHate() {
            return isHate;
        }

        public void setIsHate(int isHate) {
            this.isHate = isHate;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }
    }
}
