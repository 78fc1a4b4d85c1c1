/*
 * Holds one application configuration reply as a tree of plain serializable beans. A status and
 * message wrapper carries one DataBean, and the DataBean groups feature switches, service
 * identifiers, layout ordering, style and icon settings into nested classes. Most members store a
 * value and return it unchanged. The logic sits in a few getters: some turn "1" strings into
 * booleans, some substitute fixed defaults for empty values, one creates the OnOrOffBean on first
 * access, one parses the cipher rule JSON on each call, and one compares the clock against a gray
 * window. Two OnOrOffBean methods copy flags into static fields of AppPlayerManager, so those
 * flags reflect the config only after they are called on a filled instance.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.xinlan.utilstools.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. status and msg describe the reply and data carries the payload. None of the
 * three has an initializer, so each getter returns null until its setter has run, and code reading
 * getData() has to allow for a missing payload.
 */
public class ConfigBean implements Serializable{

    /**
     * Kept as raw text and never compared here, so any check of the reply status is done by
     * whoever reads it.
     */
    private String status;
    private String msg;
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

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it are seen by every
     * holder of this ConfigBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder of configuration values plus nested beans. Fields with initializers (the assist
     * app id, the two rate strings and interactiveType) start non-null, and the rest start null or
     * zero until set. Every nested type implements Serializable, so a DataBean and everything it
     * references can go through Java serialization. That holds only while the Object-typed fields
     * further down hold serializable values at runtime.
     */
    public static class DataBean implements Serializable{
        /**
         * Starts as the same literal that getAliBaiLianAIAssistAppId falls back to, so that getter
         * returns the literal both when the reply omits this value and when the setter later
         * stores null or an empty string.
         */
        private String aliBaiLianAIAssistAppId="YOUR_AI_ASSIST_APP_ID";//AI聚合应用App id
        private String aliBaiLianAIChatForPinnedArticlesAppId;
        private String aliBaiLianAISCommentForPinnedArticlesAppId;
        private String dialogInstructionAIAppId;//点选指令AI阿里白练应用id
        private String imappId;//IM系统appId
        /**
         * The bare token. getAiKey adds the "sk-" prefix when reading, so this field must hold the
         * value without that prefix.
         */
        private String aliBaiLianToken;
        /**
         * Same arrangement as aliBaiLianToken: stored bare, and getAliBaiLianToken2 adds "sk-" or
         * substitutes a fixed literal.
         */
        private String aliBaiLianDefApiKey;
        /**
         * Both rate strings start as "" rather than null, so their getters return "" when the
         * reply leaves them out. A setter call with null still replaces that start value.
         */
        private String bbtAcceptRate="";//"7", //约谈接受率
        private String bbtResolveRate="";//"2", //办结率
        private String newsRecAIAgentAppId;
        /**
         * Kept as raw text with no parsing here, so any caller turning it into a time has to
         * handle malformed or missing values itself.
         */
        private String signInReminderTime;//"9:30", //每日签到时间

        /**
         * Held as plain text and not compiled into a Pattern here, so a malformed expression only
         * fails where a caller compiles it.
         */
        private String simpleCommentWordRegexpress;//评论过滤正则配置

        /**
         * Starts as "0", so getInteractiveType returns "0" rather than null when the reply has no
         * value.
         */
        private String interactiveType="0";//" ", //互动开关 0 轻互动 1轻互动 2互动

        /**
         * Null when the reply omits it; getNegativeOneScreen returns that null with no default
         * object.
         */
        private NegativeOneScreenBean negativeOneScreen;//负一屏配置
        /**
         * Null when the reply omits it, and getHotCommentInfo returns it as is, unlike getOnOrOff
         * which creates a default.
         */
        private HotCommentInfoBean hotCommentInfo;//热门评论配置
        private String hotIconUrl;//推荐icon
        private String helpIconUrl;//帮带icon
        private String hotBgUrl;//回复背景图

        private String algorithmEnable;//规则屏蔽
        /**
         * algorithmTimeout and algorithmNum are numeric in meaning but typed String, so callers
         * must parse them and handle non-numeric or null text.
         */
        private String algorithmTimeout;//算法超时
        private String algorithmNum;//数量
        private String algorithmRankingType;//赛马类型

        /**
         * A primitive int, so a missing value reads as 0 rather than null, and a version
         * comparison by a caller sees 0 in that case.
         */
        private int privacyPolicyVersion;//隐私协议版本
        private String privacyPolicyUpdateContent;//隐私协议更新内容
        private String enableNewsRecommendation;//是否启用个性化推荐

        /**
         * 是否热点
         */
        private String displayHot;
        private String officialAssociationLink;
        /**
         * Bottom tab configuration: a version string and a list of Icons. Null when omitted.
         */
        private BottomIcons bottomIcons;
        /**
         * Primitive int, so an absent value reads as 0.
         */
        private int sensitivePlatform;//平台级限定
        /**
         * Its element type adds nothing to SidebarBean, so these entries carry the same five
         * string fields as the sidebar list.
         */
        private List<AiDigitHumanSectionBean> aiDigitHumanSection;//ai聊天的专栏列表
        private List<SidebarBean> sidebar;//侧边栏的数据
        /**
         * The getter hands back the stored list itself, so edits by one caller are visible to
         * every other holder of this DataBean.
         */
        private List<String > searchWord;
        private String privaryPolicyOfThirdpartyLogin;
        private String privaryPolicyOfOneKeyLogin;
        /**
         * Third-party login entries; each keeps its sort and status as strings, see
         * ThirdPathListBean.
         */
        private List<ThirdPathListBean> thirdPathLists;
        /**
         * displayRevelation : 1
         * digitalBadge : 1
         * displayComments : 3
         * tvSub : 1
         * integralMall : 1
         */

        private OnOrOffBean onOrOff;

        /**
         * userLoginExpire :
         * emojiUrl : null
         * emojiMd5 : null
         */

        private String userLoginExpire;
        private String emojiUrl;
        private String emojiMd5;
        /**
         * Backs two getters, getPathWapDownload and getInvitationCodeUrl, so one setter call
         * changes both results.
         */
        private String pathWapDownload;
        /**
         * 0 不显示账号认证   1.实名 2.企业号 3.个人认证 "1,2"
         */
        private String authenticationList;
        /**
         * Wraps one CDN play address; null when the reply has none.
         */
        private CdnVo cdnVo;
        private String revelationIconUrl;
        /**
         * 栏目id 根据，分割拼接
         */
        private String matchColumnIds;
        /**
         * 通过加密规则，返回需要加密的字段 格式为
         * [
         * {
         * "rule":"[\"field\"]", //需要加密的字段列表
         * "msg" : "{\"imAppId\":\"app id\",\"timestamp\":\"时间戳\"}"
         * }
         * ]
         */
        private CipherSettings cipherSettings;
        /**
         * 校验规则
         */
        private ValidatorRules validatorRules;
        /**
         * 政务配置
         */
        private GovAffairs govAffairs;

        /**
         * Gray display window in epoch seconds, read by GraySetting.showGrayModel.
         */
        private GraySetting graySetting;

        /**
         * Ordering and on/off data for page blocks; each block has its own nested type inside
         * SortInfo.
         */
        private SortInfo sortInfo;
        /**
         * 0 默认跳单视频 1 状态栏
         */
        private String videoPlayRange;

        /**
         * 天天向上热评评论
         */
        private LmhHotCommentInfo lmhHotCommentInfo;

