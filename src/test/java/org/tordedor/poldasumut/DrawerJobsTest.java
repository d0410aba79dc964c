/*
 * Drives the items of MainActivityDrawer's navigation drawer under Robolectric: questions and
 * answers, the panic button, conflict browsing and stored messages. Each test creates a user and
 * profile, opens a drawer item, then builds each following screen from the intent the previous one
 * started, using idleUntil to wait for background loads before asserting on views. Requests sent
 * to the server are checked afterwards through logged, which takes an endpoint and expected
 * fragments of the request. Two tests make HTTPS connections fail with serverUnreachable and put
 * the saved socket factory back in a finally block, so later requests connect again.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.tordedor.poldasumut.activity.DaftarActivity;
import org.tordedor.poldasumut.activity.DetailKonflikActivity;
import org.tordedor.poldasumut.activity.ListKonflikActivity;
import org.tordedor.poldasumut.activity.ListPolsekActivity;
import org.tordedor.poldasumut.activity.MainActivityDrawer;
import org.tordedor.poldasumut.activity.NotifyListActivity;
import org.tordedor.poldasumut.activity.PanicButtonActivity;
import org.tordedor.poldasumut.activity.PertanyaanDetailActivity;
import org.tordedor.poldasumut.activity.PesanActivity;
import org.tordedor.poldasumut.adapter.CustomListAdapter;
import org.tordedor.poldasumut.db_sqlite.DBHelper;
import org.tordedor.poldasumut.model.Konflik;
import org.tordedor.poldasumut.model.Notif;

/** The drawer's questions and answers, panic button, conflicts and messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DrawerJobsTest extends AppTestBase {

    private static MainActivityDrawer start() {
        // setup() takes the activity through create, start and resume, so the drawer is ready to
        // use.
        return Robolectric.buildActivity(MainActivityDrawer.class).setup().get();
    }

    @Test
    public void questionsListOpensAQuestionWhereANewAnswerAppears() throws Exception {
        String user = newUser("tanya");
        // The profile's second argument is the polres id; the panic tests expect it again as
        // idpolres in the request.
        profile(user, "1", "Polres Kota Utara");
        MainActivityDrawer main = start();
        drawer(main, R.id.nav_tanya_jawab);
        // The question list opens in a dialog, not a new activity, so the test waits for that
        // dialog to appear.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        assertTrue(list.getAdapter() instanceof CustomListAdapter);
        // The server answers with four questions here, and the SKCK question is first.
        assertEquals(4, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("SKCK", text(first, R.id.judulNotif));
        assertEquals("Berapa lama proses pembuatan SKCK online?", text(first, R.id.txtIsiNotif));
        // The click must start PertanyaanDetailActivity with the question's id, category, text and
        // date as extras.
        list.performItemClick(first, 0, 0);

        Intent detail = next(main, PertanyaanDetailActivity.class);
        assertEquals("1001", detail.getStringExtra("id"));
        assertEquals("SKCK", detail.getStringExtra("kategori"));
        assertEquals("Berapa lama proses pembuatan SKCK online?", detail.getStringExtra("isi"));
        assertEquals("2024-04-01 10:00:00", detail.getStringExtra("tanggal"));
        // Built from the captured intent, so the detail screen gets exactly those extras.
        PertanyaanDetailActivity p = Robolectric.buildActivity(PertanyaanDetailActivity.class, detail).setup().get();
        assertEquals("Berapa lama proses pembuatan SKCK online?", text(p.getWindow().getDecorView(), R.id.textViewIsiPengaduanDetail));

        // The user name from newUser is part of the answer text, so the new row can be told apart
        // from answers already on the server.
        String jawaban = "Tiga hari kerja " + user;
        p.findViewById(R.id.buttonTambahTanggapan).performClick();
        ((EditText) p.findViewById(R.id.editTextTanggapan)).setText(jawaban);
        p.findViewById(R.id.buttonKirimTanggapan).performClick();
        final RecyclerView answers = p.findViewById(R.id.recyclerViewKomentar);
        // The new answer must show up as the first row of the answer list.
        idleUntil(() -> rows(answers) > 0 && findText(row(answers, 0), jawaban) != null);
        assertEquals(user, text(row(answers, 0), R.id.textNamaUserTanggapan));
        // The request recorded by logged starts with its method and URL, so the answer must go out
        // as a POST over HTTPS.
        assertTrue(logged("addtanggapan.php", "user=" + user).startsWith("POST https://"));
    }

    @Test
    public void panicWithoutProfileOpensRegistration() throws Exception {
        MainActivityDrawer main = start();
        // Without a profile, starting the drawer already launches DaftarActivity; that is checked
        // before the panic button is opened.
        next(main, DaftarActivity.class);
        drawer(main, R.id.nav_panic_button);
        PanicButtonActivity panic = Robolectric.buildActivity(PanicButtonActivity.class, next(main, PanicButtonActivity.class))
                .setup().get();
        ListView incidents = panic.getListView();
        // Picking an incident without a profile must lead to registration again.
        incidents.performItemClick(incidents.getAdapter().getView(0, null, incidents), 0, 0);
        next(panic, DaftarActivity.class);
    }

    /** The panic button screen as the drawer opens it. */
    private static PanicButtonActivity panicScreen() {
        MainActivityDrawer main = start();
        drawer(main, R.id.nav_panic_button);
        return Robolectric.buildActivity(PanicButtonActivity.class, next(main, PanicButtonActivity.class)).setup().get();
    }

    @Test
    public void panicSendsTheIncidentToTheUsersPolres() throws Exception {
        String user = newUser("panik");
        profile(user, "2", "Polres Lembah Hijau");
        PanicButtonActivity panic = panicScreen();
        ListView incidents = panic.getListView();
        // Incident at position 2; the request below shows it is sent as kejadian=Penculikan.
        incidents.performItemClick(incidents.getAdapter().getView(2, null, incidents), 2, 2);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        final Spinner polres = dialog.findViewById(R.id.spinnerPolres);
        // The polres spinner fills in the background; it must end with three stations and the
        // profile's station selected.
        idleUntil(() -> polres.getCount() == 3);
        assertEquals("Polres Lembah Hijau", polres.getSelectedItem());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Pemberitahuan Berhasil Terkirim".equals(ShadowToast.getTextOfLatestToast()));
        // The body is form-encoded, so the space in "Nama " + user arrives as "+", and idpolres=2
        // is the id given to profile.
        assertNotNull(logged("addpanic.php", "kejadian=Penculikan", "nama=Nama+" + user, "idpolres=2"));
    }

    @Test
    public void conflictsGoFromPolresToPolsekToListDetailAndMap() throws Exception {
        profile(newUser("konflik"), "1", "Polres Kota Utara");
        MainActivityDrawer main = start();
        drawer(main, R.id.nav_konflik);
        final RecyclerView polresList = main.findViewById(R.id.recyclerViewMain);
        // Three polres rows are expected, Polres Kota Utara first.
        idleUntil(() -> rows(polresList) == 3);
        View polres = row(polresList, 0);
        assertEquals("Polres Kota Utara", text(polres, R.id.nama));
        polres.performClick();

        ListPolsekActivity polsekScreen = Robolectric.buildActivity(ListPolsekActivity.class,
                next(main, ListPolsekActivity.class)).setup().get();
        final RecyclerView polsekList = polsekScreen.findViewById(R.id.listKonflik);
        idleUntil(() -> rows(polsekList) == 3);
        View polsek = row(polsekList, 0);
        assertEquals("Polsek Kota Utara Barat", text(polsek, R.id.nama));
        // A polsek row has two targets: R.id.list opens the conflict list, and R.id.peta, used
        // further down, opens the map.
        polsek.findViewById(R.id.list).performClick();

        ListKonflikActivity konflikScreen = Robolectric.buildActivity(ListKonflikActivity.class,
                next(polsekScreen, ListKonflikActivity.class)).setup().get();
        final RecyclerView konflikList = konflikScreen.findViewById(R.id.listKonflik);
        // This polsek has two conflicts; the first opens the detail screen.
        idleUntil(() -> rows(konflikList) == 2);
        row(konflikList, 0).performClick();

        View detail = Robolectric.buildActivity(DetailKonflikActivity.class, next(konflikScreen, DetailKonflikActivity.class))
                .setup().get().getWindow().getDecorView();
        assertEquals("Perkelahian antar pemuda", text(detail, R.id.itemKejadian));
        assertEquals("Pasar Sei Baru", text(detail, R.id.itemLokasi));
        assertEquals("Salah paham soal parkir", text(detail, R.id.itemMasalah));
        assertEquals("Mediasi di kantor kelurahan", text(detail, R.id.itemPenanganan));
        assertEquals("Kedua pihak berdamai", text(detail, R.id.itemTindakan));
        assertEquals("Bripka Andi", text(detail, R.id.itemPetugas));
        assertEquals("Selesai", text(detail, R.id.itemStatus));
        assertEquals("3.5952", text(detail, R.id.itemLatitude));
        assertEquals("98.6722", text(detail, R.id.itemLongitude));

        // The polsek screen is still alive, so its first row is reused to open the map.
        row(polsekList, 0).findViewById(R.id.peta).performClick();
        final MapsActivity map = Robolectric.buildActivity(MapsActivity.class, next(polsekScreen, MapsActivity.class))
                .setup().get();
        @SuppressWarnings("unchecked")
        final List<Konflik> konflik = (List<Konflik>) field(map, "listKonflik");
        idleUntil(() -> konflik.size() == 2);
        assertEquals("Sengketa lahan parkir", konflik.get(1).getKejadian());
    }

    @Test
    public void messageIsStoredListedReadAndDeleted() throws Exception {
        // PesanActivity is opened directly with title and body extras; showing it also stores the
        // message, which the notification list below must contain.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PesanActivity.class)
                .putExtra("title", "Razia helm").putExtra("body", "Razia helm besok pagi di Jl. Merdeka");
        View pesan = Robolectric.buildActivity(PesanActivity.class, push).setup().get().getWindow().getDecorView();
        assertEquals("Razia helm", text(pesan, R.id.judul_pesan));
        assertEquals("Razia helm besok pagi di Jl. Merdeka", text(pesan, R.id.konten_pesan));

        profile(newUser("pesan"), "1", "Polres Kota Utara");
        MainActivityDrawer main = start();
        drawer(main, R.id.nav_informasi);
        NotifyListActivity notify = Robolectric.buildActivity(NotifyListActivity.class, next(main, NotifyListActivity.class))
                .setup().get();
        RecyclerView list = notify.findViewById(R.id.recyclerViewNotif);
        // Exactly one row: the message stored by PesanActivity.
        assertEquals(1, rows(list));
        View item = row(list, 0);
        assertEquals("Razia helm", text(item, R.id.judulNotif));

        // A tap shows the message in an AlertDialog with its title and body.
        item.performClick();
        AlertDialog read = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Razia helm", shadowOf(read).getTitle().toString());
        assertEquals("Razia helm besok pagi di Jl. Merdeka", shadowOf(read).getMessage().toString());

        item.performLongClick();
        // The long click opens a support AlertDialog of actions; idling the main looper lets it
        // show before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView actions = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Hapus", actions.getAdapter().getItem(0).toString());
        // Choosing "Hapus" must drop the row from the list and from the database.
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        assertEquals(0, rows(list));
        List<Notif> stored = new DBHelper(notify).getAllNotif();
        assertTrue(stored.isEmpty());
        // A refresh reloads from the now empty store and must still show no rows.
        notify.onRefresh();
        assertEquals(0, rows((RecyclerView) notify.findViewById(R.id.recyclerViewNotif)));
    }

    /** A short screen shows one conflict at a time; scrolling it during a refresh must not crash. */
    @Test
    @Config(qualifiers = "w360dp-h160dp-mdpi")
    public void conflictListScrolledWhileRefreshingShowsTheConflictsAgain() throws Exception {
        // The 160 dp high screen is 160 px at mdpi, tall enough for about one conflict row.
        profile(newUser("segar"), "1", "Polres Kota Utara");
        MainActivityDrawer main = start();
        drawer(main, R.id.nav_konflik);
        final RecyclerView polresList = main.findViewById(R.id.recyclerViewMain);
        idleUntil(() -> rows(polresList) == 3);
        row(polresList, 0).performClick();
        ListPolsekActivity polsekScreen = Robolectric.buildActivity(ListPolsekActivity.class,
                next(main, ListPolsekActivity.class)).setup().get();
        final RecyclerView polsekList = polsekScreen.findViewById(R.id.listKonflik);
        idleUntil(() -> rows(polsekList) == 3);
        row(polsekList, 0).findViewById(R.id.list).performClick();
        ListKonflikActivity konflikScreen = Robolectric.buildActivity(ListKonflikActivity.class,
                next(polsekScreen, ListKonflikActivity.class)).setup().get();
        final RecyclerView konflikList = konflikScreen.findViewById(R.id.listKonflik);
        idleUntil(() -> rows(konflikList) == 2);
        // Lets pending work finish, so the refresh below starts from a list that is loaded and
        // laid out.
        settle();

        konflikScreen.onRefresh();
        // Scrolls 400 px while the reload is pending, past the first row, which forces the list to
        // bind its second row during the refresh.
        konflikList.scrollBy(0, 400);
        idleUntil(() -> rows(konflikList) == 2);
        // The adapter puts "Kejadian\t\t: " in front of the incident, and the second row must show
        // the second conflict again.
        assertEquals("Kejadian\t\t: Sengketa lahan parkir", text(row(konflikList, 1), R.id.kejadian));
    }

    @Test
    public void panicThatCannotReachTheServerIsNotReportedAsSent() throws Exception {
        profile(newUser("panikgagal"), "2", "Polres Lembah Hijau");
        PanicButtonActivity panic = panicScreen();
        ListView incidents = panic.getListView();
        incidents.performItemClick(incidents.getAdapter().getView(0, null, incidents), 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        final Spinner polres = dialog.findViewById(R.id.spinnerPolres);
        // The station list loads while the server can still be reached, so only the send below
        // fails.
        idleUntil(() -> polres.getCount() == 3);

        // from here on no connection to the server succeeds, as when it cannot be reached
        SSLSocketFactory online = serverUnreachable();
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits for any toast at all, so the outcome is read only after the send has finished.
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(online);
        }
        // A failed send must show the failure toast and leave the panic screen open.
        assertEquals("Pemberitahuan Gagal Terkirim", ShadowToast.getTextOfLatestToast());
        assertFalse(panic.isFinishing());
    }

    @Test
    public void panicConfirmedWhenTheStationsFailedToLoadGoesToTheUsersPolres() throws Exception {
        String user = newUser("panikdaftar");
        profile(user, "2", "Polres Lembah Hijau");
        PanicButtonActivity panic = panicScreen();
        ListView incidents = panic.getListView();

        // the station list cannot be fetched: no connection to the server succeeds until it failed
        SSLSocketFactory online = serverUnreachable();
        try {
            // Incident 1 is picked while offline, so fetching the station list fails and shows the
            // "No More Items Available" toast.
            incidents.performItemClick(incidents.getAdapter().getView(1, null, incidents), 1, 1);
            idleUntil(() -> "No More Items Available".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The connection comes back before confirming, so only the station list failed and the
            // send itself can succeed.
            HttpsURLConnection.setDefaultSSLSocketFactory(online);
        }
        // Confirming with an empty spinner must still send to the profile's station, idpolres=2.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Pemberitahuan Berhasil Terkirim".equals(ShadowToast.getTextOfLatestToast()));
        String sent = logged("addpanic.php", "nama=Nama+" + user);
        // The whole request is the assertion message, so a failure shows what was actually sent.
        assertTrue(sent, sent.contains("idpolres=2"));
    }

    @Test
    public void answerScreenClosedWhileSendingLeavesNoProgressWindow() throws Exception {
        String user = newUser("jawab");
        profile(user, "1", "Polres Kota Utara");
        MainActivityDrawer main = start();
        drawer(main, R.id.nav_tanya_jawab);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Opens the second question, position 1 of the dialog's list.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        // The ActivityController is kept so the screen can be driven through its lifecycle to
        // destroy.
        ActivityController<PertanyaanDetailActivity> screen = Robolectric.buildActivity(PertanyaanDetailActivity.class,
                next(main, PertanyaanDetailActivity.class)).setup();
        PertanyaanDetailActivity p = screen.get();
        p.findViewById(R.id.buttonTambahTanggapan).performClick();
        ((EditText) p.findViewById(R.id.editTextTanggapan)).setText("Bawa KTP asli " + user);
        p.findViewById(R.id.buttonKirimTanggapan).performClick();
        // The latest dialog right after sending is the progress window of the send.
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        // Destroying the screen while the request is in flight must also dismiss its progress
        // window.
        screen.pause().stop().destroy();
        assertFalse("the progress window outlived its screen", sending.isShowing());
        // The request still completes and is recorded after the screen is gone.
        settle();
        assertNotNull(logged("addtanggapan.php", "user=" + user));
    }
}
