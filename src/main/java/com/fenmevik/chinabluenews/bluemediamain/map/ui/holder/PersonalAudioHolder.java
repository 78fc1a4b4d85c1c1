/*
 * Binds an audio-style item on top of the shared personal holder: after the base binding it hides
 * the article title, shows the title in the audio field instead, dims sharing when the item cannot
 * be shared, loads the thumbnail into the avatar and sends content taps to the item callback.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class PersonalAudioHolder extends PersonalCommonBindViewHolder {

    public PersonalAudioHolder( ViewGroup parent, int layout, IBindingItemClickListener listener, boolean noPic) {
        super(parent, layout, listener);
        setBindingItemClickListener(listener);
        // The noPic flag is passed through with the root view to the gray-mode helper.
        Utils.setGrayModel(mHolderBinding.getRoot(),noPic);
    }
    @Override
    public void onBindViewHolder( NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean model, int position) {
        super.onBindViewHolder(model,position);
        View rootView=mHolderBinding.getRoot();
        //文章的title不显示
        TextView titleTV=rootView.findViewById(R.id.title);
        // The title appears in the audio title view instead, so the generic one is hidden.
        titleTV.setVisibility(View.GONE);
        TextView audioTitleTV = rootView.findViewById(com.soldemex.trafficsound.R.id.audioTitle);
        audioTitleTV.setText(model.getTitle());
        View shareIV= rootView.findViewById(com.soldemex.trafficsound.R.id.shareItem);
        if (!model.canShare()){
            // At 0.39 alpha the share view looks disabled, and the empty listener replaces any
            // earlier one so taps do nothing.
            shareIV.setAlpha(0.39f);
            shareIV.setOnClickListener(v -> {});
        }else {
            // Holders are reused, so full opacity must be restored for shareable items.
            shareIV.setAlpha(1f);
        }
        ImageView posterIV=rootView.findViewById(com.soldemex.trafficsound.R.id.imgAvatar);
        GlideUtil.loadImage(rootView.getContext(),model.getThumbnail(),posterIV);
        View contentView=rootView.findViewById(com.soldemex.trafficsound.R.id.contentItem);
        // Only the content area reports clicks through the shared callback.
        contentView.setOnClickListener(v -> onBindViewClicked(position, model));
    }
}
