/*
 * Holds UserListBean, a name and picture pair that is Parcelable so it can go into an Intent or
 * Bundle; the outer class has no fields.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The accounts bound to one phone number; a user picks one of them when there are several.
 */
public class CheckBindPhone {

    public static class UserListBean implements Parcelable {
        private String sname;
        private String pic;

        public String getSname() {
            return sname;
        }

        public String getPic() {
            return pic;
        }

        /**
         * Reads in the same order writeToParcel writes, sname then pic; changing one order without
         * the other swaps the two values.
         */
        protected UserListBean(Parcel in) {
            sname = in.readString();
            pic = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sname);
            dest.writeString(pic);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Android uses this static CREATOR to rebuild single objects and arrays from a Parcel.
         */
        public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {
            @Override
            public UserListBean createFromParcel(Parcel in) {
                return new UserListBean(in);
            }

            @Override
            public UserListBean[] newArray(int size) {
                return new UserListBean[size];
            }
        };
    }
}
