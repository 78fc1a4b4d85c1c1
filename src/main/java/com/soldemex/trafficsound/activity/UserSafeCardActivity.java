/*
 * Shows the user's rescue images in a three-column grid, lets the user change them, and saves the
 * final set as "rescueImg". With a non-empty stored token, it fetches user info on start, and
 * Handler message 0 turns each returned URL into a grid item in selectedMedia, the list the
 * adapter shares. Picking images replaces the grid and splits the chosen paths into existingUrls
 * (those containing ossBaseUrl) and newPaths (everything else). Saving uploads each new path to
 * object storage and collects the resulting URLs under a lock; once all have arrived, those URLs
 * plus existingUrls are posted to the update endpoint. If there are no new paths, the current grid
 * paths are posted directly, and a 200 reply returns RESULT_OK with "isNotEmpty" true.
 */
package com.soldemex.trafficsound.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.ShowImgAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.UserInfoBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class UserSafeCardActivity extends BaseActivity {
    @BindView(R.id.image)
    RecyclerView image;
    @BindView(R.id.tittle)
    HeaderBar tittle;
    ShowImgAdapter adapter;
    /**
     * Shared by reference with the adapter and the picker config, so changing this list changes
     * what both see.
     */
    List<LocalMedia> selectedMedia;
    /**
     * Assigned only by fetchUserInfo and read by message 0, so it is non-null only once a 200
     * user-info reply has been parsed.
     */
    List<String> remoteImages;
    LoadingDialog loadingDialog;
    /**
     * Filled from storage upload callbacks; every access here is made while holding this list's
     * lock.
     */
    List<String> uploadedUrls = new ArrayList<>();
    private String ossBaseUrl = "http://media-bucket.oss.example/";
    private String token;
    // 0：用户信息已加载；1：保存成功
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // An empty list, or one whose first entry is "", is shown as no images at all.
                if (remoteImages.size() > 0) {
                    if (remoteImages.get(0).equals("")) {
                        selectedMedia.clear();
                        Intent intent = new Intent();
                        intent.putExtra("isNotEmpty", false);
                    } else {
                        for (int i = 0; i < remoteImages.size(); i++) {
                            String remoteImage = remoteImages.get(i);
                            LocalMedia media = new LocalMedia(remoteImage, 2);
                            selectedMedia.add(media);
                        }
                    }
                } else {
                    selectedMedia.clear();
                    Intent intent = new Intent();
                    intent.putExtra("isNotEmpty", false);
                }
                adapter.notifyDataSetChanged();
            } else if (msg.what == 1) {
                Intent data = new Intent();
                data.putExtra("isNotEmpty", true);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    };
    List<String> newPaths = new ArrayList<>();
    List<String> existingUrls = new ArrayList<>();
    private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result counts as an empty selection: the grid is emptied and both path lists
            // are cleared.
            if (resultList == null) resultList = new ArrayList<>();
            adapter.setData(resultList, 2);
            existingUrls.clear();
            newPaths.clear();

            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPath();
                // A path containing ossBaseUrl is one already stored remotely, so it is kept as-is
                // and not uploaded again.
                if (path.contains(ossBaseUrl)) {
                    existingUrls.add(path);
                } else {
                    newPaths.add(path);
                }
            }
        }
    };
    List<String> submitUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
        setupHeaderBar();
        setupImageGrid();
    }

    private void initData() {
        loadingDialog = new LoadingDialog(context);
        selectedMedia = new ArrayList<>();
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            fetchUserInfo();
        }
    }

    private void setupImageGrid() {
        adapter = new ShowImgAdapter(context, selectedMedia, true);
        image.setLayoutManager(new GridLayoutManager(context, 3));
        // post queues setAdapter on the view's message queue, so it runs after initView has
        // returned.
        image.post(new Runnable() {
            @Override
            public void run() {
                image.setAdapter(adapter);
            }
        });
        // 点击添加图片跳转PictureSelector
        adapter.setOnAddClickListener(new ShowImgAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int v) {
                FunctionConfig config = new FunctionConfig();
                // The selector opens with up to 9 picks, a camera entry and no crop, and it
                // compresses each chosen image at quality 50.
                config.setImageSpanCount(4);
                config.setType(1);
                config.setSelectMode(1);
                config.setMaxSelectNum(9);
                config.setShowCamera(true);
                config.setEnablePreview(true);
                config.setEnableCrop(false);
                config.setSelectMedia(selectedMedia);
                config.setCompress(true); // 是否图片压缩
                config.setCompressFlag(2);
                config.setCompressQuality(50);
                config.setCheckedBoxDrawable(R.drawable.selector_choose);
                config.setThemeStyle(ContextCompat.getColor(context, R.color.colorPrimary));
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(context, selectCallback);
            }
        });
        // 点击图片
        adapter.setOnItemClickListener(new ShowImgAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {

            }
        });
        adapter.setOnDeleteClickListener(new ShowImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The removed item's path is dropped from whichever of newPaths or existingUrls
                // holds it, so the next save neither uploads nor resubmits it.
                LocalMedia removed = selectedMedia.remove(position);
                newPaths.remove(removed.getPath());
                existingUrls.remove(removed.getPath());
                adapter.notifyItemRemoved(position);
                // Refreshes every item from the removed position on, since each of them moved up
                // one slot.
                adapter.notifyItemRangeChanged(position, selectedMedia.size());
            }
        });
    }

    private void setupHeaderBar() {
        tittle.setTitle(getString(R.string.user_safe_card));
        tittle.setAndShowRightTitle(getString(R.string.save));
        tittle.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                // Both lists are emptied on every save, so a retry after a failed upload does not
                // add to the earlier attempt.
                submitUrls.clear();
                synchronized (uploadedUrls) {
                    uploadedUrls.clear();
                }
                // Without new files, every grid path not in existingUrls is collected, and
                // submitImages then appends existingUrls. For example, grid [A, B] with A in
                // existingUrls posts [B, A]. Images loaded from the server are not in
                // existingUrls, because only the picker fills it, so they go through submitUrls.
                if (newPaths.size() == 0) {
                    if (selectedMedia.size() > 0) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            String oldPath = selectedMedia.get(i).getPath();
                            if (!existingUrls.contains(oldPath)) {
                                submitUrls.add(oldPath);
                            }
                        }
                        submitImages(submitUrls);
                    } else {
                        ToastHelper.show(context, "请至少上传一张!");
                        loadingDialog.dismiss();
                    }
                } else {
                    for (int i = 0; i < newPaths.size(); i++) {
                        String path = newPaths.get(i);
                        // All uploads start at once, and each is given the total count. With 3 new
                        // paths, the submit fires when the third URL is stored. If any upload
                        // fails, the count is never reached and only the failure toast shows.
                        uploadImage(path, "JT_PICS/", ".png", newPaths.size());
                    }
                }


            }
        });
    }

    /**
     * The object key is the bucketName argument, then the yyyyMMdd date, "/", a random UUID and
     * the suffix. The local file at newPath is uploaded under that key through the shared client
     * in AppContext.
     */
    private void uploadImage(String newPath, String bucketName, String suffix, final int count) {
        // 构造上传请求
        PutObjectRequest request = new PutObjectRequest("media-bucket", bucketName + getDatePath() + "/" + generateUuid() + suffix, newPath);

        // 异步上传时可以设置进度回调
        request.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        AppContext.ossClient.asyncPutObject(request, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectKey = request.getObjectKey();
                StringBuffer buffer = new StringBuffer();
                buffer.append(ossBaseUrl).append(objectKey);
                // Adding and checking the size under one lock means exactly one completion sees
                // the full count, so the submit happens once per save.
                synchronized (uploadedUrls) {
                    uploadedUrls.add(buffer.toString());
                    if (uploadedUrls.size() == count) {
                        submitImages(uploadedUrls);
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {
                // The dismissal and toast are posted to the handler's thread rather than run
                // inside the storage callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastHelper.show(context, "上传失败!");
                    }
                });
            }
        });
    }

    private String getDatePath() {
        // Formats the device's current date in its default time zone, giving eight digits such as
        // year, month and day run together.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        return sdf.format(date);
    }

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The parameter hides the uploadedUrls field. existingUrls is appended to the list that is
     * passed in, so that list grows in place.
     */
    private void submitImages(List<String> uploadedUrls) {
        String url = ApiConfig.baseUrl + "v1/account/update/userinfo";
        RequestParams params = new RequestParams(url);
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            obj.put("userId", SharedPrefs.getInt("userid"));
            if (existingUrls != null && existingUrls.size() > 0) {
                uploadedUrls.addAll(existingUrls);
            }
            obj.put("userToken", SharedPrefs.getString("token"));
            for (int i = 0; i < uploadedUrls.size(); i++) {
                array.put(uploadedUrls.get(i));
            }
            obj.put("rescueImg", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(obj.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("result");
                    // The server's "result" text is shown for every parsed reply, whatever its
                    // code.
                    ToastHelper.show(context, msg);
                    if (jsonObject.getString("code").equals("200")) {
                        // The dialog is also dismissed in onFinished, so this call only closes it
                        // earlier on success.
                        loadingDialog.dismiss();
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.goToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                loadingDialog.dismiss();
                Log.e("ex", throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                loadingDialog.dismiss();
                Log.e("cex", e.getMessage());
            }

            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The stored token is posted as "id". Failures are only logged, so the grid stays empty.
     */
    private void fetchUserInfo() {
        String url = ApiConfig.baseUrl + "user/getUserInfo";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    if (obj.getString("code").equals("200")) {
                        UserInfoBean userInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                        UserInfoBean.DataBean data = userInfoBean.getData();
                        // remoteImages must be set before message 0 is sent, because the handler
                        // reads it on arrival.
                        remoteImages = data.getRescue_img();
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }

                    if (obj.getString("code").equals("600") || obj.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.goToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ex", throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                Log.e("cex", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
