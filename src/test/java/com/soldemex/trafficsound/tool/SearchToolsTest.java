/*
 * Checks SearchTools' per-type history through its static calls. Each type's list is cleared,
 * filled, read back and cleared again, and the lists are checked to stay apart.
 */
package com.soldemex.trafficsound.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search history of the older version's SearchActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchToolsTest {

    @Test
    public void newestFirstWithoutRepeatsCappedAtEightPerType() {
        // Both types are cleared first, so entries stored earlier cannot upset the expected order.
        SearchTools.removeAllRecord(1);
        SearchTools.removeAllRecord(2);
        assertTrue(SearchTools.getSearchHistory(1).isEmpty());

        for (int i = 1; i <= 9; i++) {
            SearchTools.saveSearchHistory(1, "q" + i);
        }
        // Saving q5 again moves it to the front instead of adding a copy.
        SearchTools.saveSearchHistory(1, "q5");
        // An empty query is not stored.
        SearchTools.saveSearchHistory(1, "");
        // q9..q2 remain newest first, then q5 moves up. q1, the oldest, falls past the cap of
        // eight.
        List<String> expected = Arrays.asList("q5", "q9", "q8", "q7", "q6", "q4", "q3", "q2");
        assertEquals(expected, SearchTools.getSearchHistory(1));

        // Type 2 has its own list, and saving to it leaves type 1 as it was.
        SearchTools.saveSearchHistory(2, "road");
        assertEquals(Arrays.asList("road"), SearchTools.getSearchHistory(2));
        assertEquals(expected, SearchTools.getSearchHistory(1));

        // Clearing type 1 leaves type 2's entry in place.
        SearchTools.removeAllRecord(1);
        assertTrue(SearchTools.getSearchHistory(1).isEmpty());
        assertEquals(Arrays.asList("road"), SearchTools.getSearchHistory(2));
    }
}
