package com.soldemex.trafficsound.modle;

public class ApplySearchBean {
    private sxq.Q87 data;

    public sxq.Q87 getData() {
        return data;
    }

    public void setData(sxq.Q87 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
