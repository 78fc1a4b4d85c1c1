/*
 * Models a vote topic response as nested mutable beans. The top level holds status and a DataDTO,
 * DataDTO holds one TopicExtraInfoDTO and a list of NavNodesDTO, and the extra info holds vote
 * settings that in turn hold style images and button groups. Getters return stored references and
 * setters keep the given ones, so nested objects and lists are shared. canShare is the only method
 * that interprets a value, and every other flag stays a raw string. Every class is Serializable
 * without a serialVersionUID, so changing fields breaks reading older serialized copies.
 */
package com.fenmevik.chinabluenews.votesubject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A vote topic: its tabs (one option list each) and its settings, styles and share data.
 */
public class VoteTopicNavigationBean implements Serializable {
    /**
     * status is kept as received, and nothing in this bean checks it before data is read.
     */
    private String status;
    /**
     * data and each nested object are null until set, so reading
     * data.topicExtraInfo.voteTopicExtraInfo.voteStyleSetting.searchIcon.url needs a null check on
     * each of those five objects before url is reached.
     */
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private TopicExtraInfoDTO topicExtraInfo;
        /**
         * navNodes keeps the order the list was set in, and this class neither sorts it nor
         * removes duplicate channelIds.
         */
        private List<NavNodesDTO> navNodes;

        public TopicExtraInfoDTO getTopicExtraInfo() {
            return topicExtraInfo;
        }

        public void setTopicExtraInfo(TopicExtraInfoDTO topicExtraInfo) {
            this.topicExtraInfo = topicExtraInfo;
        }

        public List<NavNodesDTO> getNavNodes() {
            return navNodes;
        }

        public void setNavNodes(List<NavNodesDTO> navNodes) {
            this.navNodes = navNodes;
        }

        public static class NavNodesDTO implements Serializable {
            private String channelId;
            private String name;
            private String url;
            /**
             * isNeedUserInfo is a String here, while VoteSubjectProjectParam holds needUserInfo as
             * a boolean, and no conversion happens in this class; because the getter is
             * getIsNeedUserInfo, JavaBeans introspection names this property isNeedUserInfo, not
             * needUserInfo.
             */
            private String isNeedUserInfo;
            private String icon;
            private String linkTo;
            /**
             * status, icon and linkTo are raw strings with no helper like canShare, so each caller
             * decides what a given status value means.
             */
            private String status;

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIsNeedUserInfo() {
                return isNeedUserInfo;
            }

