package com.soldemex.trafficsound.modle;

public class TSBean {
    private sxq.Q71 data;

    public sxq.Q71 getData() {
        return data;
    }

    public void setData(sxq.Q71 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
