/*
 * Holds the weather answer as one nested weather object, with all four of its fields kept as
 * strings.
 */
package com.fenmevik.userlibrary.entity;

/** The weather at the located city. */
public class WeatherBean {

    private WeatherDTO weather;

    public WeatherDTO getWeather() {
        return weather;
    }

    public void setWeather(WeatherDTO weather) {
        this.weather = weather;
    }

    public static class WeatherDTO {
        /**
         * Field names follow the answer's keys, including the underscore in weather_gd, because
         * the binding matches them by name; renaming a field or its accessors breaks the match.
         */
        private String cityname;
        private String weather_gd;
        /**
         * Text, not a number: parse it before any arithmetic, and expect the parse to fail on
         * empty or non-numeric values.
         */
        private String temp;
        private String icon;

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getWeather_gd() {
            return weather_gd;
        }

        public void setWeather_gd(String weather_gd) {
            this.weather_gd = weather_gd;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
