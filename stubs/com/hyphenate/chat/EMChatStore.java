// Stand-in part of the Hyphenate chat SDK: the on-device message database behind EMChatManager.
package com.hyphenate.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One table of messages; each row belongs to the chat user ("owner") that sent or received it, so
 * several accounts on one device keep separate conversations.
 */
class EMChatStore extends SQLiteOpenHelper {

    private static final String DB_NAME = "hyphenate_chat.db";
    private static final String TABLE = "message";

    EMChatStore(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (msg_id TEXT PRIMARY KEY, owner TEXT NOT NULL,"
                + " conversation_id TEXT NOT NULL, from_user TEXT, to_user TEXT, direct TEXT, type TEXT,"
                + " msg_time INTEGER, body TEXT, attrs TEXT, unread INTEGER)");
    }

    /**
     * Empty because the constructor always passes version 1, so no upgrade runs and the schema is
     * never migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    synchronized void insert(String owner, EMMessage message) {
        ContentValues values = new ContentValues();
        values.put("msg_id", message.getMsgId());
        values.put("owner", owner);
        values.put("conversation_id", message.conversationId());
        values.put("from_user", message.getFrom());
        values.put("to_user", message.getTo());
        values.put("direct", message.direct().name());
        values.put("type", message.getType().name());
        values.put("msg_time", message.getMsgTime());
        values.put("body", message.bodyJson());
        values.put("attrs", message.attributesJson());
        values.put("unread", message.isUnread() ? 1 : 0);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** All messages of the owner, oldest first. */
    synchronized List<EMMessage> loadAll(String owner) {
        List<EMMessage> messages = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"msg_id", "from_user", "to_user", "direct", "type", "msg_time", "body", "attrs", "unread"},
                "owner = ?", new String[]{owner}, null, null, "msg_time, rowid");
        try {
            while (cursor.moveToNext()) {
                messages.add(EMMessage.restore(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        EMMessage.Direct.valueOf(cursor.getString(3)), EMMessage.Type.valueOf(cursor.getString(4)),
                        cursor.getLong(5), cursor.getString(6), cursor.getString(7), cursor.getInt(8) != 0));
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    synchronized void markRead(String owner, String conversationId) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        getWritableDatabase().update(TABLE, values, "owner = ? AND conversation_id = ?", new String[]{owner, conversationId});
    }

    synchronized void deleteConversation(String owner, String conversationId) {
        getWritableDatabase().delete(TABLE, "owner = ? AND conversation_id = ?", new String[]{owner, conversationId});
    }
}
