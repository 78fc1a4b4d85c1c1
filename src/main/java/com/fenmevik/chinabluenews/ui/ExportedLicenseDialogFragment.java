/*
 * Shows a bottom-anchored, non-cancelable dialog that asks the user to authorize logging in to a
 * merchant with their account. When the view is created it fetches the merchant's agreement info
 * and builds two styled texts. The first is a prompt with the merchant name highlighted. The
 * second is an agreement line whose first character is a tappable checkbox image and whose
 * bracketed titles open each agreement in a web page. The checkbox state lives in infoView's tag
 * and gates the confirm button. Confirm either calls back directly or, when isConfirmCallBackInfo
 * is set, first fetches and decrypts the user's identity data and hands it to the listener.
 */
package com.fenmevik.chinabluenews.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.msgchain.AttestationInfoBean;
import com.fenmevik.chinabluenews.oldstruct.model.AgreementInfoEntity;
import com.fenmevik.chinabluenews.utils.security.SecurityCore;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

import org.json.JSONObject;

/**
 * 账号授权登录确认弹窗
 */
public class ExportedLicenseDialogFragment extends AppCompatDialogFragment {
    @BindView(R.id.dialog_fragment_exported_license_merchant_nameId)
    TextView merchantNameView;
    @BindView(R.id.dialog_fragment_exported_license_agreement_infoId)
    TextView infoView;
    @BindView(R.id.dialog_fragment_exported_license_merchant_loadingId)
    IosLoadingLayout loadingLayout;
    /**
     * Receives the dialog's outcome; it may stay null, and every call site checks it before use.
     */
    onDialogSelectListener listener;
    /**
     * Merchant id sent with both the agreement-info request and the real-name report.
     */
    String merchantNo;
    /**
     * Optional replacement for the text after the merchant name; when empty, the default wording,
     * which starts with the closing quote, is used.
     */
    String mRightStr;
    /**
     * Chooses the confirm path: true fetches and decrypts identity data and calls
     * onConfirm(JSONObject), false calls the no-argument onConfirm().
     */
    boolean isConfirmCallBackInfo;

    /**
     * Callbacks for the dialog's outcome. Only onCancel must be implemented. onFail fires when
     * agreement info cannot be loaded, and onCancel also fires when the identity fetch fails.
     */
    public interface onDialogSelectListener {
        default void onConfirm() {
        }

        default void onConfirm(JSONObject userInfoJsonObject){
        }

        default void onFail() {

        }

        void onCancel();
    }


