package com.soldemex.trafficsound.modle;

public class FindDetailBean {
    private sxq.Q82 data;

    public sxq.Q82 getData() {
        return data;
    }

    public void setData(sxq.Q82 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
