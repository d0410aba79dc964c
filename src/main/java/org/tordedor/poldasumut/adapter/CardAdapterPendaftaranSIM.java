/*
 * Lists SIM registrations, one card each, showing name, address, request type, date, code and a
 * readable status. onCreateViewHolder inflates the card, the holder binds its nine views through
 * ButterKnife, and onBindViewHolder fills them from the SIM at the given position.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.model.SIM;

public class CardAdapterPendaftaranSIM extends RecyclerView.Adapter<CardAdapterPendaftaranSIM.ViewHolder> {


    List<SIM> list;
    /**
     * Used only to give Glide its context for loading the card images.
     */
    private Context context;

    public CardAdapterPendaftaranSIM(List<SIM> list, Context ctx) {
        this.list = list;
        this.context = ctx;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pendaftaran_sim_item, parent, false);
        CardAdapterPendaftaranSIM.ViewHolder vh = new CardAdapterPendaftaranSIM.ViewHolder(v); // pass the view to View Holder
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {


        SIM historySM= list.get(i);


        // getStatus must not return null, because equals is called on it below.
        String nama = historySM.getNama();
        String status = historySM.getStatus();
        final String alamat = historySM.getAlamat();
        String jenis_permohonan = historySM.getJenis_permohonan();
        String tanggal = historySM.getTanggal();
        String kode = historySM.getKode();



        // This starting value is always replaced by one of the branches that follow.
        String status_text = "Baru";

        // Codes "0" to "7" map to named stages. Any other value, for example "8" or an empty
        // string, falls through to the photo-and-pickup label.
        if(status.equals("0")){
            status_text="Baru";
        }else if(status.equals("1")){
            status_text="ditangani";
        }else if(status.equals("2")){
            status_text="selesai";
        }else if(status.equals("3")){
            status_text="Batal";
        }else if(status.equals("4")){
            status_text="Ujian Teori";
        }else if(status.equals("5")){
            status_text="Ujian Simulasi";
        }else if(status.equals("6")){
            status_text="Ujian Praktek 1";
        }else if(status.equals("7")){
            status_text="Ujian Praktek 2";
        }else{
            status_text="Pemotretan dan Pengambilan SIM";
        }


        viewHolder.tvNama.setText(nama);
        viewHolder.tvStatus.setText(status_text);
        viewHolder.tvAlamat.setText(alamat);
        viewHolder.tvPermohonan.setText(jenis_permohonan);
        viewHolder.tvTanggal.setText(tanggal);
        viewHolder.tvKode.setText(kode);

        // All three images get the same info icon whatever the item holds, set again on every
        // bind.
        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(viewHolder.ivimg1);

        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(viewHolder.ivimg2);

        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(viewHolder.ivimg3);

    }

    // inner class to hold a reference to each item of RecyclerView
    class ViewHolder extends RecyclerView.ViewHolder  {


        @BindView(R.id.ivimg1)
        ImageView ivimg1;

        @BindView(R.id.ivimg2)
        ImageView ivimg2;

        @BindView(R.id.ivimg3)
        ImageView ivimg3;

        @BindView(R.id.tvNama)
        TextView tvNama;

        @BindView(R.id.tvAlamat)
        TextView tvAlamat;

        @BindView(R.id.tvPermohonan)
        TextView tvPermohonan;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.tvKode)
        TextView tvKode;

        @BindView(R.id.tvTanggal)
        TextView tvTanggal;


        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            // Fields stay null until this runs. It fails if any bound id is missing from the card
            // layout.
            ButterKnife.bind(this, itemLayoutView);
        }


    }

    @Override
    public int getItemCount() {
        // Read at each call, so the count follows the caller's list as it changes.
        return list.size();
    }


}
