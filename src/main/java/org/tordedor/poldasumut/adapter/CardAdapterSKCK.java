/*
 * Shows SKCK records as cards in a RecyclerView. onCreateViewHolder inflates the card layout, and
 * the holder binds its views in its constructor. onBindViewHolder reads one record by position,
 * turns its status code into a label and writes seven text fields. It then loads one fixed icon
 * into three images. Every bind sets every text field, so a reused holder keeps no text from its
 * earlier record.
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
import org.tordedor.poldasumut.model.SKCK;

public class CardAdapterSKCK extends RecyclerView.Adapter<CardAdapterSKCK.ViewHolder> {

    /**
     * The caller's list, stored as given and read by position and size.
     */
    List<SKCK> list;
    /**
     * Used only to start the Glide requests.
     */
    private Context context;

    public CardAdapterSKCK(List<SKCK> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView, not this call, adds the card to itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_skck_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must lie between 0 and getItemCount() - 1, or list.get throws.
        SKCK skck = list.get(position);

        String nama = skck.getNama();
        String status = skck.getStatus();
        String alamat = skck.getAlamat();
        String keperluan = skck.getKeperluan();
        String tanggal = skck.getTanggal();
        String kode = skck.getKode();
        String keternangan = skck.getKeternangan();

        String status_text;

        // status must be non-null, or equals throws. Only "0", "1" and "2" have their own labels.
        // Any other value, such as "3" or "9", shows "Batal".
        if (status.equals("0")) {
            status_text = "Baru";
        } else if (status.equals("1")) {
            status_text = "Diproses";
        } else if (status.equals("2")) {
            status_text = "Selesai";
        } else {
            status_text = "Batal";
        }

        holder.tvNama.setText(nama);
        holder.tvStatus.setText(status_text);
        holder.tvAlamat.setText(alamat);
        holder.tvKeperluan.setText(keperluan);
        holder.tvTanggal.setText(tanggal);
        holder.tvKode.setText(kode);
        // The getter name keternangan is used as it stands in the model.
        holder.tvKeterangan.setText(keternangan);

        // The same drawable goes into all three images. Glide replaces any earlier request into
        // the same view when a holder is reused.
        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(holder.ivimg1);
        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(holder.ivimg2);
        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(holder.ivimg3);
    }

    @Override
    public int getItemCount() {
        // The card count follows the list size at the time of the call.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tvKeperluan)
        TextView tvKeperluan;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvKode)
        TextView tvKode;
        @BindView(R.id.tvKeterangan)
        TextView tvKeterangan;
        @BindView(R.id.tvTanggal)
        TextView tvTanggal;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
