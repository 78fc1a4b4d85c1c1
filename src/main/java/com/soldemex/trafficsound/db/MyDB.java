/*
 * Opens the app's single SQLite database file through one shared helper. The music table is
 * created the first time the file is made, and getDB hands out a writable connection.
 */
package com.soldemex.trafficsound.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database, with the music progress table.
 */
public class MyDB extends SQLiteOpenHelper {

    private static final String NAME = "trafficsound.db";
    private static final int VERSION = 1;
    private static MyDB instance;

    private MyDB(Context context) {
        // Uses the application context, so the helper, which lives as long as the process, does
        // not keep an activity alive.
        super(context.getApplicationContext(), NAME, null, VERSION);
    }

    /**
     * Is synchronized, so two threads cannot each create a helper on first use.
     */
    public static synchronized MyDB getInstance(Context context) {
        if (instance == null) {
            instance = new MyDB(context);
        }
        return instance;
    }

    /**
     * May create or open the file on first call, which runs onCreate if the database does not
     * exist yet.
     */
    public SQLiteDatabase getDB() {
        return getWritableDatabase();
    }

    /**
     * Runs only when the database file is first created at VERSION 1, and builds the music table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(MusicTable.SQL_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
