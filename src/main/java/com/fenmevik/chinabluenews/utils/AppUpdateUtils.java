/*
 * Runs the app's start-up popup sequence and the checks around it, all through static methods and
 * shared static flags. Each step reports through setShowOrDismiss, and a dismissal there starts
 * the next check: privacy agreement, then the update check, then the user guide (reported as done
 * at once), then image or video promotions from the server, then text promotions. Network
 * callbacks and an RxJava scan on an io thread pass results back to the main thread. The promotion
 * response is cached in mPostsBean for the later text and full-screen GIF checks. Listener
 * callbacks fire on each show and dismissal, and home-page checks gate every promotion dialog.
 */
package com.fenmevik.chinabluenews.utils;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinManagerBean;
import com.fenmevik.chinabluenews.config.LoginStyle;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.SettingActivity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.ClientUpdateBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionRecordBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.SolarTermsBean;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.oldstruct.model.HomeIndexManager;
import com.fenmevik.chinabluenews.oldstruct.model.UpdateInfo;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.fenmevik.chinabluenews.ui.HomeCommandDialogFragment;
import com.fenmevik.chinabluenews.ui.PrivateAgrDialogFragment;
import com.fenmevik.chinabluenews.ui.RawTextHomeCommandDialogFragment;
import com.fenmevik.chinabluenews.ui.SolarTermsDialogFragment;
import com.fenmevik.chinabluenews.utils.dialog.UpdateDialogFragment;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.LunarCalendar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.MD5Utls;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class AppUpdateUtils {

    /**
     * Each flag mirrors the isShowing argument last passed to setShowOrDismiss for its type, so
     * other code can tell which start-up dialog is up.
     */
    public static boolean isShowingUserGuideDialog = false;
    public static boolean isShowingUpdateDialog = false;
    public static boolean isShowingPromotionPostsDialog = false;
    public static boolean isShowingUserPrivateDialog = false;

    /**
     * Body of the last promotion response with status "0", saved on the io thread by
     * checkPromotionPosts; checkRawTextPromotionPosts and checkFullScreenGif read it, and while it
     * is still null their catch blocks end those checks.
     */
    public static PromotionPostsBean mPostsBean;

    public static boolean isShowingSolarTermsDialog = false;
    public static boolean isShowingBottomRecommendView = false;

    /**
     * Set during the promotion scan and cleared when a promotion dialog is shown; while it is
     * true, the text-promotion check returns without reporting anything.
     */
    public static boolean isNeedStartHomePromotionVideo = false; //是否需要播放首页推广视频
    /**
     * Filled when a downloaded, active video is ready but the home tab is not in front, so it can
     * be played later.
     */
    public static PromotionPostsBean.DataDTO againVideoPromotionData; //再一次需要自动播放的首页推广视频数据

    public static boolean isOnResumeNotifyCheckPromotionPostsDialog = false; //是否通知onResume检查首页推广文件
    /**
     * Set to true when the promotion request finishes, both after the io scan on success and on
     * error.
     */
    public static boolean isBackgroundNotifyCheckPromotionPostsDialog = false; //是否通知后台网络线程检查首页推广文件

    /**
     * Callbacks for the start-up sequence; every method has an empty default body, so an
     * implementer overrides only the events it needs. Each Dismiss method receives true when the
     * dialog was closed by user action and false when the step was skipped.
     */
    public interface onDismissListener{
        default void OnUserGuideDismiss(boolean isConfirmed){}
        default void OnUserGuideShow(){}

        default void OnUpdateDismiss(boolean isConfirmed){}
        default void OnUpdateShow(){}

        default void OnPromotionPostsDismiss(boolean isConfirmed){}
        default void OnPromotionPostsShow(){}

        default void onPrivateDismiss(boolean isConfirmed){}
        default void onPrivateShow(){}

        default void OnRawTextPromotionPostsDismiss(boolean isConfirmed){}
        default void OnRawTextPromotionPostsShow(){}

        /**
         * Called by checkFullScreenGif with the path and MD5 of the configuration file of the
         * first active full-screen GIF item, not after any dialog closes.
         */
        default void OnFullScreenGifDismiss(String path, String md5){}
    }

    /**
     * Single shared listener; a new call to setOnDismissListenner replaces it, and while it is
     * null the events are not delivered.
     */
    public static onDismissListener mListener;

    public static void setOnDismissListenner(onDismissListener listener){
        mListener = listener;
    }

    /**
     * 检查更新
     * isEveryShow 是否每次都显示更新
     * isNeedToast 是否需要提示当前已经是最新版本
     */
    public static void checkUpdate(final AppCompatActivity activity, boolean isEveryShow, final boolean isNeedToast) {
        // A null or destroyed activity ends here without reporting a dismissal, so the sequence
        // does not continue.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The version code comes back as a string; parseInt throws NumberFormatException if it is
        // not numeric, before any request is sent.
        final int local_version_code = Integer.parseInt(AppVersionUtils.getVersionCode(activity));
        CztvHttpRequest.checkUpdateClient(local_version_code, new JsonCallback<ClientUpdateBean>() {
            @Override
            public void onSuccess(Response<ClientUpdateBean> response) {
                // A missing body or data is routed to onError, which reports the update step as
                // skipped.
                if (response == null || response.body() == null || response.body().getData() == null) {
                    onError(null);
                    return;
                }
                ClientUpdateBean clientUpdateBean = response.body();
                // A non-"0" status reports a dismissal before returning, so the chain still moves
                // on to the user guide.
                if (!"0".equals(clientUpdateBean.getStatus())) {
                    setShowOrDismiss(activity, "update", false, false);
                    return;
                }
                // -1 marks that no usable server version was read; any exception while reading the
                // data, such as a non-numeric currentVersion, resets it so both branches treat the
                // response as having no update.
                int newVersionCode = -1;
                UpdateInfo updateInfo = new UpdateInfo();
                try {
                    newVersionCode = Integer.parseInt(clientUpdateBean.getData().getCurrentVersion());
                    updateInfo.setNewFeature(clientUpdateBean.getData().getTips());
                    updateInfo.setTitle("发现新版本");
                    updateInfo.setVersion(clientUpdateBean.getData().getCurrentVersion());
                    updateInfo.setDownLoadPath(clientUpdateBean.getData().getPath());
                    updateInfo.setStatus(clientUpdateBean.getData().getFlag());
                } catch (Exception e) {
                    newVersionCode = -1;
                }

                // Forced check: only the toast or the dialog can result, and when no newer version
                // is found no dismissal is reported. Example: local 120 and server "120" give 120
                // >= 120, so only the toast shows, and only if isNeedToast is set.
                if (isEveryShow) { //每次都显示更新
                    if (newVersionCode == -1 || local_version_code >= newVersionCode) {
                        if (isNeedToast) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ToastUtils.show((CharSequence) "已经是最新版本");
                            } else {
                                ToastUtil.showShort(activity, "已经是最新版本");
                            }
                        }
                        return;
                    }
                    if (newVersionCode != -1 && local_version_code < newVersionCode) {
                        AppUpdateUtils.showUpdateDialog(activity, updateInfo);
                    }
                } else {
                    // Routine check: a data flag of "0" skips the prompt entirely and moves the
                    // sequence on.
                    if ("0".equals(clientUpdateBean.getData().getFlag())) {
                        setShowOrDismiss(activity, "update", false, false);
                        return;
                    }
                    if (newVersionCode != -1 && local_version_code < newVersionCode) {
                        // Flag "2" bypasses the once-a-day limit and shows the dialog on every
                        // routine check.
                        if ("2".equals(updateInfo.getStatus())) {
                            AppUpdateUtils.showUpdateDialog(activity, updateInfo);
                        } else {
                            // Outside SettingActivity the prompt is throttled through the
                            // "updata_time" preference; inside it the dialog always shows and the
                            // timestamp is left untouched.
                            if ((activity instanceof SettingActivity) == false) {
                                Long updata_time = SharePreferencesUtils.getLong(activity, "updata_time", 0);
                                long currentTime = System.currentTimeMillis();
                                long nextTime = Long.valueOf(currentTime) - updata_time.longValue();
                                // The limit is 24*60*60*1000 = 86,400,000 ms. Example: stored time
                                // T and now T+90,000,000 give 90,000,000 > 86,400,000, so the
                                // dialog shows; at T+3,600,000 it is skipped and reported as a
                                // dismissal. A stored 0 means it was never shown.
                                if (updata_time == 0 || nextTime > 24 * 60 * 60 * 1000) { // 一天最多提醒 1 次
                                    // The time is stored before showing, so the throttle counts
                                    // from when the dialog opened, not when it closed.
                                    SharePreferencesUtils.setLong(activity, "updata_time", System.currentTimeMillis());
                                    AppUpdateUtils.showUpdateDialog(activity, updateInfo);
                                } else {
                                    setShowOrDismiss(activity, "update", false, false);
                                }
                            } else {
                                AppUpdateUtils.showUpdateDialog(activity, updateInfo);
                            }
                        }
                    } else {
                        // The server version is not newer, or could not be read, so the step is
                        // reported as skipped.
                        setShowOrDismiss(activity, "update", false, false);
                    }
                }
            }

            @Override
            public void onError(Response<ClientUpdateBean> response) {
                // Network failures still move the sequence on to the user guide.
                setShowOrDismiss(activity, "update", false, false);
            }
        });
    }

    /**
     * Compares the stored "private_code" with the privacy policy version from the app config. On
     * first run (stored -1) it records the current version without showing anything and reports a
     * skip, so only later version increases prompt. Any exception, such as a null config, is also
     * reported as a skip, which continues to the update check.
     */
    public static void checkPrivateAgreement(AppCompatActivity activity) {
        try {
            ConfigBean configBean = NewsApplication.getAppConfig();
            int codeXml = SharePreferencesUtils.getInt(activity, "private_code", -1);
            if (codeXml == -1) {
                SharePreferencesUtils.setInt(activity, "private_code", configBean.getData().getPrivacyPolicyVersion());
                setShowOrDismiss(activity, "private", false, false);
                return;
            }

            // Example: stored 3 and config 4 give 4 > 3, so the dialog with the update text shows;
            // stored 4 and config 4 skip it.
            if (configBean.getData().getPrivacyPolicyVersion() > codeXml) {
                PrivateAgrDialogFragment dialogFragment = PrivateAgrDialogFragment.getInstance();
                Bundle bundle = new Bundle();
                bundle.putString("content", configBean.getData().getPrivacyPolicyUpdateContent());
                dialogFragment.setArguments(bundle);
                dialogFragment.setmYesClickListener(new PrivateAgrDialogFragment.YesClickListener() {
                    @Override
                    public void onYesClick() {
                        // Agreeing reports the accepted version to the server and stores it, so
                        // the same version does not prompt again; the config is read afresh at
                        // click time.
                        if (NewsApplication.getAppConfig() != null) {
                            //提交后台
                            CztvHttpRequest.reportAgreePrivacyPolicy(NewsApplication.getAppConfig().getData().getPrivacyPolicyVersion() + "");
                            //写入缓存
                            SharePreferencesUtils.setInt(NewsApplication.getAppContext(), "private_code", NewsApplication.getAppConfig().getData().getPrivacyPolicyVersion());
                        }
                        // Reported before the dialog is dismissed; this dismissal starts the
                        // update check.
                        setShowOrDismiss(activity, "private", false, true);

                        if (dialogFragment != null)
                            dialogFragment.dismiss();
                    }

                    @Override
                    public void onNoClick() {
                        // Declining closes the dialog and finishes the activity without reporting
                        // a dismissal, so no later step runs.
                        if (activity == null || activity.isDestroyed()) {
                            return;
                        }
                        if (dialogFragment != null)
                            dialogFragment.dismiss();
                        activity.finish();
                    }
                });

                // The showing state and onPrivateShow fire before the fragment is committed.
                setShowOrDismiss(activity, "private", true, true);
                dialogFragment.show(activity.getSupportFragmentManager(), "");
            } else {
                setShowOrDismiss(activity, "private", false, false);
            }
        } catch (Exception ex) {
            setShowOrDismiss(activity, "private", false, false);
        }
    }

    /**
     * An empty download path returns before any listener is attached, so the dismissal is
     * reported right away to keep the chain moving.
     */
    private static void showUpdateDialog(AppCompatActivity activity, UpdateInfo updateInfo) {
        // A null or finishing activity, or null info, returns without reporting, so the sequence
        // does not continue from here.
        if (activity == null || activity.isFinishing() || updateInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(updateInfo.getDownLoadPath())) {
            setShowOrDismiss(activity, "update", false, false);
            return;
        }

        // ARouter resolves the route to a dialog fragment and passes updateInfo as its "data"
        // argument; the cast assumes the route maps to UpdateDialogFragment.
        UpdateDialogFragment dialogfragment = (UpdateDialogFragment) ARouter.getInstance()
                .build("/news/app_update_dialogfragment")
                .withSerializable("data", updateInfo)
                .navigation(activity);
        // When the dialog calls back, the update step counts as confirmed and the user guide step
        // follows.
        dialogfragment.setOnDialogListener(() -> setShowOrDismiss(activity, "update", false, true));
        dialogfragment.show(activity.getSupportFragmentManager(), "APP_UPDATE");
    }

    /**
     * Shows no guide: it reports the user guide as dismissed and confirmed at once, which starts
     * the promotion check.
     */
    public static void showUserGuide(AppCompatActivity activity) {
        setShowOrDismiss(activity, "userGuide", false, true);
    }

    /**
     * Fetches promotions and scans the image and video items on an io thread, picking one that is
     * ready to show and starting downloads for the rest. On the main thread it then either shows
     * that item's dialog or reports the step as skipped, which leads to the text-promotion check.
     */
    public static void checkPromotionPosts(final AppCompatActivity activity) {
        if (activity == null || activity.isDestroyed()) return;

        CztvHttpRequest.getPromotionPosts(new JsonCallback<PromotionPostsBean>() {
            @Override
            public void onSuccess(Response<PromotionPostsBean> response) {
                // A destroyed activity, a missing body or any status other than "0" reports a
                // skip.
                if (activity.isDestroyed() || response == null || response.body() == null || TextUtils.equals("0", response.body().getStatus()) == false) {
                    setShowOrDismiss(activity, "promotionPosts", false, false);
                    return;
                }

                Observable.create((ObservableOnSubscribe<Integer>) e -> {
                    try {
                        // Saved before the scan, so the text and GIF checks can reuse the response
                        // even if the scan fails.
                        mPostsBean = response.body(); //保存推广数据

                        // This local shadows the static field of the same name for the rest of the
                        // block; both point at the same body.
                        PromotionPostsBean mPostsBean = response.body();
                        // Ids present in this record map are skipped here and in the text check.
                        PromotionRecordBean mRecord = OverallConfig.getInstance().getmPromotionRecordBean();
                        int index = -1;
                        for (int i = 0; i < mPostsBean.getData().size(); i++) {
                            PromotionPostsBean.DataDTO dataDTO = mPostsBean.getData().get(i);

                            //判断是否在有效期内
                            long currentTime = System.currentTimeMillis();
                            //在有效期内
                            boolean isEffective = currentTime > dataDTO.getStartDatetime() && currentTime < dataDTO.getEndDatetime();

                            // Only these three material types are scanned here; rawText and
                            // fullScreenGif items are left to their own checks. Only the first
                            // entry of the material list is used.
                            if (TextUtils.equals("channelVideo", dataDTO.getExtra().getMaterialType()) ||
                                    TextUtils.equals("video", dataDTO.getExtra().getMaterialType()) ||
                                    TextUtils.equals("image", dataDTO.getExtra().getMaterialType())) {
                                if (dataDTO.getExtra().getMaterialList().isEmpty()) {
                                    continue;
                                }
                                PromotionPostsBean.DataDTO.ExtraDTO.MaterialDTO materialDTO = dataDTO.getExtra().getMaterialList().get(0);
                                if (materialDTO == null) {
                                    continue;
                                }
                                String path = materialDTO.getPath();
                                String md5 = materialDTO.getMd5();

                                // Items already in the record, or lacking a path or MD5, are
                                // neither shown nor downloaded.
                                if (mRecord.getMap().containsKey(dataDTO.getId()) || StringUtil.isEmpty(path) || StringUtil.isEmpty(md5)) {
                                    continue;
                                }
                                // The local file name is the MD5 plus the extension of the remote
                                // path. Example: md5 "ab12" and a path ending "/clip.mp4" give
                                // "ab12.mp4". A path with no dot makes lastIndexOf return -1,
                                // substring throws, and the catch emits -1 for the whole scan.
                                String substring = path.substring(path.lastIndexOf("."));
                                materialDTO.setCustomFileName(md5 + substring);
                                String filePath = CustomDownloadManager.getInstance().getPromotionPostsVideoFolder() + materialDTO.getCustomFileName();

                                File file = new File(filePath);
                                // The MD5 of the local copy, compared with the server's value to
                                // decide whether the cached file is complete and current.
                                String fileToMD5 = MD5Utls.getFileMD5(file);

                                //是否需要播放视频广告
                                AppUpdateUtils.isNeedStartHomePromotionVideo = isEffective == false ? false : !mRecord.getMap().containsKey(dataDTO.getId());

                                //判断视频是否已经下载 并且 与记录数据当中视频文件的MD5一致
                                if (file.exists() && TextUtils.equals(md5, fileToMD5)) {
                                    //判断首页是否显示为过滤条件
                                    boolean isFilter = isHomeFragment(activity);
                                    // A verified file for an active item is kept for later
                                    // playback when the home tab is not in front; later matching
                                    // items overwrite it.
                                    if (isEffective && isFilter == false) { //广告在有效期内并且当前为非首页
                                        AppUpdateUtils.againVideoPromotionData = dataDTO;
                                    }

                                    //不能显示首页弹窗时 不记录索引
                                    if (isCanShowHomeDialog(activity) == false || isEffective == false) {
                                        continue; //并不限制继续判断和下载下一个视频
                                    }

                                    // The last item that passes every check wins, since each later
                                    // match overwrites the index. The
                                    // isNeedStartHomePromotionVideo value set above is overwritten
                                    // per item in the same way; because recorded ids were already
                                    // skipped, it equals that item's isEffective.
                                    index = i;
                                    continue;
                                }

                                // Missing or mismatched files are downloaded under the MD5-based
                                // name, with dataDTO passed along. The loop does not wait, so the
                                // index emitted below never points at an item that is still
                                // downloading.
                                CustomDownloadManager.getInstance().downloadHomeAlphaVideo(md5, path, md5 + substring, dataDTO, new CustomDownloadManager.CustomDownListener() {
                                    @Override
                                    public void onFinish(File mFile, Progress progress) {
                                        // Runs when a download finishes, possibly long after the
                                        // scan, so the top activity and the validity window are
                                        // read again rather than taken from the scan.
                                        AppCompatActivity mActivity = NewsApplication.getPushUseTopActivity();

                                        //判断是否在有效期内
                                        long currentTime = System.currentTimeMillis();
                                        //在有效期内
                                        boolean isEffective = currentTime > dataDTO.getStartDatetime() && currentTime < dataDTO.getEndDatetime();

                                        //判断首页是否显示为过滤条件
                                        boolean isFilter = isHomeFragment(mActivity);

                                        //视频下载完成
                                        if (isFilter == false && isEffective && progress.extra1 instanceof PromotionPostsBean.DataDTO) {
                                            // Away from the home tab, the finished item is kept
                                            // for later playback.
                                            AppUpdateUtils.againVideoPromotionData = (PromotionPostsBean.DataDTO) progress.extra1;
                                        } else {
                                            // On the home tab the dialog is shown straight away
                                            // through showPromotionPostsDialog, bypassing
                                            // setShowOrDismiss, so no show event is raised here.
                                            if (mActivity != null && isCanShowHomeDialog(mActivity)) {
                                                if (progress.extra1 instanceof PromotionPostsBean.DataDTO) {
                                                    PromotionPostsBean.DataDTO temp = (PromotionPostsBean.DataDTO) progress.extra1;
                                                    if (isEffective) { //只有在有效期内的才会显示
                                                        AppUpdateUtils.showPromotionPostsDialog(mActivity, temp);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }

                        // Emits the chosen index, or -1 when no cached item is ready to show.
                        e.onNext(index);
                    }catch (Exception ex){
                        // Any failure in the scan, such as null data or extras, emits -1 so the
                        // main thread reports a skip.
                        e.onNext(-1);
                    }

                }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            // Runs on the main thread; the flag is set whatever the outcome.
                            isBackgroundNotifyCheckPromotionPostsDialog = true;
                            // The index is checked again against the current body and the
                            // home-page state, since the screen may have changed during the io
                            // work.
                            if (integer != -1 &&
                                    response.body() != null &&
                                    response.body().getData() != null &&
                                    response.body().getData().size() > integer &&
                                    AppUpdateUtils.isCanShowHomeDialog(activity)) {

                                // The showing state is reported before the dialog is built; the
                                // dismissal comes later from the dialog's no-click.
                                setShowOrDismiss(activity, "promotionPosts", true, false);
                                AppUpdateUtils.showPromotionPostsDialog(activity, response.body().getData().get(integer));
                            } else {
                                setShowOrDismiss(activity, "promotionPosts", false, false);
                            }
                        });
            }

            @Override
            public void onError(Response<PromotionPostsBean> response) {
                // super.onError runs first, then the same skip as for a rejected response.
                super.onError(response);
                isBackgroundNotifyCheckPromotionPostsDialog = true;
                setShowOrDismiss(activity, "promotionPosts", false, false);
            }
        });
    }

    //检查文本推广文件
    private static void checkRawTextPromotionPosts(AppCompatActivity activity) {
        // Reached after the promotion step closes. Gathers every active, unrecorded rawText item
        // from the cached mPostsBean into one new bean and shows them in a single dialog;
        // otherwise it reports the step as skipped, which ends the sequence.
        if (activity == null || activity.isDestroyed()) return;

        // While a promotion video is pending it returns without reporting anything;
        // showPromotionPostsDialog clears the flag.
        if (AppUpdateUtils.isNeedStartHomePromotionVideo) {
            return;
        }

        try {
            // A null mPostsBean throws here, and the catch reports a skip.
            if (activity.isDestroyed() || TextUtils.equals("0", mPostsBean.getStatus()) == false ||
                    isCanShowHomeDialog(activity) == false) {
                setShowOrDismiss(activity, "rawTextPromotionPosts", false, false);
                return;
            }

            PromotionRecordBean mRecord = OverallConfig.getInstance().getmPromotionRecordBean();
            PromotionPostsBean bean = new PromotionPostsBean();
            List<PromotionPostsBean.DataDTO> rawTextRecordBeans = new ArrayList<>(); //文本消息列表

            for (PromotionPostsBean.DataDTO dataDTO : mPostsBean.getData()) {
                //判断是否在有效期内
                long currentTime = System.currentTimeMillis();
                //在有效期内
                boolean isEffective = currentTime > dataDTO.getStartDatetime() && currentTime < dataDTO.getEndDatetime();
                boolean isAcceptRecord = mRecord.getMap().containsKey(dataDTO.getId());
                // Same validity test as in the video scan: start and end are exclusive, so a time
                // equal to either bound counts as inactive.
                if (TextUtils.equals("rawText", dataDTO.getExtra().getMaterialType()) && isEffective && !isAcceptRecord) {
                    rawTextRecordBeans.add(dataDTO);
                }
            }

            // Nothing is reported as showing here; the step ends only when the dialog's no-click
            // reports a dismissal.
            if (rawTextRecordBeans != null && rawTextRecordBeans.size() > 0) {
                bean.setData(rawTextRecordBeans);
                showRawTextPromotionPostsDialog(activity, bean);
            } else {
                setShowOrDismiss(activity, "rawTextPromotionPosts", false, false);
            }
        } catch (Exception ex) {
            setShowOrDismiss(activity, "rawTextPromotionPosts", false, false);
        }
    }

    //检查是否全屏GIF文件
    public static void checkFullScreenGif(AppCompatActivity activity) {
        // Scans the cached promotions for the first active fullScreenGif item, hands the path and
        // MD5 of its configuration file to the listener, then stops. It shows nothing itself and
        // does not advance the sequence; exceptions, including a null mPostsBean, end it silently.
        if (activity == null || activity.isDestroyed()) return;

        try {
            if (activity.isDestroyed() || TextUtils.equals("0", mPostsBean.getStatus()) == false) return;

            for (int i = 0; i < mPostsBean.getData().size(); i++) {
                PromotionPostsBean.DataDTO dataDTO = mPostsBean.getData().get(i);

                //判断是否在有效期内
                long currentTime = System.currentTimeMillis();
                //在有效期内
                boolean isEffective = currentTime > dataDTO.getStartDatetime() && currentTime < dataDTO.getEndDatetime();


                if (TextUtils.equals("fullScreenGif", dataDTO.getExtra().getMaterialType()) && isEffective) {
                    if (mListener != null) {
                        mListener.OnFullScreenGifDismiss(dataDTO.getExtra().getFullScreenGifConfFile().getPath(), dataDTO.getExtra().getFullScreenGifConfFile().getMd5());
                    }
                    return;
                }
            }
        } catch (Exception ex) {

        }
    }

    //检查是否显示一键登陆页面
    public static void checkOneKeyLogin(AppCompatActivity activity) {
        // Opens the one-key login page at most once per calendar day, and only when the config
        // enables it, the home tab is in front, the user is logged out and that page is not
        // already on top.
        if (activity == null || activity.isDestroyed()) return;

        if (!ConfigBeanManager.getInstance().isShowAutoLogin()) return;

        String topActivityName = NewsApplication.getTopActivityName();

        if (isHomeFragment(activity) &&
                NewsApplication.isLogin() == false &&
                TextUtils.equals(topActivityName, "GenLoginAuthActivity") == false &&
                TextUtils.equals(TimeUtil.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"), SharePreferencesUtils.getString(activity, "OPEN_ONE_KEY_ACTIVITY", null)) == false) {

            // The day is stored as a yyyy-MM-dd string before navigating; comparing formatted day
            // strings means any later time on the same day matches, while a new day gives a
            // different string.
            SharePreferencesUtils.setString(activity, "OPEN_ONE_KEY_ACTIVITY", TimeUtil.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"));
            // The "mode" extra carries the type of LOGIN_AUTO to the login page.
            ARouter.getInstance().build("/mine/one_key_login_activity").withString("mode", LoginStyle.LOGIN_AUTO.getType()).navigation(activity);
        }
    }

    //检测24节气变化并且显示对话框
    public static void checkSolarTermsDialog(AppCompatActivity activity) {
        // Only logged-in users see the solar-term dialog.
        if (activity == null || activity.isDestroyed() || !NewsApplication.isLogin()) {
            return;
        }
        Calendar calendar = LunarCalendar.getSystemTimeCalendar(activity);
        // The solar term for today's date from the lunar calendar library; an empty result means
        // nothing is requested.
        final String finalSolar = LunarCalendar.getSolarTerm(calendar.getYear(), calendar.getMonth(), calendar.getDay());

        if (StringUtil.isEmpty(finalSolar)) {
            return;
        }

        String lastTime = TimeUtil.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd");
        // Once-per-day guard: the stored date is written only after the dialog shows, so a skipped
        // or failed request can run again later the same day.
        if (TextUtils.equals(lastTime, SharePreferencesUtils.getString(activity, "OPEN_SOLAR_DIALOG", null))) {
            return;
        }

        // Only success is handled here; every early return shows nothing and records no date.
        CztvHttpRequest.getAppSkinWidgets(finalSolar, new JsonCallback<SolarTermsBean>() {
            @Override
            public void onSuccess(Response<SolarTermsBean> response) {
                if (activity.isDestroyed()) {
                    return;
                }
                if (response == null || response.body() == null || response.body().getData() == null) {
                    return;
                }
                if (TextUtils.equals("0", response.body().getStatus()) == false) {
                    return;
                }

                //对应皮肤没有应用才显示
                if (SkinDownloadManager.getInstance().isSkinApplyed()) {
                    SkinManagerBean mData = SkinDownloadManager.getInstance().getmSkinManagerData();
                    if (TextUtils.equals(response.body().getData().getSkinId(), mData.getId())) {
                        return;
                    }
                }

                //判断当前是否为首页
                if (!AppUpdateUtils.isHomeFragment(activity)) {
                    return;
                }

                // The term name and the skin data go to the dialog as its "name" and "data"
                // arguments.
                SolarTermsDialogFragment dialogfragment = (SolarTermsDialogFragment) ARouter.getInstance()
                        .build("/news/solar_terms_dialogfragment")
                        .withString("name", finalSolar)
                        .withSerializable("data", response.body().getData())
                        .navigation(activity);
                dialogfragment.show(activity.getSupportFragmentManager(), "SOLAR_TERMS");
                SharePreferencesUtils.setString(activity, "OPEN_SOLAR_DIALOG", TimeUtil.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"));
            }
        });
    }

    //显示包含广告数据的对话框
    public static void showPromotionPostsDialog(AppCompatActivity activity, PromotionPostsBean.DataDTO dataDTO) {
        // Shown only when isCanShowHomeDialog allows it; otherwise the method returns without any
        // event.
        if (isCanShowHomeDialog(activity) == false) {
            return;
        }

        HomeCommandDialogFragment mDialog = (HomeCommandDialogFragment) ARouter.getInstance().build("/news/home_command_dialogfragment")
                .withSerializable("data", dataDTO.getExtra())
                .withString("pub_id", dataDTO.getId())
                .navigation(activity);
        // The listener is attached after show(); only onNoClick reports a dismissal, which then
        // runs the text-promotion check, while onYesClick does nothing here.
        mDialog.show(activity.getSupportFragmentManager(), "PromotionPosts");
        mDialog.setmYesClickListener(new HomeCommandDialogFragment.YesClickListener() {
            @Override
            public void onYesClick() {
            }

            @Override
            public void onNoClick() {
                setShowOrDismiss(activity, "promotionPosts", false, true);
            }
        });

        // Clearing the flag lets checkRawTextPromotionPosts run once this dialog's dismissal is
        // reported.
        AppUpdateUtils.isNeedStartHomePromotionVideo = false;
    }

    //显示包含RAWTEXT文本内容的对话框
    public static void showRawTextPromotionPostsDialog(AppCompatActivity activity, PromotionPostsBean dataBean) {
        // Same gate as the promotion dialog; the whole bean, possibly with several text items,
        // goes to the dialog as "data".
        if (isCanShowHomeDialog(activity) == false) {
            return;
        }

        RawTextHomeCommandDialogFragment mDialog = (RawTextHomeCommandDialogFragment) ARouter.getInstance().build("/news/raw_text_home_command_dialogfragment")
                .withSerializable("data", dataBean)
                .navigation(activity);
        mDialog.show(activity.getSupportFragmentManager(), "RawTextHomeCommandDialogFragment");
        mDialog.setmYesClickListener(new RawTextHomeCommandDialogFragment.YesClickListener() {
            @Override
            public void onYesClick() {
            }

            @Override
            public void onNoClick() {
                // A no-click reports the dismissal; for this type setShowOrDismiss starts no
                // further check.
                setShowOrDismiss(activity, "rawTextPromotionPosts", false, true);
            }
        });
    }

    //判断当前是否可以在首页Fragment上显示弹窗
    private static boolean isCanShowHomeDialog(AppCompatActivity activity) {
        // Returns true only when none of three blocks applies: the main ViewPager is off the
        // default home index, a negative-one-screen guide is pending, or the home tab is not in
        // front. Any exception, such as a null config, yields false.
        try {
            String URL_NO_CITY_LOGO = NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegativeUrl();
            boolean IS_USE_NO_CITY_LOGO = TextUtils.equals("1", NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegative());
            String SHOW_NO_CITY_LOGO = SharePreferencesUtils.getString(activity, "SHOW_DOWN_H5_GUIDEVIEW", "-");
            boolean IS_FILTER;
            ViewPager vp_news_main;
            vp_news_main = activity.findViewById(R.id.vp_news_main);
            // When this activity has no ViewPager, IS_FILTER is false and the other checks decide.
            IS_FILTER = vp_news_main != null && vp_news_main.getCurrentItem() != HomeIndexManager.getInstance().getHomepageDefaultIndex();
            // The guide counts as pending when it is enabled ("1"), its URL is not empty and the
            // stored SHOW_DOWN_H5_GUIDEVIEW value differs from that URL. The stored value defaults
            // to "-", so until the URL is saved there, every home dialog is blocked.
            boolean canShowWindow = StringUtil.isNotEmpty(URL_NO_CITY_LOGO) == true && TextUtils.equals(URL_NO_CITY_LOGO, SHOW_NO_CITY_LOGO) == false && IS_USE_NO_CITY_LOGO == true;

            if (IS_FILTER == true || canShowWindow == true || isHomeFragment(activity) == false) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    //判断当前页是否是首页
    public static boolean isHomeFragment(AppCompatActivity activity) {
        // True only when the top activity name contains "MainActivity" and the bottom bar's
        // current key is "bgf_information". In an activity without the bottom bar, bottomBar is
        // null, the call throws and the catch returns false.
        try {
            String topActivitName = NewsApplication.getTopActivityName();
            boolean is_in_mainActivity = false;
            if (StringUtil.isNotEmpty(topActivitName) == true && topActivitName.contains("MainActivity")) {
                is_in_mainActivity = true;
            }
            BlueNewsBottomBar bottomBar = activity.findViewById(R.id.bottom_navigation_bar);
            boolean is_in_homeFragment = TextUtils.equals("bgf_information", bottomBar.getCurrentItemKey());

            if (is_in_mainActivity == false ||
                    is_in_homeFragment == false) {

                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Central state switch for the sequence. For each type it stores isShowing in that type's flag
     * and fires the matching callback; a dismissal then starts the next step: private leads to the
     * update check, update to the user guide, userGuide to the promotion check and promotionPosts
     * to the text check. Unknown types are ignored, and the same activity is passed down each
     * step.
     */
    public static void setShowOrDismiss(AppCompatActivity activity, String type, boolean isShowing, boolean isConfirmed) {
        switch (type) {
            case "userGuide":
                isShowingUserGuideDialog = isShowing;
                if (isShowing == true) {
                    if (mListener != null) {
                        mListener.OnUserGuideShow();
                    }
                } else {
                    if (mListener != null) {
                        mListener.OnUserGuideDismiss(isConfirmed);
                    }
                    // Starts the network promotion check, so the chain continues asynchronously
                    // from here.
                    checkPromotionPosts(activity);
                }
                break;
            case "private":
                isShowingUserPrivateDialog = isShowing;
                if (isShowing == true) {
                    if (mListener != null) {
                        mListener.onPrivateShow();
                    }
                } else {
                    if (mListener != null) {
                        mListener.onPrivateDismiss(isConfirmed);
                    }
                    //检查更新
                    checkUpdate(activity, false, false);
                }
                break;
            case "update":
                isShowingUpdateDialog = isShowing;
                if (isShowing == true) {
                    if (mListener != null) {
                        mListener.OnUpdateShow();
                    }
                } else {
                    if (mListener != null) {
                        mListener.OnUpdateDismiss(isConfirmed);
                    }

                    // Moves on to the user guide whether the update was confirmed or skipped.
                    showUserGuide(activity);
                }
                break;
            case "promotionPosts":
                isShowingPromotionPostsDialog = isShowing;
                if (isShowing == true) {
                    if (mListener != null) {
                        mListener.OnPromotionPostsShow();
                    }
                } else {
                    if (mListener != null) {
                        mListener.OnPromotionPostsDismiss(isConfirmed);
                    }
                    //检查显示文本内容
                    checkRawTextPromotionPosts(activity);
                }
                break;
            case "rawTextPromotionPosts":
                // No flag is kept for this type, and its dismissal starts no further step, so the
                // sequence ends here.
                if (isShowing == true) {
                    if (mListener != null) {
                        mListener.OnRawTextPromotionPostsShow();
                    }
                } else {
                    if (mListener != null) {
                        mListener.OnRawTextPromotionPostsDismiss(isConfirmed);
                    }
                }
                break;

            default:
                break;
        }
    }
}
