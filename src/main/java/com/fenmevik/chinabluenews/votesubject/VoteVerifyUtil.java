package com.fenmevik.chinabluenews.votesubject;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.votesubject.bean.MultipleVoteBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ToastUtils;

import java.util.HashMap;

/**
 * Casting votes: vote/voteSingle post the chosen options (option id -> number of votes) to the
 * topic's vote address; the answer goes to the listener set right after. A topic with the captcha
 * on (enableYiDun "1") first asks the listener to verify; showVerifyDialog(Single) then shows the
 * captcha and, once it is passed, votes again with its ticket.
 */
public class VoteVerifyUtil {

    private static final VoteVerifyUtil INSTANCE = new VoteVerifyUtil();

    private VoteVerifyListener mListener;
    private String mVoteUrl;
    private String mFatherChannelId;

    public static VoteVerifyUtil getInstance() {
        return INSTANCE;
    }

    public VoteVerifyUtil voteSingle(AppCompatActivity activity, String voteUrl, String fatherChannelId, String channelId,
                                     String itemId, String enableYiDun, String randStr, String ticket) {
        HashMap<String, Integer> items = new HashMap<>();
        items.put(itemId, 1);
        return vote(activity, voteUrl, fatherChannelId, channelId, items, enableYiDun, randStr, ticket);
    }

    public VoteVerifyUtil vote(AppCompatActivity activity, String voteUrl, String fatherChannelId, String channelId,
                               HashMap<String, Integer> items, String enableYiDun, String randStr, String ticket) {
        mVoteUrl = voteUrl;
        mFatherChannelId = fatherChannelId;
        if ("1".equals(enableYiDun) && TextUtils.isEmpty(ticket)) {
            activity.getWindow().getDecorView().post(() -> {
                if (mListener != null) {
                    mListener.onVerify(voteUrl, null, items);
                }
            });
            return this;
        }
        String url = voteUrl == null || voteUrl.startsWith("http") ? voteUrl : CztvHttpRequest.SEVER + "/portal" + voteUrl;
        OkGo.<String>post(url)
                .params("fatherChannelId", fatherChannelId)
                .params("channelId", channelId)
                .params("items", JSON.toJSONString(items))
                .params("randstr", randStr)
                .params("ticket", ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MultipleVoteBean bean = null;
                        try {
                            bean = JSON.parseObject(response.body(), MultipleVoteBean.class);
                        } catch (Exception ignored) {
                        }
                        if (mListener == null) {
                            return;
                        }
                        if (bean == null) {
                            mListener.onError("投票失败，请稍后再试");
                        } else {
                            mListener.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mListener != null) {
                            mListener.onError("网络不给力，请稍后再试");
                        }
                    }
                });
        return this;
    }

    public void setOnVoteVerifyListener(VoteVerifyListener listener) {
        mListener = listener;
    }

    /**
     * The captcha for a vote of several options; passing it votes again for them.
     */
    public void showVerifyDialog(AppCompatActivity activity, String randStr, String ticket, String channelId, HashMap<String, Integer> items) {
        CustomTCaptchaDialog dialog = (CustomTCaptchaDialog) ARouter.getInstance().build("/news/tencent_captcha_dialogfragment").withInt("type", 1).navigation();
        dialog.setOnTCaptchaDataListener((ret, newTicket, newRandStr) -> {
            if (ret == 0) {
                vote(activity, mVoteUrl, mFatherChannelId, channelId, items, "1", newRandStr, newTicket);
            } else if (mListener != null) {
                mListener.onCancel();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "vote_captcha");
    }

    /**
     * The captcha for a vote of one option (url: the vote address the verify request came with).
     */
    public void showVerifyDialogSingle(AppCompatActivity activity, String url, String fatherChannelId, String channelId, String itemId) {
        if (!TextUtils.isEmpty(url) && url.contains("/")) {
            mVoteUrl = url;
        }
        mFatherChannelId = fatherChannelId;
        HashMap<String, Integer> items = new HashMap<>();
        items.put(itemId, 1);
        showVerifyDialog(activity, null, null, channelId, items);
    }

    public void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastUtils.show(message, context);
        }
    }

    public interface VoteVerifyListener {
        void onSuccess(MultipleVoteBean multipleVoteBean);

        void onError(String errorMsg);

        /**
         * The captcha must be passed first (url: the vote address, body: unused here, items: the
         * options of the vote).
         */
        void onVerify(String url, String body, HashMap<String, Integer> items);

        /**
         * The captcha was closed without being passed.
         */
        default void onCancel() {
        }
    }
}
