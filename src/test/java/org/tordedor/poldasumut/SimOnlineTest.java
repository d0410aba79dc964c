/*
 * Robolectric tests for SIM applications: the newer form reached from the SIM Online splash and
 * list, and the registration form used under the Pendaftaran kategori. Tests open the list, take
 * the form from its FAB, wait for the kecamatan and desa spinners to load, attach a photo through
 * the Pix picker or a faked picker result, then send through a confirm dialog and check the logged
 * POST and the new list card. Other tests check refusals for missing data, field visibility driven
 * by the spinners, and that an unreachable server leaves the form open with a failure message.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.fxn.pix.Pix;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.tordedor.poldasumut.activity.LayananListActivity;
import org.tordedor.poldasumut.activity.SIMOnlineActivity;
import org.tordedor.poldasumut.activity.SIMOnlineNewActivity;
import org.tordedor.poldasumut.activity.SplashScreenSimOnline;

/**
 * photo writes real files, so each test names its photo after its own user.
 */
@RunWith(RobolectricTestRunner.class)
public class SimOnlineTest extends AppTestBase {

    /** A 40x30 PNG in the app's pictures folder, where the picker looks. */
    private static File photo(Activity a, String name) throws Exception {
        // getExternalFilesDir gives the app's pictures folder on Robolectric's simulated file
        // system.
        File photo = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The bitmap is blank; only its 40-pixel width is checked after it has been picked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** The long form opened from the list's FAB with every required field filled but the KTP, which is ktp. */
    /** Waits until the form has its desa list and no loading window of its own is left showing. */
    private static void loaded(SIMOnlineNewActivity form) throws InterruptedException {
        Spinner desa = form.findViewById(R.id.spinnerDesa);
        idleUntil(() -> desa.getCount() > 0);
        // The desa count can rise while requests are still running, so the helper settles and then
        // waits until every shown dialog has closed.
        settle();
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Fills the registration form's required text fields with fixed values plus the given KTP; an
     * empty KTP gives the refused case.
     */
    private static SIMOnlineActivity registration(LayananListActivity list, String ktp) {
        SIMOnlineActivity form = fab(list, SIMOnlineActivity.class);
        fill(form, R.id.editTextNamaBelakang, "Siregar", R.id.editTextTinggiBadan, "170", R.id.editTextTempatLahir, "Medan",
                R.id.editTextTglLahir, "1990-1-2", R.id.editTextRtRw, "01/02", R.id.editTextKotaKabupaten, "Medan",
                R.id.editTextKodePos, "20111", R.id.editTextAyah, "Ayah", R.id.editTextIbu, "Ibu",
                R.id.editTextNomorKtp, ktp, R.id.editTextRtRw2, "03/04", R.id.editTextKodePos2, "20112");
        return form;
    }

    /**
     * The full path from the splash: two kecamatan with the first one preselected, a real Pix
     * pick, an HTTPS POST carrying the chosen ids and the KTP, and a new card with status Baru and
     * no detail button.
     */
    @Test
    public void newApplicationWithPhotoIsStoredAndListedAsBaru() throws Exception {
        String user = newUser("simbaru");
        profile(user, "1", "Polres Kota Utara");
        SplashScreenSimOnline splash = open(SplashScreenSimOnline.class, new Intent(RuntimeEnvironment.getApplication(),
                SplashScreenSimOnline.class).putExtra("kategori", "SIM Online"));
        // Advancing the looper clock lets the splash run its delayed start of the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LayananListActivity list = open(LayananListActivity.class, started(splash));
        SIMOnlineNewActivity form = fab(list, SIMOnlineNewActivity.class);

        Spinner kecamatan = form.findViewById(R.id.spinnerKecamatan), desa = form.findViewById(R.id.spinnerDesa);
        loaded(form);
        assertEquals(2, kecamatan.getCount());
        assertEquals("Kecamatan Utara Barat", kecamatan.getSelectedItem());
        assertEquals("Kelurahan Sei Baru", desa.getItemAtPosition(0));

        File photo = photo(form, user);
        ImageView image = form.findViewById(R.id.imageView);
        click(form, R.id.imageView);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The form asks for the picker under request code 100, and the picker's result is later
        // handed back with that same intent.
        assertEquals(100, pick.requestCode);
        Pix pix = open(Pix.class, pick.intent);
        // The file list is reached as the content view's first child's first child, so a change to
        // the picker's layout breaks this lookup.
        ListView files = (ListView) ((ViewGroup) ((ViewGroup) pix.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int pos = 0;
        while (!photo.getAbsolutePath().equals(files.getItemAtPosition(pos))) pos++;
        files.performItemClick(null, pos, pos);
        assertTrue(pix.isFinishing());
        // The picker's result is not delivered back on its own here, so the result code and intent
        // that Pix set are handed to the form by hand.
        shadowOf(form).receiveResult(pick.intent, shadowOf(pix).getResultCode(), shadowOf(pix).getResultIntent());
        // A width of 40 shows that the image view now holds the picked bitmap.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        fill(form, R.id.editTextKTP, "1271000000009999");
        click(form, R.id.itemKirimData);
        assertEquals("Kirim data?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> "Permohonan SIM Berhasil Terkirim".equals(dialogMessage()));
        // The logged line for this user must be an HTTPS POST that carries the photo field, the
        // selected kecamatan and desa ids, and the KTP.
        String post = logged("add_pengajuan_sim.php", user);
        assertTrue(post, post.startsWith("POST https://admin.backend.example/"));
        assertTrue(post.contains("foto=%2F9j%2F"));
        assertTrue(post.contains("id_kecamatan=101") && post.contains("id_desa=1011") && post.contains("ktp=1271000000009999"));

        press(DialogInterface.BUTTON_NEUTRAL);
        // Closing the success message finishes both the form and the list behind it, and the form
        // starts a fresh list, which then shows the single card.
        assertTrue(form.isFinishing() && list.isFinishing());
        LayananListActivity again = open(LayananListActivity.class, started(form));
        RecyclerView rv = again.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(rv) == 1);
        View card = row(rv, 0);
        assertEquals("Baru", text(card, R.id.tvStatus));
        assertEquals(View.GONE, card.findViewById(R.id.itemDetail).getVisibility());
    }

    /**
     * Leaving out either the photo or the KTP brings up Data belum lengkap!; the second try must
     * raise a new dialog, and no request may be logged for this user.
     */
    @Test
    public void newApplicationWithoutPhotoOrKtpIsRefused() throws Exception {
        String user = newUser("simkurang");
        profile(user, "1", "Polres Kota Utara");
        SIMOnlineNewActivity form = fab(list("SIM Online"), SIMOnlineNewActivity.class);
        loaded(form);
        fill(form, R.id.editTextKTP, "1271000000009998");
        click(form, R.id.itemKirimData);
        assertEquals("Data belum lengkap!", dialogMessage());

        File photo = photo(form, user);
        click(form, R.id.imageView);
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()));
        // The picker is skipped here: the form gets a RESULT_OK intent with the path list under
        // Pix.IMAGE_RESULTS, the shape of result the form reads from the picker.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, paths));
        fill(form, R.id.editTextKTP, "");
        Dialog before = ShadowDialog.getLatestDialog();
        click(form, R.id.itemKirimData);
        // A new dialog shows that the second refusal came from the second click.
        assertTrue(ShadowDialog.getLatestDialog() != before);
        assertEquals("Data belum lengkap!", dialogMessage());
        settle();
        assertNull(logged("add_pengajuan_sim.php", user));
    }

    /**
     * Under Pendaftaran SIM Online the FAB opens the registration form; the sent application is
     * listed with the profile's name, PERPANJANGAN as the request type, and status Baru.
     */
    @Test
    public void registrationFormIsStoredAndListed() throws Exception {
        String user = newUser("simlama");
        profile(user, "2", "Polres Lembah Hijau");
        LayananListActivity list = list("Pendaftaran SIM Online");
        SIMOnlineActivity form = registration(list, "1271000000007777");
        click(form, R.id.buttonKirimData);
        assertEquals("Kirim data SIM?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> "Permohonan SIM Berhasil Terkirim".equals(dialogMessage()));
        assertTrue(logged("add_sim.php", user).startsWith("POST https://admin.layanan.example/"));

        press(DialogInterface.BUTTON_NEUTRAL);
        LayananListActivity again = open(LayananListActivity.class, started(form));
        RecyclerView rv = again.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(rv) == 1);
        View card = row(rv, 0);
        assertEquals("Nama " + user, text(card, R.id.tvNama));
        assertEquals("PERPANJANGAN", text(card, R.id.tvPermohonan));
        assertEquals("Baru", text(card, R.id.tvStatus));
    }

    /**
     * Request type 1 hides the SIM number field and 0 shows it; nationality 1 shows both passport
     * fields and 0 hides them again.
     */
    @Test
    public void registrationSpinnersShowSimNumberAndPassportFields() {
        profile(newUser("simspin"), "2", "Polres Lembah Hijau");
        SIMOnlineActivity form = fab(list("Pendaftaran SIM Online"), SIMOnlineActivity.class);
        Spinner permohonan = form.findViewById(R.id.spinner_jenis_permohonan);
        Spinner warga = form.findViewById(R.id.spinner_kewarganegaraan);
        View noSim = form.findViewById(R.id.editTextNoSIM);
        View paspor = form.findViewById(R.id.editTextNoPaspor), tglPaspor = form.findViewById(R.id.editTextTglKeluar);

        select(permohonan, 1);
        assertEquals(View.GONE, noSim.getVisibility());
        select(permohonan, 0);
        assertEquals(View.VISIBLE, noSim.getVisibility());
        select(warga, 1);
        assertEquals(View.VISIBLE, paspor.getVisibility());
        assertEquals(View.VISIBLE, tglPaspor.getVisibility());
        select(warga, 0);
        assertEquals(View.GONE, paspor.getVisibility());
        assertEquals(View.GONE, tglPaspor.getVisibility());
    }

    /**
     * Only the KTP is left empty, so that field alone causes the refusal.
     */
    @Test
    public void registrationWithoutRequiredFieldIsRefused() {
        profile(newUser("simwajib"), "2", "Polres Lembah Hijau");
        SIMOnlineActivity form = registration(list("Pendaftaran SIM Online"), "");
        click(form, R.id.buttonKirimData);
        assertEquals("Data belum lengkap!", dialogMessage());
    }

    /**
     * Sending when the server cannot be reached must end in the failure message, with no progress
     * dialog left showing and the form still open.
     */
    @Test
    public void newApplicationThatCannotBeSentIsReportedAsNotSent() throws Exception {
        profile(newUser("simgagal"), "1", "Polres Kota Utara");
        SIMOnlineNewActivity form = fab(list("SIM Online"), SIMOnlineNewActivity.class);
        loaded(form);
        click(form, R.id.imageView);
        pickPhoto(form);
        fill(form, R.id.editTextKTP, "1271000000009997");
        click(form, R.id.itemKirimData);

        // from here on no connection to the server succeeds, as when it cannot be reached
        SSLSocketFactory online = serverUnreachable();
        try {
            press(DialogInterface.BUTTON_POSITIVE);
            // the failure can arrive within press(): wait for its message, not for one window to close
            idleUntil(() -> "Permohonan SIM gagal terkirim".equals(dialogMessage()));
        } finally {
            // The saved factory is restored in finally, so later tests can connect even if the
            // wait fails.
            HttpsURLConnection.setDefaultSSLSocketFactory(online);
        }
        // The progress dialog raised for the send must not stay shown once the failure is
        // reported.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertFalse(form.isFinishing());
    }
}
