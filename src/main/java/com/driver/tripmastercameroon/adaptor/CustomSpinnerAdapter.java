/*
 * Spinner adapter over a string array, with the asset Karla font on both the closed view and the
 * drop-down rows. Only drop-down rows are forced to black text. The closed view keeps whatever
 * colour and padding its layout defines.
 */
package com.driver.tripmastercameroon.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;
    private final Typeface font;
    private final String[] items;

    public CustomSpinnerAdapter(Context context, int textViewResourceId, String[] items) {
        // The array also goes to super, so the inherited count matches the items[position]
        // indexing used below.
        super(context, textViewResourceId, items);
        this.font = Typeface.createFromAsset(getContext().getAssets(), "Karla-Regular.ttf");
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    // Inflate the views inside the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // Holder pattern: the TextView is found once, when the view is inflated, and reused
        // through the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_text, null);

            myViewHolder = new MyViewHolder();

            myViewHolder.dropItems = (TextView) convertView.findViewById(R.id.spinner_textview);
            myViewHolder.dropItems.setTypeface(font);
            convertView.setTag(myViewHolder);

        } else {

            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        // position comes from the inherited count, so it stays within the array's bounds.
        myViewHolder.dropItems.setText(items[position]);
        myViewHolder.dropItems.setTypeface(font);

        return convertView;
    }

    // Inflate the views on the dropped down spinner
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        MyViewHolder myViewHolder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.spinner_dropdown, null);
            myViewHolder = new MyViewHolder();

            myViewHolder.dropItems = (TextView) convertView.findViewById(R.id.spinner_textview);
            myViewHolder.dropItems.setTypeface(font);
            convertView.setTag(myViewHolder);
        } else {

            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        myViewHolder.dropItems.setText(items[position]);
        myViewHolder.dropItems.setTypeface(font);
        // Black is applied only in the drop-down. The closed view never sets a colour.
        myViewHolder.dropItems.setTextColor(Color.parseColor("#000000"));
        return convertView;

    }

    private class MyViewHolder {

        TextView dropItems;
    }

}
