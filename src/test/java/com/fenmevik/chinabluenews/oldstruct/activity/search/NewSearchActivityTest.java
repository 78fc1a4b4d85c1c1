package com.fenmevik.chinabluenews.oldstruct.activity.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.view.tv.TvCategoryActivity;
import com.fenmevik.chinabluenews.shortvideo.videocolumn.VideoColumnDetailActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: a keyword typed in the search box lists the server's news whose titles hold it, and only those. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class NewSearchActivityTest {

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
    public void keywordListsTheMatchingNews() throws Exception {
        // as the news tab's search bar (HomeSearchView) opens it
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/news/new_search_activity").withString("name", "").withInt("position", 0).navigation(home);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(home).getNextStartedActivity();
        }
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, opened).setup().get();
        StartApp.idle(2);

        ((EditText) search.findViewById(R.id.ce_search_ed)).setText("高铁");
        StartApp.tap(search.findViewById(R.id.normal_do_search));
        StartApp.idle(5);

        List<String> shown = new ArrayList<>();
        texts(search.findViewById(R.id.laySearchFrame), shown);
        // stubs/server/data/news.json: the one title with 高铁, and another
        assertTrue(shown.toString(), shown.contains("高铁新线今日开通运营"));
        assertFalse(shown.contains("省政府召开全省经济工作会议"));
    }

    /** The home bar's word: searched when the box is left empty, with the server's result types as tabs; an unmatched word then lists none of it. */
    @Test
    public void homeBarWordIsSearchedWithTheTypeTabs() throws Exception {
        NewSearchActivity search = open(ARouter.getInstance().build("/news/new_search_activity").withString("name", "高铁").withInt("position", 0));
        EditText box = search.findViewById(R.id.ce_search_ed);
        for (int i = 0; i < 30 && box.getHint() == null; i++) StartApp.idle(1); // the hint comes with the hot words
        assertEquals("高铁", box.getHint().toString());

        StartApp.tap(search.findViewById(R.id.normal_do_search));
        StartApp.idle(5);
        List<String> shown = new ArrayList<>();
        texts(search.findViewById(R.id.laySearchFrame), shown);
        assertTrue(shown.toString(), shown.contains("高铁新线今日开通运营"));
        List<String> tabs = new ArrayList<>();
        texts(search.findViewById(R.id.search_type), tabs);
        assertEquals(List.of("综合", "新闻", "视频"), tabs); // stubs/server/data/api/getSearchType.json

        box.setText("没有这个词");
        StartApp.tap(search.findViewById(R.id.normal_do_search));
        StartApp.idle(5);
        assertFalse(visibleTexts(search.findViewById(R.id.laySearchFrame)).contains("高铁新线今日开通运营"));
    }

    /** A channel found by its name: the row above the results, tapped, opens the video column with its videos. */
    @Test
    public void searchedChannelOpensTheVideoColumn() throws Exception {
        NewSearchActivity search = open(ARouter.getInstance().build("/news/new_search_activity").withString("name", "").withInt("position", 0));
        ((EditText) search.findViewById(R.id.ce_search_ed)).setText("蓝媒号");
        StartApp.tap(search.findViewById(R.id.normal_do_search));
        StartApp.idle(5);
        // stubs/server/data/channels.json: 蓝媒号, a blue_video channel, answered as a video_clip
        ViewGroup channels = search.findViewById(R.id.laySearchFrame).findViewById(R.id.channel_recyclerView);
        // ARouter keeps the application of the run's first test; the row navigates without a context, so from that one
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, search.getApplication());
        StartApp.tap(channels.getChildAt(0));
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(search.getApplication()).getNextStartedActivity();
        }
        assertEquals(VideoColumnDetailActivity.class.getName(), opened.getComponent().getClassName());
        VideoColumnDetailActivity column = Robolectric.buildActivity(VideoColumnDetailActivity.class, opened).setup().visible().get();
        TextView name = column.findViewById(R.id.video_columndetail_nameId);
        for (int i = 0; i < 30 && name.getText().length() == 0; i++) StartApp.idle(1); // the column's head comes with its list
        assertEquals("蓝媒号", name.getText().toString());
        assertTrue(StartApp.onScreen(name));
        List<String> shown = new ArrayList<>();
        for (View row : rows(column.findViewById(R.id.containerId))) {
            if (row instanceof TextView && StartApp.onScreen(row)) shown.add(((TextView) row).getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("蓝媒号：一分钟看懂今日天气"));
    }

    /** A TV channel found by its name: the row, tapped, opens the TV columns on that channel's page. */
    @Test
    public void searchedTvChannelOpensItsColumns() throws Exception {
        NewSearchActivity search = open(ARouter.getInstance().build("/news/new_search_activity").withString("name", "").withInt("position", 0));
        ((EditText) search.findViewById(R.id.ce_search_ed)).setText("都市频道");
        StartApp.tap(search.findViewById(R.id.normal_do_search));
        StartApp.idle(5);
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, search.getApplication());
        StartApp.tap(((ViewGroup) search.findViewById(R.id.channel_recyclerView)).getChildAt(0));
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(search.getApplication()).getNextStartedActivity();
        }
        TvCategoryActivity columns = Robolectric.buildActivity(TvCategoryActivity.class, opened).setup().visible().get();
        StartApp.idle(5);
        List<String> shown = new ArrayList<>();
        texts(columns.findViewById(R.id.vp_demand), shown);
        // stubs/server/data/more/radio.json: 都市频道 (602), the second of the TV channels
        assertEquals(List.of("都市频道"), shown);
        assertTrue(StartApp.onScreen(columns.findViewById(R.id.go_back_btn)));
    }

    private static List<View> rows(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(rows(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** No word typed and none from the home bar: the search asks for one and lists nothing. */
    @Test
    public void emptyBoxAsksForAWord() throws Exception {
        NewSearchActivity search = open(ARouter.getInstance().build("/news/new_search_activity").withString("name", "").withInt("position", 0));
        StartApp.tap(search.findViewById(R.id.normal_do_search));
        StartApp.idle(2);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("请输入搜索内容", ((TextView) toast.getView()).getText().toString());
        assertFalse(visibleTexts(search.findViewById(R.id.laySearchFrame)).contains("高铁新线今日开通运营"));
    }

    /** AI search: a question opens the AI tab, which lists the server's news for its keyword. */
    @Test
    public void aiSearchListsTheNewsOfTheQuestion() throws Exception {
        // as the voice button (AILongRecordButton) opens it for a news query
        NewSearchActivity search = open(ARouter.getInstance().build("/news/new_search_activity").withInt("position", 1).withString("data", "高铁"));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 30 && !shown.contains("高铁新线今日开通运营"); i++) {
            StartApp.idle(1);
            shown.clear();
            texts(search.findViewById(R.id.activityMyCoverViewpager2), shown);
        }
        assertTrue(shown.toString(), shown.contains("高铁新线今日开通运营"));
    }

    private static NewSearchActivity open(com.alibaba.android.arouter.facade.Postcard route) throws InterruptedException {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        route.navigation(home);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(home).getNextStartedActivity();
        }
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, opened).setup().get();
        StartApp.idle(2);
        return search;
    }

    /** The texts of the shown views (of those on screen: not gone, nor inside a gone parent). */
    private static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The texts on screen. */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
