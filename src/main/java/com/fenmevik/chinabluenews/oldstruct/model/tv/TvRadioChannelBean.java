/*
 * Holds a channel-list reply (data, msg, status) and the playback selection across two channel
 * groups. The full channel list is split by whether each entry's blueCoreChannelId starts with
 * "SX": in province mode the visible list is the entries without that prefix, and in city mode it
 * is the entries with it. Each group keeps its own selected index. getSelectPos and setSelectPos
 * read and write the index of the active group. getSelectChannel applies that index to the
 * filtered list, so the result depends on the mode flag at the moment of the call.
 */
package com.fenmevik.chinabluenews.oldstruct.model.tv;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Top-level reply wrapper; msg and status are kept as the raw strings received.
 */
public class TvRadioChannelBean implements Serializable {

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
     * Carries the mode flag, one remembered position per group and the full channel list, and
     * reports the fixed view type "200".
     */
    public static class DataBean implements ViewTypeItem, Serializable {

        /**
         * Defaults to true, so a new instance starts in province mode.
         */
        boolean selectProvince = true; //是否在当前省级切换列表
        /**
         * -1 means nothing chosen yet in the province group.
         */
        int selectProvincePos = -1;
        /**
         * -1 means nothing chosen yet in the city group.
         */
        int selectCityPos = -1;

        public void setSelectProvince(boolean selectProvince) {
            this.selectProvince = selectProvince;
        }

        public boolean isSelectProvince() {
            return selectProvince;
        }

        public void setSelectProvincePos(int selectProvincePos) {
            this.selectProvincePos = selectProvincePos;
        }

        public int getSelectProvincePos() {
            return selectProvincePos;
        }

        public int getSelectCityPos() {
            return selectCityPos;
        }



        /**
         * 获取当前正在播放的条目的pos
         */
        public int getSelectPos(){
            // In province mode this returns the province position, which is -1 when nothing has
            // been selected there yet. getSelectChannel treats a -1 position as index 0.
            if(isSelectProvince()){
                return selectProvincePos;
            }else{
                return selectCityPos;
            }
        }

        /**
         * Writes only the active group's position, so the other group's position survives a switch
         * of mode and comes back when the mode is switched back.
         */
        public void setSelectPos(int pos){
            if(isSelectProvince()){
                selectProvincePos = pos;
            }else{
                selectCityPos = pos;
            }
        }

        public void setSelectCityPos(int selectCityPos) {
            this.selectCityPos = selectCityPos;
        }
        private List<TvRadioChannelListBean> tvProvinceChannelList;
        private List<TvRadioChannelListBean> tvRadioChannelList;

        /**
         * Returns the "SX" subset whatever the mode is. Each call builds a new list, so changes to
         * that list do not reach the stored list, although the entries are the same objects.
         */
        public List<TvRadioChannelListBean> getTvCityChannelList(){
            return tvRadioChannelList.stream().filter(bean -> bean.blueCoreChannelId.startsWith("SX")).collect(Collectors.toList());
        }

        /**
         * Depends on the mode. For example, ids ["SX01", "ZJ02"] give [ZJ02] in province mode and
         * [SX01] in city mode. Expects the list to be set and every entry to have a
         * blueCoreChannelId.
         */
        public List<TvRadioChannelListBean> getTvRadioChannelList() {
            if(selectProvince){
                return tvRadioChannelList.stream().filter(bean -> !bean.blueCoreChannelId.startsWith("SX")).collect(Collectors.toList());
            }else{
                return tvRadioChannelList.stream().filter(bean -> bean.blueCoreChannelId.startsWith("SX")).collect(Collectors.toList());
            }
        }

        /**
         * The index counts within the filtered list, not the full list. For example, in province
         * mode with selectProvincePos -1 the index becomes 0 and the first non-"SX" entry is
         * returned. An index past the filtered size makes List.get throw
         * IndexOutOfBoundsException.
         */
        public TvRadioChannelListBean getSelectChannel(){
            int pos = (selectProvince ? selectProvincePos : selectCityPos);
            pos = (pos == -1 ? 0 : pos);
            return getTvRadioChannelList().get(pos);
        }

