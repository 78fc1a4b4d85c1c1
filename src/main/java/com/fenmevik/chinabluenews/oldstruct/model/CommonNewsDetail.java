/*
 * Response holder for one news article's detail: status and msg, then data with the article's
 * text, media, channel, share and interaction settings. Most flags arrive as strings. getIsEn,
 * getIsNeedLogin, getIsNeedCertified, isForbidPraising, canShare and getPraiseType turn some of
 * them into booleans or a type, and the raw string getters remain alongside. Every nested class is
 * static and Serializable, so a DataBean can travel in a Bundle, provided the types from other
 * packages held in its lists also serialize.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.talkword.TalkWords;
import com.fenmevik.chinabluenews.utils.DoGoodTypeUtils;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class CommonNewsDetail implements Serializable {
    /**
     * status and msg are kept as given; this class does not decide which status means success.
     */
    private String status;
    private DataBean data;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    /**
     * The article itself. Every field starts null, false or 0, except shareInfo.
     */
    public static class DataBean implements Serializable {
        /**
         * en is a boolean separate from the string isEn: getEn and isEn read this field, while
         * getIsEn reads the string, and the setters do not keep the two in step.
         */
        private boolean en;
        /**
         * Created up front, so getShareInfo returns an empty ShareInfoBean rather than null when
         * nothing sets it; setShareInfo(null) would still make it null.
         */
        private DataBean.ShareInfoBean shareInfo = new DataBean.ShareInfoBean();
        private String commentUuid;
        private String pubId;
        private String newsChannelId;
        private String channelName;
        private String title;
        /**
         * Unlike most fields, newsType is an int, so a missing value reads as 0.
         */
        private int newsType;
        private String channelId;
        private String siteId;
        private String shareBackgroundUrl;
        /**
         * Holds items of the column-list type from NewBlueNewsColumnListEntity, not the nested
         * ContentDetailListBean; serializing a DataBean that has such items needs that type to be
         * Serializable.
         */
        private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentDetailList;
        /**
         * Has a setter but no string getter; it is read only through the boolean getIsEn.
         */
        private String isEn;
        /**
         * isNeedLogin and isNeedCertified, like isEn, have setters and are read only through their
         * boolean getters.
         */
        private String isNeedLogin;
        private String isNeedCertified;
        private String forbidShare;
        private String articleWordCount;
        private List<DataBean.TagBean> keywords;
        /**
         * The elements are plain Objects, so callers must check and cast each one.
         */
        private List<Object> articleCoreIdea;
        private String htmlText;
        private List<DataBean.VideosBean> videos;
        private String journalist;
        private String showNewsDetailCustomPv;
        /**
         * publishTime and listShowTime are raw strings; no date parsing happens in this class.
         */
        private String publishTime;
        private String allowComment;
        private String forbidPraising;
        /**
         * An explicit override; while it is null, getPraiseType derives the type from praiseIcon
         * instead.
         */
        private DoGoodTypeUtils.DoGoodType praiseType;
        private String thumbnail;
        private String appForwardCount;
        /**
         * appForwardCount and commentCount are strings, so callers parse them before doing any
         * arithmetic.
         */
        private String commentCount;
        private List<DataBean.ImagesBean> images;
        private String author;
        /**
         * TalkWords comes from another package; Java serialization of a DataBean with a non-empty
         * talkWords list needs that type to be Serializable.
         */
        private List<TalkWords> talkWords;
        private DataBean.NewsChannelVoBean newsChannelVo;
        private String id;
        private String praiseIcon;
        private String desc;
        private String channelLogo;
        private String isClientSubscribe;
        /**
         * Separate from commentUuid and from the commentUuid inside NewsChannelVoBean; nothing
         * here links the three.
         */
        private String backCommentUuid;
        /**
         * A boolean here, whereas SubscribeListBean keeps showSubscribe as a string that must
         * equal "1"; getShowSubscribe and isShowSubscribe both return this field.
         */
        private boolean showSubscribe;
        private String showVideoNewsDetailCustomPv;
        private String source;
        private String listShowTime;
        /**
         * audios lists tracks, while audioStatus and contentAudioUrl are separate single values;
         * nothing here keeps them consistent.
         */
        private List<DataBean.AudioInfoVo> audios;
        private DataBean.EmotionIndexBean emotionIndex;
        private List<DataBean.NewsBannerBean> newsBanner;
        private String audioStatus;
        private String contentAudioUrl;
        /**
         * isPure, topButtonShow, target and isVr only have string getters, with no boolean helper
         * like getIsNeedLogin, so callers compare the values themselves.
         */
        private String isPure;
        private String topButtonShow;
        private String target;
        private String newsDetailUrl;
        private String isVr;

        /**
         * getEn and isEn both read en; neither looks at the isEn string.
         */
        public boolean getEn() {
            return en;
        }

        public boolean isEn() {
            return en;
        }

        public void setEn(boolean en) {
            this.en = en;
        }

        public DataBean.ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(DataBean.ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public String getCommentUuid() {
            return commentUuid;
        }

        public void setCommentUuid(String commentUuid) {
            this.commentUuid = commentUuid;
        }

        public String getPubId() {
            return pubId;
        }

        public void setPubId(String pubId) {
            this.pubId = pubId;
        }

        public String getNewsChannelId() {
            return newsChannelId;
        }

        public void setNewsChannelId(String newsChannelId) {
            this.newsChannelId = newsChannelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNewsType() {
            return newsType;
        }

        public void setNewsType(int newsType) {
            this.newsType = newsType;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getShareBackgroundUrl() {
            return shareBackgroundUrl;
        }

        public void setShareBackgroundUrl(String shareBackgroundUrl) {
            this.shareBackgroundUrl = shareBackgroundUrl;
        }

        public List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> getContentDetailList() {
            return contentDetailList;
        }

        public void setContentDetailList(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentDetailList) {
            this.contentDetailList = contentDetailList;
        }

        /**
         * Sets only the string read by getIsEn; en and shareInfo.en are unaffected.
         */
        public void setIsEn(String isEn) {
            this.isEn = isEn;
        }

        public String getForbidShare() {
            return forbidShare;
        }

        public void setForbidShare(String forbidShare) {
            this.forbidShare = forbidShare;
        }

        public String getArticleWordCount() {
            return articleWordCount;
        }

        public void setArticleWordCount(String articleWordCount) {
            this.articleWordCount = articleWordCount;
        }

        public List<DataBean.TagBean> getKeywords() {
            return keywords;
        }

        public void setKeywords(List<DataBean.TagBean> keywords) {
            this.keywords = keywords;
        }

        public List<Object> getArticleCoreIdea() {
            return articleCoreIdea;
        }

        public void setArticleCoreIdea(List<Object> articleCoreIdea) {
            this.articleCoreIdea = articleCoreIdea;
        }

        public String getHtmlText() {
            return htmlText;
        }

        public void setHtmlText(String htmlText) {
            this.htmlText = htmlText;
        }

        public List<DataBean.VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<DataBean.VideosBean> videos) {
            this.videos = videos;
        }

        public String getJournalist() {
            return journalist;
        }

        public void setJournalist(String journalist) {
            this.journalist = journalist;
        }

        public String getShowNewsDetailCustomPv() {
            return showNewsDetailCustomPv;
        }

        public void setShowNewsDetailCustomPv(String showNewsDetailCustomPv) {
            this.showNewsDetailCustomPv = showNewsDetailCustomPv;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getAllowComment() {
            return allowComment;
        }

        public void setAllowComment(String allowComment) {
            this.allowComment = allowComment;
        }

        public String getForbidPraising() {
            return forbidPraising;
        }

        /**
         * Only "1" forbids; null or any other value returns false, while getForbidPraising returns
         * the raw string.
         */
        public boolean isForbidPraising() {
            return "1".equals(forbidPraising);
        }

        public void setForbidPraising(String forbidPraising) {
            this.forbidPraising = forbidPraising;
        }

        /**
         * The like icon follows praiseIcon, as for the list items: "2" SHORT_VIDEO2, "3" SHORT_VIDEO3,
         * "4" SHORT_VIDEO1, anything else (also none) SHORT_VIDEO0.
         */
        public DoGoodTypeUtils.DoGoodType getPraiseType() {
            // A praiseType set through setPraiseType wins over praiseIcon, and setPraiseType(null)
            // returns to deriving the type.
            if (praiseType != null) {
                return praiseType;
            }
            // A switch on a null String throws NullPointerException, so null is replaced by a
            // value that matches none of the cases before the switch runs.
            switch (praiseIcon == null ? "1" : praiseIcon) {
                case "2":
                    return DoGoodTypeUtils.DoGoodType.SHORT_VIDEO2;
                case "3":
                    return DoGoodTypeUtils.DoGoodType.SHORT_VIDEO3;
                case "4":
                    return DoGoodTypeUtils.DoGoodType.SHORT_VIDEO1;
                default:
                    return DoGoodTypeUtils.DoGoodType.SHORT_VIDEO0;
            }
        }

        /**
         * Pinning a type here hides later changes to praiseIcon until praiseType is set back to
         * null.
         */
        public void setPraiseType(DoGoodTypeUtils.DoGoodType praiseType) {
            this.praiseType = praiseType;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getAppForwardCount() {
            return appForwardCount;
        }

        public void setAppForwardCount(String appForwardCount) {
            this.appForwardCount = appForwardCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public List<DataBean.ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<DataBean.ImagesBean> images) {
            this.images = images;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public List<TalkWords> getTalkWords() {
            return talkWords;
        }

        public void setTalkWords(List<TalkWords> talkWords) {
            this.talkWords = talkWords;
        }

        public DataBean.NewsChannelVoBean getNewsChannelVo() {
            return newsChannelVo;
        }

        public void setNewsChannelVo(DataBean.NewsChannelVoBean newsChannelVo) {
            this.newsChannelVo = newsChannelVo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPraiseIcon() {
            return praiseIcon;
        }

        /**
         * Changes what getPraiseType returns only while no praiseType is set.
         */
        public void setPraiseIcon(String praiseIcon) {
            this.praiseIcon = praiseIcon;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getChannelLogo() {
            return channelLogo;
        }

        public void setChannelLogo(String channelLogo) {
            this.channelLogo = channelLogo;
        }

        public String getIsClientSubscribe() {
            return isClientSubscribe;
        }

        public void setIsClientSubscribe(String isClientSubscribe) {
            this.isClientSubscribe = isClientSubscribe;
        }

        public String getBackCommentUuid() {
            return backCommentUuid;
        }

        public void setBackCommentUuid(String backCommentUuid) {
            this.backCommentUuid = backCommentUuid;
        }

        public boolean getShowSubscribe() {
            return showSubscribe;
        }

        public boolean isShowSubscribe() {
            return showSubscribe;
        }

        public void setShowSubscribe(boolean showSubscribe) {
            this.showSubscribe = showSubscribe;
        }

        public String getShowVideoNewsDetailCustomPv() {
            return showVideoNewsDetailCustomPv;
        }

        public void setShowVideoNewsDetailCustomPv(String showVideoNewsDetailCustomPv) {
            this.showVideoNewsDetailCustomPv = showVideoNewsDetailCustomPv;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getListShowTime() {
            return listShowTime;
        }

        public void setListShowTime(String listShowTime) {
            this.listShowTime = listShowTime;
        }

        public List<DataBean.AudioInfoVo> getAudios() {
            return audios;
        }

        public void setAudios(List<DataBean.AudioInfoVo> audios) {
            this.audios = audios;
        }

        public DataBean.EmotionIndexBean getEmotionIndex() {
            return emotionIndex;
        }

        public void setEmotionIndex(DataBean.EmotionIndexBean emotionIndex) {
            this.emotionIndex = emotionIndex;
        }

        public List<DataBean.NewsBannerBean> getNewsBanner() {
            return newsBanner;
        }

        public void setNewsBanner(List<DataBean.NewsBannerBean> newsBanner) {
            this.newsBanner = newsBanner;
        }

        public String getAudioStatus() {
            return audioStatus;
        }

        public void setAudioStatus(String audioStatus) {
            this.audioStatus = audioStatus;
        }

        public String getContentAudioUrl() {
            return contentAudioUrl;
        }

        public void setContentAudioUrl(String contentAudioUrl) {
            this.contentAudioUrl = contentAudioUrl;
        }

        public String getIsPure() {
            return isPure;
        }

        public void setIsPure(String isPure) {
            this.isPure = isPure;
        }

        public String getTopButtonShow() {
            return topButtonShow;
        }

        public void setTopButtonShow(String topButtonShow) {
            this.topButtonShow = topButtonShow;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getNewsDetailUrl() {
            return newsDetailUrl;
        }

        public void setNewsDetailUrl(String newsDetailUrl) {
            this.newsDetailUrl = newsDetailUrl;
        }

        public String getIsVr() {
            return isVr;
        }

        public void setIsVr(String isVr) {
            this.isVr = isVr;
        }

        /**
         * isEn is "1" for an English article.
         */
        public boolean getIsEn() {
            // Compares the string field, so null and "0" both give false; the boolean en is not
            // consulted.
            return "1".equals(isEn);
        }

        /**
         * "1": the (interactive) page is for logged-in users only.
         */
        public boolean getIsNeedLogin() {
            // null or any value other than "1" gives false, so an article without the flag reads
            // as not requiring login.
            return "1".equals(isNeedLogin);
        }

        public void setIsNeedLogin(String isNeedLogin) {
            this.isNeedLogin = isNeedLogin;
        }

        /**
         * "1": the user must have a verified (real-name) account.
         */
        public boolean getIsNeedCertified() {
            // Same rule as getIsNeedLogin: null or any value other than "1" gives false.
            return "1".equals(isNeedCertified);
        }

        public void setIsNeedCertified(String isNeedCertified) {
            this.isNeedCertified = isNeedCertified;
        }

        /**
         * Only forbidShare "0", or none, allows sharing.
         */
        public boolean canShare() {
            // This is the opposite sense to isForbidPraising, where only "1" forbids; here any
            // value other than "0" or null forbids, so "2" blocks sharing but not praising.
            return forbidShare == null || "0".equals(forbidShare);
        }

        /**
         * One audio track; duration is kept as a string and is not parsed here.
         */
        public static class AudioInfoVo implements Serializable {
            private String title;
            private String url;
            private String duration;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }
        }

        /**
         * Share card data. Its publishTime and en are separate from the DataBean fields of the
         * same names, and nothing copies one to the other.
         */
        public static class ShareInfoBean implements Serializable {
            private String sharePic;
            private String sharePretext;
            private String shareIconUrl;
            private String shareTitle;
            private String publishTime;
            private boolean en;
            private String shareUrl;
            private String aiPostCoverUrl;
            private String morningPostExtField;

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

            public String getShareIconUrl() {
                return shareIconUrl;
            }

            public void setShareIconUrl(String shareIconUrl) {
                this.shareIconUrl = shareIconUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            /**
             * getEn and isEn both return the same boolean field.
             */
            public boolean getEn() {
                return en;
            }

            public boolean isEn() {
                return en;
            }

            public void setEn(boolean en) {
                this.en = en;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getAiPostCoverUrl() {
                return aiPostCoverUrl;
            }

            public void setAiPostCoverUrl(String aiPostCoverUrl) {
                this.aiPostCoverUrl = aiPostCoverUrl;
            }

            public String getMorningPostExtField() {
                return morningPostExtField;
            }

            public void setMorningPostExtField(String morningPostExtField) {
                this.morningPostExtField = morningPostExtField;
            }
        }

        /**
         * One keyword of the article, as listed in keywords.
         */
        public static class TagBean implements Serializable {
            private String tag;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

        /**
         * width, height and duration are strings, so callers must parse them before using them as
         * numbers; null means no value was given.
         */
        public static class VideosBean implements Serializable {
            /**
             * One video can list several play entries, each with its own URL, code type, VR flag
             * and media type.
             */
            private List<DataBean.VideosBean.VideoPathBean> videoPath;
            private String videoThumbnail;
            private String duration;
            private String height;
            private String information;
            private String title;
            private String type;
            private String width;

            public List<DataBean.VideosBean.VideoPathBean> getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(List<DataBean.VideosBean.VideoPathBean> videoPath) {
                this.videoPath = videoPath;
            }

            public String getVideoThumbnail() {
                return videoThumbnail;
            }

            public void setVideoThumbnail(String videoThumbnail) {
                this.videoThumbnail = videoThumbnail;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            /**
             * All four fields are strings, and this isVR is separate from the article-level isVr.
             */
            public static class VideoPathBean implements Serializable {
                private String playUrl;
                private String codeType;
                private String isVR;
                private String mediaType;

                public String getPlayUrl() {
                    return playUrl;
                }

                public void setPlayUrl(String playUrl) {
                    this.playUrl = playUrl;
                }

                public String getCodeType() {
                    return codeType;
                }

                public void setCodeType(String codeType) {
                    this.codeType = codeType;
                }

                public String getIsVR() {
                    return isVR;
                }

                public void setIsVR(String isVR) {
                    this.isVR = isVR;
                }

                public String getMediaType() {
                    return mediaType;
                }

                public void setMediaType(String mediaType) {
                    this.mediaType = mediaType;
                }
            }
        }

        /**
         * A banner: its URL and its image, the image carrying its own URL and size.
         */
        public static class NewsBannerBean implements Serializable {
            private String url;
            private DataBean.NewsBannerBean.BannerImgBean bannerImg;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public DataBean.NewsBannerBean.BannerImgBean getBannerImg() {
                return bannerImg;
            }

            public void setBannerImg(DataBean.NewsBannerBean.BannerImgBean bannerImg) {
                this.bannerImg = bannerImg;
            }

            public static class BannerImgBean implements Serializable {
                /**
                 * Width and height are strings, so an aspect ratio needs parsing first; for
                 * example, "750" and "300" give 2.5.
                 */
                private String width;
                private String height;
                private String url;

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * One article image: its URL and an information string.
         */
        public static class ImagesBean implements Serializable {
            private String url;
            private String information;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getInformation() {
                return information;
            }

            public void setInformation(String information) {
                this.information = information;
            }
        }

        /**
         * The article's channel: its id, names, cover, comment id and string flags.
         */
        public static class NewsChannelVoBean implements Serializable {
            private String clientSubscribe;
            private String cover;
            private String id;
            private String channelName;
            private String commentUuid;
            private String name;
            private String isNeedUserInfo;
            private String moreType;

            public String getClientSubscribe() {
                return clientSubscribe;
            }

            /**
             * Despite the is prefix, this returns the raw String, the same as getClientSubscribe,
             * so callers compare the value themselves.
             */
            public String isClientSubscribe() {
                return clientSubscribe;
            }

            public void setClientSubscribe(String clientSubscribe) {
                this.clientSubscribe = clientSubscribe;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getCommentUuid() {
                return commentUuid;
            }

            public void setCommentUuid(String commentUuid) {
                this.commentUuid = commentUuid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIsNeedUserInfo() {
                return isNeedUserInfo;
            }

            public void setIsNeedUserInfo(String isNeedUserInfo) {
                this.isNeedUserInfo = isNeedUserInfo;
            }

            public String getMoreType() {
                return moreType;
            }

            public void setMoreType(String moreType) {
                this.moreType = moreType;
            }
        }

        /**
         * score is kept as a string; nothing here parses it.
         */
        public static class EmotionIndexBean implements Serializable {
            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        public static class ContentDetailBean implements Serializable {
        }

        /**
         * Holds only a title; contentDetailList is declared with a different element type, so this
         * class is not what that list contains.
         */
        public static class ContentDetailListBean implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
