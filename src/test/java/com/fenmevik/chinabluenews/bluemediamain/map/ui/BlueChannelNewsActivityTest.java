package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.NewsTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A media site: the source row of its article opens the site's page; its header and its "more" menu's subscribe state come from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class BlueChannelNewsActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        UserInfoUtil.setUser_info(null);
        server.stop();
    }

    @Test
    public void siteHeaderAndSubscribeFromTheMoreMenu() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        SignIn.as("13800002124");
        BlueChannelNewsActivity site = openSiteOfArticle();

        // stubs/server/data/channels.json 201 (蓝媒号) and its two articles in news.json
        assertEquals("蓝媒号", ((TextView) site.findViewById(R.id.blue_newslist_name_id)).getText().toString());
        assertEquals("发布 2", ((TextView) site.findViewById(R.id.blue_newslist_count_id)).getText().toString());
        assertTrue(StartApp.onScreen(site.findViewById(R.id.blue_newslist_name_id)) && StartApp.onScreen(site.findViewById(R.id.blue_newslist_count_id)));

        BottomDialogFragment menu = openMenu(site);
        assertFalse(menu.isSubscribe);
        StartApp.tap(menu.ivSubscribe);
        StartApp.idle(3);

        BottomDialogFragment again = openMenu(openSiteOfArticle());
        assertTrue(again.isSubscribe);
        StartApp.tap(again.ivSubscribe); // back to unsubscribed: the server keeps state across tests
        StartApp.idle(3);
    }

    /** Pinning: the 更多 menu's 添加到桌面 pins the site to the launcher under its name, and says so. */
    @Test
    public void siteIsPinnedFromTheMoreMenu() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        BlueChannelNewsActivity site = openSiteOfArticle();
        BottomDialogFragment menu = openMenu(site);
        StartApp.tap(menu.llAddTShortCut);
        StartApp.idle(3);

        assertEquals("创建桌面快捷方式成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        java.util.List<android.content.pm.ShortcutInfo> pinned = site.getSystemService(android.content.pm.ShortcutManager.class).getPinnedShortcuts();
        assertEquals("蓝媒号", pinned.get(0).getShortLabel().toString());
    }

    /** The site opened from its pinned launcher icon subscribes from the 更多 menu to that site. */
    @Test
    public void pinnedSiteSubscribesFromTheMoreMenu() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        SignIn.as("13800002124");
        BlueChannelNewsActivity site = openSiteOfArticle();
        StartApp.tap(openMenu(site).llAddTShortCut);
        StartApp.idle(3);
        Intent icon = site.getSystemService(android.content.pm.ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        BlueChannelNewsActivity pinned = Robolectric.buildActivity(BlueChannelNewsActivity.class, icon).setup().get();
        StartApp.idle(4);
        StartApp.tap(openMenu(pinned).ivSubscribe);
        StartApp.idle(3);

        BottomDialogFragment again = openMenu(openSiteOfArticle());
        assertTrue(again.isSubscribe);
        StartApp.tap(again.ivSubscribe); // back to unsubscribed: the server keeps state across tests
        StartApp.idle(3);
    }

    private static BottomDialogFragment openMenu(BlueChannelNewsActivity site) throws InterruptedException {
        StartApp.tap(site.findViewById(R.id.fl_more));
        StartApp.idle(2);
        return (BottomDialogFragment) site.getSupportFragmentManager().findFragmentByTag("bottomDialogFragment");
    }

    /** The site's article tapped in the news tab's 本地 list (news.json 10051), then its source row ("蓝媒号·天气蓝媒号发布"). */
    private static BlueChannelNewsActivity openSiteOfArticle() throws InterruptedException {
        Intent article = NewsTab.open(NewsTab.start(), "本地", "天气蓝媒号：寒潮来袭 出行注意防滑");
        CommonNewsDetailActivity detail = Robolectric.buildActivity(CommonNewsDetailActivity.class, article).setup().get();
        StartApp.idle(4);
        TextView source = detail.findViewById(R.id.news_site_name);
        assertEquals("蓝媒号·天气蓝媒号发布", source.getText().toString());
        StartApp.tap(source);
        BlueChannelNewsActivity site = Robolectric.buildActivity(BlueChannelNewsActivity.class, next(detail)).setup().get();
        StartApp.idle(4);
        return site;
    }

    /** ARouter starts a screen after its interceptors (another thread), on the main thread. */
    private static Intent next(AppCompatActivity from) throws InterruptedException {
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from).getNextStartedActivity();
        }
        return opened;
    }
}
