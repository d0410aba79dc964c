/*
 * Shows one question passed in through the Intent extras, lists its answers fetched from a backend
 * service, and lets the user post a new answer. onCreate fills the header views, sets up the
 * RecyclerView whose adapter shares listTanggapan, and starts the first fetch. getDataFromServer
 * builds a Volley request whose response goes through parseData into that list. Sending an answer
 * clears the list, posts the answer on an AsyncTask, and on completion calls getData again so the
 * list is rebuilt from the server. The username comes from the myloginapp shared preferences and
 * is sent as the answer's user.
 */
package org.tordedor.poldasumut.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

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

public class PertanyaanDetailActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RequestQueue requestQueue;
    private List<Tanggapan> listTanggapan;
    private RecyclerView.Adapter adapterRecycler;
    /**
     * Counts how many fetches have been queued; getData increments it after each one.
     */
    private int requestCount = 1;


    String xusername;
    /**
     * Progress dialog shown while an answer is posted, kept as a field so onDestroy can dismiss
     * it.
     */
    ProgressDialog loading = null;
    private TextView textViewPengaduan;
    private TextView textViewTanggal;
    private TextView textViewKategori;
    private String id;
    private Button btnTambahTanggapan, btnKirimTanggapan;
    private EditText txtTanggapan;
    /**
     * Container holding the answer input and send button, hidden until the add button is pressed.
     */
    private LinearLayout view;

    public NetworkImageView imageView;

    ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pertanyaan_detail_scrolling);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDetail);
        toolbar.setTitle("Pertanyaan Anda");
        setSupportActionBar(toolbar);

        SharedPreferences sharedPreferences = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);

        //Fetching the username from sharedpreferences
        xusername = sharedPreferences.getString("username","Not Available");


        // The answer form starts hidden; pressing the add button swaps the form in for the button.
        view = (LinearLayout) findViewById(R.id.layoutTanggapan);
        view.setVisibility(view.GONE);

        textViewPengaduan = (TextView) findViewById(R.id.textViewIsiPengaduanDetail);
        textViewTanggal = (TextView) findViewById(R.id.textViewTGLPengaduanDetail);
        textViewKategori = (TextView) findViewById(R.id.textViewPengaduanKategori);

        // Displaying all values on the screen
        Intent i = getIntent();
        textViewPengaduan.setText(i.getStringExtra("isi"));
        textViewTanggal.setText(i.getStringExtra("tanggal"));
        textViewKategori.setText("Pertanyaan kepada : "+i.getStringExtra("kategori"));
        // id identifies the question and is used both in the fetch query and as idpengaduan when
        // posting.
        id=i.getStringExtra("id");


        btnTambahTanggapan=(Button) findViewById(R.id.buttonTambahTanggapan);
        btnTambahTanggapan.setText("Tambah Jawaban");
        btnTambahTanggapan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Qualified with the activity because the parameter named view shadows the field.
                PertanyaanDetailActivity.this.view.setVisibility(View.VISIBLE);
                btnTambahTanggapan.setVisibility(View.GONE);
            }
        });

        txtTanggapan=(EditText) findViewById(R.id.editTextTanggapan);
        txtTanggapan.setHint("Tulis Jawaban");

        btnKirimTanggapan=(Button) findViewById(R.id.buttonKirimTanggapan);

        btnKirimTanggapan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String komentar = txtTanggapan.getText().toString();
                // Empty text only shows a warning dialog; text made only of spaces passes this
                // check and is sent.
                if (komentar.equals("")) {
                    actionDialog("Jawaban masih kosong");
                } else {
                    // The list is cleared before posting because parseData appends; the refetch
                    // after the post then refills it without duplicating earlier entries.
                    listTanggapan.clear();
                    adapterRecycler.notifyDataSetChanged();
                    addTanggapan(id, xusername, komentar);
                    view.setVisibility(View.GONE);
                    btnTambahTanggapan.setVisibility(View.VISIBLE);
                    txtTanggapan.setText("");
                }
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewKomentar);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new
                VerticalSpaceItemDecoration(1));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        listTanggapan = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        // getData runs before the adapter is assigned; this works because Volley delivers the
        // response on the main thread, after onCreate has returned and the adapter exists.
        getData();
        adapterRecycler = new CardAdapterTanggapan(listTanggapan, this);
        recyclerView.setAdapter(adapterRecycler);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog left open by an unfinished post so that it does not outlive the
        // activity's window.
        if (loading != null) loading.dismiss();
        super.onDestroy();
    }

    private void getData() {
        // The count is passed in and then incremented, so the first fetch receives 1, the next 2,
        // and so on.
        requestQueue.add(getDataFromServer(requestCount));
        requestCount++;
    }

    private JsonArrayRequest getDataFromServer(int requestCount) {
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarKomentar);
        progressBar.setVisibility(View.VISIBLE);
        setProgressBarIndeterminateVisibility(true);
        // The question id is appended as the idpengaduan query parameter.
        final String URL_DATA = "https://admin.backend.example/app/services/tanggapanbypengaduan2.php?idpengaduan="+id+"";

        JsonArrayRequest req = new JsonArrayRequest(URL_DATA, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The response is parsed before the spinner is hidden; both steps run on the main
                // thread.
                parseData(response);
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // Every failure, including network errors or a body that is not a JSON array, is
                // reported with this same toast.
                Toast.makeText(PertanyaanDetailActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
            }
        });

        return req;
    }

    private void parseData(JSONArray array) {
        // Each array element becomes one Tanggapan appended to the shared list; an empty array
        // adds nothing but still refreshes the adapter.
        for (int i = 0; i < array.length(); i++) {
            Tanggapan TanggapanItem = new Tanggapan();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                TanggapanItem.setUser(json.getString("user"));
                TanggapanItem.setNama(json.getString("nama"));
                TanggapanItem.setTanggal(json.getString("datecreated"));
                TanggapanItem.setTanggapan(json.getString("tanggapan"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listTanggapan.add(TanggapanItem);
        }
        // A single notify after the loop redraws the whole list.
        adapterRecycler.notifyDataSetChanged();
    }


    private void addTanggapan(final String id, final String user, final String tanggapan) {
        // Runs the post off the main thread, while onPreExecute and onPostExecute run on the main
        // thread before and after it.
        class AddEmployee extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is not cancelable, so the user cannot dismiss it while the post is
                // running.
                loading = ProgressDialog.show(PertanyaanDetailActivity.this, "Kirim data...", "Mohon tunggu...", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                // The refetch happens whatever the server returned, since the result string is not
                // inspected.
                getData();
            }

            @Override
            protected String doInBackground(Void... v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("idpengaduan", id);
                params.put("user", user);
                params.put("tanggapan", tanggapan);
                RequestHandler rh = new RequestHandler();
                // Passes the question id, user and answer text to RequestHandler's sendPostRequest
                // for the add-answer service.
                String result = rh.sendPostRequest("https://admin.backend.example/app/services/addtanggapan.php", params);
                return result;
            }
        }

        AddEmployee ae = new AddEmployee();
        ae.execute();
    }



    //Dialog Message
    private void actionDialog(String message) {
        // Shows the message with a single OK button whose empty handler just lets the dialog
        // close.
        AlertDialog.Builder builder = new AlertDialog.Builder(PertanyaanDetailActivity.this);
        builder.setMessage(message)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.show();
    }


}
