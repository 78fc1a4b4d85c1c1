/*
 * Lets the signed-in user view and edit identity-card details (name, card number, validity start
 * and end dates), upload photos of the card's back and front, and submit them together in one
 * update request. loadData asks GetUserInfoPresenter for the stored profile, and
 * getUserInfoSuccess fills the form. Tapping a photo records the side in pic_type and opens a
 * bottom sheet that starts the camera or gallery through PhotoManager. onActivityResult hands the
 * first picked file to uploadPic, whose OSS callback posts a Message to mHandler, which stores the
 * URL in reverseImg or frontImg. clickView checks every field and both URLs before
 * UpdateUserPresenter sends the request, and success closes the screen.
 */
package com.soldemex.trafficsound.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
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

/**
 * Serves as the callback target for both presenters and as the click listener for the buttons of
 * the photo-source sheet.
 */
public class IdCardActivity extends MutualBaseActivity implements GetUserInfoListener, UpdateUserListener,View.OnClickListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_ID_card)
    EditText etIDCard;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;

    /**
     * Public URLs of the back (reverseImg) and front (frontImg) photos, sent as cardImg1 and
     * cardImg2; each is null until the profile loads or an upload for that side succeeds.
     */
    String reverseImg;
    String frontImg;
    private GetUserInfoPresenter presenter;
    private UpdateUserPresenter updateUserPresenter;

    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Created in initView; mHandler dismisses it after each upload result.
     */
    LoadingDialog loadingDialog;
    /**
     * Photo-source bottom sheet, built on the first photo tap and reused after that.
     */
    private Dialog dialog;
    int pic_type = 1;// 1 反面 2 正面


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_id_card);

        loadingDialog = new LoadingDialog(this);
        unbinder = ButterKnife.bind(this);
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
        // The profile is looked up by the user token, placed in the request's id field.
        request.setId(AppUserInfoManager.getInstance().getUserToken());
        presenter.getUserInfo(request);
    }

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, IdCardActivity.class));
    }

    /**
     * Shows the server message, then a second toast with the points earned when the score is not
     * zero (a score of 5 shows the points text followed by 5), then closes the screen.
     */
    @Override
    public void getUpdateUserSuccess(UpdateUserResponse result) {
        showToast(result.getResult());
        if (result.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(IdCardActivity.this, "积分+" + result.getData().getScore().getScore(), true);
        }
        finish();
    }

    @Override
    public void basicFailure(String message) {
        showToast(message);
    }

    /**
     * Both URLs are stored even when one is empty, but the previews are drawn only when both are
     * non-empty; a profile with only the back URL still passes the back-photo check at submit.
     */
    @Override
    public void getUserInfoSuccess(GetUserInfoResponse response) {
        etName.setText(response.getData().getUserName());
        etIDCard.setText(response.getData().getCardNumber());
        tvStartTime.setText(response.getData().getCardStart());
        tvEndTime.setText(response.getData().getCardEnd());
        reverseImg = response.getData().getCardImg1();
        frontImg = response.getData().getCardImg2();
        if (!TextUtils.isEmpty(reverseImg) && !TextUtils.isEmpty(frontImg)) {
            ImageLoader.loadCenterCropRoundedCorner(ivIdcardReverse, reverseImg, 1, R.drawable.loading_img4);
            ImageLoader.loadCenterCropRoundedCorner(ivIdcardFront, frontImg, 1, R.drawable.loading_img4);
        }
    }

    /**
     * Clears the bound views and detaches their click listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Handles back, submit and the two date rows; submit checks the fields in on-screen order and
     * stops at the first empty one with its own toast.
     */
    @OnClick({R.id.btn_commit, R.id.ll_idcard_startdate, R.id.ll_idcard_enddate, R.id.rl_back})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit:
                // Drops a submit that comes too soon after the previous one, as MultipleClicksUtil
                // decides.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                if (etName.getText().toString().isEmpty()) {
                    showToast("请输入姓名");
                    return;
                }
                if (etIDCard.getText().toString().isEmpty()) {
                    showToast("请输入身份证号");
                    return;
                }
                if (tvStartTime.getText().toString().isEmpty()) {
                    showToast("请选择生效时间");
                    return;
                }
                if (tvEndTime.getText().toString().isEmpty()) {
                    showToast("请选择失效时间");
                    return;
                }
                // reverseImg and frontImg are set only when an upload succeeds (see mHandler), so
                // a first upload that is still running or has failed does not pass these checks.
                if (TextUtils.isEmpty(reverseImg)) {
                    showToast("请选择身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(frontImg)) {
                    showToast("请选择身份证正面");
                    return;
                }
                // Every value is read again from the views here, so edits made after loading are
                // what get sent.
                UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                updateUserRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
                updateUserRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                updateUserRequest.setCardImg1(reverseImg);
                updateUserRequest.setCardImg2(frontImg);
                updateUserRequest.setRealName(etName.getText().toString());
                updateUserRequest.setCardStart(tvStartTime.getText().toString());
                updateUserRequest.setCardEnd(tvEndTime.getText().toString());
                updateUserRequest.setUserCardNumber(etIDCard.getText().toString());
                updateUserPresenter.updateUser(updateUserRequest);

                break;
            case R.id.ll_idcard_startdate:
                showStartTime();
                break;
            case R.id.ll_idcard_enddate:
                showEndTime();
                break;
        }
    }

    /**
     * Opens the date picker at today and writes the chosen date, formatted by
     * TimeUtil.date2String, into the end-date view; showStartTime does the same for the start-date
     * view.
     */
    private void showEndTime() {
        Calendar selectedDate = Calendar.getInstance();
        PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(IdCardActivity.this, selectedDate, "选择时间", (date, v) -> {
            tvEndTime.setText(TimeUtil.date2String(date));
        });
    }

    private void showStartTime() {
        Calendar selectedDate = Calendar.getInstance();
        PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(IdCardActivity.this, selectedDate, "选择时间", (date, v) -> {
            tvStartTime.setText(TimeUtil.date2String(date));
        });
    }

    /**
     * Handles taps on both photo views: the back view sets pic_type to 1 and any other view sets
     * it to 2, then the source sheet is shown.
     */
    @OnClick({R.id.iv_idcard_reverse, R.id.iv_idcard_front})
    public void pickIdReverse(View view) {
        if (view.getId() == R.id.iv_idcard_reverse) {
            pic_type = 1;
        } else {
            pic_type = 2;
        }

        // Only the first tap builds the sheet and attaches its listeners; later taps just show the
        // same instance.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialgo_layout, null);
            TextView take_phone = dialogView.findViewById(R.id.takePhoto);
            TextView choose_photo = dialogView.findViewById(R.id.choosePhoto);
            TextView btn_cancel = dialogView.findViewById(R.id.btn_cancel);
            take_phone.setOnClickListener(this);
            btn_cancel.setOnClickListener(this);
            choose_photo.setOnClickListener(this);
            dialog.setContentView(dialogView);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With Gravity.BOTTOM, y is an offset from the bottom edge, so the sheet sits 20
            // pixels above it.
            lp.y = 20;
            dialogWindow.setAttributes(lp);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Camera and gallery open PhotoManager's pickers, and their result comes back through
     * onActivityResult; any of the three buttons, including cancel, dismisses the sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.takePhoto:
                PhotoManager.gotoTakePhoto(IdCardActivity.this);
                break;
            case R.id.choosePhoto:
                PhotoManager.openWithPhotoLib(IdCardActivity.this);
                break;
        }
        dialog.dismiss();

    }

    // what 1: upload finished, 0: upload failed
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (msg.arg1 == 1) {
                    reverseImg = (String) msg.obj;
                } else {
                    frontImg = (String) msg.obj;
                }
                if (reverseImg != null && !"".equals(reverseImg)) {
                    ImageLoader.loadCenterCropRoundedCorner(ivIdcardReverse, reverseImg, 1, R.drawable.loading_img4);
                }
                if (frontImg != null && !"".equals(frontImg)) {
                    ImageLoader.loadCenterCropRoundedCorner(ivIdcardFront, frontImg, 1, R.drawable.loading_img4);
                }
            } else if (msg.what == 0) {
                // This branch keeps whatever URL was stored before, since the new one is never set.
                showToast("上传图片失败,请重试");
            }
            // Runs after both outcomes.
            loadingDialog.dismiss();
        }
    };

    /**
     * Camera and gallery results are handled the same way: only the first item of the result list
     * is uploaded, and a cancelled or empty result uploads nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        uploadPic(PhotoManager.getPhotoPath(selectList.get(0)));
                    }
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        uploadPic(PhotoManager.getPhotoPath(selectList.get(0)));
                    }
                    break;
            }
        }
    }

    /**
     * Returns the current date as eight digits (year, month, day), used as a folder level in the
     * object key.
     */
    private String getImageObjectKey() {
        Date currentDateTime = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormatyMd = new SimpleDateFormat("yyyyMMdd");
        return timeFormatyMd.format(currentDateTime);
    }

    private static String getUUID() {
        return UUID.randomUUID().toString();
    }

    private void uploadPic(String filePath) {
        // The key takes the form JT_PICS/, then the eight-digit date, then a random UUID plus
        // .png; the UUID keeps each upload from overwriting an earlier one.
        String objectKey = "JT_PICS/" + getImageObjectKey() + "/" + getUUID() + ".png";
        // The public URL is stored by the handler only after the upload succeeds, so submit
        // sends it only once the object exists.
        final String url = "http://your-bucket.oss.example/" + objectKey;
        // Copies pic_type so that the callback reports the side chosen for this upload, even if
        // the other photo is tapped while the upload runs.
        final int type = pic_type;
        PutObjectRequest put = new PutObjectRequest("your-bucket", objectKey, filePath);
        MainApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message message = new Message();
                message.what = 1;
                message.arg1 = type;
                message.obj = url;
                // Success carries what 1, the side in arg1 and the URL in obj.
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        });
    }


}
