package com.soldemex.trafficsound.modle;

public class SearchHotHisBean {
    private sxq.Q72 data;

    public sxq.Q72 getData() {
        return data;
    }

    public void setData(sxq.Q72 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
