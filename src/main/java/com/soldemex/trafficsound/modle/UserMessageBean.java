package com.soldemex.trafficsound.modle;

public class UserMessageBean {
    private sxq.Q4 data;

    public sxq.Q4 getData() {
        return data;
    }

    public void setData(sxq.Q4 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
