/*
 * Same shape as LoginPolicyBean, for the third-party login consent, yet its AgreementInfoBean is a
 * separate nested type, so the lists of the two beans cannot be assigned to each other.
 */
package com.fenmevik.chinabluenews.user.login;

import java.io.Serializable;
import java.util.List;

/**
 * The app config's privaryPolicyOfThirdpartyLogin JSON: the consent text (design, one "《》" per
 * agreement) and the agreements to link in it, in order.
 */
public class LoginThirdPolicyBean implements Serializable {
    private String design;
    /**
     * Null when never set, so check it before iterating.
     */
    private List<AgreementInfoBean> agreement_info;

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public List<AgreementInfoBean> getAgreement_info() {
        return agreement_info;
    }

    public void setAgreement_info(List<AgreementInfoBean> agreement_info) {
        this.agreement_info = agreement_info;
    }

    /**
     * Implements Serializable too, since serializing the outer bean writes every list element and
     * a non-serializable one would throw NotSerializableException.
     */
    public static class AgreementInfoBean implements Serializable {
        private String agreemen_name;
        private String agreemen_url;

        public String getAgreemen_name() {
            return agreemen_name;
        }

        public void setAgreemen_name(String agreemen_name) {
            this.agreemen_name = agreemen_name;
        }

        public String getAgreemen_url() {
            return agreemen_url;
        }

        public void setAgreemen_url(String agreemen_url) {
            this.agreemen_url = agreemen_url;
        }
    }
}
