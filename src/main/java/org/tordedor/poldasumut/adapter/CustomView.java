/*
 * Builds list rows of incident types, each showing a type name from values with an icon. getView
 * inflates list_item_panic for every position. It picks the icon by comparing the name against a
 * fixed set of labels.
 */
package org.tordedor.poldasumut.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.tordedor.poldasumut.R;

public class CustomView extends ArrayAdapter {
    private final Context context;
    private final String[] values;

    /**
     * values is both the superclass data, which sets the row count, and the array read in getView,
     * so the two always agree.
     */
    public CustomView(Context context, String[] values) {
        super(context, R.layout.list_item_panic, values);
        this.context = context;
        this.values = values;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call rather than reusing convertView, which the suppressed
        // lint check would otherwise flag.
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.list_item_panic, parent, false);

        TextView textView = (TextView) rowView.findViewById(R.id.kejadian);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.gambar);

        // The comparison is exact and case-sensitive, and a null entry would throw here.
        String kejadian = values[position];
        // Every branch, the final else included, sets the same a_icon_kentongan drawable and the
        // name as text. So "Penculikan" and an unlisted name such as "Lainnya" render alike.
        if (kejadian.equals("Begal/Curas")) {
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        } else if (kejadian.equals("Pencurian/perampokan")){
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        }
        else if (kejadian.equals("Penculikan")){
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        }
        else if (kejadian.equals("Pemerkosaan")){
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        }
        else if (kejadian.equals("Penganiayaan")){
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        }
        else if (kejadian.equals("Pembunuhan")){
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        }
        else if (kejadian.equals("Pengrusakan")){
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        }
        else if (kejadian.equals("Perampasan")){
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        }
        else if (kejadian.equals("Lakalantas")){
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        }
        else {
            // Any name not matched above still gets a row with the same icon and its own text.
            imageView.setImageResource(R.drawable.a_icon_kentongan);
            textView.setText(kejadian);
        }

        return rowView;
    }
}
