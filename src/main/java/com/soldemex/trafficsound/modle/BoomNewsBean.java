package com.soldemex.trafficsound.modle;

public class BoomNewsBean {
    private sxq.Q70 data;

    public sxq.Q70 getData() {
        return data;
    }

    public void setData(sxq.Q70 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
