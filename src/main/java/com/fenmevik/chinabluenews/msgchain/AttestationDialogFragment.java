/*
 * Runs a certification form in a dialog. onViewCreated pre-fills the phone from the logged-in
 * user, keeps the agreement checkbox state in its view tag, and validates the fields in a fixed
 * order before calling submit. The code button first opens a captcha dialog, whose ticket and
 * randstr feed sendVerifyCode; that method starts mTimeCount only on a "200" reply. submit sets
 * isAttestation on status "0" and dismisses, and onDismiss cancels the timer and reports that flag
 * to the listener. getLayoutId is the hook subclasses override to swap the layout.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.cardcoupon.ValidateIdCardUtil;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.AgreementInfoEntity;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.user.login.TimeCount;
import com.fenmevik.chinabluenews.utils.RuleUtils;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

/**
 * 实名认证 (/news/attestation_update_dialogfragment): name, ID number, phone and SMS code are
 * submitted to addUserCertification. On close the listener learns whether it succeeded.
 */
public class AttestationDialogFragment extends AppCompatDialogFragment {
    /**
     * Optional; onDismiss checks it for null, so set it before the dialog closes if the outcome
     * matters.
     */
    private OnDialogListener mListener;
    /**
     * Only ever set to true, after a status "0" reply; onDismiss reads it.
     */
    private boolean isAttestation;
    /**
     * Created in onViewCreated and cancelled in onDismiss, so onDismiss relies on the view having
     * been created first.
     */
    private TimeCount mTimeCount;

