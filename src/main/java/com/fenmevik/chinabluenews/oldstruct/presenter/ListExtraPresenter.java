/*
 * Sends the chosen favourite ids to the server in one comma-separated request and calls the view
 * with the same ids only when the reply's status is "0". Any other status shows the server's msg,
 * and an unreadable reply or a failed request shows the failure toast.
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.contract.ListExtraContract;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Deletes favourites for a list page; the page is told once the server removed them.
 */
public class ListExtraPresenter {
    private final ListExtraContract.View mView;

    public ListExtraPresenter(ListExtraContract.View view) {
        mView = view;
    }

    public void batchDeleteFav(List<String> ids) {
        // TextUtils.join gives "a,b,c" for ["a","b","c"] and an empty string for an empty list.
        CztvHttpRequest.batchDelFavorites(TextUtils.join(",", ids), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject result = JSONObject.parseObject(response.body());
                    if (TextUtils.equals("0", result.getString("status"))) {
                        // The list passed in is handed back unchanged, so the page removes exactly
                        // the entries it asked to delete.
                        mView.delectFav(ids);
                    } else {
                        ToastUtils.show(result.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtils.show("删除失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.show("删除失败");
            }
        });
    }
}
