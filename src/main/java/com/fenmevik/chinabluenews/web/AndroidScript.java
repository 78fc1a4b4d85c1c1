/*
 * Connects the JavaScript of an X5WebView page to native app features: the page calls these
 * @JavascriptInterface methods, most with a numeric messageId, and each reply is a javascript: URL
 * built from one of three format strings and run through the web view's exec, so the page's
 * WebViewJavascriptBridge can match the reply to its call. The context and web view are held
 * weakly, and most methods first check isDestroy, then post view work to the activity's UI thread.
 * Some answers arrive later through LiveEventBus observers kept in fields together with the
 * messageId of the latest call. The constructor ties cleanup to the activity's ON_DESTROY event.
 */
package com.fenmevik.chinabluenews.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenmevik.chinabluenews.RefreshTokenInterceptor;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.cardcoupon.ValidateIdCardUtil;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.guess.H5GuessDialogFragment;
import com.fenmevik.chinabluenews.guess.MyH5GuessDialogFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.httplog.HandlerUtils;
import com.fenmevik.chinabluenews.interaction.snapshot.upload.UploadFilesEntity;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite;
import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomLiveDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.WebNewsActivity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.MoSiGameBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.MoSiGameEntity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.SignInBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean;
import com.fenmevik.chinabluenews.oldstruct.view.NewsLiveFragment;
import com.fenmevik.chinabluenews.oldstruct.view.manager.soprts.SportsManager;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.ExportedLicenseDialogFragment;
import com.fenmevik.chinabluenews.ui.InteractiveDialogFragment;
import com.fenmevik.chinabluenews.ui.LotteryDialogFragment;
import com.fenmevik.chinabluenews.ui.VoteDialogFragment2;
import com.fenmevik.chinabluenews.user.IntegralBean;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.AppUpdateUtils;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.QrJumpUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.aliyunoss.LocalOssCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.MyOssUtils;
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils;
import com.fenmevik.chinabluenews.vertical_video.VerVideoFragment;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.gson.Gson;
import com.greendao.gen.MoSiGameEntityDao;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.netease.mobsec.WatchMan;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Headers;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.PermissionUtils;

/**
 * Instances are registered with the web view as its script interface. The no-argument constructor
 * leaves both weak references null, so isDestroy reports true and every method that checks it
 * returns at once.
 */
public class AndroidScript {

    /**
     * Each format takes the messageId and then a payload placed inside single quotes. A payload
     * must not contain an unescaped quote, backslash or line break, which is why
     * getMoSiGameDataChild and scanQRCode escape theirs before formatting.
     */
    private final String SUCCESS_FORMAT = "javascript:WebViewJavascriptBridge._acceptNativeOnSuccessCallback('%s','%s');";
    /**
     * Only downloadvideo uses the progress format, first with "0" and then with the download
     * fraction.
     */
    private final String PROGRESS_FORMAT = "javascript:WebViewJavascriptBridge._acceptNativeOnProgressCallback('%s','%s');";
    private final String ERROR_FORMAT = "javascript:WebViewJavascriptBridge._acceptNativeOnErrorCallback('%s','%s');";
    /**
     * Both references are weak, so the bridge does not keep the page's view or context alive. Each
     * use calls get() again and can see null once they are collected.
     */
    WeakReference<X5WebView> webViewWeakReference;
    WeakReference<Context> weakReference;

    /**
     * Receives the raw payload of TCaptchaData on the UI thread and is set by setOnDataListener.
     */
    OnDataListener listener;
    /**
     * Receives the flag passed to setIsXxlGame, after the web view itself has been updated.
     */
    OnXxlListener xxlListener;
    /**
     * Holds the confirmation dialog last built by openDialog(Activity, Intent, String), so that
     * dialog's button handlers can dismiss it. Each new dialog overwrites this field.
     */
    AlertDialog openDialog = null;


    public AndroidScript() {
    }

