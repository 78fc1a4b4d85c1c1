/*
 * Keeps a logged-in user's app skin in step with the server and applies it through
 * SkinCompatUserThemeManager drawable overrides. requestUserSkinAndDownload fetches the skin
 * description and hands it to downloadSkin. downloadSkin runs on an io thread and compares it with
 * the cached SkinManagerBean. It schedules OkDownload tasks for every image whose file on disk is
 * missing or has a different MD5. When the last task finishes it calls itself again to re-check,
 * and a fully present set is persisted and applied by refreshSkin. A separate default bottom-icon
 * set is applied by refreshBottomIcon only while no complete user skin exists. Both sets are
 * cached in fields that are loaded lazily from NewsApplication.getDataSave(), so code reads them
 * through their getters first.
 */
package com.fenmevik.chinabluenews.utils;

import android.text.TextUtils;
import android.util.Log;

import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinExtraBean;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinManagerBean;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinSubmitExtraBean;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinTempBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.xinlan.utilstools.MD5Utls;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatUserThemeManager;

/**
 * 处理皮肤下载的所有相关业务
 */
public class SkinDownloadManager {


    /**
     * Cached singleton reference; it stays null until the first getInstance call copies it from
     * the holder class.
     */
    private static SkinDownloadManager downManager;
    /**
     * Returns the one shared manager. The first call touches Instance, whose static initializer
     * builds the object, and later calls return the cached reference.
     */
    public static SkinDownloadManager getInstance(){
        if(downManager == null){
            downManager = Instance.downManager;
        }
        return downManager;
    }
    /**
     * Holder class: its static field is created only when getInstance first reads it.
     */
    private static class Instance{
        private static SkinDownloadManager downManager = new SkinDownloadManager();
    }


    /**
     * In-memory copy of the default bottom-icon set. It stays null until getmBottomSkinData reads
     * it from storage or setBottomIconsData sets it.
     */
    private SkinManagerBean mBottomSkinData;


    /**
     * Reads the stored set under "default_bottom_icons" only while the field is null. If storage
     * has nothing, every call repeats the read and returns null.
     */
    public SkinManagerBean getmBottomSkinData() {
        if(mBottomSkinData == null){
            mBottomSkinData = NewsApplication.getDataSave().getObject("default_bottom_icons", SkinManagerBean.class);
        }
        return mBottomSkinData;
    }

    /**
     * Updates the field and the stored copy under the same key together, so later lazy loads see
     * the same value. refreshBottomIcon and exitSkinAndBottomSkin pass null here to drop the set.
     */
    public void setBottomIconsData(SkinManagerBean bottomIconsData) {
        this.mBottomSkinData = bottomIconsData;
        NewsApplication.getDataSave().setObject("default_bottom_icons",bottomIconsData);
    }


    /**
     * Calls the getter first because the check below reads the field directly. Returns true only
     * when a user is logged in and a cached skin with a non-null map is marked downloadComplete.
     */
    public boolean isSkinDataComplete(){
        getmSkinManagerData();
        if(NewsApplication.isLogin() && mSkinManagerData != null
                && mSkinManagerData.getMap() != null && mSkinManagerData.isDownloadComplete()){
            return true;
        }
        return false;
    }


    /** 是否应用了皮肤 */
    public boolean isSkinApplyed(){
        // isSkinDataComplete has already loaded mSkinManagerData and checked it is non-null, so
        // reading beSetSkin here cannot hit a null field.
        if(isSkinDataComplete() && mSkinManagerData.isBeSetSkin()){
            return true;
        }
        return false;
    }


    /** 是否应用底部自定义bottom底部按钮了 */
    public boolean isBottomIconApplyed(){
        // Loads the cached bottom set before the field is read, because the field may still be
        // null after a restart.
        getmBottomSkinData();
        if(mBottomSkinData != null && mBottomSkinData.isBeSetSkin()){
            return true;
        }
        return false;
    }

    /** 当前登录用户的皮肤数据 */
    private SkinManagerBean mSkinManagerData;
    /**
     * Lazily loads the user skin stored under "skin_data". Other methods call this before reading
     * mSkinManagerData directly.
     */
    public SkinManagerBean getmSkinManagerData() {
        if(mSkinManagerData == null){
            mSkinManagerData = NewsApplication.getDataSave().getObject("skin_data", SkinManagerBean.class);
        }
        return mSkinManagerData;
    }
    /**
     * Replaces the cached skin and persists it under "skin_data". clearSkin and
     * exitSkinAndBottomSkin pass null here.
     */
    public void setSkinData(SkinManagerBean skinData) {
        this.mSkinManagerData = skinData;
        NewsApplication.getDataSave().setObject("skin_data", skinData);
    }


    /** 从服务端请求获取当前用户的skin数据，并下载 */
    public void requestUserSkinAndDownload(){
        // Logged-out users and night mode get no request at all, so the cached skin is left as it
        // is.
        if(!NewsApplication.isLogin() || ThemeManager.getInstance().isShowingNightMode()){
            return;
        }
        Log.i("SkinDownloadManager","requestUserSkinAndDownload=");
        // Asks the server for the skins of the current user id. The callback handles only success;
        // a failed request changes nothing.
        CztvHttpRequest.getUserSkins(NewsApplication.getmUserID(),
                new JsonCallback<SkinDataBean>() {
                    @Override
                    public void onSuccess(Response<SkinDataBean> response) {
                        // Any reply without a body or with a status other than "0" is ignored, and
                        // local skin data stays untouched.
                        if(response == null || response.body() == null
                                || !TextUtils.equals("0", response.body().getStatus())){
                            return;
                        }
                        SkinDataBean.DataDTO dataDTO = response.body().getData();
                        // A skin with a non-empty id starts an automatic download with no
                        // listener. Anything else means the server holds no skin for this user, so
                        // the local skin is cleared.
                        if(dataDTO != null && dataDTO.getAppSkins() != null
                                && StringUtil.isNotEmpty(dataDTO.getAppSkins().getId())){
                            // With retryCount 0 there are at most two download rounds. In round
                            // one, when the last task finishes, 0 - 1 = -1 is still >= -1, so the
                            // method runs again with -1. If files are still missing after that
                            // round, -2 < -1 stops it; with no listener, nothing is reported.
                            SkinDownloadManager.this.downloadSkin(false, dataDTO.getAppSkins(),null,0);
                        }else{//说明需要清除皮肤数据
                            clearSkin();
                        }
                    }
                });
    }


