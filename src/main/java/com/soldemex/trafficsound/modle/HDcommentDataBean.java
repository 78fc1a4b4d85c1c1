package com.soldemex.trafficsound.modle;

public class HDcommentDataBean {
    private sxq.Q80 data;

    public sxq.Q80 getData() {
        return data;
    }

    public void setData(sxq.Q80 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
