package com.fenmevik.chinabluenews.config;

/**
 * How the user logged in; kept in the user info (loginType).
 */
public enum LoginType {
    LOGIN("password"),
    LOGIN_SMS("sms"),
    LOGIN_ONE_KEY("oneKey"),
    LOGIN_REGISTER("register"),
    LOGIN_WEIXIN("weixin"),
    LOGIN_QQ("qq"),
    LOGIN_WEIBO("weibo"),
    LOGIN_ZRTG("zrtg"),
    LOGIN_ZRTG_SMS("zrtgSms");

    private final String type;

    LoginType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
