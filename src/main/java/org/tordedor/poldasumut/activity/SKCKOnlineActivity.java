/*
 * Presents a long personal-data application form, prefills name, address and phone from the
 * "myloginapp" shared preferences, and posts the completed form to a remote endpoint with Volley.
 * In onCreate the views are bound, the spinners are filled and the prefilled values are set. When
 * the identity-number field loses focus, cekUser queries a second endpoint and sets the kriminal
 * flag from the reply. The submit button runs kirimData: if the flag is set, submission is
 * refused; otherwise setupEdittext copies every text field into the s_ fields, twenty of them are
 * checked for emptiness, dialogKirimSKCK asks for confirmation, and addSKCK sends them. Spinner
 * choices reach the s_ fields separately, through the OnItemSelected handlers, so those values
 * come from the last selection event rather than from setupEdittext.
 */
package org.tordedor.poldasumut.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTouch;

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
import org.tordedor.poldasumut.baloonlib.BalloonPopup;
import org.tordedor.poldasumut.utility.ActionDialog;

/**
 * One screen holds all form state in its own fields, and two POST requests share a single lazily
 * created Volley queue.
 */
public class SKCKOnlineActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate, so none of them may
     * be used before that call.
     */
    @BindView(R.id.editTextNama)
    EditText editTextNama;
    @BindView(R.id.editTextTempatLahir)
    EditText editTextTempatLahir;
    @BindView(R.id.editTextTglLahir)
    EditText editTextTglLahir;
    @BindView(R.id.editTextKebangsaan)
    EditText editTextKebangsaan;
    @BindView(R.id.editTextPekerjaan)
    EditText editTextPekerjaan;
    @BindView(R.id.editTextAlamatSekarang)
    EditText editTextAlamatSekarang;
    @BindView(R.id.editTextNomorKtp)
    EditText editTextNomorKtp;
    @BindView(R.id.editTextNoPaspor)
    EditText editTextNoPaspor;
    @BindView(R.id.editTextNoKitapKitas)
    EditText editTextNoKitapKitas;
    @BindView(R.id.editTextNoTelp)
    EditText editTextNoTelp;
    @BindView(R.id.editTextNamaSuami)
    EditText editTextNamaSuami;
    @BindView(R.id.editTextUmurSuami)
    EditText editTextUmurSuami;
    @BindView(R.id.editTextKebangsaanSuami)
    EditText editTextKebangsaanSuami;
    @BindView(R.id.editTextPekerjaanSuami)
    EditText editTextPekerjaanSuami;
    @BindView(R.id.editTextAlamatSuami)
    EditText editTextAlamatSuami;
    @BindView(R.id.editTextNamaBapak)
    EditText editTextNamaBapak;
    @BindView(R.id.editTextUmurBapak)
    EditText editTextUmurBapak;
    @BindView(R.id.editTextKebangsaanBapak)
    EditText editTextKebangsaanBapak;
    @BindView(R.id.editTextPekerjaanBapak)
    EditText editTextPekerjaanBapak;
    @BindView(R.id.editTextAlamatBapak)
    EditText editTextAlamatBapak;
    @BindView(R.id.editTextNamaIbu)
    EditText editTextNamaIbu;
    @BindView(R.id.editTextUmurIbu)
    EditText editTextUmurIbu;
    @BindView(R.id.editTextKebangsaanIbu)
    EditText editTextKebangsaanIbu;
    @BindView(R.id.editTextPekerjaanIbu)
    EditText editTextPekerjaanIbu;
    @BindView(R.id.editTextAlamatIbu)
    EditText editTextAlamatIbu;
    @BindView(R.id.editTextSaudara1)
    EditText editTextSaudara1;
    @BindView(R.id.editTextSaudara2)
    EditText editTextSaudara2;
    @BindView(R.id.editTextSaudara3)
    EditText editTextSaudara3;
    @BindView(R.id.editTextSaudara4)
    EditText editTextSaudara4;
    @BindView(R.id.editTextTersangkutPidana)
    EditText editTextTersangkutPidana;
    @BindView(R.id.editTextPerkaraApa)
    EditText editTextPerkaraApa;
    @BindView(R.id.editTextPutusanHakim)
    EditText editTextPutusanHakim;
    @BindView(R.id.editTextProsesPerkara)
    EditText editTextProsesPerkara;
    @BindView(R.id.editTextProsesHukum)
    EditText editTextProsesHukum;
    @BindView(R.id.editTextPelanggaranNorma)
    EditText editTextPelanggaranNorma;
    @BindView(R.id.editTextPelanggaranApa)
    EditText editTextPelanggaranApa;
    @BindView(R.id.editTextPelanggaranProses)
    EditText editTextPelanggaranProses;
    @BindView(R.id.editTextInfoRiwayat)
    EditText editTextInfoRiwayat;
    @BindView(R.id.editTextInfoHobi)
    EditText editTextInfoHobi;
    @BindView(R.id.editTextInfoAlamat)
    EditText editTextInfoAlamat;
    @BindView(R.id.editTexSponsorOleh)
    EditText editTexSponsorOleh;
    @BindView(R.id.editTextSponsorAlamat)
    EditText editTextSponsorAlamat;
    @BindView(R.id.editTextSponsorTelp)
    EditText editTextSponsorTelp;
    @BindView(R.id.editTextSponsorJenisUsaha)
    EditText editTextSponsorJenisUsaha;
    @BindView(R.id.editTextKeperluan)
    EditText editTextKeperluan;
    @BindView(R.id.buttonKirimData)
    Button buttonKirimData;
    @BindView(R.id.spinner_jenis_kelamin)
    Spinner spinner_jenis_kelamin;
    @BindView(R.id.spinner_agama)
    Spinner spinner_agama;
    @BindView(R.id.spinner_agama_suami)
    Spinner spinner_agama_suami;
    @BindView(R.id.spinner_agama_bapak)
    Spinner spinner_agama_bapak;
    @BindView(R.id.spinner_agama_ibu)
    Spinner spinner_agama_Ibu;
    @BindView(R.id.spinner_status)
    Spinner spinner_status;
    /**
     * Container whose visibility spin_status switches; it is shown only when the status spinner
     * reads exactly "KAWIN".
     */
    @BindView(R.id.form_skck3)
    LinearLayout form_skck3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the last balloon shown under the identity field by cekUser; each new reply replaces
     * it.
     */
    private BalloonPopup bp;

    /**
     * Overwritten with today's date on every showDateDialog call and used only as the picker's
     * starting date.
     */
    private int mYear, mMonth, mDay;
    /**
     * Set only by cekUser replies: true for any reply other than "notavailable", false for
     * "notavailable". It stays true until a later check returns "notavailable", and while true,
     * kirimData refuses to submit.
     */
    private boolean kriminal = false;
    /**
     * Created in addSKCK and dismissed in whichever of its two callbacks runs.
     */
    ProgressDialog loading = null;
    /**
     * Created on first use by cekUser or addSKCK, then reused for every later request from this
     * screen.
     */
    private RequestQueue requestQueue;

    /**
     * Snapshot of the form. Text fields are copied here by setupEdittext, and spinner fields by
     * the OnItemSelected handlers. s_noskck is always set to an empty string, and s_user comes
     * from the stored username.
     */
    String s_nama, s_tempat_lahir, s_tanggal_lahir, s_agama, s_kebangsaan,
            s_jenis_kelamin, s_status_hubungan, s_pekerjaan, s_alamat,
            s_nomor_ktp, s_nomor_paspor, s_nomor_kitap, s_nomor_telepon,
            s_nama_istri_suami, s_umur_istri_suami, s_agama_istri_suami,
            s_kebangsaan_istri_suami, s_pekerjaan_istri_suami, s_alamat_istri_suami,
            s_nama_bapak, s_umur_bapak, s_agama_bapak,
            s_kebangsaan_bapak, s_pekerjaan_bapak, s_alamat_bapak,
            s_nama_ibu, s_umur_ibu, s_agama_ibu, s_kebangsaan_ibu,
            s_pekerjaan_ibu, s_alamat_ibu,
            s_saudara_1, s_saudara_2, s_saudara_3, s_saudara_4,
            s_perkara_pidana_1, s_perkara_pidana_2, s_perkara_pidana_3,
            s_perkara_pidana_4, s_perkara_pidana_5,
            s_pelanggaran_1, s_pelanggaran_2, s_pelanggaran_3,
            s_informasi_lain_1, s_informasi_lain_2, s_informasi_lain_3,
            s_sponsor_1, s_sponsor_2, s_sponsor_3, s_sponsor_4,
            s_noskck, s_keperluan, s_user;

    /**
     * Both read from preferences in onCreate; a missing key yields an empty string. idpolres is
     * passed to addSKCK unchanged.
     */
    private String username, idpolres;

    /**
     * Text of the success message built in addSKCK's response callback.
     */
    String pesan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must precede setupActionBar
        // and setSpinner, because both use bound views.
        setContentView(R.layout.activity_skckonline);
        ButterKnife.bind(this);
        setupActionBar();
        //spinner
        setSpinner();

        //PRE FILLED
        SharedPreferences prefs = this.getSharedPreferences(
                "myloginapp", Context.MODE_PRIVATE);
        // Missing preference keys fall back to "", so an unknown user sees empty fields rather
        // than an error.
        s_alamat = prefs.getString("alamat", "");
        s_nomor_telepon = prefs.getString("hp", "");
        s_nama = prefs.getString("nama", "");
        username = prefs.getString("username", "");
        idpolres = prefs.getString("idpolres", "");

        editTextAlamatSekarang.setText(s_alamat);
        editTextNoTelp.setText(s_nomor_telepon);
        editTextNama.setText(s_nama);
        // Focus changes on the identity-number field drive the record check.
        editTextNomorKtp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The current text is reread on every focus change, so a number edited after an
                // earlier check is checked again when focus leaves the field.
                s_nomor_ktp = editTextNomorKtp.getText().toString();
                Log.d("ktp", s_nomor_ktp);
                // An empty number does nothing in either direction: no colour reset and no
                // request.
                if(!s_nomor_ktp.isEmpty()){
                    // Regaining focus turns the text back to black, undoing the red that cekUser
                    // sets on a hit. The kriminal flag itself is left unchanged.
                    if (hasFocus) {
                        editTextNomorKtp.setTextColor(Color.BLACK);
                    } else {
                        // Leaving the field starts an asynchronous check; the flag changes only
                        // when the reply arrives, so a submit tapped before then sees the previous
                        // value.
                        cekUser(s_nomor_ktp);
                    }
                }
            }
        });
    }

    @OnClick(R.id.buttonKirimData)
    void kirimData() {
        // Checked before any field is read, so a set flag blocks submission even if the form is
        // otherwise complete.
        if (kriminal) {
            ActionDialog.actionDialog(R.drawable.ic_warning, SKCKOnlineActivity.this, "Peringatan!",
                    "Anda memiliki catatan kriminal!");
        } else {
            // Must run before the emptiness test, because that test reads the s_ fields this call
            // fills.
            setupEdittext();
            // Only these twenty values are required. Spouse, sibling, case, violation,
            // other-information, sponsor, passport and KITAP fields may be empty. s_agama comes
            // from its spinner, not from setupEdittext. The parents' religion spinners are not
            // checked.
            if (s_nama.isEmpty() || s_tempat_lahir.isEmpty() || s_tanggal_lahir.isEmpty() || s_agama.isEmpty()
                    || s_kebangsaan.isEmpty() || s_pekerjaan.isEmpty() || s_alamat.isEmpty() || s_nomor_ktp.isEmpty()
                    || s_nomor_telepon.isEmpty() || s_nama_bapak.isEmpty() || s_umur_bapak.isEmpty() || s_kebangsaan_bapak.isEmpty() || s_pekerjaan_bapak.isEmpty()
                    || s_alamat_bapak.isEmpty() || s_nama_ibu.isEmpty() || s_umur_ibu.isEmpty() || s_kebangsaan_ibu.isEmpty() || s_pekerjaan_ibu.isEmpty()
                    || s_alamat_ibu.isEmpty() || s_keperluan.isEmpty()) {
                // One generic warning is shown; it does not name which required field is empty.
                ActionDialog.actionDialog(R.drawable.ic_warning, SKCKOnlineActivity.this, "Peringatan", "Data belum lengkap!");
            } else {
                // Reaching here only opens a confirmation; nothing is sent until the user answers
                // "Ya".
                dialogKirimSKCK();
            }
        }
    }

    /**
     * Opens the date picker instead of the keyboard when the birth-date field is tapped.
     */
    @OnTouch(R.id.editTextTglLahir)
    boolean tglLahir(View view, MotionEvent motionEvent) {
        // Acts only on finger lift. Returning true consumes that event; the other touch events
        // return false and pass on to the field's normal handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showDateDialog(editTextTglLahir);
            return true;
        }
        return false;
    }

    /**
     * Closes this screen directly instead of navigating to a declared parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Spinner selections are recorded at selection time, including the initial selection made when
     * an adapter is attached.
     */
    @OnItemSelected(R.id.spinner_jenis_kelamin)
    void jenisKelaminSpin(int pos) {
        s_jenis_kelamin = spinner_jenis_kelamin.getSelectedItem().toString();
    }

    @OnItemSelected(R.id.spinner_agama)
    void spin_agama(int pos) {
        s_agama = spinner_agama.getSelectedItem().toString();
    }

    @OnItemSelected(R.id.spinner_agama_suami)
    void spin_agama_suami(int pos) {
        s_agama_istri_suami = spinner_agama_suami.getSelectedItem().toString();
    }

    @OnItemSelected(R.id.spinner_agama_bapak)
    void spin_agama_bapak(int pos) {
        s_agama_bapak = spinner_agama_bapak.getSelectedItem().toString();
    }

    @OnItemSelected(R.id.spinner_agama_ibu)
    void spin_agama_ibu(int pos) {
        s_agama_ibu = spinner_agama_Ibu.getSelectedItem().toString();
    }

    /**
     * Also toggles the married-status section, besides recording the chosen status.
     */
    @OnItemSelected(R.id.spinner_status)
    void spin_status(int pos) {
        s_status_hubungan = spinner_status.getSelectedItem().toString();
        // Exact, case-sensitive comparison with the array item. The hidden section's fields are
        // still read by setupEdittext and sent, so text typed before hiding is still submitted.
        if(s_status_hubungan.equals("KAWIN")){
            form_skck3.setVisibility(View.VISIBLE);
        }else{
            form_skck3.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches array-resource adapters: spin_agama for the four religion spinners, spin_status for
     * status and spin_jenis_kelamin for gender.
     */
    private void setSpinner() {
//Set Spinner view
        ArrayAdapter<CharSequence> adapterjk = ArrayAdapter.createFromResource(this,
                R.array.spin_agama, android.R.layout.simple_spinner_item);
        adapterjk.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Attaching an adapter causes the spinner to report its first item as selected, which is
        // what fills s_agama and the other spinner fields.
        spinner_agama.setAdapter(adapterjk);

        ArrayAdapter<CharSequence> adapterjk1 = ArrayAdapter.createFromResource(this,
                R.array.spin_agama, android.R.layout.simple_spinner_item);
        adapterjk1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agama_suami.setAdapter(adapterjk1);

        ArrayAdapter<CharSequence> adapterjk2 = ArrayAdapter.createFromResource(this,
                R.array.spin_agama, android.R.layout.simple_spinner_item);
        adapterjk2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agama_bapak.setAdapter(adapterjk1);

        ArrayAdapter<CharSequence> adapterjk3 = ArrayAdapter.createFromResource(this,
                R.array.spin_agama, android.R.layout.simple_spinner_item);
        adapterjk3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agama_Ibu.setAdapter(adapterjk3);

        ArrayAdapter<CharSequence> adapterjk4 = ArrayAdapter.createFromResource(this,
                R.array.spin_status, android.R.layout.simple_spinner_item);
        adapterjk4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The status spinner's initial selection also sets form_skck3's starting visibility
        // through spin_status.
        spinner_status.setAdapter(adapterjk4);

        ArrayAdapter<CharSequence> adapterjk5 = ArrayAdapter.createFromResource(this,
                R.array.spin_jenis_kelamin, android.R.layout.simple_spinner_item);
        adapterjk5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_jenis_kelamin.setAdapter(adapterjk5);
    }

    //check criminal activity
    private void cekUser(String ktp) {
        // Copied into a final local so the anonymous request's getParams can read it.
        final String no_identitas = ktp;
        // POSTs the number, and the reply text decides the outcome. For example, "notavailable"
        // clears the flag, while any other text, even an empty reply, is shown in red and sets the
        // flag.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.skck-portal.example/services/cek_kriminal.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                /*"notavailable" means no criminal record was found,
                  anything else is shown as the record */

                        if (response.equals("notavailable")) {
                            // Built from getBaseContext and anchored under the identity field; it
                            // disappears after 5000 ms.
                            bp = BalloonPopup
                                    .Builder(getBaseContext(), editTextNomorKtp)
                                    .text("Catatan kriminal tidak ditemukan")
                                    .shape(BalloonPopup.BalloonShape.rounded_square)
                                    .timeToLive(5000) // in milliseconds.
                                    .offsetX(30)
                                    .fgColor(Color.GREEN)
                                    .show();
                            kriminal = false;
                        } else {
                            // The server's reply text itself is displayed as the record.
                            bp = BalloonPopup
                                    .Builder(getBaseContext(), editTextNomorKtp)
                                    .text(response)
                                    .shape(BalloonPopup.BalloonShape.rounded_square)
                                    .timeToLive(5000) // in milliseconds.
                                    .offsetX(30)
                                    .fgColor(Color.RED)
                                    .show();
                            // Red text marks the number until the field regains focus.
                            editTextNomorKtp.setTextColor(Color.RED);
                            // From now on, kirimData shows the warning instead of submitting.
                            kriminal = true;
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failed requests are silently ignored, leaving kriminal at its previous
                    // value.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                /*Adding parameters to request*/
                Map<String, String> data = new HashMap<String, String>();
                // Sent as form data under the key no_identitas.
                data.put("no_identitas", no_identitas);
                return data;
            }
        };

        /*Adding the string request to the screen's queue*/
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        // The queue runs the request off the UI thread and delivers both callbacks back on the
        // main thread.
        requestQueue.add(stringRequest);
    }

    //function kirim skck
    private void addSKCK(final String nama, final String tempat_lahir, final String tanggal_lahir, final String agama,
                         final String kebangsaan, final String jenis_kelamin, final String status_hubungan,
                         final String pekerjaan, final String alamat, final String nomor_ktp, final String nomor_paspor,
                         final String nomor_kitap, final String nomor_telepon, final String nama_istri_suami,
                         final String umur_istri_suami, final String agama_istri_suami, final String kebangsaan_istri_suami,
                         final String pekerjaan_istri_suami, final String alamat_istri_suami, final String nama_bapak,
                         final String umur_bapak, final String agama_bapak, final String kebangsaan_bapak,
                         final String pekerjaan_bapak, final String alamat_bapak, final String nama_ibu,
                         final String umur_ibu, final String agama_ibu, final String kebangsaan_ibu,
                         final String pekerjaan_ibu, final String alamat_ibu, final String saudara_1,
                         final String saudara_2, final String saudara_3, final String saudara_4,
                         final String perkara_pidana_1, final String perkara_pidana_2, final String perkara_pidana_3,
                         final String perkara_pidana_4, final String perkara_pidana_5, final String pelanggaran_1,
                         final String pelanggaran_2, final String pelanggaran_3, final String informasi_lain_1,
                         final String informasi_lain_2, final String informasi_lain_3, final String sponsor_1,
                         final String sponsor_2, final String sponsor_3, final String sponsor_4, final String noskck,
                         final String keperluan, final String user, final String idpolres) {

        // The last argument makes the dialog non-cancellable, so it stays until one of the two
        // callbacks below dismisses it.
        loading = ProgressDialog.show(SKCKOnlineActivity.this, "Kirim data...", "Mohon tunggu...", false, false);

        // Every form value becomes one POST parameter under a fixed key; the server receives them
        // as form fields.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.skck-portal.example/services/add_skck.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any successful HTTP reply counts as sent; the body is only logged, not
                        // parsed.
                        loading.dismiss();
                        pesan = "SKCK Berhasil Terkirim";
                        ActionDialog.actionDialog(R.drawable.ic_info_black_24dp, SKCKOnlineActivity.this, "Informasi", pesan);
                        Log.d("Eror", "message:" + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers timeouts and network or HTTP errors after the retry policy below
                        // has been used up.
                        loading.dismiss();
                        Log.d("Eror", "message:" + error.toString());
                        ActionDialog.actionDialog(R.drawable.ic_warning, SKCKOnlineActivity.this, "Peringatan", "SKCK gagal terkirim");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Keys here are the wire names the endpoint reads; renaming one changes what the
                // server receives.
                Map<String, String> params = new HashMap<String, String>();
                params.put("nama", nama);
                params.put("tempat_lahir", tempat_lahir);
                params.put("tanggal_lahir", tanggal_lahir);
                params.put("agama", agama);
                params.put("kebangsaan", kebangsaan);
                params.put("jenis_kelamin", jenis_kelamin);
                params.put("status_hubungan", status_hubungan);
                params.put("pekerjaan", pekerjaan);
                params.put("alamat", alamat);
                params.put("nomor_ktp", nomor_ktp);
                params.put("nomor_paspor", nomor_paspor);
                params.put("nomor_kitap", nomor_kitap);
                params.put("nomor_telepon", nomor_telepon);
                params.put("nama_istri_suami", nama_istri_suami);
                params.put("umur_istri_suami", umur_istri_suami);
                params.put("agama_istri_suami", agama_istri_suami);
                params.put("kebangsaan_istri_suami", kebangsaan_istri_suami);
                params.put("pekerjaan_istri_suami", pekerjaan_istri_suami);
                params.put("alamat_istri_suami", alamat_istri_suami);
                params.put("nama_bapak", nama_bapak);
                params.put("umur_bapak", umur_bapak);
                params.put("agama_bapak", agama_bapak);
                params.put("kebangsaan_bapak", kebangsaan_bapak);
                params.put("pekerjaan_bapak", pekerjaan_bapak);
                params.put("alamat_bapak", alamat_bapak);
                params.put("nama_ibu", nama_ibu);
                params.put("umur_ibu", umur_ibu);
                params.put("agama_ibu", agama_ibu);
                params.put("kebangsaan_ibu", kebangsaan_ibu);
                params.put("pekerjaan_ibu", pekerjaan_ibu);
                params.put("alamat_ibu", alamat_ibu);
                params.put("saudara_1", saudara_1);
                params.put("saudara_2", saudara_2);
                params.put("saudara_3", saudara_3);
                params.put("saudara_4", saudara_4);
                params.put("perkara_pidana_1", perkara_pidana_1);
                params.put("perkara_pidana_2", perkara_pidana_2);
                params.put("perkara_pidana_3", perkara_pidana_3);
                params.put("perkara_pidana_4", perkara_pidana_4);
                params.put("perkara_pidana_5", perkara_pidana_5);
                params.put("pelanggaran_1", pelanggaran_1);
                params.put("pelanggaran_2", pelanggaran_2);
                params.put("pelanggaran_3", pelanggaran_3);
                params.put("informasi_lain_1", informasi_lain_1);
                params.put("informasi_lain_2", informasi_lain_2);
                params.put("informasi_lain_3", informasi_lain_3);
                params.put("sponsor_1", sponsor_1);
                params.put("sponsor_2", sponsor_2);
                params.put("sponsor_3", sponsor_3);
                params.put("sponsor_4", sponsor_4);
                params.put("noskck", noskck);
                params.put("keperluan", keperluan);
                params.put("user", user);
                params.put("idpolres", idpolres);

                return params;
            }
        };

        // 15000 ms per attempt, chosen for this larger submission; cekUser keeps Volley's default
        // policy.
        int socketTimeout = 15000;
        // Keeps Volley's default retry count and backoff multiplier, so a retry waits the timeout
        // grown by that multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        // Same lazy creation as in cekUser, so whichever request runs first creates the queue.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    //fill edittext variables
    private void setupEdittext() {
        // Overwrites the prefilled name, address and phone with whatever the fields now hold, so
        // user edits win over the stored values.
        s_nama = editTextNama.getText().toString();
        s_tempat_lahir = editTextTempatLahir.getText().toString();
        s_tanggal_lahir = editTextTglLahir.getText().toString();
        s_kebangsaan = editTextKebangsaan.getText().toString();
        s_pekerjaan = editTextPekerjaan.getText().toString();
        s_alamat = editTextAlamatSekarang.getText().toString();
        s_nomor_ktp = editTextNomorKtp.getText().toString();
        s_nomor_paspor = editTextNoPaspor.getText().toString();
        s_nomor_kitap = editTextNoKitapKitas.getText().toString();
        s_nomor_telepon = editTextNoTelp.getText().toString();
        s_nama_istri_suami = editTextNamaSuami.getText().toString();
        s_umur_istri_suami = editTextUmurSuami.getText().toString();
        s_kebangsaan_istri_suami = editTextKebangsaanSuami.getText().toString();
        s_pekerjaan_istri_suami = editTextPekerjaanSuami.getText().toString();
        s_alamat_istri_suami = editTextAlamatSuami.getText().toString();
        s_nama_bapak = editTextNamaBapak.getText().toString();
        s_umur_bapak = editTextUmurBapak.getText().toString();
        s_kebangsaan_bapak = editTextKebangsaanBapak.getText().toString();
        s_pekerjaan_bapak = editTextPekerjaanBapak.getText().toString();
        s_alamat_bapak = editTextAlamatBapak.getText().toString();
        s_nama_ibu = editTextNamaIbu.getText().toString();
        s_umur_ibu = editTextUmurIbu.getText().toString();
        s_kebangsaan_ibu = editTextKebangsaanIbu.getText().toString();
        s_pekerjaan_ibu = editTextPekerjaanIbu.getText().toString();
        s_alamat_ibu = editTextAlamatIbu.getText().toString();
        s_saudara_1 = editTextSaudara1.getText().toString();
        s_saudara_2 = editTextSaudara2.getText().toString();
        s_saudara_3 = editTextSaudara3.getText().toString();
        s_saudara_4 = editTextSaudara4.getText().toString();
        s_perkara_pidana_1 = editTextTersangkutPidana.getText().toString();
        s_perkara_pidana_2 = editTextPerkaraApa.getText().toString();
        s_perkara_pidana_3 = editTextPutusanHakim.getText().toString();
        s_perkara_pidana_4 = editTextProsesPerkara.getText().toString();
        s_perkara_pidana_5 = editTextProsesHukum.getText().toString();
        s_pelanggaran_1 = editTextPelanggaranNorma.getText().toString();
        s_pelanggaran_2 = editTextPelanggaranApa.getText().toString();
        s_pelanggaran_3 = editTextPelanggaranProses.getText().toString();
        s_informasi_lain_1 = editTextInfoRiwayat.getText().toString();
        s_informasi_lain_2 = editTextInfoHobi.getText().toString();
        s_informasi_lain_3 = editTextInfoAlamat.getText().toString();
        s_sponsor_1 = editTexSponsorOleh.getText().toString();
        s_sponsor_2 = editTextSponsorAlamat.getText().toString();
        s_sponsor_3 = editTextSponsorTelp.getText().toString();
        s_sponsor_4 = editTextSponsorJenisUsaha.getText().toString();
        // Always empty; the form has no field for it.
        s_noskck = "";
        s_keperluan = editTextKeperluan.getText().toString();
        // Taken from preferences in onCreate rather than from any field.
        s_user = username;

    }

    //setup actionbar
    private void setupActionBar() {
        // Must run before getSupportActionBar, which otherwise has no toolbar to return.
        setSupportActionBar(toolbar);
        // Enables the up arrow; tapping it reaches onSupportNavigateUp.
        final ActionBar spActionBar = getSupportActionBar();
        spActionBar.setTitle("SKCK Online");
        spActionBar.setDisplayUseLogoEnabled(false);
        spActionBar.setDisplayShowTitleEnabled(true);
        spActionBar.setDisplayShowHomeEnabled(true);
        spActionBar.setDisplayHomeAsUpEnabled(true);
        spActionBar.setHomeButtonEnabled(true);
    }

    //dialog kirim skck
    private void dialogKirimSKCK() {
        // Modal confirmation step; only "Ya" leads to a request.
        AlertDialog.Builder builder = new AlertDialog.Builder(SKCKOnlineActivity.this);
        builder.setTitle("Informasi");
        builder.setIcon(R.drawable.ic_info_black_24dp);
        builder.setMessage("Kirim data SKCK?");
        // Add the buttons
        builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Passes the s_ values as they stood after setupEdittext, in the exact parameter
                // order of addSKCK; swapping two arguments would silently send values under the
                // wrong keys.
                addSKCK(s_nama, s_tempat_lahir, s_tanggal_lahir, s_agama, s_kebangsaan,
                        s_jenis_kelamin, s_status_hubungan, s_pekerjaan, s_alamat, s_nomor_ktp, s_nomor_paspor,
                        s_nomor_kitap, s_nomor_telepon, s_nama_istri_suami, s_umur_istri_suami, s_agama_istri_suami,
                        s_kebangsaan_istri_suami, s_pekerjaan_istri_suami, s_alamat_istri_suami, s_nama_bapak,
                        s_umur_bapak, s_agama_bapak, s_kebangsaan_bapak, s_pekerjaan_bapak, s_alamat_bapak,
                        s_nama_ibu, s_umur_ibu, s_agama_ibu, s_kebangsaan_ibu, s_pekerjaan_ibu, s_alamat_ibu,
                        s_saudara_1, s_saudara_2, s_saudara_3, s_saudara_4, s_perkara_pidana_1,
                        s_perkara_pidana_2, s_perkara_pidana_3, s_perkara_pidana_4, s_perkara_pidana_5,
                        s_pelanggaran_1, s_pelanggaran_2, s_pelanggaran_3, s_informasi_lain_1,
                        s_informasi_lain_2, s_informasi_lain_3, s_sponsor_1, s_sponsor_2, s_sponsor_3,
                        s_sponsor_4, s_noskck, s_keperluan, s_user, idpolres);
            }
        });
        // "Tidak" just closes the dialog and leaves the form as filled.
        builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });

        // Each tap on the submit button builds and shows a new dialog.
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //show datepicker
    private void showDateDialog(final EditText editText) {
        // The picker always opens on today's date, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The listener captures the given EditText, so the chosen date goes to whichever field was
        // passed in.
        DatePickerDialog datePickerDialog = new DatePickerDialog(SKCKOnlineActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Month is zero-based from the picker, hence +1. No zero padding is added: for
                // example, 5 March 1990 arrives as 1990, 2, 5 and is written as "1990-3-5".
                editText.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

}
