/*
 * Runs a single-player quiz screen. A scale-in animation is followed by a start button, and a tap
 * on it fetches a question set and mounts the competition fragment. The screen also loads config
 * data that supplies the background image and the rules text. A main-looper handler checks
 * connectivity every second and ends the session after five failed checks in a row. Back presses,
 * leaving the app (onStop, then onResume) and fetch failures all lead to confirm or end dialogs.
 * Those dialogs either submit the current answers or close the screen.
 */
package com.fenmevik.chinabluenews.answers.single;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.binioter.guideview.DimenUtil;
import com.fenmevik.chinabluenews.answers.RulesDialogFragment;
import com.fenmevik.chinabluenews.answers.data.AnswersDataManager;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;
import com.fenmevik.chinabluenews.answers.data.AnswersViewModel;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.txapplet.CustomTxBridgeNews;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.KVUtils;
import top.onecity.lxh.baselibrary.utils.NetworkUtils;

/**
 * Reached through the route path, which supplies the Autowired extras below; ARouter.inject fills
 * those extras in onCreate.
 */
@Route(path = "/news/answers_single_activity")
public class AnswersSingleActivity extends BaseActivity {

    /**
     * The only message code the handler acts on; onDestroy uses it to cancel pending polls.
     */
    private static final int MESSAGE_NET = 0;
    @BindView(R.id.ic_bg_logo)
    ImageView bgImg;

    @BindView(R.id.ic_center_countTime)
    TextView countTimeTxt;

    @BindView(R.id.ic_center_imgId)
    ImageView centerImg;

    @BindView(R.id.ic_center_buttonId)
    View centerButton;

    @BindView(R.id.ic_center_loading)
    ProgressBar progressBar;

    @Autowired(name = "activity_id")
    String activityId;

    @Autowired(name = "type")
    String aqTypeId;

    @Autowired(name = "id")
    String answerId;

    /**
     * Points are needed only when this extra is exactly "1"; null or any other value counts as
     * false.
     */
    @Autowired(name = "key_str1")
    String mNeedPoints;

    @Autowired(name = "source")
    String source;

    /**
     * Set only when a non-null question-set result arrives. Its presence is what lets onStop flag
     * a session, and the loading observer uses it to tell success from failure.
     */
    AnswersEntity mAnswersEntity;
    /**
     * The config result, possibly null; the rules tap requires its data and qaType to be present.
     */
    AnswersEntity mAnswersConfigEntity;
    SingleCompetitionFragment mSingleCompetitionFragment;

