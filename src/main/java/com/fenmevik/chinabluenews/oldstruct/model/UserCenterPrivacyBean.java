package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class UserCenterPrivacyBean implements Serializable {
    private String strByPrivacy;

    public String getStrByPrivacy() {
        return strByPrivacy;
    }

    public void setStrByPrivacy(String strByPrivacy) {
        this.strByPrivacy = strByPrivacy;
    }
}
