/*
 * Shows the banner carousel overlay for a news column: the current banner's title and a page
 * counter shown as a current number and a "/total" suffix. The carousel calls initView with the
 * page count and setCurrent with each selected index, which is looked up in the stored banner
 * list.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsListItems;
import com.jude.rollviewpager.HintView;
import com.soldemex.trafficsound.R;

import java.util.List;

public class NewsColumnRollViewPageHintView extends LinearLayout implements HintView {
  List<NewsListItems.BannersBean> mDataBanner;
  View View;
  TextView tv_curr_page;//当前页
  TextView tv_sum_page;//总页数
  TextView tv_title;//标题

  public NewsColumnRollViewPageHintView(Context context, List<NewsListItems.BannersBean> mDataBanner) {
    super(context);
    View = LayoutInflater.from(context).inflate(R.layout.roll_pager_hint_view, null);
    this.mDataBanner = mDataBanner;
    tv_title = (TextView) View.findViewById(R.id.tv_live_room_title);
    tv_curr_page = (TextView) View.findViewById(R.id.tv_live_room_page_curr);
    tv_sum_page = (TextView) View.findViewById(R.id.tv_live_room_page_sum);
    // Only a single banner gets its title here; with several banners the title waits for the first
    // setCurrent call.
    if (this.mDataBanner.size() == 1) {
      tv_title.setText(this.mDataBanner.get(0).getNewsTitle());
    }
    addView(View);
    
  }

  @Override
  public void initView(int allCount, int i) {
    tv_sum_page.setText("/" + Integer.toString(allCount));
  }

  @Override
  public void setCurrent(int i) {
    tv_title.setText(mDataBanner.get(i).getNewsTitle());
    // Pages are shown counting from one, so index 0 with five banners displays "1" next to "/5".
    tv_curr_page.setText(Integer.toString(i + 1));
  }
}
