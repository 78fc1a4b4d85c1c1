package com.fenmevik.chinabluenews.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** My guesses: a guess placed in an activity is listed when 我的竞猜 is opened as the guess dialog opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MyH5GuessDialogFragmentTest {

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

    @Test
    public void placedGuessIsListedUnderMyGuesses() throws Exception {
        SignIn.as("13800000243");
        final String[] answer = new String[1];
        CztvHttpRequest.join("90001", "1", "0", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer[0] = response.body();
            }
        });
        for (int i = 0; i < 100 && answer[0] == null; i++) StartApp.idle(1);
        assertTrue(answer[0], answer[0].contains("\"status\":\"0\""));

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        MyH5GuessDialogFragment mine = (MyH5GuessDialogFragment) ARouter.getInstance()
                .build("/common/my_h5_guess_dialogfragment")
                .withString("activity_id", "g1")
                .navigation(host);
        mine.show(host.getSupportFragmentManager(), "MyH5GuessDialogFragment");
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains("蓝队对红队"); i++) {
            StartApp.idle(1);
            shown = mine.getView() == null ? "" : texts(mine.getView(), new StringBuilder()).toString();
        }
        assertTrue(shown, shown.contains("蓝队对红队 谁会获胜？") && shown.contains("|2024.12.01 18:00-12.31 20:00|")); // its start and end
        assertTrue(shown, shown.contains("已参与1题， 胜率0%"));
        assertFalse(shown, shown.contains("上半场是否有进球？")); // a guess of the activity the user did not place

        // the guess dialog's 排行榜 ranks the user by the guess placed, and still does after the phone is turned (the page recreated)
        H5GuessDialogFragment guess = showGuess(host);
        StartApp.idle(3);
        StartApp.tap(guess.getView().findViewById(R.id.dialogfragment_h5_guess_sort));
        shown = ranksShown(guess);
        assertTrue(shown, shown.contains("|用户0243|1(0%)|"));
        controller.recreate();
        guess = (H5GuessDialogFragment) controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof H5GuessDialogFragment).findFirst().orElse(null);
        shown = ranksShown(guess);
        assertTrue(shown, shown.contains("|用户0243|1(0%)|"));
    }

    /** A stake above the user's points (a new user has none) is refused with the server's word, not 参与成功. */
    @Test
    public void stakeAboveThePointsIsRefused() throws Exception {
        SignIn.as("13800000245");
        H5GuessDialogFragment guess = openGuess();
        View join = guess.getView().findViewById(R.id.item_h5_guess_canyu);
        RecyclerView options = guess.getView().findViewById(R.id.item_h5_guess_games_list);
        StartApp.tap(options.getChildAt(0)); // 蓝队, at the first stake offered: 10积分
        assertEquals("参与竞猜", ((TextView) join).getText().toString());
        StartApp.tap(join);
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) StartApp.idle(1);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());

        // 下一题 pages on to the next guess, whose 上一题 is on screen
        StartApp.tap(guess.getView().findViewById(R.id.item_h5_guess_next));
        StartApp.idle(2);
        RecyclerView pages = (RecyclerView) ((ViewGroup) guess.getView().findViewById(R.id.dialogfragment_h5_guess_vp2)).getChildAt(0);
        TextView last = pages.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_h5_guess_last);
        assertTrue(StartApp.onScreen(last));
        assertEquals("上一题", last.getText().toString());
        StartApp.tap(guess.getView().findViewById(R.id.dialogfragment_h5_guess_close)); // 关闭
        StartApp.idle(1);
        assertFalse(guess.getDialog() != null && guess.getDialog().isShowing());
    }

    /** A guess page taller than 70% of the screen (a phone held sideways) gets the capped height once, and the layout then rests. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void tallGuessPageRestsAtTheCap() throws Exception {
        // frames come with the clock, so a layout that keeps asking for more shows as passes counted, not as a hang
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        SignIn.as("13800000246");
        H5GuessDialogFragment guess = openGuess();
        StartApp.idle(1);
        View pager = guess.getView().findViewById(R.id.dialogfragment_h5_guess_vp2);
        int cap = (int) (guess.getResources().getDisplayMetrics().heightPixels * 0.7f);
        assertEquals(cap, pager.getLayoutParams().height);
        int[] layouts = {0};
        pager.getViewTreeObserver().addOnGlobalLayoutListener(() -> layouts[0]++);
        StartApp.idle(2);
        assertEquals(0, layouts[0]);
    }

    /** A first page that fails (the server unreachable) says so and takes the loading overlay away, instead of leaving it over the dialog. */
    @Test
    public void failedFirstPageHidesTheLoading() throws Exception {
        SignIn.as("13800000247");
        server.stop();
        H5GuessDialogFragment guess = showGuess(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) StartApp.idle(1);
        assertEquals("请求失败,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, guess.getView().findViewById(R.id.dialogfragment_h5_guess_loading_item).getVisibility());
    }

    /** The texts on screen of the rankings sheet within the guess dialog, once they list a user (or after 100 s). */
    private static String ranksShown(H5GuessDialogFragment guess) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains("用户"); i++) {
            StartApp.idle(1);
            Fragment ranks = guess.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SortGuessDialogFragment).findFirst().orElse(null);
            shown = ranks == null || ranks.getView() == null ? "" : texts(ranks.getView(), new StringBuilder()).toString();
        }
        return shown;
    }

    /** The guess dialog of activity g1 on a page, as AndroidScript.showGuessDialog opens it, once its 参与竞猜 can be tapped. */
    private static H5GuessDialogFragment openGuess() throws InterruptedException {
        H5GuessDialogFragment guess = showGuess(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        View join = null;
        for (int i = 0; i < 100 && (join == null || !join.isEnabled()); i++) {
            StartApp.idle(1);
            join = guess.getView() == null ? null : guess.getView().findViewById(R.id.item_h5_guess_canyu);
        }
        return guess;
    }

    /** The guess dialog of activity g1, shown on the given page as AndroidScript.showGuessDialog shows it. */
    private static H5GuessDialogFragment showGuess(AppCompatActivity page) {
        H5GuessDialogFragment guess = (H5GuessDialogFragment) ARouter.getInstance()
                .build("/common/h5_guess_dialogfragment").withString("activity_id", "g1").navigation(page);
        guess.show(page.getSupportFragmentManager(), "H5GuessDialogFragment");
        return guess;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
