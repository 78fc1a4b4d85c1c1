package com.fenmevik.chinabluenews.interaction.snapshot.upload;

import android.app.Activity;

import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;

import java.util.ArrayList;

/**
 * Contract of the snapshot upload page: the form the presenter posts, and the progress it reports.
 */
public interface SnapShotUploadActivityContract {

    interface View {
        ArrayList<String> getFilePath();

        String getEditText();

        String getEditTitle();

        String getCategory();

        String getLoca();

        String getLabe();

        /** The remark, followed by "&extra=" and the URL-encoded JSON of the talk words. */
        String getRemark();

        String getUserDraftId();

        Activity getActivity();

        void setView(OpenLoadingItem openLoadingItem);

        /** Starts showing the upload progress. */
        void showWithProgress();

        void updateProgress();

        void uploadSuccess();

        void uploadFailed();

        void publishFailed();
    }
}
