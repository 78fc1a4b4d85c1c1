/*
 * Models one live-broadcast response that offers several stream lines, as a status and message
 * wrapper around a DataBean. DataBean pairs one LiveNewsDetailBean holding room-wide settings with
 * a list of MoreLinesListBean, each holding one line's stream URLs, images, hosts and share data.
 * Gson fills the fields from JSON. The four stream-URL bean types read the JSON keys streamType
 * and url into the codeType and playUrl that their BaseVideoUrlsBean overrides return. Most
 * members are plain accessors; a few getters turn string flags and codes into booleans, numbers or
 * DoGoodType values, and callers should use those getters rather than compare the raw strings
 * again.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.DoGoodTypeUtils;
import com.google.gson.annotations.SerializedName;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the response. status and msg are kept as raw strings and nothing here checks them, so
 * deciding whether the call succeeded is left to the caller. Every nested type also implements
 * Serializable, so Java serialization of this root can reach the whole graph; a nested type added
 * later without Serializable would make writing the root fail with NotSerializableException.
 */
public class LiveMoreLinesItem implements Serializable {

    /**
     * Stays null when the JSON has no data key, so callers must null-check before reaching
     * liveNewsDetail or moreLinesList.
     */
    private DataBean data;
    private String msg;
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Holds the payload: one shared room description plus the list of lines that can be switched
     * between. Either field can be null if its key is absent from the JSON.
     */
    public static class DataBean implements Serializable {

        private LiveNewsDetailBean liveNewsDetail;
        /**
         * Kept in the order the JSON array gives. Nothing here picks a default line; the code that
         * reads this list decides which entry is played first.
         */
        private List<MoreLinesListBean> moreLinesList;

        public LiveNewsDetailBean getLiveNewsDetail() {
            return liveNewsDetail;
        }

        public void setLiveNewsDetail(LiveNewsDetailBean liveNewsDetail) {
            this.liveNewsDetail = liveNewsDetail;
        }

        public List<MoreLinesListBean> getMoreLinesList() {
            return moreLinesList;
        }

        public void setMoreLinesList(List<MoreLinesListBean> moreLinesList) {
            this.moreLinesList = moreLinesList;
        }

        /**
         * Settings shared by all lines of the room. Nearly every flag is a string and is compared
         * as text, so "1" and 1 in the JSON both arrive here as the string "1". A value such as
         * "true" matches none of the checks in the derived getters below.
         */
        public static class LiveNewsDetailBean implements Serializable {

            private String allowComment;
            private String appForwardCount;
            private String broadcastId;
            private String broadcastLayout;
            private String broadcastType;
            private String commentUuid;
            private String desc;
            /**
             * The only flag stored as an int. When the key is missing it keeps the Java default 0,
             * which canShare treats as shareable.
             */
            private int forbidShare;
            private String hasDownload;
            private String hasMall;//是否支持电商，显示商品橱窗
            private String imGroupId;
            private String liveStatus;
            private String mallLinkUrl;
            private String newsChannelId;
            private String newsId;
            private String newsType;
            /**
             * Stored as the raw string and parsed only when read, so a malformed value never fails
             * the whole deserialization; getPlayTime turns it into 0 instead.
             */
            private String playTime;
            private String pubId;
            private String shareIconUrl;
            private String sharePic;
            private String sharePretext;
            private String shareTitle;
            private String shareUrl;
            private String title;
            private LiveBackgroundUrlBean liveBackgroundUrl;
            private List<IconUrlListBean> iconUrlList;
            /**
             * Starts out as CztvHttpRequest.SITE_ID whenever the object is built through its
             * no-argument constructor. A siteId key in the JSON or a setSiteId call replaces it;
             * otherwise getSiteId returns the constant.
             */
            private String siteId = CztvHttpRequest.SITE_ID;
            private List<NewsTagsBean> newsTags;
            private String appointmentNum;
            private String danmaKuSwitchFlag;//弹幕开关，关：0，开：1
            private String thumbnail;
            private String praiseIcon;//点赞按钮类型
            private String author;
            private String barrage;//弹幕功能开关
            private String publishTime;
            private String trailerStreamUrl;//预约弹框拖尾流地址


