package org.tordedor.poldasumut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Starts the backend stand-in once per test JVM and helps tests wait for the app's network answers. */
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

    /** The stand-in's request log (one line per request). */
    public static String requests() throws Exception {
        return get("http://admin.service-portal.example/__requests");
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
}
