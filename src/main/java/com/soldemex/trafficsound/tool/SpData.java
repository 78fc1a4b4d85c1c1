/*
 * Static accessors for a few flags and a string kept in the app's private SharedPreferences file
 * named by SP_NAME. Each call fetches the preferences again from the MainApplication instance.
 */
package com.soldemex.trafficsound.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldemex.trafficsound.MainApplication;

public class SpData {

    /**
     * Preferences file name used by every accessor here.
     */
    private static final String SP_NAME = "trafficsound";

    public static void saveNewSql(boolean isNew){
        SharedPreferences sp = MainApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("newsql_v214", isNew);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getNewSql already sees the new value.
        editor.apply();
    }

    public static boolean getNewSql(){
        SharedPreferences sp = MainApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to true when the key was never written, so it reads true until
        // saveNewSql(false) is called.
        return sp.getBoolean("newsql_v214", true);

    }

    //播放状态
    public static void savePlayStatus(boolean isPlay){
        SharedPreferences sp = MainApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("playState", isPlay);
        editor.apply();
    }

    public static boolean getPlayStatus(){
        SharedPreferences sp = MainApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to false when no play state was saved.
        return sp.getBoolean("playState", false);

    }

    public static boolean getIsAudio(){
        SharedPreferences sp = MainApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to false when the key is absent.
        return sp.getBoolean("isAudio", false);

    }

    public static String getHead() {
        SharedPreferences sp = MainApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no head_url is stored.
        return sp.getString("head_url", "");
    }

}
