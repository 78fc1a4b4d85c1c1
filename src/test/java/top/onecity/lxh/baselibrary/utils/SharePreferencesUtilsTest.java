/*
 * Robolectric tests of SharePreferencesUtils running on a real application context. Before each
 * test, the cached preferences handle is cleared and KVUtils is initialised again, so every test
 * starts from fresh stores. The tests then check three things: a legacy value being moved over, a
 * first boolean default that sticks, and the favourites-sync flag being kept per user.
 */
package top.onecity.lxh.baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's settings store: values of the old "ProConfig" file move into KVUtils on first read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharePreferencesUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshStores() throws Exception {
        // The field is static, because it is set with a null instance. Without nulling it, one
        // test's preferences handle would carry into the next. setAccessible lets the reset reach
        // the field whatever its declared access.
        Field cached = SharePreferencesUtils.class.getDeclaredField("mSharePreferences");
        cached.setAccessible(true);
        cached.set(null, null);
        KVUtils.init(context);
    }

    @Test
    public void oldValuesMoveOverAndFirstDefaultSticks() {
        // commit() writes synchronously, so the legacy value is already stored before the first
        // getString reads and moves it.
        context.getSharedPreferences("ProConfig", Context.MODE_PRIVATE).edit().putString("spu_token", "t-1").commit();
        assertEquals("t-1", SharePreferencesUtils.getString(context, "spu_token", ""));
        assertTrue(KVUtils.get().contains("spu_token"));
        SharePreferencesUtils.setString(context, "spu_token", "t-2");
        assertEquals("t-2", SharePreferencesUtils.getString(context, "spu_token", ""));

        assertTrue(SharePreferencesUtils.getBoolean(context, "spu_first_audio", true));
        // This second read passes false but still expects true. The default given on the first
        // read is expected to have been stored, not applied again.
        assertTrue(SharePreferencesUtils.getBoolean(context, "spu_first_audio", false));
        SharePreferencesUtils.setBoolean(context, "spu_first_audio", false);
        assertFalse(SharePreferencesUtils.getBoolean(context, "spu_first_audio", true));
    }

    /** Favourites sync prompt (MeFragment): asked once per user id. */
    @Test
    public void favouriteSyncIsPerUser() {
        SharePreferencesUtils.saveUserFavSyncStatus(context, "42");
        assertTrue(SharePreferencesUtils.isShowUserFavSyncDialog(context, "42"));
        assertFalse(SharePreferencesUtils.isShowUserFavSyncDialog(context, "7"));
        // After an empty id is saved, user 42 is expected to see no prompt either, so the flag
        // follows only the most recently saved id.
        SharePreferencesUtils.saveUserFavSyncStatus(context, "");
        assertFalse(SharePreferencesUtils.isShowUserFavSyncDialog(context, "42"));
    }
}
