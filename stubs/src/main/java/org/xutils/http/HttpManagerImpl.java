// Stand-in for xUtils3 (org.xutils), which no registry here serves: only the members this app calls, written from its callers.
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.xutils.HttpManager;
import org.xutils.common.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests with OkHttp; the response body is handed over as a String, or written to the
 * params' save path and handed over as that File. Callbacks run on the main thread.
 */
public final class HttpManagerImpl implements HttpManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public <T> Callback.Cancelable get(RequestParams entity, Callback.CommonCallback<T> callback) {
        return request(entity, false, callback);
    }

    @Override
    public <T> Callback.Cancelable post(RequestParams entity, Callback.CommonCallback<T> callback) {
        return request(entity, true, callback);
    }

    private <T> Callback.Cancelable request(RequestParams params, boolean post, Callback.CommonCallback<T> callback) {
        Request.Builder builder = new Request.Builder();
        for (String[] header : params.headers) builder.addHeader(header[0], header[1]);
        HttpUrl parsed = params.getUri() == null ? null : HttpUrl.parse(params.getUri());
        if (parsed == null) {
            handler.post(() -> {
                callback.onError(new IllegalArgumentException("bad uri: " + params.getUri()), false);
                callback.onFinished();
            });
            // A missing or unparsable uri gives a null handle in this stub, while xUtils3 hands
            // back a Cancelable for every request and reports such errors only through the
            // callback.
            return null;
        }
        HttpUrl.Builder url = parsed.newBuilder();
        for (String[] p : params.queryParams) url.addQueryParameter(p[0], p[1]);
        if (post) {
            builder.post(body(params));
        } else {
            for (String[] p : params.bodyParams) url.addQueryParameter(p[0], p[1]);
        }
        if (callback instanceof Callback.ProgressCallback) {
            handler.post(() -> {
                ((Callback.ProgressCallback<T>) callback).onWaiting();
                ((Callback.ProgressCallback<T>) callback).onStarted();
            });
        }
        OkHttpClient client = CLIENT.newBuilder().connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS).build();
        final Call call = client.newCall(builder.url(url.build()).build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    if (call.isCanceled()) callback.onCancelled(new Callback.CancelledException("cancelled by user"));
                    else callback.onError(e, false);
                    callback.onFinished();
                });
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call call, Response response) {
                Object result = null;
                Throwable error = null;
                try {
                    // A status of 300 or more fails here with a plain IOException, where xUtils3
                    // reports an HttpException that carries the response code.
                    if (response.code() >= 300) error = new IOException("response status error, code = " + response.code());
                    else if (params.getSaveFilePath() != null) result = save(response, params.getSaveFilePath(), callback);
                    else result = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    error = e;
                } finally {
                    response.close();
                }
                final Object body = result;
                final Throwable ex = error;
                handler.post(() -> {
                    if (call.isCanceled()) {
                        callback.onCancelled(new Callback.CancelledException("cancelled by user"));
                    } else if (ex != null) {
                        callback.onError(ex, false);
                    } else {
                        try {
                            callback.onSuccess((T) body);
                        } catch (Throwable t) {
                            callback.onError(t, true);
                        }
                    }
                    callback.onFinished();
                });
            }
        });
        return new Callback.Cancelable() {
            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public boolean isCancelled() {
                return call.isCanceled();
            }
        };
    }

    /** Writes the body to path; a ProgressCallback hears of it at most every 300 ms and at the end. */
    private <T> File save(Response response, String path, Callback.CommonCallback<T> callback) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        long total = response.body().contentLength();
        long current = 0;
        long reported = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.uptimeMillis();
                if (callback instanceof Callback.ProgressCallback && (now - reported >= 300 || current == total)) {
                    reported = now;
                    final long loaded = current;
                    handler.post(() -> ((Callback.ProgressCallback<T>) callback).onLoading(total, loaded, true));
                }
            }
        }
        return file;
    }

    private static RequestBody body(BaseParams params) {
        if (params.bodyContent != null) {
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.bodyContent);
        }
        if (params.asJsonContent) {
            org.json.JSONObject json = new org.json.JSONObject();
            try {
                for (String[] p : params.bodyParams) json.put(p[0], p[1]);
            } catch (org.json.JSONException ignored) {
            }
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String[] p : params.bodyParams) form.add(p[0], p[1]);
        return form.build();
    }
}
