package com.soldemex.trafficsound.modle;

public class NewsDetailBean {
    private sxq.Q67 data;

    public sxq.Q67 getData() {
        return data;
    }

    public void setData(sxq.Q67 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
