/*
 * Lets a signed-in user fill in and send a SIM application. onCreate fills in the name and address
 * from the "myloginapp" preferences, reads one GPS fix and loads the kecamatan list, and each
 * kecamatan choice then loads its desa list. Spinner callbacks store the chosen texts and ids in
 * fields, and a picked photo is scaled, shown and kept as a Base64 JPEG string. kirimData checks
 * that the form is complete and asks for confirmation, then addPermohonanSIM POSTs every value in
 * one Volley request. On success this screen closes and the service list is opened again.
 */
package org.tordedor.poldasumut.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fxn.pix.Pix;
import com.fxn.utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.utility.ActionDialog;
import org.tordedor.poldasumut.utility.GPSTracker;

/**
 * Form state lives in fields shared by the spinner, image and network callbacks; the id fields
 * stay null until their spinner reports a selection, and kirimData relies on that to block an
 * incomplete send.
 */
public class SIMOnlineNewActivity extends AppCompatActivity {
    GPSTracker gps;
    /**
     * The profile values come from preferences in onCreate, so a missing key gives an empty string
     * rather than null; s_ktp and s_permohonan come from the form instead.
     */
    String s_ktp, s_alamat, s_telp, s_nama_depan, s_permohonan, username, pesan, idpolres;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.spinner_jenis_permohonan)
    Spinner spinner_jenis_permohonan;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.itemKirimData)
    Button itemKirimData;

    @BindView(R.id.editTextNama)
    EditText editTextNama;

    @BindView(R.id.editTextAlamat)
    EditText editTextAlamat;

    @BindView(R.id.editTextKTP)
    EditText editTextKTP;

    private Uri file_uri;
    /**
     * Set only when an image comes back from the picker; kirimData refuses to send while it is
     * null.
     */
    private Bitmap bitmap;

    private String nama, alamat;

    @BindView(R.id.spinnerKecamatan)
    Spinner spinnerKecamatan;
    /**
     * Created in getDataKecamatan during onCreate and reused later by addPermohonanSIM, so it
     * lasts for the life of the screen.
     */
    private RequestQueue requestQueueKecamatan;
    /**
     * namaKecamatan and idKecamatan are filled in step, so a spinner position is used directly as
     * an index into both lists; namaDesa and idDesa follow the same rule.
     */
    List<String> namaKecamatan;
    private String id_kecamatan, nama_kecamatan;

    @BindView(R.id.spinnerDesa)
    Spinner spinnerDesa;
    /**
     * Made on the first kecamatan selection and reused for every later desa load.
     */
    private RequestQueue requestQueueDesa;
    List<String> namaDesa;
    private String id_desa, nama_desa;

    private int requestCount = 1;

    /**
     * These stay empty strings when no GPS fix is read, and are sent that way.
     */
    String latitude = "", longitude = "";
    private String kategoriSim;

    /**
     * Base64 JPEG of the chosen photo, sent as the foto parameter; empty until a photo is picked.
     */
    private String encode_string = "";
    List<String> idKecamatan, idDesa;

    /**
     * Shown while a kecamatan or desa list loads and dismissed in that request's success or error
     * callback; loading covers only the submit request.
     */
    private ProgressDialog pDialog = null;
    ProgressDialog loading = null;

    @BindView(R.id.spinner_golongan_sim)
    Spinner spinner_golongan_sim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simonline_new);
        // Binding must come before setupActionBar and setSpinner, which use the injected toolbar
        // and spinners.
        ButterKnife.bind(this);
        setupActionBar();
        setSpinner();
        SharedPreferences sharedpreferences = getSharedPreferences("myloginapp", MODE_PRIVATE);
        s_alamat = sharedpreferences.getString("alamat", "");
        s_telp = sharedpreferences.getString("hp", "");
        s_nama_depan = sharedpreferences.getString("nama", "");
        username = sharedpreferences.getString("username", "");
        idpolres = sharedpreferences.getString("idpolres", "");
        editTextNama.setText(s_nama_depan);
        editTextAlamat.setText(s_alamat);
        // The location is read once here, so the coordinates sent are the ones read when the
        // screen opened.
        getLokasi();
        getDataKecamatan();
    }

    @OnClick(R.id.itemKirimData)
    void kirimData() {
        // The three text values are copied into fields because the confirm dialog passes them on
        // later.
        nama = editTextNama.getText().toString();
        alamat = editTextAlamat.getText().toString();
        s_ktp = editTextKTP.getText().toString();

        // For example, a typed name and address with an empty KTP field shows the warning and
        // sends nothing; both ids also need their spinners to have reported a choice from a loaded
        // list.
        if (nama.equals("") || alamat.equals("") || s_ktp.equals("") || bitmap == null || id_kecamatan == null || id_desa == null) {
            ActionDialog.actionDialog(R.drawable.ic_warning, this, "Peringatan", "Data belum lengkap!");
        } else {
            dialogKirimSIM();
        }
    }

    /**
     * Only Ya sends; Tidak just closes the dialog. The arguments are read from the fields at the
     * moment Ya is pressed.
     */
    private void dialogKirimSIM() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
