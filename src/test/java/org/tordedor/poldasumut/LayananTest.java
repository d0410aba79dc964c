/*
 * Robolectric tests that drive the services menu as a signed-in user of one of three polres and
 * check where each row leads. The layanan helper builds the drawer start screen, follows its
 * services item into LayananActivity and waits until the list adapter's sim field is set, so the
 * menu's per-polres flags have arrived before any row is clicked. clickRow then clicks one row and
 * returns the intent the menu started; the tests expect null and a message dialog instead when a
 * service is unavailable. Later tests feed those intents into the SIM splash, the SP2HP web page
 * and the video player, and one test counts Volley cache-dispatcher threads.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.tordedor.poldasumut.activity.LayananActivity;
import org.tordedor.poldasumut.activity.LayananListActivity;
import org.tordedor.poldasumut.activity.MainActivityDrawer;
import org.tordedor.poldasumut.activity.SplashScreenSimOnline;
import org.tordedor.poldasumut.activity.VideoViewActivity;
import org.tordedor.poldasumut.activity.WebView;

/** The services menu, its per-polres availability, the SIM splash, SP2HP page and tutorial video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LayananTest extends AppTestBase {

    /** LayananActivity as the drawer opens it, for a user of the given polres, its flags arrived. */
    private static LayananActivity layanan(String idpolres, String polres) throws Exception {
        // The profile is set before the drawer is built, so the menu that follows belongs to this
        // polres, which is what the per-polres tests compare.
        profile(newUser("layanan"), idpolres, polres);
        MainActivityDrawer main = Robolectric.buildActivity(MainActivityDrawer.class).setup().get();
        drawer(main, R.id.nav_layanan);
        // The activity is built from the same intent the drawer started, so any extras the drawer
        // put on it reach LayananActivity as they would in the app.
        LayananActivity a = Robolectric.buildActivity(LayananActivity.class, next(main, LayananActivity.class)).setup().get();
        final RecyclerView list = a.findViewById(R.id.recycler_viewsatlantas);
        // Row 5 is the highest row any test here clicks, so it is requested before the helper
        // returns.
        row(list, 5);
        final Object adapter = list.getAdapter();
        // The adapter's sim field is read reflectively by that name, so renaming the field breaks
        // this wait; until the field is non-null, a click would be judged without the flags.
        idleUntil(() -> field(adapter, "sim") != null);
        return a;
    }

    /**
     * Clicks only the row's layoutKlikAction child, not the whole row, then drains the main looper
     * so the click handler and any dialog it raises have run before the started intent is read.
     */
    private static Intent clickRow(LayananActivity a, int pos) {
        row((RecyclerView) a.findViewById(R.id.recycler_viewsatlantas), pos).findViewById(R.id.layoutKlikAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(a);
    }

    /**
     * For polres 1, row 0 opens the splash with kategori SIM Online; once looper time moves on,
     * the splash starts the list with the same kategori and finishes itself.
     */
    @Test
    public void simOnlineGoesThroughTheSplashToTheSimList() throws Exception {
        LayananActivity a = layanan("1", "Polres Kota Utara");
        Intent splash = clickRow(a, 0);
        assertEquals(SplashScreenSimOnline.class.getName(), splash.getComponent().getClassName());
        assertEquals("SIM Online", splash.getStringExtra("kategori"));
        SplashScreenSimOnline s = Robolectric.buildActivity(SplashScreenSimOnline.class, splash).setup().get();
        // idleFor moves the main looper's clock three seconds ahead, so the splash's delayed step
        // runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent list = next(s, LayananListActivity.class);
        assertEquals("SIM Online", list.getStringExtra("kategori"));
        assertTrue(s.isFinishing());
    }

    /**
     * The same rows behave differently per polres: polres 1 sends row 0 to the splash and row 3 to
     * a WebView with its own SP2HP page; polres 2 sends row 0 straight to the list under another
     * kategori and has no link for row 5; polres 3 has no SIM Online at all.
     */
    @Test
    public void servicesFollowThePolresFlags() throws Exception {
        LayananActivity a1 = layanan("1", "Polres Kota Utara");
        assertEquals(SplashScreenSimOnline.class.getName(), clickRow(a1, 0).getComponent().getClassName());
        Intent sp2hp = clickRow(a1, 3);
        assertEquals(WebView.class.getName(), sp2hp.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(WebView.class, sp2hp).setup().get();
        assertEquals("http://portal.example/sp2hp/polres1.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("SP2HP Online", web.getSupportActionBar().getTitle());

        LayananActivity a2 = layanan("2", "Polres Lembah Hijau");
        Intent sim2 = clickRow(a2, 0);
        assertEquals(LayananListActivity.class.getName(), sim2.getComponent().getClassName());
        assertEquals("Pendaftaran SIM Online", sim2.getStringExtra("kategori"));
        // A null intent means nothing was started, and the dialog text names the missing service
        // instead.
        assertNull(clickRow(a2, 5));
        assertEquals("Link Portal Patroli Sabhara belum tersedia di polres ini", dialogMessage());

        LayananActivity a3 = layanan("3", "Polres Pesisir Timur");
        assertNull(clickRow(a3, 0));
        assertEquals("SIM Online belum tersedia di polres ini", dialogMessage());
    }

    /**
     * Row 1's tutorial view is visible for polres 1 and opens the video screen with the SKCK link;
     * pausing the player afterwards must not pause the activity itself.
     */
    @Test
    public void skckTutorialPlaysTheSkckVideo() throws Exception {
        LayananActivity a = layanan("1", "Polres Kota Utara");
        View tutorial = row((RecyclerView) a.findViewById(R.id.recycler_viewsatlantas), 1).findViewById(R.id.viewTutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        tutorial.performClick();
        Intent video = next(a, VideoViewActivity.class);
        String link = "http://portal.example/app/video_skck.mp4";
        assertEquals(link, video.getStringExtra("link"));

        // Registering media info for this exact URI lets the shadow media player prepare it, as a
        // 60000 ms clip with no preparation delay, so the player can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(link)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        VideoViewActivity v = Robolectric.buildActivity(VideoViewActivity.class, video).setup().get();
        final EasyVideoPlayer player = v.findViewById(R.id.player);
        idleUntil(player::isPlaying);

        // A one-element array lets the anonymous callback set a flag that the test reads
        // afterwards; the callback is registered only after playback has begun, so only pauses
        // from then on count.
        final boolean[] paused = {false};
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityPaused(Activity activity) { paused[0] = true; }
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        player.pause();
        assertFalse(player.isPlaying());
        assertFalse("pausing the video paused the screen", paused[0]);
    }

    @Test
    public void sp2hpLinkThatNoAppOpensLeavesThePageShown() throws Exception {
        WebView web = Robolectric.buildActivity(WebView.class, clickRow(layanan("1", "Polres Kota Utara"), 3)).setup().get();
        android.webkit.WebView page = web.findViewById(R.id.webView);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "whatsapp://send?text=SP2HP"));
        assertEquals("http://portal.example/sp2hp/polres1.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void servicesMenuStartsOneRequestQueue() throws Exception {
        // Volley starts one CacheDispatcher thread per started RequestQueue, so counting those
        // threads before and after counts the queues that opening the menu starts.
        java.util.function.LongSupplier queues = () -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof com.android.volley.CacheDispatcher).count();
        long before = queues.getAsLong();
        layanan("1", "Polres Kota Utara");
        // Opening the menu also builds the start screen, so two new queues are the expected total.
        assertEquals("the start screen's queue and the services menu's", 2, queues.getAsLong() - before);
    }
}
