package com.soldemex.trafficsound.https;

import android.content.Context;

import com.soldemex.trafficsound.api.ApiClient;
import com.soldemex.trafficsound.modle.req.ReqUserInfo;
import com.soldemex.trafficsound.modle.resp.UserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's counts and profile for the side menu.
 */
public class UserInfoService {

    private final ApiClient apiClient;

    public UserInfoService(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Requests in the background and delivers the user (the answer's data) on the main thread.
     */
    public void fetchUserInfo(Context context, ReqUserInfo request, Observer<UserInfo> observer) {
        apiClient.getService().getUserInfo(request)
                .map(result -> result.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
