package com.fenmevik.chinabluenews.oldstruct.activity.right_slide;

import java.io.Serializable;
import java.util.List;

public class RightSlideData implements Serializable {
    private List<DataBean> data;
    private String status;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataDTO implements Serializable {
        private String userId;
        private String customQualityCommentColor;
        private String customQualityCommentImage;
        private String customAvatarSkinUrl;
        private String navigationId;
        private String avatar;
        private List<BroadcastChannelListDTO> broadcastChannelList;
        private boolean customIsProhibit;
        private String pubId;
        private String channelId;
        private String newsType;
        private String title;
        private List<ContentBean> content;
        private String publishTime;
        private String newsChannelName;
        private String video;
        private String shareIconUrl;
        private String sharePic;
        private String sharePretext;
        private String shareTitle;
        private String shareUrl;
        private String pv;
        private String bannerUrl;
        private String id;
        private String linkUrl;
        private String groupName;
        private String siteName;
        private int type;
        private String nickName;
        private boolean customPullBlack;
        private String name;
        private boolean selected;
        private String viewType;
        private String badge;
        private String activity;
        private String mall;
        private String extra;
        private String startDatetime;
        private String endDatetime;
        private String backgroundUrl;
        private String isHave;
        private String appSkins;
        private String badgeId;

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

        public String getNavigationId() {
            return navigationId;
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<BroadcastChannelListDTO> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<BroadcastChannelListDTO> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        public boolean isCustomIsProhibit() {
            return customIsProhibit;
        }

        public void setCustomIsProhibit(boolean customIsProhibit) {
            this.customIsProhibit = customIsProhibit;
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

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getNewsChannelName() {
            return newsChannelName;
        }

        public void setNewsChannelName(String newsChannelName) {
            this.newsChannelName = newsChannelName;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getShareIconUrl() {
            return shareIconUrl;
        }

        public void setShareIconUrl(String shareIconUrl) {
            this.shareIconUrl = shareIconUrl;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getSharePretext() {
            return sharePretext;
        }

        public void setSharePretext(String sharePretext) {
            this.sharePretext = sharePretext;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isCustomPullBlack() {
            return customPullBlack;
        }

        public void setCustomPullBlack(boolean customPullBlack) {
            this.customPullBlack = customPullBlack;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getViewType() {
            return viewType;
        }

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getMall() {
            return mall;
        }

        public void setMall(String mall) {
            this.mall = mall;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getStartDatetime() {
            return startDatetime;
        }

        public void setStartDatetime(String startDatetime) {
            this.startDatetime = startDatetime;
        }

        public String getEndDatetime() {
            return endDatetime;
        }

        public void setEndDatetime(String endDatetime) {
            this.endDatetime = endDatetime;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public String getIsHave() {
            return isHave;
        }

        public void setIsHave(String isHave) {
            this.isHave = isHave;
        }

        public String getAppSkins() {
            return appSkins;
        }

        public void setAppSkins(String appSkins) {
            this.appSkins = appSkins;
        }

        public String getBadgeId() {
            return badgeId;
        }

        public void setBadgeId(String badgeId) {
            this.badgeId = badgeId;
        }

        public static class BroadcastChannelListDTO implements Serializable {
            private String linkUrl;
            private String channelLogo;
            private String channelName;
            private String channelDesc;
            private String isClientSubscribe;
            private String followStatus;
            private String channelId;
            private boolean showSubscribe;
            private String siteId;
            private String navId;
            private boolean customIsProhibit;
            private boolean outLink;
            private String specialTabListViewBgImg;
            private String updateDate;
            private int type;
            private String moreType;

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getChannelLogo() {
                return channelLogo;
            }

            public void setChannelLogo(String channelLogo) {
                this.channelLogo = channelLogo;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getChannelDesc() {
                return channelDesc;
            }

            public void setChannelDesc(String channelDesc) {
                this.channelDesc = channelDesc;
            }

            public String getIsClientSubscribe() {
                return isClientSubscribe;
            }

            public void setIsClientSubscribe(String isClientSubscribe) {
                this.isClientSubscribe = isClientSubscribe;
            }

            public String getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(String followStatus) {
                this.followStatus = followStatus;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public boolean isShowSubscribe() {
                return showSubscribe;
            }

            public void setShowSubscribe(boolean showSubscribe) {
                this.showSubscribe = showSubscribe;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getNavId() {
                return navId;
            }

            public void setNavId(String navId) {
                this.navId = navId;
            }

            public boolean isCustomIsProhibit() {
                return customIsProhibit;
            }

            public void setCustomIsProhibit(boolean customIsProhibit) {
                this.customIsProhibit = customIsProhibit;
            }

            public boolean isOutLink() {
                return outLink;
            }

            public void setOutLink(boolean outLink) {
                this.outLink = outLink;
            }

            public String getSpecialTabListViewBgImg() {
                return specialTabListViewBgImg;
            }

            public void setSpecialTabListViewBgImg(String specialTabListViewBgImg) {
                this.specialTabListViewBgImg = specialTabListViewBgImg;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMoreType() {
                return moreType;
            }

            public void setMoreType(String moreType) {
                this.moreType = moreType;
            }
        }
    }
}
