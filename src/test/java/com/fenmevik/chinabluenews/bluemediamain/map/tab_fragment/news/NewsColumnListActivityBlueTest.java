package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.google.gson.Gson;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A column's "more" list: the more tap of a column on the news tab opens its list, which shows that column's news. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class NewsColumnListActivityBlueTest {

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
    public void moreTapListsTheColumnsNews() throws Exception {
        // stubs/server/data/channels.json: the news tab's 科技 column (103) shows "more" (isShowMore, a next page), moreType 7
        MainActivity main = NewsTab.start();
        StartApp.tap(NewsTab.tappable(NewsTab.text(main.getWindow().getDecorView(), "科技", 30)));
        // its grid cells read their view count (no clicks yet), not "null在看"
        assertNotNull(NewsTab.text(main.getWindow().getDecorView(), "0在看", 10));
        StartApp.tap(NewsTab.tappable(NewsTab.row(main, "更多")));
        FlipboardListActivity board = Robolectric.buildActivity(FlipboardListActivity.class, NewsTab.next(main)).setup().visible().get();

        // stubs/server/data/news.json: the first article of channel 103 (科技), its title on the flip-board's page
        assertNotNull(NewsTab.text(board.getWindow().getDecorView(), "国产大飞机完成新一轮试飞", 30));
    }

    /** A government-affairs card the config places in a column, sent without a style, shows its items in that column. */
    @Test
    public void govCardWithoutStyleShowsItsItems() throws Exception {
        MainActivity main = NewsTab.start();
        // the config's card for the news tab's 本地 column (102), as the server may send it: no style
        NewsApplication.getAppConfig().getData().setGovAffairs(new Gson().fromJson(
                "{\"scopeChannelId\":\"102\",\"status\":\"1\",\"collectSort\":\"100\",\"cardItemList\":[{\"buttonDoc\":\"社保查询\"}]}",
                ConfigBean.DataBean.GovAffairs.class));
        StartApp.tap(NewsTab.tappable(NewsTab.text(main.getWindow().getDecorView(), "本地", 30)));
        assertNotNull(NewsTab.row(main, "社保查询"));
    }

    /** The tofu-block style (moreType 3) lists the column's news too. */
    @Test
    public void tofuBlocksListTheColumnsNews() throws Exception {
        NewsColumnListActivityBlue blocks = Robolectric.buildActivity(NewsColumnListActivityBlue.class, more("3")).setup().get();
        StartApp.idle(5);
        List<String> shown = new ArrayList<>();
        texts(blocks.findViewById(R.id.fragment_lay), shown);
        assertTrue(shown.toString(), shown.contains("国产大飞机完成新一轮试飞"));
    }

    /** A card without a moreType lists the column's news in the default style. */
    @Test
    public void cardWithoutMoreTypeListsTheColumnsNews() throws Exception {
        NewsColumnListActivityBlue list = Robolectric.buildActivity(NewsColumnListActivityBlue.class, more(null)).setup().get();
        StartApp.idle(5);
        List<String> shown = new ArrayList<>();
        texts(list.findViewById(R.id.fragment_lay), shown);
        assertTrue(shown.toString(), shown.contains("国产大飞机完成新一轮试飞"));
    }

    /** A blue-media card's "more" (DispatchActivity.launchBlueMediaMoreActivity) opens the more list with the column's news. */
    @Test
    public void blueMediaMoreListsTheColumnsNews() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DispatchActivity.launchBlueMediaMoreActivity("/api/column_news?id=103", "科技", "7", false, home);
        GetMoreActivity more = Robolectric.buildActivity(GetMoreActivity.class, next(home)).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 30 && !shown.contains("国产大飞机完成新一轮试飞"); i++) {
            StartApp.idle(1);
            shown.clear();
            texts(more.findViewById(R.id.fragment_lay), shown);
        }

        // stubs/server/data/news.json: the first articles of column 103 (科技)
        assertTrue(shown.toString(), shown.contains("国产大飞机完成新一轮试飞"));
        assertTrue(shown.toString(), shown.contains("5G网络覆盖所有乡镇"));
    }

    /** A live card (lookType 4) whose first video has a landscape stream but no play paths shows that video in the list. */
    @Test
    public void liveCardWithoutPlayPathsShowsItsVideo() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/news/news_list_activity").withString("id", "/api/column_news?id=120").withString("name", "直播间").navigation(home);
        NewsColumnListActivityBlue lives = Robolectric.buildActivity(NewsColumnListActivityBlue.class, next(home)).setup().visible().get();

        // stubs/server/data/news.json: the live 30120 of column 120, its video's title as the card's head
        assertNotNull(NewsTab.text(lives.findViewById(R.id.fragment_lay), "城市灯光秀直播", 10));
    }

    /** A live card whose key-comment timeline has a point without a time still shows (the list does not crash). */
    @Test
    public void liveCardWithAnUntimedKeyCommentShows() throws Exception {
        // stubs/server/data/news.json: 10060 of column 108, a live (display type 11) whose second time point is empty
        Intent column = new Intent(RuntimeEnvironment.getApplication(), NewsColumnListActivityBlue.class);
        column.putExtra("id", "/api/column_news?id=108&keyword=直播卡");
        column.putExtra("name", "专题");
        NewsColumnListActivityBlue list = Robolectric.buildActivity(NewsColumnListActivityBlue.class, column).setup().visible().get();
        assertNotNull(NewsTab.text(list.findViewById(R.id.fragment_lay), "跨年晚会主会场", 30));
    }

    /** The screen a card of column 103 (科技) opens with its "more" tap, for a card of this moreType. */
    private static Intent more(String moreType) throws InterruptedException {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean card = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
        card.setIsShowMore("1");
        card.setMoreType(moreType);
        card.setName("科技");
        card.setNextUrl("/api/column_news?id=103");
        MoreClickHandler.getInstance().onClick(home.getWindow().getDecorView(), card);
        return next(home);
    }

    private static Intent next(AppCompatActivity from) throws InterruptedException {
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from).getNextStartedActivity();
        }
        return opened;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
