package com.soldemex.trafficsound.modle;

public class MySharedBean {
    private sxq.Q66 data;

    public sxq.Q66 getData() {
        return data;
    }

    public void setData(sxq.Q66 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
