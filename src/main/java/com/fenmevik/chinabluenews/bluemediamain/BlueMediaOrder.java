/*
 * Singleton that turns ImageViews into subscribe toggles for a channel. Each setBlueMediaOrder
 * overload paints the icon from followStatus: "1" is subscribed, "2" is not, and anything else
 * shows a not-yet-available icon. For "1" or "2" with a non-empty channelId it then attaches a
 * ClickListener. The listener posts the opposite status to the subscribe endpoint. On status "0"
 * it flips its own state, repaints its views, broadcasts on RxBus, shows a toast and updates
 * GlobalDataConfig. mSourcePage and mIsEn live on the shared instance and are read only when a
 * response arrives, so every pending listener sees the values from the latest call.
 */
package com.fenmevik.chinabluenews.bluemediamain;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class BlueMediaOrder {
    private BlueMediaOrder() {

    }

    /**
     * The holder class is initialised on the first call here, which creates the single instance
     * lazily under the JVM's class-initialisation guarantee.
     */
    public static BlueMediaOrder getInstance() {
        return BlueMediaOrderHolder.instance;
    }

    /**
     * Picks the success toast text. The sourcePage overload sets it and the varargs overload
     * clears it to "". The first overload leaves whatever value the previous call set.
     */
    String mSourcePage;
    /**
     * Every setBlueMediaOrder overload resets this to false, so setIsEn(true) only takes effect
     * when called afterwards.
     */
    boolean mIsEn;

    public void setBlueMediaOrder(ImageView imageView, String channelId, String followStatus,
                                  String subscribeTag, OrderTypeIcon typeRes) {
        setIsEn(false);
        setOrderStatus(imageView, followStatus, typeRes);
        setSubscribeView(imageView, channelId, followStatus, subscribeTag, typeRes);

    }


    public void setBlueMediaOrder(String sourcePage, ImageView imageView, String channelId, String
            followStatus, String subscribeTag, OrderTypeIcon typeRes) {
        mSourcePage = sourcePage;
        setIsEn(false);
        setOrderStatus(imageView, followStatus, typeRes);
        setSubscribeView(imageView, channelId, followStatus, subscribeTag, typeRes);

    }

    public void setIsEn(boolean isEn) {
        mIsEn = isEn;
    }

    /**
     * All views here share one followStatus and, through setSubscribeView, one listener. Tapping
     * any of them therefore repaints all of them together.
     */
    public void setBlueMediaOrder(String channelId, String followStatus,
                                  String subscribeTag, OrderTypeIcon typeRes, ImageView... imageView) {
        setIsEn(false);

        mSourcePage = "";
        for (int i = 0; i < imageView.length; i++) {
            setOrderStatus(imageView[i], followStatus, typeRes);
        }
        setSubscribeView(channelId, followStatus, subscribeTag, typeRes, imageView);

    }


    private void setSubscribeView(String channelId, String followStatus,
                                  String subscribeTag, OrderTypeIcon typeRes, ImageView... imageView) {
        // An empty channelId returns before any listener is attached, so the icon is painted but
        // does nothing on tap.
        if (TextUtils.isEmpty(channelId)) return;
        if ("1".equals(followStatus) || "2".equals(followStatus)) {
            // A single listener instance is shared, so its isOrder state stays consistent across
            // every view it holds.
            ClickListener listener = new ClickListener("1".equals(followStatus), channelId,
                    subscribeTag, typeRes, imageView);
            for (int i = 0; i < imageView.length; i++) {
                imageView[i].setOnClickListener(listener);
            }
        }
    }

    private void setSubscribeView(ImageView imageView, String channelId, String followStatus,
                                  String subscribeTag, OrderTypeIcon typeRes) {
        if (TextUtils.isEmpty(channelId)) return;
        if ("1".equals(followStatus) || "2".equals(followStatus)) {
            imageView.setOnClickListener(new ClickListener("1".equals(followStatus), channelId,
                    subscribeTag, typeRes, imageView));
        }
    }


    private void setOrderStatus(ImageView imageView, String followStatus, OrderTypeIcon typeRes) {
        // The else branch also sets a click listener that shows a toast. The "1" and "2" branches
        // leave any existing listener for setSubscribeView to replace.
        if ("2".equals(followStatus)) {//未订阅
            imageView.setImageResource(typeRes.getUnSelected());
        } else if ("1".equals(followStatus)) {//已订阅
            imageView.setImageResource(typeRes.getSelected());
        } else {//还没入驻
            imageView.setImageResource(R.mipmap.blue_ic_unsubscribe);
            imageView.setOnClickListener(v -> {
                ToastUtil.showShort(imageView.getContext(), "还未入驻，敬请期待...");
            });
        }

    }


    private static class BlueMediaOrderHolder {
        static BlueMediaOrder instance = new BlueMediaOrder();
    }

    /**
     * isOrder is true while the channel is subscribed. It changes only after the server reports
     * success, so a failed request leaves the state and icons as they were.
     */
    private class ClickListener implements View.OnClickListener {
        private OrderTypeIcon fnSelectResId;
        private String channelId;
        private String tag;
        private View[] views;
        private boolean isOrder;

        public ClickListener(boolean isOrder, String channelId, String tag, OrderTypeIcon fnSelectResId, View
                ... views) {
            this.isOrder = isOrder;
            this.views = views;
            this.channelId = channelId;
            this.fnSelectResId = fnSelectResId;
            // A null tag is stored as "", so a view whose own tag is null never matches in
            // onClick.
            if (tag != null) this.tag = tag;
            else this.tag = "";
        }

        @Override
        public void onClick(View v) {
            // Nothing is sent unless the login check passes.
            if (!LoginInterceptor.loginCheck()) return;
            // The request is sent only when the clicked view's current tag still equals the tag
            // captured at bind time.
            if (!tag.equals((String) ((ImageView) v).getTag())) return;
            // followStatus is the target state: a subscribed channel (isOrder true) sends "2" to
            // unsubscribe, and otherwise "1" is sent.
            PostRequest post = OkGo.<String>post(CztvHttpRequest.SEVER + "/portal/api/subscribe")
                    .params("channelId", channelId)
                    .params("followStatus", isOrder ? "2" : "1");
            post
                    .params("uuid", NewsApplication.getUUID())
                    .params("umid", NewsApplication.getUMID())
                    .params("userId", NewsApplication.getmUserID())
                    .params("siteId", CztvHttpRequest.SITE_ID)
                    .params("clientVersion", NewsApplication.getAppVersion());// 添加当前客户端版本号;
            post
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(response.body());
                                // Only status "0" changes anything. Other statuses, and a body
                                // that fails to parse, are dropped inside the try.
                                if ("0".equals(jsonObject.getString("status"))) {//请求成功
                                    // The state is flipped before repainting, so isOrder already
                                    // holds the new value in the loop below.
                                    isOrder = !isOrder;
                                    for (int i = 0; i < views.length; i++) {
                                        if (isOrder) {
                                            ((ImageView) views[i]).setImageResource(fnSelectResId.getSelected());

                                            // This runs once, on the first entry in views, skipping
                                            // the two named icon types and logged-out users.
                                            if (i == 0 && NewsApplication.getUser_info() != null && !fnSelectResId.name().equals
                                                    ("BLUE_PLUS_MEDIA") && !fnSelectResId.name().equals
                                                    ("SHORT_VIDEO"))
                                                UserUtils.doAction(34,
                                                        NewsApplication.getUser_info().getSessionId(), channelId, new IntegralAddCallback(34));

                                        } else {
                                            ((ImageView) views[i]).setImageResource(fnSelectResId.getUnSelected());
                                        }
                                    }
                                    // Broadcasts event code 2 with the new status, "1" for
                                    // subscribed and "2" for unsubscribed.
                                    RxBus.getInstanceBus().post(new MsgEvent<>(2,
                                            isOrder ? "1" : "2"));
                                    if (isOrder) {//订阅
                                        String successToastMsg = "订阅成功";
                                        // A null mSourcePage is mapped to "" because a switch on a
                                        // null String throws a NullPointerException. Two source
                                        // keys choose a string resource, and any other value keeps
                                        // "订阅成功".
                                        switch (mSourcePage == null ? "" : mSourcePage) {
                                            default:
                                                break;
                                            case "MySubscribeListFragment_tv_replay":
                                                successToastMsg = v.getContext().getString(R.string
                                                        .program_subscribe_success_message);
                                                break;
                                            case "MySubscribeListFragment_blue_video":
                                                successToastMsg = v.getContext().getString(R.string
                                                        .video_subscribe_success_message);
                                                break;
                                        }
                                        ToastUtils.show(mIsEn ? "Subscribed" : successToastMsg);
                                    } else {//取消订阅
                                        ToastUtils.show(mIsEn ? "Unsubscribed" : "取消订阅");
                                    }
                                    // Records the new subscription state for this channelId in the
                                    // global config.
                                    GlobalDataConfig.addOrCancelBlueVideoSubscribe(isOrder, channelId);
                                }

                            } catch (Exception exception) {
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // On a network error only a retry toast is shown, and isOrder and the
                            // icons stay unchanged.
                            ToastUtil.showShort(v.getContext(), "稍后再试");
                        }
                    });
        }
    }

}
