/*
 * Serializable model of the fields a coupon asks the user to fill in: a list of CustomFieldBean,
 * each holding a label, the entered value, a rule string and a warning flag.
 */
package com.fenmevik.chinabluenews.cardcoupon.custominput;

import java.io.Serializable;
import java.util.List;

/**
 * The otherExtra of a coupon to be redeemed by filling in fields: one CustomFieldBean per field,
 * checked against fieldRule; customIsShowWornKuang marks a field that failed the check.
 */
public class CustomInputExtraBean implements Serializable {
    /**
     * Stays null until set; nothing here substitutes an empty list.
     */
    private List<CustomFieldBean> customField;

    public List<CustomFieldBean> getCustomField() {
        return customField;
    }

    public void setCustomField(List<CustomFieldBean> customField) {
        this.customField = customField;
    }

    public static class CustomFieldBean implements Serializable {
        private String label;
        private String value;
        /**
         * Kept as a raw string; nothing in this class applies it.
         */
        private String fieldRule;
        /**
         * Boxed and starting at false, but the setter accepts null, so readers that unbox it must
         * allow for null.
         */
        private Boolean customIsShowWornKuang = false;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFieldRule() {
            return fieldRule;
        }

        public void setFieldRule(String fieldRule) {
            this.fieldRule = fieldRule;
        }

        public Boolean getCustomIsShowWornKuang() {
            return customIsShowWornKuang;
        }

        public void setCustomIsShowWornKuang(Boolean customIsShowWornKuang) {
            this.customIsShowWornKuang = customIsShowWornKuang;
        }
    }
}
