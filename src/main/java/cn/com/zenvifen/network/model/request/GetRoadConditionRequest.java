package cn.com.zenvifen.network.model.request;

public class GetRoadConditionRequest {
    private java.lang.String city;
    private java.lang.String lat;
    private java.lang.String log;
    private java.lang.String provice;
    private java.lang.String userId;
    private java.lang.String userToken;

    public java.lang.String getCity() {
        return city;
    }

    public void setCity(java.lang.String city) {
        this.city = city;
    }

    public java.lang.String getLat() {
        return lat;
    }

    public void setLat(java.lang.String lat) {
        this.lat = lat;
    }

    public java.lang.String getLog() {
        return log;
    }

    public void setLog(java.lang.String log) {
        this.log = log;
    }

    public java.lang.String getProvice() {
        return provice;
    }

    public void setProvice(java.lang.String provice) {
        this.provice = provice;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    public java.lang.String getUserToken() {
        return userToken;
    }

    public void setUserToken(java.lang.String userToken) {
        this.userToken = userToken;
    }
}