        /**
         * integralMallLink and quizChallengeH5Link are stored as given; whether they are shown is
         * decided by the OnOrOffBean switches integralMall and quizChallengeH5.
         */
        private String integralMallLink;//新蓝积分商城地址
        private String quizChallengeH5Link;//答题挑战h5

        /**
         * Staff page link plus the user ids allowed to see it; null when omitted.
         */
        private StaffExclusivePagesBean staffExclusivePages;

        public String getOfficialAssociationLink() {
            return officialAssociationLink;
        }

        public void setOfficialAssociationLink(String officialAssociationLink) {
            this.officialAssociationLink = officialAssociationLink;
        }

        public BottomIcons getBottomIcons() {
            return bottomIcons;
        }

        public void setBottomIcons(BottomIcons bottomIcons) {
            this.bottomIcons = bottomIcons;
        }

        public int getSensitivePlatform() {
            return sensitivePlatform;
        }

        public void setSensitivePlatform(int sensitivePlatform) {
            this.sensitivePlatform = sensitivePlatform;
        }

        public List<AiDigitHumanSectionBean> getAiDigitHumanSection() {
            return aiDigitHumanSection;
        }

        public void setAiDigitHumanSection(List<AiDigitHumanSectionBean> aiDigitHumanSection) {
            this.aiDigitHumanSection = aiDigitHumanSection;
        }

        public List<SidebarBean> getSidebar() {
            return sidebar;
        }

        public void setSidebar(List<SidebarBean> sidebar) {
            this.sidebar = sidebar;
        }

        public List<String> getSearchWord() {
            return searchWord;
        }

        public void setSearchWord(List<String> searchWord) {
            this.searchWord = searchWord;
        }

        public String getPrivaryPolicyOfThirdpartyLogin() {
            return privaryPolicyOfThirdpartyLogin;
        }

        public void setPrivaryPolicyOfThirdpartyLogin(String privaryPolicyOfThirdpartyLogin) {
            this.privaryPolicyOfThirdpartyLogin = privaryPolicyOfThirdpartyLogin;
        }

        public String getPrivaryPolicyOfOneKeyLogin() {
            return privaryPolicyOfOneKeyLogin;
        }

        public void setPrivaryPolicyOfOneKeyLogin(String privaryPolicyOfOneKeyLogin) {
            this.privaryPolicyOfOneKeyLogin = privaryPolicyOfOneKeyLogin;
        }

        public List<ThirdPathListBean> getThirdPathLists() {
            return thirdPathLists;
        }

        public void setThirdPathLists(List<ThirdPathListBean> thirdPathLists) {
            this.thirdPathLists = thirdPathLists;
        }

        public String getUserLoginExpire() {
            // Substitutes the fixed string "604800" when StringUtil.isEmpty reports the stored
            // value empty. Any other stored text is returned unchanged, so a caller parsing it as
            // a number still has to handle non-numeric text from the reply.
            if(StringUtil.isEmpty(userLoginExpire)) {
                return "604800";
            }
            return userLoginExpire;
        }

        public void setUserLoginExpire(String userLoginExpire) {
            this.userLoginExpire = userLoginExpire;
        }

        public String getEmojiUrl() {
            return emojiUrl;
        }

        public void setEmojiUrl(String emojiUrl) {
            this.emojiUrl = emojiUrl;
        }

        public String getEmojiMd5() {
            return emojiMd5;
        }

        public void setEmojiMd5(String emojiMd5) {
            this.emojiMd5 = emojiMd5;
        }

        public String getInvitationCodeUrl() {
            // Reads the same pathWapDownload field as getPathWapDownload; there is no separate
            // invitation field, so the two getters always agree.
            return pathWapDownload;
        }

        public String getPathWapDownload() {
            return pathWapDownload;
        }

        public void setPathWapDownload(String pathWapDownload) {
            this.pathWapDownload = pathWapDownload;
        }

        public String getAuthenticationList() {
            return authenticationList;
        }

        public void setAuthenticationList(String authenticationList) {
            this.authenticationList = authenticationList;
        }

        public CdnVo getCdnVo() {
            return cdnVo;
        }

        public void setCdnVo(CdnVo cdnVo) {
            this.cdnVo = cdnVo;
        }

        public String getRevelationIconUrl() {
            return revelationIconUrl;
        }

        public void setRevelationIconUrl(String revelationIconUrl) {
            this.revelationIconUrl = revelationIconUrl;
        }

        public String getMatchColumnIds() {
            return matchColumnIds;
        }

        public void setMatchColumnIds(String matchColumnIds) {
            this.matchColumnIds = matchColumnIds;
        }

        public CipherSettings getCipherSettings() {
            return cipherSettings;
        }

        public void setCipherSettings(CipherSettings cipherSettings) {
            this.cipherSettings = cipherSettings;
        }

        public ValidatorRules getValidatorRules() {
            return validatorRules;
        }

        public void setValidatorRules(ValidatorRules validatorRules) {
            this.validatorRules = validatorRules;
        }

        public GovAffairs getGovAffairs() {
            return govAffairs;
        }

        public void setGovAffairs(GovAffairs govAffairs) {
            this.govAffairs = govAffairs;
        }

        public GraySetting getGraySetting() {
            return graySetting;
        }

        public void setGraySetting(GraySetting graySetting) {
            this.graySetting = graySetting;
        }

        public SortInfo getSortInfo() {
            return sortInfo;
        }

        public void setSortInfo(SortInfo sortInfo) {
            this.sortInfo = sortInfo;
        }

        public String getVideoPlayRange() {
            return videoPlayRange;
        }

        public void setVideoPlayRange(String videoPlayRange) {
            this.videoPlayRange = videoPlayRange;
        }

        public LmhHotCommentInfo getLmhHotCommentInfo() {
            return lmhHotCommentInfo;
        }

        public void setLmhHotCommentInfo(LmhHotCommentInfo lmhHotCommentInfo) {
            this.lmhHotCommentInfo = lmhHotCommentInfo;
        }

        public OnOrOffBean getOnOrOff() {
            // Creates and stores a fresh OnOrOffBean the first time the field is null, so callers
            // can chain switch checks without a null test. The new bean holds only its
            // field-initializer defaults: showAi() is false, getEnableAIChatForPinnedArticles() is
            // true, showLogin is "0" and tvSub is null. The getter changes state, so after the
            // first call a serialized DataBean includes that default bean.
            if(onOrOff==null){
                onOrOff = new OnOrOffBean();
            }
            return onOrOff;
        }

        /**
         * Passing null here clears the switches; the next getOnOrOff call then builds a new
         * default bean.
         */
        public void setOnOrOff(OnOrOffBean onOrOff) {
            this.onOrOff = onOrOff;
        }

        public String getIntegralMallLink() {
            return integralMallLink;
        }

        public void setIntegralMallLink(String integralMallLink) {
            this.integralMallLink = integralMallLink;
        }

        public String getQuizChallengeH5Link() {
            return quizChallengeH5Link;
        }

        public void setQuizChallengeH5Link(String quizChallengeH5Link) {
            this.quizChallengeH5Link = quizChallengeH5Link;
        }

        public String getAiKey() {
            // Builds the key from aliBaiLianToken by putting "sk-" in front, so a stored "abc123"
            // gives "sk-abc123". A null or empty token (TextUtils.isEmpty covers both) returns the
            // fixed literal instead, with no prefix. The stored value must be bare, because a
            // token that already starts with "sk-" comes back with the prefix twice.
            if(TextUtils.isEmpty(aliBaiLianToken)){
                return "YOUR_ALIBAILIAN_API_KEY";
            }
            return "sk-"+aliBaiLianToken;
        }

