/*
 * Callback that receives the user signature string when the request succeeds.
 */
package com.soldemex.trafficsound.ui.common.listener;

import com.soldemex.common.base.BasePresentListener;

public interface GetUserSigListener extends BasePresentListener {
    void getUserSigSuccess(String userSig);
}
