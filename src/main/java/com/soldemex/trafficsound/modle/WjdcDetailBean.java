package com.soldemex.trafficsound.modle;

public class WjdcDetailBean {
    private sxq.Q41 data;

    public sxq.Q41 getData() {
        return data;
    }

    public void setData(sxq.Q41 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
