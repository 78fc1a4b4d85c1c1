/*
 * Binds each dynamic post on a host page: avatar, author name, time, location, praise and comment
 * counts, and an expandable text. It also fills a nine-grid of images and an inline comment list
 * drawn by CommentAdapter. Praise, comment and all-comment taps go through the child-click
 * listener registered in the constructor. The delete tap goes instead to the public eventListener
 * field.
 */
package com.soldemex.trafficsound.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenvifen.network.model.response.HostDynamicResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.ninegridview.ImageInfo;
import com.soldemex.trafficsound.ui.ninegridview.NineGridView;
import com.soldemex.trafficsound.ui.ninegridview.preview.NineGridViewClickAdapter;
import com.soldemex.trafficsound.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部加载
 */
public class WholeAdapter extends BaseQuickAdapter<HostDynamicResponse.DataBean.HostDymaicsBean, BaseViewHolder> {

    /**
     * Read at tap time, so the host may set it any time before a delete is tapped. While it is
     * null, the delete button does nothing.
     */
    public OnEventListener eventListener;

    public WholeAdapter(List<HostDynamicResponse.DataBean.HostDymaicsBean> data) {
        super(R.layout.item_whole, data);
        // tv_delete is left out of these ids; it gets its own click listener in convert.
        addChildClickViewIds(R.id.ll_zan, R.id.ll_comment, R.id.tv_all_comment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HostDynamicResponse.DataBean.HostDymaicsBean item) {

        ImageLoader.loadCircleCrop((ImageView) helper.getView(R.id.iv_user_pic), item.getHeadUrl());
        helper.setText(R.id.tv_user_name, item.getOfficialNumberName());
        helper.setText(R.id.tv_time, item.getCreateDate());
        // The counts are joined with "" so setText gets text; a bare int would be taken as a
        // string resource id.
        helper.setText(R.id.tv_comment, item.getCommentNum() + "");
        helper.setText(R.id.tv_praise_count, item.getPraiseCount() + "");
        helper.setText(R.id.tv_location, item.getLocation());
        // The pin icon is shown only when the location is neither null nor empty.
        helper.setVisible(R.id.iv_location, !TextUtils.isEmpty(item.getLocation()));

        // Delete shows only when isMy is 1. An isPraise of 1 picks the blue count colour and the
        // "on" icon; any other value picks grey and "off".
        helper.setVisible(R.id.tv_delete, item.getIsMy() == 1);
        helper.setTextColorRes(R.id.tv_praise_count, item.getIsPraise() == 1 ? R.color.color_4273FF : R.color.color_808080);
        helper.getView(R.id.iv_zan).setBackgroundResource(item.getIsPraise() == 1 ? R.drawable.icon_praise_on : R.drawable.icon_praise_off);

        ExpandableTextView tv_dec = helper.getView(R.id.tv_dec);
        tv_dec.setText(item.getContent());

        // Each URL serves as both thumbnail and full image. A null image list leaves the list
        // empty, so the grid gets an adapter with no images.
        List<ImageInfo> imageInfoList = new ArrayList<>();
        List<String> mDynamicImg = item.getDynamicImg();
        if (mDynamicImg != null) {
            for (String string : mDynamicImg) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(string);
                imageInfo.setBigImageUrl(string);
                imageInfoList.add(imageInfo);
            }
        }

        // A new grid adapter is made on every bind, so a recycled row shows the current item's
        // images rather than the previous ones.
        NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(getContext(), imageInfoList);
        //九宫格图片加载
        NineGridView nineGridView = helper.getView(R.id.nineGrid);
        nineGridView.setAdapter(nineGridViewClickAdapter);

        //评论列表
        RelativeLayout rl_all_comment = helper.getView(R.id.rl_all_comment);//全部评论
        List<HostDynamicResponse.DataBean.HostDymaicsBean.CommentsBean> comments = item.getComments();
        // The all-comments bar appears only when the post has at least one comment.
        if (comments.size() > 0) {
            rl_all_comment.setVisibility(View.VISIBLE);
        } else {
            rl_all_comment.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures this item, so a recycled view
        // deletes the post it now shows.
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onDynamicDelete(item);
            }
        });

        RecyclerView mList = helper.getView(R.id.recycle_comment_list);
        // The inline list gets a new CommentAdapter over this item's own comment list on each
        // bind.
        CommentAdapter mAdapter = new CommentAdapter(item.getComments());
        mList.setAdapter(mAdapter);
    }

    /**
     * Lets the host learn which post's delete button was tapped.
     */
    public interface OnEventListener {
        void onDynamicDelete(HostDynamicResponse.DataBean.HostDymaicsBean item);
    }

}
