/*
 * Response model of the home navigation request: status and msg, plus a DataBean with the channel
 * list, the top theme and an extra node with the logo. Flag values arrive as strings. The boolean
 * getters treat only the exact string "1" as true, so null, "0", "true" or " 1" all read as false.
 * Every nested class implements Serializable, so the whole tree can go through Java serialization
 * as one object.
 */
package com.fenmevik.chinabluenews.algorithm_api;

import java.io.Serializable;
import java.util.List;

/**
 * The home navigation: the news tab's channels (newsNodes, one pager page each, the page type chosen
 * by categoryType), the top theme and the logo. Cached whole with DataSave, so every part is Serializable.
 */
public class NewsNavigation implements Serializable {

    private String status;
    private String msg;
    /**
     * Null when the response carries no data, so callers must check it before reaching newsNodes.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stored by reference through the setter, not copied, and null if the field is absent.
         */
        private List<NewsNodesBean> newsNodes;
        private TopThemeBean topTheme;
        private ExtNodeBean extNode;

        public List<NewsNodesBean> getNewsNodes() {
            return newsNodes;
        }

        public void setNewsNodes(List<NewsNodesBean> newsNodes) {
            this.newsNodes = newsNodes;
        }

        public TopThemeBean getTopTheme() {
            return topTheme;
        }

        public void setTopTheme(TopThemeBean topTheme) {
            this.topTheme = topTheme;
        }

        public ExtNodeBean getExtNode() {
            return extNode;
        }

        public void setExtNode(ExtNodeBean extNode) {
            this.extNode = extNode;
        }

        /**
         * One channel of the news tab. Three flags are public fields that are set directly. All
         * other values are private with accessors, and a few string flags are read back as
         * booleans.
         */
        public static class NewsNodesBean implements Serializable {

            /**
             * "1" or "0" as the server sends them; Kotlin callers set these fields directly.
             */
            public String isColorful;
            public String isNeedUserInfo;
            public String isEn;
            private String id;
            private String navId;
            private String siteId;
            private String title;
            private String categoryType;
            private String url;
            private String dataPath;
            /**
             * isDefault and enableDarkColor stay raw strings with plain getters, unlike the flags
             * read through "1" checks, so callers compare their values themselves.
             */
            private String isDefault;
            private String enableDarkColor;
            private String navColor;
            private String linkUrl;
            private LayoutImgBean layoutImg;
            /**
             * Private, but read only as a boolean through getIsAllowHomepage.
             */
            private String isAllowHomepage;
            /**
             * A real boolean rather than a "1"/"0" string, so it is false when the data leaves it
             * out.
             */
            private boolean customH5FullScreen;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNavId() {
                return navId;
            }

            public void setNavId(String navId) {
                this.navId = navId;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCategoryType() {
                return categoryType;
            }

            public void setCategoryType(String categoryType) {
                this.categoryType = categoryType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDataPath() {
                return dataPath;
            }

            public void setDataPath(String dataPath) {
                this.dataPath = dataPath;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public String getEnableDarkColor() {
                return enableDarkColor;
            }

            public void setEnableDarkColor(String enableDarkColor) {
                this.enableDarkColor = enableDarkColor;
            }

            public String getNavColor() {
                return navColor;
            }

            public void setNavColor(String navColor) {
                this.navColor = navColor;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public LayoutImgBean getLayoutImg() {
                return layoutImg;
            }

            public void setLayoutImg(LayoutImgBean layoutImg) {
                this.layoutImg = layoutImg;
            }

            /**
             * This method shares its name with the public field isColorful, which Java allows. It
             * is true only for "1"; "0", null or "true" give false.
             */
            public boolean isColorful() {
                return "1".equals(isColorful);
            }

            public void setIsColorful(String isColorful) {
                this.isColorful = isColorful;
            }

            /**
             * Same rule: only "1" counts as true.
             */
            public boolean isNeedUserInfo() {
                return "1".equals(isNeedUserInfo);
            }

            public void setIsNeedUserInfo(String isNeedUserInfo) {
                this.isNeedUserInfo = isNeedUserInfo;
            }

            /**
             * The getter returns a boolean while the setter takes a String; only "1" gives true.
             */
            public boolean getIsEn() {
                return "1".equals(isEn);
            }

            public void setIsEn(String isEn) {
                this.isEn = isEn;
            }

            /**
             * True only for "1"; a missing value reads as false.
             */
            public boolean getIsAllowHomepage() {
                return "1".equals(isAllowHomepage);
            }

            public void setIsAllowHomepage(String isAllowHomepage) {
                this.isAllowHomepage = isAllowHomepage;
            }

            public boolean isCustomH5FullScreen() {
                return customH5FullScreen;
            }

            public void setCustomH5FullScreen(boolean customH5FullScreen) {
                this.customH5FullScreen = customH5FullScreen;
            }

            /**
             * Wraps a single image path of the channel's layout.
             */
            public static class LayoutImgBean implements Serializable {

                private String path;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }

        /**
         * Theme of the top area; style and topBanner are kept as raw strings and not interpreted
         * here.
         */
        public static class TopThemeBean implements Serializable {

            private String style;
            private String topBanner;

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getTopBanner() {
                return topBanner;
            }

            public void setTopBanner(String topBanner) {
                this.topBanner = topBanner;
            }
        }

        /**
         * Holds the logo string, with no other fields.
         */
        public static class ExtNodeBean implements Serializable {

            private String logo;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
