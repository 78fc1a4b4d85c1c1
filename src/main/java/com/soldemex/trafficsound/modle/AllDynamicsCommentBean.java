package com.soldemex.trafficsound.modle;

public class AllDynamicsCommentBean {
    private sxq.Q49 data;

    public sxq.Q49 getData() {
        return data;
    }

    public void setData(sxq.Q49 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
