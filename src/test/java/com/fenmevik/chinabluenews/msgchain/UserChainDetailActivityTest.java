package com.fenmevik.chinabluenews.msgchain;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.cardcoupon.ExchangeCardCouponActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/**
 * Digital medals: a medal claimed from its detail, opened by the medal's coupon: identity asked once, the chain
 * account opened, the medal held and listed under 我的; the detail opened again asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class UserChainDetailActivityTest {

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

    private static View dialogView(UserChainDetailActivity detail, String tag) throws InterruptedException {
        for (int i = 0; i < 100 && (detail.getSupportFragmentManager().findFragmentByTag(tag) == null
                || detail.getSupportFragmentManager().findFragmentByTag(tag).getView() == null); i++) StartApp.idle(1);
        return detail.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** 放大 tapped while the medal's detail is still on its way: the screen stays and shows the medal once it comes. */
    @Test
    public void enlargeTappedWhileLoadingKeepsTheDetail() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserChainDetailActivity.class).putExtra("id", "70002");
        UserChainDetailActivity detail = Robolectric.buildActivity(UserChainDetailActivity.class, open).setup().get();
        StartApp.tap(detail.findViewById(R.id.to_big));

        // the medal 70002 of the stand-in (data/more)
        TextView name = detail.findViewById(R.id.medal_name);
        for (int i = 0; i < 100 && !"数字纪念章·钱塘潮".equals(name.getText().toString()); i++) StartApp.idle(1);
        assertEquals("数字纪念章·钱塘潮", name.getText().toString());
        assertTrue(StartApp.onScreen(name));
    }

    @Test
    public void medalIsClaimedFromItsDetailOnce() throws Exception {
        // a medal's coupon got with a redeem code (data/more/coupons.json MEDAL2025: 80003, the medal 70002)
        SignIn.as("13800002512");
        AtomicReference<String> redeemed = new AtomicReference<>();
        CztvHttpRequest.exchange("MEDAL2025", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                redeemed.set(response.body());
            }
        });
        await(redeemed);

        // the coupon, as its row opens it, leads to the medal's detail
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExchangeCardCouponActivity.class).putExtra("id", "80003");
        ExchangeCardCouponActivity coupon = Robolectric.buildActivity(ExchangeCardCouponActivity.class, open).setup().get();
        TextView get = coupon.findViewById(R.id.item_activity_exchange_new_mode_confirm);
        for (int i = 0; i < 100 && (get == null || !"立即领取".equals(get.getText().toString())); i++) {
            StartApp.idle(1);
            get = coupon.findViewById(R.id.item_activity_exchange_new_mode_confirm);
        }
        // the coupon page scrolled to its button, as a user does
        get.requestRectangleOnScreen(new android.graphics.Rect(0, 0, get.getWidth(), get.getHeight()), true);
        StartApp.idle(1);
        StartApp.tap(get);
        Intent shown = UserChainListActivityTest.next(coupon);
        assertEquals("70002", shown.getStringExtra("id"));
        UserChainDetailActivity detail = UserChainListActivityTest.detail(shown, "数字纪念章·钱塘潮");

        // identity asked: the form filled in
        View form = dialogView(detail, "attestation");
        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_userid)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.edit_verify_code)).setText("123456");
        StartApp.tap(form.findViewById(R.id.agreement_checkboxId));
        StartApp.tap(form.findViewById(R.id.do_confure));
        for (int i = 0; i < 100 && detail.getSupportFragmentManager().findFragmentByTag("attestation") != null; i++) StartApp.idle(1);

        // 领取: the chain account opened with the identity given, the coupon written off (the dialog closes), the medal held
        StartApp.tap(detail.findViewById(R.id.digital_medal_get));
        View link = dialogView(detail, "link_attestation");
        TextView name = link.findViewById(R.id.user_name);
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) StartApp.idle(1);
        StartApp.tap(link.findViewById(R.id.agreement_checkbox));
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        StartApp.tap(link.findViewById(R.id.confirm));
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() == toasts; i++) StartApp.idle(1);
        StartApp.idle(2);
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("link_attestation"));

        // the detail opened again from the coupon: held, with the user's number; neither identity nor account asked again
        UserChainDetailActivity again = UserChainListActivityTest.detail(shown, "数字纪念章·钱塘潮");
        TextView number = again.findViewById(R.id.medal_number);
        for (int i = 0; i < 100 && !number.getText().toString().startsWith("70002"); i++) StartApp.idle(1);
        assertTrue(number.getText().toString(), number.getText().toString().startsWith("70002-"));
        StartApp.idle(3);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("attestation"));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("link_attestation"));

        // listed as held under 我的
        UserChainListActivity medals = Robolectric.buildActivity(UserChainListActivity.class).setup().get();
        StartApp.idle(2);
        ((com.google.android.material.tabs.TabLayout) medals.findViewById(R.id.tab)).getTabAt(1).select();
        TextView held = null;
        for (int i = 0; i < 100 && held == null; i++) {
            StartApp.idle(1);
            View mine = medals.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TypesMineChainListFragment).findFirst().map(f -> f.getView()).orElse(null);
            RecyclerView list = mine == null ? null : UserChainListActivityTest.rows(mine);
            if (list != null) held = list.getChildAt(0).findViewById(R.id.tv_chain_title);
        }
        assertEquals("数字纪念章·钱塘潮", held.getText().toString());
    }
}
