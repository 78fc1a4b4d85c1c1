/*
 * Binds each AiListData to a row whose title TextView is created in code on first bind and reused
 * by later binds.
 */
package com.fenmevik.chinabluenews.ai;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * The news an AI answer points to: one title per row; a tap opens the news.
 */
public class ServerAnswerAdapter extends BaseQuickAdapter<AiListData, BaseViewHolder> {

    public ServerAnswerAdapter(List<AiListData> data) {
        super(R.layout.item_server_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiListData item) {
        ViewGroup root = (ViewGroup) helper.itemView;
        TextView title;
        // The row layout's root must be a ViewGroup; when it has no child yet a TextView is added,
        // and a recycled row is assumed to hold that TextView as child 0.
        if (root.getChildCount() == 0) {
            title = new TextView(root.getContext());
            // 8 dp in pixels, for example 24 px at density 3.
            int padding = (int) (8 * root.getResources().getDisplayMetrics().density);
            title.setPadding(padding, padding, padding, padding);
            title.setTextColor(0xFF527DD2);
            root.addView(title);
        } else {
            title = (TextView) root.getChildAt(0);
        }
        // A row with no looked-up content shows an empty title and does nothing on tap.
        title.setText(item.getContentsBean() != null ? "· " + item.getContentsBean().getTitle() : "");
        // The listener is set again on every bind so a recycled row opens the news of its current
        // item.
        helper.itemView.setOnClickListener(v -> {
            if (item.getContentsBean() != null) {
                StartNewsActivityUtils.StartNewsActivity(v.getContext(), item.getContentsBean(), "0");
            }
        });
    }
}
