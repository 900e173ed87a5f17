package com.fenvolix.suppliercn.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Chat peers (id, nick name, avatar) kept on the device, one row per user id.
 */
public class UserDao {

    static final String TABLE = "user_info";
    private static final String COLUMN_USER_ID = "user_id";
    private static final String COLUMN_USER_NAME = "user_name";
    private static final String COLUMN_HEADER = "header";

    static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " ("
            + COLUMN_USER_ID + " TEXT PRIMARY KEY, "
            + COLUMN_USER_NAME + " TEXT, "
            + COLUMN_HEADER + " TEXT)";

    private final SQLiteOpenHelper helper;

    UserDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The stored peer, or null when none is stored under this id (or the id is null).
     */
    public UserInfo getUserInfoById(String userId) {
        if (userId == null) {
            return null;
        }
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{COLUMN_USER_ID, COLUMN_USER_NAME, COLUMN_HEADER},
                COLUMN_USER_ID + " = ?", new String[]{userId}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserInfo info = new UserInfo();
            info.userId = cursor.getString(0);
            info.userName = cursor.getString(1);
            info.header = cursor.getString(2);
            return info;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the peer; a row with the same id is replaced. A peer without id is not stored.
     */
    public void insertInfo(UserInfo info) {
        if (info == null || info.userId == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_USER_ID, info.userId);
        values.put(COLUMN_USER_NAME, info.userName);
        values.put(COLUMN_HEADER, info.header);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Writes the peer's nick name and avatar over the stored row with the same id.
     */
    public void updateInfo(UserInfo info) {
        if (info == null || info.userId == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_USER_NAME, info.userName);
        values.put(COLUMN_HEADER, info.header);
        db.update(TABLE, values, COLUMN_USER_ID + " = ?", new String[]{info.userId});
    }
}
