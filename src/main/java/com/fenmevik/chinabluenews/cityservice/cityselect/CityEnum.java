package com.fenmevik.chinabluenews.cityservice.cityselect;

/**
 * Row kinds of the city list: a city, a letter / group title, and the currently chosen city.
 */
public enum CityEnum {
    ITEM(0), TITLE(1), CHOOSE(2);

    private final int type;

    CityEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
