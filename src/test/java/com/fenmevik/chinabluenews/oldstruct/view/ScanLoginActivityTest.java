package com.fenmevik.chinabluenews.oldstruct.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenmevik.chinabluenews.appointment.AppointmentDialogActivity;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.utils.QrJumpUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.huaweiscan.ScanBean;
import top.onecity.lxh.baselibrary.utils.GsonUtil;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Scan-to-login: the login screen opened for a scanned login code, as ScanLoginActivity.start opens it;
 * confirming logs the other screen in, a code the server does not know is refused with its message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ScanLoginActivityTest {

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

    @Test
    public void confirmedScanLogsTheOtherScreenIn() throws Exception {
        SignIn.as("13800000244");
        assertEquals("扫码登录成功，请去终端页面查看！", confirm("standin-login-web-1"));
        assertEquals("二维码已失效", confirm("expired-code-1"));
    }

    /**
     * The scanner hands a login code back as it finishes: it pauses, the main screen gets the code as the Me tab
     * does and resumes, then the scanner stops and goes before the server answers; the confirm screen opens from the
     * main screen.
     */
    @Test
    public void loginCodeFromAClosingScannerOpensTheConfirmScreen() throws Exception {
        SignIn.as("13800000246");
        ActivityController<AppCompatActivity> main = Robolectric.buildActivity(AppCompatActivity.class).setup().pause();
        ActivityController<AppCompatActivity> scanner = Robolectric.buildActivity(AppCompatActivity.class).setup();
        main.stop();
        scanner.get().finish();
        scanner.pause();
        main.restart();
        QrJumpUtils.scanJump(main.get(), "{\"target\":\"scan_login\",\"id\":\"standin-login-1001-1\","
                + "\"timestamp\":\"1700000000\",\"sign\":\"s\",\"extra\":{\"title\":\"网页版\"}}", false);
        main.resume();
        scanner.stop().destroy();
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(main.get()).getNextStartedActivity();
        }
        assertEquals(ScanLoginActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A scanned live-booking code of a live not yet begun opens its booking (预约); of a live under way, entry (进入). */
    @Test
    public void liveBookingCodeOpensTheBookingOrTheRoom() throws Exception {
        SignIn.as("13800000245");
        assertEquals("直播预约|预约", booking("30003"));
        assertEquals("进入直播间|进入", booking("30001"));
    }

    /** A scanned article code that names no target (a third-party code) opens the article, as the default jump does. */
    @Test
    public void articleCodeWithoutTargetOpensTheArticle() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QrJumpUtils.qrJump(me, "{\"type\":\"2\",\"id\":\"10001\"}"); // stubs/server/data/news.json: article 10001
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(me).getNextStartedActivity();
        }
        assertEquals(CommonNewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10001", opened.getStringExtra("news_url"));
    }

    /** Hands the scanned code to QrJumpUtils as the Me tab does with the scanner's result; the title and button shown. */
    private static String booking(String liveId) throws InterruptedException {
        AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QrJumpUtils.qrJump(me, "{\"target\":\"live_appointment\",\"id\":\"" + liveId
                + "\",\"extra\":{\"title\":\"直播\",\"intro\":\"简介\",\"channelId\":\"601\",\"channelName\":\"卫视\"}}");
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(me).getNextStartedActivity();
        }
        AppointmentDialogActivity dialog = Robolectric.buildActivity(AppointmentDialogActivity.class, opened).setup().get();
        TextView title = dialog.findViewById(com.zenbefen.android.chinablue.R.id.dialog_foreground_titleId);
        TextView confirm = dialog.findViewById(com.zenbefen.android.chinablue.R.id.dialog_foreground_confirmId);
        assertTrue(StartApp.onScreen(title) && StartApp.onScreen(confirm));
        return title.getText() + "|" + confirm.getText();
    }

    /** Opens the confirm screen for a scanned login code, taps confirm and answers the result text. */
    private static String confirm(String id) throws InterruptedException {
        ScanBean scanned = GsonUtil.gson().fromJson("{\"target\":\"scan_login\",\"id\":\"" + id
                + "\",\"timestamp\":\"1700000000\",\"sign\":\"s\",\"extra\":{\"title\":\"网页版\"}}", ScanBean.class);
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScanLoginActivity.start(from, scanned);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from).getNextStartedActivity();
        }
        ScanLoginActivity screen = Robolectric.buildActivity(ScanLoginActivity.class, opened).setup().get();
        assertEquals("网页版", ((TextView) screen.findViewById(com.zenbefen.android.chinablue.R.id.activity_scan_login_sourceId)).getText().toString());
        StartApp.tap(screen.findViewById(com.zenbefen.android.chinablue.R.id.activity_scan_login_confirmId));
        TextView result = screen.findViewById(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_txtId);
        for (int i = 0; i < 100 && result.getText().length() == 0; i++) StartApp.idle(1);
        assertTrue(StartApp.onScreen(result));
        return result.getText().toString();
    }
}
