/*
 * Shows a title over a thumbnail and loads the image with a blurred region sized by the title's
 * share of the image height. The sizing waits until both views have been laid out.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

public class PersonalZhongCaoAdapter
        extends BaseQuickAdapter< NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BaseViewHolder> {


    public PersonalZhongCaoAdapter() {
        super(R.layout.item_zhongcao_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(item.getTitle());
        // Posting defers the measurement until after layout, since heights read during binding can
        // still be 0.
        title.post(() -> {
            try {
                int titleHeight = title.getHeight();
                int imgHeight = img.getHeight();
                // Loading is skipped while either height is 0. For example, a 60 px title over a
                // 300 px image passes a ratio of 0.2. Any exception is swallowed.
                if (titleHeight > 0 && imgHeight > 0) {
                    GlideUtil.loadRegionBlurImage(mContext, item.getThumbnail(), img, img.getWidth(), imgHeight, (titleHeight * 1.f) / imgHeight, 50, true);
                }
            } catch (Exception e) {

            }
        });
    }
}
