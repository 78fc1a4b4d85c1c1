/*
 * Tests the audio play page by opening it as a pushed item does: MainActivity is built,
 * StartNewsActivityUtils starts the page from an item that carries only an id and a type, and
 * AudioPlayActivity is built from the recorded intent. A local server answers the page's requests;
 * it is started before each test and stopped after, and the stored user is cleared. Checks read
 * the PersonalPlayAudioUtils singleton's player, the sheets shown as child fragments, the
 * notification view of BroadcastPlayService, and MoreAudioList's fields after the page is
 * destroyed. Two helpers find a sheet by class and collect the visible texts under a view.
 */
package com.fenmevik.chinabluenews.personid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.service.BackgroundPlayTest;
import com.fenmevik.chinabluenews.service.BroadcastPlayService;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Audio: an audio item (push type 26, only its id known) plays its audio; the speed sheet's choice is applied, the pause's notification names it and plays on, 返回 closes it; the comment sheet lists and takes comments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AudioPlayActivityTest {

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
    public void audioItemPlaysAndTakesTheChosenSpeed() throws Exception {
        FragmentActivity page = open();
        // The URL is read from the PersonalPlayAudioUtils singleton's player, not from the page,
        // so this checks what the page handed to the player: item 31101 becomes base URL +
        // /vod/31101.mp3.
        assertEquals(server.getBaseUrl() + "/vod/31101.mp3", PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().getPlayURL());

        TextView speed = page.findViewById(R.id.content_speed);
        assertTrue(StartApp.onScreen(page.findViewById(R.id.new_audio_play)) && StartApp.onScreen(speed));
        // Rows are indexes into the speed sheet; in these asserts row 1 labels the button 1.5X and
        // row 3 turns it back to 倍速.
        chooseSpeed(page, 1);
        assertEquals("1.5X", speed.getText().toString());
        chooseSpeed(page, 3); // back to the default
        assertEquals("倍速", speed.getText().toString());
        // its pause posts the playback notification: it names the audio, and its play button plays on
        StartApp.tap(page.findViewById(R.id.new_audio_play));
        // One idle call lets the pause take effect before isAudioPlaying is checked.
        StartApp.idle(1);
        assertFalse(PersonalPlayAudioUtils.getInstance().isAudioPlaying());
        // The title and play button below come from the view BackgroundPlayTest.panel returns for
        // the started BroadcastPlayService, not from the page.
        View panel = BackgroundPlayTest.panel(BackgroundPlayTest.runService(BroadcastPlayService.class));
        assertEquals(((TextView) page.findViewById(R.id.cur_audio_name)).getText().toString(), ((TextView) panel.findViewById(R.id.tv_title)).getText().toString());
        // performClick is called directly on the notification's view; after one idle call the
        // singleton must report playing again.
        panel.findViewById(R.id.notif_play_img).performClick();
        StartApp.idle(1);
        assertTrue(PersonalPlayAudioUtils.getInstance().isAudioPlaying());
        StartApp.tap(page.findViewById(R.id.cur_goback)); // 返回 closes the page
        assertTrue(page.isFinishing());
    }

    /** 订阅 subscribes the audio's channel; in the side list (更多) an audio's 播放 plays it on the page. */
    @Test
    public void subscribesAndPlaysFromTheSideList() throws Exception {
        FragmentActivity page = open();
        ImageView sub = page.findViewById(R.id.person_sub);
        // Drawables carry no id, so they are compared by the resource they were created from,
        // through Robolectric's shadow.
        assertEquals(R.mipmap.ic_audio_unsub, shadowOf(sub.getDrawable()).getCreatedFromResId()); // 订阅
        StartApp.tap(sub);
        StartApp.idle(2);
        assertEquals(R.mipmap.ic_audio_sub, shadowOf(sub.getDrawable()).getCreatedFromResId()); // 已订阅
        StartApp.tap(page.findViewById(R.id.show_more));
        StartApp.idle(1);
        // 720x1280 px is the configured 360x640 dp screen at xhdpi's 2x scale, so the whole window
        // is drawn.
        page.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888))); // a frame: the drawer slides in (DrawerLayout.computeScroll)
        StartApp.idle(1);
        RecyclerView rows = page.findViewById(R.id.audio_list);
        // The third row of the side list; the asserts below expect it to be audio 31102.
        StartApp.tap(rows.getChildAt(2).findViewById(R.id.playPauseImageView));
        StartApp.idle(2);
        assertEquals("音频：晚间故事", ((TextView) page.findViewById(R.id.cur_audio_name)).getText().toString());
        assertEquals(server.getBaseUrl() + "/vod/31102.mp3", PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().getPlayURL());
    }

    /** The comment sheet (评论) lists the audio's comments; a comment written under 编辑 and sent is listed in it. */
    @Test
    public void commentSheetListsTheCommentsAndASentOne() throws Exception {
        SignIn.as("13800004901");
        FragmentActivity page = open();
        StartApp.tap(page.findViewById(R.id.comment_content_root));
        StartApp.idle(2);
        // The sheet is a child fragment of the page's fragment, which is why sheet() searches
        // child managers.
        AudioCommentDialogFragment sheet = sheet(page, AudioCommentDialogFragment.class);
        View root = sheet.getDialog().getWindow().getDecorView();
        // Comments arrive from the server after the sheet shows, so the visible texts are polled
        // up to 30 times.
        for (int i = 0; i < 30 && !shown(root).contains("早上听这个很提神。"); i++) StartApp.idle(1);
        assertTrue(shown(root).toString(), shown(root).contains("早上听这个很提神。"));

        StartApp.tap(root.findViewById(R.id.go_edit_comment));
        StartApp.idle(1);
        // The editor is a plain Dialog, found as the latest dialog Robolectric recorded after the
        // edit tap.
        Dialog editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.comment_content)).setText("主持人声音真好听");
        StartApp.tap(editor.findViewById(R.id.send_comment));
        // The sent comment shows only once the list refreshes, so this poll is bounded at 30 like
        // the first.
        for (int i = 0; i < 30 && !shown(root).contains("主持人声音真好听"); i++) StartApp.idle(1);
        assertTrue(shown(root).toString(), shown(root).contains("主持人声音真好听"));
    }

    /** 返回 and the page gone: the shared side list (更多) holds none of its views, its list or its item callback. */
    @Test
    public void sideListLetsGoOfTheClosedPage() throws Exception {
        ActivityController<AudioPlayActivity> page = opened();
        StartApp.tap(page.get().findViewById(R.id.cur_goback));
        // The page runs through pause, stop and destroy in order, so its full teardown runs before
        // the fields are read.
        page.pause().stop().destroy();
        StartApp.idle(1);
        // Each instance field of the MoreAudioList singleton is read by reflection; static fields
        // are skipped. A View, click listener, binding or adapter left in a field would still
        // reference the closed page, and the field's name becomes the failure message.
        for (Field field : MoreAudioList.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            Object held = field.get(MoreAudioList.getInstance());
            assertFalse(field.getName(), held instanceof View || held instanceof View.OnClickListener
                    || held instanceof ViewDataBinding || held instanceof RecyclerView.Adapter);
        }
    }

    /** The audio item (push type 26, only its id known) opened as StartNewsActivityUtils opens it. */
    private static FragmentActivity open() throws InterruptedException {
        return opened().get();
    }

    private static ActivityController<AudioPlayActivity> opened() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId("31101");
        item.setNewsType("26");
        StartNewsActivityUtils.StartNewsActivity(main, item);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(AudioPlayActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<AudioPlayActivity> page = Robolectric.buildActivity(AudioPlayActivity.class, next).setup();
        // Three idle calls let the page's first requests finish before callers assert on it.
        StartApp.idle(3);
        return page;
    }

    private static void chooseSpeed(FragmentActivity page, int row) throws InterruptedException {
        StartApp.tap(page.findViewById(R.id.play_content_speed));
        StartApp.idle(1);
        AudioSpeedDialogFragment sheet = sheet(page, AudioSpeedDialogFragment.class);
        RecyclerView rows = sheet.getDialog().findViewById(R.id.speed_list_container);
        // The speed sheet must list exactly six rows before a row index is tapped.
        assertEquals(6, rows.getChildCount());
        StartApp.tap(rows.getChildAt(row));
        StartApp.idle(1);
    }

    /** The sheet of that class the audio page's fragment shows. */
    private static <T> T sheet(FragmentActivity page, Class<T> type) {
        // Only one level of child fragments is searched; null is returned when no sheet of that
        // class is found.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        return null;
    }

    /** The texts a user sees under the view. */
    private static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        // A TextView counts only if StartApp.onScreen accepts it; its children are then added
        // depth-first in view order.
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
