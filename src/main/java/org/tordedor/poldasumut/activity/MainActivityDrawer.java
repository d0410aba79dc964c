/*
 * Hosts the start screen: a navigation drawer and one RecyclerView whose adapter switches between
 * a paged feed of Kegiatan and a one-shot list of Polres, with modeKegiatan recording which list
 * is shown. showKegiatan and showKonflik each cancel the TAG_LIST requests, empty their list and
 * swap the adapter before loading, so a reply meant for the other mode cannot land in the current
 * list. Feed pages come from getDataKegiatan, which the scroll listener drives and which is
 * guarded by requestCount, isNotLoading and lastPage. Drawer items either switch the list, open
 * another activity, or fetch the user's questions into a dialog.
 */
package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import org.tordedor.poldasumut.adapter.CardAdapterKegiatan;
import org.tordedor.poldasumut.adapter.CardAdapterPolres;
import org.tordedor.poldasumut.adapter.CustomListAdapter;
import org.tordedor.poldasumut.config.ConfigListKegiatan;
import org.tordedor.poldasumut.config.ConfigPengaduan;
import org.tordedor.poldasumut.config.ConfigPolres;
import org.tordedor.poldasumut.config.ConfigService;
import org.tordedor.poldasumut.model.Kegiatan;
import org.tordedor.poldasumut.model.Polres;
import org.tordedor.poldasumut.utility.ActionDialog;

/**
 * Start screen: navigation drawer, and in its list either the activities feed (start content) or
 * the polres list of "Konflik".
 */
