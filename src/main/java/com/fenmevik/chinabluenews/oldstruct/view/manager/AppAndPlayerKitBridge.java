/*
 * Connects the app's login state, lifecycle and tab selection to the singleton integral managers
 * of the player kit, and installs the listeners those managers call back into. Each listener
 * answers a request by calling the `UserUtils` network helpers with a fixed action id: 10080 for
 * the live-room manager, 10078 for the look-TV manager and 10079 for the broadcast manager.
 * Results are passed back through the manager's `onDoActionCallBack` or `onActionLimitCallBack`.
 * When an award request fails, a dated retry record is stored in shared preferences under a
 * per-manager key, and `retryErrorDoAction` is scheduled every ten seconds. The retries stop once
 * the manager's gate turns false or the server returns a terminal code, at which point the record
 * is cleared.
 */
package com.fenmevik.chinabluenews.oldstruct.view.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.httplog.HandlerUtils;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.userlibrary.UserUtils;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.interal.BlueVideoIntegralManager;
import com.tencent.liteav.demo.superplayer.interal.BroadcastIntegralManager;
import com.tencent.liteav.demo.superplayer.interal.IntegralRecordBean;
import com.tencent.liteav.demo.superplayer.interal.LiveRoomIntegralManager;
import com.tencent.liteav.demo.superplayer.interal.LookTvIntegralManager;
import com.tencent.liteav.demo.superplayer.interal.PlayerIntegralNumBean;
import com.tencent.liteav.demo.superplayer.model.utils.PlayerTimerUtils;
import com.tencent.liteav.demo.superplayer.model.utils.SharePreferencesUtils;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

/**
 * @describe App与SDK桥混合类
 */
public class AppAndPlayerKitBridge {
    /**
     * Derives each manager's "current tab" flag only from the tab name and code; `position`,
     * `tab_show_gray` and `title` play no part.
     */
    public static void onTabSelected(int position, String tab_name, int tab_show_gray, String title, String code) {
        // True only for the tab named "tv"; any other tab, including null, sets the look-TV flag
        // to false.
        LookTvIntegralManager.getInstance().setCurrentMainActivityIsLookTv(TextUtils.equals(tab_name, "tv"));
        // Both conditions are needed: for example tab "bgf_information" with code "11" sets true,
        // while the same tab with code "12" sets false.
        BlueVideoIntegralManager.getInstance().setmCurrentNavigationIsBlueVideo(TextUtils.equals(tab_name, "bgf_information") && TextUtils.equals(code, "11"));
    }

    /**
     * Only the live-room, look-TV and broadcast managers are told the app went to the background;
     * the blue-video manager is not touched here, and nothing happens when `isBackground` is
     * false.
     */
    public static void onActivityStopped(Activity activity, boolean isBackground) {
        if (isBackground) {
            LiveRoomIntegralManager.getInstance().setAppBackgroundRunning(true);
            LookTvIntegralManager.getInstance().setAppBackgroundRunning(true);
            BroadcastIntegralManager.getInstance().setAppBackgroundRunning(true);
        }
    }

    /**
     * Runs on every resume, clearing the background flag on the same three managers that
     * `onActivityStopped` sets.
     */
    public static void onActivityResumed(Activity newTopActivityName, boolean isForeground) {
        LookTvIntegralManager.getInstance().setAppBackgroundRunning(false);
        // The activity's local class name is stored only in the look-TV and live-room managers, so
        // each can compare it with its own screen.
        LookTvIntegralManager.getInstance().setmTopActivityName(newTopActivityName.getLocalClassName());
        BroadcastIntegralManager.getInstance().setAppBackgroundRunning(false);
        LiveRoomIntegralManager.getInstance().setAppBackgroundRunning(false);
        LiveRoomIntegralManager.getInstance().setmTopActivityName(newTopActivityName.getLocalClassName());
    }

