/*
 * SQLite helper for two tables: NEWSMEMBERS, keyed by AUTO_ID with FEED_ID and LAST_UP, and
 * FAVOURITES, keyed by MEMBER_ID. Each read opens the readable database and closes its cursor
 * through try-with-resources. Writes to NEWSMEMBERS are split: INSERT_NEWSMEMBERS adds a row and
 * Update_NEWSDATEMEMEBERID changes LAST_UP of an existing one, so a caller picks between them, for
 * instance with isNewsMemberExist.
 */
package com.fennolor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennolor.Pojos.UpdateNewsPojo;

import java.util.ArrayList;

/**
 * The device's own store: the newest news item seen per member (AUTO_ID, FEED_ID, LAST_UP), and
 * the favourite members.
 */
public class OmatiDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "omati.db";
    /**
     * Raising this runs onUpgrade, which drops both tables and all their rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NEWSMEMBERS = "NEWSMEMBERS";
    private static final String TABLE_FAVOURITES = "FAVOURITES";
    private static final String AUTO_ID = "AUTO_ID";
    private static final String FEED_ID = "FEED_ID";
    private static final String LAST_UP = "LAST_UP";
    private static final String MEMBER_ID = "MEMBER_ID";

    public OmatiDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, so ids and LAST_UP are stored and compared as strings.
        db.execSQL("CREATE TABLE " + TABLE_NEWSMEMBERS + " (" + AUTO_ID + " TEXT PRIMARY KEY, " + FEED_ID + " TEXT, " + LAST_UP + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " (" + MEMBER_ID + " TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data; both tables are rebuilt empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWSMEMBERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITES);
        onCreate(db);
    }

    /**
     * The LAST_UP stored for this member, or null when the member has no row.
     */
    public String GetLastUpMemberID(String autoid) {
        // The id is bound as a selection argument, not joined into the SQL text.
        try (Cursor cursor = getReadableDatabase().query(TABLE_NEWSMEMBERS, new String[]{LAST_UP}, AUTO_ID + "=?", new String[]{autoid}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void Update_NEWSDATEMEMEBERID(String autoid, String lastup) {
        ContentValues values = new ContentValues();
        values.put(LAST_UP, lastup);
        // When no row has this autoid nothing changes and no error is raised; the returned row
        // count is not used.
        getWritableDatabase().update(TABLE_NEWSMEMBERS, values, AUTO_ID + "=?", new String[]{autoid});
    }

    public void INSERT_NEWSMEMBERS(String autoid, String feedid, String lastup) {
        ContentValues values = new ContentValues();
        values.put(AUTO_ID, autoid);
        values.put(FEED_ID, feedid);
        values.put(LAST_UP, lastup);
        // SQLiteDatabase.insert returns -1 instead of throwing when AUTO_ID already exists, so a
        // duplicate leaves the stored row as it was.
        getWritableDatabase().insert(TABLE_NEWSMEMBERS, null, values);
    }

    public boolean isNewsMemberExist(String memberid) {
        return exists(TABLE_NEWSMEMBERS, AUTO_ID, memberid);
    }

    public ArrayList<UpdateNewsPojo> GetAllMembersNewsUpdate() {
        ArrayList<UpdateNewsPojo> list = new ArrayList<>();
        // No order is given, so rows come in SQLite's own order; an empty table gives an empty
        // list, never null.
        try (Cursor cursor = getReadableDatabase().query(TABLE_NEWSMEMBERS, new String[]{AUTO_ID, FEED_ID, LAST_UP}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                UpdateNewsPojo pojo = new UpdateNewsPojo();
                pojo.setAutoid(cursor.getString(0));
                pojo.setFeedid(cursor.getString(1));
                pojo.setLastup(cursor.getString(2));
                list.add(pojo);
            }
        }
        return list;
    }

    public boolean isMemberExistInFav(String memberid) {
        return exists(TABLE_FAVOURITES, MEMBER_ID, memberid);
    }

    private boolean exists(String table, String column, String value) {
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{column}, column + "=?", new String[]{value}, null, null, null)) {
            // True as soon as one row matches; the column read is never used.
            return cursor.moveToFirst();
        }
    }
}
