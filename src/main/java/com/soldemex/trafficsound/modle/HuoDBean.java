package com.soldemex.trafficsound.modle;

public class HuoDBean {
    private sxq.Q163 state;

    public sxq.Q163 getState() {
        return state;
    }

    public void setState(sxq.Q163 state) {
        this.state = state;
    }
}
