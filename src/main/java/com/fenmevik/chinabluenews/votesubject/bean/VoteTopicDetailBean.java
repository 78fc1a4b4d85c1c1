/*
 * Models one page as a tree of beans: the top level holds a status string and a DataDTO, DataDTO
 * holds a list of NodeListDTO groups plus voting limits and totals, and each NodeListDTO holds its
 * ContentsDTO entries. Every class is mutable, its getters return the stored reference and its
 * setters keep the one given, so lists are shared rather than copied and editing a returned list
 * changes the bean. Every nested class also implements Serializable, which default serialization
 * needs because it writes the whole object graph.
 */
package com.fenmevik.chinabluenews.votesubject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a vote topic's options; the custom fields are filled in on the client from the vote counts.
 */
public class VoteTopicDetailBean implements Serializable {
    /**
     * status is kept as a raw string, and any check of its value is left to callers.
     */
    private String status;
    /**
     * data is null until set, so code walking data, nodeList and contents must handle null at each
     * level; here a null list and an empty list are different states.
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
        private List<NodeListDTO> nodeList;
        /**
         * customVoteType and the max and min counts are ints that default to 0 and are never
         * validated, so nothing here stops min from exceeding max or either one from being
         * negative.
         */
        private int customVoteType;
        private int customVoteMaxNum;
        private int customVoteMinNum;
        /**
         * customAllowVote defaults to false, so a DataDTO that was never updated reports voting as
         * not allowed.
         */
        private boolean customAllowVote;
        /**
         * customTotal and customCount are independent ints, and no method keeps them in step with
         * each other or with each entry's customVoteTotalNumber. Entries holding 10, 20 and 5 only
         * total 35 if a caller sums them and stores the result, and a sum past 2147483647 wraps
         * negative.
         */
        private int customTotal;
        private int customCount;

        public List<NodeListDTO> getNodeList() {
            return nodeList;
        }

        public void setNodeList(List<NodeListDTO> nodeList) {
            this.nodeList = nodeList;
        }

        public int getCustomVoteType() {
            return customVoteType;
        }

        public void setCustomVoteType(int customVoteType) {
            this.customVoteType = customVoteType;
        }

        public int getCustomVoteMaxNum() {
            return customVoteMaxNum;
        }

        public void setCustomVoteMaxNum(int customVoteMaxNum) {
            this.customVoteMaxNum = customVoteMaxNum;
        }

        public int getCustomVoteMinNum() {
            return customVoteMinNum;
        }

        public void setCustomVoteMinNum(int customVoteMinNum) {
            this.customVoteMinNum = customVoteMinNum;
        }

        public boolean isCustomAllowVote() {
            return customAllowVote;
        }

        public void setCustomAllowVote(boolean customAllowVote) {
            this.customAllowVote = customAllowVote;
        }

        public int getCustomTotal() {
            return customTotal;
        }

        public void setCustomTotal(int customTotal) {
            this.customTotal = customTotal;
        }

        public int getCustomCount() {
            return customCount;
        }

        public void setCustomCount(int customCount) {
            this.customCount = customCount;
        }

        public static class NodeListDTO implements Serializable {
            private String toolUrlFirst;
            private String toolUrlSecond;
            private String toolUrlThird;
            /**
             * newsNum is a String, so any numeric use needs parsing, and Integer.parseInt throws
             * NumberFormatException on a null or non-numeric value.
             */
            private String newsNum;
            /**
             * onlyShowVoteStatus is a raw string flag with no interpreting method, unlike canShare
             * in the navigation bean, so each caller compares it itself.
             */
            private String onlyShowVoteStatus;
            private List<ContentsDTO> contents;

            public String getToolUrlFirst() {
                return toolUrlFirst;
            }

            public void setToolUrlFirst(String toolUrlFirst) {
                this.toolUrlFirst = toolUrlFirst;
            }

            public String getToolUrlSecond() {
                return toolUrlSecond;
            }

            public void setToolUrlSecond(String toolUrlSecond) {
                this.toolUrlSecond = toolUrlSecond;
            }

            public String getToolUrlThird() {
                return toolUrlThird;
            }

            public void setToolUrlThird(String toolUrlThird) {
                this.toolUrlThird = toolUrlThird;
            }

            public String getNewsNum() {
                return newsNum;
            }

            public void setNewsNum(String newsNum) {
                this.newsNum = newsNum;
            }

            public String getOnlyShowVoteStatus() {
                return onlyShowVoteStatus;
            }

            public void setOnlyShowVoteStatus(String onlyShowVoteStatus) {
                this.onlyShowVoteStatus = onlyShowVoteStatus;
            }

            public List<ContentsDTO> getContents() {
                return contents;
            }

            public void setContents(List<ContentsDTO> contents) {
                this.contents = contents;
            }

            public static class ContentsDTO implements Serializable {
                private String id;
                private String pubId;
                private String title;
                private String subTitle;
                private String newsType;
                private String thumbnail;
                /**
                 * The thumbnail width and height are strings, so computing a ratio needs parsing
                 * first; for example "300" and "200" parse to 300 and 200, which gives 1.5.
                 */
                private String thumbnailWidth;
                private String thumbnailHeight;
                /**
                 * newsChannelVo is typed Object, so its shape is not fixed here, and because
                 * default serialization writes it too, storing a non-Serializable value makes
                 * serializing the whole bean throw NotSerializableException.
                 */
                private Object newsChannelVo;
                /**
                 * newsSort is an int while customShowSort is a String, and this class keeps the
                 * two orderings apart without deriving either from the other.
                 */
                private int newsSort;
                private String customShowSort;
                /**
                 * customVoteTotalNumber defaults to 0, so an entry whose count was never set looks
                 * the same as one with a count of zero.
                 */
                private int customVoteTotalNumber;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPubId() {
                    return pubId;
                }

                public void setPubId(String pubId) {
                    this.pubId = pubId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getNewsType() {
                    return newsType;
                }

                public void setNewsType(String newsType) {
                    this.newsType = newsType;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public String getThumbnailWidth() {
                    return thumbnailWidth;
                }

                public void setThumbnailWidth(String thumbnailWidth) {
                    this.thumbnailWidth = thumbnailWidth;
                }

                public String getThumbnailHeight() {
                    return thumbnailHeight;
                }

                public void setThumbnailHeight(String thumbnailHeight) {
                    this.thumbnailHeight = thumbnailHeight;
                }

                public Object getNewsChannelVo() {
                    return newsChannelVo;
                }

                public void setNewsChannelVo(Object newsChannelVo) {
                    this.newsChannelVo = newsChannelVo;
                }

                public int getNewsSort() {
                    return newsSort;
                }

                public void setNewsSort(int newsSort) {
                    this.newsSort = newsSort;
                }

                public String getCustomShowSort() {
                    return customShowSort;
                }

                public void setCustomShowSort(String customShowSort) {
                    this.customShowSort = customShowSort;
                }

                public int getCustomVoteTotalNumber() {
                    return customVoteTotalNumber;
                }

                public void setCustomVoteTotalNumber(int customVoteTotalNumber) {
                    this.customVoteTotalNumber = customVoteTotalNumber;
                }
            }
        }
    }
}
