package com.soldemex.trafficsound.modle;

public class WjdcListBean {
    private sxq.Q22 data;

    public sxq.Q22 getData() {
        return data;
    }

    public void setData(sxq.Q22 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
