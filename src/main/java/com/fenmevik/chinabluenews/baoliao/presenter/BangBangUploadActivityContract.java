package com.fenmevik.chinabluenews.baoliao.presenter;

import android.app.Activity;

import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;

import java.util.ArrayList;

/**
 * Contract of the tip-off upload page: the form the presenter posts, the upload progress of the
 * attached media and the result of the post.
 */
public interface BangBangUploadActivityContract {

    interface View {
        String getEditText();

        String getEditTitle();

        String getBoundColumnId();

        String getLabe();

        ArrayList<String> getFilePath();

        String getRemark();

        String getNumber();

        String getCategory();

        String getLoca();

        Activity getActivity();

        void setView(OpenLoadingItem item);

        /** Starts showing the upload progress. */
        void showWithProgress();

        void updateProgress();

        void uploadSuccess();

        void uploadFailed();

        void commitSuccess();

        void commitFail();
    }
}
