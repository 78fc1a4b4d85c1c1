package com.soldemex.trafficsound.modle;

public class AllCommentBean {
    private sxq.Q69 data;

    public sxq.Q69 getData() {
        return data;
    }

    public void setData(sxq.Q69 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
