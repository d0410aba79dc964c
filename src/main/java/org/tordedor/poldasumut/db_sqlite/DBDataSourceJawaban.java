/*
 * Stores answer rows in the answer table and returns each inserted row, read back from the
 * database, as a Jawaban. A caller must call open() before any insert or delete, because the
 * database field is only set there. insertJawaban closes the helper when it finishes, so open() is
 * needed again before the next call. cursorToJawaban reads column positions in the order of
 * allColumns.
 */
package org.tordedor.poldasumut.db_sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.tordedor.poldasumut.model.Jawaban;

public class DBDataSourceJawaban {
    private SQLiteDatabase database;
    private DBHelper dbHelper;
    /**
     * The order here fixes positions 0 to 4 that cursorToJawaban reads, so reordering this array
     * without changing those reads shifts every field.
     */
    private String[] allColumns = {
            DBHelper.COLUMN_ID_SQL_JAWABAN,
            DBHelper.COLUMN_ID_PERTANYAAN_JAWABAN,
            DBHelper.COLUMN_ID_JAWABAN,
            DBHelper.COLUMN_JAWABAN,
            DBHelper.COLUMN_NILAI
    };

    public DBDataSourceJawaban(Context context) {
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

    public Jawaban insertJawaban(String id_pertanyaan, String id_jawaban, String jawaban, String nilai) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_ID_PERTANYAAN, id_pertanyaan);
        values.put(DBHelper.COLUMN_ID_JAWABAN, id_jawaban);
        values.put(DBHelper.COLUMN_JAWABAN, jawaban);
        values.put(DBHelper.COLUMN_NILAI, nilai);

        // insert returns the new id_sql, or -1 if it fails. With -1 the query below matches no
        // row, and the first read from the empty cursor throws.
        long insertId = database.insert(DBHelper.TABLE_JAWABAN, null,
                values);//perintah untuk memasukkan data ke database
        Cursor cursor = database.query(DBHelper.TABLE_JAWABAN,
                allColumns, DBHelper.COLUMN_ID_SQL_JAWABAN + " = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        Jawaban newJawaban = cursorToJawaban(cursor);
        cursor.close();
        // The helper is closed after every insert, so the database field cannot be used again
        // until open() runs.
        close();
        return newJawaban;
    }

    //cursorToJawaban merupakan method yang kita panggil untuk mengambil cursor
    private Jawaban cursorToJawaban(Cursor cursor) {
        Jawaban jawaban = new Jawaban();

        jawaban.setIdsql(cursor.getLong(0));
        jawaban.setId_pertanyaan(cursor.getString(1));
        jawaban.setId_jawaban(cursor.getString(2));
        jawaban.setJawaban(cursor.getString(3));
        jawaban.setNilai(cursor.getString(4));

        return jawaban;
    }

    public int deleteJawaban(String idPertanyaan) {
        String where_clause = DBHelper.COLUMN_ID_PERTANYAAN +
                "=?";
        // The question id is bound as an argument, and every answer row with that id_pertanyaan is
        // removed. The result is 0 whatever the count.
        database.delete(DBHelper.TABLE_JAWABAN, where_clause, new String[]{String.valueOf(idPertanyaan)});
        return 0;
    }

    public int deleteAll() {
        database.delete(DBHelper.TABLE_JAWABAN, null, null);
        return 0;
    }
}
