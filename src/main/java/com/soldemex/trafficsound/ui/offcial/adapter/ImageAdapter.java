/*
 * Adapter for image grid items. An entry with a path shows the loaded image with a delete icon,
 * and an entry without one shows its drawable resource with no delete icon.
 */
package com.soldemex.trafficsound.ui.offcial.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.zenvifen.network.model.response.SelectImgEntity;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<SelectImgEntity, BaseViewHolder> {
    public ImageAdapter(List<SelectImgEntity> formImgEntities) {
        super(R.layout.item_material, formImgEntities);
        // Registers the delete icon for child-click callbacks, which go to whatever listener the
        // owner sets on this adapter.
        addChildClickViewIds(R.id.iv_delete_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SelectImgEntity s) {
        ImageView view = baseViewHolder.getView(R.id.iv_select_image);

        // Visibility is set in both branches because recycled rows may still carry the other
        // entry's state.
        if (!TextUtils.isEmpty(s.getPath())) {
            ImageLoader.load(view, s.getPath(), R.drawable.loading_img_news, R.drawable.loading_img4);
            baseViewHolder.getView(R.id.iv_delete_image).setVisibility(View.VISIBLE);
        } else {
            // With an empty or null path, the entry's resource id is shown directly and no loading
            // happens.
            view.setImageResource(s.getRes());
            baseViewHolder.getView(R.id.iv_delete_image).setVisibility(View.GONE);
        }
    }
}
