package org.tordedor.poldasumut.activity;

import android.app.Activity;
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import java.util.HashMap;
import java.util.Map;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.config.ConfigPengaduan;
import org.tordedor.poldasumut.utility.ActionDialog;
import org.tordedor.poldasumut.utility.GPSTracker;

public class SaberPungliActivity extends AppCompatActivity {

    Toolbar toolbar;
    EditText editTextPengaduan;
    ImageView imageView;
    Button buttonKirim;

    GPSTracker gps;
    String latitude = "", longitude = "";
    private String username, s_pengaduan;
    private String encode_string = "";
    private Bitmap bitmap;
    ProgressDialog loading = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saber_pungli);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        editTextPengaduan = (EditText) findViewById(R.id.editTextPengaduan);
        imageView = (ImageView) findViewById(R.id.imageView);
        buttonKirim = (Button) findViewById(R.id.buttonKirim);
        setupActionBar();

        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        username = prefs.getString("username", "");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pix.start(SaberPungliActivity.this, 100);
            }
        });
        buttonKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kirimData();
            }
        });
        getLokasi();
    }

    private void kirimData() {
        s_pengaduan = editTextPengaduan.getText().toString().trim();
        if (s_pengaduan.isEmpty()) {
            ActionDialog.actionDialog(R.drawable.ic_warning, this, "Peringatan", "Data belum lengkap!");
        } else {
            dialogKirimSaber();
        }
    }

    private void dialogKirimSaber() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Informasi");
        builder.setIcon(R.drawable.ic_info_black_24dp);
        builder.setMessage("Kirim laporan Saber Pungli?");
        builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                addSaberPungli();
            }
        });
        builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.create().show();
    }

    private void addSaberPungli() {
        loading = ProgressDialog.show(this, "Kirim data...", "Mohon tunggu...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfigPengaduan.DATA_SABER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        Log.d("saberpungli", "message:" + response);
                        if (response.contains("success")) {
                            actionDialogFinish(R.drawable.ic_info_black_24dp, SaberPungliActivity.this,
                                    "Informasi", "Laporan Saber Pungli Berhasil Terkirim");
                        } else {
                            ActionDialog.actionDialog(R.drawable.ic_warning, SaberPungliActivity.this,
                                    "Peringatan", "Laporan gagal terkirim");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        Log.d("Eror", "message:" + error.toString());
                        ActionDialog.actionDialog(R.drawable.ic_warning, SaberPungliActivity.this,
                                "Peringatan", "Laporan gagal terkirim");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put(ConfigPengaduan.TAG_PENGADUAN, s_pengaduan);
                params.put(ConfigPengaduan.TAG_IMAGE_URL, encode_string);
                params.put(ConfigPengaduan.TAG_LAT, latitude);
                params.put(ConfigPengaduan.TAG_LONG, longitude);
                params.put(ConfigPengaduan.TAG_PUBLISHER, username);
                return params;
            }
        };
        // no retry: a retried POST would store the report twice
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle("Saber Pungli");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> returnValue = intent.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            if (returnValue == null || returnValue.isEmpty()) return;
            bitmap = Utility.getScaledBitmap(512,
                    Utility.getExcifCorrectedBitmap(new File(returnValue.get(0))));
            if (bitmap == null) return;
            imageView.setImageBitmap(bitmap);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            encode_string = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        }
    }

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
