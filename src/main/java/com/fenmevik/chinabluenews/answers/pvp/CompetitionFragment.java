/*
 * Runs a timed quiz match between the user (left side) and a machine opponent (right side) for
 * question types 2 and 3. Question data comes once from an activity-scoped ViewModel and is copied
 * into AnswersDataManager. startLoad then builds the pager and the countdown timer. Each timer
 * tick lets the machine answer once its scheduled time is reached. User answers arrive on the
 * "answers_selected" event bus and go to handlerUserClick. Type 3 restarts the timer per question
 * and advances only when both sides have answered. Type 2 runs one timer for the whole match and
 * ends when either side reaches the highest score or the time runs out. endAnswers decides the
 * result, shows it and submits it.
 */
package com.fenmevik.chinabluenews.answers.pvp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.answers.AnswersCountDownTimer;
import com.fenmevik.chinabluenews.answers.AnswersViewpagerAdapter;
import com.fenmevik.chinabluenews.answers.data.AnswersDataManager;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;
import com.fenmevik.chinabluenews.answers.data.AnswersViewModel;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soldemex.trafficsound.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View fields are bound in onViewCreated. Code that touches them, such as startLoad, must run only
 * after that.
 */
public class CompetitionFragment extends BaseFragment {
    @BindView(R.id.next_answer_txtId)
    TextView nextAnswer;
    @BindView(R.id.left_usernameId)
    TextView leftUserName;
    @BindView(R.id.left_markId)
    TextView leftMark;
    @BindView(R.id.right_usernameId)
    TextView rightUserName;
    @BindView(R.id.right_markId)
    TextView rightMark;
    @BindView(R.id.viewpagerId)
    ViewPager viewPager;
    @BindView(R.id.fragment_body_competiton_result_imgId)
    ImageView resultImg;
    @BindView(R.id.fragment_body_competiton_result_txtId)
    TextView resultText;
    @BindView(R.id.competiton_timerId)
    TextView timerView;
    @BindView(R.id.right_avatorId_bgId)
    View rightAavtorBg;
    @BindView(R.id.left_avatorId_bgId)
    View leftAavtorBg;
    @BindView(R.id.left_avatorId)
    ImageView leftAvator;
    @BindView(R.id.right_avatorId)
    ImageView rightAvator;
    @BindView(R.id.competiton_clock_iconId)
    ImageView clockImg;
    @BindView(R.id.fragment_body_competiton_result_itemId)
    public View resultItem;
    @BindView(R.id.fragment_competiton_rootId)
    View rootView;
    @BindView(R.id.fragment_body_competiton_result_analyseId)
    TextView resultAnalyse;
    /**
     * Built in showWornDialog and dismissed in onStop, so a stopped fragment leaves no dialog
     * open.
     */
    AlertDialog wornAlertDialog;
    AnswersViewpagerAdapter adapter;
    /**
     * Created in startLoad. In type 3 it is cancelled between questions and started again when
     * each question's entry animation ends. In type 2 it runs once for the whole match.
     */
    public AnswersCountDownTimer mTimer;

    /**
     * Stays null until the first usable entity arrives. The observer in onAttach checks it, so
     * later emissions never reload the match.
     */
    AnswersEntity.DataBean mdata;
    /**
     * Index of the question the machine answers next. Type 3 sets it to the current page when a
     * question appears. Type 2 advances it after each machine answer, independent of the user's
     * page.
     */
    int machineIndex = 0;

    int machineCurrentMark = 0;  //AI机器人当前得分
    int userCurrentMark = 0;   //用户当前得分
    /**
     * Sum in seconds of the machine times already used in type 2. With custom times 3 and 2,
     * question 0 is answered at 3.0 s of match time, and question 1 at 3 + 2 = 5.0 s.
     */
    double speedMachineTimeRate = 0;//speed模式AI机器人答题时间记录
    /**
     * Start of the current type-2 question. handlerUserClick subtracts it from
     * SystemClock.elapsedRealtime() to get the user's time for that question.
     */
    long speedUserStartTimeRecord = 0;//speed模式用户答题当前时间
    /**
     * endAnswers uses this map to time a question left unanswered when the match stops. It can
     * only do so if that question's start was recorded here.
     */
    Map<Integer, Long> speedUserStartTimeRecords = new HashMap<>();//speed模式用户答题时间记录集合 key 为答题数 value 为对应题的时间

