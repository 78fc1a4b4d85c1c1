/*
 * Builds the extra object sent with a skin choice: one left/right dialog-box pair for Android, one
 * for iOS, and the path, md5 and color of a quality-comment background. Every nested bean is
 * created together with the outer one, so callers can fill fields through chains such as
 * getAndroid().setLeftDialogBox(value) without null checks. Only a setter called with null takes a
 * part away again.
 */
package com.fenmevik.chinabluenews.bluemediamain.map;

import java.io.Serializable;

/**
 * The "extra" JSON sent with Cztv.setUserSkins: the chat dialog boxes per platform and the quality
 * comment background. All parts exist from the start so every field is written.
 */
public class SkinSubmitExtraBean {

    /**
     * Replacing this bean through setAndroid drops whatever was already set on the old instance;
     * the same holds for ios and qualityCommentBackground.
     */
    private DialogBoxBean android = new DialogBoxBean();
    private DialogBoxBean ios = new DialogBoxBean();
    private QualityCommentBackgroundBean qualityCommentBackground = new QualityCommentBackgroundBean();

    public DialogBoxBean getAndroid() {
        return android;
    }

    public void setAndroid(DialogBoxBean android) {
        this.android = android;
    }

    public DialogBoxBean getIos() {
        return ios;
    }

    public void setIos(DialogBoxBean ios) {
        this.ios = ios;
    }

    public QualityCommentBackgroundBean getQualityCommentBackground() {
        return qualityCommentBackground;
    }

    public void setQualityCommentBackground(QualityCommentBackgroundBean qualityCommentBackground) {
        this.qualityCommentBackground = qualityCommentBackground;
    }

    /**
     * One platform's pair of dialog-box values; a side that is never set stays null.
     */
    public static class DialogBoxBean implements Serializable {

        private String leftDialogBox;
        private String rightDialogBox;

        public String getLeftDialogBox() {
            return leftDialogBox;
        }

        public void setLeftDialogBox(String leftDialogBox) {
            this.leftDialogBox = leftDialogBox;
        }

        public String getRightDialogBox() {
            return rightDialogBox;
        }

        public void setRightDialogBox(String rightDialogBox) {
            this.rightDialogBox = rightDialogBox;
        }
    }

    /**
     * path, md5 and color are separate strings, each null until its setter runs.
     */
    public static class QualityCommentBackgroundBean {

        private String path;
        private String md5;
        private String color;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
