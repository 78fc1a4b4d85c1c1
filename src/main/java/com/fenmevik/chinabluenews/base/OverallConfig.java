/*
 * Process-wide singleton of session and display state. The token, decrypt value, service consent,
 * previous start time and promotion record are read lazily from storage on first get and written
 * through on set. Fonts are loaded from assets once and then reused. The vote URL, selected column
 * id and contents list live only in memory.
 */
package com.fenmevik.chinabluenews.base;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionRecordBean;
import com.xinlan.utilstools.StringUtil;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class OverallConfig {
    public final String FM_1045_ID = "2754175";
    public final String FM_93_ID = "2754174";

    private Typeface regular;
    private Typeface medium;
    private Typeface fzbiao;
    private Typeface fzCu;
    private String voteUrl;


    private static OverallConfig overallConfig;

    private boolean isForceRefreshSessionId;

    public final String BGF_FM_IM_AUDIO_LIVE_MODE = "BGF_FM_IM_AUDIO_LIVE_MODE";

    /**
     * Static and shared by every caller; set stores the given list reference, so later changes to
     * that list show through the getter.
     */
    private static ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mTemporaryList;
    private String selectManagerNotifyColumnId = "-1";

    private Boolean mServiceAgree = null;
    private PromotionRecordBean mPromotionRecordBean;
    private long mPreviousAppStartTime;

    /**
     * Volatile so a value set on one thread is seen by readers on other threads.
     */
    private volatile String mToken = "";
    private volatile String mExpireTime = "";
    private volatile String mAppDecrypt = "";

    public String getToken() {
        // An empty value counts as not loaded, so an empty stored token is read from preferences
        // again on every call.
        if (StringUtil.isEmpty(mToken)) {
            mToken = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "token", "");
        }
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "token", mToken);
    }

    public String getExpireTime() {
        if (StringUtil.isEmpty(mExpireTime)) {
            mExpireTime = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "token_expireTime", "");
        }
        return mExpireTime;
    }

    public void setExpireTime(String mExpireTime) {
        // An empty or null expiry resets the token to "1" and clears the stored expiry. A
        // non-empty value is kept only in memory; preferences are not written for it.
        if (TextUtils.isEmpty(mExpireTime)) {
            setToken("1");
            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "token_expireTime", "");
        }
        this.mExpireTime = mExpireTime;
    }

    public String getmAppDecrypt() {
        if (StringUtil.isEmpty(mAppDecrypt)) {
            mAppDecrypt = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "app_decrypt", "");
        }
        return mAppDecrypt;
    }

    public void setmAppDecrypt(String mAppDecrypt) {
        this.mAppDecrypt = mAppDecrypt;
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "app_decrypt", mAppDecrypt);
    }

    public static OverallConfig getInstance() {
        if (overallConfig == null) {
            overallConfig = Instance.overallConfig;
        }
        return overallConfig;
    }

    public boolean isForceRefreshSessionId() {
        return false;
    }

    public void setForceRefreshSessionId(boolean isForceRefreshSessionId) {
        this.isForceRefreshSessionId = isForceRefreshSessionId;
    }

    private static class Instance {
        private static OverallConfig overallConfig = new OverallConfig();
    }

    /**
     * Each of the four fonts is created from assets on its first request and then reused for the
     * life of the process.
     */
    public Typeface getRegular() {
        if (regular == null) {
            regular = Typeface.createFromAsset(NewsApplication.getAppContext().getAssets(), "fonts/FZLTHJW.TTF");
        }
        return regular;
    }

    public Typeface getMedium() {
        if (medium == null) {
            medium = Typeface.createFromAsset(NewsApplication.getAppContext().getAssets(), "fonts/FZLTZHJW.TTF");
        }
        return medium;
    }

    public Typeface getFzBiao() {
        if (fzbiao == null) {
            fzbiao = Typeface.createFromAsset(NewsApplication.getAppContext().getAssets(), "fonts/FZBIAOYSJW.TTF");
        }
        return fzbiao;
    }


    public Typeface getFzCu(){
        if (fzCu == null) {
            fzCu = Typeface.createFromAsset(NewsApplication.getAppContext().getAssets(), "fonts/FZCYSJW.TTF");
        }
        return fzCu;
    }

    public String getVoteUrl() {
        return voteUrl;
    }

    public void setVoteUrl(String voteUrl) {
        this.voteUrl = voteUrl;
    }

    /**
     * The Boolean wrapper's null means not yet loaded; with nothing saved, consent reads as false.
     */
    public boolean isServiceAgree() {
        if (mServiceAgree == null) {
            mServiceAgree = SharePreferencesUtils.getBoolean(NewsApplication.getAppContext(), "service_arg", false);
        }
        return mServiceAgree;
    }

    public void setServiceAgree(boolean serviceAgree) {
        mServiceAgree = serviceAgree;
        SharePreferencesUtils.setBoolean(NewsApplication.getAppContext(), "service_arg", serviceAgree);
    }

    public String getSelectManagerNotifyColumnId() {
        return selectManagerNotifyColumnId;
    }

    public void setSelectManagerNotifyColumnId(String selectManagerNotifyColumnId) {
        this.selectManagerNotifyColumnId = selectManagerNotifyColumnId;
    }

    public PromotionRecordBean getmPromotionRecordBean() {
        // Falls back to a new empty bean, so this never returns null; that fresh bean is not saved
        // until setmPromotionRecordBean is called.
        if (mPromotionRecordBean == null) {
            mPromotionRecordBean = NewsApplication.getDataSave().getObject("PROMOTION_POSTS_SHOWED_RES", PromotionRecordBean.class);
        }
        if (mPromotionRecordBean == null) {
            mPromotionRecordBean = new PromotionRecordBean();
        }
        return mPromotionRecordBean;
    }

    public void setmPromotionRecordBean(PromotionRecordBean mPromotionRecordBean) {
        this.mPromotionRecordBean = mPromotionRecordBean;
        NewsApplication.getDataSave().setObject("PROMOTION_POSTS_SHOWED_RES", mPromotionRecordBean);
    }

    public long getPreviousAppStartTime(Context context) {
        // Zero doubles as "not loaded", so a stored 0 is read from preferences again on each call.
        if (mPreviousAppStartTime == 0) {
            mPreviousAppStartTime = SharePreferencesUtils.getLong(context, "PREVIOUS_TIME", 0);
        }
        return mPreviousAppStartTime;
    }

    public void setPreviousAppStartTime(Context context, long previousAppStartTime) {
        this.mPreviousAppStartTime = previousAppStartTime;
        SharePreferencesUtils.setLong(context, "PREVIOUS_TIME", previousAppStartTime);
    }

    public void setContentsBeanActivityIntentList(ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> specialList) {
        mTemporaryList = specialList;
    }

    public ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> getContentsBeanActivityIntentList() {
        return mTemporaryList;
    }

    public String getParamPushSwitch() {
        return "PARAM_PUSH_SWITCH";
    }
}
