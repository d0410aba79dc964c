/*
 * Shows a list of Tanggapan items as RecyclerView cards. onCreateViewHolder inflates
 * list_tanggapan_ujian and wraps it in a ViewHolder whose views are bound once. onBindViewHolder
 * copies the name, date, text and photo of the item at a position into those views. The list is
 * stored, not copied, and is read on every call, so count and contents follow it. The context is
 * used only for Glide image loading.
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
import org.tordedor.poldasumut.model.Tanggapan;

public class CardAdapterTanggapanUjian extends RecyclerView.Adapter<CardAdapterTanggapanUjian.ViewHolder> {
    List<Tanggapan> notifTanggapan;
    private Context context;


    public CardAdapterTanggapanUjian(List<Tanggapan> notifTanggapan, Context ctx){
        this.notifTanggapan = notifTanggapan;
        context = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tanggapan_ujian, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tanggapan tanggapan =  notifTanggapan.get(position);
        holder.textViewUsername.setText(tanggapan.getNama());
        holder.textViewTanggal.setText(tanggapan.getTanggal());
        holder.textViewIsi.setText(tanggapan.getTanggapan());

        // An empty photo string hides the image. getFoto must not return null here, since equals
        // is called on its result.
        String foto = tanggapan.getFoto();
        if (foto.equals("")){
            holder.imageViewTanggapan.setVisibility(View.GONE);
        }else{
            // Visibility is set back explicitly because a recycled holder may still be GONE from
            // an earlier item without a photo.
            holder.imageViewTanggapan.setVisibility(View.VISIBLE);
            Glide.with(context).load(foto).into(holder.imageViewTanggapan);
        }

    }

    @Override
    public int getItemCount() {
        return notifTanggapan.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textNamaUserTanggapan)
        TextView textViewUsername;

        @BindView(R.id.txtTanggalTanggapan)
        TextView textViewTanggal;

        @BindView(R.id.txtIsiTanggapan)
        TextView textViewIsi;

        @BindView(R.id.imageViewTanggapan)
        ImageView imageViewTanggapan;

        /**
         * Binding in the constructor means each holder's views are looked up once, not on every
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
