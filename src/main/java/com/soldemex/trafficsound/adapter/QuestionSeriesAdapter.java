/*
 * Shows a list of multiple-choice questions, each with up to four checkable options and a submit
 * button, and forwards the chosen letters to a listener. `onBindViewHolder` delegates to
 * `SeriesViewHolder.bind`. `bind` reads the series at the holder's layout position and resets
 * every control, since holders are reused between rows. It then either locks the row to the user's
 * recorded answer or leaves it open for input. A submit click turns the checked boxes into a
 * letter string and passes it to `submitListener`, so `setSubmitListener` has to be called before
 * any submit click.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.callback.AnswerClickListener;
import com.soldemex.trafficsound.modle.QuestionAllBean;
import com.soldemex.trafficsound.utils.ToastUtils;

import java.util.List;

public class QuestionSeriesAdapter extends BaseRecycleViewAdapter {
    /**
     * Held by reference, not copied; `getItemCount` and `bind` read it directly.
     */
    private List<QuestionAllBean.DataBean.SeriesBean> seriesList;
    /**
     * Receives submit clicks; it is package-visible and is also set through `setSubmitListener`.
     */
    AnswerClickListener submitListener;

    public QuestionSeriesAdapter(Context context, List<QuestionAllBean.DataBean.SeriesBean> series) {
        super(context);
        this.seriesList = series;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesViewHolder(inflateItemView(parent, R.layout.item_pk_much));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter's `onCreateViewHolder` only ever creates
        // `SeriesViewHolder` instances.
        SeriesViewHolder seriesHolder = (SeriesViewHolder) holder;
        // The position argument is not passed on; `bind` takes its own position from
        // `getLayoutPosition`.
        seriesHolder.bind();
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    public void setSubmitListener(AnswerClickListener submitListener) {
        this.submitListener = submitListener;
    }



    class SeriesViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.topic)
        LinearLayout topic;
        @BindView(R.id.tv_series_question)
        TextView tv_series_question;
        @BindView(R.id.tv_series_commit)
        TextView tv_series_commit;
        /**
         * Position captured at bind time; the submit click sends this value, not a fresh lookup.
         */
        int position;
        /**
         * Original background of the submit button, saved once so `bind` can restore it after an
         * answered row set it to `base_gray`.
         */
        private Drawable commitBackground;
        public SeriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow `ButterKnife.bind`, because `tv_series_commit` is null until the views
            // are bound.
            commitBackground = tv_series_commit.getBackground();
        }

        public void bind() {
            position = getLayoutPosition();
            final QuestionAllBean.DataBean.SeriesBean series = seriesList.get(position);
            // The four colour labels are hidden on every bind; nothing in this adapter shows them
            // again.
            hideColorViews();

            // Missing answers become `""`, so the later `isEmpty` checks decide each option's
            // visibility without null checks.
            String answerA = series.getAnswerA() == null ? "" : series.getAnswerA();
            String answerB = series.getAnswerB() == null ? "" : series.getAnswerB();
            String answerC = series.getAnswerC() == null ? "" : series.getAnswerC();
            String answerD = series.getAnswerD() == null ? "" : series.getAnswerD();
            // Resets state left by a previous row, such as an answered row whose boxes were
            // checked and disabled and whose button was grey.
            checkBoxOne.setChecked(false);
            checkBoxTwo.setChecked(false);
            checkBoxThree.setChecked(false);
            checkBoxFour.setChecked(false);
            checkBoxOne.setEnabled(true);
            checkBoxTwo.setEnabled(true);
            checkBoxThree.setEnabled(true);
            checkBoxFour.setEnabled(true);
            tv_series_commit.setBackgroundDrawable(commitBackground);
            tv_series_commit.setEnabled(true);
            // A value of 1 marks the question as answered; the user's answer list must then be
            // non-null. For example, the list `["A","C"]` checks boxes one and three, then
            // disables all four boxes and greys out and disables the submit button.
            if(series.getIsAswer() == 1){
                List<String> list = series.getUserAnwer();
                //勾选用户答案
                if(list.contains("A")){
                    checkBoxOne.setChecked(true);
                }
                if(list.contains("B")){
                    checkBoxTwo.setChecked(true);
                }
                if(list.contains("C")){
                    checkBoxThree.setChecked(true);
                }
                if(list.contains("D")){
                    checkBoxFour.setChecked(true);
                }
                checkBoxOne.setEnabled(false);
                checkBoxTwo.setEnabled(false);
                checkBoxThree.setEnabled(false);
                checkBoxFour.setEnabled(false);
                tv_series_commit.setBackgroundResource(R.drawable.base_gray);
                tv_series_commit.setEnabled(false);

            }
            tv_series_commit.setVisibility(View.VISIBLE);
            tv_series_question.setVisibility(View.VISIBLE);
            topic.setVisibility(View.VISIBLE);
            tv_series_question.setText(series.getTitle() == null ? "" : series.getTitle());

            // Options C and D switch to INVISIBLE rather than GONE when their text is empty, so
            // the empty slot keeps its space in the layout.
            if(!answerA.isEmpty()){
                lineOne.setVisibility(View.VISIBLE);
                checkBoxOne.setText(answerA);
            }
            if(!answerB.isEmpty()){
                lineTwo.setVisibility(View.VISIBLE);
                checkBoxTwo.setText(answerB);
            }
            if(!answerC.isEmpty()){
                lineThree.setVisibility(View.VISIBLE);
                checkBoxThree.setText(answerC);
            }else{
                lineThree.setVisibility(View.INVISIBLE);
            }
            if(!answerD.isEmpty()){
                lineFour.setVisibility(View.VISIBLE);
                checkBoxFour.setText(answerD);
            }else{
                lineFour.setVisibility(View.INVISIBLE);
            }

            // A new listener is attached on each bind, replacing the previous one and capturing
            // this row's `series`.
            tv_series_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Letters are appended in A to D order, each followed by a comma; checking
                    // boxes two and four gives `"B,D,"`.
                    StringBuilder stringBuilder = new StringBuilder();

                    boolean isChecekdOne = checkBoxOne.isChecked();
                    boolean isChecekdTwo = checkBoxTwo.isChecked();
                    boolean isChecekdThree = checkBoxThree.isChecked();
                    boolean isChecekdFour = checkBoxFour.isChecked();
                    if(isChecekdOne){
                        stringBuilder.append("A,");
                    }
                    if(isChecekdTwo){
                        stringBuilder.append("B,");
                    }
                    if(isChecekdThree){
                        stringBuilder.append("C,");
                    }
                    if(isChecekdFour){
                        stringBuilder.append("D,");
                    }
                    // With no box checked, only a toast is shown and the listener is not called.
                    if(!isChecekdOne && !isChecekdTwo && !isChecekdThree && !isChecekdFour){
                        ToastUtils.showToast(context, "提交选项不能为空");
                    }else {
                        // Passes the letter string, the bound position, the constant 2, the series
                        // id and the programme activity id.
                        submitListener.submitAnswer(v, stringBuilder.toString(), position, 2, series.getId(),series.getProgramActivityId());
                    }


                }
            });

        }
        /**
         * GONE removes the labels from the layout entirely instead of only hiding them.
         */
        private void hideColorViews() {

            tvColor1.setVisibility(View.GONE);
            tvColor2.setVisibility(View.GONE);
            tvColor3.setVisibility(View.GONE);
            tvColor4.setVisibility(View.GONE);
        }
    }
}
