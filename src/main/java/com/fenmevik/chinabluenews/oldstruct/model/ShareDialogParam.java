/*
 * Holds the switches for a share sheet and the item's current favourite and praise state, and
 * offers only read access. The class has no setters or constructor of its own, so an object made
 * with new has every flag false and both customBillText and mPraiseNum null.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

/**
 * What the share sheet offers: the share targets (canShare, WeChat only, bill picture, system share,
 * download) and the extra actions, with the item's favourite/praise state for their icons.
 */
public class ShareDialogParam implements Serializable {
    private boolean en;
    private boolean canShare;
    private boolean onlyWechat;
    private boolean needBill;
    private boolean needSystemShare;
    private boolean needDownLoad;
    private String customBillText;
    private boolean needHistory;
    private boolean needCollect;
    private boolean needFontSize;
    private boolean needReport;
    private boolean needUnInterested;
    private boolean needCopy;
    private boolean needRefresh;
    private boolean needBrowser;
    /**
     * collect and like hold the item's current state. The need flags above only say whether an
     * action appears.
     */
    private boolean collect;
    private boolean like;
    /**
     * The praise count is kept as text, so it is shown as given and may be null. No number parsing
     * happens here.
     */
    private String mPraiseNum;

    public boolean isEn() {
        return en;
    }

    public boolean isCanShare() {
        return canShare;
    }

    /**
     * Most boolean flags here are read through get-prefixed methods; only isEn and isCanShare use
     * the is prefix. Callers must use these exact names.
     */
    public boolean getOnlyWechat() {
        return onlyWechat;
    }

    public boolean getNeedBill() {
        return needBill;
    }

    public boolean getNeedSystemShare() {
        return needSystemShare;
    }

    public boolean getNeedDownLoad() {
        return needDownLoad;
    }

    public String getCustomBillText() {
        return customBillText;
    }

    public boolean getNeedHistory() {
        return needHistory;
    }

    public boolean getNeedCollect() {
        return needCollect;
    }

    public boolean getNeedFontSize() {
        return needFontSize;
    }

    public boolean getNeedReport() {
        return needReport;
    }

    public boolean getNeedUnInterested() {
        return needUnInterested;
    }

    public boolean getNeedCopy() {
        return needCopy;
    }

    public boolean getNeedRefresh() {
        return needRefresh;
    }

    public boolean getNeedBrowser() {
        return needBrowser;
    }

    public boolean getCollect() {
        return collect;
    }

    public boolean getLike() {
        return like;
    }

    public String getMPraiseNum() {
        return mPraiseNum;
    }
}
