package com.soldemex.trafficsound.modle;

public class MapgoHereBean {
    private java.lang.String address;
    private java.lang.String district;
    private double lat;
    private double lng;
    private double latitude;
    private double longitude;
    private java.lang.String title;
    private java.lang.String snippet;

    public MapgoHereBean() {
    }

    public MapgoHereBean(double latitude, double longitude, java.lang.String title, java.lang.String snippet) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.snippet = snippet;
    }

    public java.lang.String getAddress() {
        return address;
    }

    public void setAddress(java.lang.String address) {
        this.address = address;
    }

    public java.lang.String getDistrict() {
        return district;
    }

    public void setDistrict(java.lang.String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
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

    public java.lang.String getTitle() {
        return title;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }

    public java.lang.String getSnippet() {
        return snippet;
    }

    public void setSnippet(java.lang.String snippet) {
        this.snippet = snippet;
    }
}
