package com.soldemex.trafficsound.modle;

public class MyRegistrationBean {
    private sxq.Q93 data;

    public sxq.Q93 getData() {
        return data;
    }

    public void setData(sxq.Q93 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
