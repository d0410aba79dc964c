/*
 * Shows a splash layout, then after a delay opens LayananListActivity and passes on the same
 * "kategori" extra.
 */
package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import org.tordedor.poldasumut.R;

/**
 * Short splash before the SIM Online list; passes on the "kategori" it received.
 */
public class SplashScreenSimOnline extends AppCompatActivity {

    /**
     * Delay in milliseconds: the list opens two seconds after onCreate.
     */
    private static final int SPLASH_TIME = 2000;

    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_sim_online);

        // Read once and captured for the runnable, so a null extra is passed on as null.
        final String kategori = getIntent().getStringExtra("kategori");

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreenSimOnline.this, LayananListActivity.class);
                intent.putExtra("kategori", kategori);
                startActivity(intent);
                // Finishing the splash means Back from the list does not return here.
                finish();
            }
        };
        handler.postDelayed(runnable, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // left with back during the splash: the list is not opened
        handler.removeCallbacks(runnable);
    }
}
