/*
 * Shows one quiz question and its options in a RecyclerView, as a two-column grid when options are
 * pictures and a single list otherwise. bindData turns the question's option fields A to F into
 * one bean per non-empty option, each copying the shared question data, and hands them to an
 * AnswersBodyAdapter. A tap goes through clickOption, which allows a single choice, records it in
 * the adapter, posts the option bean on the "answers_selected" LiveEventBus channel and redraws
 * that row. recyclerView and question are filled by ButterKnife in onViewCreated, so bindData must
 * run after that, and it does nothing while mQuestionsBean is null.
 */
package com.fenmevik.chinabluenews.answers.pvp;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.utils.GridSpaceItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class AnswersBodyFragment extends BaseFragment {
    @BindView(R.id.fragment_body_competiton_recyclewviewId)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_body_competiton_questionId)
    TextView question;
    /**
     * mQuestionsBean, position and mode are not assigned in this class; position drives the
     * question number and mode 3 enables the wait toast.
     */
    AnswersEntity.DataBean.QuestionsBean mQuestionsBean;
    public AnswersBodyAdapter adapter;
    int position;
    int mode;
    /**
     * When false, clickOption ignores every tap.
     */
    public boolean isClicked = true;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_answers;
    }

    @Override
    public void bindData() {
        if (mQuestionsBean == null) {
            return;
        }
        // Numeric addition happens before string concatenation, so position 0 shows as "1."
        // followed by the question text.
        question.setText(position + 1 + "." + mQuestionsBean.getQuestion());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Passing false gives unchosen text rows white rather than gray backgrounds.
        adapter = new AnswersBodyAdapter(getActivity(), getRecycleViewData(), false);
        if (isPicMode()){
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
            // Grid spacing comes from dip2px(13) and dip2px(10), drawn in a transparent colour.
            GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(ScreemUtils.dip2px(13), ScreemUtils.dip2px(10), ContextCompat.getColor(getActivity(), com.fenmevik.loadimage.R.color.transparent));
            recyclerView.addItemDecoration(decoration);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        adapter.setOnItemClickListener((view, position, o) -> {
            clickOption(position, o);
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Order matters: the isClicked gate comes first, then an existing selection blocks any second
     * choice, and in mode 3 that blocked tap shows a toast.
     */
    private void clickOption(int position, Object o) {
        int selectedPos = adapter.getSelectedPos();

        if (!isClicked) {
            return;
        }

        if (selectedPos != -1) {
            if (mode == 3) {
                ToastUtils.show("请等待对手作答", getActivity());
            }
            return;
        }

        // Recording the choice first means the item at this position already carries its
        // UserSelectBean when the event goes out.
        adapter.setSelectedPos(position);
        if (o instanceof AnswersEntity.DataBean.QuestionsBean) {
            AnswersEntity.DataBean.QuestionsBean questionsBean = (AnswersEntity.DataBean.QuestionsBean) o;
            LiveEventBus.get("answers_selected").post(questionsBean);
        }
        // Only the tapped row is rebound; the other rows keep the look they were last bound with.
        adapter.notifyItemChanged(position);
    }

    /**
     * questionType 3 forces the list layout even for picture options, while the adapter still
     * picks the picture row layout from optionType alone.
     */
    private boolean isPicMode() {
        return mQuestionsBean != null && mQuestionsBean.getQuestionType()!=3 && mQuestionsBean.getOptionType()==2;
    }
    /**
     * Requires mQuestionsBean to be non-null, which bindData checks. A continue inside the switch
     * moves to the next letter without adding the bean, so the list holds only non-empty options
     * in A to F order and later ones move up: with B empty, C sits at index 1.
     */
    private List<AnswersEntity.DataBean.QuestionsBean> getRecycleViewData() {
        List<AnswersEntity.DataBean.QuestionsBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            AnswersEntity.DataBean.QuestionsBean bean = new AnswersEntity.DataBean.QuestionsBean();
            bean.setOptionType(mQuestionsBean.getOptionType());
            switch (i) {
                case 0:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionA())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionA());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
                case 1:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionB())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionB());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
                case 2:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionC())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionC());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
                case 3:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionD())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionD());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
                case 4:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionE())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionE());
                        addParam(bean);
                    } else {
                        continue;
                    }

                    break;
                case 5:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionF())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionF());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Copies the question-wide fields, including key, onto an option bean so the adapter can judge
     * each row from that row's own data.
     */
    private void addParam(AnswersEntity.DataBean.QuestionsBean bean) {
        bean.setKey(mQuestionsBean.getKey());
        bean.setId(mQuestionsBean.getId());
        bean.setFigure(mQuestionsBean.getFigure());
        bean.setQuestion(mQuestionsBean.getQuestion());
        bean.setOptionNum(mQuestionsBean.getOptionNum());
        bean.setParse(mQuestionsBean.getParse());
        bean.setQuestionPic(mQuestionsBean.getQuestionPic());
        bean.setTime(mQuestionsBean.getTime());
        bean.setOptionA(mQuestionsBean.getOptionA());
        bean.setOptionB(mQuestionsBean.getOptionB());
        bean.setOptionC(mQuestionsBean.getOptionC());
        bean.setOptionD(mQuestionsBean.getOptionD());
        bean.setOptionE(mQuestionsBean.getOptionE());
        bean.setOptionF(mQuestionsBean.getOptionF());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("QuizDev", "setUserVisibleHint="+isVisibleToUser+",position="+position);
        // Closes any open picture preview when the page goes out of view; adapter stays null until
        // bindData has run.
        if (isPicMode() && !isVisibleToUser && adapter!=null){
            adapter.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills recyclerView and question through AnswersBodyFragment_ViewBinding.
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
    }
}
