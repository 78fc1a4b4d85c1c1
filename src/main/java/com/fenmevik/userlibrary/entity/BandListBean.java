package com.fenmevik.userlibrary.entity;

/** The third-party accounts bound to the user: an empty weixinOpenId means no WeChat binding. */
public class BandListBean {

    private String mobile;
    private String weixinOpenId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }
}
