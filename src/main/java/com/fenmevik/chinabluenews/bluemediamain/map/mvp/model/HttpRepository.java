/*
 * Posts an action for one uuid to SEVER + "/portal/api/" + action through OkGo and parses the
 * string body into a ResultMsgItem with fastjson. The single shared instance keeps no state
 * between calls.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.mvp.model;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.ResultMsgItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import top.onecity.lxh.baselibrary.http.callback.SimpleHttpCallBack;
import top.onecity.lxh.baselibrary.http.mode.CacheResult;

/**
 * Plain actions on one item of the portal (e.g. "addFav" / "cancelFav" of a favourite): the
 * answer {resultCode ("1" = done), resultMsg} comes back on the main thread.
 */
public class HttpRepository {

    private static final HttpRepository INSTANCE = new HttpRepository();

    public static HttpRepository getInstance() {
        return INSTANCE;
    }

    public void commonRequest(String uuid, String action, SimpleHttpCallBack<CacheResult<ResultMsgItem>> callBack) {
        OkGo.<String>post(CztvHttpRequest.SEVER + "/portal/api/" + action)
                .params("uuid", uuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // fastjson gives null for an empty body, and that case is reported as an
                        // error rather than a success.
                        ResultMsgItem item = JSON.parseObject(response.body(), ResultMsgItem.class);
                        if (item == null) {
                            callBack.onError(new IllegalStateException("empty answer"));
                        } else {
                            // The reply came from the network, which is why the first CacheResult
                            // argument is false.
                            callBack.onSuccess(new CacheResult<>(false, item));
                        }
                        // onCompleted follows both success and error, so the caller can end its
                        // loading state in one place.
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Passes on whatever exception OkGo recorded for the failed request.
                        callBack.onError(response.getException());
                        callBack.onCompleted();
                    }
                });
    }
}
