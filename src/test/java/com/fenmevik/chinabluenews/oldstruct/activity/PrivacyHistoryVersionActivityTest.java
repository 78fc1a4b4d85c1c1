/*
 * Starts the test server, builds the privacy-history activity and waits until its list has loaded.
 * It then checks that exactly one version row appears, with its title and a publish time that
 * carries the version suffix. The server is stopped in a finally block, so a failed assertion does
 * not leave it running for later tests.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The privacy policy's past versions (Settings, About us): one row per version of the release column, dated "yyyy-MM-dd版本". */
@RunWith(RobolectricTestRunner.class)
public class PrivacyHistoryVersionActivityTest {

    @Test
    public void listsTheVersionsOfTheColumn() throws Exception {
        StandInServer server = StandInServer.startForRun();
        try {
            PrivacyHistoryVersionActivity activity = Robolectric.buildActivity(PrivacyHistoryVersionActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.activity_privacy_history_version_recyclerview);
            // The list fills in after the server answers. The loop idles up to 30 rounds until an
            // adapter with at least one item exists; if none arrives, the next assertion fails
            // instead of waiting forever.
            for (int i = 0; i < 30 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) StartApp.idle(1);
            assertEquals(1, list.getAdapter().getItemCount());
            View row = list.getChildAt(0);
            assertEquals("隐私政策", ((TextView) row.findViewById(R.id.item_privacy_history_version_title)).getText().toString());
            assertEquals("2024-06-01版本", ((TextView) row.findViewById(R.id.item_privacy_history_version_publish_time)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
