package com.soldemex.trafficsound.modle;

public class ApplyReviewBean {
    private sxq.Q63 data;

    public sxq.Q63 getData() {
        return data;
    }

    public void setData(sxq.Q63 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
