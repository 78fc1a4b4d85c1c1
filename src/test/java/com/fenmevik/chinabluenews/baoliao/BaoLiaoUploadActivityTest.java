package com.fenmevik.chinabluenews.baoliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import java.lang.reflect.Field;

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

/**
 * Reporting a tip: a category of the tip-off board opens the form; its reporter picker lists the board's
 * categories; a post without a place is refused, with one it is stored. The form re-checks its input on every main
 * looper turn, so the test runs the main looper a bounded number of tasks instead of idling it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class BaoLiaoUploadActivityTest {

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
    public void tipFromTheBoardIsPosted() throws Exception {
        SignIn.as("13800000240");
        BaoLiaoActivity board = Robolectric.buildActivity(BaoLiaoActivity.class, openBoardFrom()).setup().get();
        RecyclerView list = board.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) StartApp.idle(1);
        // ARouter keeps the application of the run's first test; the row navigates without a context, so from that one
        Application app = RuntimeEnvironment.getApplication();
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        StartApp.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bao_nav2));
        Intent toForm = null;
        for (int i = 0; i < 100 && toForm == null; i++) {
            StartApp.idle(1);
            toForm = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(BaoLiaoUploadActivity.class.getName(), toForm.getComponent().getClassName());

        BaoLiaoUploadActivity form = open(toForm);
        run(200);
        assertEquals("民生求助", ((TextView) form.findViewById(R.id.tv_category)).getText().toString());

        // the reporter picker lists the board's three categories
        StartApp.tap(form.findViewById(R.id.tv_category));
        Intent toPicker = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectReporterActivity picker = Robolectric.buildActivity(SelectReporterActivity.class, toPicker)
                .create().start().postCreate(null).resume().get();
        RecyclerView reporters = picker.findViewById(R.id.rv_select_list);
        reporters.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        reporters.layout(0, 0, 720, 1280);
        assertEquals(3, reporters.getChildCount());
        assertEquals("交通出行", ((TextView) reporters.getChildAt(0).findViewById(R.id.tv_select_text)).getText().toString());

        ((EditText) form.findViewById(R.id.et_content)).setText("解放路公交站顶棚破损，雨天漏水。");
        ((EditText) form.findViewById(R.id.input_phone)).setText("13800000240");
        assertEquals("请输入位置", post(form));

        run(20);
        StartApp.tap(form.findViewById(R.id.tv_addr));
        Intent toPlace = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(toPlace, Activity.RESULT_OK, new Intent().putExtra("addrName", "解放路公交站"));
        assertEquals("解放路公交站", ((TextView) form.findViewById(R.id.tv_addr)).getText().toString());
        run(20);
        Thread.sleep(550); // the post button ignores a second tap within half a second
        StartApp.tap(form.findViewById(R.id.tv_post));
        for (int i = 0; i < 200 && !form.isFinishing(); i++) {
            run(50);
            Thread.sleep(20);
        }
        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
    }

    /** The form's checks before a post, in their order: content, place, number, number's form, the terms ticked. */
    @Test
    public void postIsRefusedUntilTheFormIsComplete() throws Exception {
        SignIn.as("13800000248");
        Intent intent = new Intent().putExtra("channelList", "[{\"id\":\"1\",\"name\":\"交通出行\"}]")
                .putExtra("channelId", "1").putExtra("channelName", "交通出行");
        BaoLiaoUploadActivity form = open(intent);
        run(100);
        ((EditText) form.findViewById(R.id.input_phone)).setText("");
        assertEquals("请输入报料内容", post(form));
        ((EditText) form.findViewById(R.id.et_content)).setText("桥下涵洞积水。");
        assertEquals("请输入位置", post(form));
        ((TextView) form.findViewById(R.id.tv_addr)).setText("环城北路涵洞");
        assertEquals("请输入号码", post(form));
        ((EditText) form.findViewById(R.id.input_phone)).setText("12345");
        assertEquals("请输入正确的手机号码", post(form));
        ((EditText) form.findViewById(R.id.input_phone)).setText("13800000248");
        form.findViewById(R.id.im_agreement_checkbox).setTag("check");
        StartApp.tap(form.findViewById(R.id.im_agreement_checkbox)); // unticks the terms
        assertEquals("请阅读并同意报料条款", post(form));
        assertTrue(!form.isFinishing());
    }

    private static String post(BaoLiaoUploadActivity form) throws InterruptedException {
        run(20); // the click handlers take taps again after a main-looper turn
        Thread.sleep(550); // the post button ignores a second tap within half a second
        StartApp.tap(form.findViewById(R.id.tv_post));
        run(100);
        return toast();
    }

    /** Opens the board as an item of type 102 does; the intent ARouter starts. */
    static Intent openBoardFrom() throws InterruptedException {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean push = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        push.setNewsType("102");
        StartNewsActivityUtils.StartNewsActivity(from, push, "2");
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(opened);
        return opened;
    }

    /** Started step by step and shown as the system shows a resumed activity: visible() would idle the main looper, which the input check never leaves. */
    static BaoLiaoUploadActivity open(Intent intent) {
        BaoLiaoUploadActivity form = Robolectric.buildActivity(BaoLiaoUploadActivity.class, intent)
                .create().start().postCreate(null).resume().postResume().get();
        org.robolectric.util.ReflectionHelpers.setField(form, "mDecor", form.getWindow().getDecorView());
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(form, "makeVisible");
        return form;
    }

    /** Runs at most that many main-looper tasks (the form's input check posts itself again at once). */
    static void run(int tasks) throws InterruptedException {
        for (int i = 0; i < tasks; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (i % 20 == 0) Thread.sleep(2);
        }
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
