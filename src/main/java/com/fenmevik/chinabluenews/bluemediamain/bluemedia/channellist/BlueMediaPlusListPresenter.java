package com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist;

import com.fenmevik.chinabluenews.bluemediamain.bluemedia.bean.BlueMediaPlusChannel;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the blue-media-plus column from the url the fragment was made with (argument "url", e.g.
 * "/portal/api/getMoreGovernmentNum?channelId=0"), then the channels of the entry chosen in it (the
 * same url with that entry's channelId), shown through one BlueMediaPlusChannelListAdapter.
 */
public class BlueMediaPlusListPresenter {

    private final BlueMediaPlusContract.View mView;
    private final String mUrl;
    private BlueMediaPlusChannelListAdapter mAdapter;

    public BlueMediaPlusListPresenter(BlueMediaPlusListFragment view) {
        mView = view;
        mUrl = view.getArguments() == null ? null : view.getArguments().getString("url");
    }

    /**
     * The column needs status "0" and at least one channel; anything else shows the empty view.
     */
    public void onRefresh() {
        if (mUrl == null) {
            mView.noDiscoverEnity();
            return;
        }
        CztvHttpRequest.getBlueMediaPlusChannel(mUrl, new JsonCallback<BlueMediaPlusChannel>() {
            @Override
            public void onSuccess(Response<BlueMediaPlusChannel> response) {
                List<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean> list = channels(response.body());
                if (list == null || list.isEmpty()) {
                    mView.noDiscoverEnity();
                    return;
                }
                mView.setBlueMediaPlusChannel(response.body());
            }

            @Override
            public void onError(Response<BlueMediaPlusChannel> response) {
                mView.noDiscoverEnity();
            }
        });
    }

    /**
     * The right list shows the channels of channelId; a failed or empty answer empties it.
     */
    public void getDiscoverNodeList(String channelId) {
        CztvHttpRequest.getBlueMediaPlusChannel(mUrl.replaceFirst("channelId=[^&]*", "channelId=" + channelId), new JsonCallback<BlueMediaPlusChannel>() {
            @Override
            public void onSuccess(Response<BlueMediaPlusChannel> response) {
                showChannels(channels(response.body()));
            }

            @Override
            public void onError(Response<BlueMediaPlusChannel> response) {
                showChannels(null);
            }
        });
    }

    private void showChannels(List<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean> list) {
        if (mAdapter == null) {
            mAdapter = new BlueMediaPlusChannelListAdapter(mView.getContext(), new ArrayList<>());
            mView.setChannelListAdapter(mAdapter);
        }
        mAdapter.replaceAll(list);
    }

    private static List<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean> channels(BlueMediaPlusChannel body) {
        if (body == null || !"0".equals(body.getStatus()) || body.getData() == null) {
            return null;
        }
        return body.getData().getBroadcastChannelList();
    }
}
