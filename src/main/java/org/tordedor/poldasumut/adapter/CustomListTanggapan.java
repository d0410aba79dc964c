/*
 * Shows comments in a list, one row per entry of three parallel arrays. The comment text, its user
 * and its date share the same position. The row count comes from tanggapan, the array passed to
 * the superclass.
 */
package org.tordedor.poldasumut.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.tordedor.poldasumut.R;

public class CustomListTanggapan extends ArrayAdapter<String> {
    private Activity context;
    private String[] tanggapan;
    private String[] user;
    private String[] tanggal;

    /**
     * user and tanggal must be at least as long as tanggapan, or getView throws for the trailing
     * rows.
     */
    public CustomListTanggapan(Activity context, String[] tanggapan, String[] user, String[] tanggal) {
        super(context, R.layout.list_tanggapan_item, tanggapan);
        this.context = context;
        this.tanggapan = tanggapan;
        this.user = user;
        this.tanggal = tanggal;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // With a null parent the attachToRoot flag has no effect. The inflated row itself is
        // returned, without layout parameters from a parent.
        View listView = inflater.inflate(R.layout.list_tanggapan_item, null, true);

        //this code gets references to objects in the list_tanggapan_item layout
        TextView textViewName = (TextView) listView.findViewById(R.id.textViewAdmin);
        TextView textViewTanggal = (TextView) listView.findViewById(R.id.textViewTanggalTanggapan);
        TextView textViewKomen = (TextView) listView.findViewById(R.id.textViewTanggapan);

        //this code sets the values of the objects to values from the arrays
        textViewName.setText(user[position]);
        textViewTanggal.setText(tanggal[position]);
        textViewKomen.setText(tanggapan[position]);

        return listView;
    }

}
