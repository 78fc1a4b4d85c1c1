/*
 * Models an audit information response with a person's name, phone, car number and qualification
 * number, a company list and an int status. Every field is read-only here, so values come from
 * whatever populates the object, and unset ints read as 0.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class AuditingInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String phone;
        private String carNumber;
        private String qualificationNumber;
        private List<CompanyBean> company;
        /**
         * status is a plain int with no named constants, so 0 is what it reads as when the value
         * was never filled, not only when it was sent.
         */
        private int status;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getQualificationNumber() {
            return qualificationNumber;
        }

        public List<CompanyBean> getCompany() {
            return company;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Each company entry pairs an id and a name with an int isChoose flag. Several entries in
         * the list may carry the same flag value, since nothing here enforces a single choice.
         */
        public static class CompanyBean {
            private int companyId;
            private String companyName;
            private int isChoose;

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getIsChoose() {
                return isChoose;
            }
        }
    }
}
