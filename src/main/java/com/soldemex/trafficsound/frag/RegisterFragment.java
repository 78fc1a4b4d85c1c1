/*
 * Handles phone-number registration: requesting an SMS code, checking the form, posting the
 * registration, then counting down to the main screen. The get-code click checks the phone number
 * and network, then calls sendSmsCode. A "200" reply starts a 60-second countdown that locks the
 * get-code button. The register click checks the phone, code, both passwords, the agreement box
 * and the network, then register() posts the form with both passwords passed through
 * CryptoUtils.encrypt. On success it saves phone, password, token and user id in SharedPrefs and
 * starts a one-second handler loop. That loop updates a dialog, then opens MainActivity and
 * finishes the host activity. onDestroyView stops both the loop and the SMS timer.
 */
package com.soldemex.trafficsound.frag;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldemex.trafficsound.AppState;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.MainActivity;
import com.soldemex.trafficsound.activity.UserAgreementActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.UserBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.CryptoUtils;
import com.soldemex.trafficsound.utils.PathUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.MobileIdentifyingCodeView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.et_register_phone)
    EditText et_phone;
    @BindView(R.id.et_register_password)
    EditText et_register_pwd1;
    @BindView(R.id.et_register_password1)
    EditText et_register_pwd2;
    @BindView(R.id.et_register_code)
    EditText et_code;
    @BindView(R.id.tv_register_getCode)
    TextView getCode;
    @BindView(R.id.cb_register)
    CheckBox cb_iagree;
    @BindView(R.id.tv_register)
    TextView submit;
    @BindView(R.id.tv_register_toast)
    TextView customToast;
    private String phone;
    private CountDownTimer countDownTimer;
    /**
     * Counts register replies with code "400" and data "3". It is reset to 0 whenever the user
     * submits non-empty text in the image-code dialog, whether or not that text matched.
     */
    private int errorCount;
    private Dialog codeDialog;
    private String logTag = "RegisterFragment";
    private LoadingDialog loadingDialog;
    /**
     * The first message drops this to 3 before showing it, so the dialog shows 3, 2, 1, 0 at
     * one-second steps and navigates on the step that reaches 0.
     */
    private int countdown = 4;
    private String toastMessage;
    private AlertDialog successDialog;
    /**
     * Drives the success dialog. Each message shows the remaining seconds and schedules the next
     * message.
     */
    private android.os.Handler countdownHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            toastMessage = "注册成功【" + countdown + "S】后进入首页";
            successDialog.setMessage(toastMessage);
            successDialog.show();
            // The next message is scheduled before the zero check, so removeMessages below is what
            // actually ends the loop.
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
            if (countdown == 0) {
                // Finishing the host activity after opening MainActivity keeps Back from returning
                // to the registration screen.
                openActivity(MainActivity.class);
                countdownHandler.removeMessages(0);
                // The SMS countdown is stopped too, so it cannot touch the get-code button after
                // the activity finishes.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                successDialog.dismiss();
                getActivity().finish();
            }

        }
    };

    @OnClick(R.id.tv_register_agreement)
    public void onUserAgreementClick() {
        openActivity(UserAgreementActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_register;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(context);
    }

    @OnClick(R.id.tv_register_getCode)
    public void onGetCodeClick() {
        // The trimmed number is kept in the field. It is checked for emptiness first, then for
        // format, and each failure shows its own tip.
        phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showTip(customToast, getString(R.string.empty_phone));
            return;
        }
        if (!PathUtils.isPhoneNumber(phone)) {
            ToastHelper.showTip(customToast, getString(R.string.errer_phone));
            return;
        }
        ToastHelper.hideTip(customToast);
        //发送验证码
        boolean connected = SessionUtils.isNetworkAvailable(getActivity());
        if (connected) {
            sendSmsCode(phone);
            // The loading dialog is shown after the request is posted. Every callback, onFinished
            // included, dismisses it.
            loadingDialog.showLoading();
        } else Toast.makeText(getActivity(), "当前没有可用网络", Toast.LENGTH_LONG).show();
    }

    /**
     * Posts the phone number with type 1 to user/sendmessage. "200" starts the resend countdown
     * and "400" shows the server's message. Any other code shows nothing.
     */
    private void sendSmsCode(String phone) {
        String url = ApiConfig.BASE_URL + "user/sendmessage";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("result");
                    String code = jsonObject.getString("code");
                    if (code.equals("400")) {
                        //执行全局提示
                        ToastHelper.showTip(customToast, msg);
                        loadingDialog.dismissLoading();
                    }
                    // The server's "result" text is shown as a tip on success as well as on
                    // failure.
                    if (code.equals("200")) {
                        //创建并启动计时器
                        startCountDown();
                        loadingDialog.dismissLoading();
                        ToastHelper.showTip(customToast, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
                loadingDialog.dismissLoading();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
                loadingDialog.dismissLoading();
            }

            @Override
            public void onFinished() {
                loadingDialog.dismissLoading();

            }
        });
    }

    /**
     * Checks run in this order, and the first one that fails shows a tip and returns. For example,
     * a 5-character password stops at the length check before the confirmation is looked at.
     */
    @OnClick(R.id.tv_register)
    public void onRegisterClick() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pass1 = et_register_pwd1.getText().toString().trim();
        String pass2 = et_register_pwd2.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastHelper.showTip(customToast, "请输入手机号");
            return;
        }
        if (!PathUtils.isPhoneNumber(phone)) {
            ToastHelper.showTip(customToast, "请输入正确的手机号");
            return;
        }
        if(TextUtils.isEmpty(code)){
            ToastHelper.showTip(customToast, "请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(pass1)){
            ToastHelper.showTip(customToast, "请输入密码");
            return;
        }
        if(pass1.length() <6){
            ToastHelper.showTip(customToast, "请输入6-18位密码");
            return;
        }
        if(TextUtils.isEmpty(pass2)){
            ToastHelper.showTip(customToast, "请输入确认密码");
            return;
        }
        if(pass2.length() < 6){
            ToastHelper.showTip(customToast, "请输入6-18位确认密码");
            return;
        }
        if (!TextUtils.equals(pass1, pass2)) {
            ToastHelper.showTip(customToast, getString(R.string.pswd_no_match));
            return;
        }
        // Clears any earlier tip once every field check has passed.
        ToastHelper.hideTip(customToast);
        if (et_register_pwd1.getText().toString().length() < 6) {
            ToastHelper.showTip(customToast, "密码长度至少六位");
            return;
        }
        // The agreement box and network are checked only after the fields are valid. "2" is sent
        // as the isAgree value.
        if (cb_iagree.isChecked()) {
            boolean connected = SessionUtils.isNetworkAvailable(getActivity());
            if (connected) {
                //省，市
                register(phone, code, pass1, pass2, "2", AppState.province, AppState.city);
            } else Toast.makeText(getActivity(), "当前没有可用网络", Toast.LENGTH_LONG).show();
        } else {
            ToastHelper.showTip(customToast, getString(R.string.check_box));

        }
    }

    /****
     * 展示验证码
     */
    private void showCodeDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.dialog_input_code, null);
        final MobileIdentifyingCodeView codeView = (MobileIdentifyingCodeView) view.findViewById(R.id.MobileCode);
        final EditText codeInput = (EditText) view.findViewById(R.id.et_myCode);
        TextView okView = (TextView) view.findViewById(R.id.tv_custom_ok);
        ImageView deleteView = (ImageView) view.findViewById(R.id.iv_delete);
        /***
         * 设置点击用于刷新验证码按钮
         */
        codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeView.refreshCode();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code1 = codeInput.getText().toString().trim();
                String code2 = codeView.getText();
                if (TextUtils.isEmpty(code1)) {
                    ToastHelper.showToast(context, getString(R.string.input_code));
                } else {
                    // Matching ignores case, so typing "ab3x" matches a displayed "AB3X".
                    if (code1.equalsIgnoreCase(code2)) {
                        codeDialog.dismiss();
                    } else {
                        ToastHelper.showToast(context, getString(R.string.code_no_match));
                    }
                    errorCount = 0;
                }
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeDialog.dismiss();
            }
        });

        codeView.refreshCode();

        // A new Dialog is created on each call and replaces codeDialog, which the listeners above
        // use when they dismiss.
        codeDialog = new Dialog(context, R.style.dialogActivity);
        codeDialog.setTitle(R.string.three_error);
        codeDialog.setContentView(view);
        Window dialogWindow = codeDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        codeDialog.show();
    }

    /**
     * Both passwords are encrypted with CryptoUtils before being sent, along with the agreement
     * flag and the province and city from AppState.
     */
    private void register(final String phone, String code, final String psw1, String psw2, String isAgree, String province, String city) {
        loadingDialog.showLoading();
        String url = ApiConfig.BASE_URL + "user/register";
        final RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("verCode", code);
            jsonObject.put("password", CryptoUtils.encrypt(psw1));
            jsonObject.put("relPassword", CryptoUtils.encrypt(psw2));
            jsonObject.put("isAgree", isAgree);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = null;
                try {
                    // Dismissed first so the loading dialog closes whichever code comes back.
                    loadingDialog.dismissLoading();
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        String msg = jsonObject.getString("result");
                        ToastHelper.showToast(context, msg);
                        //存储登录信息
                        Gson gson = new Gson();
                        UserBean bean = gson.fromJson(result, UserBean.class);
                        UserBean.DataBean data = bean.getData();
                        SharedPrefs.putString("phone", phone);
                        // What is stored is psw1 as typed, not the encrypted form that was sent.
                        SharedPrefs.putString("password", psw1);
                        SharedPrefs.putString("token", data.getUserToken());
                        SharedPrefs.putInt("userid", data.getUserId());
                        showSuccessDialog();

                    }
                    if (jsonObject.getString("code").equals("400")) {
                        String msg = jsonObject.getString("result");
                        // "data" is read as a string. If it is missing, getString throws a
                        // JSONException that is caught below, so the tip is not shown.
                        if (jsonObject.getString("data").equals("3")) {
                            errorCount++;
                            // The dialog appears from the fourth such reply on. Counts 1 to 3 show
                            // only the tip, and count 4 also opens the image-code dialog.
                            if (errorCount > 3)    //密码输入除了3次提示输入验证码
                                showCodeDialog();
                        }
                        ToastHelper.showTip(customToast, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
                loadingDialog.dismissLoading();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
                loadingDialog.dismissLoading();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Counts down 60 seconds in one-second ticks. The label shows whole seconds left, for example
     * 59000 ms gives "59". The button stays disabled until onFinish re-enables it and restores its
     * text.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                getCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    /**
     * The AlertDialog is created here but not shown. The first handler message, one second later,
     * sets its text and shows it.
     */
    private void showSuccessDialog() {
        successDialog = new AlertDialog.Builder(context).create();
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Both timers are stopped before the view is torn down, so neither can call into the views
     * afterwards.
     */
    @Override
    public void onDestroyView() {
        countdownHandler.removeMessages(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

}
