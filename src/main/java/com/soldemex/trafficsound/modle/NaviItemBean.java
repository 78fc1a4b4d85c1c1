package com.soldemex.trafficsound.modle;

public class NaviItemBean {
    private boolean check;
    private java.lang.String time;
    private java.lang.String distance;
    private java.lang.String title;
    private java.lang.String label;
    private boolean firstRoute;

    public NaviItemBean() {
    }

    public NaviItemBean(java.lang.String label, java.lang.String time, java.lang.String distance, boolean firstRoute) {
        this.label = label;
        this.time = time;
        this.distance = distance;
        this.firstRoute = firstRoute;
    }

    public boolean getCheck() {
        return check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public java.lang.String getTime() {
        return time;
    }

    public void setTime(java.lang.String time) {
        this.time = time;
    }

    public java.lang.String getDistance() {
        return distance;
    }

    public void setDistance(java.lang.String distance) {
        this.distance = distance;
    }

    public java.lang.String getTitle() {
        return title;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }

    public java.lang.String getLabel() {
        return label;
    }

    public void setLabel(java.lang.String label) {
        this.label = label;
    }

    public boolean getFirstRoute() {
        return firstRoute;
    }

    public void setFirstRoute(boolean firstRoute) {
        this.firstRoute = firstRoute;
    }
}
