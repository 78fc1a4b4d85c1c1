package com.fenmevik.chinabluenews.config;

/**
 * How the login screen was opened ("mode"): LOGIN_AUTO is the prompt the app shows by itself.
 */
public enum LoginStyle {
    LOGIN_AUTO("auto");

    private final String type;

    LoginStyle(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
