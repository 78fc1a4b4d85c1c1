/*
 * Shows the signed-in user's profile (name, sex, birthday, avatar) and lets the user edit it.
 * Profile data is fetched through GetUserInfoPresenter in loadData, on every onResume, and
 * whenever an EventBus "NickNameUpdate" message arrives; getUserInfoSuccess then fills the views.
 * A birthday change goes from a date picker straight to UpdateUserPresenter. An avatar change goes
 * through a bottom sheet, the photo picker or camera, and an asynchronous OSS upload, then an
 * update request that carries the uploaded object's public URL. The other rows open separate
 * editing screens, and the callbacks rely on the presenters from initVariables and the views bound
 * in initView.
 */
package com.soldemex.trafficsound.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GetUserInfoRequest;
import cn.com.zenvifen.network.model.request.UpdateUserRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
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
import com.soldemex.trafficsound.ui.mine.DrivingLicenseActivity;
import com.soldemex.trafficsound.ui.mine.IdCardActivity;
import com.soldemex.trafficsound.ui.mine.InterestChangesActivity;
import com.soldemex.trafficsound.ui.mine.NickNameActivity;
import com.soldemex.trafficsound.ui.mine.PilotActivity;
import com.soldemex.trafficsound.ui.mine.SexActivity;
import com.soldemex.trafficsound.ui.mine.listener.UpdateUserListener;
import com.soldemex.trafficsound.ui.mine.presenter.UpdateUserPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for both presenters and as the click handler for the avatar sheet's
 * buttons, besides the ButterKnife-bound clickView.
 */
