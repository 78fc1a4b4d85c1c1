/*
 * Drives the hot-ranking screen BlueHotRankListActivity against the local StandInServer, which is
 * started before each test and stopped after it. One test builds the screen directly and checks
 * the headline ranking's texts. The other follows the app's own route, from an ARouter launch of
 * the search page through its hot-rank icon to the ranking screen. It then picks the 短视频 tab and
 * draws frames until the short-video page shows its first article. Texts are collected from the
 * view tree, keeping only views that StartApp.onScreen accepts.
 */
package com.fenmevik.chinabluenews.bluehotranklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;

/** The hot rankings: the screen opens on the headline ranking, listing the server's ranked news. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class BlueHotRankListActivityTest {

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
    public void headlineRankingListsTheRankedNews() throws Exception {
        BlueHotRankListActivity ranks = Robolectric.buildActivity(BlueHotRankListActivity.class).setup().get();
        StartApp.idle(5);

        List<String> shown = new ArrayList<>();
        // Only texts inside the ranking pager are collected, so titles elsewhere on the screen
        // cannot satisfy the check.
        texts(ranks.findViewById(R.id.activity_blue_rank_viewpagerId), shown);
        // stubs/server/data/lists.json: getHeadRankData lists channel 101, whose first article is this
        assertTrue(shown.toString(), shown.contains("省政府召开全省经济工作会议"));
    }

    /** The search page's hot-rank icon opens the rankings on 短视频, which lists the server's short videos. */
    @Test
    public void searchPageIconOpensTheShortVideoRanking() throws Exception {
        androidx.appcompat.app.AppCompatActivity home = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/new_search_activity").withString("name", "").withInt("position", 0).navigation(home);
        android.content.Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        // Polls up to 100 times, idling once on each pass. getNextStartedActivity hands the intent
        // back once, so the loop stops as soon as it is non-null.
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        }
        com.fenmevik.chinabluenews.oldstruct.activity.search.NewSearchActivity search =
                Robolectric.buildActivity(com.fenmevik.chinabluenews.oldstruct.activity.search.NewSearchActivity.class, opened).setup().get();
        StartApp.idle(2);
        View icon = search.findViewById(R.id.hot_rank_iconId);
        StartApp.tap(icon);
        android.content.Intent ranking = null;
        for (int i = 0; i < 100 && ranking == null; i++) {
            StartApp.idle(1);
            ranking = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        }
        // The ranking screen is built from the intent that the icon tap started, so it opens with
        // whatever extras that intent carries.
        BlueHotRankListActivity ranks = Robolectric.buildActivity(BlueHotRankListActivity.class, ranking).setup().get();
        StartApp.idle(2);
        View tab = withText(ranks.getWindow().getDecorView(), "短视频");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        StartApp.tap(tab);

        // Reads the view of the adapter's fragment at index 0, a HotAiPlayRankFragment, taken from
        // the adapter and not from the pager's children.
        View page = ((HotAiPlayRankFragment) ((BlueHotRankListFragmentAdapter) ((androidx.viewpager.widget.ViewPager) ranks.findViewById(R.id.activity_blue_rank_viewpagerId))
                .getAdapter()).getFragment(0)).getView();
        // 720 by 1280 pixels matches the configured w360dp-h640dp screen at xhdpi, twice 360 by
        // 640.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        List<String> shown = new ArrayList<>();
        // stubs/server/data/lists.json: getBmShortVideo lists channel 201, whose first article is this
        for (int i = 0; i < 20 && !shown.contains("蓝媒号：一分钟看懂今日天气"); i++) {
            ranks.getWindow().getDecorView().draw(frame); // a frame of the screen: the pager slides on (ViewPager.computeScroll)
            StartApp.idle(1);
            // Cleared on each pass so the check sees only the texts on screen after the latest
            // frame, for up to 20 frames.
            shown.clear();
            texts(page, shown);
        }
        assertTrue(shown.toString(), shown.contains("蓝媒号：一分钟看懂今日天气"));
    }

    /**
     * Searches depth-first in child order for the first TextView whose text equals the given
     * string, and returns null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts on screen. */
    private static void texts(View view, List<String> out) {
        // A text counts only when StartApp.onScreen accepts its view, and the children of any
        // ViewGroup are still visited.
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
