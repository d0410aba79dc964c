/*
 * Collects a complaint form, asks for confirmation, posts the form fields with Volley, and closes
 * the screen after a success reply. onCreate binds the shared views, reads username, nama and
 * idpolres from preferences, then calls setupFields and getLokasi. layout, title, setupFields,
 * kirimData, url and params are non-private, so a subclass in this package can supply its own
 * layout, fields and payload while kirim, the photo and the location code stay shared. A photo
 * picked with Pix is scaled, JPEG-encoded and kept as Base64 in encode_string, and it is sent
 * empty if none was chosen.
 */
package org.tordedor.poldasumut.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fxn.pix.Pix;
import com.fxn.utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.config.ConfigPengaduan;
import org.tordedor.poldasumut.utility.ActionDialog;
import org.tordedor.poldasumut.utility.GPSTracker;

/**
 * New complaint: addressee, title, date and place, text, photo (Pix) and location, posted to
 * ConfigPengaduan.ADD_DATA_URL. SaberPungliActivity reuses the text, photo, location and sending.
 */
public class PengaduanActivity extends AppCompatActivity {

    // addressees of a complaint
    private static final String[] KATEGORI = {"Polisi", "Kapolres", "Propam"};

    /**
     * Package-private so that a subclass can reach the same views and values.
     */
    Toolbar toolbar;
    Spinner spinnerKategori;
    EditText editTextJudul, editTextTanggalKejadian, editTextTempatKejadian, editTextPengaduan;
    ImageView imageView;
    Button buttonKirim;

