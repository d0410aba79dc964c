/*
 * Shows the conflict reports of one police sector in a card list. The sector id lives in a static
 * field that setId must fill before the activity is created, because getDataFromServer puts it
 * into the request URL. onCreate finds the views, queues a single Volley request and attaches a
 * CardAdapterKonflik over listKonflik. parseData appends the response rows and notifies the
 * adapter. Swipe to refresh clears the list and queues the same request again.
 */
package org.tordedor.poldasumut.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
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
import org.tordedor.poldasumut.adapter.CardAdapterKonflik;
import org.tordedor.poldasumut.model.Konflik;

public class ListKonflikActivity extends AppCompatActivity implements  AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ProgressBar progressBar;
    private List<Konflik> listKonflik;
    private RequestQueue requestQueue;
    /**
     * Incremented after each queued request. The URL built in getDataFromServer does not include
     * it, so every fetch returns the same list.
     */
    private int requestCount = 1;
    /**
     * Static, so its value is shared by all instances and stays set between launches of this
     * screen within one process; setId is its only writer here.
     */
    static private String id;
    SwipeRefreshLayout refreshLayout;

    /**
     * Each call returns a new object built with the default constructor; no instance is cached.
     */
    public static ListKonflikActivity getInstance(){
        return new ListKonflikActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list_konflik);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeToRefreshMain);
        refreshLayout.setOnRefreshListener(this);

        //Initializing the conflict list
        recyclerView = (RecyclerView) findViewById(R.id.listKonflik);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        listKonflik = new ArrayList<>();

        // The request is queued before the adapter is set. Volley delivers the response on the
        // main thread only after onCreate returns, so parseData always finds adapter assigned.
        requestQueue = Volley.newRequestQueue(this);

        //Calling method to fetch data
        getData();

        //Finally initializing our adapter
        adapter = new CardAdapterKonflik(listKonflik, this);

        //Adding adapter to recyclerview
        recyclerView.setAdapter(adapter);
    }

    public static void setId(String id) {
        ListKonflikActivity.id = id;
    }

    /**
     * Builds, but does not queue, the request for the static sector id. For id "7", the URL ends
     * in "?idpolsek=7"; if setId was never called, string concatenation puts the text "null"
     * there. The requestCount argument is not used in the URL.
     */
    private JsonArrayRequest getDataFromServer(int requestCount) {

        //Displaying Progressbar
        progressBar.setVisibility(View.VISIBLE);

        //Volley's json array request object
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://admin.app.example/portal/services/konflikbypolsek.php?idpolsek="+id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        //Calling method parseData to parse the json response
                        parseData(response);
                        //Hiding the progressbar
                        progressBar.setVisibility(View.GONE);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        // Any Volley failure, including a body that is not a JSON array, hides the
                        // progress bar and shows this message, leaving the list unchanged.
                        Toast.makeText(getBaseContext(), "No More Items Available", Toast.LENGTH_SHORT).show();
                    }
                });

        //Returning the request
        return jsonArrayRequest;
    }

    //This method will parse json data
    private void parseData(JSONArray array) {
        // Every key is read into locals before any setter runs, so one missing key leaves that
        // Konflik entirely empty, yet it is still added. The list therefore always grows by the
        // array length.
        for (int i = 0; i < array.length(); i++) {
            Konflik listItem = new Konflik();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                // This local id shadows the static sector id only inside the loop body.
                String id = json.getString("id");
                String lokasi = json.getString("lokasi");
                String latitude = json.getString("latitude");
                String longitude = json.getString("longitude");
                String kejadian = json.getString("kejadian");
                String permasalahan = json.getString("permasalahan");
                String penanganan = json.getString("penanganan");
                String tindakan = json.getString("tindakan");
                String petugas = json.getString("petugas");
                String status = json.getString("status");
                String tanggal = json.getString("tanggal");
                listItem.setId(id);
                listItem.setLokasi(lokasi);
                listItem.setLatitude(latitude);
                listItem.setLongitude(longitude);
                listItem.setKejadian(kejadian);
                listItem.setPermasalahan(permasalahan);
                listItem.setPenanganan(penanganan);
                listItem.setTindakan(tindakan);
                listItem.setPetugas(petugas);
                listItem.setStatus(status);
                listItem.setTgl(tanggal);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //adding the item to the list
            listKonflik.add(listItem);
        }

        // One notify after the loop, so the adapter redraws once for the whole batch.
        adapter.notifyDataSetChanged();

    }

    private void getData() {
        // getDataFromServer makes progressBar visible before the request is queued.
        requestQueue.add(getDataFromServer(requestCount));
        //Incrementing the request counter
        requestCount++;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first removes the old rows from the screen before the new request
        // is sent, so the response is not appended to them.
        listKonflik.clear();
        adapter.notifyDataSetChanged();
        getData();
        // The swipe spinner is dismissed at once, while progressBar tracks the actual load.
        refreshLayout.setRefreshing(false);
    }
}
