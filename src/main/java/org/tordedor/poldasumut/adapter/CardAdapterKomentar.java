/*
 * Displays comments as a plain list in which each row shows the commenter's username, the date and
 * the comment text. The holder looks up its three text views once with findViewById, and each bind
 * only copies the three Komentar fields into them. Rows have no click handling.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.model.Komentar;

public class CardAdapterKomentar extends RecyclerView.Adapter<CardAdapterKomentar.ViewHolder> {
    List<Komentar> notifKomentar;
    private Context context;

    public CardAdapterKomentar(List<Komentar> notifKomentar, Context context) {
        this.notifKomentar = notifKomentar;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout's size parameters resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_komentar_item,parent,false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Komentar komentar = notifKomentar.get(position);
        holder.textViewUsername.setText(komentar.getUsername());
        holder.textViewTanggal.setText(komentar.getTanggal());
        holder.textViewIsi.setText(komentar.getIsi());

    }

    @Override
    public int getItemCount() {
        return notifKomentar.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView textViewUsername;
        public TextView textViewTanggal;
        public TextView textViewIsi;

        public ViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null for an id absent from list_komentar_item, and that only
            // fails later with a NullPointerException in onBindViewHolder.
            textViewUsername = itemView.findViewById(R.id.textNamaUser);
            textViewTanggal = itemView.findViewById(R.id.txtTanggalKomentar);
            textViewIsi = itemView.findViewById(R.id.txtIsiKomentar);
        }
    }
}