    /**
     * Overridden by subclasses; any replacement layout needs the same view ids, because
     * onViewCreated looks all of them up.
     */
    protected int getLayoutId() {
        return R.layout.dialog_attestation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialogForDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText editName = view.findViewById(R.id.edit_name);
        EditText editIdCard = view.findViewById(R.id.edit_userid);
        EditText editPhone = view.findViewById(R.id.edit_user_phone);
        EditText editCode = view.findViewById(R.id.edit_verify_code);
        TextView getCode = view.findViewById(R.id.get_verify_code);
        ImageView checkbox = view.findViewById(R.id.agreement_checkboxId);
        // Built from 60000 and 1000 and the code button; sendVerifyCode starts it only after the
        // server accepts the SMS request.
        mTimeCount = new TimeCount(60000, 1000, getCode);

        // Pre-filling needs a logged-in user with a non-empty mobile. Otherwise the header keeps
        // its layout text and the phone field starts empty but stays editable.
        if (NewsApplication.getUser_info() != null && !TextUtils.isEmpty(NewsApplication.getUser_info().getMobile())) {
            ((TextView) view.findViewById(R.id.cur_user_phone)).setText("当前注册手机号：" + NewsApplication.getUser_info().getMobile());
            editPhone.setText(NewsApplication.getUser_info().getMobile());
        }
        view.findViewById(R.id.dialog_closeId).setOnClickListener(v -> dismiss());
        // The checked state lives in the view's tag as a Boolean, starting at false, and
        // Boolean.TRUE.equals treats a missing tag as unchecked. Example: the tag is false, one
        // tap sets it to true and shows the checked image, and a second tap sets it back.
        checkbox.setTag(false);
        checkbox.setOnClickListener(v -> {
            boolean checked = !Boolean.TRUE.equals(checkbox.getTag());
            checkbox.setTag(checked);
            checkbox.setImageResource(checked ? R.mipmap.checked_attestation : R.mipmap.unchecked_attestation);
        });
        getCode.setOnClickListener(v -> {
            // The number is read when the button is tapped, so edits made while the captcha is
            // open are not used for this request.
            String mobile = editPhone.getText().toString().trim();
            if (!RuleUtils.checkIsMobileFromServer(mobile)) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            CustomTCaptchaDialog captchaDialog = (CustomTCaptchaDialog) ARouter.getInstance()
                    .build("/news/tencent_captcha_dialogfragment").withInt("type", 1).navigation();
            captchaDialog.setOnTCaptchaDataListener((resultCode, ticket, randstr) -> {
                // Result code -1001 is handled only with a toast; no SMS is requested.
                if (resultCode == -1001) {
                    ToastUtils.show("验证码加载错误");
                    return;
                }
                sendVerifyCode(mobile, ticket, randstr, getCode);
            });
            // Shown through the child fragment manager, so the captcha belongs to this dialog.
            captchaDialog.show(getChildFragmentManager(), "CustomTCaptcha");
        });
        view.findViewById(R.id.do_confure).setOnClickListener(v -> {
            String name = editName.getText().toString().trim();
            String idCard = editIdCard.getText().toString().trim();
            String mobile = editPhone.getText().toString().trim();
            String code = editCode.getText().toString().trim();
            // Checks run in this order and stop at the first failure. For example, an empty name
            // together with a bad ID number reports only the name.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入真实姓名");
            } else if (!new ValidateIdCardUtil().isIDCard(idCard)) {
                ToastUtils.show("请输入正确的身份证号");
            } else if (!RuleUtils.checkIsMobileFromServer(mobile)) {
                ToastUtils.show("请输入正确的手机号");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.show("验证码不能为空");
            } else if (!Boolean.TRUE.equals(checkbox.getTag())) {
                ToastUtils.show("请勾选同意服务条款");
            } else {
                submit(name, idCard, mobile, code);
            }
        });
        // The agreement text arrives asynchronously; until the callback runs, the view shows its
        // layout text.
        loadAgreement(view.findViewById(R.id.user_agreement2));
    }

    /**
     * Disables the button before the request so it cannot be tapped twice. A non-"200" code, a
     * parse error and a network error each enable it again, while success keeps it disabled and
     * starts mTimeCount.
     */
    private void sendVerifyCode(String mobile, String ticket, String randstr, TextView getCode) {
        getCode.setEnabled(false);
        UserUtils.getCaptchaByMobileTx(mobile, ticket, randstr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    // This endpoint signals success with code "200", unlike the certification
                    // call, which uses status "0".
                    if ("200".equals(jsonObject.getString("code"))) {
                        mTimeCount.start();
                    } else {
                        getCode.setEnabled(true);
                    }
                    // The server's msg is shown for both success and failure.
                    ToastUtils.show(jsonObject.getString("msg"));
                } catch (Exception e) {
                    // An unparseable body re-enables the button without showing a toast.
                    getCode.setEnabled(true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                getCode.setEnabled(true);
                ToastUtils.show("请稍后再试");
            }
        });
    }

    private void submit(String name, String idCard, String mobile, String code) {
        CztvHttpRequest.addUserCertification(name, idCard, mobile, code, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Drops the reply if the fragment is no longer attached, so dismiss is not called
                // on a detached dialog.
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if ("0".equals(jsonObject.getString("status"))) {
                        // Set before dismiss so that onDismiss reports true.
                        isAttestation = true;
                        ToastUtils.show("认证成功");
                        dismiss();
                    } else {
                        // Falls back to a fixed failure text when msg is missing or empty.
                        ToastUtils.show(TextUtils.isEmpty(jsonObject.getString("msg")) ? "认证失败" : jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtils.show("认证失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // isAttestation stays unchanged and the form stays open, so the user can retry in
                // the same dialog.
                ToastUtils.show("请求失败，请稍后再试");
            }
        });
    }

    /**
     * "我已阅读并同意《A》《B》", each title opening its agreement page.
     */
    private void loadAgreement(TextView agreementView) {
        AgreementUtils.getAgreementInfo(data -> {
            // Ignores the result after detach or when there is no agreement list; the view then
            // keeps its layout text.
            if (!isAdded() || data.getAgreementInfos() == null) return;
            SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");
            for (AgreementInfoEntity.DataDTO.AgreementInfosDTO info : data.getAgreementInfos()) {
                // Each span covers the whole 《title》 including the brackets. The prefix is 7
                // characters long, so a first title of 4 characters gives the range 7 to 13.
                int start = builder.length();
                builder.append("《").append(info.getAgreemenName()).append("》");
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
                builder.setSpan(new LInkAttestationDialogFragment.AgreementInfoClickableSpan(info), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            agreementView.setText(builder);
            // The transparent highlight hides the tap highlight, and LinkMovementMethod is what
            // lets the clickable spans receive taps.
            agreementView.setHighlightColor(Color.TRANSPARENT);
            agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs whether the close button, a successful submit or the system closed the dialog, and
        // stops the countdown in every case.
        mTimeCount.cancel();
        // Reports false unless a certification succeeded in this dialog.
        if (mListener != null) mListener.dismiss(isAttestation);
    }

    public void setOnDialogListener(OnDialogListener listener) {
        mListener = listener;
    }

    public interface OnDialogListener {
        void dismiss(boolean isAttestation);
    }
}
