package com.soldemex.trafficsound.modle;

public class ResultListBean {
    private java.lang.String title;
    private java.lang.String lat;
    private java.lang.String lng;
    private java.lang.String detail;
    private double latitude;
    private double longitude;

    public ResultListBean() {
    }

    public ResultListBean(java.lang.String title, java.lang.String detail, double latitude, double longitude) {
        this.title = title;
        this.detail = detail;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public java.lang.String getTitle() {
        return title;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }

    public java.lang.String getLat() {
        return lat;
    }

    public void setLat(java.lang.String lat) {
        this.lat = lat;
    }

    public java.lang.String getLng() {
        return lng;
    }

    public void setLng(java.lang.String lng) {
        this.lng = lng;
    }

    public java.lang.String getDetail() {
        return detail;
    }

    public void setDetail(java.lang.String detail) {
        this.detail = detail;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
