/*
 * Writes score rows to the score table and returns the stored row as a Nilai, or null when it
 * cannot be read back. open() must run before insertNilai or deleteAll. insertNilai closes the
 * helper at its end, so each further call needs another open(). cursorToNilai maps cursor
 * positions 0 to 6 in the order of allColumns.
 */
package org.tordedor.poldasumut.db_sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.tordedor.poldasumut.model.Nilai;

public class DBDataSourceNilai {
    private SQLiteDatabase database;
    private DBHelper dbHelper;
    private String[] allColumns = { DBHelper.COLUMN_ID_SQL_NILAI,
            DBHelper.COLUMN_ID_PERTANYAAN_NILAI,
            DBHelper.COLUMN_ID_JAWABAN_NILAI,
            DBHelper.COLUMN_NILAI_NILAI,
            DBHelper.COLUMN_ID_JADWAL_NILAI,
            DBHelper.COLUMN_USERNAME_NILAI,
            DBHelper.COLUMN_STATUS_NILAI
    };

    public DBDataSourceNilai(Context context) {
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

    public Nilai insertNilai(String id_pertanyaan, String id_jawaban, String nilai, String id_jadwal, String username, String status) {
        ContentValues values = new ContentValues();
        // These keys come from the question and answer column constants, but they hold the same
        // names as the score table's columns (id_pertanyaan, id_jawaban, nilai), so the values
        // land in the right fields.
        values.put(DBHelper.COLUMN_ID_PERTANYAAN, id_pertanyaan);
        values.put(DBHelper.COLUMN_ID_JAWABAN, id_jawaban);
        values.put(DBHelper.COLUMN_NILAI, nilai);
        values.put(DBHelper.COLUMN_ID_JADWAL_NILAI, id_jadwal);
        values.put(DBHelper.COLUMN_USERNAME_NILAI, username);
        values.put(DBHelper.COLUMN_STATUS_NILAI, status);

        // All six values go into not null columns, so a null argument makes insert return -1; the
        // query then finds no row and cursorToNilai returns null.
        long insertId = database.insert(DBHelper.TABLE_NILAI, null,
                values);//perintah untuk memasukkan data ke database
        Cursor cursor = database.query(DBHelper.TABLE_NILAI,
                allColumns, DBHelper.COLUMN_ID_SQL_NILAI + " = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        Nilai newNilai = cursorToNilai(cursor);
        cursor.close();
        close();
        return newNilai;
    }

    //cursorToNilai merupakan method yang kita panggil untuk mengambil cursor
    private Nilai cursorToNilai(Cursor cursor) {
        Nilai nilai = null;
        // If the insert failed, the cursor is empty and the first read throws. The catch then
        // returns null, not a Nilai with none of its fields set.
        try {
            nilai = new Nilai();
            // These logs read columns 0 to 2 before any field is set, so on an empty cursor the
            // exception is raised here, still inside the try.
            Log.v("info", "The getLONG " + cursor.getLong(0));
            Log.v("info", "The setLatLng " + cursor.getString(1) + "," + cursor.getString(2));

            nilai.setIdsql(cursor.getLong(0));
            nilai.setId_pertanyaan(cursor.getString(1));
            nilai.setId_jawaban(cursor.getString(2));
            nilai.setNilai(cursor.getString(3));
            nilai.setId_jadwal(cursor.getString(4));
            nilai.setUsername(cursor.getString(5));
            nilai.setStatus(cursor.getString(6));

        } catch (Exception ex) {
            Log.v("cursorToNilaie", ex.getMessage());
            nilai = null;
        }
        return nilai;
    }

    public int deleteAll() {
        database.delete(DBHelper.TABLE_NILAI, null, null);
        return 0;
    }
}
