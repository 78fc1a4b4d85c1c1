package com.soldemex.trafficsound.modle;

public class HDListBean {
    private sxq.Q21 data;

    public sxq.Q21 getData() {
        return data;
    }

    public void setData(sxq.Q21 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
