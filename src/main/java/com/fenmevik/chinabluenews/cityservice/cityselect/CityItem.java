package com.fenmevik.chinabluenews.cityservice.cityselect;

/**
 * One row of the city list: its text (a city or a title) and its kind.
 */
public class CityItem {
    private final String cityNameCN;
    private final CityEnum cityEnum;

    public CityItem(String cityNameCN, CityEnum cityEnum) {
        this.cityNameCN = cityNameCN;
        this.cityEnum = cityEnum;
    }

    public String getCityNameCN() {
        return cityNameCN;
    }

    public CityEnum getCityEnum() {
        return cityEnum;
    }
}
