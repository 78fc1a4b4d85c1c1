package com.soldemex.trafficsound.modle;

public class BannerBean {
    private sxq.Q26 data;

    public sxq.Q26 getData() {
        return data;
    }

    public void setData(sxq.Q26 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
