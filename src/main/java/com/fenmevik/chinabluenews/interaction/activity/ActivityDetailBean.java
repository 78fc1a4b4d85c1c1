/*
 * Read-only response model of one activity's detail. data holds the activity, with optional WeChat
 * mini program info and share info nested inside. Every status and flag except forbidShare is a
 * String and must be compared with equals.
 */
package com.fenmevik.chinabluenews.interaction.activity;

/**
 * Detail of an activity (getActivityDetail). status: 0 ended, 1 running, 2 not started; target says how
 * joining opens (alipay / wechat mini program via weChatInfo, ugc upload, blank, or the activityUrl).
 */
public class ActivityDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String activityId;
        private String siteId;
        private String title;
        private String time;
        private String imageUrl;
        private String content;
        /**
         * Any value other than the three codes on the class matches no case, and a null status
         * matches none either.
         */
        private String status;
        private String mustLogin;
        private String target;
        private String activityUrl;
        /**
         * Both nested beans are null unless filled, so check them before reading originId, path or
         * share fields.
         */
        private WeChatInfoBean weChatInfo;
        private ShareInfoBean shareInfo;

        public String getActivityId() {
            return activityId;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getMustLogin() {
            return mustLogin;
        }

        public String getTarget() {
            return target;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public WeChatInfoBean getWeChatInfo() {
            return weChatInfo;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        /**
         * Unlike the rest of this model it has setters, so callers can build or change the mini
         * program target themselves.
         */
        public static class WeChatInfoBean {
            private String originId;
            private String path;

            public String getOriginId() {
                return originId;
            }

            public void setOriginId(String originId) {
                this.originId = originId;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * Share data for the activity page.
         */
        public static class ShareInfoBean {
            private String shareUrl;
            private String shareTitle;
            private String sharePretext;
            private String shareIconUrl;
            /**
             * An int defaults to 0, so when nothing sets it canShare returns true. Any nonzero
             * value, e.g. 1, blocks sharing.
             */
            private int forbidShare;

            public String getShareUrl() {
                return shareUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getSharePretext() {
                return sharePretext;
            }

            public String getShareIconUrl() {
                return shareIconUrl;
            }

        /**
         * Only forbidShare 0 allows sharing.
         */
        public boolean canShare() {
            return forbidShare == 0;
        }
        }
    }
}