    /**
     * Copies the user id into three managers; a null bean stores null ids, so those managers see
     * no user after logout.
     */
    public static void setUser_info(boolean isRequestCall, UserInfoModel.UserInfoBean userInfoBean) {
        LiveRoomIntegralManager.getInstance().mUseId = userInfoBean != null ? userInfoBean.getUserId() : null;
        LookTvIntegralManager.getInstance().mUseId = userInfoBean != null ? userInfoBean.getUserId() : null;
        BroadcastIntegralManager.getInstance().mUseId = userInfoBean != null ? userInfoBean.getUserId() : null;
        // Only when the call is not from a request (`isRequestCall` false) do all four managers
        // get `isUserTabOpera` set; the bridge init methods pass true and so skip this block.
        if (!isRequestCall) {
            LiveRoomIntegralManager.getInstance().isUserTabOpera = true;
            LookTvIntegralManager.getInstance().isUserTabOpera = true;
            BroadcastIntegralManager.getInstance().isUserTabOpera = true;
            BlueVideoIntegralManager.getInstance().isUserTabOpera = true;

            String dayString = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "LOOK_TV_INTEGRAL_ERROR_RETRY", "");
            String day2String = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "BROADCAST_INTEGRAL_ERROR_RETRY", "");
            String day3String = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "LIVE_ROOM_INTEGRAL_ERROR_RETRY", "");
        }
    }


    /**
     * Installs the live-room listener; it must run before the live-room manager starts asking for
     * awards, because every request reaches the server only through this listener.
     */
    public static void initLiveRoomBridge() {
        LiveRoomIntegralManager.getInstance().setLiveRoomIntegralOnModuleListener(new LiveRoomIntegralManager.LiveRoomIntegralOnModuleListener() {
            @Override
            public void onDoActionRequest() {
                // When logged out, no network call is made and the manager receives two nulls, the
                // same shape it receives on failure.
                if (!NewsApplication.isLogin()) {
                    LiveRoomIntegralManager.getInstance().onDoActionCallBack(null, null);
                    return;
                }
                // The callback carries the action id and is handed to `doAction`; the success and
                // error hooks are attached to it afterward.
                IntegralAddCallback callback = new IntegralAddCallback(10080);
                UserUtils.doAction(10080, NewsApplication.getUser_info().getSessionId(), null, callback);
                callback.setCallback(new IntegralAddCallback.OnIntegralSuccessCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // A successful award clears any pending retry record for this action, so a
                        // later check of that key finds no stored failure.
                        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "LIVE_ROOM_INTEGRAL_ERROR_RETRY", null);
                        // After the award, `UserUtils.action` is queried for the same id, and both
                        // responses are forwarded together.
                        UserUtils.action(10080, NewsApplication.getSessionId(), new com.lzy.okgo.callback.StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response2) {
                                LiveRoomIntegralManager.getInstance().onDoActionCallBack(response, response2);
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<String> response2) {
                                // If the follow-up query fails, its error response goes in the
                                // first slot and the second is null.
                                LiveRoomIntegralManager.getInstance().onDoActionCallBack(response2, null);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        // The manager is notified of failure first, before the retry record is
                        // written, so its state updates even if persisting fails.
                        LiveRoomIntegralManager.getInstance().onDoActionCallBack(null, null);
                        try {
                            // The record holds the current user id, today's date formatted as
                            // yyyy-MM-dd from the current time, and true. Any exception while
                            // building or saving it is swallowed, so the delayed retry below is
                            // still scheduled.
                            IntegralRecordBean mIntegralRecordBean = new IntegralRecordBean(
                                    NewsApplication.getmUserID(),
                                    PlayerTimerUtils.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"),
                                    true);
                            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "LIVE_ROOM_INTEGRAL_ERROR_RETRY", new Gson().toJson(mIntegralRecordBean));
                        } catch (Exception e) {
                        }
                        // Starts the ten-second retry chain for 10080; `retryErrorDoAction` keeps
                        // rescheduling itself until its gate or a terminal response stops it.
                        postDelayErrorRetry(10080);
                    }
                });
            }

            // Queries only the action status, without awarding. The manager receives the response
            // on success, and null on error or when logged out.
            @Override
            public void onActionLimitRequest() {
                if (!NewsApplication.isLogin()) {
                    LiveRoomIntegralManager.getInstance().onActionLimitCallBack(null);
                    return;
                }
                // Uses `NewsApplication.getSessionId()` here, while `doAction` above takes the
                // session id from `getUser_info()`.
                UserUtils.action(10080, NewsApplication.getSessionId(), new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LiveRoomIntegralManager.getInstance().onActionLimitCallBack(response);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        LiveRoomIntegralManager.getInstance().onActionLimitCallBack(null);
                    }
                });
            }

            // Opens the rules dialog through the ARouter path, casting the result to
            // `DialogFragment`. The view's context must resolve to an `AppCompatActivity` so its
            // fragment manager can show the dialog.
            @Override
            public void onClick(View v) {
                ((DialogFragment) ARouter.getInstance().build("/app/integral_ruler_wran_dialogfragment")
                        .withString("title", "每观看5分钟获得10分").navigation())
                        .show(ViewUtils.findAppCompatActivity(v.getContext()).getSupportFragmentManager(), "INTEGRAL_RULER_LIVEROOM");
            }

            // Lets the player UI trigger a retry by hand; the same gate in `retryErrorDoAction`
            // decides whether anything is sent.
            @Override
            public void onRetryDoAction(View v) {
                retryErrorDoAction(10080);
            }
        });
    }

    /**
     * Same flow as the live-room bridge, but with action 10078, the look-TV manager and the
     * `LOOK_TV_INTEGRAL_ERROR_RETRY` key.
     */
    public static void initLookTvBridge() {
        LookTvIntegralManager.getInstance().setLookTvIntegralOnModuleListener(new LookTvIntegralManager.LookTvIntegralOnModuleListener() {
            @Override
            public void onDoActionRequest() {
                if (!NewsApplication.isLogin()) {
                    LookTvIntegralManager.getInstance().onDoActionCallBack(null, null);
                    return;
                }
                IntegralAddCallback callback = new IntegralAddCallback(10078);
                UserUtils.doAction(10078, NewsApplication.getUser_info().getSessionId(), null, callback);
                callback.setCallback(new IntegralAddCallback.OnIntegralSuccessCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "LOOK_TV_INTEGRAL_ERROR_RETRY", null);
                        UserUtils.action(10078, NewsApplication.getSessionId(), new com.lzy.okgo.callback.StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response2) {
                                LookTvIntegralManager.getInstance().onDoActionCallBack(response, response2);
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<String> response2) {
                                LookTvIntegralManager.getInstance().onDoActionCallBack(response2, null);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        LookTvIntegralManager.getInstance().onDoActionCallBack(null, null);
                        try {
                            IntegralRecordBean mIntegralRecordBean = new IntegralRecordBean(
                                    NewsApplication.getmUserID(),
                                    PlayerTimerUtils.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"),
                                    true);
                            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "LOOK_TV_INTEGRAL_ERROR_RETRY", new Gson().toJson(mIntegralRecordBean));
                        } catch (Exception e) {
                        }
                        postDelayErrorRetry(10078);
                    }
                });
            }

            @Override
            public void onActionLimitRequest() {
                if (!NewsApplication.isLogin()) {
                    LookTvIntegralManager.getInstance().onActionLimitCallBack(null);
                    return;
                }
                UserUtils.action(10078, NewsApplication.getSessionId(), new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LookTvIntegralManager.getInstance().onActionLimitCallBack(response);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        LookTvIntegralManager.getInstance().onActionLimitCallBack(null);
                    }
                });
            }

            @Override
            public void onClick(View v) {
                ((DialogFragment) ARouter.getInstance().build("/app/integral_ruler_wran_dialogfragment")
                        .withString("title", "每日累计观看20分钟获得50分").navigation())
                        .show(ViewUtils.findAppCompatActivity(v.getContext()).getSupportFragmentManager(), "INTEGRAL_RULER_LOOKTV");
            }

            @Override
            public void onRetryDoAction(View v) {
                retryErrorDoAction(10078);
            }
        });
    }

    /**
     * Sets the user ids before installing the listener, passing true so the tab-operation flags
     * stay unchanged.
     */
    public static void initBlueVideoBridge() {
        setUser_info(true, NewsApplication.getUser_info());
        BlueVideoIntegralManager.getInstance().setBlueVideoIntegralOnModuleListener(new BlueVideoIntegralManager.BlueVideoIntegralOnModuleListener() {
            @Override
            public void onDoActionRequest() {
                if (!NewsApplication.isLogin()) {
                    BlueVideoIntegralManager.getInstance().onDoActionCallBack(null, null);
                }
            }

            @Override
            public void onActionLimitRequest() {
                if (!NewsApplication.isLogin()) {
                    BlueVideoIntegralManager.getInstance().onActionLimitCallBack(null);
                }
            }

            // Shows the rules dialog with the blue-video title text, reusing the same dialog route
            // as the other bridges.
            @Override
            public void onClick(View v) {
                ((DialogFragment) ARouter.getInstance().build("/app/integral_ruler_wran_dialogfragment")
                        .withString("title", "每观看一分钟蓝媒视频获得5分").navigation())
                        .show(ViewUtils.findAppCompatActivity(v.getContext()).getSupportFragmentManager(), "INTEGRAL_RULER_LOOKTV");
            }
        });
    }

    /**
     * Like the live-room bridge, but with action 10079, the broadcast manager and the
     * `BROADCAST_INTEGRAL_ERROR_RETRY` key. User ids are refreshed first, as in
     * `initBlueVideoBridge`.
     */
    public static void iniBroadcastBridge() {
        setUser_info(true, NewsApplication.getUser_info());
        BroadcastIntegralManager.getInstance().setBroadcastIntegralOnModuleListener(new BroadcastIntegralManager.BroadcastIntegralOnModuleListener() {
            @Override
            public void onDoActionRequest() {
                if (!NewsApplication.isLogin()) {
                    BroadcastIntegralManager.getInstance().onDoActionCallBack(null, null);
                    return;
                }
                IntegralAddCallback callback = new IntegralAddCallback(10079);
                UserUtils.doAction(10079, NewsApplication.getUser_info().getSessionId(), null, callback);
                callback.setCallback(new IntegralAddCallback.OnIntegralSuccessCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Clearing this key on success keeps a stale failure record from being
                        // treated as pending.
                        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "BROADCAST_INTEGRAL_ERROR_RETRY", null);
                        UserUtils.action(10079, NewsApplication.getSessionId(),
                                new com.lzy.okgo.callback.StringCallback() {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<String> response2) {
                                        BroadcastIntegralManager.getInstance().onDoActionCallBack(response, response2);
                                    }

                                    @Override
                                    public void onError(com.lzy.okgo.model.Response<String> response2) {
                                        BroadcastIntegralManager.getInstance().onDoActionCallBack(response2, null);
                                    }
                                });
                    }

                    @Override
                    public void onError() {
                        BroadcastIntegralManager.getInstance().onDoActionCallBack(null, null);
                        try {
                            IntegralRecordBean mIntegralRecordBean = new IntegralRecordBean(
                                    NewsApplication.getmUserID(),
                                    PlayerTimerUtils.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"),
                                    true);
                            SharePreferencesUtils.setString(NewsApplication.getAppContext(), "BROADCAST_INTEGRAL_ERROR_RETRY", new Gson().toJson(mIntegralRecordBean));
                        } catch (Exception e) {
                        }
                        postDelayErrorRetry(10079);
                    }
                });
            }

            @Override
            public void onActionLimitRequest() {
                if (!NewsApplication.isLogin()) {
                    BroadcastIntegralManager.getInstance().onActionLimitCallBack(null);
                    return;
                }
                UserUtils.action(10079, NewsApplication.getSessionId(), new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        BroadcastIntegralManager.getInstance().onActionLimitCallBack(response);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        BroadcastIntegralManager.getInstance().onActionLimitCallBack(null);
                    }
                });
            }

            @Override
            public void onClick(View v) {
                ((DialogFragment) ARouter.getInstance().build("/app/integral_ruler_wran_dialogfragment")
                        .withString("title", "每日累计收听20分钟获得50分").navigation())
                        .show(ViewUtils.findAppCompatActivity(v.getContext()).getSupportFragmentManager(), "INTEGRAL_RULER_LOOKTV");
            }

            @Override
            public void onRetryDoAction(View v) {
                retryErrorDoAction(10079);
            }
        });
    }

    /**
     * Posts one retry attempt to the UI thread after 10000 ms; each failed attempt calls back
     * here, giving one attempt every ten seconds.
     */
    private static void postDelayErrorRetry(Integer doActionId) {
        HandlerUtils.runOnUiThreadDelay(
                () -> retryErrorDoAction(doActionId)
                , 10000L);
    }

    /**
     * 重试失败的积分行为请求，成功或达到上限后不再重试
     *
     * @param doActionId 行为id 10080等
     */
    public static void retryErrorDoAction(int doActionId) {
        // Each known id is gated by its manager's `isErrorRetryRequest`; if that returns false,
        // the chain ends here. Any other id, such as a blue-video action, skips the gate and is
        // always sent.
        if (doActionId == 10078) {
            if (!LookTvIntegralManager.getInstance().isErrorRetryRequest()) return;
        } else if (doActionId == 10079) {
            if (!BroadcastIntegralManager.getInstance().isErrorRetryRequest()) return;
        } else if (doActionId == 10080) {
            if (!LiveRoomIntegralManager.getInstance().isErrorRetryRequest())
                return;
        }
        // Repeats the award request with a fresh callback per attempt, so earlier attempts' hooks
        // are not reused.
        IntegralAddCallback callback = new IntegralAddCallback(doActionId);
        UserUtils.doAction(doActionId, NewsApplication.getUser_info().getSessionId(), null, callback);
        callback.setCallback(new IntegralAddCallback.OnIntegralSuccessCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    // The body is parsed into `PlayerIntegralNumBean`. If parsing or `getCode`
                    // throws, the exception is swallowed and control falls through to the clearing
                    // step below, ending the chain.
                    PlayerIntegralNumBean mPlayerIntegralNumBean = new Gson().fromJson(response.body(), PlayerIntegralNumBean.class);
                    // Only code "200" or "35003" counts as terminal; any other code, for example
                    // "500", schedules another attempt and returns without clearing the record.
                    if ("200".equals(mPlayerIntegralNumBean.getCode()) || "35003".equals(mPlayerIntegralNumBean.getCode())) {
                        //成功或次数达到上限 ，要删除缓存，停止所有的延迟重试请求
                    } else {
                        postDelayErrorRetry(doActionId);
                        return;
                    }
                } catch (Exception e) {
                }

                //成功则把错误行为重试删除
                if (doActionId == 10078) {
                    SharePreferencesUtils.setString(NewsApplication.getAppContext(), "LOOK_TV_INTEGRAL_ERROR_RETRY", null);
                } else if (doActionId == 10079) {
                    SharePreferencesUtils.setString(NewsApplication.getAppContext(), "BROADCAST_INTEGRAL_ERROR_RETRY", null);
                } else if (doActionId == 10080) {
                    SharePreferencesUtils.setString(NewsApplication.getAppContext(), "LIVE_ROOM_INTEGRAL_ERROR_RETRY", null);
                }

                // Refreshes the action status after the record is cleared; both outcomes are
                // ignored, and no manager is notified from the retry path.
                UserUtils.action(doActionId, NewsApplication.getSessionId(), new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {

                    }
                });

            }

            // A transport failure always reschedules; only the manager gate at the top can stop a
            // chain of such failures.
            @Override
            public void onError() {
                postDelayErrorRetry(doActionId);
            }
        });
    }
}
