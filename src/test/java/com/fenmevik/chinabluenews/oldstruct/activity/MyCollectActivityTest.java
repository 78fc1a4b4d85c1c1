package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** My favourites (J76): the local "all" tab first, then one tab per favourite type the server names. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Test
    public void tabsAreAllThenTheServersTypes() throws Exception {
        StandInServer server = StandInServer.startForRun();
        try {
            MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
            StartApp.idle(3);
            List<String> titles = new ArrayList<>();
            texts(activity.findViewById(R.id.activity_my_collect_magic_indicator), titles);
            assertEquals(List.of("综合", "新闻", "视频"), titles);
        } finally {
            server.stop();
        }
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
