package com.soldemex.trafficsound.modle;

public class FindThing2Bean {
    private sxq.Q79 data;

    public sxq.Q79 getData() {
        return data;
    }

    public void setData(sxq.Q79 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
