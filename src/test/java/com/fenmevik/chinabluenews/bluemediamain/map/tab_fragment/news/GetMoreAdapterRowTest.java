/*
 * Checks that GetMoreAdapter, built with the hot-top row layout, puts each ContentsBean's title
 * into that row's tv_item_title. The list is set up, filled and laid out by hand, so its rows
 * exist without waiting for a drawn frame.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A "more" list row is drawn by its binding class from the item handed to the adapter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class GetMoreAdapterRowTest {

    @Test
    public void hotTopRowsShowTheirItemsTitles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Rows use blue_item_content_hot_top, the layout whose tv_item_title the checks read.
        GetMoreAdapter adapter = new GetMoreAdapter(activity, R.layout.blue_item_content_hot_top);
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.addAll(Arrays.asList(item("早高峰路况：环城北路缓行"), item("今晚有雷阵雨")));
        // Measuring and laying out by hand at 720 by 1280 pixels makes the RecyclerView create and
        // bind its rows now. Two short rows fit, so both are attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        // Rows are children in adapter order, so child 0 holds the first item.
        assertEquals(2, list.getChildCount());
        assertEquals("早高峰路况：环城北路缓行", title(list.getChildAt(0)));
        assertEquals("今晚有雷阵雨", title(list.getChildAt(1)));
    }

    /**
     * Only the title is set, the one field the checks read.
     */
    private static ContentsBean item(String title) {
        ContentsBean bean = new ContentsBean();
        bean.setTitle(title);
        return bean;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString();
    }
}
