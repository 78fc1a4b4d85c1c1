package com.soldemex.trafficsound.modle;

public class FocusBean {
    private sxq.Q55 data;

    public sxq.Q55 getData() {
        return data;
    }

    public void setData(sxq.Q55 data) {
        this.data = data;
    }
}
