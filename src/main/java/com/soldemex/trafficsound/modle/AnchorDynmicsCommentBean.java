package com.soldemex.trafficsound.modle;

public class AnchorDynmicsCommentBean {
    private sxq.Q78 data;

    public sxq.Q78 getData() {
        return data;
    }

    public void setData(sxq.Q78 data) {
        this.data = data;
    }
}
