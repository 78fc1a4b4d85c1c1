/*
 * Models a page of delivery addresses parsed from the server. Each entry is Parcelable so that it
 * can be passed between Android components in a Bundle or Intent. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them. CREATOR is the hook the framework uses to
 * rebuild entries, and the ArrayList type lets a Bundle carry the list directly as a parcelable
 * list.
 */
package com.fenmevik.userlibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** One page of the user's delivery addresses. customAddress is the full address text the app builds. */
public class AddressListBean {

    /**
     * Null when the answer has no list; nothing here replaces it with an empty one.
     */
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Parcelable {
        /**
         * Both int fields default to 0 when absent, and a Parcel round trip keeps that 0.
         */
        private int id;
        private String recvUserName;
        private String recvMobile;
        private String recvMobileFull;
        private String recvProvince;
        private String recvProvinceCode;
        private String recvCity;
        private String recvCityCode;
        private String recvCounty;
        private String recvCountyCode;
        private String recvAddr;
        private int recvDefault;
        /**
         * Written to the Parcel like the server fields, so text set on an entry before it is
         * passed is still there on the receiving side.
         */
        private String customAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRecvUserName() {
            return recvUserName;
        }

        public void setRecvUserName(String recvUserName) {
            this.recvUserName = recvUserName;
        }

        public String getRecvMobile() {
            return recvMobile;
        }

        public void setRecvMobile(String recvMobile) {
            this.recvMobile = recvMobile;
        }

        public String getRecvMobileFull() {
            return recvMobileFull;
        }

        public void setRecvMobileFull(String recvMobileFull) {
            this.recvMobileFull = recvMobileFull;
        }

        public String getRecvProvince() {
            return recvProvince;
        }

        public void setRecvProvince(String recvProvince) {
            this.recvProvince = recvProvince;
        }

        public String getRecvProvinceCode() {
            return recvProvinceCode;
        }

        public void setRecvProvinceCode(String recvProvinceCode) {
            this.recvProvinceCode = recvProvinceCode;
        }

        public String getRecvCity() {
            return recvCity;
        }

        public void setRecvCity(String recvCity) {
            this.recvCity = recvCity;
        }

        public String getRecvCityCode() {
            return recvCityCode;
        }

        public void setRecvCityCode(String recvCityCode) {
            this.recvCityCode = recvCityCode;
        }

        public String getRecvCounty() {
            return recvCounty;
        }

        public void setRecvCounty(String recvCounty) {
            this.recvCounty = recvCounty;
        }

        public String getRecvCountyCode() {
            return recvCountyCode;
        }

        public void setRecvCountyCode(String recvCountyCode) {
            this.recvCountyCode = recvCountyCode;
        }

        public String getRecvAddr() {
            return recvAddr;
        }

        public void setRecvAddr(String recvAddr) {
            this.recvAddr = recvAddr;
        }

        public int getRecvDefault() {
            return recvDefault;
        }

        public void setRecvDefault(int recvDefault) {
            this.recvDefault = recvDefault;
        }

        public String getCustomAddress() {
            return customAddress;
        }

        public void setCustomAddress(String customAddress) {
            this.customAddress = customAddress;
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one,
         * which the JSON binding and plain new ListBean() rely on.
         */
        public ListBean() {
        }

        /**
         * Reads id, then ten strings, then recvDefault, then customAddress, mirroring
         * writeToParcel. A field added in one method but not at the same position in the other
         * shifts every later value into the wrong field.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            recvUserName = in.readString();
            recvMobile = in.readString();
            recvMobileFull = in.readString();
            recvProvince = in.readString();
            recvProvinceCode = in.readString();
            recvCity = in.readString();
            recvCityCode = in.readString();
            recvCounty = in.readString();
            recvCountyCode = in.readString();
            recvAddr = in.readString();
            recvDefault = in.readInt();
            customAddress = in.readString();
        }

        /**
         * writeString records null as a marker and readString returns null for it, so unset
         * strings come back as null rather than "".
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(recvUserName);
            dest.writeString(recvMobile);
            dest.writeString(recvMobileFull);
            dest.writeString(recvProvince);
            dest.writeString(recvProvinceCode);
            dest.writeString(recvCity);
            dest.writeString(recvCityCode);
            dest.writeString(recvCounty);
            dest.writeString(recvCountyCode);
            dest.writeString(recvAddr);
            dest.writeInt(recvDefault);
            dest.writeString(customAddress);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks this up by the name CREATOR; newArray returns an array of nulls of the
         * given size for the framework to fill.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
