/*
 * Builds the favourites list address for one page. The user id and login name are percent-encoded
 * with Uri.encode, and the page is appended as given.
 */
package com.fenmevik.chinabluenews.oldstruct.api;

import android.net.Uri;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;

/**
 * One page of a user's favourites.
 */
public class FavListApi extends CommonRefreshListBaseApi {
    private final String mUserId;
    private final String mLoginName;
    private final String mPage;

    public FavListApi(String userId, String loginName, String page) {
        mUserId = userId;
        mLoginName = loginName;
        mPage = page;
    }

    @Override
    public String getUrl() {
        // Example: a login name holding "&" becomes "%26", so it cannot start a new parameter.
        return CztvHttpRequest.SEVER + "/portal/api/getFavoritesList?pageNum=" + mPage + "&userId=" + Uri.encode(mUserId) + "&loginName=" + Uri.encode(mLoginName);
    }
}
