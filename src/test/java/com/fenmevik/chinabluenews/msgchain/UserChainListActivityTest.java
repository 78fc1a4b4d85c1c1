/*
 * Tests the medal list, a medal's detail and the start of a transfer, and provides static helpers
 * that the other medal tests import. rows() searches a view tree for the medal list, detail()
 * builds a detail screen and waits for its title, next() collects the next started intent, and
 * brightness() rates a colour. The test goes from the list to a detail, checks the tab text
 * contrast against the drawn pixels, and opens the transfer screen from a held medal.
 */
package com.fenmevik.chinabluenews.msgchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferUserListActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Digital medals: the list, a medal's detail from its row, and the transfer of a medal the user holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class UserChainListActivityTest {

    /**
     * Started before and stopped after each test, and the signed-in user is cleared afterwards.
     */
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

    /** The first shown medal list with rows. */
    static RecyclerView rows(View view) {
        // Only a shown list with a non-empty adapter counts, so empty or hidden pages such as
        // other tabs are passed over. The id check comes first so that only views with that id are
        // cast.
        if (view.getId() == R.id.recyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) return (RecyclerView) view;
        // The search is depth first in child order, so the first match found in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null here means no shown list with rows was found yet, and the callers keep polling.
        return null;
    }

    /**
     * The activity is built from the given intent, and the helper waits up to 100 rounds for the
     * title that the detail request fills in.
     */
    static UserChainDetailActivity detail(Intent intent, String title) throws InterruptedException {
        UserChainDetailActivity detail = Robolectric.buildActivity(UserChainDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.medal_name);
        for (int i = 0; i < 100 && !title.equals(name.getText().toString()); i++) StartApp.idle(1);
        assertEquals(title, name.getText().toString());
        // The title must also be on screen, so a title set while the layout hides it fails.
        assertTrue(StartApp.onScreen(name));
        return detail;
    }

    /**
     * Each call consumes one recorded start, and it polls up to 50 rounds because the start may
     * follow an asynchronous response. It returns null if nothing was started.
     */
    static Intent next(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** W3C brightness of a colour, 0..255. */
    static int brightness(int colour) {
        // Red, green and blue are weighted 299, 587 and 114 per 1000. White gives
        // (299+587+114)*255/1000 = 255 and black gives 0.
        return (299 * Color.red(colour) + 587 * Color.green(colour) + 114 * Color.blue(colour)) / 1000;
    }

    @Test
    public void medalIsListedShownAndTransferred() throws Exception {
        // 13800000001 holds 70001 (data/more/medals.json): the list of medals not yet got shows 70002
        SignIn.as("13800000001");
        UserChainListActivity medals = Robolectric.buildActivity(UserChainListActivity.class).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 100 && list == null; i++) {
            StartApp.idle(1);
            list = rows(medals.getWindow().getDecorView());
        }
        // The signed-in user already holds 70001, so the list of medals not yet got has exactly
        // one row.
        assertEquals(1, list.getAdapter().getItemCount());
        StartApp.tap(list.getChildAt(0));
        // The row's tap must start the detail of 70002.
        Intent shown = next(medals);
        assertEquals("70002", shown.getStringExtra("id"));
        detail(shown, "数字纪念章·钱塘潮");

        // the tab word set white (数字徽章 once 我的 is tapped) stands out from the pixel drawn behind it
        TabLayout tabs = medals.findViewById(R.id.tab);
        // The tab is tapped through its view, as a user taps it, so that the selection styling is
        // applied.
        StartApp.tap(tabs.getTabAt(1).view);
        StartApp.idle(2);
        // The first tab is now unselected, and its custom view's text is checked against what lies
        // behind it.
        TextView badges = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_item);
        assertEquals("数字徽章", badges.getText().toString());
        assertTrue(StartApp.onScreen(badges));
        int[] at = new int[2];
        badges.getLocationInWindow(at);
        View decor = medals.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The pixel one step inside the text view's top-left corner is read from the whole window
        // drawn into a bitmap, to sample the ground behind the word.
        int ground = screen.getPixel(at[0] + 1, at[1] + 1);
        // A difference of at least 125 is required. With white text at 255, the ground must be at
        // most 130.
        assertTrue(Math.abs(brightness(badges.getCurrentTextColor()) - brightness(ground)) >= 125);

        // the held medal, as the "mine" list opens it, is handed on to the transfer screen
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), UserChainDetailActivity.class)
                .putExtra("id", "70001").putExtra("needUser", true);
        // This intent matches how the "mine" list opens a held medal, with needUser set.
        UserChainDetailActivity held = detail(mine, "数字纪念章·西湖");
        TextView number = held.findViewById(R.id.medal_number);
        // This waits for the serial number, which shows the held medal's own data has loaded
        // before the transfer icon is tapped.
        for (int i = 0; i < 50 && !number.getText().toString().startsWith("70001-"); i++) StartApp.idle(1);
        StartApp.tap(held.findViewById(R.id.compound_icon_text_view3));
        Intent transfer = next(held);
        // Only the target class of the transfer screen is checked here; ChainTransferTest goes on
        // through it.
        assertEquals(ChainTransferUserListActivity.class.getName(), transfer.getComponent().getClassName());
    }
}
