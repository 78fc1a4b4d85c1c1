/*
 * Item transformer for a GalleryLayoutManager that, on every call and whatever the fraction, sets
 * the title and time text of an item to one fixed color.
 */
package com.fenmevik.chinabluenews.ui.gallery;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

public class TransformerColor implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        TextView mTvName=(TextView) item.findViewById(R.id.cur_live_title);
        TextView mTvAge=(TextView) item.findViewById(R.id.cur_live_time);
        mTvName.setTextColor(Color.parseColor("#507BD0"));
        mTvAge.setTextColor(Color.parseColor("#507BD0"));
    }
}
