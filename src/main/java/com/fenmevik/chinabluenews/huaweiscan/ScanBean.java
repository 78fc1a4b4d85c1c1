/*
 * Read-only form of a decoded QR payload. The fields have getters only, with no setters or filling
 * constructor, so each stays null until it is set from outside this class. Every value, the
 * timestamp included, is held as a string. The target-specific details sit one level down in
 * extra.
 */
package com.fenmevik.chinabluenews.huaweiscan;

import java.io.Serializable;

/**
 * Content of an app QR code (JSON): target says what to open (scan login, live appointment, redeem
 * code, a news item...), extra carries the target's details.
 */
public class ScanBean implements Serializable {
    private String target;
    private String id;
    private String type;
    private String subType;
    private String url;
    /**
     * Held as plain text; nothing in this class checks it against the other fields.
     */
    private String sign;
    /**
     * A string, not a number, so any time comparison needs the reader to parse it first.
     */
    private String timestamp;
    private ExtraBean extra;

    public String getTarget() {
        return target;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getUrl() {
        return url;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Null when the payload had no extra, so callers check it before reading its fields.
     */
    public ExtraBean getExtra() {
        return extra;
    }

    /**
     * Holds the details for every kind of target in one flat set of string fields, with getters
     * only. Any field the payload did not fill stays null, so each reader checks the fields its
     * target needs.
     */
    public static class ExtraBean implements Serializable {
        private String sn;
        private String title;
        private String intro;
        private String pubId;
        private String newsType;
        /**
         * Separate from the outer subType: the two are distinct fields and can hold different
         * values.
         */
        private String subType;
        private String channelId;
        private String channelName;
        /**
         * Kept as text like every other field here, so its format is up to the code that reads it.
         */
        private String playTime;
        private String broadcastId;

        public String getSn() {
            return sn;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getPubId() {
            return pubId;
        }

        public String getNewsType() {
            return newsType;
        }

        public String getSubType() {
            return subType;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getPlayTime() {
            return playTime;
        }

        public String getBroadcastId() {
            return broadcastId;
        }
    }
}
