/*
 * Grid adapter that, when a cell is tapped, collects the big-picture URL of every image in the
 * grid in order. It then opens ViewPageImageActivity with that list and the tapped index, so the
 * viewer starts on the tapped picture.
 */
package com.soldemex.trafficsound.ui.ninegridview.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.soldemex.trafficsound.ui.ninegridview.ImageInfo;
import com.soldemex.trafficsound.ui.ninegridview.NineGridView;
import com.soldemex.trafficsound.ui.ninegridview.NineGridViewAdapter;
import com.soldemex.trafficsound.ui.travel.ViewPageImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter whose cells open the big pictures, starting at the tapped one.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    /**
     * Only the list reaches the super constructor; context is not kept.
     */
    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView view, int index, List<ImageInfo> imageInfo) {
        ArrayList<String> imgPathList = new ArrayList<>();
        for (ImageInfo info : imageInfo) {
            imgPathList.add(info.bigImageUrl);
        }
        Bundle bundle = new Bundle();
        // index picks the starting page within imgPathList, whose order matches imageInfo, so both
        // must describe the same grid.
        bundle.putInt("position", index);
        bundle.putStringArrayList("imgPathList", imgPathList);
        context.startActivity(new Intent(context, ViewPageImageActivity.class).putExtras(bundle));
    }
}