            public void setIsNeedUserInfo(String isNeedUserInfo) {
                this.isNeedUserInfo = isNeedUserInfo;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLinkTo() {
                return linkTo;
            }

            public void setLinkTo(String linkTo) {
                this.linkTo = linkTo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        public static class TopicExtraInfoDTO implements Serializable {
            private String pubId;
            private String newsChannelId;
            private String siteId;
            private String topicName;
            private String desc;
            private String imageUrl;
            /**
             * publishTime is a string with no enforced format, and nothing here parses or compares
             * it.
             */
            private String publishTime;
            /**
             * The share fields are stored whatever canShare returns, and since canShare reads only
             * forbidShare, they can be filled in while sharing is forbidden.
             */
            private String shareUrl;
            private String shareTitle;
            private String sharePretext;
            private String shareIconUrl;
            /**
             * isEn and forbidShare are string flags, but only forbidShare has an interpreting
             * method, so any check of isEn compares strings directly, where "1" and "true" are not
             * equal.
             */
            private String isEn;
            private String forbidShare;
            /**
             * voteTopicExtraInfo may be left null, and canShare does not depend on it.
             */
            private VoteTopicExtraInfoDTO voteTopicExtraInfo;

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

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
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

            public String getShareIconUrl() {
                return shareIconUrl;
            }

            public void setShareIconUrl(String shareIconUrl) {
                this.shareIconUrl = shareIconUrl;
            }

            public String getIsEn() {
                return isEn;
            }

            public void setIsEn(String isEn) {
                this.isEn = isEn;
            }

            public String getForbidShare() {
                return forbidShare;
            }

            public void setForbidShare(String forbidShare) {
                this.forbidShare = forbidShare;
            }

            public VoteTopicExtraInfoDTO getVoteTopicExtraInfo() {
                return voteTopicExtraInfo;
            }

            public void setVoteTopicExtraInfo(VoteTopicExtraInfoDTO voteTopicExtraInfo) {
                this.voteTopicExtraInfo = voteTopicExtraInfo;
            }

            /**
             * Only forbidShare "0", or none, allows sharing.
             */
            public boolean canShare() {
                // The null test is needed because "0".equals(null) returns false, so without it an
                // absent flag would block sharing. Traced: null gives true, "0" gives true, and
                // "1", "" and " 0" each give false, since nothing trims the value.
                return forbidShare == null || "0".equals(forbidShare);
            }

            public static class VoteTopicExtraInfoDTO implements Serializable {
                private String voteUrl;
                private String singleTotalUrl;
                private String broadUrl;
                /**
                 * enableYiDun is a string both here and in VoteSubjectProjectParam, so copying it
                 * between them needs no conversion.
                 */
                private String enableYiDun;
                /**
                 * voteDateStart and voteDateEnd are strings that get no parsing, range check or
                 * ordering check here, so a start later than the end is accepted as is.
                 */
                private String voteDateStart;
                private String voteDateEnd;
                /**
                 * The two toolbar flags are strings, not booleans, so a missing value is null
                 * rather than false and callers must choose a default.
                 */
                private String showDatetimeToolBar;
                private String showRankToolBar;
                /**
                 * openingTheResources is a list and resourceType a single string, and nothing ties
                 * the type to the list's entries or checks that the list is non-empty.
                 */
                private List<String> openingTheResources;
                private String resourceType;
                private VoteStyleSettingDTO voteStyleSetting;

                public String getVoteUrl() {
                    return voteUrl;
                }

                public void setVoteUrl(String voteUrl) {
                    this.voteUrl = voteUrl;
                }

                public String getSingleTotalUrl() {
                    return singleTotalUrl;
                }

                public void setSingleTotalUrl(String singleTotalUrl) {
                    this.singleTotalUrl = singleTotalUrl;
                }

                public String getBroadUrl() {
                    return broadUrl;
                }

                public void setBroadUrl(String broadUrl) {
                    this.broadUrl = broadUrl;
                }

                public String getEnableYiDun() {
                    return enableYiDun;
                }

                public void setEnableYiDun(String enableYiDun) {
                    this.enableYiDun = enableYiDun;
                }

                public String getVoteDateStart() {
                    return voteDateStart;
                }

                public void setVoteDateStart(String voteDateStart) {
                    this.voteDateStart = voteDateStart;
                }

                public String getVoteDateEnd() {
                    return voteDateEnd;
                }

                public void setVoteDateEnd(String voteDateEnd) {
                    this.voteDateEnd = voteDateEnd;
                }

                public String getShowDatetimeToolBar() {
                    return showDatetimeToolBar;
                }

                public void setShowDatetimeToolBar(String showDatetimeToolBar) {
                    this.showDatetimeToolBar = showDatetimeToolBar;
                }

                public String getShowRankToolBar() {
                    return showRankToolBar;
                }

                public void setShowRankToolBar(String showRankToolBar) {
                    this.showRankToolBar = showRankToolBar;
                }

                public List<String> getOpeningTheResources() {
                    return openingTheResources;
                }

                public void setOpeningTheResources(List<String> openingTheResources) {
                    this.openingTheResources = openingTheResources;
                }

                public String getResourceType() {
                    return resourceType;
                }

                public void setResourceType(String resourceType) {
                    this.resourceType = resourceType;
                }

                public VoteStyleSettingDTO getVoteStyleSetting() {
                    return voteStyleSetting;
                }

                public void setVoteStyleSetting(VoteStyleSettingDTO voteStyleSetting) {
                    this.voteStyleSetting = voteStyleSetting;
                }

                public static class VoteStyleSettingDTO implements Serializable {
                    /**
                     * Each image field is an ImageDTO, so reading a picture address takes two null
                     * checks: one on the ImageDTO itself and one on its url.
                     */
                    private ImageDTO infoThumbUp;
                    private ImageDTO listThumbUp;
                    private ImageDTO activityRule;
                    private ImageDTO toolBackground;
                    /**
                     * The checked and unchecked backgrounds are separate objects, and nothing here
                     * guarantees both are set, so a caller using them as a pair has to handle
                     * either one being null.
                     */
                    private ImageDTO checkedMulOpinionBgImg;
                    private ImageDTO unCheckedMulOpinionBgImg;
                    private ImageDTO searchIcon;
                    /**
                     * The list keeps whatever order it was set in; each ButtonGroupsDTO carries an
                     * int sort, but nothing here orders the list by it. Entries with sorts 3, 1
                     * and 2 stay in that order until a caller sorts them.
                     */
                    private List<ButtonGroupsDTO> buttonGroupsDTO;

                    public ImageDTO getInfoThumbUp() {
                        return infoThumbUp;
                    }

                    public void setInfoThumbUp(ImageDTO infoThumbUp) {
                        this.infoThumbUp = infoThumbUp;
                    }

                    public ImageDTO getListThumbUp() {
                        return listThumbUp;
                    }

                    public void setListThumbUp(ImageDTO listThumbUp) {
                        this.listThumbUp = listThumbUp;
                    }

                    public ImageDTO getActivityRule() {
                        return activityRule;
                    }

                    public void setActivityRule(ImageDTO activityRule) {
                        this.activityRule = activityRule;
                    }

                    public ImageDTO getToolBackground() {
                        return toolBackground;
                    }

                    public void setToolBackground(ImageDTO toolBackground) {
                        this.toolBackground = toolBackground;
                    }

                    public ImageDTO getCheckedMulOpinionBgImg() {
                        return checkedMulOpinionBgImg;
                    }

                    public void setCheckedMulOpinionBgImg(ImageDTO checkedMulOpinionBgImg) {
                        this.checkedMulOpinionBgImg = checkedMulOpinionBgImg;
                    }

                    public ImageDTO getUnCheckedMulOpinionBgImg() {
                        return unCheckedMulOpinionBgImg;
                    }

                    public void setUnCheckedMulOpinionBgImg(ImageDTO unCheckedMulOpinionBgImg) {
                        this.unCheckedMulOpinionBgImg = unCheckedMulOpinionBgImg;
                    }

                    public ImageDTO getSearchIcon() {
                        return searchIcon;
                    }

                    public void setSearchIcon(ImageDTO searchIcon) {
                        this.searchIcon = searchIcon;
                    }

                    public List<ButtonGroupsDTO> getButtonGroupsDTO() {
                        return buttonGroupsDTO;
                    }

                    public void setButtonGroupsDTO(List<ButtonGroupsDTO> buttonGroupsDTO) {
                        this.buttonGroupsDTO = buttonGroupsDTO;
                    }

                    public static class ImageDTO implements Serializable {
                        /**
                         * url is the only field, so an ImageDTO whose url is null carries nothing.
                         */
                        private String url;

                        public String getUrl() {
                            return url;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }
                    }

                    public static class ButtonGroupsDTO implements Serializable {
                        /**
                         * sort defaults to 0 when never set, so unset entries tie with an explicit
                         * 0, and after a stable sort such as Collections.sort their relative order
                         * is their list order.
                         */
                        private int sort;
                        /**
                         * status, icon and linkTo have the same names and types as the fields on
                         * NavNodesDTO, but the two classes share no type and nothing converts
                         * between them.
                         */
                        private String status;
                        private String icon;
                        private String linkTo;

                        public int getSort() {
                            return sort;
                        }

                        public void setSort(int sort) {
                            this.sort = sort;
                        }

                        public String getStatus() {
                            return status;
                        }

                        public void setStatus(String status) {
                            this.status = status;
                        }

                        public String getIcon() {
                            return icon;
                        }

                        public void setIcon(String icon) {
                            this.icon = icon;
                        }

                        public String getLinkTo() {
                            return linkTo;
                        }

                        public void setLinkTo(String linkTo) {
                            this.linkTo = linkTo;
                        }
                    }
                }
            }
        }
    }
}
