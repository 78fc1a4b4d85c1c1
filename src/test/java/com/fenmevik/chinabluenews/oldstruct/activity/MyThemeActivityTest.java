package com.fenmevik.chinabluenews.oldstruct.activity;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.MyThemeAdapter;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** My skins: the server's skins by page, a chosen skin downloaded, applied and read back, and the night/light mode row, which turns the page's texts and the news list (dark page, light titles) to their night colours and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MyThemeActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        ThemeManager.getInstance().openLightTheme(false);
        SkinDownloadManager.getInstance().clearSkin();
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    /** Opened as the Me grid's skin item opens it, for a user signed in with the server's config loaded. */
    private static MyThemeActivity open(String mobile) throws InterruptedException {
        AtomicReference<String> config = new AtomicReference<>();
        CztvHttpRequest.getConfig(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                config.set(response.body());
            }
        });
        com.fenmevik.chinabluenews.base.ConfigBeanManager.getInstance().setAppConfig(await(config),
                JSON.parseObject(config.get(), com.fenmevik.chinabluenews.oldstruct.model.ConfigBean.class));
        SignIn.as(mobile);
        ARouter.getInstance().build("/mine/theme_activity").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyThemeActivity theme = Robolectric.buildActivity(MyThemeActivity.class, started).setup().get();
        StartApp.idle(3);
        return theme;
    }

    private static MyThemeAdapter page(MyThemeActivity theme, int index) throws InterruptedException {
        ViewPager2 pager = theme.findViewById(R.id.activity_theme_view_pager);
        pager.setCurrentItem(index, false);
        StartApp.idle(1);
        RecyclerView list = theme.getViewpagerAdapter().getFragments().get(index).getView().findViewById(R.id.fragment_my_theme_list);
        assertTrue(list.getHeight() > 0);
        return (MyThemeAdapter) list.getAdapter();
    }

    @Test
    public void chosenSkinIsAppliedAndReadBack() throws Exception {
        MyThemeActivity theme = open("13800000083");
        // stubs/server/data/skins.json: the default entry and two skins, and one solar-term skin on the second page
        MyThemeAdapter standard = page(theme, 0);
        assertEquals(3, standard.getData().size());
        assertEquals("暖橙", standard.getData().get(2).getName());
        assertEquals(1, page(theme, 1).getData().size());

        standard = page(theme, 0);
        RecyclerView list = (RecyclerView) theme.getViewpagerAdapter().getFragments().get(0).getView().findViewById(R.id.fragment_my_theme_list);
        StartApp.tap(list.getLayoutManager().findViewByPosition(2));
        for (int i = 0; i < 100 && standard.getSelectedIndex() != 2; i++) StartApp.idle(1);
        assertEquals(2, standard.getSelectedIndex());

        String userSkins = CztvHttpRequest.getUserSkinsForMain(com.fenmevik.chinabluenews.base.NewsApplication.getUser_info().getUserId());
        assertEquals("2", JSON.parseObject(userSkins).getJSONObject("data").getJSONObject("appSkins").getString("id"));
    }

    /** The colour of the text a user sees on the skins page (its tab titles 标准 and 24节气). */
    private static int colourOf(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && StartApp.onScreen(view)) {
            return ((TextView) view).getCurrentTextColor();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int colour = colourOf(((ViewGroup) view).getChildAt(i), text);
                if (colour != 0) return colour;
            }
        }
        return 0;
    }

    /** Me -> 换肤 from the Me tab of the home screen: the skins page it opens. */
    private static MyThemeActivity skins(MainActivity main, BlueNewsBottomBar bar) throws InterruptedException {
        StartApp.tap(bar.getItemByKey("my"));
        StartApp.idle(3);
        closeGuides(main);
        StartApp.tap(((ViewGroup) main.findViewById(R.id.fragment_eight_top_itemId).findViewById(R.id.me_eight_recyclerViewId)).getChildAt(1));
        MyThemeActivity theme = Robolectric.buildActivity(MyThemeActivity.class, NewsTab.next(main)).setup().get();
        StartApp.idle(3);
        return theme;
    }

    /** The Me tab's guides over it, closed by a tap each. */
    private static void closeGuides(MainActivity main) throws InterruptedException {
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i > 0; i--) {
            if (StartApp.onScreen(content.getChildAt(i))) StartApp.tap(content.getChildAt(i));
            StartApp.idle(1);
        }
    }

    /** Back from the skins page to the news tab: the colour of its page beside a title, and of the title, as drawn on screen. */
    private static int[] newsList(MyThemeActivity theme, MainActivity main, BlueNewsBottomBar bar) throws InterruptedException {
        StartApp.tap(theme.findViewById(R.id.go_back_btn));
        StartApp.tap(bar.getItemByKey("bgf_information"));
        StartApp.idle(2);
        TextView title = (TextView) NewsTab.row(main, "高铁新线今日开通运营");
        int[] at = new int[2];
        title.getLocationInWindow(at);
        View decor = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        return new int[]{screen.getPixel(at[0] / 2, at[1] + title.getHeight() / 2), title.getCurrentTextColor()};
    }

    @Test
    public void modeRowSwitchesNightAndLight() throws Exception {
        SignIn.as("13800000084");
        MainActivity main = NewsTab.start();
        BlueNewsBottomBar bar = main.findViewById(R.id.bottom_navigation_bar);
        MyThemeActivity theme = skins(main, bar);
        View page = theme.getWindow().getDecorView();
        assertEquals(0xFF191F25, colourOf(page, "24节气")); // colors.xml theme_191f25_with_8d8e8f
        assertEquals(View.VISIBLE, theme.findViewById(R.id.top_mode_item).getVisibility());
        StartApp.tap(theme.findViewById(R.id.deep_color_mode));
        StartApp.idle(1);
        assertTrue(ThemeManager.getInstance().isShowingNightMode());
        assertEquals("1", theme.findViewById(R.id.deep_color_mode_check).getTag());
        // 深色: the page's texts take their night colours (theme_191f25_with_8d8e8f_night)
        assertEquals(0xFF8D8E8F, colourOf(page, "24节气"));

        // tapping the checked option again changes nothing
        StartApp.tap(theme.findViewById(R.id.deep_color_mode));
        assertTrue(ThemeManager.getInstance().isShowingNightMode());
        // the news list: a dark page (theme_white_with_1d1e20_night) with light titles (color_c9cacc)
        assertArrayEquals(new int[]{0xFF1D1E20, 0xFFC9CACC}, newsList(theme, main, bar));
        // the article a row opens: its 相关新闻 label light (theme_first_textcolor_with_c9cacc_night) beside it on the dark page
        StartApp.tap(NewsTab.tappable(NewsTab.row(main, "省政府召开全省经济工作会议"))); // another row: a read row turns grey
        Activity article = Robolectric.buildActivity(CommonNewsDetailActivity.class, NewsTab.next(main)).setup().get();
        StartApp.idle(3);
        TextView label = article.findViewById(R.id.to_bottom);
        assertTrue(StartApp.onScreen(label));
        int[] at = new int[2];
        label.getLocationInWindow(at);
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        article.getWindow().getDecorView().draw(new Canvas(screen));
        assertArrayEquals(new int[]{0xFF1D1E20, 0xFFC9CACC}, new int[]{screen.getPixel(at[0] + label.getWidth() + 20, at[1] + label.getHeight() / 2), label.getCurrentTextColor()});
        // its bar's comment count (article 10001, stubs/server/data/comments.json: 2) reads light on the dark bar as 写评论 does
        TextView count = article.findViewById(R.id.show_comment);
        assertEquals("2", count.getText().toString());
        StartApp.assertReadsOnItsGround(count);

        theme = skins(main, bar);
        // the Me header's 消息 reads as its 设置 does: light on the dark header
        messageReadsAsSettings(main);
        page = theme.getWindow().getDecorView();
        StartApp.tap(theme.findViewById(R.id.light_color_mode));
        StartApp.idle(2);
        assertTrue(ThemeManager.getInstance().isCheckLightMode());
        assertEquals("1", theme.findViewById(R.id.light_color_mode_check).getTag());
        assertEquals(0xFF191F25, colourOf(page, "24节气"));
        // 浅色: a white page with dark titles (crl_text_3b34e) again
        assertArrayEquals(new int[]{0xFFFFFFFF, 0xFF3B434E}, newsList(theme, main, bar));
        StartApp.tap(bar.getItemByKey("my"));
        StartApp.idle(2);
        messageReadsAsSettings(main);
    }

    /** The Me header scrolled up to: its word 消息 takes the colour of its 设置 and reads on the header. */
    private static void messageReadsAsSettings(MainActivity main) throws InterruptedException {
        TextView word = (TextView) ((ViewGroup) main.findViewById(R.id.login_header_private_letter_pointId)).getChildAt(0);
        main.findViewById(R.id.fragment_me_two_scrollerId).scrollTo(0, 0);
        StartApp.idle(1);
        closeGuides(main); // the header's badge guide comes up over it
        assertTrue(StartApp.onScreen(word));
        assertEquals(((TextView) main.findViewById(R.id.logined_header_settingId)).getCurrentTextColor(), word.getCurrentTextColor());
        StartApp.assertReadsOnItsGround(word);
    }
}
