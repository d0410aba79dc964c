package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import org.tordedor.poldasumut.R;

/**
 * Detail of one conflict report, all fields from the extras sent by CardAdapterKonflik.
 */
public class DetailKonflikActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_konflik);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Detail Konflik");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.itemKejadian)).setText(intent.getStringExtra("kejadian"));
        ((TextView) findViewById(R.id.itemLokasi)).setText(intent.getStringExtra("lokasi"));
        ((TextView) findViewById(R.id.itemMasalah)).setText(intent.getStringExtra("masalah"));
        ((TextView) findViewById(R.id.itemPenanganan)).setText(intent.getStringExtra("penanganan"));
        ((TextView) findViewById(R.id.itemTindakan)).setText(intent.getStringExtra("tindakan"));
        ((TextView) findViewById(R.id.itemPetugas)).setText(intent.getStringExtra("petugas"));
        ((TextView) findViewById(R.id.itemStatus)).setText(intent.getStringExtra("status"));
        ((TextView) findViewById(R.id.itemLatitude)).setText(intent.getStringExtra("lat"));
        ((TextView) findViewById(R.id.itemLongitude)).setText(intent.getStringExtra("long"));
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
