package com.soldemex.trafficsound.modle;

public class DirectProgramBean {
    private sxq.Q92 data;

    public sxq.Q92 getData() {
        return data;
    }

    public void setData(sxq.Q92 data) {
        this.data = data;
    }
}
