/*
 * Uploads each given local path to OSS through MyOssUtils and drives one progress view for them.
 * The view is shown when an upload starts. If it is a ProgressBar, it is filled as bytes are sent.
 * It is hidden when an upload succeeds or fails, and a failure also shows a toast. All paths share
 * this one view and the one attached file's extension.
 */
package com.fenmevik.chinabluenews.ai;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenmevik.chinabluenews.utils.aliyunoss.LocalOssCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.MyOssUtils;

import java.util.List;

/**
 * Uploads a file attached to an AI question to OSS, showing the progress in the attachment's
 * progress view until the upload ends.
 */
public class AiUploadPresenter {
    private final View mProgressRoot;
    private final AiUploadFileInfo mFileInfo;

    public AiUploadPresenter(View progressRoot, AiUploadFileInfo fileInfo) {
        mProgressRoot = progressRoot;
        mFileInfo = fileInfo;
    }

    public void upLoadFile(List<String> paths) {
        for (String path : paths) {
            if (mProgressRoot != null) mProgressRoot.setVisibility(View.VISIBLE);
            // The key is built again for each path, but the extension always comes from mFileInfo,
            // so every path in the list is stored with that file's extension.
            String objectKey = "ai/" + MyOssUtils.calculateObjectKey() + "." + mFileInfo.getExtension();
            MyOssUtils.getInstance().upload(objectKey, path, new LocalOssCallback() {
                @Override
                public void onProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                    // Percent is computed in long before the int cast, for example 512 of 2048
                    // bytes gives 51200 / 2048 = 25; totalSize > 0 keeps the division from hitting
                    // zero.
                    if (mProgressRoot instanceof ProgressBar && totalSize > 0) {
                        ((ProgressBar) mProgressRoot).setProgress((int) (currentSize * 100 / totalSize));
                    }
                }

                @Override
                public void onUploadSuccess() {
                    if (mProgressRoot != null) mProgressRoot.setVisibility(View.GONE);
                }

                @Override
                public void onUploadFail() {
                    // The toast needs a Context, which is taken from the view, so with no progress
                    // view a failure passes silently.
                    if (mProgressRoot != null) {
                        mProgressRoot.setVisibility(View.GONE);
                        Toast.makeText(mProgressRoot.getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
