/*
 * Spinner adapter over a list of strings that draws every row with the asset Karla font and black
 * text. The closed spinner uses the spinner_text layout with no padding. Drop-down rows use
 * spinner_dropdown with 10dp of horizontal padding.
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
import com.driver.tripmastercameroon.utils.Utils;

import java.util.List;

public class CustomListSpinnerAdapter extends ArrayAdapter<String> {
    private final LayoutInflater inflater;
    private final Typeface font;
    private final List<String> items;

    public CustomListSpinnerAdapter(Context context, int textViewResourceId, List<String> items) {
        // The same list goes to super, so the inherited getCount agrees with the indexes that
        // items.get uses below.
        super(context, textViewResourceId, items);
        this.font = Typeface.createFromAsset(getContext().getAssets(), "Karla-Regular.ttf");
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    // Inflate the views inside the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // Holder pattern: the TextView is found once, when the view is inflated, and kept on the
        // view's tag for recycled views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_text, null);

            myViewHolder = new MyViewHolder();

            myViewHolder.dropItems = (TextView) convertView.findViewById(R.id.spinner_textview);
            myViewHolder.dropItems.setTypeface(font);
            convertView.setTag(myViewHolder);

        } else {

            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        myViewHolder.dropItems.setText(items.get(position));
        myViewHolder.dropItems.setTypeface(font);
        // Padding is reset to zero on every bind so the selected text lines up with the spinner's
        // edges.
        myViewHolder.dropItems.setPadding(0,0,0,0);
        myViewHolder.dropItems.setTextColor(Color.parseColor("#000000"));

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

        myViewHolder.dropItems.setText(items.get(position));
        myViewHolder.dropItems.setTypeface(font);
        // Left and right padding is 10dp, converted to pixels by Utils.dpToPx from the row's own
        // context. Top and bottom stay zero.
        myViewHolder.dropItems.setPadding(Utils.dpToPx(10,convertView.getContext()),0,Utils.dpToPx(10,convertView.getContext()),0);

        myViewHolder.dropItems.setTextColor(Color.parseColor("#000000"));
        return convertView;

    }

    /**
     * Holds the one TextView of a row, cached on the view's tag.
     */
    private class MyViewHolder {

        TextView dropItems;
    }
}
