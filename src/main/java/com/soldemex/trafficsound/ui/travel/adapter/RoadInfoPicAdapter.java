/*
 * Shows a list of image paths as read-only grid cells: each cell is sized from the screen width, a
 * non-empty path loads a center-cropped rounded image, and the delete icon is always hidden.
 */
package com.soldemex.trafficsound.ui.travel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.zenvifen.util.ImageLoader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class RoadInfoPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RoadInfoPicAdapter(List<String> list) {
        super(R.layout.item_select_image, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String imagePath) {
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        int screenWidth = DimensionUtil.getScreenWidth(getContext());
        ImageView iv = helper.getView(R.id.iv_select_pic);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // For a 1080 px screen the width is (1080 - 60) / 3 = 340, and the height is 1060 / 3 =
        // 353 in integer math, times 0.75 = 264.75, truncated to 264.
        layoutParams.width = (screenWidth - 60) / 3;
        layoutParams.height = (int) ((screenWidth - 20) / 3 * 0.75);
        rl_bg.setLayoutParams(layoutParams);
        if (!imagePath.isEmpty()){
            //加载图片
            ImageLoader.loadCenterCropRoundedCorner(iv, imagePath, 5, R.drawable.loading_img_news);
        } else {
            // Clearing removes an image that a recycled cell may still show.
            Glide.with(iv).clear(iv);
        }
        ImageView del = helper.getView(R.id.iv_del);
        del.setVisibility(View.GONE);
    }
}
