/*
 * Collects an SPKT police report form, checks it, asks for confirmation and posts it with Volley
 * to ConfigSPKT.URL_ADD_SPKT. Name, address and phone are prefilled from the login preferences,
 * and the stored username and idpolres are added to every request. Control runs from the button to
 * kirimData, then setupEdittext, then dialogKirimSPKT, then addSPKT. The s_ fields carry the form
 * values between reading the form and getParams. A success reply closes the form and reopens
 * LayananListActivity, and any other reply or error shows a warning.
 */
package org.tordedor.poldasumut.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.config.ConfigSPKT;
import org.tordedor.poldasumut.utility.ActionDialog;

public class SPKTActivity extends AppCompatActivity {

    /**
     * Assigned by findViewById in onCreate, which has to run after setContentView or every lookup
     * returns null.
     */
    Toolbar toolbar;
    EditText editTextNama, editTextTempatLahir, editTextTglLahir, editTextAlamat, editTextPekerjaan,
            editTextNoTelp, editTextKejadian, editTextTempatKejadian, editTextWaktuKejadian,
            editTextUraianKejadian, editTextBagaimanaTerjadi, editTextDilaporkanKepada,
            editTextTerlapor, editTextKorban;
    Spinner spinner_jenis_kelamin, spinner_agama, spinner_status;
    Button buttonKirimData;

