/*
 * Opens the poster-sharing screen the way a share sheet's poster item does: through an ARouter
 * path with its extras. The started intent is then built with Robolectric, and the test checks the
 * title and date shown on the card. The first platform tile is tapped twice. While its app package
 * is absent, the screen shows a download prompt. After the package is registered with the shadow
 * package manager, the same tap goes on to the share call, which here ends in a failure toast. The
 * server runs only for the length of each test.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Sharing a poster: the poster card shows the item; WeChat is asked for only once installed, and then reaches the share SDK. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ShareBillActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void posterCardIsSharedToWechat() throws Exception {
        // as a share sheet's poster item opens it (VoteSubjectActivity's bill listener), for article 10002 of news.json
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/news/share_bill_activity")
                .withString("title", "高铁新线今日开通运营").withString("url", "https://m.portal.example/share/10002")
                .withString("text", "高铁新线今日开通运营").withString("type", "2").withBoolean("is_boolead", false)
                .withString("time", "2024-12-02 08:01:00").withString("pub_id", "10002").withString("comment_uuid", "news-10002")
                .navigation(from);
        // navigation returns before the screen is started. The loop idles up to 100 rounds,
        // polling the origin activity's shadow for the started intent; if none comes, opened stays
        // null and the build below gets no intent.
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from).getNextStartedActivity();
        }
        ShareBillActivity bill = Robolectric.buildActivity(ShareBillActivity.class, opened).setup().get();
        StartApp.idle(2);
        assertEquals("高铁新线今日开通运营", ((TextView) bill.findViewById(R.id.activity_share_bill_titleId)).getText().toString());
        // The time extra carries both a date and a clock time; the card shows only the date part.
        assertEquals("2024-12-02", ((TextView) bill.findViewById(R.id.activity_share_bill_timeId)).getText().toString());
        assertTrue(StartApp.onScreen(bill.findViewById(R.id.activity_share_bill_titleId)) && StartApp.onScreen(bill.findViewById(R.id.activity_share_bill_timeId)));

        RecyclerView platforms = bill.findViewById(R.id.activity_share_bill_recycleViewId);
        // The first toast is the prompt shown while that platform's app package is missing.
        StartApp.tap(platforms.getChildAt(0)); // WeChat, the first of the default platforms
        StartApp.idle(2);
        assertEquals("请下载微信客户端再进行分享", latestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the package with the shadow package manager, so a later lookup of that package
        // name finds it installed and the next tap goes past the prompt.
        shadowOf(NewsApplication.getAppContext().getPackageManager()).installPackage(wechat);
        StartApp.tap(platforms.getChildAt(0));
        StartApp.idle(3);
        assertEquals("分享失败", latestToast()); // the ShareSDK stand-in reports every share as failed
    }

    /**
     * Reads the text of the last toast. When getTextOfLatestToast gives null, it falls back to a
     * TextView set as the toast's view. It returns null when no toast has been shown.
     */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast != null && toast.getView() instanceof TextView) text = ((TextView) toast.getView()).getText().toString();
        return text;
    }
}
