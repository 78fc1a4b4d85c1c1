package com.soldemex.trafficsound.modle;

public class RewardBean {
    private sxq.Q18 data;

    public sxq.Q18 getData() {
        return data;
    }

    public void setData(sxq.Q18 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
