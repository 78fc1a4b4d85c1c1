package com.soldemex.trafficsound.modle;

public class MyCircleTopData {
    private sxq.Q76 data;

    public sxq.Q76 getData() {
        return data;
    }

    public void setData(sxq.Q76 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
