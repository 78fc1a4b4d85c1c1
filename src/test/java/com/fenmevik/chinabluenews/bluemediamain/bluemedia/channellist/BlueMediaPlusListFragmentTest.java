package com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * Government accounts: the screen the holders' "more" opens lists the server's categories in its left column, the
 * first chosen at once with its accounts on the right; a tap on another category lists that one's accounts, and an
 * account not yet settled in only says so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class BlueMediaPlusListFragmentTest {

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
    public void categoriesAndTheirAccountsFromTheServer() throws Exception {
        AppCompatActivity holderScreen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DispatchActivity.launchChannelBlueMediaPlusActivity("/portal/api/getMoreGovernmentNum?channelId=0", holderScreen);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(holderScreen).getNextStartedActivity();
        }
        BlueMediaPlusChannelListActivity activity = Robolectric.buildActivity(BlueMediaPlusChannelListActivity.class, opened).setup().get();
        LinearLayout column = activity.findViewById(R.id.blue_discover_root);
        RecyclerView accounts = activity.findViewById(R.id.discover_right);
        for (int i = 0; i < 30 && names(accounts).isEmpty(); i++) StartApp.idle(1);

        // stubs/server/data/govnums.json: categories 政务 (蓝媒号, 本地) and 交通 (科技, 高速路况 not settled in)
        assertEquals(2, column.getChildCount());
        Button first = column.getChildAt(0).findViewById(R.id.discover_left_name);
        Button second = column.getChildAt(1).findViewById(R.id.discover_left_name);
        assertEquals("政务", first.getText().toString());
        assertTrue(first.isSelected());
        assertEquals("[蓝媒号, 本地]", names(accounts).toString());

        StartApp.tap(second);
        for (int i = 0; i < 20 && names(accounts).contains("本地"); i++) StartApp.idle(1);
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
        assertEquals("[科技, 高速路况]", names(accounts).toString());

        StartApp.tap(accounts.getChildAt(1));
        assertEquals("还未入驻，敬请期待...", ShadowToast.getTextOfLatestToast());
    }

    /** The accounts' names on screen. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.channel_discover_name);
            if (StartApp.onScreen(name)) out.add(name.getText().toString());
        }
        return out;
    }
}
