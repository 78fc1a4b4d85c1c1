/*
 * Holds one official account's detail as a single DataBean of four strings, reached through
 * getData(). Because isFocus is a String, checking it takes a string comparison rather than ==,
 * and an unassigned value reads as null.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class OfficialNumberDetailResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String headUrl;
        private String intro;
        /**
         * "1" when the user follows this official account, "0" when not.
         */
        private String isFocus;

        public String getName() {
            return name;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getIntro() {
            return intro;
        }

        public String getIsFocus() {
            return isFocus;
        }
    }
}
