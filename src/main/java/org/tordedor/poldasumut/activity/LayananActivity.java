/*
 * Shows a fixed list of six services in a RecyclerView and closes when the toolbar's Up button is
 * pressed. onCreate sets up the toolbar and list, and getData then builds one Layanan per index
 * from parallel static arrays of image, title, link, tutorial flag and description. The list is
 * filled before being handed to CardAdapterLayanan.
 */
package org.tordedor.poldasumut.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.adapter.CardAdapterLayanan;
import org.tordedor.poldasumut.model.Layanan;

public class LayananActivity extends AppCompatActivity {


    /**
     * Each array below is indexed in step with this one, and index i of every array describes the
     * same service; getData loops over this array's length, so the others must have at least as
     * many entries.
     */
    public static int[] prgmImages = {
            R.drawable.logo_sim,
            R.drawable.ic_skck,
            R.drawable.ic_spkt,
            R.drawable.ic_sp2hp,
            R.drawable.a_icon_binmas,
            R.drawable.ico_sabhara
    };

    public static String[] prgmJudul = {
            "SIM Online",
            "SKCK Online",
            "SPKT Online",
            "SP2HP online",
            "Portal Binmas",
            "Patroli Sabhara",
    };

    /**
     * An empty string marks a service with no video link.
     */
    public static String[] link = {
            "http://portal.example/app/video_skck.mp4",
            "http://portal.example/app/video_skck.mp4",
            "http://portal.example/app/video_spkt.mp4",
            "",
            "",
            "",
    };

    /**
     * String flags passed straight to setTutorial; only indices 1 and 2 are "1".
     */
    public static String[] prgmTutorial = {
            "0",
            "1",
            "1",
            "0",
            "0",
            "0",
    };

    public static String[] prgmKeterangan = {
            "Formulir pendaftaran SIM online",
            "Formulir pendaftaran SKCK online",
            "Formulir SPKT online",
            "Formulir SP2HP online",
            "Portal Website Binmas",
            "Portal Patroli Sabhara",
    };

    private List<Layanan> listCall;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layanan);
        setupActionBar();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_viewsatlantas);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        listCall = new ArrayList<>();
        getData();

        adapter = new CardAdapterLayanan(listCall, LayananActivity.this);
        recyclerView.setAdapter(new CardAdapterLayanan(listCall, this));
    }

    /**
     * For i from 0 to 5, copies the i-th entry of every array into one Layanan, so the third row
     * gets the third title, icon, link, flag and description.
     */
    private void getData() {
        for (int i = 0; i < prgmImages.length; i++) {
            Layanan call = new Layanan();
            try {
                call.setLink(link[i]);
                call.setJudul(prgmJudul[i]);
                call.setTutorial(prgmTutorial[i]);
                call.setImg(prgmImages[i]);
                call.setKeterangan(prgmKeterangan[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            listCall.add(call);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes this screen
        int id = item.getItemId();
        // This id arrives only because setupActionBar enables the home-as-up button.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after setContentView because it looks up the toolbar in the inflated layout, and
     * getSupportActionBar returns that toolbar once it is set as the action bar.
     */
    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Layanan");
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }



}
