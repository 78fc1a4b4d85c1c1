package com.fenmevik.chinabluenews.interaction.snapshot.detail.activity;

/**
 * One row of the snapshot detail list: type 1 is the snapshot itself (data is the
 * SnapShotDetailBean), type 2 the comments (data is the ListCommentBean, or null while there are
 * none; extra is the snapshot they belong to).
 */
public class SnapShotDetailListEntity {
    private int type;
    private Object data;
    private Object extra;

    public SnapShotDetailListEntity(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public SnapShotDetailListEntity(int type, Object data, Object extra) {
        this(type, data);
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getExtra() {
        return extra;
    }
}
