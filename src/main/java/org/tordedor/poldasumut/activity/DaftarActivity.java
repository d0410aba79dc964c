package org.tordedor.poldasumut.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.config.ConfigDaftar;
import org.tordedor.poldasumut.config.ConfigService;
import org.tordedor.poldasumut.utility.ActionDialog;

/**
 * Registration of the user's profile. After "success" the profile is stored in "myloginapp".
 */
public class DaftarActivity extends AppCompatActivity {

    private EditText editTextUsername, editTextPassword, editTextNama, editTextAlamat, editTextHp;
    private Spinner spinnerPolres;
    private ProgressBar progressBar;
    private Button buttonDaftar;

    List<String> namaPolres, idPolres;
    private String polresPref;
    private RequestQueue requestQueue;
    ProgressDialog loading = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar);
        setupActionBar();

        editTextUsername = (EditText) findViewById(R.id.editTextUsername);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        editTextNama = (EditText) findViewById(R.id.editTextNama);
        editTextAlamat = (EditText) findViewById(R.id.editTextAlamat);
        editTextHp = (EditText) findViewById(R.id.editTextHp);
        spinnerPolres = (Spinner) findViewById(R.id.spinnerPolres);
        progressBar = (ProgressBar) findViewById(R.id.progressBarDaftar);
        buttonDaftar = (Button) findViewById(R.id.buttonDaftar);

        //PRE FILLED
        SharedPreferences prefs = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        editTextUsername.setText(prefs.getString("username", ""));
        editTextNama.setText(prefs.getString("nama", ""));
        editTextAlamat.setText(prefs.getString("alamat", ""));
        editTextHp.setText(prefs.getString("hp", ""));
        polresPref = prefs.getString("polres", "");

        namaPolres = new ArrayList<String>();
        idPolres = new ArrayList<String>();
        requestQueue = Volley.newRequestQueue(this);
        getDataPolres();

        buttonDaftar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                daftar();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDaftar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Daftar");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    //spinner json polres
    private void getDataPolres() {
        progressBar.setVisibility(View.VISIBLE);

        JsonArrayRequest request = new JsonArrayRequest(ConfigDaftar.GET_DATA,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressBar.setVisibility(View.GONE);
                        parseData(response);
                        spinnerPolres.setSelection(getIndex(spinnerPolres, polresPref));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DaftarActivity.this, "Gagal memuat data polres", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(request);
    }

    private void parseData(JSONArray array) {
        namaPolres.clear();
        idPolres.clear();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                String nama = json.getString(ConfigDaftar.KEY_NAMA);
                String id = json.getString(ConfigDaftar.KEY_ID);
                namaPolres.add(nama);
                idPolres.add(id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(DaftarActivity.this, android.R.layout.simple_spinner_item, namaPolres);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPolres.setAdapter(spinnerAdapter);
    }

    private int getIndex(Spinner spinner, String myString) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void daftar() {
        String username = editTextUsername.getText().toString().trim();
        String password = editTextPassword.getText().toString();
        String nama = editTextNama.getText().toString().trim();
        String alamat = editTextAlamat.getText().toString().trim();
        String hp = editTextHp.getText().toString().trim();
        int position = spinnerPolres.getSelectedItemPosition();

        if (username.isEmpty() || password.isEmpty() || nama.isEmpty() || alamat.isEmpty() || hp.isEmpty()
                || position < 0 || position >= idPolres.size()) {
            ActionDialog.actionDialog(R.drawable.ic_warning, DaftarActivity.this, "Peringatan", "Data belum lengkap!");
        } else {
            register(username, password, nama, alamat, hp, idPolres.get(position), namaPolres.get(position));
        }
    }

    private void register(final String username, final String password, final String nama, final String alamat,
                          final String hp, final String idpolres, final String polres) {

        loading = ProgressDialog.show(DaftarActivity.this, "Kirim data...", "Mohon tunggu...", false, false);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfigDaftar.REGISTER_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        if (response.trim().equals("success")) {
                            SharedPreferences prefs = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("username", username);
                            editor.putString("nama", nama);
                            editor.putString("alamat", alamat);
                            editor.putString("hp", hp);
                            editor.putString("idpolres", idpolres);
                            editor.putString("polres", polres);
                            editor.putBoolean(ConfigService.LOGGEDIN_SHARED_PREF, true);
                            editor.commit();

                            Toast.makeText(DaftarActivity.this, "Pendaftaran berhasil", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            ActionDialog.actionDialog(R.drawable.ic_warning, DaftarActivity.this, "Peringatan", response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        ActionDialog.actionDialog(R.drawable.ic_warning, DaftarActivity.this, "Peringatan", "Gagal terhubung ke server");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put(ConfigDaftar.KEY_USERNAMEMAIL, username);
                params.put(ConfigDaftar.KEY_PASSWORD, password);
                params.put(ConfigDaftar.KEY_NAMA, nama);
                params.put(ConfigDaftar.KEY_ALAMAT, alamat);
                params.put(ConfigDaftar.KEY_NOHP, hp);
                params.put(ConfigDaftar.KEY_IDDAFTAR, idpolres);
                return params;
            }
        };

        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
