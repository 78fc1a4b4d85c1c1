package com.soldemex.trafficsound.modle;

public class Program {
    private sxq.Q65 data;

    public sxq.Q65 getData() {
        return data;
    }

    public void setData(sxq.Q65 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
