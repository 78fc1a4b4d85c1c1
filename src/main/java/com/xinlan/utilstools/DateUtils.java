/*
 * Static helpers that turn timestamps, Date objects and date strings into display text, mostly
 * Chinese labels, and parse date strings back. Relative labels compare against the current clock
 * at call time. Day counts are whole days since the epoch in UTC, while formatting uses the
 * default time zone and locale. Each call builds its own SimpleDateFormat, so no formatter is
 * shared between calls or threads.
 */
package com.xinlan.utilstools;

import android.text.TextUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/**
	 * Divisor that turns epoch milliseconds into a day number counted from the epoch in UTC, used
	 * by daysOfTwo and getCurrentDate.
	 */
	public static final long MILLISECONDS_DAY = 86400000l;//24 * 3600 * 1000;

	public static final String TODAY_STRING = "今日";
	public static final String YESTERDAY_STRING = "昨日";
	public static final String THE_DAY_BEFORE_YESTERDAY_STRING = "前日";

	/**
	 * The default pattern gives month, day, AM/PM marker and hour, and is used only once the time
	 * is more than a day old.
	 */
	public static String FriendlyTime(final Long time) {
		return FriendlyTime(time, "M月d日 ah点");
	}

	public static String FriendlyTime(final Long time, final String format) {
		Long currentTime = new Date().getTime();
		// Age in whole minutes; integer division truncates, so 119 seconds counts as 1 minute.
		// Example: 90 minutes is over 60 and at most 1440, giving 90/60 = 1, so "1小时前".
		Long template = currentTime - time;
		template /= 60000;
		// A time in the future gives a negative age and also falls into "刚刚".
		if (template <= 1)
			return "刚刚";
		else if (template <= 60)
			return String.format("%d分钟前", template);
		else if (template <= 1440)
			return String.format("%d小时前", (template / 60));
		else {
			// Past one day the time is shown in the given format in the default time zone.
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
					format);
			return mSimpleDateFormat.format(time);
		}
	}

	/**
	 * 解析通用格式表达的字符窜
	 * 
	 * @param str
	 * @return
	 */
	public static String FriendlyDate(final String str) {
		DateFormat simpleDateFormat;

		try {
			// A 'T' selects the ISO-like pattern with a numeric zone offset such as +0800;
			// anything else is parsed with the default-locale date-time format. An unparseable
			// string gives "" here and null in getDateFromStr.
			if (str.indexOf('T') >= 0) {
				simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ssZ");
				return FriendlyDate(simpleDateFormat.parse(str));
			} else {
				simpleDateFormat = SimpleDateFormat.getDateTimeInstance();
				return FriendlyDate(simpleDateFormat.parse(str));
			}
		} catch (ParseException e) {
			return "";
		}
	}

	public static Date getDateFromStr(final String str) {
		DateFormat simpleDateFormat;

		try {
			if (str.indexOf('T') >= 0) {
				simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ssZ");
				return simpleDateFormat.parse(str);
			} else {
				simpleDateFormat = SimpleDateFormat.getDateTimeInstance();
				return simpleDateFormat.parse(str);
			}
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 连个日期相差多天
	 * 
	 * @param first
	 *            结束日期
	 * @param secondStart
	 *            起始日期
	 * @return
	 */
	public static int daysOfTwo(Date first, Date secondStart) {
		// Both dates are cut to UTC day numbers before subtracting, so the count changes at UTC
		// midnight rather than local midnight. Example: 1.5 days and 0.9 days after the epoch
		// become 1 and 0, giving 1.
		return daysOfTwo(first.getTime() / MILLISECONDS_DAY,
				secondStart.getTime() / MILLISECONDS_DAY);
	}

	public static int daysOfTwo(long first, long secondStart) {

		return (int) (first - secondStart);
	}

	public static String FriendlyDate(final Date date) {

		final int days = daysOfTwo(new Date(), date);
		// A date later than now gives zero or a negative count and is still labeled today. Dates
		// three or more days back use the pattern with month, day and weekday name.
		if (days <= 0) {
			return TODAY_STRING;
		} else if (days == 1) {
			return YESTERDAY_STRING;
		} else if (days == 2) {
			return THE_DAY_BEFORE_YESTERDAY_STRING;
		} else {
			final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"M月d日 E");
			return simpleDateFormat.format(date);
		}
	}

	public static int getCurrentDate() {
		Date d = new Date();
		// Same UTC day scale as daysOfTwo, so the two can be compared directly.
		return (int) (d.getTime() / MILLISECONDS_DAY);// 获取天数
	}

	/**
	 * 获取月日
	 * 
	 * @return
	 */
	public static String getCurrentMonthAndDay() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
		return simpleDateFormat.format(new Date());
	}

	/**
	 * 获取月份
	 * 
	 * @return
	 */
	public static String getCurrentMonth() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
		return simpleDateFormat.format(new Date());
	}

	/**
	 * 获取日子
	 * 
	 * @return
	 */
	public static String getCurrentDay() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
		return simpleDateFormat.format(new Date());
	}
	
	/**
	 * 获取年月日 yyyy-MM-dd
	 * 
	 * @return
	 */
	public static String getCurrentDayStr() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return simpleDateFormat.format(new Date());
	}

	/**
	 * 判断文件是否新建(文件更新时间)
	 * 
	 * @param file
	 * @return 是否应当刷新
	 */
	public static boolean needRefresh(File file) {
		if (!file.exists()) {
			return true;
		} else {
			final long preTime = file.lastModified();
			final long currentTime = new Date().getTime();
			// Age of the file in whole minutes; a missing file, or one modified five or more
			// minutes ago, needs refreshing.
			final long time = (currentTime - preTime) / 1000 / 60;

			return time >= 5 ? true : false;
		}
	}
	
	/**
	 * 将字符串转为时间戳
	 * @param user_time
	 * @return
	 * @throws ParseException
	 */
    public static String dateToStamp(String user_time) throws ParseException{
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        // A parse failure is thrown to the caller. The result is epoch milliseconds as a decimal
        // string, read in the default time zone.
        d = sdf.parse(user_time);
        long l = d.getTime();
        String str = String.valueOf(l);
        re_time = str;
        return re_time;
    }


    /**
	 * 把2016-09-19 15:12:00的格式时间格式化成2016-09-19格式
	 * @param date
	 * @return
	 */
	public static String dateToNyr(String date) {
		SimpleDateFormat origin = new SimpleDateFormat("yyyy-MM-dd");
		Date value = null;
		try {
			// parse reads only the leading yyyy-MM-dd part and ignores trailing text, so the time
			// is dropped when the date is formatted back.
			value = origin.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		return origin.format(value);
	}

	/**
	 *
	 * 秒数转换成 时:分:秒 或 分:秒 样式
	 *
	 * @param timestamp
	 * @return
	 */
	public static String TimestampFormat(String timestamp) {
		if (TextUtils.isEmpty(timestamp)) {
			return "";
		}
		// Only digits are accepted, so signs, spaces and decimals give "".
		if (!timestamp.matches("^[0-9]*$")) {
            return "";
        }
		int second = Integer.valueOf(timestamp);
		StringBuilder result = new StringBuilder();
		// Example "3725": 3725 % 60 = 5 s, 3725 % 3600 / 60 = 2 min, 3725 / 3600 = 1 h, giving
		// "01:02:05"; "125" has no hours and gives "02:05".
		Integer seconds = second % 60;
		Integer minutes = second % 3600 / 60;
		Integer hours = second / 3600;

		String min = minutes + "";
		String sec = seconds + "";
		if (minutes < 10) {
			min = "0" + minutes;
		}
		if (seconds < 10) {
			sec = "0" + seconds;
		}

		if (hours > 0) {
			// Hours of 100 or more are printed in full, with no cap.
			if (hours < 10) {
				result.append("0");
			}
			result.append(hours).append(":").append(min).append(":").append(sec);
		} else {
			result.append(min).append(":").append(sec);
		}

		return result.toString();
	}

	/**
	 * 把longTime毫秒数转换成04:20这种时分格式
	 * @param longTime
	 * @return
	 */
	public static String longTimeToDateHms(long longTime) {

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date date = new Date(longTime);
		return sdf.format(date);
	}

	/**
	 * 把longTime毫秒数转换成yyyy-MM-dd这种年月日格式eg.2016-09-21
	 * @param longTime
	 * @return
	 */
	public static String longTimeToDateYMD(long longTime) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(longTime);
		return sdf.format(date);
	}

	/**
	 * 把时间戳转换为yyyy-MM-dd HH:mm:ss格式
	 * @param stamp
	 * @return
	 */
	public static String timeStamp2Date(long stamp){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d = null;
		String s = null;
		try {
			// Formats the milliseconds and parses the text back, so the result is the text for the
			// same instant to whole seconds.
			d = sdf.parse(sdf.format(stamp));
			s=sdf.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		return s;
		
	
	}

	/**
	 * 获取年月日
	 * yyyyMMdd
	 * @return
	 */
	public static String getTodayDateYyyyMMdd(){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		// The locale affects only the Calendar's week rules; the instant is the current time,
		// formatted in the default zone.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date curDate = new Date(calendar.getTimeInMillis());
		return formatter.format(curDate);
	}

	/**
	 * 获取昨天日期
	 * yyyyMMdd
	 * @return
	 */
	public static String getYesterDateYyyyMMdd(){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
		// Calendar.add moves back one calendar day and rolls month and year as needed, so 20170301
		// gives 20170228.
		calendar.add(Calendar.DATE,-1);
		return formatter.format(calendar.getTime());
	}

}
