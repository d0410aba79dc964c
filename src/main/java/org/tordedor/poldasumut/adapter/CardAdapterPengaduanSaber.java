/*
 * Lists Saber complaint records as cards and opens PengaduanDetailActivity in Saber mode when one
 * is tapped. Each holder is inflated from list_pengaduansaber_item and bound by ButterKnife.
 * onBindViewHolder fills only the date and the text, loads the content image from the record's URL
 * and a fixed person icon for the user image, and on click passes four record fields plus two mode
 * markers.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.activity.PengaduanDetailActivity;
import org.tordedor.poldasumut.model.Pengaduan;

public class CardAdapterPengaduanSaber extends RecyclerView.Adapter<CardAdapterPengaduanSaber.ViewHolder> {

    private ImageLoader imageLoader;

    /**
     * Kept as passed in; getItemCount and onBindViewHolder read it live, so positions must stay
     * within its current size.
     */
    List<Pengaduan> pengaduanList;
    private Context context;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewKonten)
        ImageView imageViewKonten;
        @BindView(R.id.imageViewUser)
        ImageView imageViewUser;
        @BindView(R.id.txtJudul)
        TextView txtJudul;
        @BindView(R.id.txtTanggal)
        TextView txtTanggal;
        @BindView(R.id.textViewIsi)
        TextView textViewIsi;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public CardAdapterPengaduanSaber(List<Pengaduan> pengaduanList, Context context) {
        this.pengaduanList = pengaduanList;
        this.context = context;
    }

    @Override
    public CardAdapterPengaduanSaber.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_pengaduansaber_item, parent, false);
        return new CardAdapterPengaduanSaber.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CardAdapterPengaduanSaber.ViewHolder holder, int position) {
        // Values are captured in finals for the click listener; title, category, place and
        // coordinates are not read, so the detail screen gets none of them from this adapter.
        final Pengaduan pengaduan = pengaduanList.get(position);
        final String tanggal = pengaduan.getTanggal();
        final String isiPengaduan = pengaduan.getPengaduan();
        final String imageUrl = pengaduan.getImageUrl();
        final String id = pengaduan.getId();

        holder.txtTanggal.setText(tanggal);
        holder.textViewIsi.setText(isiPengaduan);

        Glide.with(context).load(imageUrl).into(holder.imageViewKonten);
        // The user image is the same bundled drawable for every card; no per-record avatar is
        // read.
        Glide.with(context).load(R.drawable.ic_person_black_64dp).into(holder.imageViewUser);

        // The listener is replaced on each bind, so a recycled holder opens the record it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PengaduanDetailActivity.class);
                intent.putExtra("tanggal", tanggal);
                intent.putExtra("pengaduan", isiPengaduan);
                intent.putExtra("img", imageUrl);
                intent.putExtra("id", id);
                // ktg "Saber" and from "saber" mark this entry point, whereas the Pengaduan
                // adapter sends "Pengaduan" and its own from field.
                intent.putExtra("ktg", "Saber");
                intent.putExtra("from", "saber");
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pengaduanList.size();
    }
}
