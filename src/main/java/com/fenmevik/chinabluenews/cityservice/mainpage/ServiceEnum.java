package com.fenmevik.chinabluenews.cityservice.mainpage;

/**
 * Row kinds of the city service grid: a category title, a trailing blank, and services four or two
 * to a line.
 */
public enum ServiceEnum {
    TITLE, BLANK, FOUR_ONE_LINE, TWO_ONE_LINE
}
