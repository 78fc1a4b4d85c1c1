package com.soldemex.trafficsound.modle;

public class FindThingBean {
    private sxq.Q1 data;

    public sxq.Q1 getData() {
        return data;
    }

    public void setData(sxq.Q1 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
