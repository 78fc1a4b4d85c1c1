/*
 * Shows a non-cancelable, title-less dialog whose content depends on mData. When mData is present,
 * it clears the stored user info and posts an RxBus MsgEvent with code 1. When mData is null, it
 * switches to a request-failed message with a single confirm button. The left button dismisses and
 * then reports onCancel, while the right button only reports onConfirm and leaves dismissal to the
 * listener. The overridden show ignores repeat calls while an instance is added or a fragment with
 * the same tag exists.
 */
package com.fenmevik.chinabluenews.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.model.VerifySessionBean;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;

public class SessionVerifyDialogFragment extends DialogFragment {

    @BindView(R.id.setting_message)
    TextView messageView;

    @BindView(R.id.setting_left)
    TextView leftView;

    @BindView(R.id.setting_right)
    TextView rightView;

    /**
     * When this is null, onViewCreated treats the request as failed and changes the layout
     * accordingly.
     */
    VerifySessionBean mData;
    private OnClickListenner mOnClickListenner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景不可点击取消
        getDialog().setCanceledOnTouchOutside(false);
        // Together with the touch-outside setting, this means only the buttons can close the
        // dialog.
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Injects routed fields into this fragment before the view is built, so they are ready by
        // onViewCreated.
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(R.layout.dialogfragment_sessionid_verify, null);
        // The returned Unbinder is not kept, so the bound views are never cleared by this
        // fragment.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 不可取消
        setCancelable(false);

        if (mData != null) {
            // Clearing the user and broadcasting code 1 happens on every view creation that has
            // data, before any button is pressed.
            NewsApplication.setUser_info(null);
            RxBus.getInstanceBus().post(new MsgEvent<>(1, ""));
        } else {
            messageView.setText("接口请求失败,请稍后再试");
            // Hides the right button in the failure case, so only the left button remains and
            // onConfirm cannot fire.
            rightView.setVisibility(View.GONE);
            leftView.setText("确定");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes().windowAnimations = R.style.ModifyAvatarDialog;
        super.onActivityCreated(savedInstanceState);
    }


    @OnClick({R.id.setting_left, R.id.setting_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_left:
                // Dismisses before the callback, so the listener receives an already-dismissing
                // dialog.
                dismiss();
                if (mOnClickListenner != null) {
                    mOnClickListenner.onCancel(this);
                }
                break;
            case R.id.setting_right:
                // Does not dismiss, so the listener decides whether the dialog closes on confirm.
                if (mOnClickListenner != null) {
                    mOnClickListenner.onConfirm(this);
                }
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Makes repeat calls a no-op when this instance is already added or the tag is already
        // taken, which prevents stacked copies.
        if (this.isAdded() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Removes any pending instance of this fragment before showing it. Any exception from
            // the transaction or from show, such as committing after state is saved, is swallowed
            // and the dialog simply does not appear.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception ignored) {

        }
    }

    public void setOnClickListenner(OnClickListenner listenner) {
        mOnClickListenner = listenner;
    }

    public interface OnClickListenner {
        /**
         * 取消
         *
         * @param dialog
         */
        void onCancel(SessionVerifyDialogFragment dialog);

        /**
         * 确定
         *
         * @param dialog
         */
        void onConfirm(SessionVerifyDialogFragment dialog);
    }
}
