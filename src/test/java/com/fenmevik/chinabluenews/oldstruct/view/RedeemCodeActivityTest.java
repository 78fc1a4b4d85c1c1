/*
 * Runs the redeem-code screen end to end under Robolectric, against a local server that is started
 * before each test and stopped after it. The test signs in, builds the account page and taps its
 * redeem row. It then builds RedeemCodeActivity from the intent that tap recorded. The redeem
 * helper types a code, taps confirm and returns the next toast's message. After three codes the
 * test opens the coupon detail screen directly and waits for the coupon's title to load.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevik.chinabluenews.cardcoupon.ExchangeCardCouponActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.UserLogoutActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Redeem a code from my account page: the code's coupon becomes the user's; a used or unknown code is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class RedeemCodeActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Resets the stored user to null so the next test does not start signed in as this test's
        // user.
        UserInfoUtil.setUser_info(null);
    }

    /**
     * The latest toast is captured before the tap so the wait can tell a new toast from an old
     * one; without it, the second call would return the first call's message at once.
     */
    private static String redeem(RedeemCodeActivity redeem, String code) throws InterruptedException {
        Toast before = ShadowToast.getLatestToast();
        ((EditText) redeem.findViewById(R.id.redeem_code_content)).setText(code);
        StartApp.tap(redeem.findViewById(R.id.redeem_code_confirmId));
        // Bounded at 100 idle calls; the loop stops as soon as a different toast object is the
        // latest.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == before; i++) StartApp.idle(1);
        // The text is read from the toast view's android.R.id.message TextView.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void codeGivesItsCouponOnce() throws Exception {
        SignIn.as("13800002515");
        UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        // The tap does not launch the screen; Robolectric only records the intent, so the loop
        // below polls getNextStartedActivity for up to 50 idle calls.
        StartApp.tap(account.findViewById(R.id.rl_user_redeem_code));
        Intent open = null;
        for (int i = 0; i < 50 && open == null; i++) {
            StartApp.idle(1);
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Built from the recorded intent, so the screen gets whatever extras the account page put
        // in it.
        RedeemCodeActivity redeem = Robolectric.buildActivity(RedeemCodeActivity.class, open).setup().get();

        assertEquals("兑换码无效", redeem(redeem, "NOSUCHCODE"));
        // The order matters: the same code is redeemed twice, so the server has already marked it
        // used when the second call is made.
        assertEquals("兑换成功", redeem(redeem, "NEWYEAR2025"));
        assertEquals("兑换码已使用", redeem(redeem, "NEWYEAR2025"));

        // the code's coupon (data/more/coupons.json: 80002) opens as the user's
        Intent coupon = new Intent(RuntimeEnvironment.getApplication(), ExchangeCardCouponActivity.class).putExtra("id", "80002");
        ExchangeCardCouponActivity detail = Robolectric.buildActivity(ExchangeCardCouponActivity.class, coupon).setup().get();
        TextView title = detail.findViewById(R.id.exchange_card_titleId);
        // The title is filled only after the server answers, so the loop waits up to 100 idle
        // calls for non-empty text.
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) StartApp.idle(1);
        assertEquals("电影票", title.getText().toString());
    }
}
