/*
 * Builds the looping image pages of a RollPagerView from a list of content entries. Each page
 * inflates a small layout holding one image and loads the entry's thumbnail into it. The base loop
 * adapter uses getRealCount to know how many real pages exist.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.loadimage.image.GlideUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BannerLoopAdapter extends LoopPagerAdapter {


    private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> adsList;

    public BannerLoopAdapter(RollPagerView viewPager, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> adsList) {
        super(viewPager);
        this.adsList = adsList;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        Context context = container.getContext();
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_rollpagerview, container, false);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_rpv);
        // The position is used directly as an index into adsList, so it must stay below
        // getRealCount().
        GlideUtil.loadImage(container.getContext(), adsList.get(position).getThumbnail(), imageView);
        return layout;
    }

    @Override
    public int getRealCount() {
        // An empty list reports zero real pages.
        return adsList.size();
    }
}