        public String getAiAppKey() {
            // Returns the raw assist app id with no fallback. After
            // setAliBaiLianAIAssistAppId(null) this returns null while getAliBaiLianAIAssistAppId
            // returns the literal.
            return aliBaiLianAIAssistAppId;
        }

        /**
         * The only way the token enters this bean. No getter returns it raw; it is read only
         * through getAiKey.
         */
        public void setAliBaiLianToken(String aliBaiLianToken) {
            this.aliBaiLianToken = aliBaiLianToken;
        }
        //set/get 是否启用 文章AI总结

        /**
         * 0 文章AI总结暂未启用
         * 1 文章AI总结已启用
         */

        private String enableAISCommentForPinnedArticles;

        public boolean getEnableAISCommentForPinnedArticles() {
            // True only for the exact text "1"; null, "0", "true" or " 1" all give false, and the
            // null case cannot throw because the literal is the receiver.
            return "1".equals(enableAISCommentForPinnedArticles);
        }

        public void setEnableAISCommentForPinnedArticles(String enableAISCommentForPinnedArticles) {
            this.enableAISCommentForPinnedArticles = enableAISCommentForPinnedArticles;
        }

        public String getAliBaiLianAISCommentForPinnedArticlesAppId() {
            return aliBaiLianAISCommentForPinnedArticlesAppId;
        }

        public void setAliBaiLianAISCommentForPinnedArticlesAppId(String aliBaiLianAISCommentForPinnedArticlesAppId) {
            this.aliBaiLianAISCommentForPinnedArticlesAppId = aliBaiLianAISCommentForPinnedArticlesAppId;
        }

        public String getNewsRecAIAgentAppId() {
            return newsRecAIAgentAppId;
        }

        public void setNewsRecAIAgentAppId(String newsRecAIAgentAppId) {
            this.newsRecAIAgentAppId = newsRecAIAgentAppId;
        }

        public boolean getEnableNewsRecommendation() {
            // True only for the exact string "1"; a missing value, "0" or "true" leaves
            // recommendation off.
            return "1".equals(enableNewsRecommendation);
        }

        public void setEnableNewsRecommendation(String enableNewsRecommendation) {
            this.enableNewsRecommendation = enableNewsRecommendation;
        }
        //政务员工專屬頁面

        public StaffExclusivePagesBean getStaffExclusivePages() {
            return staffExclusivePages;
        }

        public void setStaffExclusivePages(StaffExclusivePagesBean staffExclusivePages) {
            this.staffExclusivePages = staffExclusivePages;
        }

        public String getImappId() {
            return imappId;
        }

        public void setImappId(String imappId) {
            this.imappId = imappId;
        }
        //问答的key

        public String getAliBaiLianToken2() {
            // Same shape as getAiKey but reads aliBaiLianDefApiKey. It returns "sk-" plus the
            // stored value, so "xyz" gives "sk-xyz", or the fixed literal when the field is null
            // or empty. The two keys are independent, so setting one leaves the other's fallback
            // in place.
            if(TextUtils.isEmpty(aliBaiLianDefApiKey)){
                return "YOUR_ALIBAILIAN_DEF_API_KEY";
            }
            return "sk-"+aliBaiLianDefApiKey;
        }

        public void setAliBaiLianDefApiKey(String aliBaiLianDefApiKey) {
            this.aliBaiLianDefApiKey = aliBaiLianDefApiKey;
        }
        //问答对话id

        public String getAliBaiLianAIChatForPinnedArticlesAppId() {
            return aliBaiLianAIChatForPinnedArticlesAppId;
        }

        public void setAliBaiLianAIChatForPinnedArticlesAppId(String aliBaiLianAIChatForPinnedArticlesAppId) {
            this.aliBaiLianAIChatForPinnedArticlesAppId = aliBaiLianAIChatForPinnedArticlesAppId;
        }

        public String getDialogInstructionAIAppId() {
            return dialogInstructionAIAppId;
        }

        public void setDialogInstructionAIAppId(String dialogInstructionAIAppId) {
            this.dialogInstructionAIAppId = dialogInstructionAIAppId;
        }

        public String getAliBaiLianAIAssistAppId() {
            // Returns the literal only when the field is null or empty. The field starts as that
            // same literal, so the check matters only after the setter has stored null or ""; any
            // other value is returned as given.
            if(TextUtils.isEmpty(aliBaiLianAIAssistAppId)){
                return "YOUR_AI_ASSIST_APP_ID";
            }
            return aliBaiLianAIAssistAppId;
        }

        public void setAliBaiLianAIAssistAppId(String aliBaiLianAIAssistAppId) {
            this.aliBaiLianAIAssistAppId = aliBaiLianAIAssistAppId;
        }

        public String getBbtAcceptRate() {
            return bbtAcceptRate;
        }

        public void setBbtAcceptRate(String bbtAcceptRate) {
            this.bbtAcceptRate = bbtAcceptRate;
        }

        public String getBbtResolveRate() {
            return bbtResolveRate;
        }

        public void setBbtResolveRate(String bbtResolveRate) {
            this.bbtResolveRate = bbtResolveRate;
        }

        public String getSignInReminderTime() {
            return signInReminderTime;
        }

        public void setSignInReminderTime(String signInReminderTime) {
            this.signInReminderTime = signInReminderTime;
        }

        public String getSimpleCommentWordRegexpress() {
            return simpleCommentWordRegexpress;
        }

        public void setSimpleCommentWordRegexpress(String simpleCommentWordRegexpress) {
            this.simpleCommentWordRegexpress = simpleCommentWordRegexpress;
        }
        //负一屏相关

        public NegativeOneScreenBean getNegativeOneScreen() {
            return negativeOneScreen;
        }

        public void setNegativeOneScreen(NegativeOneScreenBean negativeOneScreen) {
            this.negativeOneScreen = negativeOneScreen;
        }
        //获取热门评论相关配置

        public HotCommentInfoBean getHotCommentInfo() {
            return hotCommentInfo;
        }

        public void setHotCommentInfo(HotCommentInfoBean hotCommentInfo) {
            this.hotCommentInfo = hotCommentInfo;
        }

        public String getHelpIconUrl() {
            return helpIconUrl;
        }

        public void setHelpIconUrl(String helpIconUrl) {
            this.helpIconUrl = helpIconUrl;
        }

        public String getHotBgUrl() {
            return hotBgUrl;
        }

        public void setHotBgUrl(String hotBgUrl) {
            this.hotBgUrl = hotBgUrl;
        }
        //互动的总开关

        public String getInteractiveType() {
            // No trimming or mapping happens here: "0" is returned unless replaced, and the
            // documented codes are plain text, so "2" and " 2" are different values to any caller.
            return interactiveType;
        }

        public void setInteractiveType(String interactiveType) {
            this.interactiveType = interactiveType;
        }
        //算法相关开关

        public String getAlgorithmEnable() {
            return algorithmEnable;
        }

        public void setAlgorithmEnable(String algorithmEnable) {
            this.algorithmEnable = algorithmEnable;
        }
        //请求算法超时

        public String getAlgorithmTimeout() {
            return algorithmTimeout;
        }

