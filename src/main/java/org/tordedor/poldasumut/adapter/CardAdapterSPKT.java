/*
 * Shows SPKT records as cards in a RecyclerView. onCreateViewHolder inflates the card layout, and
 * the holder binds its views in its constructor. onBindViewHolder reads the record at a position,
 * maps its status code to a label, and writes five record fields plus that label into six text
 * views. It then loads one fixed icon into five image views. Each bind overwrites every text view,
 * so reused holders show only the current record.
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
import org.tordedor.poldasumut.model.SPKT;

public class CardAdapterSPKT extends RecyclerView.Adapter<CardAdapterSPKT.ViewHolder> {

    /**
     * The caller's list, kept as given. Positions and the count come straight from it.
     */
    List<SPKT> list;
    /**
     * Used only to start the Glide requests.
     */
    private Context context;

    public CardAdapterSPKT(List<SPKT> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the card takes the RecyclerView's layout params without being
        // added to it here.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_spkt_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be between 0 and getItemCount() - 1, or list.get throws.
        SPKT spkt = list.get(position);

        String waktu_kejadian = spkt.getWaktu_kejadian();
        String tempat_kejadian = spkt.getTempat_kejadian();
        String korban = spkt.getKorban();
        String terlapor = spkt.getTerlapor();
        String status = spkt.getStatus();
        String kejadian = spkt.getKejadian();

        String status_text;

        // A null status makes equals throw. Example: "1" gives "Ditangani" and "2" gives
        // "Selesai". Anything outside "0" to "2", such as "5", gives "Batal".
        if (status.equals("0")) {
            status_text = "Baru";
        } else if (status.equals("1")) {
            status_text = "Ditangani";
        } else if (status.equals("2")) {
            status_text = "Selesai";
        } else {
            status_text = "Batal";
        }

        // Five record fields go into their views unchanged. Only the status is converted before
        // display.
        holder.tvTempatKejadian.setText(tempat_kejadian);
        holder.tvWaktuKejadian.setText(waktu_kejadian);
        holder.tvKorban.setText(korban);
        holder.tvTerlapor.setText(terlapor);
        holder.tvKejadian.setText(kejadian);
        holder.tvStatus.setText(status_text);

        // All five images get the same drawable. For a reused holder, Glide replaces the earlier
        // request into each view.
        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(holder.ivimg1);
        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(holder.ivimg2);
        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(holder.ivimg3);
        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(holder.ivimg4);
        Glide.with(context)
                .load(R.drawable.ic_info_black_24dp)
                .into(holder.ivimg5);
    }

    @Override
    public int getItemCount() {
        // The card count is the current size of the list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivimg1)
        ImageView ivimg1;
        @BindView(R.id.ivimg2)
        ImageView ivimg2;
        @BindView(R.id.ivimg3)
        ImageView ivimg3;
        @BindView(R.id.ivimg4)
        ImageView ivimg4;
        @BindView(R.id.ivimg5)
        ImageView ivimg5;
        @BindView(R.id.tvWaktuKejadian)
        TextView tvWaktuKejadian;
        @BindView(R.id.tvTempatKejadian)
        TextView tvTempatKejadian;
        @BindView(R.id.tvKorban)
        TextView tvKorban;
        @BindView(R.id.tvTerlapor)
        TextView tvTerlapor;
        @BindView(R.id.tvKejadian)
        TextView tvKejadian;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