public class MainActivityDrawer extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    // Tag of the requests that fill the list; cancelled when the list content changes
    private static final String TAG_LIST = "list_main";

    private DrawerLayout drawer;
    private NavigationView navigationView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Backing lists of the two adapters; they are only assigned here and are otherwise cleared and
     * refilled in place, with notifyDataSetChanged after each change.
     */
    private List<Kegiatan> listKegiatan;
    private List<Polres> listPolres;
    private RecyclerView.Adapter adapterKegiatan;
    private RecyclerView.Adapter adapterPolres;
    private RequestQueue requestQueue;
    /**
     * Latest question dialog, kept so a row click can dismiss it and onDestroy can close it if it
     * is still showing.
     */
    private AlertDialog dialogTanya;

    /**
     * Number of the next feed page to request, starting at 1; getDataKegiatan sends it and then
     * increments it, and a failed request steps it back.
     */
    private int requestCount = 1;
    /**
     * False while a feed page is in flight, so further scroll events do not queue the same page
     * again.
     */
    private boolean isNotLoading = true;
    /**
     * Set once the server answers a page with an empty array; it stops the scroll listener from
     * asking for more until showKegiatan resets it.
     */
    private boolean lastPage = false;
    /**
     * True while the feed is shown and false for the Konflik list; onRefresh and the scroll
     * listener read it.
     */
    private boolean modeKegiatan = true;

    /**
     * Views, both adapters and the single request queue are set up before showKegiatan runs,
     * because it uses the action bar, the queue and recyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarMain);
        toolbar.setTitle("Kegiatan");
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the feed item as the starting selection, matching the list loaded below.
        navigationView.setCheckedItem(R.id.nav_kegiatan);

        progressBar = (ProgressBar) findViewById(R.id.progressBarMain);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeToRefreshMain);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewMain);
        recyclerView.setHasFixedSize(true);
        // isLastItemDisplaying casts the layout manager to LinearLayoutManager, so it must stay a
        // linear one.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        listKegiatan = new ArrayList<>();
        listPolres = new ArrayList<>();
        adapterKegiatan = new CardAdapterKegiatan(listKegiatan, this);
        adapterPolres = new CardAdapterPolres(listPolres, this);

        requestQueue = Volley.newRequestQueue(this);

        // next page of the feed when its last row shows
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times during one gesture; isNotLoading is what keeps a
                // single page from being queued repeatedly while it loads.
                if (modeKegiatan && !lastPage && isNotLoading && isLastItemDisplaying(recyclerView)) {
                    getDataKegiatan();
                }
            }
        });

        showKegiatan();

        // registration gate: the feed stays loaded underneath
        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        // Without a stored login flag (default false), the registration screen opens on top.
        if (!prefs.getBoolean(ConfigService.LOGGEDIN_SHARED_PREF, false)) {
            startActivity(new Intent(this, DaftarActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the profile may have changed in DaftarActivity
        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        // An empty or missing name leaves whatever text the header layout already shows.
        String nama = prefs.getString("nama", "");
        TextView textViewNama = (TextView) navigationView.getHeaderView(0).findViewById(R.id.textViewNavNama);
        if (!nama.equals("")) {
            textViewNama.setText(nama);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // true only for the items that change this screen's list, so the highlight follows it
        boolean checked = false;

        if (id == R.id.nav_kegiatan) {
            showKegiatan();
            checked = true;
        } else if (id == R.id.nav_layanan) {
            startActivity(new Intent(this, LayananActivity.class));
        } else if (id == R.id.nav_pengaduan) {
            startActivity(new Intent(this, PengaduanListNewActivity.class));
        } else if (id == R.id.nav_saber_pungli) {
            Intent intent = new Intent(this, PengaduanListActivity.class);
            intent.putExtra("kategori", "Saber Pungli");
            startActivity(intent);
        } else if (id == R.id.nav_tanya_jawab) {
            // The questions load into a dialog over the current list, so checked stays false here.
            getDataTanya();
        } else if (id == R.id.nav_panic_button) {
            startActivity(new Intent(this, PanicButtonActivity.class));
        } else if (id == R.id.nav_konflik) {
            showKonflik();
            checked = true;
        } else if (id == R.id.nav_informasi) {
            startActivity(new Intent(this, NotifyListActivity.class));
        } else if (id == R.id.nav_profil) {
            startActivity(new Intent(this, DaftarActivity.class));
        }

        // The drawer closes for every item, including the ones that open another activity.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true lets NavigationView highlight the item; false keeps the highlight on the
        // list that is currently shown.
        return checked;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current list from its start: page 1 of the feed, or the
        // whole polres list.
        if (modeKegiatan) {
            showKegiatan();
        } else {
            showKonflik();
        }
        // The swipe spinner stops at once; the progress bar shows the actual load.
        refreshLayout.setRefreshing(false);
    }

    //feed kegiatan from the first page
    private void showKegiatan() {
        // Cancelling TAG_LIST first drops any pending feed or polres reply, so none of them is
        // appended after the clear below.
        modeKegiatan = true;
        requestQueue.cancelAll(TAG_LIST);
        getSupportActionBar().setTitle("Kegiatan");
        listKegiatan.clear();
        // The emptied list is drawn before the adapter swap, and paging is reset so the first
        // request asks for page 1.
        adapterKegiatan.notifyDataSetChanged();
        recyclerView.setAdapter(adapterKegiatan);
        requestCount = 1;
        lastPage = false;
        getDataKegiatan();
    }

    /**
     * Sends the page held in requestCount and advances it at once: page 1 is queued and
     * requestCount becomes 2. isNotLoading stays false until the response or error handler resets
     * it.
     */
    private void getDataKegiatan() {
        isNotLoading = false;
        requestQueue.add(getKegiatanFromServer(requestCount));
        requestCount++;
    }

    /**
     * Builds the GET for one page by appending its number to ConfigListKegiatan.DATA_URL, so page
     * 3 requests DATA_URL followed by "3". The progress bar is shown here and hidden by either
     * callback.
     */
    private JsonArrayRequest getKegiatanFromServer(int page) {
        progressBar.setVisibility(View.VISIBLE);

        JsonArrayRequest request = new JsonArrayRequest(ConfigListKegiatan.DATA_URL + page,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressBar.setVisibility(View.GONE);
                        // An empty page marks the end; parseKegiatan then adds nothing and later
                        // scrolls stop asking.
                        if (response.length() == 0) {
                            lastPage = true;
                        }
                        parseKegiatan(response);
                        isNotLoading = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // the same page is asked again on the next scroll
                requestCount--;
                isNotLoading = true;
                Toast.makeText(MainActivityDrawer.this, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
            }
        });
        // The tag lets showKegiatan, showKonflik and onDestroy cancel this request.
        request.setTag(TAG_LIST);
        return request;
    }

    /**
     * Each array element becomes one Kegiatan appended after the rows already shown, so pages
     * build up in order.
     */
    private void parseKegiatan(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Kegiatan kegiatan = new Kegiatan();
            try {
                JSONObject json = array.getJSONObject(i);
                kegiatan.setIdKegiatan(json.getString(ConfigListKegiatan.TAG_IDKEGIATAN));
                kegiatan.setJudul(json.getString(ConfigListKegiatan.TAG_JUDUL));
                kegiatan.setPublisher(json.getString(ConfigListKegiatan.TAG_PUBLISHER));
                kegiatan.setTanggal(json.getString(ConfigListKegiatan.TAG_TANGGAL));
                kegiatan.setKeterangan(json.getString(ConfigListKegiatan.TAG_KETERANGAN));
                kegiatan.setImageUrl(json.getString(ConfigListKegiatan.TAG_IMAGE_URL));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The Kegiatan is added even when a key is missing; it keeps only the fields set
            // before the exception.
            listKegiatan.add(kegiatan);
        }
        // The adapter is refreshed once for the whole page, not once per row.
        adapterKegiatan.notifyDataSetChanged();
    }

    /**
     * Reports whether the adapter's final row is on screen: with 10 rows it is true only when the
     * last visible position is 9. An empty adapter or NO_POSITION gives false, so an empty list
     * never starts paging by itself.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    //polres list of "Konflik"
    private void showKonflik() {
        // Uses the same cancel, clear and swap steps as showKegiatan, but fetches the polres list
        // whole in one request with no paging; setting modeKegiatan to false turns scroll paging
        // off.
        modeKegiatan = false;
        requestQueue.cancelAll(TAG_LIST);
        getSupportActionBar().setTitle("Konflik");
        listPolres.clear();
        adapterPolres.notifyDataSetChanged();
        recyclerView.setAdapter(adapterPolres);
        progressBar.setVisibility(View.VISIBLE);

        JsonArrayRequest request = new JsonArrayRequest(ConfigPolres.URL_GET_POLRES,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressBar.setVisibility(View.GONE);
                        parsePolres(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MainActivityDrawer.this, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
            }
        });
        request.setTag(TAG_LIST);
        requestQueue.add(request);
    }

    /**
     * Maps each element to one Polres in the same way as parseKegiatan; the Polres is appended
     * even if a key is missing, and the adapter is refreshed once at the end.
     */
    private void parsePolres(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Polres polres = new Polres();
            try {
                JSONObject json = array.getJSONObject(i);
                polres.setId(json.getString(ConfigPolres.KEY_IDPOLRES));
                polres.setNama(json.getString(ConfigPolres.KEY_NAMA));
                polres.setHp(json.getString(ConfigPolres.KEY_HPPOLRES));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listPolres.add(polres);
        }
        adapterPolres.notifyDataSetChanged();
    }

    //questions of the user, shown in a dialog
    private void getDataTanya() {
        // The stored username is URL-encoded onto ConfigPengaduan.GET_DATA_TANYA; when none is
        // stored, the default text is sent in its place.
        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        String username = prefs.getString("username", "Not Available");
        progressBar.setVisibility(View.VISIBLE);

        JsonArrayRequest request = new JsonArrayRequest(ConfigPengaduan.GET_DATA_TANYA + Uri.encode(username),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressBar.setVisibility(View.GONE);
                        // The reply can arrive after the activity has started finishing, and a
                        // dialog shown then would use a window that is going away.
                        if (!isFinishing()) {
                            showDialogTanya(parseTanya(response));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                if (!isFinishing()) {
                    ActionDialog.actionDialog(R.drawable.ic_warning, MainActivityDrawer.this, "Peringatan", "Gagal terhubung ke server");
                }
            }
        });
        // This request has no TAG_LIST, so switching lists or onDestroy does not cancel it; the
        // isFinishing checks handle a late reply.
        requestQueue.add(request);
    }

    // record: id__kategori__pertanyaan__datecreated
    private ArrayList<String> parseTanya(JSONArray array) {
        // Flattens each question into one string for CustomListAdapter. A row missing any of the
        // four keys is skipped entirely, because the add runs only after all four getString calls
        // succeed.
        ArrayList<String> records = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                records.add(json.getString("id") + "__" + json.getString("kategori") + "__"
                        + json.getString("pertanyaan") + "__" + json.getString("datecreated"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    /**
     * With no records, the dialog shows a message instead of a list; otherwise tapping a row
     * splits its record back into four extras for PertanyaanDetailActivity.
     */
    private void showDialogTanya(final ArrayList<String> records) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Tanya Jawab");
        builder.setNegativeButton("Tutup", null);

        if (records.isEmpty()) {
            builder.setMessage("Belum ada pertanyaan");
        } else {
            ListView listView = new ListView(this);
            listView.setAdapter(new CustomListAdapter(this, R.layout.list_notifikasi_item, R.id.judulNotif, records));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The -1 limit keeps trailing empty fields: "7__A__B__" splits into "7", "A",
                    // "B" and "", so data[3] exists even when datecreated is empty.
                    String[] data = records.get(position).split("__", -1);
                    Intent intent = new Intent(MainActivityDrawer.this, PertanyaanDetailActivity.class);
                    intent.putExtra("id", data[0]);
                    intent.putExtra("kategori", data[1]);
                    intent.putExtra("isi", data[2]);
                    intent.putExtra("tanggal", data[3]);
                    // Closes the question dialog as the detail screen opens; dialogTanya is the
                    // dialog created below, before any click can happen.
                    dialogTanya.dismiss();
                    startActivity(intent);
                }
            });
            builder.setView(listView);
        }

        dialogTanya = builder.create();
        dialogTanya.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed so that it does not outlive the activity
        // window.
        if (dialogTanya != null && dialogTanya.isShowing()) {
            dialogTanya.dismiss();
        }
        // Pending list requests are cancelled so their callbacks do not touch the views of a
        // destroyed activity.
        requestQueue.cancelAll(TAG_LIST);
    }
}
