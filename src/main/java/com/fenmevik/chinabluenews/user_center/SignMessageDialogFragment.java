/*
 * A dialog with two modes chosen by the injected "type" argument: "2" composes a private message
 * to user_id, and any other value edits the user's signature, with "1" used for the submit path.
 * ARouter injects the arguments before initView reads them. initView sets the length limit,
 * counter and confirm icon, and a text watcher keeps them in step while typing. Confirm submits
 * non-blank text: the signature mode posts it and notifies the listener, and the message mode
 * posts content with sender and receiver uids. onStart sizes the window to 90% of the screen
 * width.
 */
package com.fenmevik.chinabluenews.user_center;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.base.BaseDialogUtils;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.hjq.toast.ToastUtils;
import com.zenbefen.android.chinablue.databinding.DialogSignMessageBinding;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.HashMap;

public class SignMessageDialogFragment extends AppCompatDialogFragment {

    /**
     * These fields are filled by ARouter from extras named "name", "key_str1", "type" and
     * "user_id"; mSourceSign carries the current signature that prefills the field.
     */
    @Autowired(name = "name")
    public String mUserName;
    @Autowired(name = "key_str1")
    public String mSourceSign;
    @Autowired(name = "type")
    public String mType;
    @Autowired(name = "user_id")
    public String mUserId;

