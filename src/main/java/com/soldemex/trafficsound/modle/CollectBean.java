package com.soldemex.trafficsound.modle;

public class CollectBean {
    private sxq.Q5 data;

    public sxq.Q5 getData() {
        return data;
    }

    public void setData(sxq.Q5 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
