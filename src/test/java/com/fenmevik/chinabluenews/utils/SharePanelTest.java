package com.fenmevik.chinabluenews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.activity.SettingActivity;
import com.fenmevik.chinabluenews.ui.ShareDialogFragment;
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

/** The share panel (ShareUtils, PlayerShareUtils) opened on a screen, and the items a user taps in it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SharePanelTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
        // The service agreement is marked accepted before any screen is built in each test.
        OverallConfig.getInstance().setServiceAgree(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A screen that offers saving: the panel shows 保存本地, and tapping it saves. */
    @Test
    public void tappingSaveInThePanelSaves() throws Exception {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShareUtils share = new ShareUtils(page, page.getSupportFragmentManager());
        List<View> saves = new ArrayList<>();
        // The listener is handed a view on each save, so the list's size counts the saves.
        share.setIDownLoadOnClickListener(saves::add);

        share.showShare(server.getBaseUrl() + "/share/news/1", "新年音乐会", "新年音乐会", "", "跨年音乐会");
        StartApp.idle(1);
        RecyclerView row = sharePanel(page).getView().findViewById(R.id.share_grid_view);
        // A RecyclerView only creates rows it has laid out, so without this scroll the save label
        // need not exist yet.
        row.scrollBy(row.getWidth(), 0); // the row is swiped to its end
        StartApp.idle(1);
        TextView save = StartApp.word(sharePanel(page).getView(), R.id.tv_share_count, "保存本地");
        assertNotNull(save);
        // The tap goes to the whole row that holds the label, found by walking up to the list.
        StartApp.tap(item(save));
        StartApp.idle(1);

        // Exactly one save: none means the tap was not routed, and two means it fired twice.
        assertEquals(1, saves.size());
    }

    /** The player's share (the end-of-play share bar's owner) opens the full panel with the platforms to share to. */
    @Test
    public void playerShareOpensThePanel() throws Exception {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The player layout is inflated with no parent, only to obtain its share bar view with
        // page as the context.
        View shareBar = LayoutInflater.from(page).inflate(R.layout.superplayer_vod_player_normal, null).findViewById(R.id.player_video_share);
        PlayerShareUtils share = new PlayerShareUtils();
        // An empty share-info bean is enough for the panel to open.
        share.initShareView2(shareBar, new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean());

        share.doShare(server.getBaseUrl() + "/share/news/1", "新年音乐会", "", "", "跨年音乐会");
        StartApp.idle(1);

        // The panel is looked for in page's fragment manager; the only link to page here is the
        // context the bar was inflated with.
        assertNotNull(sharePanel(page));
        TextView wechat = StartApp.word(sharePanel(page).getView(), R.id.tv_share_count, "微信好友");
        // The label has to be both present and on screen, not merely bound off-screen.
        assertTrue(wechat != null && StartApp.onScreen(wechat));
    }

    private static Fragment sharePanel(SettingActivity page) {
        // Returns the first ShareDialogFragment among the host's fragments, or null when none is
        // added.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialogFragment) return fragment;
        }
        return null;
    }

    /** The panel item (a row of the list) that holds this label. */
    private static View item(View label) {
        View view = label;
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