    public AndroidScript(Context context, X5WebView x5WebView) {

        this.weakReference = new WeakReference<>(context);
        this.webViewWeakReference = new WeakReference<X5WebView>(x5WebView);
        // If the context does not resolve to a live AppCompatActivity, no destroy cleanup is
        // registered and the constructor stops here.
        AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The cleanup below runs only once the hosting activity reaches ON_DESTROY.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {

                //释放当前页面下载的 H5_ 开头的tag资源
                for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
                    // Only download tasks whose progress tag starts with "H5_" are released. Other
                    // downloads managed by OkDownload keep running.
                    if (task.progress.tag.startsWith("H5_")) {
                        // The listener registered under the tag is removed before the task itself
                        // is removed, so this page's callbacks are detached first.
                        task.unRegister(task.progress.tag);
                        task.remove();
                    }
                }
                // The share and address observers were registered with observe(activity, ...), so
                // they are bound to the activity's lifecycle. Here only the field references are
                // cleared.
                if (mShareAndroidObserver != null)
                    mShareAndroidObserver = null;

                if (mMyAddressAndroidObserver != null)
                    mMyAddressAndroidObserver = null;

                // The scan observer was added with observeForever, so it is not tied to any
                // lifecycle and must be removed explicitly, or it would outlive the page.
                if (mAndroidObserver != null) {
                    LiveEventBus.get("ANDROID_SCRIPT_scan", Object.class).removeObserver(mAndroidObserver);
                }

            }
        });
    }

    @JavascriptInterface
    public void showWebDialog(String url) {
        // A call that isFastClick flags as too soon after the last one with the key
        // "showWebDialog" (interval 500) is ignored.
        if (BtnClickUtils.isFastClick(500, "showWebDialog")) {
            return;
        }
        if (isDestroy()) {
            return;
        }

        // Bridge methods are not called on the UI thread, so the web view work is posted there
        // through the resolved activity.
        ViewUtils.findAppCompatActivity(weakReference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webViewWeakReference.get().showWebDialog(url);
            }
        });
    }

    @JavascriptInterface
    public void setIsXxlGame(boolean isXxlGame) {
        if (isDestroy()) return;

        ViewUtils.findAppCompatActivity(weakReference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The web view gets the flag first, then any registered OnXxlListener is told.
                webViewWeakReference.get().setIsXxlGame(isXxlGame);
                if (xxlListener != null)
                    xxlListener.setXxlGame(isXxlGame);
            }
        });
    }

    @JavascriptInterface
    public void saveMoSiGameData( final long messageId,final String data) {
        if (isDestroy()) return;
        // The UI thread only starts the Rx chain; the database work itself runs on the io
        // scheduler.
        ViewUtils.findAppCompatActivity(weakReference.get()).runOnUiThread(() -> {
            saveMoSiGameDataChild(messageId,data);
        });
    }


    /**
     * Stores one key/value pair sent by the page and replies on the main thread. The data must be
     * JSON with "taskId" and "taskResult". For example, {"taskId":"T1","taskResult":"3"} sent
     * twice inserts one row, then updates the same row.
     */
    public void saveMoSiGameDataChild(final long messageId, final String data) {
        Log.i("陈立","saveMoSiGameDataChild = "+data);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                // A malformed payload throws here and goes to onError, which replies with the
                // failure text.
                JSONObject jsonObject = (JSONObject)JSONObject.parse(data);

                String taskId = jsonObject.getString("taskId");
                String taskResult = jsonObject.getString("taskResult");

                List<MoSiGameEntity> oldTaskIdList = NewsApplication.getDaoSession().getMoSiGameEntityDao().queryBuilder()
                   .where(MoSiGameEntityDao.Properties.Key.eq(taskId)).list();

                // If no row has this key, a new entity is inserted with a null id, so the DAO
                // assigns one.
                if (oldTaskIdList == null || oldTaskIdList.size() == 0) {
                    NewsApplication.getDaoSession().getMoSiGameEntityDao().insert(new MoSiGameEntity(null,taskId,taskResult));
                }else{
                    // If rows with this key already exist, only the first one in the query result
                    // is updated.
                    oldTaskIdList.get(0).setValue(taskResult);
                    NewsApplication.getDaoSession().getMoSiGameEntityDao().update(oldTaskIdList.get(0));
                }

                // The empty string only signals completion; onNext never reads its value.
                emitter.onNext("");
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {

            @Override
            public void onNext(String result) {
                // The destroy check is repeated because the activity may have ended while the io
                // work ran.
                if (isDestroy()) return;

                if (webViewWeakReference != null && webViewWeakReference.get() != null) {
                    String script = String.format(SUCCESS_FORMAT, messageId, "保存成功");

                    webViewWeakReference.get().exec(script);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroy()) return;

                if (webViewWeakReference != null && webViewWeakReference.get() != null) {
                    String script = String.format(ERROR_FORMAT, messageId, "保存失败");

                    webViewWeakReference.get().exec(script);
                }
            }
        });

    }


    @JavascriptInterface
    public void getMoSiGameData( final long messageId,final String data) {
        if (isDestroy()) return;
        ViewUtils.findAppCompatActivity(weakReference.get()).runOnUiThread(() -> {
            getMoSiGameDataChild(messageId,data);
        });
    }


    /**
     * Looks up the stored value for "taskId" and sends it back. The ids Task501 and Task502 are
     * first answered from server data through initSpecialData. Every other id, or a special id
     * whose request fails, falls back to the local DAO row. If there is no row, the call ends in
     * the error reply.
     */
    public void getMoSiGameDataChild(final long messageId, final String data) {
        Log.i("陈立","getMoSiGameDataChild = "+data);
        Observable.create((ObservableOnSubscribe<MoSiGameEntity>) emitter -> {
            try {

                JSONObject jsonObject = (JSONObject)JSONObject.parse(data);
                String taskId = jsonObject.getString("taskId");

                // initSpecialData makes synchronous request calls that return beans directly,
                // which is why it runs here on the io scheduler.
                MoSiGameBean moSiGameBean = initSpecialData(taskId);
                // A special bean with a non-empty task id takes priority over anything stored
                // locally for that key.
                if (moSiGameBean != null && StringUtil.isNotEmpty(moSiGameBean.getTaskId())){
                    MoSiGameEntity moSiGameEntity = new MoSiGameEntity();
                    moSiGameEntity.setKey(moSiGameBean.getTaskId());
                    moSiGameEntity.setValue(moSiGameBean.getTaskResult());
                    emitter.onNext(moSiGameEntity);
                }else{

                    List<MoSiGameEntity> list = NewsApplication.getDaoSession().getMoSiGameEntityDao().queryBuilder()
                            .where(MoSiGameEntityDao.Properties.Key.eq(taskId)).list();


                    Log.i("陈立", "getMoSiGameDataChild ：list= "+ new Gson().toJson(list));

                    if (list != null && list.size()>0) {
                        emitter.onNext(list.get(0));
                    }else{
                        // No stored row for the key also reaches onError, so the page gets the
                        // failure text instead of an empty success.
                        emitter.onError(null);
                    }
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MoSiGameEntity>() {

            @Override
            public void onNext(MoSiGameEntity moSiGameEntity) {
                Log.i("陈立", "moSiGameEntity = "+new Gson().toJson(moSiGameEntity));
                if (isDestroy()) return;

                if (webViewWeakReference != null && webViewWeakReference.get() != null) {
                    // Backslashes are doubled first, so the backslashes added for quotes and line
                    // breaks are not doubled again. For example, it's becomes it\'s inside the
                    // quoted JS argument. String.valueOf turns a null value into the text null.
                    String value = String.valueOf(moSiGameEntity.getValue()).replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                    String script = String.format(SUCCESS_FORMAT, messageId, value);

                    webViewWeakReference.get().exec(script);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (isDestroy()) return;

                if (webViewWeakReference != null && webViewWeakReference.get() != null) {
                    String script = String.format(ERROR_FORMAT, messageId, "获取失败");
                    webViewWeakReference.get().exec(script);
                }
            }
        });

    }


    /**
     *  M司游戏指定数据，本地做数据拦截的
     */
    private MoSiGameBean initSpecialData(String taskId){
        if (TextUtils.equals(taskId, "Task501")){
            SignInBean userGetClockInForMainBean = CztvHttpRequest.getUserGetClockInForMain("1");
            if (userGetClockInForMainBean!= null
                    && userGetClockInForMainBean.getData() != null
                    && TextUtils.equals("0", userGetClockInForMainBean.getStatus())){
                // Any isClockIn value other than "1" counts as 0, as does a missing one.
                int moSiGameBean501Value = TextUtils.equals("1", userGetClockInForMainBean.getData().getIsClockIn())?1:0;
                return new MoSiGameBean("Task501", moSiGameBean501Value);
            }

        } else if (TextUtils.equals(taskId, "Task502")){
            IntegralBean userGetMyPointsRuleTodayForMainBean = CztvHttpRequest.queryMyPointsRuleTodayForMain();
            if (userGetMyPointsRuleTodayForMainBean != null
                    && userGetMyPointsRuleTodayForMainBean.getData() != null
                    && TextUtils.equals("200", userGetMyPointsRuleTodayForMainBean.getCode())) {

                int moSiGameBean502Value = 0;

                List<IntegralBean.DataBean> data = userGetMyPointsRuleTodayForMainBean.getData();
                for (IntegralBean.DataBean dataBean : data) {
                    // A non-numeric action makes parseInt throw. The caller catches the exception
                    // and replies with the failure text.
                    int action = Integer.parseInt(dataBean.getAction());
                    if (action == 32) {
                        // For example, maxPoints 10 and points 10 give 1, while points 6 leaves 0.
                        // The loop stops at the first action-32 rule either way.
                        if (dataBean.getMaxPoints().equals(dataBean.getPoints()))
                            moSiGameBean502Value = 1;
                        break;
                    }
                }

                // A successful response with no action-32 rule still returns a bean with value 0,
                // so the local store is not consulted.
                return new MoSiGameBean("Task502", moSiGameBean502Value);
            }

        }
        return null;
    }


    /**
     * Saves a base64 image from the page as a local file, uploads it to OSS and replies with an
     * UploadFilesEntity as JSON. Storage permission is requested first. The work continues only in
     * the granted callback, so a denied permission produces no reply.
     */
    @JavascriptInterface
    public void h5UploadImageData(final long messageId, final String data) {

        if (isDestroy()) return;

        final AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());

        activity.runOnUiThread(() -> PermissionUtils.requestStoragePermission(activity, new PermissionUtils.IPermissionGrant() {
            @Override
            public void granted() {

                // The data must be JSON with a "base64Url" field. NewFileSaveUtils decodes it into
                // a Bitmap, and only onCallBackBitmap is acted on.
                JSONObject jsonObject = (JSONObject) JSONObject.parse(data);
                String base64Url = jsonObject.getString("base64Url");

                NewFileSaveUtils.base64ToBitmap(activity, base64Url, new NewFileSaveUtils.OnCallBackListener() {

                    @Override
                    public void onCallBackBitmap(Bitmap bitmap) {
                        if (isDestroy()) return;
                        // The bitmap is written to a temporary file named with "h5_base64", and
                        // its path gives the suffix used in the object key.
                        String localFilePath = NewFileSaveUtils.saveBitmap(activity, "h5_base64", bitmap);

                        String object_name = MyOssUtils.calculateObjectKey();

                        String fileSuffix = MyOssUtils.getSuffix(localFilePath);

                        Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        int month = (calendar.get(Calendar.MONTH)) + 1;
                        int year = calendar.get(Calendar.YEAR);
                        // Month and day are joined without padding or a separator. For example,
                        // month 3 and day 15 give the segment 315 after the year folder.
                        String beanFilepath = "bluenews/user_uploaded/" + year + "/" + month + "" + day + "/";

                        List<OSSAsyncTask> putObjectRequestList = new ArrayList<OSSAsyncTask>();

                        // The object key is the dated folder plus the computed object name plus
                        // the local file's suffix. The same folder string is returned to the page
                        // as filePath.
                        putObjectRequestList.add(MyOssUtils.getInstance().upload(beanFilepath + object_name + "." + fileSuffix, localFilePath, new LocalOssCallback() {
                            @Override
                            public void onUploadSuccess() {
                                if (isDestroy()) return;

                                // The reply entity is filled only after OSS confirms the upload,
                                // and the destroy check keeps a closed page from being answered.
                                final UploadFilesEntity uploadFilesEntity = new UploadFilesEntity();
                                uploadFilesEntity.setFileName(object_name + "." + fileSuffix);
                                uploadFilesEntity.setFileSuffix(MyOssUtils.getSuffix(localFilePath));

                                MediaMetadataRetriever mmr = null;
                                // Any failure in this block, such as the retriever rejecting the
                                // file, is caught. The success reply still goes out, just without
                                // width and height.
                                try {
                                    File file = new File(localFilePath);
                                    uploadFilesEntity.setFileSize(Long.toString(Utils.getFileSize(file)));
                                    mmr = new MediaMetadataRetriever();
                                    mmr.setDataSource(file.getAbsolutePath());
                                    Bitmap bitmap = mmr.getFrameAtTime();
                                    // Width and height come from a retrieved frame and are set
                                    // only when the suffix appears in PhotoPickUtils.VIDEO_TYPE.
                                    if (PhotoPickUtils.VIDEO_TYPE.contains(uploadFilesEntity.getFileSuffix().toLowerCase())) {
                                        uploadFilesEntity.setWidth("" + bitmap.getWidth());
                                        uploadFilesEntity.setHeight("" + bitmap.getHeight());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (mmr != null) {
                                        try {
                                            mmr.release();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // The file type is "2" when the lower-cased suffix is in
                                // VIDEO_TYPE and "1" otherwise.
                                uploadFilesEntity.setFileType(PhotoPickUtils.VIDEO_TYPE.contains(uploadFilesEntity.getFileSuffix().toLowerCase()) ? "2" : "1");     //1图片 2视频

                                uploadFilesEntity.setTags("small");
                                uploadFilesEntity.setFilePath(beanFilepath);

                                String script = String.format(SUCCESS_FORMAT, messageId, new Gson().toJson(uploadFilesEntity));
                                webViewWeakReference.get().exec(script);

                                //上传完成后删除暂存文件
                                NewFileSaveUtils.deleteFile(localFilePath);
                            }

                            @Override
                            public void onUploadFail() {
                                if (isDestroy()) return;

                                // A failed upload sends the error format with a fixed message.
                                String script = String.format(ERROR_FORMAT, messageId, "生成失败");
                                webViewWeakReference.get().exec(script);
                            }

                            // Upload progress is not forwarded, so the page sees only the final
                            // success or error.
                            @Override
                            public void onProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                            }
                        }));

                    }

                    @Override
                    public void onCallBackImagePath(String compressPath) {
                    }
                });
            }
        }));
    }


    @JavascriptInterface
    public void needYiDun(final long messageId, final String data) {
        if (isDestroy()) return;

        // WatchMan.getToken answers through a callback; the reply is built inside it.
        ViewUtils.findAppCompatActivity(weakReference.get()).runOnUiThread(() -> WatchMan.getToken((i, s, s1) -> {
            String script;

            // Code 200 sends the third callback argument (the token) as the success payload. Any
            // other code sends the second argument as the error, or the literal "错误" when that
            // argument is empty.
            if (i == 200) {
                //获取token成功
                script = String.format(SUCCESS_FORMAT, messageId, s1);
            } else {
                script = String.format(ERROR_FORMAT, messageId, !StringUtil.isNotEmpty(s) ? "错误" : s);
            }

            webViewWeakReference.get().exec(script);
        }));

    }


    /**
     * Opens the user center screen for the "userId" in the JSON data.
     */
    @JavascriptInterface
    public void userHomePage(final long messageId,final String data) {

        if (isDestroy()) return;

        final AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());
        activity.runOnUiThread(() -> {
            try {
                // The success reply is sent before the data is parsed, so the page gets "success"
                // even when parsing or navigation then fails. Those exceptions are swallowed.
                String script = String.format(SUCCESS_FORMAT, messageId, "success");
                webViewWeakReference.get().exec(script);


                JSONObject jsonObject = (JSONObject)JSONObject.parse(data);
                String userId = jsonObject.getString("userId");


                ARouter.getInstance().build("/mine/cztv/user_center_activity")
                        .withString("user_id",userId)
                        .navigation(activity);

            } catch (Exception e) {}
        });
    }

    /**
     * Starts the QR scanner and later replies with the scanned text. A user who is not logged in
     * gets no reply at all, because loginCheck returning false ends the call.
     */
    @JavascriptInterface
    public void scanQRCode( long messageId,String data) {

        if (isDestroy()) return;

        if (!LoginInterceptor.loginCheck()) return;

        final AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());
        activity.runOnUiThread(() -> {

            QrJumpUtils.intentScan(activity,"AndroidScript");

            // Any observer from an earlier scan call is removed first, so only the latest call is
            // answered.
            if (mAndroidObserver != null) {
                LiveEventBus.get("ANDROID_SCRIPT_scan", Object.class).removeObserver(mAndroidObserver);
            }

            // The observer was added with observeForever, so it still receives the result while
            // the scanner screen covers this page. After its one reply it removes itself, so each
            // call gets at most one result.
            mAndroidObserver = s -> {
                if (webViewWeakReference != null && webViewWeakReference.get() != null) {

                    //转义扫码内容，防止其跳出js字符串
                    String result = String.valueOf(s).replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                    String script = String.format(SUCCESS_FORMAT, messageId, result);
                    webViewWeakReference.get().exec(script);
                }

                LiveEventBus.get("ANDROID_SCRIPT_scan", Object.class).removeObserver(mAndroidObserver);
            };

            // The observer is registered after the scanner is started. Both steps run together in
            // this UI-thread task.
            LiveEventBus.get("ANDROID_SCRIPT_scan", Object.class).observeForever(mAndroidObserver);
        });
    }


    /**
     * Shows the guess dialog for the given activity id. The page gets a success reply only when
     * the dialog is dismissed.
     */
    @JavascriptInterface
    public void showGuessDialog( final long messageId,final String activityId) {
        if (isDestroy()) return;

        if (!LoginInterceptor.loginCheck()) return;

        final AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());
        if (activity == null || activity.isDestroyed())
            return;
        activity.runOnUiThread(() -> {

            // The dialog fragment is built through the router path, and the result is cast to
            // H5GuessDialogFragment, so that path must resolve to that type.
            H5GuessDialogFragment h5GuessDialogFragment = (H5GuessDialogFragment)ARouter.getInstance().build("/common/h5_guess_dialogfragment")
                    .withString("activity_id",activityId)
                    .navigation(activity);
            h5GuessDialogFragment.show(activity.getSupportFragmentManager(),"H5GuessDialogFragment");
            // The dismiss listener is set after show(). The listener only needs to be in place
            // before the user closes the dialog.
            h5GuessDialogFragment.setOnDismissListener(new H5GuessDialogFragment.OnDismissListener() {
                @Override
                public void onCancel() {
                    String script = String.format(SUCCESS_FORMAT, messageId, "弹窗消失");
                    webViewWeakReference.get().exec(script);
                }
            });

        });


    }

    /**
     * Works like showGuessDialog, but for the MyH5GuessDialogFragment route.
     */
    @JavascriptInterface
    public void showMyGuessDialog( final long messageId,final String activityId) {
        if (isDestroy()) return;

        if (!LoginInterceptor.loginCheck()) return;

        final AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());
        if (activity == null || activity.isDestroyed())
            return;
        activity.runOnUiThread(() -> {

            MyH5GuessDialogFragment h5GuessDialogFragment = (MyH5GuessDialogFragment)ARouter.getInstance().build("/common/my_h5_guess_dialogfragment")
                    .withString("activity_id",activityId)
                    .navigation(activity);

            h5GuessDialogFragment.show(activity.getSupportFragmentManager(),"MyH5GuessDialogFragment");

            h5GuessDialogFragment.setOnDismissListener(() -> {
                String script = String.format(SUCCESS_FORMAT, messageId,"弹窗消失");
                webViewWeakReference.get().exec(script);
            });

        });


    }

    /**
     * Replies with the step count from SportsManager as the success payload. When the user is not
     * logged in, permission is refused or the read fails, it replies with the error format and
     * "0".
     */
    @JavascriptInterface
    public void getSportsStep(final long messageId, final String data) {
        if (isDestroy())
            return;

        final Activity activity = ViewUtils.findActivity(weakReference.get());
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The check is repeated inside the task because the activity may be destroyed
                // before the posted work runs.
                if (isDestroy()) return;


                if (!NewsApplication.isLogin()) {
                    String script = String.format(ERROR_FORMAT, messageId, "0");
                    webViewWeakReference.get().exec(script);
                    return;
                }

                SportsManager.Companion.getInstance().getSteps(activity, false, new SportsManager.SportsDataListener() {
                    @Override
                    public void onData(long steps) {
                        if (!isDestroy()) {
                            // The long step count is formatted with %s. For example, 5230 steps
                            // reach the page as '5230'.
                            String script = String.format(SUCCESS_FORMAT, messageId, steps);
                            webViewWeakReference.get().exec(script);
                        }
                    }

                    @Override
                    public void onPermissionRefused() {
                        if (!isDestroy()) {
                            String script = String.format(ERROR_FORMAT, messageId, "0");
                            webViewWeakReference.get().exec(script);
                        }
                    }

                    @Override
                    public void onFail() {
                        if (!isDestroy()) {
                            String script = String.format(ERROR_FORMAT, messageId, "0");
                            webViewWeakReference.get().exec(script);
                        }
                    }

                });


            }
        });
    }


    /**
     * Only opens the points exchange screen with the given activity id. Nothing is sent back to
     * the page.
     */
    @JavascriptInterface
    public void pointExchange(final long messageId,String activityId) {
        if (isDestroy()) return;

        final Activity activity = ViewUtils.findActivity(weakReference.get());

        if (activity == null || activity.isDestroyed())
            return;
        ARouter.getInstance().build("/mine/cztv/exchange_integral_activity")
                .withString("activity_id",activityId)
                .navigation((AppCompatActivity) activity);
    }


    /**
     * Opens the address list and replies with the chosen address as JSON. A single observer per
     * bridge reads the messageId from a field. For example, after calls with ids 7 and then 9, the
     * next posted address is answered to 9.
     */
    @JavascriptInterface
    public void openMyAddressList(final long messageId, final String data) {
        if (isDestroy())
            return;

        final Activity activity = ViewUtils.findActivity(weakReference.get());
        activity.runOnUiThread(() -> {
            // The id is stored before navigation so that the observer, created once, answers the
            // newest call.
            this.mMyAddressAndroidObserverMessageId = messageId;

            // The "source" extra carries the same string as the bus channel observed below. The
            // address screen is expected to post its result on that channel.
            ARouter.getInstance().build("/mine/my_address_activity")
                    .withString("source", "ANDROID_SCRIPT_MY_ADDRESS")
                    .navigation(activity);

            if (mMyAddressAndroidObserver == null) {
                if (isDestroy())
                    return;

                // The address object is serialized with Gson, and its JSON is placed unescaped
                // inside the quoted argument.
                mMyAddressAndroidObserver = addresObj -> {
                    if (isDestroy())
                        return;

                    String script = String.format(SUCCESS_FORMAT, mMyAddressAndroidObserverMessageId, new Gson().toJson(addresObj));
                    webViewWeakReference.get().exec(script);
                };

                AppCompatActivity activity3 = ViewUtils.findAppCompatActivity(weakReference.get());
                // Bound to the activity's lifecycle through observe, so it stops receiving once
                // that activity is destroyed.
                LiveEventBus.get("ANDROID_SCRIPT_MY_ADDRESS", Object.class).observe(activity3, mMyAddressAndroidObserver);

            }
        });


    }


    /**
     * 检查更新
     */
    @JavascriptInterface
    public void updateNewVersion() {
        if (isDestroy()) return;


        AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());
        if (activity != null){
            AppUpdateUtils.checkUpdate(activity, true, false);
        }
    }

    /**
     * Replies with the ID-card validator's result, formatted as text. An empty or null input gets
     * no reply at all.
     */
    @JavascriptInterface
    public void isIDCard(final long messageId,String idCardCheck) {
        if (StringUtil.isNotEmpty(idCardCheck)){
            ValidateIdCardUtil validateIdCardUtil = new ValidateIdCardUtil();
            String script = String.format(SUCCESS_FORMAT, messageId, validateIdCardUtil.isIDCard(idCardCheck));
            webViewWeakReference.get().exec(script);
        }
    }

    /**
     * Forwards the raw payload to the OnDataListener on the UI thread; no messageId is involved.
     */
    @JavascriptInterface
    public void TCaptchaData(String data) {
        if (isDestroy()) return;

        ViewUtils.findActivity(weakReference.get()).runOnUiThread(() -> {
            if (listener != null) {
                listener.onData(data);
            }
        });

    }


    /**
     * Downloads a video through CustomDownloadManager and reports its progress to the page. Calls
     * that isFastClick flags with interval 2000 are ignored. Every callback swallows its own
     * exceptions, so a web view that is gone causes no crash.
     */
    @JavascriptInterface
    public void downloadvideo(final long messageId,String url) {
        if (BtnClickUtils.isFastClick(2000, "downloadvideo")) {
            return;
        }

        if (isDestroy())
            return;

        CustomDownloadManager.getInstance().downloadH5Video(weakReference.get(), url, new CustomDownloadManager.CustomDownListener() {
            @Override
            public void onStart(Progress progress) {
                try {
                    // The start is reported as progress "0" before any byte counts arrive.
                    String script = String.format(PROGRESS_FORMAT, messageId, "0");
                    webViewWeakReference.get().exec(script);
                } catch (Exception e) {
                }
            }


            @Override
            public void onProgress(Progress progress) {

                if (weakReference == null || weakReference.get() == null)
                    return;

                // Progress updates are throttled by isFastClick with interval 1200, so most
                // intermediate callbacks are skipped.
                if (BtnClickUtils.isFastClick(1200, "onProgress")) {
                    return;
                }

                try {

                    // The fraction is OkGo's completion value from 0 to 1. For example, 0.35
                    // reaches the page as '0.35'.
                    String script = String.format(PROGRESS_FORMAT, messageId, progress.fraction);
                    webViewWeakReference.get().exec(script);
                } catch (Exception e) {
                }



            }

            @Override
            public void onError(Progress progress) {


                if (weakReference == null || weakReference.get() == null)
                    return;


                try {

                    String script = String.format(ERROR_FORMAT, messageId, "下载失败");
                    webViewWeakReference.get().exec(script);
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinish(File file, Progress progress) {

                if (weakReference == null || weakReference.get() == null)
                    return;


                try {

                    // The file is saved to the album with the application context before the
                    // success reply. If the save throws, no reply is sent.
                    NewFileSaveUtils.saveVideoToAlbum(NewsApplication.getAppContext(),file);
                    String script = String.format(SUCCESS_FORMAT, messageId, "下载成功");
                    webViewWeakReference.get().exec(script);
                } catch (Exception e) {
                }



            }

            @Override
            public void onRemove(Progress progress) {

                if (weakReference == null || weakReference.get() == null)
                    return;



                try {

                    // A removed or cancelled task is reported through the error format.
                    String script = String.format(ERROR_FORMAT, messageId, "下载取消");
                    webViewWeakReference.get().exec(script);
                } catch (Exception e) {
                }



            }
        });

    }



    /**
     * Shows the white attestation dialog and replies with whatever value its listener passes back
     * as "save".
     */
    @JavascriptInterface
    public void needAuthentication(final long messageId, final String error_url) {

        if (isDestroy())
            return;

        final Activity activity = ViewUtils.findActivity(weakReference.get());

        if (activity == null || activity.isDestroyed())
            return;
        // The activity is cast to AppCompatActivity for the router and the fragment manager. The
        // listener is attached before the dialog is shown.
        AttestationDialogFragmentWhite attestationDialogFragment = (AttestationDialogFragmentWhite) ARouter.getInstance().build("/news/white_attestation_update_dialogfragment").navigation((AppCompatActivity) activity);
        attestationDialogFragment.setOnDialogListener(save -> {

            String script = String.format(SUCCESS_FORMAT, messageId, save);
            webViewWeakReference.get().exec(script);
        });
        attestationDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "attestation_white");

    }

    /**
     * Asks the server whether identity data is available. If the response's "data" is true, a
     * license dialog shows that data with the "id" taken from the page's JSON; if false, the
     * attestation dialog opens and no reply follows. Parse failures, cancel and fail all end in
     * the error reply.
     */
    @JavascriptInterface
    public void needIdentityInformation(final long messageId, final String data) {

        CztvHttpRequest.getUserAttestationData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isDestroy())
                    return;

                try {
                    // This handler uses org.json, so a missing "id" throws JSONException, which
                    // the catch below sends to the error path.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    String id = jsonObject.getString("id");

                    if (response != null && response.body() != null) {
                        org.json.JSONObject bodyObj = new org.json.JSONObject(response.body());

                        // The request counts as successful only when status is "0". Any other
                        // status sends no reply.
                        if ("0".equals(bodyObj.getString("status"))) {
                            AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());

                            if (bodyObj.getBoolean("data")) {
                                ExportedLicenseDialogFragment fragment = (ExportedLicenseDialogFragment) ARouter.getInstance().build("/common/exported_license_dialogfragment")
                                        .withBoolean("is_boolead", true)
                                        .withString("right_str", "”，获取您的姓名、身份证号、手机号登信息")
                                        .withString("id", id)
                                        .navigation(activity);
                                fragment.show(activity.getSupportFragmentManager(), "EXPORT_LICENSE_DIALOG");
                                fragment.setOnDialogSelectListener(new ExportedLicenseDialogFragment.onDialogSelectListener() {
                                    @Override
                                    public void onConfirm(org.json.JSONObject jsonObject) {
                                        // The JSONObject chosen in the dialog is formatted through
                                        // its toString.
                                        String script = String.format(SUCCESS_FORMAT, messageId, jsonObject);
                                        webViewWeakReference.get().exec(script);
                                    }

                                    @Override
                                    public void onCancel() {
                                        // onError here is the enclosing StringCallback's method,
                                        // so cancel and fail send the error format with an empty
                                        // message.
                                        onError(null);
                                    }

                                    @Override
                                    public void onFail() {
                                        onError(null);
                                    }
                                });

                            } else {
                                AttestationDialogFragmentWhite white = (AttestationDialogFragmentWhite) ARouter.getInstance().build("/news/white_attestation_update_dialogfragment").navigation(activity);
                                white.show(activity.getSupportFragmentManager(), "attestation_white");
                            }
                        }
                    }
                } catch (Exception e) {
                    onError(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (isDestroy())
                    return;


                // The error message is the exception text when there is one, and otherwise empty.
                String script = String.format(ERROR_FORMAT, messageId, response != null && response.getException() != null ? response.getException().getMessage() : "");
                webViewWeakReference.get().exec(script);
            }
        });


    }


    /**
     * Shows the license dialog without the "is_boolead" flag. On confirm, it replies with the
     * logged-in user's nickName, mobile, avatar and userId as JSON. No user, or cancel, sends an
     * empty error; a JSON failure sends the exception message.
     */
    @JavascriptInterface
    public void showMerchantLicense(final long messageId, final String id) {

        if (isDestroy())
            return;

        final AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());

        if (activity == null)
            return;

        ExportedLicenseDialogFragment fragment = (ExportedLicenseDialogFragment) ARouter.getInstance().build("/common/exported_license_dialogfragment")
                .withString("id", id)
                .navigation(activity);
        fragment.show(activity.getSupportFragmentManager(), "EXPORT_LICENSE_DIALOG");
        fragment.setOnDialogSelectListener(new ExportedLicenseDialogFragment.onDialogSelectListener() {
            @Override
            public void onConfirm() {
                if (isDestroy())
                    return;

                org.json.JSONObject jsonObject = new org.json.JSONObject();

                try {
                    UserInfoModel.UserInfoBean userInfoBean = NewsApplication.getUser_info();
                    if (userInfoBean != null) {
                        jsonObject.put("nickName", userInfoBean.getNickName());
                        jsonObject.put("mobile", userInfoBean.getMobile());
                        jsonObject.put("avatar", userInfoBean.getAvatar());
                        jsonObject.put("userId", userInfoBean.getUserId());
                        String script = String.format(SUCCESS_FORMAT, messageId, jsonObject);
                        webViewWeakReference.get().exec(script);
                    } else {
                        // No user info (for example, when nobody is logged in) sends an error with
                        // an empty message.
                        String script = String.format(ERROR_FORMAT, messageId, "");
                        webViewWeakReference.get().exec(script);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    String script = String.format(ERROR_FORMAT, messageId, e.getMessage());
                    webViewWeakReference.get().exec(script);
                }


            }

            @Override
            public void onCancel() {

                if (isDestroy())
                    return;

                String script = String.format(ERROR_FORMAT, messageId, "");
                webViewWeakReference.get().exec(script);

            }
        });

    }

    /**
     * Returns true only when the context's package name equals the constant below. Any exception,
     * such as a collected context, gives false.
     */
    @JavascriptInterface
    public boolean bgfNewsApp() {
        try {
            String packageName = weakReference.get().getPackageName();
            return TextUtils.equals(packageName, "com.soldemex.trafficsound");
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Replies with the user bean as JSON, adding uuid, client version and token. When no user is
     * stored, an empty bean is used, so the page still gets those three fields.
     */
    @JavascriptInterface
    public void getUserInfo(final long messageId, String data) {
        if (isDestroy()) return;
        UserInfoModel.UserInfoBean beanUser = NewsApplication.getUser_info();
        if (beanUser == null){
            beanUser = new UserInfoModel.UserInfoBean();
        }

        beanUser.setUuid(NewsApplication.getUUID());
        beanUser.setClientVersion(NewsApplication.getAppVersion());
        beanUser.setToken(OverallConfig.getInstance().getToken());

        String script = String.format(SUCCESS_FORMAT, messageId, new Gson().toJson(beanUser));

        webViewWeakReference.get().exec(script);

    }

    @JavascriptInterface
    public void getSecurityToken(final long messageId, String url) {
        if (isDestroy()) return;

        // Asks RefreshTokenInterceptor for the headers it would attach to this URL and returns
        // only the "token" value.
        Headers safeHeader = RefreshTokenInterceptor.getSafeHeader(url);


        // OkHttp's Headers.get returns null for a missing name, and %s then sends the text null.
        String script = String.format(SUCCESS_FORMAT, messageId, safeHeader.get("token"));

        webViewWeakReference.get().exec(script);

    }


    /**
     * When the user is not logged in, replies like getUserInfo with a new bean. Otherwise it
     * refreshes the session id on the server and replies with the updated user bean. If the server
     * reports a replaced login, the logout dialog opens instead and the page gets no reply.
     */
    @JavascriptInterface
    public void getUserInfoAndRefreshSessionId(final long messageId, String data) {
        if (isDestroy()) return;

        if (!NewsApplication.isLogin()) {
            UserInfoModel.UserInfoBean beanUser = new UserInfoModel.UserInfoBean();

            beanUser.setUuid(NewsApplication.getUUID());
            beanUser.setClientVersion(NewsApplication.getAppVersion());
            beanUser.setToken(OverallConfig.getInstance().getToken());

            String script = String.format(SUCCESS_FORMAT, messageId, new Gson().toJson(beanUser));

            webViewWeakReference.get().exec(script);
            return;

        }

        // Reading the session id assumes getUser_info is non-null whenever isLogin is true.
        CztvHttpRequest.refreshSessionId(NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), new JsonCallback<SessionIdBean>() {
            @Override
            public void onSuccess(Response<SessionIdBean> response) {
                // Login is checked again because the user may have logged out while the request
                // was running.
                if (isDestroy() || !NewsApplication.isLogin()) return;

                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus())) {
                    SessionIdBean bean = response.body();
                    if (bean.getData().isReplacedLogin()) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(NewsApplication.getAppContext(), R.anim.anim_none, R.anim.anim_none);
                        ARouter.getInstance().build("/app/logout_dialog_activity").withOptionsCompat(options).navigation();
                    } else {
                        UserInfoModel.UserInfoBean userInfoBean = NewsApplication.getUser_info();
                        userInfoBean.setSessionId(bean.getData().getSessionId());
                        // The new session id is saved through UserInfoUtil before the client
                        // version, token and uuid are set on the same bean for the reply.
                        UserInfoUtil.setUser_info(userInfoBean);

                        userInfoBean.setClientVersion(NewsApplication.getAppVersion());
                        userInfoBean.setToken(OverallConfig.getInstance().getToken());
                        userInfoBean.setUuid(NewsApplication.getUUID());

                        String script = String.format(SUCCESS_FORMAT, messageId, new Gson().toJson(userInfoBean));

                        webViewWeakReference.get().exec(script);
                    }

                } else {
                    // A failed status uses the body's msg, and the default text only when there is
                    // no body.
                    String msg = "请求失败";
                    if (response != null && response.body() != null) {
                        msg = response.body().getMsg();
                    }

                    String script = String.format(ERROR_FORMAT, messageId, msg);
                    webViewWeakReference.get().exec(script);

                }
            }

            @Override
            public void onError(Response<SessionIdBean> response) {
                super.onError(response);
                if (isDestroy() || !NewsApplication.isLogin()) return;
                // The exception object is formatted through its toString. "onError" is sent only
                // when the response itself is null.
                String script = String.format(ERROR_FORMAT, messageId, response != null ? response.getException() : "onError");
                webViewWeakReference.get().exec(script);
            }
        });


    }


    /**
     * Opens the wallpaper screen for "wallpaperId" from the data. Navigation starts from
     * NewsApplication's top activity rather than the page's activity, and all errors are
     * swallowed.
     */
    @JavascriptInterface
    public void goToWallpaper(String data) {
        try {
            if (isDestroy())
                return;
            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
            String id = jsonObject.getString("wallpaperId");
            ARouter.getInstance().build("/interaction/wallpaper_activity")
                    .withString("id", id)
                    .navigation(NewsApplication.getPushUseTopActivity());


        } catch (Exception e) {
        }
    }


    /**
     * Delegates to the three-argument overload with no share-type filter. Both overloads check
     * imgUrl, so this check only stops earlier.
     */
    @JavascriptInterface
    public void shareBill(String imgUrl, String topTitle) {
        if (isDestroy())
            return;

        if (StringUtil.isEmpty(imgUrl)) {
            ToastUtils.show("数据异常，请重试");
            return;
        }

        shareBill(imgUrl, topTitle, null);
    }


    @JavascriptInterface
    public void shareBill(String imgUrl, String topTitle, String showShareTypes) {
        if (isDestroy())
            return;

        if (StringUtil.isEmpty(imgUrl)) {
            ToastUtils.show("数据异常，请重试");
            return;
        }


        // The image URL goes through DataHolder under the key "image" rather than as a router
        // extra, so it must be set before navigation.
        DataHolder.getInstance().setData2("image", imgUrl);
        ARouter.getInstance().build("/news/share_bill_activity")
                .withString("type", NewsType.JUST_PIC_BILL.getType() + "")
                .withString("top_title", topTitle)
                .withString("shareType", showShareTypes)
                .withTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out)
                .navigation();
    }


    /**
     * Opens the share-bill screen with the page's poster and statistics fields, then waits for its
     * result on the "ANDROID_SCRIPT_SHARE" channel. The messageId is stored in the field that the
     * shared observer reads, so the latest call receives the reply.
     */
    @JavascriptInterface
    public void shareBillCallback(final long messageId, final String data) {
        if (isDestroy())
            return;
        ViewUtils.findAppCompatActivity(weakReference.get()).runOnUiThread(() -> {
            try {
                this.mShareAndroidObserverMessageId = messageId;
                // Fastjson getString returns null for missing fields, and those nulls are passed
                // on as extras. A parse failure is swallowed, so the page gets no reply.
                JSONObject jsonObject = (JSONObject)JSONObject.parse(data);
                String imgUrl = jsonObject.getString("imgUrl");
                String topTitle = jsonObject.getString("topTitle");
                String showShareTypes = jsonObject.getString("showShareTypes");
                String pubId = jsonObject.getString("pubId");
                String channelId = jsonObject.getString("channelId");
                String newsType = jsonObject.getString("newsType");
                String siteId = jsonObject.getString("siteId");
                DataHolder.getInstance().setData2("image", imgUrl);
                ARouter.getInstance().build("/news/share_bill_activity")
                        .withString("type", NewsType.JUST_PIC_BILL.getType() + "")
                        .withString("top_title", topTitle)
                        .withString("shareType", showShareTypes)
                        .withString("source", "AndroidScript")
                        .withString("pub_id",pubId)
                        .withString("channel_id",channelId)
                        .withString("news_type",newsType)
                        .withString("site_id",siteId)
                        .withTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out)
                        .navigation();
                // The observer is registered once per bridge; later calls only update the stored
                // messageId.
                initShareAndroidObserverCallBack();
            } catch (Exception e) {
            }
        });

    }


    /**
     * Shows the share dialog from JSON fields, optionally limited to the share types listed, and
     * replies through the shared "ANDROID_SCRIPT_SHARE" observer. An empty title, text or URL
     * shows a toast and ends without a reply.
     */
    @JavascriptInterface
    public void showShareCallback(final long messageId, final String data) {
        if (isDestroy())
            return;

        ViewUtils.findAppCompatActivity(weakReference.get()).runOnUiThread(() -> {
            try {
                // Set before any validation, so even a call that then fails replaces the id used
                // by a pending share result.
                this.mShareAndroidObserverMessageId = messageId;

                JSONObject jsonObject = (JSONObject)JSONObject.parse(data);
                final String objectId = jsonObject.getString("objectId");
                String shareTitle = jsonObject.getString("shareTitle");
                String shareUrl = jsonObject.getString("shareUrl");
                String shareImageUrl = jsonObject.getString("shareImageUrl");
                String shareText = jsonObject.getString("shareText");

                String showShareTypes = jsonObject.getString("showShareTypes");

                String pubId = jsonObject.getString("pubId");
                String channelId = jsonObject.getString("channelId");
                String newsType = jsonObject.getString("newsType");
                String siteId = jsonObject.getString("siteId");




                if (StringUtil.isEmpty(shareTitle) || StringUtil.isEmpty(shareText) || StringUtil.isEmpty(shareUrl)) {
                    ToastUtils.show("数据异常，请重试");
                    return;
                }
                ShareUtils shareUtils = new ShareUtils(weakReference.get(), ViewUtils.findAppCompatActivity(weakReference.get()).getSupportFragmentManager());
                shareUtils.setObjectId(objectId);

                shareUtils.setmSource("AndroidScript");

                shareUtils.setPubId(pubId);
                shareUtils.addShareStatisParam(pubId,newsType,channelId,siteId);

                // With no "showShareTypes", the dialog keeps its own default targets.
                if (StringUtil.isNotEmpty(showShareTypes)) {

                    shareUtils.getmShareDialog().getAndroidScriptData().clear();
                    int[] defShares = shareUtils.getmShareDialog().getDefaultShares();

                    int count = 0;
                    // Names are matched exactly and case-sensitively after splitting on commas,
                    // with no trimming. For example, "WeChat,QQ,Foo" adds defShares[0] and
                    // defShares[4] and ignores Foo, while " QQ" with a leading space matches
                    // nothing.
                    for (String type : showShareTypes.split(",")) {

                        switch (type) {
                            case "WeChat":
                                count++;
                                shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[0]);
                                break;
                            case "WeChatMoment":
                                count++;
                                shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[1]);
                                break;
                            case "DingTalk":
                                count++;
                                // The labels map to indexes 0, 1, 3, 2, 4, 5 in the order listed,
                                // so "DingTalk" takes index 3 and "Weibo" takes index 2.
                                shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[3]);
                                break;
                            case "Weibo":
                                count++;
                                shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[2]);
                                break;
                            case "QQ":
                                count++;
                                shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[4]);
                                break;
                            case "Qzone":
                                count++;
                                shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[5]);
                                break;


                        }
                    }

                    // If no listed name matched, a toast is shown and no dialog opens.
                    if (count == 0) {
                        ToastUtils.show("数据异常，请重试");
                        return;
                    }
                }

                shareUtils.showShare(shareUrl, shareText, shareText, shareImageUrl, shareTitle);
                // Registered after the dialog is shown; the reply comes only when a result is
                // posted on "ANDROID_SCRIPT_SHARE".
                initShareAndroidObserverCallBack();


            } catch (Exception e) {
            }

        });


    }


    /**
     * Shows the share dialog with its default targets. Nothing is sent back to the page.
     */
    @JavascriptInterface
    public void showShare(String objectId,String shareTitle, String shareUrl, String shareImageUrl, String shareText) {

        if (isDestroy())
            return;


        if (StringUtil.isEmpty(shareTitle) || StringUtil.isEmpty(shareText) || StringUtil.isEmpty(shareUrl)) {
            ToastUtils.show("数据异常，请重试");
            return;
        }
        ShareUtils shareUtils = new ShareUtils(weakReference.get(), ViewUtils.findAppCompatActivity(weakReference.get()).getSupportFragmentManager());
        shareUtils.setObjectId(objectId);
        shareUtils.showShare(shareUrl, shareText, shareText, shareImageUrl, shareTitle);
    }


    /**
     * Like the five-argument version, but "showShareTypes" is required and filters the targets by
     * the same name mapping as showShareCallback.
     */
    @JavascriptInterface
    public void showShare(String objectId,String shareTitle, String shareUrl, String shareImageUrl, String shareText, String showShareTypes) {
        if (isDestroy())
            return;
        if (StringUtil.isEmpty(shareTitle) || StringUtil.isEmpty(shareText) || StringUtil.isEmpty(shareUrl) || StringUtil.isEmpty(showShareTypes)) {
            ToastUtils.show("数据异常，请重试");
            return;
        }

        ShareUtils shareUtils = new ShareUtils(weakReference.get(), ViewUtils.findAppCompatActivity(weakReference.get()).getSupportFragmentManager());
        shareUtils.setObjectId(objectId);

        shareUtils.getmShareDialog().getAndroidScriptData().clear();
        int[] defShares = shareUtils.getmShareDialog().getDefaultShares();

        int count = 0;
        for (String type : showShareTypes.split(",")) {

            switch (type) {
                case "WeChat":
                    count++;
                    shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[0]);
                    break;
                case "WeChatMoment":
                    count++;
                    shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[1]);
                    break;
                case "DingTalk":
                    count++;
                    shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[3]);
                    break;
                case "Weibo":
                    count++;
                    shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[2]);
                    break;
                case "QQ":
                    count++;
                    shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[4]);
                    break;
                case "Qzone":
                    count++;
                    shareUtils.getmShareDialog().getAndroidScriptData().add(defShares[5]);
                    break;


            }
        }

        if (count == 0) {
            ToastUtils.show("数据异常，请重试");
            return;
        }
        shareUtils.showShare(shareUrl, shareText, shareText, shareImageUrl, shareTitle);
    }


    /**
     * Passes the flag to the web view's parent. True asks the ancestors not to intercept the
     * following touch events, so the page can keep gestures such as horizontal drags.
     */
    @JavascriptInterface
    public void requestParentDisallowInterceptTouchEvent(final boolean disallowIntercept) {
        if (webViewWeakReference == null || webViewWeakReference.get() == null || webViewWeakReference.get().getParent() == null) {
            return;
        }

        webViewWeakReference.get().getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @JavascriptInterface
    public void setWebViewOnTouchMode(final int event) {
        if (webViewWeakReference == null || webViewWeakReference.get() == null || webViewWeakReference.get().getParent() == null) {
            return;
        }

        // Passes the page's touch mode code to the web view unchanged.
        webViewWeakReference.get().setWebViewHandlerOnTouch(event);
    }


    /**
     * Stores the mode on the web view, and in a live room also sets whether its visible lottery or
     * interactive dialog can be dismissed. Mode "1" makes them non-cancelable, including outside
     * taps; any other mode makes them cancelable again. The dialog part applies only on API 26 and
     * above, in LiveRoomLiveDetailActivity, with one of the two tagged fragments present.
     */
    @JavascriptInterface
    public void setWebviewMode(final String mode) {
        if (webViewWeakReference == null || webViewWeakReference.get() == null)
            return;

        webViewWeakReference.get().setMode(mode);

        AppCompatActivity activity = ViewUtils.findAppCompatActivity(webViewWeakReference.get().getContext());
        if (activity == null || activity.isDestroyed())
            return;


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;

        if (!(activity instanceof LiveRoomLiveDetailActivity))
            return;

        if (activity.getSupportFragmentManager().findFragmentByTag("NEWSLIVE_FRAGMENT") == null && activity.getSupportFragmentManager().findFragmentByTag("VERVIDEO_FRAGMENT") == null)
            return;

        boolean cancelable = !TextUtils.equals("1", mode);

        // When both tagged fragments exist, NEWSLIVE_FRAGMENT is used. The dialogs are looked up
        // in its child fragment manager.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("NEWSLIVE_FRAGMENT") != null ? activity.getSupportFragmentManager().findFragmentByTag("NEWSLIVE_FRAGMENT") : activity.getSupportFragmentManager().findFragmentByTag("VERVIDEO_FRAGMENT");


        Fragment lotteryDialogFragment = fragment.getChildFragmentManager().findFragmentByTag("LOTTERY_DIALOG");
        Fragment interactiveDialogFragment = fragment.getChildFragmentManager().findFragmentByTag("INTERACTIVE_DIALOG");

        if (lotteryDialogFragment != null && lotteryDialogFragment instanceof LotteryDialogFragment) {
            LotteryDialogFragment dialogFragment = (LotteryDialogFragment) lotteryDialogFragment;
            if (dialogFragment.isVisible()) {
                dialogFragment.setCancelable(cancelable);

                if (dialogFragment.getDialog() != null)
                    dialogFragment.getDialog().setCanceledOnTouchOutside(cancelable);

            }

        }

        if (interactiveDialogFragment != null && interactiveDialogFragment instanceof InteractiveDialogFragment) {
            InteractiveDialogFragment dialogFragment = (InteractiveDialogFragment) interactiveDialogFragment;

            if (dialogFragment.isVisible()) {
                dialogFragment.setCancelable(cancelable);

                if (dialogFragment.getDialog() != null)
                    dialogFragment.getDialog().setCanceledOnTouchOutside(cancelable);
            }

        }


    }

    /**
     * Closes the page's context. The mode is reset to empty first. A WebNewsActivity is always
     * finished, and below API 26 any activity is finished. On API 26 and above in a live room,
     * only the fragment's vote, lottery and interactive dialogs are dismissed if showing; other
     * activities are left open.
     */
    @JavascriptInterface
    public void finishWebviewClientPage() {
        if (webViewWeakReference == null || webViewWeakReference.get() == null)
            return;
        webViewWeakReference.get().setMode("");

        AppCompatActivity activity = ViewUtils.findAppCompatActivity(webViewWeakReference.get().getContext());
        if (activity == null || activity.isDestroyed())
            return;

        if (activity instanceof WebNewsActivity) {
            activity.finish();
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            activity.finish();
            return;
        }

        if (!(activity instanceof LiveRoomLiveDetailActivity))
            return;

        if (activity.getSupportFragmentManager().findFragmentByTag("NEWSLIVE_FRAGMENT") == null && activity.getSupportFragmentManager().findFragmentByTag("VERVIDEO_FRAGMENT") == null)
            return;


        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("NEWSLIVE_FRAGMENT") != null ? activity.getSupportFragmentManager().findFragmentByTag("NEWSLIVE_FRAGMENT") : activity.getSupportFragmentManager().findFragmentByTag("VERVIDEO_FRAGMENT");

        if (fragment == null)
            return;

        Fragment voteDialogFragment = fragment.getChildFragmentManager().findFragmentByTag("vote_dialog_fragment");
        Fragment lotteryDialogFragment = fragment.getChildFragmentManager().findFragmentByTag("LOTTERY_DIALOG");
        Fragment interactiveDialogFragment = fragment.getChildFragmentManager().findFragmentByTag("INTERACTIVE_DIALOG");


        if (voteDialogFragment != null) {
            if (voteDialogFragment instanceof VoteDialogFragment2) {
                VoteDialogFragment2 dialogFragment = (VoteDialogFragment2) voteDialogFragment;
                // The vote dialog is checked with its own isShowing, while the other two use the
                // fragment's isVisible.
                if (dialogFragment.isShowing()) {
                    dialogFragment.dismiss();
                }

            }

        }

        if (lotteryDialogFragment != null) {
            if (lotteryDialogFragment instanceof LotteryDialogFragment) {
                LotteryDialogFragment dialogFragment = (LotteryDialogFragment) lotteryDialogFragment;
                if (dialogFragment.isVisible()) {
                    dialogFragment.dismiss();
                }

            }

        }

        if (interactiveDialogFragment != null) {
            if (interactiveDialogFragment instanceof InteractiveDialogFragment) {
                InteractiveDialogFragment dialogFragment = (InteractiveDialogFragment) interactiveDialogFragment;
                if (dialogFragment.isVisible()) {
                    dialogFragment.dismiss();
                }

            }

        }


    }


    /**
     * Makes sure media is audible. A music volume of 0 is raised to 40 percent of the maximum,
     * truncated: a maximum of 15 gives 6, and a maximum of 16 gives 6 from 6.4. Then the player
     * mute helper is called with false.
     */
    @JavascriptInterface
    public void needVoice() {
        AudioManager audioManager = (AudioManager) webViewWeakReference.get().getContext().getSystemService(Context.AUDIO_SERVICE);

        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            int current = (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.4);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current, 0);
        }

        CloudPlayerMuteUtils.muteVolume(audioManager, null, false);

    }

    /**
     * Opens one-key login only when no user is logged in.
     */
    @JavascriptInterface
    public void openUserLoginActivity() {
        if (NewsApplication.isLogin())
            return;

        OneKeyLoginActivity.start();
    }

    /**
     * Pauses or resumes the live room's player. True resumes only a player that is in PAUSE; false
     * pauses it regardless of state. NEWSLIVE_FRAGMENT is handled first and then returns, so
     * VERVIDEO_FRAGMENT is used only when the first is absent. Any exception is swallowed.
     */
    @JavascriptInterface
    public void videoPlayerPauseOrResumeForLiveRoom(final boolean playerStatus) {

        try {

            if (webViewWeakReference == null || webViewWeakReference.get() == null || webViewWeakReference.get().getContext() == null)
                return;
            AppCompatActivity activity = ViewUtils.findAppCompatActivity(webViewWeakReference.get().getContext());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                return;

            if (activity == null || !(activity instanceof LiveRoomLiveDetailActivity))
                return;

            FragmentManager fm = ((LiveRoomLiveDetailActivity) activity).getSupportFragmentManager();
            if (fm.findFragmentByTag("NEWSLIVE_FRAGMENT") != null) {
                NewsLiveFragment fragment = (NewsLiveFragment) fm.findFragmentByTag("NEWSLIVE_FRAGMENT");

                if (fragment == null || fragment.getPlayer() == null)
                    return;

                if (playerStatus) {
                    if (fragment.getPlayer().getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                        fragment.getPlayer().onResume();
                    }
                } else {
                    fragment.getPlayer().onPause();
                }

                return;

            }

            if (fm.findFragmentByTag("VERVIDEO_FRAGMENT") != null) {

                VerVideoFragment fragment = (VerVideoFragment) fm.findFragmentByTag("VERVIDEO_FRAGMENT");

                if (fragment == null || fragment.getPlayer() == null)
                    return;


                if (playerStatus) {
                    if (fragment.getPlayer().getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                        fragment.getPlayer().onResume();
                    }
                } else {
                    fragment.getPlayer().onPause();
                }

            }

        } catch (Exception e) {
        }


    }

    /**
     * 三方打开app
     */
    @JavascriptInterface
    public boolean openThirdApp(String uri) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse(uri);
            intent.setData(contentUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            weakReference.get().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }

    }

    /**
     * 三方打开app
     */
    @JavascriptInterface
    public boolean openThirdApp(String uri, String appName) {
        try {
            Activity activity = ViewUtils.findActivity(weakReference.get());
            if (activity == null)
                return false;
            //判断是否有应用可以处理该链接
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUrl = Uri.parse(uri);
            intent.setData(contentUrl);
            // MATCH_ALL lists every matching activity, not only default ones, so the dialog
            // appears whenever any app can handle the link.
            List<ResolveInfo> infos = activity.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_ALL);
            if (infos != null && !infos.isEmpty()) {           //若不为空
                Activity finalActivity = activity;
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openDialog(finalActivity, intent, appName);
                    }
                });

                return true;
            }else{
                return false;
            }

        } catch (ActivityNotFoundException e) {
            return false;
        }

    }


    /**
     * Returns false when the package has no launch intent, for example when it is not installed or
     * has no launcher activity.
     */
    @JavascriptInterface
    public boolean openAppByPackageName(String packageName) {
        try {
            Intent intent = weakReference.get().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                weakReference.get().startActivity(intent);
                return true;
            }

            return false;
        } catch (ActivityNotFoundException e) {
            return false;
        }

    }

    /**
     * Returns false when the WeChat app is not installed or any step throws. True only means the
     * launch request was sent.
     */
    @JavascriptInterface
    public boolean openWeChatApplet(String appId,String wxUrlPath) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(weakReference.get(), "YOUR_WECHAT_APP_ID");

            if (!api.isWXAppInstalled()){
                return false;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = appId; // 填小程序原始id
            req.path = wxUrlPath;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

//            miniprogramType	Int	否	拉起小程序的类型
//
//            0-正式版
//            1-开发版
//            2-体验版

            api.sendReq(req);
            return true;
        } catch (Exception e) {
            return false;
        }

    }


    /**
     * Sets the web view height from the page's size report; the width is not used. The height in
     * dp is converted with the device density, then scaled by page density over device density.
     * For example, height 100, page density 2 and device density 3 give 300 px times 2/3, which is
     * 200 px.
     */
    @JavascriptInterface
    public void resize(final float width, final float height, final float density) {

        if (webViewWeakReference == null || webViewWeakReference.get() == null || webViewWeakReference.get().getContext() == null)
            return;

        Activity activity = ViewUtils.findActivity(webViewWeakReference.get().getContext());
        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (webViewWeakReference == null || webViewWeakReference.get() == null || webViewWeakReference.get().getContext() == null)
                    return;

                Context context = webViewWeakReference.get().getContext();
                float d =  context.getResources().getDisplayMetrics().density;
                float scale = density / d;
                int newHeiht = (int)(scale * dip2px(context, height));
                // The layout params are replaced with FrameLayout params, full width.
                webViewWeakReference.get().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeiht));
            }
        });

    }


    /**
     * Builds the "open other app" dialog. The first handler only dismisses it; the second starts
     * the intent and then dismisses. Both read the openDialog field, which is assigned from this
     * same init call.
     */
    private void openDialog(Activity activity,Intent intent,String appName) {
        openDialog = CommonDialogUtil.init(false, activity, v -> {
            openDialog.dismiss();
        }, v1 -> {

            activity.startActivity(intent);

            openDialog.dismiss();
        },activity.getLayoutInflater().inflate(R.layout.dialog_open_other_app,null));

        TextView setting_message =  openDialog.findViewById(R.id.setting_message);
        // The line view's id comes from another module's R class; if the inflated layout has it,
        // it is hidden.
        View line = openDialog.findViewById(com.fenmevik.loadimage.R.id.line);
        if (line!=null){
            line.setVisibility(View.GONE);
        }

        if (setting_message!=null){
            // The message names the target app from appName on the second line.
            setting_message.setText("“北高峰”想要打开\n“"+appName+"”");
        }
    }

    public void setOnDataListener(OnDataListener listener) {
        this.listener = listener;
    }

    public void setOnXxlListener(OnXxlListener listener) {
        this.xxlListener = listener;
    }


    public interface OnDataListener {
        void onData(String data);
    }

    public interface OnXxlListener {
        void setXxlGame(boolean xxlGame);
    }

    /**
     * Converts dp to px as a float without rounding. For example, 100 dp at density 3.0 gives
     * 300.0.
     */
    private float dip2px(Context context, float dpValue) {
        final float scale =  context.getResources().getDisplayMetrics().density;
        return (dpValue * scale);
    }


    /**
     * Returns false only when the context is still referenced, resolves to an Activity, and that
     * activity is not destroyed. A missing reference, a collected context, or a context with no
     * activity all count as destroyed, so the bridge acts only for a live activity.
     */
    private boolean isDestroy() {

        boolean isDestroy = true;
        if (weakReference != null && weakReference.get() != null) {

            Activity activity = ViewUtils.findActivity(weakReference.get());
            if (activity != null) {
                isDestroy = activity.isDestroyed();
            }

        }

        return isDestroy;

    }


    /**
     * Creates the share result observer once per bridge and binds it to the page's activity
     * lifecycle. When a result is posted, it reads mShareAndroidObserverMessageId at that moment,
     * so the latest share call is answered.
     */
    private void initShareAndroidObserverCallBack() {
        if (mShareAndroidObserver == null) {

            if (isDestroy())
                return;
            mShareAndroidObserver = map -> {

                if (isDestroy())
                    return;


                // The posted object is formatted through its toString and is not escaped.
                String script = String.format(SUCCESS_FORMAT, mShareAndroidObserverMessageId, map);
                webViewWeakReference.get().exec(script);

            };

            AppCompatActivity activity = ViewUtils.findAppCompatActivity(weakReference.get());

            LiveEventBus.get("ANDROID_SCRIPT_SHARE", Object.class).observe(activity, mShareAndroidObserver);


        }

    }


    /**
     * Set by initShareAndroidObserverCallBack and cleared by the constructor's destroy cleanup.
     * Its messageId is overwritten by each share call.
     */
    Observer<Object> mShareAndroidObserver;
    long mShareAndroidObserverMessageId;


    /**
     * Created on the first openMyAddressList call and reused after that; the id below is
     * overwritten by each call.
     */
    Observer<Object> mMyAddressAndroidObserver;
    long mMyAddressAndroidObserverMessageId;


    /**
     * Holds the current one-shot scan observer so a new scan call, or activity destruction, can
     * remove it from LiveEventBus.
     */
    Observer<Object> mAndroidObserver;
}
