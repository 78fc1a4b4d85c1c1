/*
 * Holds city, provice, lat, log, user id and user token, all as strings. Because the position
 * values are kept as text, this class does no numeric parsing or range check on them.
 */
package cn.com.zenvifen.network.model.request;

public class GetRoadConditionRequest {
    private String city;
    private String lat;
    private String log;
    private String provice;
    private String userId;
    private String userToken;

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
