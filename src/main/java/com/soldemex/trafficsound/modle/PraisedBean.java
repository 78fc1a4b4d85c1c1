package com.soldemex.trafficsound.modle;

public class PraisedBean {
    private sxq.Q47 data;

    public sxq.Q47 getData() {
        return data;
    }

    public void setData(sxq.Q47 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
