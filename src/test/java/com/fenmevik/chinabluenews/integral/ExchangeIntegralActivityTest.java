/*
 * Drives ExchangeIntegralActivity, opened with activity_id "1", against a StandInServer. A user
 * who has earned points and recorded an identity exchanges a prize, after which the balance reads
 * "0" and the coupon count reads "2". The day SeekBar's fraction is checked against the share of
 * the exchange window that has passed, and a user without points sees 积分不足 and gets no dialog.
 * Network helpers capture response bodies with bodyTo and block on CztvHttpRequestTest.await,
 * which pumps the main looper until a value arrives.
 */
package com.fenmevik.chinabluenews.integral;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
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
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The points exchange: a prize exchanged for the user's points, as the pointExchange link opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ExchangeIntegralActivityTest {

    /**
     * One server per test, started in startServer and stopped in stopServer.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the stored user so the next test does not inherit this one's sign-in.
        UserInfoUtil.setUser_info(null);
    }

    /**
     * Only onSuccess is overridden, so on an error the reference stays null and await returns null
     * once its loop runs out.
     */
    static StringCallback bodyTo(AtomicReference<String> body) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        };
    }

    /** The user's identity on record (the form the exchange asks for once). */
    public static void attest(String mobile) throws InterruptedException {
        AtomicReference<String> attested = new AtomicReference<>();
        // Sends fixed identity details with the caller's mobile and a fixed code, then waits for
        // the answer before returning.
        CztvHttpRequest.addUserCertification("李雷", "330102199001011234", mobile, "123456", bodyTo(attested));
        await(attested);
    }

    /**
     * Polls up to 100 passes for the button to show the wanted text. After that it returns the
     * button whatever it reads (or null), so the caller's assertion shows the actual text.
     */
    private static TextView exchangeButton(ExchangeIntegralActivity exchange, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            View button = exchange.findViewById(R.id.rightText_btn);
            if (button != null && text.equals(((TextView) button).getText().toString())) return (TextView) button;
            StartApp.idle(1);
        }
        return exchange.findViewById(R.id.rightText_btn);
    }

    @Test
    public void prizeIsExchangedForPoints() throws Exception {
        UserInfoModel.UserInfoBean user = SignIn.as("13800002503");
        AtomicReference<String> earned = new AtomicReference<>();
        // Gives the user points through doAction and waits for the reply, so they are on record
        // before the activity loads.
        UserUtils.doAction(1, user.getSessionId(), "", bodyTo(earned));
        await(earned);
        attest("13800002503");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeIntegralActivity.class).putExtra("activity_id", "1");
        ExchangeIntegralActivity exchange = Robolectric.buildActivity(ExchangeIntegralActivity.class, intent).setup().get();
        // This first call only waits for the button to read 兑换; the button is looked up again
        // below for the tap.
        exchangeButton(exchange, "兑换");
        StartApp.idle(2);
        StartApp.tap(exchangeButton(exchange, "兑换"));
        StartApp.idle(1);
        // The confirm button lives in the dialog that the tap opened, so it is found through the
        // latest dialog, not the activity.
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_exchange));

        assertEquals("已兑换", exchangeButton(exchange, "已兑换").getText().toString());
        AtomicReference<String> points = new AtomicReference<>();
        UserUtils.queryMyPoints(user.getSessionId(), bodyTo(points));
        // Reads the balance back from the server after the exchange, not from the screen.
        assertEquals("0", JSON.parseObject(await(points)).getJSONObject("data").getString("integration"));
        AtomicReference<String> coupons = new AtomicReference<>();
        CztvHttpRequest.getCouponNum(bodyTo(coupons));
        // the seeded coupon and the prize
        assertEquals("2", JSON.parseObject(await(coupons)).getJSONObject("data").getString("allNum"));
    }

    /** The day bar stands as far along as the exchange window (stubs/server/data/api/getExchangeList.json, 1 to 31 December 2026) has run. */
    @Test
    public void dayBarShowsHowFarTheWindowHasRun() throws Exception {
        SignIn.as("13800002506");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeIntegralActivity.class).putExtra("activity_id", "1");
        ExchangeIntegralActivity exchange = Robolectric.buildActivity(ExchangeIntegralActivity.class, intent).setup().get();
        TextView start = exchange.findViewById(com.zenbefen.android.chinablue.R.id.start_time);
        for (int i = 0; i < 100 && start.getText().length() == 0; i++) StartApp.idle(1);
        android.widget.SeekBar bar = exchange.findViewById(com.zenbefen.android.chinablue.R.id.exchange_day_Seekbar);
        // The elapsed share of the window in epoch seconds, clamped to 0..1. For example, halfway
        // through it gives 0.5, a time before the start gives a negative value that becomes 0, and
        // a time after the end gives 1.
        double run = Math.max(0, Math.min(1, (System.currentTimeMillis() / 1000.0 - 1796083200L) / (1798761599L - 1796083200L)));
        // A max of 0 would divide by zero, so it counts as 0 shown.
        double shown = bar.getMax() > 0 ? (double) bar.getProgress() / bar.getMax() : 0;
        // The 0.01 tolerance absorbs the rounding of progress to whole SeekBar units.
        assertEquals(run, shown, 0.01);
    }

    /** Without the points a prize costs, its button reads 积分不足 and opens no exchange. */
    @Test
    public void tooFewPointsCannotExchange() throws Exception {
        SignIn.as("13800002506");
        // Identity is recorded but no points are earned, so the prize stays out of reach.
        attest("13800002506");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeIntegralActivity.class).putExtra("activity_id", "1");
        ExchangeIntegralActivity exchange = Robolectric.buildActivity(ExchangeIntegralActivity.class, intent).setup().get();
        StartApp.tap(exchangeButton(exchange, "积分不足"));
        StartApp.idle(1);
        assertEquals("积分不足", exchangeButton(exchange, "积分不足").getText().toString());
        // Checks that the tap opened no dialog at all, so getLatestDialog is still null.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
