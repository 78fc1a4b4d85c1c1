package com.soldemex.trafficsound.net;

import com.soldemex.trafficsound.api.ApiClient;
import com.soldemex.trafficsound.api.ResultCallback;

import org.json.JSONArray;

import java.util.List;

/**
 * Road reports along a navigation route: the user's position and the route's points go to the
 * map server, the raw JSON answer ({"code":"200","data":[...]}) to the callback.
 */
public class RoadInfoRequester {

    public static void request(int userId, double lat, double lng, List<Double> latList, List<Double> lngList,
                               Callback callback) {
        ApiClient.post("v1/map/routeRoadInfo", ApiClient.body("userId", userId, "lat", lat, "log", lng,
                "latList", new JSONArray(latList), "logList", new JSONArray(lngList)), callback);
    }

    public interface Callback extends ResultCallback {
    }
}
