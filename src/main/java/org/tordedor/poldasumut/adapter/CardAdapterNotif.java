/*
 * Shows stored notifications in a list, opens the full text in a dialog on tap, and deletes an
 * entry on long press. onCreateViewHolder opens the SQLite-backed data source once. dialogAction
 * later deletes through it, removing the entry from both the database and the adapter's list.
 */
package org.tordedor.poldasumut.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.db_sqlite.DBDataSourceNotif;
import org.tordedor.poldasumut.model.Notif;

public class CardAdapterNotif extends RecyclerView.Adapter<CardAdapterNotif.ViewHolder> {


    List<Notif> notifList;
    private Context context;
    /**
     * The only menu entry offered on long press; dialogAction compares the chosen text against
     * "Hapus".
     */
    String[] action = {"Hapus"};
    private DBDataSourceNotif dataSource;

    public CardAdapterNotif(List<Notif> notifList, Context ctx) {
        this.notifList = notifList;
        this.context = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notifikasi_item, parent, false);
        ViewHolder holder = new ViewHolder(v);

        // Opened on the first created holder and shared by all later ones. A long press can only
        // happen on a bound row, so the source is open by the time a delete runs.
        if (dataSource == null) {
            dataSource = new DBDataSourceNotif(context);
            dataSource.open();
        }

        return holder;
    }




    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Notif b = notifList.get(position);

        // Captured as final values so each listener keeps the data of the row it was set for.
        // Rebinding the holder replaces both listeners.
        final long id = b.getId();

        final String judul = b.getJudul();
        final String isi = b.getIsiNotif();


        holder.textViewJudul.setText(judul);
        holder.textViewTanggal.setText(b.getTanggal());
        holder.textViewIsiNotif.setText(isi);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog(judul,isi);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialogAction(context,id);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

    }



    @Override
    public int getItemCount() {
        return notifList.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewJudul,textViewTanggal,textViewIsiNotif;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewJudul = (TextView)itemView.findViewById(R.id.judulNotif);
            textViewTanggal = (TextView)itemView.findViewById(R.id.txtTanggalNotif);
            textViewIsiNotif= (TextView)itemView.findViewById(R.id.txtIsiNotif);

        }
    }

    private void alertDialog(String judul, String isi) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(judul);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(isi);
        // Back presses and outside taps don't close the dialog. Only the OKE button does, and its
        // empty handler still lets the dialog close.
        builder.setCancelable(false);
        builder.setPositiveButton("OKE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }

    public void dialogAction(Context context, final long id) {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setItems(action, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The 'which' argument contains the index position
                // of the selected item
                if (action[which].equals("Hapus")) {
                    // The database row is deleted first. The list is then searched by id, and only
                    // the first match is removed and announced at its index, so later rows shift
                    // without a full refresh. If no row matches, the list stays unchanged.
                    dataSource.deleteNotif(id);
                    for (int i = 0; i < notifList.size(); i++) {
                        if (notifList.get(i).getId() == id) {
                            notifList.remove(i);
                            notifyItemRemoved(i);
                            break;
                        }
                    }
                }
            }
        });
        builder.create().show();

    }


}
