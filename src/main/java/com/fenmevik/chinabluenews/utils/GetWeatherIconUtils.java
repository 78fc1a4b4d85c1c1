/*
 * Maps a Chinese weather description to a mipmap icon id by exact string comparison, and falls
 * back to the sunny icon when no name matches.
 */
package com.fenmevik.chinabluenews.utils;

import com.soldemex.trafficsound.R;

/**
 * 获取天气图标转换
 */

public class GetWeatherIconUtils {
    /**
     * A null weatherName throws NullPointerException at the first equals. The match is exact, so
     * extra whitespace or any unlisted wording returns the sunny default.
     */
    public static int GetWeatherIconID(String weatherName) {
        // This default stays in place for every name not listed below, so "晴" and unknown input
        // give the same icon.
        int weatherIconID = R.mipmap.sunny;
        if (weatherName.equals("晴")) {
            weatherIconID = R.mipmap.sunny;
        } else if (weatherName.equals("多云")) {
            weatherIconID = R.mipmap.cloudy;
        } else if (weatherName.equals("阴")) {
            weatherIconID = R.mipmap.overcast;
        } else if (weatherName.equals("阵雨")) {
            weatherIconID = R.mipmap.shower;
        } else if (weatherName.equals("雷阵雨")) {
            weatherIconID = R.mipmap.thunderstorm;
        } else if (weatherName.equals("雷阵雨伴有冰雹")) {
            weatherIconID = R.mipmap.thunderstorm_with_hail;
        } else if (weatherName.equals("雨夹雪")) {
            weatherIconID = R.mipmap.rain_and_snow;
        } else if (weatherName.equals("小雨")) {
            weatherIconID = R.mipmap.light_rain;
        } else if (weatherName.equals("中雨")) {
            weatherIconID = R.mipmap.rain;
        } else if (weatherName.equals("大雨")) {
            weatherIconID =R.mipmap.heavy_rain;
        } else if (weatherName.equals("暴雨")) {
            weatherIconID = R.mipmap.rainstorm;
        } else if (weatherName.equals("大暴雨")) {
            weatherIconID = R.mipmap.heavy_rainstorm;
        } else if (weatherName.equals("特大暴雨")) {
            weatherIconID = R.mipmap.torrential_rain;
        } else if (weatherName.equals("阵雪")) {
            weatherIconID = R.mipmap.snow_shower;
        } else if (weatherName.equals("小雪")) {
            weatherIconID = R.mipmap.slight_snow;
        } else if (weatherName.equals("中雪")) {
            weatherIconID = R.mipmap.snow;
        } else if (weatherName.equals("大雪")) {
            weatherIconID = R.mipmap.heavy_snow;
        } else if (weatherName.equals("暴雪")) {
            weatherIconID = R.mipmap.blizzard;
        } else if (weatherName.equals("雾")) {
            weatherIconID = R.mipmap.fog;
        } else if (weatherName.equals("冻雨")) {
            weatherIconID = R.mipmap.freezing_rain;
        } else if (weatherName.equals("沙尘暴")) {
            weatherIconID = R.mipmap.sandstorm;
        }else if (weatherName.equals("小到中雨")) {
            weatherIconID = R.mipmap.rain;
        }else if (weatherName.equals("中到大雨")) {
            weatherIconID = R.mipmap.heavy_rain;
        }else if (weatherName.equals("大到暴雨")) {
            weatherIconID = R.mipmap.rainstorm;
        }else if (weatherName.equals("暴雨到大暴雨")) {
            weatherIconID = R.mipmap.heavy_rainstorm;
        }else if (weatherName.equals("大暴雨到特大暴雨")) {
            weatherIconID = R.mipmap.torrential_rain;
        }else if (weatherName.equals("小到中雪")) {
            weatherIconID = R.mipmap.snow;
        }else if (weatherName.equals("中到大雪")) {
            weatherIconID = R.mipmap.heavy_snow;
        }else if (weatherName.equals("大到暴雪")) {
            weatherIconID = R.mipmap.blizzard;
        }else if (weatherName.equals("浮尘")) {
            weatherIconID = R.mipmap.dust;
        }else if (weatherName.equals("扬沙")) {
            weatherIconID = R.mipmap.blowing_sand;
        }else if (weatherName.equals("强沙尘暴")) {
            weatherIconID = R.mipmap.strong_sandstorm;
        }
        return weatherIconID;
    }
}
