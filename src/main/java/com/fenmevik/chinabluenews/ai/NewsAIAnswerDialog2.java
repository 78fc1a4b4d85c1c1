/*
 * Hosts an AI question-and-answer panel as a dialog fragment: typed or spoken questions go to an
 * embedded answer-list fragment, and a send/stop button pair mirrors whether that fragment is
 * still querying. On first show the answer fragment is created and a new talk entry is added to
 * the shared TimeGroupingManager; going back stops the query, removes that entry and dismisses.
 * Whenever the recommendation row is hidden at show time, a config-gated request through an
 * activity-scoped AiViewModel refills a horizontally scrolling list of recommended news. A speech
 * token is refreshed in key-value storage when its stored expiry has passed.
 */
package com.fenmevik.chinabluenews.ai;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.ai.talk.TimeGroupingManager;
import com.fenmevik.chinabluenews.ai.talk.beans.TalkDataItem;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.StaggeredGridLayoutManagerHorizontal;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.AiRecNewsAdapter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.looktv.BaseCustomDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.EditAiInputDialog;
import com.fenmevik.chinabluenews.oldstruct.view.OnConfirmAndCancelListener;
import com.fenmevik.chinabluenews.utils.KeyBoardUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ActivityAiNewsBinding;
import com.zenbefen.android.chinablue.databinding.NewsAiChatItemContentBinding;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.KVUtils;

public class NewsAIAnswerDialog2 extends BaseCustomDialogFragment {

    /**
     * Passed both to the answer fragment and to the recommendation request, as is mPubId, so both
     * should be set before show() reads them.
     */
    String mTipByUserStr;
    String mPubId;

    /**
     * Created once from the host activity's ViewModelProvider in initAiRelation; its being
     * non-null is what keeps a second observer from being registered.
     */
    AiViewModel mAnswersViewModel;

    public void setTipByUserStr(String pTipByUserStr) {
        mTipByUserStr = pTipByUserStr;
    }

    public void setPubId(String pubId) {
        this.mPubId = pubId;
    }

    ActivityAiNewsBinding mActivityAiNewsBinding;
    private NewsAIAnswerListFragment mAiFragment;

    OnConfirmAndCancelListener mListener;
    EditAiInputDialog mEditAiDialog;

