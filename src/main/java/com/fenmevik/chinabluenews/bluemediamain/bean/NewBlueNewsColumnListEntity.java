/*
 * Models a news-column response as nested Serializable beans: a status and msg envelope around a
 * DataBean. The DataBean carries channel header info, an extension node with nested online and
 * replay nodes, page share info, and a list of NodeListBean sections. Each section holds
 * ContentsBean items with videos, images, tags, audio and survey data. Most members get and set
 * raw strings; the logic sits in derived getters that turn "1"/"0" flags into booleans, supply
 * defaults for empty values, choose layout keys for ViewTypeItem, and build one-line tag, time and
 * read-count text. Some getters create and store a default object on the first call, so later
 * calls share it; others return a new empty object each time and keep nothing, and a few write a
 * default back into their own field.
 */
package com.fenmevik.chinabluenews.bluemediamain.bean;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.preivewmodel.service.ServiceAgrUtils;
import com.fenmevik.chinabluenews.talkword.TalkWords;
import com.fenmevik.chinabluenews.topicdiscuss.TopicDiscussEntity;
import com.fenmevik.chinabluenews.utils.DoGoodTypeUtils;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;
import com.xinlan.utilstools.DateUtils;
import com.xinlan.utilstools.StringUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

/**
 * Outer envelope of the response. status and msg are kept exactly as received and are not read
 * anywhere in this class, so any success check on them happens in callers.
 */
public class NewBlueNewsColumnListEntity implements Serializable {

    /**
     * Returned as stored, so getData is null whenever no payload was set; unlike the DataBean
     * getters below, nothing is created on demand here.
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
     * Column payload. channelNode and shareInfoVo are created on demand by their getters and are
     * never returned as null, but pubIdList, extNode and nodeList come back exactly as stored, so
     * callers must expect null from those three.
     */
    public static class DataBean implements Serializable {

        /**
         * Declared as the concrete ArrayList type, so the setter accepts only an ArrayList and a
         * fixed-size list from Arrays.asList cannot be passed in.
         */
        private ArrayList<String> pubIdList;
        private ChannelNodeBean channelNode;
        private ExtNodeBean extNode;

        private List<NodeListBean> nodeList;
        private ShareInfoBean shareInfoVo;


        /**
         * On the first call with no value set, creates an empty DataBean.ShareInfoBean and stores
         * it, so every later call returns that same instance and edits to it persist. On that
         * empty default forbidShare is null, so its isCanShare reports false and sharing is
         * blocked until real values arrive.
         */
        public ShareInfoBean getShareInfoVo() {
            if(shareInfoVo==null){
                shareInfoVo = new ShareInfoBean();
            }
            return shareInfoVo;
        }

        public void setShareInfoVo(ShareInfoBean shareInfoVo) {
            this.shareInfoVo = shareInfoVo;
        }

        /**
         * Same lazy pattern as getShareInfoVo: an absent channel node becomes an all-null
         * ChannelNodeBean that is kept. A null check on the result can therefore never tell absent
         * from empty; test the fields (for example getId) instead.
         */
        public ChannelNodeBean getChannelNode() {
            if(channelNode==null){
                channelNode = new ChannelNodeBean();
            }
            return channelNode;
        }

        public void setChannelNode(ChannelNodeBean channelNode) {
            this.channelNode = channelNode;
        }

        public ArrayList<String> getPubIdList() {
            return pubIdList;
        }

        public void setPubIdList(ArrayList<String> pubIdList) {
            this.pubIdList = pubIdList;
        }

        /**
         * No default is created here, so the result may be null when the response had no extension
         * node.
         */
        public ExtNodeBean getExtNode() {
            return extNode;
        }

        public void setExtNode(ExtNodeBean extNode) {
            this.extNode = extNode;
        }


        /**
         * May be null. NodeListBean implements Comparable, so sorting this list orders sections by
         * descending numeric sort and then descending numeric lookType, and both values must parse
         * as integers.
         */
        public List<NodeListBean> getNodeList() {
            return nodeList;
        }

        public void setNodeList(List<NodeListBean> nodeList) {
            this.nodeList = nodeList;
        }

        /**
         * Page-level share settings. This type carries forbidShare and isCanShare, which the
         * same-named ShareInfoBean nested in NodeListBean lacks; the two classes are distinct and
         * cannot be assigned to each other.
         */
        public static class ShareInfoBean implements Serializable {

            private String forbidShare;
            private String shareIconUrl;
            private String sharePic;
            private String sharePretext;
            private String shareTitle;
            private String shareUrl;

            public String getForbidShare() {
                return forbidShare;
            }

            public void setForbidShare(String forbidShare) {
                this.forbidShare = forbidShare;
            }

            /**
             * True only when forbidShare is exactly "0"; null, empty, "1" or any other text gives
             * false. A missing value therefore blocks sharing here, whereas NodeListBean.canShare
             * starts from an int 0 and allows it.
             */
            public boolean isCanShare(){
                return TextUtils.equals("0",this.forbidShare);
            }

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

            public String getSharePic() {
                return sharePic;
            }

            public void setSharePic(String sharePic) {
                this.sharePic = sharePic;
            }

            public String getShareIconUrl() {
                return shareIconUrl;
            }

            public void setShareIconUrl(String shareIconUrl) {
                this.shareIconUrl = shareIconUrl;
            }
        }

        /**
         * 频道节点信息
         */
        public static class ChannelNodeBean implements Serializable {
            private String id;
            private String channelName;
            private String cover;
            private String background;
            private String desc;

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

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Extension details for the column. online and replay are themselves ExtNodeBean
         * instances, so the type can nest to any depth, while tvChannelInfo holds a smaller id and
         * name pair for each of the same two slots. Flag-like values such as orderStatus and
         * forbidSubNavigation stay raw strings with no conversion in this class.
         */
        public static class ExtNodeBean implements Serializable {

            private String id;
            private String qrCodeUrl;
            private String siteName;
            private String siteLogo;
            private String newsNum;
            private String darkLogo;
            private String channelId;
            private String addOrderUrl;
            private String blueLink;
            private String deleteOrderUrl;
            private String orderStatus;
            private String logo;
            private String background;
            private String forbidSubNavigation;
            private String name;
            /**
             * Self-typed field: each nested node can hold its own online and replay nodes, and
             * Java serialization of the bean walks the whole chain.
             */
            private ExtNodeBean online;
            private ExtNodeBean replay;
            private String androidSchema;
            /**
             * Separate from the online and replay ExtNodeBean fields above; its two DTOs carry
             * only an id and a name.
             */
            private TvChannelInfo tvChannelInfo;

            public String getAndroidSchema() {
                return androidSchema;
            }

