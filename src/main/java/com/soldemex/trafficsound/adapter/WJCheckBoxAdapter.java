/*
 * Keeps the checked option ids as strings in one set. The set is seeded from the answers map for
 * this subject, so earlier choices survive the adapter being rebuilt. Each click updates the set,
 * redraws every row, then reports a copy. In read-only mode the boxes show userAnswer and get no
 * click listener.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.WjdcDetailBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The options of one choice question as check boxes. Select type 1 keeps one option checked, any
 * other type allows several. Each change reports {subjectId: checked option ids}. An answered
 * questionnaire (isSign 1) shows the user's earlier answer read-only.
 */
public class WJCheckBoxAdapter extends BaseRecycleViewAdapter {

    private List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> options;
    private int selectType;
    private int subjectId;
    private int isSign;
    private List<String> userAnswer;
    private Set<String> checked = new HashSet<>();
    private OnCheckedListener listener;

    public WJCheckBoxAdapter(Context context, List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> options,
                             int selectType, int subjectId, int isSign, List<String> userAnswer,
                             Map<Integer, Set<String>> answers) {
        super(context);
        this.options = options;
        this.selectType = selectType;
        this.subjectId = subjectId;
        this.isSign = isSign;
        this.userAnswer = userAnswer;
        // answers must not be null; a subject missing from it starts with nothing checked.
        if (answers.containsKey(subjectId)) {
            checked.addAll(answers.get(subjectId));
        }
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflateItemView(parent, R.layout.item_wjdc_options)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CheckBox box = (CheckBox) holder.itemView.findViewById(R.id.cb_option);
        // Ids are compared as strings, since userAnswer and the set hold strings; option id 3
        // matches "3".
        final String optionId = String.valueOf(options.get(position).getOptionId());
        box.setText(options.get(position).getOptionName());
        if (isSign == 1) {
            // A null userAnswer shows every box unchecked.
            box.setChecked(userAnswer != null && userAnswer.contains(optionId));
            box.setEnabled(false);
            return;
        }
        box.setChecked(checked.contains(optionId));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself before onClick runs, so isChecked is the
                // new state.
                if (box.isChecked()) {
                    // For single choice, with option A checked, a click on B leaves the set as
                    // {B}.
                    if (selectType == 1) checked.clear();
                    checked.add(optionId);
                } else {
                    checked.remove(optionId);
                }
                // The full redraw is what unchecks the other boxes after a single-choice clear;
                // without it A would still look checked.
                notifyDataSetChanged();
                if (listener != null) {
                    // A new HashSet is sent, so the listener's map is not changed by later clicks
                    // on this adapter.
                    listener.onChecked(Collections.<Integer, Set<String>>singletonMap(subjectId, new HashSet<>(checked)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public interface OnCheckedListener {
        void onChecked(Map<Integer, Set<String>> newMap);
    }
}
