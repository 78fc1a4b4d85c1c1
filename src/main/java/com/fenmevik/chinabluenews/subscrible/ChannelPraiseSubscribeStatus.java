/*
 * Drives a channel's subscribe-or-like toggle: the constructor finds an icon and a label under a
 * root view, paints them for the starting state and makes the whole root clickable. A click sends
 * the current state to one of two CztvHttpRequest calls chosen by mType. Only a response with
 * status "0" flips isOrder, repaints the view and shows the count from the response. For the
 * subscribe type, each such success also updates the global subscription record and shows a toast.
 */
package com.fenmevik.chinabluenews.subscrible;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class ChannelPraiseSubscribeStatus implements View.OnClickListener {

    /**
     * mType is compared only with this value; any other type, including DO_GOOD, takes the like
     * path.
     */
    public static final String DO_SUBSCRIBLE = "2";
    public static final String DO_GOOD = "1";
    /**
     * Current on/off state; after construction it changes only in setUpdateStatus, after the
     * server answers, and never on the click itself.
     */
    private boolean isOrder;
    private String mChannelId;
    private CustomSkinTextView mText;
    private String mType;
    private ImageView mIcon;
    private int mSourceNewsType;

    public ChannelPraiseSubscribeStatus(View root, String channelId, boolean order, String type,int sourceType) {
        mSourceNewsType=sourceType;
        isOrder = order;
        mIcon = root.findViewById(R.id.ic_view);
        mText = root.findViewById(R.id.ic_text);
        // This color is overwritten by updateStatus below, which picks the color from the starting
        // state.
        mText.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);

        mChannelId = channelId;
        mType = type;
        updateStatus();

        root.setOnClickListener(this);
    }

    private void updateStatus() {
        if (isOrder) {
            // The icon set depends on mType (TV_CHANNEL for subscribe, TV_CHANNEL_ZAN otherwise),
            // and the selected or unselected variant depends on isOrder.
            mIcon.setImageResource(DO_SUBSCRIBLE.equals(mType) ? OrderTypeIcon.TV_CHANNEL.getSelected() : OrderTypeIcon.TV_CHANNEL_ZAN.getSelected());
        } else {
            mIcon.setImageResource(DO_SUBSCRIBLE.equals(mType) ? OrderTypeIcon.TV_CHANNEL.getUnSelected() : OrderTypeIcon.TV_CHANNEL_ZAN.getUnSelected());
        }
        mText.setSelected(isOrder);
        mText.setSkinTextColorResource(isOrder ? R.color.text_732_color_selected : R.color.theme_first_textcolor_with_c9cacc);
        mText.postInvalidate();
    }

    @Override
    public void onClick(View v) {
        // Only subscribing needs a logged-in user; a logged-out click opens the login screen and
        // sends nothing, while likes go out without that check.
        if (DO_SUBSCRIBLE.equals(mType)) {
            if(!NewsApplication.isLogin()){
                OneKeyLoginActivity.start();
                return;
            }
            // isOrder is still the state before the click; the view flips only when this callback
            // reports success.
            CztvHttpRequest.subscribe(mChannelId, isOrder, new JsonCallback<SubscribeInfo>() {
                @Override
                public void onSuccess(Response<SubscribeInfo> response) {
                    try {
                        if ("0".equals(response.body().getStatus())) {
                            setUpdateStatus(response.body().getStatus(), response.body().getData().getPraiseNum());
                        } else {
                            ToastUtils.show(response.body().getMsg(), mText.getContext());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(Response<SubscribeInfo> response) {
                    super.onError(response);
                    // A failed request leaves isOrder and the view unchanged and only shows a
                    // short toast.
                    ToastUtil.showShort(v.getContext(),"稍后再试");
                }
            });
        } else {
            CztvHttpRequest.updateChannelPraise(mChannelId, isOrder, new JsonCallback<PraiseStatusEntity>() {
                @Override
                public void onSuccess(Response<PraiseStatusEntity> response) {
                    try {
                        if ("0".equals(response.body().getStatus())) {
                            setUpdateStatus(response.body().getStatus(), response.body().getData().getPraiseNum());
                        } else {
                            ToastUtils.show(response.body().getMsg(), mText.getContext());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(Response<PraiseStatusEntity> response) {
                    super.onError(response);
                    ToastUtil.showShort(v.getContext(),"稍后再试");
                }
            });
        }
    }

    private void setUpdateStatus(String responseResult, String data) {
        // Callers here pass only status "0", so this branch always runs for them; e.g. isOrder
        // false becomes true, the icon switches to its selected variant and the label shows the
        // returned count.
        if ("0".equals(responseResult)) {
            isOrder = !isOrder;
            updateStatus();
            // An empty or zero count shows a fixed word chosen by mType instead of the digit 0.
            if (TextUtils.isEmpty(data) || "0".equals(data)) {
                if (DO_SUBSCRIBLE.equals(mType)) {
                    mText.setText("评阅");
                } else {
                    mText.setText("点赞");
                }
            } else {
                mText.setText(data);
            }
        }
        // This block sits outside the status check, so it runs on every call for the subscribe
        // type, using the already flipped isOrder to add or remove the channel globally.
        if (DO_SUBSCRIBLE.equals(mType)) {
            GlobalDataConfig.addOrCancelBlueVideoSubscribe(isOrder, mChannelId);
            if (isOrder) {
                // On-demand sources get the program success message; all others get the video one.
                if(mSourceNewsType==NewsType.ONDEMAND.getType()){
                    com.hjq.toast.ToastUtils.show(mText.getContext().getResources().getString(R.string.program_subscribe_success_message));
                }else {
                    com.hjq.toast.ToastUtils.show(mText.getContext().getResources().getString(R.string.video_subscribe_success_message));
                }
            } else {
                com.hjq.toast.ToastUtils.show("取消订阅");
            }
        }
    }

}
