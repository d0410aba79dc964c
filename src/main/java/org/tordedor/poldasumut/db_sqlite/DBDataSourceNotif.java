/*
 * Keeps notifications in the notification table. createNotif inserts one and reads it back by its
 * new id, getAllNotif returns every row, and deleteNotif removes one row by id. open() must run
 * first, since it sets the database field that all three use. Unlike the other data sources,
 * createNotif leaves the helper open, so several calls can follow one open() until close() is
 * called.
 */
package org.tordedor.poldasumut.db_sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.tordedor.poldasumut.model.Notif;

public class DBDataSourceNotif {
    private SQLiteDatabase database;
    private DBHelper dbHelper;
    private String[] allColumns = {DBHelper.COLUMN_ID, DBHelper.COLUMN_JUDUL,
            DBHelper.COLUMN_TGL, DBHelper.COLUMN_ISINOTIF};

    public DBDataSourceNotif(Context context) {
        dbHelper = new DBHelper(context);
    }

    //Database Open
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }
    //Database Close
    public void close() {
        dbHelper.close();
    }


    // Insert Database Notif
    public Notif createNotif(String judul, String tgl, String isinotif) {

        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_JUDUL, judul);
        values.put(DBHelper.COLUMN_TGL, tgl);
        values.put(DBHelper.COLUMN_ISINOTIF, isinotif);

        long insertId = database.insert(DBHelper.TABLE_NAME, null,
                values);//perintah untuk memasukkan data ke database
        // Reading the row back by the generated id returns it as stored, including the id that
        // insert assigned.
        Cursor cursor = database.query(DBHelper.TABLE_NAME,
                allColumns, DBHelper.COLUMN_ID + " = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        Notif newNote = cursorToNotif(cursor);
        cursor.close();
        return newNote;
    }

    //cursorToNotif merupakan method yang kita panggil untuk mengambil cursor
    private Notif cursorToNotif(Cursor cursor) {
        Notif notif = new Notif();

        // Positions 0 to 3 follow allColumns: id, judul, tgl, isi_notif.
        Log.v("info", "The getLONG " + cursor.getLong(0));
        Log.v("info", "The setLatLng " + cursor.getString(1) + "," + cursor.getString(2));

        notif.setId(cursor.getLong(0));
        notif.setJudul(cursor.getString(1));
        notif.setTanggal(cursor.getString(2));
        notif.setIsiNotif(cursor.getString(3));


        return notif;
    }

    public void deleteNotif(long id) {

        // If no row has this id, the delete removes nothing and raises no error.
        String where_clause = DBHelper.COLUMN_ID + "=" + id;
        database.delete(DBHelper.TABLE_NAME, where_clause, null);

    }


    public ArrayList<Notif> getAllNotif() {
        ArrayList<Notif> list = new ArrayList<Notif>();
        // No ordering is given, so rows come back in whatever order SQLite returns them, unlike
        // DBHelper.getAllNotif, which sorts by id descending.
        Cursor cursor = database.query(DBHelper.TABLE_NAME,
                allColumns, null, null, null, null, null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Notif Notif = cursorToNotif(cursor);
            list.add(Notif);
            cursor.moveToNext();
        }
        cursor.close();//jangan lupa cursor ditutup

        return list;
    }


}
