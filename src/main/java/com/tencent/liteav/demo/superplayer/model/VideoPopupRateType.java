/*
 * Holds one video's play addresses, one per quality, and the quality code to play first, which the
 * constructor derives from the user's last saved choice. The list is copied at construction and
 * the getter returns that copy directly. The default code and the language flag can be changed
 * later through setters. getUrlType maps English quality titles to the Chinese code types that the
 * saved choice and the entries use.
 */
package com.tencent.liteav.demo.superplayer.model;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个视频的多路清晰度地址及默认播放的清晰度
 */
public class VideoPopupRateType<T extends BaseVideoUrlsBean> {

    private final List<T> mRateTypeInfo;
    private String mDefaultRateType;
    private boolean mIsEn;

    /**
     * 默认清晰度取上次选择的清晰度（列表中有时），否则取第一路
     */
    public VideoPopupRateType(Context context, List<? extends T> rateTypeInfo) {
        // Copied so later changes to the caller's list do not alter this one; a null list becomes
        // an empty list.
        mRateTypeInfo = rateTypeInfo == null ? new ArrayList<T>() : new ArrayList<T>(rateTypeInfo);
        String saved = SuperPlayerGlobalConfig.getTvRateType(context);
        for (T item : mRateTypeInfo) {
            if (TextUtils.equals(item.getCodeType(), saved)) {
                mDefaultRateType = saved;
                // Returning here skips the fallback below, so a saved code found anywhere in the
                // list beats the first entry.
                return;
            }
        }
        // With an empty list and no match, the default stays null.
        if (!mRateTypeInfo.isEmpty()) {
            mDefaultRateType = mRateTypeInfo.get(0).getCodeType();
        }
    }

    public List<T> getRateTyepInfo() {
        return mRateTypeInfo;
    }

    public String getDefaultRateType() {
        return mDefaultRateType;
    }

    public void setDefaultRateType(String defaultRateType) {
        mDefaultRateType = defaultRateType;
    }

    public boolean isEn() {
        return mIsEn;
    }

    public void setIsEn(boolean isEn) {
        mIsEn = isEn;
    }

    /**
     * 清晰度名称转为码流类型，英文名称转为对应的中文码流类型
     */
    public static String getUrlType(String title) {
        // Null passes through as null; titles other than the four known codes, such as a name
        // already in Chinese, come back unchanged.
        if (title == null) {
            return null;
        }
        switch (title) {
            case "SD":
                return "标清";
            case "HD":
                return "高清";
            case "FHD":
                return "超清";
            case "BD":
                return "蓝光";
            default:
                return title;
        }
    }
}
