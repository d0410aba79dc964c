/*
 * Lets the user send a panic report by tapping an incident type. If the stored profile lacks a
 * name, address or phone, the tap opens registration instead. Otherwise a confirmation dialog
 * opens, and Volley loads a police station list into its spinner, preselecting the entry that
 * matches the saved polres name. Confirming posts the incident, the coordinates read once in
 * onCreate, the profile fields and idPolresDipilih to the service from a background task. The
 * dialog layout in view must be inflated before getDataPolres and getDataFromServer run, since
 * both look up their widgets in it.
 */
package org.tordedor.poldasumut.activity;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import org.tordedor.poldasumut.adapter.CustomView;
import org.tordedor.poldasumut.adapter.RequestHandler;
import org.tordedor.poldasumut.utility.GPSTracker;

public class PanicButtonActivity extends ListActivity {
    /**
     * The coordinates stay empty strings when no location was obtained, and are posted that way.
     */
    String
            Latitude = "",
            Longitude = "",
            kejadian = "",
            hp = "",
            username = "",
            nama = "",
            alamat="",
            clicked_item,
            ktp="",
            sn="",
            email = "";

    static final int
            READ_BLOCK_SIZE = 100;

    private TextView textViewPesan;


    /**
     * The row labels shown in the list; the tapped label itself is posted as the kejadian value.
     */
    String[] kejadianPanic = {
            "Begal/Curas",
            "Pencurian/perampokan",
            "Penculikan",
            "Pemerkosaan",
            "Penganiayaan",
            "Pembunuhan",
            "Pengrusakan",
            "Perampasan",
            "Lakalantas",
            "Kebakaran"
    };


    ProgressDialog loading = null;
    GPSTracker gps;
    private View view;
    /**
     * Filled in the same parseData loop, so spinner position i is looked up as idPolres.get(i).
     */
    List<String> namaPolres,idPolres;
    private Spinner spinnerPolres;
    String polresPref;
    private String idPolresDipilih;
    private int
            requestCount = 1;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("myloginapp", MODE_PRIVATE);
        username = sp.getString("username", "Not Available");
        nama = sp.getString("nama", "");
        alamat = sp.getString("alamat", "");
        hp = sp.getString("hp", "");
        polresPref = sp.getString("polres", "");
        // the user's own polres until the station list has loaded and one is selected
        idPolresDipilih = sp.getString("idpolres", "");


        CustomView adapterPanic = new CustomView(this, kejadianPanic);
        setListAdapter(adapterPanic);

