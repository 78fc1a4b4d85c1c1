/*
 * Handles the save reply. It does nothing once the screen is gone; otherwise it parses the body as
 * JSON and, unless status is "0", toasts the server's msg or a fixed failure text.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;

/**
 * Answer to saving the home page privacy: tells the user when it was not saved.
 */
public class PrivacyCallback extends StringCallback {
    private final WeakReference<Activity> mActivity;

    public PrivacyCallback(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (mActivity.get() == null || mActivity.get().isDestroyed()) {
            return;
        }
        // A parse error, or a null result from parsing an empty body, ends in the catch and shows
        // the fixed text.
        try {
            JSONObject result = JSONObject.parseObject(response.body());
            // Only a status of exactly "0" counts as saved; a missing status fails too.
            if (!TextUtils.equals("0", result.getString("status"))) {
                ToastUtils.show(TextUtils.isEmpty(result.getString("msg")) ? "设置失败" : result.getString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.show("设置失败");
        }
    }

    @Override
    public void onError(Response<String> response) {
        // The failure text appears only while the screen is alive, the same check onSuccess makes.
        if (mActivity.get() != null && !mActivity.get().isDestroyed()) {
            ToastUtils.show("设置失败");
        }
    }
}
