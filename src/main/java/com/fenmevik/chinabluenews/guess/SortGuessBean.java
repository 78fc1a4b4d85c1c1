/*
 * Holds one answer of the guess ranking as a status and a list of rows. fastjson fills it through
 * the setters, so a setter's name fixes the JSON key it binds to, and renaming one silently leaves
 * that value unset. Every value that looks numeric is kept as a String, exactly as it arrives, so
 * callers parse or format it themselves.
 */
package com.fenmevik.chinabluenews.guess;

import java.util.List;

/**
 * One page of a guess activity's ranking (getGuessRank, parsed with fastjson): per user the rank, the
 * number of right guesses, the accuracy and the points won.
 */
public class SortGuessBean {
    /**
     * The portal's status code as text; CztvHttpRequest treats "0" as success everywhere it checks
     * a status.
     */
    private String status;
    private List<DataDTO> data;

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

    /**
     * One ranking row per user, carrying both display data (nickname, avatar, skin) and the
     * ranking figures.
     */
    public static class DataDTO {
        private String userId;
        private String nickName;
        private String avatar;
        private String customAvatarSkinUrl;
        /**
         * rank, count, winAccuracy and integral are strings, so comparing them directly sorts as
         * text: "10" comes before "9". Parse them before sorting or comparing.
         */
        private String rank;
        private String count;
        private String winAccuracy;
        private String integral;
        /**
         * Defaults to false, so every row parsed from an answer counts as an ordinary row unless a
         * caller sets the flag.
         */
        private boolean noMoreData;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCustomAvatarSkinUrl() {
            return customAvatarSkinUrl;
        }

        public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
            this.customAvatarSkinUrl = customAvatarSkinUrl;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getWinAccuracy() {
            return winAccuracy;
        }

        public void setWinAccuracy(String winAccuracy) {
            this.winAccuracy = winAccuracy;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

            /** Marks the client-side row that ends the list (an empty page). */
            public boolean isNoMoreData() {
                return noMoreData;
            }

            public void setNoMoreData(boolean noMoreData) {
                this.noMoreData = noMoreData;
            }
    }
}