        /**
         * Returns the stored list itself, holding both groups unfiltered.
         */
        public List<TvRadioChannelListBean> getAllChannelList(){
            return tvRadioChannelList;
        }

        public void setTvRadioChannelList(List<TvRadioChannelListBean> tvRadioChannelList) {
            this.tvRadioChannelList = tvRadioChannelList;
        }

        /**
         * Every instance reports the same type.
         */
        @Override
        public String getViewType() {
            return "200";
        }

        /**
         * One channel entry with its display fields, its replay and home-page jump flags, and the
         * playback paths cached for it.
         */
        public static class TvRadioChannelListBean implements Serializable{

            /**
             * 0 没有回看
             */
            private String hasReplay = "0";
            private int playPosition = 0;//用以暂存上一个缓存
            private boolean isDetailPage = false;//缓存的地址是否是MTV详情的地址
            private String blueCoreChannelId;
            private String channelName;
            private String isShowHomePageJump;
            private String logo;
            private String redirectHomePageUrl;
            private String channelId;
            private String dispatchUrl2;
            private String replayIsForbid;//0可以回看  1禁止回看

            private String formerPath; //进入这个页面播放的地址
            private String currentPath; //播放的当前地址 或 节目地址

            public String getStream() {
                return stream;
            }

            public void setStream(String stream) {
                this.stream = stream;
            }

            /**
             * Plain string set and read through getStream and setStream.
             */
            private String stream;


            /**
             * Only the exact string "1" gives true; the default "0", null or any other value gives
             * false.
             */
            public boolean hasReplay() {
                return "1".equals(hasReplay);
            }

            public void setHasReplay(String hasReplay) {
                this.hasReplay = hasReplay;
            }

            public String getDispatchUrl2() {
                return dispatchUrl2;
            }

            public void setDispatchUrl2(String dispatchUrl2) {
                this.dispatchUrl2 = dispatchUrl2;
            }

            public int getPlayPosition() {
                return playPosition;
            }

            public void setPlayPosition(int playPosition) {
                this.playPosition = playPosition;
            }

            public boolean isDetailPage() {
                return isDetailPage;
            }

            public void setDetailPage(boolean detailPage) {
                isDetailPage = detailPage;
            }

            /**
             * Returned as the raw string; unlike hasReplay, no conversion to boolean is done here.
             */
            public String getReplayIsForbid() {
                return replayIsForbid;
            }

            public void setReplayIsForbid(String replayIsForbid) {
                this.replayIsForbid = replayIsForbid;
            }

            public String getFormerPath() {
                return formerPath;
            }

            public void setFormerPath(String formerPath) {
                this.formerPath = formerPath;
            }

            public String getCurrentPath() {
                return currentPath;
            }

            public void setCurrentPath(String currentPath) {
                this.currentPath = currentPath;
            }

            /**
             * Both conditions must hold: the flag equals "1" and the redirect URL is neither null
             * nor empty, as TextUtils.isEmpty checks.
             */
            public boolean showHomePageJump(){
                return "1".equals(isShowHomePageJump)&&!TextUtils.isEmpty(redirectHomePageUrl);
            }
            public void setIsShowHomePageJump(String isShowHomePageJump) {
                this.isShowHomePageJump = isShowHomePageJump;
            }

            public String getRedirectHomePageUrl() {
                return redirectHomePageUrl;
            }

            public void setRedirectHomePageUrl(String redirectHomePageUrl) {
                this.redirectHomePageUrl = redirectHomePageUrl;
            }

            public String getBlueCoreChannelId() {
                return blueCoreChannelId;
            }

            public void setBlueCoreChannelId(String blueCoreChannelId) {
                this.blueCoreChannelId = blueCoreChannelId;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