    /**
     * Styles the window each time the fragment starts: anchored to the bottom, full width with
     * content height, no window background, the public_DialogAnimation animations and a 30% dim
     * behind. Because setCancelable(false) blocks back press and outside taps, the close, cancel
     * and confirm buttons are left to end it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        getDialog().setCancelable(false);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.public_DialogAnimation);
        window.setDimAmount(0.3f);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the three @BindView fields and hooks the three buttons to onClick
        // through the generated binding class.
        View view = inflater.inflate(R.layout.dialog_fragment_exported_license, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Starts the agreement-info request as soon as the view exists; the loading layout covers the
     * content until a callback replaces it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ARouter.getInstance().inject(this);
        loadingLayout.showOnlyLoading();
        CztvHttpRequest.getAgreementInfo(merchantNo, new JsonCallback<AgreementInfoEntity>() {
            @Override
            public void onSuccess(Response<AgreementInfoEntity> response) {
                // The response can arrive after the fragment has left its activity; returning
                // early avoids touching views or showing a toast without a context.
                if (isDetached()||getContext() == null||getActivity() == null) {
                    return;
                }
                // Success needs a body with non-null data and status "0"; anything else is routed
                // to onError(null), so it is treated like a network failure.
                if (response != null && response.body() != null && response.body().getData() != null && TextUtils.equals("0",response.body().getStatus())) {
                    loadView(response.body());
                } else {
                    onError(null);
                }
            }

            // Reveals the content again, shows a failure toast and reports onFail; the dialog
            // stays open, leaving the user to cancel.
            @Override
            public void onError(Response<AgreementInfoEntity> response) {
                if (isDetached()||getContext() == null||getActivity() == null) {
                    return;
                }
                loadingLayout.showContent();
                ToastUtils.show("请求失败", getActivity());
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * Builds both texts from the agreement response. The colour span on the name starts at 16, the
     * length of the fixed prefix up to and including the opening quote. For example, a 4-character
     * name gets colour on indices 16 to 20.
     */
    private void loadView(AgreementInfoEntity infoEntity) {
        loadingLayout.showContent();
        //内容
        String merchantName = "" + infoEntity.getData().getMerchantName();
        String rightStr =  StringUtil.isNotEmpty(mRightStr)?mRightStr:"”，并获取您的昵称、头像、手机号等信息";
        SpannableString merchantNameSpannableString = new SpannableString("是否授权使用您的北高峰账号登录“" + merchantName +rightStr);
        merchantNameSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#577AEE")), 16, merchantName.length()+16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        merchantNameView.setText(merchantNameSpannableString);
        merchantNameView.setMovementMethod(LinkMovementMethod.getInstance());

        // The two leading spaces matter: index 0 is later covered by the checkbox image and made
        // tappable, and the prefix length, 9, is where the first agreement title starts.
        StringBuilder stringBuilder = new StringBuilder("  我已阅读并同意");
        int startIndex = stringBuilder.length();

        List<AgreementInfoEntity.DataDTO.AgreementInfosDTO> agreementInfos = infoEntity.getData().getAgreementInfos();
        if (agreementInfos != null) {
            // Each title becomes 《name》, joined by 和 with nothing after the last; getStartIndex
            // relies on exactly this layout.
            for (int i = 0; i < agreementInfos.size(); i++) {
                AgreementInfoEntity.DataDTO.AgreementInfosDTO agreementInfo = agreementInfos.get(i);
                stringBuilder.append("《").append(agreementInfo.getAgreemenName()).append("》");
                if (i != agreementInfos.size() - 1) {
                    stringBuilder.append("和");
                }
            }
        }
        SpannableString agreementInfoSpannable = new SpannableString(stringBuilder.toString());
        CustomImageSpan unCheckedImageSpan = new CustomImageSpan(getActivity(), R.mipmap.unchecked_register_icon, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The unchecked icon is drawn over the first space. The view's tag stays null until the
        // first tap, which confirm treats as not agreed.
        agreementInfoSpannable.setSpan(unCheckedImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the checkbox character flips it: the first image span found is read, the
        // opposite icon is laid over the same character and the new state is recorded in
        // infoView's tag. The old span is then removed and the text is set again so the view
        // redraws.
        agreementInfoSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ImageSpan[] imageSpans = agreementInfoSpannable.getSpans(0, stringBuilder.length(), ImageSpan.class);
                if (imageSpans != null && imageSpans.length > 0) {
                    ImageSpan imageSpan = imageSpans[0];
                    // The current icon is recognised by comparing its drawable's constant state
                    // with that of a freshly loaded unchecked icon.
                    if (imageSpan.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.unchecked_register_icon).getConstantState())) {
                        CustomImageSpan checkedImageSpan = new CustomImageSpan(getActivity(), R.mipmap.checked_register_icon, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        agreementInfoSpannable.setSpan(checkedImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        infoView.setTag(true);
                    } else {
                        CustomImageSpan unCheckedImageSpan = new CustomImageSpan(getActivity(), R.mipmap.unchecked_register_icon, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        agreementInfoSpannable.setSpan(unCheckedImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        infoView.setTag(false);
                    }
                    agreementInfoSpannable.removeSpan(imageSpan);
                    infoView.setText(agreementInfoSpannable);
                }
            }
        }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (agreementInfos != null) {
            for (int i = 0; i < agreementInfos.size(); i++) {
                int index = getStartIndex(startIndex, i, agreementInfos);
                // Each link covers the title plus its two brackets. With titles of lengths 4 and
                // 2, the first span runs from 9 to 15 and the second starts at 16, skipping the 和
                // at 15.
                agreementInfoSpannable.setSpan(new AgreementInfoClickableSpan(agreementInfos.get(i)), index, index + agreementInfos.get(i).getAgreemenName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        infoView.setText(agreementInfoSpannable);
        // A transparent highlight keeps a tapped span from flashing a selection colour.
        infoView.setHighlightColor(Color.TRANSPARENT);
        infoView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns where the title at index begins: the prefix length plus, for each earlier title, its
     * length, 2 brackets and 1 joining character. An index beyond the list returns 0.
     */
    private int getStartIndex(int startIndex, int index, List<AgreementInfoEntity.DataDTO.AgreementInfosDTO> agreementInfos) {
        if (index >= agreementInfos.size()) {
            return 0;
        }
        for (int i = 0; i < index; i++) {
            startIndex += agreementInfos.get(i).getAgreemenName().length() + 2 + 1;
        }
        return startIndex;
    }


    /**
     * Handles the three bound buttons. Close and cancel both report onCancel and dismiss.
     */
    @OnClick({R.id.dialog_fragment_exported_license_confirmId, R.id.dialog_fragment_exported_license_closeId, R.id.dialog_fragment_exported_license_cancelId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_fragment_exported_license_confirmId:
                // A null tag means the checkbox was never tapped, so confirm is refused just as
                // when it is unchecked.
                if (infoView.getTag() != null && (Boolean) infoView.getTag()) {
                    if (isConfirmCallBackInfo) {
                        loadingLayout.showOnlyLoading();
                        // The real-name report is sent without a callback before the identity
                        // request starts; its result is not awaited.
                        CztvHttpRequest.reportRealName(merchantNo);
                        CztvHttpRequest.getUserAttestationInfo(new JsonCallback<AttestationInfoBean>() {
                            @Override
                            public void onSuccess(Response<AttestationInfoBean> response) {
                                if (isDetached()||getContext() == null||getActivity() == null) {
                                    return;
                                }
                                try {
                                    loadingLayout.showContent();
                                    // This endpoint signals success with code "200", unlike the
                                    // "0" status above. When the code or data is missing, it is
                                    // handled like a failed request.
                                    if(response!=null&&response.body()!=null&& TextUtils.equals("200",response.body().getCode())
                                            &&response.body().getData()!=null){
                                        AttestationInfoBean.DataDTO dataBean = response.body().getData();
                                        JSONObject jsonObject=new JSONObject();
                                        // Each of the three fields arrives encrypted and is
                                        // decrypted with AES-256-CBC before it is stored under its
                                        // key. A failure to decrypt or to build the JSON lands in
                                        // the catch.
                                        jsonObject.put("realName",SecurityCore.AES256CBCStringDecoding(dataBean.getRealName(),"YOUR_AES256_KEY"));
                                        jsonObject.put("mobile",SecurityCore.AES256CBCStringDecoding(dataBean.getMobile(),"YOUR_AES256_KEY"));
                                        jsonObject.put("idCardNo",SecurityCore.AES256CBCStringDecoding(dataBean.getIdCardNo(),"YOUR_AES256_KEY"));
                                        if (listener != null) {
                                            listener.onConfirm(jsonObject);
                                        }
                                    } else {
                                        onError(null);
                                        return;
                                    }
                                    // dismiss() runs only after the listener has received the
                                    // data.
                                    dismiss();
                                }catch (Exception e){
                                    // Any exception, including one thrown by the listener, is
                                    // handled like a failed request.
                                    onError(null);
                                }
                            }

                            // Unlike the agreement-info failure, this one reports onCancel and
                            // closes the dialog.
                            @Override
                            public void onError(Response response) {
                                if (isDetached()||getContext() == null||getActivity() == null) {
                                    return;
                                }
                                loadingLayout.showContent();
                                ToastUtils.show("获取失败",getActivity());
                                if (listener != null) {
                                    listener.onCancel();
                                }
                                dismiss();
                            }
                        });
                    } else {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        dismiss();
                    }
                } else {
                    com.hjq.toast.ToastUtils.show("请勾选同意服务条款");
                }
                break;
            case R.id.dialog_fragment_exported_license_closeId:
            case R.id.dialog_fragment_exported_license_cancelId:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * Link span for one agreement title. A tap opens the routed web page with that agreement's
     * URL, and the title draws in the same blue as the merchant name, without an underline.
     */
    public class AgreementInfoClickableSpan extends ClickableSpan {
        AgreementInfoEntity.DataDTO.AgreementInfosDTO infosDTO;

        public AgreementInfoClickableSpan(AgreementInfoEntity.DataDTO.AgreementInfosDTO infosDTO) {
            this.infosDTO = infosDTO;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (infosDTO != null) {
                ARouter.getInstance()
                        .build("/news/web_activity")
                        .withString("url", infosDTO.getAgreemenUrl())
                        .navigation();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#577AEE"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Guards against showing twice: nothing happens if this instance is already added or another
     * fragment already holds the tag. Otherwise this instance is removed in its own transaction
     * before the normal show. An exception from either step is swallowed, so the dialog simply
     * does not appear.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        if (manager.findFragmentByTag(tag) == null) {
            try {
                manager.beginTransaction().remove(this).commit();
                super.show(manager, tag);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Must be set before the user acts for outcomes to be reported; with a null listener the
     * callbacks are silently skipped.
     */
    public void setOnDialogSelectListener(onDialogSelectListener listener) {
        this.listener = listener;
    }
}