        getLokasi();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any move away from this screen, including opening registration, ends the activity, so
        // the user does not come back to it.
        finish();
    }

    public void getLokasi() {

        try {
            gps = new GPSTracker(this);

            // check if GPS enabled
            if (gps.canGetLocation()) {
                Longitude = String.valueOf(gps.getLongitude());
                Latitude = String.valueOf(gps.getLatitude());

            } else {
                // can't get location
                // GPS or Network is not enabled
                // Ask user to enable GPS/network in settings
                gps.showSettingsAlert();
            }
        }catch(Throwable T){
            // Any failure, including one thrown while building GPSTracker, is only logged and
            // leaves both coordinates empty.
            T.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // kirim panici button
    private void addPanic(final String kejadian, final String lat, final String longi, final String hp, final String nama, final String alamat,final String idpolres) {
        // doInBackground runs the POST off the main thread, while onPreExecute and onPostExecute
        // run on the UI thread to show and dismiss the progress dialog.
        class AddEmployee extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog cannot be cancelled by the user; onDestroy dismisses it if it is
                // still showing.
                loading = ProgressDialog.show(PanicButtonActivity.this, "Adding...", "Wait...", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                // RequestHandler answers "" when the request failed
                if (s.contains("success")) {
                    Toast.makeText(PanicButtonActivity.this, "Pemberitahuan Berhasil Terkirim", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(PanicButtonActivity.this, "Pemberitahuan Gagal Terkirim", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            protected String doInBackground(Void... v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("kejadian", kejadian);
                params.put("latitude", lat);
                params.put("longitude", longi);
                params.put("hp", hp);
                params.put("nama", nama);
                params.put("alamat", alamat);
                params.put("idpolres", idpolres);

                RequestHandler rh = new RequestHandler();
                String res = rh.sendPostRequest("https://api.example/app/services/addpanic.php",params);
                return res;
            }
        }

        AddEmployee ae = new AddEmployee();
        ae.execute();
    }

    public void loadIntentDaftar()
    {
        Intent i = new Intent(this,DaftarActivity.class);
        startActivity(i);
    }


    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        super.onListItemClick(l, v, position, id);
        //Mendapatkan teks item yang ditekan
        clicked_item = (String) this.getListAdapter().getItem(position);

        // The preferences default these to "", so a profile that was never saved also leads to
        // registration.
        if(nama.equals("") || alamat.equals("") || hp.equals(""))
        {
            loadIntentDaftar();
        }
        else
        {

            // Inflated before getDataPolres, which finds the spinner and progress bar inside this
            // view.
            view = getLayoutInflater().inflate(R.layout.layout_dialog, null);

            textViewPesan = (TextView) view.findViewById(R.id.textViewPesan);

            textViewPesan.setText(R.string.isi_dialog);

            getDataPolres();

            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle("Peringatan Pemakaian Aplikasi");
            alert.setIcon(R.mipmap.ic_launcher);
            alert.setView(view);
            // Not cancellable, so the dialog only closes through Iya or Batal.
            alert.setCancelable(false);

            alert.setPositiveButton("Iya", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    kejadian = clicked_item;
                    addPanic(kejadian, Latitude, Longitude, hp, nama, alamat, idPolresDipilih);

                }
            });

            alert.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Toast.makeText(getBaseContext(), "Gunakan Fitur Aplikasi Ini Dengan Bijak", Toast.LENGTH_LONG).show();
                    finish();
                }
            });

            alert.create().show();
        }

    }

    //spinner json polres
    private void getDataPolres()
    {

        // Created on the first tap and reused for every later one.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(PanicButtonActivity.this);

        // New lists on each tap keep one dialog's stations from being appended to an earlier
        // dialog's results.
        namaPolres = new ArrayList<String>();
        idPolres = new ArrayList<String>();


        namaPolres.clear();
        idPolres.clear();

        // Only queues the request; the response arrives later, after the selection listener below
        // has been attached.
        getData();



        spinnerPolres = (Spinner) view.findViewById(R.id.spinnerPolres);

        spinnerPolres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into idPolres.
                idPolresDipilih = idPolres.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private JsonArrayRequest getDataFromServer() {
        String url = "https://api.example/app/services/getpolres.php";
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);

        progressBar.setVisibility(View.VISIBLE);
        setProgressBarIndeterminateVisibility(true);

        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Parsing first gives the spinner its adapter before setSelection picks
                        // the saved station.
                        parseData(response);
                        progressBar.setVisibility(View.GONE);
                        // For example, with names A, B, C and a polresPref of "b", getIndex
                        // returns 1 and B is selected; with no match, the first station is
                        // selected.
                        spinnerPolres.setSelection(getIndex(spinnerPolres,polresPref));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // On error the spinner is left without entries, so idPolresDipilih keeps the value
                // it already had.
                Toast.makeText(PanicButtonActivity.this, "No More Items Available", Toast.LENGTH_SHORT).show();
            }
        });

        return req;
    }

    /**
     * Returns the first position whose text equals myString, ignoring case, or 0 when nothing
     * matches or the spinner is empty.
     */
    private int getIndex(Spinner spinner, String myString){

        int index = 0;

        for (int i=0;i<spinner.getCount();i++){
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)){
                index = i;
                break;
            }
        }
        return index;
    }


    private void parseData(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                // A JSONException on one element is logged and the loop goes on with the next
                // element.
                JSONObject json = array.getJSONObject(i);

                namaPolres.add(json.getString("nama"));
                idPolres.add(json.getString("id"));


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The adapter wraps namaPolres itself, so spinner positions follow the order of that list.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(PanicButtonActivity.this, android.R.layout.simple_spinner_item, namaPolres);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPolres.setAdapter(spinnerAdapter);
    }

    private void getData() {
        // Volley runs the request and, by default, delivers the response and error listeners on
        // the main thread, where they touch the views.
        requestQueue.add(getDataFromServer());
        requestCount++;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A progress dialog still showing after the activity is destroyed would outlive its
        // window, so it is closed here.
        if(loading!=null && loading.isShowing()){
            loading.dismiss();
        }
    }
}
