/*
 * Shows the logged-in user's own service requests (SIM, SIM registration, SKCK or SPKT) in a card
 * list. The "kategori" intent extra chooses the feed, the adapter and the form that the floating
 * button opens. onCreate reads the username from shared preferences, queues one Volley JSON array
 * request for the chosen category and attaches the matching adapter. Each response is parsed into
 * the model list that adapter wraps, and then the adapter is notified. Pulling to refresh clears
 * that list and queues the same request again. All fetch helpers share requestCount; among the
 * requests queued here, only the SIM feed puts it into the URL as a page number.
 */
package org.tordedor.poldasumut.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import org.tordedor.poldasumut.adapter.CardAdapterPendaftaranSIM;
import org.tordedor.poldasumut.adapter.CardAdapterSIM;
import org.tordedor.poldasumut.adapter.CardAdapterSKCK;
import org.tordedor.poldasumut.adapter.CardAdapterSPKT;
import org.tordedor.poldasumut.model.Pengaduan;
import org.tordedor.poldasumut.model.SIM;
import org.tordedor.poldasumut.model.SKCK;
import org.tordedor.poldasumut.model.SPKT;

/**
 * Handles swipe-to-refresh itself; onCreate registers this instance on refreshLayout.
 */
public class LayananListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bound by ButterKnife.bind in onCreate, so these fields are null until that call and nothing
     * may touch them earlier.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.swipeToRefreshMain) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.fab) FloatingActionButton fab;
    @BindView(R.id.toolbarPengaduan) Toolbar toolbar;
    @BindView(R.id.progressBar1) ProgressBar progressBar;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Set once in onCreate to the adapter for kategori. Every parse method calls
     * notifyDataSetChanged on it, so it must wrap the same list object that the active parse
     * method fills.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Filled by parseData and parseDataSaber from the complaint feeds that getDataFromServer
     * requests.
     */
    private List<Pengaduan> listPengaduan;
    private List<SPKT> listSPKT;
    private List<SKCK> listSKCK;
    /**
     * Shared by the "SIM Online" and "Pendaftaran SIM Online" categories. kategori is fixed for
     * the life of an instance, so the two feeds never mix in one list.
     */
    private List<SIM> listSIM;
    /**
     * requestQueueSimLama carries only the SIM registration request; onDestroy stops both queues.
     */
    private RequestQueue requestQueue,requestQueueSimLama;
    private String xusername, kategori;
    /**
     * Starts at 1 and is bumped after every queued request. getDataFromServer and
     * getDataSIMFromServer send it as the page number, while the other fetches ignore it;
     * onRefresh resets it to 1.
     */
    private int requestCount = 1;
    /**
     * Assigned the most recently created instance in onCreate, giving static access to it.
     */
    public static LayananListActivity layananListActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaduan_list_scrolling);
        ButterKnife.bind(this);
        layananListActivity = this;
        // The extra decides the whole screen: the title, the feed, the adapter and the form the
        // fab opens. It must equal one of the four names tested below for a feed and an adapter to
        // be chosen.
        kategori = getIntent().getStringExtra("kategori");
        toolbar.setTitle(kategori);
        setSupportActionBar(toolbar);
        // The "myloginapp" preferences hold the logged-in username. When none is stored, the
        // literal "Not Available" is sent in every request URL.
        SharedPreferences preferences = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);

        xusername = preferences.getString("username","Not Available");

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        listPengaduan = new ArrayList<>();
        listSPKT = new ArrayList<>();
        listSKCK = new ArrayList<>();
        listSIM = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        requestQueueSimLama = Volley.newRequestQueue(this);
        // The request is queued before the adapter exists. This works because Volley delivers
        // responses on the main thread, so no parse method can run until onCreate has returned and
        // recyclerView has its adapter.
        if (kategori.equals("SIM Online")){
            getDataSIM();
            adapter = new CardAdapterSIM(listSIM,this);
        }else if (kategori.equals("Pendaftaran SIM Online")){
            getDataPendaftaranSIM();
            // Registration rows reuse the SIM model and listSIM, but parseDataPendaftaranSIM fills
            // them with a different set of fields.
            adapter = new CardAdapterPendaftaranSIM(listSIM,this);
        }else if (kategori.equals("SKCK Online")) {
            getDataSKCK();
            adapter = new CardAdapterSKCK(listSKCK, this);
        }else if(kategori.equals("SPKT Online")){
            getDataSPKT();
            adapter = new CardAdapterSPKT(listSPKT,this);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping both queues halts their dispatchers, so requests still waiting are not
        // processed once the screen is destroyed.
        requestQueue.stop();
        requestQueueSimLama.stop();
    }

    /**
     * Opens the creation form for the current category; any kategori other than the first three
     * opens SPKTActivity.
     */
    @OnClick(R.id.fab)
    void fabClick(){
        if (kategori.equals("SIM Online")) {
            startActivity(new Intent(this,SIMOnlineNewActivity.class));
        }else if(kategori.equals("Pendaftaran SIM Online")){
            startActivity(new Intent(this,SIMOnlineActivity.class));
        }else if(kategori.equals("SKCK Online"))
            startActivity(new Intent(this,SKCKOnlineActivity.class));
        else
            startActivity(new Intent(this, SPKTActivity.class));
    }

    /**
     * Builds, but does not queue, a paged request for the user's complaints. "Pengaduan" uses the
     * complaint service and any other kategori uses the saber pungli service, and the listener
     * picks the matching parser the same way. For requestCount 3 and user "u1", the URL ends in
     * "?username=u1&page=3".
     */
    private JsonArrayRequest getDataFromServer(int requestCount) {
        //Displaying Progressbar
        progressBar.setVisibility(View.VISIBLE);
        setProgressBarIndeterminateVisibility(true);

        String url = kategori.equals("Pengaduan")
                ? "https://admin.app.example/portal/services/pengaduanbyuser.php?username="
                : "https://admin.app.example/portal/services/saberpunglibyuser.php?username=";

        //JsonArrayRequest of volley
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url+xusername+"&page="+requestCount,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        //Calling method parseData to parse the json response
                        if (kategori.equals("Pengaduan"))
                            parseData(response);
                        else
                            parseDataSaber(response);
                        //Hiding the progressbar
                        progressBar.setVisibility(View.GONE);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        // Any failure, including a network error or a body that is not a JSON
                        // array, shows this same message and leaves the list as it was.
                        Toast.makeText(LayananListActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
                    }
                });

        //Returning the request
        return jsonArrayRequest;
    }

    //This method will parse json data
    private void parseData(JSONArray array) {
        // Each element becomes one Pengaduan. If a key is missing, the JSONException is only
        // printed and the partly filled item is still added, so the list always grows by exactly
        // the array length.
        for (int i = 0; i < array.length(); i++) {
            Pengaduan listItem = new Pengaduan();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);

                listItem.setPengaduan(json.getString("pengaduan"));
                listItem.setKategori(json.getString("kategori"));
                listItem.setTanggal(json.getString("datecreated"));
                listItem.setId(json.getString("id"));
                listItem.setImageUrl(json.getString("foto"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //adding the item to the list
            listPengaduan.add(listItem);
        }

        // A single full refresh after the loop makes the adapter rebind all rows once, instead of
        // once per inserted row.
        adapter.notifyDataSetChanged();

    }

    /**
     * Reads the same keys as parseData except "kategori", so the items it builds never have
     * setKategori called on them.
     */
    private void parseDataSaber(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Pengaduan listItem = new Pengaduan();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);

                listItem.setPengaduan(json.getString("pengaduan"));
                listItem.setTanggal(json.getString("datecreated"));
                listItem.setId(json.getString("id"));
                listItem.setImageUrl(json.getString("foto"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //adding the item to the list
            listPengaduan.add(listItem);
        }

        adapter.notifyDataSetChanged();

    }


    //Queues the request for the current page, then moves to the next page
    private void getData() {
        // getDataFromServer receives requestCount before the increment, so the first call asks for
        // page 1 and the next for page 2.
        requestQueue.add(getDataFromServer(requestCount));
        //Increment the counter
        requestCount++;
    }

    @Override
    public void onRefresh() {
        // Reset so that a paged feed starts again from page 1; the fetch below then bumps the
        // counter to 2.
        requestCount = 1;
        // Each branch clears the list its adapter shows before refetching, so rows from the last
        // load are dropped before the new ones are appended. The final else covers "SIM Online".
        if (kategori.equals("SPKT Online")){
            listSPKT.clear();
            getDataSPKT();
        }else if (kategori.equals("Pendaftaran SIM Online")){
            listSIM.clear();
            getDataPendaftaranSIM();
        }
        else if (kategori.equals("SKCK Online")){
            listSKCK.clear();
            getDataSKCK();
        }
        else {
            listSIM.clear();
            getDataSIM();
        }
        // The swipe spinner is dismissed at once. Loading is then shown by progressBar, which each
        // request builder makes visible and its callbacks hide.
        refreshLayout.setRefreshing(false);
    }

    //This method will parse json data
    private void parseDataSPKT(JSONArray array) {
        // Each element becomes one SPKT. A missing key only prints the exception, and the partly
        // filled item is still added.
        for (int i = 0; i < array.length(); i++) {
            SPKT listItem = new SPKT();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);

                listItem.setWaktu_kejadian(json.getString("waktu_kejadian"));
                listItem.setTempat_kejadian(json.getString("tempat_kejadian"));
                listItem.setKorban(json.getString("korban"));
                listItem.setTerlapor(json.getString("terlapor"));
                listItem.setStatus(json.getString("status"));
                listItem.setKejadian(json.getString("kejadian"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            //adding the item to the list
            listSPKT.add(listItem);
        }

        adapter.notifyDataSetChanged();

    }
    /**
     * Requests all SPKT reports for the user in one call. The URL has no page parameter, so
     * requestCount does not affect it.
     */
    private JsonArrayRequest getDataSPKTFromServer() {
        //Initializing ProgressBar
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.VISIBLE);
        //Displaying Progressbar
        setProgressBarIndeterminateVisibility(true);

        //JsonArrayRequest of volley
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://admin.app.example/portal/services/spktbyuser.php?user="+xusername,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        //Calling method parseDataSPKT to parse the json response
                            parseDataSPKT(response);
                        Log.d("spkt", response.toString());
                        //Hiding the progressbar
                        progressBar.setVisibility(View.GONE);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        Log.d("spkt",error.toString());
                        Toast.makeText(LayananListActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
                    }
                });

        //Returning the request
        return jsonArrayRequest;
    }
    private void getDataSPKT() {
        requestQueue.add(getDataSPKTFromServer());
        // The increment does not change this unpaged URL.
        requestCount++;
    }

    //This method will parse json data
    private void parseDataSKCK(JSONArray array) {
        // Maps "kodeverifikasi" to setKode and "keterangan" to setKeternangan. As in the other
        // parsers, an item stays in the list even when a key is missing.
        for (int i = 0; i < array.length(); i++) {
            SKCK listItem = new SKCK();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                listItem.setTanggal(json.getString("datecreated"));
                listItem.setStatus(json.getString("status"));
                listItem.setNama(json.getString("nama"));
                listItem.setAlamat(json.getString("alamat"));
                listItem.setKeperluan(json.getString("keperluan"));
                listItem.setKode(json.getString("kodeverifikasi"));
                listItem.setKeternangan(json.getString("keterangan"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            //adding the item to the list
            listSKCK.add(listItem);
        }

        adapter.notifyDataSetChanged();

    }
    /**
     * Unpaged fetch of SKCK applications filtered by the "user" query parameter. The response goes
     * to parseDataSKCK, and any error shows the shared toast.
     */
    private JsonArrayRequest getDataSKCKFromServer() {
        //Initializing ProgressBar
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.VISIBLE);
        //Displaying Progressbar
        setProgressBarIndeterminateVisibility(true);

        //JsonArrayRequest of volley
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://admin.app.example/portal/services/skckbyuser.php?user="+xusername,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        //Calling method parseDataSKCK to parse the json response
                        parseDataSKCK(response);
                        Log.d("skck", response.toString());
                        //Hiding the progressbar
                        progressBar.setVisibility(View.GONE);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        Log.d("skck",error.toString());
                        Toast.makeText(LayananListActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
                    }
                });

        //Returning the request
        return jsonArrayRequest;
    }
    private void getDataSKCK() {
        requestQueue.add(getDataSKCKFromServer());
        requestCount++;
    }

    //This method will parse json data
    private void parseDataSIM(JSONArray array) {
        // Every key is read into a local before any setter runs. A missing key therefore aborts
        // the block before the first setter, and the SIM is added with no field set, unlike the
        // parsers that keep fields read before the failure.
        for (int i = 0; i < array.length(); i++) {
            SIM listItem = new SIM();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                String id = json.getString("id");
                String nama = json.getString("nama");
                String latitude = json.getString("latitude");
                String longitude =json.getString("longitude");
                String alamat = json.getString("alamat");
                String kategori = json.getString("kategori");
                String kategori_sim = json.getString("kategori_sim");
                String id_kecamatan = json.getString("id_kecamatan");
                String nama_kecamatan = json.getString("nama_kecamatan");
                String nama_desa = json.getString("nama_desa");
                String id_desa = json.getString("id_desa");
                String username = json.getString("username");
                String status = json.getString("status");
                String datecreated = json.getString("datecreated");
                String id_jadwal = json.getString("id_jadwal");
                String kode_verifikasi = json.getString("kode_verifikasi");
                listItem.setId(id);
                listItem.setKode_verifikasi(kode_verifikasi);
                listItem.setKategori_sim(kategori_sim);
                listItem.setNama(nama);
                listItem.setLatitude(latitude);
                listItem.setLongitude(longitude);
                listItem.setNama_desa(nama_desa);
                listItem.setNama_kecamatan(nama_kecamatan);
                listItem.setId_kecamatan(id_kecamatan);
                listItem.setId_desa(id_desa);
                listItem.setDatecreated(datecreated);
                listItem.setUsername(username);
                listItem.setAlamat(alamat);
                listItem.setStatus(status);
                listItem.setKategori(kategori);
                listItem.setId_jadwal(id_jadwal);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            //adding the item to the list
            listSIM.add(listItem);
        }

        adapter.notifyDataSetChanged();

    }
    /**
     * The only SIM fetch that pages: for requestCount 1 and user "u1", the query is
     * "?page=1&username=u1". Responses go to parseDataSIM, which appends to listSIM.
     */
    private JsonArrayRequest getDataSIMFromServer(int requestCount) {
        //Initializing ProgressBar
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.VISIBLE);
        //Displaying Progressbar
        setProgressBarIndeterminateVisibility(true);

        //JsonArrayRequest of volley
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://admin.app.example/portal/services/pengajuan_sim_by_username.php?page="+requestCount+"&username="+xusername,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        //Calling method parseDataSIM to parse the json response
                        parseDataSIM(response);
                        Log.d("skck", response.toString());
                        //Hiding the progressbar
                        progressBar.setVisibility(View.GONE);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        Log.d("skck",error.toString());
                        Toast.makeText(LayananListActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
                    }
                });

        //Returning the request
        return jsonArrayRequest;
    }
    private void getDataSIM() {
        // Passes requestCount before the increment, so the first page requested after onCreate or
        // onRefresh is 1.
        requestQueue.add(getDataSIMFromServer(requestCount));
        requestCount++;
    }

    //This method will parse json data
    private void parseDataPendaftaranSIM(JSONArray array) {
        // For registration rows, "nama_depan" fills nama and "permohonan" fills jenis_permohonan
        // on the shared SIM model.
        for (int i = 0; i < array.length(); i++) {
            SIM listItem = new SIM();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                listItem.setTanggal(json.getString("datecreated"));
                listItem.setStatus(json.getString("status"));
                listItem.setNama(json.getString("nama_depan"));
                listItem.setAlamat(json.getString("alamat"));
                listItem.setJenis_permohonan(json.getString("permohonan"));
                listItem.setKode(json.getString("kodeverifikasi"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            //adding the item to the list
            listSIM.add(listItem);
        }

        adapter.notifyDataSetChanged();

    }
    /**
     * Unpaged fetch of the user's SIM registrations; the listener parses them into listSIM through
     * parseDataPendaftaranSIM.
     */
    private JsonArrayRequest getDataPendaftaranSIMFromServer() {
        //Initializing ProgressBar
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.VISIBLE);
        //Displaying Progressbar
        setProgressBarIndeterminateVisibility(true);

        //JsonArrayRequest of volley
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://admin.app.example/portal/services/simbyuser.php?user="+xusername,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        //Calling method parseDataPendaftaranSIM to parse the json response
                        parseDataPendaftaranSIM(response);
                        Log.d("pendaftaran sim", response.toString());
                        //Hiding the progressbar
                        progressBar.setVisibility(View.GONE);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        Log.d("pendaftaran sim",error.toString());
                        Toast.makeText(LayananListActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
                    }
                });

        //Returning the request
        return jsonArrayRequest;
    }
    private void getDataPendaftaranSIM() {
        // Uses requestQueueSimLama rather than requestQueue, so this request is dispatched by its
        // own queue.
        requestQueueSimLama.add(getDataPendaftaranSIMFromServer());
        requestCount++;
    }

}