    /** 下载皮肤数据
     * @param retryCount  重试计数，每次下载完再检查时减1，小于-1时不再下载*/
    public synchronized void downloadSkin(boolean userClick,final SkinDataBean.DataDTO.AppSkinsDTO data, final SkinDownListener listener,int retryCount){
        // Night mode blocks only automatic downloads; a user-initiated download (userClick true)
        // still proceeds.
        if(!userClick && ThemeManager.getInstance().isShowingNightMode()){
            return;
        }
        // Ends the retry chain. The subscriber passes retryCount - 1 on each re-run, and any value
        // below -1 does nothing.
        if(retryCount < -1){
            return;
        }
        /** 在后台线程中下载皮肤数据 */
        Observable.create((ObservableEmitter<SkinTempBean> emitter) -> {
            // Carries everything the main-thread subscriber needs: the original arguments for a
            // re-run, the scheduled tasks, the completion flags and the new bean.
            SkinTempBean tempBean = new SkinTempBean();
            try{
                Thread.sleep(100);
                // The inputs are stored so the onFinish handler below can call downloadSkin again
                // with the same skin data, click flag and listener.
                tempBean.setUserClick(userClick);
                tempBean.setOriginSkinData(data);
                tempBean.setRetryCount(retryCount);

                // Pauses and unregisters earlier skin-folder tasks before new ones are scheduled.
                // Listeners from a previous run therefore cannot fire into this one. The line
                // after it parses the extra JSON string into ExtraDTO for the comparisons and the
                // conversion that follow.
                unRegisterAndPauseSkin();
                //把data中的extra数据类型转化成dto

                data.setExtraData(new Gson().fromJson(data.getExtra(), SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO.class));

                // The change check runs only when the cached skin is complete and has the same id
                // as the server skin. A different id or an incomplete cache skips straight to a
                // full rebuild below.
                getmSkinManagerData();
                if(mSkinManagerData != null && mSkinManagerData.isDownloadComplete()
                        && TextUtils.equals(mSkinManagerData.getId(), data.getId())){
                    //判断皮肤数据有没有变化
                    boolean changeData = false;
                    //1.看服务端版本号变化了没有
                    //2.是否有头像数据，有的话要看本地数据和服务端对比
                    if(StringUtil.isEmpty(mSkinManagerData.getVersion())
                             || !TextUtils.equals(data.getVersion() ,mSkinManagerData.getVersion())){
                        changeData = true;
                    }
                    // Each image check runs only while nothing has been found changed yet, so the
                    // first MD5 that differs short-circuits the remaining checks.
                    if(!changeData && data.getExtraData()!= null
                            && !TextUtils.equals(mSkinManagerData.getMap().get("avatar").getFileMd5(),data.getExtraData().getCommonScreen().getAvatarMd5())){
                        changeData = true;
                    }

                    if(!changeData && data.getExtraData()!= null
                            && !TextUtils.equals(mSkinManagerData.getMap().get("homePagePostBgImg").getFileMd5(),data.getExtraData().getCommonScreen().getHomePagePostBgImgMd5())){
                        changeData = true;
                    }

                    if(!changeData && data.getExtraData()!= null
                            && !TextUtils.equals(mSkinManagerData.getMap().get("homePageNavBgImg").getFileMd5(),data.getExtraData().getCommonScreen().getHomePageNavBgImgMd5())){
                        changeData = true;
                    }

                    if(!changeData && data.getExtraData()!= null
                            && !TextUtils.equals(mSkinManagerData.getMap().get("userCenterPageHeaderBgImg").getFileMd5(),data.getExtraData().getCommonScreen().getUserCenterPageHeaderBgImgMd5())){
                        changeData = true;
                    }
                    // Every server bottom icon must exist in the cached map under its key, with
                    // all four MD5s equal. These are the color, gray, large color and large gray
                    // files. A missing key or one unequal MD5 marks a change.
                    if(!changeData && data.getExtraData() != null && data.getExtraData().getBottomIcons() != null && data.getExtraData().getBottomIcons().size() > 0){
                        for(int i = 0 ; i < data.getExtraData().getBottomIcons().size();i++){
                            SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO.BottomIconsDTO iconsDTO = data.getExtraData().getBottomIcons().get(i);
                            SkinManagerBean.SkinTabBean skinTabBean = mSkinManagerData.getMap().get(iconsDTO.getKey());
                            if(skinTabBean == null || !TextUtils.equals(skinTabBean.getFileMd5(),iconsDTO.getColorIconMd5())
                            || !TextUtils.equals(skinTabBean.getFileMd52() , iconsDTO.getGrayIconMd5())
                            || !TextUtils.equals(skinTabBean.getNewFileMd5() , iconsDTO.getColorIconLargeMd5())
                                    || !TextUtils.equals(skinTabBean.getNewFileMd52() , iconsDTO.getGrayIconLargeMd5())){
                                changeData = true;
                                break;
                            }
                        }
                    }

                    // The order string is built from the config icons as order + key + ";". For
                    // example, orders 1 and 2 with keys home and my give "1home;2my;".
                    // convertToDataForUserUserSkin stores the same format, so equal strings mean
                    // the tab layout has not moved. The string stays empty if a change was already
                    // found.
                    StringBuilder orderStr = new StringBuilder();
                    if(!changeData){//遍历底部的bottom数据 拼接成一个string 来判断是否变了
                        List<ConfigBean.DataBean.BottomIcons.Icons> bottomIconList = ConfigBeanManager.getInstance().getBgfIcons(true);
                        for(ConfigBean.DataBean.BottomIcons.Icons icons : bottomIconList){
                            orderStr.append(icons.getOrder()).append(icons.getKey()).append(";");
                        }
                    }
                    // An empty stored order string also forces a change, so a cache saved without
                    // orders is always rebuilt.
                    if(StringUtil.isEmpty(mSkinManagerData.getOrders()) || !TextUtils.equals(orderStr.toString(), mSkinManagerData.getOrders())){
                        changeData = true;
                    }

                    tempBean.setChangedData(changeData);
                    // Nothing changed: the run counts as complete without touching any download.
                    // The emitted bean has no new SkinManagerBean, and the subscriber reports
                    // downRepeat to a listener.
                    if(!changeData){
                        tempBean.setAllDownCompleted(true);//说明此次下载完成了
                        emitter.onNext(tempBean);
                        return;
                    }
                }
                // Builds a fresh bean from the server data. Every map entry holds up to four
                // files, each skipped below when its URL is empty.
                SkinManagerBean skinData = convertToDataForUserUserSkin(data);
                Iterator<Map.Entry<String, SkinManagerBean.SkinTabBean>> iterator = skinData.getMap().entrySet().iterator();
                // isAllDownd stays true only if every file with a URL is already on disk with the
                // expected MD5. In that case no task is added.
                List<DownloadTask> tasks = new ArrayList<DownloadTask>();
                boolean isAllDownd = true;
                while (iterator.hasNext()){
                    Map.Entry<String, SkinManagerBean.SkinTabBean> entry = iterator.next();
                    SkinManagerBean.SkinTabBean item = entry.getValue();

                    // Primary file of the entry. For bottom icons this is the color icon, and
                    // refreshBottomIcon uses it as the selected drawable.
                    if(StringUtil.isNotEmpty(item.getFileDownUrl())){//就说明需要下载
                        String downloadUrl = item.getFileDownUrl();
                        String tag = item.getFileTag();
                        String fileName = item.getFileName();
                        // A missing file makes exists() false, so isNeed is true whatever MD5 was
                        // computed. A present file is skipped only when its MD5 matches the
                        // expected one exactly.
                        File file = new File(item.getFilePath());
                        String fileMd5 = MD5Utls.getFileMD5(file);
                        boolean isNeed = !(file.exists() && TextUtils.equals(fileMd5 , item.getFileMd5()));
                        if(isNeed){//判断当前要下载的图片md5和磁盘路径中老的md5 是否一致，一致就说明被下载过了，直接过滤
                            isAllDownd = false;
                            GetRequest<File> request = OkGo.get(downloadUrl);
                            // Automatic retries are turned off for the request; repeated attempts
                            // come from the downloadSkin re-run instead.
                            request.retryCount(0);
                            //删除老的数据库记录和任务
                            if(OkDownload.getInstance().hasTask(tag)){
                                DownloadTask task = OkDownload.getInstance().getTask(tag);
                                task.remove(true);
                            }
                            // The task is saved under the skin folder with the skin id and version
                            // attached as extra1. Tags built from MD5s mean an unchanged image
                            // keeps its tag across runs.
                            tasks.add(OkDownload.request(tag, request)
                                    .fileName(fileName)
                                    .folder(getSkinFolder()).extra1(new SkinExtraBean(data.getId(), data.getVersion()))
                                    .save());
                        }
                    }
                    // Second file of the entry, which refreshBottomIcon uses as the unselected
                    // icon. It is handled in the same way, with the fields ending in 2.
                    if(StringUtil.isNotEmpty(item.getFileDownUrl2())){//就说明需要下载
                        String downloadUrl2 = item.getFileDownUrl2();
                        String tag2 = item.getFileTag2();
                        String fileName2 = item.getFileName2();
                        File file = new File(item.getFilePath2());
                        String fileMd5 = MD5Utls.getFileMD5(file);
                        boolean isNeed = !(file.exists() && TextUtils.equals(fileMd5 , item.getFileMd52()));
                        if(isNeed) {//判断当前要下载的图片md5和磁盘路径中老的md5 是否一致，一致就说明被下载过了，直接过滤
                            isAllDownd = false;
                            GetRequest<File> request2 = OkGo.get(downloadUrl2);
                            request2.retryCount(0);
                            if(OkDownload.getInstance().hasTask(tag2)){
                                DownloadTask task = OkDownload.getInstance().getTask(tag2);
                                task.remove(true);
                            }
                            tasks.add(OkDownload.request(tag2, request2)
                                    .fileName(fileName2)
                                    .folder(getSkinFolder()).extra1(new SkinExtraBean(data.getId(),data.getVersion()))
                                    .save());
                        }
                    }
                    // Large variant of the primary file. Its task is saved without the extra1 id
                    // and version record.
                    if(StringUtil.isNotEmpty(item.getNewFileDownUrl())){//就说明需要下载
                        String downloadUrl = item.getNewFileDownUrl();
                        String tag = item.getNewFileTag();
                        String fileName = item.getNewFileName();
                        File file = new File(item.getNewFilePath());
                        String fileMd5 = MD5Utls.getFileMD5(file);
                        boolean isNeed = !(file.exists() && TextUtils.equals(fileMd5 , item.getNewFileMd5()));
                        if(isNeed){//判断当前要下载的图片md5和磁盘路径中老的md5 是否一致，一致就说明被下载过了，直接过滤
                            isAllDownd = false;
                            GetRequest<File> request = OkGo.get(downloadUrl);
                            request.retryCount(0);
                            //删除老的数据库记录和任务
                            if(OkDownload.getInstance().hasTask(tag)){
                                DownloadTask task = OkDownload.getInstance().getTask(tag);
                                task.remove(true);
                            }
                            tasks.add(OkDownload.request(tag, request)
                                    .fileName(fileName)
                                    .folder(getSkinFolder()).save());
                        }
                    }

                    // Large variant of the second file, using the NewFile...2 fields. It is
                    // otherwise handled like the entries above.
                    if(StringUtil.isNotEmpty(item.getNewFileDownUrl2())){//就说明需要下载
                        String downloadUrl2 = item.getNewFileDownUrl2();
                        String tag2 = item.getNewFileTag2();
                        String fileName2 = item.getNewFileName2();
                        File file = new File(item.getNewFilePath2());
                        String fileMd5 = MD5Utls.getFileMD5(file);
                        boolean isNeed = !(file.exists() && TextUtils.equals(fileMd5 , item.getNewFileMd52()));
                        if(isNeed) {//判断当前要下载的图片md5和磁盘路径中老的md5 是否一致，一致就说明被下载过了，直接过滤
                            isAllDownd = false;
                            GetRequest<File> request2 = OkGo.get(downloadUrl2);
                            request2.retryCount(0);
                            if(OkDownload.getInstance().hasTask(tag2)){
                                DownloadTask task = OkDownload.getInstance().getTask(tag2);
                                task.remove(true);
                            }
                            tasks.add(OkDownload.request(tag2, request2)
                                    .fileName(fileName2)
                                    .folder(getSkinFolder()).save());
                        }
                    }
                    for (DownloadTask down : tasks) {
                        down.start();
                    }
                }
                // Only a set with every file already present is marked complete and persisted. A
                // partial set never replaces the cached skin, and the verification re-run saves it
                // once all files match.
                skinData.setDownloadComplete(isAllDownd);
                tempBean.setTasks(tasks);
                tempBean.setAllDownCompleted(isAllDownd);
                tempBean.setSkinManagerBean(skinData);
                if(isAllDownd){//说明下载完成，直接存起来
                    setSkinData(skinData);
                }

            }catch (Exception exception){

            }
            // The bean is emitted even after an exception. The subscriber then acts on whatever
            // fields were filled in before the failure.
            emitter.onNext(tempBean);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tempBean -> {
                    // Complete: the automatic path (no listener) reports the skin to the server
                    // and then applies it. With a listener, an unchanged skin gives downRepeat and
                    // a rebuilt one gives downFinish with the new bean.
                    if(tempBean.isAllDownCompleted()){//说明下载完成
                        if(listener == null){
                            reportSkin();
                            refreshSkin();
                        }else{
                            if(!tempBean.isChangedData()){
                                listener.downRepeat();
                            }else if(tempBean.getSkinManagerBean() != null){
                                listener.downFinish(tempBean.getSkinManagerBean());
                            }
                        }
                        return;
                    }
                    try{
                        // Not complete, yet with no tasks to run, the listener gets downTaskEmpty.
                        // The automatic path simply stops.
                        List<DownloadTask> tasks = tempBean.getTasks();
                        if(tasks == null || tasks.size() == 0){
                            if(listener != null){
                                listener.downTaskEmpty();
                            }
                            return;
                        }

                        // Only the last task in the list gets a listener. When it finishes, the
                        // re-run checks every file again by MD5 and schedules whatever is still
                        // missing.
                        DownloadTask finalTask = tasks.get(tasks.size() - 1);
                        // The old listener under this tag is removed first, so the task carries at
                        // most one listener and onFinish fires once per run.
                        finalTask.unRegister(finalTask.progress.tag);
                        finalTask.register(new SimpleDownloadListener(finalTask.progress.tag){

                            @Override
                            public void onFinish(File file, Progress progress) {
                                finalTask.unRegister(progress.tag);
                                Log.i("SkinDownloadManager","skin:下载好再走一遍检查下确实是否下载完成retry="+progress.tag);
                                // Re-runs while retryCount - 1 is at least -1, for example 0 → -1.
                                // Past that limit, a listener hears downError.
                                if(tempBean.getRetryCount() - 1 >= -1){
                                    SkinDownloadManager.getInstance().downloadSkin(tempBean.isUserClick(),tempBean.getOriginSkinData(), listener, tempBean.getRetryCount() - 1);
                                }else{
                                    if(listener != null){
                                        listener.downError();
                                    }
                                }
                            }

                            @Override
                            public void onError(Progress progress) {
                                // A failure on the last task removes it along with its file and
                                // reports downError. No re-run follows on this path.
                                finalTask.unRegister(progress.tag);
                                finalTask.remove(true);
                                if(listener != null){
                                    listener.downError();
                                }
                            }
                        });

                        Log.i("SkinDownloadManager","skin:开始下载skin一共任务数量: "+tasks.size());
                        // Every task is restarted rather than just started, so each download
                        // begins afresh even if OkDownload already held state for it.
                        for (DownloadTask down : tasks) {
                            down.restart();
                        }
                    }catch (Exception e){
                        // Any exception while wiring the tasks reaches the listener as downError.
                        if(listener != null){
                            listener.downError();
                        }
                    }
                });
    }

    /** 更新底部按钮 */
    public void refreshBottomIcon(){
        // Any exception ends the refresh without applying or clearing anything further.
        try{
            // Night mode has its own icon set, so default bottom icons are neither applied nor
            // cleared while it is shown.
            if(ThemeManager.getInstance().isShowingNightMode()){//说明是夜间模式不用切换，走日夜间自己的一套
                return;
            }
            // No bottom-icon config: if there is also no complete user skin, the stored bottom set
            // is dropped and all drawable overrides are removed. A complete user skin keeps its
            // overrides.
            if(ConfigBeanManager.getInstance().getBgfIcons(false) == null){
                SkinManagerBean skinManagerBean = getmSkinManagerData();//用户皮肤
                if(skinManagerBean == null || !skinManagerBean.isDownloadComplete()){
                    if(getmBottomSkinData() != null){
                        setBottomIconsData(null);
                    }
                    //清除已替换的图片
                    SkinCompatUserThemeManager.get().clearDrawables();
                }
                return;
            }
            SkinManagerBean bottomIc = getmBottomSkinData();
            SkinManagerBean skinManagerBean = getmSkinManagerData();//用户皮肤
            Log.i("SkinDownloadManager","refreshBottom");
            // Default icons are applied only when no complete user skin exists, the bottom set is
            // fully downloaded, and it has not been applied yet. User skin icons therefore take
            // precedence.
            if((skinManagerBean == null || !skinManagerBean.isDownloadComplete()) && bottomIc != null
                    && (bottomIc).isDownloadComplete() && !bottomIc.isBeSetSkin()){//说明用户没有使用皮肤功能的时候才替换，皮肤的icon优先级比默认的bottomicon高
                Log.i("SkinDownloadManager","refreshBottom222222");
                HashMap<String, SkinManagerBean.SkinTabBean> newMap = bottomIc.getMap();
                // Each known key maps its first file (the color icon from config) to the selected
                // drawable and its second file (gray) to the unselected one. A key absent from the
                // map leaves that tab's drawables unchanged.
                SkinManagerBean.SkinTabBean homePageBean = newMap.get("bgf_homepage");
                if(homePageBean != null){
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.bottom_icon_bgf_home_selected, homePageBean.getFilePath() );
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.bottom_icon_bgf_home_unselected, homePageBean.getFilePath2());
                }

                SkinManagerBean.SkinTabBean programBean = newMap.get("bgf_program_interaction");
                if(programBean != null){
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.bottom_icon_bgf_program_selected, programBean.getFilePath());
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.bottom_icon_bgf_program_unselected, programBean.getFilePath2());
                }

