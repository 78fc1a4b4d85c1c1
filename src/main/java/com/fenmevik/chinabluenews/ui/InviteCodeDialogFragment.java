/*
 * Dialog that asks for an invite code. Confirm passes the typed text to YesClickListener and
 * closes the dialog; cancel only closes it. Views are bound with ButterKnife in onCreateView and
 * unbound in onDestroyView. setmYesClickListener must be called before the user confirms, because
 * the listener is not null-checked.
 */
package com.fenmevik.chinabluenews.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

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

public class InviteCodeDialogFragment extends DialogFragment {
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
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
        View view = inflater.inflate(R.layout.invite_code_popout, null);
        initView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static InviteCodeDialogFragment getInstance() {
        return new InviteCodeDialogFragment();
    }

    private void initView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Setting windowAnimations on the attributes chooses the enter and exit animation for this
        // dialog's window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ModifyAvatarDialog;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws if it is called twice, so it runs once per view here.
        unbinder.unbind();

    }


    public interface YesClickListener {
        void onYesClick(String inviteCode);
    }

    /**
     * The null check covers calls before binding or after onDestroyView has cleared etInviteCode.
     */
    public void clearEditText() {
        if (etInviteCode != null) {
            etInviteCode.setText("");
        }
    }


    @OnClick({R.id.rl_cancel, R.id.rl_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                this.dismiss();

                break;
            case R.id.rl_yes:
                // Emptiness is tested on the trimmed text, but the untrimmed text is passed on, so
                // " AB12 " reaches the listener with its spaces.
                if (!Utils.isEmpty(etInviteCode.getText().toString().trim())) {

                    mYesClickListener.onYesClick(etInviteCode.getText().toString());
                    this.dismiss();
                } else {
                    ToastUtils.show("邀请码不能为空", getContext());
                }
                break;
        }
    }

    public void setmYesClickListener(YesClickListener listener) {
        this.mYesClickListener = listener;
    }
}
