/*
 * Data holder for a single-coupon response: status, message and a DataDTO with one coupon's prize,
 * validity, write-off, redemption and delivery details and the contact address it goes to. Almost
 * every value is a String. The two booleans, receipt confirmation and integral write-off, are
 * false when absent, while missing strings stay null. With no serialVersionUID, the JVM derives
 * one from the class shape, so adding or removing a field makes older serialized copies fail with
 * InvalidClassException.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import java.io.Serializable;

/**
 * One of my card coupons (getCouponDetail and the write-off answers). writeOffStatus: 0 usable,
 * 1 used, 2 shipped, 4 expired, 5 waiting for delivery; name/num are the carrier and the tracking number.
 */
public class CouponDetailBean implements Serializable {
    /**
     * status and msg are raw strings; nothing here decides which values count as success.
     */
    private String status;
    private String msg;
    /**
     * Null when the response carries no data object, so read getData() with a null check.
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

    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the reference given; passing null clears the payload.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it is built without an outer CouponDetailBean; it is Serializable in its
     * own right because the outer object holds it.
     */
    public static class DataDTO implements Serializable {
        private String id;
        /**
         * userId and numericId are two separate identifiers, both kept as text; nothing here links
         * them to id.
         */
        private String userId;
        private String numericId;
        private String prizeName;
        private String prizeUrl;
        /**
         * prizeType and smallType are string codes whose values are not defined here; compare them
         * as text.
         */
        private String prizeType;
        private String smallType;
        private String actDesc;
        /**
         * allowWriteOff is a string flag separate from writeOffStatus; this class does not tie one
         * to the other.
         */
        private String allowWriteOff;
        /**
         * A String, so the status codes must be compared as text, e.g. "4".equals(writeOffStatus),
         * not as ints.
         */
        private String writeOffStatus;
        private String writeOffTime;
        private String writeOffDesc;
        /**
         * displayMode, showSubmit and hasChain are further string flags without type checking; any
         * text, or null, is accepted.
         */
        private String displayMode;
        private String showSubmit;
        private String customContent;
        private String verifyCode;
        private String hasChain;
        /**
         * The validity start and end stay unparsed strings; ordering or expiry checks have to
         * parse them first.
         */
        private String exStartTime;
        private String endTime;
        private String otherExtra;
        private String name;
        private String num;
        /**
         * deliveryTime, like confirmReceiptTime, is stored as received and never parsed here.
         */
        private String deliveryTime;
        /**
         * A field named isConfirmReceipt with accessors isConfirmReceipt/setConfirmReceipt:
         * parsers that read fields match the JSON key isConfirmReceipt, while parsers that use
         * bean accessors see the property as confirmReceipt, so the key that fills it depends on
         * the parser.
         */
        private boolean isConfirmReceipt;
        private String confirmReceiptTime;
        /**
         * Contact name, phone and the address in four parts are separate strings; nothing here
         * joins or validates them.
         */
        private String contactName;
        private String contactPhone;
        private String contactProvince;
        private String contactCity;
        private String contactArea;
        private String contactAddress;
        /**
         * Primitive, so a response without this key leaves it false rather than null.
         */
        private boolean integralWriteOff;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNumericId() {
            return numericId;
        }

        public void setNumericId(String numericId) {
            this.numericId = numericId;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public void setPrizeUrl(String prizeUrl) {
            this.prizeUrl = prizeUrl;
        }

        public String getPrizeType() {
            return prizeType;
        }

        public void setPrizeType(String prizeType) {
            this.prizeType = prizeType;
        }

        public String getSmallType() {
            return smallType;
        }

        public void setSmallType(String smallType) {
            this.smallType = smallType;
        }

        public String getActDesc() {
            return actDesc;
        }

        public void setActDesc(String actDesc) {
            this.actDesc = actDesc;
        }

        public String getAllowWriteOff() {
            return allowWriteOff;
        }

        public void setAllowWriteOff(String allowWriteOff) {
            this.allowWriteOff = allowWriteOff;
        }

        public String getWriteOffStatus() {
            return writeOffStatus;
        }

        public void setWriteOffStatus(String writeOffStatus) {
            this.writeOffStatus = writeOffStatus;
        }

        public String getWriteOffTime() {
            return writeOffTime;
        }

        public void setWriteOffTime(String writeOffTime) {
            this.writeOffTime = writeOffTime;
        }

        public String getWriteOffDesc() {
            return writeOffDesc;
        }

        public void setWriteOffDesc(String writeOffDesc) {
            this.writeOffDesc = writeOffDesc;
        }

        public String getDisplayMode() {
            return displayMode;
        }

        public void setDisplayMode(String displayMode) {
            this.displayMode = displayMode;
        }

        public String getShowSubmit() {
            return showSubmit;
        }

        public void setShowSubmit(String showSubmit) {
            this.showSubmit = showSubmit;
        }

        public String getCustomContent() {
            return customContent;
        }

        public void setCustomContent(String customContent) {
            this.customContent = customContent;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public String getHasChain() {
            return hasChain;
        }

        public void setHasChain(String hasChain) {
            this.hasChain = hasChain;
        }

        public String getExStartTime() {
            return exStartTime;
        }

        public void setExStartTime(String exStartTime) {
            this.exStartTime = exStartTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getOtherExtra() {
            return otherExtra;
        }

        public void setOtherExtra(String otherExtra) {
            this.otherExtra = otherExtra;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public boolean isConfirmReceipt() {
            return isConfirmReceipt;
        }

        /**
         * The setter drops the is prefix, following the JavaBeans naming for boolean properties.
         */
        public void setConfirmReceipt(boolean isConfirmReceipt) {
            this.isConfirmReceipt = isConfirmReceipt;
        }

        public String getConfirmReceiptTime() {
            return confirmReceiptTime;
        }

        public void setConfirmReceiptTime(String confirmReceiptTime) {
            this.confirmReceiptTime = confirmReceiptTime;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactProvince() {
            return contactProvince;
        }

        public void setContactProvince(String contactProvince) {
            this.contactProvince = contactProvince;
        }

        public String getContactCity() {
            return contactCity;
        }

        public void setContactCity(String contactCity) {
            this.contactCity = contactCity;
        }

        public String getContactArea() {
            return contactArea;
        }

        public void setContactArea(String contactArea) {
            this.contactArea = contactArea;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public boolean isIntegralWriteOff() {
            return integralWriteOff;
        }

        /**
         * Once stored, false cannot be told apart from a response that never sent the key.
         */
        public void setIntegralWriteOff(boolean integralWriteOff) {
            this.integralWriteOff = integralWriteOff;
        }
    }
}
