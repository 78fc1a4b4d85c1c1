package com.soldemex.trafficsound.modle;

public class MyCommentBean {
    private sxq.Q64 data;

    public sxq.Q64 getData() {
        return data;
    }

    public void setData(sxq.Q64 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
