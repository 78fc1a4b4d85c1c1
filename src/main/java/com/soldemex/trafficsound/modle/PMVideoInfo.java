package com.soldemex.trafficsound.modle;

public class PMVideoInfo {
    private sxq.Q53 data;

    public sxq.Q53 getData() {
        return data;
    }

    public void setData(sxq.Q53 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
