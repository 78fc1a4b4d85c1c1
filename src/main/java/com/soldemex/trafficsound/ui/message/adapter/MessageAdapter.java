/*
 * Binds message records to rows of item_message: it fills title, push date and body, shows or
 * hides an indicator icon by message state, and wires a per-row delete button to a callback set
 * from outside. The owner passes the list to the constructor and may register
 * OnItemDeleteClickListener at any time. Taps on the row content go through the base adapter's
 * child-click mechanism instead.
 */
package com.soldemex.trafficsound.ui.message.adapter;

import android.view.View;
import android.widget.Button;

import cn.com.zenvifen.network.model.response.MessageResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageResponse.DataBeanX.DataBean, BaseViewHolder> {

    public MessageAdapter(List<MessageResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_message, data);
        // Registers rl_content so that its taps reach the base adapter's child-click listener,
        // kept apart from the delete callback.
        addChildClickViewIds(R.id.rl_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResponse.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_title, item.getMessageTitle());
        helper.setText(R.id.tv_create_time, item.getPushDate());
        helper.setText(R.id.tv_content, item.getMessageContent());

        // The indicator shows only for state 0 and any other value hides it. Both branches are
        // needed because a recycled row keeps the visibility of the item it showed before.
        if (item.getMessageState() == 0) {
            helper.getView(R.id.iv_message).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_message).setVisibility(View.GONE);
        }
        Button button = helper.getView(R.id.delete);
        button.setOnClickListener(v -> {
            if (onItemDeleteClickListener != null) {
                // The position is read when the click happens, not at bind time, so it follows
                // later inserts and removals. It is -1 when the row is no longer attached.
                onItemDeleteClickListener.onItemDeleteClick(helper.getAdapterPosition());
            }
        });

    }

    /**
     * Null until setOnItemDeleteClickListener is called; while null, delete clicks do nothing.
     */
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(int position);
    }


}
