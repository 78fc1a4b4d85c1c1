package com.fenmevik.chinabluenews.user_center.bean;

/**
 * A tab of the homepage: its title and the text under it.
 */
public class UserCenterTabBean {
    private final String str1;
    private String str2;

    public UserCenterTabBean(String str1) {
        this.str1 = str1;
    }

    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }
}
