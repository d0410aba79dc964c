// Local stand-in for the Pix image-picker library, written from the app's calls
// (SIMOnlineNewActivity, FragmentKomentar): lists the device's images and returns the chosen path.
package com.fxn.pix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Lets the user pick one image by scanning the public Pictures and DCIM folders and the app's own
 * Pictures folder. The scan goes up to twelve levels deep, skips dot-named entries and counts each
 * canonical path once. A tap returns a one-element list under IMAGE_RESULTS with RESULT_OK;
 * otherwise the result stays RESULT_CANCELED. The list is scanned again when the permission
 * request returns, whether or not it was granted.
 */
public class Pix extends AppCompatActivity {

    public static final String IMAGE_RESULTS = "image_results";

    private static final int REQUEST_READ_IMAGES = 4101;
    private static final int MAX_DEPTH = 12;
    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp"};

    private final ArrayList<String> paths = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** Opens the picker; the chosen path comes back in onActivityResult under IMAGE_RESULTS. */
    public static void start(Activity context, int requestCode) {
        // Unlike the Pix library, which opens a camera screen with a gallery strip, this stub
        // shows only a plain list of file paths and offers no camera.
        context.startActivityForResult(new Intent(context, Pix.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pilih gambar");
        setResult(RESULT_CANCELED);

        FrameLayout root = new FrameLayout(this);
        ListView listView = new ListView(this);
        TextView emptyView = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        emptyView.setPadding(pad, pad, pad, pad);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("No images were found.");
        root.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(paths.get(position));
            }
        });
        setContentView(root);

        loadImages();
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_READ_IMAGES);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_IMAGES) loadImages();
    }

    private void choose(String path) {
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        Intent data = new Intent();
        data.putStringArrayListExtra(IMAGE_RESULTS, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Fills the list with the images under the picture folders, newest first. */
    private void loadImages() {
        List<File> roots = new ArrayList<>();
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        roots.add(getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        List<File> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (File dir : roots) {
            collect(dir, 0, found, seen);
        }
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byDate = Long.compare(b.lastModified(), a.lastModified());
                return byDate != 0 ? byDate : a.getAbsolutePath().compareTo(b.getAbsolutePath());
            }
        });

        paths.clear();
        for (File f : found) {
            paths.add(f.getAbsolutePath());
        }
        adapter.notifyDataSetChanged();
    }

    private static void collect(File dir, int depth, List<File> out, Set<String> seen) {
        if (dir == null || depth > MAX_DEPTH || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.getName().startsWith(".")) continue; // hidden folders, e.g. .thumbnails
            if (child.isDirectory()) {
                collect(child, depth + 1, out, seen);
            } else if (child.isFile() && isImage(child.getName()) && seen.add(key(child))) {
                out.add(child);
            }
        }
    }

    private static String key(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ext : EXTENSIONS) {
            if (lower.endsWith(ext)) return true;
        }
        return false;
    }
}
