// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: only the members this app calls, written from its callers.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