        public void setAlgorithmTimeout(String algorithmTimeout) {
            this.algorithmTimeout = algorithmTimeout;
        }
        //算法返回数据筛选 前几个

        public String getAlgorithmNum() {
            return algorithmNum;
        }

        public void setAlgorithmNum(String algorithmNum) {
            this.algorithmNum = algorithmNum;
        }
        //算法赛马类型

        public String getAlgorithmRankingType() {
            return algorithmRankingType;
        }

        public void setAlgorithmRankingType(String algorithmRankingType) {
            this.algorithmRankingType = algorithmRankingType;
        }

        public int getPrivacyPolicyVersion() {
            return privacyPolicyVersion;
        }

        public void setPrivacyPolicyVersion(int privacyPolicyVersion) {
            this.privacyPolicyVersion = privacyPolicyVersion;
        }

        public String getPrivacyPolicyUpdateContent() {
            return privacyPolicyUpdateContent;
        }

        public void setPrivacyPolicyUpdateContent(String privacyPolicyUpdateContent) {
            this.privacyPolicyUpdateContent = privacyPolicyUpdateContent;
        }
        //热点配置

        public String getDisplayHot() {
            return displayHot;
        }

        public void setDisplayHot(String displayHot) {
            this.displayHot = displayHot;
        }
        //热点标识图标

        public String getHotIconUrl() {
            return hotIconUrl;
        }

        public void setHotIconUrl(String hotIconUrl) {
            this.hotIconUrl = hotIconUrl;
        }

        /**
         * Settings for a second hot-comment entry. Two "1"-string switches are exposed as
         * booleans, alongside a link, a picture URL, and picture dimensions in
         * LmhHotCommentPicInfo. When the reply omits the dimensions, getLmhHotCommentPicInfo
         * returns null and none of the dimension defaults below apply.
         */
        public static class LmhHotCommentInfo implements Serializable{
            private String lmhDisplayHotComment;//":"是否显示天天向上精彩评论",
            private String lmhHotCommentNeedUserInfo;//":"是否需要获取个人信息",
            private String lmhHotCommentUrl;//":"热门评论的链接",
            private String lmhHotCommentPicUrl;//":"热门评论的图片",
            private LmhHotCommentPicInfo lmhHotCommentPicInfo;

            public boolean getLmhDisplayHotComment() {
                // Exact match on "1"; a null or any other value means the entry is hidden.
                return "1".equals(lmhDisplayHotComment);
            }

            public void setLmhDisplayHotComment(String lmhDisplayHotComment) {
                this.lmhDisplayHotComment = lmhDisplayHotComment;
            }

            public String getLmhHotCommentUrl() {
                return lmhHotCommentUrl;
            }

            public void setLmhHotCommentUrl(String lmhHotCommentUrl) {
                this.lmhHotCommentUrl = lmhHotCommentUrl;
            }

            public boolean getLmhHotCommentNeedUserInfo() {
                // Same null-safe "1" check as the display switch; false unless the reply sends
                // exactly "1".
                return "1".equals(lmhHotCommentNeedUserInfo);
            }

            public void setLmhHotCommentNeedUserInfo(String lmhHotCommentNeedUserInfo) {
                this.lmhHotCommentNeedUserInfo = lmhHotCommentNeedUserInfo;
            }

            public String getLmhHotCommentPicUrl() {
                return lmhHotCommentPicUrl;
            }

            public void setLmhHotCommentPicUrl(String lmhHotCommentPicUrl) {
                this.lmhHotCommentPicUrl = lmhHotCommentPicUrl;
            }

            public LmhHotCommentPicInfo getLmhHotCommentPicInfo() {
                return lmhHotCommentPicInfo;
            }

            public void setLmhHotCommentPicInfo(LmhHotCommentPicInfo lmhHotCommentPicInfo) {
                this.lmhHotCommentPicInfo = lmhHotCommentPicInfo;
            }

            /**
             * Picture dimensions. width has no initializer and reads 0 unless set. height starts
             * at 48, but getHeight swaps a stored 0 for 82, so an unset height reads 48 while an
             * explicit 0 from the reply reads 82.
             */
            public static class LmhHotCommentPicInfo implements Serializable{
                /**
                 * 图片的宽和高
                 */
                private int width;
                private int height=48;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    // Only exactly 0 is replaced; negative or other non-zero values pass through
                    // unchanged. As a result getHeight never returns 0.
                    if(height==0){
                        return 82;
                    }
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getImageRatio() {
                    // Integer division of width by getHeight(), so any fraction is dropped. Width
                    // 96 with the default height 48 gives 2, width 100 also gives 2, and width 40
                    // gives 0. getHeight never returns 0, so this division cannot hit a zero
                    // divisor.
                    return width/getHeight();
                }
            }
        }

        /**
         * Settings for the hot-comment dialog. displayHotComment and hotCommentChannelId come back
         * as raw strings, while hotCommentNeedUserInfo is turned into a boolean, so similar fields
         * here have getters with different result types.
         */
        public static class HotCommentInfoBean implements Serializable{
            /**
             * displayHotComment : 1
             * hotCommentChannelId : 42
             * hotCommentNeedUserInfo : 1
             */
            private String displayHotComment;//": "0" 不显示 1 显示
            private String hotCommentChannelId;//": "42" 热门评论弹框中的栏目id
            private String hotCommentNeedUserInfo;//": "0" 获取热门评论是否需要携带用户信息 0 不需要 1 需要
            private String hotCommentPicUrl;//": "xxx" 热门评论弹框显示的图标

            public String getDisplayHotComment() {
                return displayHotComment;
            }

            public void setDisplayHotComment(String displayHotComment) {
                this.displayHotComment = displayHotComment;
            }

            public String getHotCommentChannelId() {
                return hotCommentChannelId;
            }

            public void setHotCommentChannelId(String hotCommentChannelId) {
                this.hotCommentChannelId = hotCommentChannelId;
            }

            public boolean getHotCommentNeedUserInfo() {
                // TextUtils.equals accepts null on either side, so a missing value gives false;
                // only the exact text "1" gives true.
                return TextUtils.equals("1",hotCommentNeedUserInfo);
            }

            public void setHotCommentNeedUserInfo(String hotCommentNeedUserInfo) {
                this.hotCommentNeedUserInfo = hotCommentNeedUserInfo;
            }

            public String getHotCommentPicUrl() {
                return hotCommentPicUrl;
            }

            public void setHotCommentPicUrl(String hotCommentPicUrl) {
                this.hotCommentPicUrl = hotCommentPicUrl;
            }
        }

        /**
         * Three package-private string fields with no initializers, all returned raw. The
         * documented codes 0, 1 and 2 are not checked here, so any text the reply sends, or null,
         * reaches the caller unchanged.
         */
        public static class NegativeOneScreenBean implements Serializable{
            /**
             * negative : 0关闭 1随机展示 2缩略图样式展示
             * negativeUrl : 负一屏展示跳转链接
             * negativeAnimated : 0 关闭移动效果 1 缩小移动效果 2 置底不滚动效果
             */

            String negative;
            String negativeUrl;
            String negativeAnimated;

            public String getNegative() {
                return negative;
            }

            public void setNegative(String negative) {
                this.negative = negative;
            }

            public String getNegativeUrl() {
                return negativeUrl;
            }

            public void setNegativeUrl(String negativeUrl) {
                this.negativeUrl = negativeUrl;
            }

            public String getNegativeAnimated() {
                return negativeAnimated;
            }

