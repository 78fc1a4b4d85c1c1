package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.NewsTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The author page, opened from its row on the news tab: its header counts the listed articles, its cards show no stray 订阅 label; its comment bar (the user's avatar in its ring) opens the comment editor, which turns away a link by the config's word rule, and a posted comment shows in the bar's count. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class PersonalDetailActivityTest {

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
    public void commentBarPostsAndShowsTheCount() throws Exception {
        SignIn.as("13800022252");
        // the 蓝媒号 account (channel 201 of channels.json): its personal-account row (type 109, 10049) in the news tab's 专题 column opens it
        PersonalDetailActivity page = Robolectric.buildActivity(PersonalDetailActivity.class, NewsTab.open(NewsTab.start(), "专题", "蓝媒号主页")).setup().visible().get();
        StartApp.idle(5);
        View bar = page.findViewById(R.id.bottom_id);
        // the header counts the account's articles, which the list shows, and the bar stays on the screen below it
        RecyclerView cards = page.findViewById(R.id.recyclerView);
        assertEquals("发布" + cards.getAdapter().getItemCount() + "作品", ((TextView) page.findViewById(R.id.count)).getText().toString());
        assertTrue(cards.getAdapter().getItemCount() > 0 && StartApp.onScreen(cards.getChildAt(0).findViewById(R.id.title)) && StartApp.onScreen(bar));
        assertNull(NewsTab.text(cards.getChildAt(0), "订阅", 0));
        assertTrue(StartApp.onScreen(((ViewGroup) bar.findViewById(R.id.user_avatorId)).getChildAt(0)));
        TextView count = bar.findViewById(R.id.show_comment);
        assertEquals("", count.getText().toString());

        StartApp.tap(bar.findViewById(R.id.go_edit_comment));
        StartApp.idle(1);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertFalse(StartApp.onScreen(edit.findViewById(R.id.emoticonView)));
        ((EditText) edit.findViewById(R.id.comment_content)).setText("看这里 http://example.cn");
        StartApp.tap(edit.findViewById(R.id.send_comment));
        StartApp.idle(2);
        assertEquals("评论不能包含链接", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("", count.getText().toString());
        ((EditText) edit.findViewById(R.id.comment_content)).setText("这个号的节目很好听");
        StartApp.tap(edit.findViewById(R.id.send_comment));
        for (int i = 0; i < 20 && count.getText().length() == 0; i++) StartApp.idle(1);

        assertEquals("1", count.getText().toString());
        assertTrue(StartApp.onScreen(count));
    }
}
