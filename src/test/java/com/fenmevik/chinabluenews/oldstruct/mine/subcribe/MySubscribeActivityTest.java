package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.BlueMediaSubCategoryActivity;
import com.fenmevik.chinabluenews.shortvideo.videocolumn.VideoColumnDetailActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Subscriptions: the 订阅 button of a video column (opened as the short video's avatar opens it) subscribes the
 * column's channel, which My subscriptions (opened as the Me grid opens it) then lists; tapped again it cancels, and
 * the channel is gone from the list. The category page offers a new user the video accounts to subscribe to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MySubscribeActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        UserInfoUtil.setUser_info(null);
        server.stop();
        FirstTab.reset();
    }

    @Test
    public void subscribedColumnIsListedUntilCancelled() throws Exception {
        SignIn.as("13800003901");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // as VerticalVideoFragment opens the column of a video's channel
        ARouter.getInstance().build("/news/video_columndetail_activity").withString("id", "201").withString("site_id", "1")
                .withBoolean("needUser", true).navigation(from);
        Intent intent = started(from);
        assertEquals(VideoColumnDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity column = Robolectric.buildActivity(VideoColumnDetailActivity.class, intent).setup().get();
        StartApp.idle(3);
        View subscribe = withText(column.findViewById(R.id.praise_subscrible), "订阅");
        assertNotNull(texts(column.findViewById(R.id.praise_subscrible)).toString(), subscribe);

        assertFalse(mySubscriptions(from).contains("蓝媒号"));
        StartApp.tap(subscribe);
        StartApp.idle(2);
        List<String> listed = mySubscriptions(from);
        assertTrue(listed.toString(), listed.contains("蓝媒号"));

        StartApp.tap(subscribe);
        StartApp.idle(2);
        listed = mySubscriptions(from);
        assertFalse(listed.toString(), listed.contains("蓝媒号"));
    }

    /** A new user's video tab (-Dstandin.firstTab=video), its 订阅 page's 更多: the category page offers the video accounts. */
    @Test
    public void categoryPageOffersTheVideoAccountsToANewUser() throws Exception {
        SignIn.as("13800003902");
        FirstTab.serve("video");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(4);
        View tab = shown(main.getWindow().getDecorView(), "订阅");
        while (!(tab instanceof TabLayout.TabView)) tab = (View) tab.getParent();
        StartApp.tap(tab);
        StartApp.idle(3);
        StartApp.tap(shown(main.getWindow().getDecorView(), "更多"));
        Intent intent = started(main);
        assertEquals(BlueMediaSubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        Activity category = Robolectric.buildActivity(BlueMediaSubCategoryActivity.class, intent).setup().get();
        StartApp.idle(3);
        assertNotNull(shown(category.getWindow().getDecorView(), "蓝媒号"));
    }

    /** The view a user sees with that text. */
    private static View shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && StartApp.onScreen(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of My subscriptions, opened by the Me grid's call. */
    private static List<String> mySubscriptions(Activity from) throws Exception {
        DispatchActivity.launchSubscribeActivity(from);
        Intent intent = started(from);
        assertEquals(MySubscribeActivity.class.getName(), intent.getComponent().getClassName());
        Activity mine = Robolectric.buildActivity(MySubscribeActivity.class, intent).setup().get();
        StartApp.idle(2);
        List<String> texts = texts(mine.findViewById(R.id.subscribe_root));
        mine.finish();
        return texts;
    }

    /** The child of the row whose label reads the text. */
    private static View withText(ViewGroup row, String text) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (texts(row.getChildAt(i)).contains(text)) return row.getChildAt(i);
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }


    /** The activity the route started (ARouter hands it to the main thread after its interceptors). */
    private static Intent started(Activity from) throws Exception {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        return next;
    }
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
