/*
 * Shows Tanggapan entries as cards in a RecyclerView, each with a name, a date and the entry's
 * text. Each holder finds its three text views once, in its constructor. onBindViewHolder then
 * only copies the three fields of the entry at the given position into those views.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.model.Tanggapan;

public class CardAdapterTanggapan extends RecyclerView.Adapter<CardAdapterTanggapan.ViewHolder> {

    private Context context;
    /**
     * The caller's list, stored as given. It supplies the entries by position and the card count.
     */
    List<Tanggapan> notifTanggapan;

    public CardAdapterTanggapan(List<Tanggapan> notifTanggapan, Context context) {
        this.notifTanggapan = notifTanggapan;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the card itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_tanggapan_item2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position must lie between 0 and getItemCount() - 1, or get throws.
        Tanggapan tanggapan = notifTanggapan.get(position);

        // All three views are set on every bind, so a reused card shows no text from its earlier
        // entry.
        holder.textViewUsername.setText(tanggapan.getNama());
        holder.textViewTanggal.setText(tanggapan.getTanggal());
        holder.textViewIsi.setText(tanggapan.getTanggapan());
    }

    @Override
    public int getItemCount() {
        return notifTanggapan.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewUsername;
        public TextView textViewTanggal;
        public TextView textViewIsi;

        public ViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder rather than on each bind. A missing id leaves the field
            // null, and the next bind then throws.
            textViewUsername = (TextView) itemView.findViewById(R.id.textNamaUserTanggapan);
            textViewTanggal = (TextView) itemView.findViewById(R.id.txtTanggalTanggapan);
            textViewIsi = (TextView) itemView.findViewById(R.id.txtIsiTanggapan);
        }

    }
}
