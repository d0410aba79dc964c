/*
 * Stores question rows in the question table. insertPertanyaan writes one and returns it read back
 * by its generated id_sql, and the delete methods remove one row or all rows. open() must run
 * first to set the database field. insertPertanyaan closes the helper when done, so open() is
 * needed again before the next call. Fields are filled from cursor positions 0 to 5 in the order
 * of allColumns.
 */
package org.tordedor.poldasumut.db_sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.tordedor.poldasumut.model.Pertanyaan;

public class DBDataSourcePertanyaan {
    private SQLiteDatabase database;
    private DBHelper dbHelper;
    private String[] allColumns = {
            DBHelper.COLUMN_ID_SQL,
            DBHelper.COLUMN_ID_PERTANYAAN,
            DBHelper.COLUMN_PERTANYAAN,
            DBHelper.COLUMN_FOTO,
            DBHelper.COLUMN_STATUS,
            DBHelper.COLUMN_DATE
            };

    public DBDataSourcePertanyaan(Context context) {
        dbHelper = new DBHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public Pertanyaan insertPertanyaan(String id_pertanyaan, String pertanyaan, String foto, String status, String datecreated) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_ID_PERTANYAAN, id_pertanyaan);
        values.put(DBHelper.COLUMN_PERTANYAAN, pertanyaan);
        values.put(DBHelper.COLUMN_FOTO, foto);
        values.put(DBHelper.COLUMN_STATUS, status);
        values.put(DBHelper.COLUMN_DATE, datecreated);

        // Every column is not null, so a null argument makes insert return -1. The query then
        // finds no row, and the first read in cursorToPertanyaan throws.
        long insertId = database.insert(DBHelper.TABLE_PERTANYAAN, null,
                values);//perintah untuk memasukkan data ke database
        Cursor cursor = database.query(DBHelper.TABLE_PERTANYAAN,
                allColumns, DBHelper.COLUMN_ID_SQL + " = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        Pertanyaan newPertanyaan = cursorToPertanyaan(cursor);
        cursor.close();
        close();
        return newPertanyaan;
    }

    /**
     * Position 0 is the autoincrement id_sql and position 1 the question's own id_pertanyaan. The
     * other four are copied as text in the order of allColumns.
     */
    private Pertanyaan cursorToPertanyaan(Cursor cursor) {
        Pertanyaan Pertanyaan = new Pertanyaan();

        Log.v("info", "The getLONG " + cursor.getLong(0));
        Log.v("info", "The setLatLng " + cursor.getString(1) + "," + cursor.getString(2));

        Pertanyaan.setIdsql(cursor.getLong(0));
        Pertanyaan.setId_pertanyaan(cursor.getString(1));
        Pertanyaan.setPertanyaan(cursor.getString(2));
        Pertanyaan.setFoto(cursor.getString(3));
        Pertanyaan.setStatus(cursor.getString(4));
        Pertanyaan.setDatecreated(cursor.getString(5));
        return Pertanyaan;
    }

    public void deletePertanyaan(long id) {
        // Matches on the local primary key id_sql, not on id_pertanyaan, so at most one row is
        // removed.
        String where_clause = DBHelper.COLUMN_ID_SQL + "=" + id;
        database.delete(DBHelper.TABLE_PERTANYAAN, where_clause, null);
    }

    public int deleteAll() {
        database.delete(DBHelper.TABLE_PERTANYAAN, null, null);
        return 0;
    }
}
