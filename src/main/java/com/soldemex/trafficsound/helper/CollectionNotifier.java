package com.soldemex.trafficsound.helper;

/**
 * One flag from the detail screens to the collection lists: 1 after an item was un-collected
 * (the list drops the item it opened on its next resume and sets it back to 0), 0 otherwise.
 */
public class CollectionNotifier {

    private static int flag;

    public static void notifyChanged(int value) {
        flag = value;
    }

    public static void post(int value) {
        flag = value;
    }

    public static void update(int value) {
        flag = value;
    }

    public static int getFlag() {
        return flag;
    }

    public static void setFlag(int value) {
        flag = value;
    }

    public static int getUpdateFlag() {
        return flag;
    }

    public static void setUpdateFlag(int value) {
        flag = value;
    }

    public static int getState() {
        return flag;
    }

    public static void setState(int value) {
        flag = value;
    }
}
