/*
 * Binds an audio news row through a generic binding, so views are located with findViewById. The
 * title is coloured by whether the item's pubId is in reading history, the play button receives
 * the item, and the whole row reports clicks to the shared listener. Night styling is applied last
 * unless the item opts out.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.personid.PlayPauseProgressButton;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.tencent.tmfmini.sdk.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class ListAudioBindingHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ViewDataBinding> {

    public ListAudioBindingHolder(ViewGroup parent, @LayoutRes int viewType, IBindingItemClickListener listener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data, int position) {

        View itemCoolView = mHolderBinding.getRoot();
        mHolderBinding.setVariable(4, data);

        TextView item_title = itemCoolView.findViewById(R.id.tv_item_title);
        ImageView iv_left_image = itemCoolView.findViewById(com.soldemex.trafficsound.R.id.iv_left_image);

        // The layout may lack a title view. A skinned title picks its own history colour, while a
        // plain TextView gets grey for read items and black for unread ones.
        if (item_title != null) {
            if (item_title instanceof CustomSkinTextView) {
                ((CustomSkinTextView) item_title).setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(data.getPubId()));
            } else {
                if (NewsHistoryUtils.judgeIsInHistory(data.getPubId())) {
                    item_title.setTextColor(Color.parseColor("#999999"));
                } else {
                    item_title.setTextColor(Color.parseColor("#000000"));
                }
            }
        }

        // Passes the layout a flag for whether a list show time exists, so an empty or null time
        // yields false.
        mHolderBinding.setVariable(18, !TextUtils.isEmpty(data.getListShowTime()));

        // The play button is looked up by id and handed the whole item, so every layout bound here
        // needs that view.
        PlayPauseProgressButton progressButton = itemCoolView.findViewById(com.soldemex.trafficsound.R.id.ic_audio_list);
        progressButton.setData(data);

        itemView.setOnClickListener(view -> onBindViewClicked(position, data));
        NewsListNightUtils.setNavigationIdForViewDataBinding(mHolderBinding, data.isCustomIsProhibit());

    }

}
