package com.soldemex.trafficsound.modle;

public class AllLabBean {
    private sxq.Q27 data;

    public sxq.Q27 getData() {
        return data;
    }

    public void setData(sxq.Q27 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
