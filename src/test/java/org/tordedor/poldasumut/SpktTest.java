/*
 * Sends an SPKT report from a filled form and checks that it is stored and listed with its
 * terlapor. It also checks that a blank terlapor is refused. form takes the terlapor as a
 * parameter so both tests share the other field values. After the success dialog, the neutral
 * button closes both the form and its list, and the list is reopened to show the new report.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tordedor.poldasumut.activity.LayananListActivity;
import org.tordedor.poldasumut.activity.SPKTActivity;

@RunWith(RobolectricTestRunner.class)
public class SpktTest extends AppTestBase {

    /**
     * Fills every text field with fixed valid values except terlapor, which comes from the caller.
     */
    private static SPKTActivity form(LayananListActivity list, String terlapor) {
        SPKTActivity form = fab(list, SPKTActivity.class);
        fill(form, R.id.editTextTempatLahir, "Medan", R.id.editTextTglLahir, "1990-1-2", R.id.editTextPekerjaan, "Guru",
                R.id.editTextKejadian, "Pencurian", R.id.editTextTempatKejadian, "Pasar Sei Baru",
                R.id.editTextWaktuKejadian, "2024-05-01 10:00", R.id.editTextUraianKejadian, "Dompet hilang",
                R.id.editTextTerlapor, terlapor, R.id.editTextKorban, "Sari");
        return form;
    }

    @Test
    public void reportIsStoredAndListedWithItsTerlapor() throws Exception {
        String user = newUser("spkt");
        profile(user, "1", "Polres Kota Utara");
        LayananListActivity list = list("SPKT Online");
        SPKTActivity form = form(list, "Budi");
        click(form, R.id.buttonKirimData);
        assertEquals("Kirim data SPKT?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> "SPKT Berhasil Terkirim".equals(dialogMessage()));
        // The logged add request for this user must carry the terlapor as a form field.
        assertTrue(logged("add_spkt.php", user).contains("terlapor=Budi"));

        // The neutral button on the success dialog finishes the form and also the list beneath it.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(form.isFinishing() && list.isFinishing());
        // The list is reopened from the intent the form started, and the new report must become
        // its only row.
        LayananListActivity again = open(LayananListActivity.class, started(form));
        RecyclerView rv = again.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(rv) == 1);
        View card = row(rv, 0);
        assertEquals("Budi", text(card, R.id.tvTerlapor));
        assertEquals("Sari", text(card, R.id.tvKorban));
        assertEquals("Pencurian", text(card, R.id.tvKejadian));
        assertEquals("Baru", text(card, R.id.tvStatus));
    }

    @Test
    public void reportWithBlankRequiredFieldIsRefused() {
        profile(newUser("spktwajib"), "1", "Polres Kota Utara");
        // A terlapor made only of spaces counts as missing, just as an empty field would.
        SPKTActivity form = form(list("SPKT Online"), "   ");
        click(form, R.id.buttonKirimData);
        assertEquals("Data belum lengkap!", dialogMessage());
    }
}
