/*
 * Runs two blocking request chains off the main thread with RxJava and hands each result to a
 * Callback on the main thread. Each chain parses the first JSON answer with Gson and fails unless
 * its status is "0". It then makes a second request and merges that answer into the first bean
 * before returning it. A second answer that is null or unusable is skipped, and the first bean is
 * still delivered.
 */
package com.fenmevik.chinabluenews.user_center;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.user_center.bean.FansFollowers;
import com.fenmevik.chinabluenews.user_center.bean.HomePage;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests of the homepage screens that need a second request before they can be shown. Both run
 * off the main thread and answer on it.
 */
public class UserCenterHttpHandlerUtils {

    /**
     * A list page of userId's users of the given type (fans, followers, doGood, message ...), as
     * seen by loginUserId, with each user's skin avatar.
     */
    public static void queryFansAndFollowersListAndSkin(String type, String page, String userId, String loginUserId, Callback callback) {
        // fromCallable runs this block once per subscription, on the io scheduler chosen below.
        Observable.fromCallable(() -> {
            Gson gson = new Gson();
            FansFollowers bean = gson.fromJson(CztvHttpRequest.getFansAndFollowersListForMain(type, page, userId, loginUserId), FansFollowers.class);
            if (bean == null || !TextUtils.equals("0", bean.getStatus())) {
                // Any exception thrown here reaches callback.onError with its message; a null bean
                // gives an empty message.
                throw new IllegalStateException(bean == null ? "" : bean.getMsg());
            }
            // Keyed by userId, so each user is asked for once, in list order; every value is "1".
            Map<String, String> ids = new LinkedHashMap<>();
            if (bean.getData() != null) {
                for (FansFollowers.DataDTO dto : bean.getData()) {
                    if (dto.getUserId() != null) ids.put(dto.getUserId(), "1");
                }
            }
            // An empty or null user list makes no skin request.
            if (!ids.isEmpty()) {
                AvatarAndSkinBean skins = gson.fromJson(CztvHttpRequest.getNewAvatarForMain(ids), AvatarAndSkinBean.class);
                if (skins != null && skins.getData() != null) {
                    for (FansFollowers.DataDTO dto : bean.getData()) {
                        AvatarAndSkinBean.AvatarAndSkinChildBean skin = skins.getData().get(dto.getUserId());
                        // Users without a skin entry keep their customAvatarSkinUrl as it was.
                        if (skin != null) dto.setCustomAvatarSkinUrl(skin.getNewAvatar());
                    }
                }
            }
            return bean;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onError(e.getMessage()));
    }

    /**
     * The homepage of userId, with the shown counts and the login user's relation to userId.
     */
    public static void queryHomePageInfoAndUserConcernData(String userId, Callback callback) {
        Observable.fromCallable(() -> {
            Gson gson = new Gson();
            HomePage homePage = gson.fromJson(CztvHttpRequest.getHomePageInfoForMain(userId), HomePage.class);
            // Also fails when data is null, since the counts below are written into it.
            if (homePage == null || !TextUtils.equals("0", homePage.getStatus()) || homePage.getData() == null) {
                throw new IllegalStateException(homePage == null ? "" : homePage.getMsg());
            }
            HomePage.DataDTO data = homePage.getData();
            // For example, concernNumber "12" gives "关注\n12", a label line above the count; null
            // gives "关注\n0".
            data.setConcernNum("关注\n" + (data.getConcernNumber() == null ? "0" : data.getConcernNumber()));
            data.setFanNum("粉丝\n" + (data.getFanNumber() == null ? "0" : data.getFanNumber()));
            CztvHttpRequest.SimpleResponse concern = gson.fromJson(CztvHttpRequest.getUserConcernStatusForMain(userId), CztvHttpRequest.SimpleResponse.class);
            // A failed status leaves customUserConcernStatus unset, and the homepage is still
            // returned.
            if (concern != null && TextUtils.equals("0", concern.getStatus())) {
                data.setCustomUserConcernStatus(concern.getData());
            }
            return homePage;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onError(e.getMessage()));
    }

    /**
     * Each method is a no-op default, so an implementer overrides only the overload its request
     * calls; callback::onSuccess resolves to the FansFollowers or HomePage overload by the emitted
     * type.
     */
    public interface Callback {
        default void onSuccess(FansFollowers listBean) {
        }

        default void onSuccess(HomePage data) {
        }

        default void onError(String error) {
        }
    }
}
