/*
 * Keeps list items in two SQLite tables with the same shape: a general list table and a favourites
 * table. The add methods insert title, images and link, and SQLite assigns the integer id. The
 * getAll methods read every row back into ListModel objects by column position. The check methods
 * report whether a title is absent, and deleteFavourite removes favourites by title. The add and
 * delete methods close the connection after their write, so each later call reopens it through
 * getWritableDatabase.
 */
package com.app.horoscope.free.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.horoscope.free.Model.ListModel;

import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "LISTDATAManagerddddddbd";
    // Recent and favourite table names
    private static final String TABLE_LISTDATA = "LISTDATA";
    private static final String TABLE_FAVOURITE = "FAVOURITE";



    // Table columns names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_IMAGES = "images";
    private static final String KEY_LINK = "link";


    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The column order id, title, images, link matters, because the getAll methods read
        // columns by index 0 to 3.
        String CREATE_LISTDATA_TABLE = "CREATE TABLE " + TABLE_LISTDATA + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT,"
                + KEY_IMAGES + " TEXT," + KEY_LINK+ " TEXT"+")";

        String CREATE_FAVOURITE_TABLE = "CREATE TABLE " + TABLE_FAVOURITE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT,"
                + KEY_IMAGES + " TEXT," + KEY_LINK+ " TEXT"+")";

        db.execSQL(CREATE_LISTDATA_TABLE);

        db.execSQL(CREATE_FAVOURITE_TABLE);


    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Upgrading keeps no data: both tables are dropped and then recreated empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LISTDATA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE);

        onCreate(db);
    }

    /**
     * Inserts even if the title is already a favourite; CustomDialogClass calls checkRecodeFavorit
     * first to avoid duplicates.
     */
    public void addFAVOURITE(ListModel contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Add data
        values.put(KEY_TITLE, contact.getTitle());
        // The images value goes into a TEXT column and is read back with getInt at index 2 in the
        // getAll methods.
        values.put(KEY_IMAGES, contact.getImages());
        values.put(KEY_LINK, contact.getLink());



        // Inserting Row
        db.insert(TABLE_FAVOURITE, null, values);

        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }


    public ArrayList<ListModel> getAllFavourit() {
        ArrayList<ListModel> contactList = new ArrayList<ListModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_FAVOURITE;

        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns the columns in table-definition order, which the index-based getters
        // below rely on.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // moveToFirst is false for an empty table, so an empty list is returned.
            do {
                ListModel contact = new ListModel();

                // The INTEGER id is read back as a string.
                contact.setId(cursor.getString(0));
                contact.setTitle(cursor.getString(1));
                contact.setImages(cursor.getInt(2));
                contact.setLink(cursor.getString(3));

                contactList.add(contact);

            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here; the database stays open, unlike in the add and delete
        // methods.
        cursor.close();

        // return contact list
        return contactList;
    }

    public void addContact(ListModel contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_TITLE, contact.getTitle());
        values.put(KEY_IMAGES, contact.getImages());
        values.put(KEY_LINK, contact.getLink());



        // Inserting Row
        db.insert(TABLE_LISTDATA, null, values);

        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }



    public ArrayList<ListModel> getAllContacts() {
        ArrayList<ListModel> contactList = new ArrayList<ListModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_LISTDATA;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ListModel contact = new ListModel();

                contact.setId(cursor.getString(0));
                contact.setTitle(cursor.getString(1));
                contact.setImages(cursor.getInt(2));
                contact.setLink(cursor.getString(3));

                contactList.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // return contact list
        return contactList;
    }

    // true when no row with this title exists yet
    public boolean checkRecode(String title) {

        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_LISTDATA + " where  " + KEY_TITLE + "=?";

        // The title is bound to the ? placeholder and matched exactly; a null title becomes the
        // text "null" through String.valueOf.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(title)});
        int count = cursor.getCount();
        cursor.close();

        // The meaning is inverted: true means no matching row exists yet, and false means at least
        // one does.
        if (count > 0) {
            return false;
        } else {
            return true;
        }
    }

    // true when no favourite with this title exists yet
    public boolean checkRecodeFavorit(String title) {

        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_FAVOURITE + " where  " + KEY_TITLE + "=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(title)});
        int count = cursor.getCount();
        cursor.close();

        if (count > 0) {
            return false;
        } else {
            return true;
        }
    }

        public void deleteFavourite (ListModel contact){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every favourite row whose title matches, so duplicate titles all go at once.
        db.delete(TABLE_FAVOURITE, KEY_TITLE + " = ?", new String[]{String.valueOf(contact.getTitle())});
        db.close();
    }
}
