/*
 * Checks the in-app push banner's adapter on a plain Activity holding one RecyclerView. One push
 * stamped half an hour ago is added, and the looper is idled so the row binds. The row's title,
 * content, age text and a visible "more" view are then asserted. After setExpand(true) and a
 * rebind of row 0, the "more" view must be GONE.
 */
package com.fenmevik.chinabluenews.push.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.model.PushModel;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app push banner (ForegroundTopPushDialogActivity): the newest push with its age and a "more" button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopPushAdapterTest {

    @Test
    public void newestPushRowWithMoreButton() {
        // With the plain Application from @Config, the app's own application class is not created,
        // so only the adapter's behaviour is exercised.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // The adapter starts empty; rows are added through addData below.
        TopPushAdapter adapter = new TopPushAdapter(R.layout.item_top_push, new ArrayList<>());
        list.setAdapter(adapter);

        PushModel push = new PushModel();
        push.setTitle("Road closed");
        push.setContent("The bridge is closed tonight");
        // 30 × 60,000 ms = 1,800,000 ms before now, which the adapter formats as the "30分钟前" text
        // asserted below.
        push.setTime(System.currentTimeMillis() - 30 * 60_000L);
        adapter.addData(push);
        // The temp list holds two entries, this push and an empty PushModel, while the adapter's
        // data holds only one row; the visible "more" view is asserted in that state.
        adapter.getTempList().add(push);
        adapter.getTempList().add(new PushModel());
        // Runs the RecyclerView's posted layout on the main looper, so child 0 exists and is
        // bound.
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.getChildAt(0);
        assertEquals("Road closed", ((TextView) row.findViewById(R.id.item_top_push_titleId)).getText().toString());
        assertEquals("The bridge is closed tonight", ((TextView) row.findViewById(R.id.item_top_push_contentId)).getText().toString());
        assertEquals("30分钟前", ((TextView) row.findViewById(R.id.item_top_push_timeId)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_top_push_moreId).getVisibility());

        adapter.setExpand(true);
        // Rebinds row 0 so that the new expand flag is read into its views.
        adapter.notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is looked up again because the rebind can lay out a different view for the row.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_top_push_moreId).getVisibility());
    }
}
