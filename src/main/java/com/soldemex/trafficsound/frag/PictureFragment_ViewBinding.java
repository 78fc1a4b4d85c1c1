/*
 * Connects a PictureFragment to its inflated layout: the constructor looks up the image list and
 * two clickable rows, and unbind releases them. Both rows forward to the same onClick, which
 * receives the tapped view so it can tell them apart by id. Each lookup throws if its view is
 * missing or has the wrong type.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class PictureFragment_ViewBinding implements Unbinder {
    private PictureFragment target;

    private View view;
    private View view2;

    public PictureFragment_ViewBinding(PictureFragment target, View source) {
        this.target = target;

        target.imgList = Utils.findRequiredViewAsType(source, R.id.imageList, "field 'imgList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_picture_picbook, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.ll_picture_photo, "method 'onClick'");
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PictureFragment target = this.target;
        // A second unbind call fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgList = null;

        // Clearing the listeners drops the anonymous classes that still hold target.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
