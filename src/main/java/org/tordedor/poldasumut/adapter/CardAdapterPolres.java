/*
 * Lists Polres entries by name and, on tap, opens ListPolsekActivity for the chosen one. Each row
 * is inflated from list_item_polres1 with one TextView found by id. onBindViewHolder sets the name
 * and attaches a listener that sends id and nama as extras and also passes the id through
 * ListPolsekActivity's static setId before starting it. setFragment is a separate helper that
 * swaps a fragment into the containerKonflik container of the hosting activity.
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
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.activity.ListPolsekActivity;
import org.tordedor.poldasumut.model.Polres;

public class CardAdapterPolres extends RecyclerView.Adapter<CardAdapterPolres.ViewHolder> {

    private Fragment fragment;
    private FragmentTransaction fragmentTransaction;
    private ImageLoader imageLoader;
    private Context context;

    List<Polres> polresList;

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewNama;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout must contain an element with id nama, or findViewById returns null and
            // setText in onBindViewHolder cannot run.
            textViewNama = (TextView) itemView.findViewById(R.id.nama);
        }
    }

    public CardAdapterPolres(List<Polres> polresList, Context context){
        this.polresList = polresList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_polres1, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Polres polres = polresList.get(position);
        polres.getHp();
        final String nama = polres.getNama();
        final String id = polres.getId();

        holder.textViewNama.setText(nama);
        // The whole row is the tap target, and the listener is replaced on every bind so a
        // recycled row opens its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ListPolsekActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("nama",nama);
                ListPolsekActivity.getInstance();
                // The id reaches ListPolsekActivity twice, as an extra and through the static
                // setter, which runs before startActivity.
                ListPolsekActivity.setId(id);
                view.getContext().startActivity(intent);
            }
        });
    }

    public void setFragment(Fragment fragment){
        // context must be a FragmentActivity or the cast throws ClassCastException; the replace is
        // committed at once and the transaction is kept in fragmentTransaction.
        fragmentTransaction = ((FragmentActivity)context).getSupportFragmentManager().beginTransaction().replace(R.id.containerKonflik, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public int getItemCount() {
        return polresList.size();
    }

}
