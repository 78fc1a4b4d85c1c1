/*
 * Date helpers built on SimpleDateFormat in the default time zone and locale. They convert epoch
 * milliseconds or seconds to text and back, count calendar days between two instants, and turn a
 * millisecond timestamp into a relative push-time label. Each call makes a new formatter, so no
 * formatter state is shared.
 */
package com.fenmevik.chinabluenews.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Both instants are cut to local midnight by formatting to yyyy-MM-dd and parsing back, so the
     * result counts calendar days: 23:59 and 00:01 the next day give 1. Rounding absorbs 23- or
     * 25-hour days; a later time1 gives a positive result.
     */
    public static int equation(long time,long time1) {

        String data_1 = stampToDate(time);
        //String型时间转为long型时间戳(ms)
        long lt_1 = dateToStamp(data_1);

        //时间戳转日期格式(ms)
        String data_2 = stampToDate(time1);
        //String型时间转为long型时间戳(ms)
        long lt_2 = dateToStamp(data_2);

        //相差的毫秒数转为天数
        return (int)Math.round((lt_2-lt_1)/86400000.0);
    }

    public static String stampToDate(long time) {
        long lt = time;
        Date date = new Date(lt);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String res = simpleDateFormat.format(date);
        return res;}

        /**
         * s must be decimal epoch milliseconds; a bad number or pattern returns an empty string.
         */
        public static String stampToDate(String s, String format) {
            String res;
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
                long lt = Long.parseLong(s);
                Date date = new Date(lt);
                res = simpleDateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
                res = "";
            }
            return res;

        }

    /**
     * Returns local midnight of the parsed day in milliseconds, or -1 when parsing fails.
     */
    public static long dateToStamp(String s){
        long res;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(s);
            res = date.getTime();
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L; }
    }

    public static long dateToStamp(String s, String format ){
        long res;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = simpleDateFormat.parse(s);
            res = date.getTime();
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Returns null instead of throwing on a bad pattern or text.
     */
    public static Date stringToDate(String strTime, String formatType){
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(formatType);
            return formatter.parse(strTime);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * A null or empty format falls back to yyyy-MM-dd HH:mm:ss.
     */
    protected static SimpleDateFormat getFormat(String format){
        if (format == null || "".equals(format))
            format = "yyyy-MM-dd HH:mm:ss";

        return new SimpleDateFormat(format);
    }

    /**
     *
     * @param timeString 秒
     * @param format 格式，为空时用 yyyy-MM-dd HH:mm:ss
     */
    public static String TimeFormat(long timeString, String format) {
        // Seconds are scaled to milliseconds; TimeFormat13 below takes milliseconds as they are.
        return getFormat(format).format(new Date(timeString * 1000));
    }

    public static String TimeFormat13(long timeString, String format) {
        return getFormat(format).format(new Date(timeString));
    }

    /**
     * Works in seconds. A push 600 s old gives 600 / 60 = 10 with the minutes suffix, one 7200 s
     * old gives its own HH:mm, and anything from 86400 s up gets the fixed one-day label. A later
     * year, or any age up to 300 s, including negative ages within the same year, gets the same
     * label.
     */
    public static String getPushTime(long timestamp) {//传入时间戳
        long nowTimestamp = timestamp/1000;
        long todayTimestamp = System.currentTimeMillis()/1000;
        int todayDay = Integer.valueOf(TimeFormat(todayTimestamp, "D")).intValue();
        int todayYear = Integer.valueOf(TimeFormat(todayTimestamp, "y")).intValue();
        int nowDay = Integer.valueOf(TimeFormat(nowTimestamp, "D")).intValue();
        int nowYear = Integer.valueOf(TimeFormat(nowTimestamp, "y")).intValue();

        long mm = todayTimestamp - nowTimestamp;

        if(nowYear > todayYear){
            // 未来时间
            return "\u521a\u521a";
        }else {
            if(mm <= 300){
                // 小于5分钟显示刚刚
                return "\u521a\u521a";
            }
            // 0-60分钟
            if(mm < 3600){
                return mm / 60 + "\u5206\u949f\u524d";
            }
            // 1小时-24小时
            if (mm < 86400) {
                return TimeFormat(nowTimestamp, "HH:mm");
            }
        }
        return "1\u5929\u524d";
    }
}
