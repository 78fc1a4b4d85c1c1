/*
 * Wraps the reply of a lookup for one skin: status and msg plus a single skin of the same
 * AppSkinsDTO type as the entries of SkinListDataBean.data.
 */
package com.fenmevik.chinabluenews.bluemediamain.map;

import java.io.Serializable;

/**
 * One skin (Cztv.getSkinsDetails).
 */
public class SkinDetailBean implements Serializable {

    private String status;
    private String msg;
    private SkinDataBean.DataDTO.AppSkinsDTO data;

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

    public SkinDataBean.DataDTO.AppSkinsDTO getData() {
        return data;
    }

    public void setData(SkinDataBean.DataDTO.AppSkinsDTO data) {
        this.data = data;
    }
}
