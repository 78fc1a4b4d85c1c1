package com.soldemex.trafficsound.modle;

public class MapgoHereBean {
    private sxq.Q88 address;
    private sxq.Q89 district;
    private sxq.Q90 lat;
    private sxq.Q91 lng;

    public sxq.Q88 getAddress() {
        return address;
    }

    public void setAddress(sxq.Q88 address) {
        this.address = address;
    }

    public sxq.Q89 getDistrict() {
        return district;
    }

    public void setDistrict(sxq.Q89 district) {
        this.district = district;
    }

    public sxq.Q90 getLat() {
        return lat;
    }

    public void setLat(sxq.Q90 lat) {
        this.lat = lat;
    }

    public sxq.Q91 getLng() {
        return lng;
    }

    public void setLng(sxq.Q91 lng) {
        this.lng = lng;
    }
}
