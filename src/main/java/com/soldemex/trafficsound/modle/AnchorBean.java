package com.soldemex.trafficsound.modle;

public class AnchorBean {
    private sxq.Q51 data;

    public sxq.Q51 getData() {
        return data;
    }

    public void setData(sxq.Q51 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
