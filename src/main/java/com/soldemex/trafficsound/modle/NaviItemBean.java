package com.soldemex.trafficsound.modle;

public class NaviItemBean {
    private boolean check;
    private sxq.Q15 time;
    private sxq.Q16 distance;
    private sxq.Q17 title;

    public boolean getCheck() {
        return check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public sxq.Q15 getTime() {
        return time;
    }

    public void setTime(sxq.Q15 time) {
        this.time = time;
    }

    public sxq.Q16 getDistance() {
        return distance;
    }

    public void setDistance(sxq.Q16 distance) {
        this.distance = distance;
    }

    public sxq.Q17 getTitle() {
        return title;
    }

    public void setTitle(sxq.Q17 title) {
        this.title = title;
    }
}
