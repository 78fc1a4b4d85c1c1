/*
 * Maps the AI's long-news JSON onto a list of ContentDTO items through fastjson. The @JSONField
 * names on the accessors bind the JSON key "content" to the differently named field
 * contentDTOList.
 */
package com.fenmevik.chinabluenews.ai;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * A "long news" answer of the AI assistant (its output JSON, parsed with fastjson): the news found for
 * the keyword, shown as pages.
 */
public class AiChannelLongNews {
    private List<ContentDTO> contentDTOList;

    /** The news of the answer: the "content" list of the AI's JSON. */
    @JSONField(name = "content")
    public List<ContentDTO> getContentDTOList() {
        return contentDTOList;
    }

    /**
     * The setter carries the same name as the getter; without it, fastjson would look for a
     * "contentDTOList" key when parsing and leave the list null.
     */
    @JSONField(name = "content")
    public void setContentDTOList(List<ContentDTO> contentDTOList) {
        this.contentDTOList = contentDTOList;
    }

    public static class ContentDTO {
        /**
         * type is a primitive int, so an item without it reads as 0; subType and the other fields
         * are strings that stay null when absent.
         */
        private int type;
        private String subType;
        private String id;
        /**
         * channel_id and published_at keep their underscores, so they match keys of the same
         * spelling without annotations.
         */
        private String channel_id;
        private String title;
        private String cover;
        /**
         * isVip is a String, not a boolean, so it has to be compared as text.
         */
        private String isVip;
        private String published_at;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getPublished_at() {
            return published_at;
        }

        public void setPublished_at(String published_at) {
            this.published_at = published_at;
        }
    }
}
