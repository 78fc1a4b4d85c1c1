/*
 * Runs the receiver search and the avatar-skin lookup back to back on an IO thread and merges the
 * skin URL into the search result. It then hands either the result or an error message to a
 * Callback on the main thread. Both requests are blocking calls inside one fromCallable, so the
 * lookup starts only after the search succeeds.
 */
package com.fenmevik.chinabluenews.msgchain.transfer;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferUserListBean;
import com.google.gson.Gson;

import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Searches the receiver of a medal transfer, with the user's skin avatar; answers on the main thread.
 */
public class ChainHttpHandlerUtils {

    /**
     * content goes straight to the search; any exception thrown in the callable, from either
     * request or from parsing, reaches onError with its message, which can be null.
     */
    public static void querySearchUserInfoListAndSkin(String content, Callback callback) {
        Observable.fromCallable(() -> {
            Gson gson = new Gson();
            ChainTransferUserListBean bean = gson.fromJson(CztvHttpRequest.searchUserInfoForMain(content), ChainTransferUserListBean.class);
            if (bean == null || !TextUtils.equals("0", bean.getStatus())) {
                // Turns a rejected reply into an error: a null bean gives an empty message and a
                // non-"0" status passes the server's msg.
                throw new IllegalStateException(bean == null ? "" : bean.getMsg());
            }
            if (bean.getData() != null && bean.getData().getUserId() != null) {
                AvatarAndSkinBean skins = gson.fromJson(CztvHttpRequest.getNewAvatarForMain(
                        Collections.singletonMap(bean.getData().getUserId(), "1")), AvatarAndSkinBean.class);
                // If the lookup has no entry for this id, the bean is still returned, just without
                // a skin URL.
                if (skins != null && skins.getData() != null && skins.getData().get(bean.getData().getUserId()) != null) {
                    bean.getData().setCustomAvatarSkinUrl(skins.getData().get(bean.getData().getUserId()).getNewAvatar());
                }
            }
            return bean;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onError(e.getMessage()));
    }

    public abstract static class Callback {
        public abstract void onSuccess(ChainTransferUserListBean chainTransferUserListBean);

        public abstract void onError(String message);
    }
}
