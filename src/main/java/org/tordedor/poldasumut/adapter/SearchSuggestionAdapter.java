/*
 * Feeds search suggestions from a cursor into rows of search_suggestion_item. Each row shows the
 * cursor's suggest_text_1 column as its title.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.tordedor.poldasumut.R;

public class SearchSuggestionAdapter extends CursorAdapter
{
    public SearchSuggestionAdapter( Context context, Cursor cursor )
    {
        // Flag 0 requests neither auto-requery nor content observing.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.search_suggestion_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Find fields to populate in inflated template
        TextView tvTitle = (TextView) view.findViewById(R.id.search_suggestion_item_title);
        // Extract properties from cursor
        String title = cursor.getString(cursor.getColumnIndex("suggest_text_1"));
        // Populate fields with extracted properties
        tvTitle.setText(title);
    }

    public void refill( Context context, Cursor values )
    {
        // changeCursor swaps in the new cursor and closes the old one, so callers must not use the
        // previous cursor afterwards.
        changeCursor( values );
    }
}
