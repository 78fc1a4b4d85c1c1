package com.fenmevik.chinabluenews.oldstruct.model;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.user_center.bean.UserCenterConfig;

import java.io.Serializable;

/**
 * One choice of how far back a user's home page shows their posts.
 */
public class UserCenterPrivacyBean implements Serializable {
    private String privacy;
    private String privacyStr;
    private boolean selected;

    public UserCenterPrivacyBean() {
    }

    public UserCenterPrivacyBean(String privacy, String privacyStr) {
        this.privacy = privacy;
        this.privacyStr = privacyStr;
    }

    /**
     * The period a restricted privacy shows, as said after "最近": "三个月" or "半年".
     */
    public String getStrByPrivacy(String privacy) {
        if (TextUtils.equals(UserCenterConfig.THREE_MONTH_PRIVACY, privacy)) {
            return "三个月";
        }
        if (TextUtils.equals(UserCenterConfig.HALF_YEAR_PRIVACY, privacy)) {
            return "半年";
        }
        return "";
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getPrivacyStr() {
        return privacyStr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
