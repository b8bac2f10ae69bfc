/*
 * Shows place suggestions from a list of PlaceAutoComplete objects, one description per row in the
 * autocomplete_row layout. The same list is handed to ArrayAdapter and kept in the Places field,
 * which getCount and getView read, so both work on one list object.
 */
package com.driver.tripmastercameroon.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.model.PlaceAutoComplete;

import java.util.List;
import java.util.StringTokenizer;

public class AutoCompleteAdapter extends ArrayAdapter<PlaceAutoComplete> {


    private final List<PlaceAutoComplete> Places;
    private final Context context;


    public AutoCompleteAdapter(Context context, List<PlaceAutoComplete> Places) {
        super(context, R.layout.autocomplete_row, Places);
        this.context = context;

        this.Places = Places;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        ViewHolder holder = null;

        // Rows are inflated only when no recycled view is offered. The holder kept as the tag
        // saves the lookup on reuse.
        if (convertView == null) {
            LayoutInflater
                    inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.autocomplete_row, viewgroup, false);

            holder = new ViewHolder();

            holder.location = (TextView) convertView.findViewById(R.id.place_detail);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The holder records which place this row currently shows.
        holder.Place = Places.get(position);

        StringTokenizer tokens = new StringTokenizer(
                holder.Place.getPlaceDesc(), ",");

        for (int i = 1; i < tokens.countTokens(); i++) {
            if (i == tokens.countTokens() - 1) {
                tokens.nextToken();
            } else {
                tokens.nextToken();
            }
        }


        // If setting the text throws, the error is printed and the row keeps its previous text.
        try {
            holder.location.setText(Places.get(position).getPlaceDesc());
        } catch (Exception e) {

            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // The count comes from the shared list, so changes to it show up after the adapter is
        // notified.
        return Places.size();
    }

    class ViewHolder {
        TextView location;
        private PlaceAutoComplete Place;
    }
}