    GPSTracker gps;
    /**
     * Stay empty unless getLokasi gets a position in onCreate; an empty pair is then posted.
     */
    String latitude = "", longitude = "";
    String username, nama, idpolres;
    private String s_kategori, s_judul, s_tanggal, s_tempat;
    String s_pengaduan;
    /**
     * Base64 of the chosen photo; it stays empty, and is sent empty, when no photo was picked.
     */
    String encode_string = "";
    private Bitmap bitmap;
    ProgressDialog loading = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() is called before any findViewById, so every id bound below must exist in the
        // layout it returns.
        setContentView(layout());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        editTextPengaduan = (EditText) findViewById(R.id.editTextPengaduan);
        imageView = (ImageView) findViewById(R.id.imageView);
        buttonKirim = (Button) findViewById(R.id.buttonKirim);
        setupActionBar();

        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        // Missing preferences give empty strings, which are posted as they are.
        username = prefs.getString("username", "");
        nama = prefs.getString("nama", "");
        idpolres = prefs.getString("idpolres", "");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 is matched in onActivityResult.
                Pix.start(PengaduanActivity.this, 100);
            }
        });
        buttonKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kirimData();
            }
        });
        // Form-specific views are bound after the shared ones, and the position is read once,
        // here.
        setupFields();
        getLokasi();
    }

    int layout() {
        return R.layout.activity_pengaduan;
    }

    /**
     * Used for the toolbar and for the result messages, e.g. "Pengaduan Berhasil Terkirim".
     */
    String title() {
        return "Pengaduan";
    }

    // the fields only a complaint has
    void setupFields() {
        spinnerKategori = (Spinner) findViewById(R.id.spinnerKategori);
        editTextJudul = (EditText) findViewById(R.id.editTextJudul);
        editTextTanggalKejadian = (EditText) findViewById(R.id.editTextTanggalKejadian);
        editTextTempatKejadian = (EditText) findViewById(R.id.editTextTempatKejadian);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, KATEGORI);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerKategori.setAdapter(adapter);

        editTextTanggalKejadian.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The picker opens on ACTION_UP, and returning true consumes that touch; other
                // actions pass through.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showDateDialog(editTextTanggalKejadian);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Stores every field in the s_ members that params() later sends. Only the title and text are
     * required, and both are trimmed, so whitespace-only input counts as empty; date, place and
     * photo may be blank.
     */
    void kirimData() {
        s_kategori = spinnerKategori.getSelectedItem().toString();
        s_judul = editTextJudul.getText().toString().trim();
        s_tanggal = editTextTanggalKejadian.getText().toString();
        s_tempat = editTextTempatKejadian.getText().toString();
        s_pengaduan = editTextPengaduan.getText().toString().trim();
        if (s_judul.isEmpty() || s_pengaduan.isEmpty()) {
            ActionDialog.actionDialog(R.drawable.ic_warning, this, "Peringatan", "Data belum lengkap!");
        } else {
            dialogKirim("Kirim pengaduan?");
        }
    }

    /**
     * Nothing is sent until Ya is pressed; Tidak only closes the dialog.
     */
    void dialogKirim(String pesan) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Informasi");
        builder.setIcon(R.drawable.ic_info_black_24dp);
        builder.setMessage(pesan);
        builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                kirim();
            }
        });
        builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.create().show();
    }

    String url() {
        return ConfigPengaduan.ADD_DATA_URL;
    }

    /**
     * Builds the POST body from the values kirimData stored; Volley calls it through getParams
     * when it sends the request, so the fields are read at that moment.
     */
    Map<String, String> params() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ConfigPengaduan.TAG_KATEGORI, s_kategori);
        params.put(ConfigPengaduan.TAG_JUDUL, s_judul);
        params.put(ConfigPengaduan.TAG_TGLKEJADIAN, s_tanggal);
        params.put(ConfigPengaduan.TAG_TKP, s_tempat);
        params.put(ConfigPengaduan.TAG_PENGADUAN, s_pengaduan);
        params.put(ConfigPengaduan.TAG_IMAGE_URL, encode_string);
        params.put(ConfigPengaduan.TAG_LAT, latitude);
        params.put(ConfigPengaduan.TAG_LONG, longitude);
        params.put(ConfigPengaduan.TAG_PUBLISHER, username);
        params.put(ConfigPengaduan.TAG_NAMA, nama);
        params.put(ConfigPengaduan.TAG_POLRES, idpolres);
        return params;
    }

    private void kirim() {
        // The progress dialog is modal and cannot be cancelled; both callbacks dismiss it.
        loading = ProgressDialog.show(this, "Kirim data...", "Mohon tunggu...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        Log.d("pengaduan", "message:" + response);
                        // Success means the reply text contains "success" anywhere. Any other
                        // reply counts as a failure and leaves the form filled for another try.
                        if (response.contains("success")) {
                            actionDialogFinish(R.drawable.ic_info_black_24dp, PengaduanActivity.this,
                                    "Informasi", title() + " Berhasil Terkirim");
                        } else {
                            ActionDialog.actionDialog(R.drawable.ic_warning, PengaduanActivity.this,
                                    "Peringatan", title() + " gagal terkirim");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        Log.d("Eror", "message:" + error.toString());
                        ActionDialog.actionDialog(R.drawable.ic_warning, PengaduanActivity.this,
                                "Peringatan", title() + " gagal terkirim");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params();
            }
        };
        // no retry: a retried POST would store the report twice
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle(title());
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void showDateDialog(final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are 0-based, hence the +1. Fields are not zero-padded, so the
                // 7th day of the first month is written as year-1-7.
                editText.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a confirmed result for request 100 that carries data is handled; cancelling the
        // picker keeps any earlier photo.
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> returnValue = intent.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            if (returnValue == null || returnValue.isEmpty()) return;
            // Only the first returned path is used. Pix's Utility corrects the EXIF orientation
            // and scales the image with 512 before it is displayed.
            bitmap = Utility.getScaledBitmap(512,
                    Utility.getExcifCorrectedBitmap(new File(returnValue.get(0))));
            if (bitmap == null) return;
            imageView.setImageBitmap(bitmap);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Compressed as JPEG at quality 100 and Base64-encoded with DEFAULT flags, which
            // insert line breaks; the result replaces any earlier photo in encode_string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            encode_string = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        }
    }

    /**
     * Reads the position once. If location is unavailable, the GPS settings alert is shown and the
     * coordinates stay empty; any throwable from GPSTracker is logged so the form still opens.
     */
    public void getLokasi() {
        try {
            gps = new GPSTracker(this);
            if (gps.canGetLocation()) {
                longitude = String.valueOf(gps.getLongitude());
                latitude = String.valueOf(gps.getLatitude());
            } else {
                gps.showSettingsAlert();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The dialog cannot be cancelled, so its only way out is OK, which finishes the given
     * activity.
     */
    private void actionDialogFinish(int icon, final Activity activity, String title, String pesan) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(icon)
                .setMessage(pesan)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        activity.finish();
                    }
                }).show();
    }
}
