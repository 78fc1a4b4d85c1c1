package com.soldemex.trafficsound.modle.wrapper;

public class MyCommentBean {
    private sxq.Q33 data;

    public sxq.Q33 getData() {
        return data;
    }

    public void setData(sxq.Q33 data) {
        this.data = data;
    }
}
