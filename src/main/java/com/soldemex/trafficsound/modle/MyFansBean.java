package com.soldemex.trafficsound.modle;

public class MyFansBean {
    private sxq.Q44 data;

    public sxq.Q44 getData() {
        return data;
    }

    public void setData(sxq.Q44 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