            public void setAndroidSchema(String androidSchema) {
                this.androidSchema = androidSchema;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public TvChannelInfo getTvChannelInfo() {
                return tvChannelInfo;
            }

            public void setTvChannelInfo(TvChannelInfo tvChannelInfo) {
                this.tvChannelInfo = tvChannelInfo;
            }

            public String getForbidSubNavigation() {
                return forbidSubNavigation;
            }

            public void setForbidSubNavigation(String forbidSubNavigation) {
                this.forbidSubNavigation = forbidSubNavigation;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQrCodeUrl() {
                return qrCodeUrl;
            }

            public void setQrCodeUrl(String qrCodeUrl) {
                this.qrCodeUrl = qrCodeUrl;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public String getSiteLogo() {
                return siteLogo;
            }

            public void setSiteLogo(String siteLogo) {
                this.siteLogo = siteLogo;
            }

            public String getNewsNum() {
                return newsNum;
            }

            public void setNewsNum(String newsNum) {
                this.newsNum = newsNum;
            }

            public String getDarkLogo() {
                return darkLogo;
            }

            public void setDarkLogo(String darkLogo) {
                this.darkLogo = darkLogo;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getAddOrderUrl() {
                return addOrderUrl;
            }

            public void setAddOrderUrl(String addOrderUrl) {
                this.addOrderUrl = addOrderUrl;
            }

            public String getBlueLink() {
                return blueLink;
            }

            public void setBlueLink(String blueLink) {
                this.blueLink = blueLink;
            }

            public String getDeleteOrderUrl() {
                return deleteOrderUrl;
            }

            public void setDeleteOrderUrl(String deleteOrderUrl) {
                this.deleteOrderUrl = deleteOrderUrl;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public ExtNodeBean getOnline() {
                return online;
            }

            public void setOnline(ExtNodeBean online) {
                this.online = online;
            }

            public ExtNodeBean getReplay() {
                return replay;
            }

            public void setReplay(ExtNodeBean replay) {
                this.replay = replay;
            }

            /**
             * ReplayDTO and OnlineDTO have identical fields but are separate types, so one cannot
             * be passed where the other is expected, and code reading both must handle each type
             * on its own.
             */
            public static class TvChannelInfo implements Serializable{
                private ReplayDTO replay;

                private OnlineDTO online;

                public OnlineDTO getOnline() {
                    return online;
                }

                public void setOnline(OnlineDTO online) {
                    this.online = online;
                }

                public ReplayDTO getReplay() {
                    return replay;
                }

                public void setReplay(ReplayDTO replay) {
                    this.replay = replay;
                }

                public static class ReplayDTO implements Serializable {

                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                public static class OnlineDTO implements Serializable {

                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }


            }
        }

        /**
         * One section of the column. As a ViewTypeItem, its view type is the raw lookType and its
         * identity is its id. It mixes response values with client-side flags such as
         * isCustomShowMore and isCustomNeedRefresh, which start from field defaults, and its
         * contents list holds the section's ContentsBean entries.
         */
        public static class NodeListBean implements ViewTypeItem, Serializable ,Comparable<NodeListBean>{

            /**
             * Starts as "1", so a section shows its header unless a different value is set.
             */
            private String showHeader = "1";
            private String id;
            private ArrayList<ContentsBean> contents;
            private String categoryType;
            private String siteId;
            private String previousLookType;
            private boolean isCustomLocationData;
            private boolean isCustomBannerLiveType;
            private String lookTypeJump;
            private String subjectInnerBlankIcon;
            private String subjectInnerBlankUrl;
            private String originLookType;
            private String activityId;
            /**
             * 加载更多
             */
            private int pageNum;
            private String requestByUser = "1";
            /**
             * Defaults to true; it stays true unless setCustomNeedRefresh(false) is called.
             */
            private boolean isCustomNeedRefresh = true;

            private String isPageUpDown;
            /**
             * 是否是英文列表
             * 1 理解为true 0理解为false
             */
            private String isEn;
            /**
             * Raw flag; isNeedUserInfo() reports true only for the exact string "1", so null or
             * "0" both read as false.
             */
            private String isNeedUserInfo;
            private String isClientSubscribe;
            /**
             * Kept as a raw string: getIsDisplayUserSpecific converts it (true only for "1"),
             * while getDisplayUserSpecific returns it unchanged, null included.
             */
            private String isDisplayUserSpecific;
            private boolean isCustomIsProhibit;
            private boolean isCustomYouKePre; //是否是游客
            private TransparentVideoContainerBean transparentVideoContainer;

            /**
             * Defaults to true, so setNeedBlueHot(false) must be called to turn it off for a
             * section.
             */
            private boolean needBlueHot = true;
            /**
             * 排序
             */
            private String sort;
            private String lookType;
            private String moreType;
            private String newsNum;
            private String navigationId;

            private String name;
            private String isShowMore;
            private boolean isSourceSubject;
            /**
             * Defaults to true. needMore reads it only when lookType is neither "4" nor "27",
             * isShowMore() is true and isSourceSubject is false; in that case a false value here
             * ends needMore with false.
             */
            private boolean isCustomShowMore = true;
            private String nextUrl;
            /**
             * Left null until read; getStyle then creates and stores an empty StyleBean, so that
             * getter never returns null and later edits land on the stored instance.
             */
            private StyleBean style;
            private boolean isLastItem;
            private String background;
            private String secondaryBackground;
            private String cover;
            private String desc;
            private String clientOrder;
            private String cardType;
            private String customPageSource;

            private boolean isShowHomeIcon;

            /**
             * 是否 付费 0,1
             */
            private String isVip;

            public boolean isCustomLocationData() {
                return isCustomLocationData;
            }

            public void setCustomLocationData(boolean customLocationData) {
                isCustomLocationData = customLocationData;
            }

            public boolean isCustomBannerLiveType() {
                return isCustomBannerLiveType;
            }

            public void setCustomBannerLiveType(boolean customBannerLiveType) {
                isCustomBannerLiveType = customBannerLiveType;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }

            private String liveStatus;

            public String getSubjectInnerBlankIcon() {
                return subjectInnerBlankIcon;
            }

            public void setSubjectInnerBlankIcon(String subjectInnerBlankIcon) {
                this.subjectInnerBlankIcon = subjectInnerBlankIcon;
            }

            public String getSubjectInnerBlankUrl() {
                return subjectInnerBlankUrl;
            }

            public void setSubjectInnerBlankUrl(String subjectInnerBlankUrl) {
                this.subjectInnerBlankUrl = subjectInnerBlankUrl;
            }

            /**
             * 是否是纯图
             */
            private String isPureImageLayout;

            public String getIsPureImageLayout() {
                return isPureImageLayout;
            }

            public void setIsPureImageLayout(String isPureImageLayout) {
                this.isPureImageLayout = isPureImageLayout;
            }

            public String getShowHeader() {
                return showHeader;
            }

            public void setShowHeader(String showHeader) {
                this.showHeader = showHeader;
            }

            /**
             * Delegates to NewsListNightUtils.isCustomIsProhibit with the stored flag and
             * navigationId, so the answer comes from that helper and can differ from the field's
             * own value.
             */
            public boolean isCustomIsProhibit() {
                return NewsListNightUtils.isCustomIsProhibit(isCustomIsProhibit,navigationId);
            }

            public boolean isCustomYouKePre() {
                return isCustomYouKePre;
            }

            public void setCustomYouKePre(boolean customYouKePre) {
                isCustomYouKePre = customYouKePre;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }


            /**
             * Same test as isClientSubscribe(): true only when isClientSubscribe is exactly "1";
             * null, "0" or anything else gives false.
             */
            public boolean canClientSubscribe() {
                return "1".equals(this.isClientSubscribe);
            }

            public void setIsClientSubscribe(String isClientSubscribe) {
                this.isClientSubscribe = isClientSubscribe;
            }

            public boolean isClientSubscribe() {
                return "1".equals(this.isClientSubscribe);
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            /**
             * Boolean view of the raw flag, true only for "1"; use getDisplayUserSpecific when the
             * unconverted string is needed.
             */
            public boolean getIsDisplayUserSpecific() {
                return "1".equals(isDisplayUserSpecific);
            }

            public String getDisplayUserSpecific() {
                return isDisplayUserSpecific;
            }

            public void setIsDisplayUserSpecific(String isDisplayUserSpecific) {
                this.isDisplayUserSpecific = isDisplayUserSpecific;
            }

            public void setRequestByUser(String requestByUser) {
                this.requestByUser = requestByUser;
            }

            public boolean isCustomNeedRefresh() {
                return isCustomNeedRefresh;
            }

            public void setCustomNeedRefresh(boolean customNeedRefresh) {
                isCustomNeedRefresh = customNeedRefresh;
            }

            public TransparentVideoContainerBean getTransparentVideoContainer() {
                return transparentVideoContainer;
            }

            public void setTransparentVideoContainer(TransparentVideoContainerBean transparentVideoContainer) {
                this.transparentVideoContainer = transparentVideoContainer;
            }

            /**
             * Plain boolean with no default, so a section shows no home icon until
             * setShowHomeIcon(true) is called.
             */
            public boolean getShowHomeIcon() {
                return this.isShowHomeIcon;
            }

            public void setShowHomeIcon(boolean customHomeIcon) {
                this.isShowHomeIcon = customHomeIcon;
            }

            public String getCustomPageSource() {
                return customPageSource;
            }

            public void setCustomPageSource(String customPageSource) {
                this.customPageSource = customPageSource;
            }


            public String getPreviousLookType() {
                return previousLookType;
            }

            public void setPreviousLookType(String previousLookType) {
                this.previousLookType = previousLookType;
            }

            public String getSecondaryBackground() {
                return secondaryBackground;
            }

            public void setSecondaryBackground(String secondaryBackground) {
                this.secondaryBackground = secondaryBackground;
            }


            public String getCommentUuid() {
                return commentUuid;
            }

            public void setCommentUuid(String commentUuid) {
                this.commentUuid = commentUuid;
            }

            private String commentUuid;

            /**
             * 是否可以分享 0允许 1禁止
             */
            private int forbidShare=0 ;

            public int getForbidShare() {
                return forbidShare;
            }

            /**
             * Allows sharing only when the int is exactly 0. Because the field starts at 0, a
             * section never given a value can be shared, and any other number, negative ones
             * included, forbids it.
             */
            public boolean canShare() {
                return forbidShare==0?true:false;
            }
            public void setForbidShare(int forbidShare) {
                this.forbidShare = forbidShare;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public boolean isNeedBlueHot() {
                return needBlueHot;
            }

            public void setNeedBlueHot(boolean needBlueHot) {
                this.needBlueHot = needBlueHot;
            }

            public String getNewsNum() {
                return newsNum;
            }

            public void setNewsNum(String newsNum) {
                this.newsNum = newsNum;
            }

            /**
             * Converts the raw string to a boolean: only "1" means English, so null, "0" and other
             * values all read as false.
             */
            public boolean getIsEn() {
                return TextUtils.equals("1", isEn);
            }

            public void setIsEn(String isEn) {
                this.isEn = isEn;
            }

            public boolean isNeedUserInfo() {
                return "1".equals(isNeedUserInfo) ;
            }

            public void setIsNeedUserInfo(String isNeedUserInfo) {
                this.isNeedUserInfo = isNeedUserInfo;
            }

            public String getIsPageUpDown() {
                return isPageUpDown;
            }

            public void setIsPageUpDown(String isPageUpDown) {
                this.isPageUpDown = isPageUpDown;
            }

            /**
             * Falls back to the current lookType when originLookType is empty per
             * StringUtil.isEmpty. For example, originLookType null with lookType "6" returns "6",
             * and originLookType "3" with lookType "6" returns "3".
             */
            public String getOriginLookType() {

                return StringUtil.isEmpty(originLookType)?lookType:originLookType;
            }

            public void setOriginLookType(String originLookType) {
                this.originLookType = originLookType;
            }

            /**
             * An unset int field is 0, and 0 is reported as 1, so paging starts at page 1 without
             * an explicit setter call. Other values, including negatives, pass through unchanged;
             * setPageNum(3) reads back as 3.
             */
            public int getPageNum() {
                return pageNum == 0 ? 1 : pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public String getCategoryType() {
                return categoryType;
            }

            public void setCategoryType(String categoryType) {
                this.categoryType = categoryType;
            }

            public String getNavigationId() {
                return navigationId;
            }

            public void setNavigationId(String navigationId) {
                this.navigationId = navigationId;
            }

            public String getLookTypeJump() {
                return lookTypeJump;
            }

            public void setLookTypeJump(String lookTypeJump) {
                this.lookTypeJump = lookTypeJump;
            }

            public boolean isLastItem() {
                return isLastItem;
            }

            public void setLastItem(boolean lastItem) {
                isLastItem = lastItem;
            }

            public StyleBean getStyle() {
                if(style==null){
                    style = new StyleBean();
                }
                return style;
            }

            public void setStyle(StyleBean style) {
                this.style = style;
            }

            /**
             * Both conditions must hold: the flag must be exactly "1" and nextUrl must be
             * non-empty per StringUtil.isNotEmpty. For example, "1" with nextUrl null gives false,
             * and "0" with a URL also gives false.
             */
            public boolean isShowMore() {
                return TextUtils.equals("1", isShowMore) && StringUtil.isNotEmpty(nextUrl);
            }

            public String getIsShowMore() {
                return isShowMore;
            }

            public void setIsShowMore(String isShowMore) {
                this.isShowMore = isShowMore;
            }

            public boolean isSourceSubject() {
                return isSourceSubject ;
            }

            public void setSourceSubject(boolean sourceSubject) {
                isSourceSubject = sourceSubject;
            }

            public boolean isCustomShowMore() {
                return isCustomShowMore;
            }

            public void setCustomShowMore(boolean customShowMore) {
                isCustomShowMore = customShowMore;
            }

            /**
             * Checks run in a fixed order and the first matching case decides. lookType "4" or
             * "27" returns true before anything else is checked. Otherwise isShowMore() must be
             * true, then isSourceSubject forces true, then a false isCustomShowMore forces false.
             * After that lookType "8" and "3" give false, "101" gives true, and any other lookType
             * depends on nextUrl being non-empty. Every branch returns a literal or a boolean
             * expression, so the boxed result is never null.
             */
            public Boolean needMore() {
                if (TextUtils.equals(getLookType(), "4") || TextUtils.equals(getLookType(), "27")) {
                    return true;
                } else if (!isShowMore()) {
                    return false;
                } else if (isSourceSubject) {
                    return true;
                } else if (!isCustomShowMore) {
                    return false;
                } else if ("8".equals(lookType)) {
                    return false;
                } else if("3".equals(lookType)) {
                    return false;
                } else if ("101".equals(lookType)) {
                    return true;
                } else {
                    return null != nextUrl && !nextUrl.isEmpty();
                }
            }

            /**
             * Returns the same field as getNextUrl, with no check against isShowMore or needMore.
             */
            public String getMoreURL() {
                return nextUrl;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getClientOrder() {
                return clientOrder;
            }

            public void setClientOrder(String clientOrder) {
                this.clientOrder = clientOrder;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getLookType() {
                return lookType;
            }

            public void setLookType(String lookType) {
                this.lookType = lookType;
            }

            public String getMoreType() {
                return moreType;
            }

            public void setMoreType(String moreType) {
                this.moreType = moreType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNextUrl() {
                return nextUrl;
            }

            public void setNextUrl(String nextUrl) {
                this.nextUrl = nextUrl;
            }

            public ArrayList<ContentsBean> getContents() {
                return contents;
            }

            public void setContents(ArrayList<ContentsBean> contents) {
                this.contents = contents;
            }

            /**
             * The view-type key is the raw lookType, not getOriginLookType, so a section whose
             * lookType was changed is laid out by its current value; a null lookType yields a null
             * key.
             */
            @Override
            public String getViewType() {
                return getLookType();
            }

            @Override
            public String getIdentifyId() {
                return getId();
            }

            /**
             * Orders by numeric sort descending, then by numeric lookType descending. For example,
             * sort "5" against "3" gives (5 - 3) * -1 = -2, so the "5" section comes first; with
             * equal sorts, lookType "6" against "3" gives -3. Both values must be numeric strings
             * on both sections, because Integer.valueOf throws NumberFormatException for null or
             * non-numeric text.
             */
            @Override
            public int compareTo(NodeListBean nodeListBean) {
                int sortResult = (Integer.valueOf(this.getSort()) - Integer.valueOf(nodeListBean.getSort())) * -1;
                if (sortResult == 0) {
                    return (Integer.valueOf(this.getLookType()) - Integer.valueOf(nodeListBean.getLookType())) * -1;
                }
                return sortResult;
            }

            public String getRequestByUser() {
                return   "1";
            }

            /**
             * Section-level styling. ContentsBean declares its own StyleBean with the same fields,
             * but the two are distinct classes and cannot be assigned to each other.
             */
            public static class StyleBean implements Serializable {

                private String icon;
                private String moreIcon;
                private String playIcon;
                private String titleColor;
                private String tagColor;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getMoreIcon() {
                    return moreIcon;
                }

                public void setMoreIcon(String moreIcon) {
                    this.moreIcon = moreIcon;
                }

                public String getPlayIcon() {
                    return playIcon;
                }

                public void setPlayIcon(String playIcon) {
                    this.playIcon = playIcon;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                public void setTitleColor(String titleColor) {
                    this.titleColor = titleColor;
                }

                public String getTagColor() {
                    return tagColor;
                }

                public void setTagColor(String tagColor) {
                    this.tagColor = tagColor;
                }
            }

            /**
             * Settings for a video container attached to a section; link_url keeps its underscore
             * name in both the field and its accessors.
             */
            public static class TransparentVideoContainerBean implements Serializable{

                private String clickText;
                private String link_url;
                private String bodySize;
                private OverflowBean overflow;

                public String getClickText() {
                    return clickText;
                }

                public void setClickText(String clickText) {
                    this.clickText = clickText;
                }

                public String getLink_url() {
                    return link_url;
                }

                public void setLink_url(String link_url) {
                    this.link_url = link_url;
                }

                /**
                 * Returns "16:9" when bodySize is empty per StringUtil.isEmpty, so callers always
                 * receive a ratio string; any non-empty value, such as "4:3", is returned as
                 * stored with no format check.
                 */
                public String getBodySize() {
                    return StringUtil.isEmpty(bodySize)? "16:9" : bodySize;
                }

                public void setBodySize(String bodySize) {
                    this.bodySize = bodySize;
                }

                public OverflowBean getOverflow() {
                    return overflow;
                }

                public void setOverflow(OverflowBean overflow) {
                    this.overflow = overflow;
                }

                /**
                 * top and bottom are kept as raw strings; nothing here parses them into numbers.
                 */
                public static class OverflowBean implements Serializable{

                    private String top;
                    private String bottom;

                    public String getTop() {
                        return top;
                    }

                    public void setTop(String top) {
                        this.top = top;
                    }

                    public String getBottom() {
                        return bottom;
                    }

                    public void setBottom(String bottom) {
                        this.bottom = bottom;
                    }
                }
            }


            /**
             * One entry inside a section. getViewType builds a layout key from displayType,
             * columnType and newsType, while many getters build display text (tags, publish time,
             * read count) or supply defaults for empty fields. Several getters mutate state as a
             * side effect, and a few return new empty objects that are not stored.
             */
            public static class ContentsBean implements ViewTypeItem, Serializable {

                private boolean isCustomSourcePersonalDetail;

                /**
                 * Package-private, unlike most fields here, so code in the same package can read
                 * or write it directly without the accessor pair.
                 */
                boolean isCustomBannerLiveType;

                private String appForwardCount;

                private String aiPostCoverUrl;

                /**
                 * 1是 0 否
                 */
                private String allowComment;


                /**
                 * 是否可以分享 0允许 1禁止
                 */
                private String forbidShare = "0" ;


                /**
                 * 列表分享
                 */
                private ShareInfoBean shareInfo;

                /**
                 * A whole NodeListBean nested inside one item; isShortVideoShowSubscribe reads its
                 * subscribe flag and id rather than this item's own fields.
                 */
                private NodeListBean newsChannelVo;

                /**
                 * 投票
                 */
                private NewsSurveyBean newsSurvey;

                public boolean isCustomBannerLiveType() {
                    return isCustomBannerLiveType;
                }

                public void setCustomBannerLiveType(boolean customBannerLiveType) {
                    isCustomBannerLiveType = customBannerLiveType;
                }

                public String getAppForwardCount() {
                    return appForwardCount;
                }

                public void setAppForwardCount(String appForwardCount) {
                    this.appForwardCount = appForwardCount;
                }

                public NewsSurveyBean getNewsSurvey() {
                    return newsSurvey;
                }

                public void setNewsSurvey(NewsSurveyBean newsSurvey) {
                    this.newsSurvey = newsSurvey;
                }

                public boolean isCustomSourcePersonalDetail() {
                    return isCustomSourcePersonalDetail;
                }

                public void setCustomSourcePersonalDetail(boolean customSourcePersonalDetail) {
                    isCustomSourcePersonalDetail = customSourcePersonalDetail;
                }

                public NodeListBean getNewsChannelVo() {
                    return newsChannelVo;
                }

                public void setNewsChannelVo(NodeListBean newsChannelViewBean) {
                    this.newsChannelVo = newsChannelViewBean;
                }

                /**
                 * Child items of the same type, so entries can nest; the getter returns the stored
                 * list as is, null included.
                 */
                private List<ContentsBean> innerContents;

                public String getXxlFloatCountDownTime() {
                    return xxlFloatCountDownTime;
                }

                public void setXxlFloatCountDownTime(String xxlFloatCountDownTime) {
                    this.xxlFloatCountDownTime = xxlFloatCountDownTime;
                }
                /**
                 * Survey data for an item. enabled stays a raw string, and isJoin is a boxed
                 * Integer that is null when absent, so comparing it against an int unboxes it.
                 */
                public static class NewsSurveyBean implements Serializable {

                    private String enabled;
                    private List<NewsSurveyOptionsDTO> newsSurveyOptions;
                    private String questionTitle;
                    private Integer isJoin;

                    public String getEnabled() {
                        return enabled;
                    }

                    public void setEnabled(String enabled) {
                        this.enabled = enabled;
                    }

                    /**
                     * Caps the options at four. With more than four, it returns a subList view of
                     * indexes 0 to 3 that stays backed by the stored list, so changes through it
                     * reach the original; with four or fewer, the stored list itself is returned.
                     */
                    public List<NewsSurveyOptionsDTO> getNewsSurveyOptions() {
                        if(newsSurveyOptions.size()>4){
                            return newsSurveyOptions.subList(0, 4);
                        }
                        return newsSurveyOptions;
                    }

                    public void setNewsSurveyOptions(List<NewsSurveyOptionsDTO> newsSurveyOptions) {
                        this.newsSurveyOptions = newsSurveyOptions;
                    }

                    public String getQuestionTitle() {
                        return questionTitle;
                    }

                    public void setQuestionTitle(String questionTitle) {
                        this.questionTitle = questionTitle;
                    }

                    public Integer getIsJoin() {
                        return isJoin;
                    }

                    public void setIsJoin(Integer isJoin) {
                        this.isJoin = isJoin;
                    }

                    /**
                     * One survey option. Numeric values are boxed Integers that may be null, and
                     * extra holds a JSON string parsed lazily by getExtraBean.
                     */
                    public static class NewsSurveyOptionsDTO  implements Serializable {


                        private Integer id;
                        private String name;
                        private Integer num;
                        private String extra;
                        private Integer optionSupportRate;
                        private Integer isChooseOption;
                        /**
                         * Cache for the parsed extra JSON; it starts null and is filled by
                         * getExtraBean.
                         */
                        private CustomExtraBean customExtraBean;
                        /**
                         * Parses extra with Gson only while the cache is null and extra is
                         * non-empty, then keeps the result. If parsing throws, the method returns
                         * null and leaves the cache empty, so a later call tries again. Once a
                         * parse succeeds, a new value passed to setExtra is not parsed again,
                         * because the cache is no longer null.
                         */
                        public CustomExtraBean getExtraBean() {
                            try{
                                if(StringUtil.isNotEmpty(extra)&&customExtraBean==null){
                                    customExtraBean = new Gson().fromJson(extra,CustomExtraBean.class);
                                }
                                return customExtraBean;
                            }catch (Exception e){
                                return null;
                            }
                        }
                        /**
                         * Target of the Gson parse in getExtraBean. Its fields are package-private
                         * and match the keys color and textColor in the extra JSON.
                         */
                        public static class CustomExtraBean implements Serializable {
                            String color;
                            String textColor;

                            /**
                             * Falls back to "#4389FF" when textColor is null or empty, so callers
                             * always receive a colour string.
                             */
                            public String getTextColor() {
                                if(TextUtils.isEmpty(textColor)){
                                    return "#4389FF";
                                }
                                return textColor;
                            }

                            public void setTextColor(String textColor) {
                                this.textColor = textColor;
                            }

                            /**
                             * Falls back to "#000000" when color is null or empty; any other
                             * stored value is returned without validation.
                             */
                            public String getColor() {
                                if(TextUtils.isEmpty(color)){
                                    return "#000000";
                                }
                                return color;
                            }

                            public void setColor(String color) {
                                this.color = color;
                            }
                        }


                        public Integer getId() {
                            return id;
                        }

                        public void setId(Integer id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public Integer getNum() {
                            return num;
                        }

                        public void setNum(Integer num) {
                            this.num = num;
                        }

                        public String getExtra() {
                            return extra;
                        }

                        public void setExtra(String extra) {
                            this.extra = extra;
                        }

                        public Integer getOptionSupportRate() {
                            return optionSupportRate;
                        }

                        public void setOptionSupportRate(Integer optionSupportRate) {
                            this.optionSupportRate = optionSupportRate;
                        }

                        public Integer getIsChooseOption() {
                            return isChooseOption;
                        }

                        public void setIsChooseOption(Integer isChooseOption) {
                            this.isChooseOption = isChooseOption;
                        }


                    }
                    }

                public String getAllowComment() {
                    return allowComment;
                }

                public void setAllowComment(String allowComment) {
                    this.allowComment = allowComment;
                }

                private String liveTime;

                public String getLiveTime() {
                    return liveTime;
                }

                public void setLiveTime(String liveTime) {
                    this.liveTime = liveTime;
                }
                public String getPvNum() {
                    return pvNum;
                }

                public void setPvNum(String pvNum) {
                    this.pvNum = pvNum;
                }

                private String pvNum;
                private String pvCount;

                public String getPvCount() {
                    return pvCount;
                }

                public void setPvCount(String pvCount) {
                    this.pvCount = pvCount;
                }

                /**
                 * Defaults to true, so an item is treated as refreshable until
                 * setCustomRefresh(false) is called.
                 */
                private boolean isCustomRefresh = true;
                /**
                 * Client-side flag that starts false; it is separate from the server string read
                 * by getIsClientSubscribe.
                 */
                private boolean isCustomSubscribedStatus = false; // 是否自定义订阅状态
                private String customFileName;
                //在直播的头部，和正文是否可见
                private boolean isHideLiveTopLine;

                public String getCustomFileName() {
                    return customFileName;
                }

                public void setCustomFileName(String customFileName) {
                    this.customFileName = customFileName;
                }

                public boolean isCustomSubscribedStatus() { return isCustomSubscribedStatus; }

                public void setCustomSubscribedStatus(boolean isCustomSubscribedStatus) { this.isCustomSubscribedStatus = isCustomSubscribedStatus; }


                public boolean isCustomRefresh() {
                    return isCustomRefresh;
                }

                public void setCustomRefresh(boolean customRefresh) {
                    isCustomRefresh = customRefresh;
                }

                /**
                 * Defaults to true, so an underline is drawn unless setHaveDisplayUnderline(false)
                 * is called.
                 */
                private boolean isHaveDisplayUnderline = true;
                /**
                 * 下一条标题
                 */
                private String nextTitle;

                private String sharePlayTimeRange;
                private String pageSource;
                private String nextUrl;

                private String isClientSubscribe;


                public String getNextTitle() {
                    return nextTitle;
                }

                public void setNextTitle(String nextTitle) {
                    this.nextTitle = nextTitle;
                }

                public boolean isHaveDisplayUnderline() {
                    return isHaveDisplayUnderline;
                }

                public void setHaveDisplayUnderline(boolean haveDisplayUnderline) {
                    isHaveDisplayUnderline = haveDisplayUnderline;
                }

                public String getSharePlayTimeRange() {
                    return sharePlayTimeRange;
                }

                public void setSharePlayTimeRange(String sharePlayTimeRange) {
                    this.sharePlayTimeRange = sharePlayTimeRange;
                }

                public String getPageSource() {
                    return pageSource;
                }

                public void setPageSource(String pageSource) {
                    this.pageSource = pageSource;
                }


                /**
                 * Boolean view of the raw flag, true only for "1"; null or "0" read as false.
                 */
                public boolean getIsClientSubscribe() {
                    return TextUtils.equals("1", isClientSubscribe);
                }

                public void setIsClientSubscribe(String isClientSubscribe) {
                    this.isClientSubscribe = isClientSubscribe;
                }

                /**
                 * Requires the item's subscribe flag to be "1" and channelId to be non-empty and
                 * not "0". For example, flag "1" with channelId "0" gives false, and flag "1" with
                 * channelId "12" gives true.
                 */
                public boolean isShowSubscribe() {
                    return getIsClientSubscribe()&&StringUtil.isNotEmpty(getChannelId()) && !TextUtils.equals("0",getChannelId());
                }

                /**
                 * Reads the nested newsChannelVo instead of this item: a null newsChannelVo gives
                 * false, and otherwise its flag must be "1" and its id must be non-empty and not
                 * "0".
                 */
                public boolean isShortVideoShowSubscribe() {
                    return null != newsChannelVo && newsChannelVo.isClientSubscribe()&&StringUtil.isNotEmpty(newsChannelVo.getId()) && !TextUtils.equals("0",newsChannelVo.getId());
                }

                private boolean isShowSubscribe;

                public void setShowSubscribe(boolean showSubscribe) {
                    isShowSubscribe = showSubscribe;
                }

                private boolean isLoadSubscribe;

                public boolean isLoadSubscribe() {
                    return isLoadSubscribe;
                }

                public void setLoadSubscribe(boolean loadSubscribe) {
                    isLoadSubscribe = loadSubscribe;
                }

                /**
                 * 宽高比例字段,没有就是16:9
                 */
                private String whRatio;

                /**
                 * 广播id
                 */
                private String broadcastId;

                /**
                 * Both ids start as the empty string instead of null, so callers get "" until they
                 * are set, unless a setter stores null explicitly.
                 */
                private String newsChannelId = "";  // 频道id
                private String tvChannelId = "";// 电视频道id
                private String customParentLookType;
                private String customParentOriginLookType;
                /**
                 * Starts at -1, a value below any valid list index, so a value of 0 or more means
                 * a position has been recorded.
                 */
                private int looktvRankPlayPosition = -1;

                /**
                 * Returns "16:9" when whRatio is empty per StringUtil.isEmpty; any non-empty value
                 * is returned unchanged without a format check.
                 */
                public String getWhRatio() {
                    return StringUtil.isEmpty(whRatio) ? "16:9" : whRatio;
                }

                public void setWhRatio(String whRatio) {
                    this.whRatio = whRatio;
                }

                public String getBroadcastId() {
                    return broadcastId;
                }

                public void setBroadcastId(String broadcastId) {
                    this.broadcastId = broadcastId;
                }

                public String getNewsChannelId() {
                    return newsChannelId;
                }

                public void setNewsChannelId(String newsChannelId) {
                    this.newsChannelId = newsChannelId;
                }

                public int getLooktvRankPlayPosition() {
                    return looktvRankPlayPosition;
                }

                public void setLooktvRankPlayPosition(int looktvRankPlayPosition) {
                    this.looktvRankPlayPosition = looktvRankPlayPosition;
                }

                public String getAiPostCoverUrl() {
                    return aiPostCoverUrl;
                }

                public void setAiPostCoverUrl(String aiPostCoverUrl) {
                    this.aiPostCoverUrl = aiPostCoverUrl;
                }

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                private String originDisplayType;

                public String getOriginDisplayType() {
                    return originDisplayType;
                }

                public void setOriginDisplayType(String originDisplayType) {
                    this.originDisplayType = originDisplayType;
                }

                private String contentAudioDuration;

                /**
                 * Returns "0" for null or empty, so numeric parsing by callers never receives an
                 * empty string from this getter.
                 */
                public String getContentAudioDuration() {
                    if (TextUtils.isEmpty(contentAudioDuration)) {
                        return "0";
                    }
                    return contentAudioDuration;
                }

                public void setContentAudioDuration(String contentAudioDuration) {
                    this.contentAudioDuration = contentAudioDuration;
                }

                public void setCustomIsPureImageLayout(String customIsPureImageLayout) {
                    this.customIsPureImageLayout = customIsPureImageLayout;
                }

                /**
                 * Starts at "0"; isOpenPureImageLayout treats only the exact value "1" as on.
                 */
                private String customIsPureImageLayout = "0";

                public String getForbidShare() {
                    return forbidShare;
                }

                /**
                 * Allowed only when forbidShare is exactly "0". The field starts at "0", so
                 * sharing is allowed by default, while null, "1" or other text forbids it.
                 */
                public boolean canShare() {
                    return "0".equals(forbidShare);
                }

                public void setForbidShare(String forbidShare) {
                    this.forbidShare = forbidShare;
                }

                public int getNewsSort() {
                    return newsSort;
                }

                private String customVid;

                public String getCustomVid() {
                    return customVid;
                }

                public void setCustomVid(String customVid) {
                    this.customVid = customVid;
                }

                public void setNewsSort(int newsSort) {
                    this.newsSort = newsSort;
                }

                private int newsSort;
                private String titleBoldEnabled;//0:标题不加粗  1:标题加粗

                public String getTitleBoldEnabled() {
                    return titleBoldEnabled;
                }

                public void setTitleBoldEnabled(String titleBoldEnabled) {
                    this.titleBoldEnabled = titleBoldEnabled;
                }

                /**
                 * 是否显示来源
                 */
                private boolean showSource = true;

                /**
                 * Defaults to true, so the source is shown unless setShowSource(false) is called.
                 */
                public boolean isShowSource() {
                    return showSource;
                }

                public void setShowSource(boolean showSource) {
                    this.showSource = showSource;
                }

                /**
                 * 是否是英文
                 * 1 理解为true 0理解为false
                 */
                private String isEn;

                /**
                 * Same rule as the section-level flag: only "1" means English. getPublishTime,
                 * getPv and isShowCommentCount read this flag to switch their output.
                 */
                public boolean getIsEn() {
                    return TextUtils.equals("1", isEn);
                }

                public void setIsEn(String isEn) {
                    this.isEn = isEn;
                }

                private String isVr;

                public String getIsVr() {
                    return isVr;
                }

                public void setIsVr(String isVr) {
                    this.isVr = isVr;
                }

                /**
                 * 是否开启纯图布局,customIsPureImageLayout 0 不是 1是
                 */
                public boolean isOpenPureImageLayout(Context context) {
                    // Three conditions must all hold: the context must resolve through
                    // ViewUtils.findActivity to a MainActivity, customIsPureImageLayout must be
                    // "1", and the parent lookType or parent origin lookType must be "6" or "3".
                    // For example, in MainActivity with flag "1", parent lookType "8" and parent
                    // origin lookType "3", the result is true; in any other activity it is false.
                    Activity activity = ViewUtils.findActivity(context);
                    if(activity!=null&&  activity instanceof MainActivity
                            &&StringUtil.isNotEmpty(customIsPureImageLayout)&&TextUtils.equals("1",customIsPureImageLayout)){
                        return  TextUtils.equals("6", customParentLookType) || TextUtils.equals("3", customParentLookType) ||
                                TextUtils.equals("6", customParentOriginLookType) || TextUtils.equals("3", customParentOriginLookType);
                    }
                    return false;
                }

                /**
                 * Package-private raw flag; isCustomIsProhibit passes it, together with navId, to
                 * NewsListNightUtils rather than returning it directly.
                 */
                boolean isCustomIsProhibit;

                /**
                 * The result comes from NewsListNightUtils.isCustomIsProhibit using this flag and
                 * navId, so two items with the same flag can give different answers when their
                 * navId differs.
                 */
                public boolean isCustomIsProhibit() {
                    return NewsListNightUtils.isCustomIsProhibit(this.isCustomIsProhibit,navId);
                }

                public void setCustomIsProhibit(boolean customIsProhibit) {
                    isCustomIsProhibit = customIsProhibit;
                }

                private int customTagLayoutWidth;

                public int getCustomTagLayoutWidth() {
                    return customTagLayoutWidth;
                }

                public void setCustomTagLayoutWidth(int customTagLayoutWidth) {
                    this.customTagLayoutWidth = customTagLayoutWidth;
                }

                /**
                 * 列表id
                 */
                private String navId;
                /**
                 * Not created lazily, unlike NodeListBean.getStyle, so getStyle may return null;
                 * getTagsColor checks for that before reading the tag colour.
                 */
                private StyleBean style;

                public String getNavId() {
                    return navId;
                }

                public void setNavId(String navId) {
                    this.navId = navId;
                }

                public StyleBean getStyle() {
                    return style;
                }

                public void setStyle(StyleBean style) {
                    this.style = style;
                }

                public String getHotPraiseNum() {
                    return hotPraiseNum;
                }

                public void setHotPraiseNum(String hotPraiseNum) {
                    this.hotPraiseNum = hotPraiseNum;
                }

                public boolean isPraiseLike() {
                    return isPraiseLike;
                }

                public void setPraiseLike(boolean praiseLike) {
                    isPraiseLike = praiseLike;
                }

                public String getHeatValue() {
                    return heatValue;
                }

                public void setHeatValue(String heatValue) {
                    this.heatValue = heatValue;
                }

                public String getHeatUpAndDown() {
                    return heatUpAndDown;
                }

                public void setHeatUpAndDown(String heatUpAndDown) {
                    this.heatUpAndDown = heatUpAndDown;
                }

                public boolean isLoadLike() {
                    return isLoadLike;
                }

                public void setLoadLike(boolean loadLike) {
                    isLoadLike = loadLike;
                }

                public String getPraiseStatus() {
                    return praiseStatus;
                }

                public void setPraiseStatus(String praiseStatus) {
                    this.praiseStatus = praiseStatus;
                }

                public String getFollowStatus() {
                    return followStatus;
                }

                public void setFollowStatus(String followStatus) {
                    this.followStatus = followStatus;
                }

                /**
                 * 是否 付费 (1:付费 0:免费)
                 */
                private String isVip;

                public String getIsVip() {
                    return isVip;
                }

                public void setIsVip(String isVip) {
                    this.isVip = isVip;
                }

                /**
                 * 标签颜色，为空时取样式里的标签颜色
                 */
                private String tagsColor;
                /**
                 * Display defaults: more-link hidden, large layout on, tag shown and not the last
                 * item, until the matching setters change them.
                 */
                private boolean isShowMore = false;
                private boolean isLarge = true;
                private boolean isShowTag = true;

                private boolean isLastItem = false;

                /**
                 * Falls back to the style's tag colour only when tagsColor is empty and a style is
                 * present. For example, tagsColor "" with a style whose tagColor is "#F00" gives
                 * "#F00"; with no style, the stored "" is returned.
                 */
                public String getTagsColor() {
                    if (TextUtils.isEmpty(tagsColor) && getStyle() != null) {
                        return getStyle().getTagColor();
                    }
                    return tagsColor;
                }

                public void setTagsColor(String tagsColor) {
                    this.tagsColor = tagsColor;
                }

                public boolean isShowTag() {
                    return isShowTag;
                }

                public void setShowTag(boolean showTag) {
                    isShowTag = showTag;
                }

                public boolean isLarge() {
                    return isLarge;
                }

                public void setLarge(boolean large) {
                    isLarge = large;
                }

                public boolean isLastItem() {
                    return isLastItem;
                }

                public void setLastItem(boolean lastItem) {
                    isLastItem = lastItem;
                }

                public boolean isShowMore() {
                    return isShowMore;
                }

                public void setShowMore(boolean showMore) {
                    isShowMore = showMore;
                }


                private String bgColor;
                private String iconUrl;

                public String getBgColor() {
                    return bgColor;
                }

                public void setBgColor(String bgColor) {
                    this.bgColor = bgColor;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }


                private String channelId;


                public String getTvChannelId() {
                    return tvChannelId;
                }

                public void setTvChannelId(String tvChannelId) {
                    this.tvChannelId = tvChannelId;
                }

                /**
                 * 是否显示时间
                 */
                private boolean isShowTime = false;
                /**
                 * 是否显示pv
                 */
                private boolean isShowPv = false;
                // 评论数
                private String commentCount;

                public boolean isShowTime() {
                    return isShowTime;
                }

                public void setShowTime(boolean showTime) {
                    isShowTime = showTime;
                }

                public boolean isShowPv() {
                    return isShowPv;
                }

                public void setShowPv(boolean showPv) {
                    isShowPv = showPv;
                }

                public String getCommentCount() {
                    return commentCount;
                }

                /**
                 * Appends the suffix 评 to the raw count, so "12" becomes "12评"; string
                 * concatenation renders a null count as "null" followed by the suffix.
                 */
                public String getCommentCountStr() {
                    return getCommentCount() + "评";
                }

                public void setCommentCount(String commentCount) {
                    this.commentCount = commentCount;
                }

                /**
                 * All checks must pass: commentCount non-empty and not "0", the count switch on in
                 * ConfigBeanManager, ServiceAgrUtils not in pre-model, and the item not English.
                 * For example, "12" on an English item gives false.
                 */
                public boolean isShowCommentCount() {
                    return StringUtil.isNotEmpty(commentCount) && !TextUtils.equals("0", commentCount)
                            && ConfigBeanManager.getInstance().isShowCommentNum()
                            && !ServiceAgrUtils.INSTANCE.isPreModel() && !TextUtils.equals("1", isEn);
                }

                private String moreId;
                private String moreName;
                private boolean isFirst;
                private String thumbnailWidth;
                private String thumbnailHeight;
                private boolean isRecomment;
                private String listShowTime;
                private List<String> coverPic;
                private List<TalkWords> talkWords;
                private String belongName;
                private String belongId;
                private String htmlText;

                public String getMoreId() {
                    return moreId;
                }

                public void setMoreId(String moreId) {
                    this.moreId = moreId;
                }

                public String getMoreName() {
                    return moreName;
                }

                public void setMoreName(String moreName) {
                    this.moreName = moreName;
                }

                public String getNextUrl() {
                    return nextUrl;
                }

                public void setNextUrl(String nextUrl) {
                    this.nextUrl = nextUrl;
                }

                public boolean isFirst() {
                    return isFirst;
                }

                public void setFirst(boolean first) {
                    isFirst = first;
                }

                public boolean isRecomment() {
                    return isRecomment;
                }

                public void setRecomment(boolean recomment) {
                    isRecomment = recomment;
                }

                /**
                 * Parses the stored string and returns 0 when parsing throws, so "640" gives 640,
                 * while null or "640px" gives 0. getThumbnailHeight follows the same rule.
                 */
                public int getThumbnailWidth() {
                    try {
                        return Integer.parseInt(thumbnailWidth);
                    } catch (Exception e) {
                        return 0;
                    }
                }

                public void setThumbnailWidth(String thumbnailWidth) {
                    this.thumbnailWidth = thumbnailWidth;
                }

                public int getThumbnailHeight() {
                    try {
                        return Integer.parseInt(thumbnailHeight);
                    } catch (Exception e) {
                        return 0;
                    }
                }

                public void setThumbnailHeight(String thumbnailHeight) {
                    this.thumbnailHeight = thumbnailHeight;
                }

                public String getListShowTime() {
                    return listShowTime;
                }

                public void setListShowTime(String listShowTime) {
                    this.listShowTime = listShowTime;
                }

                public List<String> getCoverPic() {
                    return coverPic;
                }

                public void setCoverPic(List<String> coverPic) {
                    this.coverPic = coverPic;
                }

                public List<TalkWords> getTalkWords() {
                    return talkWords;
                }

                public void setTalkWords(List<TalkWords> talkWords) {
                    this.talkWords = talkWords;
                }

                public String getBelongName() {
                    return belongName;
                }

                public void setBelongName(String belongName) {
                    this.belongName = belongName;
                }

                public String getBelongId() {
                    return belongId;
                }

                public void setBelongId(String belongId) {
                    this.belongId = belongId;
                }

                public String getHtmlText() {
                    return htmlText;
                }

                public void setHtmlText(String htmlText) {
                    this.htmlText = htmlText;
                }


                private String desc;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                private String contentAudioUrl;

                public String getContentAudioUrl() {
                    return contentAudioUrl;
                }

                public void setContentAudioUrl(String contentAudioUrl) {
                    this.contentAudioUrl = contentAudioUrl;
                }

                /**
                 * The static PlayAudioUtils.showAudioTools switch gates this check: when it is off
                 * the result is false for every item; when it is on, the result is true only for a
                 * non-empty contentAudioUrl.
                 */
                public boolean hasContentAudioUrl() {
                    return PlayAudioUtils.showAudioTools?!TextUtils.isEmpty(contentAudioUrl):false;
                }

                public String getAudioStatus() {
                    return audioStatus;
                }

                public void setAudioStatus(String audioStatus) {
                    this.audioStatus = audioStatus;
                }

                private String audioStatus;

                /**
                 * Defaults to CztvHttpRequest.SITE_ID, so items that never receive a siteId report
                 * that constant instead of null.
                 */
                private String siteId = CztvHttpRequest.SITE_ID;

                public String getSiteId() {
                    return siteId;
                }

                public void setSiteId(String siteId) {
                    this.siteId = siteId;
                }

                private String commentUuid;

                public String getCommentUuid() {
                    return commentUuid;
                }

                public void setCommentUuid(String commentUuid) {
                    this.commentUuid = commentUuid;
                }

                private String nodeCommentUuid;
                private String nodeId;
                private String nodeName;

                public String getNodeCommentUuid() {
                    return nodeCommentUuid;
                }

                public void setNodeCommentUuid(String nodeCommentUuid) {
                    this.nodeCommentUuid = nodeCommentUuid;
                }

                public String getNodeId() {
                    return nodeId;
                }

                public void setNodeId(String nodeId) {
                    this.nodeId = nodeId;
                }

                public String getNodeName() {
                    return nodeName;
                }

                public void setNodeName(String nodeName) {
                    this.nodeName = nodeName;
                }

                private TopicDiscussEntity.DataDTO subjectDiscussionVo;

                public TopicDiscussEntity.DataDTO getSubjectDiscussionVo() {
                    return subjectDiscussionVo;
                }

                public void setSubjectDiscussionVo(TopicDiscussEntity.DataDTO subjectDiscussionVo) {
                    this.subjectDiscussionVo = subjectDiscussionVo;
                }

                /**
                 * @param limitLength 一行可以显示多少字
                 */
                public String getTagAndPublishTime(int limitLength) {
                    // Adds tags greedily, each followed by a space, while the built length plus
                    // the next tag's length stays within limitLength; empty tags are skipped. The
                    // check counts spaces already added but not the one about to be appended, so
                    // the text can reach limitLength plus one trailing space.
                    StringBuilder resultString = new StringBuilder();
                    if (newsTags != null) {
                        for (int i = 0; i < newsTags.size(); i++) {
                            NewsTagsBean itemTagtitle = newsTags.get(i);
                            if (!itemTagtitle.getTag().isEmpty()) {
                                // Example with limitLength 6 and tags "ab", "cd", "efg": "ab " has
                                // length 3, then 3 + 2 = 5 fits to give "ab cd " of length 6, then
                                // 6 + 3 = 9 overflows.
                                if (resultString.length() + itemTagtitle.getTag().length() <= limitLength) {
                                    //一行显示的过程中，没超过
                                    resultString.append(itemTagtitle.getTag()).append(" ");
                                } else {
                                    //多加了一个,返回至初始状态
                                    resultString =new StringBuilder();
                                    // On the first tag that overflows, every tag collected so far
                                    // is dropped, not only the last one, so the example above ends
                                    // with the publish time alone.
                                    break;
                                }
                            }
                        }
                    }
                    // The publish time is appended in every case, with tags or without;
                    // getPublishTime may reformat it for English items.
                    resultString.append(getPublishTime());
                    return resultString.toString();
                }
                /**
                 * @param limitLength 一行可以显示多少字
                 */
                public String getTagAndPublishTimeWithLine(int limitLength) {
                    // Same greedy fitting and reset-on-overflow as getTagAndPublishTime; a null or
                    // empty tag list leaves only the publish time.
                    StringBuilder resultString = new StringBuilder();
                    if (newsTags != null&& newsTags.size()>0) {
                        for (NewsTagsBean newsTag : newsTags) {
                            if (!newsTag.getTag().isEmpty()) {
                                if (resultString.length() + newsTag.getTag().length() <= limitLength) {
                                    //一行显示的过程中，没超过
                                    resultString.append(newsTag.getTag()).append(" ");
                                } else {
                                    //多加了一个,返回至初始状态
                                    resultString =new StringBuilder();
                                    break;
                                }
                            }
                        }
                        // The separator is added only when some tags survived, so limitLength 10
                        // with the single tag "ab" gives "ab | " followed by the time, while an
                        // overflow or all-empty tags give the time alone.
                        if(resultString.length()>0){
                            resultString.append("| ");
                        }
                    }

                    resultString.append(getPublishTime());
                    return resultString.toString();
                }

                /**
                 * 第一个标签，后面还有标签时补一个空格
                 */
                public String getTags() {
                    // Uses only the first tag. A trailing space is added whenever the list has
                    // more than one entry, even if the first tag is empty: ["news"] gives "news",
                    // and ["", "x"] gives a single space.
                    StringBuilder resultString = new StringBuilder();
                    if (newsTags != null && newsTags.size() > 0) {
                        NewsTagsBean firstTag = newsTags.get(0);
                        if (!TextUtils.isEmpty(firstTag.getTag())) {
                            resultString.append(firstTag.getTag());
                        }
                        if (newsTags.size() - 1 != 0) {
                            resultString.append(" ");
                        }
                    }
                    return resultString.toString();
                }

                public String getTagString() {
                    // Joins every tag, each followed by a space, with no length limit and no
                    // skipping of empty tags; a null list gives "".
                    StringBuilder resultString = new StringBuilder();
                    if (newsTags != null) {
                        for (NewsTagsBean newsTag : newsTags) {
                            resultString.append(newsTag.getTag()).append(" ");
                        }
                    }
                    return resultString.toString();
                }


                /**
                 * Returns the first video, or a new empty VideosBean when there are none; that
                 * fallback is not stored, so changes made to it are lost.
                 */
                public VideosBean getVideos() {
                    if(videos!=null&&videos.size()>0){
                        return videos.get(0);
                    }
                    return new VideosBean();
                }

                /**
                 * True when at least one video is present; handlerBeiGaoFengDisplayType uses it to
                 * split SNAP_SHOT items between the multi-image and the video layout.
                 */
                public boolean videoNews() {
                    return videos != null && videos.size() > 0;
                }
                /**
                 * Positions at or past the end of the list, or a missing list, give a new unstored
                 * VideosBean; position is expected to be zero or more.
                 */
                public VideosBean getVideos(int position) {
                    if(videos!=null&&videos.size()>0&&position<videos.size()){
                        return videos.get(position);
                    }
                    return new  VideosBean();
                }
                public List<VideosBean> getAllVideos() {
                    return videos;
                }

                /**
                 * Calls getVideos() up to three times and reads the formatted duration, not the
                 * raw one. With no videos, the fallback bean has an empty duration and a null
                 * videoPath, so the result is false; a first video with duration "0" and an empty
                 * videoPath also gives false.
                 */
                public boolean hasVideoPath(){
                    return !TextUtils.isEmpty(getVideos().getDuration())||(getVideos().getVideoPath()!=null&&getVideos().getVideoPath().size()>0);
                }

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                private String contId;

                public String getContId() {
                    return contId;
                }

                public void setContId(String contId) {
                    this.contId = contId;
                }

                private String commentStream;

                public String getCommentStream() {
                    return commentStream;
                }

                public void setCommentStream(String commentStream) {
                    this.commentStream = commentStream;
                }

                //                1是开启 0是关闭
                private int danmaKuSwitchFlag = 1;
                private String barrage;

                public int getDanmaKuSwitchFlag() {
                    return danmaKuSwitchFlag;
                }

                public void setDanmaKuSwitchFlag(int danmaKuSwitchFlag) {
                    this.danmaKuSwitchFlag = danmaKuSwitchFlag;
                }

                public String getBarrage() {
                    return barrage;
                }

                public void setBarrage(String barrage) {
                    this.barrage = barrage;
                }


                private String pubId;
                /**
                 * Capitalised field name, used as it stands; any field-name-based JSON mapping
                 * would expect the key PubId2, so renaming the field changes which key it reads.
                 */
                private String PubId2;

                public String getPubId() {
                    return pubId;
                }

                public void setPubId(String pubId) {
                    this.pubId = pubId;
                }

                public String getPubId2() {
                    return PubId2;
                }

                public void setPubId2(String pubId2) {
                    this.PubId2 = pubId2;
                }

                private String praiseIcon;

                /**
                 * When praiseIcon is empty, writes "1" back into the field, so getPraiseIcon
                 * afterwards returns "1" rather than null or "". Mapping: "1" gives SHORT_VIDEO0,
                 * "2" gives SHORT_VIDEO2, "3" gives SHORT_VIDEO3, "4" gives SHORT_VIDEO1, and any
                 * other value falls back to SHORT_VIDEO0.
                 */
                public DoGoodTypeUtils.DoGoodType getPraiseType() {
                    if (TextUtils.isEmpty(this.praiseIcon)) {
                        this.praiseIcon = "1";
                    }
                    switch (this.praiseIcon) {
                        case "1":{
                            return DoGoodTypeUtils.DoGoodType.SHORT_VIDEO0;
                        }
                        case "2":{
                            return DoGoodTypeUtils.DoGoodType.SHORT_VIDEO2;
                        }
                        case "3":{
                            return DoGoodTypeUtils.DoGoodType.SHORT_VIDEO3;
                        }
                        case "4":{
                            return DoGoodTypeUtils.DoGoodType.SHORT_VIDEO1;
                        }
                        default:{
                            return DoGoodTypeUtils.DoGoodType.SHORT_VIDEO0;
                        }
                    }
                }

                /**
                 * Same write-back of "1" as getPraiseType, but maps to the list set: "1" gives
                 * LIST_GOODX, "2" gives LIST_GOODJ, "3" gives LIST_GOODZ, "4" gives LIST_GOODH,
                 * and anything else gives LIST_GOODX.
                 */
                public DoGoodTypeUtils.DoGoodType getPraiseTypeForList() {
                    if (TextUtils.isEmpty(this.praiseIcon)) {
                        this.praiseIcon = "1";
                    }
                    switch (this.praiseIcon) {
                        case "1":{
                            return DoGoodTypeUtils.DoGoodType.LIST_GOODX;
                        }
                        case "2":{
                            return DoGoodTypeUtils.DoGoodType.LIST_GOODJ;
                        }
                        case "3":{
                            return DoGoodTypeUtils.DoGoodType.LIST_GOODZ;
                        }
                        case "4":{
                            return DoGoodTypeUtils.DoGoodType.LIST_GOODH;
                        }
                        default:{
                            return DoGoodTypeUtils.DoGoodType.LIST_GOODX;
                        }
                    }
                }

                public void setPraiseIcon(String praiseIcon) {
                    this.praiseIcon = praiseIcon;
                }

                public String getPraiseIcon() {
                    return praiseIcon;
                }

                private String followStatus;

                /**
                 * 热度，点赞数共用的
                 */
                private String hotPraiseNum;

                /**
                 * 是点赞还是热度
                 */
                private boolean isPraiseLike;

                private String heatValue;

                /**
                 * 上下标
                 */
                private String heatUpAndDown;

                private boolean isLoadLike;
                /**
                 * 0：未点赞，1：已点赞
                 */
                private String praiseStatus;

                private List<ImagesBean> images;

                /**
                 * These three fields are package-private, so code in the same package can set them
                 * directly without the setters.
                 */
                List<liveKeyCommentsListsBean> liveKeyCommentsLists;
                String liveKeyCommentsEnabled;
                String xxlFloatCountDownTime;

                /**
                 * Because && short-circuits, the comment list and the videos are read only once
                 * the flag is "1"; from then on the list must be non-empty and the first video's
                 * status must not be "2". VideosBean.getLiveStatus reports a stored "0" as "1", so
                 * "0" passes that last check.
                 */
                public boolean getLiveKeyCommentsEnabled() {
                    return "1".equals(this.liveKeyCommentsEnabled) && !liveKeyCommentsLists.isEmpty() && !"2".equals(getAllVideos().get(0).getLiveStatus());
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

                /**
                 * Lower-case class name used as it stands; each entry pairs a title with a
                 * timePointAt string that is kept raw.
                 */
                public static class liveKeyCommentsListsBean implements Serializable {
                    private String timePointAt;
                    private String title;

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

                public String getCustomSourceDisplayType() {
                    return customSourceDisplayType;
                }

                public void setCustomSourceDisplayType(String customSourceDisplayType) {
                    this.customSourceDisplayType = customSourceDisplayType;
                }

                private String customSourceDisplayType;

                public String getCustomParentOriginLookType() {
                    return customParentOriginLookType;
                }

                public void setCustomParentOriginLookType(String customParentOriginLookType) {
                    this.customParentOriginLookType = customParentOriginLookType;
                }

                public String getCustomIsPureImageLayout() {
                    return customIsPureImageLayout;
                }

                public String getCustomParentLookType() {
                    return customParentLookType;
                }

                public void setCustomParentLookType(String customParentLookType) {
                    this.customParentLookType = customParentLookType;
                }


                /**
                 * 隐藏详情底部的线
                 */
                private boolean isHideBottomThinLine;

                public boolean isHideBottomThinLine() {
                    return isHideBottomThinLine;
                }

                public void setHideBottomThinLine(boolean isHideBottomThinLine) {
                    this.isHideBottomThinLine = isHideBottomThinLine;
                }

                public boolean isHideLiveTopLine() {
                    return isHideLiveTopLine;
                }

                public void setHideLiveTopLine(boolean isHideLiveTopLine) {
                    this.isHideLiveTopLine = isHideLiveTopLine;
                }

                /**
                 * Item-level styling; getTagsColor reads its tagColor when the item's own
                 * tagsColor is empty.
                 */
                public static class StyleBean implements Serializable {

                    private String icon;
                    private String moreIcon;
                    private String playIcon;
                    private String titleColor;
                    private String tagColor;

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getMoreIcon() {
                        return moreIcon;
                    }

                    public void setMoreIcon(String moreIcon) {
                        this.moreIcon = moreIcon;
                    }

                    public String getPlayIcon() {
                        return playIcon;
                    }

                    public void setPlayIcon(String playIcon) {
                        this.playIcon = playIcon;
                    }

                    public String getTitleColor() {
                        return titleColor;
                    }

                    public void setTitleColor(String titleColor) {
                        this.titleColor = titleColor;
                    }

                    public String getTagColor() {
                        return tagColor;
                    }

                    public void setTagColor(String tagColor) {
                        this.tagColor = tagColor;
                    }
                }

                /**
                 * Wraps a single tag string, which may be null; the tag helpers above call isEmpty
                 * or append it directly without converting it.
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

                public static class AudioBean implements Serializable {

                    private String title;
                    private String url;

                    private String duration;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getDuration() {
                        // When empty, writes "0" back into duration, so later reads and
                        // serialization carry "0" instead of null.
                        if(TextUtils.isEmpty(duration)){
                            duration = "0";
                        }
                        return duration;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }


                private List<AudioBean> audios;

                public List<AudioBean> getAudios() {
                    return audios;
                }

                public void setAudios(List<AudioBean> audios) {
                    this.audios = audios;
                }

                /**
                 * 支持 禁赞 0,1
                 */
                private String forbidPraising;

                public String getForbidPraising() {
                    return forbidPraising;
                }

                public void setForbidPraising(String forbidPraising) {
                    this.forbidPraising = forbidPraising;
                }
                /**
                 * Forbidden only for the exact string "1"; null, "0" and other values allow
                 * praising.
                 */
                public boolean isForbidPraising() {
                    return TextUtils.equals("1", forbidPraising);
                }
                /**
                 * 我的收藏 添加链接，删除链接，是否收藏
                 */
                private String addFavoriteUrl;
                private String isFavorited;
                private String deleteFavoriteUrl;

                public String getAddFavoriteUrl() {
                    return addFavoriteUrl;
                }

                public void setAddFavoriteUrl(String addFavoriteUrl) {
                    this.addFavoriteUrl = addFavoriteUrl;
                }

                /**
                 * Returns "0" for null or empty, so callers comparing against "1" need no null
                 * check.
                 */
                public String getIsFavorited() {
                    if (TextUtils.isEmpty(isFavorited)) {
                        return "0";
                    }
                    return isFavorited;
                }

                public void setIsFavorited(String isFavorited) {
                    this.isFavorited = isFavorited;
                }

                public String getDeleteFavoriteUrl() {
                    return deleteFavoriteUrl;
                }

                public void setDeleteFavoriteUrl(String deleteFavoriteUrl) {
                    this.deleteFavoriteUrl = deleteFavoriteUrl;
                }

                /**
                 * Starts at "0", which matches neither "9" nor "10" in getViewType, so an item
                 * keeps the DISPLAY prefix until another column type is set.
                 */
                private String columnType = "0";

                /**
                 * Returns a new empty NodeListBean.ShareInfoBean when none is stored, without
                 * keeping it, so edits to that fallback are lost; DataBean.getShareInfoVo, by
                 * contrast, stores its default.
                 */
                public ShareInfoBean getShareInfo() {
                    if(shareInfo==null){
                        return new ShareInfoBean();
                    }
                    return shareInfo;
                }

                public void setShareInfo(ShareInfoBean shareInfo) {
                    this.shareInfo = shareInfo;
                }

                public String getColumnType() {
                    return columnType;
                }

                public void setColumnType(String columnType) {
                    this.columnType = columnType;
                }


                private String author;

                public String getAuthor() {
                    return author;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public String getChannelId() {
                    return channelId;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                private String channelLogo;

                public String getChannelLogo() {
                    return channelLogo;
                }

                public void setChannelLogo(String channelLogo) {
                    this.channelLogo = channelLogo;
                }

                private String channelName;

                public String getChannelName() {
                    return channelName;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                private String comments;

                public String getComments() {
                    return comments;
                }

                public void setComments(String comments) {
                    this.comments = comments;
                }

                private String displayType;

                /**
                 * displayType "17" is replaced by a layout chosen from newsType. Otherwise, a
                 * personal-detail item with any displayType except "11" reports
                 * CUSTOM_PERSONAL_BIG_IMG. For example, "5" with the flag set gives
                 * CUSTOM_PERSONAL_BIG_IMG, while "11" with the flag set stays "11".
                 */
                public String getDisplayType() {
                    if (TextUtils.equals("17", this.displayType)) {
                        return handlerBeiGaoFengDisplayType();
                    } else if(isCustomSourcePersonalDetail&&!TextUtils.equals("17", this.displayType)&&!TextUtils.equals("11", this.displayType)){
                        return "CUSTOM_PERSONAL_BIG_IMG";
                    }
                    return this.displayType;
                }

                public void setDisplayType(String displayType) {
                    this.displayType = displayType;
                }


                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                private String newsDetailUrl;

                public String getNewsDetailUrl() {
                    return newsDetailUrl;
                }

                public void setNewsDetailUrl(String newsDetailUrl) {
                    this.newsDetailUrl = newsDetailUrl;
                }

                private String newsType;

                public String getNewsType() {
                    return newsType;
                }

                /**
                 * Parses newsType for each comparison against the SUBJECT, SCROLL_NEWS and
                 * TOPIC_COLLECT types; a null or non-numeric newsType makes parseInt throw, and
                 * the catch turns that into false.
                 */
                public boolean subjectType(){
                    try{
                        return NewsType.SUBJECT.getType()==Integer.parseInt(newsType)
                                ||NewsType.SCROLL_NEWS.getType()==Integer.parseInt(newsType)
                                ||NewsType.TOPIC_COLLECT.getType()==Integer.parseInt(newsType);
                    }catch (Exception e){
                        return false;
                    }
                }

                public void setNewsType(String newsType) {
                    this.newsType = newsType;
                }

                private String subType;

                public String getSubType() {
                    return subType;
                }

                public void setSubType(String subType) {
                    this.subType = subType;
                }

                private String originId;

                public String getOriginId() {
                    return originId;
                }

                public void setOriginId(String originId) {
                    this.originId = originId;
                }


                private String praises;

                public String getPraises() {
                    return praises;
                }

                public void setPraises(String praises) {
                    this.praises = praises;
                }

                private String publishTime;

                /**
                 * Only English items with a non-empty time are reformatted: the text is parsed as
                 * yyyy-MM-dd HH:mm:ss in the default locale and written as hour:minute:second, a
                 * comma, the full US-English month name, the day, a comma and the year. If parsing
                 * fails, the stack trace is printed and the stored string is returned unchanged.
                 */
                public String getPublishTime() {
                    String timeString = publishTime;
                    if(getIsEn()&& !TextUtils.isEmpty(publishTime)){
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss,MMMM dd,yyyy", Locale.US);
                        try {
                            Date inputDate = inputFormat.parse(timeString);
                            return outputFormat.format(inputDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    return publishTime;
                }

                public void setPublishTime(String publishTime) {
                    this.publishTime = publishTime;
                }

                private String pv;

                /**
                 * Adds a language-specific suffix directly after the number, with no space: "120"
                 * becomes "120阅", or "120views" on an English item; an empty pv gives "".
                 */
                public String getPv() {
                    if(!TextUtils.isEmpty(pv)){
                        return pv + (TextUtils.equals("1", isEn)? "views":"阅");
                    }
                    return "";
                }

                /**
                 * Raw read count with no suffix, "" when empty, so callers never receive null from
                 * this getter.
                 */
                public String getOnlyPv() {
                    if(!TextUtils.isEmpty(pv)){
                        return pv;
                    }
                    return "";
                }

                /**
                 * Returns the raw pv, or "0" when it is empty; getSourceTimePv uses it so the read
                 * count is always present.
                 */
                public String getPv(boolean showfix) {
                    return !TextUtils.isEmpty(pv)?pv:"0";
                }

                /**
                 * Builds tags, source, read count and list time in that order, separated by
                 * spaces.
                 */
                public String getSourceTimePv() {
                    /**
                     * 标签 来源 阅读量 时间
                     */
                    StringBuilder sb = new StringBuilder();
                    // getTags() can be empty, so the result may start with a lone space. For
                    // example, no tags, source "Local", pv "120" and listShowTime "3h" give "
                    // Local 120阅 3h".
                    sb.append(getTags()).append(" ");
                    // Sources of nine or more characters are left out entirely rather than
                    // truncated.
                    if(!TextUtils.isEmpty(source)&&source.length()<9){
                        sb.append(source).append(" ");
                    }
                    sb.append(getPv(false)).append(TextUtils.equals("1", isEn)? "views":"阅").append(" ");
                    sb.append(listShowTime);
                    return sb.toString();
                }
                public String getPv1() {
                    return pv ;
                }

                public void setPv(String pv) {
                    this.pv = pv;
                }

                private String shareUrl;

                public String getShareUrl() {
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }

                private String source;

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                private String subTitle;

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                private String thumbnail;

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                private List<VideosBean> videos;

                /**
                 * One video of an item. Several getters convert values on read: duration is
                 * formatted, a liveStatus of "0" is reported as "1", and streamId is hidden unless
                 * comment streaming is on.
                 */
                public static class VideosBean implements Serializable {
                    private String liveStreamFullScreenLandSpace;

                    public String getLiveStreamFullScreenLandSpace() {
                        return liveStreamFullScreenLandSpace;
                    }

                    public void setLiveStreamFullScreenLandSpace(String liveStreamFullScreenLandSpace) {
                        this.liveStreamFullScreenLandSpace = liveStreamFullScreenLandSpace;
                    }

                    private ShareInfoBean shareInfoVo;

                    private String commentStream;

                    public String getCommentStream() {
                        return commentStream;
                    }

                    public void setCommentStream(String commentStream) {
                        this.commentStream = commentStream;
                    }

                    private String streamId;

                    public String getStreamId() {
                        return streamId;
                    }
                    /**
                     * Returns "" when commentStream is empty or "0"; only then is streamId
                     * withheld, and otherwise it is returned as stored.
                     */
                    public String getCustomStreamId() {
                        return TextUtils.isEmpty(this.commentStream)||"0".equals(this.commentStream)?"":streamId;
                    }

                    public void setStreamId(String streamId) {
                        this.streamId = streamId;
                    }

                    private String liveStatus;

                    /**
                     * 后台目前有配置0 的可能性 1,2,3
                     */
                    public String getLiveStatus() {
                        // Only "0" is rewritten, to "1"; null and all other values pass through
                        // unchanged.
                        return TextUtils.equals("0",liveStatus)?"1":liveStatus;
                    }

                    public void setLiveStatus(String liveStatus) {
                        this.liveStatus = liveStatus;
                    }

                    public String getTips() {
                        return tips;
                    }

                    public void setTips(String tips) {
                        this.tips = tips;
                    }

                    /**
                     * Like ContentsBean.getShareInfo, returns a new unstored
                     * NodeListBean.ShareInfoBean when none is set, so changes to that fallback do
                     * not persist.
                     */
                    public ShareInfoBean getShareInfoVo() {
                        if(shareInfoVo==null){
                            return new ShareInfoBean();
                        }
                        return shareInfoVo;
                    }

                    public void setShareInfoVo(ShareInfoBean shareInfoVo) {
                        this.shareInfoVo = shareInfoVo;
                    }

                    private String tips;

                    private String duration;

                    /**
                     * Formats with DateUtils.TimestampFormat only when duration parses as an
                     * integer above zero; empty, "0", negative or non-numeric values give "". The
                     * raw value has no plain getter, so hasVideoPath sees only this formatted
                     * form.
                     */
                    public String getDuration() {
                        String result = "";
                        try{
                            if(!TextUtils.isEmpty(duration)&&Integer.parseInt(duration)>0){
                                result = DateUtils.TimestampFormat(duration);
                            }
                        }catch (Exception exception){
                            //donthing
                        }
                        return result;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }

                    private String height;

                    public String getHeight() {
                        return height;
                    }

                    public void setHeight(String height) {
                        this.height = height;
                    }

                    private String information;

                    public String getInformation() {
                        return information;
                    }

                    public void setInformation(String information) {
                        this.information = information;
                    }

                    private String title;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    private String type;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    private String videoThumbnail;

                    public String getVideoThumbnail() {
                        return videoThumbnail;
                    }

                    public void setVideoThumbnail(String videoThumbnail) {
                        this.videoThumbnail = videoThumbnail;
                    }

                    private String width;

                    public String getWidth() {
                        return width;
                    }

                    public void setWidth(String width) {
                        this.width = width;
                    }

                    private List<VideoPathBean> videoPath;

                    public List<VideoPathBean> getVideoPath() {
                        return videoPath;
                    }

                    public void setVideoPath(List<VideoPathBean> videoPath) {
                        this.videoPath = videoPath;
                    }

                    /**
                     * Keeps its own url and streamType fields in step with the inherited playUrl
                     * and codeType: each setter here mirrors into the inherited field, and each
                     * getter falls back to the other field when its own is empty.
                     */
                    public static class VideoPathBean extends BaseVideoUrlsBean implements Serializable {
                        private String streamType;

                        public String getMd5() {
                            return md5;
                        }

                        public void setMd5(String md5) {
                            this.md5 = md5;
                        }

                        String md5;
                        private String url;


                        public String getStreamType() {
                            return streamType;
                        }

                        public void setStreamType(String streamType) {
                            this.streamType = streamType;
                            // Mirrors the value into the inherited codeType, so code that reads
                            // the parent field sees the same stream type.
                            codeType = streamType;
                        }


                        /**
                         * Falls back to the inherited playUrl when url is empty. For example,
                         * after only setPlayUrl("p"), getUrl returns "p".
                         */
                        public String getUrl() {
                            if (TextUtils.isEmpty(url)) {
                                return playUrl;
                            } else {
                                return url;
                            }
                        }

                        public void setUrl(String url) {
                            this.url = url;
                            // Writes both fields, so getUrl and getPlayUrl agree after this call
                            // until setPlayUrl changes playUrl alone.
                            playUrl = url;
                        }

                        /**
                         * Once streamType is non-empty it is returned, so setCodeType no longer
                         * changes this result: after setStreamType("A") and setCodeType("B"), this
                         * still returns "A".
                         */
                        @Override
                        public String getCodeType() {
                            if (TextUtils.isEmpty(streamType)) {
                                // Copies the parent's value into streamType, so after this call
                                // getStreamType also returns it.
                                streamType = super.getCodeType();
                            }
                            return streamType;
                        }

                        /**
                         * Writes only the inherited codeType and leaves streamType untouched.
                         */
                        @Override
                        public void setCodeType(String codeType) {
                            this.codeType = codeType;
                        }

                        /**
                         * Mirror image of getUrl: prefers playUrl and falls back to url when
                         * playUrl is empty.
                         */
                        @Override
                        public String getPlayUrl() {
                            if (TextUtils.isEmpty(playUrl)) {
                                return url;
                            } else {
                                return playUrl;
                            }
                        }

                        /**
                         * Writes only playUrl. After setUrl("u") and then setPlayUrl("p"), getUrl
                         * still returns "u" while getPlayUrl returns "p".
                         */
                        @Override
                        public void setPlayUrl(String playUrl) {
                            this.playUrl = playUrl;
                        }
                    }
                }

                public void setVideos(List<VideosBean> videos) {
                    this.videos = videos;
                }

                private String wapUrl;

                public String getWapUrl() {
                    return wapUrl;
                }

                public void setWapUrl(String wapUrl) {
                    this.wapUrl = wapUrl;
                }


                public List<ImagesBean> getImages() {
                    return images;
                }

                public void setImages(List<ImagesBean> images) {
                    this.images = images;
                }

                public List<NewsTagsBean> getNewsTags() {
                    return newsTags;
                }

                public void setNewsTags(List<NewsTagsBean> newsTags) {
                    this.newsTags = newsTags;
                }

                /**
                 * 有可能为空的
                 */

                private List<NewsTagsBean> newsTags;

                /**
                 * Image entry whose size values are kept as raw strings; nothing here parses
                 * height or width into numbers.
                 */
                public static class ImagesBean implements  Serializable{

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

                @Override
                public String getViewType() {

                    // displayType "17" always uses the DISPLAY prefix whatever columnType is. For
                    // example, newsType equal to the AUDIO type gives
                    // DISPLAYCUSTOM_PERSONAL_AUDIO.
                    if (TextUtils.equals("17", this.displayType)) {
                        return "DISPLAY" + handlerBeiGaoFengDisplayType();
                    }
                    // columnType "9" gives the SHORT_VIDEO prefix and "10" gives
                    // JustColumnDisplayType; any other value, including the default "0", gives
                    // DISPLAY. The suffix comes from getDisplayType, so a personal-detail item
                    // with displayType "5" and columnType "0" gives
                    // DISPLAYCUSTOM_PERSONAL_BIG_IMG.
                    String colorType = this.columnType;
                    if ("9".equals(colorType)) {
                        return "SHORT_VIDEO" + getDisplayType();
                    } else if("10".equals(colorType)){
                        return "JustColumnDisplayType" + getDisplayType();
                    }
                    return "DISPLAY" + getDisplayType();
                }

                /**
                 * Compares newsType as text with each NewsType value's type number. IMAGE_TEXT and
                 * the three WEB types give the big-image layout; ATLAS gives the multi-image
                 * layout; VIDEO_NEWS and SHORT_VIDEO give the video layout; AUDIO gives the audio
                 * layout. SNAP_SHOT is split by videoNews(), and anything unmatched, including a
                 * null newsType, falls back to big image.
                 */
                public String handlerBeiGaoFengDisplayType() {
                    if (TextUtils.equals(newsType,String.valueOf(NewsType.IMAGE_TEXT.getType()))
                            ||TextUtils.equals(newsType,String.valueOf(NewsType.WEB.getType()))
                            ||TextUtils.equals(newsType,String.valueOf(NewsType.WEB_INTERACTION.getType()))
                            ||TextUtils.equals(newsType,String.valueOf(NewsType.WEB_NO_SHARE.getType()))
                    ) {
                        return "CUSTOM_PERSONAL_BIG_IMG";
                    } else if (TextUtils.equals(newsType,String.valueOf(NewsType.ATLAS.getType()))
                            ||(TextUtils.equals(newsType,String.valueOf(NewsType.SNAP_SHOT.getType()))&&!videoNews())
                    ) {
                        return "CUSTOM_PERSONAL_MUL_IMG";
                    } else if (TextUtils.equals(newsType,String.valueOf(NewsType.VIDEO_NEWS.getType()))
                            ||TextUtils.equals(newsType,String.valueOf(NewsType.SHORT_VIDEO.getType()))
                            ||(TextUtils.equals(newsType,String.valueOf(NewsType.SNAP_SHOT.getType()))&&videoNews())
                    ) {
                        return "CUSTOM_PERSONAL_VIDEO";
                    } else if (TextUtils.equals(newsType,String.valueOf(NewsType.AUDIO.getType()))) {
                        return "CUSTOM_PERSONAL_AUDIO";
                    }
                    return "CUSTOM_PERSONAL_BIG_IMG";
                }

                /**
                 * Identity is the item id, which may be null, as with the section-level
                 * getIdentifyId.
                 */
                @Override
                public String getIdentifyId() {
                    return getId();
                }

                public List<ContentsBean> getInnerContents() {
                    return innerContents;
                }

                public void setInnerContents(List<ContentsBean> innerContents) {
                    this.innerContents = innerContents;
                }
            }

            /**
             * The ShareInfoBean that ContentsBean and VideosBean resolve to, because this class is
             * declared in an enclosing scope closer to them than DataBean's. It has no forbidShare
             * or isCanShare, so item-level sharing is decided by ContentsBean.canShare instead.
             */
            public static class ShareInfoBean implements Serializable {

                private String shareIconUrl;
                private String sharePic;
                private String sharePretext;
                private String shareTitle;
                private String shareUrl;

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
            }
        }
    }
}
