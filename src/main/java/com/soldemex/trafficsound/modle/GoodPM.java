package com.soldemex.trafficsound.modle;

public class GoodPM {
    private sxq.Q42 data;

    public sxq.Q42 getData() {
        return data;
    }

    public void setData(sxq.Q42 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
