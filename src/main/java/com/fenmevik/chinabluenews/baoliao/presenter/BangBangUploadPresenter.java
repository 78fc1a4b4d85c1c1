/*
 * Uploads picked files to OSS one at a time, then posts the tip-off with every file that finished.
 * upLoadFile resets the counters, adds up the byte sizes and calls uploadNext, which runs again
 * from each success callback until the index passes the last path and uploadSuccess is reported; a
 * failure ends the chain with uploadFailed. While this runs, the page reads finishUpload and
 * getUploadProgress, which depend on the volatile fields the callbacks write. mUploaded is keyed
 * by local path, is kept from one batch to the next, and is what postToServer sends.
 */
package com.fenmevik.chinabluenews.baoliao.presenter;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.upload.UploadFilesEntity;
import com.fenmevik.chinabluenews.utils.aliyunoss.LocalOssCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.MyOssUtils;
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tip-off upload: picked pictures / videos are uploaded to OSS right away (the page polls the
 * progress) and kept by their local path; posting sends the form with the uploaded files.
 */
public class BangBangUploadPresenter {
    private final BangBangUploadActivityContract.View mView;
    /**
     * Insertion order sets the order of the posted files; uploading the same local path again
     * replaces its entry instead of adding a second one.
     */
    private final Map<String, UploadFilesEntity> mUploaded = new LinkedHashMap<>();
    private List<String> mPaths = new ArrayList<>();
    /**
     * Position of the file now uploading; each success moves it forward by one before the next
     * upload starts.
     */
    private int mIndex;
    private long mTotalSize;
    private long mDoneSize;
    /**
     * Volatile because the progress callback writes it while the page reads the progress; it
     * counts only the current file's bytes and goes back to 0 when that file ends.
     */
    private volatile long mCurrentSize;
    /**
     * Starts true, so a presenter that has not uploaded anything reports that no upload is
     * running.
     */
    private volatile boolean mFinished = true;

    public BangBangUploadPresenter(BangBangUploadActivityContract.View view) {
        mView = view;
    }

    /** Number of files uploaded and attached. */
    public int getUploadFilesSize() {
        return mUploaded.size();
    }

    public void delUploadFiles(String localPath) {
        mUploaded.remove(localPath);
    }

    public void upLoadFile(List<String> paths) {
        mPaths = new ArrayList<>(paths);
        mIndex = 0;
        mFinished = false;
        mTotalSize = 0;
        mDoneSize = 0;
        mCurrentSize = 0;
        for (String path : mPaths) {
            // File.length gives 0 for a missing file, so a batch made only of such files keeps
            // mTotalSize at 0 and the progress at 0.
            mTotalSize += new File(path).length();
        }
        mView.showWithProgress();
        uploadNext();
    }

    private void uploadNext() {
        // Reached after the last success; with an empty list it runs at once and reports success
        // without uploading anything.
        if (mIndex == mPaths.size()) {
            mFinished = true;
            mView.uploadSuccess();
            return;
        }
        String localPath = mPaths.get(mIndex);
        String suffix = MyOssUtils.getSuffix(localPath);
        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; month 3 and day 5 give the segment 0305 after
        // the year. Locale.ROOT keeps the digits ASCII.
        String folder = String.format(Locale.ROOT, "bluenews/user_uploaded/%d/%02d%02d/", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        String name = MyOssUtils.calculateObjectKey() + "." + suffix;
        MyOssUtils.getInstance().upload(folder + name, localPath, new LocalOssCallback() {
            @Override
            public void onProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                mCurrentSize = currentSize;
            }

            @Override
            public void onUploadSuccess() {
                UploadFilesEntity entity = new UploadFilesEntity();
                entity.setFileName(name);
                entity.setFilePath(folder);
                entity.setFileSuffix(suffix);
                entity.setFileSize(Long.toString(new File(localPath).length()));
                // The suffix is lower-cased and checked against the picker's video types: a match
                // is type 2, anything else is type 1.
                entity.setFileType(PhotoPickUtils.VIDEO_TYPE.contains(suffix.toLowerCase(Locale.ROOT)) ? "2" : "1");
                mUploaded.put(localPath, entity);
                // The whole file is added to the done bytes and the current count is cleared, so
                // the progress does not count this file twice.
                mDoneSize += new File(localPath).length();
                mCurrentSize = 0;
                mIndex++;
                uploadNext();
            }

            @Override
            public void onUploadFail() {
                // mIndex stays on the failed file, and files that succeeded earlier stay in
                // mUploaded.
                mFinished = true;
                mView.uploadFailed();
            }
        });
    }

    /** True when no upload is running. */
    public boolean finishUpload() {
        return mFinished;
    }

    /** Percent of the bytes of the running upload sent so far. */
    public float getUploadProgress() {
        // Capped at 99, so only uploadSuccess marks completion; for example, 3 MB done plus 1 MB
        // current out of 8 MB gives 50.
        return mTotalSize == 0 ? 0 : Math.min(99, (mDoneSize + mCurrentSize) * 100f / mTotalSize);
    }

    /** Posts the tip-off with the attached files. */
    public void postToServer() {
        // The form values are read from the view now, at post time, and mUploaded is sent as a
        // JSON array in its current order.
        CztvHttpRequest.addReporting(mView.getBoundColumnId(), mView.getCategory(), mView.getEditText(), mView.getLoca(),
                mView.getNumber(), new Gson().toJson(new ArrayList<>(mUploaded.values())), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response code of "0" counts as success; any other result calls
                        // commitFail.
                        if ("0".equals(CommonResponse.getResponseCode(response, null))) {
                            mView.commitSuccess();
                        } else {
                            mView.commitFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP error is reported to the page the same way as a
                        // rejected post.
                        super.onError(response);
                        mView.commitFail();
                    }
                });
    }
}
