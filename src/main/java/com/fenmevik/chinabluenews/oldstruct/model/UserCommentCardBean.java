/*
 * Models a card of a user's comments for a list that picks its layout by view type. The outer bean
 * holds a status, a list of entries, a navigation id, a configured title and a prohibit flag. Each
 * DataDTO entry carries a user id, avatar and avatar skin URL, a quality-comment colour and image,
 * and pubId, channelId, newsType, title and content strings. getViewType ignores all of these and
 * returns one fixed code, so every instance lands in the same layout.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserCommentCardBean implements ViewTypeItem, Serializable {
    private String status;
    /**
     * data may be null or empty, and nothing here substitutes an empty list. Callers check both
     * cases before reading entries.
     */
    private List<DataDTO> data;
    private String navigationId;
    private String configCommentTitle;
    /**
     * customIsProhibit defaults to false. Two getters read it and return the same value.
     */
    private boolean customIsProhibit;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    public String getConfigCommentTitle() {
        return configCommentTitle;
    }

    public void setConfigCommentTitle(String configCommentTitle) {
        this.configCommentTitle = configCommentTitle;
    }

    public boolean getCustomIsProhibit() {
        return customIsProhibit;
    }

    public boolean isCustomIsProhibit() {
        return customIsProhibit;
    }

    public void setCustomIsProhibit(boolean customIsProhibit) {
        this.customIsProhibit = customIsProhibit;
    }

    /**
     * The code is a fixed literal rather than a stored viewType field. Changing it moves every
     * card of this class to whichever layout that code maps to.
     */
    @Override
    public String getViewType() {
        return "10003";
    }

    public static class DataDTO implements Serializable {
        private String userId;
        /**
         * The colour and the image URL are plain strings. Any parsing, such as reading a colour
         * value, happens where they are used, and an unset field reads null.
         */
        private String customQualityCommentColor;
        private String customQualityCommentImage;
        private String customAvatarSkinUrl;
        private String avatar;
        private String pubId;
        private String channelId;
        private String newsType;
        private String title;
        private String content;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCustomQualityCommentColor() {
            return customQualityCommentColor;
        }

        public void setCustomQualityCommentColor(String customQualityCommentColor) {
            this.customQualityCommentColor = customQualityCommentColor;
        }

        public String getCustomQualityCommentImage() {
            return customQualityCommentImage;
        }

        public void setCustomQualityCommentImage(String customQualityCommentImage) {
            this.customQualityCommentImage = customQualityCommentImage;
        }

        public String getCustomAvatarSkinUrl() {
            return customAvatarSkinUrl;
        }

        public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
            this.customAvatarSkinUrl = customAvatarSkinUrl;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPubId() {
            return pubId;
        }

        public void setPubId(String pubId) {
            this.pubId = pubId;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
