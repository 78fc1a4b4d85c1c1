package com.fenmevik.chinabluenews.web;

/**
 * What is needed to reopen a web page (WebNewsActivity) from the floating window: its address,
 * target, user flag and share/activity switches.
 */
public class WebNewsIntentParam {

    private final String mNewsPubId;
    private final String mTarget;
    private final String isAddUser;
    private final boolean isActivity;
    private final boolean isShare;

    public WebNewsIntentParam(String newsPubId, String target, String isAddUser, boolean isActivity, boolean isShare) {
        this.mNewsPubId = newsPubId;
        this.mTarget = target;
        this.isAddUser = isAddUser;
        this.isActivity = isActivity;
        this.isShare = isShare;
    }

    public String getmNewsPubId() {
        return mNewsPubId;
    }

    public String getmTarget() {
        return mTarget;
    }

    public String getIsAddUser() {
        return isAddUser;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public boolean isShare() {
        return isShare;
    }
}
