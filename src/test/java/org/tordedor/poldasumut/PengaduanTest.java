/*
 * Robolectric tests for the complaint and Saber Pungli report flows: a user with a polres profile
 * opens a list from the drawer, fills a form, confirms the send, and then finds the report in the
 * refreshed lists and in its detail screen, where responses can be added. The static helpers chain
 * these steps: fromDrawer gives the intent that open() turns into the list, submit ends the form,
 * refreshed pulls a list and waits for its first row, and respond adds a response. Other tests
 * seed reports by direct posts to check validation, paging, refreshing while scrolled, and that a
 * progress dialog closes with its screen.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.tordedor.poldasumut.activity.MainActivityDrawer;
import org.tordedor.poldasumut.activity.PengaduanActivity;
import org.tordedor.poldasumut.activity.PengaduanDetailActivity;
import org.tordedor.poldasumut.activity.PengaduanListActivity;
import org.tordedor.poldasumut.activity.PengaduanListNewActivity;
import org.tordedor.poldasumut.activity.SaberPungliActivity;
import org.tordedor.poldasumut.fragment.FragmentListAllPengaduan;
import org.tordedor.poldasumut.fragment.FragmentListPengaduan;

/**
 * Most tests create a fresh user and put that name into the report text, so the row each test
 * waits for can only be its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PengaduanTest extends AppTestBase {

    /** Opens the start screen and picks a drawer item; returns the intent it started. */
    static Intent fromDrawer(int item, Class<?> screen) throws InterruptedException {
        // A new drawer activity is built on every call, so the intent returned comes from this
        // call's click.
        MainActivityDrawer main = open(MainActivityDrawer.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivityDrawer.class));
        drawer(main, item);
        return startedOf(main, screen);
    }

    /**
     * Sets the field's text directly instead of typing it key by key.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Submits the form, confirms, and closes the success dialog, which ends the form. */
    static void submit(Activity form, String success) throws InterruptedException {
        // The first click only raises the confirm dialog, and its positive button sends; the test
        // then waits for the success text because the reply arrives later.
        click(form, R.id.buttonKirim);
        press(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> dialogMessage().equals(success));
        // Closing the success message with its neutral button is what finishes the form, so the
        // assertion must come after it.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(form.isFinishing());
    }

    /** Pulls the list down (its refresh) and waits until the first row shows the text. */
    static RecyclerView refreshed(SwipeRefreshLayout.OnRefreshListener list, View root, int id, String first)
            throws InterruptedException {
        // Calls the listener directly instead of swiping, so the SwipeRefreshLayout gesture itself
        // is not exercised.
        list.onRefresh();
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // The wait relies on the newest report being listed first, so the report just sent must
        // lead the list.
        idleUntil(() -> rowText(rv, 0, id).equals(first));
        return rv;
    }

    /** Adds a response in the detail screen and waits until its list shows it. */
    static void respond(PengaduanDetailActivity detail, String tanggapan) throws InterruptedException {
        // The add button must be visible before it is clicked; the response layout must be visible
        // only after the click.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.buttonTambahTanggapan).getVisibility());
        click(detail, R.id.buttonTambahTanggapan);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutTanggapan).getVisibility());
        type(detail, R.id.editTextTanggapan, tanggapan);
        click(detail, R.id.buttonKirimTanggapan);
        RecyclerView list = detail.findViewById(R.id.recyclerViewKomentar);
        // The new response is expected at the top of the comment list.
        idleUntil(() -> rowText(list, 0, R.id.txtIsiTanggapan).equals(tanggapan));
    }

    /**
     * Sending with a photo makes the detail intent's img extra end in .jpg. The complaint must
     * lead both the own and the all tab; only the own tab's detail offers the response button, and
     * the response sent from there also shows in the all tab's detail.
     */
    @Test
    public void complaintWithPhotoShowsInBothTabsAndTakesResponses() throws Exception {
        String user = newUser("adu");
        profile(user, "2", "Polres Lembah Hijau");
        PengaduanListNewActivity tabs = open(PengaduanListNewActivity.class,
                fromDrawer(R.id.nav_pengaduan, PengaduanListNewActivity.class));
        click(tabs, R.id.fab);

        PengaduanActivity form = open(PengaduanActivity.class, startedOf(tabs, PengaduanActivity.class));
        String judul = "Jalan rusak " + user;
        ((Spinner) form.findViewById(R.id.spinnerKategori)).setSelection(1);
        type(form, R.id.editTextJudul, judul);
        type(form, R.id.editTextTanggalKejadian, "2024-6-1");
        type(form, R.id.editTextTempatKejadian, "Jl. Sudirman");
        type(form, R.id.editTextPengaduan, "Lubang besar di tengah jalan");
        click(form, R.id.imageView);
        pickPhoto(form);
        submit(form, "Pengaduan Berhasil Terkirim");

        FragmentListPengaduan own = null;
        FragmentListAllPengaduan all = null;
        // Both tab fragments are found by type in the tab activity's fragment manager, and each
        // one also serves as the refresh listener passed to refreshed.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentListPengaduan) own = (FragmentListPengaduan) f;
            if (f instanceof FragmentListAllPengaduan) all = (FragmentListAllPengaduan) f;
        }
        RecyclerView ownList = refreshed(own, own.getView(), R.id.judulPengaduan, judul);
        RecyclerView allList = refreshed(all, all.getView(), R.id.judulPengaduan, judul);

        row(ownList, 0).performClick();
        Intent toDetail = startedOf(tabs, PengaduanDetailActivity.class);
        assertTrue(toDetail.getStringExtra("img").endsWith(".jpg"));
        PengaduanDetailActivity detail = open(PengaduanDetailActivity.class, toDetail);
        assertEquals(judul, text(detail.getWindow().getDecorView(), R.id.itemJudul));
        assertEquals("Pengaduan kepada : Kapolres", text(detail.getWindow().getDecorView(), R.id.textViewPengaduanKategori));
        respond(detail, "Mohon segera diperbaiki");
        // The logged request that carries this user's response must be a POST over HTTPS.
        assertTrue(logged("addtanggapan.php", "user=" + user).startsWith("POST https://"));

        row(allList, 0).performClick();
        PengaduanDetailActivity fromAll = open(PengaduanDetailActivity.class, startedOf(tabs, PengaduanDetailActivity.class));
        // From the all tab the response button is GONE, yet the response posted from the own tab
        // is still loaded there.
        assertEquals(View.GONE, fromAll.findViewById(R.id.buttonTambahTanggapan).getVisibility());
        RecyclerView responses = fromAll.findViewById(R.id.recyclerViewKomentar);
        idleUntil(() -> rowText(responses, 0, R.id.txtIsiTanggapan).equals("Mohon segera diperbaiki"));
    }

    /**
     * The Saber Pungli form needs only the report text and a photo; its detail screen titles every
     * report Saber Pungli and shows the text as the body.
     */
    @Test
    public void saberPungliReportWithPhotoShowsInItsListAndDetail() throws Exception {
        String user = newUser("pungli");
        profile(user, "1", "Polres Kota Utara");
        PengaduanListActivity list = open(PengaduanListActivity.class,
                fromDrawer(R.id.nav_saber_pungli, PengaduanListActivity.class));
        click(list, R.id.fab);

        SaberPungliActivity form = open(SaberPungliActivity.class, startedOf(list, SaberPungliActivity.class));
        String laporan = "Pungutan parkir liar " + user;
        type(form, R.id.editTextPengaduan, laporan);
        click(form, R.id.imageView);
        pickPhoto(form);
        submit(form, "Laporan Saber Pungli Berhasil Terkirim");

        RecyclerView reports = refreshed(list, list.getWindow().getDecorView(), R.id.textViewIsi, laporan);
        row(reports, 0).performClick();
        Intent toDetail = startedOf(list, PengaduanDetailActivity.class);
        assertTrue(toDetail.getStringExtra("img").endsWith(".jpg"));
        PengaduanDetailActivity detail = open(PengaduanDetailActivity.class, toDetail);
        assertEquals("Saber Pungli", text(detail.getWindow().getDecorView(), R.id.itemJudul));
        assertEquals(laporan, text(detail.getWindow().getDecorView(), R.id.textViewIsiPengaduanDetail));
        respond(detail, "Sedang ditindaklanjuti");
        // Responses to these reports go to their own endpoint, addtanggapansaberpungli.php, not to
        // addtanggapan.php.
        assertTrue(requests().contains("addtanggapansaberpungli.php"));
    }

    /**
     * A missing title, whitespace-only text and a single space each bring up Data belum lengkap!,
     * and none of these tries may send anything that carries the user's name.
     */
    @Test
    public void emptyReportsAreRefused() throws Exception {
        String user = newUser("kosong");
        profile(user, "1", "Polres Kota Utara");
        PengaduanActivity form = open(PengaduanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PengaduanActivity.class));
        type(form, R.id.editTextPengaduan, "Ada pungutan di jalan");
        click(form, R.id.buttonKirim);
        assertEquals("Data belum lengkap!", dialogMessage());
        type(form, R.id.editTextJudul, "Pungutan");
        // Text of spaces only counts as empty even though a title is now present.
        type(form, R.id.editTextPengaduan, "   ");
        click(form, R.id.buttonKirim);
        assertEquals("Data belum lengkap!", dialogMessage());

        SaberPungliActivity saber = open(SaberPungliActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SaberPungliActivity.class));
        type(saber, R.id.editTextPengaduan, " ");
        click(saber, R.id.buttonKirim);
        assertEquals("Data belum lengkap!", dialogMessage());
        // Settling first gives any queued request time to go out before the request log is
        // checked, so a late send would still be caught.
        settle();
        assertFalse(requests().contains(user));
    }

    /**
     * Ten seeded reports fill one page of ten rows; after a refresh followed by a scroll to the
     * bottom before the reply arrives, the list must still end with exactly ten rows.
     */
    @Test
    public void reportsPulledDownAndScrolledBeforeTheReplyComeBackWhole() throws Exception {
        String user = newUser("tarik");
        profile(user, "1", "Polres Kota Utara");
        // Reports are seeded by posting to the service directly, so the list has data before the
        // activity opens.
        for (int i = 1; i <= 10; i++) {
            post("http://api.reports.example/app/services/addsaberpungli.php", "pengaduan", "Laporan " + i + " " + user,
                    "latitude", "0", "longitude", "0", "username", user, "foto", "");
        }
        PengaduanListActivity list = open(PengaduanListActivity.class,
                fromDrawer(R.id.nav_saber_pungli, PengaduanListActivity.class));
        RecyclerView reports = list.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(reports) == 10);
        list.onRefresh();
        // A large scroll reaches the end of the list while the refresh is still pending.
        reports.scrollBy(0, 100000);
        idleUntil(() -> rows(reports) == 10);
    }

    /**
     * Twenty-five complaints load in pages of ten, and the loop runs this check on every fragment
     * that is a refresh listener, which must be exactly the two tabs.
     */
    @Test
    public void complaintTabsLoadEveryPageAndArePulledDownWhileScrolled() throws Exception {
        String user = newUser("halaman");
        profile(user, "3", "Polres Pesisir Timur");
        for (int i = 1; i <= 25; i++) {
            post("http://admin.reports.example/app/services/add_pengaduan.php", "kategori", "Kapolres", "judul", "Aduan " + i,
                    "tanggal_kejadian", "2024-6-1", "tempat_kejadian", "Pasar", "pengaduan", "Isi " + i, "latitude", "0",
                    "longitude", "0", "username", user, "nama", "Nama " + user, "idpolres", "3", "foto", "");
        }
        PengaduanListNewActivity tabs = open(PengaduanListNewActivity.class,
                fromDrawer(R.id.nav_pengaduan, PengaduanListNewActivity.class));
        int pulled = 0;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof SwipeRefreshLayout.OnRefreshListener)) continue;
            RecyclerView list = f.getView().findViewById(R.id.recyclerView);
            idleUntil(() -> rows(list) == 10);
            // Worked numbers: 25 rows at 10 per page give 10 at first, 20 after the first scroll
            // to the end, and 25 after the second.
            for (int loaded : new int[] {20, 25}) {
                list.scrollBy(0, 100000);
                idleUntil(() -> rows(list) == loaded);
            }
            ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
            // Right after the refresh the list is scrolled back to the top, and it must settle on
            // a single page of 10 rows.
            list.scrollBy(0, -100000);
            idleUntil(() -> rows(list) == 10);
            pulled++;
        }
        // Both tabs must have been exercised; a missing fragment would leave this count short.
        assertEquals(2, pulled);
    }

    /**
     * The sending progress dialog must close when its detail screen is destroyed mid-request,
     * while the response itself still goes out.
     */
    @Test
    public void responseScreenClosedWhileSendingLeavesNoProgressWindow() throws Exception {
        String user = newUser("putar");
        profile(user, "1", "Polres Kota Utara");
        post("http://api.reports.example/app/services/addsaberpungli.php", "pengaduan", "Pungutan di terminal " + user,
                "latitude", "0", "longitude", "0", "username", user, "foto", "");
        PengaduanListActivity list = open(PengaduanListActivity.class,
                fromDrawer(R.id.nav_saber_pungli, PengaduanListActivity.class));
        RecyclerView reports = list.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(reports) == 1);
        row(reports, 0).performClick();
        ActivityController<PengaduanDetailActivity> screen = Robolectric.buildActivity(PengaduanDetailActivity.class,
                startedOf(list, PengaduanDetailActivity.class)).setup();
        click(screen.get(), R.id.buttonTambahTanggapan);
        type(screen.get(), R.id.editTextTanggapan, "Segera ditindak");
        screen.get().findViewById(R.id.buttonKirimTanggapan).performClick();
        // The latest dialog right after the send click is the progress window.
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        // The controller takes the screen through pause, stop and destroy, as when the user leaves
        // it while the request is in flight.
        screen.pause().stop().destroy();
        assertFalse("the progress window outlived its screen", sending.isShowing());
        settle();
        // In the form-encoded body the space in the response appears as +.
        assertTrue(logged("addtanggapansaberpungli.php", "user=" + user).contains("tanggapan=Segera+ditindak"));
    }
}
