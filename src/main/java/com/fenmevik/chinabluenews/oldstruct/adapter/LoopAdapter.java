/*
 * Supplies the pages of a looping banner carousel for news-list banners. Each page inflates a
 * layout with one image view and loads the matching banner's image URL into it. getRealCount
 * reports the number of banners, which sets the carousel's true page count.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsListItems;
import com.fenmevik.loadimage.image.GlideUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.soldemex.trafficsound.R;

import java.util.List;

public class LoopAdapter<T> extends LoopPagerAdapter {
    private List<NewsListItems.BannersBean> adsList;

    /**
     * Stores the caller's list by reference, so both overrides see its current contents.
     */
    public LoopAdapter(RollPagerView rollPagerView, List<NewsListItems.BannersBean> list) {
        super(rollPagerView);
        adsList = list;
    }


    @Override
    public View getView(ViewGroup container, int position) {
        // attachToRoot is false because the pager, not the inflater, adds the returned page to the
        // container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_rollpagerview,
                container, false);
        ImageView imageView = view.findViewById(R.id.iv_rpv);
        // position is used as a direct index into adsList, so it must be below getRealCount().
        GlideUtil.loadImage(container.getContext(), adsList.get(position).getImageUrl(), imageView);
        return view;
    }

    @Override
    public int getRealCount() {
        return adsList.size();
    }
}
