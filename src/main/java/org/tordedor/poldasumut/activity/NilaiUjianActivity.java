/*
 * Shows one exam score: the activity reads the application id from its Intent and the username
 * from preferences, fetches a JSON array from ConfigService.GET_NILAI_UJIAN_SELESAI, and puts the
 * "nilai" of the last element into itemNilai. The Selesai button and the up arrow both just finish
 * the screen.
 */
package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.config.ConfigService;

/**
 * Score of the theory exam of one SIM application, fetched from the server.
 */
public class NilaiUjianActivity extends AppCompatActivity {

    private TextView itemNilai;
    private ProgressBar progressBar;
    private RequestQueue requestQueue;
    /**
     * Filled from the Intent and preferences in onCreate; xusername and id_pengajuan go into the
     * request URL.
     */
    private String xusername, id_jadwal, id_pengajuan, from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nilai_ujian);

        Intent intent = getIntent();
        id_jadwal = intent.getStringExtra("idjadwal");
        id_pengajuan = intent.getStringExtra("idPengajuanSim");
        // "ujian" when opened right after the exam, null from the application list.
        from = intent.getStringExtra("from");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Nilai Ujian");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        SharedPreferences pref = getSharedPreferences("myloginapp", MODE_PRIVATE);
        // When no username is stored, "0" is sent in the query instead.
        xusername = pref.getString("username", "0");

        itemNilai = (TextView) findViewById(R.id.itemNilai);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        Button buttonSelesai = (Button) findViewById(R.id.buttonSelesai);
        buttonSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        requestQueue = Volley.newRequestQueue(this);
        // getData needs requestQueue and the views, so it runs last.
        getData();
    }

    private void getData() {
        progressBar.setVisibility(View.VISIBLE);
        // The username is appended right after the base URL, then the application id as
        // id_pengajuan_sim: username u1 and id 5 give the base followed by
        // "u1&id_pengajuan_sim=5".
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(ConfigService.GET_NILAI_UJIAN_SELESAI + xusername
                + "&id_pengajuan_sim=" + id_pengajuan,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressBar.setVisibility(View.GONE);
                        parseData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        // On failure itemNilai keeps its layout text, and only a toast reports the
                        // error.
                        Toast.makeText(getBaseContext(), "Gagal memuat nilai", Toast.LENGTH_SHORT).show();
                    }
                });
        requestQueue.add(jsonArrayRequest);
    }

    private void parseData(JSONArray array) {
        // An empty array is not treated as an error: it shows the no-score text.
        if (array.length() == 0) {
            itemNilai.setText("Belum ada nilai");
            return;
        }
        try {
            // The last row is the newest score.
            JSONObject json = array.getJSONObject(array.length() - 1);
            // If the nilai key is missing, itemNilai stays unchanged and the exception is only
            // logged.
            itemNilai.setText(json.getString("nilai"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen in the same way as the Selesai button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
