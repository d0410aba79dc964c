/*
 * Runs the SIM exam from start to finish. A staff status change gives an application a schedule,
 * and the schedule screen takes comments and leads to UjianActivityPra, which downloads 30
 * questions with 120 answers into the local SQLite store. UjianActivity then counts down 30
 * minutes on the looper clock, records each answer when the user moves on and ends in
 * NilaiUjianActivity with a percentage score. scheduledApplication, exam and answer let the other
 * tests start straight from a running exam. Those tests cover a repeated download, time running
 * out, leaving the exam, a refused score and comments sent while the screen is rebuilt or closed.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.tordedor.poldasumut.activity.DetailJadwalActivity;
import org.tordedor.poldasumut.activity.LayananListActivity;
import org.tordedor.poldasumut.activity.NilaiUjianActivity;
import org.tordedor.poldasumut.activity.UjianActivity;
import org.tordedor.poldasumut.activity.UjianActivityPra;
import org.tordedor.poldasumut.db_sqlite.DBDataSourceJawaban;
import org.tordedor.poldasumut.db_sqlite.DBDataSourcePertanyaan;
import org.tordedor.poldasumut.db_sqlite.DBHelper;
import org.tordedor.poldasumut.model.Jawaban;
import org.tordedor.poldasumut.model.Pertanyaan;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class UjianTest extends AppTestBase {

    /** A SIM application of a fresh user, set by the staff to "diproses" with exam schedule 1; its id. */
    static String scheduledApplication(String user) throws Exception {
        // The application is posted directly to the service and then looked up by username. Taking
        // element 0 relies on a fresh user having exactly this one application.
        profile(user, "1", "Polres Kota Utara");
        post("http://admin.backend.example/app/services/add_pengajuan_sim.php", "nama", "Nama " + user,
                "alamat", "Jl. Merdeka 1", "kategori", "Baru", "kategori_sim", "C", "id_kecamatan", "101",
                "id_desa", "1011", "foto", "", "latitude", "0", "longitude", "0", "username", user,
                "id_polres", "1", "ktp", "1271010101010001");
        String id = new JSONArray(get("http://admin.app.example/portal/services/pengajuan_sim_by_username.php?username="
                + user)).getJSONObject(0).getString("id");
        // Status 1 with schedule 1 makes the card show "Lihat Jadwal", the label StatusLabelTest
        // expects for code 1.
        post(STAFF + "sim_status", "id", id, "status", "1", "id_jadwal", "1");
        return id;
    }

    static String shown(Activity a, int id) {
        // Searches the whole window's decor view, so views outside the content root are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    static int secondsLeft(UjianActivity ujian) {
        // Splits the "mm:ss" countdown text, so "20:00" gives 20 * 60 + 0 = 1200 seconds. Any
        // other format throws.
        String[] mmss = shown(ujian, R.id.text_view_countdown).split(":");
        return Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
    }

    /** Chooses the answer of the question on screen whose stored nilai is "1" (right) or "0". */
    static void answer(UjianActivity ujian, DBHelper db, int nomor, boolean right) {
        // nomor is 1-based against the stored order, and the assertion checks that the screen
        // shows questions in that same order before an answer is picked.
        Pertanyaan soal = db.getAllPertanyaan().get(nomor - 1);
        assertEquals(soal.getPertanyaan(), shown(ujian, R.id.itemSoal));
        List<Jawaban> pilihan = db.getAllJawaban(soal.getId_pertanyaan());
        int pick = 0;
        while (!pilihan.get(pick).getNilai().equals(right ? "1" : "0")) pick++;
        row((RecyclerView) ujian.findViewById(R.id.recyclerView), pick).findViewById(R.id.radioButtonA).performClick();
    }

    @Test
    public void simExamFromScheduleToScore() throws Exception {
        String user = newUser("ujian");
        String idSim = scheduledApplication(user);

        LayananListActivity layanan = list("SIM Online");
        RecyclerView sims = layanan.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(sims) == 1);
        Button itemDetail = row(sims, 0).findViewById(R.id.itemDetail);
        assertEquals("Lihat Jadwal", itemDetail.getText().toString());
        itemDetail.performClick();

        DetailJadwalActivity jadwal = open(DetailJadwalActivity.class, startedOf(layanan, DetailJadwalActivity.class));
        // Waiting for the duration text makes sure the schedule has loaded before the other fields
        // and the stored durasi and id_jadwal are checked.
        idleUntil(() -> shown(jadwal, R.id.itemDurasi).equals("30 menit"));
        assertEquals("2024-06-10 08:00", shown(jadwal, R.id.itemTanggal));
        assertEquals("Satpas Polres Kota Utara", shown(jadwal, R.id.itemLokasi));
        SharedPreferences prefs = jadwal.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        assertEquals("30", prefs.getString("durasi", null));
        assertEquals("1", prefs.getString("id_jadwal", null));

        String komentar = "Boleh membawa pensil? " + user;
        click(jadwal, R.id.itemCamera);
        pickPhoto(jadwal);
        assertEquals(View.VISIBLE, jadwal.findViewById(R.id.imageViewTAnggapan).getVisibility());
        ((EditText) jadwal.findViewById(R.id.commentText)).setText(komentar);
        click(jadwal, R.id.sendCommentImg);
        RecyclerView komentarList = jadwal.findViewById(R.id.recyclerView);
        // The new comment must arrive as row 0, so the list puts the newest comment first. The
        // stored record must also name a jpg photo.
        idleUntil(() -> rowText(komentarList, 0, R.id.txtIsiTanggapan).equals(komentar));
        JSONObject stored = new JSONArray(get("http://admin.reports.example/services/tanggapan_by_jadwal.php?id_jadwal=1"))
                .getJSONObject(0);
        assertEquals(komentar, stored.getString("tanggapan"));
        assertTrue(stored.getString("foto").endsWith(".jpg"));

        click(jadwal, R.id.buttonMulaiUjian);
        UjianActivityPra pra = open(UjianActivityPra.class, startedOf(jadwal, UjianActivityPra.class));
        DBHelper db = new DBHelper(pra);
        // 120 answers for 30 questions is four per question.
        idleUntil(() -> db.getAllJawaban().size() == 120);
        assertEquals("30", shown(pra, R.id.itemJumlahSoal));
        click(pra, R.id.buttonMulaiUjian);

        UjianActivity ujian = open(UjianActivity.class, startedOf(pra, UjianActivity.class));
        // A delta of one second allows for a tick. 30 minutes is 1800 seconds, and after ten
        // minutes of looper time 1200 remain.
        assertEquals(30 * 60, secondsLeft(ujian), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(20 * 60, secondsLeft(ujian), 1);
        for (int nomor = 1; nomor <= 30; nomor++) {
            // Questions 1 to 24 get right answers and 25 to 30 wrong ones, so 24 of 30 gives the
            // "80.0" checked below.
            answer(ujian, db, nomor, nomor <= 24);
            if (nomor < 30) {
                click(ujian, R.id.itemNext);
                // After each move to the next question, the stored status count must reach the
                // number of questions answered so far. The last answer has no next step, so its
                // count is not awaited.
                final int uploaded = nomor;
                idleUntil(() -> db.getAllNilaiStatus().size() == uploaded);
            }
        }
        assertEquals(View.VISIBLE, ujian.findViewById(R.id.itemSelesai).getVisibility());
        click(ujian, R.id.itemSelesai);
        press(DialogInterface.BUTTON_POSITIVE);

        NilaiUjianActivity nilai = open(NilaiUjianActivity.class, startedOf(ujian, NilaiUjianActivity.class));
        idleUntil(() -> shown(nilai, R.id.itemNilai).equals("80.0"));
        String log = requests();
        // All 30 answers are posted with the username, and exactly 24 carry nilai=1.
        assertEquals(30, log.lines().filter(l -> l.contains("update_jawaban_new.php") && l.contains("username=" + user)).count());
        assertEquals(24, log.lines().filter(l -> l.contains("update_jawaban_new.php") && l.contains("username=" + user)
                && l.contains("nilai=1")).count());
        assertTrue(log.contains("id_pengajuan_sim=" + idSim));
        assertTrue(logged("update_jawaban_new.php", "username=" + user).startsWith("POST https://"));
        assertTrue(logged("pengajuan_sim_selesai.php", "id_pengajuan_sim=" + idSim).startsWith("POST https://"));

        LayananListActivity layananLagi = list("SIM Online");
        RecyclerView simsLagi = layananLagi.findViewById(R.id.recyclerView);
        // Once the exam is done, the same card offers "Lihat Nilai", which opens the score again.
        idleUntil(() -> rowText(simsLagi, 0, R.id.itemDetail).equals("Lihat Nilai"));
        row(simsLagi, 0).findViewById(R.id.itemDetail).performClick();
        NilaiUjianActivity nilaiLagi = open(NilaiUjianActivity.class, startedOf(layananLagi, NilaiUjianActivity.class));
        idleUntil(() -> shown(nilaiLagi, R.id.itemNilai).equals("80.0"));
    }

    @Test
    public void examStartsOnlyWithThirtyCompleteQuestions() throws Exception {
        profile(newUser("unduh"), "1", "Polres Kota Utara");
        // Opens the pre-exam screen directly with schedule 1 and application 7, skipping the
        // schedule screen.
        Intent toPra = new Intent(RuntimeEnvironment.getApplication(), UjianActivityPra.class)
                .putExtra("idjadwal", "1").putExtra("idPengajuanSim", "7");
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        open(UjianActivityPra.class, toPra);
        idleUntil(() -> db.getAllJawaban().size() == 120);

        UjianActivityPra pra = open(UjianActivityPra.class, toPra); // a second visit replaces the download
        idleUntil(() -> db.getAllJawaban().size() == 120);
        // The counts after the second visit still match one nilai row for each of the 30 questions
        // and four answers for each.
        assertEquals(30, db.getAllPertanyaan().size());
        assertEquals(30, db.getAllNilai().size());

        DBDataSourceJawaban jawaban = new DBDataSourceJawaban(pra);
        jawaban.open();
        // Deleting the fifth question's answers leaves an incomplete set. Starting is then refused
        // with the download dialog, no activity is started, and the download runs again until 120
        // answers are back.
        jawaban.deleteJawaban(db.getAllPertanyaan().get(4).getId_pertanyaan());
        click(pra, R.id.buttonMulaiUjian);
        assertEquals("Unduh Soal Ujian", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(pra).peekNextStartedActivity());

        idleUntil(() -> db.getAllJawaban().size() == 120);
        // Only after the dialog is closed does the start button launch UjianActivity, passing
        // idjadwal and idPengajuanSim through unchanged.
        press(DialogInterface.BUTTON_NEUTRAL);
        click(pra, R.id.buttonMulaiUjian);
        Intent toUjian = startedOf(pra, UjianActivity.class);
        assertEquals("1", toUjian.getStringExtra("idjadwal"));
        assertEquals("7", toUjian.getStringExtra("idPengajuanSim"));
    }

    @Test
    public void examEndsByItselfWhenTheTimeRunsOut() throws Exception {
        String user = newUser("waktu");
        String idSim = scheduledApplication(user);
        UjianActivity ujian = exam(idSim).get();
        DBHelper db = new DBHelper(ujian);

        for (int nomor = 1; nomor <= 3; nomor++) {
            answer(ujian, db, nomor, true);
            if (nomor < 3) click(ujian, R.id.itemNext);
        }
        // After 29 minutes nothing has started yet. The thirtieth minute ends the exam and opens
        // the score screen without the user pressing finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertNull(shadowOf(ujian).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        startedOf(ujian, NilaiUjianActivity.class);
        // Three right answers out of 30 give 3 * 100 / 30 = 10.0, so unanswered questions count as
        // wrong.
        assertEquals("10.0", new JSONArray(get("http://admin.service.example/sumut/services/get_nilai_ujian.php?username="
                + user + "&id_pengajuan_sim=" + idSim)).getJSONObject(0).getString("nilai"));
    }

    /** The exam of application idSim on schedule 1, started from the schedule screen as the user starts it. */
    static ActivityController<UjianActivity> exam(String idSim) throws Exception {
        list("SIM Online"); // UjianActivity finishes the list and the schedule screen it was reached from
        DetailJadwalActivity jadwal = open(DetailJadwalActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailJadwalActivity.class).putExtra("idjadwal", "1").putExtra("idPengajuanSim", idSim));
        // Waits for the start button to become enabled, which happens once the schedule has
        // loaded.
        idleUntil(() -> jadwal.findViewById(R.id.buttonMulaiUjian).isEnabled());
        click(jadwal, R.id.buttonMulaiUjian);
        UjianActivityPra pra = open(UjianActivityPra.class, startedOf(jadwal, UjianActivityPra.class));
        DBHelper db = new DBHelper(pra);
        idleUntil(() -> db.getAllJawaban().size() == 120);
        click(pra, R.id.buttonMulaiUjian);
        // The screen is built from the started intent rather than opened, so callers get the
        // controller and can drive lifecycle steps such as destroy.
        return Robolectric.buildActivity(UjianActivity.class, startedOf(pra, UjianActivity.class)).setup();
    }

    @Test
    public void backGoesToEarlierQuestionsAndNextOnAgain() throws Exception {
        UjianActivity ujian = exam(scheduledApplication(newUser("kembali"))).get();
        List<Pertanyaan> soal = new DBHelper(ujian).getAllPertanyaan();
        click(ujian, R.id.itemNext);
        // Back is visible once the user is past the first question, and pressing it returns to
        // question 1.
        assertEquals(View.VISIBLE, ujian.findViewById(R.id.itemBack).getVisibility());
        click(ujian, R.id.itemBack);
        assertEquals(soal.get(0).getPertanyaan(), shown(ujian, R.id.itemSoal));
        // Twenty-nine steps forward from question 1 reach question 30, and one step back shows
        // question 29 at index 28, with next visible again.
        for (int nomor = 1; nomor < 30; nomor++) click(ujian, R.id.itemNext);
        click(ujian, R.id.itemBack);
        assertEquals(soal.get(28).getPertanyaan(), shown(ujian, R.id.itemSoal));
        assertEquals(View.VISIBLE, ujian.findViewById(R.id.itemNext).getVisibility());
        settle();
    }

    @Test
    public void leavingTheExamStopsItsTimer() throws Exception {
        String idSim = scheduledApplication(newUser("pergi"));
        ActivityController<UjianActivity> exam = exam(idSim);
        exam.pause().stop().destroy(); // the user leaves the app; the exam screen finishes itself
        // Idling past the 30-minute limit after destroy must neither post the finishing request
        // nor open the score screen, so the countdown ends with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        settle();
        assertNull(logged("pengajuan_sim_selesai.php", "id_pengajuan_sim=" + idSim));
        assertNull(shadowOf(exam.get()).peekNextStartedActivity());
    }

    @Test
    public void aRefusedScoreIsShown() throws Exception {
        profile(newUser("ditolak"), "1", "Polres Kota Utara");
        exam("999999"); // an application the backend does not know: it refuses the score
        // Letting the time run out submits the score, and the refusal is shown as a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        settle();
        assertEquals("Gagal mengirim nilai ujian", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredQuestionWithTooManyAnswersIsDownloadedAgain() throws Exception {
        profile(newUser("ganda"), "1", "Polres Kota Utara");
        Context app = RuntimeEnvironment.getApplication();
        DBDataSourcePertanyaan soal = new DBDataSourcePertanyaan(app);
        soal.open();
        // A stored question 1 gets five old answers, one more than the four of a complete
        // question.
        soal.insertPertanyaan("1", "Soal lama", "", "1", "2024-06-03");
        for (int k = 1; k <= 5; k++) {
            DBDataSourceJawaban jawaban = new DBDataSourceJawaban(app);
            jawaban.open();
            jawaban.insertJawaban("1", "9" + k, "Jawaban lama " + k, "0");
        }
        open(UjianActivityPra.class, new Intent(app, UjianActivityPra.class)
                .putExtra("idjadwal", "1").putExtra("idPengajuanSim", "7"));
        DBHelper db = new DBHelper(app);
        // Waits for 31 stored questions, the old one plus the 30 downloaded. Question 1 must then
        // still have answers, none of them the old ones.
        idleUntil(() -> db.getAllPertanyaan().size() == 31);
        settle();
        assertFalse(db.getAllJawaban("1").isEmpty());
        for (Jawaban j : db.getAllJawaban("1")) assertFalse(j.getJawaban().startsWith("Jawaban lama"));
    }

    /** Types a comment on the schedule screen and taps send, without running what the tap posted. */
    static void comment(Activity jadwal, String komentar) {
        ((EditText) jadwal.findViewById(R.id.commentText)).setText(komentar);
        // performClick runs the send handler directly and nothing idles the looper here, so the
        // caller decides when the post completes.
        jadwal.findViewById(R.id.sendCommentImg).performClick();
    }

    @Test
    public void scheduleCommentsScrolledWhileSendingRotatedAndClosed() throws Exception {
        String user = newUser("tanyajadwal");
        String idSim = scheduledApplication(user);
        // Ten earlier comments on schedule 2 fill the list so it has something to scroll.
        for (int i = 1; i <= 10; i++) {
            post("http://admin.reports.example/services/add_tanggapan_jadwal.php", "id_jadwal", "2", "username", user,
                    "tanggapan", "Pertanyaan " + i, "foto", "");
        }
        ActivityController<DetailJadwalActivity> screen = Robolectric.buildActivity(DetailJadwalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailJadwalActivity.class).putExtra("idjadwal", "2")
                        .putExtra("idPengajuanSim", idSim)).setup();
        RecyclerView first = screen.get().findViewById(R.id.recyclerView);
        idleUntil(() -> rows(first) == 10);
        comment(screen.get(), "Di mana tempat parkir?");
        // Scrolling far down while the send is still pending checks that the new comment still
        // lands at row 0.
        first.scrollBy(0, 100000);
        idleUntil(() -> rowText(first, 0, R.id.txtIsiTanggapan).equals("Di mana tempat parkir?"));

        // recreate rebuilds the activity as a rotation would. The new list must load all 11
        // comments, and a send from it must still work.
        screen.recreate();
        RecyclerView rotated = screen.get().findViewById(R.id.recyclerView);
        idleUntil(() -> rows(rotated) == 11);
        comment(screen.get(), "Boleh datang lebih awal?");
        idleUntil(() -> rowText(rotated, 0, R.id.txtIsiTanggapan).equals("Boleh datang lebih awal?"));

        comment(screen.get(), "Terima kasih");
        // The latest dialog is the progress window of the send just tapped. Destroying the screen
        // must dismiss it, yet the post still completes and is stored as the newest comment.
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        screen.pause().stop().destroy();
        assertFalse("the progress window outlived its screen", sending.isShowing());
        settle();
        assertEquals("Terima kasih", new JSONArray(get("http://admin.reports.example/services/tanggapan_by_jadwal.php?id_jadwal=2"))
                .getJSONObject(0).getString("tanggapan"));
    }
}