            public void setNegativeAnimated(String negativeAnimated) {
                this.negativeAnimated = negativeAnimated;
            }
        }

        /**
         * A link plus the list of staff user ids it belongs to. The list is returned by reference
         * and is null when omitted, so a membership test needs a null guard first.
         */
        public static class StaffExclusivePagesBean implements Serializable{

            String link;
            List<String> staffUserIds;

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public List<String> getStaffUserIds() {
                return staffUserIds;
            }

            public void setStaffUserIds(List<String> staffUserIds) {
                this.staffUserIds = staffUserIds;
            }
        }

        /**
         * Feature switches where "1" means on. Some are returned raw and some through boolean
         * helpers that compare against "1" without risk of null errors. Initializers give "0" to
         * most string switches but "1" to enableAIChatForPinnedArticles, so that feature is on by
         * default. tvSub and integralMall start null, which their helpers read as off, and
         * displayComments starts null and is returned raw.
         */
        public static class OnOrOffBean implements Serializable{
            private String displayRevelation="0";//展示爆料
            private String digitalBadge="0";//展示数字勋章
            private String displayComments;
            private String tvSub;//设置电视是否可以关注
            private String integralMall;//设置积分商城开关 1启用 0关闭
            private String showCommentNum="0";//":"展示评论数量"
            private String showLogin="0";//":"未登录前不允许查看",
            private String enableThemeMode="0";//":"启用头部皮肤",
            /**
             * The one switch that defaults to on: the getter reports true unless the reply sends
             * something other than "1".
             */
            private String enableAIChatForPinnedArticles="1";//控制AI的开启
            private String showAI="0";//控制聊天的开启
            private String quizChallengeH5="0";//":"答题挑战h5"

            public boolean getEnableAIChatForPinnedArticles() {
                // Exact "1" test; because the field starts as "1", only an explicit different
                // value from the reply, including null, turns it off.
                return "1".equals(enableAIChatForPinnedArticles);
            }

            public void setEnableAIChatForPinnedArticles(String enableAIChatForPinnedArticles) {
                this.enableAIChatForPinnedArticles = enableAIChatForPinnedArticles;
            }

            public boolean showAi() {
                // Defaults to "0", so this is false unless the reply sends exactly "1".
                return "1".equals(showAI);
            }

            public void setShowAI(String showAI) {
                this.showAI = showAI;
            }

            public String getEnableThemeMode() {
                return enableThemeMode;
            }

            public void setEnableThemeMode(String enableThemeMode) {
                this.enableThemeMode = enableThemeMode;
            }

            public String getShowLogin() {
                return showLogin;
            }

            public void setShowLogin(String showLogin) {
                this.showLogin = showLogin;
            }

            public String getShowCommentNum() {
                return showCommentNum;
            }

            public void setShowCommentNum(String showCommentNum) {
                this.showCommentNum = showCommentNum;
            }

            public boolean showQuizChallengeH5() {
                // Starts as "0", so false by default; only "1" enables the quiz entry.
                return "1".equals(quizChallengeH5);
            }

            public void setQuizChallengeH5(String quizChallengeH5) {
                this.quizChallengeH5 = quizChallengeH5;
            }

            public boolean showDigitalBadge() {
                // Starts as "0"; returns true only for exact "1".
                return "1".equals(digitalBadge);
            }

            public void setDigitalBadge(String digitalBadge) {
                this.digitalBadge = digitalBadge;
            }

            public boolean showIntegralMall() {
                // integralMall has no initializer, so a reply without it gives null and this
                // returns false.
                return "1".equals(integralMall);
            }

            public void setIntegralMall(String integralMall) {
                this.integralMall = integralMall;
            }

            /**
             * Returned raw, "0" unless replaced, so callers compare the text themselves.
             */
            public String getDisplayRevelation() {
                return displayRevelation;
            }

            public void setDisplayRevelation(String displayRevelation) {
                this.displayRevelation = displayRevelation;
            }

            public String getDisplayComments() {
                return displayComments;
            }

            public void setDisplayComments(String displayComments) {
                this.displayComments = displayComments;
            }

            /**
             * 上报平台统计开关
             */
            private String reportDataGsiopStatus;
            /**
             * 用户注册配置
             */
            private String userRegistrationStatus;
            private String blueVideoBarrage;//":"蓝视频弹幕""
            private String blueVideoSub;
            /**
             * tvFloatedPlayerIsShow, radioOnlineHotBlockStatus and tvOnLatest are primitive ints:
             * 0 when absent, and each helper below treats only 1 as on.
             */
            private int tvFloatedPlayerIsShow;//":"悬浮播放器是否展示""
            private int radioOnlineHotBlockStatus;//":"在线电台-热播内容是否显示""
            private int tvOnLatest;//":"显示新的直播版本""
            /**
             * Read through getWeatherEarlingWarning as a boolean: exact "1" is true, and anything
             * else, including null, is false.
             */
            private String weatherEarlingWarning;//":"系统通知配置",

            public String getReportDataGsiopStatus() {
                return reportDataGsiopStatus;
            }

            public void setReportDataGsiopStatus(String reportDataGsiopStatus) {
                this.reportDataGsiopStatus = reportDataGsiopStatus;
            }

            public String getUserRegistrationStatus() {
                return userRegistrationStatus;
            }

            public void setUserRegistrationStatus(String userRegistrationStatus) {
                this.userRegistrationStatus = userRegistrationStatus;
            }
            //蓝视频弹幕

            public boolean isBlueVideoBarrageOn() {
                // Exact "1" check; a missing value keeps the barrage off.
                return "1".equals(blueVideoBarrage);
            }

            public void setBlueVideoBarrage(String blueVideoBarrage) {
                this.blueVideoBarrage = blueVideoBarrage;
            }

            public String getBlueVideoSub() {
                return blueVideoSub;
            }

            public void setBlueVideoSub(String blueVideoSub) {
                this.blueVideoSub = blueVideoSub;
            }

            public boolean blueVideoCanSub(){
                // Boolean view of the same blueVideoSub field that getBlueVideoSub returns raw;
                // TextUtils.equals gives false for null, and true only for "1".
                return TextUtils.equals("1",this.blueVideoSub);
            }
            //电视关注是否开启

            public boolean isTvSubOn() {
                // Exact "1" check on tvSub, which has no initializer, so a missing value reads as
                // off.
                return "1".equals(tvSub);
            }

            public void setTvSub(String tvSub) {
                this.tvSub = tvSub;
            }
            //在线电台热播内容是否显示 1 显示 0 不显示

            public boolean shoHotLive() {if(1==radioOnlineHotBlockStatus){return true;}else{return false;}}

            /**
             * shoHotLive returns true only when this value is 1; 0, 2 or any other number mean the
             * hot block is hidden.
             */
            public void setRadioOnlineHotBlockStatus(int radioOnlineHotBlockStatus) {
                this.radioOnlineHotBlockStatus = radioOnlineHotBlockStatus;
            }

            public int getTvOnLatest() {
                return tvOnLatest;
            }

            public void setTvOnLatest(int tvOnLatest) {
                this.tvOnLatest = tvOnLatest;
            }

            public void initTvOnLast() {
                // Copies tvOnLatest into the static AppPlayerManager.SHOW_NEW_VERSION: 1 sets it
                // true, and any other value, including the default 0, sets it false. setTvOnLatest
                // does not touch the static flag, so this has to be called again after each new
                // config is applied. The static is shared across the process, so the last call
                // wins among all OnOrOffBean instances.
                if(tvOnLatest==1) {
                    AppPlayerManager.SHOW_NEW_VERSION = true;
                }else{
                    AppPlayerManager.SHOW_NEW_VERSION = false;
                }
            }

