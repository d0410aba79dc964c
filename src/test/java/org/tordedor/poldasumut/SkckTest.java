/*
 * Drives the SKCK form under Robolectric, from filling and sending a request to finding it in the
 * list. form opens the form from a LayananListActivity and fills every text field. typeKtp sets
 * the KTP number and then moves focus away, and balloon reads the KTP check's verdict from the
 * newest popup window. Every send first asks for confirmation. A KTP with a recorded case turns
 * the field red and makes the send button refuse, so no add request is logged.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tordedor.poldasumut.activity.LayananListActivity;
import org.tordedor.poldasumut.activity.SKCKOnlineActivity;

@RunWith(RobolectricTestRunner.class)
public class SkckTest extends AppTestBase {

    /**
     * Opens the form through fab and fills all required text fields with valid values. The KTP
     * given here is the one the check test treats as clean, so a send from this form gets past the
     * record check.
     */
    private static SKCKOnlineActivity form(LayananListActivity list) {
        SKCKOnlineActivity form = fab(list, SKCKOnlineActivity.class);
        fill(form, R.id.editTextTempatLahir, "Medan", R.id.editTextTglLahir, "1990-1-2", R.id.editTextKebangsaan, "Indonesia",
                R.id.editTextPekerjaan, "Guru", R.id.editTextNomorKtp, "1271000000005555",
                R.id.editTextNamaBapak, "Bapak", R.id.editTextUmurBapak, "60", R.id.editTextKebangsaanBapak, "Indonesia",
                R.id.editTextPekerjaanBapak, "Petani", R.id.editTextAlamatBapak, "Jl. Sawah 2",
                R.id.editTextNamaIbu, "Ibu", R.id.editTextUmurIbu, "58", R.id.editTextKebangsaanIbu, "Indonesia",
                R.id.editTextPekerjaanIbu, "Pedagang", R.id.editTextAlamatIbu, "Jl. Sawah 2",
                R.id.editTextKeperluan, "Melamar kerja");
        return form;
    }

    /**
     * Returns the text of the newest popup only while it is still showing, and null when none has
     * appeared or it was dismissed. The content view is cast to TextView, so a popup with any
     * other content throws ClassCastException.
     */
    private static String balloon() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : ((TextView) p.getContentView()).getText().toString();
    }

    /**
     * Focus lands on the KTP field before the text is set and then moves to the Keperluan field.
     * The second requestFocus is what takes focus away from the field after the new number is in
     * place.
     */
    private static void typeKtp(SKCKOnlineActivity form, String ktp) {
        EditText field = form.findViewById(R.id.editTextNomorKtp);
        field.requestFocus();
        field.setText(ktp);
        form.findViewById(R.id.editTextKeperluan).requestFocus();
    }

    @Test
    public void completeRequestIsStoredAndListed() throws Exception {
        // A fresh username per test means the single row awaited later can only be this
        // submission.
        String user = newUser("skck");
        profile(user, "1", "Polres Kota Utara");
        LayananListActivity list = list("SKCK Online");
        SKCKOnlineActivity form = form(list);
        click(form, R.id.buttonKirimData);
        assertEquals("Kirim data SKCK?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // The success dialog appears only once the asynchronous send has finished, so the test
        // polls for it instead of asserting at once.
        idleUntil(() -> "SKCK Berhasil Terkirim".equals(dialogMessage()));
        // The logged add request for this user must be a POST over https.
        assertTrue(logged("add_skck.php", user).startsWith("POST https://api.skck-portal.example/"));

        // onRefresh reloads the list, and waiting for exactly one row makes sure the reload has
        // delivered the new request.
        list.onRefresh();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(rv) == 1);
        // The list request must carry user= with this username and go out as a GET over https.
        String listed = logged("skckbyuser.php", "user=" + user);
        assertTrue(listed, listed.startsWith("GET https://admin.app.example/"));
        View card = row(rv, 0);
        assertEquals("Nama " + user, text(card, R.id.tvNama));
        assertEquals("Melamar kerja", text(card, R.id.tvKeperluan));
        // A new request shows the label for status code 0, the same label StatusLabelTest expects
        // from the SKCK adapter.
        assertEquals("Baru", text(card, R.id.tvStatus));
    }

    @Test
    public void ktpCheckLetsCleanRecordThroughAndRefusesCriminalRecord() throws Exception {
        String user = newUser("skckcek");
        profile(user, "1", "Polres Kota Utara");
        SKCKOnlineActivity form = form(list("SKCK Online"));
        EditText ktp = form.findViewById(R.id.editTextNomorKtp);

        // The clean KTP yields the no-record balloon and still leads to the normal confirmation,
        // which the negative button cancels so nothing is sent.
        typeKtp(form, "1271000000005555");
        idleUntil(() -> "Catatan kriminal tidak ditemukan".equals(balloon()));
        click(form, R.id.buttonKirimData);
        assertEquals("Kirim data SKCK?", dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);

        // For a KTP with a recorded case, the red text colour is awaited as the sign that the
        // check has answered. The balloon then carries the case description, and the send button
        // shows a refusal in place of the confirmation.
        typeKtp(form, "1271000000000002");
        idleUntil(() -> ktp.getCurrentTextColor() == Color.RED);
        assertEquals("Tercatat perkara penganiayaan tahun 2021, masih dalam proses hukum", balloon());
        click(form, R.id.buttonKirimData);
        assertEquals("Anda memiliki catatan kriminal!", dialogMessage());
        // settle lets pending work run, so the null from logged shows that no add request went out
        // for this user.
        settle();
        assertNull(logged("add_skck.php", user));
    }

    @Test
    public void maritalStatusKawinShowsSpouseSection() {
        // No profile or filled fields are needed here, because only the spinner and the visibility
        // of the spouse section are tested.
        SKCKOnlineActivity form = fab(list("SKCK Online"), SKCKOnlineActivity.class);
        View spouse = form.findViewById(R.id.form_skck3);
        assertEquals(View.GONE, spouse.getVisibility());
        // Spinner position 1 shows the spouse section and position 2 hides it again, so visibility
        // follows each selection rather than staying on once shown.
        select(form.findViewById(R.id.spinner_status), 1);
        assertEquals(View.VISIBLE, spouse.getVisibility());
        select(form.findViewById(R.id.spinner_status), 2);
        assertEquals(View.GONE, spouse.getVisibility());
    }

    @Test
    public void requestWithoutRequiredFieldIsRefused() {
        profile(newUser("skckwajib"), "1", "Polres Kota Utara");
        SKCKOnlineActivity form = form(list("SKCK Online"));
        // Blanking only Keperluan on an otherwise complete form is enough to get the
        // incomplete-data refusal, and it appears before any confirmation.
        fill(form, R.id.editTextKeperluan, "");
        click(form, R.id.buttonKirimData);
        assertEquals("Data belum lengkap!", dialogMessage());
    }
}
