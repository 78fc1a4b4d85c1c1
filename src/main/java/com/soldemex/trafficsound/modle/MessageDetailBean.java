package com.soldemex.trafficsound.modle;

public class MessageDetailBean {
    private sxq.Q9 data;

    public sxq.Q9 getData() {
        return data;
    }

    public void setData(sxq.Q9 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