public class UserInfoActivity extends MutualBaseActivity implements GetUserInfoListener, UpdateUserListener, View.OnClickListener {
    @BindView(R.id.iv_headerImg)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_userInfo_username)
    TextView tvUserInfoUsername;
    @BindView(R.id.tv_userInfo_userSex)
    TextView tvUserInfoUserSex;
    @BindView(R.id.tv_userInfo_userAge)
    TextView tvUserInfoUserAge;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy; it stays null if
     * initView never ran, which is why onDestroy checks it.
     */
    private Unbinder mUnbinder;

    /**
     * The avatar source sheet is built on the first avatar tap and then reused, so its listeners
     * are attached only once.
     */
    private Dialog dialog;
    private GetUserInfoPresenter presenter;
    private UpdateUserPresenter updateUserPresenter;

    /**
     * Public URL of the last uploaded avatar. It is never cleared once set, so every later
     * successful update, including a birthday change, loads this image into the avatar view again.
     */
    private String newImgUrl;
    /**
     * Parsed form of lastBirthdaySetting, filled only by showSelectTime and used to preselect the
     * picker.
     */
    private Date lastBirthdaySettingDate;
    /**
     * Birthday as yyyy-MM-dd from the latest successful profile fetch; it stays empty until one
     * arrives, and then the picker opens with no preset date.
     */
    private String lastBirthdaySetting;

    /**
     * 实现打开本类的方法
     *
     * @param context 上下文对象
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        mUnbinder = ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so onMessageEvent receives messages only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an Intent are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first selected item is used, and an empty selection does nothing.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list.isEmpty()) return;
                // 相册
                String path = PhotoManager.getPhotoPath(list.get(0));
                // From the album the avatar view is not changed here; the new image appears only
                // after the server confirms the update in getUpdateUserSuccess.
                uploadPic(path);
            } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list.isEmpty()) return;
                String path = PhotoManager.getPhotoPath(list.get(0));
                uploadPic(path);
                // From the camera the captured file is shown at once as a circle crop while the
                // upload runs; if the upload fails, the profile refetch puts the stored image
                // back.
                loadUserImg(path);


            }
        }
    }

    private void loadUserImg(String path) {
        ImageLoader.loadCircleCrop(ivHeaderImg, path);
    }

    @OnClick({R.id.rl_back, R.id.rl_userInfo_username, R.id.rl_userInfo_userSex, R.id.rl_userInfo_userAge, R.id.rl_userInfo_userImg, R.id.rl_userInfo_userHobby, R.id.rl_userInfo_driver_card, R.id.rl_userInfo_car_card, R.id.rl_userInfo_id_card})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_userInfo_username:
                // Each row also skips taps that MultipleClicksUtil reports as too close together,
                // on top of the debouncing in the binding class.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                NickNameActivity.openActivity(UserInfoActivity.this);
                break;
            case R.id.rl_userInfo_userSex: // 选择性别
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                SexActivity.openActivity(UserInfoActivity.this);
                break;
            case R.id.rl_userInfo_userAge:// 年龄
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                showSelectTime();
                break;
            case R.id.rl_userInfo_userImg:// 头像
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // The first tap inflates the sheet and routes its three buttons to onClick; later
                // taps only show the existing sheet.
                if (dialog == null) {
                    dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.my_dialgo_layout, null);
                    TextView tvXJJS = (TextView) inflate.findViewById(R.id.takePhoto);//相机
                    TextView tvGDYY = (TextView) inflate.findViewById(R.id.choosePhoto);//相册
                    TextView tvQX = (TextView) inflate.findViewById(R.id.btn_cancel);
                    tvXJJS.setOnClickListener(this);
                    tvQX.setOnClickListener(this);
                    tvGDYY.setOnClickListener(this);
                    dialog.setContentView(inflate);
                    Window dialogWindow = dialog.getWindow();
                    // With bottom gravity, lp.y is the offset from the bottom edge, so the sheet
                    // sits 20 pixels above it.
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.y = 20;
                    dialogWindow.setAttributes(lp);
                    dialog.show();
                } else {
                    dialog.show();
                }
                break;
            case R.id.rl_userInfo_userHobby:// 兴趣爱好
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                InterestChangesActivity.openActivity(UserInfoActivity.this);
                break;
            case R.id.rl_userInfo_driver_card:// 驾驶证
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                DrivingLicenseActivity.openActivity(UserInfoActivity.this);
                break;
            case R.id.rl_userInfo_car_card:// 行驶证
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                PilotActivity.openActivity(UserInfoActivity.this);
                break;
            case R.id.rl_userInfo_id_card:// 身份证
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                IdCardActivity.openActivity(UserInfoActivity.this);
                break;


        }
    }

    /**
     * Opens a year-month-day picker that starts on the last fetched birthday, or on null when none
     * is known. On confirm, both branches put the picked date into the age field and then send
     * that field's text as userAge, so the server receives whatever TimeUtil.date2String produced.
     */
    private void showSelectTime() {
        if (!TextUtils.isEmpty(lastBirthdaySetting)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // For example "1990-05-17" parses to midnight local time on that day.
                lastBirthdaySettingDate = sdf.parse(lastBirthdaySetting);
            } catch (Exception e) {

            }
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(lastBirthdaySettingDate);


            PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(this, selectedDate, "选择生日", (date, v) -> {
                tvUserInfoUserAge.setText(TimeUtil.date2String(date));
                UpdateUserRequest request = new UpdateUserRequest();
                request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                request.setUserId(AppUserInfoManager.getInstance().getUserId());
                request.setUserAge(tvUserInfoUserAge.getText().toString());
                updateUserPresenter.updateUser(request);
            });
        } else {
            PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(this, null, "选择生日", (date, v) -> {
                tvUserInfoUserAge.setText(TimeUtil.date2String(date));
                //更新服务器上的生日
                UpdateUserRequest request = new UpdateUserRequest();
                request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                request.setUserId(AppUserInfoManager.getInstance().getUserId());
                request.setUserAge(tvUserInfoUserAge.getText().toString());
                updateUserPresenter.updateUser(request);
            });
        }
    }

    private void uploadPic(final String path) {
        // The object key is JT_PICS/, then today's date as eight digits (yyyyMMdd), then a random
        // UUID with .png. Uploads are grouped by day and never overwrite one another.
        PutObjectRequest put = new PutObjectRequest("jiaotong", "JT_PICS/" + getImageObjectKey() + "/" + getUUID() + ".png", path);
        // The upload is asynchronous; onFailure switches to the UI thread before touching views.
        MainApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String value = request.getObjectKey();
                // An empty object key skips the profile update, leaving the server's image as it
                // was.
                if (!"".equals(value)) {
                    uploadPathPic(value);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                UserInfoActivity.this.runOnUiThread(() -> {
                    showToast("头像上传失败");
                    // Reload the saved profile so the avatar view shows the stored image again.
                    GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
                    getUserInfoRequest.setId(AppUserInfoManager.getInstance().getUserToken());
                    presenter.getUserInfo(getUserInfoRequest);
                });
            }
        });
    }


    /**
     * Turns an object key into a public URL by putting the bucket host in front of it. It keeps
     * the URL in newImgUrl so getUpdateUserSuccess can display it, and sends only the token, the
     * id and the image field to the server.
     */
    private void uploadPathPic(String s) {
        UpdateUserRequest request = new UpdateUserRequest();
        request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        String headImgInfo = "http://jiaotong.oss-cn-hangzhou.aliyuncs.com/" + s;
        request.setUserImg(headImgInfo);
        newImgUrl = request.getUserImg();
        updateUserPresenter.updateUser(request);
    }


    /**
     * Formats the current local date as eight digits (year, month, day), which becomes the day
     * folder in the object key.
     */
    private String getImageObjectKey() {
        Date d = new Date();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        return f.format(d);
    }

    /**
     * A random 36-character UUID string keeps file names unique inside one day folder.
     */
    private static String getUUID() {
        return UUID.randomUUID().toString();
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // Both presenters report back to this activity through the listener interfaces it
        // implements.
        presenter = new GetUserInfoPresenter(this);
        updateUserPresenter = new UpdateUserPresenter(this);
    }

    @Override
    protected void onResume() {
        // Refetches each time the screen comes back to the foreground, so changes made in the sex,
        // interest, licence and ID card screens appear on return.
        super.onResume();
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        // The request's id is filled with the user token, not with the user id.
        getUserInfoRequest.setId(AppUserInfoManager.getInstance().getUserToken());
        presenter.getUserInfo(getUserInfoRequest);
    }

    @Override
    protected void loadData() {
        super.loadData();
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setId(AppUserInfoManager.getInstance().getUserToken());
        presenter.getUserInfo(getUserInfoRequest);
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoResponse response) {
        tvUserInfoUsername.setText(response.getData().getUserName()); // 绑定用户名
        // Sex codes map "1" to man, "2" to woman and "3" to the not-selected text; any other code
        // leaves the previous text in place.
        switch (response.getData().getUserSex()) {
            case "1":
                tvUserInfoUserSex.setText(getString(R.string.user_info_man));
                break;
            case "2":
                tvUserInfoUserSex.setText(getString(R.string.user_info_woman));
                break;
            case "3":
                tvUserInfoUserSex.setText(getString(R.string.user_info_select));
                break;
        }
        // The birthday is epoch milliseconds, and DateFormat.format takes the Long as a Number; 0
        // formats as 1970-01-01 in a UTC time zone.
        Long birthday = response.getData().getUseBirthday();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String birthdayStr = sdf.format(birthday);
        // Cached so the birthday picker opens on the stored date.
        lastBirthdaySetting = birthdayStr;
        tvUserInfoUserAge.setText(birthdayStr);// 绑定年龄
        ImageLoader.loadCircleCrop(ivHeaderImg, response.getData().getUserImg()); //绑定头像
    }

    /**
     * Failures from either presenter are ignored, and the views keep what they showed before.
     */
    @Override
    public void basicFailure(String error) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in initView.
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

    }

    @Override
    public void getUpdateUserSuccess(UpdateUserResponse response) {
        // Runs after avatar updates and birthday updates alike.
        if (!TextUtils.isEmpty(newImgUrl)) {
            ImageLoader.loadCircleCrop(ivHeaderImg, newImgUrl);
        }
        // A score reward shows an extra toast, such as 积分+5 for a score of 5, before the server's
        // result message; a missing score or a score of 0 shows nothing extra.
        if (response.getData().getScore() != null) {
            if (response.getData().getScore().getScore() != 0) {
                ToastSameIosUtil.show(UserInfoActivity.this, "积分+" + response.getData().getScore().getScore(), true);

            }
        }
        showToast(response.getResult());
    }

    @Override
    public void onClick(View v) {
        // Cancel has no case, but it reaches the dismiss below just as both picker choices do.
        switch (v.getId()) {
            case R.id.choosePhoto:// 相册
                PhotoManager.openWithPhotoLib(UserInfoActivity.this);
                break;
            case R.id.takePhoto:// 相机
                PhotoManager.gotoTakePhoto(UserInfoActivity.this);
                break;

        }
        dialog.dismiss();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse response) {
        // Only the nickname message triggers a refetch; every other message is ignored.
        if ("NickNameUpdate".equals(response.getMessage())) {
            GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
            getUserInfoRequest.setId(AppUserInfoManager.getInstance().getUserToken());
            presenter.getUserInfo(getUserInfoRequest);
        }
    }
}
