/*
 * Data holder for one search hit, with no logic. It is Serializable, so it can be put whole into
 * an Intent extra or a Bundle.
 */
package com.soldemex.trafficsound.ui.search;

import java.io.Serializable;

/**
 * A place found by the travel search; distance is the ready-made text ("2.3km  " / "846m  ").
 */
public class SearchResultBean implements Serializable {

    private String name;
    private String detailAddress;
    /**
     * Already formatted text with its unit and trailing spaces; nothing here computes it from lat
     * and lon.
     */
    private String distance;
    /**
     * Unset coordinates are 0.0, which is a real point on the globe, not a marker of "no
     * location".
     */
    private double lat;
    private double lon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
