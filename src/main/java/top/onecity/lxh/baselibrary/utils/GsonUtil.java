/*
 * Hands out one Gson instance, created once when the class loads, for every caller to share.
 */
package top.onecity.lxh.baselibrary.utils;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
