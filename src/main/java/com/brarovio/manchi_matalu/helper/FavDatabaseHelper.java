/*
 * Stores favourite quotes in one SQLite table, with one row per saved quote holding its id, author
 * name, quote text and author image string. addFavourite writes a Quote's fields into a row,
 * getFavourite reads every row back into Quote objects, and getFavouriteById and
 * removeFavouriteById check for or delete rows by id. The lookup, delete and list methods close
 * the database before returning.
 */
package com.brarovio.manchi_matalu.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarovio.manchi_matalu.model.Quote;

import java.util.ArrayList;

public class FavDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "Quotes.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_FAVOURITE_NAME = "favourite";
    public static final String KEY_ID = "id";
    public static final String KEY_AUTHOR_NAME = "author_name";
    public static final String KEY_QUOTE = "quote";
    public static final String KEY_AUTHOR_IMAGE = "author_image";

    public FavDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no primary key or unique constraint on id, so the same id can be stored in
        // more than one row.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_FAVOURITE_NAME + "("
                +KEY_ID + " INTEGER,"
                +KEY_AUTHOR_NAME + " TEXT,"
                +KEY_QUOTE + " TEXT,"
                +KEY_AUTHOR_IMAGE + " TEXT"+")";

        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop the old table and create it again
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE_NAME);
        // Upgrading discards every saved favourite, because the table is recreated empty.
        onCreate(db);
    }

    public boolean getFavouriteById(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT "+KEY_ID+" FROM "+TABLE_FAVOURITE_NAME +" WHERE id=? ",new String[]{id});
        // moveToFirst returns true when at least one row matched, so any number of matching rows
        // above zero gives true.
        boolean exists = (cursor.moveToFirst());
        cursor.close();
        db.close();
        return exists;
    }
    public void removeFavouriteById(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row with this id, including duplicates.
        db.execSQL("DELETE FROM  "+TABLE_FAVOURITE_NAME+"  WHERE id = ?", new Object[]{id});
        db.close();
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails, and passes
     * nullColumnHack straight through.
     */
    public long addFavourite(Quote quote, String nullColumnHack) {
        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(KEY_ID,quote.getQuoteId());
        contentValues.put(KEY_AUTHOR_NAME,quote.getAuthor());
        contentValues.put(KEY_QUOTE,quote.getQuote());
        contentValues.put(KEY_AUTHOR_IMAGE,quote.getAuthorImage());

        return db.insert(TABLE_FAVOURITE_NAME, nullColumnHack, contentValues);
    }

    public ArrayList<Quote> getFavourite() {
        ArrayList<Quote> quotesModelArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * " + " FROM " + TABLE_FAVOURITE_NAME, null);
        // An empty table leaves moveToFirst false, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Quote quotesModel = new Quote();
                // Columns are looked up by name, so the table's column order does not matter, and
                // getColumnIndexOrThrow throws if a column is missing.
                quotesModel.setQuoteId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                quotesModel.setQuote(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUOTE)));
                quotesModel.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow(KEY_AUTHOR_NAME)));
                quotesModel.setAuthorImage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_AUTHOR_IMAGE)));
                quotesModelArrayList.add(quotesModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return quotesModelArrayList;
    }
}
