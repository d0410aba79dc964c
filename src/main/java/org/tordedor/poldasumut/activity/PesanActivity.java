/*
 * Displays a notification's title and body from the Intent extras and stores them, with the time
 * the screen opened, in the local notification database. The data source is opened, written once
 * through insertDatabase and closed, all within onCreate. The activity finishes itself as soon as
 * it is paused.
 */
package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.db_sqlite.DBDataSourceNotif;

public class PesanActivity extends AppCompatActivity {

    private TextView judul, konten;
    private DBDataSourceNotif dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesan);
        setupActionBar();

        dataSource = new DBDataSourceNotif(PesanActivity.this);
        dataSource.open();

        judul = (TextView) findViewById(R.id.judul_pesan);
        konten = (TextView) findViewById(R.id.konten_pesan);

        Intent i = getIntent();
        String title = i.getStringExtra("title");
        String message = i.getStringExtra("body");

        judul.setText(title);
        konten.setText(message);

        // The stamp is day-month-year with 24-hour time, taken from the device clock when the
        // screen opens.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDateandTime = sdf.format(new Date());

        insertDatabase(title, currentDateandTime, message);
        dataSource.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Up starts MainActivityDrawer rather than finishing this screen; the pause that
                // follows then finishes it.
                Intent intent = new Intent(this, MainActivityDrawer.class);
                startActivity(intent);
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause keeps this screen out of the back stack once the user leaves
        // it.
        finish();
    }

    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Notifikasi");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void insertDatabase(String title, String currentDandT, String message) {
        try{
            dataSource.createNotif(title, currentDandT, message);
        } catch (Throwable e){
            e.printStackTrace();
        }
    }
}