            public void initTvFloatedPlayerIsShow() {
                // Same pattern as initTvOnLast, but it writes AppPlayerManager.NEED_SHOW from
                // tvFloatedPlayerIsShow. A bean that was never filled (value 0) sets the flag
                // false.
                if (tvFloatedPlayerIsShow == 1) {
                    AppPlayerManager.NEED_SHOW = true;
                } else {
                    AppPlayerManager.NEED_SHOW = false;
                }
            }

            /**
             * Stores the int only; the static NEED_SHOW changes only when
             * initTvFloatedPlayerIsShow runs afterwards.
             */
            public void setTvFloatedPlayerIsShow(int tvFloatedPlayerIsShow) {
                this.tvFloatedPlayerIsShow = tvFloatedPlayerIsShow;
            }

            public int getTvFloatedPlayerIsShow() {
                return tvFloatedPlayerIsShow;
            }

            public boolean getWeatherEarlingWarning() {
                return "1".equals(weatherEarlingWarning);
            }

            public void setWeatherEarlingWarning(String weatherEarlingWarning) {
                this.weatherEarlingWarning = weatherEarlingWarning;
            }
        }

        /**
         * One third-party login entry. sort and status are strings, so ordering entries needs
         * numeric parsing: compared as text, "10" sorts before "9".
         */
        public static class ThirdPathListBean implements Serializable{
            /**
             * login_id : 2
             * sort : 1
             * value : weixin
             * status : 1
             */

            private String login_id;
            private String icon;
            private String sort;
            private String value;
            private String status;

            public String getLogin_id() {
                return login_id;
            }

