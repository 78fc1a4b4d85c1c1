/*
 * Starts file downloads through the OkGo/OkDownload task queue and gives the folders and file
 * names the files are saved under. Each download method builds a tag and looks for a task to
 * reuse: first among in-memory tasks by tag, and in some methods then among rows in the download
 * database. Only when neither exists does it create and save a new task. Callers receive events
 * through CustomDownListener wrappers registered under the same tag. The unregister and destroy
 * methods look up every database row for one folder, so each folder getter must return the same
 * string on every call.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionRecordBean;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.xinlan.utilstools.MD5Utls;
import com.xinlan.utilstools.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.PermissionUtils;

public class CustomDownloadManager {

    /**
     * Cached copy of the holder's instance; getInstance fills it on first use.
     */
    private static CustomDownloadManager downManager;

    /**
     * Holder class whose static field is created when the class first loads, which happens on the
     * first getInstance call.
     */
    private static class Instance {
        private static CustomDownloadManager downManager = new CustomDownloadManager();
    }

    public static CustomDownloadManager getInstance() {

        if (downManager == null) {
            downManager = Instance.downManager;
        }
        return downManager;
    }

    /**
     * Downloads the splash video at position index of the item's poster list. The call returns
     * without doing anything unless both the poster list and the md5 list have an entry at that
     * index. For example, with two posters, index 2 returns here.
     */
    public void downloadSplashVideo(OpenLoadingItem.DataBean.NodeListBean itemBean, int index) {
        if (itemBean.getPoster() == null || itemBean.getPoster().size() <= index) {
            return;
        }
        if (itemBean.getMd5() == null || itemBean.getMd5().size() <= index) {
            return;
        }
        String splashUrl = itemBean.getPoster().get(index);
        // Invalid URLs are skipped without any callback.
        if (StringUtil.isValidUrl(splashUrl)) {
            GetRequest<File> request = OkGo.get(splashUrl);
            request.retryCount(0);
            DownloadTask task;
            // An in-memory task with the same tag is started again instead of creating a second
            // task. The item itself is stored as extra1 only on a new task.
            if (OkDownload.getInstance().hasTask(itemBean.getVideoFileTag(index))) {
                task = OkDownload.getInstance().getTask(itemBean.getVideoFileTag(index));
            } else {
                task = OkDownload.request(itemBean.getVideoFileTag(index), request)
                        .fileName(itemBean.getVideoFileName(index))
                        .folder(getSplashVideoFolder()).extra1(itemBean).save();
            }
            task.start();
        }
    }


    /**
     * Downloads the first video of the first content in a news-list node, saving it as
     * "<md5><extension>" under the news-list alpha folder. Any exception, such as an empty
     * contents or video path list, ends the call without a download.
     */
    public void downloadNewsListAlphaVideo(NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean) {
        try {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = nodeListBean.getContents().get(0);
            String url = contentsBean.getVideos(0).getVideoPath().get(0).getPlayUrl();
            String itemMD5 = contentsBean.getVideos(0).getVideoPath().get(0).getMd5();
            // The extension is taken from the last dot to the end. For example, ".../clip.mp4"
            // gives ".mp4", so the file name becomes "<md5>.mp4". A URL with no dot makes
            // substring(-1) throw, and the catch below ends the call.
            String extension = url.substring(url.lastIndexOf("."));
            // The file name is written back to the bean, so other code that reads
            // getCustomFileName finds the same name.
            contentsBean.setCustomFileName(itemMD5 + extension);

            //返回具有特定tag 的下载进度
            Progress mProgress = DownloadManager.getInstance().queryOne("tag=?", new String[]{itemMD5});
            // The md5 is used as the download tag, so a row with that tag tells whether this exact
            // file was downloaded before.
            File checkFile = new File(getInstance().getNewsListAlphaVideoFolder(), contentsBean.getCustomFileName());
            //本地文件存在且已下载完成 不再重新下载
            if (checkFile.exists() && mProgress != null && mProgress.status == Progress.FINISH) {
                return;
            }
            DownloadTask mDownLoadTask;
            // Reuse order: an in-memory task, then a task rebuilt from the stored progress row so
            // it can resume, and only then a fresh request.
            if (OkDownload.getInstance().hasTask(itemMD5)) {
                mDownLoadTask = OkDownload.getInstance().getTask(itemMD5);
            } else if (mProgress != null) {
                mDownLoadTask = OkDownload.restore(mProgress);
            } else {
                GetRequest<File> downRequest = OkGo.get(url);
                downRequest.retryCount(0);
                mDownLoadTask = OkDownload.request(itemMD5, downRequest)
                        .fileName(contentsBean.getCustomFileName())
                        .folder(getInstance().getNewsListAlphaVideoFolder()).save();
            }
            mDownLoadTask.start();
        } catch (Exception e) {

        }
    }

    /**
     * Requests the promotion posts, then on an io thread checks each post's first material and
     * downloads those that are missing or whose file MD5 differs. Posts whose id is already in the
     * promotion record map are skipped. The response must have status "0" and non-null data.
     */
    public void downloadHomeAlphaVideo() {
        CztvHttpRequest.getPromotionPosts(new JsonCallback<PromotionPostsBean>() {
            @Override
            public void onSuccess(Response<PromotionPostsBean> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                if (!TextUtils.equals("0", response.body().getStatus())) {
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                // The file hashing and task setup run on Schedulers.io, off the callback thread.
                // The emitted -1 only ends the chain, and the subscriber does nothing with it.
                Observable.create(emitter -> {
                    try {
                        PromotionPostsBean postsBean = response.body();
                        PromotionRecordBean promotionRecordBean = OverallConfig.getInstance().getmPromotionRecordBean();
                        // An exception on any item, such as an empty material list, skips only
                        // that item, and the remaining items are still checked.
                        for (int i = 0; i < postsBean.getData().size(); i++) {
                            try {
                            PromotionPostsBean.DataDTO itemBean = postsBean.getData().get(i);
                            PromotionPostsBean.DataDTO.ExtraDTO.MaterialDTO materialDTO = itemBean.getExtra().getMaterialList().get(0);
                            if (materialDTO == null) {
                                continue;
                            }
                            String url = materialDTO.getPath();
                            String md5 = materialDTO.getMd5();
                            if (!promotionRecordBean.getMap().containsKey(itemBean.getId())
                                    && !StringUtil.isEmpty(url) && !StringUtil.isEmpty(md5)) {
                                String extension = url.substring(url.lastIndexOf("."));
                                materialDTO.setCustomFileName(md5 + extension);
                                // The folder string already ends with a separator, so plain
                                // concatenation gives a valid path.
                                File mFile = new File(getInstance().getPromotionPostsVideoFolder()
                                        + materialDTO.getCustomFileName());
                                String fileMD5 = MD5Utls.getFileMD5(mFile);
                                // A download starts when the file is absent or its hash does not
                                // equal the expected md5, so a corrupted or partial file is
                                // fetched again. The md5 doubles as the task tag, and no listener
                                // is passed.
                                if (!mFile.exists() || !TextUtils.equals(md5, fileMD5)) {
                                    downloadHomeAlphaVideo(md5, url, md5 + extension, itemBean, null);
                                }
                            }
                            } catch (Exception e) {
                                // This item is skipped and the loop goes on with the next one.
                            }
                        }
                        emitter.onNext(-1);
                    } catch (Exception e) {
                        emitter.onNext(-1);
                    }
                }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {

                        });
            }
        });
    }

    /**
     * Starts or resumes a promotion download under mTag. An existing in-memory task is paused
     * first and then started again at the end, which restarts its transfer.
     */
    public void downloadHomeAlphaVideo(String mTag, String mUrl, String mFileName, PromotionPostsBean.DataDTO itemBean, CustomDownListener customDownListener) {
        DownloadTask mDownLoadTask = null;
        if (OkDownload.getInstance().hasTask(mTag)) {
            mDownLoadTask = OkDownload.getInstance().getTask(mTag);
            mDownLoadTask.pause();
        } else {
            // Every unfinished row in the database becomes a task here, not only the one that
            // matches. If several rows share mTag, the last match wins.
            List<DownloadTask> downloadTaskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
            for (DownloadTask downTask : downloadTaskList) {
                if (TextUtils.equals(mTag, downTask.progress.tag)) {
                    mDownLoadTask = downTask;
                }
            }
            if (mDownLoadTask == null) {
                GetRequest<File> downRequest = OkGo.get(mUrl);
                downRequest.retryCount(0);
                mDownLoadTask = OkDownload.request(mTag, downRequest)
                        .fileName(mFileName)
                        .folder(getInstance().getPromotionPostsVideoFolder())
                        .extra1(itemBean)
                        .save();
            }
        }
        if (mDownLoadTask != null) {
            long currentTime = System.currentTimeMillis();
            // The listener is attached only while the current time lies strictly between the
            // post's start and end times. Outside that window the file still downloads, but
            // customDownListener is never told it finished.
            if (currentTime > itemBean.getStartDatetime() && currentTime < itemBean.getEndDatetime()) {
                mDownLoadTask.register(new DownloadListener(mTag) {
                    @Override
                    public void onStart(Progress progress) {

                    }

                    @Override
                    public void onProgress(Progress progress) {

                    }

                    @Override
                    public void onError(Progress progress) {

                    }

                    // Only completion is forwarded. Start, progress, error and remove events are
                    // ignored.
                    @Override
                    public void onFinish(File file, Progress progress) {
                        if (customDownListener != null) {
                            customDownListener.onFinish(file, progress);
                        }
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                });
            }
            mDownLoadTask.start();
        }
    }

    /**
     * Downloads a video given by a web page to the external-storage h5_video folder after storage
     * permission is granted. An invalid URL shows a toast, and a missing or destroyed activity
     * ends the call silently.
     */
    public void downloadH5Video(Context context, String mUrl, CustomDownListener listener) {
        if (!StringUtil.isValidUrl(mUrl)) {
            ToastUtils.show("视频链接不合规");
            return;
        }
        AppCompatActivity activity = ViewUtils.findAppCompatActivity(context);
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The permission request is posted to the UI thread, so callers may invoke this from any
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionUtils.requestStoragePermission(activity, new PermissionUtils.IPermissionGrant() {
                    @Override
                    public void granted() {
                        // Listeners on earlier H5 tasks are dropped first, so only the newest
                        // call's listener gets events. The earlier tasks themselves are not
                        // paused.
                        unregisterH5Video();
                        String timeStamp = "" + System.currentTimeMillis();
                        String videoTag = "H5_" + timeStamp;
                        // The tag and the file name share one millisecond timestamp, e.g.
                        // "H5_<millis>" and "<millis>.mp4". The extension comes from the last path
                        // segment and is empty when that segment has no dot.
                        String mPath = Uri.parse(mUrl).getLastPathSegment();
                        String mFileName = timeStamp + (mPath != null && mPath.contains(".") ? mPath.substring(mPath.lastIndexOf(".")) : "");
                        GetRequest<File> request = OkGo.get(mUrl);
                        request.retryCount(0);
                        // The timestamp tag is new on each call, so every call creates a new task
                        // and a new file rather than reusing an earlier one.
                        DownloadTask mDownLoadTask = OkDownload.request(videoTag, request)
                                .fileName(mFileName)
                                .folder(getInstance().getH5VideoFolder()).save();
                        mDownLoadTask.register(new DownloadListener(videoTag) {
                            @Override
                            public void onStart(Progress progress) {
                                if (listener != null) {
                                    listener.onStart(progress);
                                }
                            }

                            @Override
                            public void onProgress(Progress progress) {
                                if (listener != null) {
                                    listener.onProgress(progress);
                                }
                            }

                            @Override
                            public void onError(Progress progress) {
                                if (listener != null) {
                                    listener.onError(progress);
                                }
                            }

                            @Override
                            public void onFinish(File file, Progress progress) {
                                if (listener != null) {
                                    listener.onFinish(file, progress);
                                }
                            }

                            @Override
                            public void onRemove(Progress progress) {
                                if (listener != null) {
                                    listener.onRemove(progress);
                                }
                            }
                        });
                        mDownLoadTask.start();
                    }
                });
            }
        });
    }

    /**
     * Downloads the update package for one version after pausing every other OkDownload task. The
     * tag is "app_update_" plus the version; for example, version "3.2.0" gives
     * "app_update_3.2.0". So a repeated call for the same version resumes the same task, from
     * memory or from its database row.
     */
    public void downloadApk(String url, String version, CustomDownListener listener) {
        OkDownload.getInstance().pauseAll();

        GetRequest<File> downRequest = OkGo.get(url);
        downRequest.retryCount(0);
        String tag = "app_update_" + version;
        DownloadTask mDownLoadTask;
        if (OkDownload.getInstance().hasTask(tag)) {
            mDownLoadTask = OkDownload.getInstance().getTask(tag);
        } else {
            Progress mProgress = DownloadManager.getInstance().queryOne("tag=?", new String[]{tag});
            if (mProgress != null) {
                mDownLoadTask = OkDownload.restore(mProgress);
            } else {
                // No file name is set here, so the library chooses the name; callers should use
                // the File given to onFinish.
                mDownLoadTask = OkDownload.request(tag, downRequest).folder(getInstance().getAppUpdateFolder()).save();
            }
        }
        // All events except remove are forwarded to the listener, which may be null.
        mDownLoadTask.register(new DownloadListener(tag) {
            @Override
            public void onStart(Progress progress) {
                if (listener != null) {
                    listener.onStart(progress);
                }
            }

            @Override
            public void onProgress(Progress progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onError(Progress progress) {
                if (listener != null) {
                    listener.onError(progress);
                }
            }

            @Override
            public void onFinish(File file, Progress progress) {
                if (listener != null) {
                    listener.onFinish(file, progress);
                }
            }

            @Override
            public void onRemove(Progress progress) {

            }
        });
        mDownLoadTask.start();
    }

    /**
     * Downloads an image into the prePic folder under tag "img_" plus the URL, after pausing every
     * other task. If the database already holds a finished row for that tag, onFinish is called at
     * once with the stored file path, and no task is created or started.
     */
    public void downloadImg(FragmentActivity activity, String url, CustomDownListener listener) {
        OkDownload.getInstance().pauseAll();

        GetRequest<File> downRequest = OkGo.get(url);
        downRequest.retryCount(0);
        String tag = "img_" + url;
        String path = NewFileSaveUtils.getRootFileDirPath(NewsApplication.getAppContext()) + File.separator + "prePic" + File.separator;
        DownloadTask mDownLoadTask = null;
        Progress mProgress = DownloadManager.getInstance().queryOne("tag=?", new String[]{tag});
        if (mProgress != null && mProgress.status == Progress.FINISH) {
            if (listener != null) {
                listener.onFinish(new File(mProgress.filePath), mProgress);
            }
        } else {
            // There is no in-memory or restore lookup here: any non-finished state creates a new
            // request under the same tag.
            mDownLoadTask = OkDownload.request(tag, downRequest).folder(path).save();
        }
        if (mDownLoadTask == null) {
            return;
        }
        mDownLoadTask.register(new DownloadListener(tag) {
            @Override
            public void onStart(Progress progress) {
                if (listener != null) {
                    listener.onStart(progress);
                }
            }

            @Override
            public void onProgress(Progress progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onError(Progress progress) {
                if (listener != null) {
                    listener.onError(progress);
                }
            }

            @Override
            public void onFinish(File file, Progress progress) {
                if (listener != null) {
                    listener.onFinish(file, progress);
                }
            }

            @Override
            public void onRemove(Progress progress) {

            }
        });
        mDownLoadTask.start();
    }

    /**
     * Detaches listeners from news-list video tasks without stopping their downloads.
     */
    public void unregisterNewsListAlphaVideo() {
        unregisterByFolder(getNewsListAlphaVideoFolder());
    }

    /**
     * For every database row in the app update folder, detaches the listener registered under its
     * tag and pauses the task. Rows with no in-memory task are skipped. Any exception ends the
     * loop quietly.
     */
    public void onDestroyApk() {
        try {
            List<Progress> mDownLoadList = DownloadManager.getInstance().query("folder=?", new String[]{getAppUpdateFolder()});
            if (mDownLoadList != null && mDownLoadList.size() > 0) {
                for (Progress mProgress : mDownLoadList) {
                    DownloadTask mDownLoadTask = OkDownload.getInstance().getTask(mProgress.tag);
                    if (mDownLoadTask != null) {
                        mDownLoadTask.unRegister(mProgress.tag);
                        mDownLoadTask.pause();
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    public void unregisterH5Video() {
        unregisterByFolder(getH5VideoFolder());
    }

    /**
     * The database lookup matches the folder string exactly, so it must be the same string the
     * tasks were saved with; pass one of the folder getters. Listeners are removed but the tasks
     * keep running.
     */
    public void unregisterByFolder(String folder) {
        try {
            List<Progress> mDownLoadList = DownloadManager.getInstance().query("folder=?", new String[]{folder});
            if (mDownLoadList != null && mDownLoadList.size() > 0) {
                for (Progress mProgress : mDownLoadList) {
                    DownloadTask mDownLoadTask = OkDownload.getInstance().getTask(mProgress.tag);
                    if (mDownLoadTask != null) {
                        mDownLoadTask.unRegister(mProgress.tag);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each folder path ends with a separator, so callers can append a file name directly.
     */
    public String getNewsListAlphaVideoFolder() {
        return NewFileSaveUtils.getRootFileDirPath(NewsApplication.getAppContext()) + File.separator + "news_list_alpha" + File.separator;
    }

    public String getPromotionPostsVideoFolder() {
        return NewFileSaveUtils.getRootFileDirPath(NewsApplication.getAppContext()) + File.separator + "promotion_posts" + File.separator;
    }

    /**
     * This folder sits at the root of external storage, unlike the others, which sit under the
     * app's root file directory.
     */
    public String getH5VideoFolder() {
        return Environment.getExternalStorageDirectory() + File.separator + "h5_video" + File.separator;
    }

    public String getSplashVideoFolder() {
        return NewFileSaveUtils.getRootFileDirPath(NewsApplication.getAppContext()) + "/splash_video/";
    }

    public String getAppUpdateFolder() {
        return NewFileSaveUtils.getRootFileDirPath(NewsApplication.getAppContext()) + "/app_update/";
    }

    public String getBottomIconsFolder() {
        return NewFileSaveUtils.getRootFileDirPath(NewsApplication.getAppContext()) + "/bottom_icons/";
    }

    public String getAINewsFileName() {
        return "ai_news_bg.mp4";
    }

    public String getAINewsMp3FileName() {
        return "ai_news_gif.mp3";
    }

    /**
     * 皮肤配置存放路径
     */
    public String getSkinFolder() {
        return NewFileSaveUtils.getRootFileDirPath(NewsApplication.getAppContext()) + "/skin/";
    }

    /**
     * 音视频根目录
     */
    public String getRawFolder() {
        return NewFileSaveUtils.getRootFileDirPath(NewsApplication.getAppContext()) + "/blue_raw/";
    }

    /**
     * 对话说明音频文件名
     */
    public String getDialogInstructionFileName() {
        return "dialog_instruction_loading.m4a";
    }

    /**
     * Every method has an empty default, so callers override only the events they need.
     */
    public interface CustomDownListener {
        default void onStart(Progress progress) {

        }

        default void onProgress(Progress progress) {

        }

        default void onError(Progress progress) {

        }

        default void onFinish(File file, Progress progress) {

        }

        default void onRemove(Progress progress) {

        }
    }
}
