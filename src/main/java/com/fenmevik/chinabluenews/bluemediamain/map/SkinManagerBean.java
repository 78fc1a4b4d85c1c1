/*
 * A serializable holder for one skin (theme) setting. It carries ids, a version, two colour
 * strings, two flags, an order string and a map from string keys to SkinTabBean entries. The
 * static constants are plain string keys for image slots, dialog sides and router entries, plus
 * integers one to five. getSpecialColor and getMap fill in a default the first time they find
 * nothing set. Each SkinTabBean keeps two file slots, each with a current and a "new" set of tag,
 * md5, download URL and folder, and builds a file path as folder, then tag, then the extension of
 * the URL.
 */
package com.fenmevik.chinabluenews.bluemediamain.map;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class SkinManagerBean implements Serializable{

    /**
     * "userCenterPageHeaderBgImg":"工作台背景图","homePageNavBgImg" :"频道的顶部tab背景",
       "homePagePostBgImg" :"频道头图", "avatar" :"头像更换", "user_comment_card_image" :"个人中心-我的评论图"
     */
    public static final String HOME_PAGE_NAV = "homePageNavBgImg";
    public static final String HOME_PAGE_POST = "homePagePostBgImg";
    public static final String AVATAR = "avatar";
    public static final String USER_COMMENT_CARD_IMAGE = "user_comment_card_image";
    public static final String USER_CENTER_HEADER = "userCenterPageHeaderBgImg";

    /**
     * Left and right keys for each dialog platform, kept separate from the image-slot keys above.
     */
    public static final String ANDROID_DIALOG_LEFT = "android_dialog_left";
    public static final String ANDROID_DIALOG_RIGHT = "android_dialog_right";
    public static final String IOS_DIALOG_LEFT = "ios_dialog_left";
    public static final String IOS_DIALOG_RIGHT = "ios_dialog_right";

    /**
     * Router keys for the main tabs; each name is the string value itself.
     */
    public static final String KEY_ROUTER_LOOK_TV = "tv";
    public static final String KEY_ROUTER_BROADCAST = "radio";
    public static final String KEY_ROUTER_NEW_PAGE = "newpage";
    public static final String KEY_ROUTER_BLUE_MEDIA_VIDEO = "video";
    public static final String KEY_ROUTER_MINE = "my";



    /**
     * Further router keys, all lowercase with underscores.
     */
    public static final String KEY_ROUTER_BGF_HOME = "bgf_homepage";
    public static final String KEY_ROUTER_BGF_INFORMATION = "bgf_information";
    public static final String KEY_ROUTER_BGF_PROGRAM = "bgf_program_interaction";
    public static final String KEY_ROUTER_AI_DIGIT_HUMAN = "ai_digit_human";

    public static final int ORDER_ONE = 1;
    public static final int ORDER_TWO = 2;
    public static final int ORDER_THREE = 3;
    public static final int ORDER_FOUR = 4;
    public static final int ORDER_FIVE = 5;

    /**
     * SOURCE retention means the compiler drops this memberless annotation, so it can only mark
     * code in source and cannot be seen through reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface key{
    }

    private String userId;
    private String id;
    private String version;//皮肤版本号
    private String specialColor;//特殊显示色
    private String qualityCommentColor;
    private boolean isBeSetSkin;// 是否设置皮肤
    private boolean isDownloadComplete;
    /**
     * Null until setMap or getMap runs; getMap replaces a null with an empty map, so callers of
     * the getter can skip a null check.
     */
    private HashMap<String, SkinTabBean> map;
    /**
     * Held as a String, unlike the int order in SkinTabBean.
     */
    private String orders;//当前皮肤的顺序

    /**
     * Falls back to the app's default colour when no special colour is set, and writes that
     * fallback into the field, so later calls and serialized copies keep it.
     */
    public String getSpecialColor() {

        // The fallback runs whenever StringUtil.isEmpty accepts the current value, so clearing the
        // colour with setSpecialColor brings the default back on the next read.
        if (StringUtil.isEmpty(specialColor)) {
            // Any failure while reading the resource or converting it is swallowed, and the field
            // keeps its old value, which may be null or empty.
            try {
                specialColor =
                        ViewUtils.toHexEncoding(NewsApplication.getAppContext().getResources().getColor(R.color.app_default_color));
            }catch (Exception e){}
        }
        return specialColor;
    }

    public void setSpecialColor(String specialColor) {
        this.specialColor = specialColor;
    }

    public String getQualityCommentColor() {
        return qualityCommentColor;
    }

    public void setQualityCommentColor(String qualityCommentColor) {
        this.qualityCommentColor = qualityCommentColor;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isBeSetSkin() {
        return isBeSetSkin;
    }

    public void setBeSetSkin(boolean beSetSkin) {
        isBeSetSkin = beSetSkin;
    }

    public boolean isDownloadComplete() {
        return isDownloadComplete;
    }

    public void setDownloadComplete(boolean downloadComplete) {
        isDownloadComplete = downloadComplete;
    }

    public HashMap<String, SkinTabBean> getMap() {
        // Creating the map here means an object that was never given a map still returns a map
        // that can be written to, and writes go into this object.
        if (map == null) map = new HashMap<>();
        return map;
    }

    public void setMap(HashMap<String, SkinTabBean> map) {
        this.map = map;
    }


    /**
     * One entry of the skin map. Fields without a suffix describe the first file and fields ending
     * in 2 describe the second. Each has a current set and a matching set prefixed "new".
     */
    public static class SkinTabBean implements Serializable {

        /**
         * Left at 0 unless setOrder is called.
         */
        private int order;
        private String fileTag;
        private String fileTag2;
        private String fileMd5;
        private String fileDownUrl;
        private String fileMd52;
        private String fileDownUrl2;
        private String fileFolder;
        private String fileFolder2;

        /**
         * Mirror of the current fields above, one for one, for the new file of each slot.
         */
        private String newFileTag;
        private String newFileTag2;
        private String newFileMd5;
        private String newFileDownUrl;
        private String newFileMd52;
        private String newFileDownUrl2;
        private String newFileFolder;
        private String newFileFolder2;


        /**
         * No separator is added between folder and name, so the folder must end with one. For
         * example, folder "/skins/", tag "nav" and a URL ending "bg.png" give "/skins/nav.png". A
         * null folder or tag shows up as the text "null".
         */
        public String getNewFilePath() {
            return getNewFileFolder() + getNewFileName();
        }

        public String getNewFilePath2() {
            return getNewFileFolder2() + getNewFileName2();
        }

        /**
         * Same joining as getNewFilePath, but from the current folder, tag and URL.
         */
        public String getFilePath() {
            return getFileFolder() + getFileName();
        }

        public String getFilePath2() {
            return getFileFolder2() + getFileName2();
        }

        /**
         * The name is the tag plus whatever extension getSuffixByDownFileUrl takes from the
         * matching URL. The file keeps the extension from its URL but takes its base name from the
         * tag.
         */
        public String getNewFileName() {
            return getNewFileTag() + getSuffixByDownFileUrl(getNewFileDownUrl());
        }

        public String getNewFileName2() {
            return getNewFileTag2() + getSuffixByDownFileUrl(getNewFileDownUrl2());
        }

        /**
         * If the URL has no extension, the name is just the tag.
         */
        public String getFileName() {
            return getFileTag() + getSuffixByDownFileUrl(getFileDownUrl());
        }

        public String getFileName2() {
            return getFileTag2() + getSuffixByDownFileUrl(getFileDownUrl2());
        }


        public String getNewFileFolder() {
            return newFileFolder;
        }

        public void setNewFileFolder(String newFileFolder) {
            this.newFileFolder = newFileFolder;
        }

        public String getNewFileMd5() {
            return newFileMd5;
        }

        public void setNewFileMd5(String newFileMd5) {
            this.newFileMd5 = newFileMd5;
        }

        public String getNewFileTag() {
            return newFileTag;
        }

        public void setNewFileTag(String newFileTag) {
            this.newFileTag = newFileTag;
        }

        public String getNewFileDownUrl() {
            return newFileDownUrl;
        }

        public void setNewFileDownUrl(String newFileDownUrl) {
            this.newFileDownUrl = newFileDownUrl;
        }

        public String getNewFileFolder2() {
            return newFileFolder2;
        }

        public void setNewFileFolder2(String newFileFolder2) {
            this.newFileFolder2 = newFileFolder2;
        }

        public String getNewFileMd52() {
            return newFileMd52;
        }

        public void setNewFileMd52(String newFileMd52) {
            this.newFileMd52 = newFileMd52;
        }

        public String getNewFileTag2() {
            return newFileTag2;
        }

        public void setNewFileTag2(String newFileTag2) {
            this.newFileTag2 = newFileTag2;
        }

        public String getNewFileDownUrl2() {
            return newFileDownUrl2;
        }

        public void setNewFileDownUrl2(String newFileDownUrl2) {
            this.newFileDownUrl2 = newFileDownUrl2;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getFileTag() {
            return fileTag;
        }

        public void setFileTag(String fileTag) {
            this.fileTag = fileTag;
        }

        public String getFileTag2() {
            return fileTag2;
        }

        public void setFileTag2(String fileTag2) {
            this.fileTag2 = fileTag2;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public String getFileDownUrl() {
            return fileDownUrl;
        }

        public void setFileDownUrl(String fileDownUrl) {
            this.fileDownUrl = fileDownUrl;
        }

        public String getFileMd52() {
            return fileMd52;
        }

        public void setFileMd52(String fileMd52) {
            this.fileMd52 = fileMd52;
        }

        public String getFileDownUrl2() {
            return fileDownUrl2;
        }

        public void setFileDownUrl2(String fileDownUrl2) {
            this.fileDownUrl2 = fileDownUrl2;
        }


        public String getFileFolder() {
            return fileFolder;
        }

        public void setFileFolder(String fileFolder) {
            this.fileFolder = fileFolder;
        }

        public String getFileFolder2() {
            return fileFolder2;
        }

        public void setFileFolder2(String fileFolder2) {
            this.fileFolder2 = fileFolder2;
        }

        /**
         * Returns everything from the last dot onward, dot included. For example, "img/bg.png"
         * gives ".png".
         */
        private String getSuffixByDownFileUrl(String url) {
            //获取文件类型
            try {
                // If there is no dot, lastIndexOf gives -1 and substring throws, and the catch
                // returns "". A null URL also ends there, by way of its exception.
                return url.substring(url.lastIndexOf("."));
            } catch (Exception e) {
                return "";
            }
        }

    }
}
