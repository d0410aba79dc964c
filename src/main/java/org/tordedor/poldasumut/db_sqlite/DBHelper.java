/*
 * Defines the SQLite file with four tables (notifications, questions, answers and scores), creates
 * them, and runs list queries and score updates against them. Each DBDataSource class builds its
 * own DBHelper to open the writable database, while the query and update methods here open it
 * themselves through getWritableDatabase. Every list method reads columns by position, so each
 * depends on the column order in the create statements. Raising db_version makes onUpgrade drop
 * and recreate all four tables, losing their rows.
 */
package org.tordedor.poldasumut.db_sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.tordedor.poldasumut.model.Jawaban;
import org.tordedor.poldasumut.model.Nilai;
import org.tordedor.poldasumut.model.Notif;
import org.tordedor.poldasumut.model.Pertanyaan;

public class DBHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "data_notif";
    public static final String TABLE_PERTANYAAN = "tb_soal";
    public static final String TABLE_JAWABAN = "tb_jawaban";
    public static final String TABLE_NILAI = "tb_nilai";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_JUDUL = "judul";
    public static final String COLUMN_TGL = "tgl";
    public static final String COLUMN_ISINOTIF = "isi_notif";

    /**
     * id_sql is the autoincrement key of the question table. The answer and score tables use the
     * same column name, so COLUMN_ID_SQL, COLUMN_ID_SQL_JAWABAN and COLUMN_ID_SQL_NILAI all hold
     * "id_sql" and name the same column in any of these tables.
     */
    public static final String COLUMN_ID_SQL = "id_sql";
    public static final String COLUMN_ID_PERTANYAAN = "id_pertanyaan";
    public static final String COLUMN_PERTANYAAN = "pertanyaan";
    public static final String COLUMN_FOTO = "foto";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_DATE = "datecreated";

    /**
     * These repeat names used by the question and score tables, which lets the data sources and
     * queries mix the constants. For example, COLUMN_ID_PERTANYAAN and
     * COLUMN_ID_PERTANYAAN_JAWABAN are both "id_pertanyaan", and COLUMN_NILAI equals
     * COLUMN_NILAI_NILAI.
     */
    public static final String COLUMN_ID_SQL_JAWABAN = "id_sql";
    public static final String COLUMN_ID_PERTANYAAN_JAWABAN = "id_pertanyaan";
    public static final String COLUMN_ID_JAWABAN = "id_jawaban";
    public static final String COLUMN_JAWABAN = "jawaban";
    public static final String COLUMN_NILAI = "nilai";

    public static final String COLUMN_ID_SQL_NILAI = "id_sql";
    public static final String COLUMN_ID_PERTANYAAN_NILAI = "id_pertanyaan";
    public static final String COLUMN_ID_JAWABAN_NILAI = "id_jawaban";
    public static final String COLUMN_NILAI_NILAI = "nilai";
    public static final String COLUMN_ID_JADWAL_NILAI = "id_jadwal";
    public static final String COLUMN_USERNAME_NILAI = "username";
    public static final String COLUMN_STATUS_NILAI = "status";

    private static final String db_name = "sumut.db"; //Nama file database
    /**
     * If this number is higher than the version stored in an existing file, the next open runs
     * onUpgrade, which drops every table and all stored rows.
     */
    private static final int db_version = 6; //versi database
    /**
     * Every table stores its values in text columns marked not null, so an insert that leaves any
     * of them out or null fails. SQLite does not enforce the varchar lengths.
     */
    private static final String db_create = "create table "+ TABLE_NAME + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_JUDUL + " varchar(50) not null, "
            + COLUMN_TGL + " varchar(50) not null, "
            + COLUMN_ISINOTIF + " varchar(50) not null);";

    private static final String db_create_pertanyaan = "create table "+ TABLE_PERTANYAAN + "("
            + COLUMN_ID_SQL + " integer primary key autoincrement, "
            + COLUMN_ID_PERTANYAAN + " varchar(11) not null, "
            + COLUMN_PERTANYAAN + " varchar(255) not null, "
            + COLUMN_FOTO + " varchar(255) not null, "
            + COLUMN_STATUS + " varchar(11) not null, "
            + COLUMN_DATE + " varchar(20) not null);";

    private static final String db_create_jawaban = "create table "+ TABLE_JAWABAN + "("
            + COLUMN_ID_SQL_JAWABAN + " integer primary key autoincrement, "
            + COLUMN_ID_PERTANYAAN_JAWABAN + " varchar(11) not null, "
            + COLUMN_ID_JAWABAN + " varchar(11) not null, "
            + COLUMN_JAWABAN + " varchar(255) not null, "
            + COLUMN_NILAI + " varchar(20) not null);";

    private static final String db_create_nilai = "create table "+ TABLE_NILAI + "("
            + COLUMN_ID_SQL_NILAI + " integer primary key autoincrement, "
            + COLUMN_ID_PERTANYAAN_NILAI + " varchar(11) not null, "
            + COLUMN_ID_JAWABAN_NILAI + " varchar(11) not null, "
            + COLUMN_NILAI_NILAI + " varchar(11) not null, "
            + COLUMN_ID_JADWAL_NILAI + " varchar(11) not null, "
            + COLUMN_USERNAME_NILAI + " varchar(50) not null, "
            + COLUMN_STATUS_NILAI + " varchar(11) not null);";

    /**
     * Returns notifications newest first by id. An empty table gives an empty list, because
     * moveToFirst returns false and the loop never runs.
     */
    public List<Notif> getAllNotif() {
        List<Notif> jList = new ArrayList<Notif>();
        // Select All Query
        String selectQuery = "SELECT id, judul,tgl, isi_notif FROM "+ TABLE_NAME +" order by id DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Notif lt = new Notif();
                lt.setId(cursor.getLong(0));
                lt.setJudul(cursor.getString(1));
                lt.setTanggal(cursor.getString(2));
                lt.setIsiNotif(cursor.getString(3));
                // Adding notif to list
                jList.add(lt);
            } while (cursor.moveToNext());
        }
        // Closing the cursor frees it but leaves the helper's database open for the next call.
        cursor.close();
        return jList;
    }

    public List<Pertanyaan> getAllPertanyaan() {
        List<Pertanyaan> jList = new ArrayList<Pertanyaan>();
        // SELECT * relies on the create order, and the reads below match it: 0 id_sql, 1
        // id_pertanyaan, 2 pertanyaan, 3 foto, 4 status, 5 datecreated.
        String selectQuery = "SELECT * FROM "+ TABLE_PERTANYAAN +" order by "+ COLUMN_ID_SQL+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Pertanyaan lt = new Pertanyaan();
                lt.setIdsql(cursor.getLong(0));
                lt.setId_pertanyaan(cursor.getString(1));
                lt.setPertanyaan(cursor.getString(2));
                lt.setFoto(cursor.getString(3));
                lt.setStatus(cursor.getString(4));
                lt.setDatecreated(cursor.getString(5));

                // Adding pertanyaan to list
                jList.add(lt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jList;
    }

    public List<Jawaban> getAllJawaban() {
        List<Jawaban> jList = new ArrayList<Jawaban>();
        // Sorting by COLUMN_ID_SQL works here because that constant holds the same name as this
        // table's own key column, id_sql.
        String selectQuery = "SELECT * FROM "+ TABLE_JAWABAN +" order by "+ COLUMN_ID_SQL+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Jawaban lt = new Jawaban();
                lt.setIdsql(cursor.getLong(0));
                lt.setId_pertanyaan(cursor.getString(1));
                lt.setId_jawaban(cursor.getString(2));
                lt.setJawaban(cursor.getString(3));
                lt.setNilai(cursor.getString(4));

                // Adding jawaban to list
                jList.add(lt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jList;
    }

    public List<Jawaban> getAllJawaban(String id_pertanyaan) {
        List<Jawaban> jList = new ArrayList<Jawaban>();
        // The question id is bound to the ? placeholder, so it is matched as a value. A question
        // with no answers yields an empty list.
        String selectQuery = "SELECT * FROM "+ TABLE_JAWABAN +" where "+ COLUMN_ID_PERTANYAAN+ "=?"+" order by "+ COLUMN_ID_SQL+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id_pertanyaan)});

        if (cursor.moveToFirst()) {
            do {
                Jawaban lt = new Jawaban();
                lt.setIdsql(cursor.getLong(0));
                lt.setId_pertanyaan(cursor.getString(1));
                lt.setId_jawaban(cursor.getString(2));
                lt.setJawaban(cursor.getString(3));
                lt.setNilai(cursor.getString(4));

                // Adding jawaban to list
                jList.add(lt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jList;
    }

    public List<Nilai> getAllNilai() {
        List<Nilai> jList = new ArrayList<Nilai>();
        String selectQuery = "SELECT * FROM "+ TABLE_NILAI +" order by "+ COLUMN_ID_SQL_NILAI+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Nilai lt = new Nilai();
                lt.setIdsql(cursor.getLong(0));
                lt.setId_pertanyaan(cursor.getString(1));
                lt.setId_jawaban(cursor.getString(2));
                lt.setNilai(cursor.getString(3));
                lt.setId_jadwal(cursor.getString(4));
                lt.setUsername(cursor.getString(5));
                lt.setStatus(cursor.getString(6));
                // Adding nilai to list
                jList.add(lt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jList;
    }

    public List<Nilai> getAllNilaiByPertanyaan(String id_pertanyaan) {
        List<Nilai> jList = new ArrayList<Nilai>();
        // Matches the score table's own id_pertanyaan column, bound as a value, and returns the
        // rows newest first.
        String selectQuery = "SELECT * FROM "+ TABLE_NILAI +" where "+ COLUMN_ID_PERTANYAAN_NILAI+ "=?"+" order by "+ COLUMN_ID_SQL_NILAI+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id_pertanyaan)});

        if (cursor.moveToFirst()) {
            do {
                Nilai lt = new Nilai();
                lt.setIdsql(cursor.getLong(0));
                lt.setId_pertanyaan(cursor.getString(1));
                lt.setId_jawaban(cursor.getString(2));
                lt.setNilai(cursor.getString(3));
                lt.setId_jadwal(cursor.getString(4));
                lt.setUsername(cursor.getString(5));
                lt.setStatus(cursor.getString(6));
                // Adding nilai to list
                jList.add(lt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jList;
    }

    public List<Nilai> getAllNilaiStatus() {
        List<Nilai> jList = new ArrayList<Nilai>();
        // Status is stored as text, so the filter compares it with the string '1'. A row whose
        // status is "01" does not match.
        String selectQuery = "SELECT * FROM "+ TABLE_NILAI +" where "+ COLUMN_STATUS_NILAI+ "='1'"+" order by "+ COLUMN_ID_SQL_NILAI+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Nilai lt = new Nilai();
                lt.setIdsql(cursor.getLong(0));
                lt.setId_pertanyaan(cursor.getString(1));
                lt.setId_jawaban(cursor.getString(2));
                lt.setNilai(cursor.getString(3));
                lt.setId_jadwal(cursor.getString(4));
                lt.setUsername(cursor.getString(5));
                lt.setStatus(cursor.getString(6));
                // Adding nilai to list
                jList.add(lt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jList;
    }

    /**
     * Counts score rows whose nilai is the text '1' and wraps the count in a single Nilai. COUNT
     * always returns exactly one row, so the list always has one element. For example, three
     * matching rows among five give one Nilai with nilai "3" and no other field set. The order by
     * clause has no effect on that single row.
     */
    public List<Nilai> getNilaiAkhir() {
        List<Nilai> jList = new ArrayList<Nilai>();
        String selectQuery = "SELECT COUNT(nilai) FROM "+ TABLE_NILAI +" where "+ COLUMN_NILAI_NILAI+ "='1'"+" order by "+ COLUMN_ID_SQL_NILAI+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Nilai lt = new Nilai();
                lt.setNilai(cursor.getString(0));
                // Adding count to list
                jList.add(lt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jList;
    }

    /**
     * Updates every score row for the given question, not just one, setting its id_jawaban and
     * nilai while status, id_jadwal and username stay as they were. It returns true whether zero
     * or many rows changed, and it closes the database, so the next call reopens it.
     */
    public boolean updateNilai(String id_pertanyaan, String id_jawaban, String nilai) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_ID_JAWABAN_NILAI, id_jawaban);
        contentValues.put(COLUMN_NILAI_NILAI, nilai);

        db.update(TABLE_NILAI, contentValues, COLUMN_ID_PERTANYAAN_NILAI+"= ?",new String[]{String.valueOf(id_pertanyaan)});
        db.close();
        return true;
    }

    /**
     * Follows the same pattern as updateNilai but changes only the status column. For example,
     * setting '1' makes getAllNilaiStatus pick those rows up.
     */
    public boolean updateStatusNilai(String id_pertanyaan, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_STATUS_NILAI, status);

        db.update(TABLE_NILAI, contentValues, COLUMN_ID_PERTANYAAN_NILAI+"= ?",new String[]{String.valueOf(id_pertanyaan)});
        db.close();
        return true;
    }


    public DBHelper (Context context){
        // Passes the file name and version. SQLiteOpenHelper opens or creates the file only when a
        // database is first requested, not here.
        super(context, db_name, null, db_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All four tables are created in one pass on a new file, and onUpgrade reuses this method
        // after dropping them.
        db.execSQL(db_create);
        db.execSQL(db_create_pertanyaan);
        db.execSQL(db_create_jawaban);
        db.execSQL(db_create_nilai);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DBHelper.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        // IF EXISTS keeps each drop from failing when a table is absent from the old file, so the
        // recreate below still runs.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PERTANYAAN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_JAWABAN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NILAI);
        onCreate(db);
    }
}
