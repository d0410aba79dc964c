/*
 * Lists activity posts as cards and opens a detail screen for the tapped card. onBindViewHolder
 * reads one Kegiatan from the list, fills four text views, loads two images with Glide, and
 * attaches a click listener. The listener forwards the post's id, title, date, body, publisher and
 * image URL as intent extras to KegiatanDetailActivity, so that screen receives the card's data
 * directly.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import org.tordedor.poldasumut.activity.KegiatanDetailActivity;
import org.tordedor.poldasumut.model.Kegiatan;

public class CardAdapterKegiatan extends RecyclerView.Adapter<CardAdapterKegiatan.ViewHolder> {

    List<Kegiatan> kegiatanList;
    private Context context;
    private ImageLoader imageLoader;

    /**
     * Stores the caller's list itself, so items the caller adds show up once the adapter is
     * notified.
     */
    public CardAdapterKegiatan(List<Kegiatan> kegiatanList, Context context) {
        this.kegiatanList = kegiatanList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_kegiatan_item,parent,false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The fields are copied into final locals so the click listener created below captures
        // this position's values.
        final Kegiatan kegiatan = kegiatanList.get(position);
        final String idkegiatan = kegiatan.getIdKegiatan();
        final String judul = kegiatan.getJudul();
        final String publisher = kegiatan.getPublisher();
        final String tanggal = kegiatan.getTanggal();
        final String isiKegiatan = kegiatan.getKeterangan();
        final String imageUrl = kegiatan.getImageUrl();


        holder.txtJudulKegiatan.setText(kegiatan.getJudul());
        holder.txtTanggalKegiatan.setText(kegiatan.getTanggal());
        holder.txtPublisherKegiatan.setText(kegiatan.getPublisher());
        holder.textViewIsiKegiatan.setText(isiKegiatan);
        // The user avatar is always the launcher icon. Only the post image comes from the item's
        // URL.
        Glide.with(context).load(R.mipmap.ic_launcher).into(holder.imageViewUser);
        Glide.with(context).load(imageUrl).into(holder.imageViewKegiatan);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(context,KegiatanDetailActivity.class);
                intent.putExtra("idkegiatan",idkegiatan);
                intent.putExtra("judul",judul);
                intent.putExtra("tanggal",tanggal);
                intent.putExtra("isi",isiKegiatan);
                intent.putExtra("publisher",publisher);
                intent.putExtra("img",imageUrl);
                // Started from the clicked view's context. The extra keys above must match the
                // ones the detail activity reads.
                view.getContext().startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return kegiatanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageViewKegiatan)
        ImageView imageViewKegiatan;
        @BindView(R.id.imageViewUser)
        ImageView imageViewUser;
        @BindView(R.id.txtJudulKegiatan)
        TextView txtJudulKegiatan;
        @BindView(R.id.txtTanggalKegiatan)
        TextView txtTanggalKegiatan;
        @BindView(R.id.txtPublisherKegiatan)
        TextView txtPublisherKegiatan;
        @BindView(R.id.textViewIsiKegiatan)
        TextView textViewIsiKegiatan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
