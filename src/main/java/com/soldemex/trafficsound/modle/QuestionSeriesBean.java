package com.soldemex.trafficsound.modle;

public class QuestionSeriesBean {
    private sxq.Q60 data;

    public sxq.Q60 getData() {
        return data;
    }

    public void setData(sxq.Q60 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
