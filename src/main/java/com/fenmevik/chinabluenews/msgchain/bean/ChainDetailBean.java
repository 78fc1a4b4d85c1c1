/*
 * Models a response envelope whose data describes one collectible item. That item carries ids,
 * title, cover and links, skin and wallpaper ids, a chain transaction hash, an integer claim
 * state, and three nested groups for the holder, the medal details and the publisher. Every class
 * is Serializable, so the whole tree can be passed as an Intent extra; UserChainShareActivity's
 * injector reads one back from the "data" extra.
 */
package com.fenmevik.chinabluenews.msgchain.bean;

import java.io.Serializable;

/**
 * A digital medal (getCreditDetail). getStatus: 0 may be claimed, 1 on sale, 2 not yet open, 3 sold out;
 * collectorVo is the holder, transferStatus 2 while a transfer is pending.
 */
public class ChainDetailBean implements Serializable {
    /**
     * status and msg are stored as received; nothing in this class interprets them.
     */
    private String status;
    private String msg;
    /**
     * Null until set, so readers check it before reaching the nested groups.
     */
    private DataDTO data;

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
     * Returns the stored object itself, so changes made through it affect this bean.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Apart from getStatus and the three nested groups, every value here is a string stored
     * exactly as received, so ids keep any leading zeros and links stay unchecked.
     */
    public static class DataDTO implements Serializable {
        private String activityCouponChainId;
        private String collectionNumber;
        private String title;
        private String cover;
        private String webUrl;
        /**
         * Three separate links; none of them is validated or built here.
         */
        private String shareUrl;
        private String reUrl;
        private String skinId;
        private String wallpaperId;
        /**
         * txHash belongs to the item itself, while CollectorVoDTO carries its own transferHash for
         * a transfer.
         */
        private String txHash;
        /**
         * A primitive int, so a reply without this value reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private int getStatus;
        /**
         * Each nested group can be null independently of the others.
         */
        private CollectorVoDTO collectorVo;
        private MedalVoDTO medalVo;
        private PublishVoDTO publishVo;

        public String getActivityCouponChainId() {
            return activityCouponChainId;
        }

        public void setActivityCouponChainId(String activityCouponChainId) {
            this.activityCouponChainId = activityCouponChainId;
        }

        public String getCollectionNumber() {
            return collectionNumber;
        }

        public void setCollectionNumber(String collectionNumber) {
            this.collectionNumber = collectionNumber;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getReUrl() {
            return reUrl;
        }

        public void setReUrl(String reUrl) {
            this.reUrl = reUrl;
        }

        public String getSkinId() {
            return skinId;
        }

        public void setSkinId(String skinId) {
            this.skinId = skinId;
        }

        public String getWallpaperId() {
            return wallpaperId;
        }

        public void setWallpaperId(String wallpaperId) {
            this.wallpaperId = wallpaperId;
        }

        public String getTxHash() {
            return txHash;
        }

        public void setTxHash(String txHash) {
            this.txHash = txHash;
        }

        /**
         * Named getGetStatus because the field is called getStatus; bean-property mapping sees it
         * as the property getStatus.
         */
        public int getGetStatus() {
            return getStatus;
        }

        public void setGetStatus(int getStatus) {
            this.getStatus = getStatus;
        }

        /**
         * Null unless set, so callers check it before reading transferStatus.
         */
        public CollectorVoDTO getCollectorVo() {
            return collectorVo;
        }

        public void setCollectorVo(CollectorVoDTO collectorVo) {
            this.collectorVo = collectorVo;
        }

        public MedalVoDTO getMedalVo() {
            return medalVo;
        }

        public void setMedalVo(MedalVoDTO medalVo) {
            this.medalVo = medalVo;
        }

        public PublishVoDTO getPublishVo() {
            return publishVo;
        }

        public void setPublishVo(PublishVoDTO publishVo) {
            this.publishVo = publishVo;
        }

        /**
         * Holder details; saveTime is a string, so no date parsing happens here.
         */
        public static class CollectorVoDTO implements Serializable {
            private String name;
            private String saveTime;
            /**
             * Primitive int, so a missing value reads as 0.
             */
            private int transferStatus;
            /**
             * blockTransferId and transferHash both stay null unless the reply sets them.
             */
            private String blockTransferId;
            private String transferHash;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSaveTime() {
                return saveTime;
            }

            public void setSaveTime(String saveTime) {
                this.saveTime = saveTime;
            }

            public int getTransferStatus() {
                return transferStatus;
            }

            public void setTransferStatus(int transferStatus) {
                this.transferStatus = transferStatus;
            }

            public String getBlockTransferId() {
                return blockTransferId;
            }

            public void setBlockTransferId(String blockTransferId) {
                this.blockTransferId = blockTransferId;
            }

            public String getTransferHash() {
                return transferHash;
            }

            public void setTransferHash(String transferHash) {
                this.transferHash = transferHash;
            }
        }

        /**
         * Medal details: descriptive text, a link to the design picture, and price information.
         */
        public static class MedalVoDTO implements Serializable {
            private String desc;
            private String medalStory;
            private String medalDesignPicture;
            /**
             * currency is an int that defaults to 0, while price is text, so any arithmetic on the
             * price needs parsing first.
             */
            private int currency;
            private String price;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getMedalStory() {
                return medalStory;
            }

            public void setMedalStory(String medalStory) {
                this.medalStory = medalStory;
            }

            public String getMedalDesignPicture() {
                return medalDesignPicture;
            }

            public void setMedalDesignPicture(String medalDesignPicture) {
                this.medalDesignPicture = medalDesignPicture;
            }

            public int getCurrency() {
                return currency;
            }

            public void setCurrency(int currency) {
                this.currency = currency;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Publisher details; publishTime and endTime are strings, so comparing them needs parsing
         * in the caller's date format.
         */
        public static class PublishVoDTO implements Serializable {
            private String framer;
            private String source;
            private String publishTime;
            private String endTime;

            public String getFramer() {
                return framer;
            }

            public void setFramer(String framer) {
                this.framer = framer;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            /**
             * endTime is kept as its own string; nothing here checks that it comes after
             * publishTime.
             */
            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
