/*
 * Holds one page of the theme screen's skin choices: status, msg and the list of skins, plus the
 * page kind and the id of the user's chosen skin.
 */
package com.fenmevik.chinabluenews.bluemediamain.map;

import java.io.Serializable;
import java.util.List;

/**
 * The skins offered to choose from (Cztv.getAppSkinsForMain), as one page of the theme screen:
 * badgeType tells the page ("0" default, "1" solar-term skins), customSelectedSkinId the user's skin.
 */
public class SkinListDataBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Same AppSkinsDTO type as SkinDetailBean.data; stays null until setData is called.
     */
    private List<SkinDataBean.DataDTO.AppSkinsDTO> data;
    /**
     * A string, not a number, so it is compared as text such as "0" or "1".
     */
    private String badgeType;
    /**
     * Null until set; meant to be matched against the ids of the skins in data.
     */
    private String customSelectedSkinId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SkinDataBean.DataDTO.AppSkinsDTO> getData() {
        return data;
    }

    public void setData(List<SkinDataBean.DataDTO.AppSkinsDTO> data) {
        this.data = data;
    }

    public String getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(String badgeType) {
        this.badgeType = badgeType;
    }

    public String getCustomSelectedSkinId() {
        return customSelectedSkinId;
    }

    public void setCustomSelectedSkinId(String customSelectedSkinId) {
        this.customSelectedSkinId = customSelectedSkinId;
    }
}
