package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.TextView;

import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.subscrible.ChannelPraiseSubscribeStatus;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;

import java.lang.ref.WeakReference;

/**
 * Answer to whether the user subscribes to a personal account: shows the subscriber count on the
 * subscribe button and lets the button subscribe or unsubscribe.
 */
public class SubscribeCallback extends JsonCallback<SubscribeInfo> {
    private final TextView mLabel;
    private final View mButton;
    private final WeakReference<PersonalDetailActivity> mActivity;

    public SubscribeCallback(TextView label, View button, PersonalDetailActivity activity) {
        mLabel = label;
        mButton = button;
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(Response<SubscribeInfo> response) {
        PersonalDetailActivity activity = mActivity.get();
        if (activity == null || activity.isDestroyed() || response.body() == null
                || !"0".equals(response.body().getStatus()) || response.body().getData() == null) {
            return;
        }
        String count = response.body().getData().getPraiseNum();
        // The "订阅" label is kept when the count is empty or "0".
        if (StringUtil.isNotEmpty(count) && !"0".equals(count)) {
            mLabel.setText(count);
        }
        new ChannelPraiseSubscribeStatus(mButton, activity.nodeId, "1".equals(response.body().getData().getIsPraise()),
                ChannelPraiseSubscribeStatus.DO_SUBSCRIBLE, NewsType.PERSONAL_ACCOUNT_SUBSCRIBE.getType());
    }
}
