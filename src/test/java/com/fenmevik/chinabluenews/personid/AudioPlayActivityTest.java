package com.fenmevik.chinabluenews.personid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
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

import standin.StandInServer;

/** J49 audio: an audio item (push type 26, only its id known) plays its audio; the speed sheet's choice is applied. */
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
    }

    @Test
    public void audioItemPlaysAndTakesTheChosenSpeed() throws Exception {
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

        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(AudioPlayActivity.class, next).setup().get();
        StartApp.idle(3);
        assertEquals(server.getBaseUrl() + "/vod/31101.mp3", PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().getPlayURL());

        TextView speed = page.findViewById(R.id.content_speed);
        assertTrue(StartApp.onScreen(page.findViewById(R.id.new_audio_play)) && StartApp.onScreen(speed));
        chooseSpeed(page, 1);
        assertEquals("1.5X", speed.getText().toString());
        chooseSpeed(page, 3); // back to the default
        assertEquals("倍速", speed.getText().toString());
    }

    private static void chooseSpeed(FragmentActivity page, int row) throws InterruptedException {
        StartApp.tap(page.findViewById(R.id.play_content_speed));
        StartApp.idle(1);
        AudioSpeedDialogFragment sheet = null;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            androidx.fragment.app.Fragment found = f.getChildFragmentManager().findFragmentByTag("AUDIO_SPEED_LIST");
            if (found != null) sheet = (AudioSpeedDialogFragment) found;
        }
        RecyclerView rows = sheet.getDialog().findViewById(R.id.speed_list_container);
        assertEquals(6, rows.getChildCount());
        StartApp.tap(rows.getChildAt(row));
        StartApp.idle(1);
    }
}