    /**
     * A snapshot of the form taken by setupEdittext. Both the completeness check and getParams
     * read these values, not the views.
     */
    String s_nama, s_tempat_lahir, s_kelamin, s_tanggal_lahir, s_alamat, s_pekerjaan, s_agama,
            s_status, s_telp, s_kejadian, s_tempat_kejadian, s_waktu_kejadian, s_uraian_kejadian,
            s_bagaimana_terjadi, s_dilaporkan_kepada, s_terlapor, s_korban;
    /**
     * Read from preferences in onCreate and sent with the report, but never shown on the form.
     */
    private String username, idpolres;
    /**
     * Shown while the request runs and dismissed by both the success and the error listener.
     */
    ProgressDialog loading = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spkt);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        editTextNama = (EditText) findViewById(R.id.editTextNama);
        editTextTempatLahir = (EditText) findViewById(R.id.editTextTempatLahir);
        editTextTglLahir = (EditText) findViewById(R.id.editTextTglLahir);
        editTextAlamat = (EditText) findViewById(R.id.editTextAlamat);
        editTextPekerjaan = (EditText) findViewById(R.id.editTextPekerjaan);
        editTextNoTelp = (EditText) findViewById(R.id.editTextNoTelp);
        editTextKejadian = (EditText) findViewById(R.id.editTextKejadian);
        editTextTempatKejadian = (EditText) findViewById(R.id.editTextTempatKejadian);
        editTextWaktuKejadian = (EditText) findViewById(R.id.editTextWaktuKejadian);
        editTextUraianKejadian = (EditText) findViewById(R.id.editTextUraianKejadian);
        editTextBagaimanaTerjadi = (EditText) findViewById(R.id.editTextBagaimanaTerjadi);
        editTextDilaporkanKepada = (EditText) findViewById(R.id.editTextDilaporkanKepada);
        editTextTerlapor = (EditText) findViewById(R.id.editTextTerlapor);
        editTextKorban = (EditText) findViewById(R.id.editTextKorban);
        spinner_jenis_kelamin = (Spinner) findViewById(R.id.spinner_jenis_kelamin);
        spinner_agama = (Spinner) findViewById(R.id.spinner_agama);
        spinner_status = (Spinner) findViewById(R.id.spinner_status);
        buttonKirimData = (Button) findViewById(R.id.buttonKirimData);
        // setupActionBar needs the toolbar found above, and setSpinner fills the spinners before
        // any getSelectedItem call reads them.
        setupActionBar();
        setSpinner();

        //PRE FILLED
        SharedPreferences prefs = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        // A missing key yields "", so without a saved login the three fields start empty and
        // username and idpolres are sent as empty strings.
        username = prefs.getString("username", "");
        idpolres = prefs.getString("idpolres", "");
        editTextNama.setText(prefs.getString("nama", ""));
        editTextAlamat.setText(prefs.getString("alamat", ""));
        editTextNoTelp.setText(prefs.getString("hp", ""));

        // Opens the date picker when the finger lifts. Returning true consumes that up event,
        // while other actions return false so the EditText handles them as usual.
        editTextTglLahir.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showDateDialog(editTextTglLahir);
                    return true;
                }
                return false;
            }
        });
        buttonKirimData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kirimData();
            }
        });
    }

    /**
     * Twelve of the fourteen text fields must be non-empty. Bagaimana terjadi and dilaporkan
     * kepada are not checked and may be sent empty, and the spinners are not checked either.
     */
    private void kirimData() {
        // Has to run first, since the check below and the later getParams both read the s_ fields.
        setupEdittext();
        if (s_nama.isEmpty() || s_tempat_lahir.isEmpty() || s_tanggal_lahir.isEmpty() || s_alamat.isEmpty()
                || s_pekerjaan.isEmpty() || s_telp.isEmpty() || s_kejadian.isEmpty() || s_tempat_kejadian.isEmpty()
                || s_waktu_kejadian.isEmpty() || s_uraian_kejadian.isEmpty() || s_terlapor.isEmpty()
                || s_korban.isEmpty()) {
            ActionDialog.actionDialog(R.drawable.ic_warning, SPKTActivity.this, "Peringatan", "Data belum lengkap!");
        } else {
            dialogKirimSPKT();
        }
    }

    /**
     * Each value is trimmed, so a field holding only spaces becomes "" and fails the check in
     * kirimData.
     */
    private void setupEdittext() {
        s_nama = editTextNama.getText().toString().trim();
        s_tempat_lahir = editTextTempatLahir.getText().toString().trim();
        s_tanggal_lahir = editTextTglLahir.getText().toString().trim();
        s_alamat = editTextAlamat.getText().toString().trim();
        s_pekerjaan = editTextPekerjaan.getText().toString().trim();
        s_telp = editTextNoTelp.getText().toString().trim();
        s_kejadian = editTextKejadian.getText().toString().trim();
        s_tempat_kejadian = editTextTempatKejadian.getText().toString().trim();
        s_waktu_kejadian = editTextWaktuKejadian.getText().toString().trim();
        s_uraian_kejadian = editTextUraianKejadian.getText().toString().trim();
        s_bagaimana_terjadi = editTextBagaimanaTerjadi.getText().toString().trim();
        s_dilaporkan_kepada = editTextDilaporkanKepada.getText().toString().trim();
        s_terlapor = editTextTerlapor.getText().toString().trim();
        s_korban = editTextKorban.getText().toString().trim();
        // The text of the selected entry is sent, not its index.
        s_kelamin = spinner_jenis_kelamin.getSelectedItem().toString();
        s_agama = spinner_agama.getSelectedItem().toString();
        s_status = spinner_status.getSelectedItem().toString();
    }

    private void setSpinner() {
        setSpinnerArray(spinner_jenis_kelamin, R.array.spin_jenis_kelamin);
        setSpinnerArray(spinner_agama, R.array.spin_agama);
        setSpinnerArray(spinner_status, R.array.spin_status);
    }

    /**
     * Loads the string-array resource as entries, using simple_spinner_item for the closed spinner
     * and simple_spinner_dropdown_item for the open list.
     */
    private void setSpinnerArray(Spinner spinner, int array) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void dialogKirimSPKT() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SPKTActivity.this);
        builder.setTitle("Informasi");
        builder.setIcon(R.drawable.ic_info_black_24dp);
        builder.setMessage("Kirim data SPKT?");
        builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                addSPKT();
            }
        });
        // The empty listener only closes the dialog, and nothing is sent.
        builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.create().show();
    }

    private void addSPKT() {
        // Not cancelable, so the user cannot dismiss it; it closes only when one of the listeners
        // below calls dismiss.
        loading = ProgressDialog.show(SPKTActivity.this, "Kirim data...", "Mohon tunggu...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfigSPKT.URL_ADD_SPKT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        Log.d("spkt", "message:" + response);
                        // Any body that contains the text "success" counts as sent. Every other
                        // body, including an empty one, shows the failure warning.
                        if (response.contains("success")) {
                            actionDialogFinish(R.drawable.ic_info_black_24dp, SPKTActivity.this,
                                    "Informasi", "SPKT Berhasil Terkirim");
                        } else {
                            ActionDialog.actionDialog(R.drawable.ic_warning, SPKTActivity.this,
                                    "Peringatan", "SPKT gagal terkirim");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached on a network error or on a timeout after the retries are used
                        // up.
                        loading.dismiss();
                        Log.d("Eror", "message:" + error.toString());
                        ActionDialog.actionDialog(R.drawable.ic_warning, SPKTActivity.this,
                                "Peringatan", "SPKT gagal terkirim");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put(ConfigSPKT.key_user, username);
                params.put(ConfigSPKT.key_nama, s_nama);
                params.put(ConfigSPKT.key_tempat_lahir, s_tempat_lahir);
                params.put(ConfigSPKT.key_jenis_kelamin, s_kelamin);
                params.put(ConfigSPKT.key_tgl_lahir, s_tanggal_lahir);
                params.put(ConfigSPKT.key_alamat, s_alamat);
                params.put(ConfigSPKT.key_pekerjaan, s_pekerjaan);
                params.put(ConfigSPKT.key_agama, s_agama);
                params.put(ConfigSPKT.key_status, s_status);
                params.put(ConfigSPKT.key_notelp, s_telp);
                params.put(ConfigSPKT.key_kejadian, s_kejadian);
                params.put(ConfigSPKT.key_tempat_kejadian, s_tempat_kejadian);
                params.put(ConfigSPKT.key_waktu_kejadian, s_waktu_kejadian);
                params.put(ConfigSPKT.key_uraian_kejadian, s_uraian_kejadian);
                params.put(ConfigSPKT.key_bagaimana_terjadi, s_bagaimana_terjadi);
                params.put(ConfigSPKT.key_dilaporkan_pada, s_dilaporkan_kepada);
                params.put(ConfigSPKT.key_terlapor, s_terlapor);
                params.put(ConfigSPKT.key_korban, s_korban);
                params.put("idpolres", idpolres);
                return params;
            }
        };

        // 15000 ms applies to the first attempt. With Volley's default retry count and backoff
        // multiplier the timeout grows on each retry, so a single retry waits 30000 ms.
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        // A new queue is created for each submission.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle("SPKT Online");
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the form without keeping what was typed.
        finish();
        return true;
    }

    private void showDateDialog(final EditText editText) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(SPKTActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is 0-based, hence the +1, and nothing is zero-padded: month
                // index 2 and day 7 end in "-3-7".
                editText.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    // like SIMOnlineNewActivity.actionDialogFinish: reopen the list so the new report shows
    private void actionDialogFinish(int icon, final Activity activity, String title, String pesan) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(icon)
                .setMessage(pesan)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Closes this form before the list is replaced.
                        activity.finish();
                        // Closes the list instance held in the static reference, so only the new
                        // list started below remains.
                        if (LayananListActivity.layananListActivity != null) {
                            LayananListActivity.layananListActivity.finish();
                        }
                        // The "kategori" extra tells the new list which category to show.
                        Intent intent = new Intent(SPKTActivity.this, LayananListActivity.class);
                        intent.putExtra("kategori", "SPKT Online");
                        startActivity(intent);
                    }
                }).show();
    }
}
