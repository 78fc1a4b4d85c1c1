package com.soldemex.trafficsound.modle;

public class BackPlayBean {
    private sxq.Q6 data;

    public sxq.Q6 getData() {
        return data;
    }

    public void setData(sxq.Q6 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
