package com.soldemex.trafficsound.modle;

public class ZTNewsBean {
    private sxq.Q25 data;

    public sxq.Q25 getData() {
        return data;
    }

    public void setData(sxq.Q25 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
