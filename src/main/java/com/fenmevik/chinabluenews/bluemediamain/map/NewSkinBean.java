/*
 * Wraps the reply of a skin lookup for several users: status and msg sit beside a map from user id
 * to a NewSkinChildBean. Each value holds only the ExtraDTO part of a skin, the type nested in
 * SkinDataBean. A user id missing from the map gives null from get, and data stays null if the
 * reply never set it.
 */
package com.fenmevik.chinabluenews.bluemediamain.map;

import java.io.Serializable;
import java.util.Map;

/**
 * Skins of several users (Cztv.getSkinByUserIdsForMain): data maps a userId to that user's skin.
 */
public class NewSkinBean implements Serializable {

    private String status;
    private String msg;
    private Map<String,NewSkinChildBean> data;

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

    public Map<String,NewSkinChildBean> getData() {
        return data;
    }

    public void setData(Map<String,NewSkinChildBean> data) {
        this.data = data;
    }

    public static class NewSkinChildBean implements Serializable {

        private SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO skinInfo;

        public SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO getSkinInfo() {
            return skinInfo;
        }

        public void setSkinInfo(SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO skinInfo) {
            this.skinInfo = skinInfo;
        }
    }
}
