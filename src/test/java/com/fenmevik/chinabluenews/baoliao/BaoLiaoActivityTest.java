/*
 * Opens the tip-off board the way the news tab does, by getting the intent from NewsTab for the
 * 报料帮帮团 row. It builds BaoLiaoActivity from that intent and waits until the list holds at least
 * three items. It then scrolls to each row after the first and collects the text shown in that
 * row. Finally it checks that both expected tip contents appeared.
 */
package com.fenmevik.chinabluenews.baoliao;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.NewsTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** The tip-off board: its row on the news tab (type 102, reportingCategory) opens it and it lists the server's tip-offs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class BaoLiaoActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void boardListsTheServersTipOffs() throws Exception {
        // the board's row (type 102, 10050) in the news tab's 专题 column
        Intent opened = NewsTab.open(NewsTab.start(), "专题", "报料帮帮团");
        BaoLiaoActivity board = Robolectric.buildActivity(BaoLiaoActivity.class, opened).setup().get();
        RecyclerView list = board.findViewById(R.id.recyclerView);
        // Waits up to 100 turns; three items are the header plus the two tip rows checked below.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) StartApp.idle(1);

        // the category header, then one row per tip-off with its content, scrolled to in turn
        StringBuilder seen = new StringBuilder();
        // Row 0, the header, is skipped. Each later row is scrolled to first, so that
        // findViewHolderForAdapterPosition finds a laid-out holder for it.
        for (int row = 1; row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            StartApp.idle(1);
            texts(list.findViewHolderForAdapterPosition(row).itemView, seen);
        }
        String shown = seen.toString();
        // Using the collected text as the message prints everything seen when a check fails.
        assertTrue(shown, shown.contains("解放路口红绿灯故障，早高峰车辆拥堵。"));
        assertTrue(shown, shown.contains("小区门口路灯不亮已一周。"));
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Only on-screen TextViews are recorded, each followed by '|' so that neighbouring texts
        // do not run together.
        if (view instanceof TextView && StartApp.onScreen(view)) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
