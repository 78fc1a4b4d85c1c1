/*
 * Uploads local files to OSS through one lazily built client shared by all buckets, with one
 * MyOssUtils per bucket name kept in a static map. getInstance picks the bucket, and upload builds
 * a put request for that bucket and runs it asynchronously on the shared client. Every progress,
 * success and failure event is posted to the main looper before it reaches the LocalOssCallback.
 * calculateObjectKey and getSuffix help callers form the object key.
 */
package com.fenmevik.chinabluenews.utils.aliyunoss;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenmevik.chinabluenews.base.NewsApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads of user files (pictures, videos) to an Aliyun OSS bucket.
 */
public class MyOssUtils {

    /**
     * The endpoint can be overridden with the oss.endpoint system property; otherwise the default
     * here is used.
     */
    private static final String ENDPOINT = System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";
    private static final String DEFAULT_BUCKET = "bluenews";

    /**
     * One instance per bucket name, filled only under the class lock taken by the synchronized
     * getInstance(String).
     */
    private static final Map<String, MyOssUtils> sInstances = new HashMap<>();
    /**
     * Built on first use by oss() and then reused by every bucket's instance, since the bucket
     * travels in each request rather than in the client.
     */
    private static OSS sOss;
    private final String mBucket;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private MyOssUtils(String bucket) {
        mBucket = bucket;
    }

    public static MyOssUtils getInstance() {
        return getInstance(DEFAULT_BUCKET);
    }

    public static synchronized MyOssUtils getInstance(String bucket) {
        MyOssUtils instance = sInstances.get(bucket);
        if (instance == null) {
            instance = new MyOssUtils(bucket);
            sInstances.put(bucket, instance);
        }
        return instance;
    }

    private static synchronized OSS oss() {
        if (sOss == null) {
            OSSCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
            sOss = new OSSClient(NewsApplication.getAppContext(), ENDPOINT, provider);
        }
        return sOss;
    }

    /**
     * Uploads a local file as objectKey; the task can be cancelled.
     */
    public OSSAsyncTask<PutObjectResult> upload(String objectKey, String localPath, LocalOssCallback callback) {
        PutObjectRequest request = new PutObjectRequest(mBucket, objectKey, localPath);
        // The SDK reports progress off the main thread; each report is reposted so the callback
        // runs on the main thread, in the order the reports were posted.
        request.setProgressCallback((req, currentSize, totalSize) ->
                mMainHandler.post(() -> callback.onProgressCallback(req, currentSize, totalSize)));
        // The returned task lets the caller cancel the upload. The failure's client and service
        // exceptions are dropped, so the callback learns only that the upload failed.
        return oss().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                mMainHandler.post(callback::onUploadSuccess);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                mMainHandler.post(callback::onUploadFail);
            }
        });
    }

    /**
     * A new unique object name (without extension).
     */
    public static String calculateObjectKey() {
        // A 13-digit millisecond count followed by 8 hex characters of a random UUID, 21
        // characters in all for current times.
        return System.currentTimeMillis() + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    /**
     * The file extension without the dot ("" when there is none).
     */
    public static String getSuffix(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // A dot counts as a suffix only when it comes after the last slash: "a/b.c/file" gives ""
        // and "dir/x.jpg" gives "jpg". For "x." the substring starts at the end, so it gives "".
        return dot > slash ? path.substring(dot + 1) : "";
    }
}
