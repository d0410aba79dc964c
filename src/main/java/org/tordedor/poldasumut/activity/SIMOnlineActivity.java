/*
 * Collects a driving-licence application on an Android form and posts it to a web service with
 * Volley. onCreate binds the views, fills the spinners and pre-fills contact fields from the
 * "myloginapp" SharedPreferences. Spinner callbacks copy each selection into string fields as it
 * changes. The send button copies the text fields too, checks the required ones, asks for
 * confirmation and then posts every field as form parameters. On success a dialog closes this
 * screen and reopens the service list screen. On failure the user stays on the form and can send
 * again.
 */
package org.tordedor.poldasumut.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.utility.ActionDialog;

/**
 * Form state lives in instance fields shared by the callbacks, so the order in which they run
 * matters: spinner callbacks and setUpEdittext write the fields, and kirimData and
 * addPermohonanSIM read them.
 */
public class SIMOnlineActivity extends AppCompatActivity {
    /**
     * Replaced by a new dialog on each send and dismissed by whichever Volley callback runs, so at
     * most one progress dialog is tracked at a time.
     */
    ProgressDialog loading = null;
    /**
     * Stays null until the first send, so onDestroy must check for null when the screen closes
     * without sending.
     */
    private RequestQueue requestQueue;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editTextNomorKtp)
    EditText editTextNomorKtp;
    @BindView(R.id.buttonKirimData)
    Button buttonKirimData;
    @BindView(R.id.editTextNoSIM)
    EditText editTextNoSIM;
    @BindView(R.id.editTextNamaDepan)
    EditText editTextNamaDepan;
    @BindView(R.id.editTextNamaBelakang)
    EditText editTextNamaBelakang;
    @BindView(R.id.editTextNoPaspor)
    EditText editTextNoPaspor;
    @BindView(R.id.editTextTglKeluar)
    EditText editTextTglKeluar;
    @BindView(R.id.editTextTinggiBadan)
    EditText editTextTinggiBadan;
    @BindView(R.id.editTextTglLahir)
    EditText editTextTglLahir;
    @BindView(R.id.editTextTempatLahir)
    EditText editTextTempatLahir;
    @BindView(R.id.editTextAlamat)
    EditText editTextAlamat;
    @BindView(R.id.editTextRtRw)
    EditText editTextRtRw;
    @BindView(R.id.editTextKotaKabupaten)
    EditText editTextKotaKabupaten;
    @BindView(R.id.editTextKodePos)
    EditText editTextKodePos;
    @BindView(R.id.editTextNoTelp)
    EditText editTextNoTelp;
    @BindView(R.id.editTextAyah)
    EditText editTextAyah;
    @BindView(R.id.editTextIbu)
    EditText editTextIbu;
    @BindView(R.id.editTextDikeluarkandi)
    EditText editTextDikeluarkandi;
    @BindView(R.id.editTextAlamatLengkap)
    EditText editTextAlamatLengkap;
    @BindView(R.id.editTextRtRw2)
    EditText editTextRtRw2;
    @BindView(R.id.editTextKodePos2)
    EditText editTextKodePos2;
    @BindView(R.id.editTextNoTelp2)
    EditText editTextNoTelp2;
    @BindView(R.id.editTextCatatan)
    EditText editTextCatatan;

    @BindView(R.id.spinner_jenis_permohonan)
    Spinner spinner_jenis_permohonan;
    @BindView(R.id.spinner_golongan_sim)
    Spinner spinner_golongan_sim;
    @BindView(R.id.spinner_jenis_kelamin)
    Spinner spinner_jenis_kelamin;
    @BindView(R.id.spinner_kewarganegaraan)
    Spinner spinner_kewarganegaraan;
    @BindView(R.id.spinner_pendidikan)
    Spinner spinner_pendidikan;
    @BindView(R.id.spinner_berkacamata)
    Spinner spinner_berkacamata;
    @BindView(R.id.spinner_cacat_fisik)
    Spinner spinner_cacat_fisik;
    @BindView(R.id.spinner_sertifikat)
    Spinner spinner_sertifikat;
    @BindView(R.id.spinner_pekerjaan)
    Spinner spinner_pekerjaan;

    @BindView(R.id.jenis_permohonan)
    LinearLayout layout_jenis_permohonan;
    @BindView(R.id.jenis_permohonan_lanjutan)
    LinearLayout layout_jenis_permohonan_lanjutan;
    @BindView(R.id.jenis_permohonan_lanjutan2)
    LinearLayout layout_jenis_permohonan_lanjutan2;
    @BindView(R.id.jenis_permohonan_lanjutan3)
    LinearLayout layout_jenis_permohonan_lanjutan3;
    @BindView(R.id.jenis_permohonan_lanjutan4)
    LinearLayout layout_jenis_permohonan_lanjutan4;

    /**
     * Three sources fill these fields: onCreate writes some from preferences, the spinner handlers
     * write selection strings, and setUpEdittext overwrites the text-field values just before
     * validation. pesan holds the success message, and username and idpolres come only from
     * preferences.
     */
    String s_permohonan,
            s_golongan,s_nomor_sim,s_nama_depan,s_nama_belakang,s_jenis_kelamin,s_kewarganegaraan,
            s_nomor_paspor,s_tanggal_paspor,s_tinggi_badan,s_tempat_lahir,s_tanggal_lahir,s_pekerjaan,
            s_alamat,s_rtrw,s_kota,s_kode_pos,s_telp,s_nama_ayah,s_nama_ibu,s_nomor_ktp,s_dikeluarkandi,
            s_pendidikan,s_berkacamata,s_cacat_lain,s_sertifikat,s_alamat_darurat,s_rtrw_darurat,
            s_kode_pos_darurat,s_telp_darurat,s_catatan,s_user,pesan,username,idpolres;


    /**
     * Today's date, rewritten every time showDateDialog runs and used only as the picker's
     * starting date.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before setupActionBar
        // and setSpinner, because both use bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simonline);
        ButterKnife.bind(this);
        setupActionBar();
        setSpinner();

        // Each read defaults to "", so a missing key leaves its field empty instead of putting
        // null into an EditText.
        SharedPreferences sharedPreferences = getSharedPreferences("myloginapp", MODE_PRIVATE);

        s_alamat = sharedPreferences.getString("alamat", "");
        s_telp = sharedPreferences.getString("hp", "");
        s_nama_depan = sharedPreferences.getString("nama", "");
        s_dikeluarkandi = sharedPreferences.getString("polres", "");
        username = sharedPreferences.getString("username", "");
        idpolres = sharedPreferences.getString("idpolres", "");

        // Pre-fill only; whatever the user types later replaces these values when setUpEdittext
        // runs at send time.
        editTextNamaDepan.setText(s_nama_depan);
        editTextNoTelp.setText(s_telp);
        editTextAlamat.setText(s_alamat);
        editTextDikeluarkandi.setText(s_dikeluarkandi);

        // The emergency-contact phone and address start as copies of the user's own phone and
        // address from preferences.
        editTextNoTelp2.setText(s_telp);
        editTextAlamatLengkap.setText(s_alamat);
    }


    /**
     * Gets its result in two steps: refresh the text snapshot, then require 19 fields to be
     * non-empty. Two of them, s_jenis_kelamin and s_pekerjaan, come from spinners; the rest come
     * from text fields. Fields outside the check, such as the SIM number, passport data and notes,
     * may be sent empty.
     */
    @OnClick(R.id.buttonKirimData)
    void kirimData(){
        // Must run before the check. Without it, s_nama_depan would still hold the preference
        // value from onCreate, so a name the user cleared would still pass.
        setUpEdittext();
        if (s_nama_depan.isEmpty()
                || s_nama_belakang.isEmpty()
                || s_jenis_kelamin.isEmpty()
                || s_tinggi_badan.isEmpty()
                || s_tempat_lahir.isEmpty()
                || s_tanggal_lahir.isEmpty()
                || s_pekerjaan.isEmpty()
                || s_alamat.isEmpty()
                || s_rtrw.isEmpty()
                || s_kota.isEmpty()
                || s_kode_pos.isEmpty()
                || s_telp.isEmpty()
                || s_nama_ayah.isEmpty()
                || s_nama_ibu.isEmpty()
                || s_nomor_ktp.isEmpty()
                || s_alamat_darurat.isEmpty()
                || s_rtrw_darurat.isEmpty()
                || s_kode_pos_darurat.isEmpty()
                || s_telp_darurat.isEmpty()){
            // Nothing is sent; the warning comes from the shared ActionDialog helper and the form
            // stays as filled.
            ActionDialog.actionDialog(R.drawable.ic_warning,SIMOnlineActivity.this,"Peringatan","Data belum lengkap!");
        }else{
            dialogKirimSIM();
        }
    }

    /**
     * Only "Ya" leads to a network call. The values sent are the ones in the fields when the
     * button is pressed, which is the snapshot kirimData just took.
     */
    private void dialogKirimSIM() {
        final AlertDialog.Builder dialog;
        dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Informasi");
        dialog.setIcon(R.drawable.ic_info_black_24dp);
        dialog.setMessage("Kirim data SIM?");

        dialog.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               // Arguments are positional and all are Strings, so they must follow
               // addPermohonanSIM's parameter order exactly. A swapped pair compiles without error
               // and posts the values under the wrong keys.
               addPermohonanSIM(s_permohonan,
                       s_golongan,
                       s_nomor_sim,
                       s_nama_depan,
                       s_nama_belakang,
                       s_jenis_kelamin,
                       s_kewarganegaraan,
                       s_nomor_paspor,
                       s_tanggal_paspor,
                       s_tinggi_badan,
                       s_tempat_lahir,
                       s_tanggal_lahir,
                       s_pekerjaan,
                       s_alamat,
                       s_rtrw,
                       s_kota,
                       s_kode_pos,
                       s_telp,
                       s_nama_ayah,
                       s_nama_ibu,
                       s_nomor_ktp,
                       s_dikeluarkandi,
                       s_pendidikan,
                       s_berkacamata,
                       s_cacat_lain,
                       s_sertifikat,
                       s_alamat_darurat,
                       s_rtrw_darurat,
                       s_kode_pos_darurat,
                       s_telp_darurat,
                       s_catatan,
                       s_user,
                       idpolres);
            }
        });

        // An empty listener; the dialog just closes and nothing is sent or cleared.
        dialog.setNegativeButton("Tidak",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Opens the date picker only on ACTION_UP, so one tap opens one dialog rather than one on
     * press and another on release. Returning true consumes the release, and other actions return
     * false so they get normal handling.
     */
    @OnTouch(R.id.editTextTglKeluar)
    boolean tglKeluar(View view, MotionEvent motionEvent) {
        // ACTION_UP is a static MotionEvent constant, read here through the instance.
        final int TAP = motionEvent.ACTION_UP;
        if (motionEvent.getAction() == TAP)
            showDateDialog(editTextTglKeluar);
        else
            return false;
        return true;
    }

    /**
     * Same tap handling as tglKeluar, targeting the birth-date field.
     */
    @OnTouch(R.id.editTextTglLahir)
    boolean tglLahir(View view, MotionEvent motionEvent) {
        final int TAP = motionEvent.ACTION_UP;
        if (motionEvent.getAction() == TAP)
            showDateDialog(editTextTglLahir);
        else
            return false;
        return true;
    }
    /**
     * Position 0 shows the SIM number field and every other position hides it. The selection
     * relies on the item order in R.array.spin_jenis_permohonan, and a hidden field's text is
     * still read and sent.
     */
    @OnItemSelected(R.id.spinner_jenis_permohonan)
    void permohonanSpin(int position) {
        s_permohonan = spinner_jenis_permohonan.getSelectedItem().toString();
        if (position == 0){
            editTextNoSIM.setVisibility(View.VISIBLE);
        }else {
            editTextNoSIM.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the selected text; this value is sent but not part of the required-field check.
     */
    @OnItemSelected(R.id.spinner_golongan_sim)
    void golonganSimSpin(int position) {
        s_golongan = spinner_golongan_sim.getSelectedItem().toString();
    }

    /**
     * This is the only source of s_jenis_kelamin, which kirimData requires to be non-empty.
     */
    @OnItemSelected(R.id.spinner_jenis_kelamin)
    void jenisKelaminSpin(int position) {
        s_jenis_kelamin = spinner_jenis_kelamin.getSelectedItem().toString();
    }

    /**
     * Position 0 hides the passport number and date fields, and other positions show them. This
     * depends on the item order in R.array.spin_kewarganegaraan, and hidden fields are still sent
     * with whatever text they hold.
     */
    @OnItemSelected(R.id.spinner_kewarganegaraan)
    void kewarganegaraanSpin(int position) {
        s_kewarganegaraan = spinner_kewarganegaraan.getSelectedItem().toString();
        if (position == 0){
            editTextNoPaspor.setVisibility(View.GONE);
            editTextTglKeluar.setVisibility(View.GONE);
        }else {
            editTextNoPaspor.setVisibility(View.VISIBLE);
            editTextTglKeluar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the selection only; there is no visibility change or validation here.
     */
    @OnItemSelected(R.id.spinner_sertifikat)
    void sertifikatSpin(int position) {
        s_sertifikat = spinner_sertifikat.getSelectedItem().toString();
    }

    /**
     * Stored as s_cacat_lain and sent under the "cacat_lain" key.
     */
    @OnItemSelected(R.id.spinner_cacat_fisik)
    void cacatFisikSpin(int position) {
        s_cacat_lain = spinner_cacat_fisik.getSelectedItem().toString();
    }

    /**
     * Copies the selection only; it is sent without being checked.
     */
    @OnItemSelected(R.id.spinner_pendidikan)
    void pendidikanSpin(int position) {
        s_pendidikan = spinner_pendidikan.getSelectedItem().toString();
    }

    /**
     * Copies the selection only; it is sent without being checked.
     */
    @OnItemSelected(R.id.spinner_berkacamata)
    void berkacamataSpin(int position) {
        s_berkacamata = spinner_berkacamata.getSelectedItem().toString();
    }

    /**
     * This is the only source of s_pekerjaan, which kirimData requires to be non-empty.
     */
    @OnItemSelected(R.id.spinner_pekerjaan)
    void pekerjaanSpin(int position) {
        s_pekerjaan = spinner_pekerjaan.getSelectedItem().toString();
    }

    /**
     * Shows a progress dialog that the user cannot cancel (indeterminate=false, cancelable=false),
     * builds a POST StringRequest whose body Volley encodes from getParams, and queues it. The
     * parameters are final so the anonymous request subclass can capture them.
     */
    private void addPermohonanSIM(final String permohonan,
                                  final String golongan,
                                  final String nomor_sim,
                                  final String nama_depan,
                                  final String nama_belakang,
                                  final String jenikelamin,
                                  final String kewarganegaraan,
                                  final String nomor_paspor,
                                  final String tanggal_paspor,
                                  final String tinggi_badan,
                                  final String tempat_lahir,
                                  final String tanggal_lahir,
                                  final String pekerjaan,
                                  final String alamat,
                                  final String rtrw,
                                  final String kota,
                                  final String kode_pos,
                                  final String telp,
                                  final String nama_ayah,
                                  final String nama_ibu,
                                  final String nomor_ktp,
                                  final String dikeluarkandi,
                                  final String pendidikan,
                                  final String berkacamata,
                                  final String cacat_lain,
                                  final String sertifikat,
                                  final String alamat_darurat,
                                  final String rtrw_darurat,
                                  final String kode_podarurat,
                                  final String telp_darurat,
                                  final String catatan,
                                  final String user,
                                  final String idpolres) {
        //Tampil Progress Dialog
        loading = ProgressDialog.show(this, "Kirim data...", "Mohon tunggu...", false, false);
        // one queue for this screen's sends, stopped with the screen
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        //String Request initialization
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://admin.layanan.example/app/services/add_sim.php",
                new Response.Listener<String>() {
                    // Volley delivers only successful responses here. The body is not inspected,
                    // so any successful reply is reported as a sent application.
                    @Override
                    public void onResponse(String response) {
                        //Disimissing the progress dialog
                        loading.dismiss();
                        // Kept in a field, though it is only passed straight to the finishing
                        // dialog.
                        pesan = "Permohonan SIM Berhasil Terkirim";
                        // Unlike the failure path, this dialog closes the form when the user
                        // presses OK.
                        actionDialogFinish(R.drawable.ic_info_black_24dp,SIMOnlineActivity.this,"Informasi",pesan);
                        // The raw server reply is logged at debug level only.
                        Log.d("berhasil", "message:" + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the progress dialog closes and the user is told. The user
                        // stays on the filled form and can press send again.
                        loading.dismiss();
                        // The Volley error text goes to the debug log; the user sees only a
                        // generic message.
                        Log.d("Eror", "message:" +error.toString());
                        ActionDialog.actionDialog(R.drawable.ic_warning, SIMOnlineActivity.this, "Peringatan", "Permohonan SIM gagal terkirim");
                    }
                }) {
            // Volley calls this when it builds the request body. The keys are the names the server
            // reads: the jenikelamin parameter goes under "jenis_kelamin", and kode_podarurat goes
            // under "kode_pos_darurat".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                //Adding parameters
                params.put("permohonan",permohonan);
                // Each value is sent as captured, including empty strings for unfilled or hidden
                // fields.
                params.put("golongan",golongan);
                params.put("nomor_sim",nomor_sim);
                params.put("nama_depan",nama_depan);
                params.put("nama_belakang",nama_belakang);
                params.put("jenis_kelamin",jenikelamin);
                params.put("kewarganegaraan",kewarganegaraan);
                params.put("nomor_paspor",nomor_paspor);
                params.put("tanggal_paspor",tanggal_paspor);
                params.put("tinggi_badan",tinggi_badan);
                params.put("tempat_lahir",tempat_lahir);
                params.put("tanggal_lahir",tanggal_lahir);
                params.put("pekerjaan",pekerjaan);
                params.put("alamat",alamat);
                params.put("rtrw",rtrw);
                params.put("kota",kota);
                params.put("kode_pos",kode_pos);
                params.put("telp",telp);
                params.put("nama_ayah",nama_ayah);
                params.put("nama_ibu",nama_ibu);
                params.put("nomor_ktp",nomor_ktp);
                params.put("dikeluarkandi",dikeluarkandi);
                params.put("pendidikan",pendidikan);
                params.put("berkacamata",berkacamata);
                params.put("cacat_lain",cacat_lain);
                params.put("sertifikat",sertifikat);
                params.put("alamat_darurat",alamat_darurat);
                params.put("rtrw_darurat",rtrw_darurat);
                params.put("kode_pos_darurat",kode_podarurat);
                params.put("telp_darurat",telp_darurat);
                params.put("catatan",catatan);
                params.put("user",user);
                // Sent alongside "user"; both come from preferences, not from the form.
                params.put("idpolres",idpolres);
                //returning parameters
                return params;
            }
        };

        //15 second timeout
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)  );

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Needs the bound toolbar. The up arrow it enables is handled by onSupportNavigateUp.
     */
    private void setupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar set on the line above, so it is not null here.
        actionBar.setTitle("SIM Online");
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    /**
     * Stopping the queue halts Volley's dispatchers when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) requestQueue.stop();
    }

    /**
     * Up navigation just finishes this activity, unlike the success path, which also restarts the
     * list screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Each spinner gets an adapter built from a string-array resource. Item positions in these
     * arrays are what permohonanSpin and kewarganegaraanSpin test, so reordering an array changes
     * which fields show.
     */
    private void setSpinner() {
//      JENIS PERMOHONAN
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.spin_jenis_permohonan, android.R.layout.simple_spinner_item);
        // The closed spinner uses simple_spinner_item and the open list uses the dropdown layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_jenis_permohonan.setAdapter(adapter);

//      GOLONGAN SIM
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.spin_golongan_sim, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_golongan_sim.setAdapter(adapter1);

//        JENIS KELAMIN
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.spin_jenis_kelamin, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_jenis_kelamin.setAdapter(adapter2);

//        KEWARGANEGARAAN
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
                R.array.spin_kewarganegaraan, android.R.layout.simple_spinner_item);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_kewarganegaraan.setAdapter(adapter3);

//        PENDIDIKAN
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this,
                R.array.spin_pendidikan, android.R.layout.simple_spinner_item);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_pendidikan.setAdapter(adapter4);

//        BERKACAMATA
        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this,
                R.array.spin_berkacamata, android.R.layout.simple_spinner_item);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_berkacamata.setAdapter(adapter5);