            public String getAppForwardCount() {
                return appForwardCount;
            }

            public void setAppForwardCount(String appForwardCount) {
                this.appForwardCount = appForwardCount;
            }

            public String getImGroupId() {
                return imGroupId;
            }

            public void setImGroupId(String imGroupId) {
                this.imGroupId = imGroupId;
            }


            private List<ImLivePersonalAccountsBean> imLivePersonalAccounts;//主播 活动交互官 数据
            private String liveKeyCommentsEnabled; // 是否开启关键评论，1：是  0：否  默认是0
            /**
             * One entry per key-comment tag, each with a title and a time point. The enable flag
             * above is stored separately and is not checked against this list here, so the list
             * can be non-empty while the flag reads "0".
             */
            private List<liveKeyCommentsListsBean> liveKeyCommentsLists;


            public String getLiveKeyCommentsEnabled() {
                return liveKeyCommentsEnabled;
            }

            public void setLiveKeyCommentsEnabled(String liveKeyCommentsEnabled) {
                this.liveKeyCommentsEnabled = liveKeyCommentsEnabled;
            }

            public List<liveKeyCommentsListsBean> getLiveKeyCommentsLists() {
                return liveKeyCommentsLists;
            }

            public void setLiveKeyCommentsLists(List<liveKeyCommentsListsBean> liveKeyCommentsLists) {
                this.liveKeyCommentsLists = liveKeyCommentsLists;
            }

            public List<ImLivePersonalAccountsBean> getImLivePersonalAccounts() {
                return imLivePersonalAccounts;
            }

            public void setImLivePersonalAccounts(List<ImLivePersonalAccountsBean> imLivePersonalAccounts) {
                this.imLivePersonalAccounts = imLivePersonalAccounts;
            }

            //关键评论标签 [{标签名称，  标签到时间}]


            public static class liveKeyCommentsListsBean implements Serializable {
                /**
                 * The title and the time point are both kept as strings. timePointAt is never
                 * parsed in this class, so its unit and format are whatever the server sends.
                 */
                private String title;
                private String timePointAt;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTimePointAt() {
                    return timePointAt;
                }

                public void setTimePointAt(String timePointAt) {
                    this.timePointAt = timePointAt;
                }
            }

            /**
             * Accounts shown for the room. The fields are public as well as having accessors, so
             * they can be assigned directly and the setters are not the only way in. siteId here
             * has no default, unlike the detail bean's, and stays null when the JSON omits it.
             */
            public static class ImLivePersonalAccountsBean implements Serializable {

                public String cover;
                public String isClientSubscribe; //是否已关注
                public String name;
                public String siteId;
                public String isCustomSubscribed;//是否是客户号 1是0 不是

                public String getIsCustomSubscribed() {
                    return isCustomSubscribed;
                }

                public void setIsCustomSubscribed(String isCustomSubscribed) {
                    this.isCustomSubscribed = isCustomSubscribed;
                }

                /**
                 * Declared after some accessors. Field order has no effect on Gson or Java
                 * serialization by name, so it can be moved freely.
                 */
                public String id; //账号id

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public String getIsClientSubscribe() {
                    return isClientSubscribe;
                }

