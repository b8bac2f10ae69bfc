/*
 * Spinner adapter for a list of reason strings, using the layouts' default font. The closed view
 * inflates whatever layout id the constructor received. The drop-down always uses
 * spinner_text_reason. Both layouts must contain a TextView with id spinner_textview. Text is
 * black in both views, and the closed view's padding is reset to zero.
 */
package com.driver.tripmastercameroon.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;

import java.util.List;

public class ReasonsAdapter extends ArrayAdapter<String> {
    private final LayoutInflater inflater;
    private final List<String> items;
    private int resIdItemLayout;

    /**
     * textViewResourceId is kept as a layout id and inflated for the closed view. It is not
     * treated as a TextView id.
     */
    public ReasonsAdapter(Context context, int textViewResourceId, List<String> items) {
        super(context, textViewResourceId, items);
        this.inflater = LayoutInflater.from(context);
        this.resIdItemLayout = textViewResourceId;
        this.items = items;
    }

    // Inflate the views inside the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        if (convertView == null) {
            // If the caller's layout has no spinner_textview, the holder's view is null and the
            // setText below throws.
            convertView = inflater.inflate(resIdItemLayout, null);

            viewHolder = new MyViewHolder();

            viewHolder.dropItems = (TextView) convertView.findViewById(R.id.spinner_textview);
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (MyViewHolder) convertView.getTag();
        }

        viewHolder.dropItems.setText(items.get(position));
        // Padding and colour are reset on every bind, whatever the caller's layout defines.
        viewHolder.dropItems.setPadding(0, 0, 0, 0);

        viewHolder.dropItems.setTextColor(Color.parseColor("#000000"));

        return convertView;
    }

    // Inflate the views on the dropped down spinner
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        MyViewHolder myViewHolder;
        if (convertView == null) {

            // The drop-down ignores the constructor's layout and always inflates
            // spinner_text_reason.
            convertView = inflater.inflate(R.layout.spinner_text_reason, null);
            myViewHolder = new MyViewHolder();

            myViewHolder.dropItems = (TextView) convertView.findViewById(R.id.spinner_textview);
            convertView.setTag(myViewHolder);
        } else {

            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        myViewHolder.dropItems.setText(items.get(position));

        myViewHolder.dropItems.setTextColor(Color.parseColor("#000000"));

        return convertView;

    }

    /**
     * Holds the row's single TextView, kept on the view's tag so recycled rows skip findViewById.
     */
    private class MyViewHolder {

        TextView dropItems;
    }
}
