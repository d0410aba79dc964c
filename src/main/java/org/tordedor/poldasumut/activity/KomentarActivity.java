/*
 * Shows the comments for one activity, whose id arrives as the intent extra "idkegiatan", and lets
 * the logged-in user post a new one. Comments are fetched as a JSON array through a Volley queue,
 * and parseData appends them to listKomentar, the list the RecyclerView adapter reads. Posting
 * clears that list, sends a form POST from an AsyncTask, and onPostExecute calls getData again, so
 * the whole list is fetched fresh instead of having the new comment added locally. The loading
 * dialog field is shared between the posting task and onDestroy.
 */
package org.tordedor.poldasumut.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.adapter.CardAdapterKomentar;
import org.tordedor.poldasumut.adapter.RequestHandler;
import org.tordedor.poldasumut.adapter.VerticalSpaceItemDecoration;
import org.tordedor.poldasumut.model.Komentar;
import org.tordedor.poldasumut.utility.Snake;

public class KomentarActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private RequestQueue requestQueue;
    private List<Komentar> listKomentar = new ArrayList<>();
    private CoordinatorLayout layout;
    private Button btnTambahKomentar;
    private Button btnKirimKomentar;
    private EditText txtKomentar;

    /**
     * Read from the "myloginapp" preferences; if no username is stored, the fallback "Not
     * Available" is what gets posted as the author.
     */
    String xusername;
    /**
     * Input panel holding the text field and send button; it is shown only between pressing the
     * add button and sending.
     */
    private LinearLayout view;
    private String idKegiatan;

    /**
     * Kept as a field so onDestroy can dismiss it if the screen closes while a post is still
     * running.
     */
    ProgressDialog loading = null;
    String pesan = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_komentar_scrolling);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarKomentar);
        toolbar.setTitle("Komentar");
        setSupportActionBar(toolbar);


        layout = (CoordinatorLayout) findViewById(R.id.layoutKomentar1);

        SharedPreferences sharedpreferences = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        xusername = sharedpreferences.getString("username", "Not Available");

        view = (LinearLayout) findViewById(R.id.layoutKomentar);
        view.setVisibility(View.GONE);

        // Used both as the query value for fetching and as a posted field, so every request on
        // this screen is scoped to this one id.
        idKegiatan = getIntent().getStringExtra("idkegiatan");

        btnTambahKomentar = (Button) findViewById(R.id.buttonTambahKomentar);
        btnTambahKomentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KomentarActivity.this.view.setVisibility(View.VISIBLE);
                btnTambahKomentar.setVisibility(View.GONE);
            }
        });

        txtKomentar = (EditText) findViewById(R.id.editTextKomentar);
        btnKirimKomentar = (Button) findViewById(R.id.buttonKirim);
        btnKirimKomentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String xkomentar = txtKomentar.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces is still
                // sent.
                if (xkomentar.equals("")) {
                    Snake.snakeDialog(layout, "Komentar masih kosong");
                } else {
                    // Cleared before posting because the reload after the post appends the full
                    // server list; without this every comment would appear twice.
                    listKomentar.clear();
                    adapter.notifyDataSetChanged();
                    addKomentar(idKegiatan, xusername, xkomentar);
                    KomentarActivity.this.view.setVisibility(View.GONE);
                    btnTambahKomentar.setVisibility(View.VISIBLE);
                }
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewKomentar);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(1));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The fetch is queued before the adapter exists; Volley delivers responses on the main
        // thread, so parseData runs only after onCreate has set the adapter.
        requestQueue = Volley.newRequestQueue(this);
        getData();

        adapter = new CardAdapterKomentar(listKomentar, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here prevents a window leak when the activity is destroyed while the dialog
        // is showing.
        if (loading != null) loading.dismiss();
        super.onDestroy();
    }

    /**
     * Starts at 1 and grows by one on each getData call, including the reload after each post.
     */
    private int requestCount = 1;

    private void getData() {
        requestQueue.add(getDataFromServer(requestCount));
        requestCount++;
    }

    private JsonArrayRequest getDataFromServer(int requestCount) {
        // Shown while the fetch is in flight and hidden again in both the success and the error
        // listener.
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarKomentar);
        progressBar.setVisibility(View.VISIBLE);
        setProgressBarIndeterminateVisibility(true);

        JsonArrayRequest jArr = new JsonArrayRequest("https://portal.example/app/services/komentarbykegiatan2.php?idkegiatan=" + idKegiatan, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                parseData(response);
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // Any failure, whether network or a reply that is not a JSON array, ends here with
                // the spinner hidden and a message.
                Snake.snakeDialog(layout, "No More Items Available");
            }
        });
        return jArr;
    }

    /**
     * Turns each array element into a Komentar from the keys "username", "tanggal" and "komentar";
     * if a key is missing the exception is logged and the partly filled Komentar is still added.
     * For example a two-element array adds two rows to whatever the list already holds.
     */
    private void parseData(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Komentar komentar = new Komentar();
            JSONObject jsonObject = null;
            try {
                jsonObject = array.getJSONObject(i);
                komentar.setUsername(jsonObject.getString("username"));
                komentar.setTanggal(jsonObject.getString("tanggal"));
                komentar.setIsi(jsonObject.getString("komentar"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listKomentar.add(komentar);
        }
        // One change notification for the whole batch rather than one per row.
        adapter.notifyDataSetChanged();
    }


    /**
     * Runs the POST off the main thread and ignores the returned response text; the refresh in
     * onPostExecute happens whether or not the server accepted the comment.
     */
    private void addKomentar(final String idkegiatan, final String username, final String komentar) {
        class AddEmployee extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The last argument makes the dialog non-cancelable, so the user cannot interact
                // until the post returns.
                loading = ProgressDialog.show(KomentarActivity.this, "Kirim data...", "Mohon tunggu...", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                // Refetches the list that was cleared before the post was sent.
                getData();
            }

            @Override
            protected String doInBackground(Void... v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("idkegiatan", idkegiatan);
                params.put("username", username);
                params.put("komentar", komentar);

                RequestHandler rh = new RequestHandler();
                String res = rh.sendPostRequest("https://portal.example/app/services/addkomentar.php", params);
                return res;
            }
        }

        AddEmployee ae = new AddEmployee();
        ae.execute();
    }
}
