// Stand-in for the RichAuth one-key login SDK (com.rich.oauth), which no registry here serves: a plain stand-in for a sign-in SDK, only the members this app calls, written from its callers. One-key login is not available here: pre-login and login report failure, so the app falls back to its normal login.
package com.rich.oauth.core;

import android.view.View;

/** Look of the carrier's login page, which never opens here, so the builder keeps none of it. */
public class UIConfigBuild {

    public static class Builder {

        /**
         * Each call gives a new empty config, unlike the SDK's builder, whose config carries the
         * values set through the methods below for the carrier's login page.
         */
        public UIConfigBuild build() {
            return new UIConfigBuild();
        }

        public Builder setAuthContentView(View view) {
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            return this;
        }

        public Builder setNumberOffsetX(int offset) {
            return this;
        }

        public Builder setNumberOffsetY(int offset) {
            return this;
        }

        public Builder setLoginBtnBg(int drawable) {
            return this;
        }

        public Builder setLoginBtnText(String text) {
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            return this;
        }

        public Builder setLoginBtnHight(int height) {
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnMarginLeft(int margin) {
            return this;
        }

        public Builder setLogBtnMarginRight(int margin) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            return this;
        }

        public Builder setProtocolSelected(boolean selected) {
            return this;
        }

        public Builder setProtocol(String name, String url) {
            return this;
        }

        public Builder setSecondProtocol(String name, String url) {
            return this;
        }

        public Builder setThirdProtocol(String name, String url) {
            return this;
        }

        public Builder setPrivacyContentText(String text) {
            return this;
        }

        public Builder setPrivacyColor(int protocolColor, int baseColor) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int margin) {
            return this;
        }

        public Builder setPrivacyMarginRight(int margin) {
            return this;
        }

        public Builder setPrivacyOffsetY(int offset) {
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        public Builder setPrivacyNavTextSize(int size) {
            return this;
        }

        public Builder setClauseBaseColor(int color) {
            return this;
        }

        public Builder setClauseColor(int color) {
            return this;
        }

        public Builder setIsGravityCenter(boolean center) {
            return this;
        }

        public Builder setCheckBoxLocation(int location) {
            return this;
        }

        public Builder setCheckBoxImageWidth(int width) {
            return this;
        }

        public Builder setCheckBoxImageheight(int height) {
            return this;
        }

        public Builder setAuthPageWindowMode(boolean window) {
            return this;
        }

        public Builder setAuthPageWindowWith(int width) {
            return this;
        }

        public Builder setAuthPageWindowHight(int height) {
            return this;
        }

        public Builder setAuthPageWindowOffsetX(int offset) {
            return this;
        }

        public Builder setAuthPageWindowOffsetY(int offset) {
            return this;
        }

        public Builder setAuthPageWindowThemeId(int themeId) {
            return this;
        }

        public Builder setAuthPageWindowBottom(int bottom) {
            return this;
        }
    }
}
