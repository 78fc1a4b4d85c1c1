package com.soldemex.trafficsound.modle;

public class HelpBean {
    private sxq.Q40 data;

    public sxq.Q40 getData() {
        return data;
    }

    public void setData(sxq.Q40 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
