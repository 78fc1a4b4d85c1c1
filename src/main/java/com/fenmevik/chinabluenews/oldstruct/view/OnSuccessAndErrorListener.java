/*
 * Callback interface with no arguments that reports whether an operation succeeded or failed.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

public interface OnSuccessAndErrorListener {
    void onSuccess();

    void onError();
}
