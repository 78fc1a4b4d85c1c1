/*
 * Dialog for entering a new nickname. Once the view exists, it focuses the field and opens the
 * soft keyboard. Confirm rejects the literal text null and blank input with a toast; otherwise it
 * passes the text to YesClickListener and closes the dialog. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView, and the listener must be set before the user
 * confirms.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenmevik.chinabluenews.utils.Utils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

public class ModifyNameDialogFragment extends DialogFragment {
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;

    Unbinder unbinder;
    private YesClickListener mYesClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is set up before DialogFragment places the returned view into the dialog,
        // which is when a no-title request still takes effect.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.modify_name_popout, null);
        initView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static ModifyNameDialogFragment getInstance() {
        return new ModifyNameDialogFragment();
    }

    private void initView() {


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Assigning windowAnimations on the attributes gives this dialog's window its enter and
        // exit animation.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ModifyAvatarDialog;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting delays the focus and keyboard request until the field is attached to a window,
        // when showSoftInput can take effect.
        etNickName.post(new Runnable() {
            @Override
            public void run() {
                etNickName.setFocusable(true);
                etNickName.setFocusableInTouchMode(true);
                etNickName.requestFocus();
                InputMethodManager imm = (InputMethodManager) etNickName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etNickName, 0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per view, since the binding throws on a second unbind.
        unbinder.unbind();

    }


    public interface YesClickListener {
        void onYesClick(String nickName);
    }

    /**
     * The null check covers calls before binding or after onDestroyView has cleared etNickName.
     */
    public void clearEditText() {
        if (etNickName != null) {
            etNickName.setText("");
        }
    }

    @OnClick({R.id.rl_cancel, R.id.rl_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                this.dismiss();
                break;
            case R.id.rl_yes:
                // The comparison is exact and untrimmed, so only the bare text null is caught
                // here. Other text falls through to the blank check.
                if (etNickName.getText().toString().equals("null")) {
                    ToastUtils.show("昵称不能为null", getContext());

                } else if (!Utils.isEmpty(etNickName.getText().toString().trim())) {

                    // The listener is not null-checked, so setmYesClickListener must have been
                    // called first.
                    mYesClickListener.onYesClick(etNickName.getText().toString());
                    this.dismiss();
                } else {
                    ToastUtils.show("昵称不能为空", getContext());
                }
                break;
        }
    }

    public void setmYesClickListener(YesClickListener listener) {
        this.mYesClickListener = listener;
    }
}
