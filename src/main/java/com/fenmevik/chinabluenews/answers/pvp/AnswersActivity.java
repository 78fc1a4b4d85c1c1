/*
 * Runs one head-to-head quiz round: once the match data arrives it plays an entry animation,
 * counts down a waiting period and then shows the questions in a CompetitionFragment. A
 * main-thread Handler checks connectivity every second and shows an exit notice after five failed
 * checks in a row. The rules dialog and the exit confirmation share the waiting timer mTimer,
 * which is paused while either is open and resumed when it closes. Going to the background sets
 * mOnStop, and the next onResume may end the round depending on the fragment's state. Leaving
 * through the exit confirmation works out a win or a loss and submits it before finishing.
 */
package com.fenmevik.chinabluenews.answers.pvp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.binioter.guideview.DimenUtil;
import com.fenmevik.chinabluenews.answers.RulesDialogFragment;
import com.fenmevik.chinabluenews.answers.data.AnswersDataManager;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;
import com.fenmevik.chinabluenews.answers.data.AnswersViewModel;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.txapplet.CustomTxBridgeNews;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.countdowntimer.CountDownTimerSupport;
import com.fenmevik.chinabluenews.ui.countdowntimer.OnCountDownTimerListener;
import com.fenmevik.loadimage.image.GlideUtil;
import com.hjq.toast.ToastUtils;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.KVUtils;
import top.onecity.lxh.baselibrary.utils.NetworkUtils;

/**
 * 对战答题
 *
 *
 */
public class AnswersActivity extends BaseActivity {

