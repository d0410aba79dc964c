/*
 * Shows complaint records as cards in a RecyclerView and opens PengaduanDetailActivity for the
 * tapped card. onCreateViewHolder inflates list_pengaduan_item, and ButterKnife fills the holder's
 * views. onBindViewHolder reads one Pengaduan by position, writes its title, text, date and
 * category, loads its image with Glide, and attaches a click listener that copies the record's
 * fields into intent extras. The list and context given to the constructor are shared by every
 * binding, and the item count follows the list's current size.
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

import com.bumptech.glide.Glide;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.activity.PengaduanDetailActivity;
import org.tordedor.poldasumut.model.Pengaduan;

public class CardAdapterPengaduan extends RecyclerView.Adapter<CardAdapterPengaduan.ViewHolder> {

    /**
     * Kept as passed in, not copied; getItemCount and onBindViewHolder read it live, so every
     * bound position must lie within its current size.
     */
    List<Pengaduan> pengaduanList;
    private Context context;
    // CardAdapterAllPengaduan sends "all", so the detail does not offer to add a response
    String from = "pengaduan";

    /**
     * Holds one card's views; the fields are package-visible so the binding class can assign them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.judulPengaduan)
        TextView judulPengaduan;
        @BindView(R.id.kategoriPengaduan)
        TextView kategoriPengaduan;
        @BindView(R.id.imageViewListPengaduan)
        ImageView imageViewListPengaduan;
        @BindView(R.id.txtTanggalPengaduan)
        TextView txtTanggalPengaduan;
        @BindView(R.id.txtIsiPengaduan)
        TextView txtIsiPengaduan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public CardAdapterPengaduan(List<Pengaduan> pengaduanList, Context context) {
        this.pengaduanList = pengaduanList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_pengaduan_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every field is copied into a final local so the anonymous click listener can capture the
        // values of this bind.
        final Pengaduan pengaduanItem = pengaduanList.get(position);
        final String pengaduan = pengaduanItem.getPengaduan();
        final String publisher = pengaduanItem.getPublisher();
        final String id = pengaduanItem.getId();
        final String tanggal = pengaduanItem.getTanggal();
        final String imageUrl = pengaduanItem.getImageUrl();
        final String kategori = pengaduanItem.getKategori();
        final String judul = pengaduanItem.getJudul();
        final String TKP = pengaduanItem.getTKP();
        final String tglKejadian = pengaduanItem.getTglKejadian();
        final String latitude = pengaduanItem.getLatitude();
        final String longitude = pengaduanItem.getLongitude();
        final String nama = pengaduanItem.getNama();

        // judul must not be null here, since equals is called on it; the literal text "null"
        // counts as a missing title and is shown as the label "Pengaduan".
        if (judul.equals("null")) {
            holder.judulPengaduan.setText("Pengaduan");
        } else {
            holder.judulPengaduan.setText(judul);
        }
        holder.txtIsiPengaduan.setText(pengaduan);
        holder.txtTanggalPengaduan.setText(tanggal);
        holder.kategoriPengaduan.setText(kategori);

        // Glide ties the load to the stored context and puts the image into the recycled
        // ImageView, replacing the image from the card shown there before.
        Glide.with(context).load(imageUrl).into(holder.imageViewListPengaduan);

        // A new listener replaces the old one on every bind, so a recycled holder opens the record
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PengaduanDetailActivity.class);
                intent.putExtra("tanggal", tanggal);
                // CardAdapterPengaduanSaber opens the same activity with "saber" and "Saber" and
                // fewer extras.
                intent.putExtra("from", from);
                intent.putExtra("pengaduan", pengaduan);
                intent.putExtra("img", imageUrl);
                intent.putExtra("kategori", kategori);
                intent.putExtra("id", id);
                // ktg is fixed to "Pengaduan" for every card from this adapter, while judul still
                // carries the raw title, including the text "null".
                intent.putExtra("ktg", "Pengaduan");
                intent.putExtra("nama", nama);
                intent.putExtra("judul", judul);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                intent.putExtra("tglKejadian", tglKejadian);
                intent.putExtra("TKP", TKP);
                // The publisher value travels under the key username.
                intent.putExtra("username", publisher);
                // Started from the clicked view's context rather than the stored one.
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pengaduanList.size();
    }


}
