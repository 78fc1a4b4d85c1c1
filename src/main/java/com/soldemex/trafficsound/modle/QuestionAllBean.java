package com.soldemex.trafficsound.modle;

public class QuestionAllBean {
    private sxq.Q58 data;

    public sxq.Q58 getData() {
        return data;
    }

    public void setData(sxq.Q58 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
