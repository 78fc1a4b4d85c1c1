/*
 * Fills the fragment's view with the log: items go into the LinearLayout activity_ai_recyclerId,
 * and the top_question view is hidden once an item shows. Label entries go to the fragment's
 * showLabels, and every item gets the fragment's click handlers. When the first page comes back
 * empty, failed or with a non-"0" status, the current talk from TimeGroupingManager is shown
 * instead. Later pages that fail or come back empty add nothing.
 */
package com.fenmevik.chinabluenews.ai;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.ai.talk.TimeGroupingManager;
import com.fenmevik.chinabluenews.ai.talk.beans.ContentItem;
import com.fenmevik.chinabluenews.ai.talk.beans.TalkDataItem;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * Shows a page of the current talk's log in the assistant: questions with their answers, and
 * quick-question labels. Page 1 fills the empty list, later (older) pages go on top. Without a log
 * from the server, the talk's own kept questions are shown.
 */
public class NewRequestLogsCallback extends JsonCallback<QueryQuestion> {
    private final int mPageNum;
    private final AIAnswerListFragment mFragment;

    public NewRequestLogsCallback(int pageNum, AIAnswerListFragment fragment) {
        mPageNum = pageNum;
        mFragment = fragment;
    }

    @Override
    public void onSuccess(Response<QueryQuestion> response) {
        // The response can arrive after the fragment is detached, when there is no view to add
        // items to.
        if (!mFragment.isAdded()) return;
        QueryQuestion body = response.body();
        // Any status other than "0" is treated like an empty log.
        List<QueryQuestion.DataDTO> data = body != null && "0".equals(body.getStatus()) ? body.getData() : null;
        if (data != null && !data.isEmpty()) {
            int added = 0;
            for (int i = 0; i < data.size(); i++) {
                QueryQuestion.DataDTO item = data.get(i);
                // Only entries that are not ai and carry labels become labels; everything else,
                // including a non-ai entry without labels, is shown as a question and answer.
                if (!item.isAi() && item.getLabels() != null) {
                    mFragment.showLabels(item.getLabels(), false);
                } else {
                    // Added counts only question items, so labels leave no gaps: a later page of
                    // [QA, label, QA] inserts at 0 and 1, keeping their order above the older
                    // items already shown.
                    addItem(item.getQuestion(), item.getAnswer(), item.getThought(), added++);
                }
            }
        } else if (mPageNum == 1) {
            onError(response);
        }
    }

    @Override
    public void onError(Response<QueryQuestion> response) {
        // The local fallback applies to the first page only.
        if (!mFragment.isAdded() || mPageNum != 1) return;
        TalkDataItem talk = TimeGroupingManager.getInstance().getCurTalkData();
        if (talk == null) return;
        List<ContentItem> items = talk.getContentItems();
        for (int i = 0; i < items.size(); i++) {
            // The index is ignored here because page 1 appends.
            addItem(items.get(i).getQuestion(), items.get(i).getAnswer(), items.get(i).getThought(), i);
        }
    }

    /** One question and answer; the index keeps a page's order when it goes on top. */
    private void addItem(String question, String answer, String thought, int index) {
        View view = mFragment.requireView();
        LinearLayout list = view.findViewById(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId);
        View topQuestion = view.findViewById(com.zenbefen.android.chinablue.R.id.top_question);
        // With no list in the view nothing is added.
        if (list == null) return;
        if (topQuestion != null) topQuestion.setVisibility(View.GONE);
        View item = LayoutInflater.from(view.getContext()).inflate(R.layout.item_ai_answer, null);
        TextView right = item.findViewById(R.id.rightText);
        right.setVisibility(View.VISIBLE);
        right.setText(question);
        TextView left = item.findViewById(R.id.leftText);
        left.setVisibility(View.VISIBLE);
        left.setText(answer);
        // The thinking section stays hidden unless a non-empty thought is given.
        if (thought != null && !thought.isEmpty()) {
            ((TextView) item.findViewById(R.id.thought_content)).setText(thought);
            item.findViewById(R.id.show_thought_root).setVisibility(View.VISIBLE);
        }
        mFragment.setSomeClickListener(item);
        // Page 1 appends in order into the empty list; older pages are inserted at the top at
        // their index.
        if (mPageNum == 1) {
            list.addView(item);
        } else {
            list.addView(item, index);
        }
    }
}
