package com.fenmevik.chinabluenews.txapplet;

import java.io.Serializable;

/**
 * The app's answer to a mini-program call: type is the action it answers, data the result.
 * Posted from the main process back to the mini-program one over LiveEventBus.
 */
public class BridgeData implements Serializable {
    public String type;
    public Object data;

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
