package com.soldemex.trafficsound.modle;

public class ProgramSearchBean {
    private sxq.Q28 data;

    public sxq.Q28 getData() {
        return data;
    }

    public void setData(sxq.Q28 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
