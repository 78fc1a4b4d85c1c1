/*
 * Splits a JSON list of long-news entries into pages of three and shows them in a ViewPager2, with
 * previous/next buttons and an "n/total" page indicator. init must run first: it binds the views,
 * parses and pages the data, sets totalPages, attaches a PageAdapter, and then wires the swipe
 * callback and the two buttons. Swipes and button taps both end in onPageSelected, which updates
 * currentPage and refreshes the indicator. Those two fields are the only state kept between calls.
 */
package com.fenmevik.chinabluenews.ai.longnews;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.ai.AiChannelLongNews;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.widget.shapeview.view.ShapeTextView;

public class LongNews {

    private ViewPager2 viewPager;
    private ShapeTextView btnPrev, btnNext;
    private TextView pageIndicator;
    private ForegroundColorSpan mForegroundColorSpan;

    private int currentPage = 0;
    /**
     * Replaced in init by the real page count before anything reads it.
     */
    private int totalPages = 5;  // 根据实际情况设置总页数

    public void init(View view, String longNewsData) {
        viewPager = view.findViewById(R.id.view_pager);
        btnPrev = view.findViewById(R.id.btn_prev);
        btnNext = view.findViewById(R.id.btn_next);
        pageIndicator = view.findViewById(R.id.page_indicator);
        // 解析数据并分页
        List<List<AiChannelLongNews.ContentDTO>> pages  = chunkList(JSON.parseObject(longNewsData, AiChannelLongNews.class).getContentDTOList());
        // Must be set before updatePageIndicator and the button listeners read it.
        totalPages = pages.size();
        // 创建 Adapter 并设置数据
        PageAdapter adapter = new PageAdapter(view.getContext(), pages );
        viewPager.setAdapter(adapter);

        // 初始化按钮状态和页码
        updatePageIndicator();

        // 设置 OnPageChangeCallback 监听页面切换
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes and button taps both pass through here, so currentPage always follows the
                // pager.
                currentPage = position;
                updatePageIndicator();
            }
        });

        // 设置按钮点击监听
        btnPrev.setOnClickListener(v -> {
            // A tap on the first page does nothing. The button is also disabled there by
            // updatePageIndicator.
            if (currentPage > 0) {
                viewPager.setCurrentItem(currentPage - 1, true);
            }
        });

        btnNext.setOnClickListener(v -> {
            if (currentPage < totalPages - 1) {
                viewPager.setCurrentItem(currentPage + 1, true);
            }
        });
    }

    /**
     * Disables a button at each end and colours only the current page number. For example, page
     * index 9 of 12 gives "10/12", with the span covering characters 0 to 2.
     */
    private void updatePageIndicator() {
        btnPrev.setEnabled(currentPage != 0);
        btnNext.setEnabled(currentPage + 1 != totalPages);
        SpannableStringBuilder sp = new SpannableStringBuilder((currentPage + 1) + "/" + totalPages);
        // One span instance is created lazily and reused. Calling setSpan on a new builder moves
        // it onto the new text.
        if (mForegroundColorSpan == null) {
            mForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff527DD2"));
        }
        sp.setSpan(mForegroundColorSpan, 0, String.valueOf(currentPage + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pageIndicator.setText(sp);
    }

    /**
     * Splits the list into pages of at most three items. The last page may be shorter: seven items
     * give pages of 3, 3 and 1.
     */
    public static <T> List<List<T>> chunkList(List<T> list) {
        List<List<T>> result = new ArrayList<>();
        // Fewer than three items, including none, give exactly one page. An empty list therefore
        // still yields totalPages 1.
        if (list.size() < 3 ) {
            result.add(new ArrayList<>(list.subList(0, list.size())));
            return result;
        }
        int perPageElementCount = 3; // 每页展示的元素数量
        int start = 0;
        while (start < list.size()) {
            int end = Math.min(start + perPageElementCount, list.size());
            result.add(new ArrayList<>(list.subList(start, end)));
            start += perPageElementCount;
        }

        return result;
    }


}
