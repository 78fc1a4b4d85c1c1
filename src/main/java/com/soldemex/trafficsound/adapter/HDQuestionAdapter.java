/*
 * Renders a mixed list of interactive question rows in a RecyclerView, one row per
 * QuestionAllBean.DataBean. getItemViewType maps each item's interaction type to a view-type code,
 * and onCreateViewHolder turns that code into a holder over its own layout. onBindViewHolder then
 * dispatches by holder class to that holder's bind method. Every holder keeps a reference to the
 * same dataList and reads its row from it by getLayoutPosition at bind time. Taps on options are
 * reported through the single AnswerClickListener held by the adapter, together with the question
 * id and the row position.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.Helper.HDActiveHolder;
import com.soldemex.trafficsound.adapter.Helper.HDContentHolder;
import com.soldemex.trafficsound.adapter.Helper.MyAutoLinearManager;
import com.soldemex.trafficsound.adapter.Helper.RecycleViewHelper;
import com.soldemex.trafficsound.listener.AnswerClickListener;
import com.soldemex.trafficsound.modle.QuestionAllBean;
import com.soldemex.trafficsound.view.QuestionViewpager;
import com.soldemex.trafficsound.widget.CoverFlowBusPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseRecycleViewAdapter and takes from it the context field and the inflateItemView
 * helper used when creating holders.
 */
public class HDQuestionAdapter extends BaseRecycleViewAdapter {

    /**
     * Receives every answer tap from the inner holders, plus the item events that
     * HDseriesQuestionsHolder forwards. The click handlers call it directly, so it has to be set
     * through setAnswerClickListener before the user can tap an option.
     */
    AnswerClickListener listener;
    /**
     * The caller's list, stored by reference and passed unchanged to each holder, so the adapter
     * and all holders index the same items. getItemCount follows its size.
     */
    private List<QuestionAllBean.DataBean> dataList;


    /**
     * Hands the context to the base adapter and keeps the item list without copying it, so later
     * changes to the caller's list show up once the RecyclerView is notified.
     */
    public HDQuestionAdapter(Context context, List<QuestionAllBean.DataBean> dataList) {

        super(context);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The codes come from getItemViewType: interaction type 1 gives 85, 2 gives 68, 3 gives
        // 34, 4 gives 51, 5 gives 119 and 6 gives 102. Each case inflates its own layout and
        // passes the shared dataList and context to the holder.
        switch (viewType) {
            case 68:
                holder = new HDActiveHolder(inflateItemView(parent, R.layout.item_hudong_active), dataList, context);
                break;
            case 85:
                holder = new HDContentHolder(inflateItemView(parent, R.layout.item_hd_content), dataList, context);
                break;
            case 17:
                holder = new HDseriesQuestionsHolder(inflateItemView(parent, R.layout.item_hd_series), dataList, context);
                break;
            case 34:
                holder = new HDpkSingleQuestionHolder(inflateItemView(parent, R.layout.item_pk), dataList, context);
                break;
            case 51:
                holder = new HDpkMultiQuestionHolder(inflateItemView(parent, R.layout.item_pk_player), dataList, context);
                break;
            case 102:
                holder = new HDVotHolder(inflateItemView(parent, R.layout.item_vote), dataList, context);
                break;
            case 119:
                holder = new SeriesPageViewHolder(inflateItemView(parent, R.layout.item_viewpager_series), dataList, context);
                break;
        }
        return holder;
    }

