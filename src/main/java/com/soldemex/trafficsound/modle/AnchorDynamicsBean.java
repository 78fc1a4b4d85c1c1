package com.soldemex.trafficsound.modle;

public class AnchorDynamicsBean {
    private sxq.Q77 data;

    public sxq.Q77 getData() {
        return data;
    }

    public void setData(sxq.Q77 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
