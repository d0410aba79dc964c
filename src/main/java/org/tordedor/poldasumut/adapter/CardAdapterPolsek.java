/*
 * Lists Polsek entries by name with two tap targets per row: the list icon opens
 * ListKonflikActivity and the map icon opens MapsActivity, both for that entry's id. Rows are
 * inflated from list_item_polres, and the holder finds their three views by id. onBindViewHolder
 * attaches both listeners to the icons only, so a tap elsewhere on the row starts nothing from
 * this adapter. setFragment swaps a fragment into the containerKonflik container of the hosting
 * activity.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import org.tordedor.poldasumut.MapsActivity;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.activity.ListKonflikActivity;
import org.tordedor.poldasumut.model.Polsek;

public class CardAdapterPolsek extends RecyclerView.Adapter<CardAdapterPolsek.ViewHolder> {

    private Fragment fragment;
    private FragmentTransaction fragmentTransaction;
    private ImageLoader imageLoader;
    private Context context;

    List<Polsek> polsekList;

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewNama;
        public ImageView peta;
        public ImageView list;

        public ViewHolder(View itemView) {
            super(itemView);
            // All three ids must exist in list_item_polres, since findViewById returns null
            // otherwise and onBindViewHolder uses each view.
            textViewNama = (TextView) itemView.findViewById(R.id.nama);
            peta = (ImageView) itemView.findViewById(R.id.peta);
            list = (ImageView) itemView.findViewById(R.id.list);
        }
    }

    public CardAdapterPolsek(List<Polsek> polsekList, Context context){
        this.polsekList = polsekList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_polres, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Polsek polsek = polsekList.get(position);
        polsek.getHp();
        final String nama = polsek.getNama();
        final String id = polsek.getId();

        holder.textViewNama.setText(nama);
        holder.list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in the Polres adapter, the id is sent as an extra and also through
                // ListKonflikActivity's static setId, which runs before the activity is started.
                Intent intent = new Intent(context, ListKonflikActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("nama",nama);
                ListKonflikActivity.getInstance();
                ListKonflikActivity.setId(id);
                view.getContext().startActivity(intent);
            }
        });

        holder.peta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This intent carries no extras, so MapsActivity receives the id only through the
                // static setId, and that call comes after startActivity; the stored context, not
                // the view's, starts it.
                Intent intent = new Intent(context, MapsActivity.class);
                context.startActivity(intent);
                MapsActivity.getInstance();
                MapsActivity.setId(id);
            }
        });
    }

    public void setFragment(Fragment fragment){
        // context must be a FragmentActivity, or the cast throws ClassCastException; the replace
        // is committed immediately.
        fragmentTransaction = ((FragmentActivity)context).getSupportFragmentManager().beginTransaction().replace(R.id.containerKonflik, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public int getItemCount() {
        return polsekList.size();
    }

}
