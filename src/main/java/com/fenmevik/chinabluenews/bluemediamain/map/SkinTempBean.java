/*
 * Carries the state of one skin download round from the background thread to the main thread. It
 * holds the requested skin, whether a user tap started the round, the retry count, the
 * DownloadTask list, the converted SkinManagerBean and a flag for whether every file is already on
 * disk. The class only stores these values and does no locking of its own.
 */
package com.fenmevik.chinabluenews.bluemediamain.map;

import com.lzy.okserver.download.DownloadTask;
import java.util.List;

/**
 * One round of SkinDownloadManager.downloadSkin, handed from the background thread to the main
 * thread: the skin asked for, the converted skin, its download tasks and whether all files are there.
 */
public class SkinTempBean {

    private boolean userClick;
    private SkinDataBean.DataDTO.AppSkinsDTO originSkinData;
    /**
     * Starts at 0; nothing in this class raises it, so whoever retries must set it.
     */
    private int retryCount;
    /**
     * Starts true, unlike the other flags; only setChangedData(false) turns it off.
     */
    private boolean changedData = true;
    /**
     * False until set, so a new round counts as not yet complete.
     */
    private boolean allDownCompleted;
    private List<DownloadTask> tasks;
    private SkinManagerBean skinManagerBean;

    public boolean isUserClick() {
        return userClick;
    }

    public void setUserClick(boolean userClick) {
        this.userClick = userClick;
    }

    public SkinDataBean.DataDTO.AppSkinsDTO getOriginSkinData() {
        return originSkinData;
    }

    public void setOriginSkinData(SkinDataBean.DataDTO.AppSkinsDTO originSkinData) {
        this.originSkinData = originSkinData;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isChangedData() {
        return changedData;
    }

    public void setChangedData(boolean changedData) {
        this.changedData = changedData;
    }

    public boolean isAllDownCompleted() {
        return allDownCompleted;
    }

    public void setAllDownCompleted(boolean allDownCompleted) {
        this.allDownCompleted = allDownCompleted;
    }

    public List<DownloadTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<DownloadTask> tasks) {
        this.tasks = tasks;
    }

    public SkinManagerBean getSkinManagerBean() {
        return skinManagerBean;
    }

    public void setSkinManagerBean(SkinManagerBean skinManagerBean) {
        this.skinManagerBean = skinManagerBean;
    }
}
