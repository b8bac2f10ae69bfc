/*
 * Spinner adapter that draws its rows from a list of City objects instead of the strings held by
 * ArrayAdapter, so getCount, both row builders and the lookup helpers all read the
 * citiesCountryCode field. The closed spinner shows the city name for position 0 and "+code" for
 * every other position. The drop-down shows the same position 0 text, and "code | city name" for
 * other rows. getCityId and getCountryCode map a selected position back to its City.
 * setCountryCodes replaces the list and redraws.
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

public class CountryCodeAdapter extends ArrayAdapter<String> {
    private final LayoutInflater inflater;
    private final Typeface font;
    private ArrayList<City> citiesCountryCode = new ArrayList<>();

    public CountryCodeAdapter(Context context, int textViewResourceId, ArrayList<City> citiesCountryCode) {
        // No list is passed to super, so ArrayAdapter's own storage stays empty and the count
        // comes only from the getCount override below.
        super(context, textViewResourceId);
        // The typeface is loaded from assets once per adapter and shared by every row it binds.
        this.font = Typeface.createFromAsset(getContext().getAssets(), "Karla-Regular.ttf");
        this.inflater = LayoutInflater.from(context);
        this.citiesCountryCode = citiesCountryCode;
    }


    @Override
    public int getCount() {
        // Without this override the spinner would show no rows, because the superclass list is
        // empty.
        return citiesCountryCode.size();
    }

    // Inflate the views inside the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // On first use the layout is inflated and its three TextViews are cached in a holder kept
        // on the view's tag. Recycled views reuse that holder and skip the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_text_cc, null);

            myViewHolder = new MyViewHolder();

            myViewHolder.dropItemsCC = (TextView) convertView.findViewById(R.id.spinner_country_code);
            myViewHolder.dropItemsSeprator = (TextView) convertView.findViewById(R.id.spinner_seprator);
            myViewHolder.dropItemsName = (TextView) convertView.findViewById(R.id.spinner_country_name);
            myViewHolder.dropItemsSeprator.setTypeface(font);
            myViewHolder.dropItemsCC.setTypeface(font);
            myViewHolder.dropItemsName.setTypeface(font);
            convertView.setTag(myViewHolder);

        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // Position 0 is a header row that shows the city name with no plus sign. Any other row
        // shows its code with a plus sign, e.g. code "237" becomes "+237". The separator and name
        // are cleared on every bind so a recycled view never keeps old text.
        if (position == 0) {
            myViewHolder.dropItemsCC.setText(String.format("%s", citiesCountryCode.get(position).getCity_name()));
            myViewHolder.dropItemsSeprator.setText("");

            myViewHolder.dropItemsName.setText("");
        } else {
            myViewHolder.dropItemsCC.setText(String.format("+%s", citiesCountryCode.get(position).getCountry_code()));
            myViewHolder.dropItemsSeprator.setText("");
            myViewHolder.dropItemsName.setText("");
        }
        myViewHolder.dropItemsCC.setTypeface(font);
        myViewHolder.dropItemsSeprator.setTypeface(font);
        myViewHolder.dropItemsName.setTypeface(font);

        return convertView;
    }

    // Inflate the views on the dropped down spinner
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        MyViewHolder myViewHolder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.spinner_text_cc, null);
            myViewHolder = new MyViewHolder();

            myViewHolder.dropItemsCC = (TextView) convertView.findViewById(R.id.spinner_country_code);
            myViewHolder.dropItemsName = (TextView) convertView.findViewById(R.id.spinner_country_name);
            myViewHolder.dropItemsSeprator = (TextView) convertView.findViewById(R.id.spinner_seprator);
            myViewHolder.dropItemsSeprator.setTypeface(font);
            myViewHolder.dropItemsCC.setTypeface(font);
            myViewHolder.dropItemsName.setTypeface(font);
            convertView.setTag(myViewHolder);
        } else {

            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        // In the open list, row 0 again shows only its city name. Other rows show the code without
        // a plus sign, then " | ", then the city name, e.g. "237 | Yaoundé".
        if (position == 0) {
            myViewHolder.dropItemsCC.setText(String.format("%s", citiesCountryCode.get(position).getCity_name()));
            myViewHolder.dropItemsName.setText("");
            myViewHolder.dropItemsSeprator.setText("");
        } else {
            myViewHolder.dropItemsCC.setText(String.format("%s", citiesCountryCode.get(position).getCountry_code()));
            myViewHolder.dropItemsName.setText(String.format("%s", citiesCountryCode.get(position).getCity_name()));
            myViewHolder.dropItemsSeprator.setText(" | ");
        }
        myViewHolder.dropItemsCC.setTypeface(font);
        myViewHolder.dropItemsName.setTypeface(font);
        myViewHolder.dropItemsSeprator.setTypeface(font);
        // Text colour is forced to black on every bind, so the layout's colour never applies in
        // the drop-down.
        myViewHolder.dropItemsSeprator.setTextColor(Color.parseColor("#000000"));
        myViewHolder.dropItemsCC.setTextColor(Color.parseColor("#000000"));
        myViewHolder.dropItemsName.setTextColor(Color.parseColor("#000000"));
        return convertView;

    }

    public String getCityId(int position) {
        String cityId = "";
        // -1 (the value Spinner uses for no selection) and positions at or past the end return ""
        // instead of throwing.
        if (position != -1 && position < citiesCountryCode.size())
            cityId = citiesCountryCode.get(position).getCity_id();
        return cityId;
    }

    public String getCountryCode(int position) {
        String countryCode = "";
        if (position != -1 && position < citiesCountryCode.size())
            countryCode = citiesCountryCode.get(position).getCountry_code();
        return countryCode;
    }

    public void setCountryCodes(ArrayList<City> citiesCountryCode) {
        // The new list reference is kept as given, not copied. notifyDataSetChanged makes the
        // spinner re-query getCount and rebind its rows.
        this.citiesCountryCode = citiesCountryCode;
        notifyDataSetChanged();
    }

    private class MyViewHolder {

        TextView dropItemsCC;
        TextView dropItemsSeprator;
        TextView dropItemsName;
    }
}