    private boolean mOnStop;
    private AlertDialog mEndAnswerDialog;
    private RulesDialogFragment mRulesDialog;
    private AlertDialog mBackDialog;
    /**
     * Counts consecutive failed connectivity checks and is reset on any successful check.
     */
    int recordNetLoseCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the screen stays on for the whole quiz.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answers_single);
        // Injection must come before the extras are read, and ButterKnife.bind must come before
        // the animation touches centerImg.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        FinalStatusBarUtil.setDarkMode(this);
        // Starts the one-second network polling loop right away.
        handler.sendEmptyMessage(MESSAGE_NET);
        AnswersDataManager.getInstance().setNeedPoints("1".equals(mNeedPoints));
        AnswersDataManager.getInstance().getData().setSource(source);
        startChallengeAnswersAnimation();
        requestQaConfigData();
    }

    private void requestQaConfigData() {
        ViewModelProvider provider = new ViewModelProvider(this);
        AnswersViewModel model = provider.get(AnswersViewModel.class);

        // Stores the result even when it is null. The cover image loads only when status is "0"
        // and data and qaType exist, with purple_bg as the fallback drawable.
        model.getAnswersConfigData().observe(this, mAnswersConfigEntity -> {
            this.mAnswersConfigEntity = mAnswersConfigEntity;
            if (mAnswersConfigEntity != null) {
                if (mAnswersConfigEntity.getData() != null && mAnswersConfigEntity.getData().getQaType() != null) {
                    if (TextUtils.equals("0", mAnswersConfigEntity.getStatus())) {
                        GlideUtil.loadImageForError(AnswersSingleActivity.this,
                                mAnswersConfigEntity.getData().getQaType().getAndroidCoverPic(),
                                bgImg, R.drawable.purple_bg);
                    }
                }
            }
        });

        // The observer is registered first, so that the fetch result is caught.
        model.getQaConfigData(aqTypeId, answerId);
    }

    private void startChallengeAnswersAnimation() {

        AnimatorSet animatorSet = new AnimatorSet();
        // Shrinks centerImg from 2.4x to normal size on both axes at a constant rate.
        animatorSet.playTogether(ObjectAnimator.ofFloat(centerImg, View.SCALE_X, 2.4f, 1.0f),
                ObjectAnimator.ofFloat(centerImg, View.SCALE_Y, 2.4f, 1.0f));
        animatorSet.setInterpolator(new LinearInterpolator());
        centerImg.setVisibility(View.VISIBLE);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reveals the start button 300 ms after the animation ends. The destroyed check is
                // repeated inside the delayed task because the activity can be destroyed while the
                // delay is pending.
                if (centerButton != null) {
                    if (!isDestroyed())
                        centerButton.postDelayed(() -> {
                            if (centerButton != null) {
                                if (!isDestroyed())
                                    centerButton.setVisibility(View.VISIBLE);
                            }
                        },300);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    /**
     * Shows a single-button, non-cancelable dialog with the given message; its remaining button
     * dismisses the dialog and finishes the activity. The first callback is empty, and the left
     * button is hidden.
     */
    private void showEndAnswerDialog(String message) {
        progressBar.setVisibility(View.GONE);
        mEndAnswerDialog = CommonDialogUtil.init(false, this, v -> {

        }, v -> {
            if (mEndAnswerDialog != null) {
                mEndAnswerDialog.dismiss();
            }
            finish();
        }, getLayoutInflater().inflate(R.layout.dialog_open_other_app, null));

        TextView message2Txt = mEndAnswerDialog.findViewById(R.id.setting_message);
        TextView leftBtn = mEndAnswerDialog.findViewById(R.id.setting_left);
        leftBtn.setVisibility(View.GONE);
        message2Txt.setPadding(0, DimenUtil.dp2px(this, 12), 0, DimenUtil.dp2px(this, 12));
        ((TextView) mEndAnswerDialog.findViewById(R.id.setting_right)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView) mEndAnswerDialog.findViewById(R.id.setting_right)).setText("确定");
        mEndAnswerDialog.findViewById(R.id.line).setVisibility(View.GONE);
        message2Txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        message2Txt.setText(message);
        mEndAnswerDialog.setCancelable(false);
    }

    @OnClick({R.id.iv_right, R.id.ic_center_buttonId, R.id.go_back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.go_back_btn:
                backClicked();
                break;
            case R.id.ic_center_buttonId://开始答题
                requestAnswerData();
                break;
            case R.id.iv_right://规则
                // A rules tap before the config has loaded does nothing. The dialog is built once
                // and keeps the first rule text it was given.
                if (mAnswersConfigEntity != null && mAnswersConfigEntity.getData() != null
                        && mAnswersConfigEntity.getData().getQaType() != null) {
                    if (mRulesDialog == null) {
                        mRulesDialog = RulesDialogFragment.getInstance();
                        mRulesDialog.setOnDiss(v1 -> {
                            if (mRulesDialog != null) {
                                mRulesDialog.dismiss();
                            }
                        });
                        mRulesDialog.setRuleContent(mAnswersConfigEntity.getData().getQaType().getDetail());
                    }

                    // Shows the rules dialog through the fragment manager only if no fragment with
                    // that tag is attached; otherwise it re-shows the dialog the fragment already
                    // has.
                    if (getSupportFragmentManager().findFragmentByTag("mRulesFragment") == null) {
                        mRulesDialog.show(getSupportFragmentManager(), "mRulesFragment");
                    } else if (mRulesDialog.getDialog() != null) {
                        mRulesDialog.getDialog().show();
                    }
                }
                break;
        }
    }

    private void requestAnswerData() {
        ViewModelProvider provider = new ViewModelProvider(this);
        AnswersViewModel model = provider.get(AnswersViewModel.class);
        // Old observers are removed before new ones are added, so repeated start taps do not stack
        // callbacks.
        model.getAnswersSingleData().removeObservers(this);
        model.getAnswersSingleData().observe(this, mAnswersEntity -> {
            if (mAnswersEntity != null) {
                this.mAnswersEntity = mAnswersEntity;
                if ("0".equals(mAnswersEntity.getStatus())) {
                    progressBar.setVisibility(View.GONE);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    // Reuses a fragment already held, or one restored under the tag; a new one is
                    // built through ARouter only if neither exists.
                    if (mSingleCompetitionFragment == null)
                        mSingleCompetitionFragment = (SingleCompetitionFragment) supportFragmentManager.findFragmentByTag("SINGLE_COMPETITION");

                    if (mSingleCompetitionFragment == null) {
                        mSingleCompetitionFragment = (SingleCompetitionFragment) ARouter.getInstance().build("/news/single_competiton_fragment").navigation();
                    }
                    // commitAllowingStateLoss lets the swap happen even after state has been
                    // saved, instead of throwing.
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_lay, mSingleCompetitionFragment, "SINGLE_COMPETITION")
                            .commitAllowingStateLoss();
                } else {
                    showEndAnswerDialog(mAnswersEntity.getMsg());
                }
            } else {
                showEndAnswerDialog("发起失败,即将退出答题");
            }


        });
        model.getLoadingLiveData().removeObservers(this);
        // When loading ends with no question-set result ever received, the start is treated as
        // failed.
        model.getLoadingLiveData().observe(this, loading -> {
            if (loading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                if (mAnswersEntity == null) {
                    showEndAnswerDialog("发起失败,即将退出答题");
                }
            }
        });

        model.getSingleData(aqTypeId, activityId, answerId, source);
    }


    private void backClicked() {
        // Moves focus to centerImg so that the keyboard can be hidden against its window token.
        centerImg.setFocusableInTouchMode(true);
        centerImg.setFocusable(true);
        centerImg.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(centerImg.getWindowToken(), 0);//强制隐藏键盘
        if (mBackDialog == null) {
            // The first callback submits and closes. Nothing is submitted unless the fragment is
            // attached, and the activity finishes either way.
            mBackDialog = CommonDialogUtil.init(false, this, v -> {
                if (mSingleCompetitionFragment != null && mSingleCompetitionFragment.isAdded()) {
                    boolean isChallengeSingleFull = false;
                    if (mAnswersEntity != null
                            && mAnswersEntity.getData() != null
                            && mAnswersEntity.getData().getQaType() != null) {
                        // Full marks on a type-1, time-type-1 challenge; for example, with a
                        // highest score of 100, a mark of 100 gives true and a mark of 99 gives
                        // false.
                        isChallengeSingleFull = mAnswersEntity.getData().getQaType().getType() == 1
                                && mAnswersEntity.getData().getQaType().getTimeType() == 1
                                && mSingleCompetitionFragment.userCurrentMark >=
                                mAnswersEntity.getData().getQaType().getHighestScore();
                    }

                    // Submits with "0" when the competition has ended, the result panel is
                    // showing, or the score is full; otherwise it submits with "1".
                    if (mSingleCompetitionFragment.endAnswerCompetion() ||
                            (mSingleCompetitionFragment.resultItem != null && mSingleCompetitionFragment.resultItem.getVisibility() == View.VISIBLE) ||
                            isChallengeSingleFull) {
                        AnswersDataManager.getInstance()
                                .requestAnswerSubmit2(isChallengeSingleFull, "0", null);
                    } else {
                        AnswersDataManager.getInstance().requestAnswerSubmit2(false, "1", null);//退出弹框
                    }

                }
                mBackDialog.dismiss();
                finish();
            }, v -> {
                // The second callback only closes the dialog, so the quiz continues.
                mBackDialog.dismiss();
            }, getLayoutInflater().inflate(R.layout.dialog_open_other_app, null));

            TextView message2Txt = mBackDialog.findViewById(R.id.setting_message);
            TextView leftBtn = mBackDialog.findViewById(R.id.setting_left);
            leftBtn.setText("退出");
            message2Txt.setPadding(0, DimenUtil.dp2px(this, 12), 0, DimenUtil.dp2px(this, 12));
            TextView rightBtn = mBackDialog.findViewById(R.id.setting_right);
            rightBtn.setText("继续");
            mBackDialog.findViewById(R.id.line).setVisibility(View.GONE);
            message2Txt.setText("是否退出对战答题");
            mBackDialog.setCancelable(false);
        } else {
            // Later back presses reuse the dialog built the first time.
            mBackDialog.show();
        }
    }

    @Override
    public void initSwipeBackFinish() {
    }

    @Override
    public void onBackPressed() {
        // An open rules dialog takes priority; otherwise the exit confirmation is used whenever
        // the layout has a back button.
        if (mRulesDialog != null && mRulesDialog.isVisible()) {
            mRulesDialog.dismiss();
        } else {
            if (findViewById(R.id.go_back_btn) != null) {
                backClicked();
            }else{
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Flags a stop only after a question set has loaded, so leaving the app during the intro
        // does not end anything.
        if (mAnswersEntity != null) {
            mOnStop = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back after a stop ends the challenge. A running competition is stopped first, and
        // then the end dialog is shown.
        if (mOnStop) {
            mOnStop = false;
            if (mSingleCompetitionFragment != null) {
                if (!mSingleCompetitionFragment.endAnswerCompetion()) {
                    mSingleCompetitionFragment.stopCompetion();
                    showEndAnswerDialog("您已退出答题挑战");
                }
            } else {
                showEndAnswerDialog("您已退出答题挑战");
            }

        }
    }

    /**
     * Each poll reschedules itself one second later. Five failed checks in a row (about five
     * seconds offline) stop the loop for good without rescheduling.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_NET) {
                // Stops polling once the activity is destroyed, in case a message was already
                // queued.
                if (isDestroyed()) return;
                Message messageNew = obtainMessage(MESSAGE_NET);
                if (!NetworkUtils.isConnected(AnswersSingleActivity.this)) {

                    recordNetLoseCount++;
                    if (recordNetLoseCount >= 5) {
                        // Before the fragment exists, a dialog is shown only if a question set had
                        // loaded; once the fragment exists, its warning is shown only while its
                        // result panel is hidden.
                        if (mSingleCompetitionFragment == null) {
                            if (mAnswersEntity != null) {
                                showEndAnswerDialog("网络连接失败，即将退出答题");
                            }
                        } else if (mSingleCompetitionFragment.resultItem.getVisibility() != View.VISIBLE) {
                            mSingleCompetitionFragment.showWornDialog("网络连接失败，即将退出答题");
                        }
                        return;
                    }
                    sendMessageDelayed(messageNew, 1000);
                } else {
                    recordNetLoseCount = 0;
                    sendMessageDelayed(messageNew, 1000);
                }
            }
        }
    };

    @Override
    public void finish() {
        // Closes the rules dialog before every finish path.
        if (mRulesDialog != null && mRulesDialog.isVisible()) {
            mRulesDialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending poll before teardown.
        if (handler != null) {
            handler.removeMessages(MESSAGE_NET);
        }
        super.onDestroy();
        // When the stored flag is set, it hands control back to the mini program after this screen
        // closes.
        boolean isFromMiniProgram = KVUtils.get().getBoolean("from_mini_program", false);
        if (isFromMiniProgram) {
            CustomTxBridgeNews.startMiniProgram(this);
        }
    }


}
