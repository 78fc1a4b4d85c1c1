/*
 * Checks the card coupon list and the write-off of a held good against the StandInServer. Each
 * test signs in and attests a user, opens CardCouponActivity, and waits with rows() for the chosen
 * tab's list to fill. The write-off test adds an address through UserUtils first. It then follows
 * the coupon row to ExchangeCardCouponActivity and picks that address in MyAddressActivity,
 * handing the result back by hand. After submitting and confirming, it checks the shipped state
 * and reopens the list to see the coupon under 已使用. The helpers next() and shown() poll the main
 * looper in bounded rounds, so a missing screen or view ends the wait rather than hanging.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import static com.fenmevik.chinabluenews.integral.ExchangeIntegralActivityTest.attest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.mine.address.MyAddressActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.google.android.material.tabs.TabLayout;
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

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/**
 * My card coupons: an attested user's coupons listed with when they were got, under 待使用 and 全部; a held
 * good written off from its row with an address is shown shipped and listed under 已使用.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class CardCouponActivityTest {

    /**
     * Started before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        // Signing the user out after stopping the server means the next test starts with no
        // session.
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    /**
     * Depth-first search that returns the view itself when it is a RecyclerView, otherwise the
     * first one among its descendants, or null when there is none.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list of the tab's page once it has rows. */
    private static RecyclerView rows(CardCouponActivity coupons, int tab) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            StartApp.idle(1);
            // This is null until the activity has attached its fragment, so each round looks it up
            // again.
            CardCouponFragment pages = (CardCouponFragment) coupons.getSupportFragmentManager().findFragmentById(R.id.fragment_lay);
            Fragment page = pages == null ? null : pages.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MyCardListFragment && f.isVisible()).findFirst().orElse(null);
            // When the wrong tab is selected, this round selects the right one and skips the list
            // lookup. The page found this round belongs to the old tab, so no list from it is ever
            // returned.
            if (pages != null && ((TabLayout) pages.getView().findViewById(R.id.tab)).getSelectedTabPosition() != tab) {
                ((TabLayout) pages.getView().findViewById(R.id.tab)).getTabAt(tab).select();
                continue;
            }
            list = page == null ? null : list(page.getView());
        }
        return list;
    }

    @Test
    public void couponsAreListedWithTheirTime() throws Exception {
        SignIn.as("13800002504");
        attest("13800002504");
        CardCouponActivity coupons = Robolectric.buildActivity(CardCouponActivity.class).setup().get();

        RecyclerView toUse = rows(coupons, 0);
        assertEquals(1, toUse.getAdapter().getItemCount());
        // A holder is created and bound by hand, so the row's texts can be read without relying on
        // which rows are laid out.
        RecyclerView.ViewHolder row = toUse.getAdapter().createViewHolder(toUse, toUse.getAdapter().getItemViewType(0));
        toUse.getAdapter().bindViewHolder(row, 0);
        assertEquals("咖啡兑换券", ((TextView) row.itemView.findViewById(R.id.tv_item_title)).getText().toString());
        String detail = ((TextView) row.itemView.findViewById(R.id.tv_detail)).getText().toString();
        // The pattern wants the label, a four-digit year, a two-digit month and a two-digit day,
        // then a space. (?s) lets whatever follows run over line breaks.
        assertTrue(detail, detail.matches("(?s)领取时间：\\d{4}-\\d\\d-\\d\\d .*"));

        // Tab 2 lists the same single coupon.
        assertEquals(1, rows(coupons, 2).getAdapter().getItemCount());
    }

    @Test
    public void rowDetailOpensOnlyWhenTapped() throws Exception {
        SignIn.as("13800002505");
        attest("13800002505");
        CardCouponActivity coupons = Robolectric.buildActivity(CardCouponActivity.class).setup().get();
        RecyclerView list = rows(coupons, 0);
        StartApp.idle(2); // the list's auto refresh binds its rows again once it lands
        // The first laid-out row, read after the refresh has bound it again.
        View row = list.getChildAt(0);
        View detail = row.findViewById(R.id.tv_detail);
        assertTrue("closed at first", !detail.isShown());
        StartApp.tap(StartApp.word(row, R.id.tv_show_detail, "查看详情"));
        StartApp.idle(1);
        assertTrue("opened by the tap", StartApp.onScreen(detail));
    }

    /**
     * Reads the application's started activities, so any screen's start is caught. It returns null
     * after 100 empty rounds.
     */
    private static Intent next() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Waits up to 100 idle rounds for the view to exist and be shown. The assertion message is the
     * id's resource entry name.
     */
    private static View shown(Activity activity, int id) throws InterruptedException {
        for (int i = 0; i < 100 && (activity.findViewById(id) == null || !activity.findViewById(id).isShown()); i++) StartApp.idle(1);
        assertTrue(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        return activity.findViewById(id);
    }

    @Test
    public void heldGoodIsWrittenOffWithAnAddressAndShipped() throws Exception {
        UserInfoModel.UserInfoBean user = SignIn.as("13800002511");
        attest("13800002511");
        // recvDefault "1" marks the address as the default. The expected text on the coupon later
        // joins province, city, county and street with no separators.
        Map<String, Object> address = new HashMap<>();
        address.put("recvUserName", "韩梅梅");
        address.put("recvMobile", "13800002511");
        address.put("recvProvince", "浙江省"); // the region the address page's picker always sends
        address.put("recvCity", "杭州市");
        address.put("recvCounty", "西湖区");
        address.put("recvAddr", "文三路 9 号");
        address.put("recvDefault", "1");
        AtomicReference<String> added = new AtomicReference<>();
        UserUtils.addAddress(address, user.getSessionId(), user.getUserId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                added.set(response.body());
            }
        });
        // The address must exist on the server before the picker loads its list, so this waits for
        // the callback's body.
        for (int i = 0; i < 100 && added.get() == null; i++) StartApp.idle(1);

        // the Me tab's coupon cell opens the list with no extras; its row opens the coupon
        CardCouponActivity coupons = Robolectric.buildActivity(CardCouponActivity.class).setup().get();
        RecyclerView toUse = rows(coupons, 0);
        // Tapping the row's status view is what starts the coupon screen.
        StartApp.tap(toUse.getChildAt(0).findViewById(R.id.tv_use_status));
        Intent open = next();
        // The id extra must match the coupon that the server's data gives this user.
        assertEquals("80001", open.getStringExtra("id"));
        ExchangeCardCouponActivity coupon = Robolectric.buildActivity(ExchangeCardCouponActivity.class, open).setup().get();

        // its address picker hands back the tapped address; submit and confirm write it off
        StartApp.tap(shown(coupon, R.id.item_activity_exchange_card_useId));
        Intent pick = next();
        // The source extra puts the address page into pick mode, where tapping a row hands the
        // address back.
        assertEquals("ExchangeCardCouponActivity", pick.getStringExtra("source"));
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        View row = shown(addresses, R.id.item_address_nameId);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        StartApp.tap(row);
        // In pick mode the tap finishes the address page at once.
        assertTrue(addresses.isFinishing());
        // Robolectric does not deliver results between activities by itself, so the picker's
        // result is passed to the coupon screen for the pick request.
        shadowOf(coupon).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        StartApp.tap(shown(coupon, R.id.item_activity_exchange_card_submitId));
        StartApp.idle(1);
        // Submitting shows a warning dialog under this tag, and the write-off goes ahead only
        // after its confirm button.
        DialogFragment warn = (DialogFragment) coupon.getSupportFragmentManager().findFragmentByTag("EXCHANGE_CARD_SUBMIT_WARN");
        StartApp.tap(warn.getDialog().findViewById(R.id.dialog_exchange_warn_confirmId));

        // shipped: the courier and number shown, the receipt still to confirm
        shown(coupon, R.id.item_exchange_card_delivery_itemId);
        // The expected text ends with a space after the courier's name.
        assertEquals("已发货 顺丰速运 ", ((TextView) coupon.findViewById(R.id.item_exchange_card_delivery_nameId)).getText().toString());
        assertEquals("SF1034567890", ((TextView) coupon.findViewById(R.id.item_exchange_card_delivery_numberId)).getText().toString());
        TextView sentTo = coupon.findViewById(R.id.item_exchange_card_address_msgId);
        assertTrue(StartApp.onScreen(sentTo));
        assertEquals("韩梅梅 13800002511\n浙江省杭州市西湖区文三路 9 号", sentTo.getText().toString());
        shown(coupon, R.id.confirm_receipt);

        // read back: the list's 已使用 tab holds it
        CardCouponActivity again = Robolectric.buildActivity(CardCouponActivity.class).setup().get();
        RecyclerView used = rows(again, 1);
        assertEquals(1, used.getAdapter().getItemCount());
        assertEquals("咖啡兑换券", ((TextView) used.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
    }
}