                public void setIsClientSubscribe(String isClientSubscribe) {
                    this.isClientSubscribe = isClientSubscribe;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSiteId() {
                    return siteId;
                }

                public void setSiteId(String siteId) {
                    this.siteId = siteId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * Raw flag read only through the two getters below. isForbidPraising is the boolean
             * form callers should use.
             */
            private String forbidPraising;

            public String getForbidPraising() {
                return forbidPraising;
            }

            public void setForbidPraising(String forbidPraising) {
                this.forbidPraising = forbidPraising;
            }

            /**
             * TextUtils.equals with the non-null literal "1" first returns true only for exactly
             * "1". Null, "0", "" and "true" all give false, so a missing flag leaves liking
             * allowed.
             */
            public boolean isForbidPraising() {
                return TextUtils.equals("1",forbidPraising);
            }

            /**
             * Returns "3" whenever broadcastType is "3", whatever broadcastLayout holds. Otherwise
             * it returns broadcastLayout unchanged, which can be null. Example: broadcastType "3"
             * with broadcastLayout "1" gives "3"; broadcastType "2" with broadcastLayout "1" gives
             * "1".
             */
            public String verticalLayout(){
                if("3".equals(this.broadcastType)) return "3";
                return broadcastLayout;
            }

            public String getBroadcastLayout() {
                return broadcastLayout;
            }

            public void setBroadcastLayout(String broadcastLayout) {
                this.broadcastLayout = broadcastLayout;
            }

            public String getBroadcastType() {
                return broadcastType;
            }

            public void setBroadcastType(String broadcastType) {
                this.broadcastType = broadcastType;
            }

            public String getTrailerStreamUrl() {
                return trailerStreamUrl;
            }

            public void setTrailerStreamUrl(String trailerStreamUrl) {
                this.trailerStreamUrl = trailerStreamUrl;
            }

            public String getNewsChannelId() {
                return newsChannelId;
            }

            public void setNewsChannelId(String newsChannelId) {
                this.newsChannelId = newsChannelId;
            }

            /**
             * Returns SITE_ID unless JSON or setSiteId replaced it. A JSON value is returned as
             * sent, including an empty string.
             */
            public String getSiteId() {
                return siteId;
            }
            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }
            /**
             * Maps praiseIcon to the non-vertical DoGoodType. Null, "1" and any unlisted value all
             * give LIVEROOM_DETAIL; "2" gives LIVEROOM_DETAIL2, "3" gives LIVEROOM_DETAIL3, and
             * "4" gives LIVEROOM_DETAIL1. The null check must stay ahead of the switch, because
             * switching on a null String throws NullPointerException.
             */
            public DoGoodTypeUtils.DoGoodType getPraiseType() {
                if (this.praiseIcon == null) {
                    return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAIL;
                }
                switch (this.praiseIcon) {
                    case "1":
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAIL;
                    case "2":
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAIL2;
                    case "3":
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAIL3;
                    case "4":
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAIL1;
                    default:
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAIL;
                }
            }
            /**
             * Vertical counterpart of getPraiseType. Here null and "4" both give
             * LIVEROOM_DETAILH_v, while "1" and any unlisted value such as "5" give
             * LIVEROOM_DETAILX_v. "2" gives LIVEROOM_DETAILJ_v and "3" gives LIVEROOM_DETAILZ_v.
             * The null result and the default result therefore differ, so the two paths cannot be
             * merged without changing behaviour.
             */
            public DoGoodTypeUtils.DoGoodType getPraiseTypeForVer() {
                if (this.praiseIcon == null) {
                    return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAILH_v;
                }
                switch (this.praiseIcon) {
                    case "1":
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAILX_v;
                    case "2":
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAILJ_v;
                    case "3":
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAILZ_v;
                    case "4":
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAILH_v;
                    default:
                        return DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAILX_v;
                }
            }
            /**
             * praiseIcon has no plain getter. It is read only through the two mapping methods
             * above, so any new icon code must be added to both switches.
             */
            public void setPraiseIcon(String praiseIcon) {
                this.praiseIcon = praiseIcon;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }

            public int getForbidShare() {
                return forbidShare;
            }

            /**
             * True only when forbidShare is exactly 0, including when the key was absent. Any
             * other number, such as 1 or -1, blocks sharing.
             */
            public boolean canShare(){
                return forbidShare == 0;
            }

            public void setForbidShare(int forbidShare) {
                this.forbidShare = forbidShare;
            }

            public LiveBackgroundUrlBean getLiveBackgroundUrl() {
                return liveBackgroundUrl;
            }

            public void setLiveBackgroundUrl(LiveBackgroundUrlBean liveBackgroundUrl) {
                this.liveBackgroundUrl = liveBackgroundUrl;
            }

            public List<IconUrlListBean> getIconUrlList() {
                return iconUrlList;
            }

            public void setIconUrlList(List<IconUrlListBean> iconUrlList) {
                this.iconUrlList = iconUrlList;
            }

            /**
             * Parses playTime as a base-10 long. Any failure returns 0: null, "", " 12" with a
             * space, "1.5", and values beyond the long range all end in the catch. Example: "1700"
             * gives 1700 and "abc" gives 0. Callers cannot tell a real 0 from a bad value.
             */
            public long getPlayTime() {
                try {
                    return Long.valueOf(playTime);
                } catch (Exception e) {
                    return 0;
                }
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public String getAppointmentNum() {
                return appointmentNum;
            }

            public void setAppointmentNum(String appointmentNum) {
                this.appointmentNum = appointmentNum;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getDanmaKuSwitchFlag() {
                return danmaKuSwitchFlag;
            }

            public void setDanmaKuSwitchFlag(String danmaKuSwitchFlag) {
                this.danmaKuSwitchFlag = danmaKuSwitchFlag;
            }

            public String getBarrage() {
                return barrage;
            }

            public void setBarrage(String barrage) {
                this.barrage = barrage;
            }

            public String getHasMall() {
                return hasMall;
            }

            public void setHasMall(String hasMall) {
                this.hasMall = hasMall;
            }

            public String getHasDownload() {
                return hasDownload;
            }

            public void setHasDownload(String hasDownload) {
                this.hasDownload = hasDownload;
            }

            public String getMallLinkUrl() {
                return mallLinkUrl;
            }

            public void setMallLinkUrl(String mallLinkUrl) {
                this.mallLinkUrl = mallLinkUrl;
            }

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getNewsType() {
                return newsType;
            }

            public void setNewsType(String newsType) {
                this.newsType = newsType;
            }

            public String getAllowComment() {
                return allowComment;
            }

            public void setAllowComment(String allowComment) {
                this.allowComment = allowComment;
            }

            public String getBroadcastId() {
                return broadcastId;
            }

            public void setBroadcastId(String broadcastId) {
                this.broadcastId = broadcastId;
            }

            public String getCommentUuid() {
                return commentUuid;
            }

            public void setCommentUuid(String commentUuid) {
                this.commentUuid = commentUuid;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<NewsTagsBean> getNewsTags() {
                return newsTags;
            }

            public void setNewsTags(List<NewsTagsBean> newsTags) {
                this.newsTags = newsTags;
            }

            /**
             * One tag string per entry. It is kept as sent, and no dedup or trimming is done here.
             */
            public static class NewsTagsBean implements Serializable {
                private String tag;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }

            /**
             * Background URLs for each platform, kept in package-private fields with no modifiers.
             * Gson still fills them by field name, and the getters are the only access from
             * outside the package.
             */
            public static class LiveBackgroundUrlBean implements Serializable {

                String ios;
                String android;

                public String getIos() {
                    return ios;
                }

                public void setIos(String ios) {
                    this.ios = ios;
                }

                public String getAndroid() {
                    return android;
                }

                /**
                 * The parameter name differs from the field name, but it still assigns the android
                 * field.
                 */
                public void setAndroid(String androidUrl) {
                    this.android = androidUrl;
                }
            }

            /**
             * One icon entry of the room. type and url are passed through untouched.
             * isNeedUserInfo is the only field given a derived meaning here.
             */
            public static class IconUrlListBean implements Serializable {

                private String icon;
                private String info;
                private String isNeedUserInfo;
                private String type;
                private String url;

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public String getIsNeedUserInfo() {
                    return isNeedUserInfo;
                }

                public void setIsNeedUserInfo(String isNeedUserInfo) {
                    this.isNeedUserInfo = isNeedUserInfo;
                }

                /**
                 * True only for the exact string "1". Null or any other value means the entry does
                 * not ask for login.
                 */
                public boolean isNeedLogin() {
                    return TextUtils.equals("1",isNeedUserInfo);
                }


                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * One switchable stream line. It carries its own live status, title, share info, hosts,
         * images, primary, backup and playback URL lists, plus lastPlayPosition, which the JSON
         * need not supply.
         */
        public static class MoreLinesListBean implements Serializable {

            private String LiveRoomLogo;
            private String commentStream;
            private String customMode;
            /**
             * Public as well as having accessors, so callers may read or write it directly.
             */
            public String isVip;
            private String streamId;
            /**
             * A primitive long that defaults to 0 when absent. It is changed through
             * setLastPlayPosition and travels with the bean when the bean is serialized.
             */
            private long lastPlayPosition;
            private String liveStatus;
            private String liveStreamFullScreenLandSpace;
            private String title;
            private String liveStreamVoteUrl;

            public String getCustomMode() {
                return customMode;
            }

            public void setCustomMode(String customMode) {
                this.customMode = customMode;
            }

            public String getLiveStreamFullScreenLandSpace() {
                return liveStreamFullScreenLandSpace;
            }

            public void setLiveStreamFullScreenLandSpace(String liveStreamFullScreenLandSpace) {
                this.liveStreamFullScreenLandSpace = liveStreamFullScreenLandSpace;
            }

            /**
             * Defaults to "0" when built through the no-argument constructor, so isVr is false
             * unless the JSON or a setter supplies "1".
             */
            private String enabledVR = "0";

            public String getEnabledVR() {
                return enabledVR;
            }

            /**
             * The literal is on the left, so a null enabledVR gives false instead of throwing.
             */
            public boolean isVr(){
                return "1".equals(enabledVR);
            }

            public void setEnabledVR(String enabledVR) {
                this.enabledVR = enabledVR;
            }

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getCommentStream() {
                return commentStream;
            }

            public void setCommentStream(String commentStream) {
                this.commentStream = commentStream;
            }

            public String getLiveRoomLogo() {
                return LiveRoomLogo;
            }

            public void setLiveRoomLogo(String liveRoomLogo) {
                LiveRoomLogo = liveRoomLogo;
            }

            public long getLastPlayPosition() {
                return lastPlayPosition;
            }

            public void setLastPlayPosition(long lastPlayPosition) {
                this.lastPlayPosition = lastPlayPosition;
            }

            public ShareInfoVoBean getShareInfoVo() {
                return shareInfoVo;
            }

            public void setShareInfoVo(ShareInfoVoBean shareInfoVo) {
                this.shareInfoVo = shareInfoVo;
            }

            public String getLiveStreamVoteUrl() {
                return liveStreamVoteUrl;
            }

            public void setLiveStreamVoteUrl(String liveStreamVoteUrl) {
                this.liveStreamVoteUrl = liveStreamVoteUrl;
            }

            public String getLiveStreamLotteryUrl() {
                return liveStreamLotteryUrl;
            }

            public void setLiveStreamLotteryUrl(String liveStreamLotteryUrl) {
                this.liveStreamLotteryUrl = liveStreamLotteryUrl;
            }

            private String liveStreamLotteryUrl;
            private ShareInfoVoBean shareInfoVo;
            /**
             * Public and declared after its accessors. Callers can set it directly, bypassing
             * setPubId.
             */
            public String pubId;

            public String getStreamId() {
                return streamId;
            }

            /**
             * Returns "" when commentStream is null, empty or exactly "0", and returns streamId
             * otherwise, which can itself be null. Example: commentStream "1" with streamId "s9"
             * gives "s9", while commentStream "0" gives "" whatever streamId holds. A value such
             * as " " is not empty and so returns streamId.
             */
            public String getCustomStreamId() {
                if (TextUtils.isEmpty(commentStream) || "0".equals(commentStream)){
                    return "";
                }
                return streamId;
            }

            /**
             * Returns streamId with no commentStream check, the same as getStreamId. Use
             * getCustomStreamId when the commentStream gate is wanted.
             */
            public String getReallyStreamId() {
                return streamId;
            }

            public void setStreamId(String streamId) {
                this.streamId = streamId;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            private List<ImagesBean> images;
            /**
             * The primary URLs, the backup URLs and the backup extra URLs are independent lists.
             * Nothing here keeps their lengths or orders in step.
             */
            private List<LinePlayBackupUrlBean> linePlayBackupUrl;
            private List<LinePlayUrlBean> linePlayUrl;
            private List<List<LinePlayBackupExtUrlDTO>> linePlayBackupExtUrl;//备线多码率

            public List<LinePlayBackupUrlBean> getLinePlayBackupUrl() {
                return linePlayBackupUrl;
            }

            public void setLinePlayBackupUrl(List<LinePlayBackupUrlBean> linePlayBackupUrl) {
                this.linePlayBackupUrl = linePlayBackupUrl;
            }

            public List<LinePlayUrlBean> getLinePlayUrl() {
                return linePlayUrl;
            }

            public void setLinePlayUrl(List<LinePlayUrlBean> linePlayUrl) {
                this.linePlayUrl = linePlayUrl;
            }

            /**
             * An array of arrays in the JSON: each outer entry is its own list of
             * LinePlayBackupExtUrlDTO. The outer list or any inner list can be null or empty.
             */
            public List<List<LinePlayBackupExtUrlDTO>> getLinePlayBackupExtUrl() {
                return linePlayBackupExtUrl;
            }

            public void setLinePlayBackupExtUrl(List<List<LinePlayBackupExtUrlDTO>> linePlayBackupExtUrl) {
                this.linePlayBackupExtUrl = linePlayBackupExtUrl;
            }


            /**
             * Playback URLs as PlaybackUrlBean, typed separately from the live-line lists even
             * though the shape is the same.
             */
            private List<PlaybackUrlBean> playbackUrl;

            public List<PlaybackUrlBean> getPlaybackUrl() {
                return playbackUrl;
            }

            public void setPlaybackUrl(List<PlaybackUrlBean> playbackUrl) {
                this.playbackUrl = playbackUrl;
            }

            /**
             * Null when the JSON has no liveStreamHosts key, so callers must check before
             * iterating.
             */
            public List<LiveStreamHostsBean> getLiveStreamHosts() {
                return liveStreamHosts;
            }

            public void setLiveStreamHosts(List<LiveStreamHostsBean> liveStreamHosts) {
                this.liveStreamHosts = liveStreamHosts;
            }


            private List<LiveStreamHostsBean> liveStreamHosts;//主持人


            /**
             * Share data for this one line. Its field names match the room-level share fields in
             * LiveNewsDetailBean, but nothing in this class falls back from one to the other.
             */
            public static class ShareInfoVoBean implements Serializable {

                private String shareIconUrl;
                private String sharePic;
                private String sharePretext;
                private String shareTitle;
                private String shareUrl;


                public String getShareUrl() {
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }

                public String getShareTitle() {
                    return shareTitle;
                }

                public void setShareTitle(String shareTitle) {
                    this.shareTitle = shareTitle;
                }

                public String getSharePretext() {
                    return sharePretext;
                }

                public void setSharePretext(String sharePretext) {
                    this.sharePretext = sharePretext;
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


            }

            /**
             * Host data for one host entry. All three values are plain strings with no defaults.
             */
            public static class LiveStreamHostsBean implements Serializable {
                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getHostName() {
                    return hostName;
                }

                public void setHostName(String hostName) {
                    this.hostName = hostName;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                private String avatar;
                private String hostName;
                private String userId;
            }

            /**
             * The URL type shared with the player library. The overrides below make code that
             * handles a BaseVideoUrlsBean read this subclass's own codeType and playUrl fields.
             */
            public static class PlaybackUrlBean extends BaseVideoUrlsBean implements Serializable {


                @SerializedName("streamType")
                private String codeType;
                @SerializedName("url")
                private String playUrl;

                /**
                 * This override returns the subclass field. Without it, callers going through
                 * BaseVideoUrlsBean would see whatever the base class stores, which Gson never
                 * fills here.
                 */
                @Override
                public String getCodeType() {
                    return codeType;
                }

                @Override
                public void setCodeType(String codeType) {
                    this.codeType = codeType;
                }

                @Override
                public String getPlayUrl() {
                    return playUrl;
                }

                @Override
                public void setPlayUrl(String playUrl) {
                    this.playUrl = playUrl;
                }
            }

            /**
             * Same shape and key mapping as PlaybackUrlBean, used for the primary line URLs. A
             * change to the key names must be made in all four URL bean types to keep them
             * consistent.
             */
            public static class LinePlayUrlBean extends BaseVideoUrlsBean implements Serializable {

                /**
                 * Reads the JSON key streamType.
                 */
                @SerializedName("streamType")
                private String codeType;
                /**
                 * Reads the JSON key url.
                 */
                @SerializedName("url")
                private String playUrl;

                @Override
                public String getCodeType() {
                    return codeType;
                }

                @Override
                public void setCodeType(String codeType) {
                    this.codeType = codeType;
                }

                @Override
                public String getPlayUrl() {
                    return playUrl;
                }

                @Override
                public void setPlayUrl(String playUrl) {
                    this.playUrl = playUrl;
                }
            }

            /**
             * Same shape and key mapping, used for the backup line URLs.
             */
            public static class LinePlayBackupUrlBean extends BaseVideoUrlsBean implements Serializable {


                /**
                 * Reads the JSON key streamType.
                 */
                @SerializedName("streamType")
                private String codeType;
                /**
                 * Reads the JSON key url.
                 */
                @SerializedName("url")
                private String playUrl;

                @Override
                public String getCodeType() {
                    return codeType;
                }

                @Override
                public void setCodeType(String codeType) {
                    this.codeType = codeType;
                }

                @Override
                public String getPlayUrl() {
                    return playUrl;
                }

                @Override
                public void setPlayUrl(String playUrl) {
                    this.playUrl = playUrl;
                }
            }

            /**
             * Image metadata. height and width are strings that are never parsed here, so any
             * numeric use has to convert and handle bad values at the caller.
             */
            public static class ImagesBean implements Serializable{

                private String height;
                private String information;
                private String preview;
                private String url;
                private String width;

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getInformation() {
                    return information;
                }

                public void setInformation(String information) {
                    this.information = information;
                }

                public String getPreview() {
                    return preview;
                }

                public void setPreview(String preview) {
                    this.preview = preview;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }
            }


            /**
             * Same shape and key mapping as the other URL beans, used for the inner entries of
             * linePlayBackupExtUrl.
             */
            public static class LinePlayBackupExtUrlDTO extends BaseVideoUrlsBean implements Serializable {


                /**
                 * Reads the JSON key streamType.
                 */
                @SerializedName("streamType")
                private String codeType;
                /**
                 * Reads the JSON key url.
                 */
                @SerializedName("url")
                private String playUrl;

                @Override
                public String getCodeType() {
                    return codeType;
                }

                @Override
                public void setCodeType(String codeType) {
                    this.codeType = codeType;
                }

                @Override
                public String getPlayUrl() {
                    return playUrl;
                }

                @Override
                public void setPlayUrl(String playUrl) {
                    this.playUrl = playUrl;
                }
            }

        }
    }
}
