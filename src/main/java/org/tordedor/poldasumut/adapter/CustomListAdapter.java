/*
 * Renders strings whose parts are joined by "__" as notification rows. The second part goes into
 * judulNotif and the third into txtIsiNotif, inside the layout passed as vg.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.tordedor.poldasumut.R;

public class CustomListAdapter extends ArrayAdapter<String> {
    Context context;
    int groupid;
    ArrayList<String> records;

    public CustomListAdapter(Context context, int vg, int id,  ArrayList<String> records) {
        super(context, vg, id, records);
        this.context = context;
        groupid = vg;
        this.records = records;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(groupid, parent, false);

        // Each record needs at least three parts. For example, "a__Judul__Isi" gives the title
        // "Judul" and the body "Isi", and part 0 is not shown. Fewer parts throw
        // ArrayIndexOutOfBoundsException.
        String records_splited[] = records.get(position).split("__");
        ((TextView) itemView.findViewById(R.id.judulNotif))
                .setText(records_splited[1]);
        ((TextView) itemView.findViewById(R.id.txtIsiNotif))
                .setText(records_splited[2]);

        return itemView;
    }
}
