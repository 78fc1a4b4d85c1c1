// Stand-in for UtoVR's bundled copy of Gson (com.utovr.gson), which no registry here serves: only the members this app calls, written from its callers; the work is done by Gson itself (com.google.gson, served).
package com.utovr.gson;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