// Setting Dialog Title
        alertDialog.setTitle("Informasi");
        alertDialog.setIcon(R.drawable.ic_info_black_24dp);
        alertDialog.setMessage("Kirim data?");
        alertDialog.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                addPermohonanSIM(nama, alamat, s_permohonan, latitude, longitude, username, idpolres, id_kecamatan, id_desa, s_ktp);
            }
        });

        alertDialog.setNegativeButton("Tidak",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.create().show();
    }

    @OnItemSelected(R.id.spinner_golongan_sim)
    void onItemSelectedKategoriSim(int position) {
        // Only the chosen text is kept; getParams reads this field when the request is sent,
        // rather than taking it as an argument.
        kategoriSim = spinner_golongan_sim.getSelectedItem().toString();
    }

    @OnItemSelected(R.id.spinner_jenis_permohonan)
    void permohonanSpin(int position) {
        s_permohonan = spinner_jenis_permohonan.getSelectedItem().toString();
    }

    /**
     * Posts the form as form-encoded parameters from getParams. Any reply body counts as success,
     * and only a Volley error shows the failure dialog.
     */
    private void addPermohonanSIM(final String nama, final String alamat, final String kategori, final String latitude, final String longitude, final String username, final String id_polres, final String id_kecamatan, final String id_desa, final String ktp) {
        //menampilkan progress dialog
        loading = ProgressDialog.show(this, "Kirim data...", "Mohon tunggu...", false, false);
        //membuat request baru
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://admin.backend.example/app/services/add_pengajuan_sim.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //hilangkan progress dialog
                        loading.dismiss();
                        // The response text is only logged and never checked.
                        pesan = "Permohonan SIM Berhasil Terkirim";
                        actionDialogFinish(R.drawable.ic_info_black_24dp, SIMOnlineNewActivity.this, "Informasi", pesan);
                        Log.d("berhasil", "message:" + response.toString());
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //hilangkan progress dialog
                        loading.dismiss();
                        Log.d("Eror", "message:" + error.toString());
                        ActionDialog.actionDialog(R.drawable.ic_warning, SIMOnlineNewActivity.this, "Peringatan", "Permohonan SIM gagal terkirim");
                    }
                }) {

            // Runs when Volley sends the request, so kategoriSim and encode_string are read at
            // that moment, while the other values are the ones passed in.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new HashMap<String, String>();

                //Adding parameters
                params.put("nama", nama);
                params.put("alamat", alamat);
                params.put("kategori", kategori);
                params.put("kategori_sim", kategoriSim);
                params.put("id_kecamatan", id_kecamatan);
                // Holds the whole photo as Base64 text, so this is by far the largest parameter.
                params.put("foto", encode_string);
                params.put("latitude", latitude);
                params.put("longitude", longitude);
                params.put("username", username);
                params.put("id_desa", id_desa);
                params.put("id_polres", id_polres);
                params.put("ktp", ktp);
                //returning parameters
                return params;
            }
        };

        // the screen's queue, made once in getDataKecamatan
        RequestQueue requestQueue = requestQueueKecamatan;

        //mengubah time out
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Menambahkan request ke request queue
        requestQueue.add(stringRequest);
    }

    /**
     * getSupportActionBar returns the toolbar only after setSupportActionBar, so the order of
     * these two calls matters.
     */
    private void setupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle("SIM Online");
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
    }

    /**
     * The up arrow closes this screen without sending anything.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Both fixed spinners take their entries from string-array resources.
     */
    private void setSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.spin_jenis_permohonan, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_jenis_permohonan.setAdapter(adapter);

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.spin_golongan_sim, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_golongan_sim.setAdapter(adapter1);
    }

    @OnClick(R.id.imageView)
    void pilihImage() {
        // Request code 100 is the value onActivityResult checks to recognise this picker's result.
        Pix.start(this, 100);
    }

    /**
     * Compresses to JPEG at the given quality (0 to 100) and stores the Base64 text in
     * encode_string instead of returning it; Base64.DEFAULT breaks the output into lines.
     */
    private void enkodeBitmap(Bitmap bmp, int compresslevel) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, compresslevel, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        encode_string = Base64.encodeToString(b, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or another request code leaves the previous photo and its encoding
        // untouched.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            imageView.setVisibility(View.VISIBLE);
            ArrayList<String> returnValue = intent.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // Only the first returned path is used. The picker utility corrects the image from its
            // EXIF data and scales it with 512 before it is shown and then encoded at quality 100.
            bitmap = Utility.getScaledBitmap(512,
                    Utility.getExcifCorrectedBitmap(new File(returnValue.get(0))));
            imageView.setImageBitmap(bitmap);
            enkodeBitmap(bitmap, 100);
            Log.d("inienkode", returnValue.get(0));
        }
    }

    public void getLokasi() {
        // Any failure, even while creating the tracker, is printed and leaves latitude and
        // longitude as they were.
        try {
            gps = new GPSTracker(this);

            if (gps.canGetLocation()) {
                longitude = String.valueOf(gps.getLongitude());
                latitude = String.valueOf(gps.getLatitude());
            } else {
                // Without a location the coordinates stay empty; the settings prompt does not
                // retry the read.
                gps.showSettingsAlert();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @OnItemSelected(R.id.spinnerKecamatan)
    void onItemSelectedKecamatan(int position) {
        // For example, choosing position 2 sets id_kecamatan to idKecamatan.get(2), and the desa
        // list for that id is then requested.
        id_kecamatan = idKecamatan.get(position);
        nama_kecamatan = namaKecamatan.get(position);
        getDataDesaDatabase();
    }

    private void getDataKecamatan() {
        requestQueueKecamatan = Volley.newRequestQueue(this);
        // New empty lists are made before the request so that parseDataKecamatan appends to them.
        namaKecamatan = new ArrayList<>();
        idKecamatan = new ArrayList<>();
        namaKecamatan.clear();
        idKecamatan.clear();
        getDataKec();
    }

    /**
     * Builds the request for the idpolres from preferences but does not queue it; the progress
     * dialog appears as soon as the request is built and closes in either callback.
     */
    private JsonArrayRequest getDataFromServerKecamatan() {
        pDialog = ProgressDialog.show(this, "loading...", "Wait...", false, false);
        return new JsonArrayRequest("https://admin.backend.example/app/services/list_kecamatan.php?id_polres=" + idpolres,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        parseDataKecamatan(response);
                        pDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(SIMOnlineNewActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void parseDataKecamatan(JSONArray array) {
        // An element that fails to parse is logged and the loop goes on. An empty array still sets
        // an empty adapter, so id_kecamatan stays null and kirimData blocks sending.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                namaKecamatan.add(jsonObject.getString("nama"));
                idKecamatan.add(jsonObject.getString("id"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(SIMOnlineNewActivity.this,
                android.R.layout.simple_spinner_item, namaKecamatan);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerKecamatan.setAdapter(arrayAdapter);
    }

    /**
     * Queues the kecamatan request on the queue that addPermohonanSIM later shares.
     */
    private void getDataKec() {
        requestQueueKecamatan.add(getDataFromServerKecamatan());
        requestCount++;
    }

    @OnItemSelected(R.id.spinnerDesa)
    void onItemSelectedDesa(int position) {
        // The position indexes the parallel desa lists filled by parseDataDesa.
        id_desa = idDesa.get(position);
        nama_desa = namaDesa.get(position);
    }

    private void getDataDesaDatabase() {
        if (requestQueueDesa == null) requestQueueDesa = Volley.newRequestQueue(this);
        // The desa lists are replaced for each new kecamatan, so entries from an earlier kecamatan
        // are not kept.
        namaDesa = new ArrayList<>();
        idDesa = new ArrayList<>();
        namaDesa.clear();
        idDesa.clear();
        getDataDesa();
    }

    /**
     * The argument is the kecamatan whose desa are listed; a failure here shows a dialog, where
     * the kecamatan load shows a toast.
     */
    private JsonArrayRequest getDataFromServerDesa(String id_kecamatan) {
        pDialog = ProgressDialog.show(this, "loading...", "Wait...", false, false);
        return new JsonArrayRequest("https://admin.backend.example/app/services/list_desa.php?id_kecamatan=" + id_kecamatan,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        parseDataDesa(response);
                        pDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                ActionDialog.actionDialog(R.drawable.ic_warning, SIMOnlineNewActivity.this, "Informasi", "No More Items Available");
            }
        });
    }

    /**
     * Same parsing as parseDataKecamatan, feeding the desa spinner instead.
     */
    private void parseDataDesa(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                namaDesa.add(jsonObject.getString("nama"));
                idDesa.add(jsonObject.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(SIMOnlineNewActivity.this,
                android.R.layout.simple_spinner_item, namaDesa);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDesa.setAdapter(arrayAdapter2);
    }

    private void getDataDesa() {
        // Uses the id_kecamatan that onItemSelectedKecamatan set just before this call.
        requestQueueDesa.add(getDataFromServerDesa(id_kecamatan));
        requestCount++;
    }

    /**
     * Only OK leaves the dialog. It finishes the given activity and the screen held in
     * LayananListActivity.layananListActivity, then starts a new list screen with kategori "SIM
     * Online", so the list reopens fresh after a submission.
     */
    public void actionDialogFinish(int icon, final Activity activity, String title, String pesan) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(icon)
                .setMessage(pesan)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        activity.finish();
                        LayananListActivity.layananListActivity.finish();
                        Intent intent = new Intent(SIMOnlineNewActivity.this, LayananListActivity.class);
                        intent.putExtra("kategori", "SIM Online");
                        startActivity(intent);
                    }
                }).show();
    }
}
