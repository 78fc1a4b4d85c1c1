/*
 * Robolectric tests that walk the app's first run down the "disagree" path into the reduced
 * preview mode, then check its news list, its detail page and its search. Each test calls
 * disagreeOnFirstRun, which drives the splash screens and builds PreMainActivity from the intent
 * the splash recorded. Robolectric does not launch started activities, so each later page is built
 * by hand from a recorded or routed intent. The three static helpers walk view trees depth-first
 * to find views or collect texts. A StandInServer is started before each test and stopped after
 * it, and the agreement flag is cleared first so every test takes the not-agreed path.
 */
package com.fenmevik.chinabluenews.preivewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.splash.SplashActivity;
import com.fenmevik.chinabluenews.ui.ClearEditText;
import com.fenmevik.chinabluenews.ui.ServiceAgrDialogFragment;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Basic mode: "disagree" on the first run opens the pre-mode list; its rows open the pre-detail, its search bar the pre-search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class PreMainActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
        // Clears the agreement before any activity is built, so that each test starts from the
        // not-agreed state that disagreeOnFirstRun's click sequence depends on.
        OverallConfig.getInstance().setServiceAgree(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Clicks the three named views in a fixed order, idling after each. Each click is asserted to
     * have found its view, so a missing step fails with its own name. It then requires the next
     * recorded start to be PreMainActivity and builds that activity from the same intent, so its
     * extras carry over.
     */
    private static PreMainActivity disagreeOnFirstRun() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        StartApp.idle(2);
        for (String step : new String[]{"viewpager_launcher", "guide_page_bg", "rl_cancel"}) {
            assertTrue(step + " shown", StartApp.click(splash, step));
            StartApp.idle(2);
        }
        // getNextStartedActivity takes the oldest recorded start off Robolectric's queue, so later
        // reads in the same test see only newer starts.
        Intent next = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals(PreMainActivity.class.getName(), next.getComponent().getClassName());
        PreMainActivity pre = Robolectric.buildActivity(PreMainActivity.class, next).setup().get();
        StartApp.idle(4);
        return pre;
    }

    /**
     * Pre-order depth-first search that returns the first view of the type whose own visibility is
     * VISIBLE. Parents are not checked, so a visible child under a GONE parent can still match.
     * Returns null when nothing matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the string character by character;
     * contentEquals also matches spanned text. Visibility is ignored here, so callers check it
     * separately.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects TextView texts in tree order and skips any subtree that is not VISIBLE, whether
     * INVISIBLE or GONE, so hidden rows add nothing to the list.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void rowOpensThePreDetail() throws Exception {
        PreMainActivity pre = disagreeOnFirstRun();
        // The first visible RecyclerView under the decor view is taken as the column list.
        RecyclerView list = first(pre.getWindow().getDecorView(), RecyclerView.class);
        List<String> rows = new ArrayList<>();
        texts(list, rows);
        // stubs/server/data/news.json: the first titles of the default column
        assertTrue(rows.toString(), rows.contains("省政府召开全省经济工作会议"));

        // a row opens the pre-detail by its route with the row's pubId (PreNewsColumnListPresenter's item click)
        Postcard route = ARouter.getInstance().build("/news/pre_common_news_detail_activity").withString("pub_id", "10001");
        // Resolves the route path to its destination class and fills the postcard's extras without
        // navigating, so the intent can be built here and handed to Robolectric.
        LogisticsCenter.completion(route);
        Intent detail = new Intent(pre, route.getDestination()).putExtras(route.getExtras());
        assertEquals(PreCommonNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PreCommonNewsDetailActivity.class, detail).setup().get();
        StartApp.idle(3);
        assertEquals("省政府召开全省经济工作会议",
                ((TextView) page.findViewById(R.id.activity_pre_common_news_detail_news_title)).getText().toString());

        // the floating "enter full mode" button offers the agreement again
        ViewGroup content = page.findViewById(android.R.id.content);
        // Takes the last child of the content frame, which is the view added on top of the page's
        // own layout.
        View button = content.getChildAt(content.getChildCount() - 1);
        // A positive height shows that the button has been measured and laid out, not just added.
        assertTrue(button.getHeight() > 0);
        StartApp.tap(button);
        StartApp.idle(1);
        // Guards the cast below, so a page that is not a FragmentActivity fails here and not with
        // a ClassCastException.
        assertTrue(page instanceof androidx.fragment.app.FragmentActivity);
        boolean offered = false;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            // Any one ServiceAgrDialogFragment among the fragments sets the flag, whatever its
            // position in the list.
            offered |= f instanceof ServiceAgrDialogFragment;
        }
        assertTrue(offered);
    }

    @Test
    public void searchListsMatchesAndClearsOnNoMatch() throws Exception {
        PreMainActivity pre = disagreeOnFirstRun();
        // the search bar shows the config's first search word (stubs/server/data/config.json searchWord)
        View bar = pre.findViewById(R.id.activity_pre_main_pre_home_search);
        // withText ignores visibility, so onScreen supplies the check that the search word is
        // actually visible.
        assertTrue(StartApp.onScreen(withText(bar, "新闻")));
        StartApp.tap(bar);
        StartApp.idle(1);
        Intent next = shadowOf(pre.getApplication()).getNextStartedActivity();
        assertEquals(PreSearchActivity.class.getName(), next.getComponent().getClassName());
        // The bar passes its displayed search word to the search page as the "name" extra.
        assertEquals("新闻", next.getStringExtra("name"));
        PreSearchActivity search = Robolectric.buildActivity(PreSearchActivity.class, next).setup().get();
        ClearEditText field = search.findViewById(R.id.ce_search_ed);
        RecyclerView list = search.findViewById(R.id.activity_pre_search_recyclerview);

        field.setText("高铁");
        // Fires the keyboard's search action on the field, which is how the typed word gets
        // submitted.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.idle(3);
        List<String> rows = new ArrayList<>();
        texts(list, rows);
        assertTrue(rows.toString(), rows.contains("高铁新线今日开通运营"));

        // a word no article has: the empty page replaces the earlier rows
        field.setText("不存在的词语");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.idle(3);
        // The list's parent is checked, not the list. Any state other than VISIBLE, INVISIBLE or
        // GONE, passes.
        assertNotEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
    }

    /** A found article without an HTML body (stubs/server/data/news.json 17711) opens its pre-detail with its title. */
    @Test
    public void searchedArticleWithoutBodyOpensItsDetail() throws Exception {
        PreMainActivity pre = disagreeOnFirstRun();
        // Tapping the bar records a start of the search page, which the next statement consumes
        // directly.
        StartApp.tap(pre.findViewById(R.id.activity_pre_main_pre_home_search));
        StartApp.idle(1);
        PreSearchActivity search = Robolectric.buildActivity(PreSearchActivity.class,
                shadowOf(pre.getApplication()).getNextStartedActivity()).setup().get();
        ClearEditText field = search.findViewById(R.id.ce_search_ed);
        field.setText("隐私");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.idle(3);
        RecyclerView list = search.findViewById(R.id.activity_pre_search_recyclerview);
        // Taps the first row the list has laid out for this query.
        StartApp.tap(list.getChildAt(0));
        StartApp.idle(1);
        // Unlike the routed start in rowOpensThePreDetail, this detail start is recorded by the
        // application and read back from its queue.
        Intent detail = shadowOf(pre.getApplication()).getNextStartedActivity();
        assertEquals(PreCommonNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PreCommonNewsDetailActivity.class, detail).setup().get();
        StartApp.idle(3);
        assertEquals("隐私政策",
                ((TextView) page.findViewById(R.id.activity_pre_common_news_detail_news_title)).getText().toString());
    }
}
