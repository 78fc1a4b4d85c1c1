package com.soldemex.trafficsound.modle;

public class PMInfoBean {
    private sxq.Q54 data;

    public sxq.Q54 getData() {
        return data;
    }

    public void setData(sxq.Q54 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
