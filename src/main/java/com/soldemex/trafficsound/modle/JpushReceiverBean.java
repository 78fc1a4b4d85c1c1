/*
 * Holds eleven values as a plain Serializable record: six int fields that default to 0, and five
 * String fields (city, province, toId, toUrl, voiceCode) that default to null. Every field is a
 * primitive or a String, so the whole object serializes without custom code. Each field is read
 * and written through its own getter and setter.
 */
package com.soldemex.trafficsound.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it and makes previously serialized instances unreadable.
 */
public class JpushReceiverBean implements Serializable{

    private int activityType;
    private String city;
    private int interactType;
    private int isShwo;
    private int objectId;
    private int objectType;
    private String province;
    /**
     * toId is a String even though objectId beside it is an int, so the two are not
     * interchangeable.
     */
    private String toId;
    private int toType;
    private String toUrl;

    private String voiceCode;

    public String getVoiceCode() {
        return voiceCode;
    }

    public void setVoiceCode(String voiceCode) {
        this.voiceCode = voiceCode;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIsShwo() {
        return isShwo;
    }

    public void setIsShwo(int isShwo) {
        this.isShwo = isShwo;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public int getInteractType() {
        return interactType;
    }

    public void setInteractType(int interactType) {
        this.interactType = interactType;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
