/*
 * Lets the user fill in and submit driving-licence details. It loads the current profile through
 * the user-info presenter into the text fields and two card images. Dates come from a picker, and
 * each card photo is uploaded to object storage before a submit sends everything through the
 * update presenter. The image slots are shared state: picType records which card was tapped,
 * reverseImg and frontImg hold each remote URL, and uploadPic sets a URL when an upload starts and
 * reverts it on failure. Upload results go through mHandler, which refreshes the images and closes
 * the loading dialog.
 */
package com.soldemex.trafficsound.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class PilotActivity extends MutualBaseActivity implements GetUserInfoListener, UpdateUserListener, View.OnClickListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_archives)
    EditText etArchives;
    @BindView(R.id.et_ID_card)
    EditText etIDCard;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    Unbinder unbinder;
    Bitmap bitmap;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;

    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;


    private GetUserInfoPresenter presenter;
    private UpdateUserPresenter updateUserPresenter;
    private Dialog dialog;

    /**
     * Selects which card the next picked photo fills: 1 for the reverse view, anything else (2)
     * for the front. It is set in pickIdReverse and read when an upload starts.
     */
    int picType =1;
    LoadingDialog loadingDialog;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, PilotActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_pilot);
        // The loading dialog is dismissed by mHandler after each upload result, whether it
        // succeeded or failed.
        loadingDialog =new LoadingDialog(this);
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
        request.setId(AppUserInfoManager.getInstance().getUserToken());
        presenter.getUserInfo(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null when initView never ran, so the check avoids a null dereference on
        // early destruction.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoResponse response) {
        etName.setText(response.getData().getDriveName());
        etId.setText(response.getData().getDriveCode());
        etIDCard.setText(response.getData().getDriveLimit());
        etArchives.setText(response.getData().getDriverLicense());
        tvStartTime.setText(response.getData().getDriveStart());
        tvEndTime.setText(response.getData().getDriveEnd());
        // The stored URLs go into the shared fields, so a submit without new photos sends the
        // existing images back unchanged.
        reverseImg =response.getData().getDriveImg1();
        frontImg =response.getData().getDriveImg2();



        // Images are shown only when both URLs are present. If one is missing, both views keep
        // their layout default, though the single URL is still kept for submit.
        if (!TextUtils.isEmpty(reverseImg) && !TextUtils.isEmpty(frontImg)){
            ImageLoader.loadCenterCropRoundedCorner(ivIdcardReverse,reverseImg,1,R.drawable.loading_img4);
            ImageLoader.loadCenterCropRoundedCorner(ivIdcardFront,frontImg,1,R.drawable.loading_img4);
        }
    }

    @Override
    public void getUpdateUserSuccess(UpdateUserResponse response) {
        showToast(response.getResult());
        if (response.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(this,"积分+"+response.getData().getScore().getScore(),true);
        }
        finish();
    }

    @Override
    public void basicFailure(String result) {
        showToast(result);
    }

    @OnClick({R.id.ll_driving_start, R.id.ll_driving_end, R.id.btn_commit, R.id.rl_back})
    public void clickView(View v) {
        switch (v.getId()) {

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
                // A tap too close to the previous one is ignored, so a quick double press cannot
                // send two updates.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }

                // Checks run in order and stop at the first empty field, showing its toast.
                // Nothing is sent until all eight pass.
                if (etName.getText().toString().isEmpty()) {
                    showToast("请输入姓名");
                    return;
                }
                if (etId.getText().toString().isEmpty()) {
                    showToast("请输入证号");
                    return;
                }
               if (etIDCard.getText().toString().isEmpty()) {
                    showToast("准驾车型");
                    return;
                }
                if (etArchives.getText().toString().isEmpty()) {
                    showToast("档案编号");
                    return;
                }
                if (tvStartTime.getText().toString().isEmpty()) {
                    showToast("请选择注册时间");
                    return;
                }
                if (tvEndTime.getText().toString().isEmpty()) {
                    showToast("请选择发证日期");
                    return;
                }
                // The image checks look at the URL fields, which uploadPic fills as soon as an
                // upload starts and reverts only if it fails.
                if (TextUtils.isEmpty(reverseImg)) {
                    showToast("请选择驾驶证正面");
                    return;
                }
                if (TextUtils.isEmpty(frontImg)) {
                    showToast("请选择驾驶证反面");
                    return;
                }
                // Carries the user id and token from the shared user manager, plus every value
                // checked above, as typed.
                UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                updateUserRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
                updateUserRequest.setDriveLimit(etIDCard.getText().toString());
                 updateUserRequest.setDriverLicense(etArchives.getText().toString());
                updateUserRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                updateUserRequest.setDriveImg1(reverseImg);
                updateUserRequest.setDriveImg2(frontImg);
                updateUserRequest.setDriveName(etName.getText().toString());
                updateUserRequest.setDriveStart(tvStartTime.getText().toString());
                updateUserRequest.setDriveEnd(tvEndTime.getText().toString());
                updateUserRequest.setDriveCode(etId.getText().toString());
                updateUserPresenter.updateUser(updateUserRequest);
                break;
        }
    }

    private void showEndTime() {
        // The picker opens on the current date and writes the chosen day into the end-date field
        // in TimeUtil's format.
        Calendar selectedDate = Calendar.getInstance();
        PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(this,selectedDate, "选择时间", (date, v) -> {//选中事件回调
            tvEndTime.setText(TimeUtil.date2String(date));
        });
    }

    private void showStartTime() {

        // Same as showEndTime, but the chosen day fills the start-date field.
        Calendar selectedDate = Calendar.getInstance();
        PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(this,selectedDate, "选择时间", (date, v) -> {//选中事件回调
            tvStartTime.setText(TimeUtil.date2String(date));
        });
    }

    @OnClick({R.id.iv_idcard_reverse, R.id.iv_idcard_front})
    public void pickIdReverse(View view) {
        // The tapped view decides the slot before the sheet opens, so the photo later returned to
        // onActivityResult is uploaded into that card.
        if (view.getId() == R.id.iv_idcard_reverse) {
            picType = 1;
        } else {
            picType = 2;
        }
        // The sheet is built once and reused. Its window sits at the bottom of the screen, offset
        // 20 pixels from the bottom edge.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(this).inflate(R.layout.my_dialgo_layout, null);
            TextView takePhoto = (TextView) inflate.findViewById(R.id.takePhoto);
            TextView choosePhoto = (TextView) inflate.findViewById(R.id.choosePhoto);
            TextView btnCancel = (TextView) inflate.findViewById(R.id.btn_cancel);
            takePhoto.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            choosePhoto.setOnClickListener(this);

            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.y = 20;
            dialogWindow.setAttributes(layoutParams);
            dialog.show();
        } else {
            dialog.show();
        }

    }

    @Override
    public void onClick(View v) {
        // Camera and gallery both start the picker through PhotoManager. Cancel has no case and
        // reaches only the dismiss below, which runs for every button.
        switch (v.getId()) {
            case R.id.takePhoto:
                PhotoManager.gotoTakePhoto(this);
                break;
            case R.id.choosePhoto:
                PhotoManager.openWithPhotoLib(this);
                break;
        }
        dialog.dismiss();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no data changes nothing, so the slot keeps its old image.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.REQUEST_CAMERA:
                // Only the first selected item is uploaded, and an empty result is ignored.
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                if (mediaList.isEmpty()) {
                    return;
                }
                uploadPic(PhotoManager.getPhotoPath(mediaList.get(0)));
                break;
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> requestCapitalList = PictureSelector.obtainMultipleResult(data);
                if (requestCapitalList.isEmpty()) {
                    return;
                }
                uploadPic(PhotoManager.getPhotoPath(requestCapitalList.get(0)));
                break;
        }
    }
    /**
     * Remote URLs of the two card images: reverseImg belongs to slot 1 and frontImg to slot 2.
     * Both are read by the submit checks and by mHandler.
     */
    String frontImg,reverseImg;

    /**
     * A message with what 1 means an upload finished, and 0 means it failed. On success both views
     * reload from whatever URLs are set now. Either way the loading dialog is dismissed.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (reverseImg !=null && !"".equals(reverseImg)){
                    ImageLoader.loadCenterCropRoundedCorner(ivIdcardReverse, reverseImg, 1, R.drawable.loading_img4);
                }
                if (frontImg !=null && !"".equals(frontImg)){
                    ImageLoader.loadCenterCropRoundedCorner(ivIdcardFront, frontImg, 1, R.drawable.loading_img4);
                }
            } else if (msg.what == 0) {
                showToast("上传图片失败,请重试");
            }
            loadingDialog.dismiss();
        }
    };

    private String getImageObjectKey() {
        Date d = new Date();
        // Groups uploads into one folder per day, named by the eight-digit year, month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(d);
    }

    private static String getUUID() {
        return UUID.randomUUID().toString();
    }

    private void uploadPic(String path) {

        // The key is JT_PICS/<day>/<random UUID>.png, so uploads on the same day do not share a
        // key.
        String jtPics = "JT_PICS/" + getImageObjectKey() + "/" + getUUID() + ".png";

        // slot and previousImg are captured now because picType and the URL fields can change if
        // the other card is tapped while this upload runs.
        final int slot = picType;
        final String previousImg = slot == 1 ? reverseImg : frontImg;
        final String uploadUrl = "http://jiaotong.oss-cn-hangzhou.aliyuncs.com/" + jtPics;
        // The URL is stored before the upload finishes, so the submit checks already pass while it
        // is in progress.
        if (picType==1){
            reverseImg = "http://jiaotong.oss-cn-hangzhou.aliyuncs.com/" + jtPics;
        }else{
            frontImg = "http://jiaotong.oss-cn-hangzhou.aliyuncs.com/" + jtPics;
        }
        // Uploads the local file at path under the same key used to build the URL above.
        PutObjectRequest put = new PutObjectRequest("jiaotong", jtPics, path);
        MainApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Reverts only if the field still holds this upload's URL. Example: reverse holds
                // A, upload 1 sets U1, upload 2 sets U2, then upload 1 fails. U1 differs from U2,
                // so U2 stays and A is not restored over it.
                if (slot == 1 && uploadUrl.equals(reverseImg)) {
                    reverseImg = previousImg;
                } else if (slot != 1 && uploadUrl.equals(frontImg)) {
                    frontImg = previousImg;
                }
                Message msg = new Message();
                msg.what = 0;
                mHandler.sendMessage(msg);
            }
        });
    }
}