    @BindView(R.id.ic_center_load)
    ImageView mCenterLoading;
    @BindView(R.id.answer_root)
    RelativeLayout mAnswerRoot;
    @BindView(R.id.ic_bg_logo)
    ImageView mBgLogo;
    @BindView(R.id.ic_center_thumder)
    ImageView mCenterThumder;
    @BindView(R.id.ic_center_loading)
    ProgressBar mCenterLoadingProgress;
    @BindView(R.id.right_man)
    ImageView mRightMan;
    @BindView(R.id.left_man)
    ImageView mLeftMan;
    @BindView(R.id.ic_center_countTime)
    TextView mCenterCountTime;
    @BindView(R.id.iv_right)
    TextView mRules;
    @BindView(R.id.bg_battle_left)
    FrameLayout mBattleLeftBg;
    @BindView(R.id.bg_battle_right)
    FrameLayout mBattleRightBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake for the whole match; the flag applies to this window only.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answers);
        // ARouter fills the @Autowired fields here, so mNeedPoints and source are set by the time
        // they are read at the end of onCreate.
        ARouter.getInstance().inject(this);
        // Binding must come before any use of the @BindView fields.
        ButterKnife.bind(this);
        FinalStatusBarUtil.setDarkMode(this);
        // Starts the once-a-second network check; each handled message schedules the next one.
        handler.sendEmptyMessage(MESSAGE_NET);

        ImageView mbackBtn = findViewById(R.id.go_back_btn);
        // The back button pauses the waiting countdown and then asks for confirmation. The dialog
        // is built on the first click and only re-shown on later clicks; its left button exits and
        // its right button resumes the countdown if the countdown has not finished.
        mbackBtn.setOnClickListener(v -> {
            if (mTimer != null && !mTimer.isFinish()) {
                mTimer.pause();
            }
            if (mBackDialog == null) {
                mBackDialog = CommonDialogUtil.init(false, this, v1 -> {
                    // A result is submitted only if the question fragment is attached, but the
                    // activity finishes either way.
                    if (mCompetitionFragment != null && mCompetitionFragment.isAdded()) {
                        try {
                            // isWin starts true, so missing mdata or any QaType other than 2 or 3
                            // counts as a win here.
                            boolean isWin = true;
                            // Type 2: the player wins only by reaching the type's highest score;
                            // for example, a mark of 80 against a highest score of 100 is a loss,
                            // and 100 is a win.
                            if (mCompetitionFragment.mdata != null && mCompetitionFragment.mdata.getQaType() != null && mCompetitionFragment.mdata.getQaType().getType() == 2) {
                                if (mCompetitionFragment.userCurrentMark < mCompetitionFragment.mdata.getQaType().getHighestScore()) {
                                    isWin = false;
                                }
                            } else if (mCompetitionFragment.mdata != null && mCompetitionFragment.mdata.getQaType() != null && mCompetitionFragment.mdata.getQaType().getType() == 3) {
                                if (mCompetitionFragment.userCurrentMark == mCompetitionFragment.machineCurrentMark) {
                                    //平局
                                    double curUseTime = 0;
                                    double totalUseTime = 0;
                                    for (AnswersEntity.DataBean.QuestionsBean questionsBean : AnswersDataManager.getInstance().getList()) {
                                        curUseTime += questionsBean.getUserSelectBean().getUseredTime();
                                        // The limits are summed as doubles, so two limits of
                                        // "2.5" give 5.
                                        // A non-numeric time throws and is caught below.
                                        totalUseTime += Double.parseDouble(questionsBean.getTime());
                                    }
                                    if (curUseTime > totalUseTime)
                                        isWin = false;
                                } else if (mCompetitionFragment.userCurrentMark <= mCompetitionFragment.machineCurrentMark) {
                                    isWin = false;
                                }
                            }
                            // Result code "0" carries the computed outcome when the round has
                            // ended, when the result panel is showing or when the player is ahead;
                            // otherwise "1" submits a loss for quitting mid-round. Any exception
                            // here is swallowed, so the exit still happens.
                            if (mCompetitionFragment.endAnswerCompetion() || (mCompetitionFragment.resultItem != null && mCompetitionFragment.resultItem.getVisibility() == View.VISIBLE) || isWin) {
                                //结束答题，但是显示结果
                                AnswersDataManager.getInstance().requestAnswerSubmit(isWin, "0", null);
                            } else {
                                AnswersDataManager.getInstance().requestAnswerSubmit(false, "1", null);
                            }
                        } catch (Exception e) {
                        }
                    }

                    mBackDialog.dismiss();
                    finish();
                }, v12 -> {
                    mBackDialog.dismiss();
                    if (mTimer != null && !mTimer.isFinish()) {
                        mTimer.resume();
                    }
                }, getLayoutInflater().inflate(R.layout.dialog_open_other_app, null));
                // Relabels the shared dialog layout: the left button becomes quit, the right
                // becomes continue, the divider is hidden and the dialog cannot be cancelled.
                TextView mTextView = mBackDialog.findViewById(R.id.setting_message);
                TextView setting_left = mBackDialog.findViewById(R.id.setting_left);
                setting_left.setText("退出");
                mTextView.setPadding(0, DimenUtil.dp2px(this, 12), 0, DimenUtil.dp2px(this, 12));
                TextView setting_right = mBackDialog.findViewById(R.id.setting_right);
                setting_right.setText("继续");
                mBackDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
                mTextView.setText("是否退出对战答题");
                mBackDialog.setCancelable(false);
            } else {
                mBackDialog.show();
            }
        });

        // Points are turned on only when key_str1 is exactly "1"; null or any other value turns
        // them off.
        AnswersDataManager.getInstance().setNeedPoints("1".equals(mNeedPoints));
        AnswersDataManager.getInstance().getData().setSource(source);
    }

    /**
     * The empty body means whatever BaseActivity does here does not run for this screen.
     */
    @Override
    public void initSwipeBackFinish() {

    }

    /**
     * 退出对战答题
     */
    private AlertDialog mBackDialog;

    @Override
    protected void onStop() {
        // Pauses the waiting countdown and records the stop. While mOnStop is set, the countdown's
        // onFinish does not add the question fragment, and onResume checks the flag.
        super.onStop();
        if (mTimer != null)
            mTimer.pause();
        mOnStop = true;
    }


    private boolean mOnStop;
    private RulesDialogFragment mRulesDialog;
    private CountDownTimerSupport mTimer;
    private AnswersEntity mAnswersData;
    private CompetitionFragment mCompetitionFragment;
    /**
     * 网络连接好失败多少次退出
     */
    int recordNetLoseCount = 0;
    /**
     * Route extras injected in onCreate; the type, activity id, id and source go into the match
     * request, and key_str1 controls points.
     */
    @Autowired(name = "type")
    String aqTypeId;
    @Autowired(name = "activity_id")
    String activityId;
    @Autowired(name = "source")
    String source;
    @Autowired(name = "id")
    String answersId;
    @Autowired(name = "key_str1")
    String mNeedPoints;
    private static final int MESSAGE_NET = 0;
    /**
     * Runs on the main looper, so it can touch views and dialogs directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MESSAGE_NET) {
                // Ends the check chain once the activity is destroyed; onDestroy also removes any
                // queued check.
                if (isDestroyed()) {
                    return;
                }
                Message msg1 = obtainMessage(MESSAGE_NET);
                if (!NetworkUtils.isConnected(AnswersActivity.this)) {
                    recordNetLoseCount++;
                    // After five failed checks in a row, about five seconds at one check per
                    // second, the notice is shown. Before the question fragment exists the end
                    // dialog is used. Otherwise the fragment's own warning is shown, unless its
                    // result panel is already visible.
                    if (recordNetLoseCount >= 5) {
                        if (mCompetitionFragment == null) {
                            if (mTimer != null) {
                                mTimer.pause();
                            }
                            showEndAnswerDialog("网络连接失败，即将退出答题");
                        } else {
                            if (mCompetitionFragment.resultItem.getVisibility() != View.VISIBLE) {
                                mCompetitionFragment.showWornDialog("网络连接失败，即将退出答题");
                            }
                        }
                        // Returning without queueing another message stops the checks for good;
                        // nothing restarts them.
                        return;
                    }
                    sendMessageDelayed(msg1, 1000);
                } else {
                    recordNetLoseCount = 0;
                    sendMessageDelayed(msg1, 1000);
                }
            }
        }
    };

    /**
     * Subscribes to the ViewModel's three streams tied to this activity's lifecycle, then starts
     * the request. Status "0" means the match can start: both avatars and the type's cover are
     * loaded and the entry animation begins; any other status shows the server message and ends
     * the round.
     */
    private void getData() {
        AnswersViewModel model = new ViewModelProvider(this).get(AnswersViewModel.class);
        model.getAnswersData().observe(this, data -> {
            if (data != null) {
                mAnswersData = data;
                if ("0".equals(mAnswersData.getStatus())) {
                    GlideUtil.loadCircleImage(mLeftMan.getContext(), NewsApplication.getUserPic(), mLeftMan);
                    GlideUtil.loadCircleImage(mRightMan.getContext(), mAnswersData.getData().getAnswer().getAvatar(), mRightMan);
                    GlideUtil.loadImageNoHolder(mBgLogo.getContext(),
                            mAnswersData.getData().getQaType().getAndroidCoverPic(),
                            mBgLogo);
                    doEnterAnim();
                } else {
                    // Appending "" keeps the text non-null; a null message shows as the text null.
                    showEndAnswerDialog(data.getMsg() + "");
                }
            }
        });

        // When loading ends and no match data has arrived, the request is taken as failed or the
        // opponent as gone.
        model.getLoadingLiveData()
                .observe(this, isLoading -> {
                    if (isLoading)
                        mCenterLoadingProgress.setVisibility(View.VISIBLE);
                    else {
                        mCenterLoadingProgress.setVisibility(View.GONE);
                        if (mAnswersData == null) {
                            showEndAnswerDialog("发起失败或对手已离开，即将退出答题");
                        }
                    }
                });
        // An end message from the ViewModel closes the round with that text.
        model.getEndAnserData().observe(this, data -> {
            showEndAnswerDialog(data);
        });
        model.getData(aqTypeId, activityId, answersId, source);
    }


    private AlertDialog mEndAnswerDialog;

    /**
     * Builds a fresh one-button notice on every call. The left button is hidden and its callback
     * is empty. The visible button finishes the activity and the dialog cannot be cancelled, so
     * every path through it leaves the screen.
     */
    private void showEndAnswerDialog(String tips) {
        mEndAnswerDialog = CommonDialogUtil.init(false, this, v -> {
        }, v -> finish(), getLayoutInflater().inflate(R.layout.dialog_open_other_app, null));
        TextView mTextView = mEndAnswerDialog.findViewById(R.id.setting_message);
        TextView setting_left = mEndAnswerDialog.findViewById(R.id.setting_left);
        setting_left.setVisibility(View.GONE);
        mTextView.setPadding(0, DimenUtil.dp2px(this, 12), 0, DimenUtil.dp2px(this, 12));
        TextView setting_right = mEndAnswerDialog.findViewById(R.id.setting_right);
        setting_right.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setting_right.setText("确定");
        mEndAnswerDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
        mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTextView.setText(tips);
        mEndAnswerDialog.setCancelable(false);
    }

    @OnClick({R.id.iv_right})
    public void click(View v) {
        // The rules button is ignored until match data has arrived, since the rules text comes
        // from it. The dialog fragment is created once and keeps the rules from the first load;
        // closing it resumes the waiting countdown.
        if (v.getId() == R.id.iv_right) {
            if (mAnswersData == null || mAnswersData.getData() == null)
                return;
            if (mRulesDialog == null) {
                mRulesDialog = RulesDialogFragment.getInstance();
                mRulesDialog.setRuleContent(mAnswersData.getData().getQaType().getDetail());
                mRulesDialog
                        .setOnDiss((v1 -> {
                            if (mTimer != null && !mTimer.isFinish()) {
                                mTimer.resume();
                            }
                            mRulesDialog.dismiss();
                        }));
            }

            // The tag lookup tells whether the fragment was already added; if so, its existing
            // dialog is shown again instead of adding the fragment a second time.
            Fragment mRulesFragment = getSupportFragmentManager().findFragmentByTag("mRulesFragment");
            if (mTimer != null && !mTimer.isFinish()) {
                mTimer.pause();
            }
            if (mRulesFragment == null) {
                mRulesDialog.show(getSupportFragmentManager(), "mRulesFragment");
            } else if (mRulesDialog.getDialog() != null) {
                mRulesDialog.getDialog().show();
            }
        }
    }

    private void countDownTimer() {
        mCenterCountTime.setVisibility(View.VISIBLE);
        // The total is the type's waitTime, taken in milliseconds because onTick divides by 1000,
        // with one tick per second.
        mTimer = new CountDownTimerSupport(mAnswersData.getData().getQaType().getWaitTime(), 1000);
        ScaleAnimation mScaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(100);
        mScaleAnimation.setFillAfter(true);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks that come while the rules or exit dialog is open pause the timer instead
                // of updating the text, so the wait does not run out behind a dialog.
                if (mRulesDialog != null && mRulesDialog.isVisible()) {
                    mTimer.pause();
                } else if (mBackDialog != null && mBackDialog.isShowing()) {
                    mTimer.pause();
                } else {
                    // Whole seconds left, truncated: 4500 ms shows 4, and anything under 1000 ms
                    // gives "0", which is skipped, so the last number shown is 1.
                    String currentSecond = getTime(millisUntilFinished);
                    if (!"0".equals(currentSecond))
                        mCenterCountTime.setText(currentSecond);
                }
            }

            private String getTime(long millisUntilFinished) {
                return millisUntilFinished / 1000 + "";
            }

            @Override
            public void onFinish() {
                // Does nothing if the activity is finishing. Otherwise it hides the cover and
                // closes the rules dialog. Unless the activity is stopped, it adds the question
                // fragment, which the rest of the class reads through mCompetitionFragment.
                if (isFinishing())
                    return;

                mBgLogo.setVisibility(View.GONE);
                if (mRulesDialog != null)
                    mRulesDialog.dismiss();

                // While stopped the fragment is not added, and onResume then finds no fragment and
                // shows the exit notice.
                if (!mOnStop) {
                    mCompetitionFragment = new CompetitionFragment();
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragment_lay, mCompetitionFragment)
                            .commit();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        mTimer.start();
    }

    /**
     * 入场动画
     */

    private void doEnterAnim() {
        // Makes both player panels visible and slides them in from opposite corners. The end of
        // the left panel's slide starts the rest of the sequence: center fade, thunder, countdown.
        mBattleLeftBg.setVisibility(View.VISIBLE);
        mBattleRightBg.setVisibility(View.VISIBLE);
        mBattleLeftBg.startAnimation(getLeftTranslateAnimation());
        mBattleRightBg.startAnimation(getTranslateAnimation());
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Match data is requested one second after a resume for a logged-in user, on any resume
        // while no data has arrived. Without a user, only a login prompt is shown.
        if (mAnswersData == null && NewsApplication.getUser_info() != null) {
            mCenterLoading.postDelayed(() -> {
                getData();
            }, 1000);
        } else if (NewsApplication.getUser_info() == null) {
            ToastUtils.show("请先登录");
        }
        // Returning after onStop: with no question fragment yet, the round is over. With a
        // fragment, the round ends only if overCompetion() returns true, and the fragment's timer
        // is cancelled first.
        if (mOnStop) {
            mOnStop = false;
            if (mCompetitionFragment == null) {
                showEndAnswerDialog("您已退出答题挑战");
            } else if (mCompetitionFragment.overCompetion()) {
                if (mCompetitionFragment.mTimer != null) {
                    mCompetitionFragment.mTimer.cancel();
                }
                showEndAnswerDialog("您已退出答题挑战");
            }
        }
    }

    /**
     * Right panel: starts one own width to the right and one own height down, and ends 1 px from
     * its laid-out position after 300 ms.
     */
    private Animation getTranslateAnimation() {
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0F
                , Animation.ABSOLUTE, 1.0F, Animation.RELATIVE_TO_SELF, 1f, Animation.ABSOLUTE, 1.0F
        );
        mShowAction.setDuration(300);
        return mShowAction;
    }

    private Animation getLeftTranslateAnimation() {
        // Left panel: the mirror of the right one, starting one own width to the left and one own
        // height up.
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0F
                , Animation.ABSOLUTE, 1.0F, Animation.RELATIVE_TO_SELF, -1f, Animation.ABSOLUTE, 1.0F
        );
        // The end of this slide chains the next step: the center image fades in over 500 ms, then
        // the thunder animation runs.
        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mCenterLoading.setVisibility(View.VISIBLE);
                AlphaAnimation mAlphaAnimation = new AlphaAnimation(0, 1f);
                mAlphaAnimation.setDuration(500);
                mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mCenterThumder.startAnimation(getThumderAnimation());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Keeps the center image fully opaque after the fade instead of snapping back to
                // transparent.
                mAlphaAnimation.setFillAfter(true);
                mCenterLoading.startAnimation(mAlphaAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mShowAction.setDuration(300);
        return mShowAction;
    }

    /**
     * Shows the thunder image and grows it from zero to full size around its center in 400 ms. At
     * the end a 400 ms fade-out is started but the view is hidden at once, and the countdown
     * starts 500 ms later.
     */
    private Animation getThumderAnimation() {
        mCenterThumder.setVisibility(View.VISIBLE);

        ScaleAnimation mScaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AlphaAnimation mAlphaAnimation = new AlphaAnimation(1, 0);
                mAlphaAnimation.setDuration(400);
                mAlphaAnimation.setFillAfter(false);
                mCenterThumder.startAnimation(mAlphaAnimation);
                mCenterThumder.setVisibility(View.GONE);
                mCenterThumder.postDelayed(() -> countDownTimer(), 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mScaleAnimation.setDuration(400);
        return mScaleAnimation;
    }


    @Override
    public void onBackPressed() {
        // With the rules dialog open, back only closes it and resumes the countdown. Otherwise it
        // acts as a tap on the on-screen back button, so the same exit confirmation appears.
        if ((mRulesDialog != null && mRulesDialog.isVisible())) {
            if (mTimer != null) {
                mTimer.resume();
            }
            mRulesDialog.dismiss();
            return;
        }
        if (findViewById(R.id.go_back_btn) != null) {
            findViewById(R.id.go_back_btn).performClick();
        } else
            super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same rules-dialog handling as onBackPressed, and returning true
        // consumes the key; every other case goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((mRulesDialog != null && mRulesDialog.isVisible())) {
                if (mTimer != null) {
                    mTimer.resume();
                }
                mRulesDialog.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Queued connectivity checks are removed before the activity is torn down. Afterwards, if
        // the stored from_mini_program flag is true, the mini program is opened again.
        if(handler != null) {
            handler.removeMessages(MESSAGE_NET);
        }
        super.onDestroy();
        if (KVUtils.get().getBoolean("from_mini_program", false)) {
            CustomTxBridgeNews.startMiniProgram(this);
        }
    }

}
