/*
 * Collects a traffic report made of text, up to nine photos and one video at the reporter's
 * location. It uploads the media to Aliyun OSS and posts the resulting links, together with the
 * text, through RouteConditionPresenter. imageModelList holds the picked images plus a trailing
 * placeholder with a null path while fewer than nine are picked, and setMaxNum, the grid click
 * handlers and onActivityResult all depend on that layout. On send, uploadData removes
 * placeholders and starts one upload per image without waiting; the upload that completes the set
 * chains to the video upload or straight to postAllData, and the video upload also ends in
 * postAllData. The presenter's success or failure callback closes the loading dialog.
 */
package com.soldemex.trafficsound.ui.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.RouteConditionRequest;
import cn.com.zenvifen.util.ImageLoader;
import cn.jzvd.JzvdStd;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.FileUtil;
import com.soldemex.trafficsound.tool.PhotoManager;
import com.soldemex.trafficsound.ui.travel.adapter.SelectImageAdapter;
import com.soldemex.trafficsound.ui.travel.listener.RouteConditionListener;
import com.soldemex.trafficsound.ui.travel.model.ImageModel;
import com.soldemex.trafficsound.ui.travel.presenter.RouteConditionPresenter;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ReportTrafficActivity extends MutualBaseActivity implements RouteConditionListener {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.jz_play)
    JzvdStd jzPlay;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    /**
     * Rows shown in the picker grid; a row with a null path is the placeholder tile that opens the
     * gallery.
     */
    private final List<ImageModel> imageModelList = new ArrayList<>();
    private final SelectImageAdapter selectImageAdapter = new SelectImageAdapter();
    /**
     * Becomes false once nine images are picked, which blocks further gallery opens until one is
     * deleted.
     */
    private boolean enableSelectImage = true;
    /**
     * How many images the next gallery pick may return; setMaxNum recomputes it just before each
     * open.
     */
    private int maxNum = 9;
    /**
     * videoPath is empty when no video is chosen, and uploadData and the upload callbacks test it
     * with isEmpty, so it has to stay non-null.
     */
    private String videoPath = "", address;
    /**
     * Public URLs of finished image uploads; its size is compared with the image count to tell
     * when every upload is done.
     */
    private final List<String> uploadPicPaths = new ArrayList<>();
    private double lat, lon;
    private LoadingDialog loadingDialog;
    private RouteConditionPresenter routeConditionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_traffic);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            address = intent.getStringExtra("detail_address");
            lat = intent.getDoubleExtra("lat", 0);
            lon = intent.getDoubleExtra("lon", 0);
        }
        routeConditionPresenter = new RouteConditionPresenter(this);
    }

    private void initView() {
        tvLocation.setText(address);
        etInput.requestFocus();
        loadingDialog = new LoadingDialog(this);
        rvPic.setAdapter(selectImageAdapter);
        selectImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (imageModelList.get(position).getPath() == null) {
                if (enableSelectImage) {
                    setMaxNum();
                    PhotoManager.openWithPhotoLib(this, maxNum);
                }
            }
        });
        selectImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the placeholder opens the gallery; tapping a picked image, or the
            // placeholder while picking is disabled, opens the full-screen viewer.
            if (imageModelList.get(position).getPath() == null && enableSelectImage) {
                setMaxNum();
                PhotoManager.openWithPhotoLib(this, maxNum);
            } else {
                // Only rows with real paths go to the viewer, so the placeholder is left out;
                // because the placeholder is always the last row, position still matches for
                // picked images.
                ArrayList<String> imgPathList = new ArrayList<>();
                for (int i = 0; i < imageModelList.size(); i++) {
                    if (imageModelList.get(i).getPath() != null && !imageModelList.get(i).getPath().isEmpty()) {
                        imgPathList.add(imageModelList.get(i).getPath());
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("imgPathList", imgPathList);
                startActivity(new Intent(this, ViewPageImageActivity.class).putExtras(bundle));
            }
        });
        selectImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                // When the grid holds nine images and no placeholder, a placeholder is appended
                // before the deletion, so the grid ends with eight images plus the add tile (9
                // rows become 10, then 9 again).
                if (imageModelList.size() == 9) {
                    if (imageModelList.get(imageModelList.size() - 1).getPath() != null) {
                        ImageModel imageModel = new ImageModel();
                        imageModel.setRes(R.drawable.defaul_pic);
                        imageModelList.add(imageModel);
                    }
                }
                imageModelList.remove(position);
                selectImageAdapter.removeAt(position);
                // Any deletion leaves room for at least one more image.
                enableSelectImage = true;
            }
        });
    }

    /**
     * Derives the remaining picks from the list layout. An empty list gives 9, nine images give 0,
     * and eight images plus the placeholder (size 9) give 1. Any other list ending in the
     * placeholder gives 9 - size + 1, so 4 images plus the placeholder (size 5) gives 9 - 5 + 1 =
     * 5. A list under nine whose last row has a path leaves maxNum as it was.
     */
    private void setMaxNum() {
        if (imageModelList.size() == 0) {
            maxNum = 9;
            return;
        }
        if (imageModelList.size() == 9 && imageModelList.get(imageModelList.size() - 1).getPath() != null) {
            maxNum = 0;
            return;
        }
        if (imageModelList.size() == 9 && imageModelList.get(imageModelList.size() - 1).getPath() == null) {
            maxNum = 1;
            return;
        }
        if (imageModelList.size() < 9 && imageModelList.get(imageModelList.size() - 1).getPath() == null) {
            maxNum = 9 - imageModelList.size() + 1;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_select_pic, R.id.iv_select_video, R.id.iv_del_video, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_pic:
                if (enableSelectImage) {
                    setMaxNum();
                    PhotoManager.openWithPhotoLib(this, maxNum);
                } else {
                    showToast("最多可选择9张图片");
                }
                break;
            case R.id.iv_select_video:
                // A report carries only one video, and a visible player means one is already
                // chosen.
                if (rlPlay.getVisibility() == View.VISIBLE) {
                    showToast("您已选择过视频");
                    return;
                }
                PhotoManager.openWithVideoLib(this);
                break;
            case R.id.tv_send:
                // Taps that come in quick succession are dropped so the report is not sent twice.
                if (MultipleClicksUtil.isShortClick()) return;
                uploadData();
                break;
            case R.id.iv_del_video:
                // videoPath is cleared to empty rather than null so that the isEmpty checks in
                // uploadData and the upload callbacks keep working.
                videoPath = "";
                jzPlay.setUp("", "");
                rlPlay.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void uploadData() {
        // Drops placeholder rows so that only images with a path are uploaded and counted.
        for (int i = 0; i < imageModelList.size(); i++) {
            if (imageModelList.get(i).getPath() == null) {
                imageModelList.remove(i);
            }
        }
        // A report needs at least one of text, an image or a video; if all are missing, it stops
        // before the loading dialog is shown.
        if (imageModelList.size() == 0 && videoPath.isEmpty() && etInput.getText().toString().isEmpty()) {
            showToast("请输入爆料信息");
            return;
        } else {
            if (loadingDialog != null) loadingDialog.show();
        }
        uploadPicPaths.clear();
        // Each image upload is given the total count so that the callback completing the set can
        // start the next step; any video waits until all images are uploaded.
        if (imageModelList.size() > 0) {
            for (int i = 0; i < imageModelList.size(); i++) {
                String path = imageModelList.get(i).getPath();
                uploadPic(path, imageModelList.size());
            }
        } else {
            if (!videoPath.isEmpty()) {
                uploadVid(videoPath);
            } else {
                // For a text-only report there is nothing to upload, so the request is posted at
                // once with an empty video link.
                postAllData("");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (imageModelList.size() > 0 && imageModelList.get(imageModelList.size() - 1).getPath() == null) {//去掉占位图
                    imageModelList.remove(imageModelList.size() - 1);
                }
                for (int i = 0; i < selectList.size(); i++) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setPath(PhotoManager.getPhotoPath(selectList.get(i)));
                    imageModelList.add(imageModel);
                }
                // With fewer than nine images, a placeholder goes back at the end; at nine or
                // more, picking is disabled.
                if (imageModelList.size() < 9) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setRes(R.drawable.defaul_pic);
                    imageModelList.add(imageModel);
                    enableSelectImage = true;
                } else enableSelectImage = false;
                selectImageAdapter.setList(imageModelList);
            } else if (requestCode == 199) {
                // The video comes from the first selected item. A file for which
                // FileUtil.calculateSize returns more than 50.0 is rejected with a toast, and any
                // earlier choice is kept.
                if (FileUtil.calculateSize(PhotoManager.getPhotoPath(selectList.get(0))) > 50.0) {
                    showToast("文件大于 50MB，请重新选择");
                    return;
                }
                videoPath = PhotoManager.getPhotoPath(selectList.get(0));
                rlPlay.setVisibility(View.VISIBLE);
                jzPlay.setUp(videoPath, "");
                // The poster thumbnail is loaded from the video file itself.
                ImageLoader.load(jzPlay.posterImageView, videoPath);
            }

        }
    }


    private void uploadPic(String path, int count) {
        // Each key has the form JT_PICS/yyyyMMdd/random-UUID.png in bucket jiaotong, so uploads
        // are grouped by day and their names do not collide.
        PutObjectRequest put = new PutObjectRequest("jiaotong", "JT_PICS/" + getImageObjectKey() + "/" + getUUID() + ".png", path);
        //开始异步上传
        MainApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectKey = request.getObjectKey();
                // Uploads finish on background threads, so the add and the count hold the lock.
                synchronized (uploadPicPaths) {
                    uploadPicPaths.add("http://jiaotong.oss-cn-hangzhou.aliyuncs.com/" + objectKey);
                    // Testing for equality rather than greater-than makes the chain fire exactly
                    // once, when the last of count uploads succeeds (for example, the third
                    // success of three).
                    if (uploadPicPaths.size() == count) {
                        if (!videoPath.isEmpty()) {
                            uploadVid(videoPath);
                        } else {
                            postAllData("");
                        }
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // OSS calls back on a background thread, so the dialog and the toast are handled
                // on the UI thread.
                runOnUiThread(() -> basicFailure("上传失败，请检查网络设置"));
            }
        });
    }


    private void uploadVid(String videoPath) {
        PutObjectRequest put = new PutObjectRequest("jiaotong", "JT_VIDEOS/" + getImageObjectKey() + "/" + getUUID() + ".mp4", videoPath);
        //开始异步上传
        MainApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectKey = request.getObjectKey();
                String uploadVideoPath = "http://jiaotong.oss-cn-hangzhou.aliyuncs.com/" + objectKey;
                // Only the video URL is passed on; postAllData reads the image URLs from
                // uploadPicPaths.
                postAllData(uploadVideoPath);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(() -> basicFailure("上传失败，请检查网络设置"));
            }
        });
    }


    /**
     * Builds the report from the trimmed text, the collected image URLs, the given video URL
     * (empty when there is none) and the location from the intent; type and mapType are always 1.
     */
    private void postAllData(String uploadVideoPath) {
        RouteConditionRequest request = new RouteConditionRequest();
        request.setContent(etInput.getText().toString().trim());
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setPicFiles(uploadPicPaths);
        request.setVideoFile(uploadVideoPath);
        request.setType(String.valueOf(1));
        request.setMapType(String.valueOf(1));
        request.setLat(String.valueOf(lat));
        request.setLon(String.valueOf(lon));
        request.setLocation(address);
        request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
        routeConditionPresenter.postRouteCondition(request);
    }

    @Override
    public void postRouteConditionSuccess() {
        if (loadingDialog != null) loadingDialog.dismiss();
        showToast("上传成功！");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lon", lon);
        bundle.putString("detail_address", address);
        setResult(RESULT_OK, intent.putExtras(bundle));
        finish();
    }

    private String getImageObjectKey() {
        Date date = new Date();
        // A formatter made with only a pattern uses the device's default locale and time zone, so
        // the day folder follows local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(date);
    }

    private static String getUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    @Override
    public void basicFailure(String msg) {
        if (loadingDialog != null) loadingDialog.dismiss();
        showToast(msg);
    }
}
