/*
 * Names the music table, its columns and its create statement; the INDEX constants are cursor
 * positions that follow the column order of that statement.
 */
package com.soldemex.trafficsound.db;

public interface MusicTable {
    String TABLE_NAME = "music";
    String ID = "id";
    String SERIES_ID = "series_id";
    String CHILD_ID = "child_id";
    String PROCESS = "process";

    String SQL_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
            ID + " INTEGER PRIMARY KEY autoincrement," +
            SERIES_ID + " INTEGER," +
            CHILD_ID + " INTEGER," +
            PROCESS + " INTEGER" +
            ");";

    /**
     * Position 1, series_id, has no constant here; MusicDao.get takes the series id from its
     * argument instead.
     */
    int INDEX_ID = 0;
    int INDEX_CHILD = 2;
    int INDEX_PROCESS = 3;
}
