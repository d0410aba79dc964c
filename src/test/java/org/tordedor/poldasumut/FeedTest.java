/*
 * Follows the start screen's activity feed from its first entry into that activity's detail screen
 * and its comments, then checks posting a comment, refusing an empty one, and closing the screen
 * while a comment is sending. The comments helper walks that path once, asserting the detail
 * extras and fields on the way, and returns a KomentarActivity whose first load has finished.
 * Posting is confirmed both on screen and through logged, which has to find the addkomentar.php
 * request for this user, or none for the empty comment.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.tordedor.poldasumut.activity.KegiatanDetailActivity;
import org.tordedor.poldasumut.activity.KomentarActivity;
import org.tordedor.poldasumut.activity.MainActivityDrawer;

/** The activities feed of the start screen, an activity's detail and its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FeedTest extends AppTestBase {

    /** KomentarActivity of the newest activity, reached from the start screen, its first load done. */
    private static KomentarActivity comments(String user) throws Exception {
        // The profile is saved before the start screen is built.
        profile(user, "1", "Polres Kota Utara");
        MainActivityDrawer main = Robolectric.buildActivity(MainActivityDrawer.class).setup().get();
        final RecyclerView feed = main.findViewById(R.id.recyclerViewMain);
        // Waits for at least ten feed rows; the first is "Apel pagi", whose id is 12.
        idleUntil(() -> rows(feed) >= 10);
        View first = row(feed, 0);
        assertEquals("Apel pagi", text(first, R.id.txtJudulKegiatan));
        first.performClick();

        Intent detail = next(main, KegiatanDetailActivity.class);
        // The activity id is passed as a String extra, "12".
        assertEquals("12", detail.getStringExtra("idkegiatan"));
        KegiatanDetailActivity d = Robolectric.buildActivity(KegiatanDetailActivity.class, detail).setup().get();
        assertEquals("Apel pagi", text(d.getWindow().getDecorView(), R.id.textViewJudulKegiatanDetail));
        assertEquals("2024-05-12 07:00:00", text(d.getWindow().getDecorView(), R.id.textViewTanggalKegiatanDetail));
        assertEquals("humas1", text(d.getWindow().getDecorView(), R.id.textViewPublisherKegiatanDetail));
        assertEquals("Apel pagi dan pengecekan kesiapan personel.",
                text(d.getWindow().getDecorView(), R.id.textViewIsiKegiatanDetail));
        // The comment button must pass the same idkegiatan on to KomentarActivity.
        d.findViewById(R.id.buttonKomentarKegiatan).performClick();

        Intent komentar = next(d, KomentarActivity.class);
        assertEquals("12", komentar.getStringExtra("idkegiatan"));
        KomentarActivity k = Robolectric.buildActivity(KomentarActivity.class, komentar).setup().get();
        final View progress = k.findViewById(R.id.progressBarKomentar);
        // The progress bar going GONE marks the end of the first comment load.
        idleUntil(() -> progress.getVisibility() == View.GONE);
        return k;
    }

    @Test
    public void feedRowOpensDetailAndCommentsWhereANewCommentAppears() throws Exception {
        String user = newUser("feed");
        KomentarActivity k = comments(user);
        // The user name inside the comment lets the new row be told apart from comments already on
        // the server.
        String isi = "Mantap " + user;
        k.findViewById(R.id.buttonTambahKomentar).performClick();
        ((EditText) k.findViewById(R.id.editTextKomentar)).setText(isi);
        k.findViewById(R.id.buttonKirim).performClick();

        final RecyclerView list = k.findViewById(R.id.recyclerViewKomentar);
        // The new comment must appear as the first row, with the poster's name.
        idleUntil(() -> rows(list) > 0 && findText(row(list, 0), isi) != null);
        assertEquals(user, text(row(list, 0), R.id.textNamaUser));
        // The request must carry the activity id and the poster's user name.
        assertNotNull(logged("addkomentar.php", "idkegiatan=12", "username=" + user));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        String user = newUser("kosong");
        KomentarActivity k = comments(user);
        k.findViewById(R.id.buttonTambahKomentar).performClick();
        // Sends without typing anything into the comment field.
        k.findViewById(R.id.buttonKirim).performClick();
        settle();
        // The refusal text must appear somewhere in the screen's view tree, and no request for
        // this user may be recorded.
        assertNotNull(findText(k.getWindow().getDecorView(), "Komentar masih kosong"));
        assertNull(logged("addkomentar.php", "username=" + user));
    }

    @Test
    public void commentScreenClosedWhileSendingLeavesNoProgressWindow() throws Exception {
        String user = newUser("tutup");
        // Builds a second KomentarActivity from the helper's intent under a controller, so it can
        // be destroyed on demand.
        ActivityController<KomentarActivity> screen = Robolectric.buildActivity(KomentarActivity.class,
                comments(user).getIntent()).setup();
        KomentarActivity k = screen.get();
        k.findViewById(R.id.buttonTambahKomentar).performClick();
        ((EditText) k.findViewById(R.id.editTextKomentar)).setText("Hadir " + user);
        k.findViewById(R.id.buttonKirim).performClick();
        // The latest dialog right after sending is the progress window of the send.
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        // Destroying the screen while sending must also dismiss its progress window.
        screen.pause().stop().destroy();
        assertFalse("the progress window outlived its screen", sending.isShowing());
        settle();
        // The comment is still sent and recorded after the screen is gone.
        assertNotNull(logged("addkomentar.php", "username=" + user));
    }
}
