/*
 * Uploads the chosen files to OSS one at a time, then publishes the snapshot form. upLoadFile
 * resets the progress state, sums the file sizes and starts the chain. Each success callback
 * records an UploadFilesEntity and calls uploadNext again. Once every file is recorded, publish
 * sends the view's form fields with the recorded entities as JSON. getUploadProgress and
 * finishUpload expose the volatile fields that the upload and HTTP callbacks write.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.upload;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.aliyunoss.LocalOssCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.MyOssUtils;
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Posts a snapshot: uploads its pictures / video to OSS one after the other (the page polls the
 * progress), then publishes the form with the uploaded files.
 */
public class SnapShotUploadPresenter {
    private final SnapShotUploadActivityContract.View mView;
    private final String mType;
    /**
     * Also serves as the cursor: its size is the index of the next path to upload.
     */
    private final List<UploadFilesEntity> mUploaded = new ArrayList<>();
    private List<String> mPaths = new ArrayList<>();
    private long mTotalSize;
    private long mDoneSize;
    private volatile long mCurrentSize;
    private volatile boolean mFinished;

    public SnapShotUploadPresenter(SnapShotUploadActivityContract.View view, String type) {
        mView = view;
        mType = type;
    }

    public void getCategoryData(StringCallback callback) {
        CztvHttpRequest.getUgcCategory(callback);
    }

    /**
     * Starts a new run. The paths are copied, so later changes to the caller's list do not reach
     * this run. File.length gives 0 for a missing file, so such a file adds nothing to the total.
     */
    public void upLoadFile(ArrayList<String> paths) {
        mPaths = new ArrayList<>(paths);
        mUploaded.clear();
        mFinished = false;
        mTotalSize = 0;
        mDoneSize = 0;
        mCurrentSize = 0;
        for (String path : mPaths) {
            mTotalSize += new File(path).length();
        }
        mView.showWithProgress();
        uploadNext();
    }

    private void uploadNext() {
        // With an empty path list this is true at once, so publish runs with an empty JSON array.
        if (mUploaded.size() == mPaths.size()) {
            publish();
            return;
        }
        String localPath = mPaths.get(mUploaded.size());
        String suffix = MyOssUtils.getSuffix(localPath);
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Month and day are padded, so month 3, day 5
        // give the folder segment 0305.
        String folder = String.format(Locale.ROOT, "bluenews/user_uploaded/%d/%02d%02d/", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        String name = MyOssUtils.calculateObjectKey() + "." + suffix;
        MyOssUtils.getInstance().upload(folder + name, localPath, new LocalOssCallback() {
            @Override
            public void onProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                // Holds only the bytes of the file in flight; finished files are counted in
                // mDoneSize.
                mCurrentSize = currentSize;
            }

            @Override
            public void onUploadSuccess() {
                UploadFilesEntity entity = new UploadFilesEntity();
                entity.setFileName(name);
                entity.setFilePath(folder);
                entity.setFileSuffix(suffix);
                entity.setFileSize(Long.toString(new File(localPath).length()));
                // A suffix found in the video type list, compared in lower case, becomes "2";
                // every other suffix becomes "1".
                entity.setFileType(PhotoPickUtils.VIDEO_TYPE.contains(suffix.toLowerCase(Locale.ROOT)) ? "2" : "1");
                mUploaded.add(entity);
                mDoneSize += new File(localPath).length();
                // Reset so the finished file is not counted twice before the next file reports
                // progress.
                mCurrentSize = 0;
                uploadNext();
            }

            @Override
            public void onUploadFail() {
                // The chain stops here. Nothing retries, and mFinished stays false.
                mView.uploadFailed();
            }
        });
    }

    private void publish() {
        // The view is told the uploads succeeded before the publish request is sent.
        mView.uploadSuccess();
        CztvHttpRequest.ugcPublish(mType, mView.getEditTitle(), mView.getEditText(), mView.getCategory(), mView.getLoca(),
                mView.getLabe(), mView.getRemark(), new Gson().toJson(mUploaded), mView.getUserDraftId(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any response code other than "0" counts as a failure and leaves
                        // mFinished false.
                        if (!"0".equals(CommonResponse.getResponseCode(response, null))) {
                            mView.publishFailed();
                            return;
                        }
                        mFinished = true;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mView.publishFailed();
                    }
                });
    }

    /** True once the files are uploaded and the snapshot is published. */
    public boolean finishUpload() {
        return mFinished;
    }

    /** Percent of the bytes uploaded so far. */
    public float getUploadProgress() {
        // Capped at 99, so completion shows only through finishUpload. With 100 of 200 bytes done
        // and 50 in flight the result is 75; a zero total gives 0.
        return mTotalSize == 0 ? 0 : Math.min(99, (mDoneSize + mCurrentSize) * 100f / mTotalSize);
    }
}
