/*
 * Checks MyCollectActivity's tabs, opening and deleting a favourite, and select-all in edit mode.
 * Each test starts and stops its own StandInServer inside try/finally. The two signed-in tests
 * also reset service agreement and the user in finally, so a failure leaves neither set.
 * collectTwoArticles favourites articles 10001 and 10002 through
 * CztvHttpRequest.setFavouriteStatus and awaits each reply before the activity is built, so the
 * list loads with both present. shownList polls until the list holds and lays out the expected
 * number of rows.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** My favourites: the local "all" tab first, then one tab per favourite type the server names. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Test
    public void tabsAreAllThenTheServersTypes() throws Exception {
        // Stopped in finally, so a failed assertion still frees the server.
        StandInServer server = StandInServer.startForRun();
        try {
            MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
            // Three rounds let the server's types arrive and the indicator draw its tabs.
            StartApp.idle(3);
            List<String> titles = new ArrayList<>();
            // This texts takes every TextView, shown or not, unlike the on-screen walks in the
            // other files.
            texts(activity.findViewById(R.id.activity_my_collect_magic_indicator), titles);
            // List equality needs exact order and count: the local 综合 first, then the two server
            // types.
            assertEquals(List.of("综合", "新闻", "视频"), titles);
        } finally {
            server.stop();
        }
    }

    /** A favourite listed under 综合 opens its article; one chosen in 编辑 and deleted leaves the other listed. */
    @Test
    public void favouriteIsOpenedAndDeleted() throws Exception {
        StandInServer server = StandInServer.startForRun();
        // the full app a user gets after agreeing to the privacy terms
        OverallConfig.getInstance().setServiceAgree(true);
        try {
            SignIn.as("13800002502");
            // Collected before the activity is built, so its first load already lists both.
            collectTwoArticles();
            MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
            // Waits for both rows to be loaded and laid out.
            RecyclerView list = shownList(activity, 2);
            TextView title = list.getChildAt(0).findViewById(R.id.tv_item_title);
            assertTrue("title on screen", StartApp.onScreen(title));
            // The first row is article 10001, as its news_url below confirms.
            assertEquals("省政府召开全省经济工作会议", title.getText().toString());

            // Tapping the row's content, not its delete mark, opens the article.
            StartApp.tap(list.getChildAt(0).findViewById(R.id.ll_content));
            android.content.Intent article = null;
            // The article start is polled for up to 50 rounds.
            for (int i = 0; i < 50 && article == null; i++) {
                StartApp.idle(1);
                article = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            assertEquals(CommonNewsDetailActivity.class.getName(), article.getComponent().getClassName());
            // news_url carries the pub id, 10001.
            assertEquals("10001", article.getStringExtra("news_url"));

            // 编辑 shows the rows' iv_del marks; tapping one chooses that row.
            StartApp.tap(activity.findViewById(R.id.edit));
            StartApp.idle(1);
            StartApp.tap(list.getChildAt(0).findViewById(R.id.iv_del));
            TextView delete = activity.findViewById(R.id.delete);
            // The button counts the chosen rows: one chosen gives 删除(1).
            assertEquals("删除(1)", delete.getText().toString());
            StartApp.tap(delete);
            StartApp.idle(1);
            android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // rl_yes on the confirm dialog performs the delete.
            StartApp.tap(confirm.findViewById(R.id.rl_yes));
            // Re-fetched and awaited at one row, since the adapter changes after the delete.
            list = shownList(activity, 1);
            assertEquals("高铁新线今日开通运营", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        } finally {
            // Cleared so that later tests start without agreement.
            OverallConfig.getInstance().setServiceAgree(false);
            server.stop();
            UserInfoUtil.setUser_info(null);
        }
    }

    /** The signed-in user collects articles 10001 and 10002, as the article's collect button does. */
    private static void collectTwoArticles() throws Exception {
        // Sequential: each request is awaited before the next one, so both are saved once the loop
        // ends.
        for (String pubId : new String[]{"10001", "10002"}) {
            // A new holder per article, so the await for the second article does not see the first
            // reply.
            AtomicReference<String> collected = new AtomicReference<>();
            // the state before the tap (not collected), as DoCollectUtil passes it
            CztvHttpRequest.setFavouriteStatus(false, pubId, "2", new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Only success sets the holder, so a failed request leaves it null for await.
                    collected.set(response.body());
                }
            });
            // Blocks through CztvHttpRequestTest.await until the reply is stored.
            await(collected);
        }
    }

    /** In 编辑, choosing every favourite on the page one by one turns 全选 into 取消全选. */
    @Test
    public void choosingEveryFavouriteOffersDeselectAll() throws Exception {
        StandInServer server = StandInServer.startForRun();
        OverallConfig.getInstance().setServiceAgree(true);
        try {
            SignIn.as("13800002503");
            collectTwoArticles();
            MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
            RecyclerView list = shownList(activity, 2);
            StartApp.tap(activity.findViewById(R.id.edit));
            StartApp.idle(1);
            StartApp.tap(list.getChildAt(0).findViewById(R.id.iv_del));
            // Choosing both rows makes 删除(2) and turns choose_all into 取消全选.
            StartApp.tap(list.getChildAt(1).findViewById(R.id.iv_del));
            assertEquals("删除(2)", ((TextView) activity.findViewById(R.id.delete)).getText().toString());
            assertEquals("取消全选", ((TextView) activity.findViewById(R.id.choose_all)).getText().toString());
        } finally {
            OverallConfig.getInstance().setServiceAgree(false);
            server.stop();
            UserInfoUtil.setUser_info(null);
        }
    }

    /** The favourites' list once it holds that many rows, laid out. */
    private static RecyclerView shownList(MyCollectActivity activity, int rows) throws InterruptedException {
        // Looked up on each round because the list view may not exist yet.
        RecyclerView list = null;
        // Stops once the list exists, has an adapter, and both its item count and its laid-out
        // child count equal rows, or after 100 rounds.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != rows || list.getChildCount() != rows); i++) {
            StartApp.idle(1);
            list = activity.findViewById(R.id.fragment_my_collect_recycler_view);
        }
        // After a timeout this fails on the item count, or throws if the list never appeared.
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /**
     * Collects every TextView under view depth-first, visible or not.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
