/*
 * Static text helpers for display and caching: full-width to half-width conversion and punctuation
 * filtering, turning image URLs into flat local cache file names and MD5 keys, joining lists, and
 * checking or editing URLs. The methods share no state; transToLocalPath also reads the
 * HTTP_FIRST_SPLIT_POS constant.
 */
package com.xinlan.utilstools;

import android.content.Context;
import android.text.TextUtils;

import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	//第一个字符分隔串的位置
	private final static int HTTP_FIRST_SPLIT_POS=8;

	/**
	 * 将字符串转为半角
	 *
	 * @param s
	 * @return
	 */
	public static String ToDBC(final String s) {
		if (TextUtils.isEmpty(s))
			return "";

		final char[] chars = s.toCharArray();
		final int length = chars.length;

		for (int i = 0; i < length; i++) {
			// The ideographic space (12288) becomes a plain space. Full-width forms 65281 to 65374
			// move down by 65248 to ASCII 33 to 126, so '！' (65281) becomes '!'.
			if (chars[i] == 12288)
				chars[i] = 32;
			else if (chars[i] > 65280 && chars[i] < 65375)
				chars[i] -= 65248;
		}

		return new String(chars);
	}// ToDBC(final String s)

	/**
	 * 将字符串转化(过滤)
	 *
	 * @param s
	 * @return
	 */
	public static String stringFilter(final String s) {
		// Converts full-width brackets, '！' and '：' to ASCII, then deletes the corner brackets and
		// trims surrounding whitespace.
		String str = s.replaceAll("【", "[").replaceAll("】", "]")
				.replaceAll("！", "!").replaceAll("：", ":");
		String regEx = "[『』]"; // 清除掉特殊字符
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

	/**
	 * 格式化资源字符串
	 *
	 * @param resourceId
	 * @param formatArgs
	 * @return
	 */
	public static String formatResourceString(Context context, int resourceId, Object... formatArgs) {
		String string = context.getResources().getString(resourceId);
		// An empty resource string gives null rather than "".
		if (TextUtils.isEmpty(string)) {
            return null;
        }
		return String.format(string, formatArgs);
	}

	/**
	 * 将图片的url转为本地缓存路径
	 *
	 * @param url
	 * @return
	 */
	public static String transToLocalPath(String url) {
		return transToLocalPath(url, null);
	}

	/**
	 * 去掉第一个"//"与"///"之间的内容
	 *
	 * @param str
	 * @return
	 */
	public static String filterString(String str) {
		if (TextUtils.isEmpty(str)) return null;
		int i = str.indexOf("///");
		if (i < 0)
			return str;
		else {
			return str.substring(0, str.indexOf("//")) + str.substring(i);
		}
	}

	/**
	 * 若加载图片url为//开头,加上http:
	 *
	 * @param url
	 * @return
	 */
	public static String addHttpPrefix(final String url) {
		return (url.indexOf("//") == 0) ? "http:" + url : url;
	}

	/**
	 * 将url中主机之后的路径转为本地文件名("/"替换为"_")
	 *
	 * @param url
	 * @param parentDir
	 * @return
	 */
	public static String transToLocalPath(String url, String parentDir) {
		//获取父路径
		if (url.indexOf(':') < 0) {
            // A string with no ':' is taken as already relative and only gets the parent directory
            // prefixed.
            return TextUtils.isEmpty(parentDir) ? url : parentDir + url;
        }

		//第三个分隔符标记
		final int thirdSplitPos = url.indexOf('/', HTTP_FIRST_SPLIT_POS);
		url = url.substring(thirdSplitPos + 1);//取后面路径
		url = url.replace('/', '_');

		return TextUtils.isEmpty(parentDir) ? url : parentDir + url;
	}

	/**
	 * 对给定字符串计算MD5值
	 *
	 * @param key
	 * @return
	 */
	public static String hashKeyForDisk(final String key) {
		String cacheKey;
		try {
			final MessageDigest mDigest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset. The 16-byte digest gives 32 lowercase
			// hex characters; without MD5, the decimal hashCode is used instead.
			mDigest.update(key.getBytes());
			cacheKey = bytesToHexString(mDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			cacheKey = String.valueOf(key.hashCode());
		}
		return cacheKey;
	}

	private static String bytesToHexString(final byte[] bytes) {
		final StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			final String hex = Integer.toHexString(0xFF & bytes[i]);
			// toHexString drops leading zeros, so 0x0a gives "a" and is padded to "0a". Masking
			// with 0xFF stops negative bytes from sign-extending.
			if (hex.length() == 1)
				stringBuilder.append('0');
			stringBuilder.append(hex);
		}
		return stringBuilder.toString();
	}

	/**
	 * 获得逗号隔开的字符串
	 *
	 * @param types 一个字符串列表
	 * @return
	 */
	public static String addDot(final List<String> types, final String dot) {
		final StringBuilder tempIdsStr = new StringBuilder();

		//构建字符串
		for (final String s : types) {
			tempIdsStr.append(s);
			tempIdsStr.append(dot);
		}

		String result = tempIdsStr.toString();

		// Drops the trailing separator; an empty list gives an empty string.
		if (types.isEmpty()) {
			return "";
		}
		// Example: ["a","b"] with "," builds "a,b,", then the last separator's length is cut,
		// giving "a,b".
		return result.substring(0, result.length() - dot.length());
	}
	
	   public static boolean isEmpty(String value)
	    {
	        // Whitespace-only strings also count as empty.
	        return value == null || value.trim().length() == 0;
	    }
	    
	    public static boolean isNotEmpty(String value)
	    {
	        return !isEmpty(value);
	    }

    public static boolean isVideoUrl(final String url) {
        if (isEmpty(url)) {
            return false;
        }

        // The match is case-sensitive, so ".MP4" fails while both ".mov" and ".MOV" pass; a query
        // string after the extension also fails.
        return url.endsWith(".mp4")
                || url.endsWith(".avi") || url.endsWith(".wmv")
                || url.endsWith(".mpg") || url.endsWith(".mpeg")
                || url.endsWith(".mov") || url.endsWith(".MOV")
                || url.endsWith(".rm") || url.endsWith(".ram")
                || url.endsWith(".swf") || url.endsWith(".flv")
                || url.endsWith(".m3u8");
    }

	public static boolean isValidUrl(final String url) {
		URI uri;
		try {
			uri = new URI(url);
		} catch (final Exception e) {
			return false;
		}

		// Strings with no host, such as relative paths, are rejected; the scheme must be http or
		// https in any letter case.
		if (uri.getHost() == null) {
            return false;
        }

		return uri.getScheme() != null && (uri.getScheme().equalsIgnoreCase("http") ||
                uri.getScheme().equalsIgnoreCase("https"));
	}

	public static String replaceOrAddParam(String url, final String key, final String val) {
		if (isNotEmpty(url) && isNotEmpty(val) && isNotEmpty(key)) {
			// The key counts only at the start or after '?' or '&', so "xkey=" is not "key=". The
			// replacement keeps that separator through $1 and swaps the value up to the next '&'.
			// Example: "a?x=1&y=2" with y,3 gives "a?x=1&y=3"; with z,4 it gives "a?x=1&y=2&z=4".
			// An empty url, key or val leaves url unchanged.
			if (Pattern.compile("(^|[?&])" + key + "=").matcher(url).find()) {//包含参数key
				url = url.replaceAll("(^|[?&])" + key + "=[^&]*", "$1" + key + "=" + val);
			} else {
				final String splitStr = (url.contains("?") ? "&" : "?");
				url += splitStr + key + "=" + val;
			}
		}

		return url;
	}
}
