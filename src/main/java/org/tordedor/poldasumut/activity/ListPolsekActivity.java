package org.tordedor.poldasumut.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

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
import org.tordedor.poldasumut.adapter.CardAdapterPolsek;
import org.tordedor.poldasumut.config.ConfigPolres;
import org.tordedor.poldasumut.model.Polsek;

/**
 * Polsek list of one polres (set through setId before the start). Each row opens the conflict
 * list or the conflict map of its polsek.
 */
public class ListPolsekActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ProgressBar progressBar;
    private List<Polsek> listPolsek;
    private RequestQueue requestQueue;
    static private String id;
    SwipeRefreshLayout refreshLayout;

    public static ListPolsekActivity getInstance(){
        return new ListPolsekActivity();
    }

    public static void setId(String id) {
        ListPolsekActivity.id = id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list_konflik);
        // CardAdapterPolres sends the id both ways; the extra also survives a restart.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("nama"));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeToRefreshMain);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.listKonflik);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        listPolsek = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(this);

        adapter = new CardAdapterPolsek(listPolsek, this);
        recyclerView.setAdapter(adapter);

        getData();
    }

    private JsonArrayRequest getDataFromServer() {
        progressBar.setVisibility(View.VISIBLE);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(ConfigPolres.URL_GET_POLSEK + id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        parseData(response);
                        progressBar.setVisibility(View.GONE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getBaseContext(), "Gagal memuat data polsek", Toast.LENGTH_SHORT).show();
                    }
                });
        return jsonArrayRequest;
    }

    private void parseData(JSONArray array) {
        listPolsek.clear();
        for (int i = 0; i < array.length(); i++) {
            Polsek listItem = new Polsek();
            try {
                JSONObject json = array.getJSONObject(i);
                listItem.setId(json.getString("id"));
                listItem.setNama(json.getString("nama"));
                listItem.setHp(json.getString("telp"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listPolsek.add(listItem);
        }
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        requestQueue.add(getDataFromServer());
    }

    @Override
    public void onRefresh() {
        listPolsek.clear();
        adapter.notifyDataSetChanged();
        getData();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
