/*
 * Turns each comment of a dynamic into one styled line of text: the commenter's name in blue, then
 * a colon, then the comment. The rows come from the list handed to the constructor.
 */
package com.soldemex.trafficsound.ui.mine.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import cn.com.zenvifen.network.model.response.HostDynamicResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 评论列表
 */
public class CommentAdapter extends BaseQuickAdapter<HostDynamicResponse.DataBean.HostDymaicsBean.CommentsBean, BaseViewHolder> {


    public CommentAdapter(List<HostDynamicResponse.DataBean.HostDymaicsBean.CommentsBean> data) {
        super(R.layout.item_personal_comment, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HostDynamicResponse.DataBean.HostDymaicsBean.CommentsBean item) {
        // The font tag colours only the name and colon, three spaces set the content apart, and
        // Html.fromHtml turns the markup into styled text for the view.
        helper.setText(R.id.tv_content, Html.fromHtml("<font color='#4273FF'>" + item.getUserName() + ":</font>" + "   "
                + item.getContent()));
    }

}
