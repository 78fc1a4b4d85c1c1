package com.soldemex.trafficsound.modle;

public class AllHDCommentBean {
    private sxq.Q84 data;

    public sxq.Q84 getData() {
        return data;
    }

    public void setData(sxq.Q84 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
