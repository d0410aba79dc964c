package org.tordedor.poldasumut;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.config.ConfigKonflik;
import org.tordedor.poldasumut.model.Konflik;

/**
 * Map of the conflicts of one polsek (set through setId): one marker per conflict. The data is
 * fetched in onCreate; the markers are added when both the map and the data are there.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    private MapView mapView;
    private GoogleMap mMap;
    private ProgressBar progressBar;
    private List<Konflik> listKonflik;
    private boolean dataLoaded = false;
    private RequestQueue requestQueue;
    static private String id;

    public static MapsActivity getInstance(){
        return new MapsActivity();
    }

    public static void setId(String id) {
        MapsActivity.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Peta Konflik");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(mapViewBundle);
        mapView.getMapAsync(this);

        listKonflik = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        // Not tied to onMapReady: the data loads even where the map never gets ready.
        getData();
    }

    private void getData() {
        progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(ConfigKonflik.URL_GET_KONFLIK + id,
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
                        Toast.makeText(getBaseContext(), "Gagal memuat data konflik", Toast.LENGTH_SHORT).show();
                    }
                });
        requestQueue.add(jsonArrayRequest);
    }

    private void parseData(JSONArray array) {
        listKonflik.clear();
        for (int i = 0; i < array.length(); i++) {
            Konflik listItem = new Konflik();
            try {
                JSONObject json = array.getJSONObject(i);
                listItem.setId(json.getString("id"));
                listItem.setLokasi(json.getString("lokasi"));
                listItem.setLatitude(json.getString("latitude"));
                listItem.setLongitude(json.getString("longitude"));
                listItem.setKejadian(json.getString("kejadian"));
                listItem.setPermasalahan(json.getString("permasalahan"));
                listItem.setPenanganan(json.getString("penanganan"));
                listItem.setTindakan(json.getString("tindakan"));
                listItem.setPetugas(json.getString("petugas"));
                listItem.setStatus(json.getString("status"));
                listItem.setTgl(json.getString("tanggal"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listKonflik.add(listItem);
        }
        if (listKonflik.isEmpty()) {
            Toast.makeText(getBaseContext(), "Belum ada data konflik", Toast.LENGTH_SHORT).show();
        }
        dataLoaded = true;
        addMarkers();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        addMarkers();
    }

    // Runs from onMapReady and from the response; only the later of the two adds the markers.
    private void addMarkers() {
        if (mMap == null || !dataLoaded) {
            return;
        }
        mMap.clear();
        LatLng first = null;
        for (Konflik konflik : listKonflik) {
            LatLng posisi;
            try {
                posisi = new LatLng(Double.parseDouble(konflik.getLatitude()),
                        Double.parseDouble(konflik.getLongitude()));
            } catch (NumberFormatException | NullPointerException e) {
                continue;
            }
            mMap.addMarker(new MarkerOptions()
                    .position(posisi)
                    .title(konflik.getKejadian())
                    .snippet(konflik.getLokasi()));
            if (first == null) {
                first = posisi;
            }
        }
        if (first != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 12f));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }
        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A late response must not touch the destroyed map.
        mMap = null;
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
