/*
 * Mirrors the JSON of a single comment answer, so a JSON reader can fill it by field name. An
 * envelope of code and msg wraps one DataBean, which carries the comment and a list of
 * ChildModelListBean replies. Nothing here computes or checks values: absent keys leave the
 * strings and the list null and the ints 0.
 */
package com.fenmevik.userlibrary.comment;

import java.util.List;

/** One comment with its replies (childModelList). The custom* fields are filled in by the app. */
public class CommentInfo {

    /**
     * code is text, not a number, so compare it as a string, such as "200".
     */
    private String code;
    private String msg;
    /**
     * Null when the answer has no data key, so check it before reading the comment.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored object, not a copy, so edits made through it change this answer.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; nothing is copied.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a JSON reader can create it without an enclosing CommentInfo.
     */
    public static class DataBean {
        /**
         * Field names must match the JSON keys exactly; renaming one, including creatTime and
         * creatTimeFormat as spelled, stops it being filled.
         */
        private String id;
        private String commentSn;
        private String dataId;
        private String userId;
        private String nickname;
        private String avatar;
        private String content;
        /**
         * An int, so a missing or null thumb reads as 0 and cannot be told apart from a real zero.
         */
        private int thumb;
        /**
         * Also an int, 0 when absent, so the getter never returns null.
         */
        private int isLike;
        /**
         * Both times are held as text; nothing here parses or formats them.
         */
        private String creatTime;
        private String creatTimeFormat;
        /**
         * Held as a String; if the answer put a JSON object here instead of text, Gson would fail
         * to read the whole answer.
         */
        private String json;
        /**
         * These are plain fields like the rest, so a JSON key of the same name would fill them
         * too.
         */
        private String customAvatarSkinUrl;
        private String customLiveDialogLeftImg;
        private String customLiveDialogRightImg;
        /**
         * Null rather than empty when there are no replies.
         */
        private List<ChildModelListBean> childModelList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommentSn() {
            return commentSn;
        }

        public void setCommentSn(String commentSn) {
            this.commentSn = commentSn;
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the count as read from the answer; nothing here keeps it in step with isLike.
         */
        public int getThumb() {
            return thumb;
        }

        public void setThumb(int thumb) {
            this.thumb = thumb;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getCreatTimeFormat() {
            return creatTimeFormat;
        }

        public void setCreatTimeFormat(String creatTimeFormat) {
            this.creatTimeFormat = creatTimeFormat;
        }

        public String getJson() {
            return json;
        }

        public void setJson(String json) {
            this.json = json;
        }

        public String getCustomAvatarSkinUrl() {
            return customAvatarSkinUrl;
        }

        public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
            this.customAvatarSkinUrl = customAvatarSkinUrl;
        }

        public String getCustomLiveDialogLeftImg() {
            return customLiveDialogLeftImg;
        }

        public void setCustomLiveDialogLeftImg(String customLiveDialogLeftImg) {
            this.customLiveDialogLeftImg = customLiveDialogLeftImg;
        }

        public String getCustomLiveDialogRightImg() {
            return customLiveDialogRightImg;
        }

        public void setCustomLiveDialogRightImg(String customLiveDialogRightImg) {
            this.customLiveDialogRightImg = customLiveDialogRightImg;
        }

        /**
         * Returns the list itself, so adding or removing replies through it changes this comment.
         */
        public List<ChildModelListBean> getChildModelList() {
            return childModelList;
        }

        /**
         * Stores the given list as is; passing null clears the replies.
         */
        public void setChildModelList(List<ChildModelListBean> childModelList) {
            this.childModelList = childModelList;
        }

        /**
         * Static like DataBean; a reply repeats the comment's fields and adds more of its own.
         */
        public static class ChildModelListBean {
            private String id;
            private String commentSn;
            private String dataId;
            /**
             * Only replies carry the father* fields and deviceId; DataBean has none of them.
             */
            private String fatherId;
            private String fatherUserId;
            private String fatherNickname;
            private String userId;
            private String nickname;
            private String avatar;
            private String content;
            /**
             * Same int rule as the comment: an absent value reads as 0.
             */
            private int thumb;
            private int isLike;
            private String deviceId;
            private String creatTime;
            private String creatTimeFormat;
            /**
             * Same String-only rule as DataBean.json.
             */
            private String json;
            /**
             * Filled like the comment's own custom fields; a reply and its parent each keep their
             * own values.
             */
            private String customAvatarSkinUrl;
            private String customLiveDialogLeftImg;
            private String customLiveDialogRightImg;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommentSn() {
                return commentSn;
            }

            public void setCommentSn(String commentSn) {
                this.commentSn = commentSn;
            }

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public String getFatherId() {
                return fatherId;
            }

            public void setFatherId(String fatherId) {
                this.fatherId = fatherId;
            }

            public String getFatherUserId() {
                return fatherUserId;
            }

            public void setFatherUserId(String fatherUserId) {
                this.fatherUserId = fatherUserId;
            }

            public String getFatherNickname() {
                return fatherNickname;
            }

            public void setFatherNickname(String fatherNickname) {
                this.fatherNickname = fatherNickname;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getThumb() {
                return thumb;
            }

            public void setThumb(int thumb) {
                this.thumb = thumb;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            /**
             * Reply times are text too, separate from the parent's, and this class keeps no order
             * among replies.
             */
            public String getCreatTime() {
                return creatTime;
            }

            public void setCreatTime(String creatTime) {
                this.creatTime = creatTime;
            }

            public String getCreatTimeFormat() {
                return creatTimeFormat;
            }

            public void setCreatTimeFormat(String creatTimeFormat) {
                this.creatTimeFormat = creatTimeFormat;
            }

            public String getJson() {
                return json;
            }

            public void setJson(String json) {
                this.json = json;
            }

            public String getCustomAvatarSkinUrl() {
                return customAvatarSkinUrl;
            }

            public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
                this.customAvatarSkinUrl = customAvatarSkinUrl;
            }

            public String getCustomLiveDialogLeftImg() {
                return customLiveDialogLeftImg;
            }

            public void setCustomLiveDialogLeftImg(String customLiveDialogLeftImg) {
                this.customLiveDialogLeftImg = customLiveDialogLeftImg;
            }

            public String getCustomLiveDialogRightImg() {
                return customLiveDialogRightImg;
            }

            public void setCustomLiveDialogRightImg(String customLiveDialogRightImg) {
                this.customLiveDialogRightImg = customLiveDialogRightImg;
            }
        }
    }
}
