/*
 * A generic response holder, plus static helpers that turn an OkGo string response into
 * user-facing text, a comment serial or a result code. Each helper parses the body with fastjson
 * and reads either a top-level field or a nested data object. Parsing failures are swallowed and
 * return a fixed retry message or an empty string instead of throwing. getResponseCode also
 * triggers a points action for the logged-in user on a "200" result, and the showToast methods
 * display the extracted text.
 */
package com.fenmevik.chinabluenews;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.model.Response;

import java.io.Serializable;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class CommonResponse<T> implements Serializable{

    /**
     * Fixed so that serialized instances stay readable across builds of this class.
     */
    private static final long serialVersionUID = 5213230387175987834L;


    public String status;
    public String msg;

    public T data;

    public static void showToast(Context context, Response<String> response, boolean enLanguage, String toastMessage) {
        if (response != null && response.body() != null) {
            String msg = getResponseAddMsgForEn(response,enLanguage);
            ToastUtil.showShort(context,msg);
        }
    }
    public static void showToastForDelete(Context context, Response<String> response, boolean enLanguage) {
        if (response != null && response.body() != null) {
            String msg = getResponseDeleteMsgForEn(response,enLanguage);
            ToastUtil.showShort(context,msg);

        }
    }



    @Override
    public String toString() {
        // The label says code, but the value printed is status.
        return "BaseCommonResponse{" +
                   "\n\tcode=" + status +

                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n" + '}';
    }

    public static String getResponseAddMsgForEn(Response<String> response,boolean enLanguage) {
        try {
            if (response == null || TextUtils.isEmpty(response.body())) {
                return enLanguage ? "Please try again later" : "请稍候再试";
            }
            JSONObject responseObject = (JSONObject) JSONObject.parse(response.body());
            // The data field is read as a string and then parsed again; a value that is not an
            // object fails the cast and falls through to the retry text.
            JSONObject dataObject = (JSONObject) JSONObject.parse(responseObject.getString("data"));
            if (enLanguage && dataObject != null && dataObject.getString("typeRemark") != null){
                // In English mode, any typeRemark that contains the Chinese word for success
                // becomes a fixed English confirmation; other remarks are returned untranslated.
                if(dataObject.getString("typeRemark").contains("成功")){
                    return  "Comment added successfully，Awaiting Moderation";
                }
            }
            // When there is no data object, the top-level msg becomes the message shown.
            if (dataObject != null) {
                return dataObject.getString("typeRemark");
            } else {
                return responseObject.getString("msg");
            }
        } catch (Exception e) {
        }
        return enLanguage ? "Please try again later" : "请稍候再试";
    }

    public static String getResponseAddMsgSn(Response<String> response) {
        try {
            if (response == null || TextUtils.isEmpty(response.body())) {
                return "";
            }
            JSONObject responseObject = (JSONObject) JSONObject.parse(response.body());
            JSONObject dataObject = (JSONObject) JSONObject.parse(responseObject.getString("data"));

            if (dataObject != null) {
                // An empty string stands for no serial, both for an empty body and for any parse
                // failure, so callers cannot tell the two apart.
                return dataObject.getString("commentSn");
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getResponseDeleteMsgForEn(Response<String> response,boolean enLanguage) {
        try {
            if (response == null || TextUtils.isEmpty(response.body())) {
                return enLanguage ? "Please try again later" : "请稍候再试";
            }
            JSONObject responseObject = (JSONObject) JSONObject.parse(response.body());
            // Delete results use only the top-level msg and ignore data.
            return responseObject.getString("msg");
        } catch (Exception e) {
        }
        return enLanguage ? "Please try again later" : "请稍候再试";
    }

    public static String getResponseMsg(Response<String> response) {
        try {
            if (response == null || TextUtils.isEmpty(response.body())) {
                return "请稍后再试";
            }
            JSONObject responseObject = (JSONObject) JSONObject.parse(response.body());
            JSONObject dataObject = (JSONObject) JSONObject.parse(responseObject.getString("data"));
            return dataObject.getString("typeRemark");
        } catch (Exception e) {
            // Any failure in the nested lookup, including a missing data object, falls back to the
            // top-level msg.
            return getResponseMessage(response);
        }
    }

    /**
     * 返回响应码，成功且有key时请求积分接口
     */
    public static String getResponseCode(Response<String> response, String key) {
        // Returns the raw code, or the Chinese retry text for an empty or unparsable body, so a
        // caller comparing with "200" treats both as failure.
        try {
            if (response == null || TextUtils.isEmpty(response.body())) {
                return "请稍后再试";
            }
            JSONObject responseObject = (JSONObject) JSONObject.parse(response.body());
            String code = responseObject.getString("code");
            // code is checked first, and status is used only when code is empty.
            if (TextUtils.isEmpty(code)) {
                code = responseObject.getString("status");
            }
            if ("200".equals(code)) {
                if (!TextUtils.isEmpty(key)
                        && NewsApplication.getUser_info() != null) {
                    // Action type 4 is sent with the current session and the caller's key. Its
                    // result goes to IntegralAddCallback and does not change the returned code.
                    UserUtils.doAction(4, NewsApplication.getUser_info().getSessionId(), key, new IntegralAddCallback(4));
                }
            }

            return code;
        } catch (Exception e) {
        }
        return "请稍后再试";
    }

    public static String getResponseMessage(Response<String> response) {
        try {
            if (response == null || TextUtils.isEmpty(response.body())) {
                return "请稍后再试";
            }
            JSONObject responseObject = (JSONObject) JSONObject.parse(response.body());
            // Returns null, not the retry text, when the body parses but has no msg.
            return responseObject.getString("msg");
        } catch (Exception e) {
        }
        return "请稍后再试";
    }
}
