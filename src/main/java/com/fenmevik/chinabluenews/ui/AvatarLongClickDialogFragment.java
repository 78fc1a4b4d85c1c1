/*
 * Offers three actions in a bottom sheet: cancel, complaint and not interested. The caller sets
 * mDisinterestUserId, mDataId and mListener before showing it. The complaint row is made visible
 * only when mDataId is non-empty, and it opens the report screen with that id. Not interested
 * sends a disinterest request for the user, guarded by isLoading. The server's message is then
 * shown, and the listener is told only when the status is "0".
 */
package com.fenmevik.chinabluenews.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseBottomSheetDialogFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

public class AvatarLongClickDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.complaintId)
    View complaintView;
    String mDisinterestUserId;
    String mDataId;

    OnPullBlackSuccessListener mListener;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        // Dims the screen behind the sheet to 30 percent.
        dialog.getWindow().setDimAmount(0.3f);
        return dialog;
    }

    @Override
    public void onViewCreated(View view) {
        if (StringUtil.isNotEmpty(mDataId)) {
            complaintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set before the request and cleared in both callbacks, so repeated taps cannot send a second
     * request while one is pending.
     */
    boolean isLoading;

    @OnClick({R.id.cancelId, R.id.complaintId, R.id.not_interestedId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelId:
                dismiss();
                break;
            case R.id.complaintId:
                // Dismissed before navigating so the sheet is gone when the report screen opens.
                dismiss();
                ARouter.getInstance().build("/news/snap_shot_report_activity")
                        .withString("id", mDataId)
                        .navigation(getActivity());
                break;
            case R.id.not_interestedId:
                if (isLoading) {
                    return;
                }
                isLoading = true;
                CztvHttpRequest.addUserDisinterest(mDisinterestUserId, new JsonCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        isLoading = false;
                        // A missing body, or a fragment that has already left its activity, is
                        // reported as a load failure.
                        if (response == null || response.body() == null || isDetached() || getActivity() == null) {
                            ToastUtils.show("加载失败,请稍后再试", getActivity());
                            return;
                        }
                        BaseEntity body = response.body();
                        // The server message is shown for every status, and the dialog is
                        // dismissed whatever the outcome.
                        ToastUtils.show(body.getMsg(), getActivity());
                        if (TextUtils.equals("0", body.getStatus()) && mListener != null) {
                            mListener.OnPullBlackSuccess();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        isLoading = false;
                        if (getActivity() == null || isDetached()) {
                            return;
                        }
                        ToastUtils.show("加载失败,请稍后再试", getActivity());
                        dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_fragment_avatar_long_click;
    }

    @Override
    public int getPeekHeight() {
        return 0;
    }

    public void setOnPullBlackSuccessListener(OnPullBlackSuccessListener listener) {
        mListener = listener;
    }

    /**
     * Called only after the server returns status "0" for the disinterest request.
     */
    public interface OnPullBlackSuccessListener {
        void OnPullBlackSuccess();
    }
}
