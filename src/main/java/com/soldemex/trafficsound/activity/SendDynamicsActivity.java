/*
 * Lets the user write a post made of text, emoji, picked images and a location, then publishes it.
 * onCreate binds the views and runs init. init registers for location events, reads the program
 * id, adds the emoji and picture panels to one container and prepares the horizontal image strip.
 * Picked image paths collect in localPaths. On submit each path is uploaded to object storage in
 * parallel. The upload callback that brings uploadedUrls up to the path count calls uploadDynamic,
 * which posts a JSON body to the server. With no images the post is sent at once.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.simen.emojicon.view.Emojicon;
import com.simen.emojicon.view.EmojiconEditText;
import com.simen.emojicon.view.EmojiconGridFragment;
import com.simen.emojicon.view.EmojiconsFragment;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.EventBusManager;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.ShowImgAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.frag.PictureFragment;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.storage.PreferenceUtil;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 动态编辑
 */
public class SendDynamicsActivity extends FragmentActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * These views are filled by the binding class when ButterKnife.bind runs in onCreate, so they
     * are null before that call.
     */
    @BindView(R.id.tv_edit_cancel)
    TextView tvEditCancel;
    @BindView(R.id.tv_edit_commit)
    TextView tvEditCommit;
    @BindView(R.id.et_edit_showEmoji)
    EmojiconEditText etEditShowEmoji;
    @BindView(R.id.iv_expression_item)
    ImageView ivExpressionItem;//表情
    @BindView(R.id.rl_showBadgeview0)
    LinearLayout rlShowBadgeview0;
    @BindView(R.id.iv_picture_item)
    ImageView ivPictureItem;//拍照
    @BindView(R.id.rl_showBadgeview)
    LinearLayout rlShowBadgeview;
    @BindView(R.id.fl_record_replace)
    FrameLayout flRecordReplace;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.imageList)
    RecyclerView imgList;

    /**
     * Both panels live in the same container, fl_record_replace, and showFragment keeps only one
     * of them visible.
     */
    private EmojiconsFragment emojiconsFragment;
    private PictureFragment pictureFragment;
    /**
     * Comes from the intent extra "programId", 0 when absent, and is sent as hostId.
     */
    private int programId;
    private LoadingDialog loadingDialog;//等待加载动画
    private List<String> localPaths = new ArrayList<>();//用于存放要上传到OSS的本地图片路径
    /**
     * Holds the object keys of finished uploads. When its size reaches the number of paths, the
     * post is sent. Upload callbacks share it, so they change it only while holding its own lock.
     */
    List<String> uploadedUrls = new ArrayList<>();
    /**
     * location and content are captured when submit is pressed, so the post uses those values even
     * if it is sent later, after the uploads finish.
     */
    private String location;
    private String content;

    /**
     * The list the image adapter shows, which is also handed to the picker as the preselection. A
     * delete removes items from it directly.
     */
    List<LocalMedia> selectedMedia;
    /**
     * Set to 1 once the picker opens. The selection callback skips its update only when this is 2.
     */
    int selectType;
    ShowImgAdapter imgAdapter;
    /**
     * Prefix put before each object key in the image array of the post.
     */
    private String ossBaseUrl = "http://uploads.example/";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_dynamics);
        // Must run before init, because init uses imgList, the panel container and the other bound
        // views.
        ButterKnife.bind(this);
        init();

    }

    protected void init() {
        loadingDialog = new LoadingDialog(this);
        // Registering lets onLocationChanged receive location events on the main thread and fill
        // tvAddress.
        EventBus.getDefault().register(this);
        readProgramId();
        initFragments();
        setFullWindow();
        initImageList();
    }

    private void readProgramId() {
        Intent intent=getIntent();
        programId = intent.getIntExtra("programId", 0);
    }


    private void setFullWindow() {
        // 通过 LayoutParams 来指定 Activity 为全屏 ，也可以直接用主题
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void initFragments() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager;
        emojiconsFragment = new EmojiconsFragment();
        pictureFragment = new PictureFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Both panels are added in one transaction. showFragment then hides both and shows the
        // emoji panel.
        fragmentTransaction.add(R.id.fl_record_replace, emojiconsFragment);
        fragmentTransaction.add(R.id.fl_record_replace, pictureFragment);
        fragmentTransaction.commit();
        showFragment(emojiconsFragment);// 加载默认表情Fragment
    }

    /**
     * Hides both panels and then shows the given one, so exactly one is visible whatever was
     * showing before. It is called with one of the two panel fields.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //隐藏掉先前的页面
        ft.hide(emojiconsFragment);
        ft.hide(pictureFragment);
        ft.show(fragment);
        ft.commit();
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // The library helper inserts the emoji into the text field, and backspace below removes
        // from that same field.
        EmojiconsFragment.input(etEditShowEmoji, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(etEditShowEmoji);
    }

    /**
     * A null result counts as an empty list. Unless selectType is 2, the adapter gets the list,
     * the strip is shown, and each returned path is appended to localPaths. Paths from earlier
     * picks stay, so each pick adds to them.
     */
    private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            if (selectType != 2) {
                imgAdapter.setData(resultList, 2);
                imgList.setVisibility(View.VISIBLE);

                for (int i = 0; i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath();
                    localPaths.add(path);
                }
            }
        }
    };

    @OnClick({R.id.tv_edit_cancel, R.id.tv_edit_commit, R.id.et_edit_showEmoji, R.id.iv_expression_item, R.id.iv_picture_item})
    public void onClick(View view) {
        // Every click first shows the panel container and resets both icons. The branches then
        // hide the container or highlight the chosen icon.
        flRecordReplace.setVisibility(View.VISIBLE);
        resetIcons();
        switch (view.getId()) {
            case R.id.tv_edit_cancel:
                finish();
                break;
            case R.id.tv_edit_commit://点击提交
                //检查是否有上传的图片
                loadingDialog.show();
                content = etEditShowEmoji.getText().toString().trim();
                location = tvAddress.getText().toString();

                // Example: with three paths, three uploads start at once, each told the count is
                // 3. The success that brings uploadedUrls to 3 calls uploadDynamic.
                if (localPaths.size() != 0) {
                    // A failed upload or post leaves earlier urls here, so each submit counts from zero.
                    uploadedUrls.clear();
                    for (int i = 0; i < localPaths.size(); i++) {
                        // Every image is stored under JT_PICS/ with a .png suffix, whatever the
                        // format of the source file.
                        uploadImage(localPaths.get(i), "JT_PICS/", ".png",localPaths.size());
                    }
                } else {
                    uploadDynamic();
                }
                break;
            case R.id.et_edit_showEmoji:
                // Tapping the text field hides the emoji and picture panels again.
                flRecordReplace.setVisibility(View.GONE);
                break;
            case R.id.iv_expression_item:
                showFragment(emojiconsFragment);
                ivExpressionItem.setImageResource(R.drawable.icon_expression);
                break;
            case R.id.iv_picture_item:
                ivPictureItem.setImageResource(R.drawable.icon_takephoto);
                // Passes 9 as the cap. A result of 0 shows a hint and stops before the picker
                // opens.
                int maxCount = imgAdapter.getRemainCount(9);
                if (maxCount == 0) {
                    ToastHelper.show(this, getString(R.string.bl_pic_max_hint));
                    return;
                }
                // Picker setup: four columns, the camera is offered, preview is on, crop is off,
                // output is compressed, the maximum is the remaining count, and current selections
                // are preselected.
                FunctionConfig config = new FunctionConfig();
                config.setImageSpanCount(4);
                config.setType(1);
                config.setSelectMode(1);
                config.setMaxSelectNum(maxCount);
                config.setShowCamera(true);
                config.setEnablePreview(true);
                config.setEnableCrop(false);
                config.setSelectMedia(selectedMedia);
                config.setCompress(true);
                config.setCompressFlag(1);
                config.setCompressQuality(100);
                config.setCheckedBoxDrawable(R.drawable.selector_choose);
                config.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary));
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(this, selectCallback);
                // Marks that the picker was opened, which the selection callback checks.
                selectType = 1;
                break;
        }

    }

    //表情和拍照回复原样
    private void resetIcons() {
        ivPictureItem.setImageResource(R.drawable.icon_takephoto1);
        ivExpressionItem.setImageResource(R.drawable.icon_expression1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also cancels any OkHttp requests tagged with this activity, so their callbacks no longer
        // reach it.
        EventBusManager.getInstance().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);//注销okHttp加入的回调
    }

    /**
     * 获取地理位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix whose error code is LOCATION_SUCCESS updates the address. Other events leave
        // the last address text.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                tvAddress.setText(amapLocation.getAddress());
            }
        }
    }


    void initImageList() {
        selectedMedia = new ArrayList<>();
        imgAdapter = new ShowImgAdapter(this, selectedMedia);
        imgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Setting the adapter and hiding the strip are posted to the view's queue, so they run
        // after the current layout work. The strip stays hidden until a selection arrives.
        imgList.post(new Runnable() {
            @Override
            public void run() {
                imgList.setAdapter(imgAdapter);
                imgList.setVisibility(View.GONE);
            }
        });
        imgAdapter.setOnDeleteClickListener(new ShowImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // position is the adapter index of the removed item. notifyItemRangeChanged shifts
                // the later items, and the strip is hidden once the list is empty.
                selectedMedia.remove(position);
                imgAdapter.notifyItemRemoved(position);
                imgAdapter.notifyItemRangeChanged(position, selectedMedia.size());
                if (selectedMedia.size() == 0) {
                    imgList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 发布动态
     */
    private void uploadDynamic() {
        // The endpoint is relative to ApiConfig.BASE_URL and is posted with a raw JSON body.
        String url = ApiConfig.BASE_URL + "v1/host/upDynamic";
        final RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Each entry is the prefix plus an object key such as JT_PICS/<yyyyMMdd>/<uuid>.png.
            // With no uploads the array is empty.
            for (int i = 0; i < uploadedUrls.size(); i++) {
                jsonArray.put(ossBaseUrl + uploadedUrls.get(i));
            }
            jsonObject.put("userId", PreferenceUtil.get("userid"));
            jsonObject.put("hostId", programId);
            jsonObject.put("image", jsonArray);
            jsonObject.put("location", location);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        // Waits up to 10000 ms to connect.
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadingDialog.dismiss();
                ToastHelper.show(SendDynamicsActivity.this, "发布失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsOb = new JSONObject(result);
                    // The code is compared as a string. "200" shows result, returns RESULT_OK and
                    // finishes. "400" shows message and finishes with no result set. Any other
                    // code only closes the dialog, so the screen stays open.
                    if (jsOb.getString("code").equals("200")) {
                        String result1 = jsOb.getString("result");
                        ToastHelper.show(SendDynamicsActivity.this, result1);
                        setResult(RESULT_OK, null);
                        finish();
                    } else if (jsOb.getString("code").equals("400")) {
                        String errMsg = jsOb.getString("message");
                        ToastHelper.show(SendDynamicsActivity.this, errMsg);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
            }

        });

    }


    /**
     * count is the total number of images in this submit. Each call's success compares
     * uploadedUrls against it.
     */
    private void uploadImage(String srcPath, String folder, String suffix, final int count) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("jiaotong", folder + getDateString() + "/" + generateUuid() + suffix, srcPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                          long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize
                        + " totalSize: " + totalSize);
            }
        });
        AppContext.ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Only the key is kept. The base prefix is added later, in uploadDynamic.
                String url = request.getObjectKey();
                // Uploads finish on background threads, so the add and the count hold the lock.
                synchronized (uploadedUrls) {
                    uploadedUrls.add(url);
                    // 全部图片上传完成后再提交动态
                    if (uploadedUrls.size()==count){
                        uploadDynamic();
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // This callback runs off the UI thread, so dismissing the dialog and showing the
                // toast are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastHelper.show(SendDynamicsActivity.this, "上传失败，请检查网络设置");
                    }
                });
            }
        });
    }

    private String getDateString() {
        Date date = new Date();
        // Uses the device's current date in its default time zone to form the day folder.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    private static String generateUuid() {
        UUID uuid = UUID.randomUUID();

        return uuid.toString();
    }
}
