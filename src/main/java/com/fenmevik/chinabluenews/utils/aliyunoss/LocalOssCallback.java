package com.fenmevik.chinabluenews.utils.aliyunoss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Progress and result of an upload to OSS (called on the main thread).
 */
public interface LocalOssCallback {

    void onProgressCallback(PutObjectRequest request, long currentSize, long totalSize);

    void onUploadSuccess();

    void onUploadFail();
}
