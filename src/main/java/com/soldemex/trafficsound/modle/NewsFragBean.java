package com.soldemex.trafficsound.modle;

public class NewsFragBean {
    private sxq.Q166 data;

    public sxq.Q166 getData() {
        return data;
    }

    public void setData(sxq.Q166 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
