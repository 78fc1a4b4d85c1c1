package com.soldemex.trafficsound.modle;

public class ResultListBean {
    private sxq.Q29 title;
    private sxq.Q30 lat;
    private sxq.Q31 lng;
    private sxq.Q32 detail;

    public sxq.Q29 getTitle() {
        return title;
    }

    public void setTitle(sxq.Q29 title) {
        this.title = title;
    }

    public sxq.Q30 getLat() {
        return lat;
    }

    public void setLat(sxq.Q30 lat) {
        this.lat = lat;
    }

    public sxq.Q31 getLng() {
        return lng;
    }

    public void setLng(sxq.Q31 lng) {
        this.lng = lng;
    }

    public sxq.Q32 getDetail() {
        return detail;
    }

    public void setDetail(sxq.Q32 detail) {
        this.detail = detail;
    }
}
