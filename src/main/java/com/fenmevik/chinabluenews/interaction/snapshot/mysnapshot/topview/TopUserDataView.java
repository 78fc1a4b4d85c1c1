/*
 * Builds a 50dp-high header view that shows how many snapshots the user has published. The caller
 * gets the view from getView and updates it with setData, which also stores the parsed count for
 * getNum.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.topview;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.soldemex.trafficsound.R;

public class TopUserDataView {
    private View view;
    private TextView tvNum;
    private int count;//投稿数

    public TopUserDataView(Context context) {

        // With a null context nothing is inflated, so getView returns null and setData would fail
        // on the missing text view.
        if (context != null) {
            initView(context);
        }
    }

    private void initView(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.top_user_data_view, null);
        // Converts 50dp to pixels for the current screen; at a density of 3 this gives 150 pixels.
        int heightTitle = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mContext.getResources().getDisplayMetrics());
        FrameLayout.LayoutParams layoutParamsTitle = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heightTitle);
        view.setLayoutParams(layoutParamsTitle);
        tvNum = view.findViewById(R.id.tv_num);

    }

    public void setData(String data) {
        // data must be non-null; an empty string shows "0发布" and sets the count to 0.
        if (data.isEmpty()){
            count = 0;
            tvNum.setText("0发布");
        }else {
            // A non-numeric string throws NumberFormatException, and the count stays unchanged.
            count = Integer.parseInt(data);
            tvNum.setText("" + String.format(NewsApplication.getAppContext().getString(R.string.my_snap_shot_count), count));
        }

    }

    public int getNum() {
        return count;
    }

    public View getView() {
        return view;
    }

}
