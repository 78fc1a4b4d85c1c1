/*
 * Holds one place in a result list: a title, a detail text, and a latitude and longitude given to
 * the constructor.
 */
package com.soldemex.trafficsound.modle;

public class ResultListBean {
    private String title;
    private String lat;
    private String lng;
    private String detail;
    private double latitude;
    private double longitude;

    public ResultListBean() {
    }

    public ResultListBean(String title, String detail, double latitude, double longitude) {
        this.title = title;
        this.detail = detail;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the double latitude set by the four-argument constructor, or 0.0 after the empty
     * one; new ResultListBean("A", "B", 31.2, 121.5).getLat() gives 31.2.
     */
    public double getLat() {
        return latitude;
    }

    public double getLng() {
        return longitude;
    }

    public String getDetail() {
        return detail;
    }
}