    /**
     * Both the user path and the machine path can reach the highest score. This flag keeps
     * endAnswers from running twice in type 2.
     */
    boolean isSpeedEnd = false;//speed模式结束状态

    /**
     * Each posted bean goes to handlerUserClick. That method reads mdata's qa type and the timer,
     * so events are expected only after the data has loaded.
     */
    @Override
    public void bindData() {
        LiveEventBus.get("answers_selected", AnswersEntity.DataBean.QuestionsBean.class)
                .observe(this, new Observer<AnswersEntity.DataBean.QuestionsBean>() {
                    @Override
                    public void onChanged(AnswersEntity.DataBean.QuestionsBean bean) {
                        handlerUserClick(bean);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        // The ViewModel is taken from the activity, so this fragment sees the same answers data
        // the activity holds.
        super.onAttach(context);

        // 初始化ViewModel
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        AnswersViewModel answersViewModel = viewModelProvider.get(AnswersViewModel.class);

        // 设置数据内容
        answersViewModel.getAnswersData().observe(this, new Observer<AnswersEntity>() {
            @Override
            public void onChanged(AnswersEntity entity) {
                // All four checks must pass. A null entity, missing data, missing questions or an
                // already loaded match is ignored.
                if (entity != null
                        && entity.getData() != null
                        && entity.getData().getQuestions() != null
                        && mdata == null) {

                    mdata = entity.getData();
                    //存入初始数据
                    AnswersDataManager.getInstance().getData().setAnswer_id(mdata.getAnswerId());
                    AnswersDataManager.getInstance().getData().setActivityId(mdata.getActivityId());
                    AnswersDataManager.getInstance().getData().setQaActlistId(mdata.getQaTypeId() + "");
                    if (mdata.getQaType() != null) {
                        AnswersDataManager.getInstance().getData().setType(mdata.getQaType().getType());
                    }
                    // Replaces the stored list with this match's questions in the same order.
                    // Later code indexes it by pager position, so the order must match
                    // mdata.getQuestions().
                    AnswersDataManager.getInstance().getList().clear();
                    AnswersDataManager.getInstance().getList().addAll(mdata.getQuestions());
                    AnswersDataManager.getInstance().save();
                    //记录答题开始时间
                    long start_time = (long) (System.currentTimeMillis() / 1000.0);
                    AnswersDataManager.getInstance().setStartTime(start_time + "");

                    // startLoad runs before the analysis-button visibility below is set. It
                    // returns early for types other than 2 and 3.
                    startLoad();

                    if (entity.getData().getQaType() != null) {
                        // A showAnswer of 1 shows the analysis button. Any other value hides it.
                        resultAnalyse.setVisibility(entity.getData().getQaType().getShowAnswer() == 1 ? View.VISIBLE : View.GONE);
                    }

                }
            }
        });

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager does that.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler. No view field may be used
        // before this call.
        ButterKnife.bind(this, view);

    }

    private void startLoad() {
        // Color.parseColor throws on a malformed string, and a null qa type throws a
        // NullPointerException. Either way the exception is swallowed and the default background
        // stays.
        try {
            rootView.setBackgroundColor(Color.parseColor(mdata.getQaType().getBackgroundColor()));
        } catch (Exception e) {
        }

        if (mdata.getQaType() == null) {
            return;
        }

        // Types 2 and 3 are the only modes that get a pager and a timer. Any other type leaves the
        // screen empty.
        if (mdata.getQaType().getType() != 2 && mdata.getQaType().getType() != 3) {//只有比赛模式继续加载
            return;
        }

        if (mdata.getAnswer() != null) {
            GlideUtil.loadCircleImage(getActivity(), mdata.getAnswer().getAvatar(), rightAvator, R.drawable.user_pic_login);
            String name = mdata.getAnswer().getNickname();
            // Names longer than 7 characters are cut to their first 7 plus "...", so a
            // 10-character name shows 7 characters and the dots.
            if (name != null && name.length() > 7) {
                name = name.substring(0, 7) + "...";
            }
            rightUserName.setText(name);
        }
        if (NewsApplication.getUser_info() != null) {
            GlideUtil.loadCircleImage(getActivity(), NewsApplication.getUser_info().getAvatar(), leftAvator, R.drawable.user_pic_login);
            String name = NewsApplication.getUser_info().getNickName();
            if (name != null && name.length() > 7) {
                name = name.substring(0, 7) + "...";
            }
            leftUserName.setText(name);
        }

        // The adapter is built from mdata, so page positions line up with question indexes and
        // with the stored list.
        viewPager.setAdapter(adapter = new AnswersViewpagerAdapter(getChildFragmentManager(), mdata, false));
        adapter.notifyDataSetChanged();

        // Duration is timeConsume seconds plus 100 ms, ticking every 10 ms. For example,
        // timeConsume 10 gives 10100 ms.
        mTimer = new AnswersCountDownTimer(mdata.getQaType().getTimeConsume() * 1000L + 100L, 10L);
        mTimer.setOnCountDownTimerListener(new AnswersCountDownTimer.OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timerView == null || isNotContinue()) {
                    return;
                }
                // Limits label updates to two windows: a remainder above 930 ms within a second,
                // or 200–300 ms before the end. For example, 9950 ms left shows round(9.95) =
                // "10s", and 250 ms left shows "0s".
                if (millisUntilFinished % 1000 > 930 || (millisUntilFinished < 300 && millisUntilFinished > 200))//控制计时器时间频率
                    timerView.setText(getTime(millisUntilFinished));

                if (mdata.getQaType().getType() == 3) {
                    // Type 3 checks the machine against the time used on the current question.
                    monitorMachineForSingleAnswers(mTimer.getmUsedTime());
                } else if (mdata.getQaType().getType() == 2) {
                    // Type 2 passes elapsed match time, which is total minus remaining. For
                    // example, 60 s total with 55000 ms left gives 5000 ms.
                    monitorMachineForSpeedAnswers(mdata.getQaType().getTimeConsume() * 1000L - millisUntilFinished);
                }

            }

            @Override
            public void onFinish() {
                // In type 3, running out of time stores an empty answer charged with the full
                // question time. It then ends the match or moves on with no delay.
                if (mdata.getQaType().getType() == 3) {
                    AnswersEntity.DataBean.QuestionsBean.UserSelectBean userSelectBean = new AnswersEntity.DataBean.QuestionsBean.UserSelectBean();
                    userSelectBean.setUseredTime(mdata.getQaType().getTimeConsume());
                    AnswersDataManager.getInstance().getList().get(viewPager.getCurrentItem()).setUserSelectBean(userSelectBean);
                    AnswersDataManager.getInstance().save();
                    boolean isLast = adapter.getCount() - 1 == viewPager.getCurrentItem();
                    if (isLast) {
                        endAnswers();
                    } else {
                        nextAnswersForSingleMode(0);
                    }
                } else if (mdata.getQaType().getType() == 2) {
                    // In type 2 the single match timer expiring ends the match. endAnswers then
                    // scores it by the highest score only.
                    endAnswers();
                }

            }
        });
        mTimer.start();

        // Question 0 has no entry animation to record its start, so its start is taken from the
        // timer itself.
        if (mdata.getQaType().getType() == 2) {
            speedUserStartTimeRecord = mTimer.getmStartTime();
            speedUserStartTimeRecords.put(0, speedUserStartTimeRecord);
        }

    }

