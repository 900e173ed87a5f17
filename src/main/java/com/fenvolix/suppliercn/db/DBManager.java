package com.fenvolix.suppliercn.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenvolix.suppliercn.App;

/**
 * The app's local database. Opened on first use with the application context (again for a new one).
 */
public class DBManager {

    private static final String DB_NAME = "supplier.db";
    private static final int DB_VERSION = 1;

    private static DBManager instance;

    private final Context context;
    private final UserDao userDao;

    private DBManager(Context context) {
        this.context = context;
        userDao = new UserDao(new DBHelper(context.getApplicationContext()));
    }

    public static synchronized DBManager getInstance() {
        if (instance == null || instance.context != App.getAppInstance()) {
            instance = new DBManager(App.getAppInstance());
        }
        return instance;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(UserDao.CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
