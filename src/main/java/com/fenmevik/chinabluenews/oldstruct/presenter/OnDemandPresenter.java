/*
 * Fetches the URL the api object supplies, keeps the data object only when the reply parses and
 * its status is "0", and maps it onto OnDemandListItem. A failed request and a reply without
 * channels both end in showNoNetWork, so the view never receives an empty item.
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.oldstruct.api.CommonRefreshListBaseApi;
import com.fenmevik.chinabluenews.oldstruct.contract.OnDemandContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OnDemandListItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Loads the on-demand channel list ({status, data: {channels, nodes}}) for the on-demand page.
 * The view gets the list, or showNoNetWork when the request fails or carries no channels.
 */
public class OnDemandPresenter {

    private final OnDemandContract.View mView;

    public OnDemandPresenter(OnDemandContract.View view) {
        mView = view;
    }

    public void LoadOnDemandData(CommonRefreshListBaseApi api) {
        OkGo.<String>get(api.getUrl()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OnDemandListItem item = null;
                try {
                    JSONObject body = JSONObject.parseObject(response.body());
                    // A null body, a status other than "0" or a missing data object all leave item
                    // null.
                    if (body != null && "0".equals(body.getString("status")) && body.getJSONObject("data") != null) {
                        item = body.getJSONObject("data").toJavaObject(OnDemandListItem.class);
                    }
                } catch (Exception e) {
                    item = null;
                }
                // Success is decided by the channel list alone; nodes are not checked here.
                if (item == null || item.getChannels() == null || item.getChannels().isEmpty()) {
                    mView.showNoNetWork();
                } else {
                    mView.setView(item);
                }
            }

            @Override
            public void onError(Response<String> response) {
                mView.showNoNetWork();
            }
        });
    }
}
