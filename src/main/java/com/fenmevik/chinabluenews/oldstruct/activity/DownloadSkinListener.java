/*
 * Takes the skin download result: on success it passes the skin to the detail screen's submit, but
 * only while that screen exists and is not destroyed; on failure it shows a toast.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import com.fenmevik.chinabluenews.bluemediamain.map.SkinManagerBean;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.hjq.toast.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * Applies a skin from its detail page once the skin package is downloaded.
 */
public class DownloadSkinListener implements SkinDownloadManager.SkinDownListener {
    /**
     * Held weakly so a pending download does not keep a closed screen in memory.
     */
    private final WeakReference<SkinDetailActivity> mActivity;

    public DownloadSkinListener(SkinDetailActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void downFinish(SkinManagerBean skinData) {
        SkinDetailActivity activity = mActivity.get();
        if (activity != null && !activity.isDestroyed()) {
            activity.submit(skinData);
        }
    }

    @Override
    public void downError() {
        // No activity check is made here, so this toast shows even after the screen is gone.
        ToastUtils.show("皮肤下载失败");
    }
}
