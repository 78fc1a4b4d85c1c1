/*
 * Carries one picture path through a Parcel so that a list of them can travel in an intent bundle.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.preview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture to preview, by its local path.
 */
public class PreViewItem implements Parcelable {
    private final String path;

    public PreViewItem(String path) {
        this.path = path;
    }

    /**
     * Reads the single string written by writeToParcel; if fields are added, both sides must keep
     * the same order.
     */
    protected PreViewItem(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds items from a parcel, as needed when the list is read back with
     * getParcelableArrayList.
     */
    public static final Creator<PreViewItem> CREATOR = new Creator<PreViewItem>() {
        @Override
        public PreViewItem createFromParcel(Parcel in) {
            return new PreViewItem(in);
        }

        @Override
        public PreViewItem[] newArray(int size) {
            return new PreViewItem[size];
        }
    };
}
