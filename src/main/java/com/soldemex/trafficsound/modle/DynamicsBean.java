package com.soldemex.trafficsound.modle;

public class DynamicsBean {
    private sxq.Q48 data;

    public sxq.Q48 getData() {
        return data;
    }

    public void setData(sxq.Q48 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
