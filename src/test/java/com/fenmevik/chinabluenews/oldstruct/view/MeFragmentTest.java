package com.fenmevik.chinabluenews.oldstruct.view;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmevik.chinabluenews.oldstruct.adapter.SignMonthItemAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmevik.chinabluenews.achievement.MyAchievementAdapter;
import com.fenmevik.chinabluenews.oldstruct.activity.UserCommentActivity;
import com.fenmevik.chinabluenews.oldstruct.mine.coverpic.MyCoverActivity;
import com.fenmevik.chinabluenews.user_center.UserCenterActivity;
import com.fenmevik.chinabluenews.user.UserIntegrationActivity;
import com.fenmevik.chinabluenews.user.UserIntegrationDetailActivity;

import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.car.CarAdapter;
import com.fenmevik.chinabluenews.car.MyCarListActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MyCollectActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.QCodeTipDialogActivity;
import com.fenmevik.chinabluenews.youzan.YouZanWebActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.CommonWebActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.fenmevik.chinabluenews.utils.GuideShowManager;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.ShadowSizedWebView;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** The Me tab of a logged-in user and its daily check-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MeFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    /** Daily check-in: the one-tap button signs in, then reads "calendar" with the server's day count. */
    @Test
    public void checkInIsReadBack() throws Exception {
        grantStepsAndSignIn();
        // the app's config as the splash screen loads it (the strip shows where registration is on)
        AtomicReference<String> config = new AtomicReference<>();
        CztvHttpRequest.getConfig(bodyTo(config));
        ConfigBeanManager.getInstance().setAppConfig(await(config), JSON.parseObject(config.get(), ConfigBean.class));
        MainActivity main = openMeTab();
        TextView status = main.findViewById(R.id.sign_in_statusId);
        assertEquals("一键签到", status.getText().toString());
        assertTrue("check-in button on screen", StartApp.onScreen(status));

        StartApp.tap(status);
        for (int i = 0; i < 100 && !"签到月历".equals(status.getText().toString()); i++) StartApp.idle(1);

        assertEquals("签到月历", status.getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.sign_in_totalnumId)).getText().toString().startsWith("（总签到1天"));

        // the check-in's points, as the strip promises: 每日签到 +10积分 first in the points details
        StartApp.tap(main.findViewById(R.id.integral_score_itemId));
        UserIntegrationActivity points = Robolectric.buildActivity(UserIntegrationActivity.class, started(main)).setup().get();
        StartApp.idle(2);
        StartApp.tap(points.findViewById(R.id.tv_intergral_detail));
        UserIntegrationDetailActivity detail = Robolectric.buildActivity(UserIntegrationDetailActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();
        TextView earning = null;
        for (int i = 0; i < 100 && earning == null; i++) {
            StartApp.idle(1);
            earning = detail.findViewById(R.id.point);
        }
        assertTrue("row on screen", StartApp.onScreen(earning));
        assertEquals("+10积分", earning.getText().toString());
        assertEquals("每日签到", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    private static void grantStepsAndSignIn() throws InterruptedException {
        // the step count's permission granted earlier (its first request is not this job)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SignIn.as("13800000001");
    }

    private static StringCallback bodyTo(AtomicReference<String> body) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        };
    }

    private static MainActivity openMeTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(3);
        StartApp.tap(((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).getItemByKey("my"));
        StartApp.idle(5);
        return main;
    }

    /** The bottom tab "my" shows the user's name and the follow count the server holds. */
    @Test
    public void meTabShowsNameAndCounters() throws Exception {
        grantStepsAndSignIn();
        AtomicReference<String> followed = new AtomicReference<>();
        CztvHttpRequest.addUserConcern("1002", bodyTo(followed));
        await(followed);

        MainActivity main = openMeTab();

        assertEquals("测试用户", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.followers_my_countId)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.fans_my_countId)).getText().toString());
    }

    /**
     * A guest's first Me tab is dimmed by its guides, pointing at 换肤 then 徽章 with their pictures; taps close them.
     * Signed in, the step count and check-in guides follow.
     */
    @Test
    public void firstOpenGuidesShowTheirPicturesAndTapsCloseThem() throws Exception {
        // a first open: the guides seen in earlier tests are forgotten (their flags live in the run's first application)
        new GuideShowManager().clear();
        loadConfig();
        MainActivity main = openMeTab();
        closeGuides(main, R.mipmap.guideview_theme_step, R.mipmap.guideview_chain);
        assertTrue("Me tab readable", StartApp.onScreen(main.findViewById(R.id.unlogin_header_settingId)));

        grantStepsAndSignIn();
        main = openMeTab();
        closeGuides(main, R.mipmap.guideview_sport_step, R.mipmap.guideview_user_sign);
        assertTrue("Me tab readable", StartApp.onScreen(main.findViewById(R.id.logined_header_settingId)));
    }

    private static void closeGuides(MainActivity main, int... pictures) throws InterruptedException {
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int picture : pictures) {
            ViewGroup guide = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            ImageView shown = (ImageView) guide.getChildAt(0);
            assertTrue("guide picture on screen", StartApp.onScreen(shown));
            assertEquals(picture, shadowOf(shown.getDrawable()).getCreatedFromResId());
            StartApp.tap(guide);
            StartApp.idle(1);
            assertNull("guide closed", guide.getParent());
        }
    }

    private static void loadConfig() throws InterruptedException {
        AtomicReference<String> config = new AtomicReference<>();
        CztvHttpRequest.getConfig(bodyTo(config));
        ConfigBeanManager.getInstance().setAppConfig(await(config), JSON.parseObject(config.get(), ConfigBean.class));
    }

    private static RecyclerView grid(MainActivity main, int container) {
        return ((ViewGroup) main.findViewById(container)).findViewById(R.id.me_eight_recyclerViewId);
    }

    private static Intent started(MainActivity main) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * The service grids have their cells (the config's points mall and medal cells among them) and a cell opens its
     * service; the achievements count is the badges the user holds; the server's online grid is listed; an ad opens its page.
     */
    @Test
    public void gridsOpenServicesAndCountsAreTheServers() throws Exception {
        grantStepsAndSignIn();
        loadConfig();
        MainActivity main = openMeTab();

        assertTrue("Me tab shown", main.findViewById(R.id.fragment_me_two_scrollerId).isShown());
        // 13800000001 holds the medal 70001 (data/more/medals.json)
        assertEquals("1", ((TextView) main.findViewById(R.id.me_achievement_count)).getText().toString());
        RecyclerView bottom = grid(main, R.id.fragment_eight_bottom_itemId);
        assertTrue("bottom grid laid out", bottom.getHeight() > 0);
        // points mall, 杨旗, 冰糖心, medals, events, tip-offs, city services
        assertEquals(7, bottom.getAdapter().getItemCount());
        RecyclerView online = grid(main, R.id.fragment_eight_bottom_online_itemId);
        assertEquals(2, online.getAdapter().getItemCount());

        RecyclerView top = grid(main, R.id.fragment_eight_top_itemId);
        assertTrue("top grid laid out", top.getHeight() > 0);
        StartApp.tap(scrolledTo(top.getChildAt(3)));
        Intent next = started(main);
        assertEquals(MyCollectActivity.class.getName(), next.getComponent().getClassName());

        // the points-mall cell opens the config's mall page; an ad opens its page
        StartApp.tap(scrolledTo(bottom.getChildAt(0)));
        Intent mall = started(main);
        assertEquals(CommonWebActivity.class.getName(), mall.getComponent().getClassName());
        assertTrue(mall.getStringExtra("url"), mall.getStringExtra("url").endsWith("/files/points-mall.html"));
        // (links open in the full app, after the privacy terms are agreed)
        OverallConfig.getInstance().setServiceAgree(true);
        StartApp.tap(shown(scrolledTo(main.findViewById(R.id.fragment_me_two_bannerId)), R.id.item_me_activity_imgId));
        Intent ad = started(main);
        OverallConfig.getInstance().setServiceAgree(false);
        assertEquals(CommonWebActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("url"), ad.getStringExtra("url").matches(".*/files/me-ad-[12]\\.html"));
    }

    /** The page of the ad banner a user sees: the view of that id inside the window. */
    private static View shown(View view, int id) {
        if (view.getId() == id && StartApp.onScreen(view)) return (View) view.getParent();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The Me tab's online grid item with the youZanH5 link opens the YouZan page with its shop URL and title. */
    @Test
    @Config(shadows = ShadowSizedWebView.class)
    public void onlineGridItemOpensYouZan() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        try {
            grantStepsAndSignIn();
            MainActivity main = openMeTab();
            RecyclerView online = grid(main, R.id.fragment_eight_bottom_online_itemId);
            StartApp.tap(scrolledTo(online.getChildAt(1)));
            Intent next = started(main);
            assertEquals(YouZanWebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("https://shop.youzan.com/v2/showcase/homepage", next.getStringExtra("url"));
            assertEquals("有赞商城", next.getStringExtra("title"));
            // the shop's browser on screen, filling the rest of the page below its title
            YouZanWebActivity shop = Robolectric.buildActivity(YouZanWebActivity.class, next).setup().get();
            StartApp.idle(2);
            View browser = shop.findViewById(R.id.wv_web_news);
            View page = (View) browser.getParent();
            assertTrue(StartApp.onScreen(browser));
            assertEquals(page.getWidth(), browser.getWidth());
            assertEquals(page.getHeight(), browser.getBottom());
        } finally {
            OverallConfig.getInstance().setServiceAgree(false);
        }
    }

    /** My cars from the Me tab list the server's cars; one deleted, the other made default, as read back. */
    @Test
    public void carsAreListedDeletedAndMadeDefault() throws Exception {
        grantStepsAndSignIn();
        MainActivity main = openMeTab();
        StartApp.tap(main.findViewById(R.id.user_car));
        MyCarListActivity cars = Robolectric.buildActivity(MyCarListActivity.class, started(main)).setup().get();
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) StartApp.idle(1);
        CarAdapter adapter = (CarAdapter) list.getAdapter();
        assertEquals("浙A12345", adapter.getItem(0).getPlateNumber());
        assertEquals(1, adapter.getItem(0).getDefaultFlag());

        carAction(list, 1, R.id.tv_def);
        for (int i = 0; i < 50 && adapter.getItem(1).getDefaultFlag() != 1; i++) StartApp.idle(1);
        assertEquals(0, adapter.getItem(0).getDefaultFlag());
        assertEquals(1, adapter.getItem(1).getDefaultFlag());

        carAction(list, 0, R.id.tv_delete);
        for (int i = 0; i < 50 && adapter.getData().size() != 1; i++) StartApp.idle(1);
        assertEquals("浙A67890", adapter.getItem(0).getPlateNumber());
        StartApp.tap(cars.findViewById(R.id.rl_back));
        assertTrue(cars.isFinishing());
    }

    /** Taps a car row's "more" button, then the action of its pop-up. */
    private static void carAction(RecyclerView list, int row, int action) throws InterruptedException {
        StartApp.idle(1);
        StartApp.tap(list.getChildAt(row).findViewById(R.id.ivMore));
        StartApp.idle(1);
        StartApp.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(action));
    }

    /** Scrolls the Me tab, as a user does, until the view is inside the window. */
    private static View scrolledTo(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        StartApp.idle(1);
        return view;
    }

    /** The grid page of the top grid (0 or 1, its pages' order), swiped to as a user does. */
    private static RecyclerView topPage(MainActivity main, int page) throws InterruptedException {
        ViewPager pager = main.findViewById(R.id.autoHeightViewPager);
        pager.setCurrentItem(page, false);
        StartApp.idle(1);
        View found = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // pages lie side by side: page 0 leftmost
            if (found == null || (page == 0 ? child.getLeft() < found.getLeft() : child.getLeft() > found.getLeft())) found = child;
        }
        return found.findViewById(R.id.me_eight_recyclerViewId);
    }

    /**
     * The achievements entry opens the user page on its 成就 page, which lists the badges with the one the user holds
     * lit; a badge tapped shows its dialog with its title.
     */
    @Test
    public void achievementsEntryShowsTheBadges() throws Exception {
        grantStepsAndSignIn();
        MainActivity main = openMeTab();
        StartApp.tap(main.findViewById(R.id.me_achievement_item));
        Intent intent = started(main);
        assertEquals("MyAchievementListFragment", intent.getStringExtra("type"));
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
        RecyclerView badges = null;
        for (int i = 0; i < 100 && (badges == null || badges.getAdapter() == null || badges.getChildCount() == 0); i++) {
            StartApp.idle(1);
            badges = page.findViewById(R.id.fragment_my_achievement_recycler_view);
        }
        assertEquals(2, ((ViewPager) page.findViewById(R.id.vp_home_pager)).getCurrentItem());
        MyAchievementAdapter adapter = (MyAchievementAdapter) badges.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("1", adapter.getItem(0).getCustomStatus());
        assertEquals("0", adapter.getItem(1).getCustomStatus());

        StartApp.tap(badges.getChildAt(0));
        StartApp.idle(1);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.title);
        assertTrue("badge title on screen", StartApp.onScreen(title));
        assertEquals("- " + adapter.getItem(0).getTitle() + " -", title.getText().toString());

        // 领取成就 tapped: the badge reads claimed (the time it was got, no claim button)
        TextView claim = dialog.findViewById(R.id.button);
        assertEquals("领取成就", claim.getText().toString());
        StartApp.tap(dialog.findViewById(R.id.button_card_view));
        TextView time = dialog.findViewById(R.id.time);
        for (int i = 0; i < 50 && !StartApp.onScreen(time); i++) StartApp.idle(1);
        assertTrue(time.getText().toString(), StartApp.onScreen(time) && time.getText().toString().matches("- 于\\d{4}-.*获得 -"));
        assertFalse(StartApp.onScreen(claim));
    }

    /** The my-comments cell of the top grid (its second page) opens my comments. */
    @Test
    public void commentsCellOpensMyComments() throws Exception {
        grantStepsAndSignIn();
        MainActivity main = openMeTab();
        StartApp.tap(scrolledTo(topPage(main, 1).getChildAt(1)));
        assertEquals(UserCommentActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** The cover cell opens my covers, whose pager is laid out and shows its first page. */
    @Test
    public void coverCellOpensMyCovers() throws Exception {
        grantStepsAndSignIn();
        MainActivity main = openMeTab();
        StartApp.tap(scrolledTo(topPage(main, 1).getChildAt(6)));
        Intent intent = started(main);
        MyCoverActivity covers = Robolectric.buildActivity(MyCoverActivity.class, intent).setup().get();
        StartApp.idle(3);
        ViewPager2 pager = covers.findViewById(R.id.activity_my_cover_viewpager2);
        assertTrue("pager laid out", pager.getHeight() > 0);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertTrue("first page shown", covers.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isResumed() && f.getView() != null && f.getView().getHeight() > 0));
    }

    /** A missed day of this month made up from the month calendar: read back as made up, one of the month's two used. */
    @Test
    public void missedDayIsMadeUp() throws Exception {
        // the server's day late in this month, so the month has past days that were missed (the app takes the month's
        // days and their states from the server)
        System.setProperty("standin.today", new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.CHINA).format(new java.util.Date()) + "28");
        try {
            makeUpMissedDay();
        } finally {
            System.clearProperty("standin.today");
        }
    }

    private void makeUpMissedDay() throws Exception {
        grantStepsAndSignIn();
        loadConfig();
        MainActivity main = openMeTab();
        TextView status = main.findViewById(R.id.sign_in_statusId);
        StartApp.tap(scrolledTo(status));
        for (int i = 0; i < 100 && !"签到月历".equals(status.getText().toString()); i++) StartApp.idle(1);
        StartApp.tap(scrolledTo(status));
        StartApp.idle(2);
        Fragment me = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get();
        DialogFragment month = (DialogFragment) me.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SignMonthDialogFragment).reduce((first, last) -> last).get();
        TextView remain = month.getView().findViewById(R.id.signRemainCount);
        for (int i = 0; i < 100 && !remain.getText().toString().startsWith("本月已补签"); i++) StartApp.idle(1);
        assertEquals("本月已补签0次，剩余补签2次", remain.getText().toString());

        // the first missed day (status 3) of the month shown
        Fragment page = month.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SignMonthItemFragment && f.getView() != null && f.getView().isShown()).findFirst().get();
        RecyclerView days = page.getView().findViewById(R.id.recycler_view);
        SignMonthItemAdapter adapter = (SignMonthItemAdapter) days.getAdapter();
        int missed = 0;
        while (!Integer.valueOf(3).equals(adapter.getItem(missed).getStatus())) missed++;
        StartApp.tap(days.findViewHolderForAdapterPosition(missed).itemView);
        StartApp.idle(1);
        DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SignMonthConfirmDialogFragment).findFirst().get();
        StartApp.tap(confirm.getView().findViewById(R.id.confirm));
        for (int i = 0; i < 100 && !Integer.valueOf(4).equals(adapter.getItem(missed).getStatus()); i++) StartApp.idle(1);
        assertEquals(Integer.valueOf(4), adapter.getItem(missed).getStatus());
        for (int i = 0; i < 50 && !remain.getText().toString().startsWith("本月已补签1次"); i++) StartApp.idle(1);
        assertEquals("本月已补签1次，剩余补签1次", remain.getText().toString());
    }

    /** The header's QR button opens my QR card: the user's id, a QR picture of the server's code, the server's time. */
    @Test
    public void qrButtonShowsMyCard() throws Exception {
        grantStepsAndSignIn();
        MainActivity main = openMeTab();
        StartApp.tap(main.findViewById(R.id.login_header_qcodeId));
        Intent next = started(main);
        assertEquals(QCodeTipDialogActivity.class.getName(), next.getComponent().getClassName());
        QCodeTipDialogActivity card = Robolectric.buildActivity(QCodeTipDialogActivity.class, next).setup().get();
        TextView id = card.findViewById(R.id.tip_mobie);
        for (int i = 0; i < 100 && id.getText().length() == 0; i++) StartApp.idle(1);
        assertEquals("1001", id.getText().toString());
        assertTrue(((ImageView) card.findViewById(R.id.qrcode_img_id)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((TextView) card.findViewById(R.id.tip_time)).getText().toString().matches("\\d{4}年\\d\\d月\\d\\d日 .*"));
    }
}