    /**
     * Receives the entered signature text in type "1".
     */
    OnDialogListener listener;
    DialogSignMessageBinding mDialogSignMessageBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is not created here; onViewCreated binds it to this inflated view.
        return inflater.inflate(R.layout.dialog_sign_message, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must happen before initView, which branches on mType and reads mSourceSign.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, view);
        mDialogSignMessageBinding = DataBindingUtil.bind(view);
        initView();
    }

    private void initView() {
        // The limit is 20 characters for a signature and 140 for a message; any type other than
        // "2" takes the signature branch.
        int maxLength = 20;
        int curLength;
        if ("2".equals(mType)) {
            maxLength = 140;
            mDialogSignMessageBinding.title.setText(mUserName);
            mDialogSignMessageBinding.etMessage.setHint("");
            mDialogSignMessageBinding.dialogSure.setImageResource(R.mipmap.send_message_unactivity);
            mDialogSignMessageBinding.etMessage.requestFocus();
        } else {
            // The default prompt sentence is treated as no signature, so the field opens empty
            // instead of prefilled with the prompt.
            if ("一句话介绍下自己,让大家认识你".equals(mSourceSign))
                mSourceSign = "";
            mDialogSignMessageBinding.etMessage.setText(mSourceSign);
        }

        // curLength seeds the "n/max" counter before any typing, and a non-empty source text
        // starts with the active confirm icon.
        if (!TextUtils.isEmpty(mSourceSign)) {
            curLength = mSourceSign.length();
            mDialogSignMessageBinding.dialogSure.setImageResource(R.mipmap.sign_message_sure_active);
        } else {
            curLength = 0;
        }

        // The LengthFilter truncates typed or pasted input beyond maxLength.
        mDialogSignMessageBinding.etMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Copied to an effectively final local so the anonymous watcher can read it.
        int finalMaxLength = maxLength;
        mDialogSignMessageBinding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: in type "2" with 5 characters typed, the icon becomes the active send
                // icon and the counter reads "5/140"; clearing the field restores the inactive
                // icon.
                int curLength = mDialogSignMessageBinding.etMessage.getText().length();
                if (curLength > finalMaxLength)
                    return;
                if (curLength > 0) {
                    //修改激活
                    mDialogSignMessageBinding.dialogSure.setImageResource("1".equals(mType) ?
                            R.mipmap.sign_message_sure_active : R.mipmap.send_message_activity);

                } else {
                    mDialogSignMessageBinding.dialogSure.setImageResource("1".equals(mType) ?
                            R.mipmap.sign_message_sure_unactive : R.mipmap.send_message_unactivity);
                }
                mDialogSignMessageBinding.countText.setText(curLength + "/" + finalMaxLength);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mDialogSignMessageBinding.countText.setText(curLength + "/" + maxLength);

        mDialogSignMessageBinding.dialogCancel.setOnClickListener(view -> {
            dismiss();
        });

        mDialogSignMessageBinding.dialogSure.setOnClickListener(view -> {
            // The text is trimmed only for the emptiness check, so whitespace-only input is
            // rejected, but submit sends the untrimmed text.
            String sign = mDialogSignMessageBinding.etMessage.getText().toString().trim();
            if (sign.length() > 0) {
                checkKeyWord();
            } else {
                ToastUtils.show("提交的内容不能为空，请重新编辑");
            }

        });
    }

    /**
     * Reads the sensitive-platform setting from the app config, where a NullPointerException from
     * a missing part of that chain is caught, then calls submit.
     */
    private void checkKeyWord() {
        try {
            if (null != NewsApplication.getAppConfig()) {
                NewsApplication.getAppConfig().getData().getSensitivePlatform();
            }
        } catch (NullPointerException e) {
            //空指针除外,无需操作
        }
        submit();
    }

    private void submit() {
        // Signature mode: the dialog closes only when the response reports success, and the server
        // message is toasted in either case.
        if ("1".equals(mType)) {
            CztvHttpRequest.setUserSign(mDialogSignMessageBinding.etMessage.getText().toString(), "",
                    new JsonCallback<CztvHttpRequest.SimpleResponse>() {
                        @Override
                        public void onSuccess(Response<CztvHttpRequest.SimpleResponse> response) {
                            //修改接口成功之后,dialog消失
                            if (response.body().success()) {
                                SignMessageDialogFragment.this.dismiss();
                            }

                            ToastUtils.show(response.body().getMsg());
                        }
                    });
        } else {
            //发私信
            HashMap<String, Object> params = new HashMap<>();
            params.put("content", mDialogSignMessageBinding.etMessage.getText().toString());
            params.put("senderUid", NewsApplication.getmUserID());
            params.put("receiverUid", mUserId);
            CztvHttpRequest.sendPrivateMessage(params, new JsonCallback<BaseEntity>() {
                @Override
                public void onSuccess(Response<BaseEntity> response) {
                    if ("0".equals(response.body().getStatus())) {
                        SignMessageDialogFragment.this.dismiss();
                    }
                    ToastUtils.show(response.body().getMsg());
                }
            });
        }

        // The listener is told right after the request is issued, without waiting for the reply,
        // and receives the untrimmed field text.
        if ("1".equals(mType)) {
            if (null != listener)
                listener.dismiss(mDialogSignMessageBinding.etMessage.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The style is set in onCreate, before the dialog is created, so the custom dialog theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.MyDialogForDialogFragment);
    }

    @Override
    public void onStart() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window == null)
            return;

        // The not-focusable flag is held while super.onStart shows the window and the system UI
        // visibility is copied from the activity; it is then cleared so the window can take focus
        // and input.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        super.onStart();

        BaseDialogUtils.syncSystemUiVisibility(getActivity(), window);

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        initDialog();

    }

    /**
     * Touching outside does not close the dialog, but back still does. The width is 90% of the
     * screen, so 1080 px gives 972, and the height wraps the content.
     */
    private void initDialog() {
        final Dialog dialog = getDialog();
        if (dialog == null)
            return;
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(true);

        final Window window = dialog.getWindow();
        if (null == window)
            return;

        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams params = window.getAttributes();
        final int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        params.width = (int) (screenWidth * 0.9f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Shows only when this instance isn't added and no fragment already holds the tag, which
        // stops duplicate dialogs from repeated taps. Any exception from the transaction or show
        // is swallowed.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            try {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this).commit();
                super.show(manager, tag);
            } catch (Exception e) {
            }
        }
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Callback with the signature text, invoked from submit in type "1".
     */
    public interface OnDialogListener {
        void dismiss(String message);
    }
}
