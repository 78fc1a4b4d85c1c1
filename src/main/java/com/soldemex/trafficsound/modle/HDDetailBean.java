package com.soldemex.trafficsound.modle;

public class HDDetailBean {
    private sxq.Q83 data;

    public sxq.Q83 getData() {
        return data;
    }

    public void setData(sxq.Q83 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
