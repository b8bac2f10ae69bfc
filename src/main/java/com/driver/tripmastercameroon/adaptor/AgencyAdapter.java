/*
 * Backs a spinner with a list of Agency objects, showing each agency's name in the Karla font and
 * mapping a chosen position back to that agency's user id. The ArrayAdapter superclass is built
 * with no items, so getCount and both view methods read the private agencies list instead.
 * setAgencies swaps that list and calls notifyDataSetChanged so the spinner redraws from the new
 * data.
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
import com.driver.tripmastercameroon.model.Agency;

import java.util.ArrayList;

public class AgencyAdapter extends ArrayAdapter<String> {


    private final LayoutInflater inflater;
    private final Typeface font;
    /**
     * The constructor replaces this empty list. getCount calls size on it directly, so the list
     * given must not be null.
     */
    private ArrayList<Agency> agencies = new ArrayList<>();


    public AgencyAdapter(Context context, int resource, ArrayList<Agency> agencies) {
        super(context, resource);
        font = Typeface.createFromAsset(getContext().getAssets(), "Karla-Regular.ttf");
        inflater = LayoutInflater.from(context);
        this.agencies = agencies;
    }

    @Override
    public int getCount() {
        return agencies.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder stored as the view's
        // tag saves the findViewById lookup when the row is reused.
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

        holder.dropItemsName.setText(agencies.get(position).getU_name());
        holder.dropItemsName.setTypeface(font);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        MyViewHolder holder;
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

        holder.dropItemsName.setText(agencies.get(position).getU_name());
        holder.dropItemsName.setTypeface(font);
        // Dropdown rows use the same layout as the closed spinner and differ only in being forced
        // to black text.
        holder.dropItemsName.setTextColor(Color.parseColor("#000000"));

        return convertView;
    }

    /**
     * The position must be within the current list, as ArrayList.get throws otherwise.
     */
    public String getAgencyId(int position) {

        return agencies.get(position).getUser_id();
    }


    private class MyViewHolder {

        TextView dropItemsName;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here.
     */
    public void setAgencies(ArrayList<Agency> agencies) {
        this.agencies = agencies;
        notifyDataSetChanged();
    }
}
