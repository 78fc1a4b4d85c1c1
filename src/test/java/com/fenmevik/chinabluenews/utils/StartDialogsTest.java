package com.fenmevik.chinabluenews.utils;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivityTabsTest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.SolarTermsBean;
import com.fenmevik.chinabluenews.ui.HomeCommandDialogFragment;
import com.fenmevik.chinabluenews.ui.PrivateAgrDialogFragment;
import com.fenmevik.chinabluenews.ui.RawTextHomeCommandDialogFragment;
import com.fenmevik.chinabluenews.ui.SolarTermsDialogFragment;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/** The start dialogs: a newer privacy policy, then the promotion post, then the text post, each shown and closed by its buttons on screen; the solar-term sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class StartDialogsTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        // The posts bean is static, so it is cleared with the server after each test.
        AppUpdateUtils.mPostsBean = null;
        server.stop();
    }

    /**
     * Polls for up to 30 rounds for an added fragment of the type whose view already exists, since
     * a fragment without a view cannot be inspected. It returns null on timeout, and callers
     * assert non-null.
     */
    private static <T extends Fragment> T waitFor(MainActivity main, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            }
            StartApp.idle(1);
        }
        return null;
    }

    @Test
    public void dialogsShowOneAfterTheOther() throws Exception {
        // the user agreed to policy version 0; the server's config (stubs/server/data/config.json) has version 1
        SharePreferencesUtils.setInt(RuntimeEnvironment.getApplication(), "private_code", 0);
        MainActivity main = MainActivityTabsTest.startHome();

        PrivateAgrDialogFragment privacy = waitFor(main, PrivateAgrDialogFragment.class);
        assertNotNull("privacy update shown", privacy);
        TextView message = privacy.getView().findViewById(R.id.tv_content);
        assertTrue(StartApp.onScreen(message));
        assertEquals("隐私政策已更新，请阅读。", message.getText().toString());
        StartApp.tap(privacy.getView().findViewById(R.id.rl_yes));
        // Tapping the yes button stores the server's version 1. The default of -1 tells a missing
        // key apart from the old 0.
        assertEquals(1, SharePreferencesUtils.getInt(main, "private_code", -1));

        // stubs/server/data/api/getPromotionPosts.json: the image post (its picture downloaded first), then the text post
        HomeCommandDialogFragment post = waitFor(main, HomeCommandDialogFragment.class);
        assertNotNull("promotion post shown", post);
        // Showing the image post records its id 9001 in the promotion record.
        assertTrue(OverallConfig.getInstance().getmPromotionRecordBean().getMap().containsKey("9001"));
        View picture = post.getView().findViewById(R.id.dialog_home_command_imgId);
        // The picture loads asynchronously, so the drawable is polled for up to 30 rounds before
        // it is checked.
        for (int i = 0; i < 30 && ((android.widget.ImageView) picture).getDrawable() == null; i++) StartApp.idle(1);
        assertTrue(StartApp.onScreen(picture) && ((android.widget.ImageView) picture).getDrawable() != null);
        StartApp.tap(post.getView().findViewById(R.id.dialog_home_command_closeId));
        // The text post is looked for only after the image post is closed.
        RawTextHomeCommandDialogFragment text = waitFor(main, RawTextHomeCommandDialogFragment.class);
        assertNotNull("text post shown", text);
        TextView content = text.getView().findViewById(R.id.content);
        assertTrue(StartApp.onScreen(content));
        assertEquals("冬季出行请注意交通安全，关注实时路况。", content.getText().toString());
        StartApp.tap(text.getView().findViewById(R.id.ignore));
        StartApp.idle(1);
        // Closing through the ignore button removes the fragment, so it is no longer added.
        assertTrue("the text post is closed", !text.isAdded());
    }

    /** The solar-term sheet opened as the chain opens it on a solar-term day, with the server's widget for that term. */
    @Test
    public void solarTermSheetShowsTheTerm() throws Exception {
        MainActivity main = MainActivityTabsTest.startHome();
        AtomicReference<String> body = new AtomicReference<>();
        CztvHttpRequest.getAppSkinWidgets("冬至", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        });
        SolarTermsBean widget = JSON.parseObject(await(body), SolarTermsBean.class);
        // An ARouter fragment route returns the fragment instance without showing it, so show is
        // called explicitly.
        SolarTermsDialogFragment sheet = (SolarTermsDialogFragment) ARouter.getInstance()
                .build("/news/solar_terms_dialogfragment")
                .withString("name", "冬至")
                .withSerializable("data", widget.getData())
                .navigation(main);
        sheet.show(main.getSupportFragmentManager(), "SOLAR_TERMS");
        StartApp.idle(2);
        assertTrue(sheet.isAdded());
        TextView time = sheet.getView().findViewById(R.id.dialog_fragment_solar_terms_time);
        assertTrue(StartApp.onScreen(time));
        // Only the prefix naming the day's term is checked; the text after it is left free.
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("今日冬至"));
        StartApp.tap(sheet.getView().findViewById(R.id.dialog_fragment_solar_close));
        StartApp.idle(1);
        // The close button removes the sheet from the fragment manager.
        assertTrue(!sheet.isAdded());
    }
}
