/*
 * Shows a review of answered quiz questions by a second criterion. It keeps only questions with a
 * recorded "new" user selection and hands them to AnswerAnalysisNewAdapter for display. If none
 * qualify, the "no record" view is shown and no adapter is attached. The background comes from the
 * routed "color" parameter, and any parse failure keeps the layout's default. Layout, back button
 * and horizontal item spacing match AnswerAnalysisActivity.
 */
package com.fenmevik.chinabluenews.answers;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.answers.data.AnswersDataManager;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;
import com.fenmevik.chinabluenews.answers.single.AnswerAnalysisNewAdapter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerAnalysisNewActivity extends BaseActivity {

    @BindView(R.id.activity_competiton_analysis_rootId)
    View rootView;
    @Autowired(name = "color")
    String backColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competiton_analysis);
        // Must run before the background is set, because it assigns rootView.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // A missing or unparsable colour string is ignored, leaving the layout background.
        try {
            rootView.setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception e) {
        }
        FinalStatusBarUtil.setDarkMode(this);
        findViewById(R.id.go_back).setOnClickListener(v -> finish());
        RecyclerView answerList = findViewById(R.id.answer_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        answerList.setLayoutManager(layoutManager);
        answerList.addItemDecoration(new SpaceItemDecoration(2));
        List<AnswersEntity.DataBean.QuestionsBean> questionsBeansSource = AnswersDataManager.getInstance()
                .getData()
                .getQuestionsBeans();
        List<AnswersEntity.DataBean.QuestionsBean> questionsBeans = new ArrayList<>();
        for (AnswersEntity.DataBean.QuestionsBean questionsBean : questionsBeansSource) {
            // Filters on getUserNewSelectBean rather than getUserSelectBean, so this list can
            // differ from AnswerAnalysisActivity's.
            if (questionsBean.getUserNewSelectBean() != null) {
                questionsBeans.add(questionsBean);
            }
        }
        // Returning here leaves the list without an adapter.
        if (questionsBeans.size() == 0) {
            findViewById(R.id.no_answer_record).setVisibility(View.VISIBLE);
            return;
        }
        answerList.setAdapter(new AnswerAnalysisNewAdapter(this, questionsBeans));
    }

    /**
     * Pads each item by space pixels on the left and right only.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }
}
