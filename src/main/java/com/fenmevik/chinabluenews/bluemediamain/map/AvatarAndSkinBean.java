/*
 * Holds a status/msg response whose data maps string keys to avatar entries. Each entry has a
 * newAvatar string and a dialog-box pair with android and ios parts, both typed as
 * SkinSubmitExtraBean.DialogBoxBean. Values are stored as parsed, with no checks.
 */
package com.fenmevik.chinabluenews.bluemediamain.map;

import java.io.Serializable;
import java.util.Map;

/**
 * Skin avatars of several users (Cztv.getNewAvatar): data maps a userId to the user's avatar frame
 * and chat bubbles.
 */
public class AvatarAndSkinBean implements Serializable {

    private String status;
    private String msg;
    /**
     * May be null, and get on a key that is not present returns null, so callers need a null check
     * both for the map and for each entry.
     */
    private Map<String,AvatarAndSkinChildBean> data;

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

    public Map<String,AvatarAndSkinChildBean> getData() {
        return data;
    }

    public void setData(Map<String,AvatarAndSkinChildBean> data) {
        this.data = data;
    }

    public static class AvatarAndSkinChildBean implements Serializable {

        /**
         * Kept as a raw string; no form is checked here.
         */
        private String newAvatar;
        /**
         * May be null for an entry that has no dialog box set.
         */
        private DialogBoxBean dialogBox;

        public String getNewAvatar() {
            return newAvatar;
        }

        public void setNewAvatar(String newAvatar) {
            this.newAvatar = newAvatar;
        }

        public DialogBoxBean getDialogBox() {
            return dialogBox;
        }

        public void setDialogBox(DialogBoxBean dialogBox) {
            this.dialogBox = dialogBox;
        }

        public static class DialogBoxBean implements Serializable {

            /**
             * The android and ios parts share one type, so the same code can read either; the
             * caller picks the side, and either may be null.
             */
            private SkinSubmitExtraBean.DialogBoxBean android;
            private SkinSubmitExtraBean.DialogBoxBean ios;

            public SkinSubmitExtraBean.DialogBoxBean getAndroid() {
                return android;
            }

            public void setAndroid(SkinSubmitExtraBean.DialogBoxBean android) {
                this.android = android;
            }

            public SkinSubmitExtraBean.DialogBoxBean getIos() {
                return ios;
            }

            public void setIos(SkinSubmitExtraBean.DialogBoxBean ios) {
                this.ios = ios;
            }
        }
    }
}
