package com.soldemex.trafficsound.modle;

public class AnchorPM {
    private sxq.Q2 data;

    public sxq.Q2 getData() {
        return data;
    }

    public void setData(sxq.Q2 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
