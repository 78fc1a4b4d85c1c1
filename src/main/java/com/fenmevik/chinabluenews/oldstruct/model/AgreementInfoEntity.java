/*
 * Response holder for a merchant's agreements: status, and data with the merchant name and a list
 * of agreement names paired with their URLs. All classes are static nested and Serializable, so
 * the data can be passed in a Bundle.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class AgreementInfoEntity implements Serializable {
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
        private String merchantName;
        /**
         * Starts null and stays so until setAgreementInfos or deserialization fills it, so callers
         * check before iterating.
         */
        private List<DataDTO.AgreementInfosDTO> agreementInfos;

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public List<DataDTO.AgreementInfosDTO> getAgreementInfos() {
            return agreementInfos;
        }

        public void setAgreementInfos(List<DataDTO.AgreementInfosDTO> agreementInfos) {
            this.agreementInfos = agreementInfos;
        }

        /**
         * One agreement: a display name and the URL for it, both kept as given.
         */
        public static class AgreementInfosDTO implements Serializable {
            private String agreemenName;
            private String agreemenUrl;

            public String getAgreemenName() {
                return agreemenName;
            }

            public void setAgreemenName(String agreemenName) {
                this.agreemenName = agreemenName;
            }

            public String getAgreemenUrl() {
                return agreemenUrl;
            }

            public void setAgreemenUrl(String agreemenUrl) {
                this.agreemenUrl = agreemenUrl;
            }
        }
    }
}
