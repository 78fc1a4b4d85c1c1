/*
 * Holds a Context and four request-handling flags (show progress, show error, auto-deal other
 * cases, only-deal success), all true by default. Each setter returns this, so options chain: new
 * RequestModel(ctx).setShowProgress(false).setShowError(false) leaves the other two flags true.
 */
package com.soldemex.trafficsound.modle;

import android.content.Context;

public class RequestModel {
    /**
     * The Context is held by reference for the life of this object, so keeping a RequestModel
     * around also keeps that Context reachable.
     */
    private Context c;
    private boolean isShowProgress = true;//是否显示正在加载。默认为true
    private boolean isShowError = true;//是否需要显示错误信息。默认为true
    private boolean isAutoDealOtherCase = true;//是否需要处理业务错误。默认为true
    private boolean isOnlyDealSuccess = true;//是否只处理成功。默认为true

    public RequestModel(Context c) {
        this.c = c;
    }

    public Context getC() {
        return c;
    }

    public RequestModel setC(Context c) {
        this.c = c;
        return this;
    }

    public boolean isShowProgress() {
        return isShowProgress;
    }

    public RequestModel setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
        return this;
    }

    public boolean isShowError() {
        return isShowError;
    }

    public RequestModel setShowError(boolean showError) {
        isShowError = showError;
        return this;
    }

    public boolean isAutoDealOtherCase() {
        return isAutoDealOtherCase;
    }

    public RequestModel setAutoDealOtherCase(boolean autoDealOtherCase) {
        isAutoDealOtherCase = autoDealOtherCase;
        return this;
    }

    public boolean isOnlyDealSuccess() {
        return isOnlyDealSuccess;
    }

    public RequestModel setOnlyDealSuccess(boolean onlyDealSuccess) {
        isOnlyDealSuccess = onlyDealSuccess;
        return this;
    }
}
