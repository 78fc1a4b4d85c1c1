/*
 * Shows a review of quiz questions the user has answered. Each entry shows its number, question
 * text, correct answer and a right/wrong mark. Questions come from the shared AnswersDataManager,
 * and only those with a recorded user selection are listed. If there are none, a "no record" view
 * is shown and no adapter is set. Image-type answers load into a thumbnail, and tapping it opens a
 * full-screen viewer built lazily once and reused on later taps. The page background comes from a
 * routed "color" parameter.
 */
package com.fenmevik.chinabluenews.answers;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.answers.data.AnswersDataManager;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcher;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;

public class AnswerAnalysisActivity extends BaseActivity {

    @BindView(R.id.activity_competiton_analysis_rootId)
    View rootView;
    @Autowired(name = "color")
    String backColor;

    /**
     * Maps viewer positions to thumbnail views so the image viewer can animate from the tapped
     * image. Only index 0 is ever used.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();

    private ImageWatcherHelper iwHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competiton_analysis);
        // Binding must come before the background is set, because it assigns rootView.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Any failure, such as a missing or malformed colour string, is swallowed and leaves the
        // layout's own background.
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
            // Unanswered questions have no user selection and are skipped, so numbering counts
            // answered questions only.
            if (questionsBean.getUserSelectBean() != null) {
                questionsBeans.add(questionsBean);
            }
        }
        // With nothing answered, the adapter is never attached and the list stays empty beneath
        // the "no record" view.
        if (questionsBeans.size() == 0) {
            findViewById(R.id.no_answer_record).setVisibility(View.VISIBLE);
            return;
        }
        answerList.setAdapter(new CommonRecyclerAdapter<AnswersEntity.DataBean.QuestionsBean>(this, questionsBeans, R.layout.answer_analysis_item) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, AnswersEntity.DataBean.QuestionsBean item) {
                // Displayed numbers are 1-based: the adapter position 2 appears as "第3题" and "3."
                // before the question.
                int position = holder.getPositsion() + 1;
                ((TextView) holder.itemView.findViewById(R.id.answer_index)).setText("第" + position + "题");
                ((TextView) holder.itemView.findViewById(R.id.answer_context)).setText("" + position + "." + item.getQuestion());
                TextView answerKey = holder.itemView.findViewById(R.id.answer_key);
                ImageView answerImage = holder.itemView.findViewById(R.id.answer_img);
                // 选项类型 2 为图片答案
                if (item.getOptionType() == 2) {
                    answerImage.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageNoHolder(mContext, item.getKeyText(), answerImage);
                    answerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPreImage((ImageView) v, item.getKeyText());

                        }
                    });
                    answerKey.setText("正确答案:");
                } else {
                    answerImage.setVisibility(View.GONE);
                    // Text answers show the key text directly after the label.
                    answerKey.setText("正确答案: " + item.getKeyText());
                }
                ((ImageView) holder.itemView.findViewById(R.id.answer_tip)).setImageResource(item.getUserSelectBean().getIsRightUser()
                        ? R.mipmap.answer_tip_right : R.mipmap.answer_tip_wrong);
            }
        });
    }


    /**
     * Opens the full-screen viewer for one image. The helper and its listeners are built on the
     * first tap only.
     */
    private void showPreImage(ImageView imageView, String url) {
        if (iwHelper == null) {
            iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                    .setErrorImageRes(R.drawable.loading) // 配置error图标
                    .setOnPictureLongPressListener((imageView1, uri, pos) -> {
                    }).addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                        @Override
                        public void onStateChangeUpdate(ImageWatcher imageWatcher, View view, int position, Uri uri, float v, int i) {
                        }

                        @Override
                        public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int i) {
                        }
                    })
                    .setLoadingUIProvider(null);
        }
        // The array is cleared first so that index 0 always points to the thumbnail just tapped.
        // This matches the single URI at index 0 of dataList.
        mVisiblePictureList.clear();
        mVisiblePictureList.put(0, imageView);
        List<Uri> dataList = new ArrayList<>();
        dataList.add(Uri.parse(url));
        iwHelper.show(imageView, mVisiblePictureList, dataList);
    }

    /**
     * Adds space pixels to the left and right of every item, and nothing above or below.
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