    /**
     * Pending question text; doQuery sends it only when non-empty and then clears it, so each text
     * is sent once.
     */
    private String mContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivityAiNewsBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), container, false);
        mActivityAiNewsBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        View rootView = mActivityAiNewsBinding.getRoot();
        Utils.setGrayModel(rootView);
        rootView.setVisibility(View.GONE);

        // Checked at each view creation; the refresh request is asynchronous and does not hold up
        // inflation.
        checkNuiToken();

        //设置出场的动画。
        setInOutAnimation(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ARouter.getInstance().inject(NewsAIAnswerDialog2.this);

        initView();

        // Created after initView, which works because the editQuery listener reads mEditAiDialog
        // only when clicked.
        mEditAiDialog = new EditAiInputDialog(getActivity(), R.style.CustomDialogNew, false);
        //点击发送按钮的监听。
        mEditAiDialog.setSendListener(mContent -> {
            // Sending from the input dialog reuses the doQuery click path, so typed text goes
            // through the same send, stop-button and keyboard steps.
            this.mContent = mContent;
            mActivityAiNewsBinding.doQuery.performClick();
        });
    }

    private void initView() {
        //需要输入信息的时候。
        mActivityAiNewsBinding.editQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditAiDialog.setNeedLoginCheck(false);
                mEditAiDialog.show();
                mEditAiDialog.getEtContent().requestFocus();
                // The keyboard request is delayed 100 ms, giving the dialog time to show and its
                // field to take focus first.
                mEditAiDialog.getEtContent().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(mEditAiDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
                    }
                }, 100);
            }
        });

        mActivityAiNewsBinding.mvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mActivityAiNewsBinding.doQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or null text does nothing; otherwise the query starts, the button swaps to
                // stop, and mContent is cleared so a repeated click cannot resend it.
                if (!TextUtils.isEmpty(mContent)) {
                    mAiFragment.requestData(mContent, false);
                    showStopQuery(true);
                    KeyBoardUtils.closeKeyboard(getActivity());
                    mContent = null;
                }
            }
        });

        mActivityAiNewsBinding.stopQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the fragment's request and puts the send button back in place of stop.
                mAiFragment.stopRequestData();
                showStopQuery(false);
            }
        });

        mActivityAiNewsBinding.useKeyAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles between voice mode, with press-to-talk shown and the text field hidden,
                // and text mode; entering voice mode also closes the keyboard.
                if (mActivityAiNewsBinding.pressToAudio.getVisibility() == View.VISIBLE) {
                    mActivityAiNewsBinding.pressToAudio.setVisibility(View.GONE);
                    mActivityAiNewsBinding.editQuery.setVisibility(View.VISIBLE);
                    mActivityAiNewsBinding.useKeyAudio.setImageResource(R.mipmap.ic_use_audio);
                } else {
                    mActivityAiNewsBinding.pressToAudio.setVisibility(View.VISIBLE);
                    mActivityAiNewsBinding.editQuery.setVisibility(View.GONE);
                    mActivityAiNewsBinding.useKeyAudio.setImageResource(R.mipmap.ic_use_keyboard);
                    KeyBoardUtils.closeKeyboard(getActivity());
                }
            }
        });

        // An empty listener makes the background clickable, so taps on it are consumed here
        // instead of reaching views behind the panel.
        mActivityAiNewsBinding.bgrootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不响应。
            }
        });

        mActivityAiNewsBinding.pressToAudio.setContainer(mActivityAiNewsBinding.aiLongRecord);
        mActivityAiNewsBinding.pressToAudio.setOnVoiceListener(new AILongRecordTextView.OnVoiceListener() {
            @Override
            public void start() {
                // Starting to record stops any running request, so the new spoken question takes
                // over from it.
                mAiFragment.stopRequestData();
                mActivityAiNewsBinding.pressToAudio.setText("松开发送");

            }

            @Override
            public void cancel() {
                mActivityAiNewsBinding.pressToAudio.setText("按住说话");

            }

            @Override
            public void end(String resultStr) {
                // 结束了所有事件处理
                mActivityAiNewsBinding.pressToAudio.setText("按住说话");

                // Only a non-empty recognition result is sent to the answer fragment.
                if (!TextUtils.isEmpty(resultStr)) {
                    mAiFragment.requestData(resultStr, false);
                }

            }
        });
    }


    // 关联事件部分的逻辑。
    private void initAiRelation() {

        //设置关联事件的信息。
        AppCompatActivity activity = ViewUtils.findAppCompatActivity(this.getContext());
        // Without a hosting AppCompatActivity there is no owner for the ViewModel, so nothing is
        // shown or requested.
        if (activity == null) return;

        {
            try {
                // Recommendations appear only when enabled and an agent id is set; a disabled
                // flag, an empty id, or any exception while reading the config hides both the row
                // and its tip and returns.
                if (ConfigBeanManager.getInstance().getAppConfig().getData().getEnableNewsRecommendation()) {
                    String agentId = ConfigBeanManager.getInstance().getAppConfig().getData().getNewsRecAIAgentAppId();
                    if (TextUtils.isEmpty(agentId)) {
                        mActivityAiNewsBinding.relationItemRoot.setVisibility(View.GONE);
                        mActivityAiNewsBinding.relationItemRootTip.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    mActivityAiNewsBinding.relationItemRoot.setVisibility(View.GONE);
                    mActivityAiNewsBinding.relationItemRootTip.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                mActivityAiNewsBinding.relationItemRoot.setVisibility(View.GONE);
                mActivityAiNewsBinding.relationItemRootTip.setVisibility(View.GONE);
                return;

            }


        }

        // The observer is registered once, on the activity, so calling this again from each show()
        // only issues a new request.
        if (mAnswersViewModel == null) {
            mAnswersViewModel = new ViewModelProvider(activity).get(AiViewModel.class);
            mAnswersViewModel.getAiRecData().observe(activity, new Observer<CommAIAnswerData>() {

                @Override
                public void onChanged(CommAIAnswerData pCommAIAnswerData) {

                    try {
                        //如果数据拿不到或activity已经销毁则不显示。
                        if (pCommAIAnswerData.getCode() == 0 && !activity.isDestroyed()) {

                            String messgae = pCommAIAnswerData.getMessage();
                            String ids = pCommAIAnswerData.getServiceIds();
                            Log.d("NewsRec", "onChanged: " + messgae);
                            if (!TextUtils.isEmpty(messgae)) {

                                // The message is JSON whose data object is keyed by id, and
                                // serviceIds lists those ids comma-separated in display order. For
                                // example, ids "a,b" with data holding only "a" yields a one-item
                                // list, since a missing key gives null and is skipped.
                                JSONObject jsonAbout1 = JSON.parseObject(messgae);
                                JSONObject data2 = jsonAbout1.getJSONObject("data");

                                String[] idsArray = ids.split(",");
                                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> listData2 = new ArrayList<>(idsArray.length);
                                for (String dataId : idsArray) {
                                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean nodeListBean =
                                            data2.getObject(dataId, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.class);
                                    //getObject可能返回null，需要判断。
                                    if (nodeListBean != null) {
                                        listData2.add(nodeListBean);
                                    }
                                }
                                // With no items the row keeps its current visibility; the tip is
                                // hidden below either way.
                                if (listData2.size() > 0) {

                                    // 单行横向排列（方向参数0）。
                                    StaggeredGridLayoutManagerHorizontal linearLayoutManagerHorizontal = new StaggeredGridLayoutManagerHorizontal(1, 0);
                                    mActivityAiNewsBinding.serviceList.setLayoutManager(linearLayoutManagerHorizontal);

                                    AiRecNewsAdapter aiRecNewsAdapter = new AiRecNewsAdapter(mActivityAiNewsBinding.serviceList.getContext(), listData2, "");
                                    // Opening a recommended item stops the answer fragment's
                                    // playback first.
                                    aiRecNewsAdapter.setOnItemClick((View v) -> {
                                        if (mAiFragment != null) {
                                            mAiFragment.stopPlay();
                                        }
                                    });

                                    // Auto-polling is configured and the adapter attached before
                                    // start() begins the scrolling.
                                    mActivityAiNewsBinding.serviceList.setTimeAutoPoll(28);
                                    mActivityAiNewsBinding.serviceList.setAdapter(aiRecNewsAdapter);
                                    mActivityAiNewsBinding.relationItemRoot.setVisibility(View.VISIBLE);

                                    mActivityAiNewsBinding.serviceList.start();


                                }
                            }
                        }


                    } catch (Exception e) {

                        // Any failure here, including a null payload or malformed JSON, hides the
                        // row.
                        e.printStackTrace();
                        mActivityAiNewsBinding.relationItemRoot.setVisibility(View.GONE);

                    }
                    // Runs after both success and failure, so the waiting tip never stays up once
                    // a response arrives.
                    mActivityAiNewsBinding.relationItemRootTip.setVisibility(View.GONE);
                }
            });

        }


        try {
            //先显示提示，等待推荐数据返回。
            mActivityAiNewsBinding.relationItemRoot.setVisibility(View.GONE);
            mActivityAiNewsBinding.relationItemRootTip.setVisibility(View.VISIBLE);

            // Sends the same agent id checked above plus the user text and pub id; a failure here
            // is swallowed, leaving the tip visible.
            mAnswersViewModel.requestAiRecData(ConfigBeanManager.getInstance().getAppConfig().getData().getNewsRecAIAgentAppId(), mTipByUserStr, mPubId);
        } catch (Exception e) {

        }

    }


    /**
     * Builds a clickable chat row for a news item: its title is shown, and a tap stops playback
     * and then opens the item. If binding fails, the bare inflated view is returned with no text
     * or click handler.
     */
    private View setUpItemContentView(AppCompatActivity pActivity, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean pNewsSurveyOption) {
        View ansView = LayoutInflater.from(pActivity).inflate(R.layout.news_ai_chat_item_content, null);
        NewsAiChatItemContentBinding tempBinding = DataBindingUtil.bind(ansView);
        if (tempBinding != null) {
            tempBinding.textInvest.setText(pNewsSurveyOption.getTitle());
            tempBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAiFragment != null) {
                        mAiFragment.stopPlay();
                    }
                    StartNewsActivityUtils.StartNewsActivity(pActivity, pNewsSurveyOption);
                }
            });
        }
        return ansView;
    }

    private void checkNuiToken() {
        String expireTimeStr = KVUtils.get().getString("ALI_AUDIO_TOKEN_EXPIRETIME");
        // 过期时间以秒为单位保存。
        if (TextUtils.isEmpty(expireTimeStr) || Long.valueOf(expireTimeStr) * 1000L < System.currentTimeMillis()) {
            CztvHttpRequest.getNlsAccessToken(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // Reads data.expireTime and data.token and stores both; any parse error is
                        // swallowed, leaving the old values so the next view creation checks
                        // again.
                        JSONObject tokenJsonData = JSON.parseObject(response.body()).getJSONObject("data");
                        String expireTime = tokenJsonData.getString("expireTime");
                        String token = tokenJsonData.getString("token");
                        KVUtils.get().putString("ALI_AUDIO_TOKEN_EXPIRETIME", expireTime);
                        KVUtils.get().putString("ALI_AUDIO_TOKEN", token);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }


    private void setTabView() {

        // Builds the answer fragment through the router with the user text and pub id as extras;
        // show() calls this only while mAiFragment is null.
        mAiFragment = (NewsAIAnswerListFragment) ARouter.getInstance().build("/mine/cztv/news_ai_answer_list_fragment")
                .withString("key_str1", mTipByUserStr)
                .withString("pub_id", mPubId)
                .navigation(getActivity());
        ArrayList mFrgments = new ArrayList<>();
        mFrgments.add(mAiFragment);

        // commitNowAllowingStateLoss avoids an exception if the host's state has already been saved,
        // and gives the fragment its view before addNewTalk() below.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.vp_home_pager1, mAiFragment, "df")
                .commitNowAllowingStateLoss();

        //添加日志的。
        loadLogs();

        //设置回调接口的实现类。
        mAiFragment.setCallbackListener(new NewsAIAnswerListFragment.IEditText() {

            @Override
            public void doEdit(CharSequence pFinalContent) {
                /*
                 *  当从语音界面回到文字输入界面时候，要把当前界面的语音去掉，回到文字界面。
                 * */
                if (mActivityAiNewsBinding.pressToAudio.getVisibility() == View.VISIBLE) {
                    mActivityAiNewsBinding.pressToAudio.setVisibility(View.GONE);
                    mActivityAiNewsBinding.editQuery.setVisibility(View.VISIBLE);
                    mActivityAiNewsBinding.useKeyAudio.setImageResource(R.mipmap.ic_use_audio);
                }
            }

            @Override
            public void doPlayVoiceEnd() {
                // Voice-end, query-start and query-end all resync the buttons from isQuerying(),
                // while a repeated answer forces the stop button on.
                showStopQuery(mAiFragment.isQuerying());
            }

            @Override
            public void doQueryEnd() {
                showStopQuery(mAiFragment.isQuerying());
            }

            @Override
            public void doQueryStart() {
                showStopQuery(mAiFragment.isQuerying());
            }

            @Override
            public void doRepeatAiAnswer() {
                showStopQuery(true);
            }
        });


        // Hands the play toggle and the stop button to the fragment so it can drive them from its
        // side.
        mAiFragment.setPlayController(mActivityAiNewsBinding.aiPlayornot, mActivityAiNewsBinding.stopQuery);


    }

    /*
     * 是不是显示停止查询的按钮。
     * */
    private void showStopQuery(Boolean showStop) {

        // true shows stop and hides send, and false does the reverse, so exactly one of the two
        // buttons is visible.
        if (showStop) {
            mActivityAiNewsBinding.stopQuery.setVisibility(View.VISIBLE);
            mActivityAiNewsBinding.doQuery.setVisibility(View.GONE);
        } else {
            mActivityAiNewsBinding.stopQuery.setVisibility(View.GONE);
            mActivityAiNewsBinding.doQuery.setVisibility(View.VISIBLE);
        }
    }


    private void loadLogs() {
        //初次添加日志。
        TalkDataItem tempData = new TalkDataItem(UUID.randomUUID().toString());
        // A fresh talk item with a random id goes into the shared manager before the fragment is
        // told a new talk began; onBackPressed later removes the current talk data again.
        TimeGroupingManager.getInstance().addTempItem(tempData);
        mAiFragment.addNewTalk();
    }

    private void onBackPressed() {
        // Stops the query first, then drops the current talk from the shared manager, then
        // dismisses, which also notifies the listener.
        mAiFragment.stopRequestData();
        TimeGroupingManager.getInstance().removeCurTalkData();
        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // When a listener is set it hears onCancel(null) on each dismiss; the host window's
        // keep-screen-on flag is cleared only while the fragment still has an activity.
        if (mListener != null) {
            mListener.onCancel(null);
        }
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void show() {
        // When a listener is set it hears OnConfirm(null) on each show. This method reads the
        // binding, so the view must already exist when it runs.
        super.show();
        if (mListener != null) {
            mListener.OnConfirm(null);
        }
        if (mAiFragment == null) {
            setTabView();
        }

        //推荐区域未显示时重新加载推荐数据。
        if (mActivityAiNewsBinding.relationItemRoot.getVisibility() == View.GONE) {
            initAiRelation();
        }
    }

    public void sendMessage(String content) {
        // Waits 200 ms, then puts the text into mContent and clicks doQuery, so outside callers
        // use the normal send path; any error in that step is swallowed.
        mActivityAiNewsBinding.doQuery
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mContent = content;
                            mActivityAiNewsBinding.doQuery.performClick();
                        } catch (Exception e) {
                        }

                    }
                }, 200);

    }

    public void setOnCallBack(OnConfirmAndCancelListener listener) {
        mListener = listener;
    }
}
