/*
 * Route option row: label, time and distance Strings, a firstRoute flag and a mutable check flag.
 */
package com.soldemex.trafficsound.modle;

public class NaviItemBean {
    private boolean check;
    private String time;
    private String distance;
    private String title;
    private String label;
    private boolean firstRoute;

    public NaviItemBean() {
    }

    /**
     * Sets label, time, distance and firstRoute; title is not set, so getTitle returns null, and
     * check starts false until setCheck changes it.
     */
    public NaviItemBean(String label, String time, String distance, boolean firstRoute) {
        this.label = label;
        this.time = time;
        this.distance = distance;
        this.firstRoute = firstRoute;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTime() {
        return time;
    }

    public String getDistance() {
        return distance;
    }

    public String getTitle() {
        return title;
    }
}
