/*
 * Shows one report, either a "Pengaduan" or a Saber Pungli item, built from strings passed in the
 * launching Intent, and lists and posts the responses attached to it. onCreate uses the "ktg"
 * extra to pick the fetch endpoint, the post endpoint and the id parameter name, then fills the
 * header views. It queues a Volley request whose JSON array parseData turns into Tanggapan objects
 * in listTanggapan, the list shared with CardAdapterTanggapan. Sending a response clears that
 * list, posts the form on an AsyncTask through RequestHandler, and on completion calls getData
 * again so the list is reloaded from the server.
 */
package org.tordedor.poldasumut.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.adapter.CardAdapterTanggapan;
import org.tordedor.poldasumut.adapter.RequestHandler;
import org.tordedor.poldasumut.adapter.VerticalSpaceItemDecoration;
import org.tordedor.poldasumut.model.Tanggapan;

public class PengaduanDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbarDetail)
    Toolbar toolbar;
    @BindView(R.id.textViewTGLPengaduanDetail)
    TextView textViewTanggal;
    @BindView(R.id.textViewIsiPengaduanDetail)
    TextView textViewPengaduan;
    @BindView(R.id.textViewPengaduanKategori)
    TextView textViewKategori;
    @BindView(R.id.imageViewDetail)
    ImageView imageView;
    @BindView(R.id.buttonKirimTanggapan)
    Button btnKirimTanggapan;
    @BindView(R.id.buttonTambahTanggapan)
    Button btnTambahTanggapan;

    @BindView(R.id.recyclerViewKomentar)
    RecyclerView recyclerView;
    /**
     * Reads listTanggapan directly, so it must be notified after every change to that list: after
     * each parse and after the clear in sendTanggapan.
     */
    private RecyclerView.Adapter adapterRecycler;
    private RecyclerView.LayoutManager layoutManager;
    private RequestQueue requestQueue;

    /**
     * Header values are read from the Intent only in the "Pengaduan" branch of onCreate; in the
     * other branch they stay null and are never read.
     */
    private String judul, tempatkejadian, tglkejadian, nama, username, latitude, longitude;

    @BindView(R.id.editTextTanggapan)
    EditText txtTanggapan;
    /**
     * Response entry form; hidden at start, shown by tambahTanggapan and hidden again once a
     * response is sent.
     */
    @BindView(R.id.layoutTanggapan)
    LinearLayout view;

    /**
     * Logged-in user's username and name from the "myloginapp" preferences, or "Not Available"
     * when absent; sent as the author of each posted response.
     */
    String xusername, xnama;

    @BindView(R.id.itemJudul)
    TextView itemJudul;
    @BindView(R.id.itemTanggal)
    TextView itemTanggal;
    @BindView(R.id.itemUsername)
    TextView itemUsername;
    @BindView(R.id.itemTempatKejadian)
    TextView itemTempatKejadian;
    @BindView(R.id.itemImageViewUser)
    ImageView itemImageViewUser;

    /**
     * idadd is the POST parameter name carrying the report id, urladd the post endpoint, and
     * urlget the fetch URL prefix to which id is appended; all three are set per kategori in
     * onCreate.
     */
    String idadd, urladd, urlget, title, tanggal, kategori;
    private String id, kategoripengaduan, fotopengaduan, pengaduan;

    private List<Tanggapan> listTanggapan = new ArrayList<>();

    /**
     * Kept as a field so onDestroy can dismiss a dialog still showing when the activity goes away.
     */
    ProgressDialog loading = null;
    String pesan = "";
    private int requestCount = 1;
    ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaduan_detail_scrolling);

        // Must follow setContentView, because binding looks up each annotated view by id in the
        // window's view hierarchy.
        ButterKnife.bind(this);

        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        xusername = prefs.getString("username", "Not Available");
        xnama = prefs.getString("nama", "Not Available");

        Intent intent = getIntent();

        id = intent.getStringExtra("id");
        kategori = intent.getStringExtra("ktg");
        tanggal = intent.getStringExtra("tanggal");
        pengaduan = intent.getStringExtra("pengaduan");
        fotopengaduan = intent.getStringExtra("img");

        String from = intent.getStringExtra("from");

        // Any "ktg" value other than "Pengaduan" takes the Saber Pungli branch. Note that "ktg"
        // selects the branch while the "kategori" extra is only the recipient shown in the header.
        if (kategori.equals("Pengaduan")) {
            title = "Detail Pengaduan";
            kategoripengaduan = intent.getStringExtra("kategori");
            urladd = "https://api.reports.example/app/services/addtanggapan.php";
            idadd = "idpengaduan";
            urlget = "https://api.reports.example/app/services/tanggapanbypengaduan2.php?idpengaduan=";

            nama = intent.getStringExtra("nama");
            username = intent.getStringExtra("username");
            latitude = intent.getStringExtra("latitude");
            longitude = intent.getStringExtra("longitude");
            tglkejadian = intent.getStringExtra("tglKejadian");
            tempatkejadian = intent.getStringExtra("TKP");
            judul = intent.getStringExtra("judul");

            // The text "null" marks a missing value: the title falls back to "Pengaduan", the TKP
            // row is hidden, and the date row shows the creation date tanggal instead of the
            // incident date.
            if (judul.equals("null")) {
                itemJudul.setText("Pengaduan");
            } else {
                itemJudul.setText(judul);
            }

            if (tempatkejadian.equals("null")) {
                itemTempatKejadian.setVisibility(View.GONE);
            } else {
                itemTempatKejadian.setText("TKP : " + tempatkejadian);
            }

            if (tglkejadian.equals("null")) {
                textViewTanggal.setText(tanggal);
            } else {
                textViewTanggal.setText("Tanggal kejadian : " + tglkejadian);
            }

            itemUsername.setText(nama);
            textViewKategori.setText("Pengaduan kepada : " + kategoripengaduan);
        } else {
            // Saber Pungli items show only the title, date line, text and photo; date, username
            // and recipient rows are hidden.
            title = "Detail Pungli";
            urladd = "https://api.reports.example/app/services/addtanggapansaberpungli.php";
            idadd = "idsaberpungli";
            urlget = "https://api.reports.example/app/services/tanggapanbysaberpungli.php?idsaberpungli=";
            itemJudul.setText("Saber Pungli");
            textViewTanggal.setVisibility(View.GONE);
            itemUsername.setVisibility(View.GONE);
            textViewKategori.setVisibility(View.GONE);
        }

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        itemTanggal.setText(tanggal);
        textViewPengaduan.setText(pengaduan);
        // Glide loads the photo URL asynchronously into the view; the avatar is the launcher icon
        // in both branches.
        Glide.with(this).load(fotopengaduan).into(imageView);
        Glide.with(this).load(R.mipmap.ic_launcher).into(itemImageViewUser);

        view.setVisibility(View.GONE);

        // When opened with from equal to "all" the add button is hidden, so the response form
        // cannot be opened from that entry path.
        if (from.equals("all")) {
            btnTambahTanggapan.setVisibility(View.GONE);
        } else {
            btnTambahTanggapan.setVisibility(View.VISIBLE);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(1));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(PengaduanDetailActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        requestQueue = Volley.newRequestQueue(PengaduanDetailActivity.this);

        // The request is queued before the adapter is created, but Volley delivers responses later
        // on the main thread, after onCreate has returned, so adapterRecycler is set by the time
        // parseData notifies it.
        getData();

        adapterRecycler = new CardAdapterTanggapan(listTanggapan, this);
        recyclerView.setAdapter(adapterRecycler);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the toolbar the up navigation was handled.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (loading != null) loading.dismiss();
        super.onDestroy();
    }

    @OnClick(R.id.buttonKirimTanggapan)
    void sendTanggapan() {
        String tanggapan = txtTanggapan.getText().toString();
        if (tanggapan.equals("")) {
            actionDialog("Tanggapan masih kosong");
        } else {
            listTanggapan.clear();
            adapterRecycler.notifyDataSetChanged();
            addTanggapan(id, xusername, xnama, tanggapan);
            view.setVisibility(View.GONE);
            btnTambahTanggapan.setVisibility(View.VISIBLE);
            txtTanggapan.setText("");
        }
    }

    @OnClick(R.id.buttonTambahTanggapan)
    void tambahTanggapan() {
        view.setVisibility(View.VISIBLE);
        btnTambahTanggapan.setVisibility(View.GONE);
    }

    /**
     * Queues one fetch and advances requestCount.
     */
    private void getData() {
        requestQueue.add(getDataFromServer(requestCount));
        requestCount++;
    }

    /**
     * Builds a GET for urlget + id. On success the rows are parsed and the spinner hidden. Any
     * failure hides the spinner and shows the same toast: network error, server error, or a body
     * that is not a JSON array.
     */
    private JsonArrayRequest getDataFromServer(int requestCount) {
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarKomentar);

        progressBar.setVisibility(View.VISIBLE);
        setProgressBarIndeterminateVisibility(true);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(urlget + id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        parseData(response);
                        progressBar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PengaduanDetailActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
            }
        });
        return jsonArrayRequest;
    }

    /**
     * Appends one Tanggapan per array element without clearing first. If a key is missing, the
     * JSONException is logged and the partly filled object is still added. For example, an element
     * lacking "tanggapan" is listed with user, name and date set but no text.
     */
    private void parseData(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Tanggapan tanggapan = new Tanggapan();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                tanggapan.setUser(json.getString("user"));
                tanggapan.setNama(json.getString("nama"));
                tanggapan.setTanggal(json.getString("datecreated"));
                tanggapan.setTanggapan(json.getString("tanggapan"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listTanggapan.add(tanggapan);
        }
        adapterRecycler.notifyDataSetChanged();
    }

    /**
     * Posts one response off the main thread, then refreshes the list when the post finishes.
     */
    private void addTanggapan(final String id, final String username, final String nama, final String tanggapan) {

        class AddEmployee extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The last two arguments make the dialog non-indeterminate and non-cancelable, so
                // the user cannot dismiss it while the post runs.
                loading = ProgressDialog.show(PengaduanDetailActivity.this, "Kirim data...", "Mohon tunggu...", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Runs on the main thread; the server reply s is not inspected, so the list is
                // reloaded whether the post succeeded or not.
                loading.dismiss();
                getData();

            }

            @Override
            protected String doInBackground(Void... v) {
                HashMap<String, String> params = new HashMap<>();
                params.put(idadd, id);
                params.put("user", username);
                params.put("nama", nama);
                params.put("tanggapan", tanggapan);
                RequestHandler rh = new RequestHandler();
                String res = rh.sendPostRequest(urladd, params);
                return res;
            }
        }

        AddEmployee ae = new AddEmployee();
        ae.execute();
    }

    /**
     * Shows input in a dialog with an OK button; the listener is empty because pressing the button
     * already dismisses the dialog.
     */
    private void actionDialog(String input) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PengaduanDetailActivity.this);
        builder.setMessage(input).setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
}
