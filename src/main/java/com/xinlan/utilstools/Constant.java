package com.xinlan.utilstools;

/**
 * Shared constants.
 */
public class Constant {

    /**
     * The kind of network the device is on.
     */
    public enum NetworkStatus {
        None, Wifi, Mobile
    }
}
