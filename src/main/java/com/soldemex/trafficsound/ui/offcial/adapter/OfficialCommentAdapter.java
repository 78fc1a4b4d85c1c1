/*
 * Renders comment rows: a circular avatar, the user name, the comment body built as simple HTML,
 * and the time. The reply button is registered for child clicks, which go to the listener the
 * owner sets.
 */
package com.soldemex.trafficsound.ui.offcial.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class OfficialCommentAdapter extends BaseQuickAdapter<HostDymaicCommentDetailResponse.DataBean.CommentBean, BaseViewHolder> {
    public OfficialCommentAdapter(List<HostDymaicCommentDetailResponse.DataBean.CommentBean> data) {
        super(R.layout.item_official_comment, data);
        addChildClickViewIds(R.id.tv_reply);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HostDymaicCommentDetailResponse.DataBean.CommentBean item) {
        ImageView headView = baseViewHolder.getView(R.id.iv_user_pic);
        ImageLoader.loadCircleCrop(headView, item.getImg());
        baseViewHolder.setText(R.id.tv_name, item.getUserName());
        // With a target user name, the body reads as a reply with that name colored. For example,
        // target "A" and content "ok" render as 回复A: ok.
        if (!TextUtils.isEmpty(item.getToUserName())) {
            baseViewHolder.setText(R.id.tv_comment, Html.fromHtml("回复<font color='#4273FF'>" + item.getToUserName() + "</font>: " + item.getContent()));
        } else {
            // Without a target name, the body is just the content wrapped in a font tag of a fixed
            // color.
            baseViewHolder.setText(R.id.tv_comment, Html.fromHtml("<font color='#222222'>" + item.getContent()));
        }
        baseViewHolder.setText(R.id.tv_time, item.getTime());
    }
}
