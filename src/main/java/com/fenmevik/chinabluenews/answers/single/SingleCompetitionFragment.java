/*
 * Runs a single-player quiz round: once the activity-scoped view model delivers question data, the
 * round copies that data into the shared AnswersDataManager, fills the pager and leads into each
 * question with a "第N题" text animation followed by a page-entry animation. Each submit, whether
 * from the Next button or the countdown view's callback, goes through handlerNext:
 * getUserOperaData grades the current page's selections against its key, and the result is stored
 * and saved in AnswersDataManager before the round advances or ends. In speed mode (type 1 and
 * timeType 1) one countdown covers the whole set and the round can end early on reaching the
 * highest score. In the other mode the countdown is reloaded for every question. endAnswers shows
 * the result panel and submits, and any message the submit callback passes back is shown in a
 * dialog whose button finishes the activity.
 */
package com.fenmevik.chinabluenews.answers.single;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.answers.AnswersViewpagerAdapter;
import com.fenmevik.chinabluenews.answers.BinaryUtil;
import com.fenmevik.chinabluenews.answers.data.AnswersDataManager;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;
import com.fenmevik.chinabluenews.answers.data.AnswersViewModel;
import com.fenmevik.chinabluenews.answers.data.ParseBean;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.CountDownView;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.fenmevik.chinabluenews.utils.security.Base64;
import com.fenmevik.loadimage.image.GlideUtil;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 答题分类fragment
 */
public class SingleCompetitionFragment extends BaseFragment {


    /**
     * Kept so onStop can dismiss the dialog shown by showWornDialog.
     */
    AlertDialog wornAlertDialog ;
    /**
     * Null until the first valid view-model emission in onAttach and never replaced after that;
     * speedCompetion treats null as non-speed mode.
     */
    AnswersEntity.DataBean mdata;
    AnswersViewpagerAdapter adapter;
    /**
     * Set only by endAnswers and exposed through endAnswerCompetion().
     */
    private boolean mEndAnswerCompetion = false;
    /**
     * Sum of getFigure() over the questions graded correct; in speed mode it is compared against
     * the highest score.
     */
    int userCurrentMark = 0;
    /**
     * Speed mode only: time used when the previous question was submitted, so one question's time
     * is getUsedTime() minus this value. Example: total 60 and 45 left after Q1 records 15; Q2
     * submitted with 38 left takes 22 - 15 = 7.
     */
    float speedRecordTime = 0;


    @BindView(R.id.viewpagerId)
    NoScrollViewPager viewPager;
    @BindView(R.id.viewpagerBg)
    CardView viewpagerBg;
    @BindView(R.id.countdownview_bg)
    FrameLayout mCountdownViewBg;
    @BindView(R.id.countdownview)
    CountDownView mCountdownView;
    @BindView(R.id.left_usernameId)
    TextView leftUserName;
    @BindView(R.id.fragment_body_competiton_result_itemId)
    View resultItem;
    @BindView(R.id.fragment_body_competiton_result_imgId)
    ImageView resultImg;
    @BindView(R.id.fragment_body_competiton_result_txtId)
    TextView resultText;
    @BindView(R.id.fragment_body_competiton_result_analyseId)
    TextView resultAnalyse;
    @BindView(R.id.competion_logo)
    ImageView mCompetionLogo;
    @BindView(R.id.competiton_user_avavtor)
    ImageView leftAvator;
    @BindView(R.id.competiton_user_avavtor_skin)
    ImageView leftSkinAvator;
    @BindView(R.id.next_answer_txtId)
    TextView nextAnswer;
    @BindView(R.id.next_answer_txt2Id)
    TextView nextAnswer2;
    @BindView(R.id.fragment_single_competiton_rootId)
    View rootView;


