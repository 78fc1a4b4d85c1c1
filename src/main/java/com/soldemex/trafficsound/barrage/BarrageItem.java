package com.soldemex.trafficsound.barrage;

public class BarrageItem {
    private sxq.Q164 itemHeight;
    private boolean showing;
    private sxq.Q165 row;

    public sxq.Q164 getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(sxq.Q164 itemHeight) {
        this.itemHeight = itemHeight;
    }

    public boolean getShowing() {
        return showing;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public sxq.Q165 getRow() {
        return row;
    }

    public void setRow(sxq.Q165 row) {
        this.row = row;
    }
}
