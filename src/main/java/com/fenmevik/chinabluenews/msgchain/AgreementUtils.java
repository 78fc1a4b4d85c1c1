/*
 * Loads the user agreement info for the fixed code "2004" and keeps it in a static cache, so only
 * calls made before a successful response send a request; later calls answer at once from the
 * cache. Results and failures reach the caller through IAgreementInfo.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.AgreementInfoEntity;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

/**
 * 用户协议
 */
public class AgreementUtils {
    /**
     * Shared by all callers for the life of the process and set only after a valid response; calls
     * made before the first response each start their own request.
     */
    private static AgreementInfoEntity.DataDTO mAgreementInfo = null;

    public static void getAgreementInfo(IAgreementInfo pIAgreementInfo) {
        if (mAgreementInfo == null) {
            CztvHttpRequest.getAgreementInfo("2004", new JsonCallback<AgreementInfoEntity>() {
                @Override
                public void onSuccess(Response<AgreementInfoEntity> response) {
                    // Counts as success only when body and data are present and the status is "0";
                    // anything else is sent to onError(null), so the listener gets onError.
                    if (response != null && response.body() != null && response.body().getData() != null
                            && TextUtils.equals("0", response.body().getStatus())) {
                        mAgreementInfo = response.body().getData();
                        if (pIAgreementInfo != null) {
                            pIAgreementInfo.agreementInfo(response.body().getData());
                        }
                    } else {
                        onError(null);
                    }
                }

                @Override
                public void onError(Response<AgreementInfoEntity> response) {
                    super.onError(response);
                    if (pIAgreementInfo != null) {
                        pIAgreementInfo.onError();
                    }
                }
            });
        } else if (pIAgreementInfo != null) {
            pIAgreementInfo.agreementInfo(mAgreementInfo);
        }
    }

    public interface IAgreementInfo {
        void agreementInfo(AgreementInfoEntity.DataDTO pDataDTO);

        /**
         * Has an empty default, so implementers must provide only agreementInfo.
         */
        default void onError() {
        }
    }
}
