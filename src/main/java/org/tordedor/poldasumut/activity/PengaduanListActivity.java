/*
 * Lists the logged-in user's own reports of one kind, chosen by the "kategori" extra: "Pengaduan"
 * items for that value, Saber Pungli items for any other. getData queues a Volley GET for page
 * requestCount and then increments the counter. The response goes to parseData or parseDataSaber,
 * which append Pengaduan objects to listPengaduan, the list shared with the adapter chosen in
 * onCreate. Swipe-to-refresh clears the list and restarts at page 1, and the floating button opens
 * the form for a new item of the same kind.
 */
package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.adapter.CardAdapterPengaduan;
import org.tordedor.poldasumut.adapter.CardAdapterPengaduanSaber;
import org.tordedor.poldasumut.model.Pengaduan;

/**
 * Registers itself as the refresh listener, so a swipe runs onRefresh.
 */
public class PengaduanListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbarPengaduan)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefreshMain)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Either CardAdapterPengaduan or CardAdapterPengaduanSaber; both read listPengaduan and are
     * notified after each parse and after each clear.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<Pengaduan> listPengaduan;
    private RequestQueue requestQueue;
    /**
     * Page to request next. getData sends the current value and then increments it, so the first
     * request asks for page 1 and the counter then holds 2.
     */
    private int requestCount = 1;
    /**
     * Falls back to "Not Available" when no username is stored, and that text is then sent as the
     * username.
     */
    private String xusername;

    private String kategori;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaduan_list_scrolling);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Used as the toolbar title, and it also picks the endpoint, the parser, the adapter and
        // the activity the floating button opens.
        kategori = intent.getStringExtra("kategori");

        toolbar.setTitle(kategori);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        xusername = prefs.getString("username", "Not Available");

        refreshLayout.setOnRefreshListener(this);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kategori.equals("Pengaduan")) {
                    Intent intent = new Intent(PengaduanListActivity.this, PengaduanActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PengaduanListActivity.this, SaberPungliActivity.class);
                    startActivity(intent);
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(PengaduanListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        listPengaduan = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(this);

        // The adapter is assigned just below, before Volley can deliver the response on the main
        // thread, so the parsers never notify a null adapter.
        getData();

        if (kategori.equals("Pengaduan")) {
            adapter = new CardAdapterPengaduan(listPengaduan, PengaduanListActivity.this);
        } else {
            adapter = new CardAdapterPengaduanSaber(listPengaduan, PengaduanListActivity.this);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private JsonArrayRequest getDataFromServer(int requestCount) {
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        progressBar.setVisibility(View.VISIBLE);
        setProgressBarIndeterminateVisibility(true);

        String url;

        if (kategori.equals("Pengaduan")) {
            url = "https://api.reports.example/app/services/pengaduanbyuser.php?username=";
        } else {
            url = "https://api.reports.example/app/services/saberpunglibyuser.php?username=";
        }

        // Uri.encode keeps special characters from breaking the query; for example a b&c becomes
        // a%20b%26c, giving ...?username=a%20b%26c&page=1.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url + Uri.encode(xusername) + "&page=" + requestCount,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (kategori.equals("Pengaduan")) {
                            parseData(response);
                        } else {
                            parseDataSaber(response);
                        }

                        progressBar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // Every failure shows this toast: network error, server error, or a body that is
                // not a JSON array.
                Toast.makeText(PengaduanListActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
            }
        });
        return jsonArrayRequest;
    }

    /**
     * Appends without clearing. A missing key logs the JSONException, and the partly filled item
     * is still added.
     */
    private void parseData(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Pengaduan pengaduan = new Pengaduan();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                pengaduan.setPengaduan(json.getString("pengaduan"));
                pengaduan.setKategori(json.getString("kategori"));
                pengaduan.setTanggal(json.getString("datecreated"));
                pengaduan.setId(json.getString("id"));
                pengaduan.setImageUrl(json.getString("foto"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listPengaduan.add(pengaduan);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as parseData but without the "kategori" key, so Saber Pungli items never have a
     * kategori set.
     */
    private void parseDataSaber(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Pengaduan pengaduan = new Pengaduan();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                pengaduan.setPengaduan(json.getString("pengaduan"));
                pengaduan.setTanggal(json.getString("datecreated"));
                pengaduan.setId(json.getString("id"));
                pengaduan.setImageUrl(json.getString("foto"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listPengaduan.add(pengaduan);
        }
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        requestQueue.add(getDataFromServer(requestCount));
        requestCount++;
    }

    @Override
    public void onRefresh() {
        // Clearing first keeps page 1 from being appended under the old rows.
        listPengaduan.clear();
        adapter.notifyDataSetChanged();
        // The list was emptied, so load from the first page again
        requestCount = 1;
        getData();
        // Stops the swipe spinner right away; progressBar1 shows loading until the response
        // arrives.
        refreshLayout.setRefreshing(false);
    }
}
