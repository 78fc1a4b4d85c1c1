package com.soldemex.trafficsound.modle;

public class OpinionBean {
    private sxq.Q52 data;

    public sxq.Q52 getData() {
        return data;
    }

    public void setData(sxq.Q52 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
