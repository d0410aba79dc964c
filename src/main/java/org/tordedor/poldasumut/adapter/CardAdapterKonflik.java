/*
 * Lists conflict reports, showing only location, incident and problem on each card while carrying
 * every report field to the detail screen. onBindViewHolder reads all ten Konflik fields into
 * final locals, sets three labelled text views, and installs a click listener. On tap, the
 * listener puts each field under its own extra key and starts DetailKonflikActivity with the
 * adapter's context.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.activity.DetailKonflikActivity;
import org.tordedor.poldasumut.model.Konflik;

public class CardAdapterKonflik extends  RecyclerView.Adapter<CardAdapterKonflik.ViewHolder> {

    List<Konflik> konflikList;
    private Context context;
    private ImageLoader imageLoader;

    public CardAdapterKonflik(List<Konflik> konflikList, Context context) {
        this.konflikList = konflikList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_konflik,parent,false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Konflik konflik = konflikList.get(position);
        final String id = konflik.getId();
        final String lokasi = konflik.getLokasi();
        final String latitude = konflik.getLatitude();
        final String longitude = konflik.getLongitude();
        final String kejadian = konflik.getKejadian();
        final String permasalahan = konflik.getPermasalahan();
        final String penanganan = konflik.getPenanganan();
        final String tindakan = konflik.getTindakan();
        final String petugas = konflik.getPetugas();
        final String status = konflik.getStatus();


    // The tab runs pad the labels so the colons roughly line up: four tabs after the shorter
    // Lokasi, two after Kejadian and Masalah.
    holder.textViewLokasi.setText("Lokasi\t\t\t\t: "+lokasi);
    holder.textViewKejadian.setText("Kejadian\t\t: "+kejadian);
    holder.textViewPermasalahan.setText("Masalah\t\t: "+permasalahan);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                    Intent intent = new Intent(context,DetailKonflikActivity.class);
                    // The extra keys do not all match the field names: permasalahan goes under
                    // "masalah", latitude under "lat" and longitude under "long". The receiving
                    // screen must read these same keys.
                    intent.putExtra("kejadian",kejadian);
                    intent.putExtra("lokasi",lokasi);
                    intent.putExtra("masalah",permasalahan);
                    intent.putExtra("penanganan",penanganan);
                    intent.putExtra("tindakan",tindakan);
                    intent.putExtra("petugas",petugas);
                    intent.putExtra("status",status);
                    intent.putExtra("lat",latitude);
                    intent.putExtra("long",longitude);
                intent.putExtra("id",id);
                    // Uses the context given to the constructor, whereas the Kegiatan adapter
                    // starts its activity from the clicked view's context.
                    context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return konflikList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView textViewLokasi;
        public TextView textViewKejadian;
    public TextView textViewPermasalahan;

        /**
         * Views are found by id once per holder and reused for every row this holder is recycled
         * into.
         */
        public ViewHolder(View itemView) {
            super(itemView);


            textViewLokasi = itemView.findViewById(R.id.lokasi);
            textViewKejadian = itemView.findViewById(R.id.kejadian);
            textViewPermasalahan = itemView.findViewById(R.id.permasalahan);

        }
    }
}
