/*
 * Models a favourites answer: status and msg at the top, a DataBean holding favoritesList, and one
 * FavoritesListBean per saved entry. Each entry carries its favourite id, object id and types,
 * title, source, thumbnail, detail URL, publish time, view count, offline and VIP markers and an
 * extra string. All of these are kept as strings with no conversion. Readers walk
 * getData().getFavoritesList() and must allow for null at each level.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class UserFavoriteBean implements Serializable {
    private DataBean data;
    private String status;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean implements Serializable {
        private List<DataBean.FavoritesListBean> favoritesList;

        public List<DataBean.FavoritesListBean> getFavoritesList() {
            return favoritesList;
        }

        public void setFavoritesList(List<DataBean.FavoritesListBean> favoritesList) {
            this.favoritesList = favoritesList;
        }

        public static class FavoritesListBean implements Serializable {
            /**
             * isOffline and isVip are strings, not booleans, so any check compares text. An unset
             * value is null rather than false.
             */
            private String isOffline;
            private String objectType;
            /**
             * extra is a single opaque string. Any structure inside it is decoded by its users,
             * not here.
             */
            private String extra;
            private String detailUrl;
            private String title;
            private String objectId;
            /**
             * objectType and subType are both strings. Any choice of layout or target based on
             * them is made outside this class.
             */
            private String subType;
            private String isVip;
            /**
             * favoriteId and objectId are two separate fields and neither is derived from the
             * other. Code acting on an entry must take the one it needs.
             */
            private String favoriteId;
            private String source;
            /**
             * pv is a string, so a count such as "1200" is shown exactly as given. Turning it into
             * a number needs a parse that can fail on non-digit text or null.
             */
            private String pv;
            /**
             * publishTime is stored as text in whatever form it arrives. No date parsing or time
             * zone is applied here.
             */
            private String publishTime;
            private String thumbnail;

            public String getIsOffline() {
                return isOffline;
            }

            public void setIsOffline(String isOffline) {
                this.isOffline = isOffline;
            }

            public String getObjectType() {
                return objectType;
            }

            public void setObjectType(String objectType) {
                this.objectType = objectType;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public String getSubType() {
                return subType;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getFavoriteId() {
                return favoriteId;
            }

            public void setFavoriteId(String favoriteId) {
                this.favoriteId = favoriteId;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}