    /**
     * 单人模式进入下题
     */
    private void nextAnswersForSingleMode(int delay) {
        // Both scores are shown only here and at the end. Type 3 hides intermediate totals until
        // both sides have answered.
        rightMark.setText(machineCurrentMark + "");
        leftMark.setText(userCurrentMark + "");

        if (mTimer != null) {
            // A timer that reports it is already cancelled means this question has already
            // advanced. A second call therefore schedules nothing.
            if (mTimer.mCancelled) {
                return;
            } else {
                mTimer.cancel();
            }
        }
        // Callers pass 300 ms after an answer so the avatar pulse can play, or 0 when the timer
        // ran out.
        timerView.postDelayed(new Runnable() {//等待动画播放完毕进入下题
            @Override
            public void run() {
                if (isNotContinue())
                    return;
                nextAnswersTextAnimation();
            }
        }, delay);
    }

    /**
     * 显示进入下一题
     */
    private void nextAnswersTextAnimation() {
        nextAnswer.setVisibility(View.VISIBLE);
        // The label is the 1-based number of the next question. Current index 0 shows "第2题".
        nextAnswer.setText("第" + (viewPager.getCurrentItem() + 2) + "题");
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.answers_next_txt);
        nextAnswer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isNotContinue())
                    return;
                // The pager is hidden while the label animates and made visible again by
                // setCurrentItemAnimation.
                viewPager.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isNotContinue())
                    return;

                // Waits 700 ms after the label animation before showing the next page.
                timerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isNotContinue())
                            return;
                        nextAnswer.setVisibility(View.GONE);

                        if (viewPager.getCurrentItem() < adapter.getCount()) {
                            // Any exception from switching or animating the page is swallowed,
                            // leaving the label hidden and the pager as it is.
                            try {
                                setCurrentItemAnimation(viewPager.getCurrentItem() + 1);
                            } catch (Exception e) {
                            }
                        }
                    }
                }, 700);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * 设置当前页并执行动画
     *
     * @param position
     */
    private void setCurrentItemAnimation(int position) {
        viewPager.setVisibility(View.VISIBLE);
        // Jumps to the page without smooth scrolling; the entry animation below supplies the
        // motion.
        viewPager.setCurrentItem(position, false);
        AnswersBodyFragment fragment = (AnswersBodyFragment) adapter.getFragment(position);


        if (fragment == null) {
            return;
        }
        // isClicked stays false while the entry animation plays and is set true when it ends.
        fragment.isClicked = false;

        View rootView = fragment.getView();

        if (rootView == null || rootView.findViewById(R.id.fragment_body_competiton_rootId) == null) {
            return;
        }

        rootView = rootView.findViewById(R.id.fragment_body_competiton_rootId);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.answers_viewpager);//作答动画

        rootView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isNotContinue())
                    return;
                if (mdata.getQaType().getType() == 2) {
                    leftAvator.clearAnimation();
                    leftAavtorBg.clearAnimation();
                    leftAavtorBg.setBackgroundResource(R.drawable.white_bg_circle);
                } else if (mdata.getQaType().getType() == 3) {
                    // Resetting both tags to "0" makes the "both answered" check start fresh for
                    // each type-3 question.
                    leftUserName.setTag("0");
                    leftAvator.clearAnimation();
                    leftAavtorBg.clearAnimation();
                    leftAavtorBg.setBackgroundResource(R.drawable.white_bg_circle);
                    rightUserName.setTag("0");
                    rightAvator.clearAnimation();
                    rightAavtorBg.clearAnimation();
                    rightAavtorBg.setBackgroundResource(R.drawable.white_bg_circle);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (fragment == null || isNotContinue()) {
                    return;
                }
                fragment.isClicked = true;
                if (mdata.getQaType().getType() == 2) {
                    // Type 2 timing starts only after the entry animation, so transition time
                    // counts toward the match clock but not toward the user's time for the
                    // question.
                    speedUserStartTimeRecord = SystemClock.elapsedRealtime();
                    speedUserStartTimeRecords.put(viewPager.getCurrentItem(), speedUserStartTimeRecord);
                } else if (mdata.getQaType().getType() == 3) {
                    // The machine's index follows the page, and the per-question countdown starts
                    // only now that the question is on screen.
                    machineIndex = viewPager.getCurrentItem();
                    if (mTimer != null) {
                        mTimer.start();
                    }

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 干扰人答题操作 单人模式线程  只需要监听时间满足条件即可
     *
     * @param usedTime
     */
    private void monitorMachineForSingleAnswers(long usedTime) {
        // Question time is parsed as seconds, and a non-numeric string throws
        // NumberFormatException. For example, a time of "4.5" with usedTime 4500 ms gives 4.5 ≤
        // 4.5, so the machine answers now. The mark flag limits the machine to one answer per
        // question.
        if (mdata.getQuestions().size() > machineIndex && !mdata.getQuestions().get(machineIndex).isMachineAddMark() && Double.parseDouble(mdata.getQuestions().get(machineIndex).getTime()) <= usedTime / 1000.0F) {//AI机器人答题时间已到
            // A value of "1" means the machine's answer counts as right, and then it earns the
            // question's figure.
            boolean isRight = TextUtils.equals("1", mdata.getQuestions().get(machineIndex).getValue());

            mdata.getQuestions().get(machineIndex).setMachineAddMark(true);

            rightAavtorBg.setBackgroundResource(R.drawable.bg_answers_avator_selected_yellow);
            rightAavtorBg.startAnimation(getTitleAnimation(1.2F));
            rightAvator.startAnimation(getTitleAnimation(1.1F));
            rightUserName.setTag("1");

            if (isRight) {
                machineCurrentMark += mdata.getQuestions().get(machineIndex).getFigure();
            }

            // If the user answered first, this is the second answer, so this path advances.
            // Otherwise handlerUserClick advances when the user answers.
            if (TextUtils.equals("1", "" + leftUserName.getTag())) {//双方同时答完
                rightMark.setText(machineCurrentMark + "");
                leftMark.setText(userCurrentMark + "");

                boolean isLast = viewPager.getCurrentItem() == adapter.getCount() - 1;
                if (isLast) {
                    endAnswers();
                } else {
                    nextAnswersForSingleMode(300);
                }
            }
        }
    }

    /**
     * 进入速战速决模式下的下一题
     *
     * @param questionsBean
     */
    private void nextAnswersForSpeedMode(AnswersEntity.DataBean.QuestionsBean questionsBean) {

        // Waits 300 ms so the user's avatar pulse can play before the next-question label.
        timerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNotContinue())
                    return;
                nextAnswersTextAnimation();
            }
        }, 300);
    }

    private Fragment getCurrentFragment() {
        // Returns null when the adapter is not set yet or has no fragment at the current page.
        return adapter != null && adapter.getFragment(viewPager.getCurrentItem()) != null ? adapter.getFragment(viewPager.getCurrentItem()) : null;
    }

    /**
     * 速战速决模式干扰人答题操作
     *
     * @param usedTime 答题花费时间
     */
    private void monitorMachineForSpeedAnswers(long usedTime) {
        // Unlike type 3, the machine's schedule is cumulative over the whole match. Its question k
        // is answered once elapsed seconds reach the sum of custom times for questions 0 to k.
        if (mdata.getQuestions().size() > machineIndex && !mdata.getQuestions().get(machineIndex).isMachineAddMark() && speedMachineTimeRate + mdata.getQuestions().get(machineIndex).getCustomMachineTime(machineIndex) <= usedTime / 1000.0) {
            mdata.getQuestions().get(machineIndex).setMachineAddMark(true);
            speedMachineTimeRate += mdata.getQuestions().get(machineIndex).getCustomMachineTime(machineIndex);

            if (TextUtils.equals("1", mdata.getQuestions().get(machineIndex).getValue())) {
                machineCurrentMark += mdata.getQuestions().get(machineIndex).getFigure();
                // In type 2 the machine's score is shown at once, so the user can watch the race.
                rightMark.setText(machineCurrentMark + "");
            }

            rightAavtorBg.setBackgroundResource(R.drawable.bg_answers_avator_selected_yellow);
            rightAavtorBg.startAnimation(getSpeedMachineAnimation(1.2F));
            rightAvator.startAnimation(getSpeedMachineAnimation(1.1F));

            // The machine reaching the highest score ends the match. The user then loses, because
            // endAnswers compares only the user's score with the highest score.
            if (machineCurrentMark >= mdata.getQaType().getHighestScore() && !isSpeedEnd) {//机器人达到最高分数时进行结算
                isSpeedEnd = true;
                endAnswers();
            }

            // Advances even after the last question. The size check above then stops further
            // machine answers.
            machineIndex++;


        }
    }


    /**
     * 添加用户或题操作
     *
     * @param questionsBean
     */
    private void handlerUserClick(AnswersEntity.DataBean.QuestionsBean questionsBean) {

        if (mdata.getQaType().getType() == 3) {

            // The used time is capped at timeConsume. With timeConsume 10, 12.3 s is stored as 10,
            // and 4200 ms is stored as 4.2.
            questionsBean.getUserSelectBean().setUseredTime(mTimer.getmUsedTime() / 1000.0 > mdata.getQaType().getTimeConsume() ? mdata.getQaType().getTimeConsume() : mTimer.getmUsedTime() / 1000.0);
            // Saved at the current page index, which matches the stored list's order set in
            // onAttach.
            AnswersDataManager.getInstance().getList().get(viewPager.getCurrentItem()).setUserSelectBean(questionsBean.getUserSelectBean());
            AnswersDataManager.getInstance().save();//点击完成后就把用户答题数据存入

            leftAavtorBg.setBackgroundResource(R.drawable.bg_answers_avator_selected_yellow);
            leftAavtorBg.startAnimation(getTitleAnimation(1.2F));
            leftAvator.startAnimation(getTitleAnimation(1.1F));
            leftUserName.setTag("1");
            if (questionsBean.getUserSelectBean().getIsRightUser()) {//回答正确
                userCurrentMark += questionsBean.getFigure();
            }

            // The machine has already answered this question, so this answer completes it.
            if (TextUtils.equals("1", "" + rightUserName.getTag())) {//双方同时答完
                boolean isLast = mdata.getQuestions().size() - 1 == viewPager.getCurrentItem();
                if (isLast) {
                    endAnswers();
                } else {
                    nextAnswersForSingleMode(300);
                }

            }
        } else if (mdata.getQaType().getType() == 2) {
            if (questionsBean.getUserSelectBean().getIsRightUser()) {//回答正确
                userCurrentMark += questionsBean.getFigure();
                leftMark.setText(userCurrentMark + "");
            }
            leftAavtorBg.setBackgroundResource(R.drawable.bg_answers_avator_selected_yellow);
            leftAavtorBg.startAnimation(getTitleAnimation(1.2F));
            leftAvator.startAnimation(getTitleAnimation(1.1F));

            //记录答题时间
            double startTime = SystemClock.elapsedRealtime() - speedUserStartTimeRecord > 0 ? (SystemClock.elapsedRealtime() - speedUserStartTimeRecord) / 1000.0 : 0.001;

            questionsBean.getUserSelectBean().setUseredTime(startTime);
            AnswersDataManager.getInstance().getList().get(viewPager.getCurrentItem()).setUserSelectBean(questionsBean.getUserSelectBean());
            AnswersDataManager.getInstance().save();//点击完成后就把用户答题数据存入

            boolean isLast = mdata.getQuestions().size() - 1 == viewPager.getCurrentItem();

            // Reaching the highest score ends the match at once. Otherwise the next question
            // follows unless this is the last one. On the last question nothing advances, and the
            // match waits for the timer or the machine.
            if (userCurrentMark >= mdata.getQaType().getHighestScore()) {//速战速决模式 得分大于设置最高分时人名在机器人前列时进行结算
                if (!isSpeedEnd) {
                    isSpeedEnd = true;
                    endAnswers();
                }

            } else if (!isLast && !isSpeedEnd) {
                nextAnswersForSpeedMode(questionsBean);
            }
        }

    }

    private void endAnswers() {
        // The current page is told it is no longer visible before results cover it.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        // Set before the timer check, so the flag is true even when the type-3 branch returns
        // early.
        mEndAnswerCompetion = true;

        if (mTimer != null) {

            if (mdata.getQaType().getType() == 3) {//单人答题
                // In type 3 a timer that already reports cancelled makes this return before any
                // result is shown. Other types cancel unconditionally.
                if (mTimer.mCancelled) {
                    return;
                } else {
                    mTimer.cancel();
                }
            } else {
                mTimer.cancel();
            }
        }

        boolean result = true;

        timerView.setVisibility(View.GONE);
        clockImg.setVisibility(View.GONE);
        // Clears the answer highlights and tags 1200 ms later, after the avatar pulses have
        // finished.
        leftAvator.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNotContinue())
                    return;
                if (mdata.getQaType().getType() == 2) {
                    leftAavtorBg.setBackgroundResource(R.drawable.white_bg_circle);
                } else if (mdata.getQaType().getType() == 3) {
                    leftUserName.setTag("0");
                    leftAavtorBg.setBackgroundResource(R.drawable.white_bg_circle);
                    rightUserName.setTag("0");
                    rightAavtorBg.setBackgroundResource(R.drawable.white_bg_circle);
                }

            }
        }, 1200);

        if (mdata.getQaType().getType() == 2) {//速战速决模式 得分大于设置最高分时人名在机器人前列时实现胜利方法与单人答题不同
            viewPager.clearAnimation();
            viewPager.setVisibility(View.GONE);
            // Type 2 is a win only if the user reached the highest score. Time running out below
            // that score is a loss.
            result = userCurrentMark >= mdata.getQaType().getHighestScore();
            List<AnswersEntity.DataBean.QuestionsBean> answersList = AnswersDataManager.getInstance().getList();
            int currentItem = viewPager.getCurrentItem();
            // When the match stops mid-question, the question being viewed gets an answer record.
            // This happens only if it has none yet and its start time was recorded.
            if (answersList != null && answersList.size() > currentItem && answersList.get(currentItem).getUserSelectBean() == null && speedUserStartTimeRecords.containsKey(currentItem)) {//这里是Speeds模式 在题目答着答着就答满了
                AnswersEntity.DataBean.QuestionsBean.UserSelectBean userSelectBean = new AnswersEntity.DataBean.QuestionsBean.UserSelectBean();
                // Stores elapsed seconds since that question's start. It stores 0 if the clock has
                // not moved past the start.
                userSelectBean.setUseredTime(SystemClock.elapsedRealtime() > speedUserStartTimeRecords.get(currentItem) ? (SystemClock.elapsedRealtime() - speedUserStartTimeRecords.get(currentItem)) / 1000.0 : 0);
                AnswersDataManager.getInstance().getList().get(currentItem).setUserSelectBean(userSelectBean);
                AnswersDataManager.getInstance().save();//点击完成后就把用户答题数据存入
            }
        } else if (mdata.getQaType().getType() == 3) {
            rightMark.setText(machineCurrentMark + "");
            leftMark.setText(userCurrentMark + "");

            // On a tie the side with the smaller total time wins and equal totals count as a win
            // for the user. Both sums are doubles, so fractions are kept: 0 + 2.7 gives 2.7,
            // then 2.7 + 3.6 gives 6.3. Every question in the list must
            // already hold a UserSelectBean here.
            if (userCurrentMark == machineCurrentMark) {//平局时按照时间决定胜负 时间小赢 时间相同赢
                double userTime = 0;
                double machineTime = 0;
                for (AnswersEntity.DataBean.QuestionsBean questionsBean : AnswersDataManager.getInstance().getList()) {
                    userTime += questionsBean.getUserSelectBean().getUseredTime();
                    machineTime += Double.parseDouble(questionsBean.getTime());
                }
                if (userTime > machineTime) {//用户用时多则输
                    result = false;
                }
            } else if (userCurrentMark > machineCurrentMark) {//用户胜
                // When the scores differ, the higher score decides the result with no time check.
                result = true;
            } else {//机器人胜
                result = false;
            }

        }
        // The pager is hidden and the result panel shown. overCompetion reads this panel's
        // visibility.
        viewPager.setVisibility(View.INVISIBLE);
        resultItem.setVisibility(View.VISIBLE);
        resultImg.setImageResource(result ? R.mipmap.victory : R.mipmap.defeated);
        resultText.setText(result ? "挑战成功！" : "继续加油！");

        // Sends the result to AnswersDataManager with "0" as the second argument. Any message
        // passed back to the callback is shown in showWornDialog.
        AnswersDataManager.getInstance().requestAnswerSubmit(result, "0", s -> showWornDialog(s));

        resultImg.startAnimation(getEndAnimation());
    }

    private String getTime(long time) {
        // Rounds milliseconds to the nearest second: 9500 becomes "10s" and 9400 becomes "9s".
        return Math.round(time / 1000F) + "s";
    }

    private Animation getEndAnimation() {
        // Grows the result image from zero to full size around its center over 600 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setDuration(600);
        return scaleAnimation;
    }

    private Animation getTitleAnimation(float scal) {
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0F, scal, 1.0F, scal, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Three reversed repeats give four 200 ms passes, out and back twice, so the pulse lasts
        // 800 ms and ends at normal size.
        scaleAnimation2.setRepeatCount(3);
        scaleAnimation2.setFillAfter(false);
        scaleAnimation2.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation2.setDuration(200);
        return scaleAnimation2;
    }

    private Animation getSpeedMachineAnimation(float scal) {
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0F, scal, 1.0F, scal, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setRepeatCount(3);
        scaleAnimation2.setFillAfter(false);
        scaleAnimation2.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation2.setDuration(200);
        scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Unlike getTitleAnimation, this one resets the machine's highlight 300 ms after the
            // pulse ends.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (isNotContinue())
                    return;
                rightAvator.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The reset is skipped if the background view still reports an animation,
                        // so a newer machine answer keeps its highlight.
                        if (rightAavtorBg.getAnimation() == null) {

                            rightAavtorBg.setBackgroundResource(R.drawable.white_bg_circle);

                        }

                    }
                }, 300);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return scaleAnimation2;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps the dialog from outliving the visible fragment.
        if (wornAlertDialog != null)
            wornAlertDialog.dismiss();
    }

    public void showWornDialog(String message) {
        // Stops the countdown so ticks and timeouts do not advance the match behind the dialog.
        if (mTimer != null)
            mTimer.cancel();

        wornAlertDialog =
                CommonDialogUtil.init(true, getActivity(), null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog's button closes the whole activity.
                                if (getActivity() != null)
                                    getActivity().finish();

                            }
                        }, getLayoutInflater().inflate(R.layout.dialog_net_lose, null));
        TextView messageTxt = wornAlertDialog.findViewById(R.id.setting_message);
        messageTxt.setText(message);
        wornAlertDialog.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition;
    }

    @Override
    public void onDestroy() {

        // Cancelling stops tick callbacks from reaching views and mdata after destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * 是否中断
     *
     * @return
     */
    public boolean isNotContinue() {
        // Posted runnables and animation listeners call this before touching views, since they can
        // run after the activity is gone or the fragment detached.
        return getActivity() == null || getActivity().isDestroyed() || isDetached();
    }

    public boolean overCompetion() {
        // True while the result panel is not yet visible. Before binding it is false, because
        // resultItem is still null.
        return resultItem != null && resultItem.getVisibility() != View.VISIBLE;
    }

    @OnClick({R.id.competiton_backId, R.id.fragment_body_competiton_result_analyseId})
    public void onClick(View view) {
        switch (view.getId()) {
            //顶部返回
            case R.id.competiton_backId:
                // Delegates back handling to the activity rather than closing the match here.
                getActivity().onBackPressed();
                break;

            case R.id.fragment_body_competiton_result_analyseId:
                // The analysis screen needs the qa type's background color, so nothing opens
                // before the data has loaded.
                if (mdata == null || mdata.getQaType() == null)
                    return;
                ARouter.getInstance().build("/news/answers_analysis_activity")
                        .withString("color", mdata.getQaType().getBackgroundColor())
                        .navigation(view.getContext());
                break;

        }

    }

    public boolean endAnswerCompetion() {
        // Reports whether endAnswers has run; the flag is never cleared afterwards.
        return mEndAnswerCompetion;
    }

    private boolean mEndAnswerCompetion = false;
}
