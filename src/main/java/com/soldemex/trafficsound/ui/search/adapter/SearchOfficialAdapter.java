/*
 * Binds each self-media account result to item_search_official: avatar, a category icon, name,
 * intro, and a follow button whose text and colors show the follow state. The follow button is
 * hidden on the row whose id equals AppUserInfoManager's getIsOfficialId(). Taps on the button are
 * reported as child clicks.
 */
package com.soldemex.trafficsound.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.response.SearchOfficialResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 自媒体搜索适配器
 */
public class SearchOfficialAdapter extends BaseQuickAdapter<SearchOfficialResponse.DataBeanX.DataBean, BaseViewHolder> {
  

    public SearchOfficialAdapter(List<SearchOfficialResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_search_official, data);
        // Taps on the attention view reach the adapter's child-click listener rather than the item
        // click.
        addChildClickViewIds(R.id.attention);
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           SearchOfficialResponse.DataBeanX.DataBean dataBean) {

        ImageView headView = holder.getView(R.id.iv);
        ImageView nameIconView = holder.getView(R.id.iv_name_icon);
        TextView attV = holder.getView(R.id.attention);

        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed before.
        if (AppUserInfoManager.getInstance().getIsOfficialId() != (dataBean.getId())) {
            attV.setVisibility(View.VISIBLE);
        }else {
            attV.setVisibility(View.GONE);
        }
        
        
        // 头像
        ImageLoader.loadCircleCrop(headView, dataBean.getHeadUrl());

        // Category 1 picks the icon by host type: hostType 1 uses ido_93 and any other uses
        // ido_1045. Every other category uses ido_musician.
        if (dataBean.getCategory() == 1) {
            //图标
            if (dataBean.getHostType() == 1) {
                nameIconView.setBackgroundResource(R.drawable.ido_93);
            } else {
                nameIconView.setBackgroundResource(R.drawable.ido_1045);
            }
        } else {
            nameIconView.setBackgroundResource(R.drawable.ido_musician);
        }

        //名称
        holder.setText(R.id.tv_name, dataBean.getName());
        //简介
        holder.setText(R.id.tv_introduction, dataBean.getIntro());
        //处理关注的按钮
        TextView attentionTextView = (TextView) holder.getView(R.id.attention);
        // Only the string "0" counts as not followed; null or any other value shows the followed
        // style. Text, background and color are set in both branches, so a recycled row does not
        // keep the previous style.
        if ("0".equals(dataBean.getIsFocus())) {
            holder.setText(R.id.attention, "+关注");
            holder.getView(R.id.attention).setBackgroundResource(R.drawable.btn_pressed_radius);
            attentionTextView.setTextColor(ContextCompat.getColor(
                    getContext(), R.color.white));
        } else {
            holder.setText(R.id.attention, "已关注");
            holder.getView(R.id.attention).setBackgroundResource(R.drawable.followed);
            attentionTextView.setTextColor(ContextCompat.getColor(
                    getContext(), R.color.color_222222));
        }
    }
}
