/*
 * Signs a user in by SMS code and turns the server's answer into the app's current user. The OkGo
 * callback stores the raw body in a shared AtomicReference, and await blocks the test thread until
 * it is filled. The answer's "data" object then fills a UserInfoBean, which is registered with
 * UserInfoUtil before it is returned.
 */
package com.soldemex.trafficsound.tools;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.concurrent.atomic.AtomicReference;

/** Logs a stand-in user in by SMS code as LoginActivity does (its answer's fields kept as the app's user). */
public final class SignIn {

    private SignIn() {
    }

    public static UserInfoModel.UserInfoBean as(String mobile) throws InterruptedException {
        // Filled on the HTTP callback's thread and read here through await, so the reference
        // carries the body across threads.
        AtomicReference<String> answer = new AtomicReference<>();
        UserUtils.checkUserByVerifyCodeAndLogin(NewsApplication.getUUID(), mobile, "123456", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer.set(response.body());
            }
        });
        // Only "data" is read, so the five fields below come from that one object.
        JSONObject data = JSON.parseObject(await(answer)).getJSONObject("data");
        UserInfoModel.UserInfoBean user = new UserInfoModel.UserInfoBean();
        user.setUserId(data.getString("userId"));
        user.setSessionId(data.getString("sessionId"));
        user.setNickName(data.getString("nickName"));
        user.setMobile(data.getString("mobile"));
        user.setAvatar(data.getString("avatar"));
        // Registered before returning, so code that reads UserInfoUtil sees this user.
        UserInfoUtil.setUser_info(user);
        return user;
    }
}
