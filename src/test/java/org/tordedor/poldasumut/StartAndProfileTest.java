/*
 * Checks the registration gate. MainActivityDrawer starts DaftarActivity for a user with no stored
 * profile and starts nothing for a registered one. gate builds the main screen, opens the
 * registration screen from the intent it launched, and waits for the three asynchronously loaded
 * polres entries. The form writes to the myloginapp preferences only after the backend accepts it.
 * Spinner position and stored id differ: position 1 is sent and stored as idpolres "2".
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.tordedor.poldasumut.activity.DaftarActivity;
import org.tordedor.poldasumut.activity.MainActivityDrawer;

/** The registration gate of the start screen and the registration form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartAndProfileTest extends AppTestBase {

    /**
     * The registration screen stores the profile in this file, and the tests read it back from
     * here.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
    }

    /** DaftarActivity as the start screen opens it for a new user, with its polres spinner filled. */
    private static DaftarActivity gate() throws Exception {
        MainActivityDrawer main = Robolectric.buildActivity(MainActivityDrawer.class).setup().get();
        // The registration screen is built from the intent taken from the main screen, the same
        // way the start screen opens it.
        DaftarActivity a = Robolectric.buildActivity(DaftarActivity.class, next(main, DaftarActivity.class)).setup().get();
        final Spinner polres = a.findViewById(R.id.spinnerPolres);
        // The polres entries load asynchronously, so selecting a position before all three arrive
        // could point at an entry that does not exist yet.
        idleUntil(() -> polres.getCount() == 3);
        return a;
    }

    /**
     * Sets the five text fields and the polres spinner position. Address and phone stay fixed
     * because the tests only vary the other fields.
     */
    private static void fill(DaftarActivity a, String username, String password, String nama, int polres) {
        ((EditText) a.findViewById(R.id.editTextUsername)).setText(username);
        ((EditText) a.findViewById(R.id.editTextPassword)).setText(password);
        ((EditText) a.findViewById(R.id.editTextNama)).setText(nama);
        ((EditText) a.findViewById(R.id.editTextAlamat)).setText("Jl. Kenanga 7");
        ((EditText) a.findViewById(R.id.editTextHp)).setText("0812000111");
        ((Spinner) a.findViewById(R.id.spinnerPolres)).setSelection(polres);
    }

    @Test
    public void newUserIsSentToRegistrationAndTheProfileIsStored() throws Exception {
        String user = newUser("daftar");
        DaftarActivity a = gate();
        fill(a, user, "rahasia", "Budi Santoso", 1);
        a.findViewById(R.id.buttonDaftar).performClick();
        idleUntil(a::isFinishing);

        // Spinner position 1 goes out as idpolres=2, so the position is not the id itself.
        assertNotNull(logged("registrasi.php", "username=" + user, "idpolres=2"));
        assertTrue(logged("registrasi.php", "username=" + user).startsWith("POST https://"));
        SharedPreferences p = prefs();
        // Each field is stored under its own key, together with the polres name that matches the
        // selected entry.
        assertEquals(user, p.getString("username", null));
        assertEquals("Budi Santoso", p.getString("nama", null));
        assertEquals("Jl. Kenanga 7", p.getString("alamat", null));
        assertEquals("0812000111", p.getString("hp", null));
        assertEquals("2", p.getString("idpolres", null));
        assertEquals("Polres Lembah Hijau", p.getString("polres", null));
        assertTrue(p.getBoolean("loggedin", false));
    }

    @Test
    public void registeredUserIsNotSentToRegistration() {
        profile(newUser("terdaftar"), "1", "Polres Kota Utara");
        MainActivityDrawer main = Robolectric.buildActivity(MainActivityDrawer.class).setup().get();
        // With a stored profile, the main screen starts no other activity.
        assertNull(started(main));
    }

    @Test
    public void incompleteFormAndTakenUsernameAreRefusedAndNothingIsStored() throws Exception {
        String user = newUser("kosong");
        DaftarActivity a = gate();
        // An empty nama is refused on the device itself, and settle shows that nothing was posted.
        fill(a, user, "rahasia", "", 0);
        a.findViewById(R.id.buttonDaftar).performClick();
        settle();
        assertEquals("Data belum lengkap!", dialogMessage());
        assertNull(logged("registrasi.php", "username=" + user));

        String taken = newUser("dipakai");
        // The username is first registered directly through the service, so the form's attempt
        // meets the server's duplicate check rather than the local one.
        post("http://admin.service-portal.example/app/services/registrasi.php", "username", taken,
                "password", "lama", "nama", "Pemilik", "alamat", "-", "hp", "-", "idpolres", "1");
        fill(a, taken, "baru", "Penyerobot", 0);
        a.findViewById(R.id.buttonDaftar).performClick();
        idleUntil(() -> dialogMessage().equals("Username sudah terdaftar"));
        // After the duplicate refusal the screen stays open, and neither the username nor the
        // loggedin flag is written. Preferences are therefore only touched when registration
        // succeeds.
        assertFalse(a.isFinishing());
        assertFalse(prefs().contains("username"));
        assertFalse(prefs().getBoolean("loggedin", false));
    }
}
