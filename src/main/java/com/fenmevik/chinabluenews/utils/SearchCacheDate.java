/*
 * Stores search history in one SQLite table, with a row per content and type plus the time it was
 * last searched. updateCacheData deletes any earlier row with the same content and type before
 * inserting, so each pair appears once and its time is refreshed. getCacheData reads one type
 * ordered by that time. Every public method is synchronized on the helper instance and swallows
 * database errors, returning an empty list or doing nothing.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The search history of the search pages, kept in a small database: one row per searched text
 * and kind (1 news search, 2 snapshot search), newest first.
 */
public class SearchCacheDate extends SQLiteOpenHelper {

    private static final String DB_NAME = "search_cache.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "search_history";
    private static final String COL_CONTENT = "content";
    private static final String COL_TYPE = "type";
    private static final String COL_TIME = "time";

    public SearchCacheDate(Context context) {
        // Using the application context keeps the helper from holding on to an activity.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_CONTENT + " TEXT NOT NULL, " + COL_TYPE + " INTEGER NOT NULL, " + COL_TIME + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it, so the stored history is lost on
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The searched texts of that kind, newest first.
     */
    public synchronized ArrayList<String> getCacheData(int type) {
        ArrayList<String> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_CONTENT},
                COL_TYPE + "=?", new String[]{String.valueOf(type)}, null, null, COL_TIME + " DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * Puts content at the top of the history of that kind (once).
     */
    public synchronized void updateCacheData(String content, int type) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Deleting the old row first keeps one row per content and type: searching "rain"
            // again moves it to the top instead of listing it twice.
            db.delete(TABLE, COL_CONTENT + "=? AND " + COL_TYPE + "=?", new String[]{content, String.valueOf(type)});
            ContentValues values = new ContentValues();
            values.put(COL_CONTENT, content);
            values.put(COL_TYPE, type);
            values.put(COL_TIME, System.currentTimeMillis());
            db.insert(TABLE, null, values);
        } catch (Exception ignored) {
        }
    }

    public synchronized void deleteCacheData(String content, int type) {
        try {
            // A null content becomes "", which matches no row because updateCacheData never stores
            // empty text.
            getWritableDatabase().delete(TABLE, COL_CONTENT + "=? AND " + COL_TYPE + "=?", new String[]{content == null ? "" : content, String.valueOf(type)});
        } catch (Exception ignored) {
        }
    }

    /**
     * Forgets the whole history.
     */
    public synchronized void clean() {
        try {
            getWritableDatabase().delete(TABLE, null, null);
        } catch (Exception ignored) {
        }
    }
}
