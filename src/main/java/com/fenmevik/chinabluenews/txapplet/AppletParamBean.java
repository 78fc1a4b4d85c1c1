package com.fenmevik.chinabluenews.txapplet;

import java.io.Serializable;

/**
 * A call of the mini program to the app ("appMiniDock"): the action (the CBN... method name) and
 * its one argument. Posted from the mini-program process to the main one over LiveEventBus.
 */
public class AppletParamBean implements Serializable {
    private String actionType;
    private String data;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
