/*
 * Renders a questionnaire as a RecyclerView list. Each entry of questions is shown as a choice
 * question, a fill-in question, the submit button or a footer, chosen by the entry's type. All
 * holders share the answers map, which is keyed by subject id and holds the chosen or typed
 * strings. Choice holders merge updates from their WJCheckBoxAdapter into it, and fill-in holders
 * replace their entry on every text change. The submit holder passes the map and its own position
 * to the listener registered through setOnItemClickListener, and rows whose isSign is 1 are shown
 * read-only with their earlier answers.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.WjdcDetailBean;
import com.soldemex.trafficsound.utils.InputUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WJDCommitAdapter extends BaseRecycleViewAdapter {

    /**
     * Fill-in answers are stored as a one-element set, and an empty text removes the subject id
     * from the map.
     */
    Map<Integer, Set<String>> answers = new HashMap<>();//用来装每个问题的答案s
    /**
     * Replaced by a new set on every fill-in change, so each stored answer set is a separate
     * object.
     */
    Set<String> tempAnswers = new HashSet<>();
    private List<WjdcDetailBean.DataBean.QuestionsBean> questions;

    /*选择题*/
    class ChooseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rc_options)
        RecyclerView questionList;

        int position;//当前问题在集合中的位置

        WJCheckBoxAdapter checkBoxAdapter;

        public ChooseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind() {
            // The question is read again from the current layout position on every bind, because
            // one recycled holder can show different questions as rows scroll.
            position = getLayoutPosition();
            String title = questions.get(position).getExamTitle() == null ? "" :
                    questions.get(position).getExamTitle();//这是题目
            List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> options = questions.get(position).getOptions();//这是选项
            int isSign = questions.get(position).getIsSign();//判断当前问卷是否答过
            List<String> userSwer = questions.get(position).getUserAswer();//得到当前题目的答案
            int id = questions.get(position).getSubjectId();
            final int select_type = questions.get(position).getSelect_type();

            tvTitle.setText(title);
            // A new option adapter is built on each bind. It receives this question's options,
            // select type, subject id, isSign, earlier answers and the shared answers map.
            checkBoxAdapter = new WJCheckBoxAdapter(context, options, select_type, id, isSign, userSwer,
                    answers);

            questionList.setLayoutManager(new LinearLayoutManager(context));
            questionList.setAdapter(checkBoxAdapter);

            checkBoxAdapter.setOnCheckedListener(new WJCheckBoxAdapter.OnCheckedListener() {
                @Override
                public void onChecked(Map<Integer, Set<String>> newMap) {
                    // putAll first copies every entry of newMap. The loop then drops the first key
                    // whose set is empty, so newMap {5=[]} leaves no entry for subject 5.
                    answers.putAll(newMap);
                    for (Integer key : newMap.keySet()) {
                        if (newMap.get(key).size() == 0) {
                            answers.remove(key);
                            break;
                        }

                    }
                }
            });
        }
    }

    /*填空题*/
    class WriteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.et_input)
        EditText etInput;

        TextWatcher watcher;

        int position;//当前问题在集合中的位置

        public WriteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind() {
            position = getLayoutPosition();
            tvTitle.setText(questions.get(position).getExamTitle());
            final int subjectId = questions.get(position).getSubjectId();
            // The old watcher is removed before setText below. Otherwise, filling the field for a
            // recycled row would fire it and store this text under the previous question's
            // subjectId.
            if (watcher != null) {
                etInput.removeTextChangedListener(watcher);
            }

            List<String> userAswer = questions.get(position).getUserAswer();
            StringBuilder sb = new StringBuilder();
            // Earlier answers are joined with no separator, so ["a","b"] is shown as "ab".
            for (int i = 0; i < userAswer.size(); i++) {
                sb.append(userAswer.get(i));
            }
            // An answered questionnaire shows the submitted text and cannot be edited. Otherwise
            // the field shows the first value saved in answers for this subject, or nothing.
            if (questions.get(position).getIsSign() == 1) {//判断是否答过改问卷
                etInput.setEnabled(false);
                etInput.setText(sb.toString());
            } else {
                etInput.setEnabled(true);
                Set<String> saved = answers.get(subjectId);
                // Sets written by the watcher hold a single string, so the first element is the
                // typed answer.
                etInput.setText(saved == null || saved.isEmpty() ? "" : saved.iterator().next());
            }

            InputUtils.setupInput(etInput);
            // The new watcher is attached only after setText, so restoring the text does not
            // itself change answers.
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The old entry is dropped before any put, so an empty text leaves the subject
                    // id absent from answers.
                    if (answers.containsKey(subjectId)) {
                        answers.remove(subjectId);
                    }
                    if (!s.toString().isEmpty()) {
                        tempAnswers = new HashSet<>();
                        tempAnswers.add(s.toString());
                        answers.put(subjectId, tempAnswers);
                    }

                }
            };
            etInput.addTextChangedListener(watcher);
        }
    }

    class CommitViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_anchor)
        TextView tvSearchAnchor;

        int position;//当前问题在集合中的位置

        public CommitViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind() {
            position = getLayoutPosition();
            // When isSign is 1 the button is greyed, disabled and relabelled, so the click
            // listener set below does not fire.
            tvSearchAnchor.setText("提交问卷");
            if (questions.get(position).getIsSign() == 1) {
                tvSearchAnchor.setBackgroundResource(R.drawable.base_gray);
                tvSearchAnchor.setEnabled(false);
                tvSearchAnchor.setText("已提交");
            }
            tvSearchAnchor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands over the answers map itself. submitListener has to be set through
                    // setOnItemClickListener before this click happens.
                    submitListener.onSubmit(position, answers);
                }
            });

        }
    }

    /**
     * Wraps the footerView given to the constructor rather than inflating a layout, and its bind
     * does nothing.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);

        }

        void bind() {
        }
    }

    private View footerView;

    public WJDCommitAdapter(Context context, List<WjdcDetailBean.DataBean.QuestionsBean> questions,
                            View footerView) {
        super(context);
        this.questions = questions;
        this.footerView = footerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType outside 1 to 4 leaves viewHolder null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                viewHolder = new ChooseViewHolder(inflateItemView(parent, R.layout.item_wjdc_list));
                break;
            case 2:
                viewHolder = new WriteViewHolder(inflateItemView(parent, R.layout.item_wjdc_list2));
                break;
            case 3:
                viewHolder = new CommitViewHolder(inflateItemView(parent, R.layout.tview_single));
                break;
            case 4:
                viewHolder = new FooterViewHolder(footerView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null holders, such as one produced for an unknown view type, are skipped.
        if (holder == null) {
            return;
        }
        if (holder instanceof ChooseViewHolder) {
            ((ChooseViewHolder) holder).bind();
        } else if (holder instanceof WriteViewHolder) {
            ((WriteViewHolder) holder).bind();
        } else if (holder instanceof CommitViewHolder) {
            ((CommitViewHolder) holder).bind();
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind();
        }


    }

    @Override
    public int getItemCount() {
        // Every entry in questions is one row, including the submit and footer entries.
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The question type is used directly as the view type, and any type other than 1 to 4
        // gives -1.
        int type = questions.get(position).getType();
        if (type == 1) {//选择题
            return 1;
        } else if (type == 2) {//填空题
            return 2;
        } else if (type == 3) {//提交
            return 3;
        } else if (type == 4) {//脚布局
            return 4;
        }
        return -1;
    }


    private OnSubmitListener submitListener;

    /**
     * Despite its name, this sets the submit listener that the commit row calls.
     */
    public void setOnItemClickListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * onSubmit receives the commit row's position and the shared answers map keyed by subject id.
     */
    public interface OnSubmitListener {
        void onSubmit(int position, Map<Integer, Set<String>> answers);
    }
}
