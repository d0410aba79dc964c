package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fxn.pix.Pix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.tordedor.poldasumut.activity.LayananListActivity;

/**
 * Starts the backend stand-in once per test JVM, helps tests wait for the app's network answers,
 * and holds the screen steps the tests share: opening screens, clicks, list rows, dialogs, the request log.
 */
public abstract class AppTestBase {
    static final String STAFF = "http://admin.service-portal.example/__staff/";

    @BeforeClass
    public static void startBackend() throws Exception {
        // each Robolectric sandbox loads this class anew: a running stand-in is the JVM-wide guard
        if (backendUp()) return;
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        Process backend = new ProcessBuilder(java, System.getProperty("backend.src"),
                "--exit-on-eof", System.getProperty("stub.dir")).redirectErrorStream(true).start();
        final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        final BufferedReader r = new BufferedReader(new InputStreamReader(backend.getInputStream(), StandardCharsets.UTF_8));
        Thread pump = new Thread(() -> {
            try {
                for (String l; (l = r.readLine()) != null; ) lines.add(l);
            } catch (Exception ignored) { }
        }, "backend-out");
        pump.setDaemon(true);
        pump.start();
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            String l = lines.poll(500, TimeUnit.MILLISECONDS);
            if (l != null && l.startsWith("READY")) return;
            if (!backend.isAlive()) break;
        }
        throw new IllegalStateException("backend stand-in did not start (ports 80/443 free? root?)");
    }

    /** ButterKnife drops clicks until its posted re-enable runs; a test that ended right after a click left it off. */
    @Before
    public void acceptClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static boolean backendUp() {
        try {
            get("http://admin.service-portal.example/__requests");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs main-looper tasks until cond holds; real sleeps let Volley's and AsyncTask's threads work. */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the app's background requests time to finish, then runs what they posted. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    public static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static String post(String url, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** From here on no https connection succeeds, as when the server cannot be reached; returns the factory that undoes it. */
    public static SSLSocketFactory serverUnreachable() throws Exception {
        SSLSocketFactory online = HttpsURLConnection.getDefaultSSLSocketFactory();
        SSLContext trustsNoServer = SSLContext.getInstance("TLS");
        trustsNoServer.init(null, new TrustManager[0], null);
        HttpsURLConnection.setDefaultSSLSocketFactory(trustsNoServer.getSocketFactory());
        return online;
    }

    /** The stand-in's request log (one line per request). */
    public static String requests() throws Exception {
        return get("http://admin.service-portal.example/__requests");
    }

    /** The request log line for file holding every part, or null. */
    public static String logged(String file, String... parts) throws Exception {
        for (String line : requests().split("\n")) {
            boolean all = line.contains("/" + file);
            for (String p : parts) all &= line.contains(p);
            if (all) return line;
        }
        return null;
    }

    /** A registered profile in the preferences, as DaftarActivity leaves it. */
    public static void profile(String username, String idpolres, String polres) {
        RuntimeEnvironment.getApplication().getSharedPreferences("myloginapp", Context.MODE_PRIVATE).edit()
                .putString("username", username).putString("nama", "Nama " + username)
                .putString("alamat", "Jl. Merdeka 1").putString("hp", "08123456789")
                .putString("idpolres", idpolres).putString("polres", polres)
                .putBoolean("loggedin", true).commit();
    }

    /** A username no other test has used (the stand-in keeps its state for the whole run). */
    public static String newUser(String prefix) {
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The activity the given one started last, or null. */
    public static Intent started(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** The intent the activity started last, checked to be for cls. */
    public static Intent next(Activity a, Class<?> cls) {
        Intent i = started(a);
        assertNotNull("nothing started from " + a.getClass().getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Waits until a has started an activity of cls (skipping others) and returns that intent. */
    public static Intent startedOf(Activity a, Class<?> cls) throws InterruptedException {
        Intent[] found = {null};
        idleUntil(() -> {
            for (Intent i; found[0] == null && (i = started(a)) != null; )
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The service list of kategori, as the services menu opens it. */
    public static LayananListActivity list(String kategori) {
        return open(LayananListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LayananListActivity.class).putExtra("kategori", kategori));
    }

    /** Clicks the list's FAB and starts the form it asks for. */
    public static <T extends Activity> T fab(Activity list, Class<T> cls) {
        click(list, R.id.fab);
        Intent next = started(list);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    /** Picks a drawer item of the start screen as a tap on it does. */
    public static void drawer(Activity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Clicks and runs what the click posted (ButterKnife's click debouncing re-enables clicks in a post). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets EditTexts: id, text, id, text, ... */
    public static void fill(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            ((TextView) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    public static void select(Spinner spinner, int pos) {
        spinner.setSelection(pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the Pix picker a started with a JPEG file, as the picker returns a chosen image. */
    public static void pickPhoto(Activity a) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Pix.class.getName(), request.intent.getComponent().getClassName());
        File jpg = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "foto.jpg");
        try (OutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(jpg.getPath());
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, paths));
    }

    /** The row view at pos: its holder's when laid out, else after laying the list out with room for its rows. */
    public static View row(RecyclerView list, int pos) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        if (h == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 360, list.getMeasuredHeight());
            h = list.findViewHolderForAdapterPosition(pos);
        }
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    /** The text of view id in the row at pos, or "" while the list has no such row. */
    public static String rowText(RecyclerView list, int pos, int id) {
        return rows(list) > pos ? text(row(list, pos), id) : "";
    }

    /** The first TextView under root showing exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The first view of type cls under root, or null. */
    public static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The message of the dialog shown last, or "" when none shows. */
    public static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        TextView m = d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the latest alert dialog, support or framework, and idles. */
    public static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A private field of the app's object (what a screen holds but does not show). */
    public static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
