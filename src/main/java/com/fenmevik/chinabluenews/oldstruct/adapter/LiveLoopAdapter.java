/*
 * Supplies the pages of a looping banner carousel for live-column banners. Each page inflates a
 * layout with one image view and loads the matching banner's image URL into it. getRealCount
 * reports how many banners exist, which gives the carousel its true page count.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveColumnHomeItem;
import com.fenmevik.loadimage.image.GlideUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.soldemex.trafficsound.R;

import java.util.List;

public class LiveLoopAdapter<T> extends LoopPagerAdapter {
    private List<LiveColumnHomeItem.BannersBean> adsList;

    /**
     * Keeps the caller's list by reference, so getView and getRealCount read whatever that list
     * holds when they run.
     */
    public LiveLoopAdapter(RollPagerView rollPagerView, List<LiveColumnHomeItem.BannersBean> list) {
        super(rollPagerView);
        adsList = list;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Inflating with attachToRoot false returns the page unattached, leaving the pager to add
        // it to the container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_liverollpagerveiw,
                container, false);
        ImageView imageView = view.findViewById(R.id.iv_live_room_bg);
        // Indexes adsList directly, so position must lie within 0 to getRealCount() - 1.
        GlideUtil.loadImage(container.getContext(), adsList.get(position).getImageUrl(), imageView);
        return view;
    }

    @Override
    public int getRealCount() {
        return adsList.size();
    }
}
