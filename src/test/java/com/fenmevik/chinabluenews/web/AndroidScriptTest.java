package com.fenmevik.chinabluenews.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.activity.CommonWebActivity;
import com.fenmevik.chinabluenews.ui.ShareDialogFragment;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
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

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** H5 bridge: a web page of the app asks the app, through its AndroidScript interface, to show the share panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AndroidScriptTest {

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
    public void pageShowsShareWithTheTargetsItNames() throws Exception {
        CommonWebActivity page = openWebPage();

        // The last argument names the targets as codes separated by commas; the panel shows them
        // under their own labels.
        script(page).showShare("o1", "新年音乐会", server.getBaseUrl() + "/share/live/30001", "", "跨年音乐会在省大剧院举行", "WeChat,QQ");
        StartApp.idle(1);

        // Only labels on screen are collected, so hidden cells do not count.
        List<String> targets = texts(shareRow(page));
        assertTrue(targets.toString(), targets.contains("微信好友") && targets.contains("QQ"));
        // Exactly two, so the panel adds no target beyond the ones named.
        assertEquals(targets.toString(), 2, targets.size());
    }

    /** Targets the app does not know, or a share without its title, are refused with a hint and no panel. */
    @Test
    public void shareOfUnknownTargetsOrWithoutTitleIsRefused() throws Exception {
        CommonWebActivity page = openWebPage();

        // "Twitter" is not a target the app knows, so the whole share is refused.
        script(page).showShare("o1", "新年音乐会", server.getBaseUrl() + "/share/live/30001", "", "跨年音乐会", "Twitter");
        StartApp.idle(1);
        assertEquals("数据异常，请重试", toast());
        // null means no ShareDialogFragment was added.
        assertNull(sharePanel(page));

        // Clears the first toast, so the next check cannot pass on the old toast.
        ShadowToast.reset();
        // The same share with an empty title, and a known target this time.
        script(page).showShare("o1", "", server.getBaseUrl() + "/share/live/30001", "", "跨年音乐会", "WeChat");
        StartApp.idle(1);
        assertEquals("数据异常，请重试", toast());
        assertNull(sharePanel(page));
    }

    /** The text of the latest toast (the app's toasts show their text in their own view). */
    private static String toast() {
        // null when no toast has been shown since the last reset.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** A web page as a Me-grid or H5 link opens it (title, isAddUser "0", url). */
    private CommonWebActivity openWebPage() throws InterruptedException {
        // The service agreement is set to accepted before the page is built.
        OverallConfig.getInstance().setServiceAgree(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        intent.putExtra("title", "活动");
        intent.putExtra("isAddUser", "0");
        intent.putExtra("url", server.getBaseUrl() + "/activity/60001");
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        // One idle step lets the page finish its start-up work before the bridge is used.
        StartApp.idle(1);
        return page;
    }

    /** The object the page's JavaScript reaches as window.AndroidScript. */
    private static AndroidScript script(CommonWebActivity page) {
        X5WebView web = page.findViewById(R.id.wv_web_news);
        // The shadow returns the object the page registered under that name; its type is cast to
        // AndroidScript here.
        return (AndroidScript) shadowOf(systemWebView(web)).getJavascriptInterface("AndroidScript");
    }

    /** The system WebView the X5 view shows the page in (without the X5 core). */
    private static WebView systemWebView(View view) {
        // A depth-first search that returns the first WebView found, or null if the tree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View shareRow(CommonWebActivity page) {
        // Assumes the panel is shown: sharePanel returns null otherwise, and this call then
        // throws.
        return sharePanel(page).getView().findViewById(R.id.share_grid_view);
    }

    private static Fragment sharePanel(CommonWebActivity page) {
        // Returns the first share panel among the fragments, or null, which the refusal test
        // checks for.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialogFragment) return fragment;
        }
        return null;
    }

    /** The names of the share targets shown. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A share label counts only while it is on screen; the view itself is checked before its
        // children, so labels come out in tree order.
        if (view.getId() == R.id.tv_share_count && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