            public void setLogin_id(String login_id) {
                this.login_id = login_id;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Single-field wrapper for a CDN play address; null unless the reply provides it.
         */
        public static class CdnVo implements Serializable{

            private String cdnPlayUrl;

            public String getCdnPlayUrl() {
                return cdnPlayUrl;
            }

            public void setCdnPlayUrl(String cdnPlayUrl) {
                this.cdnPlayUrl = cdnPlayUrl;
            }
        }

        /**
         * Keeps the rule as raw JSON text and parses it on demand. The setter takes a String while
         * the getter returns List<RulesBean>, so the property's read and write types differ.
         */
        public static class CipherSettings implements Serializable{
            /**
             * rule : ["field"]
             * msg : {"imAppId":"app id","timestamp":"时间戳"}
             */
            private String rule;

            public List<RulesBean> getRule() {
                // Runs fastjson's JSON.parseArray on every call, so each call builds a new list of
                // new RulesBean objects. Edits to a returned list or its items are not written
                // back into rule. Malformed JSON makes the parser throw here, at read time, not
                // when setRule stored it. Inside each RulesBean the rule value is still an
                // unparsed JSON array string.
                return JSON.parseArray(this.rule,RulesBean.class);
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            /**
             * Both fields stay strings: rule holds JSON array text naming fields and msg holds
             * JSON object text, and neither is parsed here.
             */
            public static class RulesBean implements Serializable{
                private String msg;
                private String rule;

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public String getRule() {
                    return rule;
                }

                public void setRule(String rule) {
                    this.rule = rule;
                }
            }
        }

        /**
         * Holds the mobile-number pattern as text; nothing here compiles it, so a bad pattern
         * fails only where a caller uses it.
         */
        public static class ValidatorRules implements Serializable{
            /**
             * regExpMobile : ((1[3-9][0-9])+\d{8})$
             */

            private String regExpMobile;

            public String getRegExpMobile() {
                return regExpMobile;
            }

            public void setRegExpMobile(String regExpMobile) {
                this.regExpMobile = regExpMobile;
            }
        }

        /**
         * One government-service card block that can sit in a mixed list. It implements
         * ViewTypeItem and reports view type "10001" for every instance. It carries a title, sort
         * key, status and key, a layout code (cardLayout, "0" unless replaced), a StyleBean and a
         * list of CardItemListBean entries.
         */
        public static class GovAffairs implements Serializable, ViewTypeItem {
            /**
             * scopeChannelId :
             * collectTitle : 扫一扫，我的上饶
             * collectSort : 1
             * style : {"sizeProportion":"5:1","paddingVertical":"10","divideLineBottom":"0","divideLineTop":"0","textSize":"16","paddingHorizontal":"16","itemBgColor":"#00000000","textColor":"#000000"}
             * cardLayout : 0
             * status : 1
             * key : govAffairs-20211214110603553000
             */

            private String navigationId;
            private String scopeChannelId;
            private String collectTitle;
            private String collectSort;
            /**
             * Starts as "0", so getCardLayout returns "0" rather than null when the reply omits
             * the layout.
             */
            private String cardLayout = "0";
            private StyleBean style;
            private String status;
            private String key;
            //是否可自定义展示

            public boolean isCustomIsProhibit() {
                // Delegates to NewsListNightUtils.isCustomIsProhibit with the stored flag and
                // navigationId; the result is whatever that method decides from those two values.
                return NewsListNightUtils.isCustomIsProhibit(isCustomIsProhibit,navigationId);
            }

            public String getNavigationId() {
                return navigationId;
            }

            public void setNavigationId(String navigationId) {
                this.navigationId = navigationId;
            }

            public String getCardLayout() {
                return cardLayout;
            }

            public void setCardLayout(String cardLayout) {
                this.cardLayout = cardLayout;
            }

            /**
             * Declared between the methods; Java does not care where members are placed. The
             * getter returns the stored list, or null when omitted.
             */
            private List<CardItemListBean> cardItemList;
            public List<CardItemListBean> getCardItemList() {
                return cardItemList;
            }
            public void setCardItemList(List<CardItemListBean> cardItemList) {
                this.cardItemList = cardItemList;
            }

            /**
             * Primitive boolean, so it starts false; isCustomIsProhibit() is the only reader here.
             */
            private boolean isCustomIsProhibit;


            public String getScopeChannelId() {
                return scopeChannelId;
            }

            public void setScopeChannelId(String scopeChannelId) {
                this.scopeChannelId = scopeChannelId;
            }

            public String getCollectTitle() {
                return collectTitle;
            }

            public void setCollectTitle(String collectTitle) {
                this.collectTitle = collectTitle;
            }

            public StyleBean getStyle() {
                return style;
            }

            public void setStyle(StyleBean style) {
                this.style = style;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getCollectSort() {
                return collectSort;
            }

            public void setCollectSort(String collectSort) {
                this.collectSort = collectSort;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            @Override
            public String getViewType() {
                // A constant, independent of the block's content, so any list code keyed on view
                // type treats every GovAffairs the same way.
                return "10001";
            }

            /**
             * One card entry. buttonDoc is declared Object but its setter accepts only String;
             * getTitle renders whatever it holds through string concatenation.
             */
            public static class CardItemListBean implements Serializable{
                private Object buttonDoc;
                public Object getButtonDoc() {
                    return buttonDoc;
                }
                public void setButtonDoc(String buttonDoc) {
                    this.buttonDoc = buttonDoc;
                }

                private String cover;
                public String getCover() {
                    return cover;
                }
                public void setCover(String cover) {
                    this.cover = cover;
                }

                /**
                 * Primitive int, so an absent id reads as 0.
                 */
                private int item_id;
                public int getItem_id() {
                    return item_id;
                }
                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                private String sort;
                public String getSort() {
                    return sort;
                }
                public void setSort(String sort) {
                    this.sort = sort;
                }

                private String status;
                private String title="";
                public String getTitle() {
                    // Builds the title from buttonDoc's string form. A null buttonDoc concatenates
                    // to "null", and an object whose toString is "{}" gives "{}"; both return "".
                    // Anything else comes back as text, so buttonDoc "Apply" gives "Apply". A real
                    // string "null" or "{}" is also turned into "".
                    if(TextUtils.equals("{}",buttonDoc+"")||TextUtils.equals("null",buttonDoc+"")){
                        return "";
                    }
                    return buttonDoc+"";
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
                /**
                 * Declared after its accessors, which has no effect in Java.
                 */
                private String url;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * Layout values, all kept as strings, numbers and colours included. sizeProportion
             * starts as "5:1" and every other field is null when omitted. No conversion happens
             * here, so readers must parse textSize, the paddings and the colour strings and deal
             * with null.
             */
            public static class StyleBean implements Serializable {
                /**
                 * sizeProportion : 5:1
                 * paddingVertical : 10
                 * divideLineBottom : 0
                 * divideLineTop : 0
                 * textSize : 16
                 * paddingHorizontal : 16
                 * itemBgColor : #00000000
                 * textColor : #000000
                 */

                private String sizeProportion="5:1";
                /**
                 * The paddings, divider flags and text size are numeric in meaning but stored as
                 * text; parsing and defaults are left to readers.
                 */
                private String paddingVertical;
                private String divideLineBottom;
                private String divideLineTop;
                private String textSize;
                private String paddingHorizontal;
                private String itemBgColor;
                private String textColor;

                public String getSizeProportion() {
                    return sizeProportion;
                }

                public void setSizeProportion(String sizeProportion) {
                    this.sizeProportion = sizeProportion;
                }

                public String getPaddingVertical() {
                    return paddingVertical;
                }

                public void setPaddingVertical(String paddingVertical) {
                    this.paddingVertical = paddingVertical;
                }

                public String getDivideLineBottom() {
                    return divideLineBottom;
                }

                public void setDivideLineBottom(String divideLineBottom) {
                    this.divideLineBottom = divideLineBottom;
                }

                public String getDivideLineTop() {
                    return divideLineTop;
                }

                public void setDivideLineTop(String divideLineTop) {
                    this.divideLineTop = divideLineTop;
                }

                public String getTextSize() {
                    return textSize;
                }

                public void setTextSize(String textSize) {
                    this.textSize = textSize;
                }

                public String getPaddingHorizontal() {
                    return paddingHorizontal;
                }

                public void setPaddingHorizontal(String paddingHorizontal) {
                    this.paddingHorizontal = paddingHorizontal;
                }

                public String getItemBgColor() {
                    return itemBgColor;
                }

                public void setItemBgColor(String itemBgColor) {
                    this.itemBgColor = itemBgColor;
                }

                public String getTextColor() {
                    return textColor;
                }

                public void setTextColor(String textColor) {
                    this.textColor = textColor;
                }
            }
        }

        /**
         * Bounds are boxed Long, so an absent bound is null rather than 0. showGrayModel depends
         * on this distinction.
         */
        public static class GraySetting implements Serializable{
            /**
             * startTime : 1638325200
             * endTime : 1639713599
             */

            private Long startTime;
            private Long endTime;

            public Long getStartTime() {
                return startTime;
            }

            public void setStartTime(Long startTime) {
                this.startTime = startTime;
            }

            public Long getEndTime() {
                return endTime;
            }

            public void setEndTime(Long endTime) {
                this.endTime = endTime;
            }

            public boolean showGrayModel(){
                // Compares the current time in whole seconds with the window, and both ends are
                // excluded. With startTime 100 and endTime 200, a time of 150 gives true, while
                // 100 or 200 gives false. If either bound is null, unboxing throws
                // NullPointerException, which the catch turns into false, so a partly filled
                // window never shows gray.
                try{
                    // Divides milliseconds by 1000 so the value matches the second-based bounds;
                    // comparing raw milliseconds would put every real time after any second-based
                    // end.
                    long time = System.currentTimeMillis()/1000;
                    if(startTime<time&&endTime>time){
                        return true;
                    }
                }catch (Exception e){

                }
                return false;
            }
        }

        /**
         * Positions and switches for page blocks. Most blocks share an id/sort/status string trio,
         * though each has its own small class. Only tabbedListPannel, userCommentColumn,
         * appRecArea and bbt add base_channelId, which is Object in the first two and String in
         * the other two. hotSearchWordBlock, fm93UIComponent1 and videoArea share
         * BaseSortInfoBean.
         */
        public static class SortInfo implements Serializable{
            /**
             * hotSearchWordBlock : {"id":"60","sort":"198","status":"0"}
             * card : {"id":"2","sort":"3","status":"1"}
             * fm93UIComponent1 : {"id":"84","sort":"187","status":"1"}
             * bbt : {"id":"84","sort":"2","status":"1"}
             * videoArea : {"id":"84","sort":"187","status":"1"}
             * appRecArea : {"id":"84","sort":"200","status":"1"}
             */
            private BaseSortInfoBean hotSearchWordBlock;
            private CardBean card;
            private BaseSortInfoBean fm93UIComponent1;
            private BbtBean bbt;
            private BaseSortInfoBean videoArea;
            private CommonSortInfo tabbedListPannel;// 蓝小二 公告 ai互动栏目
            private UserCommentColumn userCommentColumn;// 用户评论栏目
            private AppRecArea appRecArea;
            private TvBean tv;
            private SubBean sub;


            public BaseSortInfoBean getHotSearchWordBlock() {
                return hotSearchWordBlock;
            }

            public void setHotSearchWordBlock(BaseSortInfoBean hotSearchWordBlock) {
                this.hotSearchWordBlock = hotSearchWordBlock;
            }

            public BaseSortInfoBean getFm93UIComponent1() {
                return fm93UIComponent1;
            }

            public void setFm93UIComponent1(BaseSortInfoBean fm93UIComponent1) {
                this.fm93UIComponent1 = fm93UIComponent1;
            }

            public BaseSortInfoBean getVideoArea() {
                return videoArea;
            }

            public void setVideoArea(BaseSortInfoBean videoArea) {
                this.videoArea = videoArea;
            }

            public CommonSortInfo getTabbedListPannel() {
                return tabbedListPannel;
            }

            public void setTabbedListPannel(CommonSortInfo tabbedListPannel) {
                this.tabbedListPannel = tabbedListPannel;
            }

            public UserCommentColumn getUserCommentColumn() {
                return userCommentColumn;
            }

            public void setUserCommentColumn(UserCommentColumn userCommentColumn) {
                this.userCommentColumn = userCommentColumn;
            }

            public AppRecArea getAppRecArea() {
                return appRecArea;
            }

            public void setAppRecArea(AppRecArea appRecArea) {
                this.appRecArea = appRecArea;
            }

            public BbtBean getBbt() {
                return bbt;
            }

            public void setBbt(BbtBean bbt) {
                this.bbt = bbt;
            }


            public CardBean getCard() {
                return card;
            }

            public void setCard(CardBean card) {
                this.card = card;
            }

            public TvBean getTv() {
                return tv;
            }

            public void setTv(TvBean tv) {
                this.tv = tv;
            }

            public SubBean getSub() {
                return sub;
            }

            public void setSub(SubBean sub) {
                this.sub = sub;
            }

            /**
             * Shared by three blocks. sort is text, so ordering blocks numerically requires
             * parsing: as strings, "187" sorts before "2".
             */
            public static class BaseSortInfoBean  implements Serializable{
                /**
                 * id : 60
                 * sort : 198
                 * status : 0
                 */

                private String id;
                private String sort;
                private String status;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
            /**
             * Adds title and an Object-typed base_channelId to the common trio. The channel id
             * keeps whatever type was assigned, so callers have to convert it themselves.
             */
            public static class CommonSortInfo  implements Serializable{
                /**
                 * id : 60
                 * sort : 198
                 * status : 0
                 */

                private Object base_channelId;
                private String title;
                private String id;
                private String sort;
                private String status;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }


                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public Object getBase_channelId() {
                    return base_channelId;
                }

                public void setBase_channelId(Object base_channelId) {
                    this.base_channelId = base_channelId;
                }
            }

            /**
             * Field-for-field the same as CommonSortInfo but a separate class, so a change to one
             * does not carry over to the other.
             */
            public static class UserCommentColumn  implements Serializable{
                /**
                 * id : 60
                 * sort : 198
                 * status : 0
                 */

                private Object base_channelId;
                private String title;
                private String id;
                private String sort;
                private String status;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }


                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public Object getBase_channelId() {
                    return base_channelId;
                }

                public void setBase_channelId(Object base_channelId) {
                    this.base_channelId = base_channelId;
                }
            }

            /**
             * Like BbtBean, with base_channelId typed String here, unlike the Object-typed ids in
             * CommonSortInfo and UserCommentColumn.
             */
            public static class AppRecArea  implements Serializable{
                /**
                 * base_channelId : 84
                 * id : 200
                 * sort : 200
                 * status : 1
                 */

                private String base_channelId;
                private String id;
                private String sort;
                private String status;

                public String getBase_channelId() {
                    return base_channelId;
                }

                public void setBase_channelId(String base_channelId) {
                    this.base_channelId = base_channelId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * Carries base_channelId as a String next to the id/sort/status trio.
             */
            public static class BbtBean implements Serializable{
                /**
                 * base_channelId : 84
                 * id : 2
                 * sort : 2
                 * status : 1
                 */

                private String base_channelId;
                private String id;
                private String sort;
                private String status;

                public String getBase_channelId() {
                    return base_channelId;
                }

                public void setBase_channelId(String base_channelId) {
                    this.base_channelId = base_channelId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * Same id/sort/status trio as BaseSortInfoBean, in a class of its own.
             */
            public static class CardBean implements Serializable{
                /**
                 * id : 2
                 * sort : 3
                 * status : 1
                 */

                private String id;
                private String sort;
                private String status;


                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * Same three string fields as CardBean; kept as a separate type for the tv block.
             */
            public static class TvBean implements Serializable{
                /**
                 * id : 2
                 * sort : 3
                 * status : 1
                 */

                private String id;
                private String sort;
                private String status;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * Same three string fields as CardBean; used only for the sub block.
             */
            public static class SubBean implements Serializable{
                /**
                 * id : 173
                 * sort : 188
                 * status : 1
                 */

                private String id;
                private String sort;
                private String status;


                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * Declares no members of its own. Its instances are SidebarBeans, so code written for
         * SidebarBean accepts the AI section entries too.
         */
        public static class AiDigitHumanSectionBean extends SidebarBean{

        }

        /**
         * Five plain strings with no defaults, returned unchanged; any of them is null when the
         * reply leaves it out.
         */
        public static class SidebarBean implements Serializable{
            private String groupId;
            private String appGroupId;
            private String name;
            private String type;
            private String status;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getAppGroupId() {
                return appGroupId;
            }

            public void setAppGroupId(String appGroupId) {
                this.appGroupId = appGroupId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Bottom tab set: a version string and a list of Icons, both null when the reply omits
         * them.
         */
        public static class BottomIcons implements Serializable{
            /**
             * version : 20200930152057
             */

            private String version;
            private List<Icons> icons;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public List<Icons> getIcons() {
                return icons;
            }

            public void setIcons(List<Icons> icons) {
                this.icons = icons;
            }

            /**
             * One bottom tab. It has gray and colour icon variants, each in normal and large size,
             * and every URL is paired with an md5 string. order is an int that reads 0 when
             * absent. appLinkUrl is an Object that its getter turns into a string.
             */
            public static class Icons implements Serializable{
                /**
                 * key : new_tab
                 * order : 400
                 * label : 首页新闻
                 */

                private String key;
                private int order;
                private String label;
                private String grayIcon;
                private String grayIconMd5;
                private String colorIcon;
                private String colorIconMd5;
                private String grayIconLarge;
                private String grayIconLargeMd5;
                private String colorIconLarge;
                private String colorIconLargeMd5;
                private Object appLinkUrl;

                public String getGrayIconLarge() {
                    return grayIconLarge;
                }

                public void setGrayIconLarge(String grayIconLarge) {
                    this.grayIconLarge = grayIconLarge;
                }

                public String getGrayIconLargeMd5() {
                    return grayIconLargeMd5;
                }

                public void setGrayIconLargeMd5(String grayIconLargeMd5) {
                    this.grayIconLargeMd5 = grayIconLargeMd5;
                }

                public String getColorIconLarge() {
                    return colorIconLarge;
                }

                public void setColorIconLarge(String colorIconLarge) {
                    this.colorIconLarge = colorIconLarge;
                }

                public String getColorIconLargeMd5() {
                    return colorIconLargeMd5;
                }

                public void setColorIconLargeMd5(String colorIconLargeMd5) {
                    this.colorIconLargeMd5 = colorIconLargeMd5;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                /**
                 * Primitive int, so tabs without an order all read 0 and tie when sorted by it.
                 */
                public int getOrder() {
                    return order;
                }

                public void setOrder(int order) {
                    this.order = order;
                }

                public String getGrayIcon() {
                    return grayIcon;
                }

                public void setGrayIcon(String grayIcon) {
                    this.grayIcon = grayIcon;
                }

                public String getGrayIconMd5() {
                    return grayIconMd5;
                }

                public void setGrayIconMd5(String grayIconMd5) {
                    this.grayIconMd5 = grayIconMd5;
                }

                public String getColorIcon() {
                    return colorIcon;
                }

                public void setColorIcon(String colorIcon) {
                    this.colorIcon = colorIcon;
                }

                public String getColorIconMd5() {
                    return colorIconMd5;
                }

                public void setColorIconMd5(String colorIconMd5) {
                    this.colorIconMd5 = colorIconMd5;
                }

                public String getAppLinkUrl() {
                    // Returns "" when appLinkUrl is null or when StringUtil.isEmpty reports its
                    // string form empty; otherwise returns that string form, so a stored "home"
                    // gives "home". The null test comes first so the concatenation never produces
                    // the text "null".
                    if(appLinkUrl==null||StringUtil.isEmpty(appLinkUrl+"")){
                        return "";
                    }
                    return appLinkUrl+"";
                }

                /**
                 * Accepts only a String even though the field is an Object.
                 */
                public void setAppLinkUrl(String appLinkUrl) {
                    this.appLinkUrl = appLinkUrl;
                }
            }
        }
    }
}
