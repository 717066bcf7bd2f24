/*
 * Keeps search words in one SQLite table. Its UNIQUE name column holds each word once, and its
 * autoincrement _id grows with each insert. queryAllHistory sorts by _id descending. insertHistory
 * deletes any earlier row of the word before inserting, so a repeated search gets a new, higher
 * _id and moves to the front.
 */
package com.rentarix.jingnong.homepage.home_searchview.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The words searched on this device, newest first, each stored once.
 */
public class SearchHistoryDB extends SQLiteOpenHelper {

    private static final String TABLE = "history";

    public SearchHistoryDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because name is UNIQUE, a plain second insert of the same word would fail; insertHistory
        // avoids this by deleting first.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<String> queryAllHistory() {
        ArrayList<String> historys = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            historys.add(cursor.getString(0));
        }
        cursor.close();
        return historys;
    }

    /** Stores the word as the newest entry; an entry of the same word goes. */
    public void insertHistory(String name) {
        // For example, with the history [b, a], searching a again deletes a's row and inserts it
        // with a new _id, giving [a, b].
        deleteHistory(name);
        ContentValues values = new ContentValues();
        values.put("name", name);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteHistory(String name) {
        getWritableDatabase().delete(TABLE, "name = ?", new String[]{name});
    }

    public void deleteAllHistory() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
