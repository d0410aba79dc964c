/*
 * Shows a list of SIM records as cards in a RecyclerView. onCreateViewHolder inflates one card per
 * holder, and the holder's constructor binds its views. onBindViewHolder fills a holder from the
 * record at a position. It turns the status code into a label, sets up the detail button and the
 * info link, and loads one icon into three images. The detail button opens a score screen or a
 * schedule screen, passing the record's schedule id and its own id. The info link opens the fixed
 * requirements dialog built in dialogKeterangan.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.activity.DetailJadwalActivity;
import org.tordedor.poldasumut.activity.NilaiUjianActivity;
import org.tordedor.poldasumut.model.SIM;

public class CardAdapterSIM extends RecyclerView.Adapter<CardAdapterSIM.ViewHolder> {

    /**
     * Backing list, read by position and by size. The constructor stores the caller's reference,
     * so later changes to that list reach the adapter directly.
     */
    List<SIM> list;
    /**
     * Used to build the Glide requests, the detail intents and the requirements dialog.
     */
    private Context context;
    /**
     * Holds the content view of the most recent dialog. Each dialogKeterangan call replaces it.
     */
    private View view;
    private String tanggal_, jadwal, lokasi_, latitude_, longitude_, id_, username;

    public CardAdapterSIM(List<SIM> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the card takes its layout params from the RecyclerView but is
        // not added to it here; the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_sim_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // position must lie between 0 and getItemCount() - 1, or list.get throws.
        SIM sim = list.get(position);

        // id and id_jadwal are final because the click listener below captures them. Each bind
        // makes a new listener that holds this position's values.
        final String id = sim.getId();
        String nama = sim.getNama();
        String latitude = sim.getLatitude();
        String longitude = sim.getLongitude();
        String alamat = sim.getAlamat();
        String nama_desa = sim.getNama_desa();
        String nama_kecamatan = sim.getNama_kecamatan();
        String kategori = sim.getKategori();
        String kategori_sim = sim.getKategori_sim();
        String id_kecamatan = sim.getId_kecamatan();
        String id_desa = sim.getId_desa();
        String username = sim.getUsername();
        String status = sim.getStatus();
        String datecreated = sim.getDatecreated();
        final String id_jadwal = sim.getId_jadwal();
        String kode_verifikasi = sim.getKode_verifikasi();

        String status_text;

        // status must be non-null, or equals() throws NullPointerException. Codes "0" to "7" each
        // have their own label, and every other value falls to the last branch.
        // Only codes "1" and "2" show the button, each with its label; every other code hides it,
        // also on a holder that showed it for an earlier card.
        holder.itemDetail.setVisibility(View.GONE);
        if (status.equals("0")) {
            status_text = "Baru";
        } else if (status.equals("1")) {
            status_text = "diproses";
            // Example: status "1" shows "diproses" and a button reading "Lihat Jadwal"; status "2"
            // shows "selesai" and "Lihat Nilai"; status "9" shows "Pemotretan dan Pengambilan SIM"
            // with the button hidden.
            holder.itemDetail.setText("Lihat Jadwal");
            holder.itemDetail.setVisibility(View.VISIBLE);
        } else if (status.equals("2")) {
            status_text = "selesai";
            holder.itemDetail.setVisibility(View.VISIBLE);
            holder.itemDetail.setText("Lihat Nilai");
        } else if (status.equals("3")) {
            status_text = "Batal";
        } else if (status.equals("4")) {
            status_text = "Ujian Teori";
        } else if (status.equals("5")) {
            status_text = "Ujian Simulasi";
        } else if (status.equals("6")) {
            status_text = "Ujian Praktek 1";
        } else if (status.equals("7")) {
            status_text = "Ujian Praktek 2";
        } else {
            status_text = "Pemotretan dan Pengambilan SIM";
        }

        holder.tvNama.setText(nama);
        holder.tvStatus.setText(status_text);
        holder.tvAlamat.setText(alamat);
        // The verification code follows a fixed label. A null code appears as the text "null",
        // because string concatenation turns null into that word.
        holder.itemKodeVerifikasi.setText("Kode Verifikasi " + kode_verifikasi);
        // Example: kategori_sim "A" and kategori "X" give "SIM A X".
        holder.tvPermohonan.setText("SIM " + kategori_sim + " " + kategori);
        holder.tvTanggal.setText(datecreated);
        // The code field is hidden on every card, whatever the record holds.
        holder.tvKode.setVisibility(View.GONE);

        // Set on every bind, replacing the listener left from the holder's previous record.
        holder.itemDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // button label decides whether to show exam scores or the schedule
                if (holder.itemDetail.getText().equals("Lihat Nilai")) {
                    // Both screens get the same two extras under the same keys; only the target
                    // activity differs. Any label other than "Lihat Nilai", "Lihat Jadwal"
                    // included, takes the else branch.
                    Intent nilai = new Intent(context, NilaiUjianActivity.class);
                    nilai.putExtra("idjadwal", id_jadwal);
                    nilai.putExtra("idPengajuanSim", id);
                    view.getContext().startActivity(nilai);
                } else {
                    Intent detailJadwal = new Intent(context, DetailJadwalActivity.class);
                    detailJadwal.putExtra("idjadwal", id_jadwal);
                    detailJadwal.putExtra("idPengajuanSim", id);
                    view.getContext().startActivity(detailJadwal);
                }
            }
        });

        // The dialog's content does not depend on the record, so every card opens the same text.
        holder.itemKeterangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogKeterangan();
            }
        });

        // All three images get the same drawable. Glide links each request to the target view, so
        // a new load into a reused holder's image replaces that view's earlier request.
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
        // The card count always matches the current size of the backing list.
        return list.size();
    }

    /**
     * Inflates a fresh content view, fills its two text views with fixed requirement texts, and
     * shows a titled AlertDialog with an icon. setCancelable(false) stops the back key and outside
     * touches from closing it, so the OK button is the only way out. The empty listener leaves the
     * closing to the dialog's default dismiss on a button press.
     */
    private void dialogKeterangan() {

        // Inflated with no parent, since the dialog supplies the container once the view is set on
        // the builder.
        view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_sim, null);
        TextView textKeterangan = (TextView) view.findViewById(R.id.textViewKeterangan);
        TextView textKeterangan2 = (TextView) view.findViewById(R.id.textViewKeterangan2);

        textKeterangan.setText("Pada saat datang ke lokasi ujian mohon membawa : fotocopy KTP, Memakai Kemeja & Sepatu, " +
                "SIM yang lama (bagi perpanjangan SIM)");

        textKeterangan2.setText("Peserta yang lulus Uji Teori & Praktek dapat mendatangi " +
                "Satpas dengan menunjukkan bukti lulus & membawa Surat keterangan sehat");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Syarat & Ketentuan");
        builder.setIcon(R.drawable.ic_info_black_24dp);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create();
        builder.show();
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
        @BindView(R.id.itemKodeVerifikasi)
        TextView itemKodeVerifikasi;
        @BindView(R.id.tvAlamat)
        TextView tvAlamat;
        @BindView(R.id.tvPermohonan)
        TextView tvPermohonan;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvKode)
        TextView tvKode;
        @BindView(R.id.itemDetail)
        Button itemDetail;
        @BindView(R.id.tvTanggal)
        TextView tvTanggal;
        @BindView(R.id.tvKeterangan)
        TextView tvKeterangan;
        @BindView(R.id.itemKeterangan)
        TextView itemKeterangan;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
