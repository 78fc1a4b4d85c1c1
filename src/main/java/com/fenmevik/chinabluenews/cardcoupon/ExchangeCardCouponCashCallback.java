/*
 * Callback for the cash-info submission. Both paths close the loading dialog first. A successful
 * body disables the commit view and asks the cash object's activity to reload, and both paths end
 * in a toast.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.text.TextUtils;
import android.view.View;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.LoadingDialog;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Answer to the cash-out form of a coupon (commitCardCouponCashInfo): on success the button stays
 * off and the coupon is loaded again, now showing the submitted account.
 */
public class ExchangeCardCouponCashCallback extends JsonCallback<CztvHttpRequest.SimpleResponse> {
    private final View mCommitView;
    private final ExchangeCardCouponCash mCash;
    private final LoadingDialog mLoadingDialog;

    public ExchangeCardCouponCashCallback(View commitView, ExchangeCardCouponCash cash, LoadingDialog loadingDialog) {
        mCommitView = commitView;
        mCash = cash;
        mLoadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(Response<CztvHttpRequest.SimpleResponse> response) {
        mLoadingDialog.dismissAllowingStateLoss();
        CztvHttpRequest.SimpleResponse body = response.body();
        if (body != null && body.success()) {
            // Disabled before the reload starts, so the same form cannot be sent again.
            mCommitView.setEnabled(false);
            mCash.getActivity().requestData();
        }
        // Shows the server msg when it is non-empty; otherwise, including a null body, shows the
        // fixed text meaning submission failed.
        ToastUtils.show(body == null || TextUtils.isEmpty(body.getMsg()) ? "提交失败" : body.getMsg());
    }

    @Override
    public void onError(Response<CztvHttpRequest.SimpleResponse> response) {
        mLoadingDialog.dismissAllowingStateLoss();
        // On errors the toast is a fixed message meaning submission failed, try again later; the
        // commit view is left as it was.
        ToastUtils.show("提交失败，请稍后再试");
    }
}
