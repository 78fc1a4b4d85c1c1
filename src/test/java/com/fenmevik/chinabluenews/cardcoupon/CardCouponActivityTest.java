package com.fenmevik.chinabluenews.cardcoupon;

import static com.fenmevik.chinabluenews.integral.ExchangeIntegralActivityTest.attest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.utils.UserInfoUtil;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** My card coupons (J72): an attested user's coupons listed with when they were got, under 待使用 and 全部. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class CardCouponActivityTest {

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
            CardCouponFragment pages = (CardCouponFragment) coupons.getSupportFragmentManager().findFragmentById(R.id.fragment_lay);
            Fragment page = pages == null ? null : pages.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MyCardListFragment && f.isVisible()).findFirst().orElse(null);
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
        RecyclerView.ViewHolder row = toUse.getAdapter().createViewHolder(toUse, toUse.getAdapter().getItemViewType(0));
        toUse.getAdapter().bindViewHolder(row, 0);
        assertEquals("咖啡兑换券", ((TextView) row.itemView.findViewById(R.id.tv_item_title)).getText().toString());
        String detail = ((TextView) row.itemView.findViewById(R.id.tv_detail)).getText().toString();
        assertTrue(detail, detail.matches("(?s)领取时间：\\d{4}-\\d\\d-\\d\\d .*"));

        assertEquals(1, rows(coupons, 2).getAdapter().getItemCount());
    }
}
