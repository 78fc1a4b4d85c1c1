package com.soldemex.trafficsound.modle;

public class AllDynamicsBean {
    private sxq.Q50 data;

    public sxq.Q50 getData() {
        return data;
    }

    public void setData(sxq.Q50 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
