/*
 * Clears the app's caches for the "me" screen and resets its guide and icon preferences.
 * cleanCache removes reading history, cache folders and the player's records, then deletes the
 * downloads in the list-video folder and clears WebView and Glide caches. Only after all of that
 * does the shown size drop to "0.00KB".
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.contract.MeContract;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.smtt.sdk.QbSdk;
import com.xinlan.utilstools.DataCleanUtil;
import com.xinlan.utilstools.StringUtil;

import android.util.Log;

import java.util.List;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class MePresenter implements MeContract.Presenter {

    private MeContract.View mView;

    public MePresenter(MeContract.View mView) {
        this.mView = mView;
    }

    /**
     * The preference resets sit in finally, so they run whether or not the cleanup fails.
     */
    @Override
    public void cleanCache() {


        // All cleanup steps share one try block, so the first exception skips the cleanup and size
        // reset after it; it is logged and the preference resets still run.
        try {
            NewsHistoryUtils.clearHistory();
            if (NewsApplication.getAppContext().getExternalCacheDir() != null) {
                DataCleanUtil.deleteFolderFile(NewsApplication.getAppContext().getExternalCacheDir().getAbsolutePath(), false);
            }


            DataCleanUtil.deleteFolderFile(CustomDownloadManager.getInstance().getSplashVideoFolder(), true);
            DataCleanUtil.deleteFolderFile(CustomDownloadManager.getInstance().getH5VideoFolder(), true);

            // The internal cache path is read now but deleted only after the player records and
            // downloads are handled.
            String internalCachePath = NewsApplication.getAppContext().getCacheDir().getAbsolutePath();


            SuperPlayerGlobalConfig.getInstance().clearRecord(NewsApplication.getAppContext());

            // Looks up the stored download records whose folder matches the list-video folder.
            List<Progress> progresses = DownloadManager.getInstance().query("folder=?", new String[]{CustomDownloadManager.getInstance().getNewsListAlphaVideoFolder()});
            if (progresses != null) {
                for (int i = 0; i < progresses.size(); i++) {
                    Progress progress = progresses.get(i);
                    // It reuses a live task when one exists, or builds one from the stored record,
                    // so remove(true) reaches both running and finished downloads.
                    DownloadTask task = OkDownload.getInstance().getTaskMap().get(progress.tag);
                    if (task == null) {
                        task = new DownloadTask(progress);
                    }
                    task.remove(true);
                }
            }

            OverallConfig.getInstance().setmPromotionRecordBean(null);

            if (StringUtil.isNotEmpty(internalCachePath))
                DataCleanUtil.deleteFolderFile(internalCachePath, false);

            QbSdk.clearAllWebViewCache(NewsApplication.getAppContext(), true);
            DataCleanUtil.deleteFolderFile(Glide.getPhotoCacheDir(NewsApplication.getAppContext()).getAbsolutePath(), false);
            // This is reached only when every step above succeeded; after a failure the view keeps
            // its old size.
            mView.setCacheSize("0.00KB");
        } catch (Exception e) {
            Log.e("MePresenter", "cleanCache failed", e);
        } finally {


            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "mefragment_guideview_chain", null);
            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "mefragment_guideview_sign", null);
            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "mefragment_guideview_sport", null);
            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "mefragment_guideview_theme", null);
            // The font guide flag is set to true here, while the guide and icon strings above are
            // cleared to null.
            SharePreferencesUtils.setBoolean(NewsApplication.getAppContext(), "guide_font", true);
            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "me_integral_icon", null);
            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "me_chain_icon", null);
            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "me_activity_icon", null);


        }
    }
}
