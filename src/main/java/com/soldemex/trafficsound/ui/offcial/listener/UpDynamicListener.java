/*
 * Callback that tells the view an up-dynamic request succeeded and passes it the response.
 */
package com.soldemex.trafficsound.ui.offcial.listener;

import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresentListener;

public interface UpDynamicListener extends BasePresentListener {

    void upDynamicSuccess(NormalResponse response);

}
