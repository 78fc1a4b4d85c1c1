package com.fenmevik.chinabluenews.utils.aliyunoss;

import android.text.TextUtils;

/**
 * Picture URLs with OSS image processing: resized, or with the watermark the server gave for
 * user pictures (an x-oss-process operation such as "/watermark,...").
 */
public class OssImageUtils {

    private static String sWaterMark = "";

    public static void setWaterMarkUrl(String waterMark) {
        sWaterMark = waterMark == null ? "" : waterMark;
    }

    /**
     * The picture with image processing and the stored watermark; more operations may be appended.
     */
    public static String getWaterMarkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image" + sWaterMark;
    }

    /**
     * The picture scaled and cropped to width x height px.
     */
    public static String getResizeUrl(String url, String width, String height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_fill,w_" + width + ",h_" + height;
    }
}
