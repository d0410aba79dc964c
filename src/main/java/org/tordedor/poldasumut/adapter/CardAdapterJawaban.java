/*
 * Shows the answer choices of one question as radio buttons and allows only one to be checked at a
 * time. The selection is kept as an adapter position rather than in the views, so every bind sets
 * each button's checked state from that position. Clicking a button records its position, rebinds
 * all rows, and passes the question id, answer id and score to DBHelper.updateNilai.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.db_sqlite.DBHelper;
import org.tordedor.poldasumut.model.Jawaban;

public class CardAdapterJawaban extends RecyclerView.Adapter<CardAdapterJawaban.ViewHolder> {
    List<Jawaban> list;
    /**
     * Adapter position of the checked answer. -1 means none is checked, so a fresh list starts
     * with every button cleared.
     */
    private int lastSelectedPosition = -1;
    private Context context;

    DBHelper dbHelper;
    private String id_jadwal,xusername;
    public CardAdapterJawaban(List<Jawaban> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_jawaban_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final Jawaban jawaban = list.get(position);
        final String id_jawaban = jawaban.getId_jawaban();
        final String teksJawaban = jawaban.getJawaban();
        final String nilai = jawaban.getNilai();
        final String id_pertanyaan = jawaban.getId_pertanyaan();

        holder.radioButtonA.setText(teksJawaban);
        // This is set on every bind, not only on click, because a recycled holder still shows the
        // checked state of its previous row.
        holder.radioButtonA.setChecked(lastSelectedPosition == position);
        holder.radioButtonA.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

                // single selection: remember the clicked answer and store its score
                lastSelectedPosition = holder.getAdapterPosition();
                // Rebinding all rows unchecks the earlier choice. For example, with three answers,
                // clicking the second sets the position to 1, and rows 0 and 2 rebind unchecked.
                notifyDataSetChanged();


                // The score is written on every click, including a repeat click on the answer that
                // is already selected.
                dbHelper.updateNilai(id_pertanyaan,id_jawaban,nilai);
                Log.d("updatejawaban",id_pertanyaan+" "+id_jawaban+" "+nilai);
            }


        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioButtonA)
        RadioButton radioButtonA;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Being an inner class, each new holder replaces the adapter's shared dbHelper and
            // rereads id_jadwal and username, which fall back to "0" when the key is absent.
            dbHelper = new DBHelper(context);
            SharedPreferences prefs = context.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
            id_jadwal = prefs.getString("id_jadwal","0");
            xusername = prefs.getString("username","0");

        }
    }
}
