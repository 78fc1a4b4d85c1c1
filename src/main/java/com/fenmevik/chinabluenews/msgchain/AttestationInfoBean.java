/*
 * Response envelope for a real-name record: code and msg describe the reply, and data holds the
 * name, ID number and mobile as strings. Every class here is Serializable, so the record can
 * travel in a Bundle or an Intent.
 */
package com.fenmevik.chinabluenews.msgchain;

import java.io.Serializable;

/**
 * My full real-name record (getUserAttestationData with full=1), each value AES-256-CBC encrypted.
 */
public class AttestationInfoBean implements Serializable {
    /**
     * Kept as text, so callers compare it as a string, not as a number.
     */
    private String code;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Values are stored exactly as set; nothing here decodes or checks them.
     */
    public static class DataDTO implements Serializable {
        private String realName;
        private String idCardNo;
        private String mobile;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
