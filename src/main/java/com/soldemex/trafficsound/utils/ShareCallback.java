package com.soldemex.trafficsound.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Share result of a piece of content (type and id as the share links carry them): a toast, and
 * isShared() turns true once a share completed, for the screen to count it on resume.
 */
public class ShareCallback implements PlatformActionListener {

    private final Context context;
    private final int type;
    private final int id;
    private boolean shared;

    public ShareCallback(Context context, int type, int id) {
        this.context = context;
        this.type = type;
        this.id = id;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isSuccess() {
        return shared;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        shared = true;
        LogUtil.log("shared type " + type + " id " + id);
        ToastUtils.show(context, "分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        ToastUtils.show(context, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.show(context, "取消分享");
    }
}
