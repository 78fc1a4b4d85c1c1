package com.soldemex.trafficsound.ui.travel.model;

import java.io.Serializable;

/**
 * A point picked in PointSearchActivity. type 1 is the start point, 2 the destination; first marks
 * the caller's own position at the top of the list.
 */
public class PoiSearchBean implements Serializable {

    private String name;
    private String address;
    private double lat;
    private double lon;
    private int type;
    private boolean first;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
