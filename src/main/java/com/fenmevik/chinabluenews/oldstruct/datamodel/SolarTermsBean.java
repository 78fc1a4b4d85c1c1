/*
 * Holds a status string and one data block. The block has a background URL, an isHave flag kept as
 * a string, a skin description typed from SkinDataBean, and badge and skin ids.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean;
import java.io.Serializable;

public class SolarTermsBean implements Serializable {
    private DataDTO data;
    private String status;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataDTO implements Serializable {
        private String backgroundUrl;
        /**
         * isHave is a String rather than a boolean, so any check on it is a string comparison.
         */
        private String isHave;
        /**
         * This field reuses SkinDataBean.DataDTO.AppSkinsDTO. Serializing this bean works only if
         * that type and its fields are Serializable too.
         */
        private SkinDataBean.DataDTO.AppSkinsDTO appSkins;
        /**
         * Badge and skin ids are separate strings; nothing here ties them to each other or to
         * appSkins.
         */
        private String badgeId;
        private String skinId;

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public String getIsHave() {
            return isHave;
        }

        public void setIsHave(String isHave) {
            this.isHave = isHave;
        }

        public SkinDataBean.DataDTO.AppSkinsDTO getAppSkins() {
            return appSkins;
        }

        public void setAppSkins(SkinDataBean.DataDTO.AppSkinsDTO appSkins) {
            this.appSkins = appSkins;
        }

        public String getBadgeId() {
            return badgeId;
        }

        public void setBadgeId(String badgeId) {
            this.badgeId = badgeId;
        }

        public String getSkinId() {
            return skinId;
        }

        public void setSkinId(String skinId) {
            this.skinId = skinId;
        }
    }
}
