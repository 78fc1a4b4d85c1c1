/*
 * Builds a header tile by inflating a layout once in the constructor, then setting its icon
 * resource and label text, and hands the inflated view out through getView.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list.topview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

public class TopSquareView {

    private Context mContext;
    private View view;
    private ImageView icon;
    private TextView name;
    private int iconImageRes;
    private String text;


    public TopSquareView(Context context,int iconImageRes,String text) {

        this.mContext = context;
        this.iconImageRes= iconImageRes;
        this.text = text;

        initView();
    }

    private void initView() {

        // The layout is inflated with a null root, so its root layout params take effect only once
        // the caller adds the view to a parent.
        view = LayoutInflater.from(mContext).inflate(R.layout.top_square_view, null);
        icon = view.findViewById(R.id.head_icon);
        name = view.findViewById(R.id.head_name);

        icon.setImageResource(iconImageRes);
        name.setText(text);

    }

    public View getView() {

        return view;
    }
}
