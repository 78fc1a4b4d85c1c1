/*
 * Hint strip shown with a banner: a title line for the current content entry above a row of
 * colored dots. The constructor shows the first title and attaches the dots only when there is
 * more than one banner. setCurrent then keeps the title and dots in step with the pager, and
 * initView is passed straight to the dot view.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.jude.rollviewpager.HintView;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BlueNewsColumnRollViewPageHintView extends LinearLayout implements HintView {
    View rootView;
    TextView tv_title;
    BannerColorPointHintView pointView;
    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mDataBanner;

    public BlueNewsColumnRollViewPageHintView(Context context, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> banners, int currentColor, int defaultColor) {
        super(context);
        setOrientation(VERTICAL);
        rootView = LayoutInflater.from(context).inflate(R.layout.blue_roll_pager_hint_view, null);
        mDataBanner = banners;
        tv_title = (TextView) rootView.findViewById(R.id.tv_live_room_title);
        pointView = new BannerColorPointHintView(context, currentColor, defaultColor);
        // An empty list leaves the title unset instead of failing on get(0).
        if (mDataBanner.size() >= 1) {
            tv_title.setText(mDataBanner.get(0).getTitle());
        }
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, 20);
        param.gravity = Gravity.CENTER;
        pointView.setLayoutParams(param);
        addView(rootView);
        // With a single banner the dot view is still built, so setCurrent and initView keep
        // working, but it is never attached and shows nothing.
        if (banners.size() > 1) {
            addView(pointView);
        }
    }

    @Override
    public void setCurrent(int current) {
        // current indexes mDataBanner directly, so it must fall within the banner list.
        tv_title.setText(mDataBanner.get(current).getTitle());
        pointView.setCurrent(current);
    }

    @Override
    public void initView(int length, int gravity) {
        pointView.initView(length, gravity);
    }
}
