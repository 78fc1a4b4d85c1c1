/*
 * Drives the account settings screen: it fills the header from the app-wide user record, then lets
 * the user change nickname, avatar, password and phone binding, check real-name attestation, enter
 * an invite code, scan a code or log out. Most actions go to network helpers whose string
 * callbacks parse a JSON body and, on a 200 code, write the changed field back through
 * UserInfoUtil before refreshing the view. The avatar change chains a picker or camera result, a
 * crop, an upload and a profile update across onActivityResult and two callbacks. The attestation
 * row's label text is the only record of its state and is read again on click.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.huaweiscan.ScanBean;
import com.fenmevik.chinabluenews.interaction.snapshot.pickphoto.PhotoDialogFragment;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.msgchain.AttestationDetailDialog;
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite;
import com.fenmevik.chinabluenews.oldstruct.contract.UserLogoutContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.ResultMsgItem;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.mine.account.AccountBandActivity;
import com.fenmevik.chinabluenews.ui.ModifyNameDialogFragment;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.user.UserMobileUtils;
import com.fenmevik.chinabluenews.utils.QrJumpUtils;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.utils.camera.CameraActivity;
import com.fenmevik.chinabluenews.utils.camera.UCropUtils;
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.StringUtil;
import com.yalantis.ucrop.UCrop;
import com.soldemex.trafficsound.R;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import skin.support.widget.SkinCompatTextView;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.GsonUtil;

//个人中心设定页面

public class UserLogoutActivity extends BaseActivity implements UserLogoutContract.View {

    /**
     * Tapping its head area or the surrounding row both lead to clickAvatar and the photo picker.
     */
    @BindView(R.id.iv_user_logout_avatar)
    SkinAvatarView ivUserLogoutAvatar;

    @BindView(R.id.tv_user_logout_username)
    TextView tvUserLogoutUsername;
    @BindView(R.id.rl_user_modify_password)
    TextView rlUserModifyPassword;
    @BindView(R.id.rl_user_account_band)
    TextView rlUserBandAccount;

    /**
     * Its parent row rl_user_join is made visible only once the registration time request answers.
     */
    @BindView(R.id.rl_user_join_time)
    TextView tv_user_registerTime;

    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    /**
     * Hidden whenever the user counts as invited, checked at create and resume and after a
     * successful invite-code submission.
     */
    @BindView(R.id.rl_user_invite_code)
    RelativeLayout rlUserInviteCode;
    /**
     * Local path of the last cropped image; set just before upload and read by setUserInfo to
     * reload the avatar from that file.
     */
    private String avatarPath;
    /**
     * Created lazily on the first avatar click and reused for later clicks.
     */
    private PhotoDialogFragment mPhotoDialogFragment;
    private ModifyNameDialogFragment mModifyNameDialogFragment;

    @BindView(R.id.rl_user_attestation)
    RelativeLayout rlUserAttestation;

    /**
     * Its text doubles as attestation state: onViewClicked checks whether it contains the
     * not-attested marker written by checkChainStatus.
     */
    @BindView(R.id.rl_user_attestation_status)
    SkinCompatTextView rlUserAttestationStatus;

    /**
     * Sent unchanged as the type extra to MobileRegisterActivity; nothing in this class changes
     * it.
     */
    private int mPasswordType = 3;
    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;
    @BindView(R.id.rl_sacn)
    RelativeLayout rl_sacn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the annotated views exist, and initView
        // relies on them being bound.
        setContentView(R.layout.logout_activity_v2);
        ButterKnife.bind(this);
        initView();
        checkChainStatus();
    }

    /**
     * Sets up the rename dialog and avatar click, fills the username and invite row from stored
     * state, then asks the server for the registration time.
     */
    private void initView() {

        // May be null when no user is stored; the registration-time request below is skipped in
        // that case.
        UserInfoModel.UserInfoBean user_info = NewsApplication.getUser_info();

        mModifyNameDialogFragment = ModifyNameDialogFragment.getInstance();
        // On code 200 the name taken from the response, not the typed one, is shown and saved into
        // the stored user record.
        mModifyNameDialogFragment.setmYesClickListener(name -> {
            //修改昵称
                    UserUtils.updateUserNickName(name, NewsApplication.getUser_info().getSessionId(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                // An empty body ends here; any exception while parsing is caught
                                // and ignored, so the screen stays as it was.
                                if (TextUtils.isEmpty(body)) return;
                                JSONObject jsonObject = JSONObject.parseObject(body);
                                if ("200".equals(jsonObject.getString("code"))) {
                                    String nickName = jsonObject.getJSONObject("data").getString("nickName");
                                    tvUserLogoutUsername.setText(nickName);
                                    //更新
                                    UserInfoModel.UserInfoBean userInfo = NewsApplication.getUser_info();
                                    userInfo.setNickName(nickName);
                                    UserInfoUtil.setUser_info(userInfo);
                                    Toast.makeText(UserLogoutActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                } else if (TextUtils.equals("3015", jsonObject.getString("code"))) {
                                    // Code 3015 shows a fixed notice that user info cannot be
                                    // changed now instead of the server message.
                                    ToastUtils.show("当前不允许修改用户信息");
                                } else {
                                    // The empty-string prefix turns a null msg into the text null
                                    // rather than passing null to the toast.
                                    Toast.makeText(UserLogoutActivity.this, ""+jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                });

        if (ivUserLogoutAvatar != null) {
            ivUserLogoutAvatar.loadImageForYourSelf(true);
        }
        ivUserLogoutAvatar.setHeadOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAvatar();
            }
        });
        // 加載用戶信息
        tvUserLogoutUsername.setText(NewsApplication.getSname());
        // Called again in onResume so the row reflects changes made on the invite-code screen.
        showHideInputInvite();

        if (user_info != null) {
            UserUtils.getRegisterTime(user_info.getUserId(), user_info.getSessionId(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // The callback can arrive after the activity is gone, so a destroyed
                        // activity or a missing body stops before any view is touched.
                        if (isDestroyed()||response==null||response.body()==null) {
                            return;
                        }
                        // The row becomes visible before parsing, so a body without data still
                        // shows it, with the parse failure swallowed below.
                        findViewById(R.id.rl_user_join).setVisibility(View.VISIBLE);
                        JSONObject jsonObject = JSONObject.parseObject(response.body().toString());
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String registedTime = jsonObject1.getString("registedTime");
                        tv_user_registerTime.setText(registedTime);
                    } catch (Exception e) { }
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        showHideInputInvite();
        // Password label and masked phone are refreshed on every resume, so changes made on the
        // password or phone screens show on return.
        UserInfoModel.UserInfoBean user_info = NewsApplication.getUser_info();

        // Reset to the modify label first, then switched to the set label when hasPwd is "0"; this
        // label is later passed as the password screen's title.
        rlUserModifyPassword.setText("修改密码");
        if (user_info != null && TextUtils.equals("0", user_info.getHasPwd())) {
            rlUserModifyPassword.setText("设置密码");
        }
        if (tv_user_phone != null) {
            // 手机号中间四位打码显示
            if (user_info != null && StringUtil.isNotEmpty(user_info.getMobile())) {
                // Masks the middle four of eleven consecutive digits, for example 13812345678
                // becomes 138****5678; a string without such a run is left as is.
                String phone = user_info.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                // With no stored mobile the text is not set here, and the phone-row click tests
                // this text for emptiness to choose binding or changing.
                tv_user_phone.setText(phone + " >");
            }
        }
    }

    /**
     * Visibility follows NewsApplication.isInvited each time it is called.
     */
    private void showHideInputInvite() {
        if (NewsApplication.isInvited()) {
            rlUserInviteCode.setVisibility(View.GONE);
        } else {
            rlUserInviteCode.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void setLogoutInfoView(ResultMsgItem model) {
        // Only result code "1" counts as logged out: the user record is cleared, an RxBus event
        // with code 1 is posted and the screen closes; other codes do nothing.
        if (model.getResultCode().equals("1")) {
            NewsApplication.setUser_info(null);
            RxBus.getInstanceBus().post(new MsgEvent<>(1, ""));
            Toast.makeText(this, "登出成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void setModifyInfoView(ResultMsgItem model) {
        // Success is silent; only a failure shows the server message.
        if (!model.getResultCode().equals("1")) {
            Toast.makeText(this, model.getResultMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setUserInfo(UserInfoModel model) {
        if (model.getResultCode().equals("1")) {
            UserInfoModel.UserInfoBean userInfo = model.getUserInfo();
            if (NewsApplication.getUser_info() != null) {
                // The returned profile keeps the account type of the currently stored user, copied
                // over before the record is replaced.
                userInfo.setAccountType(NewsApplication.getUser_info().getAccountType());
            }
            NewsApplication.updateUser_info(userInfo);
            // 刷新
            if (avatarPath!=null) {
                ivUserLogoutAvatar.loadImageFile(new File(avatarPath), true);
            }

            tvUserLogoutUsername.setText(NewsApplication.getSname());
            Toast.makeText(this, "修改成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, model.getResultMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setInvitationCode(ResultMsgItem model) {
        // Codes "1" and "2" both hide the invite row and mark the stored user as invited; the
        // message toast is shown for every code.
        if ("1".equals(model.getResultCode()) || "2".equals(model.getResultCode())) {
            rlUserInviteCode.setVisibility(View.GONE);
            UserInfoModel.UserInfoBean user_info = NewsApplication.getUser_info();
            if (user_info != null) {
                user_info.setCustomInvited(true);
                UserInfoUtil.setUser_info(user_info);
            }
        }
        Toast.makeText(this, model.getResultMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void uploadAvatar(String path) {
        // First step of the avatar change: uploads the cropped file, and the data string from a
        // 200 response is handed to updateUserAvatar to be saved on the profile.
        UserUtils.avatar(path, NewsApplication.getUser_info().getSessionId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    if (TextUtils.isEmpty(body)) return;
                    JSONObject jsonObject = JSONObject.parseObject(body);
                    if ("200".equals(jsonObject.getString("code"))) {
                        //头像
                        String data = jsonObject.getString("data");
                        updateUserAvatar(data);
                    } else if (TextUtils.equals("3015", jsonObject.getString("code"))) {
                        ToastUtils.show("当前不允许修改用户信息");
                    } else {
                        Toast.makeText(UserLogoutActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Second step: tells the server to use the uploaded avatar value, and only after a 200 is the
     * local record changed.
     */
    private void updateUserAvatar(final String data) {
        UserUtils.updateUserAvatar(data, NewsApplication.getUser_info().getSessionId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    if (TextUtils.isEmpty(body)) return;
                    JSONObject jsonObject = JSONObject.parseObject(body);
                    if ("200".equals(jsonObject.getString("code"))) {
                        //头像
                        UserInfoModel.UserInfoBean userInfo = NewsApplication.getUser_info();
                        // The same value is stored as both avatar and pic before the record is
                        // written back and the image reloaded.
                        userInfo.setAvatar(data);
                        userInfo.setPic(data);
                        UserInfoUtil.setUser_info(userInfo);
                        if (ivUserLogoutAvatar != null) {
                            ivUserLogoutAvatar.loadImageForYourSelf(true);
                        }
                    } else if (TextUtils.equals("3015", jsonObject.getString("code"))){
                        ToastUtils.show("当前不允许修改用户信息");
                    }else {
                        Toast.makeText(UserLogoutActivity.this, ""+jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @OnClick({R.id.rl_sacn, R.id.rl_logout, R.id.go_back_btn, R.id.rl_user_logout_avatar,
            R.id.rl_user_logout_username, R.id.user_logout, R.id.rl_user_agree,
            R.id.rl_user_modify_password, R.id.rl_user_invite_code, R.id.rl_user_black_list, R.id.rl_invit_friend,
            R.id.rl_user_redeem_code, R.id.tv_user_phone_root, R.id.rl_user_attestation, R.id.rl_user_account_band})
    public void onViewClicked(View view) {
        // Each id in the OnClick list is routed by view id; ids without a case fall to default and
        // do nothing.
        switch (view.getId()) {
            case R.id.rl_logout:
                Intent intent = new Intent();
                intent.setClass(UserLogoutActivity.this, LogoutTipsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_sacn:
                // Starts the scanner; its result comes back in onActivityResult under
                // QrJumpUtils.REQUEST_CODE_SCAN.
                QrJumpUtils.intentScan(this,UserLogoutActivity.class.getName());
                break;
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.rl_user_account_band:
                // 账号绑定
                Intent intent2 = new Intent();
                intent2.setClass(UserLogoutActivity.this, AccountBandActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_user_logout_avatar:
                clickAvatar();
                break;
            case R.id.rl_user_logout_username:
                clickUsername();
                break;
            case R.id.rl_user_modify_password:
                Intent intent3 = new Intent();
                intent3.setClass(UserLogoutActivity.this, MobileRegisterActivity.class);
                // Passes the type, the stored mobile and the current label, either set or modify,
                // to the shared password screen.
                intent3.putExtra("type", mPasswordType);
                intent3.putExtra("mobile", NewsApplication.getUser_info().getMobile());
                intent3.putExtra("title", rlUserModifyPassword.getText());
                startActivity(intent3);
                break;
            case R.id.user_logout:

                // Without a stored user or session id there is nothing to send, so the tap is
                // ignored.
                if (NewsApplication.getUser_info() == null || TextUtils.isEmpty(NewsApplication.getUser_info().getSessionId()))
                    break;
                UserUtils.logout(NewsApplication.getUser_info().getSessionId(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            if (TextUtils.isEmpty(body)) return;
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            String code = jsonObject.getString("code");
                            // A 200 with data true clears the user, posts the same RxBus event as
                            // setLogoutInfoView and closes with a toast; a 200 with data false
                            // leaves the user logged in.
                            if (jsonObject != null && TextUtils.equals("200", code)) {
                                boolean isSign = jsonObject.getBoolean("data");
                                if (isSign) {
                                    NewsApplication.setUser_info(null);
                                    RxBus.getInstanceBus().post(new MsgEvent<>(1, ""));
                                    Toast.makeText(UserLogoutActivity.this, "登出成功", Toast.LENGTH_SHORT).show();
                                    finish();

                                }
                            } else {
                                //不管请求成功或者失败都直接退出登录
                                NewsApplication.setUser_info(null);
                                // Unlike the 200 path, this one closes without a toast.
                                RxBus.getInstanceBus().post(new MsgEvent<>(1, ""));
                                finish();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport error only shows a network-error toast and keeps the user
                        // logged in, unlike a non-200 reply.
                        Toast.makeText(UserLogoutActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.rl_user_invite_code:
                ARouter.getInstance().build("/mine/invite_code_activity").navigation(this);
                break;
            case R.id.rl_user_redeem_code:
                ARouter.getInstance().build("/mine/redeem_code_activity").navigation(this);
                break;
            case R.id.rl_user_agree:
                Intent intent4 = new Intent(this, WebActivity.class);
                intent4.putExtra("url", "http://wap.portal.example//protocol/bgf/services");
                startActivity(intent4);
                break;
            case R.id.rl_user_black_list:
                ARouter.getInstance().build("/mine/black_list_activity").navigation(this);
                break;
            case R.id.rl_invit_friend:
                ARouter.getInstance().build("/mine/integral_friends_activity").navigation(this);
                break;
            case R.id.rl_user_attestation:
                // The label set by checkChainStatus or goAttestation decides the action:
                // not-attested text opens the attestation dialog, anything else fetches and shows
                // the stored details.
                if (rlUserAttestationStatus.getText().toString().contains("未认证")) {
                    goAttestation();
                } else {
                    showAttestationDetail();
                }
                break;
            case R.id.tv_user_phone_root:
                // Empty phone text means onResume found no mobile, so the user is offered binding;
                // otherwise the change-number flow starts.
                if (TextUtils.isEmpty(tv_user_phone.getText())) {
                    UserMobileUtils.Companion.goBandMobile(this, false, "你尚未绑定手机号,点击可绑定手机号,点击【确定】继续");
                } else {
                    UserMobileUtils.Companion.goUpdateBandedMobile(this);
                }
                break;
            default:
                break;
        }
    }

    private void checkChainStatus() {
        // Only a status of "0" with data false changes the label; any other reply leaves the label
        // as the layout set it.
        CztvHttpRequest.getUserAttestationData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                JSONObject jsonObject = (JSONObject) JSONObject.parse(response.body());
                String status = jsonObject.getString("status");
                if ("0".equals(status)) {
                    if (!jsonObject.getBoolean("data")) {
                        rlUserAttestationStatus.setText("未认证 >");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void goAttestation() {
        // The dialog fragment is obtained from ARouter by path; when it closes with isModify true
        // the label switches to the attested text, so the next tap shows details instead.
        AttestationDialogFragmentWhite fragment = (AttestationDialogFragmentWhite) ARouter.getInstance().build("/news/white_attestation_update_dialogfragment").navigation(this);
        fragment.setOnDialogListener(new AttestationDialogFragmentWhite.OnDialogListener() {
            @Override
            public void dismiss(boolean isModify) {
                if (isModify) {
                    rlUserAttestationStatus.setText("已认证 >");
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "attestation");
    }

    private void showAttestationDetail() {
        // Asks the server for the stored attestation record and opens the detail dialog with it,
        // or shows a toast when none is found.
        CztvHttpRequest.findRealAuthByUserId(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response == null || response.body() == null) {
                        return;
                    }
                    JSONObject jsonObject = (JSONObject) JSONObject.parse(response.body());
                    String status = jsonObject.getString("status");
                    if ("0".equals(status)) {
                        // The data object is mapped onto AttestationData; a missing object or an
                        // empty real name counts as no record.
                        AttestationDetailDialog.AttestationData attestationData = jsonObject.getObject("data", AttestationDetailDialog.AttestationData.class);
                        if (attestationData != null && !TextUtils.isEmpty(attestationData.getRealName())) {
                            AttestationDetailDialog dialog = (AttestationDetailDialog) ARouter.getInstance().build("/news/detail_attestation_update_dialogfragment")
                                    .withSerializable("data", attestationData)
                                    .navigation(UserLogoutActivity.this);
                            dialog.show(getSupportFragmentManager(), "attestation_detail");
                        } else {
                            Toast.makeText(UserLogoutActivity.this, "未查到认证信息", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    private void clickUsername() {
        // loginExpireCheck returning false stops the action, so the rename dialog opens only for a
        // valid login.
        if (!LoginInterceptor.loginExpireCheck()) return;
        if (mModifyNameDialogFragment != null) {
            mModifyNameDialogFragment.show(getSupportFragmentManager(), "ModifyNameDialogFragment");
        }
    }

    private void clickAvatar() {
        if (!LoginInterceptor.loginExpireCheck()) return;
        // The picker is configured once, on first use: capture-only camera, one image, no video
        // and no mixed selection.
        if (mPhotoDialogFragment == null) {
            mPhotoDialogFragment = (PhotoDialogFragment) ARouter.getInstance()
                    .build("/interaction/photo_select_fragment")
                    .withBoolean("jump", false)
                    .navigation();
            mPhotoDialogFragment.setCameraButtonState(CameraActivity.BUTTON_STATE_ONLY_CAPTURE);
            mPhotoDialogFragment.setMaxImageSelectable(1);
            mPhotoDialogFragment.setMaxVideoSelectable(0);
            mPhotoDialogFragment.setSelectBoth(false);
        }
        // isFastDoubleClick drops quick repeat taps so the dialog is not shown twice.
        if (!BtnClickUtils.isFastDoubleClick()) {
            mPhotoDialogFragment.show(getSupportFragmentManager(), "1");
        }
    }

    private void saveData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<String> pathList = null;
        // Two sources can fill pathList: the Matisse picker, matched by result and request code,
        // and the camera, matched by result code alone.
        if (resultCode == RESULT_OK && requestCode == PhotoPickUtils.REQUEST_CODE_CHOOSE) {
            // Get the path from the returned intent
            pathList = Matisse.obtainPathResult(data);
        }

        // 拍照返回
        if (resultCode == CameraActivity.RESULT_CAMERA) {
            pathList = data.getStringArrayListExtra("camera_path");
        }
        if (pathList != null) {
            // Only the first path is cropped, matching the picker's limit of one image; the crop
            // result arrives in a later call to this method.
            UCropUtils.startCrop(this, Uri.fromFile(new File(pathList.get(0))));
        }
        // A finished crop stores its local path in avatarPath and starts the upload chain in
        // uploadAvatar.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            // 本地路径
            avatarPath = resultUri.getPath();
            uploadAvatar(avatarPath);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
        // 扫码返回
        if (requestCode == QrJumpUtils.REQUEST_CODE_SCAN) {
            // The scanned text is parsed as JSON into ScanBean; text that does not parse throws
            // and only prints a stack trace, so nothing opens.
            if (resultCode == RESULT_OK && data != null) {
                String result = data.getStringExtra("codedContent");
                try {

                    ScanBean scan = GsonUtil.gson().fromJson(result, com.fenmevik.chinabluenews.huaweiscan.ScanBean.class);
                    startAdJump(scan);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the scanned type, subType, target, id and url into extras for AdJumpActivity, with
     * isMainActivity always true.
     */
    private void startAdJump(com.fenmevik.chinabluenews.huaweiscan.ScanBean scan) {
        Intent intent = new Intent(this, AdJumpActivity.class);
        intent.putExtra("news_type", scan.getType());
        intent.putExtra("subType", scan.getSubType());
        intent.putExtra("target", scan.getTarget());
        intent.putExtra("id", scan.getId());
        intent.putExtra("url", scan.getUrl());
        intent.putExtra("isMainActivity", true);
        startActivity(intent);
    }
}
