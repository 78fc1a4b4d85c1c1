// Stand-in for PictureSelector 1.x (com.luck.picture.lib), which no registry here serves: only the members this app calls, written from its callers.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionConfig implements Serializable {
    /** 1 = images, 2 = videos. */
    private int type = 1;
    /** 1 = multiple, 2 = single. */
    private int selectMode = 1;
    private int maxSelectNum = 9;
    private List<LocalMedia> selectMedia = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }

    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<>() : selectMedia;
    }

    /**
     * This setter and all below it ignore their argument, unlike the real FunctionConfig, which
     * keeps each option for its gallery, crop, compress and video-recording steps.
     */
    public void setImageSpanCount(int imageSpanCount) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setCheckedBoxDrawable(int checkedBoxDrawable) {
    }

    public void setThemeStyle(int themeStyle) {
    }

    public void setEnablePreview(boolean enablePreview) {
    }

    public void setEnableCrop(boolean enableCrop) {
    }

    public void setCompress(boolean compress) {
    }

    public void setCompressFlag(int compressFlag) {
    }

    public void setCompressQuality(int compressQuality) {
    }

    public void setPreviewVideo(boolean previewVideo) {
    }

    public void setRecordVideoDefinition(int definition) {
    }

    public void setRecordVideoSecond(int second) {
    }
}