    /**
     * Picks the bind routine by the holder's runtime class rather than by position.
     * HDContentHolder is the one whose method is named bindData. The inner holders in this class
     * read their item from dataList at getLayoutPosition, so position itself is not passed on.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof HDseriesQuestionsHolder) {
                ((HDseriesQuestionsHolder) holder).bind();
            } else if (holder instanceof HDpkSingleQuestionHolder) {
                ((HDpkSingleQuestionHolder) holder).bind();
            } else if (holder instanceof HDpkMultiQuestionHolder) {
                ((HDpkMultiQuestionHolder) holder).bind();
            } else if (holder instanceof HDActiveHolder) {
                ((HDActiveHolder) holder).bind();
            } else if (holder instanceof HDContentHolder) {
                ((HDContentHolder) holder).bindData();
            } else if (holder instanceof HDVotHolder) {
                ((HDVotHolder) holder).bind();
            } else if (holder instanceof SeriesPageViewHolder) {
                ((SeriesPageViewHolder) holder).bind();
            }
        }
    }


    /**
     * Reads the interaction type of the item at position and translates it to the code that
     * onCreateViewHolder switches on. Interaction types not listed keep the -1 default. For
     * example, an item with interaction type 6 yields 102 and is drawn by HDVotHolder.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = dataList.get(position).getInteractionType();
        int type = -1;

        // 互动类型 -> 列表项类型
        if (viewType == 1) {
            type = 85;
        } else if (viewType == 2) {
            type = 68;
        } else if (viewType == 3) {
            type = 34;
        } else if (viewType == 4) {
            type = 51;
        } else if (viewType == 6) {
            type = 102;
        } else if (viewType == 5) {
            type = 119;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the listener for every holder, including holders already bound, because the click
     * handlers read this adapter field when they fire rather than copying it at bind time.
     */
    public void setAnswerClickListener(AnswerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows an item's series entries as pages of a CoverFlowBusPager, with one QuestionViewpager
     * per entry.
     */
    class SeriesPageViewHolder extends RecyclerView.ViewHolder {
        int position;
        /**
         * Reused page list, refilled on each bind.
         */
        List<View> viewList = new ArrayList<View>();

        @BindView(R.id.viewpager_series)
        CoverFlowBusPager pm_corver;

        private List<QuestionAllBean.DataBean> dataList;
        private Context context;

        public SeriesPageViewHolder(View view, List<QuestionAllBean.DataBean> dataList, Context context) {
            super(view);

            this.dataList = dataList;
            this.context = context;
            ButterKnife.bind(this, view);
        }

        /**
         * Rebuilds every page on each bind. Each QuestionViewpager gets its series entry, the row
         * position, the total entry count and its own index within the series.
         */
        void bind() {
            position = getLayoutPosition();
            QuestionAllBean.DataBean titleBean = dataList.get(position);
            List<QuestionAllBean.DataBean.SeriesBean> series = titleBean.getSeries();
            QuestionViewpager viewpager;
            // Clearing before the refill stops a recycled holder from keeping pages of a row it
            // showed before.
            viewList.clear();
            for (int k = 0; k < series.size(); k++) {
                viewpager = new QuestionViewpager(context);
                viewpager.setitemData(series.get(k), position, series.size(), k);
                viewList.add(viewpager);
            }
            pm_corver.setViewList(viewList);
            // Opens on the last entry; with three entries the pager starts at index 2.
            pm_corver.setCurrentItem(series.size()-1);
        }
    }

    /**
     * Renders a vote question with up to four options, each with a title, a result bar, a choose
     * button and a containing row.
     */
    class HDVotHolder extends RecyclerView.ViewHolder {
        /**
         * Set from getLayoutPosition in bind and read by the click handlers when they fire, so a
         * tap reports the row from the most recent bind.
         */
        int position;
        private Context context;
        private List<QuestionAllBean.DataBean> dataList;
        @BindView(R.id.tv_vot_title)
        TextView tv_vot_title;
        @BindView(R.id.tv_vote_title1)
        TextView tv_vote_title1;
        @BindView(R.id.vot_progress_bar1)
        ProgressBar vot_progress_bar1;
        @BindView(R.id.tv_choose1)
        TextView tv_choose1;
        @BindView(R.id.line_vot1)
        LinearLayout line_vot1;

        @BindView(R.id.tv_vote_title2)
        TextView tv_vote_title2;
        @BindView(R.id.vot_progress_bar2)
        ProgressBar vot_progress_bar2;
        @BindView(R.id.tv_choose2)
        TextView tv_choose2;
        @BindView(R.id.line_vot2)
        LinearLayout line_vot2;
        @BindView(R.id.tv_vote_title3)
        TextView tv_vote_title3;
        @BindView(R.id.vot_progress_bar3)
        ProgressBar vot_progress_bar3;
        @BindView(R.id.tv_choose3)
        TextView tv_choose3;
        @BindView(R.id.line_vot3)
        LinearLayout line_vot3;

        @BindView(R.id.tv_vote_title4)
        TextView tv_vote_title4;
        @BindView(R.id.vot_progress_bar4)
        ProgressBar vot_progress_bar4;
        @BindView(R.id.tv_choose4)
        TextView tv_choose4;
        @BindView(R.id.line_vot4)
        LinearLayout line_vot4;
        /**
         * ButterKnife.bind fills the annotated views from the inflated item view through
         * HDQuestionAdapter$HDVotHolder_ViewBinding.
         */
        public HDVotHolder(View view, List<QuestionAllBean.DataBean> dataList, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = context;
            this.dataList = dataList;
        }

        /**
         * Hides option rows whose text is null or empty and fills the result bars from the vote
         * counts. It then styles and enables the choose buttons according to whether the item is
         * answered. Click listeners are set again on every bind, replacing those from the row this
         * holder showed before.
         */
        public void bind() {
            position = getLayoutPosition();
            QuestionAllBean.DataBean titleBean = dataList.get(position);


            // Null text becomes empty, so the isEmpty checks below decide visibility.
            String title = titleBean.getTitle() == null ? "" : titleBean.getTitle();
            String OPtionA = titleBean.getAnswerA() == null ? "" : titleBean.getAnswerA();
            String OPtionB = titleBean.getAnswerB() == null ? "" : titleBean.getAnswerB();
            String OPtionC = titleBean.getAnswerC() == null ? "" : titleBean.getAnswerC();
            String OPtionD = titleBean.getAnswerD() == null ? "" : titleBean.getAnswerD();
            int isAswer = titleBean.getIsAswer();

            // userAnwer is read only when isAswer is 1.
            final List<String> userAnwer = titleBean.getUserAnwer();
            // id and the counts are final so that the anonymous click handlers below can capture
            // them.
            final int id = titleBean.getId();

            final int ACount = titleBean.getAnswerANum();
            final int BCount = titleBean.getAnswerBNum();
            final int CCount = titleBean.getAnswerCNum();
            final int DCount = titleBean.getAnswerDNum();
            // Zero here selects progress 0 below and avoids dividing by zero. Example: counts 3,
            // 1, 0, 0 give a total of 4, so with a bar max of 100 bar 1 shows 75 and bar 2 shows
            // 25; counts 1, 1, 1, 0 give 33 each because integer division truncates.
            final int total = ACount + BCount + CCount + DCount;

            tv_vot_title.setText(title);
            // Only options with text are shown; an empty answer hides both its row and its title.
            if (!OPtionA.isEmpty()) {
                line_vot1.setVisibility(View.VISIBLE);
                tv_vote_title1.setVisibility(View.VISIBLE);
                // This passes the option's share of all votes, scaled to the bar's max.
                vot_progress_bar1.setProgress(total == 0 ? 0 : ACount * vot_progress_bar1.getMax() / total);
                tv_vote_title1.setText(OPtionA);
            } else {
                line_vot1.setVisibility(View.GONE);
                tv_vote_title1.setVisibility(View.GONE);
            }
            if (!OPtionB.isEmpty()) {
                line_vot2.setVisibility(View.VISIBLE);
                tv_vote_title2.setVisibility(View.VISIBLE);
                vot_progress_bar2.setProgress(total == 0 ? 0 : BCount * vot_progress_bar2.getMax() / total);
                tv_vote_title2.setText(OPtionB);
            } else {
                line_vot2.setVisibility(View.GONE);
                tv_vote_title2.setVisibility(View.GONE);
            }
            if (!OPtionC.isEmpty()) {
                line_vot3.setVisibility(View.VISIBLE);
                tv_vote_title3.setVisibility(View.VISIBLE);
                vot_progress_bar3.setProgress(total == 0 ? 0 : CCount * vot_progress_bar3.getMax() / total);
                tv_vote_title3.setText(OPtionC);
            } else {
                line_vot3.setVisibility(View.GONE);
                tv_vote_title3.setVisibility(View.GONE);
            }
            if (!OPtionD.isEmpty()) {
                line_vot4.setVisibility(View.VISIBLE);
                tv_vote_title4.setVisibility(View.VISIBLE);
                vot_progress_bar4.setProgress(total == 0 ? 0 : DCount * vot_progress_bar4.getMax() / total);
                tv_vote_title4.setText(OPtionD);
            } else {
                line_vot4.setVisibility(View.GONE);
                tv_vote_title4.setVisibility(View.GONE);
            }
            // When answered, all four buttons are disabled, the chosen one turns blue with white
            // text and the rest go gray. The checks run in order A to D and each one rewrites all
            // four buttons, so if userAnwer held both A and C, the C block runs last and only C
            // stays blue.
            if (isAswer == 1) {//已经选择
                tv_choose1.setEnabled(false);
                tv_choose2.setEnabled(false);
                tv_choose3.setEnabled(false);
                tv_choose4.setEnabled(false);
                if (userAnwer.contains("A")) {
                    tv_choose1.setBackgroundResource(R.drawable.base_blue);
                    tv_choose1.setTextColor(Color.WHITE);
                    tv_choose2.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose2.setTextColor(Color.parseColor("#808080"));
                    tv_choose3.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose3.setTextColor(Color.GRAY);
                    tv_choose4.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose4.setTextColor(Color.GRAY);
                }
                if (userAnwer.contains("B")) {
                    tv_choose2.setBackgroundResource(R.drawable.base_blue);
                    tv_choose2.setTextColor(Color.WHITE);
                    tv_choose1.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose1.setTextColor(Color.parseColor("#808080"));
                    tv_choose3.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose3.setTextColor(Color.GRAY);
                    tv_choose4.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose4.setTextColor(Color.GRAY);
                }
                if (userAnwer.contains("C")) {
                    tv_choose3.setBackgroundResource(R.drawable.base_blue);
                    tv_choose3.setTextColor(Color.WHITE);
                    tv_choose2.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose2.setTextColor(Color.parseColor("#808080"));
                    tv_choose1.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose1.setTextColor(Color.parseColor("#808080"));
                    tv_choose4.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose4.setTextColor(Color.GRAY);
                }
                if (userAnwer.contains("D")) {
                    tv_choose4.setBackgroundResource(R.drawable.base_blue);
                    tv_choose4.setTextColor(Color.WHITE);
                    tv_choose3.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose3.setTextColor(Color.GRAY);
                    tv_choose2.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose2.setTextColor(Color.parseColor("#808080"));
                    tv_choose1.setBackgroundResource(R.drawable.pk_shape_gray);
                    tv_choose1.setTextColor(Color.parseColor("#808080"));
                }
            } else {//未选择
                // Unanswered: every button is enabled and reset to gray, which also clears a blue
                // style left by a recycled answered row.
                tv_choose1.setEnabled(true);
                tv_choose2.setEnabled(true);
                tv_choose3.setEnabled(true);
                tv_choose4.setEnabled(true);
                tv_choose4.setBackgroundResource(R.drawable.pk_shape_gray);
                tv_choose4.setTextColor(Color.GRAY);
                tv_choose3.setBackgroundResource(R.drawable.pk_shape_gray);
                tv_choose3.setTextColor(Color.GRAY);
                tv_choose2.setBackgroundResource(R.drawable.pk_shape_gray);
                tv_choose2.setTextColor(Color.parseColor("#808080"));
                tv_choose1.setBackgroundResource(R.drawable.pk_shape_gray);
                tv_choose1.setTextColor(Color.parseColor("#808080"));
            }




            // Each handler reports its option letter with the question id captured in this bind
            // and the holder's position field.
            tv_choose1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                listener.onAnswerClick("A",id,position);
                }
            });
            tv_choose2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAnswerClick("B",id,position);
                }
            });
            tv_choose3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAnswerClick("C",id,position);
                }
            });
            tv_choose4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAnswerClick("D",id,position);
                }
            });
        }

    }

    /**
     * Renders a multi-option question with check boxes and a pie chart of the vote counts.
     */
    class HDpkMultiQuestionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_multi_pk_title)
        TextView tvMultiPkTitle;
        @BindView(R.id.topic)
        LinearLayout topic;
        @BindView(R.id.circlerange)
        PieChart mChart;
        @BindView(R.id.tv_series_question)
        TextView tvSeriesQuestion;
        @BindView(R.id.tv_color1)
        TextView tvColor1;
        @BindView(R.id.check_mul_one)
        CheckBox checkBoxOne;
        @BindView(R.id.linear_mul_one)
        LinearLayout lineOne;
        @BindView(R.id.tv_color2)
        TextView tvColor2;
        @BindView(R.id.check_mul_two)
        CheckBox checkBoxTwo;
        @BindView(R.id.linear_mul_two)
        LinearLayout lineTwo;
        @BindView(R.id.tv_color3)
        TextView tvColor3;
        @BindView(R.id.check_mul_three)
        CheckBox checkBoxThree;
        @BindView(R.id.linear_mul_three)
        LinearLayout lineThree;
        @BindView(R.id.tv_color4)
        TextView tvColor4;
        @BindView(R.id.check_mul_four)
        CheckBox checkBoxFour;
        @BindView(R.id.linear_mul_four)
        LinearLayout lineFour;

        private List<QuestionAllBean.DataBean> dataList;
        private Context context;
        /**
         * Row index from the latest bind; the check-box handlers report it.
         */
        int position;

        public HDpkMultiQuestionHolder(View view, List<QuestionAllBean.DataBean> dataList, Context context) {
            super(view);
            ButterKnife.bind(this, view);

            this.dataList = dataList;
            this.context = context;
        }

        /**
         * Sets the title, then draws the chart and binds the options. Both steps read the same
         * titleBean, and neither depends on state set by the other.
         */
        public void bind() {
            position = getLayoutPosition();
            QuestionAllBean.DataBean titleBean = dataList.get(position);
            String tvtitle = titleBean.getTitle() == null ? "" : titleBean.getTitle();
            tvMultiPkTitle.setText(tvtitle);

           setupChart(titleBean);
           bindOptions(titleBean);
        }

        /**
         * Shows one check box row per non-empty option and restores the checked state from
         * userAnwer when the item is answered.
         */
        private void bindOptions(QuestionAllBean.DataBean titleBean) {
            final int id = titleBean.getId();
            int isAswer = titleBean.getIsAswer();
            final List<String> userAnwer = titleBean.getUserAnwer();
            String OPtionA = titleBean.getAnswerA() == null ? "" : titleBean.getAnswerA();
            String OPtionB = titleBean.getAnswerB() == null ? "" : titleBean.getAnswerB();
            String OPtionC = titleBean.getAnswerC() == null ? "" : titleBean.getAnswerC();
            String OPtionD = titleBean.getAnswerD() == null ? "" : titleBean.getAnswerD();
            if (!OPtionA.isEmpty()) {
                lineOne.setVisibility(View.VISIBLE);
                checkBoxOne.setText(OPtionA);

            } else {
                lineOne.setVisibility(View.GONE);
            }

            if (!OPtionB.isEmpty()) {
                lineTwo.setVisibility(View.VISIBLE);
                checkBoxTwo.setText(OPtionB);
            } else {
                lineTwo.setVisibility(View.GONE);
            }
            if (!OPtionC.isEmpty()) {
                lineThree.setVisibility(View.VISIBLE);
                checkBoxThree.setText(OPtionC);
            } else {
                lineThree.setVisibility(View.GONE);
            }
            if (!OPtionD.isEmpty()) {
                lineFour.setVisibility(View.VISIBLE);
                checkBoxFour.setText(OPtionD);
            } else {
                lineFour.setVisibility(View.GONE);
            }
            // Answered: each box is checked only if its letter is in userAnwer, and all boxes are
            // locked. Unlike the vote rows, several letters can be checked at once; userAnwer [A,
            // D] checks the first and fourth boxes.
            if (isAswer == 1) {//已经选择
                if (userAnwer.contains("A")) {
                    checkBoxOne.setChecked(true);
                } else {
                    checkBoxOne.setChecked(false);
                }
                if (userAnwer.contains("B")) {
                    checkBoxTwo.setChecked(true);
                } else {
                    checkBoxTwo.setChecked(false);
                }
                if (userAnwer.contains("C")) {
                    checkBoxThree.setChecked(true);
                } else {
                    checkBoxThree.setChecked(false);
                }
                if (userAnwer.contains("D")) {
                    checkBoxFour.setChecked(true);
                } else {
                    checkBoxFour.setChecked(false);
                }
                checkBoxOne.setEnabled(false);
                checkBoxTwo.setEnabled(false);
                checkBoxThree.setEnabled(false);
                checkBoxFour.setEnabled(false);
            } else {//未选择
                // Unanswered: the boxes are unlocked and all unchecked, so checked state from a
                // recycled row does not carry over.
                checkBoxOne.setEnabled(true);
                checkBoxTwo.setEnabled(true);
                checkBoxThree.setEnabled(true);
                checkBoxFour.setEnabled(true);
                checkBoxOne.setChecked(false);
                checkBoxTwo.setChecked(false);
                checkBoxThree.setChecked(false);
                checkBoxFour.setChecked(false);

            }

            // A click toggles the box through the CheckBox itself and then reports only the
            // letter, id and position. The new checked state is not passed to the listener.
            checkBoxOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                listener.onAnswerClick("A",id,position);
                }
            });
            checkBoxTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                listener.onAnswerClick("B",id,position);
                }
            });
            checkBoxThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                listener.onAnswerClick("C",id,position);
                }
            });
            checkBoxFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                listener.onAnswerClick("D",id,position);
                }
            });
        }

        /**
         * Configures the PieChart as a pie of percentages with the description and rotation turned
         * off. setChartData runs in the middle, after the chart options and before the entry-label
         * styling.
         */
        private void setupChart(QuestionAllBean.DataBean titleBean) {
            // With percent values on, slices show shares of the total, so the ×10 scaling in
            // setChartData cancels out in what is displayed.
            mChart.setUsePercentValues(true);
            mChart.getDescription().setEnabled(false);
            mChart.setExtraOffsets(5, 10, 5, 5);
            mChart.setDragDecelerationFrictionCoef(0.95f);
            mChart.setDrawHoleEnabled(false);//false显示饼状图
            mChart.setTransparentCircleColor(Color.WHITE);
            mChart.setTransparentCircleAlpha(110);
            mChart.setHoleRadius(58f);
            mChart.setTransparentCircleRadius(61f);
            mChart.setDrawCenterText(true);
            mChart.setRotationAngle(0);
            mChart.setHighlightPerTapEnabled(true);
            mChart.setRotationEnabled(false);//圆环饼状图禁止旋转
            setChartData(titleBean);
            mChart.setEntryLabelColor(Color.WHITE);
            mChart.setEntryLabelTextSize(12f);
        }

        /**
         * Adds one slice for each option with a non-zero count and appends that option's fixed
         * colour in the same step, so entries and colors stay index-aligned. Example: counts A 2,
         * B 0, C 3, D 0 give entries 20 and 30 with the A and C colours, which PercentFormatter
         * draws as 40 and 60 percent.
         */
        private void setChartData(QuestionAllBean.DataBean titleBean) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();//设置颜色
            entries.clear();
            colors.clear();
            if (titleBean.getAnswerANum() != 0) {
                entries.add(new PieEntry(titleBean.getAnswerANum() * 10));
                colors.add(Color.parseColor("#FFD700"));
            }
            if (titleBean.getAnswerBNum() != 0) {

                entries.add(new PieEntry(titleBean.getAnswerBNum() * 10));
                colors.add(Color.parseColor("#038def"));

            }
            if (titleBean.getAnswerCNum() != 0) {
                entries.add(new PieEntry(titleBean.getAnswerCNum() * 10));
                colors.add(Color.parseColor("#E066FF"));
            }
            if (titleBean.getAnswerDNum() != 0) {
                entries.add(new PieEntry(titleBean.getAnswerDNum() * 10));
                colors.add(Color.parseColor("#ff8040"));
            }
            PieDataSet dataSet = new PieDataSet(entries, "11");
            dataSet.setSliceSpace(1f);
            dataSet.setSelectionShift(10f);
            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setDrawValues(true);
            data.setValueTextColor(Color.BLUE);
            data.setValueTextSize(12f);
            data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
            // setData followed by invalidate makes the chart redraw with the new slices on every
            // bind, and the legend is hidden.
            mChart.setData(data);
            mChart.getLegend().setEnabled(false);
            mChart.invalidate();
        }
    }

    /**
     * Renders a two-option question with one progress bar that splits the votes between A and B.
     */
    class HDpkSingleQuestionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pk_two)
        TextView tvPkTwo;
        @BindView(R.id.tv_pk_a)
        TextView tvPkA;
        @BindView(R.id.tv_pk_b)
        TextView tvPkB;
        @BindView(R.id.pk_progress_bar)
        ProgressBar pkProgressBar;

        List<QuestionAllBean.DataBean> dataList;
        private Context context;
        int position;

        public HDpkSingleQuestionHolder(View view, List<QuestionAllBean.DataBean> dataList, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            this.dataList = dataList;
            this.context = context;
        }

        public void bind() {
            position = getLayoutPosition();
            QuestionAllBean.DataBean titleBean = dataList.get(position);
            final int id = titleBean.getId();
            int countA = titleBean.getAnswerANum();
            int countB = titleBean.getAnswerBNum();
            String itemTitle = titleBean.getTitle() == null ? "" : titleBean.getTitle();
            String tva = titleBean.getAnswerA() == null ? "" : titleBean.getAnswerA();
            String tvb = titleBean.getAnswerB() == null ? "" : titleBean.getAnswerB();

            tvPkA.setText(tva);
            tvPkB.setText(tvb);
            tvPkTwo.setText(itemTitle);

            // When both counts are zero, progress is set to 0 and no division happens. Otherwise
            // the bar gets A's percentage: A 3 and B 1 give 3*100/4 = 75, and A 1 and B 2 give 33
            // after truncation.
            if (countA == 0 && countB == 0) {
                pkProgressBar.setProgress(0);
            } else {
                int progress = countA * 100 / (countB + countA);
                pkProgressBar.setProgress(progress);
            }
            int isAswer = titleBean.getIsAswer();
            Log.e("isAnswer", isAswer + "");
            // Answered: both buttons are locked and the chosen one turns blue. A is checked first,
            // so if userAnwer held both letters, A is the one shown.
            if (isAswer == 1) {//已经选择
                tvPkA.setEnabled(false);
                tvPkB.setEnabled(false);
                List<String> userAnwer = titleBean.getUserAnwer();
                if (userAnwer.contains("A")) {
                    tvPkA.setBackgroundResource(R.drawable.base_blue);
                    tvPkA.setTextColor(Color.WHITE);
                    tvPkB.setBackgroundResource(R.drawable.pk_shape_gray);
                    tvPkB.setTextColor(Color.GRAY);
                } else if (userAnwer.contains("B")) {
                    tvPkB.setBackgroundResource(R.drawable.base_blue);
                    tvPkB.setTextColor(Color.WHITE);
                    tvPkA.setBackgroundResource(R.drawable.pk_shape_gray);
                    tvPkA.setTextColor(Color.GRAY);
                }
            } else {//未选择
                // Unanswered: both buttons are unlocked and reset to gray.
                tvPkA.setEnabled(true);
                tvPkB.setEnabled(true);
                tvPkA.setBackgroundResource(R.drawable.pk_shape_gray);
                tvPkA.setTextColor(Color.GRAY);
                tvPkB.setBackgroundResource(R.drawable.pk_shape_gray);
                tvPkB.setTextColor(Color.GRAY);
            }

            // The handlers report A or B with the id captured in this bind.
            tvPkA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAnswerClick("A",id,position);
                }
            });
            tvPkB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAnswerClick("B",id,position);
                }
            });

        }
    }

    /**
     * Hosts a nested RecyclerView of an item's series entries. The holder registers itself as the
     * helper's item-event listener and as the series adapter's submit listener.
     */
    class HDseriesQuestionsHolder extends RecyclerView.ViewHolder implements RecycleViewHelper.ItemEventListener, AnswerClickListener {
        int position;
        /**
         * One RecycleViewHelper per holder, attached to recycler_series again on each bind.
         */
        RecycleViewHelper helper = new RecycleViewHelper();
        @BindView(R.id.recycler_series)
        RecyclerView recycler_series;
        private QuestionSeriesAdapter seriesAdapter;
        private MyAutoLinearManager layoutManager = null;
        private List<QuestionAllBean.DataBean> dataList;
        private Context context;

        public HDseriesQuestionsHolder(View view, List<QuestionAllBean.DataBean> dataList, final Context context) {
            super(view);

            ButterKnife.bind(this, view);
            this.dataList = dataList;
            this.context = context;
        }

        /**
         * Copies the item's series into a new ArrayList, so the nested adapter gets its own list
         * rather than the bean's. It also creates a new layout manager before setupSeries uses it.
         */
        public void bind() {
            position = getLayoutPosition();
            final QuestionAllBean.DataBean titleBean = dataList.get(position);
            List<QuestionAllBean.DataBean.SeriesBean> series = titleBean.getSeries();
            ArrayList<QuestionAllBean.DataBean.SeriesBean> seriesList = new ArrayList<>();
            seriesList.addAll(series);
            layoutManager = new MyAutoLinearManager(context, 0, false);
            setupSeries(seriesList);

        }

        /**
         * Creates a new QuestionSeriesAdapter on every bind. The layout manager is attached and
         * helper.init is called before the adapter is set, and the submit listener is wired after
         * it.
         */
        private void setupSeries(List<QuestionAllBean.DataBean.SeriesBean> seriesBeanList) {
            seriesAdapter = new QuestionSeriesAdapter(context, seriesBeanList);
            helper.attachRecyclerView(recycler_series);
            helper.setItemEventListener(this);
            if (layoutManager != null) {
                recycler_series.setLayoutManager(layoutManager);
                helper.init();
            }
            recycler_series.setAdapter(seriesAdapter);
            seriesAdapter.setSubmitListener(this);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onAnswerClick(String anser, int id, int position) {

        }
        /**
         * Forwards events from the nested list to the adapter's listener, replacing the inner item
         * position with this holder's row position and passing item type 2. The view and x, y pass
         * through unchanged.
         */
        @Override
        public void onItemEvent(View view, String eventName, int itemPositon, int itemType, int x, int y) {

            listener.onItemEvent(view, eventName, this.position, 2, x, y);
        }
    }
}
