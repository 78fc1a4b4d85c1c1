/*
 * Holds a place with address, district, title, snippet and two separate pairs of coordinates.
 */
package com.soldemex.trafficsound.modle;

public class MapgoHereBean {
    private String address;
    private String district;
    private double lat;
    private double lng;
    private double latitude;
    private double longitude;
    private String title;
    private String snippet;

    public MapgoHereBean() {
    }

    /**
     * Fills latitude, longitude, title and snippet only, while the getters read lat, lng, address
     * and district, so on an instance built here getLat and getLng return 0.0 and the other two
     * return null.
     */
    public MapgoHereBean(double latitude, double longitude, String title, String snippet) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.snippet = snippet;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
