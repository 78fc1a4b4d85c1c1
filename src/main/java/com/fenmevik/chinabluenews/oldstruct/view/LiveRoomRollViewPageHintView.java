/*
 * Draws the page indicator for a banner pager: the banner title, current page number, page total
 * and a live-status icon. All of these are read from the banner list passed at construction. The
 * pager calls initView with the total and setCurrent on each page change, and both index into that
 * same list. The list must therefore hold one entry per pager page.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveColumnHomeItem;
import com.jude.rollviewpager.HintView;
import com.soldemex.trafficsound.R;

import java.util.List;

public class LiveRoomRollViewPageHintView extends LinearLayout implements HintView {
    View View;
    TextView tv_title;
    TextView tv_curr_page;
    TextView tv_sum_page;
    ImageView iv_live_room_status;
    List<LiveColumnHomeItem.BannersBean> mDataBanner;

    public LiveRoomRollViewPageHintView(Context context, List<LiveColumnHomeItem.BannersBean> dataBanner) {
        super(context);
        // Inflated without a parent and added to this layout as its only child at the end of the
        // constructor.
        View = LayoutInflater.from(context).inflate(R.layout.roll_pager_live_room_hint_view, null);
        mDataBanner = dataBanner;
        tv_title = (TextView) View.findViewById(R.id.tv_live_room_title);
        tv_curr_page = (TextView) View.findViewById(R.id.tv_live_room_page_curr);
        tv_sum_page = (TextView) View.findViewById(R.id.tv_live_room_page_sum);
        iv_live_room_status = (ImageView) View.findViewById(R.id.iv_live_room_status);

        // Only a one-entry list gets its title and icon filled here; a longer list shows them once
        // setCurrent runs.
        if (mDataBanner.size() == 1) {
            tv_title.setText(mDataBanner.get(0).getNewsTitle());
            // The first and third status values share the red icon and the second uses the black
            // one; any other value leaves the icon as it was.
            if (mDataBanner.get(0).getLiveStatus().equals("直播")) {
                iv_live_room_status.setImageResource(R.mipmap.icon_live_red);
            } else if (mDataBanner.get(0).getLiveStatus().equals("回放")) {
                iv_live_room_status.setImageResource(R.mipmap.icon_live_black);
            } else if (mDataBanner.get(0).getLiveStatus().equals("预告")) {
                iv_live_room_status.setImageResource(R.mipmap.icon_live_red);
            }
        }
        addView(View);
    }

    @Override
    public void initView(int sum, int curr) {
        // Only the total is written, prefixed by a slash, so sum 5 gives "/5"; curr is not used
        // here.
        tv_sum_page.setText("/" + Integer.toString(sum));
    }

    @Override
    public void setCurrent(int curr) {
        tv_title.setText(mDataBanner.get(curr).getNewsTitle());
        // The pager index is zero-based, so curr 0 shows "1", which reads as "1" next to "/5".
        tv_curr_page.setText(Integer.toString(curr + 1));

        if (mDataBanner.get(curr).getLiveStatus().equals("直播")) {
            iv_live_room_status.setImageResource(R.mipmap.icon_live_red);
        } else if (mDataBanner.get(curr).getLiveStatus().equals("回放")) {
            iv_live_room_status.setImageResource(R.mipmap.icon_live_black);
        } else if (mDataBanner.get(curr).getLiveStatus().equals("预告")) {
            iv_live_room_status.setImageResource(R.mipmap.icon_live_red);
        }
    }
}
