package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.tordedor.poldasumut.R;

/**
 * One activity of the feed, from the extras CardAdapterKegiatan sends.
 */
public class KegiatanDetailActivity extends AppCompatActivity {

    private TextView textViewJudul, textViewTanggal, textViewIsi, textViewPublisher;
    private ImageView imageView;
    private Button btnKomentar;
    private String idKegiatan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kegiatan_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarKegiatanDetail);
        toolbar.setTitle("Detail Kegiatan");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textViewJudul = (TextView) findViewById(R.id.textViewJudulKegiatanDetail);
        textViewTanggal = (TextView) findViewById(R.id.textViewTanggalKegiatanDetail);
        textViewIsi = (TextView) findViewById(R.id.textViewIsiKegiatanDetail);
        textViewPublisher = (TextView) findViewById(R.id.textViewPublisherKegiatanDetail);
        imageView = (ImageView) findViewById(R.id.imageViewKegiatanDetail);

        Intent i = getIntent();
        idKegiatan = i.getStringExtra("idkegiatan");
        textViewJudul.setText(i.getStringExtra("judul"));
        textViewTanggal.setText(i.getStringExtra("tanggal"));
        textViewIsi.setText(i.getStringExtra("isi"));
        textViewPublisher.setText(i.getStringExtra("publisher"));

        Glide.with(this).load(i.getStringExtra("img")).into(imageView);

        btnKomentar = (Button) findViewById(R.id.buttonKomentarKegiatan);
        btnKomentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KegiatanDetailActivity.this, KomentarActivity.class);
                intent.putExtra("idkegiatan", idKegiatan);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
