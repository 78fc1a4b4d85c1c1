package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Small helpers used all over the app: sizes, ids, dates and the config's gray (mourning) mode.
 */
public class Utils {

    private static final char[] CHARS = ("abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Null or without items.
     */
    public static boolean isEmpty(java.util.List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * An 8-character random id: each group of 4 hex digits of a UUID picks one of 62 characters.
     */
    public static String generateShortUUID() {
        StringBuilder builder = new StringBuilder();
        String uuid = UUID.randomUUID().toString().replace("-", "");
        for (int i = 0; i < 8; i++) {
            int x = Integer.parseInt(uuid.substring(i * 4, i * 4 + 4), 16);
            builder.append(CHARS[x % 0x3E]);
        }
        return builder.toString();
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * "2021-12-01" gives "12月01日"; text in another form is returned as it is.
     */
    public static String getSimpleDateFormat(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(d);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * A push time as "HH:mm". Takes a timestamp in seconds or milliseconds, or "yyyy-MM-dd HH:mm:ss".
     */
    public static String getSimpleDateTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            Date date;
            if (TextUtils.isDigitsOnly(time)) {
                long t = Long.parseLong(time);
                date = new Date(time.length() <= 10 ? t * 1000 : t);
            } else {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            }
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * True while the config's gray period runs.
     */
    public static boolean isShowGrayModel() {
        ConfigBean configBean = NewsApplication.getAppConfig();
        return configBean != null && configBean.getData() != null && configBean.getData().getGraySetting() != null
                && configBean.getData().getGraySetting().showGrayModel();
    }

    public static void setGrayModel(Activity activity) {
        if (activity != null) {
            setGrayModel(activity.getWindow().getDecorView());
        }
    }

    public static void setGrayModel(View view) {
        setGrayModel(view, true);
    }

    /**
     * In the gray period the view is drawn without colour, on a hardware or a software layer.
     */
    public static void setGrayModel(View view, boolean hardware) {
        if (view == null || !isShowGrayModel()) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(hardware ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, paint);
    }
}
