/*
 * Screen for viewing and editing a user's car details (number, owner, model, two engine fields,
 * register and release dates and two images). GetUserInfoPresenter loads the current values into
 * the form, and UpdateUserPresenter submits the edited form. The user picks photos from a bottom
 * dialog that opens the camera or the gallery. onActivityResult passes the first picked file to
 * uploadPic, which sends it to object storage. The upload callback stores the URL in reverseImg or
 * frontImg according to pic_type and posts to mHandler, which refreshes the image views. Those two
 * fields are shared by load, upload and submit, and submit proceeds only when both hold a value.
 */
package com.soldemex.trafficsound.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GetUserInfoRequest;
import cn.com.zenvifen.network.model.request.UpdateUserRequest;
import cn.com.zenvifen.network.model.response.GetUserInfoResponse;
import cn.com.zenvifen.network.model.response.UpdateUserResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.common.util.TimeUtil;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.PhotoManager;
import com.soldemex.trafficsound.tool.PickerViewManager;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.login.listener.GetUserInfoListener;
import com.soldemex.trafficsound.ui.login.presenter.GetUserInfoPresenter;
import com.soldemex.trafficsound.ui.mine.listener.UpdateUserListener;
import com.soldemex.trafficsound.ui.mine.presenter.UpdateUserPresenter;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DrivingLicenseActivity extends MutualBaseActivity implements GetUserInfoListener, UpdateUserListener, View.OnClickListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_owner)
    EditText etOwner;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.et_identifier)
    EditText etIdentifier;
    @BindView(R.id.et_engine_number)
    EditText etEngineNumber;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;

    /**
     * Image URLs: filled from the loaded profile, replaced by a successful upload, and sent as
     * carImg1 and carImg2 on submit; a null or empty value blocks submission.
     */
    private String reverseImg;
    private String frontImg;

    private GetUserInfoPresenter presenter;

    private LoadingDialog loadingDialog;

    private UpdateUserPresenter updateUserPresenter;

    private Dialog dialog;

    /**
     * Which image the next upload fills: 1 means ivIdcardReverse and reverseImg, any other value
     * (pickIdReverse sets 2) means ivIdcardFront and frontImg; set on every image tap before the
     * dialog opens.
     */
    private int pic_type = 1;

    /**
     * Kept so onDestroy can release the bindings made in initView.
     */
    Unbinder unbinder;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, DrivingLicenseActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_driving_license);
        // Binding must follow setContentView so the views exist; the annotated fields stay null
        // until this line runs.
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        presenter = new GetUserInfoPresenter(this);
        updateUserPresenter = new UpdateUserPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        GetUserInfoRequest request = new GetUserInfoRequest();
        // The request's id is set to the stored user token, not the user id that clickView sends
        // on submit.
        request.setId(AppUserInfoManager.getInstance().getUserToken());
        presenter.getUserInfo(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initView never ran and nothing was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoResponse response) {
        // Note the engine mapping: getEngine_num fills etIdentifier and getEngineCode fills
        // etEngineNumber, which clickView sends back as engineNum and engineCode respectively.
        etName.setText(response.getData().getCarNum());
        etOwner.setText(response.getData().getCarOwner());
        etBrand.setText(response.getData().getCarModel());
        etIdentifier.setText(response.getData().getEngine_num());
        etEngineNumber.setText(response.getData().getEngineCode());
        tvStartTime.setText(response.getData().getCarRegister());
        tvEndTime.setText(response.getData().getCarRelease());

        reverseImg = response.getData().getCarImg1();
        frontImg = response.getData().getCarImg2();

        // Both images are drawn only when both URLs are non-empty, but each URL is still stored on
        // its own, so a single present URL counts toward the submit check.
        if (!TextUtils.isEmpty(reverseImg) && !TextUtils.isEmpty(frontImg)) {
            ImageLoader.loadCenterCropRoundedCorner(ivIdcardReverse, reverseImg, 1, R.drawable.loading_img4);
            ImageLoader.loadCenterCropRoundedCorner(ivIdcardFront, frontImg, 1, R.drawable.loading_img4);
        }
    }

    @Override
    public void getUpdateUserSuccess(UpdateUserResponse response) {
        showToast(response.getResult());
        // A non-zero score adds a second toast, e.g. a score of 5 shows 积分+5; the screen closes
        // after every successful save.
        if (response.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(this, "积分+" + response.getData().getScore().getScore(), true);
        }
        finish();
    }

    @Override
    public void basicFailure(String result) {
        showToast(result);
    }

    @OnClick({R.id.btn_commit, R.id.ll_driving_start, R.id.ll_driving_end, R.id.rl_back})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_driving_start:
                showStartTime();
                break;
            case R.id.ll_driving_end:
                showEndTime();
                break;
            case R.id.btn_commit:
                // When MultipleClicksUtil.isShortClick() reports true, the tap is dropped before
                // any validation or request.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                String licenseNumber = etName.getText().toString();
                String licenseOwner = etOwner.getText().toString();
                String licenseBrand = etBrand.getText().toString();
                String licenseIdentify = etIdentifier.getText().toString();
                String licenseEngineNumber = etEngineNumber.getText().toString();
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                // Checks run in on-screen order and stop at the first empty value with a toast for
                // that item, so at most one message appears per tap; text is not trimmed, so a
                // lone space passes.
                if (licenseNumber.isEmpty()) {
                    showToast("请输入车辆号码");
                    return;
                } else if (licenseOwner.isEmpty()) {
                    showToast("请输入所有人");
                    return;
                } else if (licenseBrand.isEmpty()) {
                    showToast("品牌型号");
                    return;
                } else if (licenseIdentify.isEmpty()) {
                    showToast("车辆识别码");
                    return;
                } else if (licenseEngineNumber.isEmpty()) {
                    showToast("发动机号");
                    return;
                } else if (startTime.isEmpty()) {
                    showToast("请选择生效时间");
                    return;
                } else if (endTime.isEmpty()) {
                    showToast("请选择失效时间");
                    return;
                } else if (TextUtils.isEmpty(reverseImg)) {
                    showToast("请选择身份证正面");
                    return;
                } else if (TextUtils.isEmpty(frontImg)) {
                    showToast("请选择身份证正面");
                    return;
                }
                // User id and token both come from AppUserInfoManager; the date texts are sent
                // exactly as the pickers formatted them.
                UpdateUserRequest request = new UpdateUserRequest();
                request.setUserId(AppUserInfoManager.getInstance().getUserId());
                request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                request.setCarImg1(reverseImg);
                request.setCarImg2(frontImg);
                request.setCarNum(licenseNumber);
                request.setCarRegister(startTime);
                request.setCarRelease(endTime);
                request.setCarOwner(licenseOwner);
                request.setCarModel(licenseBrand);
                request.setEngineNum(licenseIdentify);
                request.setEngineCode(licenseEngineNumber);
                // After the update is queued, the case falls through into default, which only
                // breaks.
                updateUserPresenter.updateUser(request);
            default:
                break;
        }
    }

    /**
     * Opens a year-month-day picker at the current date; the chosen date, formatted by
     * TimeUtil.date2String, becomes tvEndTime's text and is later submitted as carRelease.
     */
    private void showEndTime() {
        Calendar calendar;
        calendar = Calendar.getInstance();
        PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(DrivingLicenseActivity.this, calendar, "选择时间", (date, v) -> {//选中事件回调
            tvEndTime.setText(TimeUtil.date2String(date));
        });
    }

    /**
     * Same picker as showEndTime, but it fills tvStartTime, which is submitted as carRegister.
     */
    private void showStartTime() {
        Calendar calendar;
        calendar = Calendar.getInstance();
        PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(DrivingLicenseActivity.this, calendar, "选择时间", (date, v) -> {//选中事件回调
            tvStartTime.setText(TimeUtil.date2String(date));
        });
    }

    /**
     * Serves both image views: the tapped view sets pic_type, then the shared bottom dialog is
     * shown. The dialog is built on the first tap and reused after that, and all three of its
     * buttons route to onClick.
     */
    @OnClick({R.id.iv_idcard_reverse, R.id.iv_idcard_front})
    public void pickIdReverse(View view) {
        if (view.getId() == R.id.iv_idcard_reverse) {
            pic_type = 1;
        } else {
            pic_type = 2;
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            // 填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.my_dialgo_layout, null);
            TextView takePhoto = (TextView) inflate.findViewById(R.id.takePhoto);
            TextView choosePhoto = (TextView) inflate.findViewById(R.id.choosePhoto);
            TextView btnCancel = (TextView) inflate.findViewById(R.id.btn_cancel);
            // 监听事件
            takePhoto.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            choosePhoto.setOnClickListener(this);
            // 将布局设置给Dialog
            dialog.setContentView(inflate);
            // 获取Dialog所在的窗体
            Window dialogWindow = dialog.getWindow();
            // 设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            // 获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 20;// 设置Dialog距离底部的距离
            // 将属性设置给窗体
            dialogWindow.setAttributes(lp);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.takePhoto:
                PhotoManager.gotoTakePhoto(this);
                break;
            case R.id.choosePhoto:
                PhotoManager.openWithPhotoLib(this);
                break;
            default:
                break;
        }
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data is ignored, leaving the current image untouched.
        if (resultCode == RESULT_OK && data != null) {
            // Gallery and camera results are handled alike: only the first LocalMedia is uploaded,
            // and the pic_type set before the picker opened decides which image it replaces.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (!result.isEmpty()) {
                    String path = PhotoManager.getPhotoPath(result.get(0));
                    uploadPic(path);
                }
            } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (!result.isEmpty()) {
                    String path = PhotoManager.getPhotoPath(result.get(0));
                    uploadPic(path);
                }
            }
        }
    }

    /**
     * Date folder for the object key: an eight-digit yyyyMMdd string taken from the device clock
     * at upload time.
     */
    private String getImageObjectKey() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat(
                "yyyyMMdd");
        return df.format(d);
    }

    /**
     * Random UUID in its standard dashed text form, used as the file name part of the key.
     */
    private static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Created without a Looper, so it runs on the thread that builds the activity, which is the
     * main thread. The upload callbacks post here so that view updates and toasts happen there.
     * what 1 reloads whichever image URLs are set, and what 0 toasts a failure; both dismiss
     * loadingDialog.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (reverseImg != null && !"".equals(reverseImg)) {
                    ImageLoader.loadCenterCropRoundedCorner(ivIdcardReverse, reverseImg, 1, R.drawable.loading_img4);
                }
                if (frontImg != null && !"".equals(frontImg)) {
                    ImageLoader.loadCenterCropRoundedCorner(ivIdcardFront, frontImg, 1, R.drawable.loading_img4);
                }
            } else if (msg.what == 0) {
                showToast("上传图片失败,请重试");
            }
            loadingDialog.dismiss();
        }
    };

    /**
     * The key has the shape JT_PICS/yyyyMMdd/random-UUID.png. The UUID keeps keys unique within a
     * day, and the .png suffix is fixed whatever the source file is. The field chosen by pic_type
     * when the upload starts receives the public URL only once the upload succeeds. The upload
     * result also decides between reloading the views and showing a failure toast.
     */
    private void uploadPic(String path) {
        String objectKey;
        String bucketName = "YOUR_OSS_BUCKET";
        objectKey = "JT_PICS/" + getImageObjectKey() + "/" + getUUID() + ".png";
        final String url = "http://bucket.oss.example/" + objectKey;
        // Snapshot taken here because pic_type changes if the user taps the other image while this
        // upload is still running.
        final int type = pic_type;
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, path);
        // The put runs asynchronously; its callbacks only write a field and post to mHandler, and
        // never touch views directly.
        MainApplication.oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The field is written before the message is posted, so the handler already sees
                // the new URL when it reloads.
                if (type == 1) {
                    reverseImg = url;
                } else {
                    frontImg = url;
                }
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure leaves both fields unchanged, so any earlier image stays in place and
                // can still be submitted.
                Message msg = new Message();
                msg.what = 0;
                mHandler.sendMessage(msg);
            }
        });
    }
}
