/*
 * Both public calls go through setFavourite, which sends one request and reports the new state to
 * the view only when the reply's status is "0". Results that arrive after the activity is
 * destroyed are dropped. A status other than "0" shows the server's msg, and an unreadable reply
 * or a failed request shows the failure toast.
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.contract.SubjectContract;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Adds a subject to, or removes it from, the user's favourites; the page is told the new state.
 */
public class SubjectListPresenter {
    private final Activity mActivity;
    private final SubjectContract.View mView;

    public SubjectListPresenter(Activity activity, SubjectContract.View view) {
        mActivity = activity;
        mView = view;
    }

    public void addFavourite(String id, String type) {
        setFavourite(true, id, type);
    }

    public void delFavourite(String id, String type, String favoriteId) {
        // Deleting takes the same route as adding, with collect set to false.
        setFavourite(false, id, type);
    }

    private void setFavourite(boolean collect, String id, String type) {
        // The first argument is !collect, so adding sends false and deleting sends true. The view
        // receives collect itself on success.
        CztvHttpRequest.setFavouriteStatus(!collect, id, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mActivity.isDestroyed()) {
                    return;
                }
                try {
                    JSONObject result = JSONObject.parseObject(response.body());
                    if (TextUtils.equals("0", result.getString("status"))) {
                        mView.setFavouriteSubject(collect);
                    } else {
                        ToastUtils.show(result.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtils.show("操作失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (!mActivity.isDestroyed()) {
                    ToastUtils.show("操作失败");
                }
            }
        });
    }
}
