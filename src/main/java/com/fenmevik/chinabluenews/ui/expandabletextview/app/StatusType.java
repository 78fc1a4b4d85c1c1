package com.fenmevik.chinabluenews.ui.expandabletextview.app;

/**
 * State of an expandable text: shown in full (STATUS_EXPAND) or cut to its first lines
 * (STATUS_CONTRACT).
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
