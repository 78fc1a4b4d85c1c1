/*
 * Stores and reads a playback record for each series in the music table, using the database that
 * MyDB supplies. add inserts a row. update rewrites the child id and process on every row with a
 * given series id. get reads the first matching row back into a MusicBean. AudioPlayer.pausePlayer
 * calls get first, then calls add only when get returns null and update otherwise.
 */
package com.soldemex.trafficsound.db;

import static com.soldemex.trafficsound.db.MusicTable.CHILD_ID;
import static com.soldemex.trafficsound.db.MusicTable.INDEX_CHILD;
import static com.soldemex.trafficsound.db.MusicTable.INDEX_ID;
import static com.soldemex.trafficsound.db.MusicTable.INDEX_PROCESS;
import static com.soldemex.trafficsound.db.MusicTable.PROCESS;
import static com.soldemex.trafficsound.db.MusicTable.SERIES_ID;
import static com.soldemex.trafficsound.db.MusicTable.TABLE_NAME;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class MusicDao {
    private final SQLiteDatabase mDb;

    /**
     * MyDB.getInstance supplies the helper, so every MusicDao built from any context works on that
     * helper's database.
     */
    public MusicDao(Context context) {
        MyDB databaseHelper = MyDB.getInstance(context);
        mDb = databaseHelper.getDB();
    }

    public void add(MusicBean musicBean) {
        ContentValues cv = new ContentValues();
        cv.put(SERIES_ID, musicBean.getSeries_id());
        cv.put(CHILD_ID, musicBean.getChild_id());
        cv.put(PROCESS, musicBean.getProcess());

        // The table has no unique key on series_id, so a second add for the same series inserts
        // another row rather than replacing the first.
        mDb.insert(TABLE_NAME, null, cv);
    }

    public void update(MusicBean musicBean) {
        if(musicBean == null){
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(PROCESS, musicBean.getProcess());
        cv.put(CHILD_ID, musicBean.getChild_id());

        // Rows match on series_id, not on the id primary key, and the series id goes in as a bound
        // argument; a null bean is ignored before this point.
        mDb.update(TABLE_NAME, cv, SERIES_ID + " = ?",
                new String[]{String.valueOf(musicBean.getSeries_id())});
    }

    /**
     * Returns the first row whose series_id equals voiceId. Returns null when no row matches or
     * the query throws SQLiteException. The bean holds id, series id, child id and process.
     */
    public MusicBean get(int voiceId) {
        MusicBean musicBean = null;
        // voiceId is an int, so it can be joined into the selection text directly instead of
        // passing it as an argument.
        String selection = SERIES_ID + " = " + voiceId;
        // A null column list returns every column in the order of SQL_TABLE_CREATE, which is the
        // order the INDEX constants from MusicTable depend on.
        try (Cursor cursor = mDb.query(TABLE_NAME, null, selection, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(INDEX_ID);
                int child_id = cursor.getInt(INDEX_CHILD);
                int process = cursor.getInt(INDEX_PROCESS);

                musicBean = new MusicBean();
                musicBean.setId(id);
                // The series id comes from the argument rather than the cursor, because the row
                // was selected on that value.
                musicBean.setSeries_id(voiceId);
                musicBean.setChild_id(child_id);
                musicBean.setProcess(process);
            }
        } catch (SQLiteException e) {
            // 查询失败时返回 null
        }
        return musicBean;
    }

}
