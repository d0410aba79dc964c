/*
 * Checks, under Robolectric, the SQLite store that DBHelper reads: answers are read and deleted
 * per question, a chosen answer and an upload status reach every score row of a question, and
 * notifications are listed newest first. Rows are written through the separate DBDataSource
 * classes and read back through one DBHelper on the same application context, so each test checks
 * that both sides see the same data. The store helper seeds the questions, score rows and answers
 * that the reads and updates work on.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tordedor.poldasumut.db_sqlite.DBDataSourceJawaban;
import org.tordedor.poldasumut.db_sqlite.DBDataSourceNilai;
import org.tordedor.poldasumut.db_sqlite.DBDataSourceNotif;
import org.tordedor.poldasumut.db_sqlite.DBDataSourcePertanyaan;
import org.tordedor.poldasumut.db_sqlite.DBHelper;
import org.tordedor.poldasumut.model.Jawaban;
import org.tordedor.poldasumut.model.Nilai;
import org.tordedor.poldasumut.model.Notif;

/** The local exam and notification store the exam screens and the notification list rest on. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    /**
     * Robolectric's application context, passed to every data source and to the DBHelper below.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final DBHelper db = new DBHelper(context);

    /** Stores questions with their answers and score rows the way UjianActivityPra does. */
    private void store(String... idPertanyaan) {
        for (String id : idPertanyaan) {
            DBDataSourcePertanyaan soal = new DBDataSourcePertanyaan(context);
            soal.open();
            // Each question gets exactly one score row here; the second test adds another to
            // question "2".
            soal.insertPertanyaan(id, "Soal " + id, "", "1", "2024-06-10");
            DBDataSourceNilai nilai = new DBDataSourceNilai(context);
            nilai.open();
            // The score row starts without a chosen answer: the second test reads id_jawaban "0"
            // back for question 1, which it never updates.
            nilai.insertNilai(id, "0", "0", "1", "budi", "0");
            for (int k = 1; k <= 4; k++) {
                DBDataSourceJawaban jawaban = new DBDataSourceJawaban(context);
                jawaban.open();
                // Answer ids are the question id followed by k, so question "2" gets "21" to "24";
                // the last argument is "1" only for the second answer, e.g. "22".
                jawaban.insertJawaban(id, id + k, "Jawaban " + k, k == 2 ? "1" : "0");
            }
        }
    }

    /**
     * Sorting makes the comparison independent of the row order getAllJawaban returns.
     */
    private static List<String> ids(List<Jawaban> list) {
        List<String> out = new ArrayList<>();
        for (Jawaban j : list) out.add(j.getId_jawaban());
        Collections.sort(out);
        return out;
    }

    @Test
    public void answersAreReadAndDeletedPerQuestion() {
        // Three questions with four answers each give twelve answer rows.
        store("1", "2", "3");
        assertEquals(List.of("21", "22", "23", "24"), ids(db.getAllJawaban("2")));

        DBDataSourceJawaban jawaban = new DBDataSourceJawaban(context);
        jawaban.open();
        jawaban.deleteJawaban("2");
        assertEquals(0, db.getAllJawaban("2").size());
        // Twelve answers minus the four of question "2" leaves eight.
        assertEquals(8, db.getAllJawaban().size());

        // Each table is cleared through its own data source, and all three reads below must then
        // be empty.
        jawaban.deleteAll();
        DBDataSourcePertanyaan soal = new DBDataSourcePertanyaan(context);
        soal.open();
        soal.deleteAll();
        DBDataSourceNilai nilai = new DBDataSourceNilai(context);
        nilai.open();
        nilai.deleteAll();
        assertEquals(0, db.getAllJawaban().size());
        assertEquals(0, db.getAllPertanyaan().size());
        assertEquals(0, db.getAllNilai().size());
    }

    @Test
    public void chosenAnswersAndUploadsUpdateEveryScoreRowOfTheQuestion() {
        store("1", "2", "3");
        DBDataSourceNilai again = new DBDataSourceNilai(context);
        again.open();
        // A second score row for question "2" makes the updates prove they change every row of
        // that question, not only one.
        again.insertNilai("2", "0", "0", "1", "budi", "0");

        db.updateNilai("2", "22", "1");
        db.updateNilai("3", "31", "0");
        List<Nilai> soal2 = db.getAllNilaiByPertanyaan("2");
        assertEquals(2, soal2.size());
        for (Nilai n : soal2) {
            assertEquals("22", n.getId_jawaban());
            assertEquals("1", n.getNilai());
        }
        assertEquals("31", db.getAllNilaiByPertanyaan("3").get(0).getId_jawaban());
        assertEquals("0", db.getAllNilaiByPertanyaan("1").get(0).getId_jawaban());
        // The expected "2" matches the sum of all four score rows: 1 + 1 for question 2's two rows
        // and 0 for questions 1 and 3.
        assertEquals("2", db.getNilaiAkhir().get(0).getNilai());

        // No row has been marked yet, so this list starts empty.
        assertEquals(0, db.getAllNilaiStatus().size());
        // Marking question "2" must list both of its score rows.
        db.updateStatusNilai("2", "1");
        List<Nilai> uploaded = db.getAllNilaiStatus();
        assertEquals(2, uploaded.size());
        assertEquals("2", uploaded.get(0).getId_pertanyaan());
        assertEquals("2", uploaded.get(1).getId_pertanyaan());
    }

    @Test
    public void notificationsComeNewestFirstAndCanBeDeleted() {
        DBDataSourceNotif notif = new DBDataSourceNotif(context);
        notif.open();
        Notif lama = notif.createNotif("Lama", "2024-05-01", "Pesan lama");
        // "Baru" is both created later and dated later than "Lama", so it must come first.
        notif.createNotif("Baru", "2024-05-02", "Pesan baru");
        List<Notif> list = db.getAllNotif();
        assertEquals("Baru", list.get(0).getJudul());
        assertEquals("Lama", list.get(1).getJudul());

        // createNotif returns the stored notification, whose id is what deleteNotif takes.
        notif.deleteNotif(lama.getId());
        assertEquals(1, db.getAllNotif().size());
        assertEquals("Pesan baru", db.getAllNotif().get(0).getIsiNotif());
    }
}
