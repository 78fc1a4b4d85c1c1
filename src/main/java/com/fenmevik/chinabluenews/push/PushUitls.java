/*
 * Wraps push setup and user push settings. init starts JPush and, when quiet hours are enabled,
 * re-applies the stored window 3 seconds later. The window is stored as "HH-HH", with "-次日" added
 * when it crosses midnight. switchPushService turns push on or off and saves the choice.
 * closeOrOpenPushTime only stores whether quiet hours are on, and clears the silent time when they
 * are turned off.
 */
package com.fenmevik.chinabluenews.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.httplog.HandlerUtils;
import com.igexin.sdk.PushManager;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class PushUitls {

    public static final String PARAM_PUSH_SILENT_TIME = "PARAM_PUSH_SILENT_TIME";
    public static final String PARAM_PUSH_SILENT_TIME_HAVE = "PARAM_PUSH_SILENT_TIME_HAVE";

    public static void init(Context context) {
        //初始化jpush
        JPushInterface.init(NewsApplication.getAppContext());

        // The enabled flag is set only by closeOrOpenPushTime, so a stored window is re-applied
        // only while that flag is true.
        if(hasSetPushTime(context)) {
            HandlerUtils.runOnUiThreadDelay(()->{
                try {
                    String threadPushTime = getNoPushTime(context);
                    // Splitting "22-08-次日" gives "22", "08" and "次日"; only the first two are
                    // parsed, to 22 and 8, so the suffix is ignored.
                    String[] times = threadPushTime.split("-");
                    setNoPushTime(context, Integer.parseInt(times[0]), Integer.parseInt(times[1]));
                }catch (Exception e){

                }
            }, 3000);
        }
    }

    public static void switchPushService(Context context, boolean value) {
        if (value) {
            JPushUPSManager.turnOnPush(context, new UPSTurnCallBack() {
                @Override
                public void onResult(TokenResult tokenResult) {

                }
            });
        } else {
            JPushUPSManager.turnOffPush(context, new UPSTurnCallBack() {
                @Override
                public void onResult(TokenResult tokenResult) {
                }
            });
        }
        // The switch value is saved right away, without waiting for the turn-on or turn-off
        // callback.
        SharePreferencesUtils.setBoolean(context, OverallConfig.getInstance().getParamPushSwitch(), value);
    }

    public static void setDefaultPushTime(Context context){
        setNoPushTime(context, 22, 8);
    }

    /**
     * Returns false when the hours are equal, which is rejected, and otherwise returns whether the
     * window crosses midnight.
     */
    public static boolean setNoPushTime(Context context, int startHour, int endHour) {
        if(startHour == endHour) {
            ToastUtil.showShort(context,"不可选择相同时间");
            return false;
        }

        boolean nightTime = false;

        if (endHour > startHour) {
            //endHour当天
        } else {
            //endHour次日
            nightTime = true;
        }

        // Minutes are fixed, so 22 to 8 silences from 22:00 to 08:59.
        JPushInterface.setSilenceTime(context, startHour, 0, endHour, 59);

        String startStr = startHour + "";
        String endStr = endHour + "";
        // Hours below 10 are zero-padded, so (22, 8) is stored as "22-08-次日" and (9, 17) as
        // "09-17".
        if(startHour<10){
            startStr = "0"+startStr;
        }
        if(endHour<10){
            endStr = "0"+endStr;
        }

        SharePreferencesUtils.setString(context, PARAM_PUSH_SILENT_TIME, startStr + "-" + endStr + (nightTime ? "-次日" : ""));
        return nightTime;
    }

    public static String getNoPushTime(Context context) {
        // The default has the unpadded "8", which Integer.parseInt still reads as 8.
        return SharePreferencesUtils.getString(context, PARAM_PUSH_SILENT_TIME, "22-8-次日");
    }

    public static boolean hasSetPushTime(Context context) {
        return SharePreferencesUtils.getBoolean(context, PARAM_PUSH_SILENT_TIME_HAVE, false);
    }

    public static void closeOrOpenPushTime(Context context, boolean have) {
        SharePreferencesUtils.setBoolean(context, PARAM_PUSH_SILENT_TIME_HAVE, have);
        // Turning quiet hours on only stores the flag; turning them off also calls the igexin
        // PushManager's setSilentTime with zeros, not JPushInterface.
        if(!have) {
            PushManager.getInstance().setSilentTime(context, 0, 0);
        }
    }
}
