package com.soldemex.trafficsound.modle;

public class MyCircleBean {
    private sxq.Q19 data;

    public sxq.Q19 getData() {
        return data;
    }

    public void setData(sxq.Q19 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
