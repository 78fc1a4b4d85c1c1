/*
 * Drives a channel row's subscribe button. When the item allows client subscription,
 * initSubscribeStatus asks the server whether the channel is followed, stores the answer in the
 * item as follow status "1" (followed) or "2", and swaps the icon. setSubscribeStatus tags the
 * view and installs a click handler that sends the opposite status. On a "0" reply it flips the
 * model, the icon and the toast together. The tag ties each asynchronous reply to the binding that
 * started it.
 */
package com.fenmevik.chinabluenews.bgf;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class SubscribeStatusUtils {
    public static void initSubscribeStatus(MySubscribeRightBean.DataDTO.BroadcastChannelListDTO item , ImageView mImageViewSub, int position)
    {
        if(item.getIsClientSubscribe()){
            mImageViewSub.setVisibility(View.VISIBLE);
            //判断用户是否订阅过
            // Same value that setSubscribeStatus stores as the view's tag for this binding.
            final String bindTag = item.getFollowStatus() + position;
            CztvHttpRequest.isSubscribe(item.getChannelId(), new JsonCallback<SubscribeInfo>() {
                @Override
                public void onSuccess(Response<SubscribeInfo> response) {
                    // Followed only when the reply status is "0" and isPraise is "1"; any other
                    // reply counts as not followed.
                    boolean isSubscribe =
                            "0".equals(response.body().getStatus()) && "1".equals(response.body().getData().getIsPraise());
                    item.setFollowStatus(isSubscribe? "1":"2");
                    // The model is updated first. The icon changes only if the view still carries
                    // this binding's tag, so a reply that arrives after the row was rebound, say
                    // tag "22" against a new "25", leaves the new row's icon alone.
                    if (!bindTag.equals(mImageViewSub.getTag())) {
                        return;
                    }
                    if (isSubscribe) {
                        mImageViewSub.setImageResource(R.mipmap.my_subscribe_right_cancel);
                    } else {
                        mImageViewSub.setImageResource(R.mipmap.my_subscribe_right_add);
                    }
                }
            });
            // Runs right after the request is issued and sets the tag that the callback compares
            // against.
            setSubscribeStatus(item,mImageViewSub,position);
        }else{
            mImageViewSub.setVisibility(View.GONE);
        }

    }



    private static void setSubscribeStatus(MySubscribeRightBean.DataDTO.BroadcastChannelListDTO item, final ImageView goSubscribe, int position) {

        // store the follow status and position
        goSubscribe.setTag(item.getFollowStatus()+position);
        // Each bind replaces the previous click listener on this view.
        goSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The follow status is read at click time: "1" sends "2" to unsubscribe, and any
                // other value sends "1".
                CztvHttpRequest.setSubscribeStatus(item.getFollowStatus().equals("1")?"2":"1",item.getChannelId(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            JSONObject reObj=JSONObject.parseObject(response.body());
                            // Only a "0" status changes the model and icon; other statuses, or a
                            // body that fails to parse, leave the row as it was without a message.
                            if("0".equals(reObj.getString("status"))){

                                if(item.getFollowStatus().equals("1")){//取消成功
                                    item.setFollowStatus("2");
                                    goSubscribe.setImageResource(R.mipmap.my_subscribe_right_add);
                                    CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "取消订阅");
                                }else{
                                    goSubscribe.setImageResource(R.mipmap.my_subscribe_right_cancel);
                                    item.setFollowStatus("1");
                                    CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "订阅成功");
                                }
                            }
                        }catch ( Exception e){

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error the model and icon stay unchanged and only a short
                        // try-later toast appears.
                        super.onError(response);
                        ToastUtil.showShort(goSubscribe.getContext(),"稍后再试");
                    }
                });

            }
        });
    }
}
