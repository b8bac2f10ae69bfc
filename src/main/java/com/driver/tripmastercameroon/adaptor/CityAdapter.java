/*
 * Backs a spinner with City objects, showing each city's name in the Karla font. The ArrayAdapter
 * superclass gets no items. getCount and both view methods read the citiesCountryCode field, which
 * setCountryCodes replaces before calling notifyDataSetChanged. The closed spinner uses the
 * spinner_text layout. Dropdown rows use spinner_dropdown with black text.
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
import com.driver.tripmastercameroon.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter<String> {


    private final LayoutInflater inflater;
    private final Typeface font;
    /**
     * The constructor overwrites this empty list. A null list passed in makes getCount throw on
     * its first call.
     */
    private List<City> citiesCountryCode = new ArrayList<>();


    public CityAdapter(Context context, int resource, List<City> citiesCountryCode) {
        super(context, resource);
        font = Typeface.createFromAsset(getContext().getAssets(), "Karla-Regular.ttf");
        inflater = LayoutInflater.from(context);
        this.citiesCountryCode = citiesCountryCode;
    }

    @Override
    public int getCount() {
        return citiesCountryCode.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // Inflates only when no recycled view is offered, and keeps the TextView in a tagged
        // holder so reused rows skip the lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_text, null);
            holder = new MyViewHolder();

            holder.dropItemsName = (TextView) convertView
                    .findViewById(R.id.spinner_textview);

            holder.dropItemsName.setTypeface(font);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        // Formatting with "%s" turns a null city name into the text "null" instead of throwing.
        holder.dropItemsName.setText(String.format("%s", citiesCountryCode.get(position).getCity_name()));
        holder.dropItemsName.setTypeface(font);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            // Dropdown rows inflate their own layout, unlike the closed view, which uses
            // spinner_text.
            convertView = inflater.inflate(R.layout.spinner_dropdown, null);
            holder = new MyViewHolder();

            holder.dropItemsName = (TextView) convertView
                    .findViewById(R.id.spinner_textview);
            holder.dropItemsName.setTypeface(font);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        holder.dropItemsName.setText(String.format("%s", citiesCountryCode.get(position).getCity_name()));
        holder.dropItemsName.setTypeface(font);
        // Dropdown text is forced to black whatever colour the layout sets.
        holder.dropItemsName.setTextColor(Color.parseColor("#000000"));

        return convertView;
    }


    private class MyViewHolder {

        TextView dropItemsName;
    }

    /**
     * Keeps the caller's list object, not a copy, and asks the spinner to redraw from it.
     */
    public void setCountryCodes(ArrayList<City> citiesCountryCode) {
        this.citiesCountryCode = citiesCountryCode;
        notifyDataSetChanged();
    }


}
