/*
 * Models a paged comment-list response and derives the text shown for each comment. The outer bean
 * carries the result flags and a DataBean page, whose list holds ListBean comments that may nest
 * replies of the same type in modelList. ListBean turns its stored fields into display values on
 * demand. getJson parses an embedded JSON string, getCity builds a location suffix from it, and
 * getCreatTimeFormat joins that suffix to the relative time from FriendlyTime. FriendlyTime
 * converts creatTime through dateToStamp and formats it with TimeFormat, which gets a fresh
 * SimpleDateFormat from getFormat, so no formatter is shared between calls.
 */
package com.fenmevik.userlibrary.comment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.userlibrary.entity.LocalPosition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Top-level response envelope. success and code report the call outcome, msg carries the server
 * text, and data holds the page. salvager is kept as an untyped Object and passed through
 * unchanged.
 */
public class ListCommentBean {

    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check it before reading the page.
     */
    private DataBean data;
    private Object salvager;
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Object getSalvager() {
        return salvager;
    }

    public void setSalvager(Object salvager) {
        this.salvager = salvager;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One page of comments plus paging counters. getTotalCount is the only getter here that
     * derives its value instead of returning the field.
     */
    public static class DataBean {

        /**
         * The total used when totalCount still holds its "-1" sentinel.
         */
        private String realTotalCount;
        /**
         * "-1" is a sentinel meaning no total was supplied, and it makes getTotalCount fall back
         * to realTotalCount.
         */
        private String totalCount = "-1";
        private int pageSize;
        private int totalPage;
        private int currPage;
        /**
         * Null until setList is called; the paging ints default to 0 in the same way.
         */
        private List<ListBean> list;

        public String getRealTotalCount() {
            return realTotalCount;
        }

        public void setRealTotalCount(String realTotalCount) {
            this.realTotalCount = realTotalCount;
        }

        public String getTotalCount() {
            // For example, if setTotalCount is never called the field stays "-1", so
            // realTotalCount, say "57", is returned; after setTotalCount("60") the result is "60".
            // TextUtils.equals is null-safe, so a null totalCount is returned as null without
            // falling back.
            return TextUtils.equals("-1",totalCount)?realTotalCount:totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * A single comment. Replies are nested as ListBean instances in modelList, so a thread is
         * a tree of one type, and beans compare equal by id alone. Several getters compute their
         * result instead of returning the field: nickname falls back to a space, json is parsed on
         * each read, and the time text is rebuilt from creatTime.
         */
        public static class ListBean {

            private String commentSn;
            private String dataId;
            private String fatherId;
            private String fatherUserId;
            private String fatherNickname;
            private String stationId;
            private String centerId;
            private String content;
            private int status;
            private int isClose;
            private String counterBaseSn;
            private int thumb;
            private int isLike;
            private int client;
            private Object ip;
            private String userId;
            private String nickname;
            private String avatar;
            private String sourceId;
            private Object auditerId;
            private Object auditerName;
            private Object aduitTime;
            private String auditRemark;
            private String deviceId;
            private String creatTime;
            private String id;
            /**
             * modelListSize, modelListShowSize and childrenNm are plain counters stored as given;
             * nothing in this class keeps them in step with the actual size of modelList.
             */
            private int modelListSize;
            private int modelListShowSize;
            /**
             * Replies to this comment, typed as ListBean so each reply can hold its own replies.
             */
            private List<ListBean> modelList;
            private int childrenNm;
            /**
             * Raw JSON text. It is read back through getJson, which returns a parsed
             * PostCommentJsonBean instead of this string.
             */
            private String json;
            private int isConsole;
            private String isLoginUser;
            /**
             * Read only by getPublishTime, as a fallback; getCreatTimeFormat ignores this field
             * and recomputes from creatTime.
             */
            private String creatTimeFormat;
            private String customLiveDialogLeftImg;
            private String customLiveDialogRightImg;
            /**
             * 自定义头像框
             */
            private String customAvatarSkinUrl;

            private List<String> customStringList;

            public boolean isCustomUsedMoreData() {
                return isCustomUsedMoreData;
            }

            public void setCustomUsedMoreData(boolean customUsedMoreData) {
                isCustomUsedMoreData = customUsedMoreData;
            }

            private boolean isCustomUsedMoreData;

            public boolean isCustomMoreData() {
                return isCustomMoreData;
            }

            public void setCustomMoreData(boolean customMoreData) {
                isCustomMoreData = customMoreData;
            }

            private boolean isCustomMoreData;


            /**
             * Defaults to false. Like isNice, isCustomMoreData, isCustomUsedMoreData and viewMode,
             * it changes here only through its setter.
             */
            private boolean havedRequest =false;
            private boolean isNice;

            public boolean isNice() {
                return isNice;
            }

            public void setNice(boolean nice) {
                isNice = nice;
            }

            public String getCustomLiveDialogLeftImg() {
                return customLiveDialogLeftImg;
            }

            public void setCustomLiveDialogLeftImg(String customLiveDialogLeftImg) {
                this.customLiveDialogLeftImg = customLiveDialogLeftImg;
            }

            public String getCustomLiveDialogRightImg() {
                return customLiveDialogRightImg;
            }

            public void setCustomLiveDialogRightImg(String customLiveDialogRightImg) {
                this.customLiveDialogRightImg = customLiveDialogRightImg;
            }

            public String getCustomAvatarSkinUrl() {
                return customAvatarSkinUrl;
            }

            public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
                this.customAvatarSkinUrl = customAvatarSkinUrl;
            }

            public boolean isHavedRequest() {
                return havedRequest;
            }

            public void setHavedRequest(boolean havedRequest) {
                this.havedRequest = havedRequest;
            }

            public List<String> getCustomStringList() {
                return customStringList;
            }

            public void setCustomStringList(List<String> customStringList) {
                this.customStringList = customStringList;
            }

            public int getChildrenNm() {
                return childrenNm;
            }

            public void setChildrenNm(int childrenNm) {
                this.childrenNm = childrenNm;
            }

            private String viewMode;
            /**
             * Identity is the id alone, so two beans with the same id are equal even if their
             * content differs, and List.contains, List.remove and HashSet deduplicate by id. This
             * bean's id must be non-null; a null id on the other bean simply compares unequal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ListBean)) return false;
                ListBean bean = (ListBean) o;
                return getId().equals(bean.getId());
            }

            @Override
            public int hashCode() {
                return Objects.hash(getId());
            }

            public String getViewMode() {
                return viewMode;
            }

            public void setViewMode(String viewMode) {
                this.viewMode = viewMode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommentSn() {
                return commentSn;
            }

            public void setCommentSn(String commentSn) {
                this.commentSn = commentSn;
            }

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public String getFatherId() {
                return fatherId;
            }

            public void setFatherId(String fatherId) {
                this.fatherId = fatherId;
            }

            public String getFatherUserId() {
                return getUserId();
            }

            public void setFatherUserId(String fatherUserId) {
                this.fatherUserId = fatherUserId;
            }

            public String getFatherNickname() {
                return getNickname();
            }

            public void setFatherNickname(String fatherNickname) {
                this.fatherNickname = fatherNickname;
            }

            public String getStationId() {
                return stationId;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            public String getCenterId() {
                return centerId;
            }

            public void setCenterId(String centerId) {
                this.centerId = centerId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIsClose() {
                return isClose;
            }

            public void setIsClose(int isClose) {
                this.isClose = isClose;
            }

            public String getCounterBaseSn() {
                return counterBaseSn;
            }

            public void setCounterBaseSn(String counterBaseSn) {
                this.counterBaseSn = counterBaseSn;
            }

            public int getThumb() {
                return thumb;
            }

            public void setThumb(int thumb) {
                this.thumb = thumb;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getClient() {
                return client;
            }

            public void setClient(int client) {
                this.client = client;
            }

            public Object getIp() {
                return ip;
            }

            public void setIp(Object ip) {
                this.ip = ip;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickname() {
                // A null or empty nickname becomes a single space, so this getter never returns
                // null or empty text.
                if (TextUtils.isEmpty(nickname)){return " ";}
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            public Object getAuditerId() {
                return auditerId;
            }

            public void setAuditerId(Object auditerId) {
                this.auditerId = auditerId;
            }

            public Object getAuditerName() {
                return auditerName;
            }

            public void setAuditerName(Object auditerName) {
                this.auditerName = auditerName;
            }

            public Object getAduitTime() {
                return aduitTime;
            }

            public void setAduitTime(Object aduitTime) {
                this.aduitTime = aduitTime;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public void setAuditRemark(String auditRemark) {
                this.auditRemark = auditRemark;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getCreatTime() {
                return creatTime;
            }

            public void setCreatTime(String creatTime) {
                this.creatTime = creatTime;
            }

            /**
             * Parses the raw json string with fastjson on every call, so repeated calls, as in
             * getCity, build separate objects. Returns null when the string is null or empty, or
             * when parsing throws, since the catch swallows the exception.
             */
            public PostCommentJsonBean getJson() {
                try {
                    if (!TextUtils.isEmpty(json)) {
                        return JSONObject.parseObject(json, PostCommentJsonBean.class);
                    }
                }catch (Exception e){
                }
                return null;
            }

            public void setJson(String json) {
                this.json = json;
            }

            public int getIsConsole() {
                return isConsole;
            }

            public void setIsConsole(int isConsole) {
                this.isConsole = isConsole;
            }

            public String getIsLoginUser() {
                return isLoginUser;
            }

            public void setIsLoginUser(String isLoginUser) {
                this.isLoginUser = isLoginUser;
            }

            public String getCreatTimeFormat() {
                // Built on each call from creatTime, not from the stored creatTimeFormat: the
                // relative time from FriendlyTime followed by the suffix from getCity. For
                // example, a comment 45 minutes old with no location gives "45分钟前", and with a
                // location it gives "45分钟前 来自 " followed by the place.
                return FriendlyTime(creatTime)+getCity();
            }

            /**
             * Returns an empty string when there is no parsed json or no location. Otherwise it
             * returns a suffix that starts with a space and 来自 ("from"). getJson is called twice
             * here, and each call parses a fresh object.
             */
            public String getCity() {
                if (getJson()==null){ return "";}
                LocalPosition.DataBean location = getJson().getLocation();
                if (location==null){return "";}
                // Trimming first lets the contains checks and substring cuts work on the bare
                // name. The write-back changes only the freshly parsed location, not the stored
                // json string.
                location.setProvince(location.getProvince().trim());
                // For Beijing, Tianjin, Shanghai and Chongqing only the province name is shown,
                // and the city part is left out.
                if (location.getProvince().contains("北京") || location.getProvince().contains("天津") || location.getProvince().contains("上海") || location.getProvince().contains("重庆")) {
                    return " 来自 " + location.getProvince();
                } else if (location.getProvince().contains("台湾") || location.getProvince().contains("香港") || location.getProvince().contains("澳门")) {
                    return " 来自 中国" + location.getProvince();
                } else if (location.getProvince().contains("内蒙古")) {
                    // Keeps the first three characters, so "内蒙古自治区" becomes "内蒙古" before the city
                    // is appended.
                    return " 来自 " + location.getProvince().substring(0, 3) + location.getCity();
                } else if (location.getProvince().contains("广西") || location.getProvince().contains("西藏") || location.getProvince().contains("宁夏") || location.getProvince().contains("新疆")) {
                    // These names have two characters before their autonomous-region suffix, so
                    // "广西壮族自治区" is cut to "广西" and followed by the city.
                    return " 来自 " + location.getProvince().substring(0, 2) + location.getCity();
                }else {
                    // Any other province is shown in full, with the city appended directly and no
                    // separator.
                    return " 来自 " + location.getProvince() + location.getCity();
                }
            }

            /**
             * Reformats creatTime from yyyy-MM-dd HH:mm:ss into the time first, then the English
             * month name, day and year. Locale.US keeps the month name in English whatever the
             * device language is.
             */
            public String getPublishTime() {
                SimpleDateFormat myFmt2 = new SimpleDateFormat("HH:mm:ss,MMMM dd,yyyy", Locale.US);
                // With no creatTime, the stored creatTimeFormat is returned as it is, which may be
                // null.
                if (TextUtils.isEmpty(creatTime)){
                    return  creatTimeFormat;
                }else {
                    try {
                        // Parsing and formatting share the default time zone, so the clock time
                        // carries over into the new pattern.
                        return myFmt2.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(creatTime));
                    }catch (Exception e){
                        // Second attempt: creatTimeFormat is parsed with the same input pattern,
                        // and if that also fails its raw text is returned.
                        try {
                            return myFmt2.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(creatTimeFormat));
                        }catch (Exception e2){
                            return creatTimeFormat;
                        }
                    }
                }
            }

            public void setCreatTimeFormat(String creatTimeFormat) {
                this.creatTimeFormat = creatTimeFormat;
            }

            public int getModelListSize() {
                return modelListSize;
            }

            public void setModelListSize(int modelListSize) {
                this.modelListSize = modelListSize;
            }

            public int getModelListShowSize() {
                return modelListShowSize;
            }

            public void setModelListShowSize(int modelListShowSize) {
                this.modelListShowSize = modelListShowSize;
            }

            public List<ListBean> getModelList() {
                return modelList;
            }

            public void setModelList(List<ListBean> modelList) {
                this.modelList = modelList;
            }

            /**
             * A flat comment record with a numeric id and fatherId and an untyped fatherNickname.
             * Unlike ListBean, its getters return the fields exactly as stored, with no nickname
             * fallback, no json parsing and no derived time text, and it does not override equals.
             */
            public static class ModelListBean {

                private int id;
                private String commentSn;
                private String dataId;
                private int fatherId;
                private String fatherUserId;
                private Object fatherNickname;
                private String stationId;
                private String centerId;
                private String content;
                private int status;
                private int isClose;
                private String counterBaseSn;
                private int thumb;
                private int isLike;
                private int client;
                private Object ip;
                private String userId;
                private String nickname;
                private String avatar;
                private String sourceId;
                private Object auditerId;
                private Object auditerName;
                private Object aduitTime;
                private Object auditRemark;
                private String deviceId;
                private String creatTime;
                private String famousMouthUserId;

                private String json;
                private int isConsole;
                private String isLoginUser;
                private String creatTimeFormat;

                public String getFamousMouthUserId() {
                    return famousMouthUserId;
                }

                public void setFamousMouthUserId(String famousMouthUserId) {
                    this.famousMouthUserId = famousMouthUserId;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCommentSn() {
                    return commentSn;
                }

                public void setCommentSn(String commentSn) {
                    this.commentSn = commentSn;
                }

                public String getDataId() {
                    return dataId;
                }

                public void setDataId(String dataId) {
                    this.dataId = dataId;
                }

                public int getFatherId() {
                    return fatherId;
                }

                public void setFatherId(int fatherId) {
                    this.fatherId = fatherId;
                }

                public String getFatherUserId() {
                    return fatherUserId;
                }

                public void setFatherUserId(String fatherUserId) {
                    this.fatherUserId = fatherUserId;
                }

                public Object getFatherNickname() {
                    return fatherNickname;
                }

                public void setFatherNickname(Object fatherNickname) {
                    this.fatherNickname = fatherNickname;
                }

                public String getStationId() {
                    return stationId;
                }

                public void setStationId(String stationId) {
                    this.stationId = stationId;
                }

                public String getCenterId() {
                    return centerId;
                }

                public void setCenterId(String centerId) {
                    this.centerId = centerId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getIsClose() {
                    return isClose;
                }

                public void setIsClose(int isClose) {
                    this.isClose = isClose;
                }

                public String getCounterBaseSn() {
                    return counterBaseSn;
                }

                public void setCounterBaseSn(String counterBaseSn) {
                    this.counterBaseSn = counterBaseSn;
                }

                public int getThumb() {
                    return thumb;
                }

                public void setThumb(int thumb) {
                    this.thumb = thumb;
                }

                public int getIsLike() {
                    return isLike;
                }

                public void setIsLike(int isLike) {
                    this.isLike = isLike;
                }

                public int getClient() {
                    return client;
                }

                public void setClient(int client) {
                    this.client = client;
                }

                public Object getIp() {
                    return ip;
                }

                public void setIp(Object ip) {
                    this.ip = ip;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getSourceId() {
                    return sourceId;
                }

                public void setSourceId(String sourceId) {
                    this.sourceId = sourceId;
                }

                public Object getAuditerId() {
                    return auditerId;
                }

                public void setAuditerId(Object auditerId) {
                    this.auditerId = auditerId;
                }

                public Object getAuditerName() {
                    return auditerName;
                }

                public void setAuditerName(Object auditerName) {
                    this.auditerName = auditerName;
                }

                public Object getAduitTime() {
                    return aduitTime;
                }

                public void setAduitTime(Object aduitTime) {
                    this.aduitTime = aduitTime;
                }

                public Object getAuditRemark() {
                    return auditRemark;
                }

                public void setAuditRemark(Object auditRemark) {
                    this.auditRemark = auditRemark;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public String getCreatTime() {
                    return creatTime;
                }

                public void setCreatTime(String creatTime) {
                    this.creatTime = creatTime;
                }

                /**
                 * Returns the raw string, whereas ListBean.getJson parses it into a bean.
                 */
                public String getJson() {
                    return json;
                }

                public void setJson(String json) {
                    this.json = json;
                }

                public int getIsConsole() {
                    return isConsole;
                }

                public void setIsConsole(int isConsole) {
                    this.isConsole = isConsole;
                }

                public String getIsLoginUser() {
                    return isLoginUser;
                }

                public void setIsLoginUser(String isLoginUser) {
                    this.isLoginUser = isLoginUser;
                }

                public String getCreatTimeFormat() {
                    return creatTimeFormat;
                }

                public void setCreatTimeFormat(String creatTimeFormat) {
                    this.creatTimeFormat = creatTimeFormat;
                }
            }
        }
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss string into short Chinese display text. The result depends on
     * how many minutes have passed and whether the day or year matches today.
     */
    public static String FriendlyTime(String createTime) {
        long dateTime = dateToStamp(createTime);
        Long time = new Date().getTime();
        // Whole minutes elapsed, truncated by integer division: 179 seconds gives 2 and 3599
        // seconds gives 59. A time in the future gives a negative value and lands in the first
        // branch.
        long m = (time - dateTime) / (1000 * 60);
        // A Calendar set to the comment time, compared below against a fresh Calendar for the
        // current moment.
        Calendar targetCalender = Calendar.getInstance();
        targetCalender.setTimeInMillis(dateTime);

        // Up to 3 minutes inclusive reads 刚刚 ("just now").
        if (m <= 3) {
            return "刚刚";
        } else if (m <= 60) {
            // From 4 to 60 minutes; for example, m = 45 gives "45分钟前" ("45 minutes ago").
            return String.format("%d分钟前", m);
        } else if (m <= 24 * 60 && (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == targetCalender.get(Calendar.DAY_OF_MONTH))) {
            return TimeFormat(dateTime, "HH:mm");
        } else if ((String.valueOf(Calendar.getInstance().get(Calendar.YEAR))).equals(targetCalender.get(Calendar.YEAR) + "")) {
            return TimeFormat(dateTime, "MM-dd");
        } else {
            // Comments from earlier years show the full date.
            return TimeFormat(dateTime, "yyyy-MM-dd");
        }
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为毫秒时间戳，解析失败返回 -1
     */
    public static long dateToStamp(String s) {
        // A new formatter on each call keeps this static method usable from several threads, since
        // SimpleDateFormat holds mutable parse state. Parsing uses the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(s);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Formats an epoch-millisecond value with the given pattern. A null or empty pattern falls
     * back to the full date-time pattern in getFormat.
     */
    public static String TimeFormat(long millis, String dateFormat) {
        return getFormat(dateFormat).format(new Date(millis));
    }

    /**
     * 根据新的模式返回新的SimpleDateFormat
     */
    protected static SimpleDateFormat getFormat(String dateFormat) {
        // The returned formatter uses the default locale and time zone, so the same millis can
        // print differently on devices set to different zones.
        if (dateFormat == null || "".equals(dateFormat)) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(dateFormat);
    }
}
