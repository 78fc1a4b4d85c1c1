/*
 * Tests PermissionSettingActivity and the privacy choices it opens, against a server started and
 * stopped around each test, and clears the stored user afterwards. The choice screen is not
 * launched by Robolectric on its own. openChoices taps the settings row, polls for the Intent that
 * the tap started and builds UserCenterPermissionSettingActivity from it. That lets one settings
 * instance open the choices twice, so a choice can be made and then read back. The location test
 * grants only fine location before the settings screen is built.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Who sees my homepage: the permission settings' 个人主页 row opens the privacy choices; the one chosen is
 * kept by the server and marked when the choices are opened again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class UserCenterPermissionSettingActivityTest {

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
    public void chosenPrivacyIsMarkedWhenOpenedAgain() throws Exception {
        SignIn.as("13800000253");
        // Built once and reused for both openings, so the second opening reads the choice back
        // rather than from a new settings screen.
        PermissionSettingActivity settings = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        StartApp.idle(1);
        UserCenterPermissionSettingActivity choices = openChoices(settings);
        RecyclerView list = choices.findViewById(R.id.recycler_view);
        // Child 1 is the second row; checking its label first pins which option the tap below
        // chooses.
        assertEquals("最近半年", ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText().toString());
        StartApp.tap(list.getChildAt(1));
        // Two idle rounds give the choice time to reach the server before the choices are opened
        // again.
        StartApp.idle(2);

        UserCenterPermissionSettingActivity again = openChoices(settings);
        RecyclerView shown = again.findViewById(R.id.recycler_view);
        assertTrue(StartApp.onScreen(shown.getChildAt(1).findViewById(R.id.selectedTag))); // the chosen one marked
        // Row 2 is checked too, so a screen that marked every row would fail.
        assertNotEquals(View.VISIBLE, shown.getChildAt(2).findViewById(R.id.selectedTag).getVisibility());
    }

    /** The permission settings' location row reads 已允许 when only precise location was granted. */
    @Test
    public void preciseLocationAloneShowsLocationAllowed() throws Exception {
        // Granted before setup so the screen sees it while it is created; coarse location stays
        // ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionSettingActivity settings = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        StartApp.idle(1);
        TextView location = settings.findViewById(R.id.activity_permission_setting_location_statusId);
        assertEquals("已允许", location.getText().toString());
    }

    private static UserCenterPermissionSettingActivity openChoices(PermissionSettingActivity settings) throws InterruptedException {
        StartApp.tap(settings.findViewById(R.id.usercenter_privacy_item));
        Intent opened = null;
        // Waits up to 50 idle rounds; getNextStartedActivity consumes the intent it returns, so
        // each call picks up only the start its own tap caused.
        for (int i = 0; i < 50 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(settings).getNextStartedActivity();
        }
        assertNotNull("the privacy choices did not open", opened);
        // A new instance is built from the captured Intent, so whatever extras the settings screen
        // put in it reach the choices.
        UserCenterPermissionSettingActivity choices = Robolectric.buildActivity(UserCenterPermissionSettingActivity.class, opened).setup().get();
        StartApp.idle(2);
        return choices;
    }
}