//        CACAT FISIK
        ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(this,
                R.array.spin_cacat_fisik, android.R.layout.simple_spinner_item);
        adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_cacat_fisik.setAdapter(adapter6);

//        SERTIFIKAT
        ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(this,
                R.array.spin_sertifikat, android.R.layout.simple_spinner_item);
        adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sertifikat.setAdapter(adapter7);

//        PEKERJAAN
        ArrayAdapter<CharSequence> adapter8 = ArrayAdapter.createFromResource(this,
                R.array.spin_pekerjaan, android.R.layout.simple_spinner_item);
        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_pekerjaan.setAdapter(adapter8);

    }

    // Date Picker Dialog
    private void showDateDialog(final EditText editText){

        /**
         * Calendar untuk mendapatkan tanggal sekarang
         */
        Calendar newCalendar = Calendar.getInstance();

        // The picker always starts at today's date, not at a date already entered in the field.
        mYear = newCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so it is
        // passed through unchanged.
        mMonth = newCalendar.get(Calendar.MONTH);
        mDay = newCalendar.get(Calendar.DAY_OF_MONTH);

        /**
         * Initiate DatePicker dialog
         */
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            // The month arrives zero-based and is written +1 with no zero padding. For example,
            // year 2001, month 2, day 5 is written as "2001-3-5".
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                /**
                 * Method ini dipanggil saat kita selesai memilih tanggal di DatePicker
                 */

                /**
                 * Set Tanggal ke TextView
                 */
                editText.setText(year + "-" + (month + 1) + "-" + day);
            }
        },mYear, mMonth, mDay);
        // The chosen date goes only into the EditText; the string fields pick it up later in
        // setUpEdittext.
        datePickerDialog.show();
    }

    /**
     * Copies every bound EditText into its string field. Spinner-backed fields are left as their
     * handlers last set them.
     */
    private void setUpEdittext(){
        s_nomor_sim=editTextNoSIM.getText().toString();
        s_nama_depan=editTextNamaDepan.getText().toString();
        s_nama_belakang=editTextNamaBelakang.getText().toString();
        s_nomor_paspor=editTextNoPaspor.getText().toString();
        s_tanggal_paspor=editTextTglKeluar.getText().toString();
        s_tinggi_badan=editTextTinggiBadan.getText().toString();
        s_tempat_lahir=editTextTempatLahir.getText().toString();
        s_tanggal_lahir=editTextTglLahir.getText().toString();
        // Overwrites the preference value loaded in onCreate with the field's current text.
        s_alamat=editTextAlamat.getText().toString();
        s_rtrw=editTextRtRw.getText().toString();
        s_kota=editTextKotaKabupaten.getText().toString();
        s_kode_pos=editTextKodePos.getText().toString();
        s_telp=editTextNoTelp.getText().toString();
        s_nama_ayah=editTextAyah.getText().toString();
        s_nama_ibu=editTextIbu.getText().toString();
        s_nomor_ktp=editTextNomorKtp.getText().toString();
        // The field's current text, pre-filled from the "polres" preference, replaces the loaded
        // value.
        s_dikeluarkandi=editTextDikeluarkandi.getText().toString();
        s_alamat_darurat=editTextAlamatLengkap.getText().toString();
        s_rtrw_darurat=editTextRtRw2.getText().toString();
        s_kode_pos_darurat=editTextKodePos2.getText().toString();
        s_telp_darurat=editTextNoTelp2.getText().toString();
        s_catatan=editTextCatatan.getText().toString();
        // The user value sent with the request is the login username from preferences, not form
        // input.
        s_user=username;
    }

    /**
     * Shows a dialog with a single OK button. OK finishes the given activity, finishes the list
     * screen through its static reference, and starts a fresh LayananListActivity with the
     * "kategori" extra.
     */
    public void  actionDialogFinish(int icon, final Activity activity, String title, String message){
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(icon)
                .setMessage(message)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // finish only schedules closing, so the startActivity call below still
                        // runs from this activity.
                        activity.finish();
                        // Relies on LayananListActivity.layananListActivity pointing at the open
                        // list screen when OK is pressed.
                        LayananListActivity.layananListActivity.finish();
                        Intent intent = new Intent(SIMOnlineActivity.this,LayananListActivity.class);
                        // The new list screen receives the category through this extra key.
                        intent.putExtra("kategori","Pendaftaran SIM Online");
                        startActivity(intent);
                    }
                });

        // The dialog is built on the passed activity, which is this screen when called from
        // onResponse.
        alertDialog.show();
    }
}
