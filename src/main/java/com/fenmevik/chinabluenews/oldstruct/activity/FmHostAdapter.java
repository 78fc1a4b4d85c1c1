/*
 * Binds each live host account to an item_fm_host row showing the name, a round avatar and a
 * subscribe icon. Clicks on the avatar and the subscribe icon are registered as child clicks for
 * whatever listener is set on the adapter. The icon first shows the item's cached subscription
 * flag. A network query on each bind may then refresh it in place.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.List;

public class FmHostAdapter extends BaseQuickAdapter<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.ImLivePersonalAccountsBean, BaseViewHolder> {

    public FmHostAdapter(List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.ImLivePersonalAccountsBean> data) {
        super(R.layout.item_fm_host, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMoreLinesItem.DataBean.LiveNewsDetailBean.ImLivePersonalAccountsBean item) {
        helper.setText(R.id.name, item.getName());
        ImageView avatar = helper.getView(R.id.avatar);
        ImageView subscribe = helper.getView(R.id.subscribe);
        GlideUtil.loadCircleImage(mContext, item.cover, avatar);
        helper.addOnClickListener(R.id.avatar);
        helper.addOnClickListener(R.id.subscribe);
        // The icon appears only when the client-subscribe flag is exactly "1"; any other value,
        // including null, hides it.
        subscribe.setVisibility(TextUtils.equals("1", item.getIsClientSubscribe()) ? View.VISIBLE : View.GONE);
        // A subscribed flag of "1" picks the subscribed drawable; every other value picks the
        // unsubscribed one.
        subscribe.setImageResource(TextUtils.equals("1", item.getIsCustomSubscribed()) ? R.drawable.fm_host_subscribe : R.drawable.fm_host_unsubscribe);
        // Every bind sends a query. On status "0" with data, getIsPraise overwrites the item's
        // flag and the captured icon is redrawn if it still shows this item, so later binds start
        // from the updated value.
        subscribe.setTag(R.id.subscribe, item);
        CztvHttpRequest.isSubscribe(item.getId(), new JsonCallback<SubscribeInfo>() {
            @Override
            public void onSuccess(Response<SubscribeInfo> response) {
                // A null response, null body, status other than "0" or null data leaves both the
                // item and the icon unchanged.
                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus()) && response.body().getData() != null) {
                    item.setIsCustomSubscribed(response.body().getData().getIsPraise());
                    // This is a reference comparison. If the row was rebound to another item
                    // before the reply arrived, the tag differs and only the item object is
                    // updated.
                    if (subscribe.getTag(R.id.subscribe) == item) {
                        subscribe.setImageResource(TextUtils.equals("1", item.getIsCustomSubscribed()) ? R.drawable.fm_host_subscribe : R.drawable.fm_host_unsubscribe);
                    }
                }
            }
        });
    }
}