                SkinManagerBean.SkinTabBean informationBean = newMap.get("bgf_information");
                if(informationBean != null){
                    // The "bgf_information" entry overrides the home tab drawables, not a drawable
                    // named after information.
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.bottom_icon_home_selected, informationBean.getFilePath());
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.bottom_icon_home_unselected, informationBean.getFilePath2());
                }

                SkinManagerBean.SkinTabBean myBean = newMap.get("my");
                if(myBean != null){
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.bottom_icon_mine_selected, myBean.getFilePath());
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.bottom_icon_mine_unselected, myBean.getFilePath2());
                }
                // The set is marked applied and persisted, so later calls skip it until something
                // resets beSetSkin.
                bottomIc.setBeSetSkin(true);
                // apply runs once after every path has been registered, so all tab icons switch
                // together.
                SkinCompatUserThemeManager.get().apply();
                setBottomIconsData(bottomIc);
            }
        }catch (Exception e){

        }
    }

    /**
     * Applies a complete, not-yet-applied user skin by pointing skin drawables at the downloaded
     * files. The skin-folder tasks are paused at the end.
     */
    public  void refreshSkin(){

        try{
            // Night and gray modes keep their own look, so the user skin is neither applied nor
            // paused while they are shown.
            if(ThemeManager.getInstance().isShowingNightMode() ||  ThemeManager.getInstance().isShowingGrayMode()){//说明是夜间模式不用切换，走日夜间自己的一套
                return;
            }
            SkinManagerBean bottomIc = getInstance().getmBottomSkinData();
            SkinManagerBean skinManagerBean = getInstance().getmSkinManagerData();//用户皮肤
            Log.i("SkinDownloadManager","refreshSkin");
            // isSkinDataComplete loads mSkinManagerData, which is the same object skinManagerBean
            // refers to. beSetSkin prevents the skin from being applied twice.
            if(isSkinDataComplete() && !mSkinManagerData.isBeSetSkin()){
                Log.i("SkinDownloadManager","refreshSkin2222");
                // All earlier overrides are cleared first, including any default bottom icons, so
                // only the user skin's images remain.
                SkinCompatUserThemeManager.get().clearDrawables();

                HashMap<String, SkinManagerBean.SkinTabBean> newMap = skinManagerBean.getMap();
                // Each image is mapped only if its key is present. Only the first file of these
                // entries is used.
                if(newMap.containsKey("homePageNavBgImg")){
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.navigation_bg, newMap.get("homePageNavBgImg").getFilePath());
                }

                if(newMap.containsKey("homePagePostBgImg")){
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.big_navigation_bg, newMap.get("homePagePostBgImg").getFilePath());
                }

                if(newMap.containsKey("userCenterPageHeaderBgImg")){
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.me_logined_header_bg, newMap.get("userCenterPageHeaderBgImg").getFilePath());
                }

                if(newMap.containsKey("avatar")){
                    SkinCompatUserThemeManager.get().addDrawablePath(R.drawable.skin_login_avator, newMap.get("avatar").getFilePath());
                }


                // Marks the skin applied, applies the registered paths, and persists the flag so
                // later calls skip this block.
                skinManagerBean.setBeSetSkin(true);
                SkinCompatUserThemeManager.get().apply();
                setSkinData(skinManagerBean);
                // The default bottom icons were cleared above, so their applied flag is reset and
                // persisted. refreshBottomIcon can then apply them again once no user skin is
                // complete.
                if(bottomIc != null && bottomIc.isDownloadComplete()){//底部按钮没下载完成就不替换
                    bottomIc.setBeSetSkin(false);
                    setBottomIconsData(bottomIc);
                }
            }
            // Runs on every call past the mode check, whether or not the skin was applied in this
            // call.
            unRegisterAndPauseSkin();
        }catch (Exception e){

        }
    }

    /**
     * Stops skin downloads and drops the user skin, for example when the server reports none.
     * Default bottom-icon tasks keep running because their folder is not matched.
     */
    public void  clearSkin(){
        Log.i("SkinDownloadManager","exitLogin");
        Collection<DownloadTask> list = OkDownload.getInstance().getTaskMap().values();
        for(DownloadTask task : list){
            // Only tasks whose folder path contains "skin" are unregistered and paused; their
            // records and files are kept.
            if(task.progress.folder != null && task.progress.folder.contains("skin")){//只处理皮肤目录下的任务
                task.unRegister(task.progress.tag);
                task.pause();
            }
        }
        // Drops the cached and stored user skin, so isSkinDataComplete becomes false.
        setSkinData(null);
        // Resets the applied flag on the cached bottom set, so a later refreshBottomIcon applies
        // the default icons again after the overrides are cleared below.
        if(getmBottomSkinData() != null){
            getmBottomSkinData().setBeSetSkin(false);
        }
        SkinCompatUserThemeManager.get().clearDrawables();
        downloadBottomIcons(0);
    }


    //移除所有的任务包括bottomIcon
    public void exitSkinAndBottomSkin(){
        // Same as clearSkin, but it also covers tasks in the bottom-icon folder and drops both
        // stored sets.
        Collection<DownloadTask> list = OkDownload.getInstance().getTaskMap().values();
        for(DownloadTask task : list){
            if(task.progress.folder != null && (task.progress.folder.contains("skin")
                    || task.progress.folder.contains("bottom_icons"))){//只处理皮肤和底部按钮目录下的任务
                task.unRegister(task.progress.tag);
                task.pause();
            }
        }
        setSkinData(null);
        setBottomIconsData(null);
        SkinCompatUserThemeManager.get().clearDrawables();
    }

    /** 上报皮肤信息 */
    private void reportSkin(){
        // Loads the cache first. Nothing is sent when no user skin is stored.
        getmSkinManagerData();
        if(mSkinManagerData != null){
            submitRequest(mSkinManagerData.getId(), mSkinManagerData, null);
        }
    }

    /**
     *  设置skinData用户自己的皮肤数据
     */
    private SkinManagerBean convertToDataForUserUserSkin(SkinDataBean.DataDTO.AppSkinsDTO appSkins){
        // Returns null when the parsed extra or its common-screen part is absent. Callers that
        // read the map of the result need both to be present.
        if(appSkins == null || appSkins.getExtraData() == null || appSkins.getExtraData().getCommonScreen() == null){
            return null;
        }
        SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO extra = appSkins.getExtraData();
        SkinManagerBean tempBean = new SkinManagerBean();
        // Colors are copied from the extra. The comment-card color is set only when that block
        // exists.
        tempBean.setSpecialColor(extra.getSpecialColor());
        if(extra.getQualityCommentBackground() != null){
            tempBean.setQualityCommentColor(extra.getQualityCommentBackground().getColor());
        }
        tempBean.setVersion(appSkins.getVersion());
        tempBean.setId(appSkins.getId());
        // Entries are put into the new bean's own map, so the result carries them without a copy.
        Map<String, SkinManagerBean.SkinTabBean> result = tempBean.getMap();

        // The comment-card image is optional. Its tag is the prefix plus its MD5, so a new image
        // gets a new download tag.
        if(extra.getQualityCommentBackground() != null){
            SkinManagerBean.SkinTabBean commentTabBean = new SkinManagerBean.SkinTabBean();
            commentTabBean.setFileDownUrl(extra.getQualityCommentBackground().getPath());
            commentTabBean.setFileMd5(extra.getQualityCommentBackground().getMd5());
            commentTabBean.setFileTag("user_comment_card_image_"+ extra.getQualityCommentBackground().getMd5());
            commentTabBean.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
            result.put("user_comment_card_image",commentTabBean);
        }



        // The four common-screen images are always added, even when a URL is empty. downloadSkin
        // skips entries with empty URLs, and refreshSkin still maps the key to its file path.
        SkinManagerBean.SkinTabBean tabBean = new SkinManagerBean.SkinTabBean();
        tabBean.setFileDownUrl(extra.getCommonScreen().getAvatar());
        tabBean.setFileMd5(extra.getCommonScreen().getAvatarMd5());
        tabBean.setFileTag("avatar_"+ extra.getCommonScreen().getAvatarMd5());
        tabBean.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
        result.put("avatar",tabBean);

        SkinManagerBean.SkinTabBean navbgBean = new SkinManagerBean.SkinTabBean();
        navbgBean.setFileDownUrl(extra.getCommonScreen().getHomePageNavBgImg());
        navbgBean.setFileMd5(extra.getCommonScreen().getHomePageNavBgImgMd5());
        navbgBean.setFileTag("homePageNavBgImg_"+ extra.getCommonScreen().getHomePageNavBgImgMd5());
        navbgBean.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
        result.put("homePageNavBgImg",navbgBean);

        SkinManagerBean.SkinTabBean postbgBean = new SkinManagerBean.SkinTabBean();
        postbgBean.setFileDownUrl(extra.getCommonScreen().getHomePagePostBgImg());
        postbgBean.setFileMd5(extra.getCommonScreen().getHomePagePostBgImgMd5());
        postbgBean.setFileTag("homePagePostBgImg_"+ extra.getCommonScreen().getHomePagePostBgImgMd5());
        postbgBean.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
        result.put("homePagePostBgImg",postbgBean);

        SkinManagerBean.SkinTabBean userCenterPageHeaderBgImgBean = new SkinManagerBean.SkinTabBean();
        userCenterPageHeaderBgImgBean.setFileDownUrl(extra.getCommonScreen().getUserCenterPageHeaderBgImg());
        userCenterPageHeaderBgImgBean.setFileMd5(extra.getCommonScreen().getUserCenterPageHeaderBgImgMd5());
        userCenterPageHeaderBgImgBean.setFileTag("userCenterPageHeaderBgImg_"+ extra.getCommonScreen().getUserCenterPageHeaderBgImgMd5());
        userCenterPageHeaderBgImgBean.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
        result.put("userCenterPageHeaderBgImg",userCenterPageHeaderBgImgBean);

        // The dialog images for both platforms are stored even though refreshSkin never draws
        // them. submitRequest reads them back to send to the server.
        if( extra.getAndroidLiveDialogBgImgLeft() != null){

            SkinManagerBean.SkinTabBean tagLeftBean = new SkinManagerBean.SkinTabBean();
            tagLeftBean.setFileDownUrl( extra.getAndroidLiveDialogBgImgLeft().getPath());
            tagLeftBean.setFileMd5( extra.getAndroidLiveDialogBgImgLeft().getMd5());
            tagLeftBean.setFileTag("android_dialog_left_"+ extra.getAndroidLiveDialogBgImgLeft().getMd5());
            tagLeftBean.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
            result.put("android_dialog_left",tagLeftBean);
        }
        if( extra.getAndroidLiveDialogBgImgRight() != null){
            SkinManagerBean.SkinTabBean tagRightBean = new SkinManagerBean.SkinTabBean();
            tagRightBean.setFileDownUrl( extra.getAndroidLiveDialogBgImgRight().getPath());
            tagRightBean.setFileMd5( extra.getAndroidLiveDialogBgImgRight().getMd5());
            tagRightBean.setFileTag("android_dialog_right_"+ extra.getAndroidLiveDialogBgImgRight().getMd5());
            tagRightBean.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
            result.put("android_dialog_right",tagRightBean);
        }

        if( extra.getIosLiveDialogBgImgLeft() != null){

            SkinManagerBean.SkinTabBean tagLeftBean = new SkinManagerBean.SkinTabBean();
            tagLeftBean.setFileDownUrl( extra.getIosLiveDialogBgImgLeft().getPath());
            tagLeftBean.setFileMd5( extra.getIosLiveDialogBgImgLeft().getMd5());
            tagLeftBean.setFileTag("ios_dialog_left_"+ extra.getIosLiveDialogBgImgLeft().getMd5());
            tagLeftBean.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
            result.put("ios_dialog_left",tagLeftBean);
        }
        if( extra.getIosLiveDialogBgImgRight() != null){
            SkinManagerBean.SkinTabBean tagRightBean = new SkinManagerBean.SkinTabBean();
            tagRightBean.setFileDownUrl( extra.getIosLiveDialogBgImgRight().getPath());
            tagRightBean.setFileMd5( extra.getIosLiveDialogBgImgRight().getMd5());
            tagRightBean.setFileTag("ios_dialog_right_"+ extra.getIosLiveDialogBgImgRight().getMd5());
            tagRightBean.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
            result.put("ios_dialog_right",tagRightBean);
        }




        /**底部icons元素替换*/
        List<SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO.BottomIconsDTO> bottomIcons = extra.getBottomIcons() != null ? extra.getBottomIcons() : new ArrayList<>();
        // Each bottom icon becomes one entry under its key with four files. Their tags are the
        // bare MD5s, without a prefix.
        for(SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO.BottomIconsDTO tb : bottomIcons){
            SkinManagerBean.SkinTabBean tb1 = new SkinManagerBean.SkinTabBean();
            tb1.setFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
            tb1.setFileDownUrl(tb.getColorIcon());
            tb1.setFileMd5(tb.getColorIconMd5());
            tb1.setFileTag(tb.getColorIconMd5());
            tb1.setFileFolder2(CustomDownloadManager.getInstance().getSkinFolder());
            tb1.setFileDownUrl2(tb.getGrayIcon());
            tb1.setFileMd52(tb.getGrayIconMd5());
            tb1.setFileTag2(tb.getGrayIconMd5());

            tb1.setNewFileFolder(CustomDownloadManager.getInstance().getSkinFolder());
            tb1.setNewFileDownUrl(tb.getColorIconLarge());
            tb1.setNewFileMd5(tb.getColorIconLargeMd5());
            tb1.setNewFileTag(tb.getColorIconLargeMd5());
            tb1.setNewFileFolder2(CustomDownloadManager.getInstance().getSkinFolder());
            tb1.setNewFileDownUrl2(tb.getGrayIconLarge());
            tb1.setNewFileMd52(tb.getGrayIconLargeMd5());
            tb1.setNewFileTag2(tb.getGrayIconLargeMd5());


            // String concatenation turns a null key into the text "null" instead of a null map
            // key.
            result.put(""+ tb.getKey(), tb1);
        }

        // The order string uses the same order + key + ";" format that downloadSkin compares. Tab
        // entries that match a config key also get their order set.
        StringBuilder orderStr = new StringBuilder();
        List<ConfigBean.DataBean.BottomIcons.Icons> bottonIcons = ConfigBeanManager.getInstance().getBgfIcons(true);
        for(ConfigBean.DataBean.BottomIcons.Icons icons : bottonIcons){//遍历底部的bottom数据 拼接成一个string 来判断是否变了
            SkinManagerBean.SkinTabBean skinTabBean = result.get(icons.getKey());
            if(skinTabBean != null){
                skinTabBean.setOrder(icons.getOrder());
            }
            orderStr.append(icons.getOrder()).append(icons.getKey()).append(";");
        }
        tempBean.setOrders(orderStr.toString());
        return tempBean;
    }

    /**
     * Builds a bottom-icon set from config in the bottom-icon folder, with the same four-file
     * layout and tags as the user skin icons. It returns null without config icons.
     */
    private SkinManagerBean convertToDataForConfig(ConfigBean.DataBean.BottomIcons data){
        if(data == null || data.getIcons() == null){
            return null;
        }
        SkinManagerBean tempBean = new SkinManagerBean();
        tempBean.setVersion(data.getVersion());
        StringBuilder orderStr = new StringBuilder();
        for(ConfigBean.DataBean.BottomIcons.Icons it : data.getIcons()){
            SkinManagerBean.SkinTabBean tb = new SkinManagerBean.SkinTabBean();
            tb.setOrder(it.getOrder());
            tb.setFileFolder(CustomDownloadManager.getInstance().getBottomIconsFolder());
            tb.setFileDownUrl(it.getColorIcon());
            tb.setFileMd5(it.getColorIconMd5());
            tb.setFileTag(it.getColorIconMd5());
            tb.setFileFolder2(CustomDownloadManager.getInstance().getBottomIconsFolder());
            tb.setFileDownUrl2(it.getGrayIcon());
            tb.setFileMd52(it.getGrayIconMd5());
            tb.setFileTag2(it.getGrayIconMd5());

            tb.setNewFileFolder(CustomDownloadManager.getInstance().getBottomIconsFolder());
            tb.setNewFileDownUrl(it.getColorIconLarge());
            tb.setNewFileMd5(it.getColorIconLargeMd5());
            tb.setNewFileTag(it.getColorIconLargeMd5());
            tb.setNewFileFolder2(CustomDownloadManager.getInstance().getBottomIconsFolder());
            tb.setNewFileDownUrl2(it.getGrayIconLarge());
            tb.setNewFileMd52(it.getGrayIconLargeMd5());
            tb.setNewFileTag2(it.getGrayIconLargeMd5());

            // The order and the order string come straight from the config list, in list order.
            tempBean.getMap().put(it.getKey()+"",tb);
            orderStr.append(it.getOrder()).append(it.getKey()).append(";");
        }
        tempBean.setOrders(orderStr.toString());
        return tempBean;
    }

    /**
     * Looks up OkGo's download records whose folder equals the skin folder exactly. It pauses and
     * unregisters each live task; exceptions are swallowed.
     */
    public void unRegisterAndPauseSkin(){
        //暂停并注销皮肤目录下的下载任务
        try{
            List<Progress> list = DownloadManager.getInstance().query("folder=?", new String[]{getSkinFolder()});
            if(list != null && list.size() > 0){
                for (Progress progress : list) {
                    DownloadTask task = OkDownload.getInstance().getTask(progress.tag);
                    if(task != null){
                        task.pause();
                        task.unRegister(progress.tag);
                    }
                }
            }
        }catch (Exception exception){

        }

    }
    /**
     * Same as unRegisterAndPauseSkin, for tasks recorded under the bottom-icon folder.
     */
    private void unRegisterAndPauseBottomIcon(){
        //暂停并注销底部按钮目录下的下载任务
        try{
            List<Progress> list = DownloadManager.getInstance().query("folder=?", new String[]{getBottomIconsFolder()});
            if(list != null && list.size() > 0){
                for (Progress progress : list) {
                    DownloadTask task = OkDownload.getInstance().getTask(progress.tag);
                    if(task != null){
                        task.pause();
                        task.unRegister(progress.tag);
                    }
                }
            }
        }catch (Exception exception){

        }

    }

    /**
     * Both folder helpers delegate to CustomDownloadManager, so task records and new downloads use
     * the same path.
     */
    private String getSkinFolder(){
        return CustomDownloadManager.getInstance().getSkinFolder();
    }
    private String getBottomIconsFolder(){
        return CustomDownloadManager.getInstance().getBottomIconsFolder();
    }



    /**
     * 对服务端进行提交的网络请求
     */
    public void submitRequest(String id, SkinManagerBean data, SkinDownListener listener){
        // Logged-out users get submitForUnLogin, and nothing is sent.
        if(!NewsApplication.isLogin()){
            if(listener != null){
                listener.submitForUnLogin();
            }
            return;
        }
        // The avatar URL is sent on its own; it is null when no data or no avatar entry exists.
        String avatarUrl = data != null && data.getMap() != null && data.getMap().containsKey("avatar") ?
                data.getMap().get("avatar").getFileDownUrl() : null;
        SkinSubmitExtraBean skinSubmitExtraBean = new SkinSubmitExtraBean();
        // All four dialog boxes default to empty strings, so entries missing from the map are sent
        // as "" rather than left out.
        skinSubmitExtraBean.getAndroid().setLeftDialogBox("");
        skinSubmitExtraBean.getAndroid().setRightDialogBox("");
        skinSubmitExtraBean.getIos().setLeftDialogBox("");
        skinSubmitExtraBean.getIos().setRightDialogBox("");
        if(data != null && data.getMap() != null){
            HashMap<String, SkinManagerBean.SkinTabBean> map = data.getMap();
            if(map.containsKey("android_dialog_left")){
                skinSubmitExtraBean.getAndroid().setLeftDialogBox(map.get("android_dialog_left").getFileDownUrl());
            }
            if(map.containsKey("android_dialog_right")){
                skinSubmitExtraBean.getAndroid().setRightDialogBox(map.get("android_dialog_right").getFileDownUrl());
            }
            if(map.containsKey("ios_dialog_left")){
                skinSubmitExtraBean.getIos().setLeftDialogBox(map.get("ios_dialog_left").getFileDownUrl());
            }
            if(map.containsKey("ios_dialog_right")){
                skinSubmitExtraBean.getIos().setRightDialogBox(map.get("ios_dialog_right").getFileDownUrl());
            }


            // The comment-card block is filled only when that entry exists. Its color comes from
            // the bean, not from the entry.
            if(map.containsKey("user_comment_card_image")){
                SkinManagerBean.SkinTabBean commonScreen = map.get("user_comment_card_image");
                skinSubmitExtraBean.getQualityCommentBackground().setPath(commonScreen.getFileDownUrl());
                skinSubmitExtraBean.getQualityCommentBackground().setMd5(commonScreen.getFileMd5());
                skinSubmitExtraBean.getQualityCommentBackground().setColor(data.getQualityCommentColor());
            }
        }



        // The extra block is serialized to JSON and sent along with the skin id and avatar URL.
        String extra = new Gson().toJson(skinSubmitExtraBean);
        CztvHttpRequest.setUserSkins(id, avatarUrl ,extra,
                new JsonCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        // A missing body or a status other than "0" is routed to onError, so the
                        // listener hears submitError in both cases.
                        if(response == null || response.body() == null
                                || !TextUtils.equals("0", response.body().getStatus())){
                            onError(null);
                            return;
                        }
                        if(listener != null){
                            listener.submitSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        if(listener != null){
                            listener.submitError();
                        }
                    }
                });

    }


    public void downloadBottomIcons(int retryCount){
    }


    /**
     * Every callback has an empty default, so callers override only the events they need. A null
     * listener is checked at each call site.
     */
    public interface SkinDownListener {
        default void downError() { }

        default void downRepeat() { }

        default void downFinish(SkinManagerBean skinData) { }

        default void downTaskEmpty(){}

        default void submitForUnLogin(){}
        default void submitSuccess() { }
        default void submitError() { }
    }

}