    @Override
    public void bindData() {
        // Keeps up to four pages on each side of the current one alive, so answer pages and their
        // entered selections survive paging.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Called once from the onAttach observer after mdata is set; it needs mdata and the bound
     * views.
     */
    private void startLoad() {

        // Any failure here, such as a missing or malformed color string, is swallowed and the
        // layout's default background stays.
        try{
            String color = mdata.getQaType().getBackgroundColor();
            rootView.setBackgroundColor(Color.parseColor(color));
        }catch (Exception e){}


        // Everything below reads qaType, so without it the pager and countdown are never set up.
        if(mdata.getQaType() == null){
            return  ;
        }

        if (NewsApplication.getUser_info() != null) {
            GlideUtil.loadCircleImage(getActivity(), NewsApplication.getUser_info().getAvatar(), leftAvator, R.drawable.user_pic_login);
            String username = NewsApplication.getUser_info().getNickName();
            // A missing nickname is shown as empty text.
            if (username == null)
                username = "";
            leftUserName.setText(username);

            if (SkinDownloadManager.getInstance().isSkinApplyed()) {
                leftAvator.setPadding(0, 0, 0, 0);
            }
        }

        adapter=new AnswersViewpagerAdapter(getChildFragmentManager(),mdata,true);
        viewPager.setAdapter(adapter);


        // The countdown view's callback submits through handlerNext, the same path the Next button
        // uses.
        mCountdownView.setICountDown(() -> handlerNext());

        // Both modes start from getTimeConsume(). Speed mode keeps that one count for the whole
        // set, while the other mode reloads it per question in handlerNext.
        if (speedCompetion()) {
            mCountdownView.setCount(mdata.getQaType().getTimeConsume());
            viewPager.setVisibility(View.INVISIBLE);

            // Posted to the UI message queue, so the first intro runs after the current work on
            // that queue.
            leftUserName.post(()-> startNextAnswersTextAnimation(0));
        } else {
            mCountdownView.setCount(getTotalTime());

            //正常计时器，准备第一道题目
            leftUserName.post(()-> startNextAnswersTextAnimation(0));

        }

    }

    /**
     * Evaluated on every call, so the mode follows the current mdata.
     */
    private boolean speedCompetion() {
        if (mdata == null)
            return false;

        //限时模式，同时，成功条件为答对。
        return mdata.getQaType().getType() == 1  && mdata.getQaType().getTimeType() == 1;
    }

    /**
     * 获得总时间
     * @return
     */
    private int getTotalTime(){
        return mdata.getQaType().getTimeConsume();
    }

    /**
     * 获取用户已使用时间
     * @return
     */
    private float getUsedTime(){
        // Example: total 30 with 12.5 left on the countdown gives 17.5.
        return getTotalTime() - mCountdownView.getCurTime();
    }

    //全部显示下一道题目，然后消失进入下一题
    private void startNextAnswersTextAnimation(int pos) {

        //最后一题显示提交
        nextAnswer2.setText(adapter.getCount() - 1 == pos ? "提交" : "下一题");

        //下一题~
        nextAnswer.setVisibility(View.VISIBLE);
        // pos 0 shows "第1题". Just above, the Next button reads "提交" on the last page (pos 4 of 5)
        // and "下一题" otherwise.
        nextAnswer.setText("第" + (pos + 1) + "题");

        // Jumps without smooth scrolling, then hides the pager so that only the intro text shows
        // until setCurrentItemAnimation reveals it.
        viewPager.setCurrentItem(pos,false);
        viewPager.setVisibility(View.GONE);



        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.answers_next_txt);
        nextAnswer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation endedAnimation) {
                // The fragment may have been detached while the animation ran, so stop before
                // touching views.
                if (isNotContinue())
                    return;
                // Adds a 300 ms pause after the intro, and the state is checked again when the
                // pause ends.
                viewpagerBg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isNotContinue())
                            return;
                        nextAnswer.setVisibility(View.GONE);
                        if (viewPager.getCurrentItem() < adapter.getCount()) {
                            // Exceptions from the page animation are swallowed, which leaves the
                            // intro text hidden.
                            try {
                                setCurrentItemAnimation(pos);
                            } catch (Exception e) {
                            }

                        }
                    }
                },300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



    }

    /**
     * Shows the pager and plays the entry animation on the page's root view. The page's isClicked
     * is held false until that animation ends on a live fragment, and only then is the Next button
     * shown.
     */
    private void setCurrentItemAnimation(int pos) {
        viewPager.setVisibility(View.VISIBLE);
        // The cast assumes the adapter holds SingleAnswersBodyFragment pages.
        SingleAnswersBodyFragment fragment = (SingleAnswersBodyFragment) adapter.getFragment(pos);
        if(fragment == null){
            return;
        }
        fragment.isClicked = false;
        View view = fragment.getView();
        if (view != null && view.findViewById(R.id.fragment_body_competiton_rootId) != null) {
            View mView = view.findViewById(R.id.fragment_body_competiton_rootId);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.answers_viewpager);
            mView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    if (fragment != null) {
                        // Unlocks the page and shows Next only while the activity is still usable.
                        if(!isNotContinue()){
                            fragment.isClicked = true;
                            nextAnswer2.setVisibility(View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    //提交答案 ，开始下一题
    private void handlerNext() {
        // Hiding Next blocks a second submit, because onClick ignores taps while it is not
        // visible; the next page animation shows it again.
        nextAnswer2.setVisibility(View.INVISIBLE);
        hideKeyboard();

        // The pager index doubles as the index into mdata's questions and into the manager's list,
        // which onAttach filled in the same order.
        AnswersEntity.DataBean.QuestionsBean mQuestionsBean = mdata.getQuestions().get(viewPager.getCurrentItem());
        AnswersEntity.DataBean.QuestionsBean.UserNewSelectBean userOperaData = getUserOperaData();
        // Null means no adapter or no graded page at this index. Nothing is stored and the round
        // does not advance.
        if (userOperaData == null) {
            return;
        }
        // The result is written to the manager's copy of the question and persisted before any
        // mark or end check.
        AnswersDataManager.getInstance().getList().get(viewPager.getCurrentItem()).setUserNewSelectBean(userOperaData);
        AnswersDataManager.getInstance().save();



        if (speedCompetion()) {//竞速答题

            // "1" is the correct marker set by getUserOperaData, and a missing marker never
            // matches.
            if (TextUtils.equals("1", userOperaData.getIsRightUser())) { //统计得分

                userCurrentMark += mQuestionsBean.getFigure();
            }

            //结束条件：达到最高分、答完题目或超时。

            boolean isEnd = mdata.getQuestions().size() -1 == viewPager.getCurrentItem()
                    || mCountdownView.getCurTime()  <= 0;

            // The round ends on reaching the highest score, after the last question, or when the
            // time has run out. Example: highest 30 with 10 points per question ends after three
            // correct answers, even if more questions remain.
            if(userCurrentMark >= mdata.getQaType().getHighestScore() || isEnd){

                endAnswers();
            } else {

                // Must be recorded before advancing so the next question's time is measured from
                // this point.
                speedRecordTime = getUsedTime();

                // The countdown is not reset in speed mode, so the remaining time carries into the
                // next question.
                startNextAnswersTextAnimation(viewPager.getCurrentItem() + 1);
            }


        } else {
            //验证答案
            mCountdownView.stop();

            // The countdown was stopped just above, so the intro animation uses none of the next
            // question's time.
            if (TextUtils.equals("1", userOperaData.getIsRightUser())) { //统计得分
                userCurrentMark += mQuestionsBean.getFigure();
            }


            boolean isEnd = mdata.getQuestions().size() -1 == viewPager.getCurrentItem();
            //验证结束，显示计算结果
            if (isEnd) {
                endAnswers();
            } else {
                // Reloads the full per-question time before the next intro.
                mCountdownView.setCount(getTotalTime());

                // Reads the current item when the posted runnable runs, which is before the pager
                // moves.
                leftAvator.post(()-> startNextAnswersTextAnimation(viewPager.getCurrentItem() + 1));

            }
        }
    }

    /**
     * Builds the graded answer for the current page. It returns null if there is no adapter or the
     * page is missing, and a bare bean if the page has no selection.
     */
    private AnswersEntity.DataBean.QuestionsBean.UserNewSelectBean getUserOperaData() {
        if (adapter != null && adapter.getFragment(viewPager.getCurrentItem()) != null) {
            if (adapter.getFragment(viewPager.getCurrentItem()) != null && adapter.getFragment(viewPager.getCurrentItem()) instanceof SingleAnswersBodyFragment) {
                SingleAnswersBodyFragment fragment = (SingleAnswersBodyFragment) adapter.getFragment(viewPager.getCurrentItem());
                AnswersEntity.DataBean.QuestionsBean.UserNewSelectBean userNewSelectBean = new AnswersEntity.DataBean.QuestionsBean.UserNewSelectBean();
                TreeMap<String, String> selectedMap = fragment.getSelectedMap();
                // The bare bean carries no right map, time or correct marker, so handlerNext
                // stores it and scores nothing.
                if (selectedMap == null)
                    return userNewSelectBean;
                userNewSelectBean.setSelectedMap(selectedMap);
                // isRight starts true and stays so unless one of the branches below clears it.
                boolean isRight = true;
                TreeMap<String, String> rightMap = new TreeMap<>();
                // For types 0 and 1, the key is passed through BinaryUtil.ThirtyOne2Two and the
                // page adapter's getRightPositions keeps the positions marked "1". The answer is
                // correct only if that map equals the selection in every key and value. A null key
                // leaves the map empty.
                if (fragment.mQuestionsBean.getQuestionType() == 0 || fragment.mQuestionsBean.getQuestionType() == 1) {

                    String rightValue = fragment.mQuestionsBean.getKey();
                    if (rightValue != null) {
                        rightValue = BinaryUtil.ThirtyOne2Two(rightValue);
                        rightMap.putAll(fragment.adapter.getRightPositions(rightValue, "1"));
                    }

                    userNewSelectBean.setRightMap(rightMap);
                    isRight = rightMap.equals(selectedMap);
                } else if (fragment.mQuestionsBean.getQuestionType() == 3) {

                    // For type 3, the answer JSON holds a list of Base64 keys and a comparison
                    // type.
                    String parse = fragment.mQuestionsBean.getParse();

                    try {
                        Gson gson = new Gson();
                        ParseBean parseBean = gson.fromJson(parse, ParseBean.class);

                        for (int i = 0; i < parseBean.getKey().size(); i++) {
                            // Keys are named group0, group1 and so on, and each is decoded to text
                            // with the platform default charset.
                            rightMap.put("group" + i, new String(Base64.decode(parseBean.getKey().get(i))));
                        }

                        userNewSelectBean.setRightMap(rightMap);

                        // Type "0" compares group by group, so both the order and the count must
                        // match.
                        if (TextUtils.equals("0", parseBean.getType())) {//顺序比对

                            if (rightMap.size() == selectedMap.size()) {
                                isRight = rightMap.equals(selectedMap);
                            } else {
                                isRight = false;
                            }

                        } else if (TextUtils.equals("1", parseBean.getType())) {//多选乱序

                            // Type "1" compares only the sets of values, ignoring groups and
                            // order. Right {group0=A, group1=B} matches a selection {group0=B,
                            // group1=A}.
                            Map<String, String> rightData = new HashMap<>();
                            Map<String, String> userData = new HashMap<>();

                            for (Map.Entry<String, String> entry : rightMap.entrySet()) {
                                rightData.put(entry.getValue(), "1");
                            }

                            for (Map.Entry<String, String> entry : selectedMap.entrySet()) {
                                userData.put(entry.getValue(), "1");
                            }

                            isRight = rightData.equals(userData);

                        }

                    } catch (Exception e) {
                        // Any parse or decode failure, including a null answer JSON, grades the
                        // question wrong.
                        isRight = false;
                    }
                }

                // Speed mode stores this question's share of the whole-set time, while the other
                // mode stores the time used since the per-question reload.
                if(speedCompetion()){

                    userNewSelectBean.setUseredTime(getUsedTime() - speedRecordTime);
                } else {
                    userNewSelectBean.setUseredTime(getUsedTime());
                }
                userNewSelectBean.setIsRightUser(isRight ? "1" : "0");
                return userNewSelectBean;
            }
        }
        return null;

    }


    private void endAnswers() {

        // Tells the current page it is no longer visible to the user before the result panel
        // replaces it.
        if(adapter.getFragment(viewPager.getCurrentItem()) != null){
            adapter.getFragment(viewPager.getCurrentItem()).setUserVisibleHint(false);
        }
        nextAnswer2.setVisibility(View.INVISIBLE);
        hideKeyboard();

        // Only speed mode can win. The other mode always reports false but shows the victory image
        // with "挑战完成！".
        boolean isWin = speedCompetion() &&  userCurrentMark >= mdata.getQaType().getHighestScore();

        // Set before the countdown is stopped, so endAnswerCompetion() is already true when the
        // countdown stops.
        mEndAnswerCompetion = true;
        stopCompetion();
        if (speedCompetion()) {
            viewPager.clearAnimation();
            viewPager.setVisibility(View.GONE);
        }

        viewpagerBg.setVisibility(View.GONE);
        mCountdownViewBg.setVisibility(View.GONE);
        mCompetionLogo.setVisibility(View.GONE);
        viewPager.setVisibility(View.INVISIBLE);
        resultItem.setVisibility(View.VISIBLE);



        if (speedCompetion()) {
            resultImg.setImageResource(isWin ? R.mipmap.victory : R.mipmap.defeated);
        }else {
            resultImg.setImageResource(R.mipmap.victory);
        }

        resultText.setText(isWin ? "挑战成功！" : speedCompetion() ? "继续加油！" : "挑战完成！");

        // The result is submitted along with the question list already saved in the manager; any
        // message the callback passes back opens the error dialog.
        AnswersDataManager.getInstance().requestAnswerSubmit2(isWin, "0",message -> showWornDialog(message));

        resultImg.startAnimation(getEndAnimation());

    }

    /**
     * Scales from 0 to full size around the view's centre over 600 ms. Fill-after false ends at
     * normal size anyway.
     */
    private Animation getEndAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画结束后是否恢复到开始动画的状态，false:恢复初始状态，true:保留动画执行完的状态
        scaleAnimation.setFillAfter(false);
        //设置动画的持续时间
        scaleAnimation.setDuration(600);
        return scaleAnimation;
    }

    /**
     * Does nothing once detached. Otherwise it stops the countdown so time does not run behind the
     * dialog, and the dialog's button finishes the activity.
     */
    public void showWornDialog(String err) {
        if (getActivity() == null || isDetached())
            return;
        mCountdownView.stop();
        wornAlertDialog = CommonDialogUtil.init(true, getActivity(), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, LayoutInflater.from(getActivity()).inflate(R.layout.dialog_net_lose, null));
        // Assumes the dialog_net_lose layout contains setting_message.
        TextView tvMsg = (TextView) wornAlertDialog.findViewById(R.id.setting_message);
        tvMsg.setText(err);
        wornAlertDialog.show();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissed on stop so the dialog window does not outlive the visible fragment.
        if (wornAlertDialog != null) {
            wornAlertDialog.dismiss();
        }
    }


    public boolean endAnswerCompetion() {
        return mEndAnswerCompetion;
    }

    public void stopCompetion() {
        mCountdownView.stop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_competition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields and wires onClick through
        // SingleCompetitionFragment_ViewBinding.
        ButterKnife.bind(this, view);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens without a bound view.
        if (mCountdownView != null) {
            mCountdownView.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The view model is scoped to the activity, so the fragment sees the data the activity
        // loaded. The observers are tied to this fragment's lifecycle.
        AnswersViewModel viewModel = new ViewModelProvider(requireActivity()).get(AnswersViewModel.class);
        viewModel.getAnswersSingleData().observe(this,answersEntity -> {
            if (answersEntity != null && answersEntity.getData() != null && answersEntity.getData().getQuestions() != null) {
                // Only the first emission with questions is used, and later emissions are ignored.
                if (mdata == null) {
                    mdata = answersEntity.getData();
                    AnswersDataManager.getInstance().getData().setAnswer_id(mdata.getAnswerId());
                    AnswersDataManager.getInstance().getData().setActivityId(mdata.getActivityId());
                    AnswersDataManager.getInstance().getData().setQaActlistId(mdata.getQaTypeId() + "");
                    if (mdata.getQaType() != null) {
                        AnswersDataManager.getInstance().getData().setType(mdata.getQaType().getType());
                    }
                    // The shared list is replaced, not appended, so it matches mdata's questions
                    // index for index.
                    AnswersDataManager.getInstance().getList().clear();
                    AnswersDataManager.getInstance().getList().addAll(mdata.getQuestions());
                    AnswersDataManager.getInstance().save();

                    // Stored as whole seconds: 12345678 ms becomes 12345.678 and is cast to 12345.
                    long startTime = System.currentTimeMillis();
                    startTime = (long) (startTime / 1000.0);
                    AnswersDataManager.getInstance().setStartTime(String.valueOf(startTime));

                    startLoad();
                }
            }
        });

        viewModel.getAnswersConfigData().observe(this,configBeanBaseEntity -> {
            // The analysis button's visibility changes only when the status is "0" and qaType is
            // present, and is shown only when showAnswer is 1.
            if (configBeanBaseEntity != null && configBeanBaseEntity.getData() != null
                    && configBeanBaseEntity.getData().getQaType() != null)
                if (TextUtils.equals(configBeanBaseEntity.getStatus(), "0")) {
                    resultAnalyse.setVisibility(configBeanBaseEntity.getData().getQaType().getShowAnswer() == 1 ? View.VISIBLE : View.GONE);
                }
        });
    }

    //页面已销毁或已分离时不再继续
    public boolean isNotContinue() {
        // True once the activity is gone or destroyed or the fragment is detached. The animation
        // callbacks check it before touching views.
        return getActivity() == null || getActivity().isDestroyed() || isDetached();
    }

    @OnClick({R.id.competition_backId, R.id.fragment_body_competiton_result_analyseId,R.id.next_answer_txt2Id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.competition_backId:
                getActivity().onBackPressed();
                break;
            case R.id.fragment_body_competiton_result_analyseId: //查看解析
                if(mdata == null || mdata.getQaType() == null)
                    break;
                // Opens the analysis screen with the round's background color.
                ARouter.getInstance().build("/news/answers_analysis_new_activity")
                        .withString("color", mdata.getQaType().getBackgroundColor())
                        .navigation();

                break;

                case R.id.next_answer_txt2Id:

                    // A tap is ignored while Next is hidden, which is how a submit already in
                    // progress is guarded.
                    if(nextAnswer2.getVisibility() != View.VISIBLE)//如果不可视，直接返回
                        return;

                    // A tap is ignored when 0.3 or less remains on the countdown.
                    if(mCountdownView != null && mCountdownView.getCurTime() <= 0.3d){//如果已结束，直接返回
                        return;
                    }


                    handlerNext();
                    break;
        }
    }

    private void hideKeyboard(){
        if (getActivity() == null)
            return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view because its window token identifies the keyboard to hide.
        if(imm != null && getActivity().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }
}
