package com.soldemex.trafficsound.modle;

public class OurInfoBean {
    private sxq.Q45 data;

    public sxq.Q45 getData() {
        return data;
    }

    public void setData(sxq.Q45 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
