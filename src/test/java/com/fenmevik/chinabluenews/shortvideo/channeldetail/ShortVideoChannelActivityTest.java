package com.fenmevik.chinabluenews.shortvideo.channeldetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.GetMoreActivity;
import com.soldemex.trafficsound.R;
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

/** J37 video column: a short video's channel strip opens the channel's page, which lists the channel's videos from the url it is sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ShortVideoChannelActivityTest {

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
    public void channelStripOpensTheChannelWhichListsItsVideos() throws Exception {
        // the short-video "more" list as DispatchActivity.launchBlueMediaMoreActivity starts it (type 9)
        Intent more = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GetMoreActivity.class)
                .putExtra("key_str1", "/api/column_news?id=201").putExtra("key_str2", "蓝媒号").putExtra("key_str3", "9")
                .putExtra("needUser", false);
        Activity list = Robolectric.buildActivity(GetMoreActivity.class, more).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < 10 && rows.getChildCount() == 0; i++) StartApp.idle(1);
        rows.getChildAt(0).findViewById(R.id.ll_channel_info).performClick();
        StartApp.idle(1);
        Intent next = shadowOf(list.getApplication()).getNextStartedActivity();
        assertEquals(ShortVideoChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/api/column_news?id=201", next.getStringExtra("url"));

        ShortVideoChannelActivity channel = Robolectric.buildActivity(ShortVideoChannelActivity.class, next).setup().get();
        StartApp.idle(3);
        RecyclerView videos = channel.findViewById(R.id.recycler_view);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("蓝媒号：一分钟看懂今日天气", ((TextView) videos.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals("蓝媒号：街头采访说说新年愿望", ((TextView) videos.getChildAt(1).findViewById(R.id.tv_item_title)).getText().toString());
    }
}
